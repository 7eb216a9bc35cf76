/*
 * Declares a type with no fields or methods, so an instance carries no data beyond its class.
 */
package com.velrivo.live.data.remote.dto.user;

public class GetCodeDTO {

}

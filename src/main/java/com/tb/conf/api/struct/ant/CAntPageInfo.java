/*
 * Declares an empty type with no fields or behavior.
 */
package com.tb.conf.api.struct.ant;

public class CAntPageInfo {
}

/*
 * Adds no fields or behavior to the base reply type.
 */
package com.tb.webservice.base;

/** Base of the conference service replies (create, join). */
public class ConfBaseResultDTO extends BaseResultDTO {
    private static final long serialVersionUID = 2360986722412870561L;
}

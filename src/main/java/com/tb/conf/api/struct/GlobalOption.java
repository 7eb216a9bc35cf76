/*
 * Holds one int of permission bits applied to all members, with no logic.
 */
package com.tb.conf.api.struct;

/** Conference-wide settings: the permission bits every member gets. */
public class GlobalOption {
    public int permission;
}

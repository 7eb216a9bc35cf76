package com.tb.conf.api.struct;

/** Conference-wide settings: the permission bits every member gets, and the control bits. */
public class GlobalOption {
    public int permission;
    public int control;
}

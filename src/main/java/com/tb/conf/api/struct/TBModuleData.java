/*
 * Holds one integer parameter for a module, with no behavior of its own.
 */
package com.tb.conf.api.struct;

/** Per-module data of the conference configuration; dwParam1 is the channel limit. */
public class TBModuleData {
    public int dwParam1;
}

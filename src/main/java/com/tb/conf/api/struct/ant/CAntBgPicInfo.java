/*
 * Identifies a page's background picture by module, document, page and step byte.
 */
package com.tb.conf.api.struct.ant;

/** A background picture of a document page at one animation step. */
public class CAntBgPicInfo {
    public int nModule;
    public int nDocId;
    public int nPageId;
    public byte byteStepId;
    /** Where an app-share picture is kept. */
    public int nASType;
}

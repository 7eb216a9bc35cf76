/*
 * Locates one picture file on a whiteboard page by module, document, page, x, y, cx, cy and path.
 */
package com.tb.conf.api.struct.ant;

/** A picture placed on a whiteboard page, with its position in page coordinates. */
public class CAntWBBgPicInfo {
    public int nModule;
    public int nDocId;
    public int nPageId;
    public int x;
    public int y;
    public int cx;
    public int cy;
    public String szFilePath;
}

/*
 * Holds one annotation's identity, style and point array; copyFrom makes an independent copy of
 * another object.
 */
package com.tb.conf.api.struct.ant;

/**
 * One annotation object on a page. Points are in page content coordinates, x and y interleaved;
 * nWidth is in tenths of a content pixel.
 */
public class CTBAntObj {
    public int nModuleType;
    public int nDocId;
    public int nPageId;
    public int nObjId;
    public int nKind;
    public int nColor;
    public int nWidth;
    public float[] points = new float[0];

    public void copyFrom(CTBAntObj o) {
        nModuleType = o.nModuleType;
        nDocId = o.nDocId;
        nPageId = o.nPageId;
        nObjId = o.nObjId;
        nKind = o.nKind;
        nColor = o.nColor;
        nWidth = o.nWidth;
        // The array is cloned so later edits to either object's points leave the other alone; a
        // null source array becomes empty, and o itself must not be null.
        points = o.points == null ? new float[0] : o.points.clone();
    }
}

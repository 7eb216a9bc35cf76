/*
 * Records which module, document and page are shown, plus the visible rectangle, and can be copied
 * field by field.
 */
package com.tb.conf.api.struct;

/** The shown module, document and page, as synchronized in the conference. */
public class TBSyncInfo {
    public int nModuleType;
    public int nDocId;
    public int nPageId;
    /** Area of the page the presenter shows, in page content coordinates; empty for the whole page. */
    public int nShowLeft;
    public int nShowTop;
    public int nShowRight;
    public int nShowBottom;

    public TBSyncInfo() {
    }

    public TBSyncInfo(TBSyncInfo other) {
        // A null source leaves every field zero, the same as the no-argument constructor.
        if (other != null) {
            nModuleType = other.nModuleType;
            nDocId = other.nDocId;
            nPageId = other.nPageId;
            nShowLeft = other.nShowLeft;
            nShowTop = other.nShowTop;
            nShowRight = other.nShowRight;
            nShowBottom = other.nShowBottom;
        }
    }

    @Override
    public String toString() {
        // Only module, document and page are printed; the show rectangle is left out of log text.
        return "TBSyncInfo{module=" + nModuleType + ",doc=" + nDocId + ",page=" + nPageId + "}";
    }
}

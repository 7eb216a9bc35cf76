package com.tb.conf.api.struct.ant;

public class CAntPageInfo {
    public int nModuleType;
    public int nDocId;
    public int nPageId;
    public int nBgPicCount;
    public int nStrokeCount;
}

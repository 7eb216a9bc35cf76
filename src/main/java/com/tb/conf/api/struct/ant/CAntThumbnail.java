package com.tb.conf.api.struct.ant;

/** One entry of a document or page list, with the picture that represents it. */
public class CAntThumbnail {
    public int nModuleType;
    public int nDocId;
    public int nPageId;
    public String szName;
    public String szPicPath;
}

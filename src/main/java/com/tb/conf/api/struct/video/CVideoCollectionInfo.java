package com.tb.conf.api.struct.video;

/** One entry of the mobile video collection: a user's video channel. */
public class CVideoCollectionInfo {
    public short uid;
    public int nChannelId;
    public byte devType;
    public String szName;
}

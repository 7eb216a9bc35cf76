package com.tb.conf.api.struct.video;

/** One entry of the mobile video collection: a user's video channel. */
public class CVideoCollectionInfo {
}

package com.tb.conf.api.struct.ant;

/** One entry of a document or page list. */
public class CAntThumbnail {
}

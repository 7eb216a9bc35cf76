/*
 * Holds the single scale type used when a remote stream is rendered.
 */
package com.tb.conf.api.struct.video;

/** How a remote stream is rendered. */
public class VideoPlayConfigure {
    public int nScaleType;
}

/*
 * Holds the local capture settings, which default to 640 by 480 at 15 frames per second, bitrate
 * 512, auto-adjust on and no rotation.
 */
package com.tb.conf.api.struct.video;

/** Capture and encode settings of the local video. */
public class CapVideoConfigure {
    public int nVideoId = 1;
    public int nWidth = 640;
    public int nHeight = 480;
    public int nFPS = 15;
    public int nBitRate = 512;
    public int StreamType = 0;
    public int CodecType = 0;
    public boolean bBitrateAutoAdjust = true;
    public int nSpinDegree = 0;
}

/*
 * Maps one layout position to a member uid and that member's video channel.
 */
package com.tb.conf.api.struct.video;

/** One window of a video layout: whose channel it shows, at which position. */
public class VideoWndProperty {
    public short uid;
    public int nChannelId;
    public int nPos;
}

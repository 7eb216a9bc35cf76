/*
 * Integer codes for live layouts: values 0 to 4 make the video full-screen with no document or a
 * document in one corner, and values 5 to 9 swap the roles of document and video.
 */
package com.velrivo.live.widget.dialog.live;

public class LiveLayoutMarco {
    public final static int LAYOUT_FULL_VIDEO_NO_DOC = 0;
    public final static int LAYOUT_FULL_VIDEO_LEFT_TOP_DOC = 1;
    public final static int LAYOUT_FULL_VIDEO_RIGHT_TOP_DOC = 2;
    public final static int LAYOUT_FULL_VIDEO_LEFT_BOTTOM_DOC = 3;
    public final static int LAYOUT_FULL_VIDEO_RIGHT_BOTTOM_DOC = 4;
    public final static int LAYOUT_FULL_DOC_NO_VIDEO = 5;
    public final static int LAYOUT_FULL_DOC_LEFT_TOP_VIDEO = 6;
    public final static int LAYOUT_FULL_DOC_RIGHT_TOP_VIDEO = 7;
    public final static int LAYOUT_FULL_DOC_LEFT_BOTTOM_VIDEO = 8;
    public final static int LAYOUT_FULL_DOC_RIGHT_BOTTOM_VIDEO = 9;
}

/*
 * Holds the string keys for live-stream video options: layout, resolution, frame rate, bitrate, a
 * source region, and the width, height and x/y position values.
 */
package tb.tbconfsdkuikit.base;

public class TBPEduMacro {

    public final static String LIVE_STREAM_VIDEO_LAYOUT = "videoLayout";

    public final static String LIVE_STREAM_VIDEO_RESOLUTION = "videoResolution";
    public final static String LIVE_STREAM_VIDEO_FRAME_RATE = "videoFrameRate";
    public final static String LIVE_STREAM_VIDEO_BITRATE = "videoBitrate";

    public final static String LIVE_STREAM_REGION_SRC = "regionSrc";

    public final static String LIVE_STREAM_SIZE_HEIGHT = "height";
    public final static String LIVE_STREAM_SIZE_WIDTH = "width";
    public final static String LIVE_STREAM_POSITION_X = "x";
    public final static String LIVE_STREAM_POSITION_Y = "y";
}

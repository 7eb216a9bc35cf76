/*
 * A plain size holder; LocalVideoView.getPreviewSize returns a new Size on each call.
 */
package tb.base.utils;

/** Video frame sizes. */
public class TBVideoSize {
    public static class Size {
        public int width;
        public int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}

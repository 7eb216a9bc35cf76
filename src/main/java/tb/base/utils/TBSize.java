/*
 * A mutable size pair that counts as empty when either side is zero or negative. Both the
 * no-argument constructor's 0 by 0 and a 640 by 0 size are empty.
 */
package tb.base.utils;

/** Width and height in pixels. */
public class TBSize {
    public int width;
    public int height;

    public TBSize() {
    }

    public TBSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void set(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public boolean isEmpty() {
        return width <= 0 || height <= 0;
    }
}

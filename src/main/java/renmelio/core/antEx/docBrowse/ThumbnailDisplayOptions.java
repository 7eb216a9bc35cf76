/*
 * Immutable layout settings that only the nested Builder can create. The builder starts at one
 * column and vertical scrolling, and it forces any column count below 1 up to 1, so setColumn(0)
 * or setColumn(-3) both give 1. The orientation is stored as given. DocumentsViewModule treats
 * LinearLayout.HORIZONTAL as a horizontal grid and treats every other value as vertical.
 */
package renmelio.core.antEx.docBrowse;

import android.widget.LinearLayout;

/** Layout of a thumbnail view: number of columns (rows when horizontal) and scroll direction. */
public class ThumbnailDisplayOptions {
    private final int mnColumn;
    private final int mnOrientation;

    private ThumbnailDisplayOptions(Builder builder) {
        mnColumn = builder.mnColumn;
        mnOrientation = builder.mnOrientation;
    }

    public int getColumn() {
        return mnColumn;
    }

    public int getOrientation() {
        return mnOrientation;
    }

    public static class Builder {
        private int mnColumn = 1;
        private int mnOrientation = LinearLayout.VERTICAL;

        public Builder setColumn(int column) {
            mnColumn = column < 1 ? 1 : column;
            return this;
        }

        public Builder setOrientation(int orientation) {
            mnOrientation = orientation;
            return this;
        }

        public ThumbnailDisplayOptions build() {
            return new ThumbnailDisplayOptions(this);
        }
    }
}

/*
 * Draws a divider line under every row of a list. getItemOffsets reserves the gap below each row,
 * and onDraw fills exactly that gap. The orientation argument is not read.
 */
package renmelio.core.userlist.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A thin line under each row of a vertical list; orientation is always vertical (1). */
public class TBDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mnSize;
    private final Paint mPaint = new Paint();

    public TBDividerItemDecoration(Context context, int orientation) {
        // About one dp in whole pixels and never less than 1: a density of 2.75 gives 2 pixels,
        // and 0.75 gives 1.
        mnSize = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.rgb(0xe5, 0xe5, 0xe5));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom gets space, so the first row has no line above it.
        outRect.set(0, 0, 0, mnSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Only rows attached to the list are drawn, and each line spans the row's own width.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mnSize, mPaint);
        }
    }
}

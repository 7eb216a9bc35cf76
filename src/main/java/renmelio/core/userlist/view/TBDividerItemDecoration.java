package renmelio.core.userlist.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A thin line under each row of a vertical list, or right of each item of a horizontal one. */
public class TBDividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private final int mnOrientation;
    private final int mnSize;
    private final Paint mPaint = new Paint();

    public TBDividerItemDecoration(Context context, int orientation) {
        mnOrientation = orientation;
        mnSize = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.rgb(0xe5, 0xe5, 0xe5));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mnOrientation == VERTICAL) {
            outRect.set(0, 0, 0, mnSize);
        } else {
            outRect.set(0, 0, mnSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mnOrientation == VERTICAL) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mnSize, mPaint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mnSize, child.getBottom(), mPaint);
            }
        }
    }
}

/*
 * Keeps one logical position as currentItem plus a pixel offset. Drags, flings, animated moves and
 * the final settle all feed pixel deltas into doScroll, which folds whole items out of offset into
 * currentItem and notifies listeners. The Scroller drives animation through computeScroll: each
 * frame passes the change in Y since lastScrollY, and when it finishes justify starts a short
 * scroll that removes what is left of offset. onDraw fetches item views for the slots around the
 * centre every frame, reusing each slot's view, draws them shifted by offset, and then adds the
 * shade and selection lines.
 */
package com.velrivo.live.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker. It draws the adapter's item views around the current item, scrolls by
 * drag and fling, and always settles on a whole item. The current item changes as the wheel turns,
 * and each change is reported to the changing listeners.
 */
public class WheelView extends View {

    /**
     * The measured height fits this many rows, so two show above the selected row and two below.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Length in ms of the settle scroll after a drag or fling.
     */
    private static final int JUSTIFY_DURATION = 300;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private boolean cyclic;
    /**
     * Set in onMeasure from the first item's view. It is 0 before the first measure, and then
     * scrolling, clicks and drawing do nothing.
     */
    private int itemHeight;
    /** Pixel shift of the items from their rest position; positive moves them down. */
    private int offset;
    /**
     * The scroller Y already applied. Each scroll starts at 0, so computeScroll can pass doScroll
     * only the difference.
     */
    private int lastScrollY;
    /**
     * True between ACTION_DOWN and UP or CANCEL; justify waits while a finger is down.
     */
    private boolean touching;

    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    /** Only lends layout params to inflated item views; never shown. */
    private final LinearLayout itemsParent;
    /**
     * One reused view per drawn slot, at index slot + range; the array is replaced when the range
     * changes.
     */
    private View[] slotViews = new View[0];
    /**
     * Reused view of item 0, used only to measure the item size.
     */
    private View probeView;

    private final Paint linePaint = new Paint();
    private final Paint shadePaint = new Paint();
    /**
     * The top edge the gradient was built for; -1 forces a rebuild.
     */
    private int shadeHeight = -1;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The interpolator shapes the settle and setCurrentItem scrolls; flings use the Scroller's
        // own deceleration.
        scroller = new Scroller(context, new DecelerateInterpolator());
        itemsParent = new LinearLayout(context);
        itemsParent.setOrientation(LinearLayout.VERTICAL);
        linePaint.setColor(0xFFDDDDDD);
        // One pixel per dp, and never thinner than one pixel.
        linePaint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // The detector reports the later scroll, fling and tap only if down returns true.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the old position minus the new one, so a finger moving down gives a
                // negative value; negating it moves the items down.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // velocityY is positive for a downward fling, the same direction as a positive
                // offset.
                fling((int) velocityY);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                itemClicked(e.getY());
                return true;
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Views from the old adapter are dropped so they are never handed to the new one as
        // convertView. currentItem is not reset.
        slotViews = new View[0];
        probeView = null;
        scroller.forceFinished(true);
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false, 0);
    }

    /**
     * Moves to index, over duration ms when animated. An index outside the items is ignored unless
     * the wheel is cyclic, where it wraps around.
     */
    public void setCurrentItem(int index, boolean animated, int duration) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Floor modulo: with 10 items, -1 becomes 9 and 12 becomes 2.
            index = ((index % count) + count) % count;
        }
        if (animated && itemHeight > 0) {
            int diff = index - currentItem;
            // Takes the shorter way round. Going from 1 to 9 of 10 items, diff 8 becomes -2, so
            // the wheel turns back two items.
            if (cyclic && Math.abs(diff) > count / 2) {
                diff -= diff > 0 ? count : -count;
            }
            // Items move down as the index falls, hence the minus. The current offset is removed
            // too, so the scroll ends exactly on an item. For example, itemHeight 40, diff 2 and
            // offset 10 give delta -90.
            int delta = -diff * itemHeight - offset;
            if (delta == 0) {
                return;
            }
            scroller.forceFinished(true);
            lastScrollY = 0;
            // currentItem changes during the scroll, one step at a time through doScroll, not
            // here.
            scroller.startScroll(0, 0, 0, delta, duration);
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            scroller.forceFinished(true);
            offset = 0;
            changeCurrent(index);
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void changeCurrent(int newItem) {
        // An unchanged position notifies no one, so doScroll may call this every frame.
        if (newItem == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = newItem;
        // Iterates over a copy, so a listener may add listeners while being notified.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, newItem);
        }
    }

    /** Shifts the items by dy pixels, stepping the current item at each half item height. */
    private void doScroll(int dy) {
        int count = getItemsCount();
        if (count == 0 || itemHeight == 0) {
            offset = 0;
            return;
        }
        // For example, itemHeight 40, item 3, offset 0 and dy 70: offset 70 passes 20 twice,
        // leaving item 1 with offset -10.
        offset += dy;
        int item = currentItem;
        // On a non-cyclic wheel the loop stops at the first item and leaves offset past the half
        // step for the edge check below.
        while (offset > itemHeight / 2 && (cyclic || item > 0)) {
            item--;
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2 && (cyclic || item < count - 1)) {
            item++;
            offset += itemHeight;
        }
        if (cyclic) {
            item = ((item % count) + count) % count;
        } else if ((item == 0 && offset > 0) || (item == count - 1 && offset < 0)) {
            offset = 0;
        }
        changeCurrent(item);
        invalidate();
    }

    private void fling(int velocityY) {
        int count = getItemsCount();
        if (count == 0 || itemHeight == 0) {
            return;
        }
        // The bounds are the pixel travel from the current position: maxY reaches item 0 and minY
        // the last item. For example, item 2 of 5 at offset 0 with itemHeight 40 allows -80 to 80.
        // Cyclic wheels are practically unbounded.
        int maxY = cyclic ? Integer.MAX_VALUE / 2 : currentItem * itemHeight - offset;
        int minY = cyclic ? -Integer.MAX_VALUE / 2 : -(count - 1 - currentItem) * itemHeight - offset;
        lastScrollY = 0;
        // Starts at 0 like every scroll, matching lastScrollY of 0.
        scroller.fling(0, 0, 0, velocityY, 0, 0, minY, maxY);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /** Scrolls back onto the nearest whole item. */
    private void justify() {
        // A drag leaves offset for the release to settle. The scroll removes exactly -offset, so
        // it ends on a whole item.
        if (offset != 0 && !touching) {
            lastScrollY = 0;
            scroller.startScroll(0, 0, 0, -offset, JUSTIFY_DURATION);
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void itemClicked(float y) {
        int count = getItemsCount();
        if (count == 0 || itemHeight == 0) {
            return;
        }
        // Distance of the tap from the middle of the centre row. Offset is subtracted because rows
        // are drawn shifted by it. For example, 90 px below centre with itemHeight 40 and offset 0
        // rounds 2.25 to 2, two items after the current one.
        float fromCenter = y - getHeight() / 2f - offset;
        int index = currentItem + Math.round(fromCenter / itemHeight);
        if (cyclic) {
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            // Taps on empty rows past the ends report nothing. A click only notifies listeners;
            // the current item does not move.
            return;
        }
        for (OnWheelClickedListener listener : new ArrayList<>(clickingListeners)) {
            listener.onItemClicked(this, index);
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset still returns true on the frame that finishes, so isFinished below
        // sees that last frame and calls justify.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Only the change since the last frame is passed, because doScroll adds to offset.
            doScroll(y - lastScrollY);
            lastScrollY = y;
            if (scroller.isFinished()) {
                // Starts the settle scroll when a fling or animated move stops between items, and
                // does nothing when offset is already 0.
                justify();
            } else {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            // Disabled or empty wheels leave the touch to the default View handling.
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // Touching down stops any fling or settle, so the wheel stays under the finger.
                scroller.forceFinished(true);
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
            default:
                break;
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // The detector runs first so onFling can start the scroller before this check. A release
        // with no scroll running settles now; a fling settles when computeScroll sees it finish.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int itemWidth = 0;
        if (getItemsCount() > 0) {
            // Only item 0 is measured, and every item is assumed to share its height.
            probeView = viewAdapter.getItem(0, probeView, itemsParent);
        }
        if (probeView != null) {
            ViewGroup.LayoutParams lp = probeView.getLayoutParams();
            // A fixed layout_height is used exactly; wrap_content or match_parent lets the view
            // size itself.
            int hSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            probeView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), hSpec);
            itemHeight = probeView.getMeasuredHeight();
            itemWidth = probeView.getMeasuredWidth();
        }
        if (itemHeight <= 0) {
            // No item, or a zero-height one, falls back to 40 dp, so itemHeight is non-zero after
            // measuring.
            itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        }
        int width = Math.max(itemWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        // For example, itemHeight 40 px with no padding wants 200 px; resolveSize lets an EXACTLY
        // spec override that.
        int height = Math.max(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Makes drawDecor rebuild the gradient for the new height.
        shadeHeight = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        if (count == 0 || itemHeight == 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int center = getHeight() / 2;
        // Two extra slots beyond what fits between the centre and each edge are drawn, so rows
        // sliding in with offset already exist. For example, height 200 and itemHeight 40 give
        // range 4, which is nine slots.
        int range = center / itemHeight + 2;
        if (slotViews.length != range * 2 + 1) {
            slotViews = new View[range * 2 + 1];
        }
        for (int slot = -range; slot <= range; slot++) {
            int index = currentItem + slot;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // The slot, not the item index, picks the convertView, so during a scroll a slot's
            // view is rebound to a new item.
            View view = viewAdapter.getItem(index, slotViews[slot + range], itemsParent);
            slotViews[slot + range] = view;
            if (view == null) {
                continue;
            }
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            view.layout(0, 0, width, itemHeight);
            int save = canvas.save();
            // Centres the slot's row on the view's middle and shifts it by offset. For example,
            // slot -1 with centre 100, itemHeight 40 and offset 10 starts at y 50.
            canvas.translate(getPaddingLeft(), center - itemHeight / 2f + slot * itemHeight + offset);
            view.draw(canvas);
            canvas.restoreToCount(save);
        }
        drawDecor(canvas, center);
    }

    /** Fades the outer items and marks the selected row with two lines. */
    private void drawDecor(Canvas canvas, int center) {
        int top = center - itemHeight / 2;
        int bottom = top + itemHeight;
        // The shader is rebuilt only when the top edge changes.
        if (shadeHeight != top && top > 0) {
            shadeHeight = top;
            shadePaint.setShader(new LinearGradient(0, 0, 0, top, 0xEEFFFFFF, 0x33FFFFFF, Shader.TileMode.CLAMP));
        }
        if (top > 0) {
            canvas.drawRect(0, 0, getWidth(), top, shadePaint);
            int save = canvas.save();
            // A half turn about the centre reuses the same top-down gradient for the bottom band,
            // so that band fades toward the bottom edge.
            canvas.rotate(180, getWidth() / 2f, getHeight() / 2f);
            canvas.drawRect(0, 0, getWidth(), getHeight() - bottom, shadePaint);
            canvas.restoreToCount(save);
        }
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }
}

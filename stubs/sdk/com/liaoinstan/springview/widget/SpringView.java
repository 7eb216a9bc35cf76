// Stand-in for the SpringView pull-to-refresh library, which no registry serves: a small working replacement.
// Hosts one content child plus the header and footer views; a vertical drag (at half the finger distance) past
// the header's height calls onRefresh, past the footer's height onLoadmore; onFinishFreshAndLoad hides them.
package com.liaoinstan.springview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.liaoinstan.springview.container.BaseFooter;
import com.liaoinstan.springview.container.BaseHeader;

public class SpringView extends ViewGroup {
    /** FOLLOW: the header/footer moves with the content. */
    public enum Type { FOLLOW }

    /** Which ends respond to a drag. */
    public enum Give { BOTH, TOP, BOTTOM, NONE }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /** The callbacks a header or footer gets; rootView is the box holding its view. */
    public interface DragHander {
        View getView(LayoutInflater inflater, ViewGroup viewGroup);

        void onPreDrag(View rootView);

        /** dy: the current offset of the content, positive for the header, negative for the footer. */
        void onDropAnim(View rootView, int dy);

        /** The drag crossed the header/footer height; upORdown is true when the finger moved up. */
        void onLimitDes(View rootView, boolean upORdown);

        void onStartAnim();

        void onFinishAnim();
    }

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    private final int touchSlop;
    private Give give = Give.BOTH;
    private boolean enable = true;
    private OnFreshListener listener;
    private DragHander header, footer;
    private FrameLayout headerBox, footerBox;
    private int state = IDLE;
    private int offset, limit;
    private float downY, lastY, dragOffset;
    private boolean dragging, dragDown, beyond;
    private ValueAnimator animator;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * This stub ignores the type, so the header and footer always move with the content. In
     * SpringView the type decides whether they slide along with the content (FOLLOW) or stay
     * behind it while the content slides over them (OVERLAP).
     */
    public void setType(Type type) {
    }

    public void setGive(Give give) {
        this.give = give;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(BaseHeader header) {
        this.header = header;
        headerBox = attach(headerBox, header);
    }

    public void setFooter(BaseFooter footer) {
        this.footer = footer;
        footerBox = attach(footerBox, footer);
    }

    /** Ends a refresh or load: the header/footer stops its animation and slides away. */
    public void onFinishFreshAndLoad() {
        if (state == IDLE) return;
        (state == REFRESHING ? header : footer).onFinishAnim();
        state = IDLE;
        beyond = false;
        animateTo(0);
    }

    private FrameLayout attach(FrameLayout old, DragHander h) {
        if (old != null) removeView(old);
        if (h == null) return null;
        FrameLayout box = new FrameLayout(getContext());
        View v = h.getView(LayoutInflater.from(getContext()), box);
        if (v != box && v.getParent() == null) box.addView(v);
        box.setVisibility(INVISIBLE);
        addView(box, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return box;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != headerBox && v != footerBox) return v;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        View c = content();
        if (c != null) measureChild(c, widthSpec, heightSpec);
        setMeasuredDimension(resolveSize(c == null ? 0 : c.getMeasuredWidth(), widthSpec),
                resolveSize(c == null ? 0 : c.getMeasuredHeight(), heightSpec));
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (headerBox != null) headerBox.measure(w, h);
        if (footerBox != null) footerBox.measure(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    private void layoutChildren() {
        int height = getHeight();
        View c = content();
        if (c != null) c.layout(0, offset, c.getMeasuredWidth(), offset + c.getMeasuredHeight());
        if (headerBox != null) {
            int top = offset - headerBox.getMeasuredHeight();
            headerBox.layout(0, top, headerBox.getMeasuredWidth(), top + headerBox.getMeasuredHeight());
            headerBox.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (footerBox != null) {
            int top = height + offset;
            footerBox.layout(0, top, footerBox.getMeasuredWidth(), top + footerBox.getMeasuredHeight());
            footerBox.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
    }

    private void setOffset(int o) {
        offset = o;
        layoutChildren();
        invalidate();
    }

    private boolean canDrag(float dy) {
        View c = content();
        if (!enable || state != IDLE || c == null || dy == 0) return false;
        if (dy > 0) return header != null && (give == Give.BOTH || give == Give.TOP) && !c.canScrollVertically(-1);
        return footer != null && (give == Give.BOTH || give == Give.BOTTOM) && !c.canScrollVertically(1);
    }

    /** Starts a drag when the finger has moved past the slop in a direction that can be pulled. */
    private boolean tryStart(float y) {
        float dy = y - downY;
        if (dragging || Math.abs(dy) <= touchSlop || !canDrag(dy)) return dragging;
        if (animator != null) animator.cancel();
        dragging = true;
        dragDown = dy > 0;
        lastY = downY;
        dragOffset = offset;
        beyond = false;
        // the pull threshold: the header/footer height when the drag starts
        limit = (dragDown ? headerBox : footerBox).getMeasuredHeight();
        (dragDown ? header : footer).onPreDrag(dragDown ? headerBox : footerBox);
        move(y);
        return true;
    }

    private void move(float y) {
        dragOffset += (y - lastY) / 2;
        lastY = y;
        FrameLayout box = dragDown ? headerBox : footerBox;
        DragHander h = dragDown ? header : footer;
        dragOffset = dragDown ? Math.max(0, Math.min(2 * limit, dragOffset)) : Math.min(0, Math.max(-2 * limit, dragOffset));
        int o = (int) dragOffset;
        setOffset(o);
        if (limit <= 0) return;
        h.onDropAnim(box, o);
        boolean nowBeyond = Math.abs(o) >= limit;
        if (nowBeyond != beyond) {
            beyond = nowBeyond;
            h.onLimitDes(box, dragDown != nowBeyond);
        }
    }

    private void release() {
        dragging = false;
        if (!beyond || limit <= 0) {
            animateTo(0);
            return;
        }
        state = dragDown ? REFRESHING : LOADING;
        animateTo(dragDown ? limit : -limit);
        (dragDown ? header : footer).onStartAnim();
        if (listener != null) {
            if (dragDown) listener.onRefresh();
            else listener.onLoadmore();
        }
    }

    private void animateTo(int target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(offset, target).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                setOffset((Integer) a.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                return tryStart(ev.getY());
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return enable;
            case MotionEvent.ACTION_MOVE:
                if (dragging) move(ev.getY());
                else tryStart(ev.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) release();
                return true;
        }
        return super.onTouchEvent(ev);
    }
}

/*
 * A FrameLayout that lays a page-state view, driven by a PageStatus model, over its first child.
 * The overlay is built in init but attached only on the first layout pass, centred with a 40 dp
 * bottom margin. setStatus updates the model and shows or hides the overlay, and setRetryListener
 * passes a click handler to the model.
 */
package com.velrivo.live.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.velrivo.live.databinding.PageStateLayoutBinding;
import com.velrivo.live.utils.base.PageStatus;
import com.velrivo.live.utils.util.ViewUtil;

/**
 * 缺省页面的帧布局
 */
public class DefaultFrameLayout extends FrameLayout{
    private PageStatus pageStatus;
    private PageStateLayoutBinding defaultView;
    private FrameLayout.LayoutParams params;
    private View contentView;
    private View.OnClickListener retryListener;

    public DefaultFrameLayout(Context context) {
        super(context);
        init(context);
    }

    public DefaultFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DefaultFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        pageStatus = new PageStatus();
        pageStatus.setEnable(true);
        // retryListener is still null during construction; setRetryListener later hands the real
        // listener to this same PageStatus.
        pageStatus.setRetryListener(retryListener);
        pageStatus.setPageStatus(1);
        defaultView = PageStateLayoutBinding.inflate(LayoutInflater.from(context), null, false);
        defaultView.setState(pageStatus);
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = ViewUtil.convertDpToPixel(40);
        params.gravity = Gravity.CENTER;
    }

    public void setStatus(int status) {
        defaultView.getRoot().setVisibility(View.VISIBLE);
        // Status 6 hides the overlay; every other value shows it and is passed to the model for
        // the layout to render.
        if (status == 6) {
            defaultView.getRoot().setVisibility(GONE);
        } else {
            defaultView.getRoot().setVisibility(View.VISIBLE);
        }
        pageStatus.setPageStatus(status);
        requestLayout();
    }

    public void setRetryListener(View.OnClickListener listener) {
        this.retryListener = listener;
        if (pageStatus != null) {
            pageStatus.setRetryListener(retryListener);
        }
    }

    /**
     * contentView is known only after the first layout, so an earlier call fails, and that
     * exception is caught and printed.
     */
    public void setContentViewVisible(int visible) {
        try {
            contentView.setVisibility(visible);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs once, because the added overlay then has a parent. The first child is captured as
        // the content view before the overlay becomes a child too.
        if (defaultView.getRoot().getParent() == null) {
            contentView = getChildAt(0);
            addView(defaultView.getRoot(), params);
        }
    }
}

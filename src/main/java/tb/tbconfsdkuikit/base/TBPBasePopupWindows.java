/*
 * Wraps an Android PopupWindow as a base for subclasses. Subclasses supply content through
 * setContentView, which calls onViewCreate. showWnd then applies size, background and touch
 * settings in _preShow, measures the content and passes the anchor to onShow. The constructor
 * installs a dismiss listener that clears the shown flag and calls onDismiss, and a touch
 * interceptor that closes the popup on outside touches.
 */
package tb.tbconfsdkuikit.base;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TBPBasePopupWindows {
	protected Context  	mcontext;
	protected PopupWindow 	mwndPop;
	protected View		mviewRoot;
	protected Drawable  	mdrawbleBackground = null;

	private boolean mbIsShow = false;
	private boolean mbTouchable = true;

	private Logger LOG = LoggerFactory.getLogger(TBPBasePopupWindows.class);

	public TBPBasePopupWindows(Context context)
	{
		mcontext = context;

		mwndPop = new PopupWindow(context);

		// Dismisses the popup on ACTION_OUTSIDE and consumes that event; such events arrive only
		// when showWnd turned outside touch on. Other events return false, so the popup handles
		// them as usual.
		mwndPop.setTouchInterceptor(new View.OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_OUTSIDE:
						mwndPop.dismiss();
						return true;
				}

				return false;
			}
		});

		mwndPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				mbIsShow = false;
				TBPBasePopupWindows.this.onDismiss();
			}
		});
	}

	public void showWnd(View anchor)				{ showWnd(anchor, false); }
	public void showWnd(View anchor, boolean OutsideTouchable)	{ showWnd(anchor, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, OutsideTouchable); }
	public void showWnd(View anchor, int width, int height)			{ showWnd(anchor, width, height, false); }
	/**
	 * The shown flag is set only after onShow returns, so an exception thrown by _preShow or
	 * onShow leaves isShow false.
	 */
	public void showWnd(View anchor, int width, int height, boolean OutsideTouchable)	{
		_preShow(width, height, OutsideTouchable);
		onShow(anchor);

		mbIsShow = true;
	}

	public void dismiss()		{ if( mwndPop != null ) mwndPop.dismiss(); }
	public boolean isShow()		{ return mbIsShow; }

	public abstract void onViewCreate(View contentView);
	public abstract void onShow(View anchor);
	public abstract void onDismiss();

	public void setContentView(View root) {
		mviewRoot = root;

		mwndPop.setContentView(root);

		// 初始化View内容
		onViewCreate(root);
	}

	public void setContentView(int layoutResID) {
		LayoutInflater inflator =	 (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setContentView(inflator.inflate(layoutResID, null));
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		mwndPop.setOnDismissListener(listener);
	}

	public void setBackgroundDrawable(Drawable background) {
		mdrawbleBackground = background;
	}

	public View getContentView() { return mviewRoot; }

	/**
	 * These sizes are only meaningful after the measure pass in _preShow; before any measure a
	 * view reports 0.
	 */
	public int getPopWidth()	{ return mwndPop.getContentView().getMeasuredWidth(); }
	public int getPopHeight()	{ return mwndPop.getContentView().getMeasuredHeight(); }

	/**
	 * The value is applied only at the next showWnd, when _preShow passes it to the popup.
	 */
	public void setViewTouchable(boolean btouchable) {
		mbTouchable = btouchable;
	}

	public void _preShow(int width, int height, boolean OutsideTouchable) {
		if (mviewRoot == null) {
			throw new IllegalStateException("setContentView was not called with a view to display.");
		}

		// A background is always set; when none was supplied, an empty BitmapDrawable is used
		// instead.
		if (mdrawbleBackground == null) {
			mwndPop.setBackgroundDrawable(new BitmapDrawable(mcontext.getResources()));
		} else {
			mwndPop.setBackgroundDrawable(mdrawbleBackground);
		}

		mwndPop.update();

		mwndPop.setWidth(width);
		mwndPop.setHeight(height);
		mwndPop.setTouchable(mbTouchable);
		mwndPop.setFocusable(false);
		mwndPop.setOutsideTouchable(OutsideTouchable);
		mwndPop.setContentView(mviewRoot);

		// An unconstrained measure gives the content's natural size for getPopWidth and
		// getPopHeight. A failure here is only logged, so the earlier measured values stay in
		// place.
		try {
			mwndPop.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		}catch (Exception ex) {
			LOG.debug("TBPBasePopupWindows ,_preShow , " + ex.toString());
		}
	}
}

/*
 * EditText that shows a right-side drawable: R.mipmap.log_shut by default, or the resource set by
 * the styled attribute. Tapping the drawable calls a DrawableRightListener if one is set, and
 * clears the text otherwise. Whether the drawable shows follows the content: onTextChanged shows
 * it for non-empty text (except in password mode), onFocusChanged shows it only when the field is
 * focused, enabled and non-empty, and setText hides it. setMaxLength installs a length filter and,
 * together with setCompoundCounterView, makes every edit refresh a counter TextView.
 */
package com.velrivo.live.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velrivo.live.R;

public class DrawableEditText extends EditText {

	public static final int DRAWABLE_RIGHT = 2;

	private Drawable drawable;
	public interface DrawableLeftListener{
		void onDrawableLeftClick(DrawableEditText editText);
	}
	public interface DrawableRightListener{
		void onDrawableRightClick(DrawableEditText editText);
	}
	private int drawableRes = R.mipmap.log_shut;
	private boolean passwordType,isDrawable = true ;
	private int countViewType,maxLength=-1;
	private View view;
	private DrawableRightListener mRightListener;
	
	public DrawableEditText(Context context) {
		super(context);
		init(context, null);
	}

	public DrawableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public DrawableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}
	
	public void setDrawableRightListener(DrawableRightListener listener){
		this.mRightListener=listener;
	}
	
	private void init(Context context, AttributeSet attrs){
		TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.DrawableEditText);
		// styleable indices: 0 = input type, 1 = right drawable, 2 = max length
		int drawableRight = t.getResourceId(1, -1);
		if(drawableRight != -1)
			drawableRes = drawableRight;
		// The drawable is resolved only once, here, so a later setDrawableRes call changes
		// drawableRes but not the drawable already shown.
		drawable = context.getResources().getDrawable(drawableRes);
		int inputType = t.getInteger(0, -1);
		if(inputType != -1){
			if(inputType == 1){
				passwordType = true;
				// In password mode the drawable shows from the start, and onTextChanged never
				// hides it; focus changes and setText still can.
				setDrawable(drawable, DRAWABLE_RIGHT);
			}

		}
		int maxLength = t.getInteger(2, -1);
		if(maxLength != -1)
			setMaxLength(maxLength);
		t.recycle();
	}
	
	@Override
	protected void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		// All four conditions must hold; any other focus change, including losing focus, removes
		// the drawable.
		if(isDrawable && focused && getText().toString().length()>0 && this.isEnabled()){
			setCompoundDrawablesWithIntrinsicBounds(null,null,drawable, null);
		}else{
			setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
		}
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Index 2 of getCompoundDrawables() is the right drawable; it is null whenever the icon is
		// hidden, so taps then fall through.
		final Drawable drawableRight=getCompoundDrawables()[2];
		if (event.getAction() == MotionEvent.ACTION_UP) {

			// The hit area is the drawable width plus right padding at the right edge: with width
			// 600, a 48px drawable and 12px padding, taps at x >= 540 count.
			if(drawableRight != null
					&& event.getX() >= (getWidth() - drawableRight.getBounds().width() - getPaddingRight())){
				// A registered listener takes the place of clearing: the text is cleared only when
				// no listener is set.
				if(mRightListener != null){
					mRightListener.onDrawableRightClick(this);
					return super.onTouchEvent(event);
				}
			}
			
			if(drawableRight!=null&&event.getX()>=(getWidth() - drawableRight.getBounds().width() - getPaddingRight())){
				this.setText("");
				return super.onTouchEvent(event);
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
		// super.setText triggers onTextChanged, which may show the drawable; this line runs
		// afterwards, so after a programmatic setText the icon stays hidden until the next edit or
		// focus change.
		setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
	}
	
	@Override
	protected void onTextChanged(CharSequence text, int start,
			int lengthBefore, int lengthAfter) {
		if(isDrawable&&!passwordType){
			if (text.length() == 0) {
				setCompoundDrawablesWithIntrinsicBounds(null,null,null, null);
			}else {
				setCompoundDrawablesWithIntrinsicBounds(null,null,drawable, null);
			}
		}
		// The counter updates only after both setCompoundCounterView and setMaxLength (or the
		// max-length attribute) have supplied their values.
		if(view!=null&&maxLength!=-1){
			if(view instanceof TextView){
				if(countViewType==0){
					((TextView) view).setText(text.length() + "/" + maxLength);
				}else if(countViewType ==1){
					((TextView) view).setText(String.valueOf(maxLength-text.length()));
				}
			}
		}
	}
	
	/**
	 * @param countViewType 当countViewType为0时控件显示文字格式为 输入字数/字数最大值
	 * 						如：已输入5个字，最大值为10个，则文字显示：5/10
	 *   					当countViewType为1时控件显示文字格式为 剩余最多可输入的字数倒计时
	 *   					如：已输入5个字，最大值为10个，则文字显示：5
	 */
	public void setCountViewType(int countViewType) {
		this.countViewType = countViewType;
	}

	
	public <T> void setCompoundCounterView(T c){
		// The argument is cast unchecked, so anything that is not a View fails here with a
		// ClassCastException.
		this.view = (View) c;
	}
	
	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
		// setFilters replaces every filter already installed, not only an earlier length filter.
		setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
	
	public void drawableEnable(boolean isDrawable){
		// When false, focus and text changes stop showing the icon, but setDrawable can still show
		// it.
		this.isDrawable = isDrawable;
	}
	
	public void setDrawableRes(int res) {
		drawableRes = res;
	}
	
	public void setDrawable(Drawable drawable,int drawableType){
		if(drawableType==DRAWABLE_RIGHT){
			setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
		}
	}
	
	public void setPasswordType(boolean passwordType) {
		this.passwordType =passwordType;
	}
}

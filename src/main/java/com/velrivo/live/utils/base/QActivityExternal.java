/*
 * Base activity that wraps each layout set by resource id in a RelativeLayout and, on API 19 and
 * later, puts a placeholder view the height of the system status bar above it. onCreate first
 * makes the window draw content behind a transparent status bar, so the placeholder is what keeps
 * content from sliding under the bar. The setStatusColor overloads recolor that placeholder by its
 * yj_status id. setStatusBar only takes effect if called before setContentView, because the flag
 * is read only while the wrapper is built.
 */
package com.velrivo.live.utils.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrivo.live.R;

/**
 *
 * 只在需要抽象的类中继承QActivityExternal ，一般情况下不需要抽象而应该继承QActivity
 */
public abstract class QActivityExternal extends FragmentActivity implements View.OnClickListener {

    /**
     * 是否具有状态栏
     */
    private boolean _statusBar = true;
    /**
     * -1 until a color is set, and the String overload resets it to -1 when parsing fails.
     */
    private int statusColor = -1;
    private View toastView;
    private TextView mTvToastContent;
    private ViewGroup mDecorView;
    Runnable toastRunnable = new Runnable() {
        @Override
        public void run() {
            if (mDecorView != null){
                mDecorView.removeView(toastView);
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //监听输入法,防止界面顶替
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        statusBarVisable();
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the platform has no status_bar_height dimension, so the
        // height stays 0 and the placeholder collapses.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    protected void setStatusBar(boolean _statusBar){
        this._statusBar = _statusBar;
    }
    /**
     * The int is a color resource id, not an ARGB value, because it goes through
     * getResources().getColor. A missing placeholder or an unknown id is caught and only printed.
     */
    protected void setStatusColor(int color){
        statusColor = color;
        try {
            findViewById(R.id.yj_status).setBackgroundColor(getResources().getColor(statusColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Uses the same resource lookup as the one-argument form and also sets the placeholder's
     * alpha. Nothing here catches a failure, so the placeholder must already exist.
     */
    protected void setStatusColor(int color,float alpha){
        statusColor = color;
        findViewById(R.id.yj_status).setBackgroundColor(getResources().getColor(color));
        findViewById(R.id.yj_status).setAlpha(alpha);
    }
    /**
     * Accepts any string Color.parseColor reads, for example "#FF0000". statusColor is stored only
     * after both calls succeed.
     */
    protected void setStatusColor(String color){
        try{
            findViewById(R.id.yj_status).setBackgroundColor(Color.parseColor(color));
            statusColor = Color.parseColor(color);
        }catch(Exception e){
            statusColor = -1;
        }
    }
    private void judge19OSVersion(){
        // statusBarVisable does nothing below API 19, so the window does not draw behind the bar
        // and no placeholder is added.
        if(Build.VERSION.SDK_INT < 19){
            _statusBar = false;
        }
    }
    @Override
    public void setContentView(int layoutResID) {
        RelativeLayout relativeLayout = new RelativeLayout(this);

        judge19OSVersion();

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //如果带有状态栏
        if (_statusBar) {
            View v_status = layoutInflater.inflate(R.layout.status_bar, null);
            RelativeLayout.LayoutParams layoutParams_status = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            // The placeholder starts with the status_bar color and gets the yj_status id, so
            // setStatusColor and the BELOW rule can find it.
            v_status.setBackgroundColor(getResources().getColor(R.color.status_bar));
            v_status.setId(R.id.yj_status);
            v_status.setLayoutParams(layoutParams_status);
            relativeLayout.addView(v_status);
        }
        //添加主布局
        ViewGroup v_content = (ViewGroup) layoutInflater.inflate(layoutResID, null);
        // Content fills the space below yj_status. When no placeholder was added, the rule has no
        // anchor and content starts at the top.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //下面是设置位置
        layoutParams.addRule(RelativeLayout.BELOW, R.id.yj_status);
        v_content.setLayoutParams(layoutParams);
        //添加进父视图
        relativeLayout.addView(v_content);
        super.setContentView(relativeLayout);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyBoardQActivity() {
        // peekDecorView returns null before the window's decor exists, and then there is no window
        // token to hide the keyboard from.
        View v = getWindow().peekDecorView();
        if (v != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * android4.4以上才有沉浸式
     */
    protected void statusBarVisable() {
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and from API 21 the bar is
        // made transparent, so the placeholder from setContentView supplies the visible bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();

            // Clear the translucent status bar flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // Show under the statusbar
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            // Make it transparent
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Let the window draw the system bar backgrounds
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // Set color when transparent
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }
}

/*
 * Hides the soft keyboard by handing a view's window token to InputMethodManager. The Activity
 * overload uses the focused view, or else the decor view, since any view in the window carries the
 * same token.
 */
package com.velrivo.live.utils.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class KeyBoardUtil {

    public static void hideKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        // peekDecorView returns null before the window has a decor, and the call below then does
        // nothing.
        hideKeyBoard(activity, view != null ? view : activity.getWindow().peekDecorView());
    }

    /**
     * 隐藏view（如对话框中的输入框）弹出的软键盘
     */
    public static void hideKeyBoard(Context context, View view) {
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

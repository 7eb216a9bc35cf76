/*
 * A general message dialog with a title, two tip lines and up to three buttons, all set up through
 * its DialogViewModel. The model is created with the fragment and keeps a reference back to it, so
 * a caller configures it through getDialogViewModel, chains the setters and calls show on the
 * model. onCreateView applies the cancel settings, binds the model, and wires each button so that
 * its optional listener runs and then the dialog dismisses.
 */
package com.velrivo.live.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.velrivo.live.R;
import com.velrivo.live.databinding.DialogCommonBinding;
import com.velrivo.live.utils.util.LogUtil;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class CustomDialog extends DialogFragment {

    /**
     * One model per fragment, paired for life. The model is a plain object rather than an
     * observable, so values must be set before onCreateView binds it, and later changes do not
     * refresh the layout.
     */
    private final DialogViewModel dialogViewModel = new DialogViewModel(this);

    DialogCommonBinding dataBinding;

    public DialogViewModel getDialogViewModel() {
        return dialogViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is applied in onCreate so it is in effect when the dialog window is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.base_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // One flag controls two things: setCancelable covers the back key, and
        // setCanceledOnTouchOutside covers taps outside the window. getDialog is already available
        // here because DialogFragment builds the dialog before it creates the view.
        setCancelable(dialogViewModel.isCancelOutside());
        getDialog().setCanceledOnTouchOutside(dialogViewModel.isCancelOutside());
        dataBinding = DialogCommonBinding.inflate(inflater, container, false);
        dataBinding.setItem(dialogViewModel);
        dataBinding.setPresenter(new Presenter());

        //点击按钮后关闭对话框
        final Action1 clickAction = new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismissAllowingStateLoss();
            }
        };

        RxView.clicks(dataBinding.btnLeft).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener runs before the dismiss, so it still sees the dialog attached. A
                // button with no listener simply closes the dialog, and throttleFirst drops repeat
                // taps within one second.
                if (dialogViewModel.leftListener != null)
                    dialogViewModel.leftListener.onClick(dataBinding.btnLeft);
                clickAction.call(aVoid);
            }
        });
        RxView.clicks(dataBinding.btnMedium).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (dialogViewModel.mediumListener != null)
                    dialogViewModel.mediumListener.onClick(dataBinding.btnMedium);
                clickAction.call(aVoid);
            }
        });
        RxView.clicks(dataBinding.btnRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (dialogViewModel.rightListener != null)
                    dialogViewModel.rightListener.onClick(dataBinding.btnRight);
                clickAction.call(aVoid);
            }
        });

        return dataBinding.getRoot();
    }

    public class Presenter {
        /**
         * Bound to the layout's outer area, and it dismisses only when cancelOutside allows it.
         */
        public void clickOutside() {
            if (dialogViewModel.isCancelOutside())
                dismissAllowingStateLoss();
        }

        public void clickInside() {
            // Only logs an empty message.
            LogUtil.e("");
        }
    }

    /**
     * A builder-style model in which every setter returns this for chaining. Labels left null mark
     * buttons that are not set, and the three listeners are optional.
     */
    public static class DialogViewModel {

        private int tipsGravity = Gravity.CENTER;
        /**
         * Holds a color resource id, not a resolved color value.
         */
        private int rightTextColor = R.color.mainColor;

        private String title;
        private String tips;
        private String tips2;
        private String left;
        private String medium;
        private String right;

        private boolean cancelOutside = true;

        private View.OnClickListener leftListener;
        private View.OnClickListener mediumListener;
        private View.OnClickListener rightListener;

        private final CustomDialog customDialog;

        public DialogViewModel(CustomDialog dialogFragment) {
            this.customDialog = dialogFragment;
        }

        /**
         * Adds the fragment with commitAllowingStateLoss, so the call also works after state is
         * saved. Any exception is only logged, and the fragment is returned whether or not it was
         * added.
         */
        public CustomDialog show(FragmentManager fm, String tag) {
            try {
                FragmentTransaction ts = fm.beginTransaction();
                ts.add(customDialog, tag);
                ts.commitAllowingStateLoss();
                ts.show(customDialog);
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
            }
            return customDialog;
        }

        public DialogViewModel setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public boolean isCancelOutside() {
            return cancelOutside;
        }

        /**
         * True when any button label is non-null. For example, with only right set the result is
         * true, with all three null it is false, and an empty string counts as set.
         */
        public boolean haveBottomLine() {
            return left != null || medium != null || right != null;
        }

        public String getTitle() {
            return title;
        }

        public DialogViewModel setTitle(String title) {
            this.title = title;
            return this;
        }

        public int getTipsGravity() {
            return tipsGravity;
        }

        public DialogViewModel setTipsGravity(int tipsGravity) {
            this.tipsGravity = tipsGravity;
            return this;
        }

        public String getTips() {
            return tips;
        }

        public String getTips2() {
            return tips2;
        }

        public DialogViewModel setTips(String tips) {
            this.tips = tips;
            return this;
        }

        public DialogViewModel setTips2(String tips2) {
            this.tips2 = tips2;
            return this;
        }

        public String getLeft() {
            return left;
        }

        public DialogViewModel setLeft(String left) {
            this.left = left;
            return this;
        }

        public String getMedium() {
            return medium;
        }

        public DialogViewModel setMedium(String medium) {
            this.medium = medium;
            return this;
        }

        public String getRight() {
            return right;
        }

        public DialogViewModel setRight(String right) {
            this.right = right;
            return this;
        }

        public int getRightTextColor() {
            return rightTextColor;
        }

        public DialogViewModel setRightTextColor(int rightTextColor) {
            this.rightTextColor = rightTextColor;
            return this;
        }

        public View.OnClickListener getLeftListener() {
            return leftListener;
        }

        public DialogViewModel setLeftListener(View.OnClickListener leftListener) {
            this.leftListener = leftListener;
            return this;
        }

        public View.OnClickListener getMediumListener() {
            return mediumListener;
        }

        public DialogViewModel setMediumListener(View.OnClickListener mediumListener) {
            this.mediumListener = mediumListener;
            return this;
        }

        public View.OnClickListener getRightListener() {
            return rightListener;
        }

        public DialogViewModel setRightListener(View.OnClickListener rightListener) {
            this.rightListener = rightListener;
            return this;
        }
    }

}

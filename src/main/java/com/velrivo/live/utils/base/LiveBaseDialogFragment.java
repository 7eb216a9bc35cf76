/*
 * Base dialog that applies one shared style at creation and holds a single completion listener for
 * subclasses to call.
 */
package com.velrivo.live.utils.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import com.velrivo.live.R;

/**
 * 对话框基类，选择结果通过IDialogComplete回传
 */
public class LiveBaseDialogFragment extends DialogFragment {

    /**
     * Null until setCompleteLisenter is called, so subclasses must check it before calling
     * complete.
     */
    protected IDialogComplete iDialogComplete;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.base_dialog);
    }

    public void setCompleteLisenter(IDialogComplete iDialogComplete) {
        this.iDialogComplete = iDialogComplete;
    }

    public interface IDialogComplete {
        void complete(Object obj);
    }
}

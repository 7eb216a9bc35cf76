/*
 * A dialog fragment that offers three choices when the live push is being closed: pause, stop or
 * continue. Callers chain the three setters to supply click listeners, and onCreateView attaches
 * them to the inflated layout's buttons. The setters must therefore run before the view is
 * created, and a listener left unset is attached as null.
 */
package com.velrivo.live.modules.live.live.push;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;
import com.velrivo.live.databinding.DialogLivePushCloseBinding;

public class LiveCloseTipDialog extends DialogFragment {

    private View.OnClickListener pauseListener;
    private View.OnClickListener stopListener;
    private View.OnClickListener continueListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the app's base dialog theme; setStyle has to be called here, before the dialog
        // is built.
        setStyle(STYLE_NORMAL, R.style.base_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogLivePushCloseBinding binding = DialogLivePushCloseBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        rootView.findViewById(R.id.pause).setOnClickListener(pauseListener);
        rootView.findViewById(R.id.stop).setOnClickListener(stopListener);
        rootView.findViewById(R.id.go_ahead).setOnClickListener(continueListener);

        return rootView;
    }

    /**
     * Each setter returns this so the calls can be chained when building the dialog.
     */
    public LiveCloseTipDialog setPauseListener(View.OnClickListener pauseListener) {
        this.pauseListener = pauseListener;
        return this;
    }

    public LiveCloseTipDialog setStopListener(View.OnClickListener stopListener) {
        this.stopListener = stopListener;
        return this;
    }

    public LiveCloseTipDialog setContinueListener(View.OnClickListener continueListener) {
        this.continueListener = continueListener;
        return this;
    }
}

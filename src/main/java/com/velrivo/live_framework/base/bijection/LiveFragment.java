/*
 * Same presenter wiring as LiveAppCompatActivity, for a support fragment. It adds onDestroyView,
 * so the presenter can let go of views while the fragment instance lives on, and two helpers for
 * drawing under the status bar.
 */
package com.velrivo.live_framework.base.bijection;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment that creates its {@link Presenter} and forwards its lifecycle to it.
 */
public class LiveFragment<P extends Presenter> extends Fragment {

    private P presenter;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created per fragment instance in onCreate. It survives the view being
        // recreated, for example on the back stack, but not a new fragment instance.
        presenter = Presenter.create(this);
        if (presenter != null) presenter.onCreate(this, savedInstanceState);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike the activity, this runs before start and once per view creation, so one presenter
        // can receive it more than once.
        if (presenter != null) presenter.onCreateView(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) presenter.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) presenter.onSave(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) presenter.onResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with onCreateView; both can repeat while the fragment stays alive.
        if (presenter != null) presenter.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * Content may be drawn under a transparent status bar from Android 4.4 on.
     */
    public boolean canUseImmerse() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public int getStatusBarHeight() {
        // Looks up the platform's status bar dimension by name and returns 0 when the system
        // doesn't define it.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }
}

/*
 * Gives an activity its presenter when the class carries RequiresPresenter, and forwards each
 * lifecycle callback to that presenter after the activity's own handling.
 */
package com.velrivo.live_framework.base.bijection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity that creates its {@link Presenter} and forwards its lifecycle to it and to the
 * app's {@link ActivityLifeCycleDelegate}.
 */
public class LiveAppCompatActivity<P extends Presenter> extends AppCompatActivity {

    private P presenter;
    private ActivityLifeCycleDelegate delegate;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate's onCreate runs before the presenter exists, so it can't use getPresenter.
        delegate = ActivityLifeCycleDelegateHelper.createActivityLifeCycleDelegate(this);
        if (delegate != null) delegate.onCreate(savedInstanceState);
        // Null when the class has no RequiresPresenter annotation, hence the null checks in every
        // callback.
        presenter = Presenter.create(this);
        if (presenter != null) presenter.onCreate(this, savedInstanceState);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate comes after onStart. The presenter's view step therefore sees the layout
        // set in onCreate, but it arrives after the presenter's start call.
        if (presenter != null) presenter.onCreateView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) presenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) presenter.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) presenter.onSave(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) presenter.onResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is torn down before the delegate, the reverse of the order in which they
        // were created.
        if (presenter != null) presenter.onDestroy();
        if (delegate != null) delegate.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }
}

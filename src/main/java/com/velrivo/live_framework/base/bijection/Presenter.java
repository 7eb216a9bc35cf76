/*
 * Holds the view it serves and receives that view's lifecycle. create builds it by reflection from
 * the class named in the view's RequiresPresenter annotation, and onCreate and onCreateView store
 * the view for getView.
 */
package com.velrivo.live_framework.base.bijection;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Presenter of one View (Activity or Fragment), named on the View by {@link RequiresPresenter}.
 * The View creates it and forwards its lifecycle to it.
 */
public class Presenter<V> {

    /**
     * Set again in onCreateView, so it stays current.
     */
    private V view;

    @SuppressWarnings("unchecked")
    static <P extends Presenter> P create(Object view) {
        RequiresPresenter requires = view.getClass().getAnnotation(RequiresPresenter.class);
        if (requires == null) return null;
        try {
            // Needs an accessible no-argument constructor. Any failure is rethrown unchecked, so a
            // presenter that can't be built fails at creation time.
            return (P) requires.value().newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Presenter of " + view.getClass().getName() + " can't be created", e);
        }
    }

    protected void onCreate(@NonNull V view, Bundle savedState) {
        this.view = view;
    }

    /**
     * The View's own views exist from here on.
     */
    protected void onCreateView(@NonNull V view) {
        this.view = view;
    }

    /**
     * The View is started (Activity.onStart / Fragment.onStart).
     */
    protected void start() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onDestroyView() {
    }

    protected void onDestroy() {
    }

    protected void onSave(Bundle state) {
    }

    protected void onResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Null before onCreate.
     */
    public V getView() {
        return view;
    }
}

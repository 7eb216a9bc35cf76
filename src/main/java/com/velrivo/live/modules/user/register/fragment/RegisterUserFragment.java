/*
 * Inflates the user page of registration and binds it to the presenter of its host
 * RegisterActivity and to that presenter's view model. The fragment keeps no state of its own;
 * everything is looked up from the activity each time the view is created.
 */
package com.velrivo.live.modules.user.register.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.databinding.FragmentRegisterUserBinding;
import com.velrivo.live.modules.user.register.RegisterActivity;
import com.velrivo.live.modules.user.register.RegisterPresenter;

/**
 * Second registration page: name, phone, password and SMS code, bound to the same shared view
 * model as the organization page. Its buttons call the presenter's getCode and register.
 */
public class RegisterUserFragment extends Fragment {

    /**
     * No arguments are needed because all data comes from the host activity.
     */
    public static RegisterUserFragment newInstance() {
        return new RegisterUserFragment();
    }

    /**
     * Kept for RegisterActivity's chained call. The page reads the presenter from its host
     * activity instead, which also works for a fragment the system recreated without this call.
     */
    public RegisterUserFragment setPresenter(RegisterPresenter presenter) {
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentRegisterUserBinding registerUserBinding = FragmentRegisterUserBinding.inflate(inflater, container, false);
        // The cast requires the host to be a RegisterActivity; any other host throws
        // ClassCastException. The view model comes from the presenter, so this page edits the
        // presenter's own form object.
        registerUserBinding.setRegistervm(((RegisterActivity) getActivity()).getRegisterPresenter().getViewModel());
        registerUserBinding.setPresenter(((RegisterActivity) getActivity()).getRegisterPresenter());
        return registerUserBinding.getRoot();
    }
}

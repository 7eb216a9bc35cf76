/*
 * Builds the first registration page, which holds the organisation name, obb and classification.
 * It binds the activity presenter's shared view model and presenter to the layout, so the entered
 * fields land in the same model that next() checks. Tapping the classification row opens
 * RegisterDialogFragment. The ';'-joined result from that dialog fills the shown text and the view
 * model's courseId and courseName.
 */
package com.velrivo.live.modules.user.register.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.databinding.FragmentRegisterOrgBinding;
import com.velrivo.live.modules.user.register.RegisterActivity;
import com.velrivo.live.modules.user.register.RegisterContract;
import com.velrivo.live.modules.user.register.RegisterPresenter;
import com.velrivo.live.utils.base.LiveBaseDialogFragment;

public class RegisterOrgFragment extends Fragment {

    /**
     * Set by the activity through setPresenter and read only inside the dialog callback; the
     * binding gets its presenter from the activity instead.
     */
    private RegisterContract.Presenter presenter;

    public static RegisterOrgFragment newInstance() {
        return new RegisterOrgFragment();
    }

    /**
     * Returns this so the activity can create and configure the fragment in one expression.
     */
    public RegisterOrgFragment setPresenter(RegisterPresenter presenter) {
        this.presenter = presenter;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final FragmentRegisterOrgBinding homepageListBinding=FragmentRegisterOrgBinding.inflate(inflater,container,false);
        // Casting to RegisterActivity means this fragment works only inside that activity.
        homepageListBinding.setRegistervm(((RegisterActivity)getActivity()).getRegisterPresenter().getViewModel());
        homepageListBinding.setPresenter(((RegisterActivity)getActivity()).getRegisterPresenter());

        // Limits input lengths: 15 characters for the name and 4 for the obb.
        homepageListBinding.registerOrgName.setMaxLength(15);
        homepageListBinding.registerOrgObb.setMaxLength(4);
                homepageListBinding.classfyChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              final RegisterDialogFragment registerDialogFragment=new RegisterDialogFragment();
                registerDialogFragment.setCompleteLisenter(new LiveBaseDialogFragment.IDialogComplete() {
                    @Override
                    public void complete(Object obj) {
                        // Result format: "<path><name>;<courseId>;<name>"
                        String[] result=obj.toString().split(";");
                        // Example: "ABC;7;C" splits into ["ABC", "7", "C"], so the text shows "C",
                        // courseId becomes "7" and courseName becomes "C".
                        homepageListBinding.classfyText.setText(result[2]);
                        homepageListBinding.classfyText.setTextColor(Color.WHITE);
                        presenter.getViewModel().setCourseId(result[1]);
                        presenter.getViewModel().setCourseName(result[2]);
                    }
                });
                // The child fragment manager ties the dialog to this page's lifecycle.
                registerDialogFragment.show(getChildFragmentManager(),"");
            }
        });

        return homepageListBinding.getRoot();
    }
}

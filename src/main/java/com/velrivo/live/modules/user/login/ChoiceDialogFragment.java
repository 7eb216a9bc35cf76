/*
 * Dialog, animated from the bottom, for picking a login role from a two-column radio group; the
 * choice is reported through iDialogComplete as the button's text. An optional "userType" argument
 * pre-checks a button: 5 checks the teacher button and 2 the lecturer button. Checking any button
 * reports its label at once and dismisses the dialog. The complete button reports the current
 * userType instead, which holds the preselected label or the notSet string.
 */
package com.velrivo.live.modules.user.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velrivo.live.R;
import com.velrivo.live.databinding.DialogChoiceLoginBinding;
import com.velrivo.live.utils.base.LiveBaseDialogFragment;

public class ChoiceDialogFragment extends LiveBaseDialogFragment {
    /**
     * Label sent to the callback: R.string.notSet without arguments, the teacher or lecturer
     * string for types 5 and 2, and null when the arguments carry any other type, such as 10.
     */
    private String userType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setWindowAnimations(R.style.dialog_bottom_anim);
        final DialogChoiceLoginBinding dialogChoiceBinding = DialogChoiceLoginBinding.inflate(inflater, container, false);
        dialogChoiceBinding.userTypeRg.setCOLUMNS(2);

        if (getArguments() != null) {
            int mType = getArguments().getInt("userType", -1 /*default value*/);
            // Buttons are checked here, before the change listener is attached below, so
            // preselection does not report a choice and close the dialog.
            if (mType == 5) {
                dialogChoiceBinding.radioTeacher.setChecked(true);
                userType = getString(R.string.teacher);
            } else if (mType == 2) {
                dialogChoiceBinding.radioLecture.setChecked(true);
                userType = getString(R.string.lecturer);
            }
        } else {
            userType = getString(R.string.notSet);
        }

        dialogChoiceBinding.userTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                try {
                    // The label comes from the checked button found by id; if that view is
                    // missing, the NullPointerException is caught below and nothing is reported.
                    userType = ((RadioButton) dialogChoiceBinding.getRoot().findViewById(checkedId)).getText().toString();
                    if (iDialogComplete != null) {
                        iDialogComplete.complete(userType);
                        dismissAllowingStateLoss();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

        dialogChoiceBinding.choiceComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered callback, neither this path nor a radio change dismisses
                // the dialog.
                if (iDialogComplete != null) {
                    iDialogComplete.complete(userType);
                    dismissAllowingStateLoss();
                }
            }
        });
        return dialogChoiceBinding.getRoot();
    }
}

/*
 * Dialog offering two access choices. The open layout reports the code public and the close layout
 * reports limitClass through iDialogComplete, and either click then dismisses the dialog. The
 * permission argument is only passed to the binding for display.
 */
package com.velrivo.live.modules.live.create.choice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.databinding.DialogChoicePermissionBinding;
import com.velrivo.live.utils.base.LiveBaseDialogFragment;

public class ChoicePermissionFragment extends LiveBaseDialogFragment {
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		final DialogChoicePermissionBinding dialogChoicePermissionBinding = DialogChoicePermissionBinding.inflate(inflater, container, false);
		// No default is given here, so a missing permission argument binds null.
		dialogChoicePermissionBinding.setPermission(getArguments().getString("permission"));
		dialogChoicePermissionBinding.permissionOpenLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					String permissionType = "public";
					if (iDialogComplete != null) {
						iDialogComplete.complete(permissionType);
						dismissAllowingStateLoss();
					}
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			}
		});
		dialogChoicePermissionBinding.permissionCloseLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// limitClass is the class-member code that setPermissionValue maps to its
					// label; the other codes it knows are not offered by this dialog.
					String permissionType = "limitClass";
					if (iDialogComplete != null) {
						iDialogComplete.complete(permissionType);
						dismissAllowingStateLoss();
					}
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			}
		});
		return dialogChoicePermissionBinding.getRoot();
	}
}

/*
 * Cover picker dialog. The take-photo button opens UseCameraActivity and the gallery button opens
 * the system image picker. Both are started from the host activity, so their results arrive there
 * under L.TAKE_PICKTURE_REQUEST_CODE or L.FLAG_CREATE_COVER. Any click, cancel included, dismisses
 * the dialog.
 */
package com.velrivo.live.modules.live.create.choice;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;
import com.velrivo.live.databinding.DialogPictureBinding;
import com.velrivo.live.utils.L;
import com.velrivo.live.utils.base.LiveBaseDialogFragment;
import com.velrivo.live.utils.util.UseCameraActivity;

/**
 * 选择封面对话框
 */

public class CoverChoiceDialogFragment extends LiveBaseDialogFragment implements View.OnClickListener {
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		DialogPictureBinding dialogPictureBinding = DialogPictureBinding.inflate(inflater, container, false);
		dialogPictureBinding.btnTakePhoto.setOnClickListener(this);
		dialogPictureBinding.btnCheckFromGallery.setOnClickListener(this);
		dialogPictureBinding.btnCancel.setOnClickListener(this);
		// Makes sure L.IMAGE_FILEDIR exists each time the dialog view is built; the result of
		// mkdirs is not checked.
		if (!L.IMAGE_FILEDIR.exists())
			L.IMAGE_FILEDIR.mkdirs();
		return dialogPictureBinding.getRoot();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_take_photo:
				Intent intent = new Intent(getActivity(), UseCameraActivity.class);
				// Started on the activity rather than the fragment, so the activity's
				// onActivityResult receives the result and the dialog can be dismissed at once.
				getActivity().startActivityForResult(intent, L.TAKE_PICKTURE_REQUEST_CODE);
				break;
			case R.id.btn_check_from_gallery:
				Intent selectPhotoIntenet = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				getActivity().startActivityForResult(selectPhotoIntenet, L.FLAG_CREATE_COVER);
				break;
		}
		dismiss();
	}
}

/*
 * Dialog showing the articulation choices as a radio group. It preselects the code passed in its
 * arguments, then hands the tag of a newly checked button to the iDialogComplete callback before
 * dismissing.
 */
package com.velrivo.live.modules.live.create.choice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.velrivo.live.databinding.DialogChoiceArticulationBinding;
import com.velrivo.live.utils.base.LiveBaseDialogFragment;
import com.velrivo.live.utils.util.LogUtil;

public class ChoiceArticulationFragment extends LiveBaseDialogFragment {
	/**
	 * False until the first check change has been seen; every change after that is reported.
	 */
	private boolean init;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		final DialogChoiceArticulationBinding dialogChoiceBinding = DialogChoiceArticulationBinding.inflate(inflater, container, false);
		// Falls back to HD when no articulation argument is given; the arguments bundle itself
		// must be present.
		dialogChoiceBinding.setArticulation(getArguments().getString("articulation", "HD"));
		dialogChoiceBinding.artTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				try {
					// Each radio button's tag holds a code, such as LD, SD or HD, that
					// setArticulationValue understands. A button without a tag throws, and the
					// exception is swallowed below.
					String artType = dialogChoiceBinding.getRoot().findViewById(checkedId).getTag().toString();
					// the first check comes from the initial binding and is skipped
					if(iDialogComplete != null&&init){
						iDialogComplete.complete(artType);
						dismissAllowingStateLoss();
						LogUtil.e("3");
					}else{
						init = true;
					}
				}catch (NullPointerException e){
					e.printStackTrace();
				}
			}
		});
		LogUtil.e("4");
		return dialogChoiceBinding.getRoot();
	}
}

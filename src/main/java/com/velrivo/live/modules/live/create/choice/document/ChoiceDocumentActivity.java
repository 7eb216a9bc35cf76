/*
 * Two-level document picker. A catalogue fragment and a handout fragment share one container, and
 * only one is shown at a time. The inner Presenter is shared by both fragments. Picking a
 * catalogue entry loads that entry's handouts and moves to depth 1. The handout list reports its
 * selection through changeTitle, and the toolbar's right text calls feedbackResult, which returns
 * the chosen ids as one comma-separated string in the "document" extra. Back at depth 1 returns to
 * the catalogue instead of closing.
 */
package com.velrivo.live.modules.live.create.choice.document;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.live.DocumentCatalogueDTO;
import com.velrivo.live.modules.live.create.choice.document.ChoiceDocumentFragment.ChoiceDocumentFragment;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.base.MainToolBar;
import com.velrivo.live.utils.util.ToastUtil;

import java.util.List;

public class ChoiceDocumentActivity extends LiveBaseActivity{

	private Presenter presenter;
	private String documentValue;
	private ChoiceDocumentFragment catalogueFragment;
	private ChoiceDocumentFragment handoutItemFragment;
	/**
	 * 0 while the catalogue is shown and 1 while handouts are shown; not saved across recreation.
	 */
	private int fragmentDepth;//当前展示页面的深度
	private boolean isLimitDoc;
	private int oldCount=0;//已经选择的文档的数量

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBindingView(R.layout.activity_choice_document);
		getMainToolBar().title.set(getString(R.string.choiceDocument));
		documentValue = getIntent().getStringExtra("documentValue");
		isLimitDoc=  getIntent().getBooleanExtra("isLimitDoc",false);
		oldCount = getIntent().getIntExtra("oldCount",0);
		presenter = new Presenter();
		// After recreation the fragment manager restores both fragments by tag; reusing them
		// avoids adding a second pair.
		if(savedInstanceState != null){
			catalogueFragment = (ChoiceDocumentFragment) getSupportFragmentManager().findFragmentByTag("catalogue");
			handoutItemFragment = (ChoiceDocumentFragment) getSupportFragmentManager().findFragmentByTag("handout");
		}
		// Fresh pair: both are added to one container and the catalogue starts visible.
		if(catalogueFragment == null || handoutItemFragment == null){
			catalogueFragment = ChoiceDocumentFragment.newInstance(ChoiceDocumentFragment.DOCUMENT_CATALOGUE,documentValue,isLimitDoc,oldCount);
			catalogueFragment.setPresenter(presenter);
			handoutItemFragment = ChoiceDocumentFragment.newInstance(ChoiceDocumentFragment.DOCUMENT_HANDOUT,documentValue,isLimitDoc,oldCount);
			handoutItemFragment.setPresenter(presenter);
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.fragment_container,catalogueFragment,"catalogue").add(R.id.fragment_container,handoutItemFragment,"handout").show(catalogueFragment).hide(handoutItemFragment);
			transaction.commitAllowingStateLoss();
		}else{
			// The activity presenter lives only in a field and is not restored with the fragment,
			// so it is attached again. Showing the catalogue here matches fragmentDepth restarting
			// at 0.
			catalogueFragment.setPresenter(presenter);
			handoutItemFragment.setPresenter(presenter);
			getSupportFragmentManager().beginTransaction().show(catalogueFragment).hide(handoutItemFragment).commitAllowingStateLoss();
		}
		getMainToolBar().addMainToolBarListener(new MainToolBar.MainToolBarListener() {
			@Override
			public void back() {
				// Back is routed through onBackPressed so that depth 1 goes back to the catalogue
				// rather than closing the screen.
				getMainToolBar().isFinishActivity.set(false);
				onBackPressed();
			}

			@Override
			public void rightText() {
				presenter.feedbackResult();
			}

			@Override
			public void rightImage() {

			}
		});
	}

	/**
	 * Returns to the catalogue level and hides the right text; goToHandout shows it again.
	 */
	public void goBack(){
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.show(catalogueFragment).hide(handoutItemFragment);
		transaction.commitAllowingStateLoss();
		fragmentDepth = 0;
		getMainToolBar().rightTextVisible.set(false);
	}

	@Override
	public void onBackPressed() {
		// At depth 0 the default back behaviour runs; at depth 1 the catalogue is shown instead.
		if(fragmentDepth<1)
			super.onBackPressed();
		else
			goBack();
	}

	public void goForward(){
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.show(handoutItemFragment).hide(catalogueFragment);
		transaction.commitAllowingStateLoss();
		fragmentDepth=1;
	}



	/**
	 * Shared by the activity and both fragments' adapters; holds the selection last reported by
	 * the handout list.
	 */
	public class Presenter{
		
		private List<String> choseDocIdList;
		/**
		 * 0 until changeTitle is first called, so feedbackResult takes the prompt branch before
		 * any list exists.
		 */
		private int chooseCount;
		
		/**
		 * The class subject id is set on the handout fragment first, which clears it and starts
		 * the request, and only then is that fragment shown.
		 */
		public void goToHandout(DocumentCatalogueDTO documentCatalogueDTO){
			Log.e("gotoHandout","classSubjectId="+documentCatalogueDTO.getClassSubjectId()+documentCatalogueDTO.getName());
			handoutItemFragment.setClassSubjectId(documentCatalogueDTO.getClassSubjectId());
			goForward();
			getMainToolBar().rightTextVisible.set(true);
			getMainToolBar().rightTextEnable.set(true);
			getMainToolBar().rightTextString.set(getString(R.string.choice));
		}
		
		/**
		 * More than 4 shows a limit toast, 1 to 4 returns the result, and 0 shows a prompt. Empty
		 * ids are skipped and the trailing comma is cut. Example: ["a","","b"] builds "a,b," and
		 * returns "a,b".
		 */
		public void feedbackResult(){
			if(chooseCount > 4){
                ToastUtil.toast("最多选择4个文档");
			}else if(chooseCount>0){
				StringBuilder sb = new StringBuilder(64);
				for (String itemDTO : choseDocIdList) {
					if(!itemDTO.isEmpty()) sb.append(itemDTO).append(',');
				}
				String result = sb.toString();
				documentValue = result.endsWith(",") ? result.substring(0,result.length()-1) : result;
				Intent intent = new Intent();
				intent.putExtra("document",documentValue);
				setResult(RESULT_OK, intent);
				finish();
			}else{
                ToastUtil.toast("请先选择文档");
			}
		}
		
		/**
		 * Stores the count and the list as given, without copying. Either count sets the same sure
		 * label.
		 */
		public void changeTitle(int chooseCount,List<String> docIdList){
			choseDocIdList = docIdList;
			this.chooseCount=chooseCount;
			if(chooseCount<1){
				getMainToolBar().rightTextString.set(getString(R.string.sure));
			}else {
				getMainToolBar().rightTextString.set(getString(R.string.sure));
			}
		}
	}

	
}

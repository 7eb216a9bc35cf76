/*
 * Fetches catalogue and handout pages through LiveHttpMethods and passes successful, non-null data
 * to the fragment's notify methods. A response with isResult false or null data triggers no
 * callback, so isLoad keeps its value. Errors go to an HttpErrorAction1 bound to the fragment's
 * default container. That container handling is enabled only for page 1, and an extra action
 * clears isLoad so the next idle scroll can retry. Both requests reach the fragment through
 * getView().
 */
package com.velrivo.live.modules.live.create.choice.document.ChoiceDocumentFragment;

import android.util.Log;

import com.velrivo.live.data.remote.dto.live.DocumentCatalogueDTO;
import com.velrivo.live.data.remote.dto.live.HandoutItemDTO;
import com.velrivo.live.modules.live.LiveHttpMethods;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live_framework.base.bijection.Presenter;

import java.util.List;

import rx.functions.Action1;

public class ChoiceDocumentPresenter extends Presenter<ChoiceDocumentFragment> implements ChoiceDocumentContract.Presenter {

	@Override
	public void requestCatalogue(int limit, final int page) {
		LiveHttpMethods.getDocumentCatalogue(limit, page).subscribe(new Action1<HttpResult<List<DocumentCatalogueDTO>>>() {
			@Override
			public void call(HttpResult<List<DocumentCatalogueDTO>> listHttpResult) {
				if (listHttpResult.isResult() && listHttpResult.getData()!= null) {
					getView().notifyCatalogue(listHttpResult.getData());
				}
			}
		},new HttpErrorAction1(false,false).setDefaultFrameLayout(getView().dataBinding.defaultContainer).setEnableDefaultFrameLayout(page==1).setAction(new Action1<Throwable>() {
			@Override
			public void call(Throwable throwable) {
				getView().isLoad = false;
			}
		}));
		
	}
	
	/**
	 * Returns before any request when the subject id is null or empty, so no callback runs and
	 * isLoad is left unchanged.
	 */
	public void requestHandoutItem(int limit, final int page, String classSubjectId){
		Log.e("2017/6/7 0007", "requestHandoutItem(ChoiceDocumentPresenter.java:40)-->>"+limit+","+page+","+classSubjectId);
		if (classSubjectId==null||classSubjectId.length()<=0)return;
		LiveHttpMethods.getHandoutItem(limit,page,classSubjectId).subscribe(new Action1<HttpResult<List<HandoutItemDTO>>>() {
			@Override
			public void call(HttpResult<List<HandoutItemDTO>> handoutItemDTOs) {
				if (handoutItemDTOs.isResult() && handoutItemDTOs.getData() != null) {
					getView().notifyHandoutItem(handoutItemDTOs.getData());
				}
			}
		},new HttpErrorAction1(false,false).setDefaultFrameLayout(getView().dataBinding.defaultContainer).setEnableDefaultFrameLayout(page==1).setAction(new Action1<Throwable>() {
			@Override
			public void call(Throwable throwable) {
				getView().isLoad = false;
			}
		}));
		
	}

}

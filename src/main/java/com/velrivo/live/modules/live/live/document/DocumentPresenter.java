/*
 * Loads the handouts for a live video and forwards click events to the fragment. A successful
 * response goes to notifyAllLiveDocument. Errors go to HttpErrorAction1, which is bound to the
 * fragment's default container, and an API error also sets that container to status 5. Status 5 is
 * the same one the fragment uses for an empty result. The subscription is kept so that onDestroy
 * can unsubscribe.
 */
package com.velrivo.live.modules.live.live.document;

import com.velrivo.live.data.remote.dto.live.LiveHandoutDTO;
import com.velrivo.live.modules.live.LiveHttpMethods;
import com.velrivo.live.utils.http.HttpApiException;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live_framework.base.bijection.Presenter;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class DocumentPresenter extends Presenter<DocumentFragment> implements DocumentContract.Presenter {

    private Subscription http;

    @Override
    public void requestAllLiveDocument(String liveVideoId) {
        LogUtil.e("liveVideoId=" + liveVideoId);
        // Only the latest request is held in http, so onDestroy unsubscribes that one.
        http = LiveHttpMethods.getAllLiveDocument(liveVideoId)
                .subscribe(new Action1<HttpResult<List<LiveHandoutDTO>>>() {
                    @Override
                    public void call(HttpResult<List<LiveHandoutDTO>> listHttpResult) {
                        getView().notifyAllLiveDocument(listHttpResult.getData());
                    }
                }, new HttpErrorAction1(false, false).setDefaultFrameLayout(getView().dataBinding.defaultContainer).setAction(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof HttpApiException) {
                            getView().dataBinding.defaultContainer.setStatus(5);
                        }
                    }
                }));

    }

    /**
     * Returns a new Action1 for an RxView click stream; getView is called when a click arrives,
     * not when the action is created.
     */
    public Action1<Void> catalogueShow(){
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getView().catalogueShow();
            }
        };
    }

    public Action1<Void> catalogueDismiss(){
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getView().catalogueDismiss();
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set to null after unsubscribing, so a second call finds nothing to unsubscribe.
        if (http != null) {
            http.unsubscribe();
            http = null;
        }
    }
}

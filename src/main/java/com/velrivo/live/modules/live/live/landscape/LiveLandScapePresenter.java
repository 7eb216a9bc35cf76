/*
 * Drives the landscape live overlay: it builds a LiveLandScapeViewModel, binds it to the fragment
 * in onCreateView, and hands the fragment one Action1 per button. The chat, question and document
 * handlers keep the three button images and the currentPage field in step, then tell the fragment
 * which panel to show or hide. The reversal, close, start, share and scale handlers cast the
 * fragment's host activity to a live contract view and forward the tap. Each of these needs the
 * fragment to be attached to an activity that implements the contract it casts to.
 */
package com.velrivo.live.modules.live.live.landscape;

import android.support.annotation.NonNull;

import com.velrivo.live.AppHelper;
import com.velrivo.live.data.remote.request.User;
import com.velrivo.live.modules.live.live.ILiveContract;
import com.velrivo.live.modules.live.live.LiveStreamContract;
import com.velrivo.live.modules.live.live.push.LivePushContract;
import com.velrivo.live.utils.L;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live_framework.base.bijection.Presenter;

import rx.functions.Action1;

public class LiveLandScapePresenter extends Presenter<LiveLandScapeFragment> implements LandScapeContract.Presenter {

    /**
     * One view model lives for the presenter's whole life. The fragment binds to it, and
     * getLiveLandScapeViewModel returns this same object, so writes through it reach the bound
     * view.
     */
    private final LiveLandScapeViewModel liveLandScapeViewModel = new LiveLandScapeViewModel();
    /**
     * Tracks the open panel: 2 is chat, 4 is question, 6 is document, 10 is none. It starts at 2
     * to match the view model's initial lit chat button.
     */
    private int currentPage = L.LANDSCAPE_IMAGE_CHAT_CHOICE;

    @Override
    protected void onCreateView(@NonNull LiveLandScapeFragment view) {
        super.onCreateView(view);
        // Every user type other than assistant counts as lecture, so isLecture is false only for
        // assistants.
        liveLandScapeViewModel.isLecture.set(AppHelper.getInstance().getUserInfo().getUserType() != User.USER_TYPE_ASSISTANT);
        getView().setViewModel(liveLandScapeViewModel);
    }

    @Override
    public Action1<Void> documentClick() {
        // Tapping document toggles it. From any other state it lights document, dims chat and
        // question and opens the panel. Tapping it while open dims all three and records that
        // nothing is open.
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // 点击三个按钮的时候 有一个是点亮状态 都需要暗掉
                if (currentPage != L.LANDSCAPE_IMAGE_DOC_CHOICE){
                    liveLandScapeViewModel.document.set(L.LANDSCAPE_IMAGE_DOC_CHOICE);
                    liveLandScapeViewModel.chat.set(L.LANDSCAPE_IMAGE_CHAT_NOR);
                    liveLandScapeViewModel.question.set(L.LANDSCAPE_IMAGE_QUESTION_NOR);
                    currentPage = L.LANDSCAPE_IMAGE_DOC_CHOICE ;
                    getView().documentChanged();
                    LogUtil.e("20170313 documentClick : 1    " + currentPage);
                }else {
                    getView().documentHide();
                    liveLandScapeViewModel.chat.set(L.LANDSCAPE_IMAGE_CHAT_NOR);
                    liveLandScapeViewModel.question.set(L.LANDSCAPE_IMAGE_QUESTION_NOR);
                    liveLandScapeViewModel.document.set(L.LANDSCAPE_IMAGE_DOC_NOR);
                    // Recording the none state means the next tap on document or chat takes the
                    // opening branch again.
                    currentPage = L.LANDSCAPE_NOTHING_CHOICE ;
                    LogUtil.e("20170313 documentClick: 2    " + currentPage);
                }
            }
        };
    }

    @Override
    public Action1<Void> questionClick() {
        // Unlike document and chat, question does not toggle. Every tap lights question, dims the
        // other two and calls questionChanged, even when question is already open.
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                liveLandScapeViewModel.document.set(L.LANDSCAPE_IMAGE_DOC_NOR);
                liveLandScapeViewModel.chat.set(L.LANDSCAPE_IMAGE_CHAT_NOR);
                liveLandScapeViewModel.question.set(L.LANDSCAPE_IMAGE_QUESTION_CHOICE);
                currentPage = L.LANDSCAPE_IMAGE_QUESTION_CHOICE ;
                getView().questionChanged();
            }
        };
    }

    @Override
    public Action1<Void> chatClick() {
        // This mirrors documentClick for the chat panel. Because currentPage starts at the chat
        // value, the first chat tap after creation takes the hiding branch and closes chat.
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // 点击三个按钮的时候 有一个是点亮状态 都需要暗掉
                if (currentPage != L.LANDSCAPE_IMAGE_CHAT_CHOICE){
                    liveLandScapeViewModel.document.set(L.LANDSCAPE_IMAGE_DOC_NOR);
                    liveLandScapeViewModel.chat.set(L.LANDSCAPE_IMAGE_CHAT_CHOICE);
                    liveLandScapeViewModel.question.set(L.LANDSCAPE_IMAGE_QUESTION_NOR);
                    getView().chatChanged();
                    currentPage  = L.LANDSCAPE_IMAGE_CHAT_CHOICE ;
                    LogUtil.e("20170313 chatClick : 1    " + currentPage);
                } else {
                    liveLandScapeViewModel.chat.set(L.LANDSCAPE_IMAGE_CHAT_NOR);
                    liveLandScapeViewModel.chat.set(L.LANDSCAPE_IMAGE_CHAT_NOR);
                    liveLandScapeViewModel.question.set(L.LANDSCAPE_IMAGE_QUESTION_NOR);
                    liveLandScapeViewModel.document.set(L.LANDSCAPE_IMAGE_DOC_NOR);
                    getView().chatHide();
                    currentPage = L.LANDSCAPE_NOTHING_CHOICE ;
                    LogUtil.e("20170313 chatClick : 2    " + currentPage);
                }
            }
        };
    }

    @Override
    public Action1<Void> reversalClick() {
        // Forwards to the current push presenter. If the host activity is not a
        // LivePushContract.View, or the call throws, the exception is printed and the tap has no
        // other effect.
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    ((LivePushContract.View) getView().getActivity()).getcurPresenter().reversal();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    public Action1<Void> shareClick() {
        // Passes the online and praise count strings from the view model. Nothing is caught here,
        // so the host activity must implement ILiveContract.View.
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ((ILiveContract.View) getView().getActivity()).share(liveLandScapeViewModel.onLineNum.get(), liveLandScapeViewModel.praiseNum.get());
            }
        };
    }

    @Override
    public Action1<Void> scaleClick() {
        // The cast is unguarded, so the host activity must implement LiveStreamContract.View.
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ((LiveStreamContract.View) getView().getActivity()).switchScreen();
            }
        };
    }

    @Override
    public Action1<Void> closeClick() {
        // Same guarded forwarding as reversalClick, calling closeClick on the push presenter.
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    ((LivePushContract.View) getView().getActivity()).getcurPresenter().closeClick();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    public Action1 startLive() {
        // Same guarded forwarding as reversalClick, calling startLivePush.
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    ((LivePushContract.View) getView().getActivity()).getcurPresenter().startLivePush();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public LiveLandScapeViewModel getLiveLandScapeViewModel() {
        return liveLandScapeViewModel;
    }

}

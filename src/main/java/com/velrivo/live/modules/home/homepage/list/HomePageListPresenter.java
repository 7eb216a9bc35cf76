/*
 * Loads and deletes the rows of one home-page list for a HomePageListFragment, keyed by the flag
 * the fragment sets. requestList fetches the list, converts it to view models off the main thread,
 * keeps them in viewModels and hands them to the view. delete later reads the checked rows from
 * that same list, asks for confirmation, calls the delete endpoint, then removes the rows, posts a
 * ClassChangedEvent and reloads. The presenter registers with EventBus in onCreate and unregisters
 * in onDestroy, and reloads whenever a ClassChangedEvent with flag 2 arrives.
 */
package com.velrivo.live.modules.home.homepage.list;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.liaoinstan.springview.widget.SpringView;
import com.velrivo.live.data.remote.dto.home.LiveItemDTO;
import com.velrivo.live.modules.home.HomeHttpMethods;
import com.velrivo.live.modules.home.homepage.LiveItemViewModel;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.event.home.ClassChangedEvent;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.widget.dialog.CustomDialog;
import com.velrivo.live.widget.dialog.ProgressAnimAlert;
import com.velrivo.live_framework.base.bijection.Presenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * MVP
 */

public class HomePageListPresenter extends Presenter<HomePageListFragment> implements HomePageListContract.Presenter {
    /**
     * Last loaded rows; delete scans it for checked items, so a list must have loaded first.
     */
    private List<LiveItemViewModel> viewModels;
    /**
     * Positions chosen in the last delete call, kept so the success callback removes exactly the
     * rows that were confirmed.
     */
    private List<Integer> integers;
    /**
     * Set by the fragment before onCreateView; selects which list getLiveList fetches and is also
     * sent as flag - 1 in ClassChangedEvent.
     */
    private int flag;
    ProgressAnimAlert progressAnimAlert;
    /**
     * Held so that dismissing the progress dialog can unsubscribe the pending delete request.
     */
    private Subscription request;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    protected void onCreate(@NonNull HomePageListFragment view, Bundle savedState) {
        super.onCreate(view, savedState);
        // Registration is needed for classChanged to receive events and is undone in onDestroy.
        EventBus.getDefault().register(this);
        LogUtil.e("HomePageListPresenter flag : " + flag + " onCreate ");
    }

    @Override
    protected void onCreateView(@NonNull HomePageListFragment view) {
        super.onCreateView(view);
        // First load starts once the view exists, with no SpringView because no pull animation is
        // running.
        requestList(null);
    }

    @Override
    public void delete() {
        // Wraps selection and confirmation in an Observable: it emits the joined ids when
        // confirmed, completes on cancel and errors on any exception.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                try {
                    final StringBuilder stringBuffer = new StringBuilder();
                    // Recreated on each call, so positions from an earlier cancelled delete never
                    // carry over.
                    integers = new ArrayList<>();
                    for (int i = 0, length = viewModels.size(); i < length; i++) {
                        if (viewModels.get(i).isDeleteChoice()) {
                            integers.add(i);
                            // Each id gets a trailing comma, e.g. ids 7 and 9 build "7,9,", later
                            // trimmed to "7,9".
                            stringBuffer.append(viewModels.get(i).getLiveVideoId()).append(',');
                        }
                    }
                    // With nothing checked, a toast is shown and nothing is emitted, so no request
                    // is made.
                    if (integers.isEmpty()) {
                        ToastUtil.toast("请选择要删除的直播！");
                        subscriber.unsubscribe();
                        return;
                    }
                    new CustomDialog().getDialogViewModel()
                            .setTitle("删除" + String.valueOf(integers.size()).concat("个直播"))
                            .setTips("这些直播将从列表内删除，无法恢复。")
                            .setLeft("取消")
                            .setRight("确定")
                            .setRightListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Drops the last character, the trailing comma, which is
                                    // always present because at least one id was appended.
                                    subscriber.onNext(stringBuffer.substring(0, stringBuffer.length() - 1));
                                }
                            })
                            .setLeftListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel completes without a value, so the delete request
                                    // below never starts.
                                    subscriber.onCompleted();
                                }
                            })
                            .show(getView().getFragmentManager(), "dialog");
                } catch (Exception e) {
                    // Exceptions, for example from a null viewModels before any list has loaded,
                    // go to the HttpErrorAction1 given as the error handler.
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call( ) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // The delete call starts only after the confirm button emits the id
                        // string.
                        request = HomeHttpMethods.deleteLives(s)
                                .doOnSubscribe(new Action0() {
                                    @Override
                                    public void call() {
                                        // The progress dialog opens when the request is
                                        // subscribed; dismissing it cancels the request through
                                        // the stored subscription.
                                        progressAnimAlert = new ProgressAnimAlert(getView().getActivity());
                                        progressAnimAlert.show();
                                        progressAnimAlert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                request.unsubscribe();
                                            }
                                        });
                                    }
                                })
                                .subscribe(new Action1<HttpResult<Object>>() {
                                    @Override
                                    public void call(HttpResult<Object> objectHttpResult) {
                                        // Whether or not the result is a success, the progress
                                        // dialog is hidden through the hosting LiveBaseActivity.
                                        if (objectHttpResult.isResult()) {
                                            // Rows go only when the server reports success; the
                                            // view removes the saved positions and returns its
                                            // remaining count.
                                            int result = getView().removeItems(integers);
                                            // Zero remaining rows gives the same status 5 that
                                            // setAdapter uses for an empty list.
                                            if (result == 0)
                                                getView().getDefaultFrameLayout().setStatus(5);

                                            ClassChangedEvent classChangedEvent = new ClassChangedEvent(2);
                                            LogUtil.e("201704060945 :" + flag);
                                            // flag - 1 maps flag 1 to 0 and flag 2 to 1.
                                            classChangedEvent.setIntAtt1(flag - 1);
                                            EventBus.getDefault().post(classChangedEvent);

                                            // After posting the event the list is reloaded from
                                            // the server so the view matches the remaining data.
                                            requestList(null);
                                        }
                                        ((LiveBaseActivity) getView().getActivity()).hideDialog(progressAnimAlert);
                                    }
                                }, new HttpErrorAction1(true, true)
                                        .setAction(new Action1<Throwable>() {
                                            // The error path also hides the progress dialog, so a
                                            // failed delete does not leave it open.
                                            @Override
                                            public void call(Throwable throwable) {
                                                //删除失败时关闭进度框
                                                ((LiveBaseActivity) getView().getActivity()).hideDialog(progressAnimAlert);
                                            }
                                        }));
                    }
                }, new HttpErrorAction1(true, true));
    }

    @Override
    public void requestList(final SpringView springView) {
        // The request uses the flag set by the fragment, so each list instance fetches only its
        // own data.
        HomeHttpMethods.getLiveList(flag)
                .observeOn(Schedulers.newThread())
                .flatMap(new Func1<HttpResult<List<LiveItemDTO>>, Observable<List<LiveItemViewModel>>>() {
                    @Override
                    public Observable<List<LiveItemViewModel>> call(HttpResult<List<LiveItemDTO>> listHttpResult) {
                        LogUtil.e("flag : " + flag + ":" + listHttpResult.toString());
                        return Observable.just(LiveItemViewModel.getItemViewModelList(listHttpResult));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<LiveItemViewModel>>() {
                    @Override
                    public void call(List<LiveItemViewModel> viewList) {
                        // Stored before the view update so that delete and the row click listener
                        // work on the same list.
                        viewModels = viewList;
                        getView().setAdapter(viewList);
                        getView().getDefaultFrameLayout().setContentViewVisible(View.VISIBLE);
                        // springView is non-null only for a pull refresh; other callers pass null
                        // and skip this.
                        if (springView != null)
                            springView.onFinishFreshAndLoad();
                    }
                }, new HttpErrorAction1(false, false)
                        .setDefaultFrameLayout(getView().getDefaultFrameLayout())
                        .setEnableDefaultFrameLayout(true)
                        .setAction(new Action1<Throwable>() {
                            // On failure the refresh animation is ended and the content is hidden
                            // so the error state in the container shows instead.
                            @Override
                            public void call(Throwable throwable) {
                                if (springView != null)
                                    springView.onFinishFreshAndLoad();
                                getView().getDefaultFrameLayout().setContentViewVisible(View.INVISIBLE);
                                LogUtil.e("20170206 " + throwable.getMessage());
                            }
                        }));
    }

    @Subscribe
    public void classChanged(ClassChangedEvent classChangedEvent) {
        // Only events with flag 2 trigger a reload, and the event posted by delete also arrives
        // here.
        if (classChangedEvent.getFlag() == 2) {
            requestList(null);
        }
    }

    public int getFlag() {
        return flag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this presenter after its view is gone.
        EventBus.getDefault().unregister(this);
    }


}

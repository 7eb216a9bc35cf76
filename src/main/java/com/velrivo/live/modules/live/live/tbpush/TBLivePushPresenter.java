/*
 * Runs the host side of a live broadcast on the TBConfSDKPlus conference SDK and drives the
 * TBLivePushActivity screen from its state. onCreate restores or builds the view models, and
 * onCreateView asks for runtime permissions, picks stream parameters and joins the meeting. The
 * SDK join, first-ready and left callbacks then start the elapsed-time ticker, attach the video
 * and document containers, and handle dropping out on network loss. Rejoining waits for a
 * LivingEvent from EventBus. The fields currentTime, the two ticker subscriptions and the flags
 * tbIsLeaveNetwork, isExitLiveForRejoin, isJoinMeetingSuccess and isClickPause carry state between
 * these callbacks and the pause, resume and close actions. initStreamResolution must run before
 * joining or laying out, because the join callback and the layout JSON read the values it sets.
 */
package com.velrivo.live.modules.live.live.tbpush;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.PermissionChecker;
import android.view.View;

import com.velrivo.live.App;
import com.velrivo.live.R;
import com.velrivo.live.modules.home.homepage.LiveItemViewModel;
import com.velrivo.live.modules.live.LiveHttpMethods;
import com.velrivo.live.modules.live.create.CreateLiveActivity;
import com.velrivo.live.modules.live.live.LiveStreamActivity;
import com.velrivo.live.modules.live.live.finish.LiveFinishActivity;
import com.velrivo.live.modules.live.live.push.LiveCloseTipDialog;
import com.velrivo.live.utils.event.home.ClassChangedEvent;
import com.velrivo.live.utils.event.live.LivingEvent;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.http.HttpService;
import com.velrivo.live.utils.manager.ActivityManager;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.QUtil;
import com.velrivo.live.utils.util.TBConfigUtils;
import com.velrivo.live.utils.util.TimeUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.widget.dialog.CustomDialog;
import com.velrivo.live.widget.dialog.ProgressAnimAlert;
import com.velrivo.live_framework.base.bijection.Presenter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import tb.tbconfsdkuikit.TBConfSDKPlus;
import tb.tbconfsdkuikit.listener.conf.IMeetingFirstReadyListener;
import tb.tbconfsdkuikit.listener.conf.IMeetingJoinListener;
import tb.tbconfsdkuikit.listener.conf.IMeetingLeftListener;
import tb.tbconfsdkuikit.listener.doc.ITBDocDownLoadListener;

import renmelio.sdk.RENMELIO;

/**
 * Implements the contract the activity calls for screen toggles, camera, pause, resume and close,
 * and receives LivingEvent posts while registered between onCreate and onDestroy.
 */
public class TBLivePushPresenter extends Presenter<TBLivePushActivity> implements TBLivePushContract.Presenter {
    private String TAG = TBLivePushPresenter.class.getSimpleName();
    private final String TEACHER_VIDEO = "TeacherVideo";//显示老师视频内容
    private final String SHARE_DATA = "ShareData";//显示共享文档白板内容
    /**
     * Width-to-height ratio, about 16:9, used to derive the secondary window width when the
     * whiteboard is the small window; videoAspectRatio plays the same role when the teacher video
     * is small.
     */
    private float wbAspectRatio = 1.7777778f;//共享文档白板窗口长宽比例

    private float videoAspectRatio = 1.7777778f;//老师正在讲解的视频窗口长宽比
    private TBLivePushContract.View mView;
    private TBLivePushModel tbLivePushModel;

    /**
     * Elapsed broadcast seconds. Only the startCountDown ticker changes it, so it keeps counting
     * across pause and resume. It is sent with the pause request and passed to the finish screen
     * as playTimes.
     */
    private long currentTime;
    /**
     * Subscription of the one-second elapsed-time ticker; stopCountDown unsubscribes it.
     */
    private Subscription countDown;
    /**
     * Subscription of the one-second network-speed ticker; stopCount unsubscribes it.
     */
    private Subscription netSpeed;
    /**
     * Video profile, stream size, bitrate and frame rate are all filled by initStreamResolution
     * from the chosen resolution.
     */
    private int videoProfile;
    private String liveStreamBitrate;
    private String liveStreamFramerate;
    private int liveStreamResolutionWidth;
    private int liveStreamResolutionHeight;
    private LiveCloseTipDialog liveCloseTipDialog;
    private ProgressAnimAlert progressAnimAlert;
    public CustomDialog PermissionsDialog;
    /**
     * 是否检测权限
     */
    public boolean isPermissions;
    /**
     * 网络提示
     */
    private CustomDialog netWorkTip;
    /**
     * Tier value chosen per resolution (HD 0, SD 1, otherwise 2) and handed to the view together
     * with every speed reading.
     */
    private int newSpeedSize;
    /**
     * True after the meeting was left because of a network drop. receiveLivingEvent rejoins only
     * while it is set, and a successful join clears it.
     */
    private boolean tbIsLeaveNetwork = false;
    /**
     * Set once the user has chosen to exit or pause from a dialog, so that later pauseLive calls
     * stop changing the class status.
     */
    private boolean isClickPause = false;
    private LiveItemViewModel liveItemViewModel;


    /**
     * 首次加入房间
     */
    private static final int CREATE_JOIN = 0;
    /**
     * 断网恢复后重新加入房间
     */
    private static final int NOT_CREATE_JOIN = 1;

    /**
     * 是否以主持人身份加入
     */
    private final boolean HOST = false;
    /**
     * 进入教室者角色
     */
    private final int MODULE_TYPE = 531;

    /**
     * Restores the view models from the same keys that onSave writes; on a fresh start it reads
     * the item from the launching intent. The EventBus registration here is paired with the
     * unregister in onDestroy.
     */
    @Override
    protected void onCreate(@NonNull TBLivePushActivity view, Bundle savedState) {
        super.onCreate(view, savedState);
        EventBus.getDefault().register(this);
        mView = view;
        if (savedState != null) {
            liveItemViewModel = (LiveItemViewModel) savedState.getSerializable("viewModel");
            tbLivePushModel = ((TBLivePushModel) savedState.getSerializable("tbLivePushModel"));
            isPermissions = savedState.getBoolean("isPermissions");
        } else {
            // The intent extra key is "liveItemViewModel", while the saved-state key is
            // "viewModel".
            liveItemViewModel = (LiveItemViewModel) getView().getIntent().getSerializableExtra("liveItemViewModel");
            tbLivePushModel = new TBLivePushModel();
            //默认检测权限
            isPermissions = true;
        }
    }


    /**
     * Binds the models to the view and then starts the broadcast. The permission request is
     * asynchronous, so joining does not wait for the user's answer.
     */
    @Override
    protected void onCreateView(@NonNull TBLivePushActivity view) {
        super.onCreateView(view);

        // Without the item there is no meeting id or title to join with, so the user is told the
        // data is bad and the activity is finished.
        if (liveItemViewModel == null) {
            ToastUtil.toast(R.string.data_error);
            getView().finish();
        }

        getView().setLiveItemViewModel(liveItemViewModel);
        getView().setViewModel(tbLivePushModel);

//         兼容6.0判断权限
        _checkPermission();

        // Must come before joinLive, because the join callback applies videoProfile, which is set
        // here.
        initStreamResolution();
        try {
            joinLive(CREATE_JOIN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * On API 23 and above, collects which of the four capture, storage and phone-state permissions
     * are not yet granted and requests only those, with request code 1. It does nothing when all
     * are granted; below API 23 permissions come from the manifest.
     */
    public void _checkPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_PHONE_STATE};

            ArrayList<String> toApplyList = new ArrayList<String>();

            for (String perm : permissions) {
                if (PackageManager.PERMISSION_GRANTED != PermissionChecker.checkSelfPermission(getView(), perm)) {
                    toApplyList.add(perm);
                    //进入到这里代表没有权限.
                }
            }
            String tmpList[] = new String[toApplyList.size()];
            if (!toApplyList.isEmpty()) {
                toApplyList.toArray(tmpList);
                getView().requestPermissions(tmpList, 1);
            }

        }

    }


    /**
     * Detaches the SDK's document browse view before the activity's views are torn down.
     */
    @Override
    protected void onDestroyView() {
        TBConfSDKPlus.getInstance().setDocBrowseParent(null, null);
        super.onDestroyView();
    }

    /**
     * Acts only when the meeting was left for network reasons. If the network is still down it
     * only logs; once the network is back it rejoins with NOT_CREATE_JOIN. Events arriving while
     * still in the meeting are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLivingEvent(LivingEvent livingEvent) {
        if (!livingEvent.isNetworkUsable() && tbIsLeaveNetwork) {//当前网络不可用且已离开会议
            LogUtil.e("receiveLivingEvent : 出错");
        } else if (livingEvent.isNetworkUsable() && tbIsLeaveNetwork) {//网络恢复，重新加入会议
            try {
                joinLive(NOT_CREATE_JOIN);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

    }


    /**
     * Creates the SDK module and, when createModule returns 0 or 1, builds the join command from
     * the item's meeting id, password, anchor and title, using the fixed user name "live_host".
     * Any other result is reported to the view as a failed start carrying that code. Exceptions
     * thrown while joining are swallowed.
     */
    private void joinLive(int isCreateJoin) {

        int result = initLiveConfig();
        if (result == 0 || result == 1) {
            String meetingId = liveItemViewModel.getMeetingId();
            String meetingPwd = liveItemViewModel.getMeetingPwd();
            String userName = "live_host";
            String szUserDisplayName = liveItemViewModel.getAnchor();
            String meetingTopic = liveItemViewModel.getTitle();
            String joinCfgString = TBConfigUtils.toJsonForJoinConfCmdLine(meetingId, meetingPwd, szUserDisplayName, userName, null,
                    meetingTopic, szUserDisplayName);
            try {
                _joinMeeting(joinCfgString, isCreateJoin);
            } catch (Exception e) {

            }


        } else {

            mView.startLiveResult(false, result);

        }
    }


    ////////////////////////////////////////////////////////////////初始化直播间
    private int initLiveConfig() {
        // Builds the init command from the site name, no dial-in and MODULE_TYPE, and returns the
        // SDK's createModule result unchanged for joinLive to judge.
        boolean dialInAtendee = false;
        String szCmdLineInit = TBConfUtils.toJsonForConfCmdLineInit(HttpService.TB_SITE_NAME, dialInAtendee, MODULE_TYPE);
        int result = TBConfSDKPlus.getInstance().createModule(szCmdLineInit);
        return result; // result == 0 1
    }


    /**
     * 加入会议
     *
     * @param mszJoinCmd 字符串。json数据结构。
     */
    private void _joinMeeting(String mszJoinCmd, final int isCreateJoin) {

        // Registers the join, first-ready and left callbacks. The second listener slot is passed
        // as null.
        TBConfSDKPlus.getInstance().joinMeeting(mszJoinCmd, new IMeetingJoinListener() {
            @Override
            public boolean TbConfNotification_OnMeetingJoined(long errcode, String errMsg, boolean bReJoin) {

                // On success: drop any network-wait dialog so a later loss can show a fresh one,
                // mark the meeting joined, restart the ticker, clear the network-leave flag, then
                // set up the video module with one split showing local video and the profile
                // chosen by initStreamResolution.
                if (errcode == 0) { //加入会议成功
                    if (netWorkTip != null) {
                        netWorkTip.dismiss();
                        netWorkTip = null;
                    }
                    isJoinMeetingSuccess = true;
                    // startCountDown cancels any running ticker first, so calling it again in the
                    // first-ready callback does not double the count.
                    startCountDown();
                    tbIsLeaveNetwork = false;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("splitVideoCount", 1);
                        jsonObject.put("defaultShowLocalVideo", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    TBConfSDKPlus.getInstance().configVideoModule(jsonObject.toString());
                    TBConfSDKPlus.getInstance().setVideoProfile(videoProfile);

                    TBConfSDKPlus.getInstance().setVideoParent(mView.getVideoContainer());
                    //关闭自动同步课件
                    RENMELIO.getInstance().getDSModuleKit().setAutoSynchronizeDoc(false);
                } else {//加入房间失败
                    // A failed rejoin leaves the meeting again; a failed first join is reported to
                    // the view with the SDK error code.
                    if (bReJoin) {
                        leaveLive();
                    } else {
                        mView.startLiveResult(false, errcode);
                    }
                }
                return true;
            }

        }, null, new IMeetingFirstReadyListener() {
            @Override
            public boolean TbConfNotification_OnMeetingFirstReady() {
                // Status 4 is set while the document views are attached, and status 2 at the end
                // of this callback, the same value resumeLive uses. isCreateJoin tells the SDK
                // whether this is the first join or a rejoin after network loss.
                TBConfSDKPlus.getInstance().setClassStatus(4);
                TBConfSDKPlus.getInstance().setShareDocParent(mView.getDocContainer(), liveItemViewModel.getMeetingId(), ShareDocPath(), isCreateJoin);
                TBConfSDKPlus.getInstance().setShareDocLoadListener(new TBDocDownLoadListener());

                TBConfSDKPlus.getInstance().setDocRecyclerList(mView.getShareDocListContainer());

                TBConfSDKPlus.getInstance().setInitShareDocParent(mView.getDocContainer());

                // Only here does the view learn that the broadcast started successfully.
                mView.startLiveResult(true, 0L);
                startCountDown();
                mView.localAudioOpen(TBConfSDKPlus.getInstance().isAudioOpen());

                ////初始化加载摄像头
                TBConfSDKPlus.getInstance().switchCamera();
                TBConfSDKPlus.getInstance().setClassStatus(2);
                return true;
            }
        }, new IMeetingLeftListener() {
            /**
             * 离开会议
             */
            @Override
            public boolean TbConfNotification_OnMeetingLeft(long errcode, String errMsg, boolean bReJoin) {
                // Handles three specific left codes and ignores all others. With 0x100000011 the
                // activity closes. With 0x100000017 it enters the network-wait state if the leave
                // was the deliberate one taken for a later rejoin, otherwise it closes. With
                // 0x3000000C9 and bReJoin set, it flags both leave markers and leaves the meeting
                // so that receiveLivingEvent can rejoin once the network returns.
                if (errcode == 0x100000011L) {
                    isJoinMeetingSuccess = false;
                    getView().finish();
                } else if (errcode == 0x100000017L) {
                    isJoinMeetingSuccess = false;
                    if (isExitLiveForRejoin) { //主动离开会议，true.
                        // Cleared here so the next left notification is not mistaken for another
                        // rejoin leave.
                        isExitLiveForRejoin = false;//恢复该标记，准备再次加入会议
                        newWorkError();
                    } else {
                        getView().finish();
                    }
                } else if (errcode == 0x3000000C9L) {
                    if (bReJoin) {
                        isJoinMeetingSuccess = false;
                        tbIsLeaveNetwork = true;
                        isExitLiveForRejoin = true;//主动离开会议
                        leaveLive();//离开会议，等网络恢复后重新加入
                    }
                }
                return false;
            }
        }
        );
    }


    /**
     * Returns the file-paths bean's toString() as the document path, or an empty string when the
     * item has no bean.
     */
    private String ShareDocPath() {
        String shareDocPath = "";
        if (liveItemViewModel.getFilePathsBean() != null && !liveItemViewModel.equals("")) {
            shareDocPath = liveItemViewModel.getFilePathsBean().toString();
        }
        return shareDocPath;
    }

    /**
     * Set true by a successful join and false by each handled left code; resumeLive uses it to
     * decide whether to restart the ticker.
     */
    private boolean isJoinMeetingSuccess;
    /**
     * Set only by the network-drop branch of the left callback, and cleared when the following
     * 0x100000017 notification is handled.
     */
    private boolean isExitLiveForRejoin;

    /**
     * Enables the document full-screen button only once the shared document has finished
     * downloading; it stays off while importing and after a failure.
     */
    private class TBDocDownLoadListener implements ITBDocDownLoadListener {
        @Override
        public void downLoadComplete() {
            getView().setDocFullScreenButton(true);
        }

        @Override
        public void downLoadImporting() {
            getView().setDocFullScreenButton(false);
        }

        @Override
        public void downLoadFail() {
            getView().setDocFullScreenButton(false);
        }
    }

    /**
     * Stops the elapsed-time ticker, reports -1 as the current speed, and shows the network-wait
     * dialog once. netWorkTip is nulled again only by a successful join.
     */
    private void newWorkError() {
        stopCountDown();
        mView.setCurrentNetworkInfo(-1, newSpeedSize);
        if (netWorkTip == null) {
            netWorkTip = showDialog();
        }

    }

    /**
     * The confirm button stops both tickers, marks the exit as user-chosen and leaves the meeting;
     * it does not finish the activity.
     */
    public CustomDialog showPermissionDialog() {
        return new CustomDialog()
                .getDialogViewModel()
                .setRight("确定")
                .setTips(getView().getString(R.string.live_stream_error_camera_open_error))
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stopCountDown();
                        stopCount();
                        isClickPause = true;
                        leaveLive();
                    }
                })
                .show(getView().getSupportFragmentManager(), "error");
    }

    /**
     * Network-wait dialog that cannot be dismissed by tapping outside. Its exit button runs the
     * shutdown through a one-value Observable observed on the main thread, with HttpErrorAction1
     * as the error handler given the progress alert.
     */
    public CustomDialog showDialog() {

        return new CustomDialog().getDialogViewModel()
                .setTitle("网络异常")
                .setTips("请检查网络连接，\n网络恢复后，直播自动继续")
                .setRight("退出直播")
                .setRightTextColor(R.color.text_gray_9B9B9B)
                .setTips2("网络等待中...")
                .setRightListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          progressAnimAlert = new ProgressAnimAlert(getView(), App.getLiveApplicationContext().getString(R.string.live_stream_exiting));

                                          progressAnimAlert.show();
                                          Observable.create(new Observable.OnSubscribe<Boolean>() {
                                                                @Override
                                                                public void call(Subscriber<? super Boolean> subscriber) {
                                                                    subscriber.onNext(true);
                                                                }
                                                            }
                                          ).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
                                              @Override
                                              public void call(Boolean aBoolean) {
                                                  // isClickPause is set before leaveLive, so a
                                                  // pauseLive triggered while the screen goes away
                                                  // does not change the class status.
                                                  stopCount();
                                                  stopCountDown();
                                                  if (progressAnimAlert != null) {
                                                      progressAnimAlert.dismiss();
                                                  }
                                                  isClickPause = true;
                                                  leaveLive();
                                                  getView().finish();
                                              }
                                          }, new HttpErrorAction1(true, true, progressAnimAlert));


                                      }
                                  }

                ).

                        setCancelOutside(false)

                        .show(

                                getView().

                                        getSupportFragmentManager()

                                ,

                                "dialog");

    }

    /**
     * Maps the view's resolution choice to stream settings, with any value other than "SD" or "HD"
     * falling to the lowest tier. The size constant is a width*height string split on a literal
     * asterisk (escaped for the regex), so "960*540" would give width 960 and height 540.
     */
    private void initStreamResolution() {
        String resolution = mView.getResolution();
        switch (resolution) {
            case "SD":
                String[] split = LiveConfigMacro.RESOLUTION_960X540.split("\\*");
                liveStreamResolutionWidth = Integer.valueOf(split[0]);
                liveStreamResolutionHeight = Integer.valueOf(split[1]);
                liveStreamBitrate = LiveConfigMacro.BITRATE_1024;
                liveStreamFramerate = LiveConfigMacro.FRAMERATE_30;
                videoProfile = 70;
                newSpeedSize = 1;
                break;
            case "HD":
                split = LiveConfigMacro.RESOLUTION_1280X720.split("\\*");
                liveStreamResolutionWidth = Integer.valueOf(split[0]);
                liveStreamResolutionHeight = Integer.valueOf(split[1]);
                liveStreamBitrate = LiveConfigMacro.BITRATE_2048;
                liveStreamFramerate = LiveConfigMacro.FRAMERATE_30;
                videoProfile = 71;
                newSpeedSize = 0;
                break;
            default:
                split = LiveConfigMacro.RESOLUTION_320X180.split("\\*");
                liveStreamResolutionWidth = Integer.valueOf(split[0]);
                liveStreamResolutionHeight = Integer.valueOf(split[1]);
                liveStreamBitrate = LiveConfigMacro.BITRATE_512;
                liveStreamFramerate = LiveConfigMacro.FRAMERATE_30;
                videoProfile = 30;
                newSpeedSize = 2;
                break;
        }
    }

    /**
     * Keys must match those read in onCreate's restore branch.
     */
    @Override
    protected void onSave(Bundle state) {
        state.putSerializable("tbLivePushModel", tbLivePushModel);
        state.putSerializable("viewModel", liveItemViewModel);
        state.putBoolean("isPermissions", isPermissions);
        super.onSave(state);
    }

    /**
     * Toggles the live-video full-screen state. Leaving full screen restores the normal layout and
     * animates the outer views back; entering it shows the clean-screen button and runs the
     * non-document animation.
     */
    @Override
    public void liveVideoScreenChanged() {
        if (tbLivePushModel.isLiveDocFullScreen.get()) {
            mView.liveVideoScreen();
            mView.showCleanButton(false);
            mView.showOutlayoutViewAnimation();
            tbLivePushModel.isLiveDocFullScreen.set(false);
        } else {
            mView.liveVideoFullScreen();
            mView.showCleanButton(true);
            tbLivePushModel.isLiveDocFullScreen.set(true);
            mView.animationView(false);
        }
    }

    /**
     * Three-way choice checked in order: if the video is full screen, that is exited first; else
     * if the document is full screen, that is exited; otherwise the document goes full screen. At
     * most one of the two full-screen flags is changed per call.
     */
    @Override
    public void DocScreenChanged() {
        if (tbLivePushModel.isLiveDocFullScreen.get()) {
            mView.liveVideoScreen();
            mView.showCleanButton(false);
            mView.showOutlayoutViewAnimation();
            tbLivePushModel.isLiveDocFullScreen.set(false);
        } else if (tbLivePushModel.isDocFullScreen.get()) {
            mView.liveDocScreen();
            mView.showCleanButton(false);
            mView.showOutlayoutViewAnimation();
            tbLivePushModel.isDocFullScreen.set(false);

        } else {
            mView.liveDocFullScreen();
            mView.showCleanButton(true);
            tbLivePushModel.isDocFullScreen.set(true);
            mView.animationView(true);
        }
    }

    @Override
    public void docListShow() {
        mView.docListEnterAnimation();
    }

    @Override
    public void docListDis() {
        mView.docListLeaveAnimation();

    }


    /**
     * Runs the clean-screen animation for the document or video variant, depending on whether the
     * document is currently full screen.
     */
    @Override
    public void cleanScreen() {
        mView.animationView(tbLivePushModel.isDocFullScreen.get());
    }

    /**
     * Replaces any running ticker with a one-second interval delivered on the main thread. Each
     * tick adds one second and shows it formatted from milliseconds; for example, 75 seconds is
     * passed as 75000.
     */
    private void startCountDown() {
        stopCountDown();
        countDown = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                currentTime++;
                getView().setCurrentTime(TimeUtil.stringForTime(currentTime * 1000));
            }
        });
    }

    /**
     * Replaces any running speed ticker and, each second on the main thread, sends the view the
     * traffic delta from getInternetSpeedStr with the current tier.
     */
    @Override
    public void startShowInternetMsg() {
        stopCount();
        netSpeed = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                //更新网络状态
                getView().setCurrentNetworkInfo(getInternetSpeedStr(), newSpeedSize);
            }
        });
    }

    /**
     * Looks up this app's uid and, if per-uid receive stats are supported for it, returns the
     * device-wide received byte total divided by 1024 (KB). It returns 0 when the package lookup
     * fails or stats are unsupported.
     */
    public long getUidRxBytes() {
        long dataRx = 0;
        PackageManager pm = getView().getPackageManager();
        ApplicationInfo ai = null;
        try {
            ai = pm.getApplicationInfo(QUtil.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (ai != null && TrafficStats.getUidRxBytes(ai.uid) != TrafficStats.UNSUPPORTED) {
            dataRx = TrafficStats.getTotalRxBytes() / 1024;
        }
        return dataRx;
    }

    /**
     * Same as getUidRxBytes, for transmitted bytes.
     */
    public long getUidTxBytes() {
        long dateTx = 0;
        PackageManager pm = getView().getPackageManager();
        ApplicationInfo ai = null;
        try {
            ai = pm.getApplicationInfo(QUtil.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (ai != null && TrafficStats.getUidTxBytes(ai.uid) != TrafficStats.UNSUPPORTED) {
            dateTx = TrafficStats.getTotalTxBytes() / 1024;
        }
        return dateTx;
    }


    private void stopCount() {
        if (netSpeed != null) {
            netSpeed.unsubscribe();
        }
    }

    /**
     * KB totals from the previous speed reading, used as the baseline for the next delta.
     */
    private int mOldKB = 0;
    private int mOldTxKB = 0;
    private boolean mIsFirstShowNetSpeed = true;

    /**
     * Returns KB moved since the previous call, sent and received added together. The first call
     * returns 0, because its baseline of 0 would otherwise yield the whole running total. Example:
     * tx going from 1000 to 1030 and rx from 5000 to 5100 gives 30 + 100 = 130.
     */
    private int getInternetSpeedStr() {
        int newTx = (int) (getUidTxBytes() - mOldTxKB);
        int newRx = (int) (getUidRxBytes() - mOldKB);
        // The baseline is re-read after the delta was taken, so traffic between the two reads is
        // dropped from both readings.
        mOldTxKB = (int) getUidTxBytes();
        mOldKB = (int) getUidRxBytes();
        if (mIsFirstShowNetSpeed) {
            newRx = 0;
            newTx = 0;
            mIsFirstShowNetSpeed = false;
        }

        return newRx + newTx;
    }

    private void stopCountDown() {
        if (countDown != null) {
            countDown.unsubscribe();
        }
    }

    @Override
    public void switchCamera() {
        TBConfSDKPlus.getInstance().switchCamera();
    }


    /**
     * Creates the close dialog once and reuses it. A reused dialog is re-added through a
     * transaction only when it is neither added nor visible, which avoids adding the same fragment
     * twice.
     */
    @Override
    public void closeClick() {
        if (liveCloseTipDialog == null) {
            liveCloseTipDialog = new LiveCloseTipDialog();
            liveCloseTipDialog.setPauseListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    liveCloseTipDialog.dismissAllowingStateLoss();
                    progressAnimAlert = new ProgressAnimAlert(getView(), App.getLiveApplicationContext().getString(R.string.live_stream_pausing));
                    progressAnimAlert.show();
                    // Pause path: the server is told about the pause first. Only on success are
                    // the other screens notified with ClassChangedEvent(2), the tickers stopped,
                    // the meeting left and the create and stream activities closed;
                    // HttpErrorAction1 handles failure along with the progress alert.
                    pauseLiveRequest(new Action1<HttpResult<Object>>() {
                        @Override
                        public void call(HttpResult<Object> objectHttpResult) {
                            isClickPause = true;
                            EventBus.getDefault().post(new ClassChangedEvent(2));
                            stopCount();
                            stopCountDown();
                            leaveLive();
                            ActivityManager.getInstance().killActivityByClassName(CreateLiveActivity.class);
                            ActivityManager.getInstance().killActivityByClassName(LiveStreamActivity.class);
                            if (progressAnimAlert != null) {
                                progressAnimAlert.dismiss();
                            }
                        }
                    }, new HttpErrorAction1(true, true, progressAnimAlert));
                }
            }).setStopListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    liveCloseTipDialog.dismissAllowingStateLoss();
                    closeLive();
                }
            }).setContinueListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    liveCloseTipDialog.dismissAllowingStateLoss();
                }
            });
            liveCloseTipDialog.show(getView().getSupportFragmentManager(), "closeTag");
        } else if (!liveCloseTipDialog.isAdded() && !liveCloseTipDialog.isVisible()) {
            FragmentTransaction ts = getView().getSupportFragmentManager().beginTransaction();
            ts.add(liveCloseTipDialog, "closeTag");
            ts.commitAllowingStateLoss();
            ts.show(liveCloseTipDialog);
        }
    }

    /**
     * Sends both video ids and the elapsed seconds as a string, and subscribes the given success
     * and error handlers.
     */
    private void pauseLiveRequest(Action1<HttpResult<Object>> action1, HttpErrorAction1 httpErrorAction1) {
        LiveHttpMethods.pauseLive(liveItemViewModel.getLiveVideoId(), liveItemViewModel.getWyLiveVideoId(), String.valueOf(currentTime)).subscribe(action1, httpErrorAction1);

    }

    /**
     * Sets class status 2 and restarts the ticker when the SDK returns 0 or the meeting was
     * already joined.
     */
    @Override
    public void resumeLive() {
        int start = TBConfSDKPlus.getInstance().setClassStatus(2);
        if (start == 0 || isJoinMeetingSuccess) {
            startCountDown();
        }
    }

    /**
     * Skipped once the user has chosen to exit or pause, so the status those paths set is not
     * overwritten with 1.
     */
    @Override
    public void pauseLive() {
        if (!isClickPause) {
            TBConfSDKPlus.getInstance().setClassStatus(1);
            stopCountDown();
        }
    }

    /**
     * Stops both tickers, sets status 3 and closes the meeting, then opens the finish screen with
     * the item, elapsed seconds and the online and praise counts before finishing this activity.
     */
    @Override
    public void closeLive() {
        stopCountDown();
        stopCount();
        TBConfSDKPlus.getInstance().setClassStatus(3);
        TBConfSDKPlus.getInstance().closeMeeting();
        Intent intent = new Intent(getView(), LiveFinishActivity.class);
        intent.putExtra("liveItemViewModel", liveItemViewModel);
        intent.putExtra("playTimes", currentTime);
        intent.putExtra("watch", getView().outLandScapeFragment.getOnlineCount());
        intent.putExtra("praise", getView().outLandScapeFragment.getPraiseCount());
        getView().startActivity(intent);
        getView().finish();
    }

    /**
     * Status 4 is set before leaving; the outcome arrives later through the left callback.
     */
    @Override
    public void leaveLive() {
        TBConfSDKPlus.getInstance().setClassStatus(4);
        TBConfSDKPlus.getInstance().leaveMeeting();
    }

    /**
     * Dismisses the permission dialog if one was shown, stops both tickers and unregisters from
     * EventBus, matching the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        if (PermissionsDialog != null) {
            PermissionsDialog.dismiss();
        }
        stopCountDown();
        stopCount();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setLiveStreamsLayout(int liveLayout) {
        _setLiveStreamLayout(liveLayout);
    }

    //////////////////////////////////////////////////////////////////设置直播间布局
    private void _setLiveStreamLayout(int layout) {

        // Builds the stream layout from a layout code: 0 shows video only and 5 whiteboard only,
        // 1–4 put the whiteboard in a small window over the video, and 6–9 the reverse. A code
        // outside 0–9 leaves both names empty rather than null, so a zero-width secondary entry is
        // still emitted.
        String mainLayout = "";//主窗口名称
        Integer mainSizeWidth = liveStreamResolutionWidth;//主窗口宽度
        Integer mainSizeHeight = liveStreamResolutionHeight;//主窗口高度
        String secondLayout = "";//次窗口名称

        Integer secondPositionX = 0;    //次窗口位置X
        Integer secondPositionY = 0;    //次窗口位置Y
        Integer secondSizeWidth = 0;    //次窗口宽度

        float secondLayoutRatio = 0.25f;//次窗口缩小比例
        // The secondary window is a quarter of the main height, rounded by +0.5 before truncation;
        // at 720 high this gives 180.5, so 180, and a 16:9 width of 320.5, so 320.
        Integer secondSizeHeight = (int) (mainSizeHeight * secondLayoutRatio + 0.5f);  //次窗口高度

        switch (layout) {

            case 0:  //主窗口显示老师视频，次窗口不显示
                mainLayout = TEACHER_VIDEO;
                secondLayout = null;
                break;

            case 5:  //主窗口显示共享文档白板，次窗口不显示
                mainLayout = SHARE_DATA;
                secondLayout = null;
                break;

            case 1:  //主窗口显示老师视频，次窗口显示共享文档白板
            case 2:  //布局与1相同，次窗口位置向右调整
            case 3:  //布局与1相同，次窗口位置向下调整
            case 4:  //布局与1相同，次窗口位置向右向下调整
                mainLayout = TEACHER_VIDEO;
                secondLayout = SHARE_DATA;
                secondSizeWidth = (int) (secondSizeHeight * wbAspectRatio + 0.5f);//次窗口宽度
                break;

            case 6:  //主窗口显示共享文档白板，次窗口显示老师视频
            case 7:
            case 8:
            case 9:
                mainLayout = SHARE_DATA;
                secondLayout = TEACHER_VIDEO;
                secondSizeWidth = (int) (secondSizeHeight * videoAspectRatio + 0.5f);//次窗口宽度
                break;
        }

        // Corner placement. With a 1280×720 main window and a 320×180 secondary, codes 4 and 9
        // give x = 960 and y = 540. Codes 0, 5 and any other value keep the secondary window at
        // 0,0.
        switch (layout) {
            case 1:
            case 6:
                secondPositionX = 0;
                secondPositionY = 0;
                break;
            case 2:
            case 7:
                secondPositionX = mainSizeWidth - secondSizeWidth;
                secondPositionY = 0;
                break;
            case 3:
            case 8:
                secondPositionX = 0;
                secondPositionY = mainSizeHeight - secondSizeHeight;
                break;
            case 4:
            case 9:
                secondPositionX = mainSizeWidth - secondSizeWidth;
                secondPositionY = mainSizeHeight - secondSizeHeight;
                break;
            default:
                break;
        }

        //以下生成alayout参数
        JSONArray arrayLayout = new JSONArray();

        //主窗口
        JSONObject jsonMain = TBConfigUtils._getJsonLayout(mainLayout, "0", "0", mainSizeWidth.toString(), mainSizeHeight.toString());
        // The main window always spans the full stream size from the origin.
        arrayLayout.put(jsonMain);
        //次窗口
        if (secondLayout != null) {//是否有次窗口
            JSONObject jsonSecond = TBConfigUtils._getJsonLayout(secondLayout, secondPositionX.toString(), secondPositionY.toString(), secondSizeWidth.toString(), secondSizeHeight.toString());
            arrayLayout.put(jsonSecond);
        }

        //alayout参数封装到vlayout里
        //{
        //  videoResolution:  直播分辨率
        //  videoBitrate,
        //  videoFrameRate,
        //  videoLayout
        //}
        String jsonConfig = _jsonConfig(arrayLayout.toString());

        // Hands the finished layout to the SDK's stream configuration.
        TBConfSDKPlus.getInstance().configLiveStreams(jsonConfig);

    }

    /**
     * Chooses the resolution string with the same mapping as initStreamResolution and wraps one
     * config object (resolution, bitrate, frame rate, layout) in a JSON array. If building it
     * throws JSONException, an empty string is returned.
     */
    private String _jsonConfig(String layout) {
        String resolution;
        switch (mView.getResolution()) {
            case "HD":
                resolution = LiveConfigMacro.RESOLUTION_1280X720;
                break;
            case "SD":
                resolution = LiveConfigMacro.RESOLUTION_960X540;
                break;
            default:
                resolution = LiveConfigMacro.RESOLUTION_320X180;
                break;
        }

        JSONArray jArrayConfig = null;
        JSONObject config = null;
        String jsonConfig = "";
        try {
            config = new JSONObject();
            config.put("videoResolution", resolution);
            config.put("videoBitrate", liveStreamBitrate);
            config.put("videoFrameRate", liveStreamFramerate);
            config.put("videoLayout", layout);

            jArrayConfig = new JSONArray();
            jArrayConfig.put(config);
            jsonConfig = jArrayConfig.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonConfig;
    }

}

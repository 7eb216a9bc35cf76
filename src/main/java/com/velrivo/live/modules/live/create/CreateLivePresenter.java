/*
 * Drives the screen that creates a new live session or edits an existing one. A
 * CreateLiveViewModel bound to the activity holds the form state; it is filled from saved state,
 * the launching intent or defaults, and is then updated by picker dialogs and activity results. On
 * submit, create validates the form and picks an upload chain: a new session uploads its cover,
 * posts the session, and then builds and uploads a QR poster, while an edit uploads only what
 * changed. Each chain ends in handlerUploadData, which turns the server reply into a
 * LiveItemViewModel and then opens the stream screen, starts pushing, or confirms the save. The
 * fields liveStatus, create and progressAnimAlert are shared across these steps.
 */
package com.velrivo.live.modules.live.create;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soundcloud.android.crop.Crop;
import com.velrivo.live.AppHelper;
import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.live.CreateLiveDTO;
import com.velrivo.live.data.remote.dto.live.LiveCoverUploadDTO;
import com.velrivo.live.data.remote.dto.live.TeacherListDTO;
import com.velrivo.live.data.remote.request.User;
import com.velrivo.live.modules.home.homepage.LiveItemViewModel;
import com.velrivo.live.modules.live.LiveHttpMethods;
import com.velrivo.live.modules.live.create.choice.ChoiceArticulationFragment;
import com.velrivo.live.modules.live.create.choice.ChoicePermissionFragment;
import com.velrivo.live.modules.live.create.choice.ChoiceTeacherFragment;
import com.velrivo.live.modules.live.create.choice.CoverChoiceDialogFragment;
import com.velrivo.live.modules.live.create.choice.EditTitleFragment;
import com.velrivo.live.modules.live.create.choice.EstimateDialogFragment;
import com.velrivo.live.modules.live.create.choice.StartTimeDialogFragment;
import com.velrivo.live.modules.live.create.choice.TemplateChoiceActivity;
import com.velrivo.live.modules.live.create.choice.document.ChoiceDocumentActivity;
import com.velrivo.live.modules.live.live.LiveStreamActivity;
import com.velrivo.live.modules.live.live.push.LivePushActivity;
import com.velrivo.live.modules.live.live.tbpush.TBLivePushActivity;
import com.velrivo.live.utils.L;
import com.velrivo.live.utils.base.LiveBaseDialogFragment;
import com.velrivo.live.utils.event.home.ClassChangedEvent;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.http.HttpService;
import com.velrivo.live.utils.manager.ActivityManager;
import com.velrivo.live.utils.rx.RxFileDownload;
import com.velrivo.live.utils.util.ImageUtil;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.widget.dialog.ProgressAnimAlert;
import com.velrivo.live_framework.base.bijection.Presenter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Presenter for CreateLiveActivity; all UI access goes through getView(), so every path here
 * assumes the activity is attached.
 */
public class CreateLivePresenter extends Presenter<CreateLiveActivity> implements CreateLivaContract.Presenter {

    private static String TAG = CreateLivePresenter.class.getSimpleName();

    /**
     * Created on the first cover click and reused for later clicks, so repeated taps show the same
     * dialog instance.
     */
    private CoverChoiceDialogFragment coverChoiceDialogFragment;
    /**
     * The single editable form state, bound to the layout in onCreateView. Dialog callbacks and
     * activity results write into it, and every createLive request is built from it, so upload
     * steps that change cover or QR values must finish before createLive runs.
     */
    private CreateLiveViewModel viewModel;

    /**
     * The session item passed in for editing, or null for a new session. After a successful upload
     * it is replaced by one rebuilt from viewModel and the server reply, and that rebuilt item is
     * what back() and the stream activities receive.
     */
    private LiveItemViewModel liveItemViewModel;
    // 直播的状态 -1 表示新建
    private int liveStatus = -1;
    /**
     * title, startTime and teacherName keep the values held when the screen opened, so editUpload
     * can compare them with the current form.
     */
    private String title;
    private String startTime;
    private String teacherName;
    private String cover;
    /**
     * Shared progress dialog for the running upload. Its dismiss listener unsubscribes create, so
     * dismissing it cancels the outer request. Each error handler and success path is given this
     * same instance.
     */
    private ProgressAnimAlert progressAnimAlert;
    /**
     * Subscription of the running upload chain. The dismiss listener reads it, so it is assigned
     * right after the dialog is shown and before the user can dismiss it.
     */
    private Subscription create;

    //记录二维码模板编辑前图片资源路径
    private String qrTemplateCustomImageFilePath;
    //记录二维码模板布局
    private int qrLayoutIndex;

    //二维码模板布局相关的布局id数组
    private final int[] layout = {
            R.layout.layout_template_1,
            R.layout.layout_template_2,
            R.layout.layout_template_3,
            R.layout.layout_template_4,
            R.layout.layout_template_5,
            R.layout.layout_template_6};

    //记录是否对二维码模板中的配置信息修改
    private boolean isQrEdit;
    /**
     * Live type of the incoming item, copied onto the rebuilt item when an edit finishes.
     */
    private int mLiveType;
    /**
     * Set by create. When true, a finished edit stays on this screen and shows a saved toast
     * instead of starting the live session; handlerUploadData resets it afterwards.
     */
    private boolean isClickSaveBtn = false;

    @Override
    protected void onCreate(@NonNull CreateLiveActivity view, Bundle savedState) {
        super.onCreate(view, savedState);
        if (savedState != null) {
            liveItemViewModel = (LiveItemViewModel) savedState.getSerializable("liveItemViewModel");
            viewModel = (CreateLiveViewModel) savedState.getSerializable("viewModel");
            liveStatus = savedState.getInt("liveStatus", -1);
            //编辑直播页面时记录初始编辑状态
            title = savedState.getString("title");
            startTime = savedState.getString("startTime");
            teacherName = savedState.getString("teacherName");
            qrLayoutIndex = savedState.getInt("qrLayoutIndex", 0);
            qrTemplateCustomImageFilePath = savedState.getString("qrTemplateCustomImageFilePath");
        } else {
            // With no liveItemViewModel extra, the getCreateLiveViewModel call throws a
            // NullPointerException that is caught here. viewModel then stays null and onCreateView
            // treats the screen as a new session with defaults.
            try {
                liveItemViewModel = (LiveItemViewModel) getView().getIntent().getSerializableExtra("liveItemViewModel");
                viewModel = liveItemViewModel.getCreateLiveViewModel(liveItemViewModel);
                //编辑直播页面时记录初始编辑状态
                title = viewModel.getTitle();
                startTime = viewModel.getStartTime();
                teacherName = viewModel.getTeacher();
                mLiveType = liveItemViewModel.getLiveType();
                if (liveItemViewModel.getQrUrl() != null) {
                    // previewImage is a static field shared with TemplateChoiceActivity. It is
                    // seeded with the existing poster URL here and cleared in onDestroy, so it
                    // does not leak into the next screen.
                    TemplateChoiceActivity.previewImage = liveItemViewModel.getQrUrl();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A missing extra yields -1, which marks the screen as creating a new session.
            liveStatus = getView().getIntent().getIntExtra("liveStatus", -1);
        }
    }

    @Override
    protected void onCreateView(@NonNull CreateLiveActivity view) {
        super.onCreateView(view);
        // viewModel is null only when nothing was restored or read from the intent, so the
        // defaults below apply only to a new session.
        if (viewModel == null) {
            viewModel = new CreateLiveViewModel();
            //设置默认封面
            viewModel.setCoverValue("/web/res/img/live/doc_default.png");
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Builds today at 12:00 as year-month-day. Calendar.MONTH is zero-based, so a value of
            // 2 becomes 3. Month and day are not zero-padded.
            startTime = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH) + " 12:00";
            // The same string also goes into the startTime snapshot field, so it matches the form.
            viewModel.setStartTime(startTime);
            viewModel.setEstimateTime("4:00");
            //设置默认老师
            if (AppHelper.getInstance().getUserInfo().getUserType() == User.USER_TYPE_LECTURER) {
                // Lecturer accounts get the first teacher from the server list as the default. The
                // reply arrives after setBinding, so it relies on the bound view model to show the
                // change. An empty list leaves the teacher unset.
                LiveHttpMethods.getTeacherList().subscribe(new Action1<HttpResult<List<TeacherListDTO>>>() {
                    @Override
                    public void call(HttpResult<List<TeacherListDTO>> listHttpResult) {
                        if (!listHttpResult.getData().isEmpty()){
                            viewModel.setTeacher(listHttpResult.getData().get(0).getName());
                            viewModel.setTeacherValue(listHttpResult.getData().get(0).getTeacherId());
                        }
                    }
                }, new HttpErrorAction1(false, false));
            }
        }
        // Binds the form and loads the cover preview from the current cover value, either the
        // default path or the value from the edited item.
        getView().setBinding(viewModel);
        getView().setCoverUrl(viewModel.getCoverValue());
        LogUtil.e("20161215 CreateLiveViewModel : " + viewModel.toString() + ", liveStatus:" + liveStatus);

        // liveStatus -1 means create mode, where the save button is hidden; any other value means
        // edit mode.
        if (liveStatus == -1) {
            // 创建直播时不需要显示保存按钮，编辑直播时显示保存按钮
            getView().dataBinding.createSave.setVisibility(View.INVISIBLE);
        } else {
            getView().dataBinding.createSave.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSave(Bundle state) {
        state.putSerializable("viewModel", viewModel);
        state.putInt("liveStatus", liveStatus);
        state.putSerializable("liveItemViewModel", liveItemViewModel);
        //编辑直播页面时记录初始编辑状态
        state.putString("title", title);
        state.putString("startTime", startTime);
        state.putString("teacherName", teacherName);
        state.putInt("qrLayoutIndex", qrLayoutIndex);
        state.putString("qrTemplateCustomImageFilePath", qrTemplateCustomImageFilePath);
        super.onSave(state);
    }

    @Override
    public Action1<Void> coverClick() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (coverChoiceDialogFragment == null) {
                    coverChoiceDialogFragment = new CoverChoiceDialogFragment();
                }
                coverChoiceDialogFragment.show(getView().getSupportFragmentManager(), "pictureChoice");
            }
        };
    }

    @Override
    public Action1<Void> teacherClick() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ChoiceTeacherFragment teacherFragment = new ChoiceTeacherFragment();
                teacherFragment.setCompleteLisenter(new LiveBaseDialogFragment.IDialogComplete() {
                    @Override
                    public void complete(Object result) {
                        try {
                            String[] tempString = (String[]) result;
                            viewModel.setTeacher(tempString[0]);
                            viewModel.setTeacherValue(tempString[1]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                Bundle bundle = new Bundle();
                bundle.putString("currentTeacherId", viewModel.getTeacherValue());
                teacherFragment.setArguments(bundle);
                teacherFragment.show(getView().getSupportFragmentManager(), null);
            }
        };
    }

    @Override
    public Action1<Void> titleClick() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String livetitle = viewModel.getTitle();
                if (livetitle.equals(getView().getString(R.string.must_setting_title))) {
                    livetitle = null;
                }
                EditTitleFragment editTitleFragment = new EditTitleFragment(getView());
                editTitleFragment.setCompleteLisenter(new LiveBaseDialogFragment.IDialogComplete() {
                    @Override
                    public void complete(Object result) {
                        try {
                            viewModel.setTitle(result.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                Bundle bundle = new Bundle();
                bundle.putString("livetitle", livetitle);
                editTitleFragment.setArguments(bundle);
                editTitleFragment.show(getView().getSupportFragmentManager(), null);
            }
        };
    }

    @Override
    public Action1<Void> permissionClick() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ChoicePermissionFragment permissionFragment = new ChoicePermissionFragment();
                permissionFragment.setCompleteLisenter(new LiveBaseDialogFragment.IDialogComplete() {
                    @Override
                    public void complete(Object result) {
                        try {
                            viewModel.setPermissionValue(result.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                Bundle bundle = new Bundle();
                bundle.putString("permission", viewModel.getPermissionValue());
                permissionFragment.setArguments(bundle);
                permissionFragment.show(getView().getSupportFragmentManager(), null);
            }
        };
    }

    @Override
    public Action1<Void> startTimeClick() {
        return new Action1<Void>() {
            @Override
            public void call(final Void aVoid) {
                StartTimeDialogFragment startTimeDialogFragment = new StartTimeDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("startTime", viewModel.getStartTime());
                startTimeDialogFragment.setArguments(bundle);
                startTimeDialogFragment.show(getView().getSupportFragmentManager(), null);
                startTimeDialogFragment.setCompleteLisenter(new LiveBaseDialogFragment.IDialogComplete() {
                    @Override
                    public void complete(Object result) {
                        String timeStr = result.toString();
                        viewModel.setStartTime(timeStr);
                        LogUtil.e(viewModel.toString());
                    }
                });
            }
        };
    }

    @Override
    public Action1<Void> estimateTimeClick() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                final EstimateDialogFragment dialogFragment = new EstimateDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("estimate", viewModel.getEstimateTime());
                dialogFragment.setArguments(bundle);
                dialogFragment.setCompleteLisenter(new LiveBaseDialogFragment.IDialogComplete() {
                    @Override
                    public void complete(Object result) {
                        String timeStr = result.toString();
                        viewModel.setEstimateTime(timeStr);
                    }
                });
                dialogFragment.show(getView().getSupportFragmentManager(), null);
            }
        };
    }

    @Override
    public Action1<Void> articulationClick() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                final ChoiceArticulationFragment dialog = new ChoiceArticulationFragment();
                dialog.setCompleteLisenter(new LiveBaseDialogFragment.IDialogComplete() {
                    @Override
                    public void complete(Object result) {
                        try {
                            viewModel.setArticulationValue(result.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                Bundle b = new Bundle();
                b.putString("articulation", viewModel.getArticulationValue());
                dialog.setArguments(b);
                dialog.show(getView().getSupportFragmentManager(), null);
            }
        };
    }

    @Override
    public Action1<Void> documentClick() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getView(), ChoiceDocumentActivity.class);
                boolean isLimitDoc;
                // isLimitDoc is true for a new session of live type 1, or for an edit of type 0 or
                // 1 whose item has a meeting id that is non-null, non-empty and not the text
                // "null". Every other case gives false.
                if (AppHelper.getInstance().getLiveType() == 0 && liveStatus == -1) {          //新建视频直播
                    isLimitDoc = false;
                } else if (AppHelper.getInstance().getLiveType() == 0 && liveStatus != -1) {    //视频直播编辑
                    if (liveItemViewModel.getMeetingId() != null && !"".equals(liveItemViewModel.getMeetingId()) && !"null".equals(liveItemViewModel.getMeetingId())) {  //视频直播云适配
                        isLimitDoc = true;
                    } else {                                                                //视频直播原直播
                        isLimitDoc = false;
                    }
                } else if (AppHelper.getInstance().getLiveType() == 1 && liveStatus == -1) {   //新建云适配
                    isLimitDoc = true;
                } else if (AppHelper.getInstance().getLiveType() == 1 && liveStatus != -1) {    //编辑云适配
                    if (liveItemViewModel.getMeetingId() != null && !"".equals(liveItemViewModel.getMeetingId()) && !"null".equals(liveItemViewModel.getMeetingId())) {  //云适配
                        isLimitDoc = true;
                    } else {                                                                //原直播
                        isLimitDoc = false;
                    }
                } else {
                    isLimitDoc = false;
                }
                // Counts comma-separated entries that are not empty and not a bare bracket.
                // "[,x,]" splits into "[", "x", "]" and counts 1; "a,b,,c" counts 3.
                int oldCount = 0;
                intent.putExtra("documentValue", viewModel.getDocumentValue());
                if (viewModel.getDocumentValue() != null && !viewModel.getDocumentValue().isEmpty()) {
                    String[] s = viewModel.getDocumentValue().split(",");
                    if (s.length > 0) {
                        for (int i = 0; i < viewModel.getDocumentValue().split(",").length; i++) {
                            if (!s[i].isEmpty() && !"[".equals(s[i]) && !"]".equals(s[i])) {
                                oldCount++;
                            }
                        }
                    }
                }
                intent.putExtra("isLimitDoc", isLimitDoc);
                intent.putExtra("oldCount", oldCount);
                getView().startActivityForResult(intent, L.FLAG_CREATE_LIVE_DOCUMENT);
            }
        };
    }

    /**
     * 二维码模板选择
     */
    @Override
    public Action1<Void> qrTemplateClick() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                templateClick();
            }
        };
    }

    //执行二维码模板点击事件
    private void templateClick() {
        // Title, start time and teacher must all differ from their placeholder strings before the
        // template screen opens, because the poster prints all three.
        if (viewModel.getTitle().equals(getView().getResources().getString(R.string.must_setting_title))) {
            ToastUtil.toast(R.string.template_error_set_title);
        } else if (viewModel.getStartTime().equals(getView().getResources().getString(R.string.notSet))) {
            ToastUtil.toast(R.string.template_error_set_start_time);
        } else if (viewModel.getTeacher().equals(getView().getResources().getString(R.string.notSet))) {
            ToastUtil.toast(R.string.template_error_set_teacher);
        } else {
            Intent intent = new Intent(getView(), TemplateChoiceActivity.class);
            intent.putExtra("title", viewModel.getTitle());
            intent.putExtra("startTime", viewModel.getStartTime());
            // isEdit is true only when editing a session whose template has not been changed
            // during this screen. Once onHandlerResult sets isQrEdit from a returned template,
            // this depends on the flag that screen sent back.
            if (liveStatus == -1 || isQrEdit) {
                intent.putExtra("isEdit", false);
            } else {
                intent.putExtra("isEdit", true);
            }
            // cusImage is the local custom image path from the last template result. cusImageUrl
            // is the current qrCodeValue, which is either a layout id string or a server path.
            intent.putExtra("cusImage", qrTemplateCustomImageFilePath);
            intent.putExtra("cusImageUrl", viewModel.getQrCodeValue());
            intent.putExtra("teacherName", viewModel.getTeacher());
            getView().startActivityForResult(intent, L.FLAG_CREATE_LOVE_QRCODE_TEMPLATE);
        }
    }

    /**
     * Returns the current item, which may have been rebuilt by an upload, with result code 2. It
     * also posts ClassChangedEvent(2), so subscribers can refresh their lists.
     */
    public void back() {
        Intent i = new Intent();
        i.putExtra("liveItemViewModel", liveItemViewModel);
        EventBus.getDefault().post(new ClassChangedEvent(2));
        getView().setResult(2, i);
        getView().finish();
    }

    @Override
    public void create(boolean isClickSave) {
        isClickSaveBtn = isClickSave;
        if (getView().getResources().getString(R.string.must_setting_title).equals(viewModel.getTitle())) {
            ToastUtil.toast(R.string.error_tip_choice_title);
        } else if (viewModel.getStartTimeValue() != null && viewModel.getStartTimeValue() == 0) {
            ToastUtil.toast(R.string.error_tip_choice_start_time);
        } else if (viewModel.getEstimateTimaValue() != null && viewModel.getEstimateTimaValue() == 0) {
            ToastUtil.toast(R.string.error_tip_choice_time);
        } else if (viewModel.getTeacher() == null || viewModel.getTeacherValue() == null) {
            ToastUtil.toast(R.string.error_tip_choice_teacher);
        } else {
            // New sessions always take the full cover, create and QR chain, while edits upload
            // only the parts that changed.
            if (liveStatus == -1)
                uploadDataWithCoverAndQr();
             else
                editUpload();
        }
    }

    /**
     * 编辑直播模式下直播上传模式
     */
    private void editUpload() {
        // Picks which parts an edit needs to upload and shows the progress dialog before the
        // chosen request starts.
        boolean isCoverUser;
        boolean isQrTemplateUse;
        // The cover counts as changed when viewModel holds a local cover path, which onResult sets
        // only after a crop, while the cover field is null.
        if ((cover == null && viewModel.getCover() != null)) {
            //封面更改
            isCoverUser = true;
        } else {
            //封面未更改
            isCoverUser = false;
        }

        //二维码模板上传策略判断
        try {
            // parseInt succeeds only when qrCodeValue holds a layout id string written by
            // onHandlerResult, meaning a template was picked during this session. A server path or
            // a null value throws, and every branch of the catch yields false, so only a freshly
            // picked template rebuilds the poster.
            Integer.parseInt(viewModel.getQrCodeValue());
            //模板选择
            isQrTemplateUse = true;
        } catch (Exception e) {
            e.printStackTrace();
            //自定义图片
            if (title.equals(viewModel.getTitle())) {
                //标题未更改
                if (startTime.equals(viewModel.getStartTime())) {
                    //开讲时间未更改
                    if (teacherName.equals(viewModel.getTeacher())) {
                        //授课老师未更改
                        isQrTemplateUse = false;
                    } else {
                        //授课老师更改
                        isQrTemplateUse = false;
                    }
                } else {
                    //开讲时间更改
                    isQrTemplateUse = false;
                }
            } else {
                //标题更改
                isQrTemplateUse = false;
            }
        }

        //展示加载框
        progressAnimAlert = new ProgressAnimAlert(getView());
        // Shown here, so uploadDataWithCoverAndQr finds it showing and does not create a second
        // dialog.
        progressAnimAlert.show();
        progressAnimAlert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                create.unsubscribe();
            }
        });

        //根据封面、二维码模板使用情况区分上传策略
        choiceWhichUpload(isCoverUser, isQrTemplateUse);

    }

    /**
     * Exactly one of the four flag combinations matches, so exactly one upload chain starts.
     */
    private void choiceWhichUpload(boolean isCoverUser, boolean isQrTemplateUse) {
        //封面和二维码模板都更改
        if (isCoverUser && isQrTemplateUse)
            uploadDataWithCoverAndQr();

        //只更改封面
        if (isCoverUser && !isQrTemplateUse)
            uploadDataOnlyCover();

        //只更改二维码模板
        if (!isCoverUser && isQrTemplateUse)
            uploadDataOnlyQrTemplate();

        //封面和二维码都未更改
        if (!isCoverUser && !isQrTemplateUse)
            uploadData();
    }

    /**
     * 直接上传模式
     */
    private void uploadData() {
        // Posts the form as it is, with the existing cover and QR values, and finishes in
        // handlerUploadData.
        create = LiveHttpMethods.createLive(viewModel)
                .subscribe(new Action1<HttpResult<CreateLiveDTO>>() {
                    @Override
                    public void call(HttpResult<CreateLiveDTO> createLiveHttpResult) {
                        handlerUploadData(createLiveHttpResult);
                    }
                }, new HttpErrorAction1(true, true, progressAnimAlert));
    }

    /**
     * 只上传封面
     */
    private void uploadDataOnlyCover() {
        //上传封面和直播ID
        create = uploadCover()
                .subscribe(new Action1<HttpResult<CreateLiveDTO>>() {
                    @Override
                    public void call(HttpResult<CreateLiveDTO> createLiveDTOHttpResult) {
                        handlerUploadData(createLiveDTOHttpResult);
                    }
                }, new HttpErrorAction1(true, true, progressAnimAlert));
        getView().addSubscription(create);
    }

    /**
     * 只上传二维码模板
     */
    private void uploadDataOnlyQrTemplate() {
        //根据选择的模板id选择二维码模板布局
        for (int i = 0; i < TemplateChoiceActivity.templateIds.length; i++) {
            if (TemplateChoiceActivity.templateIds[i].equals(viewModel.getQrTemplateId())) {
                qrLayoutIndex = i;
                break;
            }
        }
        //上传二维码模板和直播ID
        create = createQrAndUpdate()
                .subscribe(new Action1<HttpResult<CreateLiveDTO>>() {
                    @Override
                    public void call(HttpResult<CreateLiveDTO> createLiveDTOHttpResult) {
                        handlerUploadData(createLiveDTOHttpResult);
                    }
                }, new HttpErrorAction1(true, true, progressAnimAlert));
        getView().addSubscription(create);
    }

    //上传封面
    private Observable<HttpResult<CreateLiveDTO>> uploadCover() {
        //上传封面和直播ID
        return viewModel.getCover() == null ? LiveHttpMethods.createLive(viewModel) : LiveHttpMethods.uploadCover(viewModel.getCover()).flatMap(new Func1<HttpResult<List<LiveCoverUploadDTO>>, Observable<HttpResult<CreateLiveDTO>>>() {
            // When the cover upload reply reports failure, its message is toasted and createLive
            // still runs with the previous cover value. On success the first returned file path
            // replaces the cover value on both view models before the session is posted.
            @Override
            public Observable<HttpResult<CreateLiveDTO>> call(HttpResult<List<LiveCoverUploadDTO>> listHttpResult) {
                if (!listHttpResult.isResult()) {
                    ToastUtil.toast(listHttpResult.getMsg());
                } else {
                    viewModel.setCoverValue(listHttpResult.getData().get(0).getFilePath());
                    if (liveItemViewModel != null) {
                        liveItemViewModel.setImageUrl(listHttpResult.getData().get(0).getFilePath());
                    }
                }
                LogUtil.e(listHttpResult.toString());
                return LiveHttpMethods.createLive(viewModel);
            }
        });
    }

    /**
     * 同时上传封面和二维码
     */
    private void uploadDataWithCoverAndQr() {
        // New-session chain: upload the cover, post the session, then use the id from the reply to
        // build and upload the QR poster and post the session again.
        LogUtil.e("201701101158" + viewModel.toString());
        // Reuses the dialog editUpload already shows, so its dismiss listener is not registered
        // twice.
        if (progressAnimAlert == null || !progressAnimAlert.isShowing()) {
            progressAnimAlert = new ProgressAnimAlert(getView());
            progressAnimAlert.show();
            progressAnimAlert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    create.unsubscribe();
                }
            });
        }
        //上传封面和直播ID，成功获取到直播ID后使用直播id生成带有二维码的图片
        create = uploadCover().subscribe(new Action1<HttpResult<CreateLiveDTO>>() {
                    @Override
                    public void call(final HttpResult<CreateLiveDTO> createLiveHttpResult) {
                        // The returned id is stored first, because createQrAndUpdate builds its
                        // download URL and local file name from viewModel.getId(). With no QR
                        // value the first reply is final; otherwise a second createLive runs
                        // inside createQrAndUpdate.
                        if (createLiveHttpResult.isResult()) {
                            viewModel.setId(createLiveHttpResult.getData().getVideoLiveId());
                            if (TextUtils.isEmpty(viewModel.getQrCodeValue())) {
                                handlerUploadData(createLiveHttpResult);
                            } else {
                                // Results are moved to the main thread because handlerUploadData
                                // dismisses the dialog and starts activities.
                                createQrAndUpdate().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HttpResult<CreateLiveDTO>>() {
                                    @Override
                                    public void call(HttpResult<CreateLiveDTO> createLiveDTOHttpResult) {
                                        handlerUploadData(createLiveDTOHttpResult);
                                    }
                                }, new HttpErrorAction1(true, true, progressAnimAlert));
                            }
                        }
                    }
                }, new HttpErrorAction1(true, true, progressAnimAlert));
        getView().addSubscription(create);
    }


    /**
     * Rebuilds the session item from the form and copies the meeting, file, id, stream and chat
     * room fields from the server reply. It then picks the next screen based on the account role
     * and on whether the screen is in create or edit mode.
     */
    private void handlerUploadData(HttpResult<CreateLiveDTO> createLiveHttpResult) {
        liveItemViewModel = LiveItemViewModel.createModel2LiveItemModel(viewModel);
        liveItemViewModel.setMeetingId(createLiveHttpResult.getData().getMeetingId());
        liveItemViewModel.setMeetingPwd(createLiveHttpResult.getData().getMeetingPwd());
        liveItemViewModel.setFilePathsBean(createLiveHttpResult.getData().getFilePaths());
        liveItemViewModel.setLiveVideoId(createLiveHttpResult.getData().getVideoLiveId());
        liveItemViewModel.setLivePushUrl(createLiveHttpResult.getData().getWyRtmpPullUrl());
        liveItemViewModel.setLivePullUrl(createLiveHttpResult.getData().getWyPushUrl());
        liveItemViewModel.setWyLiveVideoId(createLiveHttpResult.getData().getWyLiveNumber());
        liveItemViewModel.setChatroomId(createLiveHttpResult.getData().getChatroomId());
        //新建直播或助教编辑直播
        if (AppHelper.getInstance().isAssistant() || liveStatus == -1) {
            progressAnimAlert.dismiss();
            LogUtil.e("201170105:" + createLiveHttpResult.toString());
            liveItemViewModel.setLiveType(1);
            //修改完成后提示信息.
            ToastUtil.toast(createLiveHttpResult.getMsg());
            EventBus.getDefault().post(new ClassChangedEvent(2));
            if (AppHelper.getInstance().isAssistant()) {
                ActivityManager.getInstance().killActivityByClassName(LiveStreamActivity.class);
            }
            Intent intent = new Intent(getView(), LiveStreamActivity.class);
            intent.putExtra("liveItemViewModel", liveItemViewModel);
            getView().startActivity(intent);
            getView().finish();
        } else {
            //编辑直播
            liveItemViewModel.setLiveType(mLiveType);
            // startLive is asynchronous, so the existing LiveStreamActivity is closed before the
            // start request returns. The push activity opens only when the reply arrives.
            if (!isClickSaveBtn) {
                startLive();
                ActivityManager.getInstance().killActivityByClassName(LiveStreamActivity.class);
            } else {
                progressAnimAlert.dismiss();
                // Cleared so that the next create call made without the save flag starts the live
                // session again.
                isClickSaveBtn = false;
                ToastUtil.toast(R.string.date_save);
                EventBus.getDefault().post(new ClassChangedEvent(2));
            }
        }
    }

    /**
     * 开始直播
     */
    private void startLive() {
        // Runs only in edit mode for non-assistant accounts, the same case that reaches this call.
        // The dialog is dismissed as soon as the reply arrives.
        if (liveStatus != -1 && !AppHelper.getInstance().isAssistant()) {
            LiveHttpMethods.startLive(liveItemViewModel.getLiveVideoId(), liveItemViewModel.getWyLiveVideoId(), null)
                    .subscribe(new Action1<HttpResult<Object>>() {
                        @Override
                        public void call(HttpResult<Object> result) {
                            progressAnimAlert.dismiss();
                            if (result.isResult()) {
                                Intent intent;
                                // A non-empty meeting id selects TBLivePushActivity; otherwise
                                // LivePushActivity is used. Both receive the item and the
                                // resolution chosen in articulationClick.
                                if (!(liveItemViewModel.getMeetingId() == null) && !(liveItemViewModel.getMeetingId().equals(""))) {
                                    intent = new Intent(getView(), TBLivePushActivity.class);
                                    intent.putExtra("liveItemViewModel", liveItemViewModel);
                                    intent.putExtra("VideoResolution", viewModel.getArticulationValue());
                                    getView().startActivity(intent);
                                } else {
                                    intent = new Intent(getView(), LivePushActivity.class);
                                    intent.putExtra("liveItemViewModel", liveItemViewModel);
                                    intent.putExtra("VideoResolution", viewModel.getArticulationValue());
                                    getView().startActivity(intent);
                                }
                            } else {
                                ToastUtil.toast(result.getMsg());
                            }
                        }
                    }, new HttpErrorAction1(true, true, progressAnimAlert));
        }
    }

    @Override
    public CreateLiveViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public int getLiveStatus() {
        return liveStatus;
    }

    @Override
    protected void onResult(int requestCode, int resultCode, Intent data) {
        super.onResult(requestCode, resultCode, data);
        try {
            if (requestCode == L.FLAG_CREATE_COVER && resultCode == Activity.RESULT_OK && data != null) {
                ImageUtil.CursorImage(data, getView(), true, 3, 2, true);
            } else if (requestCode == Crop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
                int degree = ImageUtil.getBitmapDegree(ImageUtil.getCurrentCropImagePath());
                LogUtil.e("REQUEST_CROP : " + degree);
                // Storing the local crop path is what makes editUpload treat the cover as changed
                // and makes uploadCover upload a file. The rotation degree read above is only
                // logged.
                viewModel.setCover(ImageUtil.getCurrentCropImagePath());
                Bitmap bitmap = BitmapFactory.decodeFile(ImageUtil.getCurrentCropImagePath());
                getView().setCover(bitmap);
            } else {
                onHandlerResult(requestCode, resultCode, data);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        LogUtil.e(viewModel.toString());
    }

    private void onHandlerResult(int requestCode, int resultCode, Intent data) {
        // A camera capture is cropped before use, and the crop result comes back through onResult
        // as Crop.REQUEST_CROP.
        if (requestCode == L.TAKE_PICKTURE_REQUEST_CODE) {
            int degree = ImageUtil.getBitmapDegree(L.TAKE_PIC_IMAGE_FILENAME.getAbsolutePath());
            ImageUtil.crop(getView(), L.TAKE_PIC_IMAGE_FILENAME.getAbsolutePath(), 16, 9, true);
            LogUtil.e("take result :  " + resultCode + ", degree :" + degree);
            // 修改标题
        } else if (requestCode == L.FLAG_CREATE_LIVE_TITLE) {
            viewModel.setTitle(data.getStringExtra("title"));
            viewModel.setObb(data.getStringExtra("obb"));
            // The item's title is kept in step as well, since back() returns that item.
            if (liveItemViewModel != null) {
                liveItemViewModel.setTitle(data.getStringExtra("title"));
            }
            // 修改观看权限
        } else if (requestCode == L.FLAG_CREATE_LIVE_PERMISSION) {
            String permission = data.getStringExtra("permission");
            viewModel.setPermissionValue(permission);
        } else if (requestCode == L.FLAG_CREATE_LIVE_DOCUMENT && resultCode == Activity.RESULT_OK && data != null) {
            // Stores the chooser's document string, the format that documentClick later splits and
            // counts.
            viewModel.setDocumentValue(data.getStringExtra("document"));
            viewModel.setDocument("");
        }
        //更新二维码模板布局
        if (requestCode == L.FLAG_CREATE_LOVE_QRCODE_TEMPLATE && resultCode == Activity.RESULT_OK && data != null) {
            // layoutIndex must fall between 0 and 5, the positions of layout, because it is used
            // directly as an array index below.
            qrLayoutIndex = data.getIntExtra("layoutIndex", 0);
            qrTemplateCustomImageFilePath = data.getStringExtra("cusImage");
            isQrEdit = data.getBooleanExtra("isEdit", true);
            // The layout resource id, written as a decimal string, marks a freshly chosen template
            // until createQrAndUpdate replaces it with the uploaded poster path.
            viewModel.setQrCodeValue(String.valueOf(layout[qrLayoutIndex]));
            viewModel.setQrCode("");
            viewModel.setQrTemplateId(data.getStringExtra("qrTemplateId"));
        }
        //老师
        if (requestCode == L.FLAG_CREATE_LIVE_TEACHER && resultCode == Activity.RESULT_OK && data != null) {
            // Stores both the display name and the id; create rejects the form if either is null.
            String userName = data.getStringExtra("teacherName");
            viewModel.setTeacher(userName);
            String userId = data.getStringExtra("teacherId");
            viewModel.setTeacherValue(userId);

        }
    }

    //下载二维码图片保存到本地，合成并保存到本地后上传到服务器，最后上传数据
    private Observable<HttpResult<CreateLiveDTO>> createQrAndUpdate() {
        //下载服务器生成的二维码并保存到本地
        return RxFileDownload.download(HttpService.BASE_URL + "school/videoLive/videoLiveCode/" + viewModel.getId(), L.IMAGE_FILEDIR.getAbsolutePath() + "/" + viewModel.getId(), true)
                .observeOn(AndroidSchedulers.mainThread())
                //根据二维码和模板图片进行合成，并保存到本地
                .map(new Func1<Bitmap, String>() {
                    // Runs on the main thread because of the observeOn above, since it inflates
                    // views. The chosen template is filled with the organisation name, title,
                    // teacher, start time and the downloaded QR bitmap. The template_layout
                    // subtree is then rendered to a bitmap, saved locally, and its local path is
                    // returned.
                    @Override
                    public String call(Bitmap qrBmp) {
                        //合成图片
                        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(getView()).inflate(layout[qrLayoutIndex], null);
                        frameLayout.postInvalidate();
                        ((TextView) frameLayout.findViewById(R.id.orgName)).setText(AppHelper.getInstance().getUserInfo().getOrgName());
                        ((TextView) frameLayout.findViewById(R.id.title)).setText(viewModel.getTitle());
                        ((TextView) frameLayout.findViewById(R.id.lecture_name)).setText(viewModel.getTeacher());
                        ((TextView) frameLayout.findViewById(R.id.start_time)).setText(viewModel.getStartTime());
                        ((ImageView) frameLayout.findViewById(R.id.template_qrcode)).setImageBitmap(qrBmp);
                        // Without a custom image path, the template keeps the image defined in its
                        // layout.
                        if (qrTemplateCustomImageFilePath != null) {
                            ((ImageView) frameLayout.findViewById(R.id.template_image)).setImageBitmap(BitmapFactory.decodeFile(qrTemplateCustomImageFilePath));
                        }
                        RelativeLayout relativeLayout = (RelativeLayout) frameLayout.findViewById(R.id.template_layout);
                        return ImageUtil.saveBitmap2Local(ImageUtil.getQrBitmap(relativeLayout));
                    }
                })
                //传输合成后的图片到服务器
                .flatMap(new Func1<String, Observable<HttpResult<List<LiveCoverUploadDTO>>>>() {
                    @Override
                    public Observable<HttpResult<List<LiveCoverUploadDTO>>> call(String combImageLocalPath) {
                        LogUtil.e("下载图片之后进行合成并保存到本地 本地路径: " + combImageLocalPath);
                        // Uploads the composed poster from its local path; the reply lists the
                        // stored file paths.
                        return LiveHttpMethods.uploadQrCode(combImageLocalPath);
                    }
                })
                //获取保存的服务器的二维码模板图片路径
                .map(new Func1<HttpResult<List<LiveCoverUploadDTO>>, String>() {

                    @Override
                    public String call(HttpResult<List<LiveCoverUploadDTO>> listHttpResult) {
                        // On success the uploaded path replaces the layout id string in
                        // qrCodeValue. The final createLive therefore sends the poster path, and a
                        // later edit sees a value that parseInt rejects.
                        if (listHttpResult.isResult()) {
                            viewModel.setQrCodeValue(listHttpResult.getData().get(0).getFilePath());
                            if (liveItemViewModel != null) {
                                liveItemViewModel.setQrUrl(listHttpResult.getData().get(0).getFilePath());
                            }
                        }
                        return listHttpResult.getData().get(0).getFilePath();
                    }
                }).flatMap(new Func1<String, Observable<HttpResult<CreateLiveDTO>>>() {
                    @Override
                    public Observable<HttpResult<CreateLiveDTO>> call(String s) {
                        LogUtil.e("将本地的图片上传到服务器: " + s);
                        // Posts the session once more, now with the poster path in the form; the
                        // path passed in is only logged.
                        return LiveHttpMethods.createLive(viewModel);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        System.runFinalization();
        // Clears the static preview seeded in onCreate, so the next template screen does not show
        // this session's poster.
        TemplateChoiceActivity.previewImage = null;
        LogUtil.e(getClass().getName() + " : onDestroy");
    }

}

/*
 * Shows the app's about page: the installed version name, a new-version hint, a release-notes row
 * and a version row. On creation it asks the server for the latest release through
 * HomeHttpMethods.checkUpdate, stores the tips, name and download path, and records the outcome in
 * loadSuccess. The two row click handlers read loadSuccess to decide whether to wait, retry the
 * check, open the notes dialog or start the update dialog. A retry carries the row that asked, so
 * the result can finish that action. Only one check subscription is kept in request, and it is
 * cancelled when the progress dialog is dismissed or the activity is destroyed.
 */
package com.velrivo.live.modules.user.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.home.AppUpdateDTO;
import com.velrivo.live.databinding.ActivityAboutQliveBinding;
import com.velrivo.live.modules.home.HomeHttpMethods;
import com.velrivo.live.utils.L;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.manager.AppUpdateManager;
import com.velrivo.live.utils.util.QUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.widget.dialog.ProgressAnimAlert;

import rx.Subscription;
import rx.functions.Action1;

public class AboutALiveActivity extends LiveBaseActivity {
    private ProgressAnimAlert progressAnimAlert;
    ActivityAboutQliveBinding dataBinding;
    /**
     * Check state: 0 while a request is in flight, 1 after a failure or a cancellation, 2 when the
     * server has a newer build, 3 when the installed build is current.
     */
    private int loadSuccess;
    private String newVision;
    private String versionIntroduce;
    private String url;
    private int visionCode;
    /**
     * The single update request in use, replaced on each new check.
     */
    private Subscription request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_about_qlive);
        set_dataBinding(dataBinding);
        getMainToolBar().title.set("关于Q慧眼");
        dataBinding.setToolbar(getMainToolBar());
        String newVersionName = String.format(getResources().getString(R.string.current_version_name), QUtil.getVersionName(this));
        dataBinding.velrivoVision.setText(newVersionName);

        checkUpdateInfo(0);

        dataBinding.functionIntroductionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notes can be shown in both state 2 and state 3. Only state 1 starts a new check,
                // with clickItem 2, so the notes open once data arrives.
                if (loadSuccess == 0) {
                    ToastUtil.toast(getResources().getString(R.string.loading_version));
                } else if (loadSuccess == 1) {//没有获取到版本号
                    checkUpdateInfo(2);
                } else if (loadSuccess == 2) {
                    showIntroduceDialog();
                } else {
                    showIntroduceDialog();
                }
            }
        });

        dataBinding.functionAppVision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 1 re-checks with clickItem 1, while state 3 only reports that the build is
                // current.
                if (loadSuccess == 0) {
                    ToastUtil.toast(getResources().getString(R.string.loading_version));
                } else if (loadSuccess == 1) {//没有获取到版本号
                    checkUpdateInfo(1);
                } else if (loadSuccess == 2) {
                    showUpdateDialog();
                } else {
                    ToastUtil.toast(getResources().getString(R.string.load_version_newest));
                }
            }
        });
    }

    private void showIntroduceDialog() {
        View view = View.inflate(this, R.layout.about_version_view, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_version_introduce);
        StringBuilder newTips = new StringBuilder();
        // Tips are split on each literal period and every piece goes on its own line, so "Fix
        // a.Add b" becomes "Fix a\t\nAdd b\t\n". With no tips the dialog body is empty.
        if(versionIntroduce != null){
            String[] tips = versionIntroduce.split("\\.");
            for(String s : tips){
                newTips.append(s).append("\t\n");
            }
        }
        if(tvContent != null){
            tvContent.setText(newTips.toString());
        }

        new AlertDialog.Builder(this)
                .setView(view)
                .setPositiveButton("确定", null)
                .create().show();
    }


    /**
     * clickItem says who started the check: 0 for the silent check in onCreate, 1 for the version
     * row, 2 for the notes row. It only decides what is shown after a successful response.
     */
    private void checkUpdateInfo(final int clickItem) {
        loadSuccess = 0;
        if (progressAnimAlert == null) {
            progressAnimAlert = new ProgressAnimAlert(this);
        }

        progressAnimAlert.show();
        // Closing the progress dialog before a reply cancels the request and moves state 0 to 1,
        // so a later tap retries instead of only reporting that loading is in progress.
        progressAnimAlert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                request.unsubscribe();
                if (loadSuccess == 0) {
                    loadSuccess = 1;
                }
            }
        });

        // Any earlier request still running is cancelled, so its late reply cannot overwrite the
        // state of this one.
        if (request != null && !request.isUnsubscribed()) {
            request.unsubscribe();
        }

        request = HomeHttpMethods.checkUpdate().subscribe(new Action1<HttpResult<AppUpdateDTO>>() {
            @Override
            public void call(HttpResult<AppUpdateDTO> appUpdateDTOHttpResult) {
                // loadSuccess is assigned after the dialog is hidden, so the value set here
                // replaces any value set by the dismiss listener.
                hideDialog(progressAnimAlert);
                if (appUpdateDTOHttpResult != null && appUpdateDTOHttpResult.isResult()) {
                    AppUpdateDTO appUpdateDTO = appUpdateDTOHttpResult.getData();
                    versionIntroduce = appUpdateDTO.getVersionTips();
                    newVision = appUpdateDTO.getVersionName();
                    url = appUpdateDTO.getVersionUrl();


                    // Equal codes count as current. Installed 12 against server 12 gives state 3
                    // and hides the new-version hint, while server 13 gives state 2 and shows it.
                    if (QUtil.getVersionCode(AboutALiveActivity.this) >= appUpdateDTO.getVersionCode()) {//不需要更新
                        if (clickItem == 1) {
                            ToastUtil.toast(getResources().getString(R.string.load_version_newest));
                        } else if (clickItem == 2) {
                            showIntroduceDialog();
                        }

                        loadSuccess = 3;
                        dataBinding.visionNewHint.setVisibility(View.GONE);
                    } else {//需要更新
                        if (clickItem == 1) {
                            showUpdateDialog();
                        } else if (clickItem == 2) {
                            showIntroduceDialog();
                        }
                        loadSuccess = 2;
                        dataBinding.visionNewHint.setVisibility(View.VISIBLE);
                    }

                } else {
                    // A null result, or one whose isResult is false, counts as a failure, the same
                    // as a thrown error below.
                    loadSuccess = 1;
                    ToastUtil.toast(getResources().getString(R.string.load_version_failed));
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                hideDialog(progressAnimAlert);
                throwable.printStackTrace();
                loadSuccess = 1;
                ToastUtil.toast(getResources().getString(R.string.load_version_failed));
            }
        });
    }

    private void showUpdateDialog() {
        AppUpdateManager appUpdateManager = new AppUpdateManager(this);
        // The stored url is prefixed with L.FILE_SERVER before it is passed to the update manager.
        appUpdateManager.showUpdateDialog(this, versionIntroduce, L.FILE_SERVER + url, newVision);
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending check so its callback does not touch the views of a destroyed
        // activity.
        if(request != null && !request.isUnsubscribed()){
            request.unsubscribe();
        }
        super.onDestroy();
    }
}

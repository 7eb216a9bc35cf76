/*
 * Handles the avatar flow for UserProfileActivity. showDialog opens a picture-source chooser, and
 * onResult routes the picked-cover, camera and crop results. The final cropped file is compressed
 * by ImageUtil and delivered to one shared ICompress listener built in onCreateView. That listener
 * shows a progress dialog on start, uploads the compressed file, stores the returned avatar in
 * AppHelper's user info and posts an ImageErrorHandleEvent with code 3. changeProfile starts the
 * settings screen for the other fields, whose results are read by the activity.
 */
package com.velrivo.live.modules.user.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.soundcloud.android.crop.Crop;
import com.velrivo.live.AppHelper;
import com.velrivo.live.data.remote.dto.user.UploadAvatarDTO;
import com.velrivo.live.modules.live.create.choice.CoverChoiceDialogFragment;
import com.velrivo.live.modules.user.UserHttpMethods;
import com.velrivo.live.modules.user.mine.setting.UserSettingActivity;
import com.velrivo.live.utils.L;
import com.velrivo.live.utils.event.ImageErrorHandleEvent;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.util.ImageUtil;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.widget.dialog.ProgressAnimAlert;
import com.velrivo.live_framework.base.bijection.Presenter;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 用户信息管理P层
 */
public class UserProfilePresenter extends Presenter<UserProfileActivity> {

    /**
     * Created anew in each compression's onStart; its dismiss listener cancels the upload held in
     * http.
     */
    private ProgressAnimAlert animAlert;
    private Subscription http;
    private ImageUtil.ICompress listener;
    private CoverChoiceDialogFragment coverChoiceDialogFragment;

    /**
     * 修改资料（用户名、签名、性别）
     *
     * @param requestCode 更改标识
     * @param value       值
     */
    public void changeProfile(int requestCode, String value) {
        // requestCode serves both as the FLAG extra and as the request code, so the activity's
        // onActivityResult can tell which field came back.
        Intent intent = new Intent(getView(), UserSettingActivity.class);
        intent.putExtra("FLAG", requestCode);
        intent.putExtra("VALUE", value);
        getView().startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateView(@NonNull UserProfileActivity view) {
        super.onCreateView(view);

        listener = new ImageUtil.ICompress() {
            @Override
            public void onComplete(File file) {
                String filePath = file.getAbsolutePath();
                //上传头像
                http = UserHttpMethods.uploadAvatar(filePath).subscribe(new Action1<UploadAvatarDTO>() {
                    @Override
                    public void call(UploadAvatarDTO uploadAvatarDTO) {
                        // On success, msg carries the new avatar value, which is stored and sent
                        // as att1 of event 3; on failure only a toast is shown. In both cases the
                        // progress dialog is dismissed, which also unsubscribes http.
                        String avatar = uploadAvatarDTO.getMsg();
                        if (uploadAvatarDTO.isSuccess()) {
                            AppHelper.getInstance().getUserInfo().setAvatar(avatar);

                            ImageErrorHandleEvent imageErrorHandleEvent = new ImageErrorHandleEvent(3);
                            imageErrorHandleEvent.setAtt1(avatar);
                            EventBus.getDefault().post(imageErrorHandleEvent);
                        } else {
                            ToastUtil.toast("图片上传失败");
                        }
                        animAlert.dismiss();
                    }
                }, new HttpErrorAction1(true, true, animAlert));
                // Registers the upload with the activity's addSubscription as well as keeping it
                // in http.
                getView().addSubscription(http);
            }

            @Override
            public void onError(Throwable e) {
                animAlert.dismiss();
                ToastUtil.toast("图片上传失败");
            }

            @Override
            public void onStart() {

                // The dialog must exist before onComplete or onError call dismiss on it, which is
                // why it is built here at the start.
                animAlert = new ProgressAnimAlert(getView());
                animAlert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (http != null) {
                            http.unsubscribe();
                        }
                    }
                });
                animAlert.show();
            }
        };

        //上传头像时异常退出
        int error = getView().getIntent().getIntExtra("error", -1);
        // Code 1 in the launch extra makes the screen upload the last cropped image at once,
        // without opening the chooser.
        if (error == 1) {
            ImageUtil.compress(new File(ImageUtil.getCurrentCropImagePath()), listener);
        }
    }


    /**
     * 显示图片选择对话框
     *
     * @return 点击时显示对话框的回调
     */
    public Action1<Void> showDialog() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The chooser fragment is created once and reused for later taps.
                if (coverChoiceDialogFragment == null) {
                    coverChoiceDialogFragment = new CoverChoiceDialogFragment();
                }
                coverChoiceDialogFragment.show(getView().getSupportFragmentManager(), "pictureChoice");
            }
        };
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    protected void onResult(int requestCode, int resultCode, Intent data) {
        super.onResult(requestCode, resultCode, data);
        // A cover picked with RESULT_OK goes to ImageUtil.CursorImage; a null Intent is skipped.
        if (requestCode == L.FLAG_CREATE_COVER && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ImageUtil.CursorImage(data, getView(), true, 1, 1, false);
            }

            //如果从编辑页面回来，再走这里--编辑剪切
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {

            // Crop output is read from ImageUtil's current crop path and compressed, which drives
            // the listener's onStart, onComplete or onError.
            ImageUtil.compress(new File(ImageUtil.getCurrentCropImagePath()), listener);

            //从相机过来 先剪切再进入编辑页面--相机剪切
        } else if (requestCode == L.TAKE_PICKTURE_REQUEST_CODE && L.TAKE_PIC_IMAGE_FILENAME.exists()) {
            // The camera branch checks that the photo file exists rather than checking resultCode,
            // and the degree read here is only logged. Event 1 tagged user_profile is posted
            // before the photo goes to crop, whose result comes back through the Crop.REQUEST_CROP
            // branch.
            int degree = ImageUtil.getBitmapDegree(L.TAKE_PIC_IMAGE_FILENAME.getAbsolutePath());
            EventBus.getDefault().post(new ImageErrorHandleEvent(1,"user_profile"));
            ImageUtil.crop(getView(), L.TAKE_PIC_IMAGE_FILENAME.getAbsolutePath(), 1, 1, false);

            LogUtil.e("take result :  " + resultCode + ", degree : " + degree);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        listener = null;
    }
}

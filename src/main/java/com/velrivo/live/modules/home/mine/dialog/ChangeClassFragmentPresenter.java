/*
 * Serves the class rows. isCurrentClass compares an id with AppHelper's current class id, and
 * itemClick switches the user to another class through HomeHttpMethods.checkClass. While the
 * request runs, a progress dialog is shown, and dismissing it unsubscribes the request. On success
 * the presenter posts ClassChangedEvent(2), hides the dialog and shows a toast naming the new
 * class. Errors go to HttpErrorAction1 along with the same dialog.
 */
package com.velrivo.live.modules.home.mine.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.velrivo.live.App;
import com.velrivo.live.AppHelper;
import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.user.UserDTO;
import com.velrivo.live.modules.home.HomeHttpMethods;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.event.home.ClassChangedEvent;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.widget.dialog.ProgressAnimAlert;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.functions.Action1;

public class ChangeClassFragmentPresenter {

    /**
     * This context must be a LiveBaseActivity, because the success callback casts it to hide the
     * progress dialog.
     */
    Context context;

    /**
     * The progress dialog is created on the first switch and reused for later ones.
     */
    ProgressAnimAlert progressAnimAlert;

    /**
     * Holds the latest switch request, which the dismiss listener unsubscribes.
     */
    private Subscription request;

    public ChangeClassFragmentPresenter(Context context) {
        this.context = context;
    }

    public boolean isCurrentClass(String classId) {
        // A null classId gives false, because equals is called on AppHelper's id.
        return (AppHelper.getInstance().getClassId().equals(classId));
    }

    public void itemClick(final String classId) {
        //已是当前班级
        if (AppHelper.getInstance().getUserInfo().getClassId().equals(classId)) {
            return;
        }
        LogUtil.e("itemClick :" + classId);
        if (progressAnimAlert == null) {
            progressAnimAlert = new ProgressAnimAlert(context);
        }
        progressAnimAlert.show();
        // The listener is replaced on every click and unsubscribes whatever request is stored when
        // the dialog closes, so closing the dialog cancels the switch.
        progressAnimAlert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                request.unsubscribe();
            }
        });
        // The second subscriber receives failures and is given the progress dialog as well.
        request = HomeHttpMethods.checkClass(classId).subscribe(new Action1<HttpResult<UserDTO>>() {
            @Override
            public void call(HttpResult<UserDTO> stringHttpResult) {
                LogUtil.e("itemClick :" + stringHttpResult.toString());
                //切换班级成功
                EventBus.getDefault().post(new ClassChangedEvent(2));
                ((LiveBaseActivity) context).hideDialog(progressAnimAlert);
                // The toast formats the class name from the response's UserDTO into the
                // switch_class_success string.
                ToastUtil.toast(App.getLiveApplicationContext().getString(R.string.switch_class_success, stringHttpResult.getData().getClassName()));
            }
        }, new HttpErrorAction1(true, true, progressAnimAlert));
    }
}

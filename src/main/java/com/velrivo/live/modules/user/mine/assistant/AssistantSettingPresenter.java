/*
 * Loads the assistant list from the server and builds one row view per assistant into
 * AssistantSettingActivity. It keeps three lists that share the same index: datas for the records,
 * linearLayouts for the rows, and selectList for the ids checked for deletion. Row checkboxes feed
 * selectList and the delete button count, while select-all, cancel and delete act on those lists
 * and then reload. phoneList is static so AssistantEditActivity can check for an existing number
 * through judgePhoneNumber without a reference to this presenter; it is refilled on each load and
 * emptied on destroy.
 */
package com.velrivo.live.modules.user.mine.assistant;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.user.AssistantItem;
import com.velrivo.live.modules.user.UserHttpMethods;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.widget.dialog.CustomDialog;
import com.velrivo.live.widget.dialog.ProgressAnimAlert;
import com.velrivo.live_framework.base.bijection.Presenter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 助教设置
 */

public class AssistantSettingPresenter extends Presenter<AssistantSettingActivity> {
    private ProgressAnimAlert progressAnimAlert;
    /**
     * Static and shared across instances; it holds only the numbers from the latest successful
     * load.
     */
    private static List<String> phoneList = new ArrayList<>();//本地数据源，用检测是否手机号存在
    private final List<AssistantItem> datas = new ArrayList<>();//请求回的数据
    private final List<LinearLayout> linearLayouts = new ArrayList<>();//数据源的布局
    private final List<String> selectList = new ArrayList<>();//已选则的助教id
    /**
     * Set once a load succeeds. Until then, dismissing the progress dialog finishes the screen.
     */
    private boolean hasData;


    @Override
    protected void onCreateView(@NonNull AssistantSettingActivity view) {
        super.onCreateView(view);
        queryAssistants();
    }

    /**
     * 创建助教item布局
     *
     * @param position    本地的位置
     */
    private LinearLayout createAssistantLayout(String name, final int position) {
        // Inflated without a parent, so the row's layout params are supplied later by
        // addAssistantLayout.
        LinearLayout layout = ((LinearLayout) LayoutInflater.from(getView()).inflate(R.layout.layout_assistant_setting, null, false));
        ((TextView) layout.findViewById(R.id.assistant_name_tv)).setText(getView().getResources().getText(R.string.assistant_name) + ":" + name);
        CheckBox checkBox = ((CheckBox) layout.findViewById(R.id.delete_box));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position indexes datas, so this listener matches its record only while datas
                // holds the list this row was built from.
                datas.get(position).setDelete(isChecked);
                if (isChecked){
                    // Android fires this listener only when the checked state actually changes, so
                    // checking an already checked box never adds the same id twice.
                    selectList.add(datas.get(position).getAssTeacherId());
                }else {
                    selectList.remove(datas.get(position).getAssTeacherId());
                }
                // Passing the total lets the activity switch the select-all label once every row
                // is checked.
                getView().deleteButton(selectList.size(), datas.size());
                LogUtil.e("20170411: " + isChecked);
            }
        });
        return layout;
    }

    public void addLayout() {
        Intent intent = new Intent(getView(), AssistantEditActivity.class);
        intent.putExtra("add", true);
        // Request code 1 is shared with edits, and the activity reloads on any RESULT_OK
        // regardless of it.
        getView().startActivityForResult(intent, 1);
    }


    void queryAssistants() {
        // Old rows are removed at once, before the request returns, so a failed load leaves the
        // container empty.
        getView().resetContainer();
        if (progressAnimAlert == null) {
            progressAnimAlert = new ProgressAnimAlert(getView());
            // Created once and reused by later loads and deletes. The listener closes the screen
            // if the dialog is dismissed before any load has succeeded.
            progressAnimAlert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (!hasData)
                        getView().finish();
                }
            });
        }
        progressAnimAlert.show();
        getView().addSubscription(UserHttpMethods.queryAssistants()
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribe(new Action1<HttpResult<List<AssistantItem>>>() {
                    @Override
                    public void call(final HttpResult<List<AssistantItem>> listHttpResult) {
                        // All three indexed lists and the phone list are rebuilt from scratch so
                        // every index matches the new response.
                        phoneList.clear();
                        linearLayouts.clear();
                        datas.clear();
                        hasData = true;
                        datas.addAll(listHttpResult.getData());
                        int size = listHttpResult.getData().size();
                        for (int i = 0; i < size; i++) {
                            phoneList.add(listHttpResult.getData().get(i).getMobilePhone());
                            LinearLayout linearLayout = createAssistantLayout(listHttpResult.getData().get(i).getName(), i);
                            // Copied into a final local so the click listener can capture the row
                            // index.
                            final int finalI = i;
                            linearLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Outside delete mode a click opens the editor prefilled from
                                    // this record. Inside it the click only flips the checkbox,
                                    // whose listener updates datas and selectList.
                                    if (!getView().isEdited()) {
                                        Intent intent = new Intent(getView(), AssistantEditActivity.class);
                                        intent.putExtra("name", listHttpResult.getData().get(finalI).getName());
                                        intent.putExtra("account", listHttpResult.getData().get(finalI).getAccount());
                                        intent.putExtra("phone", listHttpResult.getData().get(finalI).getMobilePhone());
                                        intent.putExtra("add", false);
                                        getView().startActivityForResult(intent, 1);
                                    } else {
                                        if (datas.get(finalI).isDelete()) {
                                            ((CheckBox) linearLayouts.get(finalI).findViewById(R.id.delete_box)).setChecked(false);
                                        } else {
                                            ((CheckBox) linearLayouts.get(finalI).findViewById(R.id.delete_box)).setChecked(true);
                                        }
                                    }
                                }
                            });
                            linearLayouts.add(linearLayout);
                            getView().addAssistantLayout(linearLayout);
                        }
                        // The toolbar edit action is offered only when at least one assistant
                        // exists.
                        if (size != 0) getView().assistantLoadingComplete(true);
                        else getView().assistantLoadingComplete(false);
                        progressAnimAlert.dismiss();
                    }
                }, new HttpErrorAction1(true, true, progressAnimAlert)));
    }

    /**
     * 判断手机号码是否已在助教列表中
     */
    public static boolean judgePhoneNumber(String phone) {
        // Uses an exact string match, so the caller must trim the input. Before the first load the
        // list is empty and every number returns false.
        return phoneList.contains(phone);
    }

    public List<LinearLayout> getLinearLayouts() {
        return linearLayouts;
    }

    /**
     * 全选
     */
    public void allSelect() {
        try {
            // If the tip says all rows are selected, the same action clears everything instead,
            // which makes it a toggle.
            if (getView().getSelectTipTag()) {
                cancelDeleteStatus();
            } else {
                // Checking each box runs its listener, which adds the id and updates the delete
                // button count.
                for (int i = 0; i < linearLayouts.size(); i++) {
                    ((CheckBox) linearLayouts.get(i).findViewById(R.id.delete_box)).setChecked(true);
                }
                getView().setSelectTip(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除选中
     */
    public void deleteChoice() {
        final StringBuilder requestValue = new StringBuilder();
        final int size = selectList.size();
        // Ids are joined with a trailing comma, so ids 12 and 15 give "12,15,", and the last
        // character is removed before sending.
        for (int i = 0; i < selectList.size(); i++) {
            requestValue.append(selectList.get(i)).append(',');
        }
        if (size == 0) {
            ToastUtil.toast(getView().getString(R.string.choice_delete_assistant_at_least));
        } else {
            new CustomDialog().getDialogViewModel()
                    .setTitle(getView().getString(R.string.assistant_delete))
                    .setTipsGravity(Gravity.CENTER)
                    .setTips(getView().getString(R.string.assistant_delete_tip, size))
                    .setMedium(getView().getString(R.string.sure))
                    .setMediumListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The ids string was built before the dialog opened, so it reflects
                            // the selection at the moment delete was pressed.
                            progressAnimAlert.show();
                            String temp = requestValue.toString();
                            String  value = temp.substring(0, temp.length() - 1);
                            LogUtil.e("20170411 : " + value);
                            Subscription http = UserHttpMethods.deleteAssistants(value)
                                    .subscribe(new Action1<HttpResult<Object>>() {
                                        @Override
                                        public void call(HttpResult<Object> objectHttpResult) {
                                            // Leaving delete mode first clears the flags and
                                            // checkboxes of the current rows while datas and
                                            // linearLayouts still match them; only then is the
                                            // list reloaded.
                                            getView().assistantCancelEdit();
                                            queryAssistants();
                                            ToastUtil.toast(objectHttpResult.getMsg());
                                            progressAnimAlert.dismiss();
                                        }
                                    }, new HttpErrorAction1(true, true, progressAnimAlert));
                            getView().addSubscription(http);
                        }
                    })
                    .setLeft(getView().getString(R.string.cancel))
                    .show(getView().getSupportFragmentManager(), "delete_assistant");
        }

    }

    /**
     * 取消删除状态
     */
    public void cancelDeleteStatus() {
        try {
            // Unchecking fires each row's listener, which already removes its id. The catch keeps
            // a failure on one row from skipping the tip reset and the final clear below.
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setDelete(false);
                ((CheckBox) linearLayouts.get(i).findViewById(R.id.delete_box)).setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getView().setSelectTip(false);
        selectList.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // phoneList is static, so it is emptied here to keep this screen's numbers from being
        // matched after it is destroyed.
        phoneList.clear();
    }
}

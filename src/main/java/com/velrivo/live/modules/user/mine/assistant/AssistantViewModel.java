/*
 * Bindable holder for an assistant's name, phone, password and account. Each setter stores its
 * value and notifies data binding through the matching generated BR id, so views bound to that
 * property refresh.
 */
package com.velrivo.live.modules.user.mine.assistant;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.velrivo.live.BR;

public class AssistantViewModel extends BaseObservable {
    private String assistantName;
    private String assistantPhone;//手机号
    private String assistantPassword;
    private String assistantAccount;

    @Bindable
    public String getAssistantName() {
        return assistantName;
    }

    public void setAssistantName(String assistantName) {
        this.assistantName = assistantName;

        // Notifying by property id refreshes only the bindings that read this getter, not every
        // binding on the object.
        notifyPropertyChanged(BR.assistantName);
    }

    @Bindable
    public String getAssistantAccount() {
        return assistantAccount;
    }

    public void setAssistantAccount(String assistantAccount) {
        this.assistantAccount = assistantAccount;
        notifyPropertyChanged(BR.assistantAccount);
    }

    @Bindable
    public String getAssistantPhone() {
        return assistantPhone;
    }

    public void setAssistantPhone(String assistantPhone) {
        this.assistantPhone = assistantPhone;
        notifyPropertyChanged(BR.assistantPhone);
    }

    @Bindable
    public String getAssistantPassword() {
        return assistantPassword;
    }

    public void setAssistantPassword(String assistantPassword) {
        this.assistantPassword = assistantPassword;
        notifyPropertyChanged(BR.assistantPassword);
    }
}

/*
 * Observable form state for the find-password screen. Each text setter stores its value and
 * notifies its generated BR id so bound views refresh, while the layout switch notifies every
 * property. Writes made straight to the public fields bypass the setters and notify no view.
 */
package com.velrivo.live.modules.user.password;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.velrivo.live.BR;

/**
 * Form of the find-password screen. The text fields are two-way bound; the presenter reads the
 * public fields directly.
 */
public class FindPasswordModel extends BaseObservable {
    public String phoneNumber;
    public String code;
    public String newPassword;
    /**
     * Starts false, and only setShowPasswordLayout changes it.
     */
    private boolean showPasswordLayout;

    @Bindable
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        // Two-way binding calls this setter on each edit, which keeps the public field and the
        // view in step.
        notifyPropertyChanged(BR.phoneNumber);
    }

    @Bindable
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyPropertyChanged(BR.code);
    }

    @Bindable
    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        notifyPropertyChanged(BR.newPassword);
    }

    public boolean isShowPasswordLayout() {
        return showPasswordLayout;
    }

    /**
     * BR has no id for this property, so the whole item is announced as changed.
     */
    public void setShowPasswordLayout(boolean showPasswordLayout) {
        this.showPasswordLayout = showPasswordLayout;
        notifyChange();
    }
}

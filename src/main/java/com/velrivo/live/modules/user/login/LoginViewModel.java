/*
 * Holds the login form's username, password, class id and user type as bindable properties, and
 * each setter notifies data binding of its own field. Setting the user type also rewrites the
 * displayed type name, which keeps the two in step. Until a type is set, the name keeps its
 * initial placeholder text.
 */
package com.velrivo.live.modules.user.login;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.velrivo.live.App;
import com.velrivo.live.BR;
import com.velrivo.live.R;
import com.velrivo.live.data.remote.request.User;

public class LoginViewModel extends BaseObservable {
    private String username;
    private String password;
    private String classId;
    /**
     * Stays 0 until set; setUserType maps it to a display name.
     */
    private int userType;
    private String userTypeName = "角色选择";

    @Bindable
    public String getUserTypeName() {
        return userTypeName;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
        notifyPropertyChanged(BR.userTypeName);
    }

    @Bindable
    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
        notifyPropertyChanged(BR.classId);
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(BR.password);
    }

    @Bindable
    public int getUserType() {
        return userType;
    }

    /**
     * Lecturer and teacher codes get their own strings, and every other value falls to the
     * assistant label. The name is updated before userType is notified, so both bound views
     * refresh.
     */
    public void setUserType(int userType) {
        this.userType = userType;
        if (userType == User.USER_TYPE_LECTURER) {
            setUserTypeName(App.getLiveApplicationContext().getResources().getString(R.string.lecturer));
        } else if (userType == User.USER_TYPE_TEACHER) {
            setUserTypeName(App.getLiveApplicationContext().getResources().getString(R.string.teacher));
        } else {
            setUserTypeName(App.getLiveApplicationContext().getResources().getString(R.string.assistant));
        }

        notifyPropertyChanged(BR.userType);
    }

    @Bindable
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
        notifyPropertyChanged(BR.username);
    }
}

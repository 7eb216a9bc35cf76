/*
 * Holds every registration field in one observable object, so two pages bound to it edit the same
 * state. UserHttpMethods.register reads all fields except orgClassfy from it when the request is
 * built. Setters of Bindable fields notify their BR id so bound views refresh. courseId and
 * courseName have no Bindable getter, and their setters notify nothing.
 */
package com.velrivo.live.modules.user.register;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.velrivo.live.BR;

/**
 * Registration form shared by the organisation page and the user page.
 */
public class RegisterViewModel extends BaseObservable {
    private String orgName;
    private String orgObb;
    /**
     * register does not send this field.
     */
    private String orgClassfy;
    /**
     * Sent by register together with courseName; it is set in code rather than through a bound
     * view.
     */
    private String courseId;
    private String courseName;
    private String name;
    private String phone;
    /**
     * After a successful register, saveUser also stores this value with the returned user.
     */
    private String password;
    private String code;

    @Bindable
    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
        notifyPropertyChanged(BR.orgName);
    }

    @Bindable
    public String getOrgObb() {
        return orgObb;
    }

    public void setOrgObb(String orgObb) {
        this.orgObb = orgObb;
        notifyPropertyChanged(BR.orgObb);
    }

    @Bindable
    public String getOrgClassfy() {
        return orgClassfy;
    }

    public void setOrgClassfy(String orgClassfy) {
        this.orgClassfy = orgClassfy;
        notifyPropertyChanged(BR.orgClassfy);
    }

    public String getCourseId() {
        return courseId;
    }

    /**
     * No notification here, unlike the Bindable setters, so a view showing this value is not
     * refreshed.
     */
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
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
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyPropertyChanged(BR.code);
    }
}

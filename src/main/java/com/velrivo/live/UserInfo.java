/*
 * Observable, serializable profile of the signed-in user, which layouts read through its @Bindable
 * getters. parseDTO copies a server UserDTO into it field by field, and AppHelper saves the result
 * to disk with Java serialization. Only some setters call notifyPropertyChanged: bound views
 * refresh for userName, nickName, realName, password, avatar, classId and signature, but not for
 * the other fields.
 */
package com.velrivo.live;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.velrivo.live.data.remote.dto.user.UserDTO;
import com.velrivo.live.utils.L;

import java.io.Serializable;

public class UserInfo extends BaseObservable implements Serializable{

    /**
     * Java serialization compares this id when reading, so changing it makes profiles already
     * saved by AppHelper fail to load.
     */
    private static final long serialVersionUID = 201611041621L;
    private String userName;
    private String nickName;
    private String realName;
    private String userId;
    private String account;
    private String mobilePhone;
    private String avatar;
    private String classId;
    private String className;
    private String orgAvatar;
    private String orgId;
    private String signature;
    private boolean sex;
    private int userType;
    private String password;
    private String orgName;
    /**
     * The avatar path exactly as received, before setAvatar adds the L.FILE_SERVER prefix.
     */
    private String orginAvatar;

    private String uniqueCode;//唯一码

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getOrginAvatar() {
        return orginAvatar;
    }

    public void setOrginAvatar(String orginAvatar) {
        this.orginAvatar = orginAvatar;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    @Bindable
    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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
    public boolean isSex() {
        return sex;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
    }

    /**
     * Returns the male label for true and the female label for false.
     */
    public String getSexString() {
        return sex ? "男" : "女";
    }

    @Bindable
    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(BR.userName);
    }

    @Bindable
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        notifyPropertyChanged(BR.nickName);
    }

    @Bindable
    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
        notifyPropertyChanged(BR.realName);
    }

    @Bindable
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Bindable
    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    @Bindable
    public String getAvatar() {
        return avatar;
    }

    /**
     * Keeps the full URL for display and the raw path in orginAvatar. For a raw path a/b.png,
     * avatar becomes L.FILE_SERVER followed by a/b.png. A null path gives the prefix followed by
     * the text null, because string concatenation renders null that way.
     */
    public void setAvatar(String avatar) {
        this.avatar = L.FILE_SERVER + avatar;
        setOrginAvatar(avatar);
        notifyPropertyChanged(com.velrivo.live.BR.avatar);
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
    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    @Bindable
    public String getOrgAvatar() {
        return orgAvatar;
    }

    public void setOrgAvatar(String orgAvatar) {
        this.orgAvatar = orgAvatar;
    }

    @Bindable
    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    @Bindable
    public String getSignature() {
        return signature;
    }

    @Bindable
    public void setSignature(String signature) {
        this.signature = signature;
        notifyPropertyChanged(BR.signature);
    }

    /**
     * Overwrites every field of the target from the DTO. setAvatar receives the raw image path, so
     * the target's avatar ends up prefixed and orginAvatar holds the raw path. On an object
     * already bound to views, the setters that notify fire their change events one by one.
     */
    public static void parseDTO(UserDTO dto, UserInfo userInfo) {

        userInfo.setAvatar(dto.getImgPath());
        userInfo.setClassId(dto.getClassId());
        userInfo.setClassName(dto.getClassName());
        userInfo.setNickName(dto.getAlias());
        userInfo.setSignature(dto.getSignature());
        userInfo.setUserName(dto.getUserName());
        userInfo.setUserType(dto.getUserType());
        userInfo.setUserId(dto.getUserId());
        userInfo.setRealName(dto.getRealName());
        userInfo.setPassword(dto.getPassword());
        userInfo.setAccount(dto.getAccount());
        userInfo.setMobilePhone(dto.getMobilePhone());
        userInfo.setOrgAvatar(dto.getOrgLogoPath());
        userInfo.setOrgId(dto.getOrgId());
        userInfo.setSex(dto.isSex());
        userInfo.setOrgName(dto.getOrgName());
        userInfo.setUniqueCode(dto.getUniqueCode());
    }

    @Override
    public String toString() {
        // Leaves out account, orgName, orginAvatar and uniqueCode, but includes the password text.
        return "UserInfo{" +
                "userName='" + userName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", realName='" + realName + '\'' +
                ", userId='" + userId + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", avatar='" + avatar + '\'' +
                ", classId='" + classId + '\'' +
                ", className='" + className + '\'' +
                ", orgAvatar='" + orgAvatar + '\'' +
                ", orgId='" + orgId + '\'' +
                ", signature='" + signature + '\'' +
                ", sex=" + sex +
                ", userType=" + userType +
                ", password='" + password + '\'' +
                '}';
    }
}

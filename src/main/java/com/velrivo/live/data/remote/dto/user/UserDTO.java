/*
 * Holds the logged-in user's profile, class and organisation fields, all read-only except
 * password, which is the only field with a setter.
 */
package com.velrivo.live.data.remote.dto.user;

import java.io.Serializable;

/**
 * The logged-in user; password is filled in by the client before it is saved.
 */
public class UserDTO implements Serializable {
    private String imgPath;
    private String classId;
    private String className;
    private String alias;
    private String signature;
    private String userName;
    /**
     * userType and sex are primitives, so a reply that omits them reads 0 and false rather than
     * null; these two fields cannot signal an absent value.
     */
    private int userType;
    private String userId;
    private String realName;
    /**
     * Absent from a server reply, password reads null until setPassword fills it in.
     */
    private String password;
    private String account;
    private String mobilePhone;
    private String orgLogoPath;
    private String orgId;
    private boolean sex;
    private String orgName;
    private String uniqueCode;

    public String getImgPath() {
        return imgPath;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getAlias() {
        return alias;
    }

    public String getSignature() {
        return signature;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }

    public String getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public String getPassword() {
        return password;
    }

    /**
     * This is the only setter that mutates the object; its value is not checked, so null or empty
     * is stored as given.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getOrgLogoPath() {
        return orgLogoPath;
    }

    public String getOrgId() {
        return orgId;
    }

    public boolean isSex() {
        return sex;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }
}

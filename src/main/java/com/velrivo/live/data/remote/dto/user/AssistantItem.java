/*
 * Carries one staff member's id, name, phone and account from the server, plus a local delete flag
 * used for multi-select.
 */
package com.velrivo.live.data.remote.dto.user;

import java.io.Serializable;

/**
 * An assistant or teacher of the organisation; delete is the local selection state.
 */
public class AssistantItem implements Serializable {
    private String assTeacherId;
    private String name;
    private String mobilePhone;
    private String account;
    private boolean delete;

    public String getAssTeacherId() {
        return assTeacherId;
    }

    public String getName() {
        return name;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getAccount() {
        return account;
    }

    public boolean isDelete() {
        return delete;
    }

    /**
     * This is the only setter; it changes local selection state, and nothing in this class sends
     * that state back.
     */
    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}

/*
 * Carries one bank option as an id and a short display name, both read-only; absent fields read
 * null.
 */
package com.velrivo.live.data.remote.dto.user;

import java.io.Serializable;

/**
 * A bank offered for card binding.
 */
public class BankInfoDTO implements Serializable {
    private String bankId;
    private String shortName;

    public String getBankId() {
        return bankId;
    }

    public String getShortName() {
        return shortName;
    }
}

/*
 * Carries one bound card's bank name, icon path, account number, holder name and phone, all as
 * read-only strings. The account number is kept as a String, so leading zeros and long digit runs
 * survive intact.
 */
package com.velrivo.live.data.remote.dto.user;

import java.io.Serializable;

/**
 * A bank card bound to the wallet.
 */
public class BindingCardInfoDTO implements Serializable {
    private String bankName;
    private String accountNo;
    private String accountName;
    private String imgPath;
    private String mobilePhone;

    public String getBankName() {
        return bankName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }
}

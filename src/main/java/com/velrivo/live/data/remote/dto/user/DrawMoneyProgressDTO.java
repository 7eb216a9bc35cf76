/*
 * Groups the bound bank card details and the transaction details into one response. Each is a
 * nested object that stays null until its setter is called.
 */
package com.velrivo.live.data.remote.dto.user;

/**
 *  提现进度查询
 */

public class DrawMoneyProgressDTO {
    private BindingCardInfoDTO myCard;
    private TransactInfoDTO transact;

    public BindingCardInfoDTO getMyCard() {
        return myCard;
    }

    public void setMyCard(BindingCardInfoDTO myCard) {
        this.myCard = myCard;
    }

    public TransactInfoDTO getTransact() {
        return transact;
    }

    public void setTransact(TransactInfoDTO transact) {
        this.transact = transact;
    }
}

/*
 * Holds three commission amounts as doubles, read and written through plain accessors. Nothing
 * here computes one amount from the others, so totalBalance is whatever was set, not balance plus
 * totalTrans.
 */
package com.velrivo.live.data.remote.dto.user;

public class UserCommissionDTO {

    /**
     * Defaults to 0.0 when never set, which reads the same as a real zero balance.
     */
    private double balance;
    private double totalTrans;
    private double totalBalance;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getTotalTrans() {
        return totalTrans;
    }

    public void setTotalTrans(double totalTrans) {
        this.totalTrans = totalTrans;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

}

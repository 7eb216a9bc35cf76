/*
 * Describes one entry in a wallet or commission money list. The entry has a debit side and a
 * credit side, each with an account id, amount, balance and currency code, plus transaction time,
 * remark, order and business ids. Constants name the commission kinds as ints and the wallet kinds
 * as Strings. isFetchMoney reads the debit currency code to tell whether the entry is a wallet
 * withdrawal.
 */
package com.velrivo.live.data.remote.dto.user;

public class DrawMoneyListDTO {
    public static final int COMMISSION_BACK = 2;            //佣金冻结
    public static final int COMMISSION_EXTRACT = 0;         //佣金提取
    public static final int COMMISSION_REWARD = 1;          //佣金奖励


    /**
     *  正常钱包  提现
     */
    public static final String WALLET_EXTRACT = "WALLET_EXTRACT";
    /**
     *  正常钱包
     */
    public static final String WALLET = "WALLET";
    /**
     *  正常钱包 失败
     */
    public static final String WALLET_FAIL = "WALLET_FAIL";

    /**
     *  正常钱包 冻结
     */
    public static final String WALLET_BACK = "WALLET_BACK";

    private String businessId;
    /**
     * A boxed Long, so it can be null. Unboxing it into a long when it was never set throws a
     * NullPointerException.
     */
    private Long transactTime;
    /**
     * The amount and balance fields are doubles, so arithmetic on them carries binary rounding.
     * For example, 0.1 + 0.2 yields 0.30000000000000004.
     */
    private double creditAccountBalance;
    private double creditAmount;
    private int frozenDate;
    private String creditAccountId;
    private double debitAccountBalance;
    private String creditCurrencyCode;
    private double debitAmount;
    /**
     * isFetchMoney checks this field, not the credit code. A WALLET_EXTRACT value placed only in
     * creditCurrencyCode is not reported as a withdrawal.
     */
    private String debitCurrencyCode;
    private String debitAccountId;
    private String transactId;
    private String remark;
    private String orderId;
    public String getTransactId() {
        return transactId;
    }

    public void setTransactId(String transactId) {
        this.transactId = transactId;
    }

    public String getDebitAccountId() {
        return debitAccountId;
    }

    public void setDebitAccountId(String debitAccountId) {
        this.debitAccountId = debitAccountId;
    }

    public double getDebitAmount() {
        return debitAmount;
    }

    public void setDebitAmount(double debitAmount) {
        this.debitAmount = debitAmount;
    }

    public double getDebitAccountBalance() {
        return debitAccountBalance;
    }

    public void setDebitAccountBalance(double debitAccountBalance) {
        this.debitAccountBalance = debitAccountBalance;
    }

    public String getDebitCurrencyCode() {
        return debitCurrencyCode;
    }

    public void setDebitCurrencyCode(String debitCurrencyCode) {
        this.debitCurrencyCode = debitCurrencyCode;
    }

    public String getCreditAccountId() {
        return creditAccountId;
    }

    public void setCreditAccountId(String creditAccountId) {
        this.creditAccountId = creditAccountId;
    }

    public double getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(double creditAmount) {
        this.creditAmount = creditAmount;
    }

    public double getCreditAccountBalance() {
        return creditAccountBalance;
    }

    public void setCreditAccountBalance(int creditAccountBalance) {
        this.creditAccountBalance = creditAccountBalance;
    }

    public String getCreditCurrencyCode() {
        return creditCurrencyCode;
    }

    public void setCreditCurrencyCode(String creditCurrencyCode) {
        this.creditCurrencyCode = creditCurrencyCode;
    }

    public Long getTransactTime() {
        return transactTime;
    }

    public void setTransactTime(Long transactTime) {
        this.transactTime = transactTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getFrozenDate() {
        return frozenDate;
    }

    public void setFrozenDate(int frozenDate) {
        this.frozenDate = frozenDate;
    }
    /**
     * The constant is the receiver of equals, so a null debitCurrencyCode returns false instead of
     * throwing. The match is exact: "WALLET_EXTRACT" gives true, while "wallet_extract" or
     * "WALLET" give false.
     */
    public boolean isFetchMoney(){
        return WALLET_EXTRACT.equals(debitCurrencyCode);
    }
}

/*
 * Holds one withdrawal request: an amount, three step timestamps, a remark, a status code and an
 * id, all read-only.
 */
package com.velrivo.live.data.remote.dto.user;

import java.io.Serializable;

/**
 * A withdrawal; times are ms and null until reached. status 1 applied, 4 in audit, 3 done, other failed.
 */
public class TransactInfoDTO implements Serializable {
    /**
     * The amount is a double, so sums of several amounts can carry binary rounding.
     */
    private double applyAmount;
    /**
     * The times are boxed Long so that a step not yet reached stays null instead of reading 0;
     * unboxing one into a long without checking throws NullPointerException.
     */
    private Long applyTime;
    private Long auditTime;
    private Long auditedTime;
    private String remark;
    private int status;
    private String transExtractId;

    public double getApplyAmount() {
        return applyAmount;
    }

    public Long getApplyTime() {
        return applyTime;
    }

    public Long getAuditTime() {
        return auditTime;
    }

    public Long getAuditedTime() {
        return auditedTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getTransExtractId() {
        return transExtractId;
    }
}

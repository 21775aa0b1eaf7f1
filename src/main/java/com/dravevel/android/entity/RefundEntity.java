/*
 * A read-only holder. Amounts, fee and date are text, while quantity is an int that reads 0 when
 * absent.
 */
package com.dravevel.android.entity;

/**
 * A refund of an order: serial number, state, amounts and how the money goes back.
 */
public class RefundEntity {

    private String sn;
    private String state;
    /**
     * Utils.getDouble formats this and fee for display, turning a blank value into "0.00".
     */
    private String refundsAmount;
    private String fee;
    private int quantity;
    private String method;
    private String modifyDate;

    public String getSn() {
        return sn;
    }

    public String getState() {
        return state;
    }

    public String getRefundsAmount() {
        return refundsAmount;
    }

    public String getFee() {
        return fee;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getMethod() {
        return method;
    }

    public String getModifyDate() {
        return modifyDate;
    }
}

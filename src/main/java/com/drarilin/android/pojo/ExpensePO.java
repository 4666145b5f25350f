package com.drarilin.android.pojo;

/**
 * One entry of the courier's balance log; createdAt in milliseconds.
 */
public class ExpensePO extends BasePO {

    private String title;
    /**
     * status is null when absent; amount and createdAt read 0.
     */
    private double amount;
    private long createdAt;
    private ExpenseStatus status;

    public String getTitle() {
        return title;
    }

    public double getAmount() {
        return amount;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public ExpenseStatus getStatus() {
        return status;
    }
}

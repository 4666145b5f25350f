package com.drarilin.android.pojo;

/**
 * The courier's wallet: balance, coupon and salary, and the least amount that can be drawn to a card or to WeChat.
 */
public class WalletInfoPO extends BasePO {

    /**
     * balance is a float while coupon and salary are doubles, so sums of them mix precisions.
     */
    private float balance;
    private double coupon;
    private double salary;
    /**
     * The least amounts are whole ints and read as 0 until set.
     */
    private int cardTocash;
    private int wxTocash;

    public float getBalance() {
        return balance;
    }

    public double getCoupon() {
        return coupon;
    }

    public double getSalary() {
        return salary;
    }

    public int getCardTocash() {
        return cardTocash;
    }

    public int getWxTocash() {
        return wxTocash;
    }
}

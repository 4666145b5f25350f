package com.drarilin.android.pojo;

/**
 * A bank card of the member.
 */
public class CardPO extends BasePO {

    /**
     * Kept as text, so leading zeros and long card numbers survive.
     */
    private String num;

    public String getNum() {
        return num;
    }
}

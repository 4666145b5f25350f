package com.drarilin.android;

/**
 * Fixed web pages of the app and the analytics event names.
 */
public class Constant {

    /** The user agreement. */
    public static final String PROTOCL_URL = "http://static.example/protocol.html";

    /** How coupons are used. */
    public static final String COUPON_INSTRUCTION = "http://static.example/coupon_instruction.html";

    /** The courier (delivery) agreement. */
    public static final String DELIVERY_AGREEMENT = "http://static.example/delivery_agreement.html";

    /** The seller's free-shipping subsidy campaign. */
    public static final String PACKAGE_MAIL = "http://static.example/package_mail.html";

    /**
     * Analytics event ids.
     */
    public static class UmengEventId {
        /**
         * Each value equals its field name. The string is what gets recorded, so renaming a field
         * changes nothing, but changing a value records a different event.
         */
        public static final String doUserLogin = "doUserLogin";
        public static final String doBuyerCancelOrder = "doBuyerCancelOrder";
        public static final String doSenderCancelOrder = "doSenderCancelOrder";
        public static final String doDraw = "doDraw";
        public static final String goMyMoney = "goMyMoney";
        public static final String goMyOrder = "goMyOrder";
        public static final String goMyWallet = "goMyWallet";
        public static final String goStore = "goStore";
        public static final String goCart = "goCart";
        public static final String goCommentSquare = "goCommentSquare";
    }
}

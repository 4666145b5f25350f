package com.drarilin.android.pojo;

/**
 * A bank; no existing caller reads its fields.
 */
public class BankPO extends BasePO {

}

/*
 * String values for the three validation states: pending, approved and rejected.
 */
package com.drarilin.android.pojo;

public class ValidateStatus {
    public static String pending = "pending";
    public static String approved = "approved";
    public static String rejected = "rejected";
}

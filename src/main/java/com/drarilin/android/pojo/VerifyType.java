/*
 * String values for the four verification types, kept as static fields.
 */
package com.drarilin.android.pojo;

public class VerifyType {
    public static String person = "person";
    public static String company = "company";
    public static String retailer = "retailer";
    public static String formal = "formal";
}

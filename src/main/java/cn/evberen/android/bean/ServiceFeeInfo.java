/*
 * Holds one key and value string pair in public fields, with no accessors.
 */
package cn.evberen.android.bean;

public class ServiceFeeInfo {

     public String key;
     public String value;

}

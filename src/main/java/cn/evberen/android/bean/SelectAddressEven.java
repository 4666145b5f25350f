/*
 * Declares an empty class whose instances carry no data beyond their type.
 */
package cn.evberen.android.bean;

public class SelectAddressEven  {
}

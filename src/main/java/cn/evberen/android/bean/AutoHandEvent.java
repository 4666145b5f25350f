/*
 * Declares no fields, so an instance carries nothing beyond its type.
 */
package cn.evberen.android.bean;

public class AutoHandEvent {

}

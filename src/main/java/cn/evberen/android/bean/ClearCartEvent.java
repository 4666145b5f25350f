/*
 * Declares no fields, so an instance carries only its type.
 */
package cn.evberen.android.bean;

public class ClearCartEvent {
}

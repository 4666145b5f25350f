/*
 * Carries no fields or methods, so only its type tells a receiver anything.
 */
package cn.evberen.android.bean;

public class PaySuccessEvent {
}

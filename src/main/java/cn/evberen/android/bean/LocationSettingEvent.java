/*
 * Stateless empty class; its instances differ from LocationAgainEvent only by type.
 */
package cn.evberen.android.bean;

public class LocationSettingEvent {
}

/*
 * Empty class with no state, so an instance carries meaning only through its type.
 */
package cn.evberen.android.bean;

public class LocationAgainEvent {
}

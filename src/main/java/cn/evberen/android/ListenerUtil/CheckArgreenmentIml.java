/*
 * A single callback with no arguments, invoked through checkIt.
 */
package cn.evberen.android.ListenerUtil;

public interface CheckArgreenmentIml {
     void checkIt();
}

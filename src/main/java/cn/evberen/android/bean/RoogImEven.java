/*
 * Exposes a single private String message through a read-only getter.
 */
package cn.evberen.android.bean;

public class RoogImEven {

	private String mMsg;

	public String getMsg() {
		return mMsg;
	}

}

/*
 * Serializable holder of three public ints with no methods; all start at 0, and nothing checks
 * that begin is not greater than end.
 */
package cn.evberen.android.bean;

import java.io.Serializable;

public class CouponRule  implements Serializable {
	public int begin;
	public int end;
	public int give;

}

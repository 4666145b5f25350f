/*
 * Declares one position callback whose implementors must also be Parcelable.
 */
package cn.evberen.android.bean;

import android.os.Parcelable;

public interface OnLabelChangeListener extends Parcelable {
	public void OnLabelChangeListener(final int pos);
}

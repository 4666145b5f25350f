/*
 * Carries one long count that is fixed at construction and exposed read-only.
 */
package cn.evberen.android.bean;

public class ProgressEvent {
	private long writedDatas;
	public long getWritedDatas() {
		return writedDatas;
	}

	public ProgressEvent(long writedDatas) {
		this.writedDatas = writedDatas;
	}

}

/*
 * Carries a move from one int position to another; the constructor sets both, and setters can
 * change them later.
 */
package cn.evberen.android.bean;

public class OnMoveEvent {
	private int frompos;
	private int topos;
	
	public OnMoveEvent(int frompos, int topos) {
		super();
		this.frompos = frompos;
		this.topos = topos;
	}

	public int getFrompos() {
		return frompos;
	}

	public void setFrompos(int frompos) {
		this.frompos = frompos;
	}

	public int getTopos() {
		return topos;
	}

	public void setTopos(int topos) {
		this.topos = topos;
	}

}

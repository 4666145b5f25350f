/*
 * Carries a position and two strings as an event object; the constructor fills all three, and each
 * has a getter and setter.
 */
package cn.evberen.android.bean;

public class NotifyEvent {

	private int position;

	private String key_one,style_one;

	/**
	 * The key and styles arguments are stored as key_one and style_one.
	 */
	public NotifyEvent(int position, String key, String styles) {
		super();
		this.position = position;
		key_one = key;
		style_one = styles;
	}

    public void setPosition(int position) {
        this.position = position;
    }

    public String getKey_one() {
        return key_one;
    }

    public void setKey_one(String key_one) {
        this.key_one = key_one;
    }

    public String getStyle_one() {
        return style_one;
    }

    public void setStyle_one(String style_one) {
        this.style_one = style_one;
    }

    public int getPosition(){
		return position;
	}
	
}

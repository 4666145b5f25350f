/*
 * Holds a position, key and style strings and an int style. The constructor fills in only the
 * first key and the first style.
 */
package cn.evberen.android.bean;

public class CantuanSizeBean {
    private int position;
    private String key_one;
    private String key_two;
    private String style_one;
    private String style_two;
    private int style;

    /**
     * Fills position, key_one and style_one only. style_two stays null and style stays 0 until
     * their setters run.
     */
    public CantuanSizeBean(int pos, String key, String styles) {
        position = pos;
        key_one = key;
        style_one = styles;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Replaces the position given to the constructor.
     */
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

    public String getStyle_two() {
        return style_two;
    }

    public void setStyle_two(String style_two) {
        this.style_two = style_two;
    }

    public int getStyle() {
        return style;
    }

    public int getPosition() {
        return position;
    }
}

/*
 * Carries a selection passed through EventBus: a position, a style int and two pairs of key/style
 * strings. The constructor fills position and the first pair. The style int and the second style
 * string come only from their setters. key_two has no accessor.
 */
package cn.evberen.android.bean;

/**
 * @Description: 商品拼团EventBus 传递
 */
public class PingTuanSizeEven {
    private int position;// 记录上一次的选中pos
    private int style;//判断拼团或者单独购买
    private String key_one; //拼团价格
    private String style_one; //拼团价格赋值

    private String key_two;
    private String style_two;//单独购买赋值
    /**
     * Leaves style at 0 and key_two and style_two at null; call setStyle or setStyle_two
     * afterwards if they are needed.
     */
    public PingTuanSizeEven(int pos, String key, String style){
        this.position = pos;
        key_one = key;
        style_one = style;
    }

    /**
     * Only a setter can change this value, because the constructor never sets it.
     */
    public void setStyle(int style) {
        this.style = style;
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

/*
 * Has no fields, so receivers react to its type alone.
 */
package cn.evberen.android.bean;

public class GoodsCartClearEvent {
    public GoodsCartClearEvent() {
    }
}

package cn.evberen.android.bean;

/**
 * Event: the goods management list should reload.
 */
public class GoodsManageEven {

}

package cn.evberen.android.bean;

/**
 * 切换店铺后清空列表 数据 事件通知
 */
public class HomeGoodsStoreChange_Even {
}

package cn.evberen.android.bean;

/**
 * @Description: 支付方式处理
 */
public class PayCartEven {
}

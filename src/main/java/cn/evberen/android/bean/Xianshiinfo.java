package cn.evberen.android.bean;

/**
 * 限时秒杀信息
 *
 * */
public class Xianshiinfo {

}

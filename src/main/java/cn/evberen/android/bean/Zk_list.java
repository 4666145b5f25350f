package cn.evberen.android.bean;

/**
 * 打折信息的实体类
 * */

public class Zk_list {

}

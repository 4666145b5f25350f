package cn.evberen.android.bean;

/**
 * Event: the goods search key changed.
 */
public class SearchEven {

}

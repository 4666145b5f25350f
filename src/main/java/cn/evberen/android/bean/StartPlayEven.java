/*
 * Empty class with no fields or methods, so an instance carries only its type.
 */
package cn.evberen.android.bean;

public class StartPlayEven {

}

/*
 * Two callbacks: one receives a string message, the other takes no arguments.
 */
package me.leefeng.citypicker;

public  interface  JavaScriptListener{
    void city(String msg);
    void cancle();
}

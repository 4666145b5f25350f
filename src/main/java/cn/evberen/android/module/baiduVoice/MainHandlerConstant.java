/*
 * Groups four integer constants in an interface; INIT_SUCCESS and UI_CHANGE_SYNTHES_TEXT_SELECTION
 * both hold the value 2.
 */
package cn.evberen.android.module.baiduVoice;

public interface MainHandlerConstant {
    public static final int INIT_SUCCESS = 2;
    public static final int UI_CHANGE_INPUT_TEXT_SELECTION = 1;
    public static final int UI_CHANGE_SYNTHES_TEXT_SELECTION = 2;
    public static final int PRINT = 0;

}

package com.drarilin.android.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes the agreement popup.
 */
class AgreeClickListener implements View.OnClickListener {

    private final MainActivity activity;
    private final PopupWindow popupWindow;

    AgreeClickListener(MainActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}

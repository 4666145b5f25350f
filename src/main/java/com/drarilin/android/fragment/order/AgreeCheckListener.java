package com.drarilin.android.fragment.order;

import android.widget.CompoundButton;

/**
 * The order can be sent only with the terms accepted.
 */
class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final PublishOrderFragment fragment;

    AgreeCheckListener(PublishOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The send button follows the box both ways, so unchecking the terms disables sending
        // again.
        fragment.mTxtPublishOrder.setEnabled(isChecked);
    }
}

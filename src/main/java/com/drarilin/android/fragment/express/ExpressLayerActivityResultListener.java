package com.drarilin.android.fragment.express;

import android.app.Activity;
import android.content.Intent;

import com.syridor.template.activity.CLActivityResultListener;

/**
 * After a screen opened from here changed the order (a cancel), the order is loaded again.
 */
class ExpressLayerActivityResultListener implements CLActivityResultListener {

    private final ExpressLayerFragment fragment;

    ExpressLayerActivityResultListener(ExpressLayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked: any screen returning RESULT_OK reloads the order, here with
        // the dialog shown.
        if (resultCode == Activity.RESULT_OK) {
            fragment.loadOrder(true);
        }
    }
}

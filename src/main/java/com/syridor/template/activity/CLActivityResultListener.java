/*
 * Receives activity results that CLBaseActivity forwards from onActivityResult.
 */
package com.syridor.template.activity;

import android.content.Intent;

public interface CLActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}

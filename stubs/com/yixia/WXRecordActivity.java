// Stand-in for the Yixia video recorder (com.yixia): this host has no camera to record with, so
// the recorder screen closes at once and gives back no video.
package com.yixia;

import android.app.Activity;
import android.os.Bundle;

public class WXRecordActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

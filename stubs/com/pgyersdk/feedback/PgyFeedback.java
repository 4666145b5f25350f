// Stand-in for the Pgyer SDK (com.pgyersdk): the feedback screen opener.
package com.pgyersdk.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pgyersdk.activity.FeedbackActivity;

public class PgyFeedback {

    private static final PgyFeedback INSTANCE = new PgyFeedback();

    public static PgyFeedback getInstance() {
        return INSTANCE;
    }

    public void showActivity(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

package com.drarilin.android.fragment.order;

import android.app.Activity;
import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Cancels the order with the chosen reason and the own words (either may be empty), then closes
 * the form with RESULT_OK.
 */
class CancelOrderTask extends HttpTask<Void> {

    private final CancelOrderFragment fragment;
    private final String orderId;
    private final String reason;

    /**
     * The form is read when the task is built, so edits after the tap are not sent.
     */
    CancelOrderTask(CancelOrderFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        this.orderId = fragment.orderId;
        StringBuilder text = new StringBuilder();
        if (fragment.selectedReason != null) {
            text.append(fragment.selectedReason);
        }
        String feedback = fragment.mETxtFeedback.getText().toString().trim();
        if (feedback.length() > 0) {
            // The full-width separator goes only between two parts: reason "A" and words "B" send
            // "A；B"; either alone is sent as is, and both empty send an empty reason.
            if (text.length() > 0) {
                text.append("；");
            }
            text.append(feedback);
        }
        this.reason = text.toString();
    }

    @Override
    public AppPO<Void> doInBackground(Object... params) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("orderId", orderId);
        body.addProperty("reason", reason);
        return post("cancelShopOrder", body, new TypeToken<AppPO<Void>>() {
        });
    }

    @Override
    public void onTaskLoadData(Void data, Exception e) {
        Activity activity = fragment.getActivity();
        // Only a successful cancel closes the form, with RESULT_OK so the opening screen can
        // reload; a detached fragment does nothing.
        if (e == null && activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}

package com.drarilin.android.fragment.location;

import android.app.Activity;
import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Deletes the route being edited and closes the form with RESULT_OK.
 */
class RouterDeleteTask extends HttpTask<Void> {

    private final CommonRouterFragment fragment;
    private final String id;

    RouterDeleteTask(CommonRouterFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        // The id is read once, here, so routerPO must already hold the route being edited.
        this.id = fragment.routerPO.getId();
    }

    @Override
    public AppPO<Void> doInBackground(Object... params) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        return post("deleteCommonRouter", body, new TypeToken<AppPO<Void>>() {
        });
    }

    @Override
    public void onTaskLoadData(Void data, Exception e) {
        Activity activity = fragment.getActivity();
        // RESULT_OK lets the list reload. On failure the form stays open.
        if (e == null && activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}

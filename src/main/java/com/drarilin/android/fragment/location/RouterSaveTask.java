package com.drarilin.android.fragment.location;

import android.app.Activity;
import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.CommonRouterPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.reflect.TypeToken;

/**
 * Saves the route (a new one, or the edited one by its id) and closes the form with RESULT_OK.
 */
class RouterSaveTask extends HttpTask<Void> {

    private final CommonRouterFragment fragment;
    private final CommonRouterPO router;

    RouterSaveTask(CommonRouterFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        // The same object the form edits is posted, not a copy.
        this.router = fragment.routerPO;
    }

    @Override
    public AppPO<Void> doInBackground(Object... params) throws Exception {
        return post("saveCommonRouter", router, new TypeToken<AppPO<Void>>() {
        });
    }

    @Override
    public void onTaskLoadData(Void data, Exception e) {
        Activity activity = fragment.getActivity();
        // RESULT_OK makes the list reload. On failure the form stays open for another try.
        if (e == null && activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}

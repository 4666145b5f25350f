package com.drarilin.android.fragment.location;

import android.content.Context;
import android.view.View;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.CommonRouterPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Loads the user's common routes into the list (the tip shows while there are none); taps on the
 * rows act on the routes loaded.
 */
class RouterListLoadTask extends HttpTask<List<CommonRouterPO>> {

    private final CommonRouterListFragment fragment;

    RouterListLoadTask(CommonRouterListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public AppPO<List<CommonRouterPO>> doInBackground(Object... params) throws Exception {
        return post("obtainCommonRouters", null, new TypeToken<AppPO<List<CommonRouterPO>>>() {
        });
    }

    @Override
    public void onTaskLoadData(List<CommonRouterPO> data, Exception e) {
        if (fragment.getView() == null) {
            return;
        }
        // The indicator stops on failure too; the rows shown then stay as they were.
        fragment.mSwipeToLoadLayout.setRefreshing(false);
        if (data != null) {
            fragment.adapter.setRouters(data);
            // A new listener over the same list keeps tap positions matched to the rows.
            fragment.adapter.setOnItemClickListener(new RouterItemClickListener(fragment, data));
            // The tip shows only for an empty list that loaded, not after a failed load.
            fragment.mTxtTip.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}

package com.drarilin.android.fragment.plaza;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.CommonRouterPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Loads the user's common routes into the list.
 */
class CommonRouterLoadTask extends HttpTask<List<CommonRouterPO>> {

    private final CourierCommonRouterListFragment fragment;

    CommonRouterLoadTask(CourierCommonRouterListFragment fragment, Context context) {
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
        // Once the view is gone, no widget may be touched.
        if (fragment.getView() == null) {
            return;
        }
        // The spinner stops on failure too. On error the routes already shown stay.
        fragment.mSwipeToLoadLayout.setRefreshing(false);
        if (e == null) {
            fragment.adapter.setRouters(data);
        }
    }
}

package com.drarilin.android.activity;

import android.content.Context;

import com.drarilin.android.app.AppContext;
import com.drarilin.android.pojo.AdvertPO;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Loads the adverts, keeps them and shows them in the banner.
 */
class AdvertLoadTask extends HttpTask<List<AdvertPO>> {

    private final MainActivity activity;

    AdvertLoadTask(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public AppPO<List<AdvertPO>> doInBackground(Object... params) throws Exception {
        // The request has no parameters, and the data in the reply is the advert list.
        return post("obtainAdverts", null, new TypeToken<AppPO<List<AdvertPO>>>() {
        });
    }

    @Override
    public void onTaskLoadData(List<AdvertPO> data, Exception e) {
        // A failed load (null data) keeps the adverts already stored. A finishing activity is
        // skipped, so no banner is built on a closing screen.
        if (data != null && !activity.isFinishing()) {
            AppContext.getInstance().setAdverts(data);
            activity.initBanner();
        }
    }
}

package com.drarilin.android.fragment.location;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.CommonRouterPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.reflect.TypeToken;

/**
 * Saves the route turned on or off by its switch; if that fails the switch goes back.
 */
class RouterSwitchTask extends HttpTask<Void> {

    private final CommonRouterPO router;
    private final SwitchCompat switchCompat;

    RouterSwitchTask(CommonRouterListFragment fragment, Context context, CommonRouterPO router, SwitchCompat switchCompat) {
        super(context, router, switchCompat);
        this.router = router;
        this.switchCompat = switchCompat;
        // The route takes the switch's new state before it is posted.
        router.setOpen(switchCompat.isChecked());
    }

    @Override
    public AppPO<Void> doInBackground(Object... params) throws Exception {
        return post("saveCommonRouter", router, new TypeToken<AppPO<Void>>() {
        });
    }

    @Override
    public void onTaskLoadData(Void data, Exception e) {
        if (e != null) {
            // On failure the flag flips back and the switch is set to match, which undoes the tap.
            router.setOpen(!router.isOpen());
            switchCompat.setChecked(router.isOpen());
        }
    }
}

/*
 * LoadSir page for having no purchases, where tapping the ll_empty area broadcasts a Message and
 * closes the screen.
 */
package cn.evberen.android.module.loadCallBack;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.evberen.android.bean.Message;

import com.kingja.loadsir.callback.Callback;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

public class NoBuyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_no_buy;
    }

    @Override
    protected boolean onReloadEvent(final Context context, final View view) {
        // This listener is attached only when onReloadEvent runs, and each call replaces the
        // previous one. The click posts Message with "0" and then finishes the activity, so the
        // view's context must be an Activity or the cast throws.
        view.findViewById(R.id.ll_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Message("0"));
                ((Activity)view.getContext()).finish();
            }
        });
        return true;
    }
}

/*
 * LoadSir page shown when location fails, offering a settings button and a retry button. Neither
 * button acts directly; each click posts an event on the default EventBus, and whichever
 * subscriber is registered decides what to do. Taps on the page itself are consumed, so LoadSir's
 * reload listener is not triggered from here.
 */
package cn.evberen.android.module.loadCallBack;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.bean.LocationAgainEvent;
import cn.evberen.android.bean.LocationSettingEvent;

import com.kingja.loadsir.callback.Callback;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

public class LocationErrorCallback extends Callback implements View.OnClickListener {
    @Override
    protected int onCreateView() {
        return R.layout.layout_location;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);

        // Both casts require setting_btn and reload_btn in layout_location to be TextViews.
        TextView settingBtn = (TextView) view.findViewById(R.id.setting_btn);
        TextView reloadBtn = (TextView) view.findViewById(R.id.reload_btn);
        settingBtn.setOnClickListener(this);
        reloadBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps reported by ClickUtils are ignored, so one press posts at most one
        // event.
        if (!ClickUtils.isFastDoubleClick()) {
            switch (v.getId()) {

                case R.id.setting_btn:
                    // LocationSettingEvent has no payload; subscribers only react to its type.
                    EventBus.getDefault().post(new LocationSettingEvent());
                    break;
                case R.id.reload_btn:
                    EventBus.getDefault().post(new LocationAgainEvent());
                    break;
            }
        }
    }
}

/*
 * Empty-state page for LoadSir that shows a business layout with a call button. onAttach wires the
 * button to this class, and onClick ignores rapid repeat taps before handing a fixed number string
 * to AppUtil.call.
 */
package cn.evberen.android.module.loadCallBack;

import android.content.Context;
import android.view.View;

import cn.evberen.android.ListenerUtil.ClickUtils;

import com.kingja.loadsir.callback.Callback;
import com.drarilin.android.util.AppUtil;
import com.xgkp.android.R;

public class EmptyBusinessCallback extends Callback implements View.OnClickListener {
    @Override
    protected int onCreateView() {
        return R.layout.empty_business_layout;
    }

    /**
     * Returning true consumes taps on the page, so LoadSir does not fire its reload listener from
     * here.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
        View btnCall = view.findViewById(R.id.btn_call);
        btnCall.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils reports as a fast double click are dropped.
        if (!ClickUtils.isFastDoubleClick()) {
            switch (v.getId()) {

                case R.id.btn_call:
                    AppUtil.call(v.getContext(), "400-555-0100");
                    break;
            }
        }
    }
}

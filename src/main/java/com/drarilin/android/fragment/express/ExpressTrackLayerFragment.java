/*
 * Hosts two child screens for one order behind the header's segment tabs: tab 0 shows the tracking
 * list and any other tab shows the route map. The order arrives as a Serializable argument and is
 * handed to each child when that child is first created. showTrackTab creates each child at most
 * once under a tag, and afterwards only hides or shows it.
 */
package com.drarilin.android.fragment.express;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syridor.template.activity.CLBaseActivity;
import com.drarilin.android.R;
import com.drarilin.android.fragment.BaseContentFragment;
import com.drarilin.android.pojo.ExpressPO;

public class ExpressTrackLayerFragment extends BaseContentFragment {

    public static final String TAG = "ExpressTrackLayerFragment";

    public static final String EXPRESS_KEY = "key_express";

    private ExpressPO express;

    @BindView(R.id.mLayerContainer)
    LinearLayout mLayerContainer;

    @Override
    public int getLayoutId() {
        return R.layout.fm_container;
    }

    @Override
    public void initView() {
        showBackBtn();
        // Throws if the fragment has no arguments, so it should be opened through start.
        express = (ExpressPO) getArguments().getSerializable(EXPRESS_KEY);

        mCommonHeaderView.getSegmentTabLayout().setVisibility(View.VISIBLE);
        mCommonHeaderView.getTxtTitle().setVisibility(View.GONE);

        // The resource array supplies the segment titles; only index 0 is treated specially.
        mCommonHeaderView.getSegmentTabLayout().setTabData(getResources().getStringArray(R.array.track_layer));
        showTrackTab();
    }

    @Override
    public void initListener() {
        mCommonHeaderView.getSegmentTabLayout().setOnTabSelectListener(new ExpressTrackTabSelectListener(this));
    }

    public void showTrackTab() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_NONE);
        int index = mCommonHeaderView.getSegmentTabLayout().getCurrentTab();
        // Lookups by tag find children that survive from earlier calls. The literal here must
        // match the tag used when the track fragment is added below.
        Fragment trackFragment = fm.findFragmentByTag("ExpressTrackTabFragment");
        Fragment routePlanFragment = fm.findFragmentByTag(ExpressRoutePlanFragment.TAG);
        if (index == 0) {
            if (routePlanFragment != null)
                ft.hide(routePlanFragment);
            if (trackFragment == null) {
                trackFragment = new ExpressTrackTabFragment();
                ((ExpressTrackTabFragment) trackFragment).setExpress(express);
                ft.add(R.id.mLayerContainer, trackFragment, "ExpressTrackTabFragment");
            } else ft.show(trackFragment);
        } else {
            if (trackFragment != null)
                ft.hide(trackFragment);
            if (routePlanFragment == null) {
                routePlanFragment = new ExpressRoutePlanFragment();
                ((ExpressRoutePlanFragment) routePlanFragment).setExpressOrder(express);
                ft.add(R.id.mLayerContainer, routePlanFragment, ExpressRoutePlanFragment.TAG);
            } else ft.show(routePlanFragment);
        }
        // Switches are kept off the back stack, so Back leaves the screen instead of returning to
        // the other tab. commitAllowingStateLoss lets the switch commit even after state has been
        // saved, at the cost of losing it if that state is restored.
        ft.disallowAddToBackStack();
        ft.commitAllowingStateLoss();
    }

    /**
     * Passes the order as a Serializable argument under EXPRESS_KEY.
     */
    public static void start(CLBaseActivity activity, ExpressPO order) {
        Bundle args = new Bundle();
        args.putSerializable(EXPRESS_KEY, order);
        activity.startCommonFragmentActivity(ExpressTrackLayerFragment.class, args, false);
    }
}

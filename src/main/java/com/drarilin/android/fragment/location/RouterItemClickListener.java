package com.drarilin.android.fragment.location;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.drarilin.android.adapter.BaseRecyclerAdapter;
import com.drarilin.android.pojo.CommonRouterPO;

import java.util.List;

/**
 * On the routes loaded: a route's switch turns it on or off; a tap on the route opens it in the
 * form.
 */
class RouterItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final CommonRouterListFragment fragment;
    private final List<CommonRouterPO> routers;

    RouterItemClickListener(CommonRouterListFragment fragment, List<CommonRouterPO> routers) {
        this.fragment = fragment;
        this.routers = routers;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position indexes the list the rows were built from; each load sets a new listener with
        // that list.
        CommonRouterPO router = routers.get(position);
        // A tap on a row's switch comes with the switch as the view; any other tap opens the
        // route.
        if (view instanceof SwitchCompat) {
            fragment.updateRouterStatus((SwitchCompat) view, router);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable(CommonRouterFragment.KEY_COMMON_ROUTER, router);
            // REQUEST_CODE makes the list refresh when the form returns RESULT_OK.
            fragment.getCLBaseActivity().startCommonFragmentActivity(CommonRouterFragment.class, bundle, false,
                    CommonRouterListFragment.REQUEST_CODE);
        }
    }
}

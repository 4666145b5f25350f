package com.drarilin.android.fragment.express;

import android.widget.Toast;

import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

/**
 * Draws the first route found (driving with the app's own markers, or walking) and fits the map
 * to it.
 */
class ExpressRoutePlanResultListener implements OnGetRoutePlanResultListener {

    private final ExpressRoutePlanFragment fragment;

    ExpressRoutePlanResultListener(ExpressRoutePlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // No result, an error, or no route lines all end in the same toast; the map is left as it
        // is.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getRouteLines() == null
                || result.getRouteLines().isEmpty()) {
            showNoRoute();
            return;
        }
        WalkingRouteOverlay overlay = new WalkingRouteOverlay(fragment.baiduMap);
        // Only the first route line is drawn when several come back.
        overlay.setData(result.getRouteLines().get(0));
        overlay.addToMap();
        overlay.zoomToSpan();
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getRouteLines() == null
                || result.getRouteLines().isEmpty()) {
            showNoRoute();
            return;
        }
        // An inner class of the fragment, so it has to be built on the fragment instance.
        ExpressRoutePlanFragment.ExpressDrivingRouteOverlay overlay = fragment.new ExpressDrivingRouteOverlay(fragment.baiduMap);
        overlay.setData(result.getRouteLines().get(0));
        overlay.addToMap();
        overlay.zoomToSpan();
    }

    private void showNoRoute() {
        // The result can come after the fragment has left its activity; no context means no toast.
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), "未找到路线", Toast.LENGTH_SHORT).show();
        }
    }
}

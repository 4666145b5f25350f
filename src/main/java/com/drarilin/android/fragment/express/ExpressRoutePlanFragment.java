/*
 * Shows a route for one express order on a Baidu map. The map SDK is initialised while the layout
 * id is requested. initView takes the map and creates a route search before starting a task that
 * fetches the route plan, and initListener registers the result listener on that search, so
 * initView must run before initListener. startRouteSearch turns the stored plan into a driving or
 * walking search, and ExpressDrivingRouteOverlay supplies custom start and end markers. The
 * MapView receives the resume, pause and destroy calls.
 */
package com.drarilin.android.fragment.express;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.drarilin.android.R;
import com.drarilin.android.fragment.BaseContentFragment;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.pojo.ExpressRoutePlanPO;
import com.drarilin.android.util.HttpTask;

public class ExpressRoutePlanFragment extends BaseContentFragment {

    public static final String TAG = "ExpressRoutePlanFragment";

    /**
     * Set by the caller before the fragment is added; this class only stores it.
     */
    ExpressPO expressOrder;

    BaiduMap baiduMap;

    @BindView(R.id.mMapView)
    MapView mMapView;

    private RoutePlanSearch routeSearch;
    private HttpTask<ExpressRoutePlanPO> routePlanTask;

    ExpressRoutePlanPO routePlan;

    public void setExpressOrder(ExpressPO order) {
        expressOrder = order;
    }

    @Override
    protected boolean isInflaterHeader(Bundle savedInstanceState) {
        return false;
    }

    @Override
    public int getLayoutId() {
        // The Baidu SDK must be initialised with the application context before a MapView is
        // created.
        SDKInitializer.initialize(getCLBaseActivity().getApplicationContext());
        return R.layout.fm_express_route_plan;
    }

    @Override
    public void initView() {
        baiduMap = mMapView.getMap();
        routeSearch = RoutePlanSearch.newInstance();
        loadRoutePlan();
    }

    @Override
    public void initListener() {
        routeSearch.setOnGetRoutePlanResultListener(new ExpressRoutePlanResultListener(this));
    }

    /**
     * Does nothing until routePlan is set. A plan that is not route-enabled only shows a toast.
     */
    final void startRouteSearch() {
        if (routePlan != null) {
            if (routePlan.isRouteEnable()) {
                // Locations are stored as [longitude, latitude]
                PlanNode st = PlanNode.withLocation(new LatLng(routePlan.getFromLoc().get(1), routePlan.getFromLoc().get(0)));
                PlanNode en = PlanNode.withLocation(new LatLng(routePlan.getToLoc().get(1), routePlan.getToLoc().get(0)));
                // The distance picks the mode: 1000 or more runs a driving search, while 999 runs
                // a walking one.
                if (routePlan.getDistance() >= 1000) {
                    routeSearch.drivingSearch(new DrivingRoutePlanOption().from(st).to(en));
                } else {
                    routeSearch.walkingSearch(new WalkingRoutePlanOption().from(st).to(en));
                }
            } else {
                Toast.makeText(getContext(), "获取地理地址异常！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows progress and error dialogs while the plan loads.
     */
    private void loadRoutePlan() {
        routePlanTask = new ExpressRoutePlanTask(this, getContext());
        routePlanTask.setShowErrorDialog(true);
        routePlanTask.setShowProgressDialog(true);
        routePlanTask.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null)
            mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null)
            mMapView.onPause();
    }

    /**
     * The map view is destroyed before the base class tears down the view.
     */
    @Override
    public void onDestroyView() {
        if (mMapView != null)
            mMapView.onDestroy();
        super.onDestroyView();
    }

    /**
     * Overrides only the two marker icons; route drawing is inherited.
     */
    class ExpressDrivingRouteOverlay extends DrivingRouteOverlay {
        public ExpressDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
        }
    }
}

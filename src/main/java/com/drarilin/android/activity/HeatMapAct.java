package com.drarilin.android.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.config.AppConfig;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import java.util.List;

/**
 * The courier's heat map: the orders waiting for a courier around the courier's place, one
 * marker at each sender, and how many there are.
 */
public class HeatMapAct extends BaseAct {
    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs every lifecycle call forwarded to it: create here, then resume, pause and
        // destroy below.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.heat_map_layout;
    }

    @Override
    protected void initView() {
        initToolBar("热力图", "", null);
        mapView = (MapView) findViewById(R.id.heat_map_view);
        // Centres the map on the stored delivery location.
        final double lat = AppConfig.delivery_lat;
        final double lng = AppConfig.delivery_lon;
        mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 14));
        new RequestTask<List<ExpressPO>>(this) {
            @Override
            public AppPO<List<ExpressPO>> doInBackground(Object... params) throws Exception {
                // This API takes longitude before latitude, the reverse of LatLng's order.
                return ApiManager.getInstance().obtainAwaitExpressOrderList(createRequestBuilder(), lng, lat, null);
            }

            @Override
            public void onRequestEnd(AppPO<List<ExpressPO>> po) {
                // A reply without data counts as zero orders and draws no markers.
                List<ExpressPO> orders = po.getData();
                int count = orders == null ? 0 : orders.size();
                ((TextView) findViewById(R.id.heat_map_count)).setText("附近待接订单 " + count + " 单");
                if (orders != null) {
                    for (ExpressPO order : orders) {
                        // Orders without a sender address are counted but get no marker.
                        if (order.getSendAddressDetail() != null) {
                            // LatLng takes latitude first.
                            mapView.getMap().addMarker(new MarkerOptions().position(new LatLng(
                                    order.getSendAddressDetail().getLatitude(), order.getSendAddressDetail().getLongitude())));
                        }
                    }
                }
            }
        }.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity, and later destroyed before it, the reverse of the
        // order in which it was created.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}

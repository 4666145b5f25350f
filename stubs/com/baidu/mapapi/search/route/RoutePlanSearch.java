// Stand-in for the Baidu map SDK (com.baidu.mapapi): route planning. This host has no road data;
// a route is the straight line from the start to the end point (one route line), and a request
// without both points finds none. The answer comes on the main thread.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanSearch {

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        List<DrivingRouteLine> lines = new ArrayList<>();
        boolean found = option.from != null && option.to != null
                && option.from.location != null && option.to.location != null;
        if (found) {
            lines.add(new DrivingRouteLine(new RouteNode(option.from.location), new RouteNode(option.to.location)));
        }
        final DrivingRouteResult result = new DrivingRouteResult(
                found ? SearchResult.ERRORNO.NO_ERROR : SearchResult.ERRORNO.RESULT_NOT_FOUND, lines);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        List<WalkingRouteLine> lines = new ArrayList<>();
        boolean found = option.from != null && option.to != null
                && option.from.location != null && option.to.location != null;
        if (found) {
            lines.add(new WalkingRouteLine(new RouteNode(option.from.location), new RouteNode(option.to.location)));
        }
        final WalkingRouteResult result = new WalkingRouteResult(
                found ? SearchResult.ERRORNO.NO_ERROR : SearchResult.ERRORNO.RESULT_NOT_FOUND, lines);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetWalkingRouteResult(result);
                }
            }
        });
        return true;
    }
}

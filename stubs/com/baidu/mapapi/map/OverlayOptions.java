// Stand-in for the Baidu map SDK (com.baidu.mapapi): what to add to the map as an overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay create(BaiduMap map);
}

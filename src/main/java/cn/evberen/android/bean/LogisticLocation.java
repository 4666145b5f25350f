/*
 * Public, mutable holder for a flat list of Double coordinate values.
 */
package cn.evberen.android.bean;

import java.util.List;

public class LogisticLocation {
    public List<Double> coordinates; //  多边形坐标点集合，按顺时顺序：左上、右上、右下、左下（如果出现右边--经度（longitude）小于左边的情况，表示配送区域跨越0°经线）
}

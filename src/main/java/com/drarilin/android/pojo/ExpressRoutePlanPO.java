/*
 * Holds route-planning input: a fixed distance passed to the only constructor, plus start, end and
 * optional manLoc coordinate lists. Because that constructor takes a distance, the class has no
 * no-arg constructor. isRouteEnable and hasManLoc only check that a list exists and holds exactly
 * two numbers; they never look at the values.
 */
package com.drarilin.android.pojo;

import java.util.List;

public class ExpressRoutePlanPO extends BasePO {

    public static final String TAG = "ExpressRoutePlanPO";

    public float getDistance() {
        return distance;
    }


    /**
     * 起点位置
     */
    private List<Double> fromLoc;

    /**
     * 终点位置
     */
    private List<Double> toLoc;

    public List<Double> getFromLoc() {
        return fromLoc;
    }

    public List<Double> getToLoc() {
        return toLoc;
    }
    public List<Double> getManLoc() {

        return manLoc;
    }

    public void setManLoc(List<Double> manLoc) {
        this.manLoc = manLoc;
    }

    private List<Double> manLoc;

    public void setFromLoc(List<Double> fromLoc) {
        this.fromLoc = fromLoc;
    }

    public void setToLoc(List<Double> toLoc) {
        this.toLoc = toLoc;
    }

    /**
     * 恒定的距离
     */
    private float distance;

    public ExpressRoutePlanPO(float distance) {
        this.distance = distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    /**
     * 可以规划路径
     */
    public boolean isRouteEnable() {
        // Null checks run before size(), so a missing list returns false instead of throwing. For
        // example, two two-element lists give true, while a null or a three-element list gives
        // false.
        return fromLoc != null && toLoc != null && fromLoc.size() == 2 && toLoc.size() == 2;
    }
    public boolean hasManLoc() {
        // Example: a list of [x, y] gives true, while null or an empty list gives false.
        return manLoc != null && manLoc.size() == 2;
    }
}

/*
 * Carries a computed carriage fee and the id of the nearest station. The fee reads 0 and the id
 * reads null when they are never set.
 */
package com.drarilin.android.pojo;

public class CalculateCarriageFeePO extends BasePO {

    private float carriageFee;
    private String nearestStationId;

    public float getCarriageFee() {
        return carriageFee;
    }

    public void setCarriageFee(float carriageFee) {
        this.carriageFee = carriageFee;
    }

    public String getNearestStationId() {
        return nearestStationId;
    }

    public void setNearestStationId(String nearestStationId) {
        this.nearestStationId = nearestStationId;
    }
}

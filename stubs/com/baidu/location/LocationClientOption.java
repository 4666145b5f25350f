// Stand-in for the Baidu location SDK (com.baidu.location): how a client locates (one fix, or
// repeated fixes every scan span; the other choices have no effect on this host).
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    int scanSpan;

    public void setCoorType(String coorType) {
    }

    public void setAddrType(String addrType) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setScanSpan(int millis) {
        scanSpan = millis;
    }
}

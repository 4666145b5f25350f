/*
 * Holds fee amounts and fee detail lists as public fields; totalCharge is stored as given and
 * never summed from the other fields here.
 */
package cn.evberen.android.bean;

import java.util.List;

public class ServiceCharge {

    public float totalCharge;

    public float festivalCharge;

    public float nightCharge;

    public float weatherCharge;

    public List<ServiceFeeInfo> carriageInfo;

    public List<ServiceFeeInfo> nightInfo;
}

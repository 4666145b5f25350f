/*
 * Holds the values gathered for placing an order as a mutable bean of fields with get/set pairs
 * and no logic of its own. Unlike OrderDatas it is not Serializable, keeps order_amount as a
 * double rather than text, and adds flags and counts such as no_pay, ifManSong, ifPackageMall,
 * speediness, up_door, redPacketNum and viewPoint. Object fields stay null and numbers zero until
 * set, except integralCheckBox, which starts true.
 */
package cn.evberen.android.bean;

import java.util.List;

public class OrderFirstData {

    /**
     * The setter stores the caller's list and the getter returns that same reference, so edits
     * made through either side are shared.
     */
    private List<Store_cart_list> store_cart_list;

    private Address_info_Order address_info;

    private OneselfTakeAddress oneselfTakeAddress;//自提地址

    private double order_amount;

    private String carriage_type;

    private double coupon;

    private boolean no_pay; //外部接口下单

    private boolean ifManSong;//判断是否慢送走满赠逻辑

    private boolean ifPackageMall;//判断能否用套餐

    /**
     * The only field with an initializer; a new instance therefore reports true, while every other
     * boolean here starts false.
     */
    private boolean integralCheckBox=true;//是否使用 积分抵现

    /**
     * speediness and up_door are ints, so these fees hold whole numbers only, while order_amount
     * and coupon are double.
     */
    private int speediness;//加急费

    private int up_door;//上门配送费

    private int redPacketNum;//可用红包数量

    /**
     * A float, unlike the double amounts above; mixing them in arithmetic widens it to double, and
     * a float keeps only about seven significant digits.
     */
    private float viewPoint;//可用积分

    public int getSpeediness() {
        return speediness;
    }

    public void setSpeediness(int speediness) {
        this.speediness = speediness;
    }

    public int getUp_door() {
        return up_door;
    }

    public void setUp_door(int up_door) {
        this.up_door = up_door;
    }

    public boolean isNo_pay() {
        return no_pay;
    }

    public void setNo_pay(boolean no_pay) {
        this.no_pay = no_pay;
    }

    public List<Store_cart_list> getStore_cart_list() {
        return store_cart_list;
    }

    public void setStore_cart_list(List<Store_cart_list> store_cart_list) {
        this.store_cart_list = store_cart_list;
    }

    public Address_info_Order getAddress_info() {
        return address_info;
    }

    public void setAddress_info(Address_info_Order address_info) {
        this.address_info = address_info;
    }

    public OneselfTakeAddress getOneselfTakeAddress() {
        return oneselfTakeAddress;
    }

    public void setOneselfTakeAddress(OneselfTakeAddress oneselfTakeAddress) {
        this.oneselfTakeAddress = oneselfTakeAddress;
    }

    public double getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(double order_amount) {
        this.order_amount = order_amount;
    }

    public String getCarriage_type() {
        return carriage_type;
    }

    public void setCarriage_type(String carriage_type) {
        this.carriage_type = carriage_type;
    }

    public double getCoupon() {
        return coupon;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    private String is_freight;

    public String getIs_freight() {
        return is_freight;
    }

    public void setIs_freight(String is_freight) {
        this.is_freight = is_freight;
    }

    public boolean isIfManSong() {
        return ifManSong;
    }

    public void setIfManSong(boolean ifManSong) {
        this.ifManSong = ifManSong;
    }

    public boolean isIfPackageMall() {
        return ifPackageMall;
    }

    public void setIfPackageMall(boolean ifPackageMall) {
        this.ifPackageMall = ifPackageMall;
    }

    public int getRedPacketNum() {
        return redPacketNum;
    }

    public void setRedPacketNum(int redPacketNum) {
        this.redPacketNum = redPacketNum;
    }

    public float getViewPoint() {
        return viewPoint;
    }

    public void setViewPoint(float viewPoint) {
        this.viewPoint = viewPoint;
    }

    public boolean isIntegralCheckBox() {
        return integralCheckBox;
    }

    public void setIntegralCheckBox(boolean integralCheckBox) {
        this.integralCheckBox = integralCheckBox;
    }
}

/*
 * Carries one express delivery order as a plain data holder: ids, state, sender and receiver
 * details, addresses, fees, timestamps, image lists and allot counts. It has only getters, setters
 * and type constants, so no field is computed, validated or linked to another here; whatever fills
 * the object decides every value. Nested objects such as UserProfilePO, WebLocationPO, StationPO,
 * ShopInfoPO and ExtInfoPO are held by reference. The list getters return the stored list itself,
 * so changes made through them show up in the order. Primitive fields read 0 when never set, while
 * object and boxed fields stay null.
 */
package com.drarilin.android.pojo;

import java.util.List;

/**
 *         快递订单POJO模板
 */
public class ExpressPO extends BasePO {

    /**
     * These constants are the expected values of the type field. They are raw strings rather than
     * an enum, so any comparison must use equals against exactly these lowercase texts.
     */
    public static final String TYPE_NORMAL = "normal";
    public static final String TYPE_SELROZO = "selrozo";
    public static final String TYPE_ELEME = "eleme";
    public static final String TYPE_URGENT = "urgent";
    public static final String TYPE_MEITUAN = "meituan";


    /**
     * Image references for the order; null until set. The setter stores the caller's list as is,
     * without copying it.
     */
    private List<String> confirmedImg;

    public List<String> getConfirmedImg() {
        return confirmedImg;
    }

    public void setConfirmedImg(List<String> confirmedImg) {
        this.confirmedImg = confirmedImg;
    }

    /**
     * Returns the stored text as is, with no formatting or time calculation done here.
     */
    public String getFromNow() {
        return fromNow;
    }

    public void setFromNow(String fromNow) {
        this.fromNow = fromNow;
    }

    /**
     * 发件人到关键点的距离
     * 或者接单人接单时距离发件人的距离
     */
    private float sendDistance;

    public float getSendDistance() {
        return sendDistance;
    }

    public void setSendDistance(float sendDistance) {
        this.sendDistance = sendDistance;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    /**
     * 发件人到接件人的距离
     */
    private float distance;
    /**
     * 快递订单ID
     */
    private String id;
    /**
     * 快递订单状态
     * {@link ExpressOrderStatus}
     */
    private ExpressOrderStatus state;
    /**
     * 提醒拣货类型语音播报
     */
    private String fromNow;

    /**
     * 处理订单时的小编备注
     */

    private String memo;

    public String getSendLoc() {
        return sendLoc;
    }

    public void setSendLoc(String sendLoc) {
        this.sendLoc = sendLoc;
    }

    public long getEndDealAt() {
        return endDealAt;
    }

    public void setEndDealAt(long endDealAt) {
        this.endDealAt = endDealAt;
    }

    public long getCountDown() {
        return countDown;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    /**
     * Held apart from endDealAt. Nothing in this class derives one from the other, so updating one
     * leaves the other unchanged.
     */
    private long countDown;

    /**
     * 订单截至时间
     */
    private long endDealAt;

    /**
     * Sender-side location text, paired with receiveLoc at the end of the class. Both are plain
     * strings and are not parsed here.
     */
    private String sendLoc;

    public String getAllotState() {
        return allotState;
    }

    public void setAllotState(String allotState) {
        this.allotState = allotState;
    }

    /**
     * 订单转派状态
     */
    private String allotState;

    public String getAllotId() {
        return allotId;
    }

    public void setAllotId(String allotId) {
        this.allotId = allotId;
    }

    /**
     * 转单Id
     */
    private String allotId;
    /**
     * 发件人信息
     */

    private UserProfilePO sendUser;

    public List<String> getAsk4signImg() {
        return ask4signImg;
    }

    public void setAsk4signImg(List<String> ask4signImg) {
        this.ask4signImg = ask4signImg;
    }

    /**
     * A second image list, with the same no-copy setter behavior as confirmedImg.
     */
    private List<String>  ask4signImg;

    public int getAllotLaveNum() {
        return allotLaveNum;
    }

    public void setAllotLaveNum(int allotLaveNum) {
        this.allotLaveNum = allotLaveNum;
    }

    public int getAllotCancelNum() {
        return allotCancelNum;
    }

    public void setAllotCancelNum(int allotCancelNum) {
        this.allotCancelNum = allotCancelNum;
    }

    /**
     * Allot counts are ints, so they read 0 when never set, and 0 cannot be told apart from a
     * missing value.
     */
    private int allotLaveNum;

    private int allotCancelNum;

    public float getCancelPunish() {
        return cancelPunish;
    }

    public void setCancelPunish(float cancelPunish) {
        this.cancelPunish = cancelPunish;
    }

    /**
     * A float amount stored as given, with no rounding or sign check.
     */
    private float cancelPunish;

    public float getPostmanCarriageIncome() {
        return postmanCarriageIncome;
    }

    public void setPostmanCarriageIncome(float postmanCarriageIncome) {
        this.postmanCarriageIncome = postmanCarriageIncome;
    }

    /**
     * Another float amount kept apart from carriage and totalPrice, with nothing tying them
     * together.
     */
    private float postmanCarriageIncome;


    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    /**
     * Set separately from the station object further down, so setting one does not update the
     * other.
     */
    private String stationId;
    /**
     * 收件人手机号
     */
    private String receiveMobile;

    /**
     * 发件人手机号
     */
    private String sendMobile;

    /**
     * 接单日志拥有者id
     */
    private String ownerId;
    /**
     * 速件的配送快递员id
     */
    private String sendUserId;
    /**
     * 接单日志拥有者昵称
     */
    private String ownerNickname;
    /**
     * 接单日志头像
     */
    private String ownerAvatar;
    /**
     * 接单人信息
     */
    private UserProfilePO acceptUser;
    /**
     * 接单人id
     */
    private String acceptUserId;
    /**
     * 快递类型
     * {@link #TYPE_NORMAL,#TYPE_SELROZO}
     */
    private String type;
    /**
     * 重量
     */
    private Float commodityWeight;

    public List<ExpressGoodPO> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(List<ExpressGoodPO> commodityList) {
        this.commodityList = commodityList;
    }

    /**
     * Returns the boxed Float, which is null when weight was never set. Assigning it straight to a
     * float would throw NullPointerException on unboxing.
     */
    public Float getCommodityWeight() {
        return commodityWeight;
    }

    public void setCommodityWeight(Float commodityWeight) {
        this.commodityWeight = commodityWeight;
    }

    /**
     * A list of ExpressGoodPO held by reference. It is not copied, and it is null until set.
     */
    private List<ExpressGoodPO> commodityList;

    /**
     * Held by reference and null until set. Callers reading nested shop data should check it
     * first.
     */
    private ShopInfoPO shopInfo;

    public ShopInfoPO getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopInfoPO shopInfo) {
        this.shopInfo = shopInfo;
    }


    /**
     * 配送时效
     * 当值为urgent时，为加急模式，立马叫车
     * 当值为normal时，为普通模式
     */
    private String priority;
    /**
     * 快递大小
     * {@link ExpressSize#large，ExpressSize#small}
     */
    private ExpressSize commoditySize;
    /**
     * 取件地址
     */
    private String sendAddress;
    /**
     * 取件地址详情
     */
    private WebLocationPO  sendAddressDetail;
    /**
     * 送件地址
     */
    private String receiveAddress;
    /**
     * 送件地址详情
     */
    private WebLocationPO receiveAddressDetail;
    /**
     * 接单跑腿费
     */
    private float carriage;
    /**
     * 报价指数
     */
    private double valuation;
    /**
     * 小费
     */
    private float tip;
    /**
     * 保费
     */
    private float insurance;
    /**
     * 使用了优惠卷
     */
    private String couponId;
    /**
     * 实际使用优惠卷
     * 优惠卷金额
     */
    private float couponAbate;
    /**
     * 实际总费用
     */
    private float totalPrice;

    public String getReceiveMobile() {
        return receiveMobile;
    }

    public void setReceiveMobile(String receiveMobile) {
        this.receiveMobile = receiveMobile;
    }

    public String getSendMobile() {
        return sendMobile;
    }

    public void setSendMobile(String sendMobile) {
        this.sendMobile = sendMobile;
    }

    /**
     * 更新时间
     */
    private long updatedAt;
    /**
     * 报单时间
     */
    private long createdAt;

    /**
     * 订单缩略号(前4位)
     */
    private String num;

    /**
     * 导航距离
     */
    private float guideDistance;

    /**
     * Kept separately from cancelPrice. Neither value is derived from the other in this class.
     */
    private float cancelPricePreview;


    /**
     * One of several separate charge fields, along with night and weather. This class never adds
     * any of them into totalPrice.
     */
    private float festivalCharge;




    public float getFestivalCharge() {
        return festivalCharge;
    }

    public void setFestivalCharge(float festivalCharge) {
        this.festivalCharge = festivalCharge;
    }

    /**
     * 纬度状态
     * {@link ExpressStatusPO}
     */


    private List<ExpressStatusPO> status;

    /**
     * 跟第三方平台的id
     */
    private String organizationOrderId;

    public String getOrderToken() {
        return orderToken;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    public float getCancelPrice() {
        return cancelPrice;
    }

    public void setCancelPrice(float cancelPrice) {
        this.cancelPrice = cancelPrice;
    }

    /**
     * Set only through setCancelPrice, with no link to cancelPunish or cancelPricePreview.
     */
    private float cancelPrice;

    /**
     * Held by reference and null until set.
     */
    private ExtInfoPO  extInfo;

    /**
     * The setter sits apart from its getter further down, but both act on the same nightCharge
     * field.
     */
    public void setNightCharge(float nightCharge) {
        this.nightCharge = nightCharge;
    }
    public int getCalNumber() {
        return calNumber;
    }

    public void setCalNumber(int calNumber) {
        this.calNumber = calNumber;
    }
    /**
     * An int that reads 0 when never set. Nothing here increments or checks it.
     */
    private int  calNumber;

    private float nightCharge;

    public float getWeatherCharge() {
        return weatherCharge;
    }

    public void setWeatherCharge(float weatherCharge) {
        this.weatherCharge = weatherCharge;
    }

    /**
     * A float surcharge that reads 0 when never set. Like the other charges, it is stored but
     * never summed here.
     */
    private float weatherCharge;

    public float getNightCharge() {

        return nightCharge;
    }
    /**
     * 订单跟踪令牌
     */
    private String orderToken;

    public StationPO getStation() {
        return station;
    }

    public void setStation(StationPO station) {
        this.station = station;
    }

    /**
     * Held by reference. It is independent of the stationId string above.
     */
    private StationPO  station;

    public ExtInfoPO getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(ExtInfoPO extInfo) {
        this.extInfo = extInfo;
    }



    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    /**
     * A free-form string with no enum behind it, so any value passes through unchecked.
     */
    private String payWay;

    /**
     * A long that reads 0 when never set, so 0 means not set unless whatever fills it uses that
     * value otherwise.
     */
    private long signedAt;

    public long getSignedAt() {
        return signedAt;
    }

    public void setSignedAt(long signedAt) {
        this.signedAt = signedAt;
    }


    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOrganizationOrderId() {
        return organizationOrderId;
    }

    public void setOrganizationOrderId(String organizationOrderId) {
        this.organizationOrderId = organizationOrderId;
    }

    public UserProfilePO getSendUser() {
        return sendUser;
    }

    public void setSendUser(UserProfilePO sendUser) {
        this.sendUser = sendUser;
    }

    public float getGuideDistance() {
        return guideDistance;
    }

    public void setGuideDistance(float guideDistance) {
        this.guideDistance = guideDistance;
    }

    public float getCancelPricePreview() {
        return cancelPricePreview;
    }

    public void setCancelPricePreview(float cancelPricePreview) {
        this.cancelPricePreview = cancelPricePreview;
    }

    public String getOwnerNickname() {
        return ownerNickname;
    }

    public void setOwnerNickname(String ownerNickname) {
        this.ownerNickname = ownerNickname;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public void setOwnerAvatar(String ownerAvatar) {
        this.ownerAvatar = ownerAvatar;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }



    public UserProfilePO getAcceptUser() {
        return acceptUser;
    }

    public void setAcceptUser(UserProfilePO acceptUser) {
        this.acceptUser = acceptUser;
    }

    public String getAcceptUserId() {
        return acceptUserId;
    }

    public void setAcceptUserId(String acceptUserId) {
        this.acceptUserId = acceptUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * May return null when the state was never set. A switch on the result throws
     * NullPointerException, so check for null first.
     */
    public ExpressOrderStatus getState() {
        return state;
    }

    public void setState(ExpressOrderStatus state) {
        this.state = state;
    }

    public ExpressSize getCommoditySize() {
        return commoditySize;
    }

    public void setCommoditySize(ExpressSize commoditySize) {
        this.commoditySize = commoditySize;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public float getCarriage() {
        return carriage;
    }

    public void setCarriage(float carriage) {
        this.carriage = carriage;
    }

    public float getTip() {
        return tip;
    }

    public void setTip(float tip) {
        this.tip = tip;
    }

    public float getInsurance() {
        return insurance;
    }

    public void setInsurance(float insurance) {
        this.insurance = insurance;
    }

    public float getCouponAbate() {
        return couponAbate;
    }

    public void setCouponAbate(float couponAbate) {
        this.couponAbate = couponAbate;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * valuation is the only double field in the class; keep the double type when passing it on, so
     * the value is not narrowed to float.
     */
    public double getValuation() {
        return valuation;
    }

    public void setValuation(double valuation) {
        this.valuation = valuation;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * priority is a plain string, not an enum, so it carries no checked values; any text set is
     * returned unchanged.
     */
    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    /**
     * Returns the stored list of ExpressStatusPO directly. It may be null, and edits to it change
     * this order.
     */
    public List<ExpressStatusPO> getStatus() {
        return status;
    }

    public void setStatus(List<ExpressStatusPO> status) {
        this.status = status;
    }


    public WebLocationPO getSendAddressDetail() {
        return sendAddressDetail;
    }

    public void setSendAddressDetail(WebLocationPO sendAddressDetail) {
        this.sendAddressDetail = sendAddressDetail;
    }

    public WebLocationPO getReceiveAddressDetail() {
        return receiveAddressDetail;
    }

    public void setReceiveAddressDetail(WebLocationPO receiveAddressDetail) {
        this.receiveAddressDetail = receiveAddressDetail;
    }


    public String getReceiveLoc() {
        return receiveLoc;
    }

    public void setReceiveLoc(String receiveLoc) {
        this.receiveLoc = receiveLoc;
    }

    /**
     * Receiver-side location text, paired with sendLoc and likewise stored without parsing.
     */
    private String receiveLoc;
}

package com.drarilin.android.manager;

import android.content.Context;
import android.text.TextUtils;

import cn.evberen.android.Constants;
import cn.evberen.android.bean.AreaConfig;
import cn.evberen.android.bean.AssistantBean;
import cn.evberen.android.bean.BaiDuLatLng;
import cn.evberen.android.bean.BalanceDetail;
import cn.evberen.android.bean.BookHomeInfo;
import cn.evberen.android.bean.BookRecordItemInfo;
import cn.evberen.android.bean.BranchDetailBean;
import cn.evberen.android.bean.BuyerOrder;
import cn.evberen.android.bean.CartList;
import cn.evberen.android.bean.CheckEvaluateBean;
import cn.evberen.android.bean.CommonData;
import cn.evberen.android.bean.CouponBean;
import cn.evberen.android.bean.CouponRule;
import cn.evberen.android.bean.CourierHandlerDetail;
import cn.evberen.android.bean.CourierRestDay;
import cn.evberen.android.bean.DayBookInfo;
import cn.evberen.android.bean.DelieveEvaluateDataBean;
import cn.evberen.android.bean.DelieveInfo;
import cn.evberen.android.bean.DiscoutBena;
import cn.evberen.android.bean.EvaluateGood;
import cn.evberen.android.bean.ExchangeOrderBean;
import cn.evberen.android.bean.FenleiBeans;
import cn.evberen.android.bean.FinishOrderToday;
import cn.evberen.android.bean.FullTimeCourier;
import cn.evberen.android.bean.GetLabelData;
import cn.evberen.android.bean.GiftBean;
import cn.evberen.android.bean.GoodsEvaluateBean;
import cn.evberen.android.bean.GoodsIncartlistData;
import cn.evberen.android.bean.GoodsListBean;
import cn.evberen.android.bean.GoodsManageData;
import cn.evberen.android.bean.GuigeBean;
import cn.evberen.android.bean.GuigeSecondBean;
import cn.evberen.android.bean.HOTData;
import cn.evberen.android.bean.HomeInfo;
import cn.evberen.android.bean.IntegralDetailBean;
import cn.evberen.android.bean.IntegralMallBean;
import cn.evberen.android.bean.KeyWordHotFlag;
import cn.evberen.android.bean.LoginInfo;
import cn.evberen.android.bean.LogisticLocation;
import cn.evberen.android.bean.MainStoreInfo;
import cn.evberen.android.bean.MineCouponInfo;
import cn.evberen.android.bean.MoneyOffItem;
import cn.evberen.android.bean.MoneyOffRules;
import cn.evberen.android.bean.MyCollectBean;
import cn.evberen.android.bean.NewGoodsDetail;
import cn.evberen.android.bean.NewManjianListBean;
import cn.evberen.android.bean.NewOrderTwoDatas;
import cn.evberen.android.bean.OrderDetail;
import cn.evberen.android.bean.OrderFirstData;
import cn.evberen.android.bean.PackageMailBean;
import cn.evberen.android.bean.PacketInfo;
import cn.evberen.android.bean.PersonalProfileBean;
import cn.evberen.android.bean.PromotionInvCodeInfo;
import cn.evberen.android.bean.PromotionInfo;
import cn.evberen.android.bean.RechargeItemInfo;
import cn.evberen.android.bean.RechargePayResult;
import cn.evberen.android.bean.RecommendQRCodeInfo;
import cn.evberen.android.bean.RecommendRewardInfo;
import cn.evberen.android.bean.ReflectingBean;
import cn.evberen.android.bean.RefundReason;
import cn.evberen.android.bean.SalaryDetail;
import cn.evberen.android.bean.SearchGoodsBean;
import cn.evberen.android.bean.SearchStoreBean;
import cn.evberen.android.bean.SellerOrderState;
import cn.evberen.android.bean.SellerPackageMallList;
import cn.evberen.android.bean.SelrozoCartReturn;
import cn.evberen.android.bean.SelrozoGoodsClass;
import cn.evberen.android.bean.SelrozoStore;
import cn.evberen.android.bean.ServiceBean;
import cn.evberen.android.bean.ServiceCharge;
import cn.evberen.android.bean.StoreBranchInfo;
import cn.evberen.android.bean.StoreDetail;
import cn.evberen.android.bean.StoreDetailHundred;
import cn.evberen.android.bean.StoreDialogInfo;
import cn.evberen.android.bean.StoreFenleiRoot;
import cn.evberen.android.bean.StoreGoodsData;
import cn.evberen.android.bean.StorePopBean;
import cn.evberen.android.bean.StoreSettingBean;
import cn.evberen.android.bean.StoreShenQingBean;
import cn.evberen.android.bean.Store_HomeData;
import cn.evberen.android.bean.StroreFenleiList;
import cn.evberen.android.bean.SubGoodsClass;
import cn.evberen.android.bean.TejiaBean;
import cn.evberen.android.bean.TejiaData;
import cn.evberen.android.bean.UserInfoBean;
import cn.evberen.android.bean.WalletDetailBean;
import cn.evberen.android.bean.ZujiData;
import cn.evberen.android.util.StoreCategoryBean;

import com.baoyz.treasure.Converter;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.CalculateCarriageFeePO;
import com.drarilin.android.pojo.CardPO;
import com.drarilin.android.pojo.CommentPO;
import com.drarilin.android.pojo.CouponType;
import com.drarilin.android.pojo.CouponUsage;
import com.drarilin.android.pojo.ExpensePO;
import com.drarilin.android.pojo.ExpenseStatus;
import com.drarilin.android.pojo.ExpressGoodPO;
import com.drarilin.android.pojo.ExpressOrderStatus;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.pojo.Gender;
import com.drarilin.android.pojo.GuaranteeFeePO;
import com.drarilin.android.pojo.ShopOrderStatus;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.pojo.VerifyPO;
import com.drarilin.android.pojo.WalletInfoPO;
import com.drarilin.android.pojo.WeChatReqAuthPO;
import com.drarilin.android.pojo.WebLocationPO;
import com.drarilin.android.pojo.WeiXinPayPO;
import com.drarilin.android.pojo.adapter.CouponTypeAdapter;
import com.drarilin.android.pojo.adapter.CouponUsageAdapter;
import com.drarilin.android.pojo.adapter.ExpenseStatusTypeAdapter;
import com.drarilin.android.pojo.adapter.ExpressOrderStatusTypeAdapter;
import com.drarilin.android.pojo.adapter.GenderTypeAdapter;
import com.drarilin.android.pojo.adapter.ShopOrderStatusTypeAdapter;
import com.drarilin.android.pojo.type.AliPayPO;
import com.drarilin.android.util.AppPreferences$$Preferences;
import com.drarilin.android.util.AppPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.common.MyShopApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器接口的管理类.
 * <p>
 * Every call of the app's own API goes through here: a POST of a JSON body to
 * {@link Constants#URL_MALL_V1} plus the method's path, answered with the {@link AppPO} JSON.
 * The login state (the token in {@link CommonData}, the user's profile) is kept in
 * {@link AppPreferences}, so it survives a restart.
 */
public class ApiManager extends BaseApi {

    public static final String TAG = "ApiManager";

    private static ApiManager sInstance;

    private final AppPreferences mAppPreferences;

    private final CachePreferences mCachePreferences;

    private UserProfilePO mLocalUserProfilePO;

    /**
     * 寄件时默认的发件地址, read by the create-express screen.
     */
    private WebLocationPO mDefaultAddress;

    private ApiManager(Context context) {
        super(context);
        mGson = new GsonBuilder()
                .registerTypeAdapter(CouponType.class, new CouponTypeAdapter())
                .registerTypeAdapter(CouponUsage.class, new CouponUsageAdapter())
                .registerTypeAdapter(ExpenseStatus.class, new ExpenseStatusTypeAdapter())
                .registerTypeAdapter(ExpressOrderStatus.class, new ExpressOrderStatusTypeAdapter())
                .registerTypeAdapter(Gender.class, new GenderTypeAdapter())
                .registerTypeAdapter(ShopOrderStatus.class, new ShopOrderStatusTypeAdapter())
                .create();
        mAppPreferences = new AppPreferences$$Preferences(context, new GsonConverterFactory(mGson));
        mCachePreferences = new CachePreferences(context);
    }

    /**
     * The instance belongs to the running application; a new application (as in each test) gets a
     * new one.
     */
    public static synchronized ApiManager getInstance() {
        Context context = MyShopApplication.getInstance();
        if (sInstance == null || sInstance.getContext() != context) {
            sInstance = new ApiManager(context);
        }
        return sInstance;
    }

    public AppPreferences getAppPreferences() {
        return mAppPreferences;
    }

    public CachePreferences getCachePreferences() {
        return mCachePreferences;
    }

    /**
     * 是否已登录: a login answer's token is stored.
     */
    public boolean isLogin() {
        CommonData commonData = mAppPreferences.getCommonData();
        return commonData != null && !TextUtils.isEmpty(commonData.getToken());
    }

    /**
     * The logged-in user's profile that the app holds: loaded once from the preferences; the screens
     * change it in place.
     */
    public UserProfilePO getLocalUserProfilePO() {
        if (mLocalUserProfilePO == null) {
            mLocalUserProfilePO = mAppPreferences.getLoginUserProfile();
        }
        return mLocalUserProfilePO;
    }

    public void setLocalUserProfilePO(UserProfilePO userProfilePO) {
        mLocalUserProfilePO = userProfilePO;
        mAppPreferences.setLoginUserProfile(userProfilePO);
    }

    public WebLocationPO getDefaultAddress() {
        return mDefaultAddress;
    }

    public void setDefaultAddress(WebLocationPO defaultAddress) {
        mDefaultAddress = defaultAddress;
    }

    /**
     * 登录前清除上一个用户的数据: the token, profile, mall and courier data.
     */
    public void logoutInlogin() {
        mAppPreferences.removeCommonData();
        mAppPreferences.removeLoginUserProfile();
        mLocalUserProfilePO = null;
        mAppPreferences.removeMallData();
        mAppPreferences.removeVerifyPO();
        mDefaultAddress = null;
    }

    /**
     * 退出登录 on this device only.
     */
    public void logout() {
        logoutInlogin();
        mAppPreferences.removeWeChatReqAuthPO();
    }

    /**
     * 退出登录: tells the server, then forgets the login here whatever it answers.
     */
    public AppPO<Void> logout(Request.Builder builder) throws IOException {
        try {
            return request(builder, Constants.URL_MALL_V1 + "logout", params(), new TypeToken<AppPO<Void>>() {
            });
        } finally {
            logout();
        }
    }

    /**
     * 微信登录: asks the WeChat client for the user's profile; its answer comes back through
     * {@link com.xgkp.android.wxapi.WXEntryActivity}.
     */
    public static void weChatLogin(Context context) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        WXAPIFactory.createWXAPI(context, null).sendReq(req);
    }

    /**
     * 微信支付: hands the server's signed order to the WeChat client; its answer comes back through
     * {@link com.xgkp.android.wxapi.WXPayEntryActivity} (until then the pay status reads -2, as a
     * cancelled payment).
     */
    public static void weChatPay(Context context, WeiXinPayPO weiXinPayPO) {
        getInstance().getCachePreferences().setPayStatus(-2);
        PayReq req = new PayReq();
        req.appId = weiXinPayPO.getAppid();
        req.partnerId = weiXinPayPO.getPartnerid();
        req.prepayId = weiXinPayPO.getPrepayid();
        req.packageValue = weiXinPayPO.getPackageValue();
        req.nonceStr = weiXinPayPO.getNoncestr();
        req.timeStamp = weiXinPayPO.getTimestamp();
        req.sign = weiXinPayPO.getSign();
        WXAPIFactory.createWXAPI(context, req.appId).sendReq(req);
    }

    /**
     * 上传图片 to the image store; returns the key the image is kept under (the callers put the
     * image host in front of it), null when the answer has none.
     */
    public String uploadImage(Request.Builder builder, String filePath) throws IOException, JSONException {
        CommonData commonData = mAppPreferences.getCommonData();
        return upload(builder, Constants.URL_MALL_V1 + "uploadImage",
                commonData == null ? null : commonData.getLogisticsUploadToken(), filePath);
    }

    /**
     * 上传图片/视频 to the mall's media store; returns the key as {@link #uploadImage} does.
     */
    public String uploadImageQN(Request.Builder builder, String filePath) throws IOException, JSONException {
        CommonData commonData = mAppPreferences.getCommonData();
        return upload(builder, Constants.URL_MALL_V1 + "uploadImageQN",
                commonData == null ? null : commonData.getSelrozoUploadToken(), filePath);
    }

    private String upload(Request.Builder builder, String url, String uploadToken, String filePath)
            throws IOException, JSONException {
        File file = new File(filePath);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("token", uploadToken == null ? "" : uploadToken));
        List<UploadFile> files = new ArrayList<UploadFile>();
        files.add(new UploadFile(MediaType.parse("application/octet-stream"), "file", file.getName(), file));
        Response response = postMultiForm(builder, url, params, files);
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("HTTP " + response.code() + " " + url);
        }
        return new JSONObject(response.body().string()).optString("key", null);
    }

    /**
     * 高德(GCJ-02)坐标转百度(BD-09)坐标. The conversion is done here with the map's own formula, so
     * no map server is asked.
     */
    public BaiDuLatLng toBaiDuLatLng(Request.Builder builder, double longitude, double latitude)
            throws IOException, JSONException {
        double pi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(longitude * longitude + latitude * latitude) + 0.00002 * Math.sin(latitude * pi);
        double theta = Math.atan2(latitude, longitude) + 0.000003 * Math.cos(longitude * pi);
        BaiDuLatLng latLng = new BaiDuLatLng();
        latLng.longitude = z * Math.cos(theta) + 0.0065;
        latLng.latitude = z * Math.sin(theta) + 0.006;
        return latLng;
    }

    /**
     * Posts the parameters as a JSON body (a {@link JsonElement} as it is, anything else through
     * Gson) and reads the answer into an {@link AppPO}. A path given with a trailing "/" is sent
     * without it. An answer that is no AppPO (other HTTP status) throws.
     */
    private <T> AppPO<T> request(Request.Builder builder, String url, Object params, TypeToken<AppPO<T>> typeToken)
            throws IOException {
        url = url.trim();
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        String data = params instanceof JsonElement ? params.toString() : mGson.toJson(params);
        Response response = postJson(builder, url, data);
        if (!isHandlerResponse(response)) {
            response.body().close();
            throw new IOException("HTTP " + response.code() + " " + url);
        }
        return getPoJoFromResponseString(response, typeToken);
    }

    /**
     * Name/value pairs in order, for the JSON body; null values are left out of it.
     */
    private static Map<String, Object> params(Object... namesAndValues) {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            params.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return params;
    }

    /**
     * Stores the preferences' objects as Gson JSON text; an absent key reads as null.
     */
    private static class GsonConverterFactory implements Converter.Factory {

        private final Gson mGson;

        GsonConverterFactory(Gson gson) {
            mGson = gson;
        }

        @Override
        public <T> Converter<String, T> toType(final Type type) {
            return new Converter<String, T>() {
                @Override
                public T convert(String value) {
                    return value == null ? null : mGson.<T>fromJson(value, type);
                }
            };
        }

        @Override
        public <F> Converter<F, String> fromType(final Type type) {
            return new Converter<F, String>() {
                @Override
                public String convert(F value) {
                    return mGson.toJson(value, type);
                }
            };
        }
    }

    public AppPO<String> CertificationMall(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_CertificationUrl, jsonObject, new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<OrderFirstData> OrderFirstJava(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "OrderFirstJava", jsonObject, new TypeToken<AppPO<OrderFirstData>>() {
        });
    }

    public AppPO<NewOrderTwoDatas> OrderSecondJava(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "OrderSecondJava", jsonObject, new TypeToken<AppPO<NewOrderTwoDatas>>() {
        });
    }

    public AppPO<WebLocationPO> addAddresses(Request.Builder builder, WebLocationPO webLocation, boolean isDefault, double latitude, double longitude) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "addAddresses", params("webLocation", webLocation, "isDefault", isDefault, "latitude", latitude, "longitude", longitude), new TypeToken<AppPO<WebLocationPO>>() {
        });
    }

    public AppPO<CommentPO> addComment(Request.Builder builder, String orderId, String userId, String targetType, String images, String content, int score) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "addComment", params("orderId", orderId, "userId", userId, "targetType", targetType, "images", images, "content", content, "score", score), new TypeToken<AppPO<CommentPO>>() {
        });
    }

    public AppPO<ExpensePO> addExpense(Request.Builder builder, String cardId, float amount, String cardNumber, boolean toWeChat, String bankName, String cardHolder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "addExpense", params("cardId", cardId, "amount", amount, "cardNumber", cardNumber, "toWeChat", toWeChat, "bankName", bankName, "cardHolder", cardHolder), new TypeToken<AppPO<ExpensePO>>() {
        });
    }

    public AppPO<GuigeBean> addGuigeFirst(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.Url_ADDGuiGeFirst, jsonObject, new TypeToken<AppPO<GuigeBean>>() {
        });
    }

    public AppPO<GuigeSecondBean> addGuigeSecond(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.Url_ADDGuiGeSecond, jsonObject, new TypeToken<AppPO<GuigeSecondBean>>() {
        });
    }

    public AppPO<Void> addPackMail(Request.Builder builder, List<SellerPackageMallList> list, double money, boolean joinIn, int storeId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "addPackMail", params("list", list, "money", money, "joinIn", joinIn, "storeId", storeId), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<StroreFenleiList> addStoreFenlei(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_NEWFENLEI, jsonObject, new TypeToken<AppPO<StroreFenleiList>>() {
        });
    }

    public AppPO<VerifyPO> addVerify(Request.Builder builder, VerifyPO verify) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "addVerify", params("verify", verify), new TypeToken<AppPO<VerifyPO>>() {
        });
    }

    public AppPO<CartList> addtocar(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "addtocar", jsonObject, new TypeToken<AppPO<CartList>>() {
        });
    }

    public AppPO<Void> alertProfile(Request.Builder builder, String avatar, String nickname, int isOpen) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "alertProfile", params("avatar", avatar, "nickname", nickname, "isOpen", isOpen), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<CartList> alertSelrozoCart(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_AlertCart, jsonObject, new TypeToken<AppPO<CartList>>() {
        });
    }

    public AppPO<Void> alertStroreProfile(Request.Builder builder, String storeImg, String storeId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "alertStroreProfile", params("storeImg", storeImg, "storeId", storeId), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> allotCancel(Request.Builder builder, String allotId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "allotCancel", params("allotId", allotId), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> allotReceiver(Request.Builder builder, String allotId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "allotReceiver", params("allotId", allotId), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<WeiXinPayPO> applyWxPay(Request.Builder builder, String orderId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "applyWxPay", params("orderId", orderId), new TypeToken<AppPO<WeiXinPayPO>>() {
        });
    }

    public AppPO<Void> ask4SignExpressOrder(Request.Builder builder, String expressOrderId, String imgUrl, String organizationOrderId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "ask4SignExpressOrder", params("expressOrderId", expressOrderId, "imgUrl", imgUrl, "organizationOrderId", organizationOrderId), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<BalanceDetail> balanceDetail(Request.Builder builder, String dateTime, String type, int profileOnePayId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "balanceDetail", params("dateTime", dateTime, "type", type, "profileOnePayId", profileOnePayId), new TypeToken<AppPO<BalanceDetail>>() {
        });
    }

    public AppPO<Void> bindWeChat(Request.Builder builder, String openid, String unionid) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "bindWeChat", params("openid", openid, "unionid", unionid), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> bindingPhone(Request.Builder builder, String code, String phone, WeChatReqAuthPO weChatReqAuth) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "bindingPhone", params("code", code, "phone", phone, "weChatReqAuth", weChatReqAuth), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> bindingWX(Request.Builder builder, String openId, String unionId, int sex, String headimgurl, String nickname, String mobile) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "bindingWX", params("openId", openId, "unionId", unionId, "sex", sex, "headimgurl", headimgurl, "nickname", nickname, "mobile", mobile), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> buyAgain(Request.Builder builder, int orderId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "buyAgain", params("orderId", orderId), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> buyCoupon(Request.Builder builder, long packetId, String password) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "buyCoupon", params("packetId", packetId, "password", password), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> buyGift(Request.Builder builder, long id, String password, String addressId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "buyGift", params("id", id, "password", password, "addressId", addressId), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> buyerOrderCancel(Request.Builder builder, int orderId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "buyerOrderCancel", params("orderId", orderId), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<String> caiGoods(Request.Builder builder, int goodsId, int thumbUp) throws IOException {
        return request(builder, Constants.URL_CaiGoods, params("goodsId", goodsId, "thumbUp", thumbUp), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<CalculateCarriageFeePO> calculateCarriageFee(Request.Builder builder, String senderId, String receiveId, String expressSize, String serviceType, String areaCode) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "calculateCarriageFee", params("senderId", senderId, "receiveId", receiveId, "expressSize", expressSize, "serviceType", serviceType, "areaCode", areaCode), new TypeToken<AppPO<CalculateCarriageFeePO>>() {
        });
    }

    public AppPO<Void> cancelAct(Request.Builder builder, int actId, String memberId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "cancelAct", params("actId", actId, "memberId", memberId), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> cancelExpressOrder(Request.Builder builder, String orderId, String reason) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "cancelExpressOrder", params("orderId", orderId, "reason", reason), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<AliPayPO> cancelExpressPayWithAliPay(Request.Builder builder, String orderId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "cancelExpressPayWithAliPay", params("orderId", orderId), new TypeToken<AppPO<AliPayPO>>() {
        });
    }

    public AppPO<WeiXinPayPO> cancelExpressPayWithWeiXin(Request.Builder builder, String orderId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "cancelExpressPayWithWeiXin", params("orderId", orderId), new TypeToken<AppPO<WeiXinPayPO>>() {
        });
    }

    public AppPO<Void> cancelGuaranteeFee(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "cancelGuaranteeFee", params(), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> cancelPackageMail(Request.Builder builder, int storeId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "cancelPackageMail", params("storeId", storeId), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<String> clearcar(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "clearcar", jsonObject, new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> collectionGoods(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.Url_Coolection, jsonObject, new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<Void> confirmAdd(Request.Builder builder, int id) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "confirmAdd", params("id", id), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> confirmDel(Request.Builder builder, int id) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "confirmDel", params("id", id), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> confirmExpressOrder(Request.Builder builder, String expressOrderId, String imgUrl) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "confirmExpressOrder", params("expressOrderId", expressOrderId, "imgUrl", imgUrl), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> confirmRemark(Request.Builder builder, int id, String remarkName) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "confirmRemark", params("id", id, "remarkName", remarkName), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> createBranch(Request.Builder builder, String bizAddress, String bizBusinessAvatar, String bizContactName, String bizContactNumber, String bizIncomeAcount, String bizIncomeRealName, double bizLng, double bizLat, String bizNickname, String bizRoomNo, int categoryId, String bizTime) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "createBranch", params("bizAddress", bizAddress, "bizBusinessAvatar", bizBusinessAvatar, "bizContactName", bizContactName, "bizContactNumber", bizContactNumber, "bizIncomeAcount", bizIncomeAcount, "bizIncomeRealName", bizIncomeRealName, "bizLng", bizLng, "bizLat", bizLat, "bizNickname", bizNickname, "bizRoomNo", bizRoomNo, "categoryId", categoryId, "bizTime", bizTime), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<ExpressPO> createExpressOrder(Request.Builder builder, List<ExpressGoodPO> expressGoods, String senderId, String receiveId, String remark, float nightCharge, float weatherCharge, float festivalCharge) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "createExpressOrder", params("expressGoods", expressGoods, "senderId", senderId, "receiveId", receiveId, "remark", remark, "nightCharge", nightCharge, "weatherCharge", weatherCharge, "festivalCharge", festivalCharge), new TypeToken<AppPO<ExpressPO>>() {
        });
    }

    public AppPO<StoreShenQingBean> createMall(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_CREATEMall, jsonObject, new TypeToken<AppPO<StoreShenQingBean>>() {
        });
    }

    public AppPO<Void> defaultAddress(Request.Builder builder, String id) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "defaultAddress", params("id", id), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<String> delectSort(Request.Builder builder, int id) throws IOException {
        return request(builder, Constants.URL_delectgoods, params("id", id), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<Void> deleteAddress(Request.Builder builder, WebLocationPO webLocation) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "deleteAddress", params("webLocation", webLocation), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<String> deleteAll(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_delectAllGoods, jsonObject, new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> deleteGuigeFirst(Request.Builder builder, String spId) throws IOException {
        return request(builder, Constants.Url_deleteFirstGuige, params("spId", spId), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> deleteGuigeSecond(Request.Builder builder, String spValueId) throws IOException {
        return request(builder, Constants.Url_DeleteGuigeSecond, params("spValueId", spValueId), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<Void> deleteSelrozoCartByCartIdStr(Request.Builder builder, String cartIdStr) throws IOException {
        return request(builder, Constants.URL_DELETESHOPNC_CART, params("cartIdStr", cartIdStr), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<String> deleteSelrozoFavorites(Request.Builder builder, String logId) throws IOException {
        return request(builder, Constants.URL_DELETE_FAVORITES, params("logId", logId), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> deleteSelrozoPManSongRule(Request.Builder builder, int id, int storeId) throws IOException {
        return request(builder, Constants.URL_DELETE_SELROZO_MANSONG_RULE, params("id", id, "storeId", storeId), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> deleteSelrozoXianshiGoods(Request.Builder builder, int goodsId, int storeId) throws IOException {
        return request(builder, Constants.URL_DELETE_SELROZO__XIANSHI_GOODS, params("goodsId", goodsId, "storeId", storeId), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<Void> deleteStoreBranch(Request.Builder builder, int id) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "deleteStoreBranch", params("id", id), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> doUrgeOrder(Request.Builder builder, String orderId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "doUrgeOrder", params("orderId", orderId), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<String> editGoods(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_EDITGoods, jsonObject, new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<PackageMailBean> examinePackageMall(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "examinePackageMall", params(), new TypeToken<AppPO<PackageMailBean>>() {
        });
    }

    public AppPO<AliPayPO> expressPayWithAliPay(Request.Builder builder, String orderId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "expressPayWithAliPay", params("orderId", orderId), new TypeToken<AppPO<AliPayPO>>() {
        });
    }

    public AppPO<WeiXinPayPO> expressPayWithWeiXin(Request.Builder builder, String orderId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "expressPayWithWeiXin", params("orderId", orderId), new TypeToken<AppPO<WeiXinPayPO>>() {
        });
    }

    public AppPO<String> focus(Request.Builder builder, boolean focusonState, int memberId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "focus", params("focusonState", focusonState, "memberId", memberId), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<Void> focuson(Request.Builder builder, int memberId, int focusMemberId, boolean state) throws IOException {
        return request(builder, Constants.Url_FoucsStore, params("memberId", memberId, "focusMemberId", focusMemberId, "state", state), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> forgetPsd(Request.Builder builder, String mobile, String code, String password) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "forgetPsd", params("mobile", mobile, "code", code, "password", password), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<List<WebLocationPO>> getAddressList(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getAddressList", params(), new TypeToken<AppPO<List<WebLocationPO>>>() {
        });
    }

    public AppPO<AreaConfig> getAreaConfig(Request.Builder builder, String areaCode) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getAreaConfig", params("areaCode", areaCode), new TypeToken<AppPO<AreaConfig>>() {
        });
    }

    public AppPO<List<AssistantBean>> getAssistantList(Request.Builder builder, int profileOnePayId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getAssistantList", params("profileOnePayId", profileOnePayId), new TypeToken<AppPO<List<AssistantBean>>>() {
        });
    }

    public AppPO<BookHomeInfo> getBookHomeData(Request.Builder builder, int profileOnePayId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getBookHomeData", params("profileOnePayId", profileOnePayId), new TypeToken<AppPO<BookHomeInfo>>() {
        });
    }

    // The account book's records, payment code and the promotion codes
    public AppPO<List<DayBookInfo>> getBookRecordList(Request.Builder builder, int profileOnePayId, String date, int pageIndex) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getBookRecordList", params("profileOnePayId", profileOnePayId, "date", date, "pageIndex", pageIndex), new TypeToken<AppPO<List<DayBookInfo>>>() {
        });
    }

    public AppPO<BookRecordItemInfo> getBookRecordDetail(Request.Builder builder, int id) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getBookRecordDetail", params("id", id), new TypeToken<AppPO<BookRecordItemInfo>>() {
        });
    }

    public AppPO<String> getPaymentCode(Request.Builder builder, int profileOnePayId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getPaymentCode", params("profileOnePayId", profileOnePayId), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<RecommendQRCodeInfo> getRecommendQRCode(Request.Builder builder, int profileOnePayId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getRecommendQRCode", params("profileOnePayId", profileOnePayId), new TypeToken<AppPO<RecommendQRCodeInfo>>() {
        });
    }

    public AppPO<PromotionInvCodeInfo> getPromotionInvCode(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getPromotionInvCode", params(), new TypeToken<AppPO<PromotionInvCodeInfo>>() {
        });
    }

    public AppPO<BranchDetailBean> getBranchDetail(Request.Builder builder, int branchId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getBranchDetail", params("branchId", branchId), new TypeToken<AppPO<BranchDetailBean>>() {
        });
    }

    public AppPO<BuyerOrder> getBuyerOrder(Request.Builder builder, int curpage, int pageSize, String stateType) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getBuyerOrder", params("curpage", curpage, "pageSize", pageSize, "stateType", stateType), new TypeToken<AppPO<BuyerOrder>>() {
        });
    }

    public AppPO<GoodsIncartlistData> getCartListInGoods(Request.Builder builder, String memberId, String storeId) throws IOException {
        return request(builder, Constants.URL_GETCARTLISTGOODS, params("memberId", memberId, "storeId", storeId), new TypeToken<AppPO<GoodsIncartlistData>>() {
        });
    }

    public AppPO<CommentPO> getCommentInfo(Request.Builder builder, String orderId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getCommentInfo", params("orderId", orderId), new TypeToken<AppPO<CommentPO>>() {
        });
    }

    public AppPO<Boolean> getCommentState(Request.Builder builder, String orderId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getCommentState", params("orderId", orderId), new TypeToken<AppPO<Boolean>>() {
        });
    }

    public AppPO<List<MineCouponInfo>> getCouponListByType(Request.Builder builder, int pageIndex, boolean isAvailability) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getCouponListByType", params("pageIndex", pageIndex, "isAvailability", isAvailability), new TypeToken<AppPO<List<MineCouponInfo>>>() {
        });
    }

    public AppPO<List<CouponRule>> getCouponRule(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getCouponRule", params(), new TypeToken<AppPO<List<CouponRule>>>() {
        });
    }

    public AppPO<List<RechargeItemInfo>> getDealList(Request.Builder builder, int page) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getDealList", params("page", page), new TypeToken<AppPO<List<RechargeItemInfo>>>() {
        });
    }

    public AppPO<DelieveInfo> getDelieveDetailById(Request.Builder builder, String id) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getDelieveDetailById", params("id", id), new TypeToken<AppPO<DelieveInfo>>() {
        });
    }

    public AppPO<DelieveEvaluateDataBean> getDeliveryEvaluate(Request.Builder builder, int page, String time) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getDeliveryEvaluate", params("page", page, "time", time), new TypeToken<AppPO<DelieveEvaluateDataBean>>() {
        });
    }

    public AppPO<DiscoutBena> getDiscount(Request.Builder builder, int goodsId) throws IOException {
        return request(builder, Constants.URL_GETDISCOUTGODSBYID, params("goodsId", goodsId), new TypeToken<AppPO<DiscoutBena>>() {
        });
    }

    public AppPO<ExchangeOrderBean> getExchangeDetail(Request.Builder builder, long exchangeId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getExchangeDetail", params("exchangeId", exchangeId), new TypeToken<AppPO<ExchangeOrderBean>>() {
        });
    }

    public AppPO<List<ExchangeOrderBean>> getExchangeOrder(Request.Builder builder, String areaCode, int pageIndex) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getExchangeOrder", params("areaCode", areaCode, "pageIndex", pageIndex), new TypeToken<AppPO<List<ExchangeOrderBean>>>() {
        });
    }

    public AppPO<FullTimeCourier> getFullTimeView(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getFullTimeView", params(), new TypeToken<AppPO<FullTimeCourier>>() {
        });
    }

    public AppPO<List<GoodsEvaluateBean>> getGoodsEvalueList(Request.Builder builder, Integer goodsId, int page) throws IOException {
        return request(builder, Constants.URL_ValueGoodsList, params("goodsId", goodsId, "page", page), new TypeToken<AppPO<List<GoodsEvaluateBean>>>() {
        });
    }

    public AppPO<List<GoodsManageData>> getGoodsTuijian(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_GET_tuijian, jsonObject, new TypeToken<AppPO<List<GoodsManageData>>>() {
        });
    }

    public AppPO<List<GuigeBean>> getGuigeFirst(Request.Builder builder, String storeId) throws IOException {
        return request(builder, Constants.Url_GETGuigeFirst, params("storeId", storeId), new TypeToken<AppPO<List<GuigeBean>>>() {
        });
    }

    public AppPO<List<GuigeSecondBean>> getGuigeSecond(Request.Builder builder, String spId, String storeId) throws IOException {
        return request(builder, Constants.Url_GETSecondGuige, params("spId", spId, "storeId", storeId), new TypeToken<AppPO<List<GuigeSecondBean>>>() {
        });
    }

    public AppPO<CourierHandlerDetail> getHandlerDetail(Request.Builder builder, String date) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getHandlerDetail", params("date", date), new TypeToken<AppPO<CourierHandlerDetail>>() {
        });
    }

    public AppPO<HomeInfo> getHomeHead(Request.Builder builder, String memberId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getHomeHead", params("memberId", memberId), new TypeToken<AppPO<HomeInfo>>() {
        });
    }

    public AppPO<HomeInfo> getHomeHotStore(Request.Builder builder, int labelType, int hotType, int pageIndex) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getHomeHotStore", params("labelType", labelType, "hotType", hotType, "pageIndex", pageIndex), new TypeToken<AppPO<HomeInfo>>() {
        });
    }

    public AppPO<List<CouponBean>> getIntegralCoupon(Request.Builder builder, String areaCode, int pageIndex) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getIntegralCoupon", params("areaCode", areaCode, "pageIndex", pageIndex), new TypeToken<AppPO<List<CouponBean>>>() {
        });
    }

    public AppPO<List<IntegralDetailBean>> getIntegralDetail(Request.Builder builder, int page) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getIntegralDetail", params("page", page), new TypeToken<AppPO<List<IntegralDetailBean>>>() {
        });
    }

    public AppPO<List<GiftBean>> getIntegralGift(Request.Builder builder, String areaCode, int page) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getIntegralGift", params("areaCode", areaCode, "page", page), new TypeToken<AppPO<List<GiftBean>>>() {
        });
    }

    public AppPO<IntegralMallBean> getIntegralHomePage(Request.Builder builder, String areaCode) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getIntegralHomePage", params("areaCode", areaCode), new TypeToken<AppPO<IntegralMallBean>>() {
        });
    }

    public AppPO<List<KeyWordHotFlag>> getKeyWordHotFlag(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getKeyWordHotFlag", params(), new TypeToken<AppPO<List<KeyWordHotFlag>>>() {
        });
    }

    public AppPO<List<GetLabelData>> getLabelData(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.Url_GETLABELDATA, jsonObject, new TypeToken<AppPO<List<GetLabelData>>>() {
        });
    }

    public AppPO<LogisticLocation> getLogisticsOfLocation(Request.Builder builder, String logisticId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getLogisticsOfLocation", params("logisticId", logisticId), new TypeToken<AppPO<LogisticLocation>>() {
        });
    }

    public AppPO<MainStoreInfo> getMainInfo(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getMainInfo", params(), new TypeToken<AppPO<MainStoreInfo>>() {
        });
    }

    public AppPO<SellerOrderState> getMallOrders(Request.Builder builder, String storeKey, String state, int curPage) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getMallOrders", params("storeKey", storeKey, "state", state, "curPage", curPage), new TypeToken<AppPO<SellerOrderState>>() {
        });
    }

    public AppPO<MoneyOffRules> getMoneyOff(Request.Builder builder, String actId, String memberId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getMoneyOff", params("actId", actId, "memberId", memberId), new TypeToken<AppPO<MoneyOffRules>>() {
        });
    }

    public AppPO<FinishOrderToday> getOrderByDay(Request.Builder builder, String date) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getOrderByDay", params("date", date), new TypeToken<AppPO<FinishOrderToday>>() {
        });
    }

    public AppPO<OrderDetail> getOrderDetailById(Request.Builder builder, String orderId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getOrderDetailById", params("orderId", orderId), new TypeToken<AppPO<OrderDetail>>() {
        });
    }

    public AppPO<PackageMailBean> getPackageMail(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getPackageMail", params(), new TypeToken<AppPO<PackageMailBean>>() {
        });
    }

    public AppPO<PacketInfo> getPacket(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getPacket", params(), new TypeToken<AppPO<PacketInfo>>() {
        });
    }

    public AppPO<AliPayPO> getPayWithAliPay(Request.Builder builder, String orderId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getPayWithAliPay", params("orderId", orderId), new TypeToken<AppPO<AliPayPO>>() {
        });
    }

    public AppPO<PersonalProfileBean> getPersonalProfile(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getPersonalProfile", params(), new TypeToken<AppPO<PersonalProfileBean>>() {
        });
    }

    public AppPO<PromotionInfo> getPromotionRewardList(Request.Builder builder, String type, int pageIndex, int pageSize) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getPromotionRewardList", params("type", type, "pageIndex", pageIndex, "pageSize", pageSize), new TypeToken<AppPO<PromotionInfo>>() {
        });
    }

    public AppPO<List<String>> getPromptWords(Request.Builder builder, String keyword, int size) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getPromptWords", params("keyword", keyword, "size", size), new TypeToken<AppPO<List<String>>>() {
        });
    }

    public AppPO<RecommendRewardInfo> getRecommendRewardList(Request.Builder builder, boolean used, int pageIndex, int pageSize, int onePayId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getRecommendRewardList", params("used", used, "pageIndex", pageIndex, "pageSize", pageSize, "onePayId", onePayId), new TypeToken<AppPO<RecommendRewardInfo>>() {
        });
    }

    public AppPO<List<CourierRestDay>> getRestDay(Request.Builder builder, String date) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getRestDay", params("date", date), new TypeToken<AppPO<List<CourierRestDay>>>() {
        });
    }

    public AppPO<List<MineCouponInfo>> getSelectCouponList(Request.Builder builder, int shopId, double money, boolean ifManJian, boolean ifPackageMall) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getSelectCouponList", params("shopId", shopId, "money", money, "ifManJian", ifManJian, "ifPackageMall", ifPackageMall), new TypeToken<AppPO<List<MineCouponInfo>>>() {
        });
    }

    public AppPO<OrderDetail> getSellerOrderDetail(Request.Builder builder, String storeKey, String orderId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getSellerOrderDetail", params("storeKey", storeKey, "orderId", orderId), new TypeToken<AppPO<OrderDetail>>() {
        });
    }

    public AppPO<List<SelrozoCartReturn>> getSelrozoCartByMemberId(Request.Builder builder, String memberId) throws IOException {
        return request(builder, Constants.URL_GET_SELROZO_CART_BY_MEMBERID, params("memberId", memberId), new TypeToken<AppPO<List<SelrozoCartReturn>>>() {
        });
    }

    public AppPO<List<TejiaBean>> getSelrozoGoodsFormSelrozoXianshi(Request.Builder builder, int storeId, int page) throws IOException {
        return request(builder, Constants.URL_GET_SELROZO_GOODS_FORM, params("storeId", storeId, "page", page), new TypeToken<AppPO<List<TejiaBean>>>() {
        });
    }

    public AppPO<List<TejiaBean>> getSelrozoGoodsNotXianshi(Request.Builder builder, boolean isXianshi, int storeId, int page) throws IOException {
        return request(builder, Constants.URL_GET_SELROZO_GOODS_NOT_XIANSHI, params("isXianshi", isXianshi, "storeId", storeId, "page", page), new TypeToken<AppPO<List<TejiaBean>>>() {
        });
    }

    public AppPO<NewManjianListBean> getSelrozoPManSongRuleList(Request.Builder builder, int storeId, int page) throws IOException {
        return request(builder, Constants.URL_MANSONG_NEW_RULE_LIST, params("storeId", storeId, "page", page), new TypeToken<AppPO<NewManjianListBean>>() {
        });
    }

    public AppPO<List<SelrozoStore>> getSelrozoStoreByFocus(Request.Builder builder, int memberId, int page) throws IOException {
        return request(builder, Constants.URL_SELROZO_STORE_BY_FOCUS, params("memberId", memberId, "page", page), new TypeToken<AppPO<List<SelrozoStore>>>() {
        });
    }

    public AppPO<List<SelrozoStore>> getSelrozoStoreByFocusAndKeyWord(Request.Builder builder, int memberId, int page, String keyWord) throws IOException {
        return request(builder, Constants.URL_SEARCH_FOCUS_KEYWORD, params("memberId", memberId, "page", page, "keyWord", keyWord), new TypeToken<AppPO<List<SelrozoStore>>>() {
        });
    }

    public AppPO<ServiceCharge> getServiceCharge(Request.Builder builder, String areaCode) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getServiceCharge", params("areaCode", areaCode), new TypeToken<AppPO<ServiceCharge>>() {
        });
    }

    public AppPO<ServiceBean> getServiceList(Request.Builder builder, String date) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getServiceList", params("date", date), new TypeToken<AppPO<ServiceBean>>() {
        });
    }

    public AppPO<List<StoreBranchInfo>> getStoreBranchList(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getStoreBranchList", params(), new TypeToken<AppPO<List<StoreBranchInfo>>>() {
        });
    }

    public AppPO<List<SearchStoreBean>> getStoreClassReturnNum(Request.Builder builder, String keyword) throws IOException {
        return request(builder, Constants.URL_SEARCH_GOODS_GETSTORECLASS_RETURNNUM, params("keyword", keyword), new TypeToken<AppPO<List<SearchStoreBean>>>() {
        });
    }

    public AppPO<StoreDialogInfo> getStoreDialogMessage(Request.Builder builder, String storeId, String areaCode) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getStoreDialogMessage", params("storeId", storeId, "areaCode", areaCode), new TypeToken<AppPO<StoreDialogInfo>>() {
        });
    }

    public AppPO<List<StroreFenleiList>> getStoreFenlei(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_GET_ALLFENLEI, jsonObject, new TypeToken<AppPO<List<StroreFenleiList>>>() {
        });
    }

    public AppPO<StoreFenleiRoot> getStoreFenleiNum(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_GET_ALLFENLEINUM, jsonObject, new TypeToken<AppPO<StoreFenleiRoot>>() {
        });
    }

    public AppPO<StorePopBean> getStorePop(Request.Builder builder, int storeId) throws IOException {
        return request(builder, Constants.URL_GET_Storepop, params("storeId", storeId), new TypeToken<AppPO<StorePopBean>>() {
        });
    }

    public AppPO<List<StoreCategoryBean>> getStoreType(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getStoreType", params(), new TypeToken<AppPO<List<StoreCategoryBean>>>() {
        });
    }

    public AppPO<List<SubGoodsClass>> getSubClass(Request.Builder builder, String topClassId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getSubClass", params("topClassId", topClassId), new TypeToken<AppPO<List<SubGoodsClass>>>() {
        });
    }

    public AppPO<TejiaData> getTejiaGoods(Request.Builder builder, String storeId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "getTejiaGoods", params("storeId", storeId), new TypeToken<AppPO<TejiaData>>() {
        });
    }

    public AppPO<Map<String,List<ZujiData>>> getZuji(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_GET_ZUJI, jsonObject, new TypeToken<AppPO<Map<String,List<ZujiData>>>>() {
        });
    }

    public AppPO<List<FenleiBeans>> getfenleiFirst(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_GET_FIRSTFENLEI, jsonObject, new TypeToken<AppPO<List<FenleiBeans>>>() {
        });
    }

    public AppPO<List<FenleiBeans>> getfenleithree(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.Url_GetFenleiThird, jsonObject, new TypeToken<AppPO<List<FenleiBeans>>>() {
        });
    }

    public AppPO<List<FenleiBeans>> getfenleitwo(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.Url_GETFenleiTwo, jsonObject, new TypeToken<AppPO<List<FenleiBeans>>>() {
        });
    }

    public AppPO<StoreGoodsData> goodsManage(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "goodsManage", params(), new TypeToken<AppPO<StoreGoodsData>>() {
        });
    }

    public AppPO<Void> grabExpressOrder(Request.Builder builder, String orderId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "grabExpressOrder", params("orderId", orderId), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> handleRefuseRequest(Request.Builder builder, String orderId, String storeKey, String refundType) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "handleRefuseRequest", params("orderId", orderId, "storeKey", storeKey, "refundType", refundType), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<List<Store_HomeData>> initStoreListData(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "initStoreListData", jsonObject, new TypeToken<AppPO<List<Store_HomeData>>>() {
        });
    }

    public AppPO<String> insertEvaluateGoods(Request.Builder builder, int buyerId, String buyerName, int gevalIsanonymous, int orderId, int shopSevalDesccredit, int shopSevalServicecredit, List<EvaluateGood> evaluateGoods, String expressOrderId, String userId, String targetType, String images, String content, int score) throws IOException {
        return request(builder, Constants.URL_INSERT_EVALUATEGOODS, params("buyerId", buyerId, "buyerName", buyerName, "gevalIsanonymous", gevalIsanonymous, "orderId", orderId, "shopSevalDesccredit", shopSevalDesccredit, "shopSevalServicecredit", shopSevalServicecredit, "evaluateGoods", evaluateGoods, "expressOrderId", expressOrderId, "userId", userId, "targetType", targetType, "images", images, "content", content, "score", score), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> insertSelrozoManSong(Request.Builder builder, int memberId, int storeId, int price, int discount) throws IOException {
        return request(builder, Constants.URL_INSERT_SELROZO_MANSONG_RULE, params("memberId", memberId, "storeId", storeId, "price", price, "discount", discount), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> insertSelrozoManSongList(Request.Builder builder, String startTime, int storeId, String endTime, String mansongInfo) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "insertSelrozoManSongList", params("startTime", startTime, "storeId", storeId, "endTime", endTime, "mansongInfo", mansongInfo), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> insertSelrozoPdCash(Request.Builder builder, int memberId, String memberName, double amount, String bankName, String account, String name, String way, String password) throws IOException {
        return request(builder, Constants.URL_INSERT_PDCASH, params("memberId", memberId, "memberName", memberName, "amount", amount, "bankName", bankName, "account", account, "name", name, "way", way, "password", password), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> insertSelrozoXianshi(Request.Builder builder, int storeId, String goodsIdStr, String startTime, String endTime) throws IOException {
        return request(builder, Constants.URL_INSERT_SELROZO_XIANSHI, params("storeId", storeId, "goodsIdStr", goodsIdStr, "startTime", startTime, "endTime", endTime), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> insertSelrozoXianshis(Request.Builder builder, int storeId, String goodsIdStr) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "insertSelrozoXianshis", params("storeId", storeId, "goodsIdStr", goodsIdStr), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<Void> integralConfirmOrder(Request.Builder builder, long orderId, boolean isConfirm) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "integralConfirmOrder", params("orderId", orderId, "isConfirm", isConfirm), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<String> isMall(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_isMall, jsonObject, new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<List<ExpressPO>> obtainAwaitExpressOrderList(Request.Builder builder, double lng, double lat, String sortBy) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "obtainAwaitExpressOrderList", params("lng", lng, "lat", lat, "sortBy", sortBy), new TypeToken<AppPO<List<ExpressPO>>>() {
        });
    }

    public AppPO<List<CardPO>> obtainCardList(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "obtainCardList", params(), new TypeToken<AppPO<List<CardPO>>>() {
        });
    }

    public AppPO<Void> obtainCheckCode(Request.Builder builder, String mobile, String type) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "obtainCheckCode", params("mobile", mobile, "type", type), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<List<ExpressPO>> obtainCourierExpressOrders(Request.Builder builder, String type, int page) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "obtainCourierExpressOrders", params("type", type, "page", page), new TypeToken<AppPO<List<ExpressPO>>>() {
        });
    }

    public AppPO<List<ExpensePO>> obtainExpenseList(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "obtainExpenseList", params(), new TypeToken<AppPO<List<ExpensePO>>>() {
        });
    }

    public AppPO<ExpressPO> obtainExpressOrderDetail(Request.Builder builder, String expressOrderId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "obtainExpressOrderDetail", params("expressOrderId", expressOrderId), new TypeToken<AppPO<ExpressPO>>() {
        });
    }

    public AppPO<GuaranteeFeePO> obtainGuaranteeFee(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "obtainGuaranteeFee", params(), new TypeToken<AppPO<GuaranteeFeePO>>() {
        });
    }

    public AppPO<VerifyPO> obtainIdCard(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "obtainIdCard", params(), new TypeToken<AppPO<VerifyPO>>() {
        });
    }

    public AppPO<List<ExpressPO>> obtainMyExpressOrders(Request.Builder builder, String type, int page) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "obtainMyExpressOrders", params("type", type, "page", page), new TypeToken<AppPO<List<ExpressPO>>>() {
        });
    }

    public AppPO<WalletInfoPO> obtainMyWalletInfo(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "obtainMyWalletInfo", params(), new TypeToken<AppPO<WalletInfoPO>>() {
        });
    }

    public AppPO<List<WebLocationPO>> obtainReceiverAddress(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "obtainReceiverAddress", params(), new TypeToken<AppPO<List<WebLocationPO>>>() {
        });
    }

    public AppPO<List<WebLocationPO>> obtainSenderAddress(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "obtainSenderAddress", params(), new TypeToken<AppPO<List<WebLocationPO>>>() {
        });
    }

    public AppPO<WebLocationPO> obtainWebLocationDetail(Request.Builder builder, String id) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "obtainWebLocationDetail", params("id", id), new TypeToken<AppPO<WebLocationPO>>() {
        });
    }

    public AppPO<Void> openStoreJoinPackage(Request.Builder builder, int storeId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "openStoreJoinPackage", params("storeId", storeId), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> orderConfirm(Request.Builder builder, int orderId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "orderConfirm", params("orderId", orderId), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> orderRefund(Request.Builder builder, int orderId, String reason, String message) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "orderRefund", params("orderId", orderId, "reason", reason, "message", message), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<List<RefundReason>> orderRefundReason(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "orderRefundReason", params(), new TypeToken<AppPO<List<RefundReason>>>() {
        });
    }

    public AppPO<Void> orderReturns(Request.Builder builder, int orderId, String reasonId, String reasonInfo, String buyerMessage) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "orderReturns", params("orderId", orderId, "reasonId", reasonId, "reasonInfo", reasonInfo, "buyerMessage", buyerMessage), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<List<RefundReason>> orderReturnsReason(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "orderReturnsReason", params(), new TypeToken<AppPO<List<RefundReason>>>() {
        });
    }

    public AppPO<String> payWithBanlance(Request.Builder builder, String paySn) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "payWithBanlance", params("paySn", paySn), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> publisGoods(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_PUBLISHGOODS, jsonObject, new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> publishGongGao(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_PublishGongao, jsonObject, new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<Void> receivedOrder(Request.Builder builder, String storeKey, String orderId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "receivedOrder", params("storeKey", storeKey, "orderId", orderId), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<RechargePayResult> recharge(Request.Builder builder, double amount, String payType) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "recharge", params("amount", amount, "payType", payType), new TypeToken<AppPO<RechargePayResult>>() {
        });
    }

    public AppPO<Void> refuseOrder(Request.Builder builder, String storeKey, String orderId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "refuseOrder", params("storeKey", storeKey, "orderId", orderId), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> register(Request.Builder builder, String code, String mobile, String password) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "register", params("code", code, "mobile", mobile, "password", password), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<SalaryDetail> salaryDetail(Request.Builder builder, String date) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "salaryDetail", params("date", date), new TypeToken<AppPO<SalaryDetail>>() {
        });
    }

    public AppPO<List<GoodsListBean>> searchGoods(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_Searchgoods, jsonObject, new TypeToken<AppPO<List<GoodsListBean>>>() {
        });
    }

    public AppPO<List<SelrozoGoodsClass>> searchGoodsNumReturn(Request.Builder builder, String keyword) throws IOException {
        return request(builder, Constants.URL_SEARCH_GOODS_NUMRETURN, params("keyword", keyword), new TypeToken<AppPO<List<SelrozoGoodsClass>>>() {
        });
    }

    public AppPO<List<SelrozoGoodsClass>> searchGoodsNumReturnByGcId1(Request.Builder builder, int id, String keyword) throws IOException {
        return request(builder, Constants.URL_SEARCH_GOODS_NUMRETURN_BY_GCID, params("id", id, "keyword", keyword), new TypeToken<AppPO<List<SelrozoGoodsClass>>>() {
        });
    }

    public AppPO<List<HOTData>> selectGoodsByAdvId(Request.Builder builder, int advId, int pageIndex, double longitude, double latitude) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "selectGoodsByAdvId", params("advId", advId, "pageIndex", pageIndex, "longitude", longitude, "latitude", latitude), new TypeToken<AppPO<List<HOTData>>>() {
        });
    }

    public AppPO<List<CheckEvaluateBean>> selectSelrozoEvaluateGoodsByStoreId(Request.Builder builder, int storeId, int page) throws IOException {
        return request(builder, Constants.URL_SELECT_EVALUATE_GOODS, params("storeId", storeId, "page", page), new TypeToken<AppPO<List<CheckEvaluateBean>>>() {
        });
    }

    public AppPO<List<MyCollectBean>> selectSelrozoGoodsByFavorites(Request.Builder builder, int memberId, int page, double longitude, double latitude) throws IOException {
        return request(builder, Constants.URL_SEARCH_GOODS_FAVORITES, params("memberId", memberId, "page", page, "longitude", longitude, "latitude", latitude), new TypeToken<AppPO<List<MyCollectBean>>>() {
        });
    }

    public AppPO<List<HOTData>> selectSelrozoGoodsByThemeId(Request.Builder builder, int themeId, int pageIndex, double longitude, double latitude) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "selectSelrozoGoodsByThemeId", params("themeId", themeId, "pageIndex", pageIndex, "longitude", longitude, "latitude", latitude), new TypeToken<AppPO<List<HOTData>>>() {
        });
    }

    public AppPO<List<SearchGoodsBean>> selectSelrozoGoodsZhonghe(Request.Builder builder, int gcId, String keyword, boolean isPackageMall, boolean isFirstOrder, boolean istejia, boolean isMansong, double priceStart, double priceEnd, boolean goodsSalenum, boolean goodsPrice, boolean distanceSort, double longitude, double latitude, int page, String areaCode) throws IOException {
        return request(builder, Constants.URL_SELECTSHOPNC_GOODS_ZHONGHE, params("gcId", gcId, "keyword", keyword, "isPackageMall", isPackageMall, "isFirstOrder", isFirstOrder, "istejia", istejia, "isMansong", isMansong, "priceStart", priceStart, "priceEnd", priceEnd, "goodsSalenum", goodsSalenum, "goodsPrice", goodsPrice, "distanceSort", distanceSort, "longitude", longitude, "latitude", latitude, "page", page, "areaCode", areaCode), new TypeToken<AppPO<List<SearchGoodsBean>>>() {
        });
    }

    public AppPO<UserInfoBean> selectSelrozoMemberById(Request.Builder builder, int memberId) throws IOException {
        return request(builder, Constants.URL_SELECT_MEMBER_BY_ID, params("memberId", memberId), new TypeToken<AppPO<UserInfoBean>>() {
        });
    }

    public AppPO<List<ReflectingBean>> selectSelrozoPdCashByMemberId(Request.Builder builder, int page, int memberId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "selectSelrozoPdCashByMemberId", params("page", page, "memberId", memberId), new TypeToken<AppPO<List<ReflectingBean>>>() {
        });
    }

    public AppPO<List<WalletDetailBean>> selectSelrozoPdLogByMemberId(Request.Builder builder, int page, int memberId) throws IOException {
        return request(builder, Constants.URL_INSERT__PDLOG_MEMBERID, params("page", page, "memberId", memberId), new TypeToken<AppPO<List<WalletDetailBean>>>() {
        });
    }

    public AppPO<List<Store_HomeData>> selectSelrozoStoreByAdvId(Request.Builder builder, int advId, int pageIndex, double longitude, double latitude) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "selectSelrozoStoreByAdvId", params("advId", advId, "pageIndex", pageIndex, "longitude", longitude, "latitude", latitude), new TypeToken<AppPO<List<Store_HomeData>>>() {
        });
    }

    public AppPO<SelrozoStore> selectSelrozoStoreByOnlyId(Request.Builder builder, String storeId) throws IOException {
        return request(builder, Constants.URL_SELECT_SELROZO_STORE_BY_ID, params("storeId", storeId), new TypeToken<AppPO<SelrozoStore>>() {
        });
    }

    /** The same store as the settings screen keeps it (with the certification pictures). */
    public AppPO<StoreSettingBean> selectStoreSettingByOnlyId(Request.Builder builder, String storeId) throws IOException {
        return request(builder, Constants.URL_SELECT_SELROZO_STORE_BY_ID, params("storeId", storeId), new TypeToken<AppPO<StoreSettingBean>>() {
        });
    }

    public AppPO<List<Store_HomeData>> selectSelrozoStoreByThemeId(Request.Builder builder, int themeId, int pageIndex, double longitude, double latitude, String areaCode) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "selectSelrozoStoreByThemeId", params("themeId", themeId, "pageIndex", pageIndex, "longitude", longitude, "latitude", latitude, "areaCode", areaCode), new TypeToken<AppPO<List<Store_HomeData>>>() {
        });
    }

    public AppPO<List<Store_HomeData>> selectShopnStoreComplex(Request.Builder builder, String keyword, boolean istejia, boolean isPackageMall, boolean isFirstOrder, boolean isMansong, double longitude, double latitude, String areaCode, int sequence, int page) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "selectShopnStoreComplex", params("keyword", keyword, "istejia", istejia, "isPackageMall", isPackageMall, "isFirstOrder", isFirstOrder, "isMansong", isMansong, "longitude", longitude, "latitude", latitude, "areaCode", areaCode, "sequence", sequence, "page", page), new TypeToken<AppPO<List<Store_HomeData>>>() {
        });
    }

    public AppPO<List<Store_HomeData>> selectShopnStoreZhonghe(Request.Builder builder, int labelId, String keyword, boolean isPackageMall, boolean isFirstOrder, boolean istejia, boolean isMansong, boolean storeSales, boolean sendPrice, double longitude, double latitude, int page, boolean distanceSort, String areaCode) throws IOException {
        return request(builder, Constants.URL_SELECTSHOPNC_STORE_ZHONGHE, params("labelId", labelId, "keyword", keyword, "isPackageMall", isPackageMall, "isFirstOrder", isFirstOrder, "istejia", istejia, "isMansong", isMansong, "storeSales", storeSales, "sendPrice", sendPrice, "longitude", longitude, "latitude", latitude, "page", page, "distanceSort", distanceSort, "areaCode", areaCode), new TypeToken<AppPO<List<Store_HomeData>>>() {
        });
    }

    public AppPO<Void> sellerCancelOrder(Request.Builder builder, String orderId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "sellerCancelOrder", params("orderId", orderId), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> sendGoods(Request.Builder builder, String orderId, String storeKey) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "sendGoods", params("orderId", orderId, "storeKey", storeKey), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> setAutoAllot(Request.Builder builder, int autoAllot) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "setAutoAllot", params("autoAllot", autoAllot), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> setAutoAllotState(Request.Builder builder, String state) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "setAutoAllotState", params("state", state), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<String> setAutoHand(Request.Builder builder, int autoHand, String storeId) throws IOException {
        return request(builder, Constants.URL_STORE_AUTOHAND, params("autoHand", autoHand, "storeId", storeId), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<Void> setPassword(Request.Builder builder, String mobile, String code, String password) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "setPassword", params("mobile", mobile, "code", code, "password", password), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> setSafePassword(Request.Builder builder, String mobile, String code, String password) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "setSafePassword", params("mobile", mobile, "code", code, "password", password), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<String> shangxiajia(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_SHANGXIAJIAGOODS, jsonObject, new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<Void> sign4ReturnExpressOrder(Request.Builder builder, String orderId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "sign4ReturnExpressOrder", params("orderId", orderId), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> sign4UserExpressOrder(Request.Builder builder, String orderId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "sign4UserExpressOrder", params("orderId", orderId), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> signByCodeExpressOrder(Request.Builder builder, String expressOrderId, String code) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "signByCodeExpressOrder", params("expressOrderId", expressOrderId, "code", code), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<List<NewGoodsDetail>> storeGoodsDetailRight(Request.Builder builder, int stcId, int storeId) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "storeGoodsDetailRight", params("stcId", stcId, "storeId", storeId), new TypeToken<AppPO<List<NewGoodsDetail>>>() {
        });
    }

    public AppPO<StoreDetail> store_detail(Request.Builder builder, int memberId, int storeId, Double longitude, Double latitude) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "store_detail", params("memberId", memberId, "storeId", storeId, "longitude", longitude, "latitude", latitude), new TypeToken<AppPO<StoreDetail>>() {
        });
    }

    public AppPO<StoreDetailHundred> store_detailHundred(Request.Builder builder, int memberId, int storeId, Double longitude, Double latitude) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "store_detailHundred", params("memberId", memberId, "storeId", storeId, "longitude", longitude, "latitude", latitude), new TypeToken<AppPO<StoreDetailHundred>>() {
        });
    }

    public AppPO<AliPayPO> submitGuaranteeFeeByAliPay(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "submitGuaranteeFeeByAliPay", params(), new TypeToken<AppPO<AliPayPO>>() {
        });
    }

    public AppPO<WeiXinPayPO> submitGuaranteeFeeByWeChat(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "submitGuaranteeFeeByWeChat", params(), new TypeToken<AppPO<WeiXinPayPO>>() {
        });
    }

    public AppPO<Void> subtractSelrozoCart(Request.Builder builder, int memberId, int storeId, int goodsId, double goodsPrice, int goodsNum, String goodsSpec, String specKey, String specValue) throws IOException {
        return request(builder, Constants.URL_SUBTRACTSHOPNCCART, params("memberId", memberId, "storeId", storeId, "goodsId", goodsId, "goodsPrice", goodsPrice, "goodsNum", goodsNum, "goodsSpec", goodsSpec, "specKey", specKey, "specValue", specValue), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<String> tuijianGoods(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_TuiJianGoods, jsonObject, new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<Void> unBindingWX(Request.Builder builder, String mobile, String code) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "unBindingWX", params("mobile", mobile, "code", code), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<LoginInfo> unionLogin(Request.Builder builder, String areaCode, String type, String mobile, String code, String password, WeChatReqAuthPO weChatReqAuth) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "unionLogin", params("areaCode", areaCode, "type", type, "mobile", mobile, "code", code, "password", password, "weChatReqAuth", weChatReqAuth), new TypeToken<AppPO<LoginInfo>>() {
        });
    }

    public AppPO<Void> updateAddress(Request.Builder builder, WebLocationPO webLocation, boolean isDefault, double latitude, double longitude) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "updateAddress", params("webLocation", webLocation, "isDefault", isDefault, "latitude", latitude, "longitude", longitude), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> updateBranch(Request.Builder builder, String bizAddress, String bizBusinessAvatar, String bizContactName, String bizContactNumber, String bizIncomeAcount, String bizIncomeRealName, double bizLng, double bizLat, String bizNickname, int id, String bizRoomNo, int categoryId, String bizTime) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "updateBranch", params("bizAddress", bizAddress, "bizBusinessAvatar", bizBusinessAvatar, "bizContactName", bizContactName, "bizContactNumber", bizContactNumber, "bizIncomeAcount", bizIncomeAcount, "bizIncomeRealName", bizIncomeRealName, "bizLng", bizLng, "bizLat", bizLat, "bizNickname", bizNickname, "id", id, "bizRoomNo", bizRoomNo, "categoryId", categoryId, "bizTime", bizTime), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<String> updateByCartId(Request.Builder builder, int num, int cartId, String specKey) throws IOException {
        return request(builder, Constants.URL_UPDATE_CARTID, params("num", num, "cartId", cartId, "specKey", specKey), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> updateGoodsFenlei(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_updateGoodsFenlei, jsonObject, new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> updateGoodsSort(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_UpdateGood, jsonObject, new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> updateGuigeFirst(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.Url_UpdateGuiGeFirst, jsonObject, new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> updateGuigeSecond(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.Url_UpdateGuigeSecond, jsonObject, new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> updateGuigeSecondName(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.Url_UpdateGuigeName, jsonObject, new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> updateMall(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_updateMall, jsonObject, new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<Void> updateMoneyOff(Request.Builder builder, int actId, String memberId, List<MoneyOffItem> rules, int discount) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "updateMoneyOff", params("actId", actId, "memberId", memberId, "rules", rules, "discount", discount), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> updateNewLastLocation(Request.Builder builder, double lng, double lat) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "updateNewLastLocation", params("lng", lng, "lat", lat), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> updatePassword(Request.Builder builder, String oldPassword, String newPassword) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "updatePassword", params("oldPassword", oldPassword, "newPassword", newPassword), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<String> updatePingDan(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_UpdatePingTuan, jsonObject, new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<Void> updateProtocolState(Request.Builder builder) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "updateProtocolState", params(), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<Void> updateSafePassword(Request.Builder builder, String oldPassword, String newPassword) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "updateSafePassword", params("oldPassword", oldPassword, "newPassword", newPassword), new TypeToken<AppPO<Void>>() {
        });
    }

    public AppPO<String> updateSelrozoEvaluateGoodsContentAgain(Request.Builder builder, String gevalContentAgain, int gevalId) throws IOException {
        return request(builder, Constants.URL_UPDATE_EVALUATE_GOODS_CONTENTAGAIN, params("gevalContentAgain", gevalContentAgain, "gevalId", gevalId), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> updateSelrozoOpenId(Request.Builder builder, String openid, int memberId, boolean isBind) throws IOException {
        return request(builder, Constants.URL_UPDATE_OPEN_ID, params("openid", openid, "memberId", memberId, "isBind", isBind), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> updateSelrozoPManSongRule(Request.Builder builder, int price, int discount, int ruleId, int storeId, String startTime, String endTime) throws IOException {
        return request(builder, Constants.URL_UPDATE_SELROZO_MANSONG_RULE, params("price", price, "discount", discount, "ruleId", ruleId, "storeId", storeId, "startTime", startTime, "endTime", endTime), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> updateSelrozoStoreFisrtOrder(Request.Builder builder, boolean isFirstOrder, int firstOrderYouhui, int storeId) throws IOException {
        return request(builder, Constants.URL_UPDATE_STORE_FIRST_ORDER, params("isFirstOrder", isFirstOrder, "firstOrderYouhui", firstOrderYouhui, "storeId", storeId), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> updateSelrozoStorePackageMallByStoreId(Request.Builder builder, boolean isPackageMall, int distance, int storeId) throws IOException {
        return request(builder, Constants.URL_UPDATESTORE_SELROZO_PACKAGEMALL, params("isPackageMall", isPackageMall, "distance", distance, "storeId", storeId), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> updateSelrozoXianshiGood(Request.Builder builder, int goodsId, double priceDiscount) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "updateSelrozoXianshiGood", params("goodsId", goodsId, "priceDiscount", priceDiscount), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> updateSelrozoXianshiGoods(Request.Builder builder, int goodsId, double priceDiscount, String startTime, String endTime) throws IOException {
        return request(builder, Constants.URL_UPDATE_SELROZO_XIANSHI, params("goodsId", goodsId, "priceDiscount", priceDiscount, "startTime", startTime, "endTime", endTime), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> updateSort(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_UpdateGoods, jsonObject, new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> updateStoreBusiness(Request.Builder builder, boolean isBusiness, String storeId) throws IOException {
        return request(builder, Constants.URL_UPDATE_STORE_BUSINESS, params("isBusiness", isBusiness, "storeId", storeId), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> updateStoreFenlei(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_updateStoreFenlei, jsonObject, new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<VerifyPO> updateVerify(Request.Builder builder, VerifyPO verify) throws IOException {
        return request(builder, Constants.URL_MALL_V1 + "updateVerify", params("verify", verify), new TypeToken<AppPO<VerifyPO>>() {
        });
    }

    public AppPO<String> zanEvalue(Request.Builder builder, int thumbUp, int gevalId, int memberId) throws IOException {
        return request(builder, Constants.URL_ZanEvaluateGoods, params("thumbUp", thumbUp, "gevalId", gevalId, "memberId", memberId), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> zanGoods(Request.Builder builder, int goodsId, int thumbUp) throws IOException {
        return request(builder, Constants.URL_ZanGoods, params("goodsId", goodsId, "thumbUp", thumbUp), new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> zhidingGoodsSort(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.URL_ZhidingGood, jsonObject, new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> zhidingGuigeSecond(Request.Builder builder, JsonObject jsonObject) throws IOException {
        return request(builder, Constants.Url_ZhidingGuige, jsonObject, new TypeToken<AppPO<String>>() {
        });
    }

    public AppPO<String> zhuanfaImg(Request.Builder builder, int goodsId) throws IOException {
        return request(builder, Constants.URL_ZhuanFaGoods, params("goodsId", goodsId), new TypeToken<AppPO<String>>() {
        });
    }
}

package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the app's server (which cannot be had): the handlers of the buyer's account:
 * register, log in (password, check code, WeChat), passwords and the safe password,
 * profile, WeChat binding; delivery addresses; followed stores, favourite goods and the browsing
 * footprint; balance, recharges and their gift rules; the user's coupons; the points mall. Data
 * lives in this object's fields, in memory; the accounts themselves are the server's shared
 * {@link Users} (profile fields the app shows sit in {@link User#data}: nickname, avatar, payBalance,
 * defaultPay, defaultAddress).
 * <p>
 * Other areas use: {@link #follow}, {@link #addFavourite}, {@link #addFootprint} (store front and
 * goods detail), {@link #coupons}/{@link #addCoupon} (order confirmation), {@link #payFromBalance}
 * (balance payment), {@link #givePoints} (points earned), {@link #loginInfo} (the login answer).
 */
public class AccountArea {

    private static final int PAGE_SIZE = 10;
    private static final long DAY = 24L * 3600 * 1000;

    private final Random random = new Random();
    private StandInServer server;
    /** The check codes sent, by phone and purpose ("register", "login", ...). */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** The last check code sent to each phone. */
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    /** Safe (payment) passwords by user id. */
    private final Map<Long, String> safePasswords = new ConcurrentHashMap<>();
    /** The WeChat identity bound to each user id (openid, unionid, nickname, sex, headimgurl). */
    private final Map<Long, JsonObject> wechats = new ConcurrentHashMap<>();
    /** Delivery addresses (WebLocationPO fields) by user id. */
    private final Map<Long, List<JsonObject>> addresses = new ConcurrentHashMap<>();
    /** Followed stores: the store owners' member ids, newest first, by user id. */
    private final Map<Long, List<Integer>> follows = new ConcurrentHashMap<>();
    /** Favourite goods: {favLogId, goods_id}, newest first, by user id. */
    private final Map<Long, List<JsonObject>> favourites = new ConcurrentHashMap<>();
    /** Browsed goods: {goods_id, browseTime (ms)}, newest first, by user id. */
    private final Map<Long, List<JsonObject>> footprints = new ConcurrentHashMap<>();
    /** Balance records (RechargeItemInfo fields), newest first, by user id. */
    private final Map<Long, List<JsonObject>> deals = new ConcurrentHashMap<>();
    /** Recharges waiting for their payment, by trade number: {userId, deal}. */
    private final Map<String, JsonObject> pendingRecharges = new ConcurrentHashMap<>();
    /** The recharge gift rules (CouponRule: begin, end, give), lowest first. */
    public final List<JsonObject> couponRules = new CopyOnWriteArrayList<>();
    /** The user's coupons (MineCouponInfo fields), by user id. */
    private final Map<Long, List<JsonObject>> userCoupons = new ConcurrentHashMap<>();
    /** Points by user id, and points still on their way (not yet usable). */
    private final Map<Long, Integer> points = new ConcurrentHashMap<>();
    private final Map<Long, Integer> freezePoints = new ConcurrentHashMap<>();
    /** Points log (IntegralDetailBean: changePoint, memo, createAt), newest first, by user id. */
    private final Map<Long, List<JsonObject>> pointLogs = new ConcurrentHashMap<>();
    /** The points mall: coupons to exchange (CouponBean fields) and gifts (GiftBean fields). */
    public final List<JsonObject> mallCoupons = new CopyOnWriteArrayList<>();
    public final List<JsonObject> mallGifts = new CopyOnWriteArrayList<>();
    /** Gift exchanges (ExchangeOrderBean fields + userId, addressId), newest first. */
    private final List<JsonObject> exchanges = new CopyOnWriteArrayList<>();

    void register(StandInServer server) {
        this.server = server;
        registerLogin(server);
        registerProfile(server);
        registerAddresses(server);
        registerFavourites(server);
        registerWallet(server);
        registerCoupons(server);
        registerPointsMall(server);
    }

    // ---- register, log in, passwords -----------------------------------------------------

    private void registerLogin(StandInServer server) {
        // the user agreement (login, register, binding) and the coupon notes, opened in the app's web page
        server.page("/protocol.html", c -> c.html("小龟快跑用户协议",
                "<h3>小龟快跑用户协议</h3><p>注册、登录即表示您同意本协议。</p>"));
        server.page("/coupon_instruction.html", c -> c.html("优惠券使用说明",
                "<p>优惠券不可叠加使用，每个订单可使用一张。</p><p>过期的优惠券在【我的-优惠券-过期优惠券】中查看。</p>"));
        server.api("obtainCheckCode", c -> {
            String mobile = c.param("mobile");
            if (mobile == null || mobile.isEmpty()) {
                return c.fail("0x000101", "手机号不能为空");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(mobile + "/" + c.param("type", ""), code);
            lastCodes.put(mobile, code);
            return c.ok(null);
        });
        server.api("register", c -> {
            String mobile = c.param("mobile");
            String password = c.param("password");
            if (!checkCode(mobile, "register", c.param("code"))) {
                return c.fail("0x000102", "验证码错误");
            }
            if (password == null || password.isEmpty()) {
                return c.fail("0x000103", "密码不能为空");
            }
            if (newAccount(mobile, password) == null) {
                return c.fail("0x000104", "该手机号已注册");
            }
            return c.ok(null);
        });
        server.api("unionLogin", c -> {
            String mobile = c.param("mobile");
            User user = server.users().byPhone(mobile);
            String type = c.param("type", "");
            if ("password".equals(type)) {
                if (user == null || user.password == null || !user.password.equals(c.param("password"))) {
                    return c.fail("0x000105", "手机号或密码错误");
                }
            } else if ("captcha".equals(type)) {
                if (!checkCode(mobile, "login", c.param("code"))) {
                    return c.fail("0x000102", "验证码错误");
                }
                if (user == null) {
                    user = newAccount(mobile, null);
                }
            } else if ("wechat".equals(type)) {
                JsonObject auth = object(c.param("weChatReqAuth"));
                if (text(auth, "unionid").isEmpty()) {
                    return c.fail("0x000107", "微信授权失败");
                }
                user = byWechat(text(auth, "unionid"));
                if (user == null) {
                    // 1000: this WeChat is bound to no account yet; the app asks for a phone
                    return c.fail("1000", "请绑定手机号");
                }
            } else {
                return c.fail("0x000106", "不支持的登录方式");
            }
            server.users().login(user);
            return c.ok(loginInfo(user));
        });
        server.api("forgetPsd", c -> {
            User user = server.users().byPhone(c.param("mobile"));
            if (!checkCode(c.param("mobile"), "password", c.param("code"))) {
                return c.fail("0x000102", "验证码错误");
            }
            if (user == null) {
                return c.fail("0x000108", "该手机号未注册");
            }
            if (c.param("password", "").isEmpty()) {
                return c.fail("0x000103", "密码不能为空");
            }
            user.password = c.param("password");
            return c.ok(null);
        });
        server.api("setPassword", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            if (!user.phone.equals(c.param("mobile")) || !checkCode(c.param("mobile"), "password", c.param("code"))) {
                return c.fail("0x000102", "验证码错误");
            }
            if (c.param("password", "").isEmpty()) {
                return c.fail("0x000103", "密码不能为空");
            }
            user.password = c.param("password");
            return c.ok(null);
        });
        server.api("updatePassword", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            if (user.password == null || !user.password.equals(c.param("oldPassword"))) {
                return c.fail("0x000109", "原密码错误");
            }
            if (c.param("newPassword", "").isEmpty()) {
                return c.fail("0x000103", "密码不能为空");
            }
            user.password = c.param("newPassword");
            return c.ok(null);
        });
        server.api("setSafePassword", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            if (!user.phone.equals(c.param("mobile")) || !checkCode(c.param("mobile"), "safePassword", c.param("code"))) {
                return c.fail("0x000102", "验证码错误");
            }
            if (!c.param("password", "").matches("\\d{6}")) {
                return c.fail("0x000110", "安全密码须为6位数字");
            }
            safePasswords.put(user.id, c.param("password"));
            return c.ok(null);
        });
        server.api("updateSafePassword", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            if (!c.param("oldPassword", "").equals(safePasswords.get(user.id))) {
                return c.fail("1004", "原安全密码错误");
            }
            if (!c.param("newPassword", "").matches("\\d{6}")) {
                return c.fail("0x000110", "安全密码须为6位数字");
            }
            safePasswords.put(user.id, c.param("newPassword"));
            return c.ok(null);
        });
    }

    // ---- profile and WeChat ----------------------------------------------------------------

    private void registerProfile(StandInServer server) {
        server.api("getPersonalProfile", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject data = new JsonObject();
            data.add("profile", profile(user));
            if (user.data.has("autonym")) {
                data.add("autonym", user.data.get("autonym"));
            }
            data.addProperty("passwordFlag", user.password != null);
            data.addProperty("safePasswordFlag", safePasswords.containsKey(user.id));
            data.addProperty("wechatFlag", wechats.containsKey(user.id));
            data.addProperty("onePayFlag", SellerMoneyArea.of(server).onePayOpened(user)); // the account book
            data.addProperty("spreadFlag", SellerMoneyArea.of(server).isSpreader(user)); // promoter
            return c.ok(data);
        });
        // avatar / nickname: null keeps them; isOpen: 0 or 1 sets the default payment (balance), -1 keeps it
        server.api("alertProfile", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            if (!c.param("avatar", "").isEmpty()) {
                user.data.addProperty("avatar", c.param("avatar"));
            }
            if (!c.param("nickname", "").isEmpty()) {
                user.data.addProperty("nickname", c.param("nickname"));
            }
            int isOpen = c.intParam("isOpen", -1);
            if (isOpen == 0 || isOpen == 1) {
                user.data.addProperty("defaultPay", isOpen);
            }
            return c.ok(null);
        });
        // after a WeChat login with no account: the phone (checked by code) gets the WeChat
        server.api("bindingPhone", c -> {
            String phone = c.param("phone");
            if (!checkCode(phone, "bind", c.param("code"))) {
                return c.fail("0x000102", "验证码错误");
            }
            JsonObject auth = object(c.param("weChatReqAuth"));
            if (text(auth, "unionid").isEmpty()) {
                return c.fail("0x000107", "微信授权失败");
            }
            User user = server.users().byPhone(phone);
            if (user == null) {
                user = newAccount(phone, null);
            }
            if (wechats.containsKey(user.id)) {
                return c.fail("0x000111", "该手机号已绑定其他微信");
            }
            JsonObject wechat = auth.has("weChatUserInfoPO") && auth.get("weChatUserInfoPO").isJsonObject()
                    ? auth.getAsJsonObject("weChatUserInfoPO").deepCopy() : new JsonObject();
            wechat.addProperty("openid", text(auth, "openid"));
            wechat.addProperty("unionid", text(auth, "unionid"));
            return bindWechat(c, user, wechat);
        });
        // the logged-in user binds a WeChat
        server.api("bindingWX", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            if (c.param("unionId", "").isEmpty()) {
                return c.fail("0x000107", "微信授权失败");
            }
            JsonObject wechat = new JsonObject();
            wechat.addProperty("openid", c.param("openId", ""));
            wechat.addProperty("unionid", c.param("unionId"));
            wechat.addProperty("nickname", c.param("nickname", ""));
            wechat.addProperty("headimgurl", c.param("headimgurl", ""));
            wechat.addProperty("sex", c.intParam("sex", 0));
            return bindWechat(c, user, wechat);
        });
        server.api("unBindingWX", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            if (!user.phone.equals(c.param("mobile")) || !checkCode(c.param("mobile"), "bind", c.param("code"))) {
                return c.fail("0x000102", "验证码错误");
            }
            if (wechats.remove(user.id) == null) {
                return c.fail("0x000112", "未绑定微信");
            }
            return c.ok(null);
        });
    }

    private String bindWechat(Call c, User user, JsonObject wechat) {
        User other = byWechat(text(wechat, "unionid"));
        if (other != null && other != user) {
            return c.fail("0x000113", "该微信已绑定其他账号");
        }
        wechats.put(user.id, wechat);
        if (!user.data.has("avatar") && !text(wechat, "headimgurl").isEmpty()) {
            user.data.addProperty("avatar", text(wechat, "headimgurl"));
        }
        return c.ok(null);
    }

    // ---- delivery addresses ----------------------------------------------------------------

    private void registerAddresses(StandInServer server) {
        server.api("getAddressList", c -> {
            User user = c.user();
            return user == null ? expired(c) : c.ok(list(addresses, user.id));
        });
        server.api("obtainWebLocationDetail", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject address = address(user, c.param("id"));
            return address == null ? c.fail("0x000120", "地址不存在") : c.ok(address);
        });
        server.api("addAddresses", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject address = object(c.param("webLocation"));
            String invalid = checkAddress(address);
            if (invalid != null) {
                return c.fail("0x000121", invalid);
            }
            address.addProperty("id", String.valueOf(server.nextId()));
            address.addProperty("latitude", c.doubleParam("latitude", 0));
            address.addProperty("longitude", c.doubleParam("longitude", 0));
            address.addProperty("completeAddress", text(address, "addr") + text(address, "roomNo"));
            list(addresses, user.id).add(address);
            if ("true".equals(c.param("isDefault"))) {
                user.data.addProperty("defaultAddress", text(address, "id"));
            }
            return c.ok(address);
        });
        server.api("updateAddress", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject changed = object(c.param("webLocation"));
            JsonObject address = address(user, text(changed, "id"));
            if (address == null) {
                return c.fail("0x000120", "地址不存在");
            }
            String invalid = checkAddress(changed);
            if (invalid != null) {
                return c.fail("0x000121", invalid);
            }
            for (String key : new String[]{"contactName", "contactNumber", "addr", "roomNo", "city", "areaCode"}) {
                if (changed.has(key) && !changed.get(key).isJsonNull()) {
                    address.add(key, changed.get(key));
                }
            }
            address.addProperty("latitude", c.doubleParam("latitude", 0));
            address.addProperty("longitude", c.doubleParam("longitude", 0));
            address.addProperty("completeAddress", text(address, "addr") + text(address, "roomNo"));
            if ("true".equals(c.param("isDefault"))) {
                user.data.addProperty("defaultAddress", text(address, "id"));
            } else if (text(address, "id").equals(text(user.data, "defaultAddress"))) {
                user.data.addProperty("defaultAddress", "");
            }
            return c.ok(null);
        });
        server.api("deleteAddress", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject address = address(user, text(object(c.param("webLocation")), "id"));
            if (address == null) {
                return c.fail("0x000120", "地址不存在");
            }
            list(addresses, user.id).remove(address);
            if (text(address, "id").equals(text(user.data, "defaultAddress"))) {
                user.data.addProperty("defaultAddress", "");
            }
            return c.ok(null);
        });
        server.api("defaultAddress", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            if (address(user, c.param("id")) == null) {
                return c.fail("0x000120", "地址不存在");
            }
            user.data.addProperty("defaultAddress", c.param("id"));
            return c.ok(null);
        });
    }

    private static String checkAddress(JsonObject address) {
        if (text(address, "contactName").isEmpty()) {
            return "请填写联系人";
        }
        if (text(address, "contactNumber").isEmpty()) {
            return "请填写联系电话";
        }
        if (text(address, "addr").isEmpty()) {
            return "请选择地址";
        }
        return null;
    }

    /** The user's addresses (courier area: the express sender and receiver lists). */
    public List<JsonObject> addresses(User user) {
        return new ArrayList<>(list(addresses, user.id));
    }

    /** The user's address with this id, or null. */
    public JsonObject address(User user, String id) {
        for (JsonObject address : list(addresses, user.id)) {
            if (text(address, "id").equals(id)) {
                return address;
            }
        }
        return null;
    }

    // ---- followed stores, favourite goods, footprint --------------------------------------

    private void registerFavourites(StandInServer server) {
        server.api("getSelrozoStoreByFocus", c -> {
            User user = c.user();
            return user == null ? expired(c) : c.ok(page(followedStores(user, ""), c.intParam("page", 1)));
        });
        server.api("getSelrozoStoreByFocusAndKeyWord", c -> {
            User user = c.user();
            return user == null ? expired(c) : c.ok(page(followedStores(user, c.param("keyWord", "")), c.intParam("page", 1)));
        });
        // follow (state true) or unfollow the store whose owner is focusMemberId
        server.api("focuson", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            follow(user, c.intParam("focusMemberId", 0), "true".equals(c.param("state")));
            return c.ok(null);
        });
        server.api("selectSelrozoGoodsByFavorites", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject fav : list(favourites, user.id)) {
                JsonObject item = server.shopping.goods.get(fav.get("goods_id").getAsInt());
                if (item != null) {
                    JsonObject row = goodsRow(item);
                    row.addProperty("favLogId", text(fav, "favLogId"));
                    rows.add(row);
                }
            }
            return c.ok(page(rows, c.intParam("page", 1)));
        });
        // logId: the favourites' log ids, comma-separated
        server.api("deleteSelrozoFavorites", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            List<String> ids = new ArrayList<>();
            for (String id : c.param("logId", "").split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
            if (ids.isEmpty()) {
                return c.fail("0x000130", "请选择要删除的商品");
            }
            list(favourites, user.id).removeIf(fav -> ids.contains(text(fav, "favLogId")));
            return c.ok("删除成功");
        });
        // the footprint: {"yyyy-MM-dd": [goods browsed that day, newest first]}, newest day first
        server.api("selectSelrozoGoodsByBrowse", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject print : list(footprints, user.id)) {
                JsonObject item = server.shopping.goods.get(print.get("goods_id").getAsInt());
                if (item != null) {
                    JsonObject row = goodsRow(item);
                    row.addProperty("browseTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")
                            .format(new java.util.Date(print.get("browseTime").getAsLong())));
                    rows.add(row);
                }
            }
            JsonObject days = new JsonObject();
            for (JsonObject row : page(rows, c.intParam("pageIndex", 1))) {
                String day = text(row, "browseTime").substring(0, 10);
                if (!days.has(day)) {
                    days.add(day, new JsonArray());
                }
                days.getAsJsonArray(day).add(row);
            }
            return c.ok(days);
        });
    }

    /** The followed stores (Store fields + focuson), filtered by store name. */
    private List<JsonObject> followedStores(User user, String keyWord) {
        List<JsonObject> rows = new ArrayList<>();
        for (int memberId : list(follows, user.id)) {
            for (JsonObject store : server.shopping.stores.values()) {
                if (store.has("member_id") && store.get("member_id").getAsInt() == memberId
                        && text(store, "store_name").contains(keyWord)) {
                    JsonObject row = store.deepCopy();
                    row.addProperty("focuson", true);
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** A goods as the favourites and footprint list it (MyCollectBean / ZujiData fields). */
    private JsonObject goodsRow(JsonObject item) {
        JsonObject row = item.deepCopy();
        JsonObject store = server.shopping.stores.get(item.get("store_id").getAsInt());
        if (store != null) {
            row.addProperty("store_name", text(store, "store_name"));
        }
        if (!row.has("goods_price") && row.has("newGoodsPrice")) {
            row.add("goods_price", row.get("newGoodsPrice"));
        }
        return row;
    }

    /** The user follows (or no longer follows) the store whose owner has this member id. */
    public void follow(User user, int storeMemberId, boolean followed) {
        List<Integer> list = list(follows, user.id);
        list.remove(Integer.valueOf(storeMemberId));
        if (followed) {
            list.add(0, storeMemberId);
        }
    }

    public boolean follows(User user, int storeMemberId) {
        return list(follows, user.id).contains(storeMemberId);
    }

    /** Adds a goods to the user's favourites (once); returns its log id. */
    public String addFavourite(User user, int goodsId) {
        for (JsonObject fav : list(favourites, user.id)) {
            if (fav.get("goods_id").getAsInt() == goodsId) {
                return text(fav, "favLogId");
            }
        }
        JsonObject fav = new JsonObject();
        fav.addProperty("favLogId", String.valueOf(server.nextId()));
        fav.addProperty("goods_id", goodsId);
        list(favourites, user.id).add(0, fav);
        return text(fav, "favLogId");
    }

    /** Takes a goods out of the user's favourites (the goods detail's collect button). */
    public void removeFavourite(User user, int goodsId) {
        list(favourites, user.id).removeIf(fav -> fav.get("goods_id").getAsInt() == goodsId);
    }

    public boolean isFavourite(User user, int goodsId) {
        return list(favourites, user.id).stream().anyMatch(fav -> fav.get("goods_id").getAsInt() == goodsId);
    }

    /** Notes that the user looked at a goods now (the footprint keeps each goods once, newest first). */
    public void addFootprint(User user, int goodsId) {
        List<JsonObject> list = list(footprints, user.id);
        list.removeIf(p -> p.get("goods_id").getAsInt() == goodsId);
        JsonObject print = new JsonObject();
        print.addProperty("goods_id", goodsId);
        print.addProperty("browseTime", System.currentTimeMillis());
        list.add(0, print);
    }

    // ---- balance, recharge ------------------------------------------------------------------

    private void registerWallet(StandInServer server) {
        server.api("getCouponRule", c -> c.ok(couponRules));
        server.api("getDealList", c -> {
            User user = c.user();
            return user == null ? expired(c) : c.ok(page(list(deals, user.id), c.intParam("page", 1)));
        });
        // a recharge waits for its payment (Alipay: config = the order; WeChat: the pay fields)
        server.api("recharge", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            double amount = c.doubleParam("amount", 0);
            String payType = c.param("payType", "");
            if (amount <= 0) {
                return c.fail("0x000140", "请输入充值金额");
            }
            if (!payType.equals("alipay") && !payType.equals("wechat")) {
                return c.fail("0x000141", "请选择支付方式");
            }
            String tradeNo = String.valueOf(server.nextId());
            JsonObject deal = new JsonObject();
            deal.addProperty("id", tradeNo);
            deal.addProperty("profileId", String.valueOf(user.id));
            deal.addProperty("num", tradeNo);
            deal.addProperty("money", money(amount));
            deal.addProperty("giveMoney", gift(amount));
            deal.addProperty("state", "待支付");
            deal.addProperty("type", "topUp");
            deal.addProperty("payWay", payType);
            deal.addProperty("payWayType", payType.equals("alipay") ? "支付宝充值" : "微信充值");
            deal.addProperty("createAt", System.currentTimeMillis());
            deal.addProperty("updateAt", System.currentTimeMillis());
            JsonObject pending = new JsonObject();
            pending.addProperty("userId", user.id);
            pending.add("deal", deal);
            pendingRecharges.put(tradeNo, pending);
            JsonObject pay = new JsonObject();
            if (payType.equals("alipay")) {
                pay.addProperty("config", "out_trade_no=\"" + tradeNo + "\"&subject=\"余额充值\"&total_fee=\"" + money(amount) + "\"");
            } else {
                pay.addProperty("appid", "wx-standin");
                pay.addProperty("partnerid", "standin");
                pay.addProperty("prepayid", tradeNo);
                pay.addProperty("packageValue", "Sign=WXPay");
                pay.addProperty("noncestr", Long.toHexString(random.nextLong()));
                pay.addProperty("timestamp", System.currentTimeMillis() / 1000);
                pay.addProperty("sign", "standin");
            }
            return c.ok(pay);
        });
    }

    /**
     * The payment service's notice that a recharge (its trade number, out_trade_no / prepayid) is
     * paid: the balance grows by the amount, the gift rule's coupon is given, the record shows.
     * False if no such recharge waits.
     */
    public boolean rechargePaid(String tradeNo) {
        JsonObject pending = pendingRecharges.remove(tradeNo);
        if (pending == null) {
            return false;
        }
        User user = server.users().byId(pending.get("userId").getAsLong());
        JsonObject deal = pending.getAsJsonObject("deal");
        deal.addProperty("state", "已完成");
        deal.addProperty("updateAt", System.currentTimeMillis());
        addBalance(user, Double.parseDouble(text(deal, "money")));
        int give = deal.get("giveMoney").getAsInt();
        if (give > 0) {
            JsonObject coupon = new JsonObject();
            coupon.addProperty("targetName", "平台");
            coupon.addProperty("context", "充值赠送抵扣券");
            coupon.addProperty("price", give);
            coupon.addProperty("discount", 0);
            coupon.addProperty("discountStr", String.valueOf(give));
            coupon.addProperty("priceContext", "无门槛");
            addCoupon(user, coupon, 30);
        }
        list(deals, user.id).add(0, deal);
        return true;
    }

    /** The trade numbers of the recharges waiting for their payment. */
    public List<String> pendingRecharges() {
        return new ArrayList<>(pendingRecharges.keySet());
    }

    /** The gift (coupon value) of the highest rule the amount reaches. */
    private int gift(double amount) {
        int give = 0;
        for (JsonObject rule : couponRules) {
            if (amount >= rule.get("begin").getAsInt()) {
                give = Math.max(give, rule.get("give").getAsInt());
            }
        }
        return give;
    }

    public double balance(User user) {
        return user.data.has("payBalance") ? user.data.get("payBalance").getAsDouble() : 0;
    }

    private void addBalance(User user, double amount) {
        user.data.addProperty("payBalance", Math.round((balance(user) + amount) * 100) / 100.0);
    }

    /**
     * Pays from the balance: false (nothing changes) when it is short; else the balance shrinks and
     * a record (type e.g. "expressOrder", title shown as the way of payment) is kept.
     */
    public synchronized boolean payFromBalance(User user, double amount, String type, String title) {
        if (balance(user) < amount) {
            return false;
        }
        addBalance(user, -amount);
        JsonObject deal = new JsonObject();
        String id = String.valueOf(server.nextId());
        deal.addProperty("id", id);
        deal.addProperty("profileId", String.valueOf(user.id));
        deal.addProperty("num", id);
        deal.addProperty("money", "-" + money(amount));
        deal.addProperty("giveMoney", 0);
        deal.addProperty("state", "已完成");
        deal.addProperty("type", type);
        deal.addProperty("payWay", "balance");
        deal.addProperty("payWayType", title);
        deal.addProperty("createAt", System.currentTimeMillis());
        deal.addProperty("updateAt", System.currentTimeMillis());
        list(deals, user.id).add(0, deal);
        return true;
    }

    /** Gives back to the balance what was paid from it (courier area: a cancelled express order), with its record. */
    public synchronized void refundToBalance(User user, double amount, String type, String title) {
        addBalance(user, amount);
        JsonObject deal = new JsonObject();
        String id = String.valueOf(server.nextId());
        deal.addProperty("id", id);
        deal.addProperty("profileId", String.valueOf(user.id));
        deal.addProperty("num", id);
        deal.addProperty("money", "+" + money(amount));
        deal.addProperty("giveMoney", 0);
        deal.addProperty("state", "已完成");
        deal.addProperty("type", type);
        deal.addProperty("payWay", "balance");
        deal.addProperty("payWayType", title);
        deal.addProperty("createAt", System.currentTimeMillis());
        deal.addProperty("updateAt", System.currentTimeMillis());
        list(deals, user.id).add(0, deal);
    }

    // ---- the user's coupons -------------------------------------------------------------------

    private void registerCoupons(StandInServer server) {
        // isAvailability true: coupons still valid; false: expired ones
        server.api("getCouponListByType", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            boolean available = !"false".equals(c.param("isAvailability"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject coupon : coupons(user)) {
                if (coupon.get("ifAvailable").getAsBoolean() == available) {
                    rows.add(coupon);
                }
            }
            return c.ok(page(rows, c.intParam("pageIndex", 1)));
        });
        // the Mine tab's counts: usable coupons and points
        server.api("getPacket", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            int usable = 0;
            for (JsonObject coupon : coupons(user)) {
                usable += coupon.get("ifAvailable").getAsBoolean() ? 1 : 0;
            }
            JsonObject packet = new JsonObject();
            packet.addProperty("packetNum", usable);
            packet.addProperty("pointNum", points(user));
            return c.ok(packet);
        });
    }

    /**
     * Gives the user a coupon (MineCouponInfo fields: targetName, targetId, context, priceContext,
     * price, discount, discountStr) valid for the given days from now; returns it.
     */
    public JsonObject addCoupon(User user, JsonObject coupon, int days) {
        JsonObject own = coupon.deepCopy();
        long now = System.currentTimeMillis();
        own.addProperty("packetId", (int) server.nextId());
        own.addProperty("userPacketId", (int) server.nextId());
        if (!own.has("startTime")) {
            own.addProperty("startTime", now);
        }
        if (!own.has("endTime")) {
            own.addProperty("endTime", now + days * DAY);
        }
        list(userCoupons, user.id).add(own);
        return own;
    }

    /** The user's coupons, soonest to end first, with ifAvailable, soonOverdue and timeContext. */
    public List<JsonObject> coupons(User user) {
        long now = System.currentTimeMillis();
        List<JsonObject> rows = new ArrayList<>(list(userCoupons, user.id));
        rows.sort((a, b) -> Long.compare(a.get("endTime").getAsLong(), b.get("endTime").getAsLong()));
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy.MM.dd");
        for (JsonObject coupon : rows) {
            long end = coupon.get("endTime").getAsLong();
            coupon.addProperty("ifAvailable", end >= now);
            coupon.addProperty("soonOverdue", end >= now && end - now < 3 * DAY);
            coupon.addProperty("timeContext", day.format(new java.util.Date(coupon.get("startTime").getAsLong()))
                    + "-" + day.format(new java.util.Date(end)));
        }
        return rows;
    }

    // ---- points mall ----------------------------------------------------------------------------

    private void registerPointsMall(StandInServer server) {
        server.api("getIntegralHomePage", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject home = new JsonObject();
            home.addProperty("viewPoint", String.valueOf(points(user)));
            home.addProperty("freezePoint", String.valueOf(freezePoints.getOrDefault(user.id, 0)));
            home.addProperty("midImageUrl", "");
            home.add("goodsList", Call.GSON.toJsonTree(mallGifts.subList(0, Math.min(6, mallGifts.size()))));
            home.add("redPacketList", Call.GSON.toJsonTree(mallCoupons.subList(0, Math.min(6, mallCoupons.size()))));
            return c.ok(home);
        });
        // the points rules page (IntegralInstructionsActivity's web view)
        server.page("/index/point_goods/Analysis", c -> c.html("龟米说明",
                "<p>龟米可在龟米商城兑换优惠券和礼品。</p><p>兑换后优惠券自动放入【我的-优惠券】，优惠券不可叠加使用，每个订单可使用一张。</p>"
                        + "<p>龟米一经兑出不予退换。</p>"));
        server.api("getIntegralCoupon", c -> c.ok(page(mallCoupons, c.intParam("pageIndex", 1))));
        server.api("getIntegralGift", c -> c.ok(page(mallGifts, c.intParam("page", 1))));
        server.api("getIntegralDetail", c -> {
            User user = c.user();
            return user == null ? expired(c) : c.ok(page(list(pointLogs, user.id), c.intParam("page", 1)));
        });
        server.api("buyCoupon", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject coupon = byId(mallCoupons, "packetId", c.param("packetId"));
            if (coupon == null) {
                return c.fail("0x000150", "优惠券已兑完");
            }
            String[] refused = spendPoints(user, c.param("password"), coupon.get("point").getAsInt(),
                    "兑换" + text(coupon, "context") + "优惠券");
            if (refused != null) {
                return c.fail(refused[0], refused[1]);
            }
            JsonObject own = new JsonObject();
            own.addProperty("targetName", text(coupon, "targetName"));
            own.addProperty("context", text(coupon, "context"));
            own.addProperty("price", Double.parseDouble(text(coupon, "discount")));
            own.addProperty("discount", 0);
            own.addProperty("discountStr", text(coupon, "discountStr"));
            own.addProperty("priceContext", text(coupon, "priceStr").isEmpty() ? "无门槛" : "满" + text(coupon, "priceStr") + "元可用");
            addCoupon(user, own, 30);
            return c.ok(null);
        });
        server.api("buyGift", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject gift = byId(mallGifts, "id", c.param("id"));
            if (gift == null) {
                return c.fail("0x000152", "礼品已兑完");
            }
            if (address(user, c.param("addressId")) == null) {
                return c.fail("0x000120", "请选择收货地址");
            }
            String[] refused = spendPoints(user, c.param("password"), gift.get("point").getAsInt(), "兑换" + text(gift, "name"));
            if (refused != null) {
                return c.fail(refused[0], refused[1]);
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", server.nextId());
            order.addProperty("goodsName", text(gift, "name"));
            order.addProperty("imgUrl", text(gift, "imgUrl"));
            order.addProperty("statusName", "待收货");
            order.addProperty("totalPoint", gift.get("point").getAsInt());
            order.addProperty("userId", user.id);
            order.addProperty("addressId", c.param("addressId"));
            exchanges.add(0, order);
            return c.ok(null);
        });
        server.api("getExchangeOrder", c -> {
            User user = c.user();
            return user == null ? expired(c) : c.ok(page(exchangesOf(user), c.intParam("pageIndex", 1)));
        });
        server.api("getExchangeDetail", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject order = byId(exchangesOf(user), "id", c.param("exchangeId"));
            return order == null ? c.fail("0x000153", "兑换单不存在") : c.ok(order);
        });
        // isConfirm true: the gift has arrived
        server.api("integralConfirmOrder", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject order = byId(exchangesOf(user), "id", c.param("orderId"));
            if (order == null) {
                return c.fail("0x000153", "兑换单不存在");
            }
            if ("true".equals(c.param("isConfirm"))) {
                order.addProperty("statusName", "已完成");
            }
            return c.ok(null);
        });
    }

    /**
     * Checks the safe password and the points, then takes them; returns why not ({code, text}; code
     * 1004 = wrong safe password), else null.
     */
    private synchronized String[] spendPoints(User user, String password, int point, String memo) {
        if (!safePasswords.containsKey(user.id)) {
            return new String[]{"0x000154", "请先设置安全密码"};
        }
        if (!safePasswords.get(user.id).equals(password)) {
            return new String[]{"1004", "安全密码错误"};
        }
        if (points(user) < point) {
            return new String[]{"0x000151", "龟米不足"};
        }
        givePoints(user, -point, memo);
        return null;
    }

    /** Whether this is the user's safe password (false when none is set). (For withdrawals.) */
    public boolean checkSafePassword(User user, String password) {
        return password != null && password.equals(safePasswords.get(user.id));
    }

    /** Sets the user's safe password (as the security centre does after the check code). */
    public void setSafePassword(User user, String password) {
        safePasswords.put(user.id, password);
    }

    private List<JsonObject> exchangesOf(User user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : exchanges) {
            if (order.get("userId").getAsLong() == user.id) {
                rows.add(order);
            }
        }
        return rows;
    }

    public int points(User user) {
        return points.getOrDefault(user.id, 0);
    }

    /** Gives (or, negative, takes) points with the reason the points log shows. */
    public void givePoints(User user, int change, String memo) {
        points.merge(user.id, change, Integer::sum);
        JsonObject log = new JsonObject();
        log.addProperty("changePoint", change);
        log.addProperty("memo", memo);
        log.addProperty("createAt", System.currentTimeMillis());
        list(pointLogs, user.id).add(0, log);
    }

    /** A coupon of the points mall (CouponBean fields); packetId given or new. */
    public JsonObject addMallCoupon(JsonObject coupon) {
        if (!coupon.has("packetId")) {
            coupon.addProperty("packetId", server.nextId());
        }
        mallCoupons.add(coupon);
        return coupon;
    }

    /** A gift of the points mall (GiftBean fields); id given or new; its page is served (GiftDetailActivity). */
    public JsonObject addMallGift(JsonObject gift) {
        if (!gift.has("id")) {
            gift.addProperty("id", server.nextId());
        }
        mallGifts.add(gift);
        server.page("/index/point_goods/index/id/" + text(gift, "id"), c -> c.html(text(gift, "name"),
                "<img src=\"" + text(gift, "imgUrl") + "\"/><h3>" + text(gift, "name") + "</h3><p>" + text(gift, "point") + " 龟米</p>"));
        return gift;
    }

    // ---- accounts -----------------------------------------------------------------------------

    /** A new account (nickname = its phone), or null when the phone has one. */
    public User newAccount(String phone, String password) {
        User user = server.users().register(phone, password);
        if (user != null) {
            user.data.addProperty("nickname", phone);
            user.data.addProperty("payBalance", 0.0);
            user.data.addProperty("defaultPay", 0);
        }
        return user;
    }

    private User byWechat(String unionid) {
        for (Map.Entry<Long, JsonObject> e : wechats.entrySet()) {
            if (text(e.getValue(), "unionid").equals(unionid)) {
                return server.users().byId(e.getKey());
            }
        }
        return null;
    }

    /** The check code last sent to a phone (what its SMS shows), or null. */
    public String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** A code is good once, for the phone and purpose it was sent for. */
    private boolean checkCode(String mobile, String purpose, String code) {
        String key = mobile + "/" + purpose;
        return code != null && code.equals(codes.get(key)) && codes.remove(key, code);
    }

    /** The account's profile (UserProfilePO): id, mobile and the fields kept in its data. */
    public JsonObject profile(User user) {
        JsonObject profile = user.data.deepCopy();
        profile.addProperty("id", String.valueOf(user.id));
        profile.addProperty("mobile", user.phone);
        return profile;
    }

    /** The login answer (LoginInfo): the token, the profile and the member data. */
    public JsonObject loginInfo(User user) {
        JsonObject common = new JsonObject();
        common.addProperty("token", user.token);
        common.addProperty("passwordFlag", user.password != null);
        common.addProperty("safePasswordFlag", safePasswords.containsKey(user.id));
        common.addProperty("wechatFlag", wechats.containsKey(user.id));
        if (wechats.containsKey(user.id)) {
            common.addProperty("openid", text(wechats.get(user.id), "openid"));
        }
        JsonObject member = new JsonObject();
        member.addProperty("key", user.token);
        member.addProperty("member_id", String.valueOf(user.id));
        member.addProperty("ry_token", "rong-" + user.id);
        member.addProperty("openId", wechats.containsKey(user.id));
        JsonObject info = new JsonObject();
        info.add("commonData", common);
        info.add("userData", profile(user));
        info.add("memberData", member);
        JsonObject mall = server.seller.mallData(user);
        if (mall != null) {
            info.add("mallData", mall);
        }
        if (user.data.has("autonym")) {
            info.add("courierData", user.data.get("autonym"));
        }
        return info;
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static String expired(Call c) {
        return c.fail("401", "登录已过期，请重新登录");
    }

    private static <T> List<T> list(Map<Long, List<T>> map, long userId) {
        return map.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
    }

    /** Page (1-based) of PAGE_SIZE rows; empty past the end. */
    private static <T> List<T> page(List<T> rows, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    private static JsonObject byId(List<JsonObject> rows, String key, String id) {
        for (JsonObject row : rows) {
            if (row.has(key) && row.get(key).getAsString().equals(id)) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject object(String json) {
        if (json == null || json.isEmpty()) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(json);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String money(double amount) {
        return String.format("%.2f", amount);
    }
}

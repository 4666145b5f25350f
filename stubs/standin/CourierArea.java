package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the app's server (which cannot be had): the handlers of couriers and express parcels.
 * Data lives in this object's fields, in memory.
 * <ul>
 * <li>becoming a courier: the verification (VerifyPO) is kept in the account's data under
 * "autonym", where the account area's login answer (courierData) and profile read it; an
 * administrator reviews it ({@link #review});</li>
 * <li>the deposit (guarantee fee): paid through the WeChat/Alipay stand-ins, whose payment notice
 * is {@link #paid(String)} (only a test calls it);</li>
 * <li>express orders: created by a sender, paid, shown in the couriers' plaza (or dispatched to a
 * working courier), grabbed, picked up, delivered, signed; the sender and the receiver (by the
 * receiver's mobile) follow them;</li>
 * <li>the courier's earnings: each completed order adds its carriage and tips to the courier's
 * wallet; the dashboards count completed orders.</li>
 * </ul>
 */
public class CourierArea {

    private static final int PAGE_SIZE = 10;
    /** The deposit a courier pays before taking orders (yuan). */
    public static final double GUARANTEE_FEE = 200;
    /** Carriage: a start price within START_KM, then PER_KM for each started kilometre beyond. */
    static final double START_PRICE = 8;
    static final double START_KM = 3;
    static final double PER_KM = 2;
    /** Night surcharge, from NIGHT_FROM o'clock to NIGHT_TO o'clock. */
    static final double NIGHT_CHARGE = 3;
    static final int NIGHT_FROM = 22;
    static final int NIGHT_TO = 6;
    /** A dispatched order waits this long for the courier's answer. */
    static final long ALLOT_TIME = 5 * 60 * 1000L;
    /** Dispatches a courier may refuse a day without punishment; the punishment (orders). */
    static final int ALLOT_FREE_CANCELS = 3;
    static final float ALLOT_PUNISH = 1;
    /** Cancelling after a courier accepted costs the sender this much. */
    static final double CANCEL_PRICE_ACCEPTED = 2;
    /** A formal (full-time) courier's pay per completed order. */
    static final float LEVEL_PRICE = 5;

    private final Random random = new Random();
    private StandInServer server;

    /** Express orders (ExpressPO fields; plus allotUserId, signCode), by id, oldest first. */
    public final Map<String, JsonObject> orders = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Payments waiting for the payment provider's notice, by trade number: {kind, userId, orderId, amount}. */
    private final Map<String, JsonObject> payments = new ConcurrentHashMap<>();
    /** Weather and festival surcharges by area code (set by the operator; none by default). */
    public final Map<String, Double> weatherCharges = new ConcurrentHashMap<>();
    public final Map<String, Double> festivalCharges = new ConcurrentHashMap<>();
    /** A courier's wallet records (ExpensePO: title, amount, createdAt, status), newest first, by user id. */
    private final Map<Long, List<JsonObject>> expenses = new ConcurrentHashMap<>();
    /** Refused dispatches: {userId, time}. */
    private final List<JsonObject> allotCancels = Collections.synchronizedList(new ArrayList<>());
    /** Rest days of formal couriers (CourierRestDay: day yyyy-MM-dd, description), by user id. */
    public final Map<Long, List<JsonObject>> restDays = new ConcurrentHashMap<>();

    void register(StandInServer server) {
        this.server = server;
        registerVerify(server);
        registerDeposit(server);
        registerExpress(server);
        registerPayment(server);
        registerCourier(server);
        registerDeliveryArea(server);
    }

    // ---- verification and agreement -----------------------------------------------------

    private void registerVerify(StandInServer server) {
        server.api("obtainIdCard", c -> {
            User user = c.user();
            return user == null ? expired(c) : c.ok(autonym(user));
        });
        server.api("addVerify", c -> saveVerify(c, false));
        server.api("updateVerify", c -> saveVerify(c, true));
        // Constant.DELIVERY_AGREEMENT, shown by the agreement dialog before a verification is sent
        server.page("/delivery_agreement.html", c -> c.html("配送员服务协议",
                "<p>配送员须如实提交身份信息，按时取件、送达，妥善保管物品。</p><p>缴纳押金后方可接单，退出认证时押金退还。</p>"));
        server.api("updateProtocolState", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            user.data.addProperty("protocolState", 1);
            JsonObject autonym = autonym(user);
            if (autonym != null) {
                autonym.addProperty("protocolState", 1);
            }
            return c.ok(null);
        });
    }

    private String saveVerify(Call c, boolean update) {
        User user = c.user();
        if (user == null) {
            return expired(c);
        }
        JsonObject verify = object(c.param("verify"));
        JsonObject autonym = autonym(user);
        if (update && (autonym == null || !text(autonym, "id").equals(text(verify, "id")))) {
            return c.fail("0x000501", "认证信息不存在");
        }
        if (!update && autonym != null) {
            return c.fail("0x000502", "已提交过认证");
        }
        if (text(verify, "realname").isEmpty()) {
            return c.fail("0x000503", "请填写真实姓名");
        }
        if (text(verify, "idCardNo").isEmpty()) {
            return c.fail("0x000504", "请填写身份证号");
        }
        for (String image : new String[]{"idCardFront", "idCardBack", "idCardHand"}) {
            if (text(verify, image).isEmpty()) {
                return c.fail("0x000505", "请上传身份证照片");
            }
        }
        if (autonym == null) {
            autonym = new JsonObject();
            autonym.addProperty("id", String.valueOf(server.nextId()));
            autonym.addProperty("autonymType", text(verify, "autonymType").isEmpty() ? "person" : text(verify, "autonymType"));
            autonym.addProperty("delivery", false);
            autonym.addProperty("autoAllot", 0);
            couriers.add(user.id);
        }
        for (String key : new String[]{"realname", "idCardNo", "idCardFront", "idCardBack", "idCardHand"}) {
            autonym.addProperty(key, text(verify, key));
        }
        autonym.addProperty("validateStatus", "pending");
        autonym.addProperty("memo", "");
        autonym.addProperty("protocolState", user.data.has("protocolState") ? user.data.get("protocolState").getAsInt() : 0);
        user.data.add("autonym", autonym);
        return c.ok(autonym);
    }

    /** The account's verification (VerifyPO JSON), or null when it never applied. */
    public JsonObject autonym(User user) {
        return user.data.has("autonym") && user.data.get("autonym").isJsonObject()
                ? user.data.getAsJsonObject("autonym") : null;
    }

    /**
     * The administrator's review of a verification: "approved" or "rejected" (with the reason);
     * type "person" (part-time) or "formal" (full-time), null keeps it.
     */
    public void review(User user, String validateStatus, String memo, String autonymType) {
        JsonObject autonym = autonym(user);
        if (autonym == null) {
            throw new IllegalStateException("no verification of " + user.phone);
        }
        autonym.addProperty("validateStatus", validateStatus);
        autonym.addProperty("memo", memo == null ? "" : memo);
        if (autonymType != null) {
            autonym.addProperty("autonymType", autonymType);
        }
    }

    private boolean isCourier(User user) {
        JsonObject autonym = autonym(user);
        return autonym != null && "approved".equals(text(autonym, "validateStatus"))
                && autonym.get("delivery").getAsBoolean();
    }

    // ---- the deposit ------------------------------------------------------------------------

    private void registerDeposit(StandInServer server) {
        server.api("obtainGuaranteeFee", c -> {
            JsonObject fee = new JsonObject();
            fee.addProperty("defaultGuaranteeFee", GUARANTEE_FEE);
            return c.ok(fee);
        });
        server.api("submitGuaranteeFeeByAliPay", c -> {
            String refused = depositRefused(c);
            return refused != null ? refused : c.ok(aliPay(newPayment("deposit", c.user(), null, GUARANTEE_FEE), "押金"));
        });
        server.api("submitGuaranteeFeeByWeChat", c -> {
            String refused = depositRefused(c);
            return refused != null ? refused : c.ok(weChatPay(newPayment("deposit", c.user(), null, GUARANTEE_FEE)));
        });
        server.api("cancelGuaranteeFee", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            if (!isCourier(user)) {
                return c.fail("0x000512", "未缴纳押金");
            }
            for (JsonObject order : ordersSnapshot()) {
                if (String.valueOf(user.id).equals(text(order, "acceptUserId")) && inHand(order)) {
                    return c.fail("0x000513", "您还有未完成的订单");
                }
            }
            JsonObject autonym = autonym(user);
            autonym.addProperty("delivery", false);
            autonym.addProperty("autoAllot", 0);
            addExpense(user, "退还押金", GUARANTEE_FEE, "complete");
            return c.ok(null);
        });
    }

    private String depositRefused(Call c) {
        User user = c.user();
        if (user == null) {
            return expired(c);
        }
        JsonObject autonym = autonym(user);
        if (autonym == null || !"approved".equals(text(autonym, "validateStatus"))) {
            return c.fail("0x000510", "实名认证通过后才能缴纳押金");
        }
        if (autonym.get("delivery").getAsBoolean()) {
            return c.fail("0x000511", "押金已缴纳");
        }
        return null;
    }

    // ---- payments ---------------------------------------------------------------------------

    private String newPayment(String kind, User user, String orderId, double amount) {
        String tradeNo = String.valueOf(server.nextId());
        JsonObject payment = new JsonObject();
        payment.addProperty("kind", kind);
        payment.addProperty("userId", user.id);
        payment.addProperty("orderId", orderId);
        payment.addProperty("amount", amount);
        payments.put(tradeNo, payment);
        return tradeNo;
    }

    private JsonObject aliPay(String tradeNo, String subject) {
        JsonObject po = new JsonObject();
        po.addProperty("config", "out_trade_no=\"" + tradeNo + "\"&subject=\"" + subject + "\"&total_fee=\""
                + money(payments.get(tradeNo).get("amount").getAsDouble()) + "\"");
        return po;
    }

    private JsonObject weChatPay(String tradeNo) {
        JsonObject po = new JsonObject();
        po.addProperty("appid", "wx-standin");
        po.addProperty("partnerid", "standin");
        po.addProperty("prepayid", tradeNo);
        po.addProperty("noncestr", Long.toHexString(random.nextLong()));
        po.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        po.addProperty("packageValue", "Sign=WXPay");
        po.addProperty("sign", Integer.toHexString(tradeNo.hashCode()));
        return po;
    }

    /** Trade numbers still waiting for their payment (tests: the one to call paid(..) with). */
    public List<String> pendingPayments() {
        return new ArrayList<>(payments.keySet());
    }

    /**
     * The payment provider's notice that a trade was paid (what WeChat/Alipay send the server):
     * the deposit makes the account a courier; an order's carriage makes the order paid; a cancel
     * fee cancels the order. False when the trade is unknown or was settled before.
     */
    public synchronized boolean paid(String tradeNo) {
        JsonObject payment = payments.remove(tradeNo);
        if (payment == null) {
            return false;
        }
        User user = server.users().byId(payment.get("userId").getAsLong());
        String kind = text(payment, "kind");
        if ("deposit".equals(kind)) {
            JsonObject autonym = autonym(user);
            autonym.addProperty("delivery", true);
            return true;
        }
        JsonObject order = orders.get(text(payment, "orderId"));
        if (order == null) {
            return false;
        }
        if ("express".equals(kind)) {
            payOrder(order, text(payment, "way"));
        } else if ("cancel".equals(kind)) {
            order.addProperty("cancelPrice", payment.get("amount").getAsDouble());
            cancel(order, "寄件人取消");
        }
        return true;
    }

    private void registerPayment(StandInServer server) {
        server.api("expressPayWithAliPay", c -> {
            JsonObject order = payable(c);
            return order == null ? payRefused(c) : c.ok(aliPay(orderPayment(c, order, "aliPay"), "快递运费"));
        });
        server.api("expressPayWithWeiXin", c -> {
            JsonObject order = payable(c);
            return order == null ? payRefused(c) : c.ok(weChatPay(orderPayment(c, order, "weiXin")));
        });
        // PayStyleActivity's balance payment; only its "courier" pay type offers it: paySn = the order id
        server.api("payWithBanlance", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject order = orders.get(c.param("paySn"));
            if (order == null || !String.valueOf(user.id).equals(text(order, "sendUserId")) || !awaitingPay(order)) {
                return c.fail("0x000520", "订单不存在或无需支付");
            }
            if (!server.account.payFromBalance(user, order.get("totalPrice").getAsDouble(), "expressOrder", "快递运费")) {
                return c.fail("0x000521", "余额不足");
            }
            payOrder(order, "payBalance");
            return c.ok("支付成功");
        });
        server.api("cancelExpressPayWithAliPay", c -> {
            JsonObject order = cancelPayable(c);
            return order == null ? cancelPayRefused(c) : c.ok(aliPay(cancelPayment(c, order), "取消费"));
        });
        server.api("cancelExpressPayWithWeiXin", c -> {
            JsonObject order = cancelPayable(c);
            return order == null ? cancelPayRefused(c) : c.ok(weChatPay(cancelPayment(c, order)));
        });
    }

    private JsonObject payable(Call c) {
        User user = c.user();
        JsonObject order = orders.get(c.param("orderId"));
        return user != null && order != null && String.valueOf(user.id).equals(text(order, "sendUserId"))
                && awaitingPay(order) ? order : null;
    }

    private String payRefused(Call c) {
        return c.user() == null ? expired(c) : c.fail("0x000520", "订单不存在或无需支付");
    }

    private String orderPayment(Call c, JsonObject order, String way) {
        String tradeNo = newPayment("express", c.user(), text(order, "id"), order.get("totalPrice").getAsDouble());
        payments.get(tradeNo).addProperty("way", way);
        return tradeNo;
    }

    private JsonObject cancelPayable(Call c) {
        User user = c.user();
        JsonObject order = orders.get(c.param("orderId"));
        return user != null && order != null && String.valueOf(user.id).equals(text(order, "sendUserId"))
                && "accepted".equals(state(order)) ? order : null;
    }

    private String cancelPayRefused(Call c) {
        return c.user() == null ? expired(c) : c.fail("0x000522", "该订单无需支付取消费");
    }

    private String cancelPayment(Call c, JsonObject order) {
        return newPayment("cancel", c.user(), text(order, "id"), CANCEL_PRICE_ACCEPTED);
    }

    private static boolean awaitingPay(JsonObject order) {
        return "todo".equals(state(order));
    }

    /** Paid: the order goes to the couriers (dispatched to a working one when there is one). */
    private synchronized void payOrder(JsonObject order, String way) {
        order.addProperty("payWay", way);
        setState(order, "paid");
        dispatch(order);
    }

    // ---- express orders: the sender's and receiver's side ---------------------------------

    private void registerExpress(StandInServer server) {
        server.api("obtainSenderAddress", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            return c.ok(addresses(user, false));
        });
        server.api("obtainReceiverAddress", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            return c.ok(addresses(user, true));
        });
        server.api("getServiceCharge", c -> c.ok(serviceCharge(c.param("areaCode", ""))));
        server.api("calculateCarriageFee", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject sender = server.account.address(user, c.param("senderId"));
            JsonObject receiver = server.account.address(user, c.param("receiveId"));
            if (sender == null || receiver == null) {
                return c.fail("0x000530", "地址不存在");
            }
            JsonObject fee = new JsonObject();
            fee.addProperty("carriageFee", carriage(distance(sender, receiver)));
            fee.addProperty("nearestStationId", (String) null);
            return c.ok(fee);
        });
        server.api("createExpressOrder", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject sender = server.account.address(user, c.param("senderId"));
            JsonObject receiver = server.account.address(user, c.param("receiveId"));
            if (sender == null) {
                return c.fail("0x000531", "请设置寄件地址");
            }
            if (receiver == null) {
                return c.fail("0x000532", "请设置收件地址");
            }
            if (text(receiver, "contactNumber").equals(user.phone)) {
                return c.fail("0x000533", "收件人手机号不能与本人相同");
            }
            JsonArray goods = array(c.param("expressGoods"));
            for (JsonElement good : goods) {
                if (!good.isJsonObject() || text(good.getAsJsonObject(), "name").isEmpty()) {
                    return c.fail("0x000534", "请选择物品类型");
                }
            }
            return c.ok(createOrder(user, sender, receiver, goods, c.param("remark", "")));
        });
        // the express contract the create-order page links to
        server.page("/contract.html", c -> c.html("快递服务协议",
                "<p>寄件人应如实填写物品信息，禁止寄递违禁物品。</p><p>运费：" + (int) START_KM + "公里内" + money(START_PRICE)
                        + "元，超出部分每公里" + money(PER_KM) + "元；夜间(" + NIGHT_FROM + ":00-" + NIGHT_TO + ":00)加收"
                        + money(NIGHT_CHARGE) + "元。</p>"));
        server.api("obtainMyExpressOrders", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            String type = c.param("type", "all");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject order : newestFirst()) {
                boolean sender = String.valueOf(user.id).equals(text(order, "sendUserId"));
                boolean receiver = user.phone.equals(text(order, "receiveMobile")) && !"todo".equals(state(order));
                if ((sender || receiver) && ofType(order, type)) {
                    mine.add(view(order, user));
                }
            }
            return c.ok(page(mine, c.intParam("page", 1)));
        });
        server.api("obtainExpressOrderDetail", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject order = orders.get(c.param("expressOrderId"));
            if (order == null) {
                return c.fail("0x000540", "订单不存在");
            }
            return c.ok(view(order, user));
        });
        server.api("cancelExpressOrder", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject order = orders.get(c.param("orderId"));
            if (order == null) {
                return c.fail("0x000540", "订单不存在");
            }
            String reason = c.param("reason", "");
            synchronized (this) {
                if (String.valueOf(user.id).equals(text(order, "sendUserId"))) {
                    String state = state(order);
                    if ("accepted".equals(state)) {
                        return c.fail("0x000541", "快递员已接单，取消需支付取消费" + money(CANCEL_PRICE_ACCEPTED) + "元");
                    }
                    if (!"todo".equals(state) && !"paid".equals(state)) {
                        return c.fail("0x000542", "订单当前状态不能取消");
                    }
                    cancel(order, reason);
                    return c.ok(null);
                }
                if (String.valueOf(user.id).equals(text(order, "acceptUserId")) && "accepted".equals(state(order))) {
                    // the courier gives the order back: it returns to the plaza
                    order.add("acceptUserId", null);
                    order.add("acceptUser", null);
                    addLog(order, "courierCancel", reason);
                    setState(order, "paid");
                    return c.ok(null);
                }
                if (user.id == allotUser(order) && allotPending(order)) {
                    refuseAllot(order, user);
                    return c.ok(null);
                }
            }
            return c.fail("0x000542", "订单当前状态不能取消");
        });
        server.api("sign4UserExpressOrder", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject order = orders.get(c.param("orderId"));
            if (order == null) {
                return c.fail("0x000540", "订单不存在");
            }
            synchronized (this) {
                boolean receiver = user.phone.equals(text(order, "receiveMobile"));
                boolean courier = String.valueOf(user.id).equals(text(order, "acceptUserId"));
                if (!receiver && !courier) {
                    return c.fail("0x000543", "只有收件人可以签收");
                }
                if (!"ask4sign".equals(state(order))) {
                    return c.fail("0x000544", "订单未送达，不能签收");
                }
                complete(order);
            }
            return c.ok(null);
        });
        server.api("sign4ReturnExpressOrder", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject order = orders.get(c.param("orderId"));
            if (order == null || !String.valueOf(user.id).equals(text(order, "sendUserId"))
                    || !"deliveringCanceled".equals(state(order))) {
                return c.fail("0x000545", "没有待确认退回的订单");
            }
            setState(order, "returned");
            return c.ok(null);
        });
        server.api("getCommentState", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            String orderId = c.param("orderId", "");
            for (JsonObject comment : server.legacy.comments) {
                if (orderId.equals(text(comment, "orderId"))
                        && String.valueOf(user.id).equals(text(comment.getAsJsonObject("profile"), "id"))) {
                    return c.ok(true);
                }
            }
            return c.ok(false);
        });
    }

    /** The account's addresses for sending (all of them) or receiving (not its own phone). */
    private List<JsonObject> addresses(User user, boolean receiving) {
        List<JsonObject> list = new ArrayList<>();
        String defaultId = text(user.data, "defaultAddress");
        for (JsonObject address : server.account.addresses(user)) {
            if (receiving && text(address, "contactNumber").equals(user.phone)) {
                continue;
            }
            if (!receiving && text(address, "id").equals(defaultId)) {
                list.add(0, address);
            } else {
                list.add(address);
            }
        }
        return list;
    }

    /** Night, weather and festival surcharges of an area (ServiceCharge), with the fee rules shown. */
    JsonObject serviceCharge(String areaCode) {
        double night = isNight(System.currentTimeMillis()) ? NIGHT_CHARGE : 0;
        double weather = weatherCharges.getOrDefault(areaCode, 0d);
        double festival = festivalCharges.getOrDefault(areaCode, 0d);
        JsonObject charge = new JsonObject();
        charge.addProperty("nightCharge", night);
        charge.addProperty("weatherCharge", weather);
        charge.addProperty("festivalCharge", festival);
        charge.addProperty("totalCharge", night + weather + festival);
        JsonArray carriageInfo = new JsonArray();
        carriageInfo.add(feeInfo("起步价(" + (int) START_KM + "公里内)", money(START_PRICE) + "元"));
        carriageInfo.add(feeInfo("超出部分", money(PER_KM) + "元/公里"));
        charge.add("carriageInfo", carriageInfo);
        JsonArray nightInfo = new JsonArray();
        nightInfo.add(feeInfo(String.format(Locale.ROOT, "夜间(%02d:00-%02d:00)", NIGHT_FROM, NIGHT_TO), money(NIGHT_CHARGE) + "元"));
        charge.add("nightInfo", nightInfo);
        return charge;
    }

    private static JsonObject feeInfo(String key, String value) {
        JsonObject info = new JsonObject();
        info.addProperty("key", key);
        info.addProperty("value", value);
        return info;
    }

    static boolean isNight(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour >= NIGHT_FROM || hour < NIGHT_TO;
    }

    /** The carriage for a distance in metres: the start price, plus PER_KM per started km beyond START_KM. */
    static double carriage(double metres) {
        double beyond = Math.max(0, metres / 1000 - START_KM);
        return START_PRICE + Math.ceil(beyond - 1e-9) * PER_KM;
    }

    /** Straight-line distance in metres between two addresses (latitude/longitude). */
    static double distance(JsonObject a, JsonObject b) {
        return distance(number(a, "latitude"), number(a, "longitude"), number(b, "latitude"), number(b, "longitude"));
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private JsonObject createOrder(User user, JsonObject sender, JsonObject receiver, JsonArray goods, String remark) {
        long now = System.currentTimeMillis();
        String id = String.valueOf(server.nextId());
        double metres = distance(sender, receiver);
        double carriage = carriage(metres);
        JsonObject charge = serviceCharge(text(sender, "areaCode"));
        double tip = charge.get("totalCharge").getAsDouble();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("num", id.substring(Math.max(0, id.length() - 4)));
        order.addProperty("type", "normal");
        order.addProperty("ownerId", String.valueOf(user.id));
        order.addProperty("sendUserId", String.valueOf(user.id));
        JsonObject profile = server.account.profile(user);
        order.addProperty("ownerNickname", text(profile, "nickname").isEmpty() ? user.phone : text(profile, "nickname"));
        order.addProperty("ownerAvatar", text(profile, "avatar"));
        order.add("sendUser", profile);
        order.addProperty("sendAddress", text(sender, "addr") + text(sender, "roomNo"));
        order.add("sendAddressDetail", sender.deepCopy());
        order.addProperty("sendMobile", text(sender, "contactNumber"));
        order.addProperty("sendLoc", "(" + number(sender, "longitude") + "," + number(sender, "latitude") + ")");
        order.addProperty("receiveAddress", text(receiver, "addr") + text(receiver, "roomNo"));
        order.add("receiveAddressDetail", receiver.deepCopy());
        order.addProperty("receiveMobile", text(receiver, "contactNumber"));
        order.addProperty("receiveLoc", "(" + number(receiver, "longitude") + "," + number(receiver, "latitude") + ")");
        order.add("commodityList", goods);
        order.addProperty("memo", remark);
        order.addProperty("distance", (float) metres);
        order.addProperty("guideDistance", (float) metres);
        order.addProperty("carriage", carriage);
        order.addProperty("nightCharge", charge.get("nightCharge").getAsDouble());
        order.addProperty("weatherCharge", charge.get("weatherCharge").getAsDouble());
        order.addProperty("festivalCharge", charge.get("festivalCharge").getAsDouble());
        order.addProperty("tip", tip);
        order.addProperty("totalPrice", Math.round((carriage + tip) * 100) / 100.0);
        order.addProperty("postmanCarriageIncome", carriage);
        order.addProperty("createdAt", now);
        order.add("confirmedImg", new JsonArray());
        order.add("ask4signImg", new JsonArray());
        order.add("status", new JsonArray());
        order.add("log", new JsonArray());
        setState(order, "todo");
        orders.put(id, order);
        // an account that pays by balance by default (and has enough) pays at once
        if (text(profile, "defaultPay").equals("1")
                && server.account.payFromBalance(user, order.get("totalPrice").getAsDouble(), "expressOrder", "快递运费")) {
            payOrder(order, "payBalance");
        }
        return view(order, user);
    }

    private static boolean ofType(JsonObject order, String type) {
        String state = state(order);
        boolean over = isOver(state);
        if ("ing".equals(type)) {
            return !over;
        }
        if ("complete".equals(type)) {
            return over;
        }
        return true;
    }

    private static boolean isOver(String state) {
        return "completed".equals(state) || "signed".equals(state) || "canceled".equals(state)
                || "expired".equals(state) || "returned".equals(state) || "closed".equals(state);
    }

    /** Still in the courier's hands: accepted and not yet signed. */
    private static boolean inHand(JsonObject order) {
        String state = state(order);
        return "accepted".equals(state) || "confirmed".equals(state) || "delivering".equals(state) || "ask4sign".equals(state);
    }

    private synchronized void cancel(JsonObject order, String reason) {
        String courierId = text(order, "acceptUserId");
        addLog(order, "cancel", reason);
        String paidWay = text(order, "payWay");
        if ("payBalance".equals(paidWay) && !"todo".equals(state(order))) {
            // refund to the balance what was paid from it, less the cancel fee paid apart
            User sender = server.users().byId(text(order, "sendUserId"));
            server.account.refundToBalance(sender, order.get("totalPrice").getAsDouble(), "expressRefund", "快递运费退款");
        }
        setState(order, "canceled");
        if (!courierId.isEmpty() && order.has("cancelPrice") && order.get("cancelPrice").getAsDouble() > 0) {
            // the courier who had set out gets the cancel fee
            addExpense(server.users().byId(courierId), "订单取消补偿 " + text(order, "num"), order.get("cancelPrice").getAsDouble(), "complete");
        }
    }

    private synchronized void complete(JsonObject order) {
        long now = System.currentTimeMillis();
        order.addProperty("signedAt", now);
        setState(order, "completed");
        User courier = server.users().byId(text(order, "acceptUserId"));
        if (courier != null) {
            double income = order.get("postmanCarriageIncome").getAsDouble() + order.get("tip").getAsDouble();
            addExpense(courier, "配送收入 " + text(order, "num"), income, "complete");
        }
    }

    // ---- the courier's side: plaza, dispatch, handling an order -----------------------------

    private void registerCourier(StandInServer server) {
        server.api("setAutoAllotState", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            if (!isCourier(user)) {
                return c.fail("0x000550", "请先成为配送员");
            }
            String state = c.param("state", "");
            if (!"open".equals(state) && !"close".equals(state)) {
                return c.fail("0x000551", "状态错误");
            }
            autonym(user).addProperty("autoAllot", "open".equals(state) ? 1 : 0);
            if ("open".equals(state)) {
                dispatchWaiting();
            }
            return c.ok(null);
        });
        server.api("setAutoAllot", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            if (!isCourier(user)) {
                return c.fail("0x000550", "请先成为配送员");
            }
            int autoAllot = c.intParam("autoAllot", 0);
            autonym(user).addProperty("autoAllot", autoAllot == 1 ? 1 : 0);
            if (autoAllot == 1) {
                dispatchWaiting();
            }
            return c.ok(null);
        });
        server.api("updateNewLastLocation", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            user.data.addProperty("courierLatitude", c.doubleParam("lat", 0));
            user.data.addProperty("courierLongitude", c.doubleParam("lng", 0));
            return c.ok(null);
        });
        server.api("obtainAwaitExpressOrderList", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            if (!isCourier(user)) {
                return c.fail("0x000550", "请先成为配送员");
            }
            expireAllots();
            double lat = c.doubleParam("lat", 0);
            double lng = c.doubleParam("lng", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : newestFirst()) {
                if (!"paid".equals(state(order))) {
                    continue;
                }
                long allotUser = allotUser(order);
                if (allotPending(order) && allotUser != user.id) {
                    continue;
                }
                JsonObject view = view(order, user, true);
                JsonObject sender = order.getAsJsonObject("sendAddressDetail");
                view.addProperty("distance", (float) distance(lat, lng, number(sender, "latitude"), number(sender, "longitude")));
                list.add(view);
            }
            sort(list, c.param("sortBy", "createTime"));
            return c.ok(list);
        });
        server.api("grabExpressOrder", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            if (!isCourier(user)) {
                return c.fail("0x000550", "请先成为配送员");
            }
            JsonObject order = orders.get(c.param("orderId"));
            if (order == null) {
                return c.fail("0x000540", "订单不存在");
            }
            synchronized (this) {
                expireAllots();
                if (String.valueOf(user.id).equals(text(order, "sendUserId"))) {
                    return c.fail("0x000552", "不能接自己发布的订单");
                }
                if (!"paid".equals(state(order)) || (allotPending(order) && allotUser(order) != user.id)) {
                    return c.fail("0x000553", "订单已被抢");
                }
                accept(order, user);
            }
            return c.ok(null);
        });
        server.api("allotReceiver", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            synchronized (this) {
                expireAllots();
                JsonObject order = byAllot(c.param("allotId"));
                if (order == null || allotUser(order) != user.id || !allotPending(order)) {
                    return c.fail("0x000554", "调度已失效");
                }
                accept(order, user);
                dispatchWaiting();
            }
            return c.ok(null);
        });
        server.api("allotCancel", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            synchronized (this) {
                expireAllots();
                JsonObject order = byAllot(c.param("allotId"));
                if (order == null || allotUser(order) != user.id || !allotPending(order)) {
                    return c.fail("0x000554", "调度已失效");
                }
                refuseAllot(order, user);
                dispatchWaiting();
            }
            return c.ok(null);
        });
        server.api("obtainCourierExpressOrders", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            expireAllots();
            String type = c.param("type", "all");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : newestFirst()) {
                boolean mine = String.valueOf(user.id).equals(text(order, "acceptUserId"));
                boolean allotted = allotUser(order) == user.id && allotPending(order);
                boolean ended = !mine && !allotted && endedAllot(order, user) != null;
                if ("ing".equals(type) ? (mine && inHand(order)) || allotted : mine || allotted || ended) {
                    list.add(view(order, user));
                }
            }
            return c.ok(page(list, c.intParam("page", 1)));
        });
        server.api("confirmExpressOrder", c -> {
            JsonObject order = courierOrder(c, "accepted");
            if (order == null) {
                return courierRefused(c);
            }
            String image = c.param("imgUrl", "");
            if (image.isEmpty()) {
                return c.fail("0x000556", "请上传收件物品图片");
            }
            order.getAsJsonArray("confirmedImg").add(image);
            setState(order, "delivering");
            return c.ok(null);
        });
        server.api("ask4SignExpressOrder", c -> {
            JsonObject order = courierOrder(c, "delivering");
            if (order == null) {
                return courierRefused(c);
            }
            String image = c.param("imgUrl", "");
            if (image.isEmpty()) {
                return c.fail("0x000557", "请上传签收物品图片");
            }
            order.getAsJsonArray("ask4signImg").add(image);
            String organizationOrderId = c.param("organizationOrderId", "");
            if (!organizationOrderId.isEmpty()) {
                order.addProperty("organizationOrderId", organizationOrderId);
            }
            // the receiver's sign code (sent to the receiver's phone)
            order.addProperty("signCode", String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
            setState(order, "ask4sign");
            return c.ok(null);
        });
        server.api("signByCodeExpressOrder", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject order = orders.get(c.param("expressOrderId"));
            if (order == null || !String.valueOf(user.id).equals(text(order, "acceptUserId"))) {
                return c.fail("0x000540", "订单不存在");
            }
            synchronized (this) {
                if (!"ask4sign".equals(state(order))) {
                    return c.fail("0x000544", "订单未送达，不能签收");
                }
                if (!text(order, "signCode").equals(c.param("code", ""))) {
                    return c.fail("0x000558", "签收码错误");
                }
                complete(order);
            }
            return c.ok(null);
        });
    }

    private JsonObject courierOrder(Call c, String state) {
        User user = c.user();
        JsonObject order = orders.get(c.param("expressOrderId"));
        return user != null && order != null && String.valueOf(user.id).equals(text(order, "acceptUserId"))
                && state.equals(state(order)) ? order : null;
    }

    private String courierRefused(Call c) {
        return c.user() == null ? expired(c) : c.fail("0x000555", "订单当前状态不能进行此操作");
    }

    private void accept(JsonObject order, User courier) {
        order.addProperty("acceptUserId", String.valueOf(courier.id));
        order.add("acceptUser", server.account.profile(courier));
        order.addProperty("handledAt", System.currentTimeMillis());
        if (allotPending(order)) {
            order.addProperty("allotState", "allotDeal");
        }
        setState(order, "accepted");
    }

    /** Dispatch: a paid order is offered to a working courier (not its sender) for ALLOT_TIME. */
    private synchronized void dispatch(JsonObject order) {
        if (!"paid".equals(state(order)) || allotPending(order)) {
            return;
        }
        JsonObject sender = order.getAsJsonObject("sendAddressDetail");
        User best = null;
        double bestDistance = Double.MAX_VALUE;
        for (User courier : workingCouriers()) {
            if (String.valueOf(courier.id).equals(text(order, "sendUserId")) || refused(order, courier) || offered(courier)) {
                continue;
            }
            double d = courier.data.has("courierLatitude")
                    ? distance(courier.data.get("courierLatitude").getAsDouble(), courier.data.get("courierLongitude").getAsDouble(),
                    number(sender, "latitude"), number(sender, "longitude")) : Double.MAX_VALUE / 2;
            if (best == null || d < bestDistance) {
                best = courier;
                bestDistance = d;
            }
        }
        if (best != null) {
            order.addProperty("allotId", String.valueOf(server.nextId()));
            order.addProperty("allotUserId", best.id);
            order.addProperty("allotState", "allotTodo");
            order.addProperty("endDealAt", System.currentTimeMillis() + ALLOT_TIME);
        }
    }

    private void dispatchWaiting() {
        expireAllots();
        for (JsonObject order : ordersSnapshot()) {
            dispatch(order);
        }
    }

    private List<User> workingCouriers() {
        List<User> list = new ArrayList<>();
        for (long id : couriersSnapshot()) {
            User user = server.users().byId(id);
            if (user != null && isCourier(user) && autonym(user).get("autoAllot").getAsInt() == 1) {
                list.add(user);
            }
        }
        return list;
    }

    /** A courier is offered one dispatched order at a time. */
    private boolean offered(User courier) {
        for (JsonObject order : ordersSnapshot()) {
            if (allotPending(order) && allotUser(order) == courier.id) {
                return true;
            }
        }
        return false;
    }

    private boolean refused(JsonObject order, User courier) {
        JsonArray log = order.getAsJsonArray("log");
        for (JsonElement e : log) {
            JsonObject entry = e.getAsJsonObject();
            if ("allotCancel".equals(text(entry, "action")) && String.valueOf(courier.id).equals(text(entry, "userId"))) {
                return true;
            }
        }
        return false;
    }

    private void refuseAllot(JsonObject order, User courier) {
        JsonObject refusal = new JsonObject();
        refusal.addProperty("userId", courier.id);
        refusal.addProperty("time", System.currentTimeMillis());
        allotCancels.add(refusal);
        JsonObject entry = addLog(order, "allotCancel", "");
        entry.addProperty("userId", String.valueOf(courier.id));
        order.addProperty("allotState", "allotCancel");
        dispatch(order);
    }

    private synchronized void expireAllots() {
        long now = System.currentTimeMillis();
        for (JsonObject order : ordersSnapshot()) {
            if (allotPending(order) && order.get("endDealAt").getAsLong() <= now) {
                order.addProperty("allotState", "allotExpired");
                addLog(order, "allotExpired", "").addProperty("userId", String.valueOf(allotUser(order)));
                dispatch(order);
            }
        }
    }

    /** The courier's last dispatch of this order that ended unaccepted (allotCancel / allotExpired log entry), or null. */
    private static JsonObject endedAllot(JsonObject order, User courier) {
        JsonObject last = null;
        for (JsonElement e : order.getAsJsonArray("log")) {
            JsonObject entry = e.getAsJsonObject();
            String action = text(entry, "action");
            if (("allotCancel".equals(action) || "allotExpired".equals(action))
                    && String.valueOf(courier.id).equals(text(entry, "userId"))) {
                last = entry;
            }
        }
        return last;
    }

    private static boolean allotPending(JsonObject order) {
        return "allotTodo".equals(text(order, "allotState")) && "paid".equals(state(order));
    }

    private static long allotUser(JsonObject order) {
        return order.has("allotUserId") ? order.get("allotUserId").getAsLong() : -1;
    }

    private JsonObject byAllot(String allotId) {
        for (JsonObject order : ordersSnapshot()) {
            if (text(order, "allotId").equals(allotId)) {
                return order;
            }
        }
        return null;
    }

    /** Free refusals left today of a courier. */
    private int allotLaveNum(User courier) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        int used = 0;
        synchronized (allotCancels) {
            for (JsonObject refusal : allotCancels) {
                if (refusal.get("userId").getAsLong() == courier.id && refusal.get("time").getAsLong() >= day.getTimeInMillis()) {
                    used++;
                }
            }
        }
        return Math.max(0, ALLOT_FREE_CANCELS - used);
    }

    private static void sort(List<JsonObject> list, String sortBy) {
        String key;
        boolean ascending;
        switch (sortBy == null ? "" : sortBy) {
            case "guideDistance":
                key = "guideDistance";
                ascending = true;
                break;
            case "totalPrice":
                key = "totalPrice";
                ascending = false;
                break;
            case "carriage":
                key = "carriage";
                ascending = false;
                break;
            case "tip":
                key = "tip";
                ascending = false;
                break;
            default:
                key = "createdAt";
                ascending = false;
        }
        list.sort((a, b) -> {
            int r = Double.compare(number(a, key), number(b, key));
            return ascending ? r : -r;
        });
    }

    // ---- the delivery area: dashboards and earnings -----------------------------------------

    private void registerDeliveryArea(StandInServer server) {
        server.api("obtainMyWalletInfo", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject wallet = new JsonObject();
            wallet.addProperty("balance", (float) walletBalance(user));
            wallet.addProperty("salary", salary(user, monthStart(System.currentTimeMillis())));
            wallet.addProperty("coupon", 0);
            wallet.addProperty("cardTocash", 0);
            wallet.addProperty("wxTocash", 0);
            return c.ok(wallet);
        });
        server.api("obtainExpenseList", c -> {
            User user = c.user();
            return user == null ? expired(c) : c.ok(list(expenses, user.id));
        });
        server.api("getFullTimeView", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            long now = System.currentTimeMillis();
            JsonObject view = new JsonObject();
            view.addProperty("levelPrice", LEVEL_PRICE);
            view.addProperty("salary", salary(user, monthStart(now)));
            view.addProperty("monthOrder", String.valueOf(completed(user, monthStart(now), Long.MAX_VALUE).size()));
            view.addProperty("todayOrder", completed(user, dayStart(now), dayStart(now) + 24 * 3600 * 1000L).size());
            view.addProperty("balance", walletBalance(user));
            return c.ok(view);
        });
        server.api("getOrderByDay", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            long day = parseDay(c.param("date", ""));
            List<JsonObject> done = completed(user, day, day + 24 * 3600 * 1000L);
            JsonArray rows = new JsonArray();
            for (JsonObject order : done) {
                JsonObject row = new JsonObject();
                row.addProperty("num", text(order, "num"));
                row.addProperty("calNumber", 1);
                row.addProperty("handledAt", order.has("handledAt") ? order.get("handledAt").getAsLong() : 0);
                row.addProperty("guideDistance", number(order, "guideDistance"));
                row.addProperty("postmanCarriageIncome", number(order, "postmanCarriageIncome"));
                row.addProperty("servicePrice", number(order, "tip"));
                row.addProperty("signedAt", order.get("signedAt").getAsLong());
                rows.add(row);
            }
            JsonObject today = new JsonObject();
            today.addProperty("orderCount", done.size());
            today.add("orders", rows);
            return c.ok(today);
        });
        server.api("getHandlerDetail", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            long month = monthStart(parseDay(c.param("date", "")));
            Map<String, JsonObject> days = new LinkedHashMap<>();
            int count = 0;
            for (JsonObject order : completed(user, month, nextMonth(month))) {
                String day = format(order.get("signedAt").getAsLong(), "yyyy-MM-dd");
                JsonObject job = days.computeIfAbsent(day, k -> {
                    JsonObject j = new JsonObject();
                    j.addProperty("day", k);
                    j.addProperty("carr", 0f);
                    j.addProperty("servicePrice", 0f);
                    j.addProperty("completeCount", 0);
                    return j;
                });
                job.addProperty("carr", job.get("carr").getAsFloat() + (float) number(order, "postmanCarriageIncome"));
                job.addProperty("servicePrice", job.get("servicePrice").getAsFloat() + (float) number(order, "tip"));
                job.addProperty("completeCount", job.get("completeCount").getAsInt() + 1);
                count++;
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("orderCount", count);
            JsonArray jobs = new JsonArray();
            days.values().forEach(jobs::add);
            detail.add("job", jobs);
            return c.ok(detail);
        });
        server.api("getRestDay", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            String month = format(monthStart(parseDay(c.param("date", ""))), "yyyy-MM");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rest : list(restDays, user.id)) {
                if (text(rest, "day").startsWith(month)) {
                    rows.add(rest);
                }
            }
            return c.ok(rows);
        });
        server.api("getServiceList", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            String month = format(monthStart(parseDay(c.param("date", ""))), "yyyy-MM");
            JsonArray context = new JsonArray();
            double total = 0;
            for (JsonObject comment : courierComments(user)) {
                String date = format(comment.get("createdAt").getAsLong(), "yyyy-MM-dd");
                if (!date.startsWith(month)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("context", text(comment, "description"));
                row.addProperty("date", date);
                row.addProperty("score", comment.get("score").getAsInt());
                context.add(row);
                total += comment.get("score").getAsInt();
            }
            JsonObject service = new JsonObject();
            service.add("context", context);
            service.addProperty("totalNum", context.size() == 0 ? 0 : (float) (total / context.size()));
            service.addProperty("message", context.size() == 0 ? "本月暂无服务评价" : "");
            return c.ok(service);
        });
        server.api("getDeliveryEvaluate", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            List<JsonObject> all = courierComments(user);
            double total = 0;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject comment : all) {
                total += comment.get("score").getAsInt();
                JsonObject row = new JsonObject();
                row.addProperty("id", text(comment, "orderId"));
                row.addProperty("description", text(comment, "description"));
                row.addProperty("images", text(comment, "images"));
                row.addProperty("score", comment.get("score").getAsInt());
                rows.add(row);
            }
            int page = c.intParam("page", 1);
            JsonObject bean = new JsonObject();
            bean.addProperty("pageIndex", page);
            bean.addProperty("pageSize", PAGE_SIZE);
            bean.addProperty("avgScore", all.isEmpty() ? 5 : Math.round(total / all.size() * 10) / 10.0);
            bean.add("comments", Call.GSON.toJsonTree(page(rows, page)));
            return c.ok(bean);
        });
        server.api("salaryDetail", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            long month = monthStart(parseDay(c.param("date", "")));
            JsonArray rewards = new JsonArray();
            for (JsonObject order : completed(user, month, nextMonth(month))) {
                JsonObject reward = new JsonObject();
                reward.addProperty("type", "order");
                reward.addProperty("money", money(LEVEL_PRICE));
                reward.addProperty("orderNum", 1);
                reward.addProperty("expressOrderId", text(order, "id"));
                reward.addProperty("description", "配送订单 " + text(order, "num"));
                reward.addProperty("createAt", order.get("signedAt").getAsLong());
                reward.addProperty("updateAt", order.get("signedAt").getAsLong());
                rewards.add(reward);
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("levelPrice", LEVEL_PRICE);
            detail.addProperty("salary", salary(user, month));
            detail.addProperty("others", 0);
            detail.addProperty("insurance", 0);
            detail.addProperty("fiveInsurance", false);
            detail.add("rewardDetail", rewards);
            return c.ok(detail);
        });
        server.page("/new/new_shop/help_center.html", c -> c.html("帮助中心",
                "<p>配送员帮助中心</p><p>开始工作后可在接单广场抢单，系统也会派发订单。</p>"));
    }

    /** Orders a courier completed with signedAt in [from, to). */
    private List<JsonObject> completed(User courier, long from, long to) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : ordersSnapshot()) {
            if ("completed".equals(state(order)) && String.valueOf(courier.id).equals(text(order, "acceptUserId"))) {
                long signedAt = order.get("signedAt").getAsLong();
                if (signedAt >= from && signedAt < to) {
                    list.add(order);
                }
            }
        }
        return list;
    }

    /** A formal courier's pay of the month from monthStart: LEVEL_PRICE a completed order. */
    private double salary(User courier, long monthStart) {
        return completed(courier, monthStart, nextMonth(monthStart)).size() * LEVEL_PRICE;
    }

    /** The comments on a courier (targetType expressCourier), oldest first. */
    public List<JsonObject> courierComments(User courier) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject comment : server.legacy.comments) {
            if ("expressCourier".equals(text(comment, "targetType")) && String.valueOf(courier.id).equals(text(comment, "targetId"))) {
                list.add(comment);
            }
        }
        return list;
    }

    private double walletBalance(User user) {
        double balance = 0;
        for (JsonObject expense : list(expenses, user.id)) {
            if (!"退还押金".equals(text(expense, "title"))) {
                balance += expense.get("amount").getAsDouble();
            }
        }
        return Math.round(balance * 100) / 100.0;
    }

    /** addExpense: a withdrawal out of the courier's wallet, waiting (todo) to be paid out; null if the balance is short. */
    public synchronized JsonObject withdraw(User user, double amount, String title) {
        if (amount <= 0 || amount > walletBalance(user)) {
            return null;
        }
        addExpense(user, title, -amount, "todo");
        return list(expenses, user.id).get(0);
    }

    private void addExpense(User user, String title, double amount, String status) {
        if (user == null) {
            return;
        }
        JsonObject expense = new JsonObject();
        expense.addProperty("title", title);
        expense.addProperty("amount", Math.round(amount * 100) / 100.0);
        expense.addProperty("createdAt", System.currentTimeMillis());
        expense.addProperty("status", status);
        list(expenses, user.id).add(0, expense);
    }

    // ---- the order record -------------------------------------------------------------------

    /** The accounts that ever applied as couriers (for dispatch). */
    private final List<Long> couriers = Collections.synchronizedList(new ArrayList<>());

    private List<Long> couriersSnapshot() {
        synchronized (couriers) {
            return new ArrayList<>(couriers);
        }
    }

    private static String state(JsonObject order) {
        return text(order, "state");
    }

    /** Sets the state and puts its line (ExpressStatusPO) on top of the order's status list. */
    private void setState(JsonObject order, String state) {
        order.addProperty("state", state);
        long now = System.currentTimeMillis();
        order.addProperty("updatedAt", now);
        JsonObject line = new JsonObject();
        line.addProperty("state", state);
        line.addProperty("name", stateName(state));
        line.addProperty("todo", stateTodo(state));
        line.addProperty("time", now);
        JsonArray status = new JsonArray();
        status.add(line);
        status.addAll(order.getAsJsonArray("status"));
        order.add("status", status);
    }

    private static String stateName(String state) {
        switch (state) {
            case "todo":
                return "待支付";
            case "paid":
                return "待接单";
            case "accepted":
                return "待取件";
            case "confirmed":
                return "待支付";
            case "delivering":
                return "配送中";
            case "ask4sign":
                return "待签收";
            case "completed":
                return "已完成";
            case "canceled":
                return "已取消";
            case "returned":
                return "已退回";
            default:
                return state;
        }
    }

    private static String stateTodo(String state) {
        switch (state) {
            case "todo":
                return "等待寄件人支付";
            case "paid":
                return "等待快递员接单";
            case "accepted":
                return "请尽快到寄件人处取件";
            case "confirmed":
                return "等待寄件人支付运费";
            case "delivering":
                return "请尽快送达收件人";
            case "ask4sign":
                return "等待收件人签收";
            default:
                return "";
        }
    }

    private JsonObject addLog(JsonObject order, String action, String reason) {
        JsonObject entry = new JsonObject();
        entry.addProperty("action", action);
        entry.addProperty("reason", reason);
        entry.addProperty("time", System.currentTimeMillis());
        order.getAsJsonArray("log").add(entry);
        return entry;
    }

    /**
     * The order as a viewer sees it (ExpressPO JSON): a courier sees a dispatch offered to them
     * as state allotTodo, with its cancel rules; the sign code stays on the server.
     */
    private JsonObject view(JsonObject order, User viewer) {
        return view(order, viewer, false);
    }

    /** plaza: as the plaza lists it (a dispatch that ended unaccepted is no longer shown there). */
    private JsonObject view(JsonObject order, User viewer, boolean plaza) {
        JsonObject view;
        synchronized (this) {
            view = order.deepCopy();
        }
        view.remove("signCode");
        view.remove("log");
        view.remove("allotUserId");
        boolean allotted = allotUser(order) == viewer.id;
        JsonObject ended = plaza ? null : endedAllot(order, viewer);
        if (allotted && allotPending(order)) {
            view.addProperty("state", "allotTodo");
            // a dispatched order names its courier as the one to take it (the list opens the courier's page by it)
            view.addProperty("acceptUserId", String.valueOf(viewer.id));
        } else if (ended != null && !String.valueOf(viewer.id).equals(text(order, "acceptUserId"))) {
            // a courier sees an order dispatched to them and not taken as that dispatch's end
            String state = text(ended, "action");
            view.addProperty("state", state);
            view.addProperty("allotState", state);
            JsonObject line = new JsonObject();
            line.addProperty("state", state);
            line.addProperty("name", "allotCancel".equals(state) ? "派单已取消" : "派单已过期");
            line.addProperty("todo", "");
            line.addProperty("time", ended.get("time").getAsLong());
            JsonArray status = new JsonArray();
            status.add(line);
            view.add("status", status);
        }
        if (!allotted || (plaza && !allotPending(order))) {
            view.remove("allotId");
            view.remove("allotState");
            view.remove("endDealAt");
        }
        if (allotted || String.valueOf(viewer.id).equals(text(order, "acceptUserId"))) {
            int lave = allotLaveNum(viewer);
            view.addProperty("allotCancelNum", ALLOT_FREE_CANCELS);
            view.addProperty("allotLaveNum", lave);
            view.addProperty("cancelPunish", lave == 0 ? ALLOT_PUNISH : 0);
        }
        if ("accepted".equals(state(order))) {
            view.addProperty("cancelPricePreview", CANCEL_PRICE_ACCEPTED);
        }
        view.addProperty("fromNow", fromNow(order.get("createdAt").getAsLong()));
        return view;
    }

    private static String fromNow(long time) {
        long minutes = Math.max(0, (System.currentTimeMillis() - time) / 60000);
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        return minutes / (24 * 60) + "天前";
    }

    private List<JsonObject> ordersSnapshot() {
        synchronized (orders) {
            return new ArrayList<>(orders.values());
        }
    }

    private List<JsonObject> newestFirst() {
        List<JsonObject> list = ordersSnapshot();
        Collections.reverse(list);
        return list;
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static String expired(Call c) {
        return c.fail("401", "登录已过期，请重新登录");
    }

    private static <T> List<T> list(Map<Long, List<T>> map, long userId) {
        return map.computeIfAbsent(userId, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    private static <T> List<T> page(List<T> rows, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    private static long dayStart(long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    private static long monthStart(long time) {
        Calendar month = Calendar.getInstance();
        month.setTimeInMillis(dayStart(time));
        month.set(Calendar.DAY_OF_MONTH, 1);
        return month.getTimeInMillis();
    }

    private static long nextMonth(long monthStart) {
        Calendar month = Calendar.getInstance();
        month.setTimeInMillis(monthStart);
        month.add(Calendar.MONTH, 1);
        return month.getTimeInMillis();
    }

    /** A day given as yyyy-MM-dd (or yyyy-MM: its first day); today when empty or unreadable. */
    private static long parseDay(String date) {
        for (String pattern : new String[]{"yyyy-MM-dd", "yyyy-MM"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
                format.setLenient(false);
                return format.parse(date.trim()).getTime();
            } catch (Exception ignored) {
                // next pattern
            }
        }
        return dayStart(System.currentTimeMillis());
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(time));
    }

    private static JsonObject object(String json) {
        if (json == null || json.isEmpty()) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(json);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray array(String json) {
        if (json == null || json.isEmpty()) {
            return new JsonArray();
        }
        JsonElement e = JsonParser.parseString(json);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static double number(JsonObject o, String key) {
        try {
            return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}

package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's server (which cannot be had): the money side of a seller,
 * hooked in by SellerArea's register; reach it with {@link #of(StandInServer)}.
 * <ul>
 * <li>Store statistics (ShopNC act=seller_data): counted from the store's orders
 * ({@code server.shopping.orders}), the buyers' favourites and carts.</li>
 * <li>The store's wallet: what the store earned (its finished orders) less what it withdrew;
 * withdrawals wait for the platform's review ({@link #review}), which pays them out or declines
 * them (the money comes back). A courier's withdrawal (addExpense) comes out of the courier's
 * wallet (CourierArea).</li>
 * <li>The account book (收账本): a member applies on the web page (applicationQrCode) and gets a
 * main store; further stores (branches) are added in the app. Customers pay a store's payment
 * code on its pay page; each payment is a record (the store gets it less the fee, the day after).
 * Assistants ask on the assistant page to get a store's payment notices.</li>
 * <li>Promotion: a member becomes a promoter on the promoter page; a member who opens an account
 * book through the promoter's invitation earns the promoter {@link #SPREAD_BOUNTY}. A new user
 * who takes a store's new-user red packet earns the store {@link #RECOMMEND_BOUNTY}.</li>
 * </ul>
 */
public class SellerMoneyArea {

    private static final Map<StandInServer, SellerMoneyArea> AREAS = Collections.synchronizedMap(new WeakHashMap<>());

    /** The least a withdrawal to a bank card / to WeChat may be (UserInfoBean bankAmount / weChatAmount). */
    public static final int BANK_AMOUNT = 10;
    public static final int WECHAT_AMOUNT = 1;
    /** The payment code's fee: a record's income is its money less this part. */
    public static final double FEE_RATE = 0.006;
    /** What a promoter earns for each member who opens an account book through them. */
    public static final double SPREAD_BOUNTY = 20;
    /** What a store earns for each new user who takes its red packet, and the packet's money. */
    public static final double RECOMMEND_BOUNTY = 2;
    public static final int PACKET_MONEY = 5;
    /** The web pages' host (the app's own links: MineFmt, AppUtil.sharePromotionCodeWX). */
    private static final String PAGES = "http://logistics.shop.example";
    private static final int PAGE_SIZE = 10;
    private static final long DAY = 24 * 3600;

    private final StandInServer server;

    /** Withdrawals of stores' members: {pdc_id, pdc_sn, member_id, pdc_amount, pdc_pay_way (wx|yh), pdc_bank_name, pdc_bank_no, pdc_bank_user, pdc_add_time, add_time (s), state (审核中|paid|declined), lg_desc, done_time (s)}. */
    public final List<JsonObject> withdrawals = new CopyOnWriteArrayList<>();
    /** The WeChat account (openid) a member withdraws to, by user id. */
    public final Map<Long, String> openIds = new ConcurrentHashMap<>();
    /** Account books by the member's user id: {profileId, mainId, spreaderId, createAt}. */
    public final Map<Long, JsonObject> books = new ConcurrentHashMap<>();
    /** The account books' stores by id (profileOnePayId): {id, ownerId, main, bizNickname, ... BranchDetailBean's fields}. */
    public final Map<Integer, JsonObject> branches = new ConcurrentHashMap<>();
    /** Payments to the stores' payment codes: {id, onePayId, seq, createAt (ms), totalMoney, incomeMoney, mobile}. */
    public final List<JsonObject> records = new CopyOnWriteArrayList<>();
    /** Assistants of the stores: {id, onePayId, mobile, nickName, remarkName, isAdd}. */
    public final List<JsonObject> assistants = new CopyOnWriteArrayList<>();
    /** Members who promote the account book (user ids). */
    public final Set<Long> spreaders = ConcurrentHashMap.newKeySet();
    /** Stores' rewards for new users who took their red packet: {id, onePayId, mobile, bounty, createAt (ms), used}. */
    public final List<JsonObject> rewards = new CopyOnWriteArrayList<>();
    /** QR pictures made, by the text they hold -> the kept file's URL. */
    private final Map<String, String> qrCodes = new ConcurrentHashMap<>();

    public SellerMoneyArea(StandInServer server) {
        this.server = server;
        AREAS.put(server, this);
    }

    /** The area of a server (registered through SellerArea). */
    public static SellerMoneyArea of(StandInServer server) {
        return AREAS.get(server);
    }

    void register() {
        registerStatistics();
        registerWallet();
        registerBook();
        registerPromotion();
    }

    // ---- store statistics (ShopNC act=seller_data; key = the store's key) ---------------------

    private void registerStatistics() {
        // 营业统计: takings, refunds, orders done and orders given up in the period
        server.shopnc("seller_data", "business_total", c -> {
            JsonObject store = storeOf(c);
            if (store == null) {
                return c.shopncError("请登录");
            }
            long[] period = period(c);
            if (period == null) {
                return c.shopncError("时间选择有误");
            }
            double amount = 0;
            double refund = 0;
            int count = 0;
            int invalid = 0;
            for (JsonObject order : paidOrders(store, period)) {
                if (invalid(order)) {
                    invalid++;
                    if (refunded(order)) {
                        refund += number(order, "order_amount");
                    }
                } else {
                    count++;
                    amount += number(order, "order_amount");
                }
            }
            JsonObject datas = new JsonObject();
            datas.addProperty("business_amount", round(amount));
            datas.addProperty("refund_amount", round(refund));
            datas.addProperty("order_count", count);
            datas.addProperty("order_invalid", invalid);
            return c.shopnc(datas);
        });
        // 顾客分析: the buyers of the period, new ones (first order here in the period), and how
        // many of them bought more than once
        server.shopnc("seller_data", "customer_total", c -> {
            JsonObject store = storeOf(c);
            if (store == null) {
                return c.shopncError("请登录");
            }
            long[] period = period(c);
            if (period == null) {
                return c.shopncError("时间选择有误");
            }
            Map<Long, Integer> orders = new LinkedHashMap<>();
            for (JsonObject order : paidOrders(store, period)) {
                if (!invalid(order)) {
                    orders.merge((long) number(order, "buyer_id"), 1, Integer::sum);
                }
            }
            Map<Long, Long> first = new HashMap<>();
            for (JsonObject order : paidOrders(store, new long[]{0, Long.MAX_VALUE})) {
                if (!invalid(order)) {
                    first.merge((long) number(order, "buyer_id"), (long) number(order, "payment_time"), Math::min);
                }
            }
            int fresh = 0;
            int repeat = 0;
            for (Map.Entry<Long, Integer> e : orders.entrySet()) {
                if (first.get(e.getKey()) >= period[0]) {
                    fresh++;
                }
                if (e.getValue() > 1) {
                    repeat++;
                }
            }
            JsonObject datas = new JsonObject();
            datas.addProperty("customer_total", orders.size());
            datas.addProperty("new_customer", fresh);
            datas.addProperty("old_customer", orders.size() - fresh);
            datas.addProperty("repeat_buy", orders.isEmpty() ? "0%" : Math.round(repeat * 100.0 / orders.size()) + "%");
            return c.shopnc(datas);
        });
        // 商品分析: the store's goods by pieces sold in the period, by buyers who keep them as
        // favourites, by pieces in buyers' carts (StoreSalesBean)
        server.shopnc("seller_data", "data_count", c -> {
            JsonObject store = storeOf(c);
            if (store == null) {
                return c.shopncError("请登录");
            }
            long[] period = period(c);
            if (period == null) {
                return c.shopncError("时间选择有误");
            }
            JsonArray rows = new JsonArray();
            for (Map.Entry<JsonObject, Integer> e : goodsCounts(store, c.param("type", "sales"), period)) {
                JsonObject row = new JsonObject();
                row.addProperty("goods_name", text(e.getKey(), "goods_name"));
                row.addProperty("goods_image", text(e.getKey(), "goods_image"));
                row.addProperty("num", e.getValue());
                rows.add(row);
            }
            return c.shopnc(rows);
        });
        // the older goods lists (AddCartFragment, CollectionFragment): goods in carts / kept as
        // favourites, a page at a time (AddCartBean)
        server.shopnc("seller_data", "data_num", c -> {
            JsonObject store = storeOf(c);
            if (store == null) {
                return c.shopncError("请登录");
            }
            String type = c.param("type", "cart");
            List<Map.Entry<JsonObject, Integer>> counts = goodsCounts(store, type, new long[]{0, Long.MAX_VALUE});
            int size = Math.max(1, c.intParam("page_num", PAGE_SIZE));
            int from = (Math.max(1, c.intParam("curpage", 1)) - 1) * size;
            JsonArray rows = new JsonArray();
            for (int i = from; i < Math.min(counts.size(), from + size); i++) {
                JsonObject item = counts.get(i).getKey();
                JsonObject row = new JsonObject();
                row.addProperty("type", type);
                row.addProperty("num", String.valueOf(counts.get(i).getValue()));
                row.addProperty("goods_id", text(item, "goods_id"));
                row.addProperty("store_id", text(item, "store_id"));
                row.addProperty("goods_image", text(item, "goods_image"));
                row.addProperty("goods_price", text(item, "goods_price").isEmpty() ? text(item, "newGoodsPrice") : text(item, "goods_price"));
                row.addProperty("goods_marketprice", text(item, "goods_marketprice"));
                row.addProperty("goods_name", text(item, "goods_name"));
                row.addProperty("goods_salenum", text(item, "goods_salenum"));
                rows.add(row);
            }
            return c.shopncPage(rows, from + size < counts.size(), (counts.size() + size - 1) / size);
        });
        // the older settlement pages: day by day, the orders done (action total_order) or given
        // back (total_refund), counted (order num) or summed (order price) (TotalPriceBean)
        server.shopnc("seller_data", "total", c -> {
            JsonObject store = storeOf(c);
            if (store == null) {
                return c.shopncError("请登录");
            }
            long[] period = period(c, c.param("type", "today"));
            if (period == null) {
                return c.shopncError("时间选择有误");
            }
            boolean refunds = "total_refund".equals(c.param("action"));
            boolean money = "price".equals(c.param("order"));
            Map<String, Double> days = new TreeMap<>();
            for (long day = period[0]; day < period[1]; day += DAY) {
                days.put(day(day), 0.0);
            }
            for (JsonObject order : paidOrders(store, period)) {
                if (refunds ? refunded(order) : !invalid(order)) {
                    days.merge(day((long) number(order, "payment_time")), money ? number(order, "order_amount") : 1, Double::sum);
                }
            }
            JsonArray rows = new JsonArray();
            for (Map.Entry<String, Double> e : days.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("days", e.getKey());
                row.addProperty("count", money ? money(e.getValue()) : String.valueOf(e.getValue().intValue()));
                rows.add(row);
            }
            return c.shopnc(rows);
        });
    }

    /** The store a statistics call is about: its store key (key), else the caller's own store. */
    private JsonObject storeOf(Call c) {
        Integer id = c.param("key") == null ? null : server.seller.keys.get(c.param("key"));
        if (id != null) {
            return server.shopping.stores.get(id);
        }
        return server.seller.storeOf(c.user());
    }

    private long[] period(Call c) {
        return period(c, c.param("data_type", "today"));
    }

    /** [from, to) in epoch seconds: today, yesterday, seven_day / thirty_day (ending today), random_day (date_start..date_end). */
    private long[] period(Call c, String type) {
        LocalDate today = LocalDate.now();
        switch (type) {
            case "today":
                return days(today, today);
            case "yesterday":
                return days(today.minusDays(1), today.minusDays(1));
            case "seven_day":
                return days(today.minusDays(6), today);
            case "thirty_day":
                return days(today.minusDays(29), today);
            case "random_day":
                try {
                    LocalDate start = LocalDate.parse(c.param("date_start", ""));
                    LocalDate end = LocalDate.parse(c.param("date_end", ""));
                    return start.isAfter(end) ? null : days(start, end);
                } catch (RuntimeException e) {
                    return null;
                }
            default:
                return null;
        }
    }

    private static long[] days(LocalDate first, LocalDate last) {
        ZoneId zone = ZoneId.systemDefault();
        return new long[]{first.atStartOfDay(zone).toEpochSecond(), last.plusDays(1).atStartOfDay(zone).toEpochSecond()};
    }

    /** The store's orders paid within the period (payment_time), whatever became of them. */
    private List<JsonObject> paidOrders(JsonObject store, long[] period) {
        List<JsonObject> list = new ArrayList<>();
        int storeId = store.get("store_id").getAsInt();
        for (JsonObject order : server.shopping.orders.values()) {
            if (number(order, "store_id") == storeId && order.has("payment_time")) {
                long paid = (long) number(order, "payment_time");
                if (paid >= period[0] && paid < period[1]) {
                    list.add(order);
                }
            }
        }
        return list;
    }

    /** Paid, then given up: cancelled, refunded or returned. */
    private static boolean invalid(JsonObject order) {
        String state = text(order, "state_desc");
        return state.equals("已取消") || refunded(order);
    }

    private static boolean refunded(JsonObject order) {
        String state = text(order, "state_desc");
        return state.equals("已退款") || state.equals("已退货");
    }

    /** The store's goods with their count (most first, none left out that has one). */
    private List<Map.Entry<JsonObject, Integer>> goodsCounts(JsonObject store, String type, long[] period) {
        int storeId = store.get("store_id").getAsInt();
        Map<Integer, Integer> counts = new HashMap<>();
        switch (type) {
            case "favorite":
                long last = server.nextId();
                for (long id = 1; id < last; id++) {
                    User user = server.users().byId(id);
                    if (user == null) {
                        continue;
                    }
                    for (JsonObject item : server.shopping.goods.values()) {
                        int goodsId = item.get("goods_id").getAsInt();
                        if (number(item, "store_id") == storeId && server.account.isFavourite(user, goodsId)) {
                            counts.merge(goodsId, 1, Integer::sum);
                        }
                    }
                }
                break;
            case "cart":
                for (JsonObject line : server.shopping.cart.values()) {
                    if (number(line, "store_id") == storeId) {
                        counts.merge((int) number(line, "goods_id"), (int) number(line, "goods_num"), Integer::sum);
                    }
                }
                break;
            default:
                for (JsonObject order : paidOrders(store, period)) {
                    if (invalid(order)) {
                        continue;
                    }
                    for (JsonElement e : order.getAsJsonArray("extend_order_goods")) {
                        JsonObject row = e.getAsJsonObject();
                        counts.merge((int) number(row, "goods_id"), (int) number(row, "goods_num"), Integer::sum);
                    }
                }
        }
        List<Map.Entry<JsonObject, Integer>> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
            JsonObject item = server.shopping.goods.get(e.getKey());
            if (item != null && e.getValue() > 0) {
                list.add(new java.util.AbstractMap.SimpleEntry<>(item, e.getValue()));
            }
        }
        list.sort(Comparator.comparing((Map.Entry<JsonObject, Integer> e) -> -e.getValue())
                .thenComparing(e -> text(e.getKey(), "goods_name")));
        return list;
    }

    // ---- the store's wallet and withdrawals; a courier's withdrawal ---------------------------

    private void registerWallet() {
        // the member's money (UserInfoBean): only the member themselves may ask
        server.api("selectSelrozoMemberById", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            if (c.intParam("memberId", -1) != user.id) {
                return c.fail("0x000501", "无权查看");
            }
            JsonObject info = new JsonObject();
            info.addProperty("member_name", user.data.has("nickname") ? text(user.data, "nickname") : user.phone);
            info.addProperty("openId", openIds.containsKey(user.id));
            info.addProperty("available_predeposit", available(user));
            info.addProperty("bankAmount", BANK_AMOUNT);
            info.addProperty("weChatAmount", WECHAT_AMOUNT);
            return c.ok(info);
        });
        // a withdrawal (way wx: to the bound WeChat, account = its openid; yh: to a bank card),
        // with the safe password; it waits for the platform's review
        server.api("insertSelrozoPdCash", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            if (c.intParam("memberId", -1) != user.id) {
                return c.fail("0x000501", "无权操作");
            }
            if (!server.account.checkSafePassword(user, c.param("password"))) {
                return c.fail("1004", "安全密码错误");
            }
            String way = c.param("way", "");
            double amount = c.doubleParam("amount", 0);
            String account = c.param("account", "").trim();
            if (!way.equals("wx") && !way.equals("yh")) {
                return c.fail("0x000502", "请选择提现方式");
            }
            if (way.equals("wx") && (account.isEmpty() || !account.equals(openIds.get(user.id)))) {
                return c.fail("0x000503", "请先绑定微信");
            }
            if (way.equals("yh") && (account.replace(" ", "").length() < 4 || c.param("bankName", "").trim().isEmpty()
                    || c.param("name", "").trim().isEmpty())) {
                return c.fail("0x000504", "请填写完整的银行卡信息");
            }
            synchronized (this) {
                if (amount > available(user)) {
                    return c.fail("0x000505", "提现金额不能大于钱包余额");
                }
                int least = way.equals("wx") ? WECHAT_AMOUNT : BANK_AMOUNT;
                if (amount < least || amount <= 0) {
                    return c.fail("0x000506", "提现金额不能小于" + least + "元");
                }
                long now = System.currentTimeMillis();
                JsonObject cash = new JsonObject();
                int id = (int) server.nextId();
                cash.addProperty("pdc_id", id);
                cash.addProperty("pdc_sn", "W" + id);
                cash.addProperty("member_id", user.id);
                cash.addProperty("pdc_amount", money(amount));
                cash.addProperty("pdc_pay_way", way);
                cash.addProperty("pdc_bank_name", c.param("bankName", ""));
                cash.addProperty("pdc_bank_no", account);
                cash.addProperty("pdc_bank_user", c.param("name", ""));
                cash.addProperty("pdc_add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(now)));
                cash.addProperty("add_time", now / 1000);
                cash.addProperty("state", "审核中");
                withdrawals.add(0, cash);
                return c.ok(text(cash, "pdc_sn"));
            }
        });
        // 审核中: the withdrawals still waiting (ReflectingBean)
        server.api("selectSelrozoPdCashByMemberId", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            if (c.intParam("memberId", -1) != user.id) {
                return c.fail("0x000501", "无权查看");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject cash : withdrawals) {
                if (number(cash, "member_id") == user.id && "审核中".equals(text(cash, "state"))) {
                    rows.add(cash);
                }
            }
            return c.ok(page(rows, c.intParam("page", 1)));
        });
        // 已完成: the store's income (each finished order), withdrawals paid out and declined
        // (WalletDetailBean), newest first
        server.api("selectSelrozoPdLogByMemberId", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            if (c.intParam("memberId", -1) != user.id) {
                return c.fail("0x000501", "无权查看");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : finishedOrders(user)) {
                JsonObject log = new JsonObject();
                log.addProperty("lg_type", "order_earnings");
                log.addProperty("lg_av_amount", money(number(order, "order_amount")));
                log.addProperty("lg_add_time", (long) number(order, "finnshed_time"));
                log.addProperty("lg_desc", "订单收入");
                log.addProperty("lg_bill_id", text(order, "order_sn"));
                log.addProperty("order_id", text(order, "order_sn"));
                rows.add(log);
            }
            for (JsonObject cash : withdrawals) {
                if (number(cash, "member_id") != user.id || "审核中".equals(text(cash, "state"))) {
                    continue;
                }
                JsonObject log = new JsonObject();
                log.addProperty("lg_type", "paid".equals(text(cash, "state")) ? "cash_pay" : "cash_del");
                log.addProperty("lg_av_amount", text(cash, "pdc_amount"));
                log.addProperty("lg_add_time", (long) number(cash, "done_time"));
                log.addProperty("lg_desc", text(cash, "lg_desc"));
                log.addProperty("lg_bill_id", text(cash, "pdc_sn"));
                for (String field : new String[]{"pdc_pay_way", "pdc_bank_name", "pdc_bank_no", "pdc_bank_user"}) {
                    log.addProperty(field, text(cash, field));
                }
                rows.add(log);
            }
            rows.sort(Comparator.comparingLong((JsonObject log) -> -(long) number(log, "lg_add_time")));
            return c.ok(page(rows, c.intParam("page", 1)));
        });
        // the store's member binds the WeChat account to withdraw to (or unbinds it)
        server.api("updateSelrozoOpenId", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            if (c.intParam("memberId", -1) != user.id) {
                return c.fail("0x000501", "无权操作");
            }
            if (!Boolean.parseBoolean(c.param("isBind", "true"))) {
                openIds.remove(user.id);
                return c.ok("已解绑");
            }
            if (c.param("openid", "").isEmpty()) {
                return c.fail("0x000507", "微信授权失败");
            }
            openIds.put(user.id, c.param("openid"));
            return c.ok("绑定成功");
        });
        // a courier binds the WeChat account to withdraw to
        server.api("bindWeChat", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            if (c.param("openid", "").isEmpty()) {
                return c.fail("0x000507", "微信授权失败");
            }
            openIds.put(user.id, c.param("openid"));
            return c.ok(null);
        });
        // a courier's withdrawal out of the wallet: to the bound WeChat or to a bank card (ExpensePO)
        server.api("addExpense", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            boolean toWeChat = Boolean.parseBoolean(c.param("toWeChat", "false"));
            String card = c.param("cardNumber", "").replace(" ", "");
            if (toWeChat && !openIds.containsKey(user.id)) {
                return c.fail("0x000503", "请先绑定微信");
            }
            if (!toWeChat && (card.length() < 4 || c.param("bankName", "").trim().isEmpty() || c.param("cardHolder", "").trim().isEmpty())) {
                return c.fail("0x000504", "请填写完整的银行卡信息");
            }
            double amount = c.doubleParam("amount", 0);
            String title = toWeChat ? "提现到微信" : "提现到" + c.param("bankName").trim() + "(" + card.substring(card.length() - 4) + ")";
            JsonObject expense = amount > 0 ? server.courier.withdraw(user, amount, title) : null;
            return expense == null ? c.fail("0x000505", "提现金额有误或余额不足") : c.ok(expense);
        });
    }

    /** What the member's store may still withdraw: its finished orders less what was withdrawn (declined ones aside). */
    public synchronized double available(User user) {
        double sum = 0;
        for (JsonObject order : finishedOrders(user)) {
            sum += number(order, "order_amount");
        }
        for (JsonObject cash : withdrawals) {
            if (number(cash, "member_id") == user.id && !"declined".equals(text(cash, "state"))) {
                sum -= Double.parseDouble(text(cash, "pdc_amount"));
            }
        }
        return round(sum);
    }

    private List<JsonObject> finishedOrders(User user) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject store = server.seller.storeOf(user);
        if (store == null) {
            return list;
        }
        int storeId = store.get("store_id").getAsInt();
        for (JsonObject order : server.shopping.orders.values()) {
            if (number(order, "store_id") == storeId && "已完成".equals(text(order, "state_desc"))) {
                list.add(order);
            }
        }
        return list;
    }

    /**
     * The platform's review of a waiting withdrawal (pdc_sn): paid out, or declined with the
     * reason (the money is the store's again). False when no such withdrawal waits.
     */
    public synchronized boolean review(String pdcSn, boolean pay, String reason) {
        for (JsonObject cash : withdrawals) {
            if (pdcSn.equals(text(cash, "pdc_sn")) && "审核中".equals(text(cash, "state"))) {
                cash.addProperty("state", pay ? "paid" : "declined");
                cash.addProperty("lg_desc", pay ? "提现成功" : reason);
                cash.addProperty("done_time", System.currentTimeMillis() / 1000);
                return true;
            }
        }
        return false;
    }

    // ---- the account book ---------------------------------------------------------------------

    private void registerBook() {
        // the application page (Mine › 记账本 before it is opened; a promoter's invitation adds
        // spreader=<id>): a form; sending it opens the member's account book with its main store
        server.page("/onePay/spreadshop/applicationQrCode", c -> {
            if (!"POST".equals(c.method())) {
                return c.html("申请收款码", "<form method=\"post\">"
                        + "<input type=\"hidden\" name=\"profileId\" value=\"" + esc(c.param("profileId", "")) + "\">"
                        + "<input type=\"hidden\" name=\"spreader\" value=\"" + esc(c.param("spreader", "")) + "\">"
                        + "<p>店铺名称 <input name=\"nickname\"></p><p>收款人 <input name=\"incomeRealName\"></p>"
                        + "<p>收款账号 <input name=\"incomeAcount\"></p><button>申请</button></form>");
            }
            User user = server.users().byId(c.param("profileId", ""));
            String name = c.param("nickname", "").trim();
            if (user == null) {
                return c.html("申请收款码", "<p>请先登录</p>");
            }
            if (name.isEmpty() || c.param("incomeRealName", "").trim().isEmpty() || c.param("incomeAcount", "").trim().isEmpty()) {
                return c.html("申请收款码", "<p>请填写完整</p>");
            }
            if (books.containsKey(user.id)) {
                return c.html("申请收款码", "<p>已开通</p>");
            }
            openBook(user, name, c.param("incomeRealName").trim(), c.param("incomeAcount").trim(), c.param("spreader", ""));
            return c.html("申请收款码", "<p>开通成功</p>");
        });
        // a store's pay page (its payment code): the customer pays an amount -> a record
        server.page("/onePay/pay", c -> {
            JsonObject branch = branches.get(c.intParam("onePayId", -1));
            if (branch == null) {
                return c.html("付款", "<p>收款码无效</p>");
            }
            if (!"POST".equals(c.method())) {
                return c.html("付款", "<p>" + esc(text(branch, "bizNickname")) + "</p><form method=\"post\">"
                        + "<input type=\"hidden\" name=\"onePayId\" value=\"" + text(branch, "id") + "\">"
                        + "<p>金额 <input name=\"amount\"></p><button>付款</button></form>");
            }
            double amount = c.doubleParam("amount", 0);
            if (amount <= 0) {
                return c.html("付款", "<p>请输入金额</p>");
            }
            JsonObject record = pay(branch, amount, c.param("mobile", ""));
            return c.html("付款", "<p>付款成功 #" + text(record, "seq") + "</p>");
        });
        // a clerk asks to get a store's payment notices
        server.page("/onePay/assistant/apply", c -> {
            JsonObject branch = branches.get(c.intParam("onePayId", -1));
            String mobile = c.param("mobile", "").trim();
            if (branch == null || mobile.isEmpty()) {
                return c.html("店员", "<p>申请无效</p>");
            }
            JsonObject assistant = new JsonObject();
            assistant.addProperty("id", (int) server.nextId());
            assistant.addProperty("onePayId", branch.get("id").getAsInt());
            assistant.addProperty("mobile", mobile);
            User clerk = server.users().byPhone(mobile);
            assistant.addProperty("nickName", clerk != null && clerk.data.has("nickname") ? text(clerk.data, "nickname") : mobile);
            assistant.addProperty("remarkName", "");
            assistant.addProperty("isAdd", false);
            assistants.add(assistant);
            return c.html("店员", "<p>已申请，等待店主确认</p>");
        });
        server.api("getBookHomeData", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject book = books.get(user.id);
            JsonObject home = new JsonObject();
            List<JsonObject> shown;
            if (book == null) {
                JsonObject work = employer(user);
                if (work == null) {
                    return c.fail("0x000601", "未开通收账本");
                }
                shown = Collections.singletonList(work);
                home.addProperty("isEmployee", true);
                home.addProperty("isAll", false);
                home.addProperty("profileOnePayId", work.get("id").getAsInt());
                home.addProperty("nickName", text(work, "bizNickname"));
            } else {
                int id = c.intParam("profileOnePayId", 0);
                home.addProperty("isEmployee", false);
                if (id == -1) {
                    shown = branchesOf(user);
                    home.addProperty("isAll", true);
                    home.addProperty("profileOnePayId", -1);
                    home.addProperty("nickName", "全部门店");
                } else {
                    JsonObject branch = ownBranch(user, id);
                    if (branch == null) {
                        return c.fail("0x000602", "门店不存在");
                    }
                    shown = Collections.singletonList(branch);
                    home.addProperty("isAll", false);
                    home.addProperty("profileOnePayId", branch.get("id").getAsInt());
                    home.addProperty("nickName", text(branch, "bizNickname"));
                }
                JsonArray items = new JsonArray();
                items.add(branchInfo(-1, "全部门店", true, id == -1));
                for (JsonObject branch : branchesOf(user)) {
                    items.add(branchInfo(branch.get("id").getAsInt(), text(branch, "bizNickname"), false,
                            shown.size() == 1 && shown.get(0) == branch));
                }
                home.add("itemList", items);
            }
            String today = LocalDate.now().toString();
            double total = 0;
            double income = 0;
            int count = 0;
            for (JsonObject record : recordsOf(shown)) {
                if (today.equals(dayOfMillis((long) number(record, "createAt")))) {
                    count++;
                    total += number(record, "totalMoney");
                    income += number(record, "incomeMoney");
                }
            }
            home.addProperty("countNumber", count);
            home.addProperty("sumTotalMoney", round(total));
            home.addProperty("sumIncomeMoney", round(income));
            home.addProperty("time", today);
            home.addProperty("sharedSwitch", true);
            return c.ok(home);
        });
        // 历史流水: the days with records, newest first, PAGE_SIZE days a page (date: that day alone)
        server.api("getBookRecordList", c -> {
            User user = c.user();
            List<JsonObject> shown = user == null ? null : shownBranches(user, c.intParam("profileOnePayId", 0));
            if (shown == null) {
                return user == null ? expired(c) : c.fail("0x000602", "门店不存在");
            }
            Map<String, List<JsonObject>> days = new TreeMap<>(Comparator.reverseOrder());
            for (JsonObject record : recordsOf(shown)) {
                days.computeIfAbsent(dayOfMillis((long) number(record, "createAt")), k -> new ArrayList<>()).add(record);
            }
            String date = c.param("date", "");
            List<String> keys = new ArrayList<>(days.keySet());
            if (!date.isEmpty()) {
                keys = keys.contains(date) && c.intParam("pageIndex", 1) == 1 ? Collections.singletonList(date) : new ArrayList<>();
            }
            JsonArray rows = new JsonArray();
            for (String day : page(keys, date.isEmpty() ? c.intParam("pageIndex", 1) : 1)) {
                rows.add(dayBook(day, days.get(day)));
            }
            return c.ok(rows);
        });
        server.api("getBookRecordDetail", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            for (JsonObject record : records) {
                if (number(record, "id") == c.intParam("id", -1) && canSee(user, (int) number(record, "onePayId"))) {
                    return c.ok(recordItem(record));
                }
            }
            return c.fail("0x000603", "流水不存在");
        });
        // 收益统计: a day by the hour (type day, dateTime yyyy-MM-dd) or a month by the day (month, yyyy-MM)
        server.api("balanceDetail", c -> {
            User user = c.user();
            List<JsonObject> shown = user == null ? null : shownBranches(user, c.intParam("profileOnePayId", 0));
            if (shown == null) {
                return user == null ? expired(c) : c.fail("0x000602", "门店不存在");
            }
            boolean month = "month".equals(c.param("type"));
            String when = c.param("dateTime", "");
            Map<String, double[]> slots = new TreeMap<>();
            double[] sum = new double[3];
            for (JsonObject record : recordsOf(shown)) {
                long at = (long) number(record, "createAt");
                String day = dayOfMillis(at);
                if (!(month ? day.startsWith(when + "-") : day.equals(when))) {
                    continue;
                }
                String slot = month ? day : new SimpleDateFormat("HH").format(new Date(at)) + ":00";
                double[] s = slots.computeIfAbsent(slot, k -> new double[3]);
                for (double[] t : new double[][]{s, sum}) {
                    t[0]++;
                    t[1] += number(record, "totalMoney");
                    t[2] += number(record, "incomeMoney");
                }
            }
            JsonArray items = new JsonArray();
            for (Map.Entry<String, double[]> e : slots.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("time", e.getKey());
                item.addProperty("countNumber", (int) e.getValue()[0]);
                item.addProperty("sumTotalMoney", round(e.getValue()[1]));
                item.addProperty("sumIncomeMoney", round(e.getValue()[2]));
                items.add(item);
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("countNumber", (int) sum[0]);
            detail.addProperty("sumTotalMoney", round(sum[1]));
            detail.addProperty("sumIncomeMoney", round(sum[2]));
            detail.add("itemList", items);
            return c.ok(detail);
        });
        server.api("getPaymentCode", c -> {
            User user = c.user();
            JsonObject branch = user == null ? null : visibleBranch(user, c.intParam("profileOnePayId", 0));
            if (branch == null) {
                return user == null ? expired(c) : c.fail("0x000602", "门店不存在");
            }
            return c.ok(qrCode(PAGES + "/onePay/pay?onePayId=" + text(branch, "id")));
        });
        // 门店管理
        server.api("getStoreBranchList", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            if (!books.containsKey(user.id)) {
                return c.fail("0x000601", "未开通收账本");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject branch : branchesOf(user)) {
                rows.add(branchInfo(branch.get("id").getAsInt(), text(branch, "bizNickname"), false, branch.get("main").getAsBoolean()));
            }
            return c.ok(rows);
        });
        server.api("deleteStoreBranch", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject branch = ownBranch(user, c.intParam("id", -1));
            if (branch == null || c.intParam("id", -1) <= 0) {
                return c.fail("0x000602", "门店不存在");
            }
            if (branch.get("main").getAsBoolean()) {
                return c.fail("0x000604", "主店不能删除");
            }
            branches.remove(branch.get("id").getAsInt());
            return c.ok(null);
        });
        server.api("createBranch", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            if (!books.containsKey(user.id)) {
                return c.fail("0x000601", "未开通收账本");
            }
            JsonObject branch = new JsonObject();
            String error = fillBranch(branch, c);
            if (error != null) {
                return c.fail("0x000605", error);
            }
            addBranch(user, false, branch);
            return c.ok(null);
        });
        server.api("updateBranch", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject branch = ownBranch(user, c.intParam("id", -1));
            if (branch == null || c.intParam("id", -1) <= 0) {
                return c.fail("0x000602", "门店不存在");
            }
            JsonObject changed = branch.deepCopy();
            String error = fillBranch(changed, c);
            if (error != null) {
                return c.fail("0x000605", error);
            }
            for (Map.Entry<String, JsonElement> e : changed.entrySet()) {
                branch.add(e.getKey(), e.getValue());
            }
            return c.ok(null);
        });
        server.api("getBranchDetail", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject branch = ownBranch(user, c.intParam("branchId", -1));
            return branch == null || c.intParam("branchId", -1) <= 0 ? c.fail("0x000602", "门店不存在") : c.ok(branch);
        });
        server.api("getMainInfo", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject book = books.get(user.id);
            if (book == null) {
                return c.fail("0x000601", "未开通收账本");
            }
            JsonObject main = branches.get(book.get("mainId").getAsInt());
            JsonObject info = new JsonObject();
            info.addProperty("incomeRealName", text(main, "bizIncomeRealName"));
            info.addProperty("incomeAcount", text(main, "bizIncomeAcount"));
            return c.ok(info);
        });
        // the stores' categories: the mall's goods classes
        server.api("getStoreType", c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject cls : server.shopping.goodsClasses) {
                JsonObject row = new JsonObject();
                row.addProperty("id", (int) number(cls, "gc_id"));
                row.addProperty("name", text(cls, "gc_name"));
                row.addProperty("flag", false);
                rows.add(row);
            }
            return c.ok(rows);
        });
        // 店员收款通知
        server.api("getAssistantList", c -> {
            User user = c.user();
            JsonObject branch = user == null ? null : ownBranch(user, c.intParam("profileOnePayId", 0));
            if (branch == null) {
                return user == null ? expired(c) : c.fail("0x000602", "门店不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject assistant : assistants) {
                if (number(assistant, "onePayId") == branch.get("id").getAsInt()) {
                    rows.add(assistant);
                }
            }
            return c.ok(rows);
        });
        server.api("confirmAdd", c -> assistantAction(c, a -> a.addProperty("isAdd", true)));
        server.api("confirmDel", c -> assistantAction(c, assistants::remove));
        server.api("confirmRemark", c -> assistantAction(c, a -> a.addProperty("remarkName", c.param("remarkName", "").trim())));
    }

    private String assistantAction(Call c, java.util.function.Consumer<JsonObject> action) {
        User user = c.user();
        if (user == null) {
            return expired(c);
        }
        for (JsonObject assistant : assistants) {
            if (number(assistant, "id") == c.intParam("id", -1) && ownBranch(user, (int) number(assistant, "onePayId")) != null) {
                action.accept(assistant);
                return c.ok(null);
            }
        }
        return c.fail("0x000606", "店员不存在");
    }

    /** Opens a member's account book with its main store (the application page does it). */
    public synchronized JsonObject openBook(User user, String name, String incomeRealName, String incomeAcount, String spreader) {
        JsonObject main = new JsonObject();
        main.addProperty("bizNickname", name);
        main.addProperty("bizIncomeRealName", incomeRealName);
        main.addProperty("bizIncomeAcount", incomeAcount);
        for (String field : new String[]{"bizContactName", "bizContactNumber", "bizAddress", "bizRoomNo", "bizTime", "bizBusinessAvatar", "categoryName"}) {
            main.addProperty(field, "");
        }
        main.addProperty("bizContactNumber", user.phone);
        main.addProperty("bizLng", 0);
        main.addProperty("bizLat", 0);
        main.addProperty("categoryId", 0);
        addBranch(user, true, main);
        JsonObject book = new JsonObject();
        book.addProperty("profileId", user.id);
        book.addProperty("mainId", main.get("id").getAsInt());
        User promoter = spreader == null || spreader.isEmpty() ? null : server.users().byId(spreader);
        if (promoter != null && promoter.id != user.id && spreaders.contains(promoter.id)) {
            book.addProperty("spreaderId", promoter.id);
        }
        book.addProperty("createAt", System.currentTimeMillis());
        books.put(user.id, book);
        return book;
    }

    /** Whether the member's account book is open (getPersonalProfile's onePayFlag). */
    public boolean onePayOpened(User user) {
        return books.containsKey(user.id);
    }

    /** Whether the member promotes the account book (getPersonalProfile's spreadFlag). */
    public boolean isSpreader(User user) {
        return spreaders.contains(user.id);
    }

    /** A customer pays a store's payment code: the record it makes. */
    public synchronized JsonObject pay(JsonObject branch, double amount, String mobile) {
        long now = System.currentTimeMillis();
        int seq = 1;
        for (JsonObject record : records) {
            if (number(record, "onePayId") == branch.get("id").getAsInt() && dayOfMillis((long) number(record, "createAt")).equals(dayOfMillis(now))) {
                seq++;
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", (int) server.nextId());
        record.addProperty("onePayId", branch.get("id").getAsInt());
        record.addProperty("seq", seq);
        record.addProperty("createAt", now);
        record.addProperty("totalMoney", round(amount));
        record.addProperty("incomeMoney", round(amount * (1 - FEE_RATE)));
        record.addProperty("mobile", mobile);
        records.add(0, record);
        return record;
    }

    private void addBranch(User user, boolean main, JsonObject branch) {
        int id = (int) server.nextId();
        branch.addProperty("id", id);
        branch.addProperty("ownerId", user.id);
        branch.addProperty("main", main);
        branches.put(id, branch);
    }

    /** Takes the branch form's fields into the store; the reason they are refused, or null. */
    private String fillBranch(JsonObject branch, Call c) {
        for (String field : new String[]{"bizAddress", "bizBusinessAvatar", "bizContactName", "bizContactNumber", "bizIncomeAcount",
                "bizIncomeRealName", "bizNickname", "bizRoomNo", "bizTime"}) {
            branch.addProperty(field, c.param(field, "").trim());
        }
        branch.addProperty("bizLng", c.doubleParam("bizLng", 0));
        branch.addProperty("bizLat", c.doubleParam("bizLat", 0));
        if (text(branch, "bizNickname").isEmpty()) {
            return "请填写门店名称";
        }
        if (text(branch, "bizContactName").isEmpty() || text(branch, "bizContactNumber").isEmpty()) {
            return "请填写联系人和联系电话";
        }
        if (text(branch, "bizAddress").isEmpty()) {
            return "请填写门店地址";
        }
        int category = c.intParam("categoryId", 0);
        for (JsonObject cls : server.shopping.goodsClasses) {
            if (number(cls, "gc_id") == category) {
                branch.addProperty("categoryId", category);
                branch.addProperty("categoryName", text(cls, "gc_name"));
                return null;
            }
        }
        return "请选择门店分类";
    }

    /** The member's stores, the main one first. */
    private List<JsonObject> branchesOf(User user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject branch : branches.values()) {
            if (number(branch, "ownerId") == user.id) {
                list.add(branch);
            }
        }
        list.sort(Comparator.comparing((JsonObject b) -> !b.get("main").getAsBoolean()).thenComparing(b -> b.get("id").getAsInt()));
        return list;
    }

    /** The member's own store by id (0: the main one), or null. */
    private JsonObject ownBranch(User user, int id) {
        JsonObject book = books.get(user.id);
        if (book == null) {
            return null;
        }
        JsonObject branch = branches.get(id == 0 ? book.get("mainId").getAsInt() : id);
        return branch != null && number(branch, "ownerId") == user.id ? branch : null;
    }

    /** The store an assistant was added to (when the member has no account book of their own). */
    private JsonObject employer(User user) {
        for (JsonObject assistant : assistants) {
            if (assistant.get("isAdd").getAsBoolean() && user.phone.equals(text(assistant, "mobile"))) {
                JsonObject branch = branches.get((int) number(assistant, "onePayId"));
                if (branch != null) {
                    return branch;
                }
            }
        }
        return null;
    }

    /** The store the member may see by id (0: the main one, or for an assistant their store). */
    private JsonObject visibleBranch(User user, int id) {
        JsonObject own = ownBranch(user, id);
        if (own != null) {
            return own;
        }
        JsonObject work = employer(user);
        return work != null && (id == 0 || id == work.get("id").getAsInt()) ? work : null;
    }

    /** The stores a book screen shows: -1 all the member's, else one store; null if not theirs. */
    private List<JsonObject> shownBranches(User user, int id) {
        if (id == -1 && books.containsKey(user.id)) {
            return branchesOf(user);
        }
        JsonObject branch = visibleBranch(user, id);
        return branch == null ? null : Collections.singletonList(branch);
    }

    private boolean canSee(User user, int onePayId) {
        return visibleBranch(user, onePayId) != null;
    }

    private List<JsonObject> recordsOf(List<JsonObject> shown) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : records) {
            for (JsonObject branch : shown) {
                if (number(record, "onePayId") == branch.get("id").getAsInt()) {
                    list.add(record);
                }
            }
        }
        return list;
    }

    /** A day of records (DayBookInfo). */
    private static JsonObject dayBook(String day, List<JsonObject> list) {
        JsonObject book = new JsonObject();
        JsonArray items = new JsonArray();
        double total = 0;
        double income = 0;
        for (JsonObject record : list) {
            items.add(recordItem(record));
            total += number(record, "totalMoney");
            income += number(record, "incomeMoney");
        }
        book.addProperty("date", day);
        book.addProperty("countNumber", list.size());
        book.addProperty("sumTotalMoney", round(total));
        book.addProperty("sumIncomeMoney", round(income));
        book.add("itemList", items);
        return book;
    }

    /** A record as the app lists it (BookRecordItemInfo): settled (realTimeIncome 1) from the day after. */
    private static JsonObject recordItem(JsonObject record) {
        long at = (long) number(record, "createAt");
        JsonObject item = new JsonObject();
        item.addProperty("id", (int) number(record, "id"));
        item.addProperty("seq", (int) number(record, "seq"));
        item.addProperty("date", dayOfMillis(at));
        item.addProperty("subDate", dayOfMillis(at));
        item.addProperty("time", new SimpleDateFormat("HH:mm").format(new Date(at)));
        item.addProperty("totalMoney", number(record, "totalMoney"));
        item.addProperty("incomeMoney", number(record, "incomeMoney"));
        item.addProperty("realTimeIncome", dayOfMillis(at).compareTo(LocalDate.now().toString()) < 0 ? 1 : 0);
        item.addProperty("type", 0);
        return item;
    }

    private static JsonObject branchInfo(int id, String name, boolean all, boolean current) {
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.addProperty("nickname", name);
        info.addProperty("isAll", all);
        info.addProperty("isCurrent", current);
        return info;
    }

    // ---- promotion and the new-user red packet ------------------------------------------------

    private void registerPromotion() {
        // the promoter page: what promoting is; sending it makes the member a promoter
        server.page("/onePay/spreader/home", c -> {
            User user = server.users().byId(c.param("profileId", ""));
            if (user == null) {
                return c.html("推广赚钱", "<p>请先登录</p>");
            }
            if (!"POST".equals(c.method())) {
                return c.html("推广赚钱", "<p>邀请商户开通收款码，每开通一户奖励" + money(SPREAD_BOUNTY) + "元</p>"
                        + "<form method=\"post\"><input type=\"hidden\" name=\"profileId\" value=\"" + user.id + "\">"
                        + "<button>成为推广员</button></form>");
            }
            spreaders.add(user.id);
            return c.html("推广赚钱", "<p>已成为推广员</p>");
        });
        // a store's new-user red packet: a new user (a phone no account has) takes it
        server.page("/onePay/packet", c -> {
            JsonObject branch = branches.get(c.intParam("onePayId", -1));
            if (branch == null) {
                return c.html("新人红包", "<p>红包无效</p>");
            }
            if (!"POST".equals(c.method())) {
                return c.html("新人红包", "<p>" + esc(text(branch, "bizNickname")) + "送你" + PACKET_MONEY + "元红包</p>"
                        + "<form method=\"post\"><input type=\"hidden\" name=\"onePayId\" value=\"" + text(branch, "id") + "\">"
                        + "<p>手机号 <input name=\"mobile\"></p><button>领取</button></form>");
            }
            String mobile = c.param("mobile", "").trim();
            if (!mobile.matches("1\\d{10}")) {
                return c.html("新人红包", "<p>请输入正确的手机号</p>");
            }
            if (server.users().byPhone(mobile) != null || rewards.stream().anyMatch(r -> mobile.equals(text(r, "mobile")))) {
                return c.html("新人红包", "<p>仅限新用户领取</p>");
            }
            JsonObject reward = new JsonObject();
            reward.addProperty("id", (int) server.nextId());
            reward.addProperty("onePayId", branch.get("id").getAsInt());
            reward.addProperty("mobile", mobile);
            reward.addProperty("bounty", RECOMMEND_BOUNTY);
            reward.addProperty("createAt", System.currentTimeMillis());
            reward.addProperty("used", true);
            rewards.add(0, reward);
            return c.html("新人红包", "<p>领取成功</p>");
        });
        // 推广赚钱: the members who opened an account book through the promoter (ProDetailInfo)
        server.api("getPromotionRewardList", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            if (!spreaders.contains(user.id)) {
                return c.fail("0x000701", "您还不是推广员");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject book : books.values()) {
                if (book.has("spreaderId") && book.get("spreaderId").getAsLong() == user.id) {
                    User member = server.users().byId(book.get("profileId").getAsLong());
                    JsonObject row = new JsonObject();
                    row.addProperty("id", text(book, "mainId"));
                    row.addProperty("state", "已开通");
                    row.addProperty("mobile", member.phone);
                    row.addProperty("areaCode", "");
                    row.addProperty("onePayId", text(book, "mainId"));
                    row.addProperty("profileId", String.valueOf(member.id));
                    row.addProperty("bounty", money(SPREAD_BOUNTY));
                    row.addProperty("descr", "推广商户开通收款码");
                    row.addProperty("createAt", book.get("createAt").getAsLong());
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject r) -> -r.get("createAt").getAsLong()));
            JsonObject info = new JsonObject();
            info.addProperty("state", 1);
            info.addProperty("money", round(rows.size() * SPREAD_BOUNTY));
            info.addProperty("totalNumber", rows.size());
            info.add("spreadReward", Call.GSON.toJsonTree(page(rows, c.intParam("pageIndex", 1), c.intParam("pageSize", PAGE_SIZE))));
            return c.ok(info);
        });
        // 推荐龟米红包: what the store earned by new users who took its red packet (RewardDetailInfo)
        server.api("getRecommendRewardList", c -> {
            User user = c.user();
            JsonObject branch = user == null ? null : visibleBranch(user, c.intParam("onePayId", 0));
            if (branch == null) {
                return user == null ? expired(c) : c.fail("0x000602", "门店不存在");
            }
            boolean used = Boolean.parseBoolean(c.param("used", "true"));
            List<JsonObject> rows = new ArrayList<>();
            double total = 0;
            for (JsonObject reward : rewards) {
                if (number(reward, "onePayId") != branch.get("id").getAsInt()) {
                    continue;
                }
                total += number(reward, "bounty");
                if (reward.get("used").getAsBoolean() != used) {
                    continue;
                }
                String mobile = text(reward, "mobile");
                JsonObject row = new JsonObject();
                row.addProperty("id", (int) number(reward, "id"));
                row.addProperty("context", "推荐新用户" + mobile.substring(0, 3) + "****" + mobile.substring(7) + "领取红包");
                row.addProperty("bounty", number(reward, "bounty"));
                row.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((long) number(reward, "createAt"))));
                row.addProperty("createAt", String.valueOf((long) number(reward, "createAt")));
                row.addProperty("mobile", mobile);
                row.addProperty("used", reward.get("used").getAsBoolean());
                rows.add(row);
            }
            JsonObject info = new JsonObject();
            info.addProperty("totalBounty", money(total));
            info.addProperty("msg", "每推荐一位新用户领取红包，奖励" + money(RECOMMEND_BOUNTY) + "元");
            info.add("shardBounties", Call.GSON.toJsonTree(page(rows, c.intParam("pageIndex", 1), c.intParam("pageSize", PAGE_SIZE))));
            return c.ok(info);
        });
        // the store's red packet code for new users (RecommendQRCodeInfo)
        server.api("getRecommendQRCode", c -> {
            User user = c.user();
            JsonObject branch = user == null ? null : visibleBranch(user, c.intParam("profileOnePayId", 0));
            if (branch == null) {
                return user == null ? expired(c) : c.fail("0x000602", "门店不存在");
            }
            JsonObject info = new JsonObject();
            info.addProperty("qrCode", qrCode(PAGES + "/onePay/packet?onePayId=" + text(branch, "id")));
            info.addProperty("context", "新用户扫码领取" + PACKET_MONEY + "元红包，在" + text(branch, "bizNickname") + "付款立减");
            info.addProperty("discount", String.valueOf(PACKET_MONEY));
            return c.ok(info);
        });
        // the promoter's invitation code: applying through it counts for the promoter (PromotionInvCodeInfo)
        server.api("getPromotionInvCode", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            if (!spreaders.contains(user.id)) {
                return c.fail("0x000701", "您还不是推广员");
            }
            JsonObject info = new JsonObject();
            info.addProperty("qrCode", qrCode(PAGES + "/onePay/spreadshop/applicationQrCode?spreader=" + user.id));
            info.addProperty("mobile", user.phone);
            info.addProperty("nickName", user.data.has("nickname") ? text(user.data, "nickname") : user.phone);
            return c.ok(info);
        });
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** A QR picture (PNG) holding the text, kept by the server; its URL. */
    private String qrCode(String text) {
        return qrCodes.computeIfAbsent(text, t -> {
            try {
                BitMatrix matrix = new QRCodeWriter().encode(t, BarcodeFormat.QR_CODE, 240, 240);
                BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < matrix.getWidth(); x++) {
                    for (int y = 0; y < matrix.getHeight(); y++) {
                        image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, "png", out);
                String name = "qr_" + URLEncoder.encode(t, "UTF-8").replaceAll("[^A-Za-z0-9]", "_") + ".png";
                return server.fileUrl(server.keep(new Upload("file", name, "image/png", out.toByteArray())));
            } catch (WriterException | IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static <T> List<T> page(List<T> rows, int page) {
        return page(rows, page, PAGE_SIZE);
    }

    private static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static String expired(Call c) {
        return c.fail("401", "登录已过期，请重新登录");
    }

    private static String day(long seconds) {
        return dayOfMillis(seconds * 1000);
    }

    private static String dayOfMillis(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double number(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        try {
            return e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }
}

package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Stands in for the app's server (which cannot be had): the handlers of the seller's side (store, goods, orders, statistics).
 * Data lives in this object's fields, in memory.
 * <p>
 * A seller's store and goods are the shop data the buyers read: {@code server.shopping.stores}
 * and {@code server.shopping.goods} (ShoppingArea's maps, same fields). Orders are
 * {@code server.shopping.orders}; the seller moves them on through ShoppingArea's setState /
 * answerRefund. Kept here: the store keys, the store's own goods classes (店内分类), the goods
 * class tree below the home page's classes, the specifications (规格), and the rest of the
 * seller's own records.
 * <p>
 * The platform reviews new stores and goods; its reviewer here passes them at once (store_state
 * 1, goods_state 1), so what a seller opens and publishes is on sale for buyers.
 */
public class SellerArea {

    private StandInServer server;
    /** Store keys (the seller's key the app keeps in MallData) -> store id. */
    public final Map<String, Integer> keys = new ConcurrentHashMap<>();
    /** The stores' own goods classes (店内分类) by stc_id: {stc_id, stc_name, stc_parent_id, stc_state, store_id, stc_sort}. */
    public final Map<Integer, JsonObject> storeClasses = new ConcurrentHashMap<>();
    /**
     * Goods classes below the home page's ones (server.shopping.goodsClasses are level 1), by
     * gc_id: {gc_id, gc_name, gc_parent_id}.
     */
    public final Map<Integer, JsonObject> subClasses = new ConcurrentHashMap<>();
    /** Specification names by sp_id: {sp_id, sp_name, sp_sort, storeId}. */
    public final Map<Integer, JsonObject> specs = new ConcurrentHashMap<>();
    /** Specification values by sp_value_id: {sp_value_id, sp_value_name, sp_id, gc_id, store_id, sp_value_sort}. */
    public final Map<Integer, JsonObject> specValues = new ConcurrentHashMap<>();
    /** Whether a store opened now is in the platform's free-delivery campaign (the answer's packageActivity). */
    public volatile boolean packageActivity;

    void register(StandInServer server) {
        this.server = server;
        registerStore(server);
        registerGoods(server);
        registerSpecs(server);
        registerOrders(server);
        registerOldOrders(server);
        registerGroupBuy(server);
        registerReviews(server);
        registerMoneyOff(server);
        registerPackageMail(server);
        registerSpecialPrice(server);
        new SellerMoneyArea(server).register(); // statistics, wallet, account book, promotion (SellerMoneyArea.java)
    }

    // ---- open a store, the dashboard, settings -------------------------------------------------

    private void registerStore(StandInServer server) {
        // the store-opening agreement (Mine › 申请店铺's pop-up)
        server.shopnc("store_help", null, c -> c.html("开店协议",
                "<p>商家在本平台开设店铺，须如实填写店铺信息，遵守平台规则，按时接单发货。</p>"));
        // the goods classes with the store labels a new store may pick (label "goodClassId", else under every class)
        server.api("searchGoodsClassAndStoreClass", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject gc : server.shopping.goodsClasses) {
                JsonObject cls = new JsonObject();
                cls.addProperty("gc_id", gc.get("gc_id").getAsInt());
                cls.addProperty("gc_name", text(gc, "gc_name"));
                JsonArray labels = new JsonArray();
                for (JsonObject label : labelsOf(gc.get("gc_id").getAsInt())) {
                    JsonObject row = new JsonObject();
                    row.addProperty("labelId", label.get("labelId").getAsInt());
                    row.addProperty("name", text(label, "name"));
                    row.addProperty("checkFlag", false);
                    labels.add(row);
                }
                JsonObject data = new JsonObject();
                data.add("selrozoGoodsClass", cls);
                data.add("labelList", labels);
                list.add(data);
            }
            return c.ok(list);
        });
        // is the store name still free: "success", else the reason
        server.api("validationStoreName", c -> {
            String name = c.param("storeName", "").trim();
            JsonObject own = storeOf(c.user());
            JsonObject other = storeNamed(name);
            return c.ok(name.isEmpty() ? "店铺名称不能为空" : other != null && other != own ? "该店铺已被注册" : "success");
        });
        // the group-buy notes (the seller's group-buy screens' 说明)
        server.page("/new/pintuan/help.html", c -> c.html("拼团说明",
                "<p>商家为商品设置拼团价、成团人数和拼团库存；买家发起或参加拼团，人满即成团，超时未满则取消并退款。</p>"));
        // a new store of the caller (one a member): goes into the shop's stores
        server.api("insertSelrozoStore", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject in = c.json();
            String name = text(in, "store_name").trim();
            if (name.isEmpty()) {
                return c.fail("0x000301", "店铺名称不能为空");
            }
            if (storeOf(user) != null) {
                return c.fail("0x000302", "您已经有店铺了");
            }
            if (storeNamed(name) != null) {
                return c.fail("0x000303", "该店铺已被注册");
            }
            JsonObject store = new JsonObject();
            for (String key : new String[]{"store_name", "member_name", "seller_name", "store_phone", "business_phone",
                    "area_info", "area_province", "area_city", "area_district", "area_town", "store_address", "run_time",
                    "run_timeStr", "referees", "packageMallPriceStr", "packageMallDisStr"}) {
                store.addProperty(key, text(in, key));
            }
            store.addProperty("store_name", name);
            store.addProperty("member_id", (int) user.id);
            store.addProperty("gc_id", (int) number(in, "gc_id", 0));
            store.addProperty("sc_id", (int) number(in, "sc_id", 0));
            store.addProperty("gc_Name", className((int) number(in, "gc_id", 0)));
            store.addProperty("sc_name", labelName((int) number(in, "sc_id", 0)));
            JsonArray labelIds = new JsonArray();
            labelIds.add((int) number(in, "sc_id", 0));
            store.add("labelIds", labelIds);
            store.addProperty("longitude", number(in, "longitude", 0));
            store.addProperty("latitude", number(in, "latitude", 0));
            store.addProperty("halfPackage", (int) number(in, "halfPackage", 0));
            store.addProperty("store_time", System.currentTimeMillis() / 1000);
            store.addProperty("store_state", 1);
            store.addProperty("business", true);
            store.addProperty("isBusiness", true);
            store.addProperty("autoHand", 0);
            store.addProperty("joinPackageMall", 0);
            store.addProperty("store_avatar", "");
            store.addProperty("store_description", "");
            store.addProperty("available_predeposit", 0);
            server.shopping.addStore(store);
            String key = "sk" + server.nextId() + Long.toHexString(Double.doubleToLongBits(Math.random()));
            keys.put(key, store.get("store_id").getAsInt());
            JsonObject answer = new JsonObject();
            answer.addProperty("key", key);
            answer.addProperty("storeId", store.get("store_id").getAsInt());
            answer.addProperty("packageActivity", packageActivity);
            return c.ok(answer);
        });
        // the seller's store as the dashboard and the settings show it (today's orders and takings computed)
        server.api("selectSelrozoStoreByOnlyId", c -> {
            JsonObject store = ownStore(c, "storeId");
            return store == null ? notOwner(c) : c.ok(dashboard(store));
        });
        // open for business or resting
        server.api("updateSelrozoStoreBusiness", c -> {
            JsonObject store = ownStore(c, "storeId");
            if (store == null) {
                return notOwner(c);
            }
            boolean open = c.param("isBusiness", "").matches("1|true");
            store.addProperty("business", open);
            store.addProperty("isBusiness", open);
            return c.ok("success");
        });
        // accept paid orders without the seller's tap
        server.api("shopMc", c -> {
            JsonObject store = ownStore(c, "storeId");
            if (store == null) {
                return notOwner(c);
            }
            store.addProperty("autoHand", c.intParam("autoHand", 0) == 1 ? 1 : 0);
            return c.ok("success");
        });
        // the store's picture
        server.api("alertStroreProfile", c -> {
            JsonObject store = ownStore(c, "storeId");
            if (store == null) {
                return notOwner(c);
            }
            store.addProperty("store_avatar", c.param("storeImg", ""));
            return c.ok(null);
        });
        // store settings: name, category, opening hours, phones, address
        server.api("updateSelrozoStore", c -> {
            JsonObject in = c.json();
            JsonObject store = ownStore(c, "store_id");
            if (store == null) {
                return notOwner(c);
            }
            String name = text(in, "store_name").trim();
            JsonObject other = storeNamed(name);
            if (name.isEmpty() || other != null && other != store) {
                return c.fail("0x000303", name.isEmpty() ? "店铺名称不能为空" : "该店铺已被注册");
            }
            for (String key : new String[]{"store_name", "run_time", "seller_name", "store_phone", "store_address",
                    "business_phone", "run_timeStr"}) {
                if (in.has(key)) {
                    store.addProperty(key, text(in, key));
                }
            }
            if (in.has("gc_id")) {
                store.addProperty("gc_id", (int) number(in, "gc_id", 0));
                store.addProperty("gc_Name", className((int) number(in, "gc_id", 0)));
            }
            if (in.has("sc_id")) {
                int sc = (int) number(in, "sc_id", 0);
                store.addProperty("sc_id", sc);
                store.addProperty("sc_name", labelName(sc));
                JsonArray labelIds = new JsonArray();
                labelIds.add(sc);
                store.add("labelIds", labelIds);
            }
            return c.ok("success");
        });
        // certification: licence, ID card and shop pictures
        server.api("checkSelrozoStore", c -> {
            JsonObject in = c.json();
            JsonObject store = ownStore(c, "store_id");
            if (store == null) {
                return notOwner(c);
            }
            for (String key : new String[]{"businessLicense", "idCard", "storesImg", "storesInImg"}) {
                if (text(in, key).isEmpty()) {
                    return c.fail("0x000304", "请上传全部认证图片");
                }
            }
            // kept on the store, whose record (selectSelrozoStoreByOnlyId) shows them
            for (String key : new String[]{"businessLicense", "idCard", "storesImg", "storesInImg"}) {
                store.addProperty(key, text(in, key));
            }
            store.addProperty("qualification", 1);
            return c.ok("success");
        });
        // the store's notice and its offers, as the store page's pop-up shows them
        server.api("selectSelrozoStoreInfoByStoreId", c -> {
            JsonObject store = server.shopping.stores.get(c.intParam("storeId", 0));
            if (store == null) {
                return c.fail("0x000305", "店铺不存在");
            }
            JsonObject pop = new JsonObject();
            pop.addProperty("store_id", store.get("store_id").getAsInt());
            for (String key : new String[]{"store_name", "store_address", "store_description", "store_phone", "run_timeStr"}) {
                pop.addProperty(key, text(store, key));
            }
            pop.addProperty("store_credit", number(store, "store_credit", 0));
            return c.ok(pop);
        });
        // the notice
        server.api("updateSelrozoStoreDescription", c -> {
            JsonObject store = ownStore(c, "storeId");
            if (store == null) {
                return notOwner(c);
            }
            store.addProperty("store_description", c.param("store_description", ""));
            return c.ok("success");
        });
    }

    /** The store row the dashboard reads: the store, its goods count, today's orders and takings. */
    private JsonObject dashboard(JsonObject store) {
        JsonObject row = store.deepCopy();
        int id = store.get("store_id").getAsInt();
        int goodsNum = 0;
        for (JsonObject item : server.shopping.goods.values()) {
            if (item.get("store_id").getAsInt() == id) {
                goodsNum++;
            }
        }
        long today = startOfDay();
        int count = 0;
        double amount = 0;
        for (JsonObject order : server.shopping.orders.values()) {
            if (number(order, "store_id", 0) == id && number(order, "payment_time", 0) >= today
                    && !text(order, "state_desc").matches("待付款|已取消|已退款")) {
                count++;
                amount += number(order, "order_amount", 0);
            }
        }
        row.addProperty("goodsNum", goodsNum);
        row.addProperty("nowOrderNum", count);
        row.addProperty("orderAmount", round(amount));
        row.remove("labelIds");
        return row;
    }

    // ---- goods and the store's own goods classes -----------------------------------------------

    private void registerGoods(StandInServer server) {
        // the store's own classes with their goods counts
        server.api("getAllStoreGoodsClassListByStoreId", c -> {
            JsonObject store = ownStore(c, "store_id");
            return store == null ? notOwner(c) : c.ok(classesOf(store.get("store_id").getAsInt()));
        });
        server.api("searchStoreGoodsClassAndGoodNum", c -> {
            JsonObject store = ownStore(c, "store_id");
            if (store == null) {
                return notOwner(c);
            }
            JsonArray list = classesOf(store.get("store_id").getAsInt());
            JsonObject root = new JsonObject();
            root.add("selrozoStoreGoodsClass", list.size() == 0 ? null : list.get(0));
            root.add("classList", list);
            return c.ok(root);
        });
        server.api("insertSelrozoStoreGoodsClass", c -> {
            JsonObject store = ownStore(c, "store_id");
            if (store == null) {
                return notOwner(c);
            }
            String name = c.param("stc_name", "").trim();
            if (name.isEmpty()) {
                return c.fail("0x000310", "请输入分类");
            }
            int storeId = store.get("store_id").getAsInt();
            int sort = 0;
            for (JsonObject cls : storeClasses.values()) {
                if (cls.get("store_id").getAsInt() == storeId) {
                    if (text(cls, "stc_name").equals(name)) {
                        return c.fail("0x000311", "分类已存在");
                    }
                    sort = Math.max(sort, cls.get("stc_sort").getAsInt() + 1);
                }
            }
            JsonObject cls = new JsonObject();
            cls.addProperty("stc_id", (int) server.nextId());
            cls.addProperty("stc_name", name);
            cls.addProperty("stc_parent_id", 0);
            cls.addProperty("stc_state", 1);
            cls.addProperty("store_id", storeId);
            cls.addProperty("stc_sort", sort);
            storeClasses.put(cls.get("stc_id").getAsInt(), cls);
            return c.ok(withCount(cls));
        });
        server.api("deleteSelrozoStoreGoodsClass", c -> {
            JsonObject cls = ownClass(c, c.intParam("id", 0));
            if (cls == null) {
                return notOwner(c);
            }
            storeClasses.remove(cls.get("stc_id").getAsInt());
            for (JsonObject item : goodsOfClass(cls.get("stc_id").getAsInt())) {
                item.addProperty("goods_stcids", "0");
            }
            return c.ok("success");
        });
        server.api("updateStoreGoodsClassName", c -> {
            JsonObject cls = ownClass(c, c.intParam("stc_id", 0));
            String name = c.param("className", "").trim();
            if (cls == null) {
                return notOwner(c);
            }
            if (name.isEmpty()) {
                return c.fail("0x000310", "请输入分类");
            }
            cls.addProperty("stc_name", name);
            return c.ok("success");
        });
        // move a class above or below another: the two swap places
        server.api("updateStoreGoodsClassStcSort", c -> {
            JsonObject a = ownClass(c, c.intParam("stc_id", 0));
            JsonObject b = ownClass(c, c.intParam("objStc_id", 0));
            if (a == null || b == null) {
                return notOwner(c);
            }
            swap(a, b, "stc_sort");
            return c.ok("success");
        });
        // the seller's goods by class (classes in order, goods in order)
        server.api("goodsManage", c -> {
            JsonObject store = storeOf(c.user());
            if (store == null) {
                return c.user() == null ? expired(c) : notOwner(c);
            }
            JsonArray classes = classesOf(store.get("store_id").getAsInt());
            JsonObject map = new JsonObject();
            for (JsonElement e : classes) {
                int stc = e.getAsJsonObject().get("stc_id").getAsInt();
                JsonArray rows = new JsonArray();
                for (JsonObject item : goodsOfClass(stc)) {
                    rows.add(sellerRow(item));
                }
                map.add(String.valueOf(stc), rows);
            }
            JsonObject data = new JsonObject();
            data.add("goodsClassList", classes);
            data.add("goodsMap", map);
            return c.ok(data);
        });
        // the goods of one class, a page (10 a page)
        server.api("searchStoreGoodsAndByStcids", c -> {
            JsonObject store = ownStore(c, "store_id");
            if (store == null) {
                return notOwner(c);
            }
            int stc = c.intParam("stc_id", 0);
            String keyword = c.param("keyword", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject item : goodsOf(store.get("store_id").getAsInt())) {
                if ((stc == 0 || stcOf(item) == stc) && text(item, "goods_name").contains(keyword)) {
                    list.add(sellerRow(item));
                }
            }
            return c.ok(page(list, c.intParam("pageIndex", 1)));
        });
        // a new goods item (the platform's review passes it: on sale)
        server.api("insertGoods", c -> {
            JsonObject store = ownStore(c, "storeId");
            if (store == null) {
                return notOwner(c);
            }
            JsonObject in = c.json();
            String error = checkGoods(in);
            if (error != null) {
                return c.fail("0x000320", error);
            }
            JsonObject item = new JsonObject();
            copyGoods(in, item);
            item.addProperty("goods_state", 1);
            item.addProperty("goods_salenum", 0);
            item.addProperty("goods_commend", false);
            item.addProperty("is_store_commend", 0);
            item.addProperty("goods_addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            item.addProperty("goods_sort", (int) server.nextId());
            server.shopping.addGoods(store.get("store_id").getAsInt(), item);
            return c.ok("success");
        });
        server.api("updateSelrozoGoodsByGoodsId", c -> {
            JsonObject in = c.json();
            JsonObject item = ownGoods(c, (int) number(in, "goods_id", 0));
            if (item == null) {
                return notOwner(c);
            }
            String error = checkGoods(in);
            if (error != null) {
                return c.fail("0x000320", error);
            }
            copyGoods(in, item);
            item.addProperty("goods_state", 1);
            item.addProperty("goods_edittime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return c.ok("success");
        });
        // on / off sale ("goodsStr" = ids "1,2"; goods_state 1|true on sale, else off)
        server.api("updateSelrozoGoodsGoodsState", c -> {
            List<JsonObject> items = ownGoodsList(c, c.param("goodsStr", ""));
            if (items == null) {
                return notOwner(c);
            }
            int state = c.param("goods_state", "").matches("1|true") ? 1 : 0;
            for (JsonObject item : items) {
                item.addProperty("goods_state", state);
            }
            return c.ok("success");
        });
        server.api("batchDelectSelrozoGoods", c -> {
            List<JsonObject> items = ownGoodsList(c, c.param("goodsStr", ""));
            if (items == null) {
                return notOwner(c);
            }
            for (JsonObject item : items) {
                server.shopping.goods.remove(item.get("goods_id").getAsInt());
            }
            return c.ok("success");
        });
        // recommend (shown first in the store) or not
        server.api("updateSelrozoGoodsIsStoreCommendByGoodsId", c -> {
            JsonObject item = ownGoods(c, c.intParam("goodsId", 0));
            if (item == null) {
                return notOwner(c);
            }
            boolean on = c.param("isStoreCommend", "").matches("1|true");
            item.addProperty("goods_commend", on);
            item.addProperty("is_store_commend", on ? 1 : 0);
            return c.ok("success");
        });
        // the recommended goods of a store, a page
        server.api("selectSelrozoGoodsIsStoreCommendByStoreId", c -> {
            JsonObject store = ownStore(c, "storeId");
            if (store == null) {
                return notOwner(c);
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject item : goodsOf(store.get("store_id").getAsInt())) {
                if (number(item, "is_store_commend", 0) == 1) {
                    list.add(sellerRow(item));
                }
            }
            return c.ok(page(list, c.intParam("pageIndex", 1)));
        });
        // move a goods item above or below another one
        server.api("updateSelrozoGoodsSort", c -> {
            JsonObject a = ownGoods(c, c.intParam("goods_id", 0));
            JsonObject b = ownGoods(c, c.intParam("objGoods_id", 0));
            if (a == null || b == null) {
                return notOwner(c);
            }
            swap(a, b, "goods_sort");
            return c.ok("success");
        });
        // to the top of its class
        server.api("updateSelrozoGoodsSortTop", c -> {
            JsonObject item = ownGoods(c, c.intParam("goods_id", 0));
            if (item == null) {
                return notOwner(c);
            }
            int top = Integer.MAX_VALUE;
            for (JsonObject other : goodsOfClass(stcOf(item))) {
                top = Math.min(top, other.get("goods_sort").getAsInt());
            }
            item.addProperty("goods_sort", top - 1);
            return c.ok("success");
        });
        // move goods into another class of the store
        server.api("updateSelrozoGoodsStcids", c -> {
            List<JsonObject> items = ownGoodsList(c, c.param("goodsStr", ""));
            JsonObject cls = ownClass(c, c.intParam("goods_stcids", 0));
            if (items == null || cls == null) {
                return notOwner(c);
            }
            for (JsonObject item : items) {
                item.addProperty("goods_stcids", String.valueOf(cls.get("stc_id").getAsInt()));
            }
            return c.ok("success");
        });
        // the goods classes a goods item may be put in: level 1 of the store's label, then below a class
        server.api("selectGoodsClass1ByScId", c -> {
            int sc = c.intParam("scId", 0);
            JsonArray list = new JsonArray();
            for (JsonObject gc : server.shopping.goodsClasses) {
                int id = gc.get("gc_id").getAsInt();
                for (JsonObject label : labelsOf(id)) {
                    if (label.get("labelId").getAsInt() == sc) {
                        list.add(goodsClass(id, text(gc, "gc_name")));
                        break;
                    }
                }
            }
            return c.ok(list);
        });
        Handler below = c -> {
            int parent = c.intParam("gcId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject gc : subClasses.values()) {
                if (number(gc, "gc_parent_id", 0) == parent) {
                    list.add(goodsClass(gc.get("gc_id").getAsInt(), text(gc, "gc_name")));
                }
            }
            list.sort(Comparator.comparingInt(g -> g.get("gc_id").getAsInt()));
            return c.ok(list);
        };
        server.api("selectGoodsClass2ByScIdAndGcId", below);
        server.api("selectGoodsClass3ByScIdAndGcId", below);
    }

    /** A goods row as the seller's lists read it (GoodsManageData, GoodsListBean, Goodsmap_item). */
    private static JsonObject sellerRow(JsonObject item) {
        JsonObject row = item.deepCopy();
        row.addProperty("stcids", stcOf(item));
        return row;
    }

    /** What a new or changed goods item lacks, or null. */
    private static String checkGoods(JsonObject in) {
        if (text(in, "goodsName").trim().isEmpty()) {
            return "请输入商品名称";
        }
        if (number(in, "goods_price", 0) <= 0) {
            return "请输入商品售价";
        }
        if (text(in, "goods_image").isEmpty()) {
            return "请上传商品图片";
        }
        return null;
    }

    /** The fields of a new or changed goods item, from the app's form (insertGoods / updateSelrozoGoodsByGoodsId). */
    private static void copyGoods(JsonObject in, JsonObject item) {
        item.addProperty("goods_name", text(in, "goodsName").trim());
        for (String key : new String[]{"goodsTag", "goods_image", "keyword_seo", "goods_spec", "goods_specValue",
                "imgVideo", "mobile_body"}) {
            item.addProperty(key, text(in, key));
        }
        for (String key : new String[]{"gc_id_1", "gc_id_2", "gc_id_3", "goods_storage", "goods_spec_parentId"}) {
            item.addProperty(key, (int) number(in, key, 0));
        }
        item.addProperty("gc_id", (int) number(in, "gc_id_3", 0));
        item.addProperty("goods_stcids", String.valueOf((int) number(in, "goods_stcids", 0)));
        double price = number(in, "goods_price", 0);
        item.addProperty("goods_price", price);
        item.addProperty("goods_marketprice", number(in, "goods_marketprice", price));
        item.addProperty("newGoodsPrice", price);
        item.addProperty("newDiscountPrice", price);
        item.addProperty("packagingFee", number(in, "packagingFee", 0));
        // the app sends specs as {"0":{"price":..,"stock":..}}; the shop reads {"key":{price, stock}} the same way
        String specValue = text(in, "goods_specValue");
        if (!specValue.isEmpty()) {
            try {
                int stock = 0;
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(specValue).getAsJsonObject().entrySet()) {
                    stock += (int) number(e.getValue().getAsJsonObject(), "stock", 0);
                }
                item.addProperty("goods_storage", stock);
            } catch (RuntimeException e) {
                // a spec text that is not JSON keeps the stock typed in
            }
        }
    }

    // ---- specifications --------------------------------------------------------------------

    private void registerSpecs(StandInServer server) {
        server.api("getSelrozoSpecByStoreId", c -> {
            JsonObject store = ownStore(c, "storeId");
            if (store == null) {
                return notOwner(c);
            }
            int storeId = store.get("store_id").getAsInt();
            return c.ok(sorted(specs, s -> number(s, "storeId", 0) == storeId, "sp_sort"));
        });
        server.api("getSelrozoSpecValueBySpId", c -> {
            JsonObject spec = ownSpec(c, c.intParam("spId", 0));
            if (spec == null) {
                return notOwner(c);
            }
            int spId = spec.get("sp_id").getAsInt();
            return c.ok(sorted(specValues, v -> v.get("sp_id").getAsInt() == spId, "sp_value_sort"));
        });
        server.api("insertSelrozoSpecName", c -> {
            JsonObject store = ownStore(c, "storeId");
            String name = c.param("sp_name", "").trim();
            if (store == null) {
                return notOwner(c);
            }
            if (name.isEmpty()) {
                return c.fail("0x000330", "请输入规格名称");
            }
            JsonObject spec = new JsonObject();
            int id = (int) server.nextId();
            spec.addProperty("sp_id", id);
            spec.addProperty("sp_name", name);
            spec.addProperty("sp_sort", String.valueOf(id));
            spec.addProperty("storeId", store.get("store_id").getAsInt());
            specs.put(id, spec);
            return c.ok(spec);
        });
        server.api("updateSelrozoSpecName", c -> {
            JsonObject spec = ownSpec(c, c.intParam("sp_id", 0));
            String name = c.param("sp_name", "").trim();
            if (spec == null) {
                return notOwner(c);
            }
            if (name.isEmpty()) {
                return c.fail("0x000330", "请输入规格名称");
            }
            spec.addProperty("sp_name", name);
            return c.ok("success");
        });
        server.api("deleteSelrozoSpecBysp_id", c -> {
            JsonObject spec = ownSpec(c, c.intParam("spId", 0));
            if (spec == null) {
                return notOwner(c);
            }
            int spId = spec.get("sp_id").getAsInt();
            specs.remove(spId);
            specValues.values().removeIf(v -> v.get("sp_id").getAsInt() == spId);
            return c.ok("success");
        });
        server.api("insertSelrozoSpecValue", c -> {
            JsonObject spec = ownSpec(c, c.intParam("sp_id", 0));
            String name = c.param("sp_value_name", "").trim();
            if (spec == null) {
                return notOwner(c);
            }
            if (name.isEmpty()) {
                return c.fail("0x000331", "请输入规格值");
            }
            JsonObject value = new JsonObject();
            int id = (int) server.nextId();
            value.addProperty("sp_value_id", id);
            value.addProperty("sp_value_name", name);
            value.addProperty("sp_id", spec.get("sp_id").getAsInt());
            value.addProperty("gc_id", c.intParam("gc_id", 0));
            value.addProperty("store_id", spec.get("storeId").getAsInt());
            value.addProperty("sp_value_sort", id);
            specValues.put(id, value);
            return c.ok(value);
        });
        server.api("updateShopnSpecValueName", c -> {
            JsonObject value = ownSpecValue(c, c.intParam("sp_value_id", 0));
            String name = c.param("sp_value_name", "").trim();
            if (value == null) {
                return notOwner(c);
            }
            if (name.isEmpty()) {
                return c.fail("0x000331", "请输入规格值");
            }
            value.addProperty("sp_value_name", name);
            return c.ok("success");
        });
        // move a value above or below another one (sp_obj_id): the two swap places
        server.api("updateShopnSpecValueSort", c -> {
            JsonObject a = ownSpecValue(c, c.intParam("sp_value_id", 0));
            JsonObject b = ownSpecValue(c, c.intParam("sp_obj_id", 0));
            if (a == null || b == null) {
                return notOwner(c);
            }
            swap(a, b, "sp_value_sort");
            return c.ok("success");
        });
        server.api("updateShopnSpecValueSortToTop", c -> {
            JsonObject value = ownSpecValue(c, c.intParam("sp_value_id", 0));
            if (value == null) {
                return notOwner(c);
            }
            int top = Integer.MAX_VALUE;
            for (JsonObject other : specValues.values()) {
                if (other.get("sp_id").getAsInt() == value.get("sp_id").getAsInt()) {
                    top = Math.min(top, other.get("sp_value_sort").getAsInt());
                }
            }
            value.addProperty("sp_value_sort", top - 1);
            return c.ok("success");
        });
        server.api("deleteShopnSpecValueById", c -> {
            JsonObject value = ownSpecValue(c, c.intParam("spValueId", 0));
            if (value == null) {
                return notOwner(c);
            }
            specValues.remove(value.get("sp_value_id").getAsInt());
            return c.ok("success");
        });
    }


    // ---- the seller's orders (server.shopping.orders, moved on with the shop's setState) -------------

    /** The seller's tab of an order: receiving, start_send, start_cargo, start_refund, cancel, finish (or "" none). */
    private static String tabOf(JsonObject order) {
        String state = text(order, "state_desc");
        int status = (int) number(order, "orderStatus", 0);
        switch (state) {
            case "待接单":
                return "receiving";
            case "待发货":
                return status <= 1 ? "start_send" : "start_cargo";
            case "待收货":
            case "待自提":
            case "拣货中":
            case "待验货":
                return "start_cargo";
            case "退款中":
            case "退货中":
                return "start_refund";
            case "已完成":
                return "finish";
            case "已取消":
            case "已退款":
            case "已退货":
                return number(order, "payment_time", 0) > 0 ? "cancel" : "";
            default:
                return "";
        }
    }

    /**
     * The list's button state: start_cargo 1 remind pick-up (a pick-up order), 2 delivery info (a
     * courier has it), 3 waiting for a courier; start_refund 6 refund, 5 return.
     */
    private static int buttonOf(JsonObject order) {
        String tab = tabOf(order);
        if (tab.equals("start_cargo")) {
            return number(order, "since_hand", 0) != 0 ? 1 : number(order, "orderStatus", 0) >= 3 ? 2 : 3;
        }
        if (tab.equals("start_refund")) {
            return text(order, "state_desc").equals("退款中") ? 6 : 5;
        }
        return 0;
    }

    /** The detail's status code (SellerOrderDetailAct): 0 accept, 1 ship, 2 wait for delivery, 3 delivery info, 4 done, 5 refund, 6 remind pick-up, 7 cancelled, 9 return. */
    private static int detailStatusOf(JsonObject order) {
        switch (tabOf(order)) {
            case "receiving":
                return 0;
            case "start_send":
                return 1;
            case "start_cargo":
                return buttonOf(order) == 1 ? 6 : buttonOf(order) == 2 ? 3 : 2;
            case "start_refund":
                return buttonOf(order) == 6 ? 5 : 9;
            case "finish":
                return 4;
            default:
                return 7;
        }
    }

    private JsonObject sellerOrderRow(JsonObject order, int serial) {
        JsonObject row = new JsonObject();
        row.addProperty("order_id", String.valueOf(order.get("order_id").getAsInt()));
        row.addProperty("order_sn", text(order, "order_sn"));
        row.addProperty("order_serial", serial);
        int since = (int) number(order, "since_hand", 0);
        row.addProperty("order_state", since == 0 ? "配送" : since == 1 ? "快速购物" : "上门自提");
        for (String key : new String[]{"store_name", "buyer_name", "buyer_phone", "order_msg"}) {
            row.addProperty(key, text(order, key));
        }
        row.addProperty("buyer_id", (int) number(order, "buyer_id", 0));
        JsonObject address = order.has("address") ? order.getAsJsonObject("address") : null;
        row.addProperty("address", text(address, "addr") + text(address, "roomNo"));
        row.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((long) number(order, "add_time", 0) * 1000)));
        row.addProperty("predict_time", text(order, "booking_time"));
        int count = 0;
        JsonArray goods = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("extend_order_goods")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            count += line.get("goods_num").getAsInt();
            line.addProperty("newDiscountPrice", number(line, "goods_price", 0));
            goods.add(line);
        }
        row.addProperty("goods_amount", count);
        row.addProperty("order_amount", number(order, "order_amount", 0));
        row.addProperty("since_hand", since);
        row.addProperty("button_status", buttonOf(order));
        row.add("extend_order_goods", goods);
        return row;
    }

    /** The caller's order (their store's), by orderId; null if not theirs. */
    private JsonObject ownOrder(Call c) {
        JsonObject store = storeOf(c.user());
        if (store == null) {
            store = storeByKey(c.param("storeKey"));
        }
        JsonObject order;
        try {
            order = server.shopping.orders.get(Integer.parseInt(c.param("orderId", "").trim()));
        } catch (NumberFormatException e) {
            order = null;
        }
        return store == null || order == null || number(order, "store_id", -1) != store.get("store_id").getAsInt() ? null : order;
    }

    /** The seller's action on an order in one of the tabs; refused (null) otherwise. */
    private String orderAction(Call c, String tab, java.util.function.Consumer<JsonObject> action) {
        JsonObject order = ownOrder(c);
        if (order == null) {
            return c.user() == null ? expired(c) : c.fail("0x000340", "订单不存在");
        }
        synchronized (order) {
            if (!tab.contains(tabOf(order)) || tabOf(order).isEmpty()) {
                return c.fail("0x000341", "订单状态已改变，请刷新");
            }
            action.accept(order);
        }
        return c.ok(null);
    }

    private void registerOrders(StandInServer server) {
        // a page of the store's orders in one tab, with every tab's count
        server.api("getMallOrders", c -> {
            JsonObject store = storeByKey(c.param("storeKey"));
            if (store == null || c.user() == null || store != storeOf(c.user())) {
                return notOwner(c);
            }
            int storeId = store.get("store_id").getAsInt();
            String state = c.param("state", "receiving");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject order : server.shopping.orders.values()) {
                if (number(order, "store_id", -1) == storeId) {
                    mine.add(order);
                }
            }
            mine.sort(Comparator.comparingLong((JsonObject o) -> (long) number(o, "add_time", 0)).thenComparingInt(o -> o.get("order_id").getAsInt()));
            JsonObject count = new JsonObject();
            for (String tab : new String[]{"receiving", "start_send", "start_cargo", "start_refund", "cancel", "finish"}) {
                count.addProperty(tab, 0);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (int i = 0; i < mine.size(); i++) {
                String tab = tabOf(mine.get(i));
                if (!tab.isEmpty()) {
                    count.addProperty(tab, count.get(tab).getAsInt() + 1);
                }
                if (tab.equals(state)) {
                    rows.add(sellerOrderRow(mine.get(i), i + 1));
                }
            }
            java.util.Collections.reverse(rows);
            JsonObject data = new JsonObject();
            data.add("count_num", count);
            data.add("order_list", page(rows, c.intParam("curPage", 1)));
            return c.ok(data);
        });
        server.api("getSellerOrderDetail", c -> {
            JsonObject order = ownOrder(c);
            if (order == null) {
                return c.user() == null ? expired(c) : c.fail("0x000340", "订单不存在");
            }
            JsonObject detail = server.shopping.orderDetail(order);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            detail.addProperty("orderStatus", detailStatusOf(order));
            detail.addProperty("since_hand", (int) number(order, "since_hand", 0));
            detail.addProperty("date_time", format.format(new Date((long) number(order, "add_time", 0) * 1000)));
            JsonArray log = order.getAsJsonArray("log");
            long last = log == null || log.size() == 0 ? (long) number(order, "add_time", 0)
                    : log.get(log.size() - 1).getAsJsonObject().get("time").getAsLong();
            detail.addProperty("detail_time", format.format(new Date(last * 1000)));
            if (order.has("express_info")) {
                JsonObject courier = order.getAsJsonObject("express_info");
                JsonObject logistics = new JsonObject();
                logistics.addProperty("member_id", text(courier, "id"));
                logistics.addProperty("member_name", text(courier, "nickname"));
                logistics.addProperty("member_avatar", text(courier, "avatar"));
                logistics.addProperty("mobile", text(courier, "mobile"));
                logistics.addProperty("avg_score", number(courier, "avg_score", 5));
                detail.add("extend_logistics", logistics);
            }
            return c.ok(detail);
        });
        // accept: the order is to be shipped
        server.api("receivedOrder", c -> orderAction(c, "receiving", order -> server.shopping.setState(order, "待发货", 1)));
        // refuse: the order closes (the buyer's money goes back with it)
        server.api("refuseOrder", c -> orderAction(c, "receiving", order -> server.shopping.close(order, "已取消")));
        // shipped: ready for a courier (a pick-up order: waiting for the buyer)
        server.api("sendGoods", c -> orderAction(c, "start_send", order -> server.shopping.setState(order,
                number(order, "since_hand", 0) == 0 ? "待发货" : "待自提", 2)));
        server.api("sellerCancelOrder", c -> orderAction(c, "start_send start_cargo", order -> server.shopping.close(order, "已取消")));
        // a refund or return the buyer asked for: refundType consent | reject
        server.api("handleRefuseRequest", c -> orderAction(c, "start_refund",
                order -> server.shopping.answerRefund(order, "consent".equals(c.param("refundType")))));
        // the delivery: the courier and the order's steps
        server.api("getDelieveDetailById", c -> {
            JsonObject order;
            try {
                order = server.shopping.orders.get(Integer.parseInt(c.param("id", "").trim()));
            } catch (NumberFormatException e) {
                order = null;
            }
            JsonObject store = storeOf(c.user());
            if (order == null || store == null && (c.user() == null || number(order, "buyer_id", -1) != c.user().id)
                    || store != null && number(order, "store_id", -1) != store.get("store_id").getAsInt()
                    && number(order, "buyer_id", -1) != c.user().id) {
                return c.user() == null ? expired(c) : c.fail("0x000340", "订单不存在");
            }
            JsonObject info = new JsonObject();
            if (order.has("express_info")) {
                JsonObject courier = order.getAsJsonObject("express_info");
                JsonObject user = new JsonObject();
                user.addProperty("id", text(courier, "id"));
                user.addProperty("nickname", text(courier, "nickname"));
                user.addProperty("phone", text(courier, "mobile"));
                user.addProperty("avatar", text(courier, "avatar"));
                info.add("expressUserInfo", user);
            }
            JsonArray steps = new JsonArray();
            JsonArray log = order.getAsJsonArray("log");
            for (int i = log == null ? -1 : log.size() - 1; i >= 0; i--) {
                JsonObject entry = log.get(i).getAsJsonObject();
                JsonObject step = new JsonObject();
                step.addProperty("name", text(entry, "state"));
                step.addProperty("state", text(entry, "state"));
                step.addProperty("todo", "");
                step.addProperty("date_time", new SimpleDateFormat("MM-dd HH:mm").format(new Date(entry.get("time").getAsLong() * 1000)));
                steps.add(step);
            }
            info.add("expressInfo", steps);
            return c.ok(info);
        });
    }


    // ---- the older seller order pages (ShopNC act=seller_order / seller_return, key = store key) ---------

    /** The store of the ShopNC call's key (the store key the app keeps), or null. */
    private JsonObject storeOfKey(Call c) {
        JsonObject store = storeByKey(c.param("key"));
        return store != null ? store : storeOf(c.user());
    }

    /** The old pages' state of an order: start_pay (待付款) or the seller's tab. */
    private static String oldTabOf(JsonObject order) {
        return text(order, "state_desc").equals("待付款") ? "start_pay" : tabOf(order);
    }

    /** An order of the store of the call's key, by order_id; null if not its. */
    private JsonObject keyOrder(Call c) {
        JsonObject store = storeOfKey(c);
        JsonObject order;
        try {
            order = server.shopping.orders.get(Integer.parseInt(c.param("order_id", c.param("refund_id", "")).trim()));
        } catch (NumberFormatException e) {
            order = null;
        }
        return store == null || order == null || number(order, "store_id", -1) != store.get("store_id").getAsInt() ? null : order;
    }

    /** A row of the old order lists (OrderList). */
    private JsonObject oldOrderRow(JsonObject order, int serial) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"order_sn", "pay_sn", "store_name", "buyer_name", "buyer_phone", "payment_code", "order_msg", "state_desc"}) {
            row.addProperty(key, text(order, key));
        }
        row.addProperty("order_id", String.valueOf(order.get("order_id").getAsInt()));
        row.addProperty("order_serial", String.valueOf(serial));
        row.addProperty("store_id", String.valueOf((int) number(order, "store_id", 0)));
        row.addProperty("buyer_id", String.valueOf((long) number(order, "buyer_id", 0)));
        long added = (long) number(order, "add_time", 0);
        row.addProperty("add_time", String.valueOf(added));
        row.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(added * 1000)));
        row.addProperty("time", new SimpleDateFormat("HH:mm").format(new Date(added * 1000)));
        row.addProperty("payment_time", text(order, "payment_time"));
        for (String key : new String[]{"goods_amount", "order_amount", "shipping_fee", "packagingFee"}) {
            row.addProperty(key, String.valueOf(number(order, key, 0)));
        }
        int since = (int) number(order, "since_hand", 0);
        row.addProperty("order_state", since == 0 ? "配送" : since == 1 ? "快速购物" : "上门自提");
        row.addProperty("button_msg", since == 0 ? "" : since == 1 ? "快速购物" : "上门自提");
        row.addProperty("cancel_button", tabOf(order).equals("start_cargo") && number(order, "orderStatus", 0) < 3);
        row.addProperty("refund_id", order.get("order_id").getAsInt());
        row.addProperty("refund", text(order, "state_desc").equals("退款中") ? "reimburse" : text(order, "state_desc").equals("退货中") ? "sales_return" : "");
        row.add("extend_order_goods", order.getAsJsonArray("extend_order_goods").deepCopy());
        row.add("coupon_info", new JsonArray());
        JsonObject address = order.has("address") ? order.getAsJsonObject("address") : null;
        JsonObject info = new JsonObject();
        info.addProperty("true_name", address == null ? text(order, "buyer_name") : text(address, "contactName"));
        info.addProperty("mob_phone", address == null ? text(order, "buyer_phone") : text(address, "contactNumber"));
        info.addProperty("address", text(address, "addr") + text(address, "roomNo"));
        row.add("address_info", info);
        return row;
    }

    private void registerOldOrders(StandInServer server) {
        registerOldOrderActions(server);
    }

    /**
     * The live app's order_list2 (StoreOrderListFragment and its tabs: state_type start_pay,
     * receiving, start_send, start_cargo, start_refund, finish, cancel); the other version's
     * merchant pages share the page with other state types (LegacyMerchant answers those and
     * hands these here).
     */
    public static boolean isOrderListState(String stateType) {
        return stateType != null && stateType.trim().matches("start_pay|receiving|start_send|start_cargo|start_refund|finish|cancel");
    }

    /** A page (10) of the store's orders in one state, with the counts of the states (StoreOrderState). */
    public String orderList2(Call c) {
        {
            JsonObject store = storeOfKey(c);
            if (store == null) {
                return c.shopncError("请登录");
            }
            String state = c.param("state_type", "").trim();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject order : server.shopping.orders.values()) {
                if (number(order, "store_id", -1) == store.get("store_id").getAsInt()) {
                    mine.add(order);
                }
            }
            mine.sort(Comparator.comparingLong((JsonObject o) -> (long) number(o, "add_time", 0)).thenComparingInt(o -> o.get("order_id").getAsInt()));
            JsonObject count = new JsonObject();
            for (String tab : new String[]{"start_pay", "receiving", "start_send", "start_cargo", "start_refund"}) {
                count.addProperty(tab, 0);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (int i = 0; i < mine.size(); i++) {
                String tab = oldTabOf(mine.get(i));
                if (count.has(tab)) {
                    count.addProperty(tab, count.get(tab).getAsInt() + 1);
                }
                if (tab.equals(state)) {
                    rows.add(oldOrderRow(mine.get(i), i + 1));
                }
            }
            java.util.Collections.reverse(rows);
            JsonObject data = new JsonObject();
            data.add("count_num", count);
            data.add("order_list", page(rows, c.intParam("curpage", 1)));
            return c.shopnc(data);
        }
    }

    private void registerOldOrderActions(StandInServer server) {
        server.shopnc("seller_order", "order_cancel", c -> {
            JsonObject order = keyOrder(c);
            if (order == null) {
                return c.shopncError("订单不存在");
            }
            synchronized (order) {
                if (!oldTabOf(order).matches("start_pay|start_send|start_cargo")) {
                    return c.shopncError("订单状态已改变，请刷新");
                }
                server.shopping.close(order, "已取消");
            }
            return c.shopnc("订单已取消");
        });
        server.shopnc("seller_order", "dosends", c -> {
            JsonObject order = keyOrder(c);
            if (order == null) {
                return c.shopncError("订单不存在");
            }
            synchronized (order) {
                if (!tabOf(order).equals("start_send")) {
                    return c.shopncError("订单状态已改变，请刷新");
                }
                server.shopping.setState(order, number(order, "since_hand", 0) == 0 ? "待发货" : "待自提", 2);
            }
            return c.shopnc("发货成功");
        });
        // the order's detail as the old detail page reads it (OrderDetail with state_msg and the times)
        server.shopnc("seller_order", "order_detail", c -> {
            JsonObject order = keyOrder(c);
            if (order == null) {
                return c.shopncError("订单不存在");
            }
            JsonObject detail = server.shopping.orderDetail(order);
            JsonObject common = detail.getAsJsonObject("extend_order_common");
            if (!common.has("reciver_info")) {
                // a pick-up order: the buyer is the one to call
                JsonObject buyer = new JsonObject();
                buyer.addProperty("phone", text(order, "buyer_phone"));
                buyer.addProperty("address", "");
                common.add("reciver_info", buyer);
                common.addProperty("reciver_name", text(order, "buyer_name"));
            }
            String state = text(order, "state_desc");
            detail.addProperty("state_msg", state.equals("待付款") ? "待支付" : state.equals("退款中") ? "待退款"
                    : state.equals("退货中") ? "待退货" : tabOf(order).equals("start_cargo") ? "待收货" : state);
            long added = (long) number(order, "add_time", 0);
            detail.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(added * 1000)));
            detail.addProperty("time", new SimpleDateFormat("HH:mm").format(new Date(added * 1000)));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            long paid = (long) number(order, "payment_time", 0);
            detail.addProperty("api_pay_time", paid == 0 ? "0" : String.valueOf(paid));
            detail.addProperty("payment_time", paid == 0 ? "" : format.format(new Date(paid * 1000)));
            long sent = 0;
            for (JsonElement e : order.getAsJsonArray("log")) {
                if (e.getAsJsonObject().get("state").getAsString().matches("待自提|待收货")) {
                    sent = e.getAsJsonObject().get("time").getAsLong();
                }
            }
            detail.addProperty("receiving_time", sent == 0 ? "0" : format.format(new Date(sent * 1000)));
            detail.addProperty("delay_time", "0");
            long done = (long) number(order, "finnshed_time", 0);
            detail.addProperty("finnshed_time", done == 0 ? 0 : done);
            return c.shopnc(detail);
        });
        // a new amount for an order not yet paid
        server.shopnc("seller_order", "edit_order_pay", c -> {
            JsonObject order = keyOrder(c);
            if (order == null) {
                return c.shopncError("订单不存在");
            }
            double price = c.doubleParam("price", -1);
            synchronized (order) {
                if (!text(order, "state_desc").equals("待付款")) {
                    return c.shopncError("只能修改待付款订单的价格");
                }
                if (price <= 0) {
                    return c.shopncError("请输入正确的价格");
                }
                order.addProperty("order_amount", round(price));
            }
            return c.shopnc("修改成功");
        });
        // a refund or return the buyer asked for: consent | reject (arbitrament: the platform decides later)
        server.shopnc("seller_return", "dispose_refund", c -> {
            JsonObject order = keyOrder(c);
            if (order == null) {
                return c.shopncError("订单不存在");
            }
            String type = c.param("refund_type", "");
            synchronized (order) {
                if (!tabOf(order).equals("start_refund")) {
                    return c.shopncError("订单状态已改变，请刷新");
                }
                if (type.equals("arbitrament")) {
                    server.shopping.setState(order, "仲裁中", (int) number(order, "orderStatus", 0));
                } else {
                    server.shopping.answerRefund(order, type.equals("consent"));
                }
            }
            return c.shopnc("处理成功");
        });
        // the delivery of an order (DistributionInfo)
        server.shopnc("seller_order", "delivery_msg", c -> {
            JsonObject order = keyOrder(c);
            if (order == null) {
                return c.shopncError("订单不存在");
            }
            JsonObject detail = server.shopping.orderDetail(order);
            JsonObject info = new JsonObject();
            for (String key : new String[]{"order_id", "order_sn", "store_id", "buyer_id", "state_desc"}) {
                info.add(key, detail.get(key));
            }
            info.addProperty("order_state", tabOf(order).equals("start_cargo") ? "30" : tabOf(order).equals("finish") ? "40" : "20");
            info.add("extend_order_common", detail.get("extend_order_common"));
            info.add("extend_store", detail.get("extend_store"));
            if (order.has("express_info")) {
                JsonObject courier = order.getAsJsonObject("express_info");
                JsonObject logistics = new JsonObject();
                logistics.addProperty("member_id", text(courier, "id"));
                logistics.addProperty("member_name", text(courier, "nickname"));
                logistics.addProperty("member_avatar", text(courier, "avatar"));
                logistics.addProperty("mobile", text(courier, "mobile"));
                info.add("extend_logistics", logistics);
            }
            return c.shopnc(info);
        });
    }


    // ---- group buy (拼团): the goods sold in groups, the store's open groups (server.shopping.groups) --------------

    /** The store's goods in group buying (pintuanFlag 1) or not, of a page (10), optionally with a keyword. */
    private JsonArray groupGoods(int storeId, boolean inGroups, String keyword, int page) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : goodsOf(storeId)) {
            boolean grouped = number(item, "pintuanFlag", 0) == 1;
            if (grouped == inGroups && number(item, "goods_state", 1) == 1 && text(item, "goods_name").contains(keyword)) {
                list.add(item);
            }
        }
        return page(list, page);
    }

    private void registerGroupBuy(StandInServer server) {
        // the store's group-buy goods (the seller's 拼团 list)
        server.api("selectSelrozoGoodsByNotPintuanFlag", c ->
                c.ok(groupGoods(c.intParam("storeId", 0), true, "", c.intParam("pageIndex", 1))));
        // the goods that may join group buying (the 添加 page), and found by name
        server.api("selectSelrozoGoodsByPintuanFlag", c ->
                c.ok(groupGoods(c.intParam("storeId", 0), false, "", c.intParam("pageIndex", 1))));
        server.api("selectShopncsByPintuanFlagAndkeyWord", c ->
                c.ok(groupGoods(c.intParam("storeId", 0), false, c.param("keyWord", ""), 1)));
        // a goods' group-buy offer (group size, price, stock, spec prices); pintuanFlag 0 ends it
        server.api("updateShopncgoodsPintuanInfo", c -> {
            JsonObject item = ownGoods(c, c.intParam("goodsId", 0));
            if (item == null) {
                return notOwner(c);
            }
            if (c.json().has("pintuanFlag") && c.intParam("pintuanFlag", 1) == 0) {
                item.addProperty("pintuanFlag", 0);
                return c.ok("success");
            }
            int size = c.intParam("pintuanOrderNum", 0);
            double price = c.doubleParam("pintuanPrice", 0);
            if (size < 2) {
                return c.fail("0x000350", "成团人数至少2人");
            }
            if (price <= 0 && text(c.json(), "pintuanStr").isEmpty()) {
                return c.fail("0x000351", "请输入拼团价");
            }
            item.addProperty("pintuanFlag", 1);
            item.addProperty("pintuanOrderNum", size);
            item.addProperty("pintuanPrice", price);
            item.addProperty("pintuanStorage", c.intParam("pintuanStorage", 9999));
            item.addProperty("pintuanDiscount", c.doubleParam("pintuanDiscount", 1));
            item.addProperty("pintuanStr", c.param("pintuanStr", ""));
            return c.ok("success");
        });
        // the store's open groups (待拼团)
        server.shopnc("seller_order", "pintuan_list", c -> {
            JsonObject store = storeOfKey(c);
            if (store == null) {
                return c.shopncError("请登录");
            }
            JsonArray list = new JsonArray();
            int serial = 0;
            for (JsonObject group : sorted(server.shopping.groups, g -> number(g, "storeId", -1) == store.get("store_id").getAsInt()
                    && number(g, "pintuanState", 0) == 1, "pintuanAddTime")) {
                JsonObject row = new JsonObject();
                String id = String.valueOf(group.get("id").getAsInt());
                row.addProperty("order_serial", String.valueOf(++serial));
                row.addProperty("id", id);
                row.addProperty("pintuanInfoId", id);
                row.addProperty("pintuanState", "0");
                row.addProperty("goodsId", String.valueOf(group.get("goodsId").getAsInt()));
                row.addProperty("storeId", String.valueOf(group.get("storeId").getAsInt()));
                row.addProperty("pintuanOrderNum", String.valueOf(group.get("pintuanOrderNum").getAsInt()));
                row.addProperty("nowMemberNum", String.valueOf(group.getAsJsonArray("members").size()));
                row.addProperty("pintuanPrice", String.valueOf(number(group, "pintuanPrice", 0)));
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                row.addProperty("pintuanAddTime", format.format(new Date((long) number(group, "pintuanAddTime", 0) * 1000)));
                row.addProperty("pintuanEndTime", format.format(new Date((long) number(group, "pintuanEndTime", 0) * 1000)));
                double total = 0;
                JsonArray members = new JsonArray();
                for (JsonElement e : group.getAsJsonArray("orders")) {
                    JsonObject order = server.shopping.orders.get(e.getAsInt());
                    if (order != null) {
                        total += number(order, "order_amount", 0);
                        members.add(String.valueOf((long) number(order, "buyer_id", 0)));
                    }
                }
                row.addProperty("memberIdStr", members.toString());
                row.addProperty("total_price", round(total));
                row.addProperty("endMemberNum", group.get("pintuanOrderNum").getAsInt() - group.getAsJsonArray("members").size());
                list.add(row);
            }
            return c.shopnc(list);
        });
        // the seller forms the group now (its paid orders go on) or ends it (they are refunded)
        server.shopnc("seller_order", "pintuan_succ", c -> endGroup(c, true));
        server.shopnc("seller_order", "pintuan_cancel", c -> endGroup(c, false));
    }

    private String endGroup(Call c, boolean formed) {
        JsonObject store = storeOfKey(c);
        JsonObject group;
        try {
            group = server.shopping.groups.get(Integer.parseInt(c.param("pintuanInfoId", "").trim()));
        } catch (NumberFormatException e) {
            group = null;
        }
        if (store == null || group == null || number(group, "storeId", -1) != store.get("store_id").getAsInt()) {
            return c.shopncError("拼团不存在");
        }
        synchronized (group) {
            if (number(group, "pintuanState", 0) != 1) {
                return c.shopncError("拼团已结束");
            }
            group.addProperty("pintuanState", formed ? 2 : 3);
            for (JsonElement e : group.getAsJsonArray("orders")) {
                JsonObject order = server.shopping.orders.get(e.getAsInt());
                if (order != null && "待拼团".equals(text(order, "state_desc"))) {
                    if (formed) {
                        server.shopping.setState(order, "待接单", 0);
                    } else {
                        server.shopping.close(order, "已退款");
                    }
                }
            }
        }
        return c.shopnc(formed ? "拼团已成功" : "拼团已取消");
    }


    // ---- the buyers' reviews of the store (server.shopping.evaluations) and the seller's replies ---------

    private void registerReviews(StandInServer server) {
        // the store's reviews, newest first, 10 a page
        server.api("selectSelrozoEvaluateGoodsByStoreId", c -> {
            JsonObject store = ownStore(c, "storeId");
            if (store == null) {
                return notOwner(c);
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject evaluation : server.shopping.evaluations) {
                if (number(evaluation, "geval_storeid", -1) == store.get("store_id").getAsInt()) {
                    list.add(evaluation);
                }
            }
            return c.ok(page(list, c.intParam("page", 1)));
        });
        // the store's reply (店家回复) to a review; the buyers' lists show it as the explanation
        server.api("updateSelrozoEvaluateGoodsContentAgain", c -> {
            JsonObject store = storeOf(c.user());
            JsonObject evaluation = null;
            for (JsonObject e : server.shopping.evaluations) {
                if (number(e, "geval_id", -1) == c.intParam("gevalId", 0)) {
                    evaluation = e;
                }
            }
            if (store == null || evaluation == null || number(evaluation, "geval_storeid", -1) != store.get("store_id").getAsInt()) {
                return c.user() == null ? expired(c) : c.fail("0x000360", "评价不存在");
            }
            String reply = c.param("gevalContentAgain", "").trim();
            if (reply.isEmpty()) {
                return c.fail("0x000361", "请输入回复内容");
            }
            evaluation.addProperty("geval_content_again", reply);
            evaluation.addProperty("geval_explain", reply);
            return c.ok("success");
        });
    }


    // ---- full reduction (满减): the store's ruleList [{rule_id, price, discount}] the shop's orders apply ---------

    /** The store's spend-and-save tiers, lowest first. */
    private static JsonArray rulesOf(JsonObject store) {
        if (!store.has("ruleList") || !store.get("ruleList").isJsonArray()) {
            store.add("ruleList", new JsonArray());
        }
        return store.getAsJsonArray("ruleList");
    }

    /** Sets the store's tiers from (price, discount) pairs; null when they are right, else the reason. */
    private String setRules(JsonObject store, List<double[]> tiers) {
        double lastPrice = 0;
        double lastOff = 0;
        for (double[] tier : tiers) {
            if (tier[0] < 1 || tier[1] < 1) {
                return "设置的金额不能小于1";
            }
            if (tier[1] > tier[0]) {
                return "力度金额不能大于门槛金额";
            }
            if (tier[0] <= lastPrice || tier[1] <= lastOff) {
                return "满减优惠梯度优惠需要递增";
            }
            lastPrice = tier[0];
            lastOff = tier[1];
        }
        JsonArray rules = new JsonArray();
        for (double[] tier : tiers) {
            JsonObject rule = new JsonObject();
            rule.addProperty("rule_id", (int) server.nextId());
            rule.addProperty("price", tier[0]);
            rule.addProperty("discount", tier[1]);
            rules.add(rule);
        }
        store.add("ruleList", rules);
        store.addProperty("mansong", rules.size() > 0);
        return null;
    }

    private static String amount(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private void registerMoneyOff(StandInServer server) {
        // the store's full reduction (MoneyOffRules): its tiers, whether it stacks with other offers
        server.api("getMoneyOff", c -> {
            JsonObject store = storeOf(c.user());
            if (store == null) {
                return notOwner(c);
            }
            JsonObject rules = new JsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement e : rulesOf(store)) {
                JsonObject item = new JsonObject();
                item.addProperty("rule_id", String.valueOf((int) number(e.getAsJsonObject(), "rule_id", 0)));
                item.addProperty("price", amount(number(e.getAsJsonObject(), "price", 0)));
                item.addProperty("discount", amount(number(e.getAsJsonObject(), "discount", 0)));
                items.add(item);
            }
            rules.add("rule", items);
            rules.addProperty("state", items.size() > 0 ? 1 : 0);
            rules.addProperty("shard_discount", (int) number(store, "shard_discount", 0));
            rules.addProperty("shard_discount_bak", (int) number(store, "shard_discount", 0));
            rules.addProperty("message", "");
            rules.addProperty("verify", false);
            return c.ok(rules);
        });
        // publish or update the tiers (rules [{price, discount}]); discount 1 = stacks with other offers
        server.api("updateMoneyOff", c -> {
            JsonObject store = storeOf(c.user());
            if (store == null) {
                return notOwner(c);
            }
            JsonElement given = c.json().get("rules");
            List<double[]> tiers = new ArrayList<>();
            if (given != null && given.isJsonArray()) {
                for (JsonElement e : given.getAsJsonArray()) {
                    tiers.add(new double[]{number(e.getAsJsonObject(), "price", 0), number(e.getAsJsonObject(), "discount", 0)});
                }
            }
            if (tiers.isEmpty()) {
                return c.fail("0x000370", "请填写完整优惠规则");
            }
            String error = setRules(store, tiers);
            if (error != null) {
                return c.fail("0x000371", error);
            }
            store.addProperty("shard_discount", c.intParam("discount", 0));
            return c.ok(null);
        });
        server.api("cancelAct", c -> {
            JsonObject store = storeOf(c.user());
            if (store == null) {
                return notOwner(c);
            }
            store.add("ruleList", new JsonArray());
            store.addProperty("mansong", false);
            return c.ok(null);
        });
        // the older full-reduction pages: the tiers as ManjianListBean, one added, changed or deleted
        server.api("getSelrozoPManSongRuleList", c -> {
            JsonObject store = ownStore(c, "storeId");
            if (store == null) {
                return notOwner(c);
            }
            JsonObject list = new JsonObject();
            JsonArray rows = new JsonArray();
            for (JsonElement e : rulesOf(store)) {
                JsonObject rule = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("rule_id", (int) number(rule, "rule_id", 0));
                row.addProperty("mansong_id", store.get("store_id").getAsInt());
                row.addProperty("price", (int) number(rule, "price", 0));
                row.addProperty("discount", (int) number(rule, "discount", 0));
                rows.add(row);
            }
            list.add("ruleList", c.intParam("page", 1) > 1 ? new JsonArray() : rows);
            list.addProperty("startTime", text(store, "mansong_start"));
            list.addProperty("endTime", text(store, "mansong_end"));
            return c.ok(list);
        });
        server.api("insertSelrozoManSongList", c -> {
            JsonObject store = ownStore(c, "storeId");
            if (store == null) {
                return notOwner(c);
            }
            List<double[]> tiers = new ArrayList<>();
            for (String pair : c.param("mansongInfo", "").split(",")) {
                String[] parts = pair.trim().split("-");
                if (parts.length == 2) {
                    try {
                        tiers.add(new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])});
                    } catch (NumberFormatException e) {
                        return c.fail("0x000370", "请填写完整优惠规则");
                    }
                }
            }
            String error = tiers.isEmpty() ? "请填写完整优惠规则" : setRules(store, tiers);
            if (error != null) {
                return c.fail("0x000371", error);
            }
            store.addProperty("mansong_start", c.param("startTime", ""));
            store.addProperty("mansong_end", c.param("endTime", ""));
            return c.ok("success");
        });
        server.api("insertSelrozoManSong", c -> {
            JsonObject store = ownStore(c, "storeId");
            if (store == null) {
                return notOwner(c);
            }
            List<double[]> tiers = new ArrayList<>();
            for (JsonElement e : rulesOf(store)) {
                tiers.add(new double[]{number(e.getAsJsonObject(), "price", 0), number(e.getAsJsonObject(), "discount", 0)});
            }
            tiers.add(new double[]{c.doubleParam("price", 0), c.doubleParam("discount", 0)});
            tiers.sort(Comparator.comparingDouble(t -> t[0]));
            String error = setRules(store, tiers);
            return error != null ? c.fail("0x000371", error) : c.ok("success");
        });
        server.api("updateSelrozoPManSongRule", c -> {
            JsonObject store = ownStore(c, "storeId");
            if (store == null) {
                return notOwner(c);
            }
            List<double[]> tiers = new ArrayList<>();
            boolean found = false;
            for (JsonElement e : rulesOf(store)) {
                JsonObject rule = e.getAsJsonObject();
                boolean it = number(rule, "rule_id", -1) == c.intParam("ruleId", 0);
                found |= it;
                tiers.add(it ? new double[]{c.doubleParam("price", 0), c.doubleParam("discount", 0)}
                        : new double[]{number(rule, "price", 0), number(rule, "discount", 0)});
            }
            if (!found) {
                return c.fail("0x000372", "规则不存在");
            }
            tiers.sort(Comparator.comparingDouble(t -> t[0]));
            String error = setRules(store, tiers);
            if (error != null) {
                return c.fail("0x000371", error);
            }
            if (c.json().has("startTime")) {
                store.addProperty("mansong_start", c.param("startTime", ""));
                store.addProperty("mansong_end", c.param("endTime", ""));
            }
            return c.ok("success");
        });
        server.api("deleteSelrozoPManSongRule", c -> {
            JsonObject store = storeOf(c.user());
            if (store == null) {
                return notOwner(c);
            }
            JsonArray kept = new JsonArray();
            boolean found = false;
            for (JsonElement e : rulesOf(store)) {
                if (number(e.getAsJsonObject(), "rule_id", -1) == c.intParam("id", 0)) {
                    found = true;
                } else {
                    kept.add(e);
                }
            }
            if (!found) {
                return c.fail("0x000372", "规则不存在");
            }
            store.add("ruleList", kept);
            store.addProperty("mansong", kept.size() > 0);
            return c.ok("success");
        });
    }

    // ---- free delivery (包邮): the store's packageMallList [{id, packageMallPrice, packageMallDis}] the shop's orders read ---------

    /** The most a store bears for the 3-5 km band when it joins the platform's subsidy (the answer's shopRule). */
    public volatile int packageShopRule = 5;
    /** What the platform adds to a joined store's delivery (the answer's subsidy). */
    public volatile double packageSubsidy = 2;

    /** The store's free-delivery settings as the screens read them (PackageMailBean). */
    private JsonObject packageMail(JsonObject store) {
        JsonObject bean = new JsonObject();
        JsonArray list = store.has("packageMallList") ? store.getAsJsonArray("packageMallList") : new JsonArray();
        bean.addProperty("storeId", store.get("store_id").getAsInt());
        bean.add("packageMallList", list);
        bean.addProperty("verify", false);
        bean.addProperty("examine", false);
        bean.addProperty("examineNum", 0);
        bean.addProperty("message", "");
        bean.addProperty("ifBaoYou", packageActivity);
        bean.addProperty("ifJoin", number(store, "joinPackageMall", 0) == 1);
        bean.addProperty("ifJoinBaoYou", number(store, "joinPackageMall", 0) == 1);
        bean.addProperty("joinState", list.size() > 0);
        bean.addProperty("initPrice", number(store, "packageMallPriceStr", 0));
        bean.addProperty("initPackagePrice", number(store, "packageMallDisStr", 0));
        bean.addProperty("shopRule", packageShopRule);
        bean.addProperty("subsidy", packageSubsidy);
        bean.addProperty("orderSubsidy", 0);
        return bean;
    }

    private static double amountOf(JsonObject row, String key) {
        try {
            return Double.parseDouble(text(row, key).trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private void registerPackageMail(StandInServer server) {
        // the platform's subsidised free-delivery campaign page (its buttons call the app's "android" interface)
        server.page("/package_mail.html", c -> c.html("平台补贴包邮活动",
                "<p>参加活动的店铺按距离分三档设置配送费：3公里内为店铺的起送配送费；3~5公里商家承担不高于" + packageShopRule
                        + "元，超出5公里商家承担不低于" + packageShopRule + "元，其余由平台补贴" + amount(packageSubsidy) + "元。</p>"
                        + "<button onclick=\"android.joinIn()\">参加活动</button> <button onclick=\"android.notJoinIn()\">暂不参加</button>"));
        server.api("getPackageMail", c -> {
            JsonObject store = storeOf(c.user());
            return store == null ? notOwner(c) : c.ok(packageMail(store));
        });
        server.api("examinePackageMall", c -> {
            JsonObject store = storeOf(c.user());
            return store == null ? notOwner(c) : c.ok(packageMail(store));
        });
        // publish or update the tiers (list); joinIn: in the platform's subsidy (distance bands, not rising thresholds)
        server.api("addPackMail", c -> {
            JsonObject store = ownStore(c, "storeId");
            if (store == null) {
                return notOwner(c);
            }
            JsonElement given = c.json().get("list");
            boolean joined = "true".equals(c.param("joinIn"));
            JsonArray list = new JsonArray();
            double lastPrice = -1;
            double lastDis = -1;
            if (given != null && given.isJsonArray()) {
                for (JsonElement e : given.getAsJsonArray()) {
                    double price = amountOf(e.getAsJsonObject(), "packageMallPrice");
                    double dis = amountOf(e.getAsJsonObject(), "packageMallDis");
                    if (Double.isNaN(price) || Double.isNaN(dis)) {
                        return c.fail("0x000380", "请填写完整优惠规则");
                    }
                    if (!joined && dis > price) {
                        return c.fail("0x000381", "力度金额不能大于门槛金额");
                    }
                    if (price <= lastPrice || dis <= lastDis) {
                        return c.fail("0x000382", "商家包邮梯度优惠需要递增");
                    }
                    lastPrice = price;
                    lastDis = dis;
                    JsonObject row = new JsonObject();
                    row.addProperty("id", (int) server.nextId());
                    row.addProperty("packageMallPrice", text(e.getAsJsonObject(), "packageMallPrice").trim());
                    row.addProperty("packageMallDis", text(e.getAsJsonObject(), "packageMallDis").trim());
                    list.add(row);
                }
            }
            if (list.size() == 0) {
                return c.fail("0x000380", "请填写完整优惠规则");
            }
            store.add("packageMallList", list);
            if (joined) {
                store.addProperty("joinPackageMall", 1);
            }
            return c.ok(null);
        });
        server.api("cancelPackageMail", c -> {
            JsonObject store = ownStore(c, "storeId");
            if (store == null) {
                return notOwner(c);
            }
            store.remove("packageMallList");
            return c.ok(null);
        });
        // the older pages: free delivery within a distance (packageMall, packageMallDis km; off: distance 0)
        server.api("updateSelrozoStorePackageMallByStoreId", c -> {
            JsonObject store = ownStore(c, "storeId");
            if (store == null) {
                return notOwner(c);
            }
            boolean on = "true".equals(c.param("isPackageMall"));
            store.addProperty("packageMall", on);
            store.addProperty("packageMallDis", on ? c.intParam("distance", 0) : 0);
            return c.ok("success");
        });
        // the first-order offer (首单优惠): money off a buyer's first order at the store; 0 leaves it
        server.api("updateSelrozoStoreFisrtOrder", c -> {
            JsonObject store = ownStore(c, "storeId");
            if (store == null) {
                return notOwner(c);
            }
            int money = c.intParam("firstOrderYouhui", -1);
            if (money < 0 || (money > 0 && money < 5)) {
                return c.fail("0x000383", "首单优惠金额需不低于5元");
            }
            boolean on = "true".equals(c.param("isFirstOrder")) && money > 0;
            store.addProperty("firstOrderYouhui", money);
            store.addProperty("firstOrder", on);
            store.addProperty("isFirstOrder", on ? 1 : 0);
            return c.ok("success");
        });
        // the store joins the platform's subsidised free delivery
        server.api("openStoreJoinPackage", c -> {
            JsonObject store = ownStore(c, "storeId");
            if (store == null) {
                return notOwner(c);
            }
            store.addProperty("joinPackageMall", 1);
            return c.ok(null);
        });
    }

    // ---- special price (天天特价): a goods' xianshi, price_discount (折), xianshi_start/xianshi_end (s) the shop's prices read ---------

    /** "yyyy-MM-dd" (the screens' day, month and day padded or not) as epoch seconds of the day's start, or -1. */
    private static long day(String text) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
            format.setLenient(false);
            return format.parse(text.trim()).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return -1;
        }
    }

    /** Puts the goods on special price; null when it is right, else the reason. */
    private static String setSpecialPrice(JsonObject item, double discount, String startTime, String endTime) {
        long start = day(startTime);
        long end = day(endTime);
        if (!(discount > 0 && discount < 10)) {
            return "折扣需在0到10折之间";
        }
        if (start < 0 || end < 0 || end < start) {
            return "活动开始时间不得大于结束时间";
        }
        if (start < startOfDay()) {
            return "活动起始时间必须大于当前时间";
        }
        item.addProperty("xianshi", true);
        item.addProperty("isXianshi", 1);
        item.addProperty("price_discount", discount);
        item.addProperty("xianshi_start", start);
        item.addProperty("xianshi_end", end + 24 * 3600 - 1);
        return null;
    }

    private static boolean onSpecialPrice(JsonObject item) {
        return item.has("xianshi") && item.get("xianshi").getAsBoolean();
    }

    /** A goods row of the special-price lists: price_discount 0 when not on special price. */
    private static JsonObject specialRow(JsonObject item) {
        JsonObject row = sellerRow(item);
        row.addProperty("price_discount", onSpecialPrice(item) ? number(item, "price_discount", 0) : 0);
        row.addProperty("isXianshi", onSpecialPrice(item) ? 1 : 0);
        row.addProperty("tejia", onSpecialPrice(item));
        return row;
    }

    private void registerSpecialPrice(StandInServer server) {
        // the store's goods by store class, each with its special-price discount (TejiaData)
        server.api("getTejiaGoods", c -> {
            JsonObject store = ownStore(c, "storeId");
            if (store == null) {
                return notOwner(c);
            }
            JsonArray classes = classesOf(store.get("store_id").getAsInt());
            JsonObject map = new JsonObject();
            for (JsonElement e : classes) {
                int stc = e.getAsJsonObject().get("stc_id").getAsInt();
                JsonArray rows = new JsonArray();
                for (JsonObject item : goodsOfClass(stc)) {
                    rows.add(specialRow(item));
                }
                map.add(String.valueOf(stc), rows);
            }
            JsonObject data = new JsonObject();
            data.add("goodsClassList", classes);
            data.add("goodsMap", map);
            return c.ok(data);
        });
        // one goods' special price (DiscoutBena)
        server.api("seleteSelrozoXianshiGoods", c -> {
            JsonObject item = ownGoods(c, c.intParam("goodsId", 0));
            if (item == null) {
                return notOwner(c);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("price_discount", onSpecialPrice(item) ? number(item, "price_discount", 0) : 0);
            bean.addProperty("start_time", (long) number(item, "xianshi_start", 0));
            bean.addProperty("end_time", (long) number(item, "xianshi_end", 0));
            return c.ok(bean);
        });
        // goods put on special price: goodsIdStr "goodsId-discount-gcId1[,...]" (the older page: no discount, no dates)
        Handler insert = c -> {
            JsonObject store = ownStore(c, "storeId");
            if (store == null) {
                return notOwner(c);
            }
            List<JsonObject> picked = new ArrayList<>();
            List<Double> discounts = new ArrayList<>();
            for (String part : c.param("goodsIdStr", "").split(",")) {
                String[] fields = part.trim().split("-");
                JsonObject item = null;
                double discount = 0;
                try {
                    item = ownGoods(c, Integer.parseInt(fields[0].trim()));
                    discount = fields.length > 1 ? Double.parseDouble(fields[1].trim()) : 0;
                } catch (NumberFormatException e) {
                    // not a goods of the store
                }
                if (item == null) {
                    return c.fail("0x000390", "请先选择商品");
                }
                picked.add(item);
                discounts.add(discount);
            }
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            String start = c.param("startTime", today);
            String end = c.param("endTime", today);
            for (int i = 0; i < picked.size(); i++) {
                JsonObject trial = picked.get(i).deepCopy();
                double discount = discounts.get(i) > 0 ? discounts.get(i) : number(trial, "price_discount", 0);
                String error = setSpecialPrice(trial, discount, start, end);
                if (error != null) {
                    return c.fail("0x000391", error);
                }
            }
            for (int i = 0; i < picked.size(); i++) {
                JsonObject item = picked.get(i);
                setSpecialPrice(item, discounts.get(i) > 0 ? discounts.get(i) : number(item, "price_discount", 0), start, end);
            }
            return c.ok("success");
        };
        server.api("insertSelrozoXianshi", insert);
        server.api("insertSelrozoXianshis", insert);
        // a goods' discount (and dates) changed
        server.api("updateSelrozoXianshiGoods", c -> {
            JsonObject item = ownGoods(c, c.intParam("goodsId", 0));
            if (item == null) {
                return notOwner(c);
            }
            String error = setSpecialPrice(item, c.doubleParam("priceDiscount", 0), c.param("startTime", ""), c.param("endTime", ""));
            return error != null ? c.fail("0x000391", error) : c.ok("success");
        });
        server.api("updateSelrozoXianshiGood", c -> {
            JsonObject item = ownGoods(c, c.intParam("goodsId", 0));
            double discount = c.doubleParam("priceDiscount", 0);
            if (item == null) {
                return notOwner(c);
            }
            if (!(discount > 0 && discount < 10)) {
                return c.fail("0x000391", "折扣需在0到10折之间");
            }
            item.addProperty("price_discount", discount);
            return c.ok("success");
        });
        // the goods leaves special price
        server.api("deleteSelrozoXianshiGoods", c -> {
            JsonObject item = ownGoods(c, c.intParam("goodsId", 0));
            if (item == null) {
                return notOwner(c);
            }
            item.addProperty("xianshi", false);
            item.addProperty("isXianshi", 0);
            item.addProperty("price_discount", 0);
            return c.ok("success");
        });
        // the older page's lists: the store's goods on special price, and those not, 10 a page
        server.api("getSelrozoGoodsFormSelrozoXianshi", c -> specialList(c, true));
        server.api("getSelrozoGoodsNotXianshi", c -> specialList(c, false));
    }

    private String specialList(Call c, boolean onSpecial) {
        JsonObject store = ownStore(c, "storeId");
        if (store == null) {
            return notOwner(c);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : goodsOf(store.get("store_id").getAsInt())) {
            if (onSpecialPrice(item) == onSpecial) {
                JsonObject row = specialRow(item);
                row.addProperty("store_name", text(store, "store_name"));
                rows.add(row);
            }
        }
        return c.ok(page(rows, c.intParam("page", 1)));
    }

    // ---- for other areas ---------------------------------------------------------------------

    /** The login answer's mallData of a member who has a store ({key, store_id, store_name, seller_name}), else null. */
    public JsonObject mallData(User user) {
        JsonObject store = storeOf(user);
        if (store == null) {
            return null;
        }
        int id = store.get("store_id").getAsInt();
        String key = null;
        for (Map.Entry<String, Integer> e : keys.entrySet()) {
            if (e.getValue() == id) {
                key = e.getKey();
            }
        }
        if (key == null) {
            key = "sk" + server.nextId();
            keys.put(key, id);
        }
        JsonObject mall = new JsonObject();
        mall.addProperty("key", key);
        mall.addProperty("store_id", String.valueOf(id));
        mall.addProperty("store_name", text(store, "store_name"));
        mall.addProperty("seller_name", text(store, "seller_name"));
        return mall;
    }

    /** The store a member owns (member_id), or null. */
    public JsonObject storeOf(User user) {
        if (user == null) {
            return null;
        }
        for (JsonObject store : server.shopping.stores.values()) {
            if (number(store, "member_id", -1) == user.id) {
                return store;
            }
        }
        return null;
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** The caller's store when the field names it (or names none), else null. */
    private JsonObject ownStore(Call c, String field) {
        JsonObject store = storeOf(c.user());
        if (store == null) {
            return null;
        }
        String named = c.param(field);
        if (named != null && !named.trim().isEmpty() && !named.trim().equals(String.valueOf(store.get("store_id").getAsInt()))) {
            return null;
        }
        return store;
    }

    private JsonObject storeByKey(String key) {
        Integer id = key == null ? null : keys.get(key);
        return id == null ? null : server.shopping.stores.get(id);
    }

    private JsonObject ownClass(Call c, int stcId) {
        JsonObject store = storeOf(c.user());
        JsonObject cls = storeClasses.get(stcId);
        return store == null || cls == null || cls.get("store_id").getAsInt() != store.get("store_id").getAsInt() ? null : cls;
    }

    private JsonObject ownGoods(Call c, int goodsId) {
        JsonObject store = storeOf(c.user());
        JsonObject item = server.shopping.goods.get(goodsId);
        return store == null || item == null || item.get("store_id").getAsInt() != store.get("store_id").getAsInt() ? null : item;
    }

    /** The caller's goods named by "1,2" (null if one is not theirs). */
    private List<JsonObject> ownGoodsList(Call c, String ids) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JsonObject item;
            try {
                item = ownGoods(c, Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                item = null;
            }
            if (item == null) {
                return null;
            }
            list.add(item);
        }
        return list;
    }

    private JsonObject ownSpec(Call c, int spId) {
        JsonObject store = storeOf(c.user());
        JsonObject spec = specs.get(spId);
        return store == null || spec == null || spec.get("storeId").getAsInt() != store.get("store_id").getAsInt() ? null : spec;
    }

    private JsonObject ownSpecValue(Call c, int valueId) {
        JsonObject value = specValues.get(valueId);
        return value == null || ownSpec(c, value.get("sp_id").getAsInt()) == null ? null : value;
    }

    private JsonObject storeNamed(String name) {
        for (JsonObject store : server.shopping.stores.values()) {
            if (text(store, "store_name").equals(name)) {
                return store;
            }
        }
        return null;
    }

    /** The store labels listed under a goods class (label "goodClassId"; a label without one is under every class). */
    private List<JsonObject> labelsOf(int gcId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject label : server.shopping.labels) {
            if (number(label, "labelId", 0) != 0 && number(label, "goodClassId", gcId) == gcId) {
                list.add(label);
            }
        }
        return list;
    }

    private String className(int gcId) {
        for (JsonObject gc : server.shopping.goodsClasses) {
            if (gc.get("gc_id").getAsInt() == gcId) {
                return text(gc, "gc_name");
            }
        }
        return "";
    }

    private String labelName(int labelId) {
        for (JsonObject label : server.shopping.labels) {
            if (number(label, "labelId", 0) == labelId) {
                return text(label, "name");
            }
        }
        return "";
    }

    private static JsonObject goodsClass(int id, String name) {
        JsonObject row = new JsonObject();
        row.addProperty("gc_id", id);
        row.addProperty("gc_name", name);
        return row;
    }

    /** A store's own classes in order, each with its goods count. */
    private JsonArray classesOf(int storeId) {
        JsonArray list = new JsonArray();
        for (JsonObject cls : sorted(storeClasses, s -> s.get("store_id").getAsInt() == storeId, "stc_sort")) {
            list.add(withCount(cls));
        }
        return list;
    }

    private JsonObject withCount(JsonObject cls) {
        JsonObject row = cls.deepCopy();
        row.addProperty("goodsNum", goodsOfClass(cls.get("stc_id").getAsInt()).size());
        return row;
    }

    /** A store's goods in their order. */
    private List<JsonObject> goodsOf(int storeId) {
        return sorted(server.shopping.goods, g -> g.get("store_id").getAsInt() == storeId, "goods_sort");
    }

    private List<JsonObject> goodsOfClass(int stcId) {
        return sorted(server.shopping.goods, g -> stcOf(g) == stcId, "goods_sort");
    }

    private static int stcOf(JsonObject item) {
        String stc = text(item, "goods_stcids").split(",")[0].trim();
        try {
            return stc.isEmpty() ? 0 : Integer.parseInt(stc);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<JsonObject> sorted(Map<Integer, JsonObject> map, Predicate<JsonObject> which, String sortKey) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Integer, JsonObject> e : map.entrySet()) {
            if (which.test(e.getValue())) {
                list.add(e.getValue());
            }
        }
        list.sort(Comparator.comparingDouble((JsonObject o) -> number(o, sortKey, 0)).thenComparingInt(o -> keyOf(map, o)));
        return list;
    }

    private static int keyOf(Map<Integer, JsonObject> map, JsonObject o) {
        for (Map.Entry<Integer, JsonObject> e : map.entrySet()) {
            if (e.getValue() == o) {
                return e.getKey();
            }
        }
        return 0;
    }

    private static void swap(JsonObject a, JsonObject b, String key) {
        JsonElement sa = a.get(key);
        a.add(key, b.get(key));
        b.add(key, sa);
    }

    private static JsonArray page(List<JsonObject> list, int page) {
        JsonArray rows = new JsonArray();
        int from = Math.max(0, (page - 1) * 10);
        for (int i = from; i < Math.min(list.size(), from + 10); i++) {
            rows.add(list.get(i));
        }
        return rows;
    }

    private static long startOfDay() {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(java.util.Calendar.HOUR_OF_DAY, 0);
        cal.set(java.util.Calendar.MINUTE, 0);
        cal.set(java.util.Calendar.SECOND, 0);
        cal.set(java.util.Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis() / 1000;
    }

    private static String expired(Call c) {
        return c.fail("401", "登录已过期，请重新登录");
    }

    private static String notOwner(Call c) {
        return c.user() == null ? expired(c) : c.fail("0x000300", "不是您的店铺");
    }

    static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull()
                ? (o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : o.get(key).toString()) : "";
    }

    static double number(JsonObject o, String key, double def) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return def;
        }
        try {
            return o.get(key).getAsDouble();
        } catch (RuntimeException e) {
            String s = o.get(key).getAsString();
            return s.matches("true") ? 1 : s.matches("false") ? 0 : def;
        }
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}

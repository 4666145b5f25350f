package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the app's server (which cannot be had): the handlers of shopping (home, stores, goods, cart, orders, payment, reviews, addresses)
 * (issue 9). Data lives in this object's fields, in memory.
 * <p>
 * The shop data is kept here once for the buyer and the seller sides: {@link #stores} (by store
 * id, the fields of the app's Store_HomeData) and {@link #goods} (by goods id, the fields of
 * CommendGood/NewGoodsDetail, with store_id). A store a seller opens and the goods it publishes
 * go into these maps ({@link #addStore}, {@link #addGoods}); the home page and the store lists read
 * them. The home page's own content (banners, goods classes, labels, templates, brand stores,
 * recommended stores) and the per-area configs are lists of their own; {@link #load} fills all of
 * it from a data set (JSON, e.g. a test's).
 */
public class ShoppingArea {
    // start: shop data (stores, goods) and the home page content; the seller area uses stores/goods too
    private static final int PAGE_SIZE = 10;
    /** Goods shown in a store's row on the home page. */
    private static final int ROW_GOODS = 6;

    private StandInServer server;
    /** Stores by store_id: Store_HomeData fields (store_name, member_id, store_avatar, store_state 1 = open, ...). */
    public final Map<Integer, JsonObject> stores = new ConcurrentHashMap<>();
    /** Goods by goods_id: CommendGood fields (goods_name, goods_image, store_id, newGoodsPrice, goods_salenum, ...). */
    public final Map<Integer, JsonObject> goods = new ConcurrentHashMap<>();
    /** Home banners (ActivityListData / Themes fields), in order. */
    public final List<JsonObject> banners = new CopyOnWriteArrayList<>();
    /** Goods classes (GoodsClass: gc_id, gc_name, xin_gc_ico), in order. */
    public final List<JsonObject> goodsClasses = new CopyOnWriteArrayList<>();
    /** Store labels (LabelClasses: labelId, name); a store's "labelIds" names its labels. */
    public final List<JsonObject> labels = new CopyOnWriteArrayList<>();
    /** Home templates (TemplateInfo: templateType item_01..03, selrozoRecomBanner, themeActivity, ...). */
    public final List<JsonObject> templates = new CopyOnWriteArrayList<>();
    /** Brand stores (PopularStore: storeId, brandName, brandImg). */
    public final List<JsonObject> popularStores = new CopyOnWriteArrayList<>();
    /** The stores recommended today, by id. */
    public final List<Integer> recommended = new CopyOnWriteArrayList<>();
    /** Start config (WelcomeData: selrozoWelcomePageConfig, theme) by area code; "" = any other area. */
    public final Map<String, JsonObject> welcomeConfigs = new ConcurrentHashMap<>();
    /** Delivery price config (AreaConfig) by area code; "" = any other area. */
    public final Map<String, JsonObject> areaConfigs = new ConcurrentHashMap<>();

    void register(StandInServer server) {
        this.server = server;
        // start: the start config (welcome picture, home popup, campaign theme) of an area
        server.api("getWelcomePageConfig", c -> c.ok(byArea(welcomeConfigs, c.param("areaCode", ""))));
        // start: the delivery price config of an area
        server.api("getAreaConfig", c -> {
            JsonObject config = byArea(areaConfigs, c.param("areaCode", ""));
            return config == null ? c.fail("0x000201", "该地区暂未开通") : c.ok(config);
        });
        // start: the home page head (banners, classes, recommended, templates, brand stores); open when any store is
        server.api("getHomeHead", c -> {
            JsonObject info = new JsonObject();
            info.addProperty("isOpen", stores.values().stream().anyMatch(ShoppingArea::isOpen));
            info.add("banner", array(banners));
            info.add("classify", array(goodsClasses.subList(0, Math.min(10, goodsClasses.size()))));
            info.add("classify2", array(goodsClasses));
            info.add("template", array(templates));
            JsonArray popular = new JsonArray();
            for (JsonObject brand : popularStores) {
                JsonObject store = stores.get(brand.get("storeId").getAsInt());
                if (store != null && isOpen(store)) {
                    popular.add(brand);
                }
            }
            info.add("popularStore", popular);
            JsonArray recommend = new JsonArray();
            for (int id : recommended) {
                JsonObject store = stores.get(id);
                if (store != null && isOpen(store)) {
                    recommend.add(homeStore(store));
                }
            }
            info.add("recommendationToEveryDay", recommend);
            return c.ok(info);
        });
        // start: a page of the open stores, sorted (labelType 0 as set, 1 by sales, 2 by distance) and of a label (hotType, 0 = all)
        server.api("getHomeHotStore", c -> {
            int sort = c.intParam("labelType", 0);
            int labelId = c.intParam("hotType", 0);
            int page = Math.max(1, c.intParam("pageIndex", 1));
            List<JsonObject> list = new ArrayList<>();
            User user = c.user();
            for (JsonObject store : stores.values()) {
                if (isOpen(store) && (labelId == 0 || hasLabel(store, labelId))) {
                    list.add(withDistance(homeStore(store), user));
                }
            }
            Comparator<JsonObject> byId = Comparator.comparingInt(s -> s.get("store_id").getAsInt());
            if (sort == 1) {
                list.sort(Comparator.comparingInt((JsonObject s) -> -s.get("store_sales").getAsInt()).thenComparing(byId));
            } else if (sort == 2) {
                list.sort(Comparator.comparingDouble((JsonObject s) -> number(s, "distanceKm", Double.MAX_VALUE)).thenComparing(byId));
            } else {
                list.sort(Comparator.comparingInt((JsonObject s) -> (int) number(s, "store_sort", 0)).thenComparing(byId));
            }
            JsonObject info = new JsonObject();
            int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
            info.add("storeList", array(list.subList(from, Math.min(list.size(), from + PAGE_SIZE))));
            info.add("labelStores", array(labels));
            return c.ok(info);
        });
        // start: logout (MainFragmentActivity sends it once); forgets the caller's token
        server.api("logout", c -> {
            User user = c.user();
            if (user != null) {
                server.users().logout(user);
            }
            return c.ok(null);
        });
    }

    /** Adds a store (store_id given or new; open unless store_state says otherwise) and returns it. */
    public JsonObject addStore(JsonObject store) {
        if (!store.has("store_id")) {
            store.addProperty("store_id", (int) server.nextId());
        }
        if (!store.has("store_state")) {
            store.addProperty("store_state", 1);
        }
        stores.put(store.get("store_id").getAsInt(), store);
        return store;
    }

    /** Adds a goods to a store (goods_id given or new) and returns it. */
    public JsonObject addGoods(int storeId, JsonObject item) {
        if (!item.has("goods_id")) {
            item.addProperty("goods_id", (int) server.nextId());
        }
        item.addProperty("store_id", storeId);
        JsonObject store = stores.get(storeId);
        if (store != null) {
            item.addProperty("store_name", store.get("store_name").getAsString());
            if (store.has("member_id")) {
                item.addProperty("memberId", store.get("member_id").getAsInt());
            }
        }
        goods.put(item.get("goods_id").getAsInt(), item);
        return item;
    }

    /**
     * Loads a data set: {stores:[{...store, goods:[{...}]}], banners, goodsClasses, labels,
     * templates, popularStores, recommended:[store ids], welcomeConfigs:{area: ...},
     * areaConfigs:{area: ...}}.
     */
    public void load(String json) {
        JsonObject set = JsonParser.parseString(json).getAsJsonObject();
        if (set.has("stores")) {
            for (JsonElement e : set.getAsJsonArray("stores")) {
                JsonObject store = e.getAsJsonObject().deepCopy();
                JsonArray items = store.has("goods") ? store.remove("goods").getAsJsonArray() : new JsonArray();
                addStore(store);
                for (JsonElement item : items) {
                    addGoods(store.get("store_id").getAsInt(), item.getAsJsonObject().deepCopy());
                }
            }
        }
        addAll(set, "banners", banners);
        addAll(set, "goodsClasses", goodsClasses);
        addAll(set, "labels", labels);
        addAll(set, "templates", templates);
        addAll(set, "popularStores", popularStores);
        if (set.has("recommended")) {
            for (JsonElement e : set.getAsJsonArray("recommended")) {
                recommended.add(e.getAsInt());
            }
        }
        for (String key : new String[]{"welcomeConfigs", "areaConfigs"}) {
            if (set.has(key)) {
                Map<String, JsonObject> map = key.equals("welcomeConfigs") ? welcomeConfigs : areaConfigs;
                for (Map.Entry<String, JsonElement> e : set.getAsJsonObject(key).entrySet()) {
                    map.put(e.getKey(), e.getValue().getAsJsonObject());
                }
            }
        }
    }

    /** A store as the home page lists it: its fields plus its goods count, sales and first goods. */
    private JsonObject homeStore(JsonObject store) {
        JsonObject row = store.deepCopy();
        int id = store.get("store_id").getAsInt();
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject item : goods.values()) {
            if (item.get("store_id").getAsInt() == id && number(item, "goods_state", 1) == 1) {
                own.add(item);
            }
        }
        own.sort(Comparator.comparingInt((JsonObject g) -> g.has("goods_commend") && g.get("goods_commend").getAsBoolean() ? 0 : 1)
                .thenComparingInt(g -> g.get("goods_id").getAsInt()));
        int sales = 0;
        for (JsonObject item : own) {
            sales += (int) number(item, "goods_salenum", 0);
        }
        row.addProperty("goodsNum", own.size());
        row.addProperty("store_sales", sales);
        row.add("commendGood", array(own.subList(0, Math.min(ROW_GOODS, own.size()))));
        boolean popular = false;
        for (JsonObject brand : popularStores) {
            popular |= brand.get("storeId").getAsInt() == id;
        }
        row.addProperty("isPopular", popular ? 1 : 0);
        return row;
    }

    /**
     * Adds the store's distance from the user's last known place (User.data latitude/longitude,
     * when the server has it): "distance" as text, "distanceKm" to sort by.
     */
    private static JsonObject withDistance(JsonObject row, User user) {
        if (user != null && user.data.has("latitude") && user.data.has("longitude") && row.has("latitude") && row.has("longitude")) {
            double lat1 = Math.toRadians(user.data.get("latitude").getAsDouble());
            double lat2 = Math.toRadians(row.get("latitude").getAsDouble());
            double dLat = lat2 - lat1;
            double dLng = Math.toRadians(row.get("longitude").getAsDouble() - user.data.get("longitude").getAsDouble());
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            double km = 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            row.addProperty("distanceKm", km);
            row.addProperty("distance", String.format("%.1fkm", km));
        }
        return row;
    }

    private static boolean isOpen(JsonObject store) {
        return number(store, "store_state", 1) == 1;
    }

    private static boolean hasLabel(JsonObject store, int labelId) {
        if (store.has("labelIds")) {
            for (JsonElement e : store.getAsJsonArray("labelIds")) {
                if (e.getAsInt() == labelId) {
                    return true;
                }
            }
        }
        return false;
    }

    private static double number(JsonObject o, String key, double def) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : def;
    }

    private static JsonObject byArea(Map<String, JsonObject> map, String areaCode) {
        JsonObject own = map.get(areaCode == null ? "" : areaCode);
        return own != null ? own : map.get("");
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) {
            array.add(o);
        }
        return array;
    }

    private static void addAll(JsonObject set, String key, List<JsonObject> into) {
        if (set.has(key)) {
            for (JsonElement e : set.getAsJsonArray(key)) {
                into.add(e.getAsJsonObject());
            }
        }
    }
}

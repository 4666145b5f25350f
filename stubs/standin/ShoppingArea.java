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
 * Stands in for the app's server (which cannot be had): the handlers of shopping (home, stores, goods, cart, orders, payment, reviews, addresses).
 * Data lives in this object's fields, in memory.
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
    // shop data (stores, goods) and the home page content; the seller area uses stores/goods too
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
        // the start config (welcome picture, home popup, campaign theme) of an area
        server.api("getWelcomePageConfig", c -> c.ok(byArea(welcomeConfigs, c.param("areaCode", ""))));
        // the delivery price config of an area
        server.api("getAreaConfig", c -> {
            JsonObject config = byArea(areaConfigs, c.param("areaCode", ""));
            return config == null ? c.fail("0x000201", "该地区暂未开通") : c.ok(config);
        });
        // the home page head (banners, classes, recommended, templates, brand stores); open when any store is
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
        // a page of the open stores, sorted (labelType 0 as set, 1 by sales, 2 by distance) and of a label (hotType, 0 = all)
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
        // logout (MainFragmentActivity sends it once); forgets the caller's token
        server.api("logout", c -> {
            User user = c.user();
            if (user != null) {
                server.users().logout(user);
            }
            return c.ok(null);
        });
        registerCart(server);
        registerOrders(server);
        registerGoods(server);
        registerSearch(server);
        registerStoreFront(server);
        registerEvaluations(server);
        registerCampaigns(server);
        registerGroups(server);
        registerClassLists(server);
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

    // ---- the cart -------------------------------------------------------------------------------

    /**
     * Cart lines by cart_id: {cart_id, buyer_id, store_id, goods_id, goods_num, spec_key,
     * spec_key_value, goods_spec}. What a line costs is read from its goods when it is shown or
     * ordered (see {@link #unitPrice}).
     */
    public final Map<Integer, JsonObject> cart = new ConcurrentHashMap<>();

    private void registerCart(StandInServer server) {
        // the buyer's cart, by store (SelrozoCartReturn: store fields + cartList of SelrozoCart)
        server.api("getSelrozoCartByMemberId", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            return c.ok(cartByStore(user.id));
        });
        // a line's count (and spec): refused beyond the stock
        server.api("updateByCartId", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject line = cart.get(c.intParam("cartId", 0));
            if (line == null || line.get("buyer_id").getAsLong() != user.id) {
                return c.fail("0x000301", "购物车中没有该商品");
            }
            int num = c.intParam("num", 0);
            String specKey = c.param("specKey", text(line, "spec_key"));
            JsonObject item = goods.get(line.get("goods_id").getAsInt());
            if (num < 1) {
                return c.fail("0x000302", "数量不能少于1件");
            }
            if (item == null || num > stock(item, specKey)) {
                return c.fail("0x000303", "库存不足");
            }
            line.addProperty("goods_num", num);
            line.addProperty("spec_key", specKey);
            line.addProperty("spec_key_value", specText(item, specKey));
            return c.ok("success");
        });
        server.api("deleteSelrozoCartByCartIdStr", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            for (String id : c.param("cartIdStr", "").split(",")) {
                JsonObject line = id.trim().isEmpty() ? null : cart.get(Integer.parseInt(id.trim()));
                if (line != null && line.get("buyer_id").getAsLong() == user.id) {
                    cart.remove(line.get("cart_id").getAsInt());
                }
            }
            return c.ok(null);
        });
        // shopCart/addCart, the goods detail's "add to cart": flg "add" adds the count to the line, else the count is the line's new count
        server.api("shopCart", c -> {
            User user = c.user();
            if (!c.path().endsWith("/addCart")) {
                c.status(404);
                return "stand-in server: nothing at " + c.path();
            }
            if (user == null) {
                return expired(c);
            }
            return putInCart(c, user, c.intParam("goods_id", 0), c.param("spec_key", ""), c.intParam("goods_num", 1),
                    "add".equals(c.param("flg")));
        });
        // the store front's "+": adds the count
        server.api("addtocar", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            return putInCart(c, user, c.intParam("goods_id", 0), c.param("spec_key", ""), c.intParam("goods_num", 1), true);
        });
        // the store front's and the cart dialog's "+" / "-" on a line: goodsNum is the line's new count (0: the line goes)
        server.api("subtractSelrozoCart", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject line = findLine(user.id, c.intParam("goodsId", 0), c.param("specKey", ""));
            if (line == null) {
                return c.fail("0x000301", "购物车中没有该商品");
            }
            int num = c.intParam("goodsNum", 0);
            JsonObject item = goods.get(line.get("goods_id").getAsInt());
            if (num <= 0) {
                cart.remove(line.get("cart_id").getAsInt());
            } else if (item == null || num > stock(item, text(line, "spec_key"))) {
                return c.fail("0x000303", "库存不足");
            } else {
                line.addProperty("goods_num", num);
            }
            return c.ok(null);
        });
        // empties the buyer's lines of one store
        server.api("clearcar", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            int storeId = c.intParam("storeId", 0);
            cart.values().removeIf(l -> l.get("buyer_id").getAsLong() == user.id && l.get("store_id").getAsInt() == storeId);
            return c.ok("success");
        });
        // what the buyer has in one store's cart (sent without a token: the member id names the buyer)
        server.api("getSelrozoCartByMemberIdAndStoreId", c -> {
            JsonObject data = new JsonObject();
            JsonArray lines = new JsonArray();
            int count = 0;
            double total = 0;
            double packing = 0;
            long buyer = longOf(c.param("memberId", "0"));
            int storeId = c.intParam("storeId", 0);
            for (JsonObject line : linesOf(buyer)) {
                if (line.get("store_id").getAsInt() == storeId) {
                    JsonObject row = lineRow(line);
                    lines.add(row);
                    int num = line.get("goods_num").getAsInt();
                    count += num;
                    total += row.get("goods_price").getAsDouble() * num;
                    packing += row.get("packagingFee").getAsDouble() * num;
                }
            }
            data.addProperty("goodsNum", lines.size());
            data.addProperty("allCartNum", count);
            data.addProperty("cartTotalPrice", round(total + packing));
            data.addProperty("allPackgeFeel", round(packing));
            data.add("cartList", lines);
            return c.ok(data);
        });
    }

    /** Puts goods into a buyer's cart as the goods detail's "add to cart" does (tests' data); returns the line. */
    public JsonObject addToCart(User user, int goodsId, String specKey, int num) {
        JsonObject item = goods.get(goodsId);
        JsonObject line = findLine(user.id, goodsId, specKey);
        if (line == null) {
            line = newLine(user, item, specKey);
        }
        line.addProperty("goods_num", line.has("goods_num") ? line.get("goods_num").getAsInt() + num : num);
        return line;
    }

    private JsonObject newLine(User user, JsonObject item, String specKey) {
        JsonObject line = new JsonObject();
        line.addProperty("cart_id", (int) server.nextId());
        line.addProperty("buyer_id", user.id);
        line.addProperty("store_id", item.get("store_id").getAsInt());
        line.addProperty("goods_id", item.get("goods_id").getAsInt());
        line.addProperty("spec_key", specKey);
        line.addProperty("spec_key_value", specText(item, specKey));
        line.addProperty("added", System.nanoTime());
        cart.put(line.get("cart_id").getAsInt(), line);
        return line;
    }

    private String putInCart(Call c, User user, int goodsId, String specKey, int num, boolean add) {
        JsonObject item = goods.get(goodsId);
        if (item == null || number(item, "goods_state", 1) != 1) {
            return c.fail("0x000304", "商品已下架");
        }
        JsonObject store = stores.get(item.get("store_id").getAsInt());
        if (store != null && (int) number(store, "member_id", -1) == user.id) {
            return c.fail("0x000305", "不能购买自己的商品");
        }
        if (hasSpecs(item) && !specs(item).containsKey(specKey)) {
            return c.fail("0x000306", "请选择商品规格");
        }
        JsonObject line = findLine(user.id, goodsId, specKey);
        int total = Math.max(1, num) + (line != null && add ? line.get("goods_num").getAsInt() : 0);
        if (total > stock(item, specKey)) {
            return c.fail("0x000303", "库存不足");
        }
        if (line == null) {
            line = newLine(user, item, specKey);
        }
        line.addProperty("goods_num", total);
        return c.ok(lineRow(line));
    }

    private JsonObject findLine(long buyer, int goodsId, String specKey) {
        for (JsonObject line : linesOf(buyer)) {
            if (line.get("goods_id").getAsInt() == goodsId && text(line, "spec_key").equals(specKey == null ? "" : specKey)) {
                return line;
            }
        }
        return null;
    }

    /** The buyer's cart lines, oldest first. */
    private List<JsonObject> linesOf(long buyer) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject line : cart.values()) {
            if (line.get("buyer_id").getAsLong() == buyer) {
                list.add(line);
            }
        }
        list.sort(Comparator.comparingLong(l -> l.get("added").getAsLong()));
        return list;
    }

    /** The buyer's cart grouped by store (in the order the stores came in). */
    private JsonArray cartByStore(long buyer) {
        Map<Integer, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (JsonObject line : linesOf(buyer)) {
            int storeId = line.get("store_id").getAsInt();
            JsonObject group = groups.get(storeId);
            if (group == null) {
                JsonObject store = stores.get(storeId);
                group = new JsonObject();
                group.addProperty("buyer_id", buyer);
                group.addProperty("store_id", storeId);
                group.addProperty("store_name", store == null ? "" : text(store, "store_name"));
                group.addProperty("store_avatar", store == null ? "" : text(store, "store_avatar"));
                group.addProperty("store_state", store == null ? 0 : (int) number(store, "store_state", 1));
                group.addProperty("businessFlag", store != null && isBusiness(store));
                group.add("cartList", new JsonArray());
                groups.put(storeId, group);
            }
            group.getAsJsonArray("cartList").add(lineRow(line));
        }
        JsonArray list = new JsonArray();
        for (JsonObject group : groups.values()) {
            list.add(group);
        }
        return list;
    }

    /** A cart line as the app reads it (SelrozoCart / CartList): the line plus its goods' name, picture, prices and stock. */
    private JsonObject lineRow(JsonObject line) {
        JsonObject row = line.deepCopy();
        row.remove("added");
        JsonObject item = goods.get(line.get("goods_id").getAsInt());
        JsonObject store = stores.get(line.get("store_id").getAsInt());
        String specKey = text(line, "spec_key");
        row.addProperty("store_name", store == null ? "" : text(store, "store_name"));
        row.addProperty("store_avatar", store == null ? "" : text(store, "store_avatar"));
        if (item == null) {
            row.addProperty("delFlag", true);
            row.addProperty("goods_price", 0);
            row.addProperty("newDiscountPrice", 0);
            row.addProperty("newGoodsPrice", 0);
            row.addProperty("packagingFee", 0);
            row.addProperty("goods_storage", 0);
            return row;
        }
        double price = unitPrice(item, specKey);
        row.addProperty("goods_name", text(item, "goods_name"));
        row.addProperty("goods_image", text(item, "goods_image"));
        row.addProperty("goodsTag", text(item, "goodsTag"));
        row.addProperty("memberId", (int) number(item, "memberId", 0));
        row.addProperty("goods_price", price);
        row.addProperty("newDiscountPrice", price);
        row.addProperty("newGoodsPrice", basePrice(item, specKey));
        row.addProperty("goods_marketprice", basePrice(item, specKey));
        row.addProperty("goods_storage", stock(item, specKey));
        row.addProperty("packagingFee", packingFee(item, specKey));
        row.addProperty("isXianshi", isXianshi(item) ? 1 : 0);
        row.addProperty("price_discount", number(item, "price_discount", 10));
        row.addProperty("goods_spec", text(item, "goods_spec"));
        row.addProperty("goods_specValue", text(item, "goods_specValue"));
        row.addProperty("delFlag", number(item, "goods_state", 1) != 1);
        return row;
    }

    // ---- prices, stock and specs of a goods --------------------------------------------------

    /**
     * A goods' specs (goods_specValue, a JSON map "key,key" -> {price, stock, pagefee}, as the
     * goods detail reads it); empty when it has none.
     */
    private static Map<String, JsonObject> specs(JsonObject item) {
        Map<String, JsonObject> map = new java.util.HashMap<>();
        String text = text(item, "goods_specValue");
        if (hasSpecs(item) && text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                map.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
        return map;
    }

    private static boolean hasSpecs(JsonObject item) {
        return !text(item, "goods_spec").isEmpty();
    }

    /** The price before a time-limited discount: the spec's, else goods_price (newGoodsPrice). */
    private static double basePrice(JsonObject item, String specKey) {
        JsonObject spec = specs(item).get(specKey == null ? "" : specKey);
        if (spec != null) {
            return number(spec, "price", 0);
        }
        return number(item, "goods_price", number(item, "newGoodsPrice", 0));
    }

    /**
     * What one piece costs: the base price, times price_discount / 10 while the goods is in a
     * time-limited sale (xianshi), as the goods detail shows it.
     */
    static double unitPrice(JsonObject item, String specKey) {
        double base = basePrice(item, specKey);
        return isXianshi(item) ? round(base * number(item, "price_discount", 10) / 10.0) : base;
    }

    private static boolean isXianshi(JsonObject item) {
        return item.has("xianshi") && item.get("xianshi").getAsBoolean() && number(item, "price_discount", 0) > 0;
    }

    private static int stock(JsonObject item, String specKey) {
        JsonObject spec = specs(item).get(specKey == null ? "" : specKey);
        return (int) (spec != null ? number(spec, "stock", 0) : number(item, "goods_storage", 999));
    }

    private static double packingFee(JsonObject item, String specKey) {
        JsonObject spec = specs(item).get(specKey == null ? "" : specKey);
        return spec != null && spec.has("pagefee") ? number(spec, "pagefee", 0) : number(item, "packagingFee", 0);
    }

    /** The spec's names ("红,大"), from goods_spec [{section: {key: name}}]. */
    private static String specText(JsonObject item, String specKey) {
        if (specKey == null || specKey.isEmpty() || !hasSpecs(item)) {
            return "";
        }
        Map<String, String> names = new java.util.HashMap<>();
        JsonElement sections = JsonParser.parseString(text(item, "goods_spec"));
        if (sections.isJsonArray()) {
            for (JsonElement section : sections.getAsJsonArray()) {
                for (Map.Entry<String, JsonElement> s : section.getAsJsonObject().entrySet()) {
                    for (Map.Entry<String, JsonElement> v : s.getValue().getAsJsonObject().entrySet()) {
                        names.put(v.getKey(), v.getValue().getAsString());
                    }
                }
            }
        }
        StringBuilder text = new StringBuilder();
        for (String key : specKey.split(",")) {
            if (text.length() > 0) {
                text.append(",");
            }
            text.append(names.getOrDefault(key, key));
        }
        return text.toString();
    }

    private static boolean isBusiness(JsonObject store) {
        return !store.has("isBusiness") || store.get("isBusiness").getAsString().matches("1|true");
    }

    private static String expired(Call c) {
        return c.fail("401", "登录已过期，请重新登录");
    }

    private static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static long longOf(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Money rounded to the cent. */
    private static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    // ---- orders (the seller area moves them on) ---------------------------------------------

    /** Minutes an order waits for its payment before it closes. */
    private static final int PAY_MINUTES = 15;
    /**
     * Orders by order_id: {order_id, order_sn, pay_sn, store_id, store_name, buyer_id, buyer_name,
     * buyer_phone, add_time (s), pay_deadline (s), state_desc, orderStatus (0..5), since_hand,
     * booking_time, order_msg, address {addr, contactName, contactNumber, latitude, longitude},
     * extend_order_goods [{rec_id, goods_id, goods_name, goods_image, goods_spec, spec_key,
     * goods_num, goods_price}], goods_amount, packagingFee, shipping_fee, promotion_total,
     * coupon_total, order_amount, evaluation_state, payment_code, payment_time (s), finnshed_time
     * (s), urges, refund {type refund|return, reason_id, reason_info, buyer_message, from_state,
     * from_status}, log [{time, state}]}.
     */
    public final Map<Integer, JsonObject> orders = new ConcurrentHashMap<>();
    /** Payments waiting for the payment service's notice, by trade number: {orders: [ids], way, amount}. */
    private final Map<String, JsonObject> pendingPayments = new ConcurrentHashMap<>();
    /** The reasons a buyer may give for a refund (RefundReason: reason_id, reason_info). */
    public final List<JsonObject> refundReasons = new CopyOnWriteArrayList<>();
    /** The reasons a buyer may give for a return. */
    public final List<JsonObject> returnReasons = new CopyOnWriteArrayList<>();

    private static final java.util.Set<String> TO_RECEIVE = new java.util.HashSet<>(java.util.Arrays.asList(
            "待接单", "待发货", "待收货", "拣货中", "待自提", "待验货", "待拼团"));
    private static final java.util.Set<String> AFTER_SALE = new java.util.HashSet<>(java.util.Arrays.asList(
            "退款中", "退货中", "仲裁中", "已退款", "已退货", "退款失败", "退货失败"));

    private void registerOrders(StandInServer server) {
        String[] refunds = {"不想要了", "商品信息填写错误", "商家缺货", "配送太慢"};
        String[] returns = {"商品质量问题", "商品与描述不符", "收到商品破损", "送错商品"};
        for (int i = 0; i < refunds.length; i++) {
            refundReasons.add(reason(i + 1, refunds[i]));
            returnReasons.add(reason(i + 11, returns[i]));
        }
        // what the order would be: the stores, their goods, freight, promotions and the amount
        server.api("OrderFirstJava", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            Quote quote = quote(c, user, c.param("address_id", "").isEmpty() ? -1 : 0);
            return quote.error != null ? c.fail("0x000310", quote.error) : c.ok(quote.first);
        });
        // places the order: one order a store, all under one pay_sn; the cart lines ordered go
        server.api("OrderSecondJava", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            int sinceHand = c.intParam("since_hand", 0);
            Quote quote = quote(c, user, sinceHand);
            if (quote.error == null && !quote.first.get("is_freight").getAsString().isEmpty()) {
                quote.error = quote.first.get("is_freight").getAsString();
            }
            if (quote.error == null && sinceHand == 0 && quote.address == null) {
                quote.error = "请填写收货地址";
            }
            if (quote.error != null) {
                return c.fail("0x000310", quote.error);
            }
            return c.ok(place(c, user, quote, sinceHand));
        });
        server.api("getSelectCouponList", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonArray list = new JsonArray();
            for (JsonObject coupon : usableCoupons(user, -1, c.doubleParam("money", 0))) {
                list.add(coupon);
            }
            return c.ok(list);
        });
        // payment: Alipay (orderId = the orders' ids, "11,12"), WeChat (the balance is the courier orders' only: CourierArea)
        server.api("getPayWithAliPay", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            List<JsonObject> list = unpaid(user, c.param("orderId", ""));
            if (list.isEmpty()) {
                return c.fail("0x000320", "订单已支付或已关闭");
            }
            String trade = newPayment(list, "alipay");
            JsonObject pay = new JsonObject();
            pay.addProperty("config", "out_trade_no=\"" + trade + "\"&subject=\"" + text(list.get(0), "store_name")
                    + "\"&total_fee=\"" + money(pendingPayments.get(trade).get("amount").getAsDouble()) + "\"");
            return c.ok(pay);
        });
        server.api("applyWxPay", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            List<JsonObject> list = unpaid(user, c.param("orderId", ""));
            if (list.isEmpty()) {
                return c.fail("0x000320", "订单已支付或已关闭");
            }
            String trade = newPayment(list, "wxpay");
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "wx-standin");
            pay.addProperty("partnerid", "standin");
            pay.addProperty("prepayid", trade);
            pay.addProperty("packageValue", "Sign=WXPay");
            pay.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("sign", "standin");
            return c.ok(pay);
        });
        // the buyer's orders: all, still to receive (start_cargo), refunds and returns (after_sale)
        server.api("getBuyerOrder", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            String type = c.param("stateType", "all");
            List<JsonObject> mine = ordersOf(user.id);
            List<JsonObject> rows = new ArrayList<>();
            int toReceive = 0;
            int afterSale = 0;
            for (JsonObject order : mine) {
                String state = text(order, "state_desc");
                toReceive += TO_RECEIVE.contains(state) ? 1 : 0;
                afterSale += AFTER_SALE.contains(state) ? 1 : 0;
                if (type.equals("all") || type.equals("start_cargo") && TO_RECEIVE.contains(state)
                        || type.equals("after_sale") && AFTER_SALE.contains(state)) {
                    rows.add(order);
                }
            }
            int size = Math.max(1, c.intParam("pageSize", PAGE_SIZE));
            int from = Math.min(rows.size(), (Math.max(1, c.intParam("curpage", 1)) - 1) * size);
            JsonArray list = new JsonArray();
            for (JsonObject order : rows.subList(from, Math.min(rows.size(), from + size))) {
                list.add(orderRow(order));
            }
            JsonObject count = new JsonObject();
            count.addProperty("all", mine.size());
            count.addProperty("start_pay", toReceive);
            count.addProperty("after_sale", afterSale);
            JsonObject data = new JsonObject();
            data.add("count_num", count);
            data.add("order_list", list);
            return c.ok(data);
        });
        // where the courier who brings an order is (the courier's last reported place): [lng, lat]
        server.api("getLogisticsOfLocation", c -> {
            User courier = server.users().byId(longOf(c.param("logisticId", "0")));
            JsonObject location = new JsonObject();
            JsonArray coordinates = new JsonArray();
            if (courier != null && courier.data.has("courierLongitude")) {
                coordinates.add(courier.data.get("courierLongitude"));
                coordinates.add(courier.data.get("courierLatitude"));
            }
            location.add("coordinates", coordinates);
            return c.ok(location);
        });
        server.api("getOrderDetailById", c -> {
            User user = c.user();
            JsonObject order = user == null ? null : buyerOrder(user, c.param("orderId", ""));
            if (user == null) {
                return expired(c);
            }
            return order == null ? c.fail("0x000330", "订单不存在") : c.ok(orderDetail(order));
        });
        server.api("buyerOrderCancel", c -> buyerAction(c, order -> {
            if (!"待付款".equals(text(order, "state_desc"))) {
                return "订单已支付，请申请退款";
            }
            close(order, "已取消");
            return null;
        }));
        server.api("doUrgeOrder", c -> buyerAction(c, order -> {
            String state = text(order, "state_desc");
            if (!state.equals("待接单") && !state.equals("待发货") && !(state.equals("待收货") && order.get("orderStatus").getAsInt() < 3)) {
                return "该订单不能催单";
            }
            order.addProperty("urges", (int) number(order, "urges", 0) + 1);
            order.addProperty("urge_time", System.currentTimeMillis() / 1000);
            return null;
        }));
        server.api("orderConfirm", c -> buyerAction(c, order -> {
            if (!"待收货".equals(text(order, "state_desc"))) {
                return "订单还未发货";
            }
            setState(order, "已完成", order.get("orderStatus").getAsInt());
            order.addProperty("finnshed_time", System.currentTimeMillis() / 1000);
            return null;
        }));
        server.api("orderRefundReason", c -> c.ok(array(refundReasons)));
        server.api("orderReturnsReason", c -> c.ok(array(returnReasons)));
        // a refund (the goods not yet with a courier) or a return (on their way or received): the
        // order's state decides which, whichever of the two the screen calls (the list sends a
        // refund for a received order, the detail a return for one not yet taken)
        server.api("orderRefund", c -> buyerAction(c, order -> afterSale(order, "", c.param("reason", ""), c.param("message", ""))));
        server.api("orderReturns", c -> buyerAction(c, order ->
                afterSale(order, c.param("reasonId", ""), c.param("reasonInfo", ""), c.param("buyerMessage", ""))));
        // the order's goods go (back) into the cart
        server.api("buyAgain", c -> buyerAction(c, order -> {
            User user = server.users().byId(order.get("buyer_id").getAsLong());
            int added = 0;
            for (JsonElement e : order.getAsJsonArray("extend_order_goods")) {
                JsonObject row = e.getAsJsonObject();
                JsonObject item = goods.get(row.get("goods_id").getAsInt());
                String specKey = text(row, "spec_key");
                if (item == null || number(item, "goods_state", 1) != 1 || hasSpecs(item) && !specs(item).containsKey(specKey)) {
                    continue;
                }
                JsonObject line = findLine(user.id, item.get("goods_id").getAsInt(), specKey);
                int num = row.get("goods_num").getAsInt() + (line == null ? 0 : line.get("goods_num").getAsInt());
                if (num > stock(item, specKey)) {
                    continue;
                }
                if (line == null) {
                    line = newLine(user, item, specKey);
                }
                line.addProperty("goods_num", num);
                added++;
            }
            return added == 0 ? "商品已下架或库存不足" : null;
        }));
    }

    /** What a buyer's call does to one of their orders (orderId): null when done, else the reason it is refused. */
    private interface OrderAction {
        String apply(JsonObject order);
    }

    private String buyerAction(Call c, OrderAction action) {
        User user = c.user();
        if (user == null) {
            return expired(c);
        }
        JsonObject order = buyerOrder(user, c.param("orderId", ""));
        if (order == null) {
            return c.fail("0x000330", "订单不存在");
        }
        String refused;
        synchronized (order) {
            refused = action.apply(order);
        }
        return refused == null ? c.ok(null) : c.fail("0x000331", refused);
    }

    private JsonObject buyerOrder(User user, String orderId) {
        JsonObject order = orders.get((int) longOf(orderId));
        if (order == null || order.get("buyer_id").getAsLong() != user.id) {
            return null;
        }
        expire(order);
        return order;
    }

    /** The buyer's orders, newest first (an unpaid order past its time closes first). */
    private List<JsonObject> ordersOf(long buyer) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            if (order.get("buyer_id").getAsLong() == buyer) {
                expire(order);
                list.add(order);
            }
        }
        list.sort(Comparator.comparingInt((JsonObject o) -> -o.get("order_id").getAsInt()));
        return list;
    }

    private void expire(JsonObject order) {
        synchronized (order) {
            if ("待付款".equals(text(order, "state_desc")) && System.currentTimeMillis() / 1000 > order.get("pay_deadline").getAsLong()) {
                close(order, "已取消");
            }
        }
    }

    // ---- what an order comes to ------------------------------------------------------------------

    /** The goods asked for and what they come to, by store; error says why it cannot be ordered. */
    private static class Quote {
        String error;
        JsonObject first;
        JsonObject address;
        /** A group-buy order (pintuan 1): the group it joins, null for a new one. */
        boolean pintuan;
        JsonObject group;
        /** Per store: {store, rows [goods rows], lines [cart ids], goods_amount, packagingFee, freight, promotion, total}. */
        final List<JsonObject> stores = new ArrayList<>();
    }

    /**
     * Works out an order from the request: ifcart 1 = the cart lines cart_id [ids]; else goods
     * "goodsId|count" and spec_key. sinceHand 0 = delivered to address_id (freight), 1/2 = no
     * delivery, -1 = not known yet (no address given: no freight).
     */
    private Quote quote(Call c, User user, int sinceHand) {
        Quote quote = new Quote();
        List<Object[]> picks = new ArrayList<>();    // {goods, specKey, count, cartId}
        if (c.intParam("ifcart", 0) == 1) {
            JsonElement ids = c.json().get("cart_id");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject line = cart.get(id.getAsInt());
                    if (line == null || line.get("buyer_id").getAsLong() != user.id) {
                        quote.error = "购物车已变更，请刷新";
                        return quote;
                    }
                    picks.add(new Object[]{goods.get(line.get("goods_id").getAsInt()), text(line, "spec_key"),
                            line.get("goods_num").getAsInt(), line.get("cart_id").getAsInt()});
                }
            }
        } else {
            String[] parts = c.param("goods", "").split("\\|");
            if (parts.length == 2) {
                picks.add(new Object[]{goods.get((int) longOf(parts[0])), c.param("spec_key", ""), (int) longOf(parts[1]), 0});
            }
        }
        if (picks.isEmpty()) {
            quote.error = "请选择商品";
            return quote;
        }
        quote.pintuan = c.intParam("pintuan", 0) == 1;
        if (quote.pintuan) {
            JsonObject item = (JsonObject) picks.get(0)[0];
            String groupId = c.param("pintuan_num", "0");
            if (picks.size() != 1 || item == null || number(item, "pintuanFlag", 0) != 1) {
                quote.error = "该商品不能拼团";
                return quote;
            }
            if (!groupId.isEmpty() && !groupId.equals("0")) {
                quote.group = groups.get((int) longOf(groupId));
                String refused = joinRefused(quote.group, user);
                if (refused != null) {
                    quote.error = refused;
                    return quote;
                }
            }
        }
        Map<Integer, JsonObject> byStore = new java.util.LinkedHashMap<>();
        for (Object[] pick : picks) {
            JsonObject item = (JsonObject) pick[0];
            String specKey = (String) pick[1];
            int count = (Integer) pick[2];
            if (item == null || number(item, "goods_state", 1) != 1) {
                quote.error = "商品已下架";
                return quote;
            }
            if (hasSpecs(item) && !specs(item).containsKey(specKey)) {
                quote.error = "请选择商品规格";
                return quote;
            }
            if (count < 1 || count > stock(item, specKey)) {
                quote.error = text(item, "goods_name") + " 库存不足";
                return quote;
            }
            int storeId = item.get("store_id").getAsInt();
            JsonObject part = byStore.get(storeId);
            if (part == null) {
                part = new JsonObject();
                part.addProperty("store_id", storeId);
                part.add("rows", new JsonArray());
                part.add("lines", new JsonArray());
                byStore.put(storeId, part);
            }
            double price = quote.pintuan ? groupPrice(item, specKey) : unitPrice(item, specKey);
            JsonObject row = new JsonObject();
            row.addProperty("goods_id", item.get("goods_id").getAsInt());
            row.addProperty("goods_name", text(item, "goods_name"));
            row.addProperty("goods_image", text(item, "goods_image"));
            row.addProperty("goods_image_url", text(item, "goods_image"));
            row.addProperty("store_id", String.valueOf(storeId));
            row.addProperty("spec", specText(item, specKey));
            row.addProperty("spec_key", specKey);
            row.addProperty("goods_num", count);
            row.addProperty("goods_price", price);
            row.addProperty("newDiscountPrice", price);
            row.addProperty("newGoodsPrice", basePrice(item, specKey));
            row.addProperty("packagingFee", packingFee(item, specKey));
            row.addProperty("goods_total", money(price * count));
            row.addProperty("goods_storage", String.valueOf(stock(item, specKey)));
            row.addProperty("cart_id", (Integer) pick[3]);
            row.addProperty("state", true);
            row.addProperty("storage_state", true);
            part.getAsJsonArray("rows").add(row);
            part.getAsJsonArray("lines").add((Integer) pick[3]);
        }
        String addressId = c.param("address_id", "");
        quote.address = addressId.isEmpty() ? null : server.account.address(user, addressId);
        boolean delivered = sinceHand == 0 || sinceHand == -1 && quote.address != null;
        double amount = 0;
        double promotions = 0;
        String closed = "";
        JsonArray storeList = new JsonArray();
        for (JsonObject part : byStore.values()) {
            JsonObject store = stores.get(part.get("store_id").getAsInt());
            double goodsMoney = 0;
            double packing = 0;
            int count = 0;
            for (JsonElement e : part.getAsJsonArray("rows")) {
                JsonObject row = e.getAsJsonObject();
                int num = row.get("goods_num").getAsInt();
                goodsMoney += row.get("goods_price").getAsDouble() * num;
                packing += row.get("packagingFee").getAsDouble() * num;
                count += num;
            }
            goodsMoney = round(goodsMoney);
            double promotion = reduction(store, goodsMoney);
            double freight = delivered ? freight(store, goodsMoney) : 0;
            double total = round(goodsMoney + packing + freight - promotion);
            if (store == null || number(store, "store_state", 1) != 1) {
                closed = "店铺已关闭";
            } else if (!isBusiness(store)) {
                closed = text(store, "store_name") + "休息中，暂不接单";
            }
            part.add("store", store == null ? new JsonObject() : store);
            part.addProperty("goods_amount", goodsMoney);
            part.addProperty("packagingFee", round(packing));
            part.addProperty("freight", freight);
            part.addProperty("promotion", promotion);
            part.addProperty("total", total);
            part.addProperty("count", count);
            quote.stores.add(part);
            amount += total;
            promotions += promotion;

            JsonObject row = new JsonObject();
            row.addProperty("store_id", part.get("store_id").getAsInt());
            row.addProperty("store_name", text(store, "store_name"));
            row.addProperty("store_avatar", text(store, "store_avatar"));
            row.add("goods_list", part.getAsJsonArray("rows"));
            row.addProperty("store_total_num", String.valueOf(count));
            row.addProperty("store_goods_total", money(goodsMoney));
            row.addProperty("store_amount", money(total));
            row.addProperty("store_totle", total);
            row.addProperty("packagingFee", round(packing));
            row.addProperty("freight", money(freight));
            row.addProperty("carriageFee", freight);
            row.addProperty("logistics_fee", 0);
            row.addProperty("coupon_total", promotion);
            row.addProperty("first_coupon", 0);
            if (quote.group != null) {
                row.add("pintuan_info", groupInfo(quote.group));
            }
            storeList.add(row);
        }
        JsonObject firstStore = quote.stores.get(0).getAsJsonObject("store");
        JsonObject take = new JsonObject();
        take.addProperty("store_name", text(firstStore, "store_name"));
        take.addProperty("store_address", text(firstStore, "store_address"));
        take.addProperty("address", text(firstStore, "store_address"));
        take.addProperty("area_info", text(firstStore, "area_info"));
        take.addProperty("mob_phone", text(firstStore, "store_phone"));
        take.addProperty("latitude", number(firstStore, "latitude", 0));
        take.addProperty("longitude", number(firstStore, "longitude", 0));
        boolean unpaid = false;
        for (JsonObject order : ordersOf(user.id)) {
            unpaid |= "待付款".equals(text(order, "state_desc"));
        }
        JsonObject first = new JsonObject();
        first.add("store_cart_list", storeList);
        if (quote.address != null) {
            JsonObject address = new JsonObject();
            address.addProperty("addr", text(quote.address, "addr") + text(quote.address, "roomNo"));
            address.addProperty("contactName", text(quote.address, "contactName"));
            address.addProperty("contactNumber", text(quote.address, "contactNumber"));
            first.add("address_info", address);
        }
        first.add("oneselfTakeAddress", take);
        first.addProperty("order_amount", round(amount));
        first.addProperty("coupon", round(promotions));
        first.addProperty("no_pay", unpaid);
        first.addProperty("ifManSong", promotions > 0);
        first.addProperty("ifPackageMall", firstStore.has("packageMallList"));
        first.addProperty("integralCheckBox", false);
        first.addProperty("viewPoint", 0);
        first.addProperty("speediness", (int) number(firstStore, "speediness", 1));
        first.addProperty("up_door", (int) number(firstStore, "up_door", 1));
        first.addProperty("redPacketNum", usableCoupons(user, quote.stores.size() == 1 ? quote.stores.get(0).get("store_id").getAsInt() : 0, amount).size());
        first.addProperty("is_freight", closed);
        first.addProperty("carriage_type", delivered ? "配送" : "自提");
        quote.first = first;
        return quote;
    }

    /** The best spend-and-save rule (store ruleList [{price, discount}]) the goods money reaches. */
    private static double reduction(JsonObject store, double goodsMoney) {
        double best = 0;
        double reached = -1;
        if (store != null && store.has("ruleList")) {
            for (JsonElement e : store.getAsJsonArray("ruleList")) {
                JsonObject rule = e.getAsJsonObject();
                if (number(rule, "price", 0) <= goodsMoney && number(rule, "price", 0) > reached) {
                    reached = number(rule, "price", 0);
                    best = number(rule, "discount", 0);
                }
            }
        }
        return best;
    }

    /** The store's delivery fee ("freight"), none when the goods money reaches its free-delivery threshold (packageMallList). */
    private static double freight(JsonObject store, double goodsMoney) {
        if (store == null) {
            return 0;
        }
        if (store.has("packageMallList")) {
            for (JsonElement e : store.getAsJsonArray("packageMallList")) {
                if (goodsMoney >= number(e.getAsJsonObject(), "packageMallPrice", Double.MAX_VALUE)) {
                    return 0;
                }
            }
        }
        return number(store, "freight", 0);
    }

    /**
     * The buyer's coupons usable now for this store (0 = for several stores: the platform's only)
     * and money, as the coupon picker lists them: discount = the money off (what the picker shows
     * as discountStr and gives back to the order).
     */
    private List<JsonObject> usableCoupons(User user, int storeId, double money) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject coupon : server.account.coupons(user)) {
            int target = (int) number(coupon, "targetId", 0);
            if (!coupon.get("ifAvailable").getAsBoolean() || coupon.has("used") || target != 0 && storeId > 0 && target != storeId
                    || target != 0 && storeId == 0) {
                continue;
            }
            double off = couponOff(coupon);
            if (off <= 0 || number(coupon, "minMoney", 0) > money) {
                continue;
            }
            JsonObject row = coupon.deepCopy();
            row.addProperty("discount", off);
            row.addProperty("discountStr", money(off));
            list.add(row);
        }
        return list;
    }

    /** A coupon's money off: its shown value (discountStr), else its face value (price). */
    private static double couponOff(JsonObject coupon) {
        try {
            return Double.parseDouble(text(coupon, "discountStr"));
        } catch (NumberFormatException e) {
            return number(coupon, "price", 0);
        }
    }

    /** Makes the orders of a quote (one a store), takes the stock and the cart lines; the NewOrderTwoDatas answer. */
    private JsonObject place(Call c, User user, Quote quote, int sinceHand) {
        long now = System.currentTimeMillis() / 1000;
        String paySn = String.valueOf(System.currentTimeMillis()) + server.nextId();
        Map<Integer, String> messages = new java.util.HashMap<>();
        JsonElement msgs = c.json().get("order_msg");
        if (msgs != null && msgs.isJsonArray()) {
            for (JsonElement e : msgs.getAsJsonArray()) {
                messages.put((int) number(e.getAsJsonObject(), "store_id", 0), text(e.getAsJsonObject(), "msg"));
            }
        }
        JsonObject coupon = null;
        int couponStore = c.intParam("red_packet_source", 0);
        for (JsonObject own : usableCoupons(user, quote.stores.size() == 1 ? quote.stores.get(0).get("store_id").getAsInt() : 0,
                quote.first.get("order_amount").getAsDouble())) {
            if ((int) number(own, "packetId", 0) == c.intParam("red_packet_id", -1)) {
                coupon = own;
            }
        }
        JsonArray subs = new JsonArray();
        for (int i = 0; i < quote.stores.size(); i++) {
            JsonObject part = quote.stores.get(i);
            JsonObject store = part.getAsJsonObject("store");
            int storeId = part.get("store_id").getAsInt();
            JsonObject order = new JsonObject();
            int orderId = (int) server.nextId();
            order.addProperty("order_id", orderId);
            order.addProperty("order_sn", paySn + i);
            order.addProperty("pay_sn", paySn);
            order.addProperty("store_id", storeId);
            order.addProperty("store_name", text(store, "store_name"));
            order.addProperty("buyer_id", user.id);
            order.addProperty("buyer_name", user.data.has("nickname") ? text(user.data, "nickname") : user.phone);
            order.addProperty("buyer_phone", user.phone);
            order.addProperty("add_time", now);
            order.addProperty("pay_deadline", now + PAY_MINUTES * 60);
            order.addProperty("since_hand", sinceHand);
            order.addProperty("booking_time", c.param("booking_time", ""));
            order.addProperty("order_msg", messages.getOrDefault(storeId, ""));
            if (quote.address != null && sinceHand == 0) {
                order.add("address", quote.address.deepCopy());
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : part.getAsJsonArray("rows")) {
                JsonObject row = e.getAsJsonObject();
                JsonObject item = goods.get(row.get("goods_id").getAsInt());
                JsonObject kept = new JsonObject();
                kept.addProperty("rec_id", (int) server.nextId());
                kept.addProperty("goods_id", row.get("goods_id").getAsInt());
                kept.addProperty("goods_name", text(row, "goods_name"));
                kept.addProperty("goods_image", text(row, "goods_image"));
                kept.addProperty("goods_spec", text(row, "spec"));
                kept.addProperty("spec_key", text(row, "spec_key"));
                kept.addProperty("goods_num", row.get("goods_num").getAsInt());
                kept.addProperty("goods_price", money(row.get("goods_price").getAsDouble()));
                kept.addProperty("newGoodsPrice", row.get("newGoodsPrice").getAsDouble());
                kept.addProperty("newDiscountPrice", row.get("goods_price").getAsDouble());
                kept.addProperty("goodsTag", text(item, "goodsTag"));
                kept.addProperty("memberId", (int) number(item, "memberId", 0));
                kept.add("imgList", new JsonArray());
                rows.add(kept);
                takeStock(item, text(row, "spec_key"), row.get("goods_num").getAsInt());
            }
            order.add("extend_order_goods", rows);
            double off = 0;
            if (coupon != null && (couponStore == storeId || i == 0 && (int) number(coupon, "targetId", 0) == 0)) {
                off = Math.min(couponOff(coupon), part.get("total").getAsDouble());
                order.addProperty("red_packet_id", (int) number(coupon, "packetId", 0));
                coupon = null;
            }
            order.addProperty("goods_amount", part.get("goods_amount").getAsDouble());
            order.addProperty("packagingFee", part.get("packagingFee").getAsDouble());
            order.addProperty("shipping_fee", sinceHand == 0 ? part.get("freight").getAsDouble() : 0);
            order.addProperty("promotion_total", part.get("promotion").getAsDouble());
            order.addProperty("coupon_total", off);
            double total = part.get("total").getAsDouble() - (sinceHand == 0 ? 0 : part.get("freight").getAsDouble());
            order.addProperty("order_amount", round(Math.max(0, total - off)));
            order.addProperty("evaluation_state", "未评价");
            if (quote.pintuan) {
                order.addProperty("pintuan", true);
                order.addProperty("pintuan_num", quote.group == null ? 0 : quote.group.get("id").getAsInt());
            }
            order.addProperty("urges", 0);
            order.add("log", new JsonArray());
            setState(order, "待付款", 0);
            if (order.has("red_packet_id")) {
                markCouponUsed(user, order.get("red_packet_id").getAsInt());
            }
            orders.put(orderId, order);
            for (JsonElement line : part.getAsJsonArray("lines")) {
                cart.remove(line.getAsInt());
            }
            if (order.get("order_amount").getAsDouble() == 0) {
                markPaid(order, "free");
            }
            JsonObject sub = new JsonObject();
            sub.addProperty("order_id", orderId);
            sub.addProperty("store_id", storeId);
            sub.addProperty("store_name", text(store, "store_name"));
            sub.addProperty("since_hand", sinceHand);
            subs.add(sub);
        }
        JsonObject two = new JsonObject();
        two.add("suborder_list", subs);
        two.addProperty("pay_sn", paySn);
        two.addProperty("surplusTime", now + PAY_MINUTES * 60);
        return two;
    }

    private void markCouponUsed(User user, int packetId) {
        for (JsonObject coupon : server.account.coupons(user)) {
            if ((int) number(coupon, "packetId", 0) == packetId) {
                coupon.addProperty("used", true);
            }
        }
    }

    private static void takeStock(JsonObject item, String specKey, int count) {
        if (item == null) {
            return;
        }
        synchronized (item) {
            if (!specKey.isEmpty() && hasSpecs(item)) {
                JsonObject all = JsonParser.parseString(text(item, "goods_specValue")).getAsJsonObject();
                JsonObject spec = all.getAsJsonObject(specKey);
                if (spec != null) {
                    spec.addProperty("stock", number(spec, "stock", 0) - count);
                    item.addProperty("goods_specValue", all.toString());
                }
            } else {
                item.addProperty("goods_storage", number(item, "goods_storage", 999) - count);
            }
        }
    }

    // ---- order states (buyer, seller, payment) --------------------------------------------------

    /**
     * Moves an order to a state (the text both sides show: 待付款, 待接单, 待发货, 待收货, 已完成, 已取消,
     * 退款中, 已退款, 退款失败, 退货中, 已退货, 退货失败, ...) with its delivery status (orderStatus 0 not
     * taken by the seller, 1 taken, 2 ready for a courier, 3 courier on the way, 4 picked up, 5
     * delivered); noted in the order's log.
     */
    public void setState(JsonObject order, String stateDesc, int orderStatus) {
        synchronized (order) {
            order.addProperty("state_desc", stateDesc);
            order.addProperty("orderStatus", orderStatus);
            JsonObject log = new JsonObject();
            log.addProperty("time", System.currentTimeMillis() / 1000);
            log.addProperty("state", stateDesc);
            order.getAsJsonArray("log").add(log);
        }
    }

    /** Paid: the order waits for the seller (待接单; a pick-up order 待自提). */
    private void markPaid(JsonObject order, String way) {
        synchronized (order) {
            if (!"待付款".equals(text(order, "state_desc"))) {
                return;
            }
            order.addProperty("payment_code", way);
            order.addProperty("payment_time", System.currentTimeMillis() / 1000);
            if (order.has("pintuan")) {
                joinGroup(order);
            } else {
                setState(order, "待接单", 0);
            }
            for (JsonElement e : order.getAsJsonArray("extend_order_goods")) {
                JsonObject item = goods.get(e.getAsJsonObject().get("goods_id").getAsInt());
                if (item != null) {
                    item.addProperty("goods_salenum", (int) number(item, "goods_salenum", 0) + e.getAsJsonObject().get("goods_num").getAsInt());
                }
            }
        }
    }

    /** Closes an order (已取消 ...): its goods go back into stock. */
    public void close(JsonObject order, String stateDesc) {
        setState(order, stateDesc, order.get("orderStatus").getAsInt());
        for (JsonElement e : order.getAsJsonArray("extend_order_goods")) {
            JsonObject row = e.getAsJsonObject();
            takeStock(goods.get(row.get("goods_id").getAsInt()), text(row, "spec_key"), -row.get("goods_num").getAsInt());
        }
    }

    /** Asks a refund or a return of the order (see orderRefund); the reason it is refused, or null. */
    private String afterSale(JsonObject order, String reasonId, String reason, String message) {
        String state = text(order, "state_desc");
        boolean withCourier = state.equals("待收货") && order.get("orderStatus").getAsInt() >= 3;
        boolean before = state.equals("待接单") || state.equals("待发货") || state.equals("拣货中") || state.equals("待自提")
                || state.equals("待验货") || state.equals("待收货") && !withCourier;
        if (!before && !withCourier && !state.equals("已完成")) {
            return "该订单不能申请退款";
        }
        if (reason.isEmpty()) {
            return "请选择原因";
        }
        askRefund(order, before ? "refund" : "return", reasonId, reason, message);
        return null;
    }

    private void askRefund(JsonObject order, String type, String reasonId, String reason, String message) {
        JsonObject refund = new JsonObject();
        refund.addProperty("type", type);
        refund.addProperty("reason_id", reasonId);
        refund.addProperty("reason_info", reason);
        refund.addProperty("buyer_message", message);
        refund.addProperty("from_state", text(order, "state_desc"));
        refund.addProperty("from_status", order.get("orderStatus").getAsInt());
        refund.addProperty("add_time", System.currentTimeMillis() / 1000);
        order.add("refund", refund);
        setState(order, type.equals("refund") ? "退款中" : "退货中", order.get("orderStatus").getAsInt());
    }

    /**
     * The seller's answer to a refund or return the buyer asked for: agreed -> 已退款 / 已退货 (the
     * goods go back into stock), else 退款失败 / 退货失败. False when the order has no open refund.
     */
    public boolean answerRefund(JsonObject order, boolean agree) {
        synchronized (order) {
            String state = text(order, "state_desc");
            if (!state.equals("退款中") && !state.equals("退货中")) {
                return false;
            }
            boolean refund = state.equals("退款中");
            if (agree) {
                close(order, refund ? "已退款" : "已退货");
            } else {
                setState(order, refund ? "退款失败" : "退货失败", order.get("orderStatus").getAsInt());
            }
            order.getAsJsonObject("refund").addProperty("agreed", agree);
            return true;
        }
    }

    /** The orders (of one buyer) named by "11,12"; only those still to be paid. */
    private List<JsonObject> unpaid(User user, String ids) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject order = buyerOrder(user, id.trim());
            if (order != null && "待付款".equals(text(order, "state_desc"))) {
                list.add(order);
            }
        }
        return list;
    }

    private String newPayment(List<JsonObject> list, String way) {
        String trade = "T" + server.nextId();
        JsonObject payment = new JsonObject();
        JsonArray ids = new JsonArray();
        double amount = 0;
        for (JsonObject order : list) {
            ids.add(order.get("order_id").getAsInt());
            amount += order.get("order_amount").getAsDouble();
        }
        payment.add("orders", ids);
        payment.addProperty("way", way);
        payment.addProperty("amount", round(amount));
        pendingPayments.put(trade, payment);
        return trade;
    }

    /**
     * The payment service's notice that a trade (out_trade_no of the Alipay order, prepayid of the
     * WeChat one) is paid: its orders are paid (those still open). False if no such trade waits.
     */
    public boolean paymentPaid(String tradeNo) {
        JsonObject payment = pendingPayments.remove(tradeNo);
        if (payment == null) {
            return false;
        }
        for (JsonElement id : payment.getAsJsonArray("orders")) {
            JsonObject order = orders.get(id.getAsInt());
            expire(order);
            markPaid(order, payment.get("way").getAsString());
        }
        return true;
    }

    /** The trade numbers of the payments waiting for their notice. */
    public List<String> pendingPayments() {
        return new ArrayList<>(pendingPayments.keySet());
    }

    // ---- what the buyer sees of an order ---------------------------------------------------------

    /** A row of the buyer's order list (BuyerOrderList). */
    private JsonObject orderRow(JsonObject order) {
        JsonObject store = stores.get(order.get("store_id").getAsInt());
        JsonObject row = new JsonObject();
        for (String key : new String[]{"order_id", "pay_sn", "store_id", "store_name", "buyer_id", "buyer_name", "order_amount",
                "state_desc", "orderStatus", "evaluation_state", "since_hand", "booking_time"}) {
            row.add(key, order.get(key));
        }
        row.addProperty("store_avatar", text(store, "store_avatar"));
        row.addProperty("store_phone", text(store, "store_phone"));
        int count = 0;
        for (JsonElement e : order.getAsJsonArray("extend_order_goods")) {
            count += e.getAsJsonObject().get("goods_num").getAsInt();
        }
        row.addProperty("goods_total_num", count);
        addGroup(order, row);
        row.add("extend_order_goods", order.getAsJsonArray("extend_order_goods").deepCopy());
        row.addProperty("surplusTime", order.get("pay_deadline").getAsLong());
        if (order.has("express_info")) {
            row.add("expressInfo", order.get("express_info"));
        }
        return row;
    }

    /** The order detail (OrderDetail). */
    public JsonObject orderDetail(JsonObject order) {
        JsonObject store = stores.get(order.get("store_id").getAsInt());
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"order_id", "order_sn", "pay_sn", "store_id", "store_name", "buyer_id", "buyer_name",
                "buyer_phone", "add_time", "goods_amount", "order_amount", "shipping_fee", "packagingFee", "evaluation_state",
                "state_desc", "orderStatus", "order_msg", "payment_code", "booking_time"}) {
            if (order.has(key)) {
                detail.add(key, order.get(key));
            }
        }
        for (String key : new String[]{"order_id", "store_id", "buyer_id", "shipping_fee", "packagingFee", "payment_code"}) {
            if (detail.has(key)) {
                detail.addProperty(key, detail.get(key).getAsString());
            }
        }
        detail.addProperty("order_state", text(order, "state_desc"));
        // the detail reads "0" for an order still to be reviewed (the list reads 未评价)
        detail.addProperty("evaluation_state", "未评价".equals(text(order, "evaluation_state")) ? "0" : "1");
        detail.addProperty("goods_total_num", orderRow(order).get("goods_total_num").getAsInt());
        detail.addProperty("shipping_type", String.valueOf(order.get("since_hand").getAsInt()));
        detail.addProperty("coupon_total", money(order.get("coupon_total").getAsDouble() + order.get("promotion_total").getAsDouble()));
        detail.addProperty("payment_name", paymentName(text(order, "payment_code")));
        detail.addProperty("payment_time", order.has("payment_time") ? String.valueOf(order.get("payment_time").getAsLong()) : "0");
        detail.addProperty("receiving_time", String.valueOf(loggedAt(order, "待发货")));
        detail.addProperty("cancel_time", loggedAt(order, "已取消"));
        if (order.has("extend_logistics")) {
            detail.add("extend_logistics", order.get("extend_logistics"));
        }
        detail.addProperty("finnshed_time", order.has("finnshed_time") ? order.get("finnshed_time").getAsLong() : 0);
        detail.addProperty("surplusTime", order.get("pay_deadline").getAsLong());
        detail.addProperty("gain_point", 0);
        addGroup(order, detail);
        detail.add("extend_order_goods", order.getAsJsonArray("extend_order_goods").deepCopy());
        JsonObject extendStore = new JsonObject();
        extendStore.addProperty("store_name", text(store, "store_name"));
        extendStore.addProperty("store_avatar", text(store, "store_avatar"));
        extendStore.addProperty("store_address", text(store, "store_address"));
        extendStore.addProperty("store_phone", text(store, "store_phone"));
        extendStore.addProperty("latitude", number(store, "latitude", 0));
        extendStore.addProperty("longitude", number(store, "longitude", 0));
        detail.add("extend_store", extendStore);
        JsonObject common = new JsonObject();
        common.addProperty("order_id", String.valueOf(order.get("order_id").getAsInt()));
        common.addProperty("add_time", order.get("add_time").getAsLong());
        common.addProperty("promotion_total", money(order.get("promotion_total").getAsDouble()));
        common.addProperty("voucher_price", money(order.get("coupon_total").getAsDouble()));
        common.addProperty("favorablePrice", order.get("promotion_total").getAsDouble() + order.get("coupon_total").getAsDouble());
        if (order.has("address")) {
            JsonObject address = order.getAsJsonObject("address");
            common.addProperty("reciver_name", text(address, "contactName"));
            JsonObject reciver = new JsonObject();
            reciver.addProperty("address", text(address, "addr") + text(address, "roomNo"));
            reciver.addProperty("phone", text(address, "contactNumber"));
            reciver.addProperty("latitude", number(address, "latitude", 0));
            reciver.addProperty("longitude", number(address, "longitude", 0));
            common.add("reciver_info", reciver);
        }
        detail.add("extend_order_common", common);
        if (order.has("refund")) {
            JsonObject refund = new JsonObject();
            refund.addProperty("reason_info", text(order.getAsJsonObject("refund"), "reason_info"));
            detail.add("extend_refund", refund);
        }
        if (order.has("express_info")) {
            detail.add("express_info", order.get("express_info"));
        }
        return detail;
    }

    /** A time (s) as the older pages show it, "0" for none. */
    private static String timeText(long seconds) {
        if (seconds == 0) {
            return "0";
        }
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT);
        return format.format(new java.util.Date(seconds * 1000));
    }

    /** When the order first came to a state (s), 0 if never. */
    private static long loggedAt(JsonObject order, String state) {
        for (JsonElement e : order.getAsJsonArray("log")) {
            if (state.equals(text(e.getAsJsonObject(), "state"))) {
                return e.getAsJsonObject().get("time").getAsLong();
            }
        }
        return 0;
    }

    private static String paymentName(String code) {
        switch (code) {
            case "alipay":
                return "支付宝";
            case "wxpay":
                return "微信支付";
            case "balance":
                return "余额支付";
            case "free":
                return "无需支付";
            default:
                return "";
        }
    }

    private static JsonObject reason(int id, String text) {
        JsonObject reason = new JsonObject();
        reason.addProperty("reason_id", String.valueOf(id));
        reason.addProperty("reason_info", text);
        return reason;
    }

    private static String money(double amount) {
        return String.format(java.util.Locale.ROOT, "%.2f", amount);
    }

    // ---- goods detail -----------------------------------------------------------------------------

    /** Goods evaluations (GoodsEvaluateBean fields), newest first. */
    public final List<JsonObject> evaluations = new CopyOnWriteArrayList<>();
    /** Who liked (thumbUp) and disliked (setpOn) each goods: "goodsId/userId". */
    private final java.util.Set<String> likes = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final java.util.Set<String> dislikes = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** Who liked each evaluation: "gevalId/userId". */
    private final java.util.Set<String> evaluationLikes = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private void registerGoods(StandInServer server) {
        // the goods detail (NewGoodsDetail; sent without a token: memberId names the viewer, 0 = nobody)
        server.api("getGoodsByGoodId2", c -> {
            JsonObject item = goods.get(c.intParam("goodsId", 0));
            if (item == null || number(item, "goods_state", 1) != 1) {
                return c.fail("0x000340", "商品已下架");
            }
            User viewer = server.users().byId(longOf(c.param("memberId", "0")));
            if (viewer != null) {
                server.account.addFootprint(viewer, item.get("goods_id").getAsInt());
            }
            return c.ok(goodsDetail(item, viewer, c.doubleParam("latitude", Double.NaN), c.doubleParam("longitude", Double.NaN)));
        });
        // the goods' picture-and-text page (its mobile_body) in the goods detail's web view
        server.page("/new/fwb/test/goods_detail.php", c -> {
            JsonObject item = goods.get(c.intParam("goods_id", 0));
            return item == null ? c.html("商品详情", "<p>商品已下架</p>") : c.html(text(item, "goods_name"), text(item, "mobile_body"));
        });
        // like / dislike: once a buyer
        server.api("updateSelrozoGoodsThumbUp", c -> vote(c, likes, "thumbUp"));
        server.api("updateSelrozoGoodssetpOn", c -> vote(c, dislikes, "setpOn"));
        // collects the goods (isFavorites false) or lets it go (true: it was collected)
        server.api("insertSelrozoFavorites", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject item = goods.get(c.intParam("goodsId", 0));
            if (item == null) {
                return c.fail("0x000340", "商品已下架");
            }
            if ("true".equals(c.param("isFavorites"))) {
                server.account.removeFavourite(user, item.get("goods_id").getAsInt());
            } else {
                server.account.addFavourite(user, item.get("goods_id").getAsInt());
            }
            item.addProperty("goods_collect", Math.max(0, (int) number(item, "goods_collect", 0)
                    + ("true".equals(c.param("isFavorites")) ? -1 : 1)));
            return c.ok("success");
        });
        // follows (focusonState true) or leaves the store whose owner has this member id
        server.api("focus", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            int owner = c.intParam("memberId", 0);
            if (owner == user.id) {
                return c.fail("0x000341", "不能关注自己的店铺");
            }
            server.account.follow(user, owner, "true".equals(c.param("focusonState")));
            return c.ok("success");
        });
        // the goods' share picture: a page on this server; counts the shares
        server.api("forwardingSelrozoGoods", c -> {
            JsonObject item = goods.get(c.intParam("goodsId", 0));
            if (item == null) {
                return c.fail("0x000340", "商品已下架");
            }
            item.addProperty("forwardNum", (int) number(item, "forwardNum", 0) + 1);
            return c.ok(text(item, "goods_image"));
        });
        server.api("selectSelrozoEvaluateGoodsBygoodsId", c -> {
            int goodsId = c.intParam("goodsId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject evaluation : evaluations) {
                if ((int) number(evaluation, "geval_goodsid", 0) == goodsId) {
                    rows.add(evaluation);
                }
            }
            int page = Math.max(1, c.intParam("page", 1));
            int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
            return c.ok(array(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE))));
        });
        // likes an evaluation (once a buyer): "success", else the buyer had liked it
        server.api("insertSelrozoEvaluateGoodsThumbup", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            for (JsonObject evaluation : evaluations) {
                if ((int) number(evaluation, "geval_id", 0) == c.intParam("gevalId", 0)) {
                    if (!evaluationLikes.add(c.intParam("gevalId", 0) + "/" + user.id)) {
                        return c.ok("repeat");
                    }
                    evaluation.addProperty("thumbUp", (int) number(evaluation, "thumbUp", 0) + 1);
                    return c.ok("success");
                }
            }
            return c.fail("0x000342", "评价不存在");
        });
    }

    private String vote(Call c, java.util.Set<String> voters, String counter) {
        User user = c.user();
        if (user == null) {
            return expired(c);
        }
        JsonObject item = goods.get(c.intParam("goodsId", 0));
        if (item == null) {
            return c.fail("0x000340", "商品已下架");
        }
        if (!voters.add(item.get("goods_id").getAsInt() + "/" + user.id)) {
            return c.fail("0x000343", "您已经评价过了");
        }
        item.addProperty(counter, (int) number(item, counter, 0) + 1);
        return c.ok("success");
    }

    /** A goods as its detail page reads it: prices, stock, the store's state and promotions, the viewer's marks, evaluations. */
    private JsonObject goodsDetail(JsonObject item, User viewer, double latitude, double longitude) {
        JsonObject detail = item.deepCopy();
        JsonObject store = stores.get(item.get("store_id").getAsInt());
        double base = basePrice(item, "");
        detail.addProperty("goods_price", base);
        detail.addProperty("newGoodsPrice", base);
        detail.addProperty("newDiscountPrice", unitPrice(item, ""));
        detail.addProperty("xianshi", isXianshi(item));
        detail.addProperty("goods_storage", stock(item, ""));
        detail.addProperty("packagingFee", packingFee(item, ""));
        if (!detail.has("goodsTag")) {
            detail.addProperty("goodsTag", "img");
        }
        if (!detail.has("imageOrVideo")) {
            JsonArray pictures = new JsonArray();
            pictures.add(text(item, "goods_image"));
            detail.add("imageOrVideo", pictures);
        }
        // the names of its three goods classes (the edit form shows them)
        List<JsonObject> known = new ArrayList<>(goodsClasses);
        known.addAll(server.seller.subClasses.values());
        for (int level = 1; level <= 3; level++) {
            for (JsonObject cls : known) {
                if (item.has("gc_id_" + level) && number(cls, "gc_id", -1) == number(item, "gc_id_" + level, 0)) {
                    detail.addProperty("gc_id_" + level + "Name", text(cls, "gc_name"));
                }
            }
        }
        detail.addProperty("has_mobile_body", !text(item, "mobile_body").isEmpty());
        detail.addProperty("thumbUp", (int) number(item, "thumbUp", 0));
        detail.addProperty("setpOn", (int) number(item, "setpOn", 0));
        detail.addProperty("store_name", text(store, "store_name"));
        detail.addProperty("store_avatar", text(store, "store_avatar"));
        detail.addProperty("memberId", (int) number(store, "member_id", 0));
        detail.addProperty("business", store != null && number(store, "store_state", 1) == 1 && isBusiness(store));
        detail.addProperty("store_state", store != null && number(store, "store_state", 1) == 1);
        detail.add("ruleList", store != null && store.has("ruleList") ? store.get("ruleList") : new JsonArray());
        detail.add("packageMallList", store != null && store.has("packageMallList") ? store.get("packageMallList") : new JsonArray());
        detail.addProperty("isFocus", viewer != null && store != null && server.account.follows(viewer, (int) number(store, "member_id", 0)));
        detail.addProperty("favorites", viewer != null && server.account.isFavourite(viewer, item.get("goods_id").getAsInt()));
        if (store != null && !Double.isNaN(latitude) && store.has("latitude")) {
            detail.addProperty("distance", String.format(java.util.Locale.ROOT, "%.1fkm",
                    km(latitude, longitude, number(store, "latitude", 0), number(store, "longitude", 0))));
        }
        List<JsonObject> own = new ArrayList<>();
        int good = 0;
        for (JsonObject evaluation : evaluations) {
            if ((int) number(evaluation, "geval_goodsid", 0) == item.get("goods_id").getAsInt()) {
                own.add(evaluation);
                good += number(evaluation, "geval_scores", 5) >= 4 ? 1 : 0;
            }
        }
        detail.addProperty("evaluation_num", own.size());
        detail.addProperty("evaluation_avg", own.isEmpty() ? 100 : Math.round(good * 100f / own.size()));
        detail.add("selrozoEvaluateGoods", array(own.subList(0, Math.min(3, own.size()))));
        if (number(item, "pintuanFlag", 0) == 1) {
            detail.addProperty("pintuanPrice", groupPrice(item, ""));
            detail.add("selrozoActivityInfo", openGroups(item));
        }
        return detail;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- search ---------------------------------------------------------------------------------

    /** The hot search words set by the platform (KeyWordHotFlag keyWord), after the words searched most. */
    public final List<String> hotKeywords = new CopyOnWriteArrayList<>();
    /** How often each keyword was searched. */
    private final Map<String, Integer> searched = new ConcurrentHashMap<>();

    private void registerSearch(StandInServer server) {
        // the hot words: the most searched first, then the platform's
        server.api("getKeyWordHotFlag", c -> {
            List<String> words = new ArrayList<>(searched.keySet());
            words.sort(Comparator.comparingInt((String w) -> -searched.get(w)).thenComparing(w -> w));
            for (String word : hotKeywords) {
                if (!words.contains(word)) {
                    words.add(word);
                }
            }
            JsonArray list = new JsonArray();
            for (String word : words.subList(0, Math.min(10, words.size()))) {
                JsonObject flag = new JsonObject();
                flag.addProperty("keyWord", word);
                list.add(flag);
            }
            return c.ok(list);
        });
        // words as the user types: names of goods on sale and open stores that hold the text
        server.api("getPromptWords", c -> {
            String keyword = c.param("keyword", "").trim();
            int size = Math.max(1, c.intParam("size", 10));
            java.util.Set<String> words = new java.util.LinkedHashSet<>();
            if (!keyword.isEmpty()) {
                for (JsonObject store : sorted(stores.values())) {
                    if (isOpen(store) && text(store, "store_name").contains(keyword)) {
                        words.add(text(store, "store_name"));
                    }
                }
                for (JsonObject item : sorted(goods.values())) {
                    if (onSale(item) && text(item, "goods_name").contains(keyword)) {
                        words.add(text(item, "goods_name"));
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (String word : new ArrayList<>(words).subList(0, Math.min(size, words.size()))) {
                list.add(word);
            }
            return c.ok(list);
        });
        // stores: open ones whose name, or a goods on sale, holds the keyword; filters (tejia:
        // a time-limited sale, isPackageMall: free delivery, isMansong: spend-and-save, isFirstOrder);
        // sequence 0 as set (store_sort), 1 by sales, 2 by distance
        server.api("selectShopnStoreComplex", c -> {
            String keyword = c.param("keyword", "").trim();
            count(keyword);
            double lat = c.doubleParam("latitude", Double.NaN);
            double lng = c.doubleParam("longitude", Double.NaN);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject store : stores.values()) {
                if (isOpen(store) && matches(store, keyword) && filtersPass(c, store)) {
                    JsonObject row = homeStore(store);
                    if (!Double.isNaN(lat) && store.has("latitude")) {
                        double km = km(lat, lng, number(store, "latitude", 0), number(store, "longitude", 0));
                        row.addProperty("distanceKm", km);
                        row.addProperty("distance", String.format(java.util.Locale.ROOT, "%.1fkm", km));
                    }
                    rows.add(row);
                }
            }
            Comparator<JsonObject> byId = Comparator.comparingInt(s -> s.get("store_id").getAsInt());
            int sequence = c.intParam("sequence", 0);
            if (sequence == 1) {
                rows.sort(Comparator.comparingInt((JsonObject s) -> -s.get("store_sales").getAsInt()).thenComparing(byId));
            } else if (sequence == 2) {
                rows.sort(Comparator.comparingDouble((JsonObject s) -> number(s, "distanceKm", Double.MAX_VALUE)).thenComparing(byId));
            } else {
                rows.sort(Comparator.comparingInt((JsonObject s) -> (int) number(s, "store_sort", 0)).thenComparing(byId));
            }
            return c.ok(page(rows, c.intParam("page", 1)));
        });
        // goods on sale of open stores, by keyword and class (gcId, 0 = any), price range, filters;
        // sorted by sales (goodsSalenum), price (goodsPrice) or distance (distanceSort)
        server.api("selectSelrozoGoodsZhonghe", c -> {
            String keyword = c.param("keyword", "").trim();
            count(keyword);
            int gcId = c.intParam("gcId", 0);
            double from = c.doubleParam("priceStart", 0);
            double to = c.doubleParam("priceEnd", 0);
            double lat = c.doubleParam("latitude", Double.NaN);
            double lng = c.doubleParam("longitude", Double.NaN);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject item : goods.values()) {
                JsonObject store = stores.get(item.get("store_id").getAsInt());
                double price = unitPrice(item, "");
                boolean inClass = gcId == 0 || gcId == (int) number(item, "gc_id", 0) || gcId == (int) number(item, "gc_id_1", 0)
                        || gcId == (int) number(item, "gc_id_2", 0) || gcId == (int) number(item, "gc_id_3", 0);
                if (onSale(item) && store != null && isOpen(store) && text(item, "goods_name").contains(keyword) && inClass
                        && price >= from && (to <= 0 || price <= to) && filtersPass(c, store)) {
                    JsonObject row = item.deepCopy();
                    row.addProperty("goods_price", price);
                    row.addProperty("goods_marketprice", basePrice(item, ""));
                    row.addProperty("newGoodsPrice", basePrice(item, ""));
                    row.addProperty("newDiscountPrice", price);
                    row.addProperty("goods_storage", stock(item, ""));
                    row.addProperty("store_name", text(store, "store_name"));
                    row.addProperty("tejia", isXianshi(item));
                    if (!Double.isNaN(lat) && store.has("latitude")) {
                        row.addProperty("distanceKm", km(lat, lng, number(store, "latitude", 0), number(store, "longitude", 0)));
                    }
                    rows.add(row);
                }
            }
            Comparator<JsonObject> byId = Comparator.comparingInt(g -> g.get("goods_id").getAsInt());
            if ("true".equals(c.param("goodsSalenum"))) {
                rows.sort(Comparator.comparingInt((JsonObject g) -> -(int) number(g, "goods_salenum", 0)).thenComparing(byId));
            } else if ("true".equals(c.param("goodsPrice"))) {
                rows.sort(Comparator.comparingDouble((JsonObject g) -> g.get("goods_price").getAsDouble()).thenComparing(byId));
            } else if ("true".equals(c.param("distanceSort"))) {
                rows.sort(Comparator.comparingDouble((JsonObject g) -> number(g, "distanceKm", Double.MAX_VALUE)).thenComparing(byId));
            } else {
                rows.sort(byId);
            }
            return c.ok(page(rows, c.intParam("page", 1)));
        });
        // the older search sort's stores: open ones holding the keyword, of the label (labelId,
        // 0 = any), filtered as above; by sales (storeSales), distance (distanceSort) or as set
        server.api("selectShopnStoreZhongheToliufeng", c -> {
            String keyword = c.param("keyword", "").trim();
            count(keyword);
            int labelId = c.intParam("labelId", 0);
            double lat = c.doubleParam("latitude", Double.NaN);
            double lng = c.doubleParam("longitude", Double.NaN);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject store : stores.values()) {
                if (isOpen(store) && matches(store, keyword) && (labelId == 0 || hasLabel(store, labelOf(labelId)))
                        && filtersPass(c, store)) {
                    JsonObject row = homeStore(store);
                    if (!Double.isNaN(lat) && store.has("latitude")) {
                        double km = km(lat, lng, number(store, "latitude", 0), number(store, "longitude", 0));
                        row.addProperty("distanceKm", km);
                        row.addProperty("distance", String.format(java.util.Locale.ROOT, "%.1fkm", km));
                    }
                    rows.add(row);
                }
            }
            Comparator<JsonObject> byId = Comparator.comparingInt(s -> s.get("store_id").getAsInt());
            if ("true".equals(c.param("storeSales"))) {
                rows.sort(Comparator.comparingInt((JsonObject s) -> -s.get("store_sales").getAsInt()).thenComparing(byId));
            } else if ("true".equals(c.param("distanceSort"))) {
                rows.sort(Comparator.comparingDouble((JsonObject s) -> number(s, "distanceKm", Double.MAX_VALUE)).thenComparing(byId));
            } else {
                rows.sort(Comparator.comparingInt((JsonObject s) -> (int) number(s, "store_sort", 0)).thenComparing(byId));
            }
            return c.ok(page(rows, c.intParam("page", 1)));
        });
        // the top goods classes of the goods on sale that hold the keyword
        server.api("searchGoodsNumReturn", c -> c.ok(classesFound(c.param("keyword", "").trim(), "gc_id_1", -1)));
        // the classes right below a top class (id) of the goods on sale that hold the keyword
        server.api("searchGoodsNumReturnByGcId1", c -> c.ok(classesFound(c.param("keyword", "").trim(), "gc_id_2", c.intParam("id", 0))));
        // the store labels of the open stores that hold the keyword (SearchStoreBean: name)
        server.api("getStoreClassReturnNum", c -> {
            String keyword = c.param("keyword", "").trim();
            JsonArray list = new JsonArray();
            for (JsonObject label : labels) {
                for (JsonObject store : stores.values()) {
                    if (isOpen(store) && matches(store, keyword) && hasLabel(store, (int) number(label, "labelId", -1))) {
                        list.add(label);
                        break;
                    }
                }
            }
            return c.ok(list);
        });
    }

    /**
     * The goods classes (gc_id, gc_name) named by the level's field of the goods on sale in open
     * stores whose name holds the keyword; with a parent (not -1), only goods under that top class.
     */
    private JsonArray classesFound(String keyword, String level, int parent) {
        java.util.Set<Integer> ids = new java.util.TreeSet<>();
        for (JsonObject item : goods.values()) {
            JsonObject store = stores.get(item.get("store_id").getAsInt());
            if (onSale(item) && store != null && isOpen(store) && text(item, "goods_name").contains(keyword) && item.has(level)
                    && (parent == -1 || parent == (int) number(item, "gc_id_1", -1))) {
                ids.add(item.get(level).getAsInt());
            }
        }
        List<JsonObject> known = new ArrayList<>(goodsClasses);
        known.addAll(server.seller.subClasses.values());
        JsonArray list = new JsonArray();
        for (int id : ids) {
            for (JsonObject cls : known) {
                if ((int) number(cls, "gc_id", -1) == id) {
                    JsonObject row = new JsonObject();
                    row.addProperty("gc_id", id);
                    row.addProperty("gc_name", text(cls, "gc_name"));
                    list.add(row);
                    break;
                }
            }
        }
        return list;
    }

    private void count(String keyword) {
        if (!keyword.isEmpty()) {
            searched.merge(keyword, 1, Integer::sum);
        }
    }

    /** The store's name, or the name of one of its goods on sale, holds the keyword (any store for none). */
    private boolean matches(JsonObject store, String keyword) {
        if (keyword.isEmpty() || text(store, "store_name").contains(keyword)) {
            return true;
        }
        for (JsonObject item : goods.values()) {
            if (item.get("store_id").getAsInt() == store.get("store_id").getAsInt() && onSale(item)
                    && text(item, "goods_name").contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** The promotion filters the search screen sends (true = the store must have it). */
    private boolean filtersPass(Call c, JsonObject store) {
        if ("true".equals(c.param("isMansong")) && (!store.has("ruleList") || store.getAsJsonArray("ruleList").size() == 0)) {
            return false;
        }
        if ("true".equals(c.param("isPackageMall")) && (!store.has("packageMallList") || store.getAsJsonArray("packageMallList").size() == 0)) {
            return false;
        }
        if ("true".equals(c.param("isFirstOrder")) && number(store, "isFirstOrder", 0) != 1) {
            return false;
        }
        if ("true".equals(c.param("istejia"))) {
            for (JsonObject item : goods.values()) {
                if (item.get("store_id").getAsInt() == store.get("store_id").getAsInt() && onSale(item) && isXianshi(item)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    static boolean onSale(JsonObject item) {
        return number(item, "goods_state", 1) == 1;
    }

    private static List<JsonObject> sorted(java.util.Collection<JsonObject> rows) {
        List<JsonObject> list = new ArrayList<>(rows);
        list.sort(Comparator.comparingInt(o -> o.has("goods_id") ? o.get("goods_id").getAsInt() : o.get("store_id").getAsInt()));
        return list;
    }

    /** Page (1-based) of PAGE_SIZE rows. */
    private static JsonArray page(List<JsonObject> rows, int page) {
        int from = Math.min(rows.size(), (Math.max(1, page) - 1) * PAGE_SIZE);
        return array(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    // ---- the store front --------------------------------------------------------------------------

    private void registerStoreFront(StandInServer server) {
        // the store front: the store, its promotions, its own goods classes with their goods, and
        // the viewer's cart there (memberId, 0 = nobody)
        server.api("store_detailHundred", c -> {
            JsonObject store = stores.get(c.intParam("storeId", 0));
            if (store == null) {
                return c.fail("0x000350", "店铺不存在");
            }
            User viewer = server.users().byId(longOf(c.param("memberId", "0")));
            int storeId = store.get("store_id").getAsInt();
            JsonObject info = new JsonObject();
            for (String key : new String[]{"store_name", "area_info", "store_address", "store_description", "run_timeStr",
                    "store_phone", "store_avatar", "store_bg_Url"}) {
                info.addProperty(key, text(store, key));
            }
            info.addProperty("store_id", storeId);
            info.addProperty("member_id", (int) number(store, "member_id", 0));
            info.addProperty("store_desccredit", number(store, "store_credit", 5));
            info.addProperty("store_sales", homeStore(store).get("store_sales").getAsInt());
            info.addProperty("business", isOpen(store) && isBusiness(store));
            info.addProperty("focusonFlag", viewer != null && server.account.follows(viewer, (int) number(store, "member_id", 0)));
            info.addProperty("halfPackage", (int) number(store, "halfPackage", 0));
            double lat = c.doubleParam("latitude", Double.NaN);
            if (!Double.isNaN(lat) && store.has("latitude")) {
                info.addProperty("distance", String.format(java.util.Locale.ROOT, "%.1fkm",
                        km(lat, c.doubleParam("longitude", 0), number(store, "latitude", 0), number(store, "longitude", 0))));
            }
            JsonObject detail = new JsonObject();
            detail.add("selrozoStoreInfo", info);
            JsonArray youhui = new JsonArray();
            if (store.has("youhuiList")) {
                for (JsonElement e : store.getAsJsonArray("youhuiList")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("ico", text(e.getAsJsonObject(), "activityLogo"));
                    row.addProperty("message", text(e.getAsJsonObject(), "activityStrInfo"));
                    youhui.add(row);
                }
            }
            detail.add("youhui", youhui);
            detail.add("packageMallList", store.has("packageMallList") ? store.get("packageMallList") : new JsonArray());
            detail.add("ruleList", store.has("ruleList") ? store.get("ruleList") : new JsonArray());
            JsonArray classes = new JsonArray();
            JsonObject goodsMap = new JsonObject();
            int count = 0;
            for (JsonObject cls : storeClasses(storeId)) {
                JsonArray rows = new JsonArray();
                for (JsonObject item : classGoods(storeId, cls.get("stc_id").getAsInt())) {
                    rows.add(frontRow(item, viewer));
                }
                if (rows.size() > 0 || cls.get("stc_id").getAsInt() != 0) {
                    JsonObject row = cls.deepCopy();
                    row.addProperty("goodsNum", rows.size());
                    classes.add(row);
                    goodsMap.add(String.valueOf(cls.get("stc_id").getAsInt()), rows);
                    count += rows.size();
                }
            }
            detail.add("storeGoodsClassList", classes);
            detail.add("goodsMinMap", goodsMap);
            detail.addProperty("goodsNum", count);
            detail.addProperty("web_store_page", "http://www.storefront.example/new/new_shop/mall_list.html?store_id=" + storeId);
            detail.addProperty("app_store_page", "pages/store/store?store_id=" + storeId);
            detail.addProperty("original_id", "");
            int inCart = 0;
            double total = 0;
            double packing = 0;
            for (JsonObject line : viewer == null ? new ArrayList<JsonObject>() : linesOf(viewer.id)) {
                if (line.get("store_id").getAsInt() == storeId) {
                    JsonObject row = lineRow(line);
                    int num = line.get("goods_num").getAsInt();
                    inCart += num;
                    total += row.get("goods_price").getAsDouble() * num;
                    packing += row.get("packagingFee").getAsDouble() * num;
                }
            }
            detail.addProperty("allCartNum", inCart);
            detail.addProperty("cartTotalPrice", round(total + packing));
            detail.addProperty("allPackgeFeel", round(packing));
            return c.ok(detail);
        });
        // the goods of one of the store's own classes
        server.api("storeGoodsDetailRight", c -> {
            User viewer = c.user();
            JsonArray rows = new JsonArray();
            for (JsonObject item : classGoods(c.intParam("storeId", 0), c.intParam("stcId", 0))) {
                rows.add(frontRow(item, viewer));
            }
            return c.ok(rows);
        });
        // the store front's own search: the store's goods on sale, best sold first; or those holding the keyword
        Handler storeGoods = c -> {
            User viewer = server.users().byId(longOf(c.param("memberId", "0")));
            String keyword = c.param("keyword", "").trim();
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject item : goods.values()) {
                if (item.get("store_id").getAsInt() == c.intParam("storeId", 0) && onSale(item)
                        && text(item, "goods_name").contains(keyword)) {
                    own.add(frontRow(item, viewer));
                }
            }
            own.sort(Comparator.comparingInt((JsonObject g) -> -(int) number(g, "goods_salenum", 0))
                    .thenComparingInt(g -> g.get("goods_id").getAsInt()));
            return c.ok(page(own, c.intParam("pageIndex", 1)));
        };
        server.api("getHotGoodsByStoreId", storeGoods);
        server.api("getGoodsByKeyWordAndStoreId", storeGoods);
        // the store's share page (mall_list.html) and help page
        server.page("/new/new_shop/mall_list.html", c -> {
            JsonObject store = stores.get(c.intParam("store_id", 0));
            return store == null ? c.html("店铺", "<p>店铺不存在</p>") : c.html(text(store, "store_name"), "<p>" + text(store, "store_description") + "</p>");
        });
    }

    /** The store's own goods classes (the seller's 店内分类) in their order, and 0 for its goods in none. */
    private List<JsonObject> storeClasses(int storeId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject cls : server.seller.storeClasses.values()) {
            if ((int) number(cls, "store_id", 0) == storeId) {
                list.add(cls);
            }
        }
        list.sort(Comparator.comparingDouble((JsonObject s) -> number(s, "stc_sort", 0)).thenComparingInt(s -> s.get("stc_id").getAsInt()));
        JsonObject none = new JsonObject();
        none.addProperty("stc_id", 0);
        none.addProperty("stc_name", "其他");
        none.addProperty("store_id", storeId);
        list.add(none);
        return list;
    }

    /** The store's goods on sale in one of its classes (0: in none of them), by goods_id. */
    private List<JsonObject> classGoods(int storeId, int stcId) {
        java.util.Set<Integer> known = new java.util.HashSet<>();
        for (JsonObject cls : storeClasses(storeId)) {
            known.add(cls.get("stc_id").getAsInt());
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : goods.values()) {
            int cls = (int) longOf(text(item, "goods_stcids").split(",")[0]);
            if (item.get("store_id").getAsInt() == storeId && onSale(item) && (cls == stcId || stcId == 0 && !known.contains(cls))) {
                list.add(item);
            }
        }
        list.sort(Comparator.comparingInt(g -> g.get("goods_id").getAsInt()));
        return list;
    }

    /** A goods row of the store front (NewGoodsDetail): prices, stock and how many the viewer has in the cart. */
    private JsonObject frontRow(JsonObject item, User viewer) {
        JsonObject row = goodsDetail(item, null, Double.NaN, Double.NaN);
        row.remove("selrozoEvaluateGoods");
        int inCart = 0;
        if (viewer != null) {
            for (JsonObject line : linesOf(viewer.id)) {
                if (line.get("goods_id").getAsInt() == item.get("goods_id").getAsInt()) {
                    inCart += line.get("goods_num").getAsInt();
                }
            }
        }
        row.addProperty("cartNum", inCart);
        return row;
    }

    // ---- reviews of bought goods ---------------------------------------------------------------------

    private void registerEvaluations(StandInServer server) {
        // the buyer reviews a finished order: each goods gets its evaluation (score 1..5, text,
        // pictures), the store its description and service scores, the courier (if one brought
        // it) a comment
        server.api("insertshopncEvaluateGoods", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject order = buyerOrder(user, c.param("orderId", ""));
            if (order == null) {
                return c.fail("0x000330", "订单不存在");
            }
            JsonElement list = c.json().get("evaluateGoods");
            synchronized (order) {
                if (!"已完成".equals(text(order, "state_desc"))) {
                    return c.fail("0x000360", "订单完成后才能评价");
                }
                if ("已评价".equals(text(order, "evaluation_state"))) {
                    return c.fail("0x000361", "该订单已评价");
                }
                if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                    return c.fail("0x000362", "请评价商品");
                }
                for (JsonElement e : list.getAsJsonArray()) {
                    int score = (int) number(e.getAsJsonObject(), "geval_scores", 0);
                    if (score < 1 || score > 5) {
                        return c.fail("0x000363", "请给商品评分");
                    }
                }
                JsonObject store = stores.get(order.get("store_id").getAsInt());
                long now = System.currentTimeMillis();
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject given = e.getAsJsonObject();
                    JsonObject row = null;
                    for (JsonElement g : order.getAsJsonArray("extend_order_goods")) {
                        if ((int) number(g.getAsJsonObject(), "rec_id", 0) == (int) number(given, "geval_ordergoodsid", -1)) {
                            row = g.getAsJsonObject();
                        }
                    }
                    if (row == null) {
                        continue;
                    }
                    JsonObject evaluation = new JsonObject();
                    evaluation.addProperty("geval_id", (int) server.nextId());
                    evaluation.addProperty("geval_orderid", order.get("order_id").getAsInt());
                    evaluation.addProperty("geval_orderno", text(order, "order_sn"));
                    evaluation.addProperty("geval_goodsid", row.get("goods_id").getAsInt());
                    evaluation.addProperty("geval_ordergoodsid", row.get("rec_id").getAsInt());
                    evaluation.addProperty("geval_goodsname", text(row, "goods_name"));
                    evaluation.addProperty("geval_goodsprice", Double.parseDouble(text(row, "goods_price")));
                    evaluation.addProperty("geval_goodsimage", text(row, "goods_image"));
                    evaluation.addProperty("geval_scores", (int) number(given, "geval_scores", 0));
                    evaluation.addProperty("geval_content", text(given, "geval_content"));
                    evaluation.addProperty("geval_image", text(given, "geval_image"));
                    evaluation.addProperty("geval_goods_spec_keyValue", text(given, "geval_goods_spec_keyValue"));
                    evaluation.addProperty("geval_isanonymous", c.intParam("gevalIsanonymous", 0));
                    evaluation.addProperty("geval_addtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(now)));
                    evaluation.addProperty("geval_storeid", order.get("store_id").getAsInt());
                    evaluation.addProperty("geval_storename", text(order, "store_name"));
                    evaluation.addProperty("geval_frommemberid", (int) user.id);
                    evaluation.addProperty("geval_frommembername", c.intParam("gevalIsanonymous", 0) == 1 ? "匿名用户" : text(order, "buyer_name"));
                    evaluation.addProperty("member_avatar", text(user.data, "avatar"));
                    evaluation.addProperty("thumbUp", 0);
                    evaluations.add(0, evaluation);
                }
                if (store != null) {
                    int count = (int) number(store, "evaluation_count", 0);
                    int desc = c.intParam("shopSevalDesccredit", 0);
                    int service = c.intParam("shopSevalServicecredit", 0);
                    if (desc > 0 || service > 0) {
                        double given = desc > 0 && service > 0 ? (desc + service) / 2.0 : Math.max(desc, service);
                        store.addProperty("store_credit", Math.round((number(store, "store_credit", 5) * count + given) / (count + 1) * 10) / 10.0);
                        store.addProperty("evaluation_count", count + 1);
                    }
                }
                int courierScore = c.intParam("score", 0);
                if (!c.param("expressOrderId", "").isEmpty() && courierScore >= 1 && courierScore <= 5) {
                    JsonObject comment = new JsonObject();
                    comment.addProperty("orderId", c.param("expressOrderId"));
                    comment.addProperty("targetType", c.param("targetType", "expressCourier"));
                    comment.addProperty("targetId", c.param("userId", ""));
                    comment.add("profile", server.account.profile(user));
                    comment.addProperty("description", c.param("content", ""));
                    comment.addProperty("images", c.param("images"));
                    comment.addProperty("score", courierScore);
                    comment.addProperty("fromNow", "刚刚");
                    comment.addProperty("createdAt", System.currentTimeMillis());
                    server.legacy.comments.add(comment);
                }
                order.addProperty("evaluation_state", "已评价");
            }
            return c.ok("success");
        });
        // the buyer's comment on the courier of an express order (orderId = its id), null if none
        server.api("getCommentInfo", c -> {
            User user = c.user();
            if (user == null) {
                return expired(c);
            }
            JsonObject found = null;
            for (JsonObject comment : server.legacy.comments) {
                if (c.param("orderId", "").equals(text(comment, "orderId"))
                        && String.valueOf(user.id).equals(text(comment.getAsJsonObject("profile"), "id"))) {
                    found = comment;
                }
            }
            return c.ok(found);
        });
    }

    // ---- campaign and advert pages -----------------------------------------------------------------

    private void registerCampaigns(StandInServer server) {
        // the stores of a campaign (theme) or an advert: open stores whose themeIds / advIds name it
        server.api("selectSelrozoStoreByThemeId", c -> c.ok(page(campaignStores("themeIds", c.intParam("themeId", 0), c), c.intParam("pageIndex", 1))));
        server.api("selectSelrozoStoreByAdvId", c -> c.ok(page(campaignStores("advIds", c.intParam("advId", 0), c), c.intParam("pageIndex", 1))));
        // the goods of a campaign or an advert (HOTData): goods on sale whose themeIds / advIds name it
        server.api("selectSelrozoGoodsByThemeId", c -> c.ok(page(campaignGoods("themeIds", c.intParam("themeId", 0), c), c.intParam("pageIndex", 1))));
        server.api("selectGoodsByAdvId", c -> c.ok(page(campaignGoods("advIds", c.intParam("advId", 0), c), c.intParam("pageIndex", 1))));
        // a campaign's own page (the theme's themeUrl): what it shows comes with the theme
        server.page("/new/new_shop/theme.html", c -> {
            for (JsonObject banner : banners) {
                if ((int) number(banner, "themeId", 0) == c.intParam("theme_id", 0)) {
                    return c.html(text(banner, "themeName"), text(banner, "themeBody"));
                }
            }
            return c.html("活动", "<p>活动已结束</p>");
        });
    }

    private List<JsonObject> campaignStores(String key, int id, Call c) {
        double lat = c.doubleParam("latitude", Double.NaN);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject store : sorted(stores.values())) {
            if (isOpen(store) && names(store, key, id)) {
                JsonObject row = homeStore(store);
                if (!Double.isNaN(lat) && store.has("latitude")) {
                    row.addProperty("distance", String.format(java.util.Locale.ROOT, "%.1fkm",
                            km(lat, c.doubleParam("longitude", 0), number(store, "latitude", 0), number(store, "longitude", 0))));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    private List<JsonObject> campaignGoods(String key, int id, Call c) {
        double lat = c.doubleParam("latitude", Double.NaN);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : sorted(goods.values())) {
            JsonObject store = stores.get(item.get("store_id").getAsInt());
            if (onSale(item) && store != null && isOpen(store) && names(item, key, id)) {
                JsonObject row = item.deepCopy();
                row.addProperty("goods_price", unitPrice(item, ""));
                row.addProperty("goods_marketprice", basePrice(item, ""));
                row.addProperty("goods_storage", stock(item, ""));
                row.addProperty("store_avatar", text(store, "store_avatar"));
                if (!row.has("goodsTag")) {
                    row.addProperty("goodsTag", "img");
                }
                if (!Double.isNaN(lat) && store.has("latitude")) {
                    row.addProperty("distance", String.format(java.util.Locale.ROOT, "%.1fkm",
                            km(lat, c.doubleParam("longitude", 0), number(store, "latitude", 0), number(store, "longitude", 0))));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** Whether the array field (themeIds, advIds, ...) of the object holds the id. */
    private static boolean names(JsonObject o, String key, int id) {
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                if (e.getAsInt() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- group buy (拼团, shop) ------------------------------------------------------------------------

    /** Hours a group stays open for members. */
    private static final int GROUP_HOURS = 24;
    /**
     * Groups by id: {id, pintuanInfoId, goodsId, storeId, tuanzhangMemberId, members [user ids],
     * orders [order ids], pintuanOrderNum (members needed), pintuanPrice, pintuanAddTime (s),
     * pintuanEndTime (s), pintuanState 1 open | 2 formed | 3 failed}. A goods sold in groups has
     * pintuanFlag 1, pintuanPrice, pintuanOrderNum (the group size), pintuanStorage and, with
     * specs, pintuanStr {"k1,k2": {pintuan_price, pintuan_stock}}.
     */
    public final Map<Integer, JsonObject> groups = new ConcurrentHashMap<>();

    private void registerGroups(StandInServer server) {
        // a group of a goods (pintuan_num; "0" or none: the goods' group-buy offer), with its members
        Handler detail = c -> {
            User user = c.user();
            JsonObject item = goods.get(c.intParam("goodsId", 0));
            if (item == null || number(item, "pintuanFlag", 0) != 1) {
                return c.shopncError("该商品没有拼团");
            }
            JsonObject group = groups.get(c.intParam("pintuan_num", 0));
            if (group != null) {
                expireGroup(group);
            }
            JsonObject store = stores.get(item.get("store_id").getAsInt());
            JsonObject datas = group == null ? new JsonObject() : groupInfo(group);
            datas.addProperty("goodsId", String.valueOf(item.get("goods_id").getAsInt()));
            datas.addProperty("storeId", String.valueOf(item.get("store_id").getAsInt()));
            datas.addProperty("goods_name", text(item, "goods_name"));
            datas.addProperty("goods_price", money(basePrice(item, "")));
            datas.addProperty("goods_spec", text(item, "goods_spec"));
            datas.addProperty("goods_specValue", text(item, "goods_specValue"));
            datas.addProperty("goods_image", text(item, "goods_image"));
            datas.addProperty("goodsTag", text(item, "goodsTag"));
            datas.addProperty("pintuanFlag", "1");
            datas.addProperty("pintuanStr", text(item, "pintuanStr"));
            datas.addProperty("pintuanStorage", String.valueOf((int) number(item, "pintuanStorage", stock(item, ""))));
            datas.addProperty("pintuanSales", String.valueOf((int) number(item, "pintuanSales", 0)));
            datas.addProperty("coupon_price", money(basePrice(item, "") - groupPrice(item, "")));
            datas.addProperty("store_name", text(store, "store_name"));
            if (group == null) {
                datas.addProperty("pintuanPrice", money(groupPrice(item, "")));
                datas.addProperty("pintuanOrderNum", String.valueOf((int) number(item, "pintuanOrderNum", 2)));
                datas.addProperty("nowMemberNum", "0");
                datas.addProperty("pintuan_end_num", (int) number(item, "pintuanOrderNum", 2));
                datas.addProperty("pintuanEndTime", String.valueOf(System.currentTimeMillis() / 1000 + GROUP_HOURS * 3600));
                datas.add("member_list", new JsonArray());
            }
            return c.shopnc(datas);
        };
        server.shopnc("member_buy", "pintuan", detail);
        // the order detail's "取消拼团" (and a cancel of an unpaid order): ShopNC, the login key names the buyer
        // the older order detail (UserOrderBean: its two tabs and CheckDetailActivity): the detail
        // with times as text ("0" = not yet), the delivery by name, the courier (empty if none)
        server.shopnc("member_order", "order_details", c -> {
            User user = c.user();
            JsonObject order = user == null ? null : buyerOrder(user, c.param("order_id", ""));
            if (order == null) {
                return c.shopncError(user == null ? "请登录" : "订单不存在");
            }
            JsonObject answer = orderDetail(order);
            answer.addProperty("add_time", timeText(order.get("add_time").getAsLong()));
            answer.addProperty("api_pay_time", order.has("payment_time") ? timeText(order.get("payment_time").getAsLong()) : "0");
            answer.addProperty("receiving_time", timeText(loggedAt(order, "待发货")));
            answer.addProperty("delay_time", timeText(order.has("extend_logistics") ? loggedAt(order, "待收货") : 0));
            answer.addProperty("finnshed_time", timeText(order.has("finnshed_time") ? order.get("finnshed_time").getAsLong() : 0));
            answer.addProperty("order_state_msg", text(order, "state_desc"));
            answer.addProperty("shipping_type", new String[]{"小鹿配送", "快速购物", "上门自提"}[order.get("since_hand").getAsInt()]);
            if (!answer.has("extend_logistics")) {
                answer.add("extend_logistics", new JsonObject());
            }
            // the money off the order (CouponInfoBean: name, price): the coupon, the spend-and-save
            JsonArray coupons = new JsonArray();
            String[][] offs = {{"红包", "coupon_total"}, {"满减", "promotion_total"}};
            for (String[] off : offs) {
                if (number(order, off[1], 0) > 0) {
                    JsonObject row = new JsonObject();
                    row.addProperty("name", off[0]);
                    row.addProperty("price", money(number(order, off[1], 0)));
                    coupons.add(row);
                }
            }
            answer.getAsJsonObject("extend_order_common").add("coupon_info", coupons);
            return c.shopnc(answer);
        });
        server.shopnc("member_order", "order_cancel", c -> {
            User user = c.user();
            JsonObject order = user == null ? null : buyerOrder(user, c.param("order_id", ""));
            if (order == null) {
                return c.shopncError("订单不存在");
            }
            synchronized (order) {
                String state = text(order, "state_desc");
                if (state.equals("待拼团")) {
                    JsonObject group = groups.get(order.get("pintuan_num").getAsInt());
                    if (group != null) {
                        synchronized (group) {
                            group.getAsJsonArray("members").remove(new com.google.gson.JsonPrimitive(order.get("buyer_id").getAsLong()));
                            group.getAsJsonArray("orders").remove(new com.google.gson.JsonPrimitive(order.get("order_id").getAsInt()));
                        }
                    }
                    close(order, "已退款");
                } else if (state.equals("待付款")) {
                    close(order, "已取消");
                } else {
                    return c.shopncError("该订单不能取消");
                }
            }
            return c.shopnc("1");
        });
    }

    /** A group as the app reads it (PingtuanInfos / InfoList / the group page): its numbers and members. */
    private JsonObject groupInfo(JsonObject group) {
        JsonObject info = new JsonObject();
        int needed = group.get("pintuanOrderNum").getAsInt();
        int now = group.getAsJsonArray("members").size();
        info.addProperty("id", String.valueOf(group.get("id").getAsInt()));
        info.addProperty("pintuanInfoId", String.valueOf(group.get("id").getAsInt()));
        info.addProperty("goodsId", String.valueOf(group.get("goodsId").getAsInt()));
        info.addProperty("storeId", String.valueOf(group.get("storeId").getAsInt()));
        info.addProperty("pintuanState", String.valueOf(group.get("pintuanState").getAsInt()));
        info.addProperty("pintuanOrderNum", String.valueOf(needed));
        info.addProperty("nowMemberNum", String.valueOf(now));
        info.addProperty("pintuan_end_num", Math.max(0, needed - now));
        info.addProperty("pintuanPrice", money(group.get("pintuanPrice").getAsDouble()));
        info.addProperty("pintuanAddTime", String.valueOf(group.get("pintuanAddTime").getAsLong()));
        info.addProperty("pintuanEndTime", String.valueOf(group.get("pintuanEndTime").getAsLong()));
        info.addProperty("tuanzhangMemberId", String.valueOf(group.get("tuanzhangMemberId").getAsLong()));
        StringBuilder ids = new StringBuilder();
        JsonArray members = new JsonArray();
        for (JsonElement e : group.getAsJsonArray("members")) {
            User member = server.users().byId(e.getAsLong());
            ids.append(ids.length() == 0 ? "" : ",").append(e.getAsLong());
            JsonObject row = new JsonObject();
            row.addProperty("member_avatar", member == null ? "" : text(member.data, "avatar"));
            members.add(row);
        }
        info.addProperty("memberIdStr", ids.toString());
        info.add("member_list", members);
        JsonObject leader = server.users().byId(group.get("tuanzhangMemberId").getAsLong()) == null ? null
                : server.users().byId(group.get("tuanzhangMemberId").getAsLong()).data;
        info.addProperty("member_avatar", text(leader, "avatar"));
        return info;
    }

    /** The open groups of a goods (the goods detail's list to join), oldest first. */
    private JsonArray openGroups(JsonObject item) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject group : groups.values()) {
            expireGroup(group);
            if (group.get("goodsId").getAsInt() == item.get("goods_id").getAsInt() && group.get("pintuanState").getAsInt() == 1) {
                list.add(group);
            }
        }
        list.sort(Comparator.comparingInt(g -> g.get("id").getAsInt()));
        JsonArray rows = new JsonArray();
        for (JsonObject group : list) {
            JsonObject row = groupInfo(group);
            // InfoList's numbers are ints
            for (String key : new String[]{"id", "pintuanState", "pintuanOrderNum", "nowMemberNum", "goodsId", "storeId", "tuanzhangMemberId"}) {
                row.addProperty(key, Integer.parseInt(text(row, key)));
            }
            row.addProperty("pintuanPrice", group.get("pintuanPrice").getAsDouble());
            rows.add(row);
        }
        return rows;
    }

    /** Why the user cannot join the group, or null. */
    private String joinRefused(JsonObject group, User user) {
        if (group == null) {
            return "该团不存在";
        }
        expireGroup(group);
        if (group.get("pintuanState").getAsInt() != 1) {
            return "该团已结束";
        }
        for (JsonElement e : group.getAsJsonArray("members")) {
            if (e.getAsLong() == user.id) {
                return "您已在该团中";
            }
        }
        return null;
    }

    /** The group-buy price: the spec's (pintuanStr), else pintuanPrice. */
    private static double groupPrice(JsonObject item, String specKey) {
        String text = text(item, "pintuanStr");
        if (specKey != null && !specKey.isEmpty() && text.startsWith("{")) {
            JsonObject all = JsonParser.parseString(text).getAsJsonObject();
            if (all.has(specKey)) {
                return number(all.getAsJsonObject(specKey), "pintuan_price", 0);
            }
        }
        return number(item, "pintuanPrice", basePrice(item, specKey));
    }

    /**
     * A paid group-buy order: a new group (pintuan_num 0) starts with the buyer as its leader, or
     * the buyer joins the group; the order waits (待拼团) until the group has its members, then
     * all its orders go to the seller (待接单).
     */
    private void joinGroup(JsonObject order) {
        JsonObject group = groups.get(order.get("pintuan_num").getAsInt());
        long now = System.currentTimeMillis() / 1000;
        if (group == null || group.get("pintuanState").getAsInt() != 1) {
            JsonObject item = goods.get(order.getAsJsonArray("extend_order_goods").get(0).getAsJsonObject().get("goods_id").getAsInt());
            group = new JsonObject();
            group.addProperty("id", (int) server.nextId());
            group.addProperty("goodsId", item.get("goods_id").getAsInt());
            group.addProperty("storeId", item.get("store_id").getAsInt());
            group.addProperty("tuanzhangMemberId", order.get("buyer_id").getAsLong());
            group.add("members", new JsonArray());
            group.add("orders", new JsonArray());
            group.addProperty("pintuanOrderNum", (int) number(item, "pintuanOrderNum", 2));
            group.addProperty("pintuanPrice", groupPrice(item, ""));
            group.addProperty("pintuanAddTime", now);
            group.addProperty("pintuanEndTime", now + GROUP_HOURS * 3600);
            group.addProperty("pintuanState", 1);
            groups.put(group.get("id").getAsInt(), group);
            order.addProperty("pintuan_num", group.get("id").getAsInt());
        }
        synchronized (group) {
            group.getAsJsonArray("members").add(order.get("buyer_id").getAsLong());
            group.getAsJsonArray("orders").add(order.get("order_id").getAsInt());
            setState(order, "待拼团", 0);
            if (group.getAsJsonArray("members").size() >= group.get("pintuanOrderNum").getAsInt()) {
                group.addProperty("pintuanState", 2);
                for (JsonElement e : group.getAsJsonArray("orders")) {
                    JsonObject member = orders.get(e.getAsInt());
                    if ("待拼团".equals(text(member, "state_desc"))) {
                        setState(member, "待接单", 0);
                    }
                }
            }
        }
    }

    /** A group whose time is up without its members fails: its waiting orders are refunded. */
    private void expireGroup(JsonObject group) {
        synchronized (group) {
            if (group.get("pintuanState").getAsInt() == 1 && System.currentTimeMillis() / 1000 > group.get("pintuanEndTime").getAsLong()) {
                group.addProperty("pintuanState", 3);
                for (JsonElement e : group.getAsJsonArray("orders")) {
                    JsonObject member = orders.get(e.getAsInt());
                    if ("待拼团".equals(text(member, "state_desc"))) {
                        close(member, "已退款");
                    }
                }
            }
        }
    }

    /** The group of a group-buy order, as the order list and detail read it (extend_pintuan; state 0 open, 1 formed, 3 failed). */
    private void addGroup(JsonObject order, JsonObject row) {
        JsonObject group = order.has("pintuan_num") ? groups.get(order.get("pintuan_num").getAsInt()) : null;
        if (group == null) {
            return;
        }
        JsonObject pintuan = new JsonObject();
        int state = group.get("pintuanState").getAsInt();
        pintuan.addProperty("pintuanState", state == 1 ? 0 : state == 2 ? 1 : 3);
        pintuan.addProperty("pintuanOrderNum", group.get("pintuanOrderNum").getAsInt());
        pintuan.addProperty("nowMemberNum", group.getAsJsonArray("members").size());
        pintuan.addProperty("endMemberNum", Math.max(0, group.get("pintuanOrderNum").getAsInt() - group.getAsJsonArray("members").size()));
        pintuan.addProperty("pintuanPrice", group.get("pintuanPrice").getAsDouble());
        pintuan.addProperty("pintuanEndTime", group.get("pintuanEndTime").getAsInt());
        row.add("extend_pintuan", pintuan);
        row.addProperty("pintuanInfoNum", String.valueOf(group.get("id").getAsInt()));
    }

    // ---- stores by goods class or label -----------------------------------------------------------

    private void registerClassLists(StandInServer server) {
        // a goods class's page (StoreListAct): its banners (gcId), its sub classes (the seller's
        // class tree below it), its labels (goodClassId), and a page of the open stores selling it
        server.api("getStoreByCommend", c -> {
            int gcId = c.intParam("gcId", 0);
            int page = Math.max(1, c.intParam("pageIndex", 1));
            JsonObject data = new JsonObject();
            JsonArray activity = new JsonArray();
            for (JsonObject banner : banners) {
                if ((int) number(banner, "gcId", -1) == gcId) {
                    activity.add(banner);
                }
            }
            data.add("activityList", activity);
            JsonArray sub = new JsonArray();
            for (JsonObject cls : subClassesOf(gcId)) {
                JsonObject row = cls.deepCopy();
                row.addProperty("xin_gc_ico", text(cls, "gc_ico"));
                sub.add(row);
            }
            data.add("goodsClassList", sub);
            for (JsonObject cls : goodsClasses) {
                if ((int) number(cls, "gc_id", 0) == gcId) {
                    data.add("goodsClassBtn", cls);
                }
            }
            JsonArray labelRows = new JsonArray();
            for (JsonObject label : labels) {
                if ((int) number(label, "goodClassId", -1) == gcId) {
                    labelRows.add(label);
                }
            }
            data.add("labelList", labelRows);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject store : sorted(stores.values())) {
                if (isOpen(store) && sellsClass(store, gcId)) {
                    rows.add(homeStore(store));
                }
            }
            JsonArray list = page(rows, page);
            data.add("storeList", list);
            data.addProperty("pageFlag", page * PAGE_SIZE < rows.size());
            return c.ok(data);
        });
        // the stores of a label (HomeLabelStoreActivity; labelId = the label's id), filtered and sorted
        server.api("initStoreListData", c -> {
            int labelId = labelOf(c.intParam("labelId", 0));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject store : sorted(stores.values())) {
                if (isOpen(store) && hasLabel(store, labelId) && storeFiltersPass(c, store)) {
                    rows.add(homeStore(store));
                }
            }
            if (c.intParam("sequence", 0) == 1) {
                rows.sort(Comparator.comparingInt((JsonObject s) -> -s.get("store_sales").getAsInt())
                        .thenComparingInt(s -> s.get("store_id").getAsInt()));
            }
            return c.ok(page(rows, c.intParam("pageIndex", 1)));
        });
        // the classes below a top class (GoodsClassAct): each second-level class with its third level
        server.api("getSubClass", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject second : subClassesOf((int) longOf(c.param("topClassId", "0")))) {
                JsonObject row = new JsonObject();
                row.add("selrozoGoodsClass", second);
                JsonArray third = new JsonArray();
                for (JsonObject cls : subClassesOf(second.get("gc_id").getAsInt())) {
                    JsonObject item = cls.deepCopy();
                    item.addProperty("xin_gc_ico", text(cls, "gc_ico"));
                    third.add(item);
                }
                row.add("goodsClassList", third);
                list.add(row);
            }
            return c.ok(list);
        });
        // the classes of a label (LabelIsSelectActivity's tabs): the classes its stores sell; checkid 0,
        // so a class's page (HomeStoreFragment) asks for the stores by its gcId
        server.api("selectSelrozoGoodsClassByLabelId", c -> {
            int labelId = labelOf(c.intParam("labelId", 0));
            java.util.Set<Integer> seen = new java.util.LinkedHashSet<>();
            for (JsonObject store : sorted(stores.values())) {
                if (isOpen(store) && hasLabel(store, labelId)) {
                    for (JsonObject item : sorted(goods.values())) {
                        if (item.get("store_id").getAsInt() == store.get("store_id").getAsInt() && item.has("gc_id_1")) {
                            seen.add(item.get("gc_id_1").getAsInt());
                        }
                    }
                }
            }
            JsonArray data = new JsonArray();
            for (JsonObject cls : goodsClasses) {
                if (seen.contains((int) number(cls, "gc_id", 0))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("gc_id", (int) number(cls, "gc_id", 0));
                    row.addProperty("gc_name", text(cls, "gc_name"));
                    row.addProperty("checkid", 0);
                    data.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("succeeded", true);
            answer.add("data", data);
            return answer.toString();
        });
        // the old home lists' store pages (Home_Store_Bean): stores of a label, or of a goods class
        server.api("selectSelrozoStoreByLableIdAndGps", c -> storePage(c, store -> hasLabel(store, labelOf(c.intParam("labelId", 0)))));
        server.api("selectSelrozoStoreAndLabelByGcId", c -> storePage(c, store -> sellsClass(store, c.intParam("gcId", 0))));
    }

    private String storePage(Call c, java.util.function.Predicate<JsonObject> which) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject store : sorted(stores.values())) {
            if (isOpen(store) && which.test(store)) {
                rows.add(homeStore(store));
            }
        }
        JsonObject data = new JsonObject();
        data.add("storeList", page(rows, c.intParam("pageIndex", 1)));
        return c.ok(data);
    }

    /** The label's labelId (stores name labels by labelId) for a label's id; the id itself if no label has it. */
    private int labelOf(int id) {
        for (JsonObject label : labels) {
            if ((int) number(label, "id", -1) == id) {
                return (int) number(label, "labelId", id);
            }
        }
        return id;
    }

    /** Whether the store sells goods (on sale) of the goods class (any level). */
    private boolean sellsClass(JsonObject store, int gcId) {
        for (JsonObject item : goods.values()) {
            if (item.get("store_id").getAsInt() == store.get("store_id").getAsInt() && onSale(item)
                    && (gcId == (int) number(item, "gc_id", -1) || gcId == (int) number(item, "gc_id_1", -1)
                    || gcId == (int) number(item, "gc_id_2", -1) || gcId == (int) number(item, "gc_id_3", -1))) {
                return true;
            }
        }
        return false;
    }

    /** The classes right below a class (the seller area's class tree), by gc_id. */
    private List<JsonObject> subClassesOf(int parent) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject cls : server.seller.subClasses.values()) {
            if ((int) number(cls, "gc_parent_id", -1) == parent) {
                list.add(cls);
            }
        }
        list.sort(Comparator.comparingInt(cls -> cls.get("gc_id").getAsInt()));
        return list;
    }

    /** The label page's filters (true = the store must have it). */
    private boolean storeFiltersPass(Call c, JsonObject store) {
        if ("true".equals(c.param("mansong")) && (!store.has("ruleList") || store.getAsJsonArray("ruleList").size() == 0)) {
            return false;
        }
        if ("true".equals(c.param("isPackageMall")) && (!store.has("packageMallList") || store.getAsJsonArray("packageMallList").size() == 0)) {
            return false;
        }
        return !"true".equals(c.param("firstOrder")) || number(store, "isFirstOrder", 0) == 1;
    }
}

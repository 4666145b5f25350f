package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stands in for the app's server (which cannot be had): the calls of the cn.evberen screens that
 * nothing in the live app starts (the orphans), which no other area serves. The older
 * home tab (HomeFragme): the home page with its banners, goods classes and the open stores near
 * the place asked for; its goods tab: the goods of a class with the class's labels. The data
 * is the shop's ({@code server.shopping}). Registered from LegacyArea.register.
 */
public class OrphanArea {

    private static final int PAGE_SIZE = 10;
    /** The home page shows nine classes and the "more" button once there are more than eight. */
    private static final int HOME_CLASSES = 8;

    private StandInServer server;

    void register(StandInServer server) {
        this.server = server;
        // the older home tab (HomeListData): the home banners and classes on the first page, then
        // the open stores by distance from the place asked for, a page at a time
        server.api("selectSelrozoStoreByCommendVersion2", c -> {
            int page = Math.max(1, c.intParam("pageIndex", 1));
            double latitude = c.doubleParam("latitude", 0);
            double longitude = c.doubleParam("longitude", 0);
            ShoppingArea shop = server.shopping;
            JsonObject data = new JsonObject();
            if (page == 1) {
                JsonArray banners = new JsonArray();
                for (JsonObject banner : shop.banners) {
                    if (!banner.has("gcId")) {
                        banners.add(banner);
                    }
                }
                data.add("activityList", banners);
                JsonArray classes = new JsonArray();
                shop.goodsClasses.forEach(classes::add);
                data.add("goodsClassList", classes);
                if (shop.goodsClasses.size() > HOME_CLASSES) {
                    JsonObject more = new JsonObject();
                    more.addProperty("gc_id", 0);
                    more.addProperty("gc_name", "全部分类");
                    data.add("goodsClassBtn", more);
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject store : shop.stores.values()) {
                if (number(store, "store_state", 1) == 1) {
                    rows.add(homeStore(store, latitude, longitude));
                }
            }
            rows.sort(Comparator.comparingDouble((JsonObject s) -> number(s, "distanceKm", Double.MAX_VALUE))
                    .thenComparingInt(s -> s.get("store_id").getAsInt()));
            JsonArray list = new JsonArray();
            int from = (page - 1) * PAGE_SIZE;
            for (int i = from; i < Math.min(rows.size(), from + PAGE_SIZE); i++) {
                list.add(rows.get(i));
            }
            data.add("storeList", list);
            data.addProperty("pageFlag", from + PAGE_SIZE < rows.size());
            return c.ok(data);
        });
        // the older home's goods tab (LabelTopRoot): a page of the goods on sale of a goods class
        // (any level; gdId) in open stores, nearest first, with the class's labels
        server.api("getLabelListByGdId2", c -> {
            int gcId = c.intParam("gdId", 0);
            int page = Math.max(1, c.intParam("pageIndex", 1));
            double latitude = c.doubleParam("latitude", 0);
            double longitude = c.doubleParam("longitude", 0);
            ShoppingArea shop = server.shopping;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject item : shop.goods.values()) {
                JsonObject store = shop.stores.get(item.get("store_id").getAsInt());
                boolean ofClass = false;
                for (String level : new String[]{"gc_id", "gc_id_1", "gc_id_2", "gc_id_3"}) {
                    ofClass |= (int) number(item, level, -1) == gcId;
                }
                if (ofClass && number(item, "goods_state", 1) == 1 && store != null && number(store, "store_state", 1) == 1) {
                    JsonObject row = item.deepCopy();
                    row.addProperty("store_name", store.get("store_name").getAsString());
                    row.addProperty("business", !store.has("business") || store.get("business").getAsBoolean());
                    if (!row.has("goodsTag")) {
                        row.addProperty("goodsTag", "");     // the goods' tags (积分商品 团购商品 ..., or img), space-separated
                    }
                    JsonObject near = homeStore(store, latitude, longitude);
                    if (near.has("distanceKm")) {
                        row.add("distanceKm", near.get("distanceKm"));
                        row.add("distance", near.get("distance"));
                    }
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingDouble((JsonObject g) -> number(g, "distanceKm", Double.MAX_VALUE))
                    .thenComparingInt(g -> g.get("goods_id").getAsInt()));
            JsonArray list = new JsonArray();
            int from = (page - 1) * PAGE_SIZE;
            for (int i = from; i < Math.min(rows.size(), from + PAGE_SIZE); i++) {
                list.add(rows.get(i));
            }
            JsonArray labels = new JsonArray();
            for (JsonObject label : shop.labels) {
                if ((int) number(label, "goodClassId", -1) == gcId) {
                    labels.add(label);
                }
            }
            JsonObject data = new JsonObject();
            data.add("goodsList", list);
            data.add("labelClasses", labels);
            return c.ok(data);
        });
    }

    /** A store as the home lists it: its fields, its goods on sale, their sales and its distance. */
    private JsonObject homeStore(JsonObject store, double latitude, double longitude) {
        JsonObject row = store.deepCopy();
        int sales = 0;
        JsonArray own = new JsonArray();
        for (JsonObject item : server.shopping.goods.values()) {
            if (item.get("store_id").getAsInt() == store.get("store_id").getAsInt() && number(item, "goods_state", 1) == 1) {
                sales += (int) number(item, "goods_salenum", 0);
                own.add(item);
            }
        }
        row.addProperty("store_sales", sales);
        row.addProperty("goodsNum", own.size());
        row.add("commendGood", own);
        if (store.has("latitude") && store.has("longitude") && (latitude != 0 || longitude != 0)) {
            double lat1 = Math.toRadians(latitude);
            double lat2 = Math.toRadians(store.get("latitude").getAsDouble());
            double dLng = Math.toRadians(store.get("longitude").getAsDouble() - longitude);
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            double km = 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            row.addProperty("distanceKm", km);
            row.addProperty("distance", String.format("%.1fkm", km));
        }
        return row;
    }

    private static double number(JsonObject o, String key, double def) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : def;
    }
}

package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the app's server (which cannot be had): the ShopNC index pages of the old mall
 * home (net.selrozo...ui.home.HomeFragment): a city's home page (act=index&op=index),
 * the cities the mall serves (citylist), the hot search words (search_hot_info) and the search
 * words (search_key_list). Goods and the hot words are the shop's ({@code server.shopping}); the
 * cities and the pages live here. Registered from LegacyArea.register (server.legacy.home).
 */
public class LegacyHome {

    /** The page for the whole country, and the city answered for a city the mall does not serve. */
    public static final String COUNTRY = "全国";

    private StandInServer server;
    /** The cities the mall serves, named as the city picker shows them (e.g. 北京市). */
    public final List<String> cities = new CopyOnWriteArrayList<>();
    /** Each city's home page (COUNTRY: the page for everywhere else): its floors by name. */
    private final Map<String, JsonObject> pages = new ConcurrentHashMap<>();

    void register(StandInServer server) {
        this.server = server;
        // the home page of the city asked for (a city the mall does not serve: the country's);
        // the answer names the city without its 市, as the app adds it
        server.shopnc("index", "index", c -> {
            String asked = c.param("city", "");
            String city = cities.contains(asked) ? asked : COUNTRY;
            JsonObject page = pages.containsKey(city) ? pages.get(city) : page(COUNTRY);
            JsonObject datas = new JsonObject();
            for (Map.Entry<String, JsonElement> floor : page.entrySet()) {
                datas.add(floor.getKey(), floor.getValue().isJsonObject()
                        ? withGoods(floor.getValue().getAsJsonObject()) : floor.getValue());
            }
            datas.addProperty("city", city.endsWith("市") ? city.substring(0, city.length() - 1) : city);
            return c.shopnc(datas);
        });
        server.shopnc("index", "citylist", c -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "success");
            answer.add("citylist", strings(cities));
            return answer.toString();
        });
        // the search box's words: the platform's hot words (the hint shows those of hot_info1)
        server.shopnc("index", "search_hot_info", c -> {
            JsonObject datas = new JsonObject();
            datas.add("hot_info", strings(server.shopping.hotKeywords));
            datas.add("hot_info1", strings(server.shopping.hotKeywords));
            return success(datas);
        });
        server.shopnc("index", "search_key_list", c -> {
            JsonObject datas = new JsonObject();
            datas.add("item", strings(server.shopping.hotKeywords));
            return success(datas);
        });
    }

    // ---- what the platform (a test) puts in ----------------------------------------------------

    /**
     * The home page of a city (COUNTRY: the page for everywhere else), empty when first asked for.
     * Its floors, as the platform sets them: adv_list {item: [{image, type, data}]}, home1 {title,
     * image, type, data}, home2 and home4 {title, square_image/_type/_data, rectangle1_..,
     * rectangle2_..}, home3 {title, item: [{image}]}, goods {title, goods_ids: [..]}, xiaogui
     * {title, logo, banner, nav {nav1, nav2, nav3}, url [class id, sub-class id], goods_ids,
     * goods_ids1, goods_ids2}; type is one of HomeActivity's link types. A floor's goods_ids<n> are
     * answered as item<n>: the shop's goods of those ids that are on sale, at their price of the
     * moment.
     */
    public JsonObject page(String city) {
        return pages.computeIfAbsent(city, k -> new JsonObject());
    }

    // ---- answers -------------------------------------------------------------------------------

    /** A copy of the floor whose goods_ids<n> lists are replaced by item<n> lists of goods rows. */
    private JsonObject withGoods(JsonObject floor) {
        JsonObject answer = new JsonObject();
        for (Map.Entry<String, JsonElement> field : floor.entrySet()) {
            if (field.getKey().startsWith("goods_ids") && field.getValue().isJsonArray()) {
                JsonArray items = new JsonArray();
                for (JsonElement id : field.getValue().getAsJsonArray()) {
                    JsonObject item = server.shopping.goods.get(id.getAsInt());
                    if (item != null && ShoppingArea.onSale(item)) {
                        items.add(goodsRow(item));
                    }
                }
                answer.add("item" + field.getKey().substring("goods_ids".length()), items);
            } else {
                answer.add(field.getKey(), field.getValue());
            }
        }
        return answer;
    }

    /** A goods of a floor: the price one pays now, the market price, and its classes (url). */
    private static JsonObject goodsRow(JsonObject item) {
        JsonObject row = new JsonObject();
        row.addProperty("goods_id", item.get("goods_id").getAsString());
        row.addProperty("goods_name", text(item, "goods_name"));
        row.addProperty("goods_image", text(item, "goods_image"));
        row.addProperty("goods_promotion_price", String.format(java.util.Locale.ROOT, "%.2f", ShoppingArea.unitPrice(item, "")));
        row.addProperty("goods_marketprice", text(item, "goods_marketprice"));
        JsonArray url = new JsonArray();
        url.add(text(item, "gc_id_1"));
        url.add(text(item, "gc_id_2"));
        row.add("url", url);
        return row;
    }

    /** The old pages' answer: {"status":"success","datas":..}. */
    private static String success(JsonObject datas) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("datas", datas);
        return answer.toString();
    }

    private static JsonArray strings(List<String> words) {
        JsonArray array = new JsonArray();
        for (String word : words) {
            array.add(word);
        }
        return array;
    }

    private static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }
}

/*
 * Turns JSON text into three shapes: a floor record (title, logo, banner, nav, item and a
 * two-entry url pair), a trio of nav strings, and a list of goods entries. newInstanceDetelis
 * chooses which item key to read from the floor number. Nav and item are kept as the strings
 * optString gives, so a nested object or array arrives as its JSON text, the form that
 * Nav.newInstanceNav and Item.newInstanceList accept. Parse errors are printed and give null or a
 * shortened list. Attr and ItemData hold the JSON key names the parsers read.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XiaoGuiData {
    private String title;
    private String logo;
    private String banner;
    private String nav;
    private String item;
    /**
     * Filled only through setTitle_id; no parser here reads a title_id key, even though
     * Attr.TITLE_ID names one.
     */
    private String title_id;
    /**
     * Stays null for objects built by either constructor; only newInstanceDetelis sets it, so
     * getUrl can return null.
     */
    private String[] url;

    public XiaoGuiData() {
    }

    public XiaoGuiData(String title, String logo, String banner, String nav, String item) {
        this.title = title;
        this.logo = logo;
        this.banner = banner;
        this.nav = nav;
        this.item = item;
    }

    /**
     * Floor "0", "1" and "2" select the keys "item", "item1" and "item2". Any other value, null
     * included, keeps "item", because calling equals on a literal with a null argument is simply
     * false.
     */
    public static XiaoGuiData newInstanceDetelis(String json, String floor) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String item22 = "item";
            String title, logo, banner, nav, item;
            if ("0".equals(floor)) {
                item22 = "item";
            } else if ("1".equals(floor)) {
                item22 = "item1";
            } else if ("2".equals(floor)) {
                item22 = "item2";
            }
            // An empty object "{}" falls through to return null instead of giving a record of
            // blank strings.
            if (jsonObject.length() > 0) {
                title = jsonObject.optString(Attr.TITLE);
                logo = jsonObject.optString(Attr.LOGO);
                banner = jsonObject.optString(Attr.BANNER);
                nav = jsonObject.optString(Attr.NAV);
                // optString returns "" for a missing key, so floor "2" against JSON with no item2
                // gives item "".
                item = jsonObject.optString(item22);
                XiaoGuiData xiaoGuiData = new XiaoGuiData(title, logo, banner, nav, item);
                // Set directly because neither constructor takes the url pair.
                xiaoGuiData.url = urlOf(jsonObject);
                return xiaoGuiData;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached both for "{}" and for text that is not a JSON object, so callers must handle
        // null.
        return null;
    }

    /**
     * The "url" pair [id1, id2] of a floor or a goods: the classes whose goods its "more" (its tap)
     * lists; "" where the pair has no entry.
     */
    static String[] urlOf(JSONObject jsonObject) {
        // optJSONArray gives null when "url" is missing or is not an array, and optString(index)
        // gives "" past the end, so ["5"] becomes {"5", ""} and a missing key becomes {"", ""}.
        JSONArray url = jsonObject.optJSONArray("url");
        return new String[]{url == null ? "" : url.optString(0), url == null ? "" : url.optString(1)};
    }

    public String[] getUrl() {
        return url;
    }

    public String getTitle_id() {
        return title_id;
    }

    public void setTitle_id(String title_id) {
        this.title_id = title_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getNav() {
        return nav;
    }

    public void setNav(String nav) {
        this.nav = nav;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    /**
     * Leaves out title_id and url.
     */
    @Override
    public String toString() {
        return "XiaoGuiData{" +
                "title='" + title + '\'' +
                ", logo='" + logo + '\'' +
                ", banner='" + banner + '\'' +
                ", nav='" + nav + '\'' +
                ", item='" + item + '\'' +
                '}';
    }


    public static class Nav {

        String nav1;
        String nav2;
        String nav3;

        public Nav(String nav1, String nav2, String nav3) {
            this.nav1 = nav1;
            this.nav2 = nav2;
            this.nav3 = nav3;
        }

        /**
         * Works like newInstanceDetelis: "{}" or malformed JSON returns null, and each missing nav
         * key becomes "".
         */
        public static Nav newInstanceNav(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.length() > 0) {
                    String nav1 = jsonObject.optString("nav1");
                    String nav2 = jsonObject.optString("nav2");
                    String nav3 = jsonObject.optString("nav3");
                    return new Nav(nav1, nav2, nav3);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public String getNav1() {
            return nav1;
        }

        public void setNav1(String nav1) {
            this.nav1 = nav1;
        }

        public String getNav2() {
            return nav2;
        }

        public void setNav2(String nav2) {
            this.nav2 = nav2;
        }

        public String getNav3() {
            return nav3;
        }

        public void setNav3(String nav3) {
            this.nav3 = nav3;
        }

        @Override
        public String toString() {
            return "Nav{" +
                    "nav1='" + nav1 + '\'' +
                    ", nav2='" + nav2 + '\'' +
                    ", nav3='" + nav3 + '\'' +
                    '}';
        }
    }

    public static class Item {
        String goods_id;
        String goods_name;
        String goods_promotion_price;
        String goods_image;
        String goods_price;
        /**
         * Null unless the Item came from newInstanceList.
         */
        String[] url;

        public Item() {
        }

        public Item(String goods_id, String goods_name, String goods_promotion_price, String goods_image, String goods_price) {
            this.goods_id = goods_id;
            this.goods_name = goods_name;
            this.goods_promotion_price = goods_promotion_price;
            this.goods_image = goods_image;
            this.goods_price = goods_price;
        }

        /**
         * Never returns null. getJSONObject throws if an element is not an object, which ends the
         * loop, so [{...}, 5, {...}] yields only the first goods. Malformed text yields an empty
         * list.
         */
        public static ArrayList<Item> newInstanceList(String json) {
            ArrayList<Item> itemList = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(json);
                // Once the constructor succeeds the array is never null, so this is simply the
                // length; "[]" gives 0 and an empty list.
                int length = jsonArray == null ? 0 : jsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String goods_id = jsonObject.optString(ItemData.GOODS_ID);
                    String goods_name = jsonObject.optString(ItemData.GOODS_NAME);
                    String goods_promotion_price = jsonObject.optString(ItemData.GOODS_PROMOTION_PRICE);
                    String goods_image = jsonObject.optString(ItemData.GOODS_IMAGE);
                    // Reads the key named by ItemData.GOODS_PRICE, "goods_marketprice", and passes
                    // it on as goods_price.
                    String goods_jingle = jsonObject.optString(ItemData.GOODS_PRICE);
                    Item item = new Item(goods_id, goods_name, goods_promotion_price, goods_image, goods_jingle);
                    // Each goods gets its own url pair by the same rule as a floor, {"", ""} when
                    // it has none.
                    item.url = urlOf(jsonObject);
                    itemList.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return itemList;
        }


        public String[] getUrl() {
            return url;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_promotion_price() {
            return goods_promotion_price;
        }

        public void setGoods_promotion_price(String goods_promotion_price) {
            this.goods_promotion_price = goods_promotion_price;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        @Override
        public String toString() {
            return "Item{" +
                    "goods_id='" + goods_id + '\'' +
                    ", goods_name='" + goods_name + '\'' +
                    ", goods_promotion_price='" + goods_promotion_price + '\'' +
                    ", goods_image='" + goods_image + '\'' +
                    ", goods_jingle='" + goods_price + '\'' +
                    '}';
        }
    }

    /**
     * Key names for the floor object that newInstanceDetelis reads. The item key is not listed
     * here because it depends on the floor.
     */
    public static class Attr {
        public static final String TITLE = "title";
        public static final String TITLE_ID = "title_id";
        public static final String LOGO = "logo";
        public static final String BANNER = "banner";
        public static final String NAV = "nav";

    }

    public static class ItemData {
        public static final String GOODS_ID = "goods_id";
        public static final String GOODS_NAME = "goods_name";
        public static final String GOODS_PROMOTION_PRICE = "goods_promotion_price";
        public static final String GOODS_IMAGE = "goods_image";
        /**
         * The goods_price field is read from the market price key, not from a key named
         * goods_price.
         */
        public static final String GOODS_PRICE = "goods_marketprice";

    }

}

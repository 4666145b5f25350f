package net.selrozo.b2b2c.android.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A goods of the home page's goods floor: its name, price and picture (what
 * HomeGoodsMyGridViewListAdapter shows).
 */
public class HomeGoodsList {
    private String goods_name;
    /**
     * Kept as text, for example "19.90". Parse it before doing any arithmetic.
     */
    private String goods_promotion_price;
    private String goods_image;

    /**
     * One entry per element of the JSON array; malformed JSON gives the entries read so far (an
     * empty list at worst), never null.
     */
    public static ArrayList<HomeGoodsList> newInstanceList(String json) {
        // Created before the try, so a failure returns the entries parsed up to that point.
        ArrayList<HomeGoodsList> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                // An element that is not an object throws and ends the loop; earlier entries are
                // kept.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                HomeGoodsList goods = new HomeGoodsList();
                // Missing keys read as empty strings, not null.
                goods.goods_name = jsonObject.optString("goods_name");
                goods.goods_promotion_price = jsonObject.optString("goods_promotion_price");
                goods.goods_image = jsonObject.optString("goods_image");
                list.add(goods);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_promotion_price() {
        return goods_promotion_price;
    }

    public String getGoods_image() {
        return goods_image;
    }
}

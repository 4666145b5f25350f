package net.selrozo.b2b2c.android.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A virtual-goods order of the store's list: number, buyer, the goods, amount and state.
 */
public class VirtualList {

    /**
     * Each order carries one goods line in flat fields, unlike OrderGroupList.Order with its goods
     * list.
     */
    private String order_id;
    private String order_sn;
    private String buyer_name;
    private String goods_name;
    private String goods_image_url;
    /**
     * This is the unit price. With goods_num "2" and price "9.90", the adapter shows "￥9.90  ×2".
     */
    private String goods_price;
    private String goods_num;
    /**
     * Comes from the server; it is not computed here from price times count.
     */
    private String order_amount;
    private String state_desc;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getState_desc() {
        return state_desc;
    }

    /**
     * One entry per element of the JSON array; malformed JSON gives the entries read so far (an
     * empty list at worst), never null.
     */
    public static ArrayList<VirtualList> newInstanceList(String json) {
        // Created before the try, so a failure returns the orders parsed up to that point.
        ArrayList<VirtualList> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                // An element that is not an object throws and ends the loop; earlier orders are
                // kept.
                JSONObject object = jsonArray.getJSONObject(i);
                VirtualList order = new VirtualList();
                // Missing keys read as empty strings, not null.
                order.order_id = object.optString("order_id");
                order.order_sn = object.optString("order_sn");
                order.buyer_name = object.optString("buyer_name");
                order.goods_name = object.optString("goods_name");
                order.goods_image_url = object.optString("goods_image_url");
                order.goods_price = object.optString("goods_price");
                order.goods_num = object.optString("goods_num");
                order.order_amount = object.optString("order_amount");
                order.state_desc = object.optString("state_desc");
                list.add(order);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}

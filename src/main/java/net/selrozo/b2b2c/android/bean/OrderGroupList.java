package net.selrozo.b2b2c.android.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An order group (one payment, pay_sn) of the store's order list with its orders (order_list):
 * each order's number, buyer, state, amounts, whether the buyer picks it up (chain) and its goods.
 */
public class OrderGroupList {

    private String pay_sn;
    private String add_time;
    /**
     * Starts as an empty list, so getOrder_list never returns null, even when the JSON has no
     * order_list.
     */
    private ArrayList<Order> order_list = new ArrayList<>();

    public String getPay_sn() {
        return pay_sn;
    }

    public String getAdd_time() {
        return add_time;
    }

    public ArrayList<Order> getOrder_list() {
        return order_list;
    }

    /**
     * One entry per element of the JSON array; malformed JSON gives the entries read so far (an
     * empty list at worst), never null.
     */
    public static ArrayList<OrderGroupList> newInstanceList(String json) {
        // Created before the try, so a failure returns the groups finished so far.
        ArrayList<OrderGroupList> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                OrderGroupList group = new OrderGroupList();
                group.pay_sn = object.optString("pay_sn");
                group.add_time = object.optString("add_time");
                // Null when the key is missing or is not an array. The loop condition guards
                // against that and leaves order_list empty.
                JSONArray orders = object.optJSONArray("order_list");
                for (int j = 0; orders != null && j < orders.length(); j++) {
                    // A non-object order throws. This drops the current group and stops the whole
                    // parse, while earlier groups are kept.
                    group.order_list.add(Order.newInstance(orders.getJSONObject(j)));
                }
                // A group is added only after all its orders have parsed.
                list.add(group);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * An order of the group.
     */
    public static class Order {
        private String order_id;
        private String order_sn;
        private String buyer_name;
        private String state_desc;
        private String order_amount;
        private String shipping_fee;
        /** "1" when the buyer picks the order up at the store (checked with the pick-up code). */
        private String chain;
        /**
         * Starts empty, so getGoods_list never returns null.
         */
        private ArrayList<Goods> goods_list = new ArrayList<>();

        /**
         * Throws instead of catching, so newInstanceList's single catch handles a bad order.
         */
        static Order newInstance(JSONObject object) throws JSONException {
            Order order = new Order();
            order.order_id = object.optString("order_id");
            order.order_sn = object.optString("order_sn");
            order.buyer_name = object.optString("buyer_name");
            order.state_desc = object.optString("state_desc");
            order.order_amount = object.optString("order_amount");
            order.shipping_fee = object.optString("shipping_fee");
            // Compare with "1" as text; a missing key gives "".
            order.chain = object.optString("chain");
            // The goods come from "extend_order_goods", not from a key named after the field.
            // Renaming either side leaves goods_list empty.
            JSONArray goods = object.optJSONArray("extend_order_goods");
            // A missing goods array leaves the order with no goods rather than failing.
            for (int i = 0; goods != null && i < goods.length(); i++) {
                JSONObject item = goods.getJSONObject(i);
                Goods g = new Goods();
                g.goods_name = item.optString("goods_name");
                g.goods_image_url = item.optString("goods_image_url");
                g.goods_price = item.optString("goods_price");
                g.goods_num = item.optString("goods_num");
                order.goods_list.add(g);
            }
            return order;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getBuyer_name() {
            return buyer_name;
        }

        public String getState_desc() {
            return state_desc;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public String getChain() {
            return chain;
        }

        public ArrayList<Goods> getGoods_list() {
            return goods_list;
        }
    }

    /**
     * A goods line of an order.
     */
    public static class Goods {
        private String goods_name;
        private String goods_image_url;
        private String goods_price;
        private String goods_num;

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
    }
}

package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the app's server (which cannot be had): the ShopNC seller pages of the older
 * merchant screens (net.selrozo...ui.turtlenew): the merchant login, the store's
 * goods (on sale, warehouse, edit, publish, classes, album), orders (incl. the pick-up code),
 * refunds and returns, complaints, consults and evaluations. Stores, goods, orders and
 * evaluations are the shop's ({@code server.shopping}); complaints and consults live here.
 * Registered from LegacyArea.register (server.legacy.merchant).
 */
public class LegacyMerchant {

    /** Rows of a page of the merchant lists. */
    static final int PAGE_SIZE = 10;

    private StandInServer server;
    /** Merchant keys (given at the merchant login) -> store id. */
    final Map<String, Integer> keys = new ConcurrentHashMap<>();
    /** Complaints by complain_id (ComplaintsManagementInfo / ComplaintsDetailsInfo fields, talks, store_id). */
    final Map<Integer, JsonObject> complaints = new ConcurrentHashMap<>();
    /** Buyers' questions by consult_id: {consult_id, store_id, goods_id, goods_name, member_name, consult_content, consult_reply, consult_addtime}. */
    final Map<Integer, JsonObject> consults = new ConcurrentHashMap<>();

    void register(StandInServer server) {
        this.server = server;
        registerLoginAndGoods(server);
        registerOrders(server);
        registerReturns(server);
        registerService(server);
    }

    // ---- what a test (or a buyer) puts in ------------------------------------------------------

    /** A buyer's question about a goods of the store. */
    public JsonObject addConsult(JsonObject goods, User buyer, String content) {
        JsonObject consult = new JsonObject();
        int id = (int) server.nextId();
        consult.addProperty("consult_id", String.valueOf(id));
        consult.addProperty("store_id", (int) number(goods, "store_id", 0));
        consult.addProperty("goods_id", String.valueOf((int) number(goods, "goods_id", 0)));
        consult.addProperty("goods_name", text(goods, "goods_name"));
        consult.addProperty("member_name", name(buyer));
        consult.addProperty("consult_content", content);
        consult.addProperty("consult_addtime", String.valueOf(now()));
        consults.put(id, consult);
        return consult;
    }

    /** A buyer's complaint about a goods of the store: state 20 (待申诉, the store may appeal). */
    public JsonObject addComplaint(JsonObject goods, User accuser, String subject, String content) {
        JsonObject complaint = new JsonObject();
        int id = (int) server.nextId();
        complaint.addProperty("complain_id", String.valueOf(id));
        complaint.addProperty("store_id", (int) number(goods, "store_id", 0));
        complaint.addProperty("accuser_name", name(accuser));
        complaint.addProperty("complain_subject_content", subject);
        complaint.addProperty("complain_content", content);
        complaint.addProperty("complain_datetime", String.valueOf(now()));
        complaint.addProperty("complain_state", "20");
        JsonObject goodsList = new JsonObject();
        goodsList.addProperty("goods_name", text(goods, "goods_name"));
        goodsList.addProperty("goods_image", text(goods, "goods_image"));
        complaint.add("goods_list", goodsList);
        complaint.add("talks", new JsonArray());
        complaints.put(id, complaint);
        return complaint;
    }

    /** A buyer's evaluation (GoodsEvaluateBean fields) of a goods, in the shop's evaluations. */
    public JsonObject addEvaluation(JsonObject goods, User buyer, int scores, String content) {
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("geval_id", (int) server.nextId());
        evaluation.addProperty("geval_goodsid", (int) number(goods, "goods_id", 0));
        evaluation.addProperty("geval_goodsname", text(goods, "goods_name"));
        evaluation.addProperty("geval_goodsimage", text(goods, "goods_image"));
        evaluation.addProperty("geval_storeid", (int) number(goods, "store_id", 0));
        evaluation.addProperty("geval_frommemberid", buyer.id);
        evaluation.addProperty("geval_frommembername", name(buyer));
        evaluation.addProperty("geval_scores", scores);
        evaluation.addProperty("geval_content", content);
        evaluation.addProperty("geval_addtime", String.valueOf(now()));
        server.shopping.evaluations.add(0, evaluation);
        return evaluation;
    }

    /** The code the buyer of a pick-up order shows at the store (made once, kept in the order). */
    public String chainCode(JsonObject order) {
        synchronized (order) {
            if (!order.has("chain_code")) {
                order.addProperty("chain_code", String.format("%06d", Math.abs((server.nextId() * 7919 + now()) % 1000000)));
            }
            return text(order, "chain_code");
        }
    }

    // ---- the merchant login and the store's goods -----------------------------------------------

    private void registerLoginAndGoods(StandInServer server) {
        // seller_name (the store's seller name, or the owner's phone) and MD5 of the owner's password
        server.shopnc("seller_login", "index2", c -> {
            String sellerName = c.param("seller_name", "");
            for (JsonObject store : server.shopping.stores.values()) {
                User owner = server.users().byId((long) number(store, "member_id", -1));
                if (owner == null || !(sellerName.equals(text(store, "seller_name")) || sellerName.equals(owner.phone))) {
                    continue;
                }
                if (owner.password == null || !md5(owner.password).equalsIgnoreCase(c.param("password", ""))) {
                    return c.shopncError("密码错误");
                }
                String key = java.util.UUID.randomUUID().toString().replace("-", "");
                keys.put(key, store.get("store_id").getAsInt());
                JsonObject datas = new JsonObject();
                datas.addProperty("key", key);
                datas.addProperty("store_name", text(store, "store_name"));
                datas.addProperty("seller_name", sellerName);
                return c.shopnc(datas);
            }
            return c.shopncError("账号不存在");
        });
        // the store's goods on sale (goods_type "offline": in the warehouse), newest first, by keyword
        server.shopnc("seller_goods", "goods_list2", c -> {
            JsonObject store = store(c);
            if (store == null) {
                return loginFirst(c);
            }
            int state = "offline".equals(c.param("goods_type")) ? 0 : 1;
            String keyword = c.param("keyword", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject item : storeGoods(store)) {
                if ((int) number(item, "goods_state", 1) == state && text(item, "goods_name", "").contains(keyword)) {
                    rows.add(goodsRow(item));
                }
            }
            return page(c, "goods_list", rows, c.intParam("curpage", 1));
        });
        server.shopnc("seller_goods", "goods_drop", c -> forGoods(c, "commonids", item -> server.shopping.goods.remove(item.get("goods_id").getAsInt())));
        server.shopnc("seller_goods", "goods_unshow", c -> forGoods(c, "commonids", item -> item.addProperty("goods_state", 0)));
        server.shopnc("seller_goods", "goods_show", c -> forGoods(c, "commonids", item -> item.addProperty("goods_state", 1)));
        server.shopnc("seller_goods", "goods_selling", c -> forGoods(c, "commonids", item -> item.addProperty("goods_state", 1)));
        // one goods again (after editing it): its row with the stock as goods_storage
        server.shopnc("seller_goods", "goods_shuaxin", c -> {
            JsonObject store = store(c);
            if (store == null) {
                return loginFirst(c);
            }
            JsonObject item = ownGoods(store, c.param("goods_commonid"));
            JsonArray rows = new JsonArray();
            if (item != null) {
                JsonObject row = goodsRow(item);
                row.add("goods_storage", row.remove("goods_storage_sum"));
                rows.add(row);
            }
            JsonObject datas = new JsonObject();
            datas.add("goods_shuaxin", rows);
            return c.shopnc(datas);
        });
        server.shopnc("seller_goods", "goods_info", c -> {
            JsonObject store = store(c);
            if (store == null) {
                return loginFirst(c);
            }
            JsonObject item = ownGoods(store, c.param("goods_commonid"));
            if (item == null) {
                return c.shopncError("商品不存在");
            }
            JsonObject info = new JsonObject();
            info.addProperty("goods_name", text(item, "goods_name"));
            info.addProperty("goods_price", money(price(item)));
            info.addProperty("goods_marketprice", text(item, "goods_marketprice", ""));
            info.addProperty("goods_costprice", text(item, "goods_costprice", ""));
            info.addProperty("g_storage", String.valueOf(stock(item)));
            info.addProperty("goods_storage_alarm", text(item, "goods_storage_alarm", ""));
            info.addProperty("goods_barcode", text(item, "goods_barcode", ""));
            info.addProperty("gc_id", text(item, "gc_id", ""));
            JsonObject datas = new JsonObject();
            datas.add("goodscommon_info", info);
            return c.shopnc(datas);
        });
        server.shopnc("seller_goods", "goods_edit", c -> {
            JsonObject store = store(c);
            if (store == null) {
                return loginFirst(c);
            }
            JsonObject item = ownGoods(store, c.param("commonid"));
            if (item == null) {
                return c.shopncError("商品不存在");
            }
            String error = checkGoods(c);
            if (error != null) {
                return c.shopncError(error);
            }
            fillGoods(item, c);
            // the screen reads the answer as an object: the goods saved
            JsonObject saved = new JsonObject();
            saved.addProperty("commonid", String.valueOf(item.get("goods_id").getAsInt()));
            return c.shopnc(saved);
        });
        // publish: a new goods of the store (g_state 1 on sale, else in the warehouse)
        server.shopnc("seller_goods", "goods_add", c -> {
            JsonObject store = store(c);
            if (store == null) {
                return loginFirst(c);
            }
            String error = checkGoods(c);
            if (error == null && c.param("image_path", "").isEmpty()) {
                error = "请上传商品图片";
            }
            if (error != null) {
                return c.shopncError(error);
            }
            JsonObject item = new JsonObject();
            item.addProperty("goods_state", "1".equals(c.param("g_state")) ? 1 : 0);
            item.addProperty("goods_image", server.fileUrl(c.param("image_path")));
            item.addProperty("goods_commend", c.intParam("g_commend", 0));
            item.addProperty("goods_addtime", String.valueOf(now()));
            item.addProperty("goods_body", c.param("g_body", ""));
            item.addProperty("mobile_body", c.param("m_body", ""));
            item.addProperty("region", c.param("region", ""));
            item.addProperty("gc_name", c.param("cate_name", ""));
            item.addProperty("goods_salenum", 0);
            fillGoods(item, c);
            server.shopping.addGoods(store.get("store_id").getAsInt(), item);
            return c.shopnc(item.get("goods_id").getAsInt());
        });
        // the goods classes under gc_id (the store application's classes: server.legacy.goodsClasses)
        server.shopnc("seller_goods_class", "class_list", c -> {
            if (store(c) == null) {
                return loginFirst(c);
            }
            long parent = (long) c.doubleParam("gc_id", 0);
            JsonArray list = new JsonArray();
            for (JsonObject goodsClass : server.legacy.goodsClasses) {
                if (goodsClass.get("parent").getAsLong() == parent) {
                    JsonObject row = new JsonObject();
                    row.addProperty("gc_id", text(goodsClass, "gc_id"));
                    row.addProperty("gc_name", text(goodsClass, "gc_name"));
                    list.add(row);
                }
            }
            // the publish screen reads the class list from the answer's top level
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 200);
            answer.add("class_list", list);
            return answer.toString();
        });
        // a picture into the store's album: its file name (kept) and URL
        server.shopnc("seller_album", "image_upload", c -> {
            if (store(c) == null) {
                return loginFirst(c);
            }
            Upload upload = c.file(c.param("name", "FILES"));
            if (upload == null) {
                return c.shopncError("请选择图片");
            }
            String key = server.keep(upload);
            JsonObject info = new JsonObject();
            info.addProperty("file_name", key);
            info.addProperty("url", server.fileUrl(key));
            JsonObject datas = new JsonObject();
            datas.add("image_info", info);
            return c.shopnc(datas);
        });
    }

    private interface GoodsAction {
        void apply(JsonObject item);
    }

    /** Applies an action to the store's goods named by "1,2"; an error when one is not the store's. */
    private String forGoods(Call c, String field, GoodsAction action) {
        JsonObject store = store(c);
        if (store == null) {
            return loginFirst(c);
        }
        List<JsonObject> items = new ArrayList<>();
        for (String id : c.param(field, "").split(",")) {
            JsonObject item = ownGoods(store, id);
            if (item == null) {
                return c.shopncError("商品不存在");
            }
            items.add(item);
        }
        for (JsonObject item : items) {
            action.apply(item);
        }
        return c.shopnc("1");
    }

    private static String checkGoods(Call c) {
        if (c.param("g_name", "").trim().isEmpty()) {
            return "商品名称不能为空";
        }
        if (c.doubleParam("g_price", -1) < 0) {
            return "请填写正确的商品价格";
        }
        if (c.intParam("g_storage", -1) < 0) {
            return "请填写正确的库存";
        }
        return null;
    }

    private static void fillGoods(JsonObject item, Call c) {
        double price = c.doubleParam("g_price", 0);
        item.addProperty("goods_name", c.param("g_name").trim());
        item.addProperty("goods_price", price);
        item.addProperty("newGoodsPrice", price);
        item.addProperty("newDiscountPrice", price);
        item.addProperty("goods_marketprice", c.param("g_marketprice", ""));
        item.addProperty("goods_costprice", c.param("g_costprice", ""));
        item.addProperty("goods_storage", c.intParam("g_storage", 0));
        item.addProperty("goods_storage_alarm", c.param("g_alarm", ""));
        item.addProperty("goods_barcode", c.param("g_barcode", ""));
        // cate_id is sent as "12|" by the publish screen
        String cate = c.param("cate_id", "").replace("|", "");
        if (!cate.isEmpty()) {
            item.addProperty("gc_id", cate);
        }
    }

    private JsonObject goodsRow(JsonObject item) {
        JsonObject row = new JsonObject();
        row.addProperty("goods_commonid", String.valueOf(item.get("goods_id").getAsInt()));
        row.addProperty("goods_name", text(item, "goods_name"));
        row.addProperty("goods_image", text(item, "goods_image"));
        row.addProperty("goods_price", money(price(item)));
        if (item.has("goods_addtime")) {
            row.addProperty("goods_addtime", text(item, "goods_addtime"));
        }
        row.addProperty("goods_state", String.valueOf((int) number(item, "goods_state", 1)));
        row.addProperty("goods_storage_sum", String.valueOf(stock(item)));
        row.addProperty("is_virtual", text(item, "is_virtual", "0"));
        return row;
    }

    // ---- orders ---------------------------------------------------------------------------------

    private void registerOrders(StandInServer server) {
        // by payment group, newest first; state_type: "" all, state_new 待付款, state_send shipped,
        // "20" paid and still at the store (incl. waiting for pick-up), state_noeval done and not evaluated
        server.shopnc("seller_order", "order_list2", c -> {
            if (SellerArea.isOrderListState(c.param("state_type"))) {
                return server.seller.orderList2(c);    // the live app's tabs share the page
            }
            JsonObject store = store(c);
            if (store == null) {
                return loginFirst(c);
            }
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject order : storeOrders(store)) {
                if (isVirtual(order) || !inTab(order, c.param("state_type", "")) || !matchesKey(order, c.param("order_key", ""))) {
                    continue;
                }
                JsonObject group = groups.get(text(order, "pay_sn"));
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("pay_sn", text(order, "pay_sn"));
                    group.addProperty("add_time", text(order, "add_time"));
                    group.add("order_list", new JsonArray());
                    groups.put(text(order, "pay_sn"), group);
                }
                group.getAsJsonArray("order_list").add(orderRow(order));
            }
            return page(c, "order_group_list", new ArrayList<>(groups.values()), c.intParam("curpage", 1));
        });
        // the store's orders of virtual goods only; state_type: "" all, state_new 待付款, state_pay paid
        server.shopnc("seller_order", "vr_order_list2", c -> {
            JsonObject store = store(c);
            if (store == null) {
                return loginFirst(c);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : storeOrders(store)) {
                String state = text(order, "state_desc");
                String tab = c.param("state_type", "");
                if (!isVirtual(order) || tab.equals("state_new") && !state.equals("待付款")
                        || tab.equals("state_pay") && (state.equals("待付款") || state.equals("已取消"))
                        || !matchesKey(order, c.param("order_key", ""))) {
                    continue;
                }
                JsonObject first = order.getAsJsonArray("extend_order_goods").get(0).getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("order_id", text(order, "order_id"));
                row.addProperty("order_sn", text(order, "order_sn"));
                row.addProperty("buyer_name", text(order, "buyer_name"));
                row.addProperty("goods_name", text(first, "goods_name"));
                row.addProperty("goods_image_url", text(first, "goods_image"));
                row.addProperty("goods_price", text(first, "goods_price"));
                row.addProperty("goods_num", text(first, "goods_num"));
                row.addProperty("order_amount", money(number(order, "order_amount", 0)));
                row.addProperty("state_desc", state);
                rows.add(row);
            }
            return page(c, "order_list", rows, c.intParam("curpage", 1));
        });
        // the pick-up code the buyer shows: a pick-up order waiting at the store is handed over (已完成)
        server.shopnc("seller_order", "ziticheck", c -> {
            JsonObject store = store(c);
            if (store == null) {
                return loginFirst(c);
            }
            JsonObject order = null;
            for (JsonObject own : storeOrders(store)) {
                if (text(own, "order_sn").equals(c.param("order_sn"))) {
                    order = own;
                }
            }
            if (order == null || number(order, "since_hand", 0) != 2 || !"待自提".equals(text(order, "state_desc"))) {
                return c.shopncError("该订单不能提货");
            }
            JsonArray answer = new JsonArray();
            if (!chainCode(order).equals(c.param("chain_code", "").trim())) {
                answer.add("提货码错误");
                return c.shopnc(answer);
            }
            order.addProperty("finnshed_time", now());
            server.shopping.setState(order, "已完成", 5);
            answer.add("提货成功");
            return c.shopnc(answer);
        });
        // the order's detail (ShangjiaOrderDetailsActivity)
        server.shopnc("seller_order", "order_info", c -> {
            JsonObject store = store(c);
            if (store == null) {
                return loginFirst(c);
            }
            JsonObject order = ownOrder(store, c.param("order_id"));
            if (order == null) {
                return c.shopncError("订单不存在");
            }
            JsonObject info = orderRow(order);
            info.addProperty("add_time", text(order, "add_time"));
            info.addProperty("buyer_phone", text(order, "buyer_phone"));
            info.addProperty("goods_amount", money(number(order, "goods_amount", 0)));
            info.addProperty("order_message", text(order, "order_msg", ""));
            JsonObject address = order.has("address") ? order.getAsJsonObject("address") : null;
            info.addProperty("reciver_name", address == null ? "" : text(address, "contactName", ""));
            info.addProperty("reciver_phone", address == null ? "" : text(address, "contactNumber", ""));
            info.addProperty("reciver_address", address == null ? "上门自提" : text(address, "addr", ""));
            JsonObject datas = new JsonObject();
            datas.add("order_info", info);
            return c.shopnc(datas);
        });
    }

    private static boolean inTab(JsonObject order, String tab) {
        String state = text(order, "state_desc");
        int status = (int) number(order, "orderStatus", 0);
        switch (tab) {
            case "state_new":
                return state.equals("待付款");
            case "state_send":
                return state.equals("待收货") || state.equals("拣货中") || state.equals("待验货") || state.equals("待发货") && status >= 2;
            case "20":
                return state.equals("待接单") || state.equals("待自提") || state.equals("待发货") && status <= 1;
            case "state_noeval":
                return state.equals("已完成") && "未评价".equals(text(order, "evaluation_state"));
            default:
                return true;
        }
    }

    private static boolean matchesKey(JsonObject order, String key) {
        if (key.isEmpty() || text(order, "order_sn").contains(key) || text(order, "buyer_name", "").contains(key)) {
            return true;
        }
        for (JsonElement e : order.getAsJsonArray("extend_order_goods")) {
            if (text(e.getAsJsonObject(), "goods_name", "").contains(key)) {
                return true;
            }
        }
        return false;
    }

    private boolean isVirtual(JsonObject order) {
        for (JsonElement e : order.getAsJsonArray("extend_order_goods")) {
            JsonObject item = server.shopping.goods.get(e.getAsJsonObject().get("goods_id").getAsInt());
            if (item == null || !"1".equals(text(item, "is_virtual"))) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject orderRow(JsonObject order) {
        JsonObject row = new JsonObject();
        row.addProperty("order_id", text(order, "order_id"));
        row.addProperty("order_sn", text(order, "order_sn"));
        row.addProperty("buyer_name", text(order, "buyer_name"));
        row.addProperty("state_desc", text(order, "state_desc"));
        row.addProperty("order_amount", money(number(order, "order_amount", 0)));
        row.addProperty("shipping_fee", money(number(order, "shipping_fee", 0)));
        row.addProperty("chain", number(order, "since_hand", 0) == 2 ? "1" : "0");
        JsonArray goods = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("extend_order_goods")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = new JsonObject();
            g.addProperty("goods_name", text(line, "goods_name"));
            g.addProperty("goods_image_url", text(line, "goods_image"));
            g.addProperty("goods_price", text(line, "goods_price"));
            g.addProperty("goods_num", text(line, "goods_num"));
            goods.add(g);
        }
        row.add("extend_order_goods", goods);
        return row;
    }

    // ---- refunds and returns ----------------------------------------------------------------------

    private void registerReturns(StandInServer server) {
        // refunds and returns the buyer asked for that wait for the store's answer (refund_id = order_id)
        server.shopnc("seller_return", "order_list", c -> {
            JsonObject store = store(c);
            if (store == null) {
                return loginFirst(c);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : storeOrders(store)) {
                String state = text(order, "state_desc");
                if ((state.equals("退款中") || state.equals("退货中")) && !refund(order).has("seller_state")
                        && returnRow(order).get("goods_name").getAsString().contains(c.param("keyword", ""))) {
                    rows.add(returnRow(order));
                }
            }
            return page(c, "model", rows, c.intParam("page", 1));
        });
        // a refund: seller_state 2 agreed (the money goes back), 3 refused (with a reason)
        server.shopnc("seller_return", "refund", c -> answer(c, "退款中"));
        // a return: 2 agreed (the buyer sends the goods back; see order_list_kuaidi), 3 refused
        server.shopnc("seller_return", "order_update2", c -> answer(c, "退货中"));
        // returns agreed, the goods on their way back to the store
        server.shopnc("seller_return", "order_list_kuaidi", c -> returnsList(c, false));
        // returns the store received (已退货)
        server.shopnc("seller_return", "order_list_kuaidi_complete", c -> returnsList(c, true));
        // the store got the returned goods: the return ends (已退货, stock back)
        server.shopnc("seller_return", "order_list_kuaidi_receive", c -> {
            JsonObject store = store(c);
            if (store == null) {
                return loginFirst(c);
            }
            JsonObject order = ownOrder(store, c.param("refund_id"));
            if (order == null || !"退货中".equals(text(order, "state_desc")) || !"2".equals(text(refund(order), "seller_state"))) {
                return c.shopncError("退货单不存在");
            }
            refund(order).addProperty("receive_time", now());
            server.shopping.answerRefund(order, true);
            return c.shopnc("1");
        });
    }

    private String answer(Call c, String state) {
        JsonObject store = store(c);
        if (store == null) {
            return loginFirst(c);
        }
        JsonObject order = ownOrder(store, c.param("refund_id"));
        if (order == null || !state.equals(text(order, "state_desc")) || refund(order).has("seller_state")) {
            return c.shopncError("退款单不存在或已处理");
        }
        String sellerState = c.param("seller_state", "");
        if (!sellerState.equals("2") && !sellerState.equals("3")) {
            return c.shopncError("请选择处理结果");
        }
        if (sellerState.equals("3") && c.param("seller_message", "").trim().isEmpty()) {
            return c.shopncError("请填写拒绝原因");
        }
        JsonObject refund = refund(order);
        refund.addProperty("seller_state", sellerState);
        refund.addProperty("seller_message", c.param("seller_message", ""));
        refund.addProperty("seller_time", now());
        if (sellerState.equals("3")) {
            server.shopping.answerRefund(order, false);
        } else if (state.equals("退款中")) {
            server.shopping.answerRefund(order, true);
        }
        return c.shopnc("1");
    }

    private String returnsList(Call c, boolean received) {
        JsonObject store = store(c);
        if (store == null) {
            return loginFirst(c);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : storeOrders(store)) {
            JsonObject refund = order.has("refund") ? order.getAsJsonObject("refund") : null;
            if (refund == null || !"return".equals(text(refund, "type")) || !"2".equals(text(refund, "seller_state"))) {
                continue;
            }
            if (received == refund.has("receive_time")) {
                rows.add(returnRow(order));
            }
        }
        return page(c, "model", rows, c.intParam("page", 1));
    }

    private static JsonObject refund(JsonObject order) {
        return order.has("refund") ? order.getAsJsonObject("refund") : new JsonObject();
    }

    /** A row of the refund lists (QuitGoodsInfos). */
    private static JsonObject returnRow(JsonObject order) {
        JsonObject refund = refund(order);
        boolean isReturn = "return".equals(text(refund, "type"));
        JsonArray lines = order.getAsJsonArray("extend_order_goods");
        JsonObject first = lines.get(0).getAsJsonObject();
        int count = 0;
        for (JsonElement e : lines) {
            count += (int) number(e.getAsJsonObject(), "goods_num", 0);
        }
        JsonObject row = new JsonObject();
        row.addProperty("refund_id", text(order, "order_id"));
        row.addProperty("order_id", text(order, "order_id"));
        row.addProperty("order_sn", text(order, "order_sn"));
        row.addProperty("store_name", text(order, "store_name"));
        row.addProperty("goods_name", text(first, "goods_name") + (lines.size() > 1 ? " 等" : ""));
        row.addProperty("goods_image", text(first, "goods_image"));
        row.addProperty("goods_num", String.valueOf(count));
        row.addProperty("refund_amount", money(number(order, "order_amount", 0)));
        row.addProperty("refund_state", refund.has("receive_time") ? "3" : refund.has("seller_state") ? "2" : "1");
        row.addProperty("refund_type", isReturn ? "2" : "1");
        row.addProperty("return_type", isReturn ? "2" : "1");
        row.addProperty("visit_type", "");
        return row;
    }

    // ---- complaints, consults, evaluations --------------------------------------------------------

    private void registerService(StandInServer server) {
        server.shopnc("seller_store", "store_complain", c -> {
            JsonObject store = store(c);
            if (store == null) {
                return loginFirst(c);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject complaint : complaints.values()) {
                if ((int) number(complaint, "store_id", -1) == store.get("store_id").getAsInt()) {
                    rows.add(complaintRow(complaint));
                }
            }
            rows.sort(Comparator.comparing((JsonObject row) -> Long.parseLong(text(row, "complain_id"))).reversed());
            return pageArray(c, rows, c.intParam("curpage", 1));
        });
        // [the complaint's goods, the store, the complaint, its talks]
        server.shopnc("seller_store", "complain_show", c -> {
            JsonObject complaint = ownComplaint(c);
            if (complaint == null) {
                return store(c) == null ? loginFirst(c) : c.shopncError("投诉不存在");
            }
            JsonArray datas = new JsonArray();
            datas.add(complaint.get("goods_list"));
            JsonObject store = new JsonObject();
            store.addProperty("store_name", text(store(c), "store_name"));
            datas.add(store);
            JsonObject info = complaintRow(complaint);
            for (String field : new String[]{"complain_content", "complain_pic1", "complain_pic2", "complain_pic3", "appeal_datetime",
                    "appeal_message", "appeal_pic1", "appeal_pic2", "appeal_pic3", "final_handle_message", "final_handle_datetime"}) {
                if (complaint.has(field)) {
                    info.add(field, complaint.get(field));
                }
            }
            datas.add(info);
            datas.add(complaint.getAsJsonArray("talks"));
            return c.shopnc(datas);
        });
        // the store's appeal (state 20 -> 30), a talk line (30, 40), or asking for arbitration (30 -> 40)
        server.shopnc("seller_store", "complain_data", c -> {
            JsonObject complaint = ownComplaint(c);
            if (complaint == null) {
                return store(c) == null ? loginFirst(c) : c.shopncError("投诉不存在");
            }
            String state = text(complaint, "complain_state");
            JsonObject datas = new JsonObject();
            if (c.param("appeal_message") != null) {
                if (!state.equals("20")) {
                    return c.shopncError("该投诉不能申诉");
                }
                if (c.param("appeal_message", "").trim().isEmpty()) {
                    return c.shopncError("请输入申诉内容");
                }
                complaint.addProperty("appeal_message", c.param("appeal_message"));
                complaint.addProperty("appeal_datetime", String.valueOf(now()));
                for (int i = 1; i <= 3; i++) {
                    String pic = c.param("appeal_pic" + i, "");
                    complaint.addProperty("appeal_pic" + i, pic.isEmpty() ? "" : server.fileUrl(pic));
                }
                complaint.addProperty("complain_state", "30");
            } else if (c.param("talk_content") != null) {
                if (!state.equals("30") && !state.equals("40")) {
                    return c.shopncError("该投诉不能对话");
                }
                if (c.param("talk_content", "").trim().isEmpty()) {
                    return c.shopncError("请填写对话内容");
                }
                JsonObject talk = new JsonObject();
                talk.addProperty("talk_member_type", "accused");
                talk.addProperty("talk_member_name", text(store(c), "store_name"));
                talk.addProperty("talk_datetime", String.valueOf(now()));
                talk.addProperty("talk_content", c.param("talk_content"));
                complaint.getAsJsonArray("talks").add(talk);
            } else if ("40".equals(c.param("complain_state"))) {
                if (!state.equals("30")) {
                    return c.shopncError("该投诉不能提交仲裁");
                }
                complaint.addProperty("complain_state", "40");
            } else {
                return c.shopncError("参数错误");
            }
            datas.addProperty("complain_state", text(complaint, "complain_state"));
            return c.shopnc(datas);
        });
        // a picture for an appeal: its file name (kept) and URL
        server.shopnc("seller_store", "file_upload", c -> {
            if (store(c) == null) {
                return loginFirst(c);
            }
            Upload upload = c.file("file");
            if (upload == null) {
                return c.shopncError("请选择图片");
            }
            String key = server.keep(upload);
            JsonObject datas = new JsonObject();
            datas.addProperty("file_name", key);
            datas.addProperty("file_url", server.fileUrl(key));
            return c.shopnc(datas);
        });
        // the evaluations of the store's goods, newest first
        server.shopnc("seller_store", "store_evaluate", c -> {
            JsonObject store = store(c);
            if (store == null) {
                return loginFirst(c);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject evaluation : server.shopping.evaluations) {
                if ((int) number(evaluation, "geval_storeid", -1) == store.get("store_id").getAsInt()) {
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"geval_id", "geval_goodsname", "geval_frommembername", "geval_scores",
                            "geval_content", "geval_content_again", "geval_explain", "geval_explain_again"}) {
                        if (evaluation.has(field) && !evaluation.get(field).isJsonNull()) {
                            row.addProperty(field, evaluation.get(field).getAsString());
                        }
                    }
                    rows.add(row);
                }
            }
            return pageArray(c, rows, c.intParam("page", 1));
        });
        server.shopnc("seller_store", "explain_save", c -> explain(c, "geval_explain", "geval_content"));
        server.shopnc("seller_store", "explain_again_save", c -> explain(c, "geval_explain_again", "geval_content_again"));
        server.shopnc("seller_consult", "consult_list", c -> {
            JsonObject store = store(c);
            if (store == null) {
                return loginFirst(c);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject consult : consults.values()) {
                if ((int) number(consult, "store_id", -1) == store.get("store_id").getAsInt()) {
                    rows.add(consult);
                }
            }
            rows.sort(Comparator.comparing((JsonObject row) -> Long.parseLong(text(row, "consult_id"))).reversed());
            return page(c, "seller_consult", rows, c.intParam("page", 1));
        });
        // num 1: delete the question; num 2: reply to it (consult_reply)
        server.shopnc("seller_consult", "drop_consult", c -> {
            JsonObject store = store(c);
            if (store == null) {
                return loginFirst(c);
            }
            int id = c.intParam("consult_id", -1);
            JsonObject consult = consults.get(id);
            if (consult == null || (int) number(consult, "store_id", -1) != store.get("store_id").getAsInt()) {
                return c.shopncError("咨询不存在");
            }
            if ("1".equals(c.param("num"))) {
                consults.remove(id);
            } else if ("2".equals(c.param("num"))) {
                if (c.param("consult_reply", "").trim().isEmpty()) {
                    return c.shopncError("回复内容不能为空");
                }
                consult.addProperty("consult_reply", c.param("consult_reply"));
                consult.addProperty("consult_reply_time", String.valueOf(now()));
            } else {
                return c.shopncError("参数错误");
            }
            return c.shopnc("1");
        });
    }

    private String explain(Call c, String field, String answered) {
        JsonObject store = store(c);
        if (store == null) {
            return loginFirst(c);
        }
        for (JsonObject evaluation : server.shopping.evaluations) {
            if ((int) number(evaluation, "geval_id", -1) == c.intParam("geval_id", -2)
                    && (int) number(evaluation, "geval_storeid", -1) == store.get("store_id").getAsInt()) {
                if (text(evaluation, answered, "").isEmpty()) {
                    return c.shopncError("没有可解释的评价");
                }
                if (c.param(field, "").trim().isEmpty()) {
                    return c.shopncError("解释不能为空");
                }
                evaluation.addProperty(field, c.param(field));
                return c.shopnc("解释成功");
            }
        }
        return c.shopncError("评价不存在");
    }

    private static JsonObject complaintRow(JsonObject complaint) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"complain_id", "accuser_name", "complain_subject_content", "complain_datetime", "complain_state"}) {
            row.add(field, complaint.get(field));
        }
        row.add("goods_list", complaint.get("goods_list"));
        return row;
    }

    private JsonObject ownComplaint(Call c) {
        JsonObject store = store(c);
        JsonObject complaint = complaints.get(c.intParam("complain_id", -1));
        if (store == null || complaint == null || (int) number(complaint, "store_id", -1) != store.get("store_id").getAsInt()) {
            return null;
        }
        return complaint;
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** The merchant's store from the key, or null. */
    private JsonObject store(Call c) {
        return storeOf(c.param("key"));
    }

    /** The store a merchant key (given at the merchant login) belongs to, or null. */
    public JsonObject storeOf(String key) {
        Integer storeId = key == null ? null : keys.get(key);
        return storeId == null ? null : server.shopping.stores.get(storeId);
    }

    private static String loginFirst(Call c) {
        return c.shopncError("请登录");
    }

    private List<JsonObject> storeGoods(JsonObject store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : server.shopping.goods.values()) {
            if ((int) number(item, "store_id", -1) == store.get("store_id").getAsInt()) {
                list.add(item);
            }
        }
        list.sort(Comparator.comparing((JsonObject item) -> item.get("goods_id").getAsInt()).reversed());
        return list;
    }

    private JsonObject ownGoods(JsonObject store, String id) {
        try {
            JsonObject item = server.shopping.goods.get(Integer.parseInt(id == null ? "" : id.trim()));
            return item != null && (int) number(item, "store_id", -1) == store.get("store_id").getAsInt() ? item : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The store's orders, newest first. */
    private List<JsonObject> storeOrders(JsonObject store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : server.shopping.orders.values()) {
            if ((int) number(order, "store_id", -1) == store.get("store_id").getAsInt()) {
                list.add(order);
            }
        }
        list.sort(Comparator.comparing((JsonObject order) -> order.get("order_id").getAsInt()).reversed());
        return list;
    }

    private JsonObject ownOrder(JsonObject store, String id) {
        try {
            JsonObject order = server.shopping.orders.get(Integer.parseInt(id == null ? "" : id.trim()));
            return order != null && (int) number(order, "store_id", -1) == store.get("store_id").getAsInt() ? order : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A page (1-based) of rows as {field: [...]}, with hasmore and page_total. */
    private static String page(Call c, String field, List<JsonObject> rows, int page) {
        JsonObject datas = new JsonObject();
        datas.add(field, slice(rows, page));
        return c.shopncPage(datas, page * PAGE_SIZE < rows.size(), pageTotal(rows));
    }

    /** A page (1-based) of rows as the bare list. */
    private static String pageArray(Call c, List<JsonObject> rows, int page) {
        return c.shopncPage(slice(rows, page), page * PAGE_SIZE < rows.size(), pageTotal(rows));
    }

    private static JsonArray slice(List<JsonObject> rows, int page) {
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            list.add(rows.get(i));
        }
        return list;
    }

    private static int pageTotal(List<JsonObject> rows) {
        return Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    /** A goods' price: goods_price, else newGoodsPrice. */
    private static double price(JsonObject item) {
        return item.has("goods_price") ? number(item, "goods_price", 0) : number(item, "newGoodsPrice", 0);
    }

    /** A goods' stock: the specs' stock, else goods_storage (999 when absent). */
    private static int stock(JsonObject item) {
        String specs = text(item, "goods_specValue", "");
        if (!specs.isEmpty()) {
            int sum = 0;
            for (Map.Entry<String, JsonElement> spec : com.google.gson.JsonParser.parseString(specs).getAsJsonObject().entrySet()) {
                sum += (int) number(spec.getValue().getAsJsonObject(), "stock", 0);
            }
            return sum;
        }
        return (int) number(item, "goods_storage", 999);
    }

    private static String money(double value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }

    private static String name(User user) {
        return user.data.has("nickname") ? text(user.data, "nickname") : user.phone;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String text(JsonObject object, String field) {
        return text(object, field, null);
    }

    private static String text(JsonObject object, String field, String def) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? def : value.getAsString();
    }

    private static double number(JsonObject object, String field, double def) {
        JsonElement value = object == null ? null : object.get(field);
        if (value == null || value.isJsonNull()) {
            return def;
        }
        try {
            return value.getAsDouble();
        } catch (NumberFormatException e) {
            return def;
        }
    }
}

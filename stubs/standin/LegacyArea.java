package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the app's server (which cannot be had): the handlers of the other-version screens:
 * the older courier app's shop (adverts, categories, products, cart, shop orders,
 * comments, coupons), its profile and common routes, its phone login on the ShopNC pages, and the
 * store application pages. Data lives in this object's fields, in memory.
 */
public class LegacyArea {

    /** Products per page of a product list. */
    static final int PAGE_SIZE = 10;
    /** Carriage of an order, per vendor delivered from. */
    static final float CARRIAGE_PER_VENDOR = 5f;
    /** Tip added for each step of the order's tip slider. */
    static final float TIP_PER_STEP = 5f;

    private StandInServer server;
    final List<JsonObject> adverts = new CopyOnWriteArrayList<>();
    final List<JsonObject> categories = new CopyOnWriteArrayList<>();
    final Map<String, JsonObject> vendors = new ConcurrentHashMap<>();
    /** Products by id; each keeps its vendor, and (not sent) categoryId, createdAt and sold. */
    final Map<String, JsonObject> products = new ConcurrentHashMap<>();
    /** Cart lines ({id, product, quantity}) by user id. */
    final Map<Long, List<JsonObject>> carts = new ConcurrentHashMap<>();
    /** Shop orders by id. */
    final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    /** Comments; each keeps (not sent) orderId, productId, targetType, targetId and createdAt. */
    final List<JsonObject> comments = new CopyOnWriteArrayList<>();
    /** Coupons by user id. */
    final Map<Long, List<JsonObject>> coupons = new ConcurrentHashMap<>();
    /** Common routes by user id. */
    final Map<Long, List<JsonObject>> routers = new ConcurrentHashMap<>();
    /** Store applications (ShopNC member_index step3/step4) by user id. */
    final Map<Long, JsonObject> storeApplications = new ConcurrentHashMap<>();
    /** The bank cards ({id, num}) a user withdrew to before, by user id. */
    final Map<Long, List<JsonObject>> cards = new ConcurrentHashMap<>();
    /** Store classes ({sc_id, sc_name}) and goods classes ({gc_id, gc_name, parent}). */
    final List<JsonObject> storeClasses = new CopyOnWriteArrayList<>();
    final List<JsonObject> goodsClasses = new CopyOnWriteArrayList<>();
    /** The merchant screens' ShopNC seller pages, in LegacyMerchant.java. */
    public final LegacyMerchant merchant = new LegacyMerchant();
    /** The old mall home's ShopNC index pages, in LegacyHome.java. */
    public final LegacyHome home = new LegacyHome();

    void register(StandInServer server) {
        this.server = server;
        registerShop(server);
        registerOrders(server);
        registerAccount(server);
        registerShopNc(server);
        merchant.register(server);
        home.register(server);
        new OrphanArea().register(server); // the cn.evberen orphans
        server.page("/help.html", c -> c.html("使用帮助", "<p>下单、寄件与接单的说明。</p>"));
        server.page("/about.html", c -> c.html("关于我们", "<p>速运通</p>"));
    }

    // ---- what a test (or a shop owner) puts in the shop --------------------------------------

    public JsonObject addVendor(String name, String tel) {
        JsonObject vendor = new JsonObject();
        vendor.addProperty("id", String.valueOf(server.nextId()));
        vendor.addProperty("name", name);
        vendor.addProperty("tel", tel);
        vendors.put(vendor.get("id").getAsString(), vendor);
        return vendor;
    }

    public JsonObject addCategory(String name) {
        JsonObject category = new JsonObject();
        category.addProperty("id", String.valueOf(server.nextId()));
        category.addProperty("name", name);
        category.addProperty("icon", "http://images.example/category/" + category.get("id").getAsString() + ".png");
        categories.add(category);
        return category;
    }

    public JsonObject addProduct(JsonObject vendor, JsonObject category, String name, float unitPrice) {
        JsonObject product = new JsonObject();
        String id = String.valueOf(server.nextId());
        product.addProperty("id", id);
        product.addProperty("name", name);
        product.addProperty("subtitle", name);
        product.addProperty("img", "http://images.example/product/" + id + ".png");
        product.addProperty("unitPrice", unitPrice);
        product.addProperty("officialRecommend", false);
        product.add("vendor", vendor.deepCopy());
        product.addProperty("categoryId", category == null ? null : category.get("id").getAsString());
        product.addProperty("createdAt", server.nextId());
        product.addProperty("sold", 0);
        products.put(id, product);
        return product;
    }

    public JsonObject addAdvert(String img, String url) {
        JsonObject advert = new JsonObject();
        advert.addProperty("img", img);
        advert.addProperty("url", url);
        adverts.add(advert);
        return advert;
    }

    public JsonObject addCoupon(User user, String title, float amount, float discountCondition) {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", String.valueOf(server.nextId()));
        coupon.addProperty("title", title);
        coupon.addProperty("amount", amount);
        coupon.addProperty("discountCondition", discountCondition);
        coupon.addProperty("expiry", System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        coupon.addProperty("couponUsage", "all");
        list(coupons, user).add(coupon);
        return coupon;
    }

    /** A store class of the ShopNC store application. */
    public JsonObject addStoreClass(String name) {
        JsonObject storeClass = new JsonObject();
        storeClass.addProperty("sc_id", server.nextId());
        storeClass.addProperty("sc_name", name);
        storeClasses.add(storeClass);
        return storeClass;
    }

    /** A goods class of the ShopNC store application, under parent (null: a top class). */
    public JsonObject addGoodsClass(String name, JsonObject parent) {
        JsonObject goodsClass = new JsonObject();
        goodsClass.addProperty("gc_id", server.nextId());
        goodsClass.addProperty("gc_name", name);
        goodsClass.addProperty("parent", parent == null ? 0 : parent.get("gc_id").getAsLong());
        goodsClasses.add(goodsClass);
        return goodsClass;
    }

    public List<JsonObject> cart(User user) {
        return list(carts, user);
    }

    /** A new line of the user's cart (as 加入购物车 makes it). */
    public JsonObject putInCart(User user, JsonObject product, int quantity) {
        JsonObject line = new JsonObject();
        line.addProperty("id", String.valueOf(server.nextId()));
        line.add("product", product);
        line.addProperty("quantity", quantity);
        cart(user).add(line);
        return line;
    }

    /** A bank card the user withdrew to before (the withdrawal screen lists them). */
    public JsonObject addCard(User user, String num) {
        JsonObject card = new JsonObject();
        card.addProperty("id", String.valueOf(server.nextId()));
        card.addProperty("num", num);
        list(cards, user).add(card);
        return card;
    }

    /** The shop orders the user placed. */
    public List<JsonObject> orders(User user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            if (String.valueOf(user.id).equals(text(order, "ownerId"))) {
                found.add(order);
            }
        }
        return found;
    }

    public List<JsonObject> routers(User user) {
        return list(routers, user);
    }

    public JsonObject storeApplication(User user) {
        return storeApplications.get(user.id);
    }

    // ---- the shop --------------------------------------------------------------------------

    private void registerShop(StandInServer server) {
        server.api("obtainAdverts", c -> c.ok(adverts));
        server.api("obtainCategories", c -> c.ok(categories));
        server.api("obtainProducts", c -> {
            List<JsonObject> found = new ArrayList<>();
            String categoryId = c.param("categoryId");
            String vendorId = c.param("vendorId");
            String keyword = c.param("keyword");
            for (JsonObject product : products.values()) {
                if (categoryId != null && !categoryId.equals(text(product, "categoryId"))) {
                    continue;
                }
                if (vendorId != null && !vendorId.equals(product.getAsJsonObject("vendor").get("id").getAsString())) {
                    continue;
                }
                if (keyword != null && !product.get("name").getAsString().contains(keyword)) {
                    continue;
                }
                found.add(product);
            }
            found.sort(productOrder(c.param("sortBy", "auto")));
            return c.ok(page(found, c.intParam("next", 0)));
        });
        server.api("obtainProductDetail", c -> {
            JsonObject product = products.get(c.param("productId", ""));
            return product == null ? c.fail("0x000201", "商品不存在") : c.ok(product);
        });
        server.api("addShopCart", c -> {
            User user = c.user();
            if (user == null) {
                return notLoggedIn(c);
            }
            JsonObject product = products.get(c.param("productId", ""));
            int quantity = c.intParam("quantity", 1);
            if (product == null) {
                return c.fail("0x000201", "商品不存在");
            }
            if (quantity < 1) {
                return c.fail("0x000202", "数量不正确");
            }
            List<JsonObject> cart = cart(user);
            for (JsonObject line : cart) {
                if (line.getAsJsonObject("product").get("id").equals(product.get("id"))) {
                    line.addProperty("quantity", line.get("quantity").getAsInt() + quantity);
                    return c.ok(line);
                }
            }
            return c.ok(putInCart(user, product, quantity));
        });
        server.api("obtainShopCart", c -> {
            User user = c.user();
            return user == null ? notLoggedIn(c) : c.ok(cart(user));
        });
        server.api("obtainShopCartItem", c -> {
            User user = c.user();
            if (user == null) {
                return notLoggedIn(c);
            }
            JsonObject line = cartLine(user, c.param("id", ""));
            return line == null ? c.fail("0x000203", "购物车中没有该商品") : c.ok(line);
        });
        server.api("deleteShopCart", c -> {
            User user = c.user();
            if (user == null) {
                return notLoggedIn(c);
            }
            JsonArray ids = c.json().has("productIds") ? c.json().getAsJsonArray("productIds") : new JsonArray();
            cart(user).removeIf(line -> ids.contains(line.getAsJsonObject("product").get("id")));
            return c.ok(null);
        });
        server.api("checkoutShopCart", c -> {
            User user = c.user();
            if (user == null) {
                return notLoggedIn(c);
            }
            if (cart(user).isEmpty()) {
                return c.fail("0x000204", "购物车是空的");
            }
            for (JsonObject line : cart(user)) {
                if (!products.containsKey(line.getAsJsonObject("product").get("id").getAsString())) {
                    return c.fail("0x000205", line.getAsJsonObject("product").get("name").getAsString() + "已下架");
                }
            }
            return c.ok(null);
        });
        server.api("obtainComments", c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject comment : comments) {
                if (matches(comment, "targetType", c.param("targetType")) && matches(comment, "orderId", c.param("orderId"))
                        && matches(comment, "productId", c.param("productId"))) {
                    found.add(comment);
                }
            }
            found.sort(Comparator.comparingLong((JsonObject comment) -> comment.get("createdAt").getAsLong()).reversed());
            return c.ok(page(found, c.intParam("next", 0)));
        });
        server.api("obtainShopRatings", c -> {
            List<Double> ratings = new ArrayList<>();
            for (JsonObject comment : comments) {
                if ("product".equals(text(comment, "targetType"))) {
                    JsonObject product = products.get(text(comment, "productId"));
                    if (product != null && c.param("shopId", "").equals(product.getAsJsonObject("vendor").get("id").getAsString())) {
                        ratings.add(comment.get("score").getAsDouble());
                    }
                }
            }
            return c.ok(ratings);
        });
        server.api("obtainVendor", c -> {
            JsonObject vendor = vendors.get(c.param("vendorId", ""));
            return vendor == null ? c.fail("0x000206", "商家不存在") : c.ok(vendor);
        });
        server.api("obtainCoupons", c -> {
            User user = c.user();
            if (user == null) {
                return notLoggedIn(c);
            }
            JsonArray usages = c.json().has("usages") ? c.json().getAsJsonArray("usages") : null;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject coupon : list(coupons, user)) {
                if (usages == null || usages.contains(coupon.get("couponUsage"))) {
                    found.add(coupon);
                }
            }
            return c.ok(found);
        });
    }

    /** Sort orders of the product lists. */
    private static Comparator<JsonObject> productOrder(String sortBy) {
        switch (sortBy) {
            case "createTime":
                return Comparator.comparingLong((JsonObject p) -> p.get("createdAt").getAsLong()).reversed();
            case "quantitySold":
                return Comparator.comparingInt((JsonObject p) -> p.get("sold").getAsInt()).reversed();
            case "unitPrice":
                return Comparator.comparingDouble(p -> p.get("unitPrice").getAsDouble());
            case "official":
                return Comparator.comparing((JsonObject p) -> !p.get("officialRecommend").getAsBoolean());
            default:
                return Comparator.comparingLong(p -> Long.parseLong(p.get("id").getAsString()));
        }
    }

    /** One page (LoadMorePO {rows, total, next}) of a list, from position next on. */
    private static JsonObject page(List<JsonObject> all, int next) {
        JsonObject page = new JsonObject();
        JsonArray rows = new JsonArray();
        int end = Math.min(all.size(), next + PAGE_SIZE);
        for (int i = next; i < end; i++) {
            rows.add(all.get(i));
        }
        page.add("rows", rows);
        page.addProperty("total", all.size());
        page.addProperty("next", end < all.size() ? (Number) end : null);
        return page;
    }

    // ---- the shop's orders -------------------------------------------------------------------

    private void registerOrders(StandInServer server) {
        server.api("calculateShopCarriage", c -> {
            if (c.user() == null) {
                return notLoggedIn(c);
            }
            if (c.param("addressId") == null) {
                return c.fail("0x000301", "请选择收货地址");
            }
            JsonArray vendorIds = c.json().has("vendorIds") ? c.json().getAsJsonArray("vendorIds") : new JsonArray();
            JsonObject carriage = new JsonObject();
            carriage.addProperty("total", CARRIAGE_PER_VENDOR * vendorIds.size());
            JsonArray vendorList = new JsonArray();
            for (JsonElement id : vendorIds) {
                JsonObject vendor = vendors.get(id.getAsString());
                if (vendor != null) {
                    vendorList.add(vendor);
                }
            }
            carriage.add("vendors", vendorList);
            return c.ok(carriage);
        });
        server.api("createShopOrder", c -> {
            User user = c.user();
            if (user == null) {
                return notLoggedIn(c);
            }
            if (c.param("addressId") == null) {
                return c.fail("0x000301", "请选择收货地址");
            }
            List<JsonObject> lines = new ArrayList<>();
            if (c.param("productId") != null) {
                JsonObject product = products.get(c.param("productId"));
                if (product == null) {
                    return c.fail("0x000201", "商品不存在");
                }
                JsonObject line = new JsonObject();
                line.add("product", product);
                line.addProperty("quantity", Math.max(1, c.intParam("quantity", 1)));
                lines.add(line);
            } else {
                JsonArray cartIds = c.json().has("cartIds") ? c.json().getAsJsonArray("cartIds") : new JsonArray();
                for (JsonElement cartId : cartIds) {
                    JsonObject line = cartLine(user, cartId.getAsString());
                    if (line == null) {
                        return c.fail("0x000203", "购物车中没有该商品");
                    }
                    lines.add(line);
                }
            }
            if (lines.isEmpty()) {
                return c.fail("0x000302", "请选择商品");
            }
            JsonObject coupon = null;
            if (c.param("couponId") != null) {
                for (JsonObject candidate : list(coupons, user)) {
                    if (c.param("couponId").equals(candidate.get("id").getAsString())) {
                        coupon = candidate;
                    }
                }
                if (coupon == null) {
                    return c.fail("0x000303", "优惠券不可用");
                }
            }
            JsonObject order = newOrder(user, lines, c.param("addressId"), c.param("memo"), c.intParam("tipLevel", 0), coupon);
            if (coupon != null) {
                list(coupons, user).remove(coupon);
            }
            if (c.param("productId") == null) {
                for (JsonObject line : lines) {
                    cart(user).remove(line);
                }
            }
            orders.put(order.get("id").getAsString(), order);
            return c.ok(order);
        });
        server.api("obtainShopOrders", c -> {
            User user = c.user();
            if (user == null) {
                return notLoggedIn(c);
            }
            JsonArray statuses = c.json().has("status") ? c.json().getAsJsonArray("status") : new JsonArray();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : orders.values()) {
                boolean mine = String.valueOf(user.id).equals(text(order, "ownerId"))
                        || String.valueOf(user.id).equals(text(order, "courierId"));
                if (mine && (statuses.size() == 0 || statuses.contains(order.get("status")))) {
                    found.add(order);
                }
            }
            found.sort(Comparator.comparingLong((JsonObject order) -> order.get("createdAt").getAsLong()).reversed());
            return c.ok(page(found, c.intParam("next", 0)));
        });
        server.api("obtainShopOrderDetail", c -> {
            if (c.user() == null) {
                return notLoggedIn(c);
            }
            JsonObject order = orders.get(c.param("orderId", ""));
            return order == null ? c.fail("0x000304", "订单不存在") : c.ok(order);
        });
        server.api("syncShopOrderStatus", c -> {
            User user = c.user();
            if (user == null) {
                return notLoggedIn(c);
            }
            JsonObject order = orders.get(c.param("orderId", ""));
            if (order == null) {
                return c.fail("0x000304", "订单不存在");
            }
            String me = String.valueOf(user.id);
            String status = order.get("status").getAsString();
            long now = System.currentTimeMillis();
            if (status.equals("paid") && !me.equals(text(order, "ownerId"))) {
                order.addProperty("courierId", me);
                order.addProperty("status", "delivering");
                order.addProperty("handledAt", now);
            } else if (status.equals("delivering") && me.equals(text(order, "courierId"))) {
                order.addProperty("status", "ask4sign");
            } else if (status.equals("ask4sign") && me.equals(text(order, "ownerId"))) {
                order.addProperty("status", "completed");
                order.addProperty("signedAt", now);
            } else {
                return c.fail("0x000305", "订单状态已变化，请刷新");
            }
            return c.ok(null);
        });
        server.api("cancelShopOrder", c -> {
            User user = c.user();
            if (user == null) {
                return notLoggedIn(c);
            }
            JsonObject order = orders.get(c.param("orderId", ""));
            if (order == null) {
                return c.fail("0x000304", "订单不存在");
            }
            String me = String.valueOf(user.id);
            String status = order.get("status").getAsString();
            if (me.equals(text(order, "ownerId")) && (status.equals("unpaid") || status.equals("paid"))) {
                order.addProperty("status", status.equals("paid") ? "refunded" : "canceled");
            } else if (me.equals(text(order, "courierId")) && status.equals("delivering")) {
                order.addProperty("status", "paid");
                order.add("courierId", null);
                order.add("handledAt", null);
                order.addProperty("prompting", c.param("reason", ""));
                return c.ok(null);
            } else {
                return c.fail("0x000306", "订单不能取消");
            }
            order.addProperty("prompting", c.param("reason", ""));
            order.addProperty("canceledAt", System.currentTimeMillis());
            return c.ok(null);
        });
    }

    /** A new unpaid order of the cart lines ({product, quantity}) for the user. */
    private JsonObject newOrder(User user, List<JsonObject> lines, String addressId, String memo, int tipLevel, JsonObject coupon) {
        Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        float productCost = 0;
        for (JsonObject line : lines) {
            JsonObject product = line.getAsJsonObject("product").deepCopy();
            int quantity = line.get("quantity").getAsInt();
            product.addProperty("quantity", quantity);
            productCost += product.get("unitPrice").getAsFloat() * quantity;
            JsonObject vendor = product.getAsJsonObject("vendor");
            JsonObject group = groups.get(vendor.get("id").getAsString());
            if (group == null) {
                group = new JsonObject();
                group.add("name", vendor.get("name"));
                group.add("tel", vendor.get("tel"));
                group.add("products", new JsonArray());
                groups.put(vendor.get("id").getAsString(), group);
            }
            group.getAsJsonArray("products").add(product);
        }
        float carriage = CARRIAGE_PER_VENDOR * groups.size();
        float tip = TIP_PER_STEP * Math.max(0, tipLevel);
        float couponAbate = 0;
        if (coupon != null && productCost + carriage >= coupon.get("discountCondition").getAsFloat()) {
            couponAbate = coupon.get("amount").getAsFloat();
        }
        JsonObject order = new JsonObject();
        String id = String.valueOf(server.nextId());
        order.addProperty("id", id);
        order.addProperty("num", String.format("%012d", Long.parseLong(id)));
        order.addProperty("ownerId", String.valueOf(user.id));
        order.add("owner", server.account.profile(user));
        order.addProperty("status", "unpaid");
        JsonObject consignee = new JsonObject();
        consignee.addProperty("id", addressId);
        order.add("consignee", consignee);
        JsonArray vendorList = new JsonArray();
        JsonArray vendorProducts = new JsonArray();
        for (JsonObject group : groups.values()) {
            vendorProducts.add(group);
        }
        for (JsonObject line : lines) {
            JsonObject vendor = line.getAsJsonObject("product").getAsJsonObject("vendor");
            if (!vendorList.contains(vendor)) {
                vendorList.add(vendor);
            }
        }
        order.add("vendors", vendorList);
        order.add("vendorProducts", vendorProducts);
        order.addProperty("memo", memo);
        order.addProperty("productCost", productCost);
        order.addProperty("carriage", carriage);
        order.addProperty("tip", tip);
        order.addProperty("couponAbate", couponAbate);
        order.addProperty("totalPrice", productCost + carriage + tip - couponAbate);
        order.addProperty("postmanCarriageIncome", carriage);
        order.addProperty("createdAt", System.currentTimeMillis());
        order.addProperty("fromNow", "刚刚");
        return order;
    }

    // ---- the courier app's account: profile, token, routes, comments --------------------------

    private void registerAccount(StandInServer server) {
        // the express orders handed in at the user's service station (user data "station" {id, name,
        // addr, tel}; an order's "station" the same), newest first, a page of PAGE_SIZE by pageIndex
        server.api("obtainStationExpressOrders", c -> {
            User user = c.user();
            if (user == null) {
                return notLoggedIn(c);
            }
            if (!user.data.has("station") || !user.data.get("station").isJsonObject()) {
                return c.fail("0x000601", "您不是服务站点");
            }
            String stationId = text(user.data.getAsJsonObject("station"), "id");
            List<JsonObject> found = new ArrayList<>();
            synchronized (server.courier.orders) {
                for (JsonObject order : server.courier.orders.values()) {
                    if (order.has("station") && order.get("station").isJsonObject()
                            && stationId.equals(text(order.getAsJsonObject("station"), "id"))) {
                        found.add(order);
                    }
                }
            }
            found.sort(Comparator.comparingLong((JsonObject order) -> order.get("createdAt").getAsLong()).reversed());
            int pageIndex = c.intParam("pageIndex", 0);
            JsonArray list = new JsonArray();
            for (int i = pageIndex * PAGE_SIZE; i < Math.min(found.size(), (pageIndex + 1) * PAGE_SIZE); i++) {
                list.add(found.get(i));
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("pageSize", PAGE_SIZE);
            page.addProperty("pageIndex", pageIndex);
            return c.ok(page);
        });
        server.api("obtainCardList", c -> {
            User user = c.user();
            return user == null ? notLoggedIn(c) : c.ok(list(cards, user));
        });
        server.api("obtainUserProfile", c -> {
            User user = c.user();
            if (user == null) {
                return notLoggedIn(c);
            }
            if (c.param("profileId") != null) {
                User other = server.users().byId(c.param("profileId"));
                return other == null ? c.fail("0x000401", "用户不存在") : c.ok(server.account.profile(other));
            }
            return c.ok(server.account.profile(user));
        });
        server.api("saveUserProfile", c -> {
            User user = c.user();
            if (user == null) {
                return notLoggedIn(c);
            }
            JsonObject body = c.json();
            if (!body.has("nickname") || body.get("nickname").isJsonNull() || body.get("nickname").getAsString().isEmpty()) {
                return c.fail("0x000402", "昵称不能为空");
            }
            for (String field : new String[]{"nickname", "avatar", "gender", "birth"}) {
                if (body.has(field)) {
                    user.data.add(field, body.get(field));
                }
            }
            return c.ok(server.account.profile(user));
        });
        server.api("refreshToken", c -> {
            User user = c.user();
            if (user == null) {
                return notLoggedIn(c);
            }
            server.users().login(user);
            return c.ok(token(user));
        });
        server.api("addComment", c -> {
            User user = c.user();
            if (user == null) {
                return notLoggedIn(c);
            }
            String content = c.param("content", "");
            int score = c.intParam("score", 0);
            if (score < 1 || score > 5) {
                return c.fail("0x000403", "请选择评分");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("orderId", c.param("orderId"));
            comment.addProperty("targetType", c.param("targetType"));
            comment.addProperty("targetId", c.param("userId"));
            if ("product".equals(c.param("targetType"))) {
                comment.addProperty("productId", c.param("userId"));
            }
            comment.add("profile", server.account.profile(user));
            comment.addProperty("description", content);
            comment.addProperty("images", c.param("images"));
            comment.addProperty("score", score);
            comment.addProperty("fromNow", "刚刚");
            comment.addProperty("createdAt", System.currentTimeMillis());
            comments.add(comment);
            return c.ok(comment);
        });
        server.api("obtainCommonRouters", c -> {
            User user = c.user();
            return user == null ? notLoggedIn(c) : c.ok(routers(user));
        });
        server.api("saveCommonRouter", c -> {
            User user = c.user();
            if (user == null) {
                return notLoggedIn(c);
            }
            JsonObject router = c.json().deepCopy();
            if (!router.has("fromAdd") || router.get("fromAdd").isJsonNull()) {
                return c.fail("0x000404", "请选择起点");
            }
            List<JsonObject> list = routers(user);
            if (router.has("id") && !router.get("id").isJsonNull()) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).get("id").equals(router.get("id"))) {
                        list.set(i, router);
                        return c.ok(null);
                    }
                }
                return c.fail("0x000405", "常用路线不存在");
            }
            router.addProperty("id", String.valueOf(server.nextId()));
            list.add(router);
            return c.ok(null);
        });
        server.api("deleteCommonRouter", c -> {
            User user = c.user();
            if (user == null) {
                return notLoggedIn(c);
            }
            String id = c.param("id", "");
            return routers(user).removeIf(r -> id.equals(r.get("id").getAsString()))
                    ? c.ok(null) : c.fail("0x000405", "常用路线不存在");
        });
    }

    /** The login answer of the courier app (TokenPO): token, upload token, profile. */
    private JsonObject token(User user) {
        JsonObject token = new JsonObject();
        token.addProperty("token", user.token);
        token.addProperty("uploadToken", "");
        token.addProperty("refreshTime", System.currentTimeMillis());
        token.add("profile", server.account.profile(user));
        return token;
    }

    // ---- ShopNC pages: the phone login and the store application -----------------------------

    private void registerShopNc(StandInServer server) {
        server.shopnc("auto_login", null, c -> {
            String mobile = c.param("mobile");
            String code = c.param("code");
            JsonObject answer = new JsonObject();
            if (mobile == null || code == null || !code.equals(server.account.lastCode(mobile))) {
                answer.addProperty("success", "0");
                answer.addProperty("succeeded", false);
                // the screen reads data.profile.id before the result: no one's profile
                JsonObject nobody = new JsonObject();
                nobody.addProperty("id", "");
                JsonObject data = new JsonObject();
                data.add("profile", nobody);
                answer.add("data", data);
                answer.add("shop_data", new JsonObject());
                JsonObject message = new JsonObject();
                message.addProperty("descript", "验证码错误");
                answer.add("message", message);
                return answer.toString();
            }
            User user = server.users().byPhone(mobile);
            if (user == null) {
                user = server.users().register(mobile, null);
            }
            server.users().login(user);
            JsonObject member = new JsonObject();
            member.addProperty("key", user.token);
            member.addProperty("member_id", String.valueOf(user.id));
            JsonObject shopData = new JsonObject();
            shopData.add("member", member);
            JsonObject store = storeApplications.get(user.id);
            if (store != null && store.has("store_name")) {
                JsonObject mall = new JsonObject();
                mall.addProperty("key", user.token);
                mall.add("store_name", store.get("store_name"));
                mall.addProperty("seller_name", mobile);
                shopData.add("mall", mall);
            }
            answer.addProperty("success", "1");
            answer.addProperty("succeeded", true);
            answer.add("data", token(user));
            answer.add("shop_data", shopData);
            return answer.toString();
        });
        server.shopnc("tokenlogin", "index", c -> {
            User user = server.users().byToken(c.param("token"));
            if (user == null || !user.phone.equals(c.param("mobile"))) {
                return c.shopncError("登录已过期");
            }
            JsonObject content = new JsonObject();
            content.addProperty("key", user.token);
            JsonObject datas = new JsonObject();
            datas.add("content", content);
            return c.shopnc(datas);
        });
        server.shopnc("member_index", "mall_category", c -> c.user() == null ? c.shopncError("请登录") : c.shopnc(storeClasses));
        server.shopnc("member_index", "category", c -> {
            if (c.user() == null) {
                return c.shopncError("请登录");
            }
            long parent = Long.parseLong(c.param("gc_id", "0"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject goodsClass : goodsClasses) {
                if (goodsClass.get("parent").getAsLong() == parent) {
                    found.add(goodsClass);
                }
            }
            return c.shopnc(found);
        });
        server.shopnc("member_index", "step3", c -> {
            User user = c.user();
            if (user == null) {
                return c.shopncError("请登录");
            }
            String prefix = c.param("settlement_bank_account_name") != null ? "settlement_" : "";
            for (String field : new String[]{"bank_account_name", "bank_account_number", "bank_name", "bank_address"}) {
                if (c.param(prefix + field, "").isEmpty()) {
                    return c.shopncError("请填写完整的银行信息");
                }
            }
            if (!prefix.isEmpty() && c.param("settlement_bank_code", "").isEmpty()) {
                return c.shopncError("支行联行号不能为空");
            }
            JsonObject application = storeApplications.computeIfAbsent(user.id, id -> new JsonObject());
            for (Map.Entry<String, String> param : c.params().entrySet()) {
                if (!param.getKey().equals("key")) {
                    application.addProperty(param.getKey(), param.getValue());
                }
            }
            return c.shopnc("1");
        });
        server.shopnc("member_index", "step4", c -> {
            User user = c.user();
            if (user == null) {
                return c.shopncError("请登录");
            }
            for (String field : new String[]{"store_name", "sc_id", "contacts_name", "contacts_phone", "store_class_ids"}) {
                if (c.param(field, "").isEmpty()) {
                    return c.shopncError("请填写完整的店铺信息");
                }
            }
            JsonObject application = storeApplications.computeIfAbsent(user.id, id -> new JsonObject());
            for (Map.Entry<String, String> param : c.params().entrySet()) {
                if (!param.getKey().equals("key")) {
                    application.addProperty(param.getKey(), param.getValue());
                }
            }
            application.addProperty("joinin_state", "10");
            return c.shopnc("1");
        });
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static String notLoggedIn(Call c) {
        return c.fail("401", "登录已过期，请重新登录");
    }

    private JsonObject cartLine(User user, String id) {
        for (JsonObject line : cart(user)) {
            if (line.get("id").getAsString().equals(id)) {
                return line;
            }
        }
        return null;
    }

    private static List<JsonObject> list(Map<Long, List<JsonObject>> map, User user) {
        return map.computeIfAbsent(user.id, id -> new CopyOnWriteArrayList<>());
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** True when no value is asked for, or the object's field has it. */
    private static boolean matches(JsonObject object, String field, String value) {
        return value == null || value.equals(text(object, field));
    }
}

/*
 * Shows a list of goods as rows with name, price, monthly sales, image, discount badge and cart
 * count, and lets a logged-in buyer add or remove units from the cart. The first unit of a goods
 * item goes through addToCar, which posts a JSON cart line to the server. Later increments and
 * every decrement go through delectAddCart, which sends the new absolute count for an existing
 * cart line. On success, both requests update the row's cart count and the shared
 * GoodsIncartlistData totals, notify the optional ShopCartImp, and post a CartAddDeleteEvent on
 * the default EventBus. The click paths dereference cartdata and storeOwnerId, so setCartdata and
 * setStoreOwnerId are called before the user can tap.
 */
package lanmenia.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.activity.GoodsDetailActivity;
import cn.evberen.android.bean.CartAddDeleteEvent;
import cn.evberen.android.bean.CartList;
import cn.evberen.android.bean.GoodsIncartlistData;
import cn.evberen.android.bean.NewGoodsDetail;
import cn.evberen.android.module.goodsDetail.AddCartDialog;
import cn.evberen.android.module.login.LoginActivity;
import cn.evberen.android.view.MoneyView;
import cn.evberen.android.view.XCRoundImageView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.List;

import lanmenia.imp.ShopCartImp;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class RightDishAdapter extends RecyclerView.Adapter {

    /**
     * The values 0 and 1 match the literals getItemViewType returns: 0 for the first row of a
     * section and 1 for every other row.
     */
    private final int MENU_TYPE = 0;
    private final int DISH_TYPE = 1;
    private final int HEAD_TYPE = 2;
    private List<NewGoodsDetail> listdata = null;
    private Context mContext;
    private ShopCartImp shopCartImp;
    private GoodsIncartlistData cartdata;
    /**
     * Holds the most recent add-to-cart task, and each addToCar call replaces it with a new one.
     */
    private RequestTask<CartList> mRequestIdCardTask;
    /**
     * Holds the most recent count-change task, and each delectAddCart call replaces it with a new
     * one.
     */
    private RequestTask<Void> mRequestGoodsNum;
    /**
     * The request body for addToCar. doInBackground reads this field when it runs, so it sends
     * whatever body the latest addToCar call built.
     */
    private JsonObject jsonObject;
    /**
     * Sent as "spec_key_value" in the addToCar body.
     */
    private String spec_value = null;
    /**
     * The store owner's id. It is compared with the buyer id stored under "JPUSH_KEY" to refuse
     * purchases of the buyer's own goods, and equals is called on it, so it must be set before any
     * add or remove.
     */
    private String storeOwnerId;
    /**
     * Always formats with two decimals. For example, 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    public DecimalFormat dffo = new DecimalFormat("0.00");

    public RightDishAdapter(Context mContext, List<NewGoodsDetail> listdata) {
        this.mContext = mContext;
        this.listdata = listdata;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 when the row starts its section and 1 otherwise. onCreateViewHolder ignores
        // this value.
        return listdata.get(position).positionInSection == 0 ? 0 : 1;
    }

    public void setStoreOwnerId(String id) {
        this.storeOwnerId = id;
    }

    public void setCartdata(GoodsIncartlistData cartdata) {
        this.cartdata = cartdata;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same right_dish_item layout, which is why onBindViewHolder
        // can cast every holder to DishViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.right_dish_item, parent, false);
        DishViewHolder viewHolder = new DishViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NewGoodsDetail dish = listdata.get(position);
        DishViewHolder dishholder = (DishViewHolder) holder;
        if (dishholder != null) {
            // The "last" view is shown only under the final row, and it is hidden again on every
            // other row because holders are recycled.
            if (position == listdata.size() - 1) {
                dishholder.last.setVisibility(View.VISIBLE);
            } else {
                dishholder.last.setVisibility(View.GONE);
            }
            // Row 0 is never hidden. Other rows with an empty name are set to GONE, and every
            // row is made visible first, so a recycled holder does not stay hidden.
            dishholder.right_dish_layout.setVisibility(View.VISIBLE);
            if (position != 0) {
                if (TextUtils.isEmpty(listdata.get(position).getGoods_name())) {
                    dishholder.right_dish_layout.setVisibility(View.GONE);
                }
            }

            dishholder.right_dish_name_tv.setText(dish.getGoods_name());
            // Shows the discounted price as the main price, formatted by dffo.
            dishholder.right_dish_price_tv.setText(dffo.format(dish.newDiscountPrice));
            // Stores the row position as a string in the content description.
            dishholder.right_dish_layout.setContentDescription("" + position);

            dishholder.salenums.setText("月售 " + dish.getGoods_salenum());

            // With no units in the cart, the remove button and the count are hidden, and the text
            // is reset to "0" so a recycled holder does not keep an old count.
            if (dish.getCartNum() <= 0) {
                dishholder.right_dish_remove_iv.setVisibility(View.GONE);
                dishholder.right_dish_account_tv.setVisibility(View.GONE);
                dishholder.right_dish_account_tv.setText("0");

            } else {
                dishholder.right_dish_remove_iv.setVisibility(View.VISIBLE);
                dishholder.right_dish_account_tv.setVisibility(View.VISIBLE);
                dishholder.right_dish_account_tv.setText("" + dish.getCartNum());

            }

            // Goods with a spec string show the spec selector instead of the add and remove
            // controls. The badge then shows the cart count whenever it is nonzero.
            if (!TextUtils.isEmpty(dish.getGoods_spec())) {
                dishholder.guige.setVisibility(View.VISIBLE);
                dishholder.adddeleteview.setVisibility(View.GONE);
                dishholder.shopping_cart_num.setText("" + dish.getCartNum());

                if (dish.getCartNum() != 0) {
                    dishholder.shopping_cart_num.setVisibility(View.VISIBLE);
                } else {
                    dishholder.shopping_cart_num.setVisibility(View.GONE);
                }
            } else {
                dishholder.guige.setVisibility(View.GONE);
                dishholder.shopping_cart_num.setVisibility(View.GONE);
                dishholder.adddeleteview.setVisibility(View.VISIBLE);


            }

            // Loads through the application instance, so the request is not tied to this adapter's
            // context. A thumbnail at 20% size appears first, with a placeholder while loading and
            // a fallback drawable on error.
            Glide.with(MyShopApplication.getInstance())
                    .load(dish.getGoods_image())
                    .thumbnail(0.2f)
                    .centerCrop()
                    .placeholder(R.drawable.color6)
                    .error(R.mipmap.loading_new)
                    .into(dishholder.goodsimage);
            // Opens the goods detail screen for this item and its position. mContext is cast to
            // Activity here, so the adapter needs an Activity context for this click.
            dishholder.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsDetailActivity.startActivity((Activity) mContext, v, dish.getGoods_id(),
                            dish.getGoods_image(), dish.getMemberId(), dish.getGoodsTag(),position);
                }
            });
            //折扣商品显示折扣图标和折扣价格
            if (dish.xianshi) {
                // Appends the discount figure to the unit label shown in the discount badge.
                dishholder.zhekou.setText(dish.getPrice_discount() + " 折");
                dishholder.zhekou.setVisibility(View.VISIBLE);
                // Shows newGoodsPrice as the pre-discount price next to the discounted one.
                dishholder.right_hui_price.setMoneyText("" + dish.newGoodsPrice);
                dishholder.right_hui_price.setVisibility(View.VISIBLE);
                TextPaint tp = dishholder.right_hui_price.getPaint();
                // setFlags replaces all paint flags, so only strike-through and anti-aliasing
                // remain on this price.
                tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                dishholder.zhekou.setVisibility(View.GONE);
                dishholder.right_hui_price.setVisibility(View.GONE);
            }
            //右边加菜
            dishholder.right_dish_add_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that come too quickly after the previous one are ignored.
                    if (!ClickUtils.isFastDoubleClick()) {
                        // First unit: the buyer must be logged in and storage must be nonzero.
                        // addToCar is then called with quantity 1, bl_id 0 and empty spec strings.
                        if (dish.getCartNum() <= 0) {//加菜
                            if (ApiManager.getInstance().isLogin()) {
                                if (dish.getGoods_storage() != 0) {
                                    addToCar(view, position, dish.getStore_id(), dish.getStore_name(),
                                            dish.getGoods_name(), dish.getGoods_id(), dish.newDiscountPrice, 1,
                                            dish.getGoods_image(), 0, dish.getStore_avatar(), "", "", "", dish);
                                } else {
                                    ToastUtil.showToast(mContext, "库存不足");

                                }
                            } else {
                                LoginActivity.comeHere(mContext);

                            }

                        } else if (dish.getCartNum() > 0) {
                            // Later units: the cart line for this goods id is found in cartdata
                            // and its count is raised by one through delectAddCart with flag 1.
                            if (ApiManager.getInstance().isLogin()) {
                                try {

                                    // When the cart data is missing, a toast is shown, and the
                                    // next check then fails, so no request is sent.
                                    if (cartdata == null || cartdata.getCartList() == null) {
                                        ToastUtil.showToast(mContext, "操作失败，请稍后...");

                                    }
                                    if (cartdata != null && cartdata.getCartList() != null) {

                                        for (int i = 0; i < cartdata.getCartList().size(); i++) {
                                            final CartList carItemData = cartdata.getCartList().get(i);
                                            // Ids are compared as values. Each cart line with this
                                            // goods id gets its own request.
                                            if (dish.getGoods_id() == carItemData.getGoods_id()) {
                                                // Storage must cover the new count. For example,
                                                // with storage 5, a line holding 4 sends 5, while a
                                                // line holding 5 would need 6 and shows the
                                                // out-of-stock toast.
                                                if (dish.getGoods_storage() >= (carItemData.getGoods_num() + 1)) {
                                                    delectAddCart(view, i, 1, position, carItemData.getBuyer_id(),
                                                            carItemData.getStore_id(), carItemData.getGoods_id()
                                                            , carItemData.getGoods_price(), carItemData.getGoods_num() + 1,
                                                            carItemData.getGoods_spec(), carItemData.getSpec_key(), 1,
                                                            dish, carItemData.getGoods_specValue());
                                                } else {

                                                    ToastUtil.showToast(mContext, "库存不足");
                                                }
                                            }
                                        }

                                    }

                                } catch (NullPointerException e) {
                                    // A null from any of the nested getters ends the click here
                                    // after the stack trace is printed, and nothing is sent.
                                    e.printStackTrace();
                                }


                            } else {
                                LoginActivity.comeHere(mContext);

                            }
                        }
                    }
                }
            });

            dishholder.right_dish_remove_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ClickUtils.isFastDoubleClick()) {
                        // ShopCartImp.remove runs at once, before the server replies. Then each
                        // cart line with this goods id is sent with its count lowered by one,
                        // using flag 0.
                        if (dish.getCartNum() > 0) {
                            if (shopCartImp != null) {
                                shopCartImp.remove(view, position);
                            }
                            // cartdata and its list are read without a null check on this path.
                            for (int i = 0; i < cartdata.getCartList().size(); i++) {
                                final CartList carItemData = cartdata.getCartList().get(i);
                                if (dish.getGoods_id() == carItemData.getGoods_id()) {
                                    delectAddCart(view, i, 0, position, carItemData.getBuyer_id(),
                                            carItemData.getStore_id(), carItemData.getGoods_id(),
                                            carItemData.getGoods_price(), carItemData.getGoods_num() - 1,
                                            carItemData.getGoods_spec(), carItemData.getSpec_key(), 1, dish, carItemData.getGoods_specValue());
                                }
                            }
                        }
                    }
                }
            });
            // Spec goods are added through AddCartDialog. It gets the item, its list position and,
            // when available, the current cart lines.
            dishholder.guige.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ApiManager.getInstance().isLogin()) {
                        AddCartDialog storeCartDialog = new AddCartDialog(mContext, listdata.get(position), 1, false);
                        storeCartDialog.setPositionInList(position);
                        if (cartdata != null && cartdata.getCartList() != null) {
                            storeCartDialog.setCartList(cartdata.getCartList());
                        }
                        storeCartDialog.show();
                    } else {
                        // Users who are not logged in are sent to login instead of seeing the
                        // dialog.
                        LoginActivity.comeHere(mContext);


                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Optional. Every call site checks it for null before use.
     */
    public void setShopCartImp(ShopCartImp shopCartImp) {
        this.shopCartImp = shopCartImp;
    }

    /**
     * Sets one cart line, at index poscostans in cartdata's list, to the absolute count goods_num.
     * flagdelect 0 means a decrement and 1 an increment, and btncount is the number of units the
     * price is multiplied by. The local totals change only after the server reports success.
     */
    public void delectAddCart(final View view, final int poscostans, final int flagdelect,
                              final int pos, final int buyer_id, final int store_id, final int goods_id, final double goods_price, final int goods_num,
                              final String goods_spec, final String spec_key, final int btncount, final NewGoodsDetail goodsmap_items, final String spec_values) {
        mRequestGoodsNum = new RequestTask<Void>(mContext) {
            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                        // The buyer id is read from preferences under "JPUSH_KEY" and parsed as an
                        // int for this call.
                        return ApiManager.getInstance().subtractSelrozoCart(createRequestBuilder(),
                                Integer.parseInt(SpUtils.getSpString(MyShopApplication.getInstance(), "JPUSH_KEY")), store_id, goods_id, goods_price, goods_num, goods_spec, spec_key, spec_values);
            }

            @Override

            public void onRequestEnd(AppPO<Void> po) {
                // Dismisses the loading dialog on both success and failure.
                ToastUtil.dissMissDialog();
                if (po.isSucceeded()) {

                    // Decrement: the row count, cart count and packaging fee each drop by one
                    // unit, and the price drops by goods_price × btncount. For example, a total of
                    // 30.00 with a price of 7.50 and btncount 1 becomes 22.50.
                    if (flagdelect == 0) {
                        goodsmap_items.setCartNum(goodsmap_items.getCartNum() - 1);
                        notifyDataSetChanged();


                        if (goodsmap_items.getPackagingFee() != 0) {
                            cartdata.setAllPackgeFeel(cartdata.getAllPackgeFeel() - (goodsmap_items.getPackagingFee()));
                        }
                        cartdata.setAllCartNum(cartdata.getAllCartNum() - 1);
                        // btncount is the number of units the price is multiplied by; the click
                        // handlers pass 1, so the total price changes by one unit on those paths.
                        cartdata.setCartTotalPrice(cartdata.getCartTotalPrice() - (goods_price * btncount));
                        cartdata.getCartList().get(poscostans).setGoods_num(goods_num);
                    } else if (flagdelect == 1) {
                        // Increment from a tapped view: adds one unit and tells ShopCartImp about
                        // the row. Without a view, the row count is set to goods_num and btncount
                        // units are added.
                        if (view != null) {
                            goodsmap_items.setCartNum(goodsmap_items.getCartNum() + 1);
                            notifyDataSetChanged();
                            if (shopCartImp != null && view != null) {
                                shopCartImp.add(view, pos);
                            }
                            if (goodsmap_items.getPackagingFee() != 0) {
                                cartdata.setAllPackgeFeel(cartdata.getAllPackgeFeel() + (goodsmap_items.getPackagingFee()));
                            }

                            cartdata.setAllCartNum(cartdata.getAllCartNum() + 1);
                            cartdata.getCartList().get(poscostans).setGoods_num(goods_num);

                            cartdata.setCartTotalPrice(cartdata.getCartTotalPrice() + (goods_price * btncount));

                        } else {
                            // For example, btncount 2 at 4.00 with a packaging fee of 0.50 adds 2
                            // to the cart count, 8.00 to the price and 1.00 to the fees.
                            goodsmap_items.setCartNum(goods_num);
                            notifyDataSetChanged();

                            if (goodsmap_items.getPackagingFee() != 0) {
                                cartdata.setAllPackgeFeel(cartdata.getAllPackgeFeel() + (goodsmap_items.getPackagingFee() * btncount));
                            }

                            cartdata.setAllCartNum(cartdata.getAllCartNum() + btncount);
                            cartdata.getCartList().get(poscostans).setGoods_num(goods_num);
                            cartdata.setCartTotalPrice(cartdata.getCartTotalPrice() + (goods_price * btncount));
                        }
                    }
                    // Listeners receive the new count and goods id, with kind 1 for increments and
                    // 2 for any other flag.
                    if (flagdelect == 1) {
                        EventBus.getDefault().post(new CartAddDeleteEvent(goods_num, goods_id, 1));
                    } else {
                        EventBus.getDefault().post(new CartAddDeleteEvent(goods_num, goods_id, 2));
                    }
                } else {
                    // The failure toast appends the server's description of the error.
                    ToastUtil.showToast(mContext, "添加失败：" + po.getMessage().getDescript());
                }
            }
        };
        // The request runs only for a logged-in buyer who does not own the store. Otherwise
        // nothing is sent and no totals change.
        if (ApiManager.getInstance().isLogin()) {
            if (storeOwnerId.equals(SpUtils.getSpString(MyShopApplication.getInstance(), "JPUSH_KEY"))) {
                ToastUtil.showToast(MyShopApplication.getInstance(), "不能购买自己的商品");
            } else {
                mRequestGoodsNum.execute();
            }
        }
    }

    /**
     * Creates a new cart line on the server for goods not yet in the cart. pos is the row position
     * and dis is the row's goods item, which is updated on success.
     */
    private void addToCar(final View view, final int pos, final int storeid, final String store_name, final String goods_name,
                          final int goods_id, final double goods_price, final int goods_num, final String goods_image,
                          final int bl_id, final String store_avatar, final String spec_key, final String spec_values,
                          final String goods_spec, final NewGoodsDetail dis) {
        jsonObject = new JsonObject();
        jsonObject.addProperty("store_id", storeid);
        // Here the buyer id is sent as the raw preference string, not parsed.
        jsonObject.addProperty("buyer_id", SpUtils.getSpString(MyShopApplication.getInstance(), "JPUSH_KEY"));
        jsonObject.addProperty("store_name", store_name);
        jsonObject.addProperty("goods_name", goods_name);
        jsonObject.addProperty("goods_id", goods_id);
        jsonObject.addProperty("goods_price", goods_price);
        jsonObject.addProperty("goods_num", goods_num);
        jsonObject.addProperty("goods_image", goods_image);
        jsonObject.addProperty("bl_id", bl_id);
        jsonObject.addProperty("store_avatar", store_avatar);
        jsonObject.addProperty("spec_key", spec_key);

        jsonObject.addProperty("goods_spec", goods_spec);
        jsonObject.addProperty("spec_value", spec_values);
        jsonObject.addProperty("spec_key_value", spec_value);

        mRequestIdCardTask = new RequestTask<CartList>(mContext) {
            @Override
            public AppPO<CartList> doInBackground(Object... params) throws Exception {
                // Posts the jsonObject field as it stands when the task runs.
                return ApiManager.getInstance().addtocar(createRequestBuilder(), jsonObject);
            }

            @Override
            public void onRequestEnd(AppPO<CartList> po) {
                if (po.isSucceeded()) {
                    // The server's new cart line is appended to cartdata, so later increments and
                    // removals can find it by goods id.
                    cartdata.getCartList().add(po.getData());
                    // With a tapped view, a first add always sets the count to 1 and adds the
                    // goods_price that was sent. Without a view, goods_num units at goods_price are
                    // added. For example, 3 units at 2.50 add 7.50 to the total and 3 to the cart
                    // count.
                    if (view != null) {
                        dis.setCartNum(1);
                        notifyDataSetChanged();
                        if (shopCartImp != null && view != null) {
                            shopCartImp.add(view, pos);

                        }
                        if (dis.getPackagingFee() != 0) {
                            cartdata.setAllPackgeFeel(cartdata.getAllPackgeFeel() + (dis.getPackagingFee()));
                        }

                        cartdata.setAllCartNum(cartdata.getAllCartNum() + 1);
                        cartdata.setCartTotalPrice(cartdata.getCartTotalPrice() + (goods_price));
                        EventBus.getDefault().post(new CartAddDeleteEvent(goods_num, dis.getGoods_id(), 1));
                    } else {
                        dis.setCartNum(goods_num);
                        // Only this row is rebound here, unlike the full refresh on the
                        // tapped-view path.
                        notifyItemChanged(pos);
                        if (dis.getPackagingFee() != 0) {
                            cartdata.setAllPackgeFeel(cartdata.getAllPackgeFeel() + (dis.getPackagingFee() * goods_num));
                        }

                        cartdata.setAllCartNum(cartdata.getAllCartNum() + goods_num);
                        cartdata.setCartTotalPrice(cartdata.getCartTotalPrice() + (goods_price * goods_num));
                        EventBus.getDefault().post(new CartAddDeleteEvent(goods_num, dis.getGoods_id(), 1));
                    }
                    // The dialog is dismissed only after all totals are updated.
                    ToastUtil.dissMissDialog();
                } else {
                    ToastUtil.dissMissDialog();
                    ToastUtil.showToast(mContext, "添加失败：" + po.getMessage().getDescript());
                }
            }
        };
        if (ApiManager.getInstance().isLogin()) {
            // The loading dialog is shown before the own-store check, and it is dismissed by the
            // response handler or when the own-store check blocks the request.
            ToastUtil.showLodingDialog(mContext, "请稍后...");
            // Buying from one's own store is refused locally, and no request is sent.
            if (storeOwnerId.equals(SpUtils.getSpString(MyShopApplication.getInstance(), "JPUSH_KEY"))) {
                ToastUtil.dissMissDialog();
                ToastUtil.showToast(MyShopApplication.getInstance(), "不能购买自己的商品");
            } else {
                mRequestIdCardTask.execute();
            }
        }


    }

    /**
     * Looks up each view of the right_dish_item layout once per holder, so binding does not search
     * the view tree again.
     */
    private class DishViewHolder extends RecyclerView.ViewHolder {
        private TextView right_dish_name_tv;
        private TextView zhekou;
        private MoneyView right_hui_price;
        private TextView right_dish_price_tv;
        private TextView salenums;
        private View right_discount_view;
        private XCRoundImageView goodsimage;
        private RelativeLayout right_dish_layout;
        private ImageView right_dish_remove_iv;
        private TextView right_dish_account_tv;
        private ImageView right_dish_add_iv;
        private View last;
        private View itemContainer;
        private TextView guige;
        private TextView shopping_cart_num;
        private View adddeleteview;

        public DishViewHolder(View itemView) {
            super(itemView);
            // The spec selector that opens AddCartDialog.
            guige = (TextView) itemView.findViewById(R.id.selectGuige);
            last = itemView.findViewById(R.id.lastitem);
            itemContainer = itemView.findViewById(R.id.l1s);
            right_dish_name_tv = (TextView) itemView.findViewById(R.id.right_dish_name);
            goodsimage = (XCRoundImageView) itemView.findViewById(R.id.goods_image);
            salenums = (TextView) itemView.findViewById(R.id.sale_num);
            zhekou = (TextView) itemView.findViewById(R.id.xianshizhekou);
            shopping_cart_num = (TextView) itemView.findViewById(R.id.shopping_cart_num);
            // The container for the add and remove controls, hidden for goods with a spec.
            adddeleteview = itemView.findViewById(R.id.deleteaddView);
            right_dish_price_tv = (TextView) itemView.findViewById(R.id.right_dish_price);
            right_dish_layout = (RelativeLayout) itemView.findViewById(R.id.right_dish_item);
            right_dish_remove_iv = (ImageView) itemView.findViewById(R.id.right_dish_remove);
            right_dish_add_iv = (ImageView) itemView.findViewById(R.id.right_dish_add);
            right_dish_account_tv = (TextView) itemView.findViewById(R.id.right_dish_account);
            right_hui_price = (MoneyView) itemView.findViewById(R.id.price_hui_right);
            right_discount_view = itemView.findViewById(R.id.right_discount_view);
        }
    }

}

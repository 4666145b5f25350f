/*
 * Binds a list of NewGoodsDetail items into goods rows and turns taps on each row's plus, minus
 * and select buttons into cart requests. Plus on an item with no cart count goes through addToCar,
 * which creates a cart line. Plus on an item already in the cart, and every minus, go through
 * delectAddCart, which sends the matching CartList entry's new quantity. After a successful
 * response the item's cart count and the shared GoodsIncartlistData totals (count, packaging fee,
 * total price) are adjusted in place, the list is redrawn, the optional ShopCartImp is told and a
 * CartAddDeleteEvent is posted on EventBus. setStoreOwnerId must be called before any cart request
 * is started, and setCartdata before a cart request completes or plus or minus is tapped on an
 * item already counted, because those paths use both fields directly.
 */
package lanmenia.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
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
import cn.evberen.android.storeRightRecycleview.MFooter;
import cn.evberen.android.storeRightRecycleview.VRecyclerViewAdapter;
import cn.evberen.android.view.MoneyView;
import cn.evberen.android.view.XCRoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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

/**
 * Goods list adapter built on VRecyclerViewAdapter with a footer. The constructor keeps the
 * caller's list reference, so items the caller changes appear here after a notify call.
 */
public class RightHundredAdapter extends VRecyclerViewAdapter {
    /**
     * Optional row callback; every use checks it for null. remove is called before the minus
     * request is sent, while add is called only after a plus request succeeds.
     */
    private ShopCartImp shopCartImp;

    /**
     * getVItemViewType maps position 0 to MENU_TYPE and every other position to DISH_TYPE;
     * onVCreateViewHolder builds a DishViewHolder for either type.
     */
    private final int MENU_TYPE = 0;
    private final int DISH_TYPE = 1;
    private final int HEAD_TYPE = 2;

    private Context mContext;
    private List<NewGoodsDetail> listdata;
    /**
     * Compared with the stored "JPUSH_KEY" value before each cart request; when the two match, no
     * request is sent and a toast is shown instead.
     */
    private String storeOwnerId;
    /**
     * Shared cart snapshot: its CartList entries are matched to rows by goods_id, and its total
     * count, packaging fee and total price are changed in place after each successful request.
     */
    private GoodsIncartlistData cartdata;
    /**
     * Holds the latest quantity-change task; each delectAddCart call replaces it with a new task.
     */
    private RequestTask<Void> mRequestGoodsNum;
    /**
     * Formats prices with exactly two decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    public DecimalFormat dffo = new DecimalFormat("0.00");
    /**
     * Holds the latest add-to-cart task; each addToCar call replaces it.
     */
    private RequestTask<CartList> mRequestIdCardTask;
    private String spec_value = null;

    public RightHundredAdapter(Context context, MFooter footer, List<NewGoodsDetail> listdata) {
        super(footer);
        this.mContext = context;
        this.listdata = listdata;
    }

    @Override
    protected int getVItemViewType(int position) {
        return position == 0 ? MENU_TYPE : DISH_TYPE;
    }

    public void setStoreOwnerId(String storeOwnerId) {
        this.storeOwnerId = storeOwnerId;
    }

    public void setCartdata(GoodsIncartlistData cartdata) {
        this.cartdata = cartdata;
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; the same
     * right_dish_item layout serves both view types.
     */
    @Override
    public RecyclerView.ViewHolder onVCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.right_dish_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new DishViewHolder(view);
        return viewHolder;
    }

    /**
     * Rows are bound in the onBindViewHolder override below, so this hook has nothing to do.
     */
    @Override
    public void onVBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Every bind resets visibility, texts and listeners, because holders are recycled and would
     * otherwise keep a previous item's state. The listeners capture this bind's dish and position.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        DishViewHolder dishholder = (DishViewHolder) holder;
        if (dishholder != null) {
            // A row with an empty goods name is made INVISIBLE, so it keeps its space, but the
            // rest of the row is still bound.
            if (TextUtils.isEmpty(listdata.get(position).getGoods_name())) {
                dishholder.allView.setVisibility(View.INVISIBLE);
            } else {
                dishholder.allView.setVisibility(View.VISIBLE);
            }
            final NewGoodsDetail dish = listdata.get(position);
            dishholder.right_dish_name_tv.setText(dish.getGoods_name());
            dishholder.right_dish_price_tv.setText(dffo.format(dish.newDiscountPrice));
            // Stores the row index as text, e.g. "3" for the fourth row.
            dishholder.right_dish_layout.setContentDescription(position + "");
            dishholder.salenums.setText("月售 " + dish.getGoods_salenum());


            // A count of zero or less hides the minus button and the count. A count of 2 shows "2"
            // next to a visible minus button.
            if (dish.getCartNum() <= 0) {
                dishholder.right_dish_remove_iv.setVisibility(View.GONE);
                dishholder.right_dish_account_tv.setVisibility(View.GONE);
                dishholder.right_dish_account_tv.setText("0");
            } else {
                dishholder.right_dish_remove_iv.setVisibility(View.VISIBLE);
                dishholder.right_dish_account_tv.setVisibility(View.VISIBLE);
                dishholder.right_dish_account_tv.setText(dish.getCartNum() + "");
            }
            // Items with a non-empty goods_spec show the select button and a count badge in place
            // of the plus/minus view; the badge is hidden when the count is 0.
            if (!TextUtils.isEmpty(dish.getGoods_spec())) {
                dishholder.guige.setVisibility(View.VISIBLE);
                dishholder.adddeleteview.setVisibility(View.GONE);
                dishholder.shopping_cart_num.setText(dish.getCartNum() + "");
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
            // Loads through the application instance, so the request follows the application
            // lifecycle rather than the screen's. A 20%-size thumbnail is shown first, the
            // transformed result is disk-cached, and the placeholder and error images cover
            // loading and failure.
            Glide.with(MyShopApplication.getInstance()).load(dish.getGoods_image())
                    .thumbnail(0.2f)
                    .centerCrop()
                    .placeholder(R.drawable.color6)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.mipmap.loading_new).into(dishholder.goodsimage);
            // Casts mContext to Activity, so the adapter must be created with an Activity context
            // or this tap throws ClassCastException.
            dishholder.allView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsDetailActivity.startActivity((Activity) mContext, v, dish.getGoods_id(), dish.getGoods_image(), dish.getMemberId(),dish.getGoodsTag(),position);
                }
            });

            // The discount label and struck-through original price appear only when xianshi is
            // true and the discount is non-zero, e.g. a discount of 8 shows "8 折" beside
            // newGoodsPrice.
            if (dish.xianshi && dish.getPrice_discount() != 0) {
                dishholder.zhekou.setText(dish.getPrice_discount() + " 折");
                dishholder.right_hui_price.setMoneyText("" + dish.newGoodsPrice);
                dishholder.right_hui_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                dishholder.right_hui_price.setVisibility(View.VISIBLE);
                dishholder.zhekou.setVisibility(View.VISIBLE);
            } else {
                dishholder.zhekou.setVisibility(View.GONE);
                dishholder.right_hui_price.setVisibility(View.GONE);
            }
            // Rapid repeat taps are ignored. With no count, a logged-in user with stock above zero
            // triggers addToCar for quantity 1 with bl_id 0 and empty spec fields. With a count,
            // each CartList entry that has the same goods_id is sent goods_num + 1 when stock
            // allows. For example, with stock 5 an entry at 4 requests 5, but an entry at 5 shows
            // the stock toast.
            dishholder.right_dish_add_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ClickUtils.isFastDoubleClick()) {
                        if (dish.getCartNum() <= 0) {
                            if (ApiManager.getInstance().isLogin()) {
                                if (dish.getGoods_storage() != 0) {
                                    addToCar(view, position, dish.getStore_id(), dish.getStore_name(), dish.getGoods_name(),
                                            dish.getGoods_id(), dish.newDiscountPrice, 1, dish.getGoods_image(),
                                            0, dish.getStore_avatar(), "", "", "", dish);
                                } else {
                                    ToastUtil.showToast(mContext, "库存不足");
                                }
                            } else {
                                LoginActivity.comeHere(mContext);
                            }
                        } else {
                            if (ApiManager.getInstance().isLogin()) {
                                for (int i = 0; i < cartdata.getCartList().size(); i++) {
                                    CartList carItemData = cartdata.getCartList().get(i);
                                    if (dish.getGoods_id() == carItemData.getGoods_id()) {
                                        if (dish.getGoods_storage() >= carItemData.getGoods_num() + 1) {
                                            delectAddCart(view, i, 1, position, carItemData.getBuyer_id()
                                                    , carItemData.getStore_id(), carItemData.getGoods_id(),
                                                    carItemData.getGoods_price(), carItemData.getGoods_num() + 1, carItemData.getGoods_spec(), carItemData.getSpec_key(), 0, dish, carItemData.getGoods_specValue());
                                        } else {
                                            ToastUtil.showToast(mContext, "库存不足");
                                        }
                                    }

                                }
                            } else {
                                LoginActivity.comeHere(mContext);
                            }

                        }
                    }
                }
            });
            // Acts only when the item has a count; unlike plus, there is no login check here. Each
            // CartList entry with the same goods_id is sent goods_num - 1 with flag 0, e.g. 3
            // becomes 2.
            dishholder.right_dish_remove_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ClickUtils.isFastDoubleClick()) {
                        if (dish.getCartNum() > 0) {
                            if (shopCartImp != null) {
                                shopCartImp.remove(view, position);
                            }
                            for (int i = 0; i < cartdata.getCartList().size(); i++) {
                                CartList carItemData = cartdata.getCartList().get(i);
                                if (dish.getGoods_id() == carItemData.getGoods_id()) {
                                    delectAddCart(view, i, 0, position, carItemData.getBuyer_id()
                                            , carItemData.getStore_id(), carItemData.getGoods_id(),
                                            carItemData.getGoods_price(), carItemData.getGoods_num() - 1, carItemData.getGoods_spec(), carItemData.getSpec_key(), 0, dish, carItemData.getGoods_specValue());
                                }

                            }
                        }
                    }
                }
            });

            // Spec items are added through AddCartDialog, which receives this row's item and
            // position plus the cart list when one is loaded; logged-out users go to login
            // instead.
            dishholder.guige.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ApiManager.getInstance().isLogin()) {
                        AddCartDialog storeCartDialog = new AddCartDialog(mContext, listdata.get(position), 1, false);
                        storeCartDialog.setPositionInList(position);
                        if (cartdata != null && cartdata.getCartList() != null) {
                            storeCartDialog.setCartList(cartdata.getCartList());
                        }
                        storeCartDialog.show();
                    } else {
                        LoginActivity.comeHere(mContext);
                    }
                }
            });
        }
    }


    /**
     * Counts only listdata, so every position passed to onBindViewHolder indexes straight into it.
     */
    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Looks up every child view once per holder so that binds reuse the references.
     */
    private class DishViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout right_dish_layout;
        private TextView right_dish_name_tv, right_dish_price_tv;
        private ImageView right_dish_remove_iv, right_dish_add_iv;
        private TextView right_dish_account_tv;
        private View last, allView;
        private TextView zhekou, guige, shopping_cart_num, salenums;
        private View adddeleteview;
        private XCRoundImageView goodsimage;
        private MoneyView right_hui_price;
        private View right_discount_view;

        public DishViewHolder(View itemView) {
            super(itemView);
            allView = itemView.findViewById(R.id.l1s);
            guige = (TextView) itemView.findViewById(R.id.selectGuige);
            last = itemView.findViewById(R.id.lastitem);
            right_dish_name_tv = (TextView) itemView.findViewById(R.id.right_dish_name);
            goodsimage = (XCRoundImageView) itemView.findViewById(R.id.goods_image);
            salenums = (TextView) itemView.findViewById(R.id.sale_num);
            zhekou = (TextView) itemView.findViewById(R.id.xianshizhekou);
            shopping_cart_num = (TextView) itemView.findViewById(R.id.shopping_cart_num);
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

    public void setShopCartImp(ShopCartImp shopCartImp) {
        this.shopCartImp = shopCartImp;
    }

    /**
     * Sends a CartList entry's new quantity and, on success, mirrors it locally. poscostans is the
     * entry's index in cartdata's list, and pos is the row index. flagdelect 0 removes one unit,
     * flagdelect 1 with a view adds one unit, and flagdelect 1 without a view sets the count to
     * goods_num and adds btncount units to the totals.
     */
    public void delectAddCart(final View view, final int poscostans, final int flagdelect, final int pos
            , final int buyer_id, final int store_id, final int goods_id, final double goods_price,
                              final int goods_num, final String goods_spec, final String spec_key, final int btncount, final NewGoodsDetail goodsmap_items, final String spec_values) {
        mRequestGoodsNum = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                // Dismissed first so that any loading dialog closes whether the call succeeded or
                // not.
                ToastUtil.dissMissDialog();
                if (po.isSucceeded()) {
                    // Worked example for removal: count 3, packaging fee 1.0 and goods_price 10
                    // become count 2, with allCartNum down 1, the fee total down 1.0 and the total
                    // price down 10, and the entry's goods_num is set to the 2 that was sent.
                    if (flagdelect == 0) {
                        goodsmap_items.setCartNum(goodsmap_items.getCartNum() - 1);
                        notifyDataSetChanged();
                        cartdata.setAllCartNum(cartdata.getAllCartNum() - 1);
                        if (goodsmap_items.getPackagingFee() != 0) {
                            cartdata.setAllPackgeFeel(cartdata.getAllPackgeFeel() - goodsmap_items.getPackagingFee());
                        }
                        // The total price drops by one unit's goods_price, matching the count.
                        cartdata.setCartTotalPrice(cartdata.getCartTotalPrice() - goods_price);
                        cartdata.getCartList().get(poscostans).setGoods_num(goods_num);
                    } else if (flagdelect == 1) {
                        // With a view, the row count and every total grow by exactly one unit, and
                        // the row callback gets the view so it can react to the tap.
                        if (view != null) {
                            goodsmap_items.setCartNum(goodsmap_items.getCartNum() + 1);
                            notifyDataSetChanged();
                            if (shopCartImp != null && view != null) {
                                shopCartImp.add(view, pos);
                            }
                            // The packaging fee for one unit is added here; the removal branch
                            // above subtracts it again.
                            if (goodsmap_items.getPackagingFee() != 0) {
                                cartdata.setAllPackgeFeel(cartdata.getAllPackgeFeel() + goodsmap_items.getPackagingFee());
                            }
                            cartdata.setAllCartNum(cartdata.getAllCartNum() + 1);
                            cartdata.getCartList().get(poscostans).setGoods_num(goods_num);
                            // The total price rises by one unit's goods_price, matching the count.
                            cartdata.setCartTotalPrice(cartdata.getCartTotalPrice() + goods_price);
                        } else {
                            // Without a view, the row count is set to goods_num while the totals
                            // grow by btncount units, e.g. btncount 2 at price 10 adds 20 to the
                            // total and twice the packaging fee.
                            goodsmap_items.setCartNum(goods_num);
                            notifyDataSetChanged();
                            if (goodsmap_items.getPackagingFee() != 0) {
                                cartdata.setAllPackgeFeel(cartdata.getAllPackgeFeel() + goodsmap_items.getPackagingFee() * btncount);
                            }
                            cartdata.setAllCartNum(cartdata.getAllCartNum() + btncount);
                            cartdata.getCartList().get(poscostans).setGoods_num(goods_num);
                            cartdata.setCartTotalPrice(cartdata.getCartTotalPrice() + goods_price * btncount);
                        }
                    }
                    // Posted for both flags, and only after success, with the new quantity and
                    // goods_id.
                    EventBus.getDefault().post(new CartAddDeleteEvent(goods_num,goods_id,1));

                } else {
                    // On failure nothing local changes; the toast shows the server's description.
                    ToastUtil.showToast(mContext, "添加失败：" + po.getMessage().getDescript());
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().subtractSelrozoCart(createRequestBuilder(),
                        Integer.parseInt(SpUtils.getSpString(MyShopApplication.getInstance(), "JPUSH_KEY")),
                        store_id, goods_id, goods_price, goods_num, goods_spec, spec_key, spec_values);
            }
        };
        // Without braces, the nested if belongs to the login check, so a logged-out user gets no
        // request and no message.
        if (ApiManager.getInstance().isLogin())
            if (storeOwnerId.equals(SpUtils.getSpString(MyShopApplication.getInstance(), "JPUSH_KEY"))) {
                ToastUtil.showToast(MyShopApplication.getInstance(), "不能购买自己的商品");
            } else {
                mRequestGoodsNum.execute();
            }
    }

    /**
     * Builds the add-to-cart JSON body; unlike delectAddCart, buyer_id goes in here as the stored
     * string without parsing.
     */
    private void addToCar(final View view, final int pos, int storeid, String store_name, String goods_name
            , int goods_id, double goods_price, int goods_num, String goods_image, int bl_id, String store_avatar
            , String spec_key, final String spec_values, String goods_spec, final NewGoodsDetail dis) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("store_id", storeid);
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

        // The returned CartList is appended to cartdata's list so that later plus and minus taps
        // can find this item by goods_id.
        mRequestIdCardTask = new RequestTask<CartList>(mContext) {
            @Override
            public void onRequestEnd(AppPO<CartList> po) {
                if (po.isSucceeded()) {
                    cartdata.getCartList().add(po.getData());
                    // With a view, the row count becomes 1 and the totals grow by one unit
                    // whatever goods_num was, and the row callback is told.
                    if (view != null) {
                        dis.setCartNum(1);
                        notifyDataSetChanged();
                        if (shopCartImp != null && view != null) {
                            shopCartImp.add(view, pos);
                        }
                        if (dis.getPackagingFee() != 0) {
                            cartdata.setAllPackgeFeel(cartdata.getAllPackgeFeel() + dis.getPackagingFee());
                        }
                        cartdata.setAllCartNum(cartdata.getAllCartNum() + 1);
                        // The single-tap path adds the goods_price that was sent, while the path
                        // with no view adds the passed goods_price times goods_num.
                        cartdata.setCartTotalPrice(cartdata.getCartTotalPrice() + goods_price);
                        EventBus.getDefault().post(new CartAddDeleteEvent(goods_num,dis.getGoods_id(),1));

                    } else {
                        // Without a view, the count becomes goods_num and only this row is
                        // redrawn; fee, count and total each grow by goods_num units.
                        dis.setCartNum(goods_num);
                        notifyItemChanged(pos);
                        if (dis.getPackagingFee() != 0) {
                            cartdata.setAllPackgeFeel(cartdata.getAllPackgeFeel() + dis.getPackagingFee() * goods_num);
                        }
                        cartdata.setAllCartNum(cartdata.getAllCartNum() + goods_num);
                        cartdata.setCartTotalPrice(cartdata.getCartTotalPrice() + goods_price * goods_num);
                        EventBus.getDefault().post(new CartAddDeleteEvent(goods_num,dis.getGoods_id(),1));
                    }
                    ToastUtil.dissMissDialog();
                } else {
                    ToastUtil.dissMissDialog();
                    ToastUtil.showToast(mContext, "添加失败：" + po.getMessage().getDescript());
                }
            }

            @Override
            public void onError(AppPO<CartList> po) {
                super.onError(po);
                ToastUtil.dissMissDialog();
            }

            @Override
            public AppPO<CartList> doInBackground(Object... params) throws Exception {
                // Posts the JSON body built above; the response carries the new CartList entry
                // used in onRequestEnd.
                return ApiManager.getInstance().addtocar(createRequestBuilder(), jsonObject);
            }
        };
        if (ApiManager.getInstance().isLogin()) {
            // The loading dialog is shown only when the request is sent. The success, failure and
            // error callbacks each dismiss it.
            if (storeOwnerId.equals(SpUtils.getSpString(MyShopApplication.getInstance(), "JPUSH_KEY"))) {
                ToastUtil.showToast(MyShopApplication.getInstance(), "不能购买自己的商品");
            } else {
                ToastUtil.showLodingDialog(mContext, "请稍后...");
                mRequestIdCardTask.execute();
            }
        }

    }
}

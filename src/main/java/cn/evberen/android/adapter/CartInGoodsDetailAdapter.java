/*
 * Shows the lines of a store cart in a RecyclerView inside a StoreCartDialog, with a plus and a
 * minus button on each line. Each click goes through delectAddCart, which shows a loading dialog
 * and, if the user is logged in, sends the line's new quantity to the server in a background
 * RequestTask. On success, onRequestEnd updates the GoodsIncartlistData that this adapter shares
 * with the dialog: the item count, the packaging fee, the total price and the line's quantity. It
 * then posts a CartAddDeleteEvent, rebinds the list, asks the dialog to redraw its total, and
 * dismisses the dialog once no lines remain.
 */
package cn.evberen.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.bean.CartAddDeleteEvent;
import cn.evberen.android.bean.CartList;
import cn.evberen.android.bean.GoodsIncartlistData;
import cn.evberen.android.view.StoreCartDialog;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class CartInGoodsDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    private StoreCartDialog dialog;
    /**
     * Shared with the caller and changed in place by onRequestEnd, so the dialog's totals and this
     * list always read the same object.
     */
    private GoodsIncartlistData cartdata;
    /**
     * Holds only the most recent request; each click builds a new task and replaces it.
     */
    private RequestTask<Void> mRequestGoodsNum;
    private static String TAG = "CartInGoodsDetailAdapter";

    public CartInGoodsDetailAdapter(Context context, StoreCartDialog dialog, GoodsIncartlistData cartdata) {
        this.context = context;
        this.dialog = dialog;
        this.cartdata = cartdata;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popright_dish_item, parent, false);
        DishViewHolder viewHolder = new DishViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        DishViewHolder dishholder = (DishViewHolder) holder;
        final int position = pos;
        // The listeners below capture this CartList object, so each click reads the quantity as it
        // is at click time, after earlier successful requests have updated it.
        final CartList cartItem = cartdata.getCartList().get(position);
        dishholder.right_dish_name_tv.setText(cartItem.getGoods_name());
        dishholder.right_dish_price_tv.setText("" + cartItem.getGoods_price());
        int num = cartItem.getGoods_num();
        dishholder.right_dish_account_tv.setText(num + "");
        dishholder.specname.setText(cartItem.getSpec_key_value());


        dishholder.right_dish_add_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtils.isFastDoubleClick()) {
                    // The quantity may only grow up to goods_storage. For example, at quantity 4
                    // with storage 5 it requests 5; at quantity 5 it shows a stock toast and sends
                    // nothing.
                    if (cartItem.getGoods_num() + 1 <= cartItem.goods_storage) {
                        delectAddCart(1, position, cartItem.getBuyer_id(), cartItem.getStore_id(), cartItem.getGoods_id(), cartItem.getGoods_price(), cartItem.getGoods_num() + 1, cartItem.getGoods_spec(), cartItem.getSpec_key(), cartItem.getGoods_specValue());
                    } else {
                        ToastUtil.showToast(context, "库存不足");
                    }
                }
            }
        });
        dishholder.right_dish_remove_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtils.isFastDoubleClick()) {
                    // There is no lower bound here, so a line at quantity 1 requests 0, which the
                    // success handler treats as removing the line. The store id argument passed
                    // here is the literal 3.
                    delectAddCart(0, position, cartItem.getBuyer_id(), 3, cartItem.getGoods_id(), cartItem.getGoods_price(), cartItem.getGoods_num() - 1, cartItem.getGoods_spec(), cartItem.getSpec_key(), cartItem.getGoods_specValue());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cartdata.getCartList().size();
    }


    /**
     * flagdelect 0 means one unit less and 1 means one unit more. goods_num is the new absolute
     * quantity, not a delta, and totals move by exactly one goods_price and one packaging fee per
     * call.
     */
    public void delectAddCart(final int flagdelect, final int pos, final int buyer_id, final int store_id, final int goods_id, final double goods_price, final int goods_num, final String goods_spec, final String spec_key, final String spec_value) {
        ToastUtil.showLodingDialogTransparent(context, "请求中...");
        mRequestGoodsNum = new RequestTask<Void>(context) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                ToastUtil.dissMissDialog();
                if (po.isSucceeded()) {
                    if (flagdelect == 0) {
                        cartdata.setAllCartNum(cartdata.getAllCartNum() - 1);
                        // Reads the packaging fee from the line at pos, so it must run before that
                        // line is removed below.
                        cartdata.setAllPackgeFeel(cartdata.getAllPackgeFeel() - cartdata.getCartList().get(pos).getPackagingFee());
                        cartdata.setCartTotalPrice(cartdata.getCartTotalPrice() - goods_price);
                        cartdata.getCartList().get(pos).setGoods_num(goods_num);
                        EventBus.getDefault().post(new CartAddDeleteEvent(goods_num, goods_id, 2));
                        // For example, going from 1 to 0 lowers the count by 1 and the total by
                        // one price, posts an event with 0, and then drops the line from the list.
                        if (goods_num == 0) {
                            cartdata.getCartList().remove(pos);
                        }
                        // A full rebind is needed because removing a line shifts the later
                        // positions that the listeners captured.
                        notifyDataSetChanged();
                    } else if (flagdelect == 1) {
                        cartdata.setCartTotalPrice(cartdata.getCartTotalPrice() + goods_price);
                        cartdata.getCartList().get(pos).setGoods_num(goods_num);
                        EventBus.getDefault().post(new CartAddDeleteEvent(goods_num, goods_id, 1));
                        cartdata.setAllCartNum(cartdata.getAllCartNum() + 1);
                        cartdata.setAllPackgeFeel(cartdata.getAllPackgeFeel() + cartdata.getCartList().get(pos).getPackagingFee());
                        notifyDataSetChanged();
                    }
                    // Runs for both flags, after cartdata has been updated, so the dialog shows
                    // the new totals.
                    dialog.showTotalPrice();
                    if (cartdata.getCartList().size() <= 0) {
                        dialog.dismiss();
                    }
                } else {
                    // On failure, cartdata is left unchanged and only the server's description is
                    // shown.
                    ToastUtil.showToast(context, "操作失败：" + po.getMessage().getDescript());
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                // The user id is parsed from the stored "JPUSH_KEY" string, and the store id is
                // read from the first cart line.
                return ApiManager.getInstance().subtractSelrozoCart(createRequestBuilder(), Integer.parseInt(SpUtils.getSpString(MyShopApplication.getInstance(), "JPUSH_KEY")), cartdata.getCartList().get(0).getStore_id(), goods_id, goods_price, goods_num, goods_spec, spec_key, spec_value);

            }
        };
        // The request runs only when ApiManager reports a logged-in session.
        if (ApiManager.getInstance().isLogin())
            mRequestGoodsNum.execute();
    }

    /**
     * Caches the row's views once per inflated item, so binding does no lookups.
     */
    private class DishViewHolder extends RecyclerView.ViewHolder {
        private TextView right_dish_name_tv, right_dish_price_tv, right_dish_account_tv, specname;
        private ImageView right_dish_remove_iv, right_dish_add_iv;


        public DishViewHolder(View itemView) {
            super(itemView);

            right_dish_name_tv = (TextView) itemView.findViewById(R.id.right_dish_name);
            specname = (TextView) itemView.findViewById(R.id.speclname);
            right_dish_price_tv = (TextView) itemView.findViewById(R.id.right_dish_price);
            right_dish_remove_iv = (ImageView) itemView.findViewById(R.id.right_dish_remove);
            right_dish_add_iv = (ImageView) itemView.findViewById(R.id.right_dish_add);
            right_dish_account_tv = (TextView) itemView.findViewById(R.id.right_dish_account);

        }
    }
}

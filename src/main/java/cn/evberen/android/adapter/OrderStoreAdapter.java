package cn.evberen.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evberen.android.ListenerUtil.OrderMsgListener;
import cn.evberen.android.activity.OrderComfirmActivity;
import cn.evberen.android.bean.Goods_list;
import cn.evberen.android.bean.OrderFirstData;
import cn.evberen.android.bean.Store_cart_list;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xgkp.android.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The stores of the order being confirmed: each store's goods, freight, amount and a message to
 * the seller (told to the listener); under the last store the order's coupon (picked on the
 * coupon screen, request 300) and the points to use. The pay money is the order amount less the
 * chosen coupon.
 */
public class OrderStoreAdapter extends BaseAdapter {
    private Context mContext;
    private List<Store_cart_list> stores;
    private OrderMsgListener listener;
    private int sinceHand;
    private OrderFirstData firstData;
    /**
     * Index of the coupon picked on the coupon screen. -1 means none; it is sent back to that
     * screen so the current pick can be marked.
     */
    private int selectedPosition = -1;
    private float couponMoney;
    private boolean useIntegral;
    private DecimalFormat dffo = new DecimalFormat("0.00");

    public OrderStoreAdapter(Context context, List<Store_cart_list> stores, OrderMsgListener listener, int sinceHand) {
        this.mContext = context;
        this.stores = stores;
        this.listener = listener;
        this.sinceHand = sinceHand;
    }

    /**
     * Must be called before setCouponMoney or getPayMoney, which both read firstData. "Use points"
     * starts ticked only when the order allows it and there are points to use.
     */
    public void setFirstData(OrderFirstData firstData) {
        this.firstData = firstData;
        useIntegral = firstData.isIntegralCheckBox() && firstData.getViewPoint() > 0;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /** The chosen coupon's discount; the pay money and the bottom bar follow it. */
    public void setCouponMoney(float couponMoney) {
        // The refresh lets the last row's coupon label show the new amount. The bottom bar gets
        // firstData's coupon plus this one, and the pay money.
        this.couponMoney = couponMoney;
        notifyDataSetChanged();
        if (mContext instanceof OrderComfirmActivity) {
            ((OrderComfirmActivity) mContext).setBottomBarValue((float) firstData.getCoupon() + couponMoney, getPayMoney());
        }
    }

    /** What is left to pay: the order amount less the chosen coupon, not below 0. */
    public float getPayMoney() {
        // For example, with an amount of 50.00, a 10.00 coupon leaves 40.00 and a 60.00 coupon
        // leaves 0.
        return Math.max(0f, (float) firstData.getOrder_amount() - couponMoney);
    }

    /** The points to use, when the user keeps "use points" ticked. */
    public int getUseIntegralNum() {
        return useIntegral ? (int) firstData.getViewPoint() : 0;
    }

    @Override
    public int getCount() {
        return stores == null ? 0 : stores.size();
    }

    @Override
    public Object getItem(int position) {
        return stores.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are inflated fresh on every call. A reused row would keep its earlier goods lines
        // and stack another TextWatcher on the message box.
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_store_item, parent, false);
        final Store_cart_list store = stores.get(position);
        ((TextView) view.findViewById(R.id.order_store_name)).setText(store.getStore_name());
        LinearLayout goodsLayout = (LinearLayout) view.findViewById(R.id.order_store_goods);
        if (store.getGoods_list() != null) {
            for (Goods_list goods : store.getGoods_list()) {
                TextView line = new TextView(mContext);
                String spec = goods.getSpec() == null ? "" : " " + goods.getSpec();
                // For example "name spec  x2  ¥3.50": the price always shows two decimals.
                line.setText(goods.getGoods_name() + spec + "  x" + goods.getGoods_num() + "  \u00a5" + dffo.format(goods.getGoods_price()));
                line.setPadding(0, 6, 0, 6);
                goodsLayout.addView(line);
            }
        }
        ((TextView) view.findViewById(R.id.order_store_freight)).setText(
                sinceHand == 1 ? "自提" : "配送费 \u00a5" + (store.getFreight() == null ? "0" : store.getFreight()));
        ((TextView) view.findViewById(R.id.order_store_amount)).setText(
                "共" + store.getStore_total_num() + "件 小计 \u00a5" + store.getStore_goods_total());
        EditText message = (EditText) view.findViewById(R.id.order_store_message);
        message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports the whole message on every edit, together with the store's id and its
                // row.
                listener.refreshZandata(s.toString(), store.getStore_id(), position);
            }
        });
        // The order block (coupon, points) shows under the last store only, and only once
        // firstData is set.
        if (position == getCount() - 1 && firstData != null) {
            view.findViewById(R.id.order_store_order_block).setVisibility(View.VISIBLE);
            TextView coupon = (TextView) view.findViewById(R.id.order_store_coupon);
            coupon.setText(couponMoney > 0 ? "红包 -\u00a5" + dffo.format(couponMoney) : "红包 " + firstData.getRedPacketNum() + "个可用");
            coupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mContext must be an Activity. The chosen coupon comes back to it under
                    // request 300.
                    ARouter.getInstance().build("/coupon/selectCouponAct")
                            .withDouble("money", firstData.getOrder_amount())
                            .withBoolean("ifManSong", firstData.isIfManSong())
                            .withBoolean("ifPackageMall", firstData.isIfPackageMall())
                            .withInt("selectedPosition", selectedPosition)
                            .navigation((Activity) mContext, 300);
                }
            });
            CheckBox integral = (CheckBox) view.findViewById(R.id.order_store_integral);
            integral.setText("使用积分 " + (int) firstData.getViewPoint());
            // Points can be toggled only when there are any.
            integral.setEnabled(firstData.getViewPoint() > 0);
            integral.setChecked(useIntegral);
            integral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only the flag changes. The pay money does not count points;
                    // getUseIntegralNum reads the flag.
                    useIntegral = isChecked;
                }
            });
        }
        return view;
    }
}

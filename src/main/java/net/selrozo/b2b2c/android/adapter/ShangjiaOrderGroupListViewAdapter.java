package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xgkp.android.R;

import java.util.ArrayList;

import net.selrozo.b2b2c.android.bean.OrderGroupList;
import net.selrozo.b2b2c.android.ui.turtlenew.CheckTakeTheirCodeActivity;
import net.selrozo.b2b2c.android.ui.turtlenew.ShangjiaOrderDetailsActivity;

/**
 * The store's order list by payment group: each group's orders with their goods, state and
 * amount; 订单详情 opens ShangjiaOrderDetailsActivity, and an order the buyer picks up that waits
 * for the buyer (待自提) has 提货验证, which opens CheckTakeTheirCodeActivity for its pick-up code.
 */
public class ShangjiaOrderGroupListViewAdapter extends BaseAdapter {

    private final Context context;
    /** The host's reload of the list. */
    private final OnRefreshListening onRefreshListening;
    private ArrayList<OrderGroupList> orderLists;

    public ShangjiaOrderGroupListViewAdapter(Context context, OnRefreshListening onRefreshListening) {
        this.context = context;
        this.onRefreshListening = onRefreshListening;
    }

    public void setOrderLists(ArrayList<OrderGroupList> orderLists) {
        // Does not redraw; the host calls notifyDataSetChanged.
        this.orderLists = orderLists;
    }

    @Override
    public int getCount() {
        return orderLists == null ? 0 : orderLists.size();
    }

    @Override
    public Object getItem(int position) {
        return orderLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shangjia_order_group, null);
        }
        OrderGroupList group = orderLists.get(position);
        ((TextView) convertView.findViewById(R.id.pay_sn)).setText("支付单号: " + group.getPay_sn());
        LinearLayout orders = (LinearLayout) convertView.findViewById(R.id.order_container);
        // A recycled row still holds the previous group's order views; clearing keeps them from
        // piling up.
        orders.removeAllViews();
        // The group's order list and each order's goods list must be non-null. An empty list shows
        // no orders or goods.
        for (final OrderGroupList.Order order : group.getOrder_list()) {
            // A fresh view per order, so its goods container starts empty and needs no clearing.
            View orderView = View.inflate(context, R.layout.item_shangjia_order, null);
            ((TextView) orderView.findViewById(R.id.order_sn)).setText("订单号: " + order.getOrder_sn() + "  " + order.getBuyer_name());
            ((TextView) orderView.findViewById(R.id.order_state)).setText(order.getState_desc());
            LinearLayout goods = (LinearLayout) orderView.findViewById(R.id.goods_container);
            for (OrderGroupList.Goods item : order.getGoods_list()) {
                TextView line = new TextView(context);
                line.setText(item.getGoods_name() + "  ×" + item.getGoods_num() + "  ￥" + item.getGoods_price());
                goods.addView(line);
            }
            ((TextView) orderView.findViewById(R.id.order_amount)).setText("合计: ￥" + order.getOrder_amount()
                    + " (含运费 ￥" + order.getShipping_fee() + ")");
            orderView.findViewById(R.id.order_details).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // context must be an Activity, since no FLAG_ACTIVITY_NEW_TASK is set.
                    Intent intent = new Intent(context, ShangjiaOrderDetailsActivity.class);
                    // The details screen gets the order by order_id, while the pick-up check gets
                    // it by order_sn.
                    intent.putExtra("order_id", order.getOrder_id());
                    context.startActivity(intent);
                }
            });
            View check = orderView.findViewById(R.id.order_chain_check);
            // Compared against the state text itself, so the check shows only when chain is "1"
            // and the server's state_desc is exactly 待自提.
            if ("1".equals(order.getChain()) && "待自提".equals(order.getState_desc())) {
                check.setVisibility(View.VISIBLE);
                check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CheckTakeTheirCodeActivity.class);
                        intent.putExtra("order_sn", order.getOrder_sn());
                        context.startActivity(intent);
                    }
                });
            } else {
                check.setVisibility(View.GONE);
            }
            orders.addView(orderView);
        }
        return convertView;
    }

    /**
     * Reloads the host's list.
     */
    public interface OnRefreshListening {
        void refresh();
    }
}

package cn.evberen.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evberen.android.bean.OrderList;
import cn.evberen.android.module.sellerOrders.SellerOrderDetailAct;
import cn.evberen.android.view.ChildListView;

import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The seller's finished or cancelled orders (StoreOrderListFragment's flat list): the order, its
 * buyer, its goods and amount, with no actions; a tap opens the order's detail.
 */
public class OrderStateAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderList> mData;

    public OrderStateAdapter(Context context, List<OrderList> data) {
        this.mContext = context;
        setData(data);
    }

    public void setData(List<OrderList> data) {
        this.mData = data == null ? new ArrayList<OrderList>() : data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tobe_paid, null);
        }
        final OrderList order = mData.get(position);
        convertView.findViewById(R.id.line).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.mItemGoodsLeft).setVisibility(View.GONE);
        convertView.findViewById(R.id.mItemGoodsRight).setVisibility(View.GONE);
        TextView state = (TextView) convertView.findViewById(R.id.mTakeWay);
        state.setVisibility(View.VISIBLE);
        state.setText(order.getState_desc());
        ((TextView) convertView.findViewById(R.id.mItemSerialNumber)).setText(order.getOrder_serial());
        ((TextView) convertView.findViewById(R.id.mItemTime)).setText("下单时间: " + order.getDate() + " " + order.getTime());
        ((TextView) convertView.findViewById(R.id.mItemOrderNum)).setText("订单编号: " + order.getOrder_sn());
        if (order.getAddress_info() != null) {
            ((TextView) convertView.findViewById(R.id.mDetailName)).setText(order.getAddress_info().getTrue_name());
            ((TextView) convertView.findViewById(R.id.mDetailPhone)).setText(order.getAddress_info().getMob_phone());
            ((TextView) convertView.findViewById(R.id.mDetailAddress)).setText(order.getAddress_info().getAddress());
        } else {
            ((TextView) convertView.findViewById(R.id.mDetailName)).setText("");
            ((TextView) convertView.findViewById(R.id.mDetailPhone)).setText("");
            ((TextView) convertView.findViewById(R.id.mDetailAddress)).setText("");
        }
        ((TextView) convertView.findViewById(R.id.mItemTotalPrice)).setText("¥ " + order.getOrder_amount());
        ((TextView) convertView.findViewById(R.id.mItemRemarks)).setText(TextUtils.isEmpty(order.getOrder_msg()) ? "" : order.getOrder_msg());
        ChildListView goods = (ChildListView) convertView.findViewById(R.id.mItemGoodsListView);
        goods.setSelector(new ColorDrawable(0));
        goods.setAdapter(new ToBePaidGoodsAdapter(mContext, order.getExtend_order_goods()));
        convertView.findViewById(R.id.top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SellerOrderDetailAct.class);
                intent.putExtra("order_id", order.getOrder_id());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }
}

/*
 * Lists the goods of one buyer order in a RecyclerView, one row per NewExtendOrderGoods showing
 * its name, spec and quantity. setData supplies the goods together with desc, order_id and the
 * order bean. Every row shares one click listener, which opens the order detail screen with desc
 * and the order id as a string.
 */
package cn.evberen.android.module.buyerOrder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.evberen.android.bean.BuyerOrderList;
import cn.evberen.android.bean.NewExtendOrderGoods;
import cn.evberen.android.module.orderDetail.OrderDetailOneAct;

import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BuyerOrderGoodsAdapter extends RecyclerView.Adapter<ViewHolder> {
    private List<NewExtendOrderGoods> mData;
    private Context mContext;
    private String desc;
    private int order_id;
    private BuyerOrderList bean;
    public BuyerOrderGoodsAdapter(Context mContext, List<NewExtendOrderGoods> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    /**
     * A null or empty list keeps the previous goods, but desc, order_id and bean are still
     * replaced and the list is redrawn.
     */
    public void setData(List<NewExtendOrderGoods> mData,String desc,int order_id,BuyerOrderList bean) {
        if (mData != null) {
            if (mData.size()!=0){
                this.mData = mData;
            }
        }
        this.desc = desc;
        this.order_id = order_id;
        this.bean = bean;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_buyer_order_goods, parent,
                false);
        ViewHolder viewHolder = new ViewHolder(mContext, view);
        // The one shared listener goes on each row's R.id.view, so every row opens the same order,
        // whichever goods item is tapped.
        viewHolder.getView(R.id.view).setOnClickListener(listener);
        return viewHolder;
    }
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps do nothing until setData has supplied a non-null order bean.
            if (bean != null) {
                OrderDetailOneAct.goToDetail(mContext, desc, "" + order_id);
            }
        }
    };

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // This local bean is the goods item and hides the order-level bean field.
        NewExtendOrderGoods bean = mData.get(position);
        holder.setText(R.id.mGoodsName,bean.getGoods_name());
        holder.setText(R.id.mGoodsMemo,bean.getGoods_spec());
        // The quantity gets an "X" prefix, so 2 shows as "X2".
        holder.setText(R.id.mGoodsNum,"X"+bean.getGoods_num());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}

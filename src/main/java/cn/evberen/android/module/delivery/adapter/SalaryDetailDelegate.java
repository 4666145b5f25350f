/*
 * Draws each RewardDetail in the salary list as one row showing its update time, express order id,
 * description and either an amount or an order count.
 */
package cn.evberen.android.module.delivery.adapter;

import android.graphics.Color;

import cn.evberen.android.bean.RewardDetail;
import cn.evberen.android.util.DateUtil;

import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class SalaryDetailDelegate implements ItemViewDelegate<Object> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.salary_detail_item;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof RewardDetail;
    }

    @Override
    public void convert(ViewHolder holder, Object object, int position) {
        RewardDetail bean = (RewardDetail) object;
        // The heading above groups rows by creation day, while this time of day is taken from the
        // update time.
        holder.setText(R.id.order_time, DateUtil.getDateStr(bean.getUpdateAt(), "HH:mm"));
        holder.setText(R.id.order_num, bean.getExpressOrderId());
        holder.setText(R.id.order_memo, bean.getDescription());
        // Rows of type "add" show a money amount in orange; any other type, including null, shows
        // an order count in grey.
        if ("add".equals(bean.getType())) {
            holder.setTextColor(R.id.order_number, Color.parseColor("#FE751A"));
            holder.setText(R.id.order_number, bean.getMoney() + "元");
        } else {
            holder.setTextColor(R.id.order_number, Color.parseColor("#444444"));
            holder.setText(R.id.order_number, bean.getOrderNum() + "单");
        }
    }
}

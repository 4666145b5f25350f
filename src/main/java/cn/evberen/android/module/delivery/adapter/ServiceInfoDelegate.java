/*
 * Draws each ServiceContext in the service list as a row of its text and its score.
 */
package cn.evberen.android.module.delivery.adapter;

import android.graphics.Color;

import cn.evberen.android.bean.ServiceContext;

import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ServiceInfoDelegate implements ItemViewDelegate<Object> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.service_info_item;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof ServiceContext;
    }

    @Override
    public void convert(ViewHolder holder, Object object, int position) {
        ServiceContext bean = (ServiceContext) object;
        holder.setText(com.xgkp.android.R.id.info, bean.getContext());
        // Positive scores get an explicit plus sign and orange text; zero and negative scores are
        // grey and printed as they are, so 5 shows as +5, 0 as 0 and -3 as -3.
        if (bean.getScore() > 0) {
            holder.setText(R.id.num, "+" + bean.getScore());
            holder.setTextColor(R.id.num, Color.parseColor("#FE751A"));
        } else {
            holder.setText(R.id.num, "" + bean.getScore());
            holder.setTextColor(R.id.num, Color.parseColor("#444444"));
        }
    }
}

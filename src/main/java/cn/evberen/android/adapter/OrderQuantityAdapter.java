/*
 * Shows one row per TotalPriceBean with its count and days values, and a pen view whose visibility
 * for every row depends on the list-wide flag. setData replaces the list and flag together, and
 * the owner refreshes the list afterwards.
 */
package cn.evberen.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evberen.android.bean.TotalPriceBean;

import com.xgkp.android.R;

import java.util.List;

public class OrderQuantityAdapter extends BaseAdapter {
    private Context mContext;
    private List<TotalPriceBean> mData;
    /**
     * One value for the whole list: 0 shows each row's pen view, and any other value hides it.
     */
    private int flag;

    public OrderQuantityAdapter(Context context, List<TotalPriceBean> data, int flag) {
        mContext = context;
        this.flag = flag;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * Takes new data and flag together; nothing is redrawn until the owner notifies the list.
     */
    public void setData(List<TotalPriceBean> data, int flag) {
        this.mData = data;
        this.flag = flag;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // No inflater is cached, so one is obtained from the context for each newly created
            // row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_quantity, null);
            holder.mItemNum = (TextView) convertView.findViewById(R.id.mItemNum);
            holder.mItemData = (TextView) convertView.findViewById(R.id.mItemData);
            holder.pen = (TextView) convertView.findViewById(R.id.pen);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mItemNum.setText(mData.get(position).getCount());
        holder.mItemData.setText(mData.get(position).getDays());
        // With flag 0 every row shows its pen view; with flag 1, or any non-zero value, every row
        // hides it.
        if (flag == 0) {
            holder.pen.setVisibility(View.VISIBLE);
        } else {
            holder.pen.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView mItemNum;
        TextView mItemData;
        TextView pen;
    }
}

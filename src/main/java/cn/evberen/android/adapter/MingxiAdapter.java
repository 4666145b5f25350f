package cn.evberen.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evberen.android.bean.Couponinfo;

import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The offers of a store's order (查看明细): each coupon's name and the money it takes off.
 */
public class MingxiAdapter extends BaseAdapter {
    private Context mContext;
    private List<Couponinfo> mData;

    public MingxiAdapter(Context context, List<Couponinfo> data) {
        this.mContext = context;
        // Null becomes an empty list; a given list is kept as is, not copied.
        this.mData = data == null ? new ArrayList<Couponinfo>() : data;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reused rows are fully overwritten below, because both texts are set on every call.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_info, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(mData.get(position).getName());
        ((TextView) convertView.findViewById(R.id.mRedPacket)).setText(mData.get(position).getPrice());
        return convertView;
    }
}

package cn.evberen.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberen.android.bean.AddCartBean;

import com.bumptech.glide.Glide;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's goods that buyers put in their carts (type 0) or collected (type 1), with how many
 * did (store statistics, goods analysis).
 */
public class AddCartAdapter extends BaseAdapter {
    private Context mContext;
    private List<AddCartBean> mData;
    /**
     * 0 labels the count as carts ("加购"); any other value labels it as collections ("收藏").
     */
    private int type;

    public AddCartAdapter(Context context, List<AddCartBean> data, int type) {
        this.mContext = context;
        this.type = type;
        setData(data);
    }

    /**
     * Null becomes an empty list, and a given list is kept as is. Nothing here refreshes the view,
     * so callers call notifyDataSetChanged afterwards.
     */
    public void setData(List<AddCartBean> data) {
        this.mData = data == null ? new ArrayList<AddCartBean>() : data;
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
            // Rows are reused. Every field below is set on each call, so a reused row shows none
            // of its earlier goods.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.goods_grid_item, parent, false);
        }
        AddCartBean bean = mData.get(position);
        Glide.with(mContext).load(bean.getGoods_image()).placeholder(R.drawable.color6)
                .into((ImageView) convertView.findViewById(R.id.goods_grid_image));
        ((TextView) convertView.findViewById(R.id.goods_grid_name)).setText(bean.getGoods_name());
        ((TextView) convertView.findViewById(R.id.goods_grid_price)).setText("¥" + bean.getGoods_price());
        ((TextView) convertView.findViewById(R.id.goods_grid_sales)).setText((type == 0 ? "加购 " : "收藏 ") + bean.getNum());
        return convertView;
    }
}

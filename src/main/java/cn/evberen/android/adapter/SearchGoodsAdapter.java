package cn.evberen.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberen.android.bean.SearchGoodsBean;

import com.bumptech.glide.Glide;
import com.xgkp.android.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The goods found by a search, as grid cells: picture, name, price, sales.
 */
public class SearchGoodsAdapter extends BaseAdapter {
    private Context mContext;
    private List<SearchGoodsBean> mData;
    /**
     * Prices always show two decimals, e.g. 12.5 shows "12.50" and 3 shows "3.00".
     */
    private DecimalFormat dffo = new DecimalFormat("0.00");

    public SearchGoodsAdapter(Context context, List<SearchGoodsBean> data) {
        mContext = context;
        mData = data;
    }

    /**
     * Replaces the list and refreshes at once. The list must not be null.
     */
    public void setData(List<SearchGoodsBean> data) {
        mData = data;
        notifyDataSetChanged();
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.goods_grid_item, parent, false);
        }
        SearchGoodsBean goods = mData.get(position);
        Glide.with(mContext).load(goods.getGoods_image()).placeholder(R.drawable.color6)
                .into((ImageView) convertView.findViewById(R.id.goods_grid_image));
        ((TextView) convertView.findViewById(R.id.goods_grid_name)).setText(goods.getGoods_name());
        ((TextView) convertView.findViewById(R.id.goods_grid_price)).setText("\u00a5" + dffo.format(goods.getNewDiscountPrice()));
        ((TextView) convertView.findViewById(R.id.goods_grid_sales)).setText("月售 " + goods.getGoods_salenum());
        return convertView;
    }
}

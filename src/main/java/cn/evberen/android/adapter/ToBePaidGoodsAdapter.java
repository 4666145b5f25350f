package cn.evberen.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evberen.android.bean.extend_order_goods;
import cn.evberen.android.util.ImageLoaderUtil;
import cn.evberen.android.util.XCRoundImageViewByXfermode;

import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of one order in a row of the seller's order lists: picture, name, price, count.
 */
public class ToBePaidGoodsAdapter extends BaseAdapter {
    private Context mContext;
    private List<extend_order_goods> mData;

    public ToBePaidGoodsAdapter(Context context, List<extend_order_goods> data) {
        this.mContext = context;
        // A null list becomes an empty one (count 0). A non-null list is kept by reference, so the
        // caller's later changes to it show here.
        this.mData = data == null ? new ArrayList<extend_order_goods>() : data;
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
        ViewHolder holder;
        // Holder pattern: each inflated row looks up its views once and keeps them in its tag for
        // reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_order_goods, null);
            holder.mItemGoodsPhoto = (XCRoundImageViewByXfermode) convertView.findViewById(R.id.mItemGoodsPhoto);
            holder.mItemGoodsName = (TextView) convertView.findViewById(R.id.mItemGoodsName);
            holder.mItemTotalPrice = (TextView) convertView.findViewById(R.id.mItemTotalPrice);
            holder.mItemNum = (TextView) convertView.findViewById(R.id.mItemNum);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        extend_order_goods goods = mData.get(position);
        // Shape settings are applied on every bind, ahead of the image load, so a reused row gets
        // them too.
        holder.mItemGoodsPhoto.setType(2);
        holder.mItemGoodsPhoto.setRoundBorderRadius(10);
        ImageLoaderUtil.setImgCircle(holder.mItemGoodsPhoto, goods.getGoods_image());
        holder.mItemGoodsName.setText(goods.getGoods_name());
        // Values are shown as they come: price "12.50" and count 3 show as "¥12.50" and "X3". A
        // null shows as "¥null".
        holder.mItemTotalPrice.setText("¥" + goods.getGoods_price());
        holder.mItemNum.setText("X" + goods.getGoods_num());
        return convertView;
    }

    /**
     * Lookups cached per row view.
     */
    class ViewHolder {
        XCRoundImageViewByXfermode mItemGoodsPhoto;
        TextView mItemGoodsName;
        TextView mItemTotalPrice;
        TextView mItemNum;
    }
}

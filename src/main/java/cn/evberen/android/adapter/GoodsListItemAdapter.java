/*
 * Binds a list of CommendGood items to list rows that show name, regular price, promotion price,
 * sale count and image, and opens the goods detail screen when a row is tapped. Each inflated row
 * keeps a ViewHolder as its tag, so a recycled row reuses its view lookups and only its text,
 * image and click listener are set again.
 */
package cn.evberen.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.activity.GoodsDetailActivity;
import cn.evberen.android.bean.CommendGood;
import cn.evberen.android.util.ImageLoaderUtil;

import com.xgkp.android.R;

import java.util.List;

public class GoodsListItemAdapter extends BaseAdapter {
    private Context mContext;
    private List<CommendGood> list;
    private LayoutInflater mLayoutInflater;
    /**
     * The context is cast to Activity when a row is clicked, so it must be an Activity for taps to
     * work; the list is held by reference, so later changes to it show once the adapter is
     * notified.
     */
    public GoodsListItemAdapter(Context mContext, List<CommendGood> list) {
        this.mContext = mContext;
        this.list=list;
        mLayoutInflater = LayoutInflater.from(mContext);
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids follow positions rather than items when the
        // list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            holder= new ViewHolder();
            // Inflating with a null parent means the list gives the row no parent layout params at
            // inflation time.
            convertView=mLayoutInflater. inflate(R.layout.goodslistitemadapter_item, null);
            holder.home_store_goodsname=(TextView)convertView.findViewById(R.id.home_store_goodsname);
            holder.pricehui=(TextView)convertView.findViewById(R.id.pricehui);
            holder.pr=(TextView) convertView.findViewById(R.id.price_it);
            holder.salesnums=(TextView)convertView.findViewById(R.id.salesnum);
            holder.mGoodsAvert=(ImageView)convertView.findViewById(R.id.mGoodsAvatar);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        holder.home_store_goodsname.setText(list.get(position).getGoods_name());
        // Both prices get the same currency prefix and are concatenated as returned, with no
        // number formatting.
        holder.pr.setText("¥"+list.get(position).getGoods_price());
        holder.pricehui.setText("¥"+list.get(position).getGoods_promotion_price());
        // The sale count is wrapped between a fixed prefix and suffix.
        holder.salesnums.setText("月售"+list.get(position).getGoods_salenum()+"单");
        ImageLoaderUtil.setImgNoCircle(holder.mGoodsAvert,list.get(position).getGoods_image());
        // A new listener replaces the old one on every bind, so a recycled row always opens the
        // item it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtils reports as a fast double click are ignored.
                if (!ClickUtils.isFastDoubleClick()) {
                    // The id, image, member id and tag are read from the list at click time, using
                    // the position captured when the row was bound.
                    GoodsDetailActivity.startActivity((Activity) mContext,v, list.get(position).getGoods_id(),list.get(position).getGoods_image(),list.get(position).getMemberId(),list.get(position).getGoodsTag());
                }
            }
        });
        return convertView;
    }
    class ViewHolder {
        TextView home_store_goodsname, pricehui, pr, salesnums;
        ImageView mGoodsAvert;

    }
}

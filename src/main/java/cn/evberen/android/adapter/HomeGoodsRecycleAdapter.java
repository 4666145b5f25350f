/*
 * Binds HOTData goods into RecyclerView rows built by HomeGoodsViewHoler. It fills the name,
 * prices, distance and sales text, shows or hides a rest marker and an image icon, and loads
 * images through the holder. Tapping the goods image opens GoodsDetailActivity, and tapping the
 * store avatar opens NewStoreMoreHundredActivity; both are started from the context cast to
 * Activity. The owner sets the data list, layout type and scroll flag, and these setters do not
 * notify the RecyclerView.
 */
package cn.evberen.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.evberen.android.activity.GoodsDetailActivity;
import cn.evberen.android.bean.HOTData;

import java.util.List;

import lanmenia.NewStoreMoreHundredActivity;

public class HomeGoodsRecycleAdapter extends RecyclerView.Adapter<HomeGoodsViewHoler> {
    private List<HOTData> data;
    private boolean isScrolling = false;
    /**
     * Keeps only the most recently created holder.
     */
    private HomeGoodsViewHoler viewHolder = null;
    private onRecycleViewListener onRecycleViewListener = null;
    private onRecycleHeadListner onRecycleHeadListner = null;

    /**
     * Type 1 is the only type for which the holder loads images.
     */
    private int layoutManagerType = 1;
    private Context context;

    /**
     * The click handlers cast context to Activity, so the adapter needs this constructor with an
     * Activity; the list-only constructor leaves context null.
     */
    public HomeGoodsRecycleAdapter(Context context, List<HOTData> data) {
        this.data = data;
        this.context = context;
    }

    public HomeGoodsRecycleAdapter(List<HOTData> data) {
        this.data = data;
    }

    @Override
    public HomeGoodsViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        viewHolder = new HomeGoodsViewHoler(parent);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HomeGoodsViewHoler holder, final int position) {
        // Sets the image width before any loading.
        holder.setLayoutParams(data.get(position), layoutManagerType);

        if (getItemCount() != 0 && !isScrolling) {
            holder.setData(data.get(position), layoutManagerType);
        }
        holder.itemview_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the goods id, image, member id and tag of the item at the position
                // captured when this row was bound.
                GoodsDetailActivity.startActivity((Activity) context, v, data.get(position).getGoods_id(), data.get(position).getGoods_image(), data.get(position).getMemberId(), data.get(position).getGoodsTag());
            }


        });

        holder.storeimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewStoreMoreHundredActivity.startActivity((Activity) context, v, data.get(position).getStore_id());
            }
        });
        holder.name.setText(data.get(position).getGoods_name());
        holder.price.setText("¥" + data.get(position).getGoods_price());
        holder.pricehui.setText("¥" + data.get(position).getGoods_promotion_price());

        holder.distance.setText(data.get(position).getDistance() + "");
        holder.sales.setText("已售：" + data.get(position).getGoods_salenum());

        // Goods that are not in business show the rest marker.
        if (data.get(position).isBusiness()) {
            holder.isrest.setVisibility(View.GONE);
        } else {
            holder.isrest.setVisibility(View.VISIBLE);

        }
        // getGoodsTag must not be null here; only the exact tag "img" shows the icon.
        if (data.get(position).getGoodsTag().equals("img")) {
            holder.imgicon.setVisibility(View.VISIBLE);
        } else {
            holder.imgicon.setVisibility(View.GONE);

        }
        holder.setData(data.get(position), layoutManagerType);


    }

    @Override
    public int getItemCount() {
        // Null data counts as an empty list, which clear relies on.
        return data == null ? 0 : data.size();
    }

    public List<HOTData> getData() {
        return data;
    }

    public void clear() {
        // Drops the list itself rather than emptying it, so getData returns null until setData is
        // called again.
        data = null;
        notifyDataSetChanged();
    }

    public int getLayoutManagerType() {
        return layoutManagerType;
    }

    public void setLayoutManagerType(int layoutManagerType) {
        this.layoutManagerType = layoutManagerType;
    }

    /**
     * Does not notify the RecyclerView; call notifyDataSetChanged afterward.
     */
    public void setData(List<HOTData> data) {
        this.data = data;
    }

    public boolean isScrolling() {
        return isScrolling;
    }

    public void setIsScrolling(boolean isScrolling) {
        this.isScrolling = isScrolling;
    }

    public interface onRecycleViewListener {
        void onItemClick(View view, int postion);
    }

    public void setOnRecycleViewListener(onRecycleViewListener onRecycleViewListener) {
        this.onRecycleViewListener = onRecycleViewListener;
    }

    public interface onRecycleHeadListner {
        void onItemClick(View view, int postion);
    }

    /**
     * Overloads the setter above; the listener's interface type picks which one is called.
     */
    public void setOnRecycleViewListener(onRecycleHeadListner onRecycleViewListensr) {
        this.onRecycleHeadListner = onRecycleViewListensr;
    }
}

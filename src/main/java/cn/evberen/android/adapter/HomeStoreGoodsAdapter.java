/*
 * Feeds a horizontal list of recommended goods, where each cell shows an image, a name, a
 * struck-through original price, a formatted discount price and a special-offer badge. RefreshData
 * copies the supplied goods into the adapter's own list and redraws. onCreateViewHolder inflates a
 * HomeStoreGoodsHolder and attaches one shared click listener to the image's parent view.
 * onBindViewHolder fills the cell and stores the position on that same parent as its tag. A tap
 * reads the tag back and opens the goods detail screen for that entry, so a cell has to be bound
 * before its listener can resolve a position.
 */
package cn.evberen.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.evberen.android.activity.GoodsDetailActivity;
import cn.evberen.android.bean.CommendGood;

import com.xgkp.android.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

//推荐商品
public class HomeStoreGoodsAdapter extends RecyclerView.Adapter<HomeStoreGoodsHolder> {
    private Context context;
    private onRecycleViewListener onRecycleViewListener = null;

    private List<CommendGood> data = new ArrayList<>();

    private boolean isScrolling = false;
    /**
     * "#.00" always prints two decimals and drops a zero integer part, so 12.5 becomes "12.50" and
     * 0.5 becomes ".50".
     */
    public DecimalFormat dffo = new DecimalFormat("#.00");//价格格式

    public HomeStoreGoodsAdapter(Context context) {
        this.context = context;
    }

    public interface onRecycleViewListener {
        void onItemClick(View view, int position);
    }

    @Override
    public HomeStoreGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_goods_item_layout, parent, false);
        // One listener instance serves every cell, and it sits on the image's parent because
        // onBindViewHolder stores the position tag on that view.
        HomeStoreGoodsHolder viewHolder = new HomeStoreGoodsHolder(v);
        ((View) viewHolder.img.getParent()).setOnClickListener(itemOnClick);

        return viewHolder;

    }


    /**
     * The adapter clears its list first and then copies, so null or an empty list leaves it empty,
     * and later changes to the caller's list do not reach the adapter until the next call.
     */
    public void RefreshData(List<CommendGood> data) {
        this.data.clear();
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HomeStoreGoodsHolder holder, final int position) {

        if (getItemCount() != 0) {
            holder.setData(data.get(position));
        }
        // Only an isXianshi value of 1 shows the badge; INVISIBLE rather than GONE keeps the
        // badge's space so cells stay aligned.
        if (data.get(position).getIsXianshi() == 1) {
            holder.tejiaicon.setVisibility(View.VISIBLE);
        } else {
            holder.tejiaicon.setVisibility(View.INVISIBLE);
        }

        holder.name.setText(data.get(position).getGoods_name());
        holder.pricehui.setText("¥" + data.get(position).getNewGoodsPrice());//原价
        holder.price.setText("" + dffo.format(data.get(position).getNewDiscountPrice()));
        ((View) holder.img.getParent()).setTag(position);
    }

    private View.OnClickListener itemOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            // The cast requires that the adapter was built with an Activity as its context, and
            // the position comes from the tag set in onBindViewHolder.
            GoodsDetailActivity.startActivity((Activity) context, v, data.get(position).getGoods_id(), data.get(position).getGoods_image(), data.get(position).getMemberId(), data.get(position).getGoodsTag());
        }
    };

    public List<CommendGood> getData() {
        return data;
    }

    /**
     * Keeps the given list itself rather than a copy and does not notify the view, so the caller
     * must trigger a redraw, and later RefreshData calls clear and refill that shared list.
     */
    public void setData(List<CommendGood> data) {
        this.data = data;
    }

    public void setIsScrolling(boolean isScrolling) {
        this.isScrolling = isScrolling;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnRecycleViewListener(HomeStoreGoodsAdapter.onRecycleViewListener onRecycleViewListener) {
        this.onRecycleViewListener = onRecycleViewListener;
    }

}

package cn.evberen.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberen.android.bean.StoreSalesBean;

import com.bumptech.glide.Glide;
import com.xgkp.android.R;

import java.util.List;

/**
 * The store's goods ranked in its analysis: picture, name and count, in order.
 */
public class ProductAnalysisAdapter extends RecyclerView.Adapter<ProductAnalysisAdapter.Holder> {
    /**
     * Rows are ranked in list order. The caller supplies the list already sorted.
     */
    private final List<StoreSalesBean> mData;

    public ProductAnalysisAdapter(List<StoreSalesBean> data) {
        mData = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        StoreSalesBean bean = mData.get(position);
        Glide.with(holder.itemView.getContext()).load(bean.getGoods_image()).placeholder(R.drawable.color6).into(holder.image);
        // The rank is the position plus one, e.g. position 0 shows "1. <name>".
        holder.name.setText((position + 1) + ". " + bean.getGoods_name());
        // The number is shown as is, e.g. 25 shows "25".
        holder.count.setText(String.valueOf(bean.getNum()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView count;

        Holder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.goods_grid_image);
            name = (TextView) itemView.findViewById(R.id.goods_grid_name);
            count = (TextView) itemView.findViewById(R.id.goods_grid_sales);
        }
    }
}

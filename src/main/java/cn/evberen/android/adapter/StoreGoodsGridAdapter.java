package cn.evberen.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.activity.GoodsDetailActivity;
import cn.evberen.android.bean.NewGoodsDetail;

import com.bumptech.glide.Glide;
import com.xgkp.android.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * A store's goods found by the store search: picture, name, price, sales and how many are in the
 * cart; a tap opens the goods.
 */
public class StoreGoodsGridAdapter extends RecyclerView.Adapter<StoreGoodsGridAdapter.GoodsHolder> {
    private Context mContext;
    private List<NewGoodsDetail> mData;
    private DecimalFormat dffo = new DecimalFormat("0.00");

    /**
     * The context must be an Activity, because a tap casts it to open the goods.
     */
    public StoreGoodsGridAdapter(Context context, List<NewGoodsDetail> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(mContext).inflate(R.layout.goods_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        final NewGoodsDetail goods = mData.get(position);
        Glide.with(mContext).load(goods.getGoods_image()).placeholder(R.drawable.color6).into(holder.image);
        holder.name.setText(goods.getGoods_name());
        // Always two decimals after ¥, e.g. 8 shows "¥8.00".
        holder.price.setText("\u00a5" + dffo.format(goods.newDiscountPrice));
        // When the goods is in the cart, the cart count replaces the sales, e.g. 2 shows "已加购 2".
        // At 0 the row shows "月售 <sales>".
        holder.sales.setText(goods.getCartNum() > 0 ? "已加购 " + goods.getCartNum() : "月售 " + goods.getGoods_salenum());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a quick second tap, so one goods does not open twice.
                if (!ClickUtils.isFastDoubleClick()) {
                    GoodsDetailActivity.startActivity((Activity) mContext, v, goods.getGoods_id(), goods.getGoods_image(),
                            goods.getMemberId(), goods.getGoodsTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView price;
        TextView sales;

        GoodsHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.goods_grid_image);
            name = (TextView) itemView.findViewById(R.id.goods_grid_name);
            price = (TextView) itemView.findViewById(R.id.goods_grid_price);
            sales = (TextView) itemView.findViewById(R.id.goods_grid_sales);
        }
    }
}

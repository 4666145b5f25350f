/*
 * Lists searched products, one row each with image, title and formatted price, on top of
 * BaseRecyclerAdapter. setProducts stores the list, passes a state to the base class and
 * refreshes. getDataItemCount, onCreateDataViewHolder and onBindDataViewHolder all read that same
 * products field, so every data hook sees the latest list.
 */
package com.drarilin.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;
import com.drarilin.android.pojo.ProductPO;
import com.drarilin.android.util.AppUtil;

import java.util.List;

public class SearchGoodAdapter extends BaseRecyclerAdapter {
    public static final String TAG = "ShopCartAdapter";

    /**
     * A null list counts as zero rows in getDataItemCount.
     */
    List<ProductPO> products;
    public SearchGoodAdapter(Context context) {
        super(context, R.layout.empty_search_good);
    }

    public void setProducts(List<ProductPO> products) {
        this.products = products;
        // The state is -1 for a null or empty list and 1 once at least one product exists; e.g. an
        // empty list passes -1, a list of three passes 1.
        int type = -1;
        if(products != null && products.size() > 0) {
            type = 1;
        }
        setState(type);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.cell_search_good, parent, false);
        SearchGoodViewHolder viewHolder = new SearchGoodViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchGoodViewHolder viewHolder = (SearchGoodViewHolder) holder;

        // position indexes products directly, so it must be below getDataItemCount.
        ProductPO product = products.get(position);

        AppUtil.setDraweeView(viewHolder.mImgIcon, product.getImg());
        // The unit price is formatted with the "#.##" pattern and then filled into the
        // R.string.price format string.
        viewHolder.mTxtPrice.setText(context.getString(R.string.price
                , com.syridor.common.util.NumberUtils.format(product.getUnitPrice(), "#.##")));
        viewHolder.mTxtTitle.setText(product.getName());
    }

    @Override
    public int getDataItemCount() {
        return products != null ? products.size() : 0;
    }

    @Override
    public int getDataItemViewType(int position) {
        // Every data row has type 0, so onCreateDataViewHolder ignores viewType and always builds
        // a SearchGoodViewHolder.
        return 0;
    }

    class SearchGoodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mImgIcon)
        SimpleDraweeView mImgIcon;
        @BindView(R.id.mTxtTitle)
        TextView mTxtTitle;
        @BindView(R.id.mTxtPrice)
        TextView mTxtPrice;

        SearchGoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder, not per bind, and gets both this holder and the
            // enclosing adapter.
            itemView.setOnClickListener(new SearchGoodClickListener(this, SearchGoodAdapter.this));
        }

    }
}

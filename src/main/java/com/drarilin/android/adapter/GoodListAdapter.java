package com.drarilin.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.drarilin.android.R;
import com.drarilin.android.component.ShopGoodCell;
import com.drarilin.android.fragment.shop.GoodDetailFragment;
import com.drarilin.android.pojo.ProductPO;
import com.drarilin.android.util.AppUtil;
import com.syridor.common.util.NumberUtils;
import com.syridor.template.activity.CLBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Products in a two-column grid (one span each); with no products a single full-width row of
 * empty_search_good stands in. A tap opens the product's detail, which knows whether it was
 * opened from a vendor's list (enabled).
 */
public class GoodListAdapter extends BaseRecyclerAdapter {

    public static final int TYPE_PRODUCT = 0;

    List<ProductPO> products = new ArrayList<>();
    private Fragment fragment;
    boolean enabled;

    public GoodListAdapter(Context context) {
        // The empty_search_good layout is the full-width row shown when there are no products.
        super(context, R.layout.empty_search_good);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Shows these products in place of the earlier ones.
     */
    public void setProducts(List<ProductPO> products) {
        // A null list is treated as empty. The given list is kept, not copied.
        this.products = products != null ? products : new ArrayList<ProductPO>();
        // The state is -1 when there are no products and 1 otherwise.
        setState(this.products.isEmpty() ? -1 : 1);
        notifyDataSetChanged();
    }

    /**
     * Shows the products of rows; count of them from start on are new rows (0, size: all new).
     */
    public void setData(List<ProductPO> rows, int start, int count) {
        // This must be read before the list is replaced, because the empty row needs a full
        // refresh.
        boolean wasEmpty = products.isEmpty();
        this.products = rows != null ? rows : new ArrayList<ProductPO>();
        setState(this.products.isEmpty() ? -1 : 1);
        // Leaving the empty row, or loading a first page, redraws everything. Only an appended
        // page is announced as an insert, e.g. 20 rows then 10 more is setData(rows, 20, 10).
        if (wasEmpty || start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, count);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        ShopGoodCell cell = new ShopGoodCell(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GoodViewHolder(cell);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShopGoodCell cell = ((GoodViewHolder) holder).cell;
        // A position indexes the products directly.
        ProductPO product = products.get(position);
        cell.setProductPO(product);
        AppUtil.setDraweeView(cell.getImgIcon(), product.getImg());
        cell.getTxtTitle().setText(product.getName());
        cell.getTxtPrice().setText(context.getString(R.string.price, NumberUtils.format(product.getUnitPrice(), "#.##")));
    }

    @Override
    public int getDataItemCount() {
        return products.size();
    }

    @Override
    public int getDataItemViewType(int position) {
        // Every data row is a product.
        return TYPE_PRODUCT;
    }

    class GoodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ShopGoodCell cell;

        GoodViewHolder(ShopGoodCell cell) {
            super(cell);
            this.cell = cell;
            // The holder listens to its own cell once, when it is created.
            cell.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            CLBaseActivity activity = CLBaseActivity.getBaseActivity(context);
            // The product comes from the cell, so it is the product last bound to it.
            if (activity != null && cell.getProductPO() != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(GoodDetailFragment.KEY_PRODUCT, cell.getProductPO());
                // Passed on so the detail can go back to a vendor's list instead of opening it
                // again.
                bundle.putBoolean(GoodDetailFragment.KEY_VENDOR_TO_DETAIL, enabled);
                activity.startCommonFragmentActivity(GoodDetailFragment.class, bundle, false);
            }
        }
    }
}

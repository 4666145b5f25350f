package com.drarilin.android.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarilin.android.R;
import com.drarilin.android.pojo.OrderSortBy;
import com.drarilin.android.pojo.ProductSortBy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The sort orders offered by SortView, one row each: the products' orders, or the orders' orders
 * (for express orders only those that apply to them). One is chosen at a time, the first one at
 * the start; a tap chooses another.
 */
public class SortByAdapter extends RecyclerView.Adapter<SortByAdapter.SortByHolder> {

    private final Context context;
    /**
     * Starts out listing the product orders.
     */
    private boolean productType = true;
    /**
     * All order sorts until setOrderSortByData narrows them.
     */
    private List<OrderSortBy> orderSortBys = Arrays.asList(OrderSortBy.values());
    /**
     * The first constant is chosen at the start in both modes.
     */
    private ProductSortBy selectedProductSortBy = ProductSortBy.values()[0];
    private OrderSortBy selectedOrderSortBy = OrderSortBy.values()[0];
    private OnItemClickListener listener;

    public SortByAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ProductSortBy getSelectedProductSortBy() {
        return selectedProductSortBy;
    }

    public OrderSortBy getSelectedOrderSortBy() {
        return selectedOrderSortBy;
    }

    public void setSelectedProductSortBy(ProductSortBy productSortBy) {
        selectedProductSortBy = productSortBy;
        notifyDataSetChanged();
    }

    public void setProductType(boolean productType) {
        this.productType = productType;
        notifyDataSetChanged();
    }

    /**
     * Express orders sort by distance, time, carriage or tip; other orders by any order.
     */
    public void setOrderSortByData(boolean isExpress) {
        if (isExpress) {
            orderSortBys = new ArrayList<>(Arrays.asList(OrderSortBy.guideDistance, OrderSortBy.createTime,
                    OrderSortBy.carriage, OrderSortBy.tip));
        } else {
            orderSortBys = Arrays.asList(OrderSortBy.values());
        }
        // Keeps the current choice when it is still offered, otherwise falls back to the first
        // row. The selected order is then always one of the listed rows. Both lists are non-empty,
        // so get(0) has a row.
        if (!orderSortBys.contains(selectedOrderSortBy)) {
            selectedOrderSortBy = orderSortBys.get(0);
        }
        notifyDataSetChanged();
    }

    public boolean isContainOrderSortBy(OrderSortBy orderSortBy) {
        return orderSortBys.contains(orderSortBy);
    }

    public void resetSelectOrderSortBy() {
        // Back to the first order of the current list, express or not.
        selectedOrderSortBy = orderSortBys.get(0);
        notifyDataSetChanged();
    }

    @Override
    public SortByHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are plain TextViews built in code, which is what SortByHolder expects.
        TextView view = new TextView(context);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        view.setPadding(padding, padding, padding, padding);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SortByHolder(view);
    }

    @Override
    public void onBindViewHolder(SortByHolder holder, int position) {
        boolean selected;
        // Product rows are the ProductSortBy constants in declaration order, so the position is
        // the constant's ordinal.
        if (productType) {
            ProductSortBy sortBy = ProductSortBy.values()[position];
            holder.textView.setText(sortBy.getTitle());
            selected = sortBy == selectedProductSortBy;
        } else {
            OrderSortBy sortBy = orderSortBys.get(position);
            holder.textView.setText(sortBy.getTitle());
            selected = sortBy == selectedOrderSortBy;
        }
        // Selected state and colour both mark the chosen row.
        holder.textView.setSelected(selected);
        holder.textView.setTextColor(ContextCompat.getColor(context, selected ? R.color.green_new : R.color.cl_common_txt));
    }

    @Override
    public int getItemCount() {
        // Must count the same list that onBindViewHolder and onClick index, or positions run past
        // it.
        return productType ? ProductSortBy.values().length : orderSortBys.size();
    }

    class SortByHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView textView;

        SortByHolder(TextView textView) {
            super(textView);
            this.textView = textView;
            textView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Taps while the position is unknown (-1) are ignored.
            if (position < 0) {
                return;
            }
            String name;
            if (productType) {
                selectedProductSortBy = ProductSortBy.values()[position];
                name = selectedProductSortBy.name();
            } else {
                selectedOrderSortBy = orderSortBys.get(position);
                name = selectedOrderSortBy.name();
            }
            // Rebinds every row so the previous choice loses its highlight.
            notifyDataSetChanged();
            if (listener != null) {
                // The listener gets the constant's name(), for example "createTime", not its
                // title.
                listener.onItemClick(v, name);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, String sortBy);
    }
}

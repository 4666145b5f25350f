/*
 * Shows sort choices from SortByAdapter in a vertical list over other content and hides itself
 * when a choice is tapped or the overlay is clicked. Every public method forwards to the one
 * adapter. Callers pick the data set with setProductType or setOrderType and read the chosen sort
 * back through the getters.
 */
package com.drarilin.android.component;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.drarilin.android.R;
import com.drarilin.android.adapter.SortByAdapter;
import com.drarilin.android.pojo.OrderSortBy;
import com.drarilin.android.pojo.ProductSortBy;

public class SortView extends FrameLayout {


    public static final String TAG = "SortView";

    private RecyclerView mRecyclerView;
    private SortByAdapter mSortAdapter;

    public SortView(Context context) {
        super(context);
        setupView();
    }

    public SortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public SortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }


    /**
     * All three constructors call this. The layout is inflated straight into this FrameLayout and
     * must contain a RecyclerView with id mSortRecyclerView.
     */
    private void setupView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_sort, this, true);
        mRecyclerView = (RecyclerView) findViewById(R.id.mSortRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The field has no initializer, so it is still null during construction and a new adapter
        // is made here.
        if (mSortAdapter == null) {
            mSortAdapter = new SortByAdapter(getContext());
        }
        mRecyclerView.setAdapter(mSortAdapter);
        mSortAdapter.setOnItemClickListener(new SortByAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, String sortBy) {
                // INVISIBLE hides the overlay but keeps its layout space; the getters read the
                // selected sort from the adapter.
                setVisibility(View.INVISIBLE);
            }
        });

        // Clicks on the overlay outside the list also dismiss it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(View.INVISIBLE);
            }
        });
    }


    public ProductSortBy getProductSortBy() {
        return mSortAdapter.getSelectedProductSortBy();
    }

    public OrderSortBy getOrderSortBy() {
        return mSortAdapter.getSelectedOrderSortBy();
    }

    public void setProductSortBy(ProductSortBy productSortBy) {
        mSortAdapter.setSelectedProductSortBy(productSortBy);
    }

    public void setProductType(boolean isProductType) {
        mSortAdapter.setProductType(isProductType);
    }

    public void setOrderType(boolean isExpress) {
        mSortAdapter.setOrderSortByData(isExpress);
    }

    public boolean isContainOrderSortBy(OrderSortBy orderSortBy) {
        return mSortAdapter.isContainOrderSortBy(orderSortBy);
    }

    public void resetOrderSortBy() {
        mSortAdapter.resetSelectOrderSortBy();
    }

}

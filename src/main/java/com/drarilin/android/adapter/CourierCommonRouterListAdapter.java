/*
 * Feeds a RecyclerView with the courier's common routes through the data hooks of
 * BaseRecyclerAdapter. setRouters stores the list, switches the base adapter between state 1 for
 * content and -1 for empty, and refreshes. The base then asks getDataItemCount for the size,
 * onCreateDataViewHolder for a CommonRouterCell, and onBindDataViewHolder to fill that cell with
 * one route's start and target addresses. Every cell is given a CellClickListener that holds the
 * cell and this adapter.
 */
package com.drarilin.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.android.R;
import com.drarilin.android.pojo.CommonRouterPO;

import java.util.List;

/**
 * Lists the courier's common routes. The base adapter is given the empty_address layout to show
 * when setState(-1) is in force.
 */
public class CourierCommonRouterListAdapter extends BaseRecyclerAdapter {
    public static final String TAG = "ExpressAddressListAdapter";
    //Common routes
    List<CommonRouterPO> routers;
    //Inflater
    private LayoutInflater layoutInflater;
    //Context
    Context adapterContext;

    public CourierCommonRouterListAdapter(Context context) {
        super(context, R.layout.empty_address);
        this.adapterContext = context;
        // Created once here and reused for every row inflated in onCreateDataViewHolder.
        layoutInflater = LayoutInflater.from(context);
    }

    public void setRouters(List<CommonRouterPO> routers) {
        // The list is kept by reference, so later edits to it show only after another setRouters
        // or notify call.
        this.routers = routers;
        //Content state when there are items, empty state otherwise
        if (this.routers != null && this.routers.size() > 0)
            setState(1);
        else setState(-1);
        // Called after setState so the redraw uses both the new state and the new count.
        notifyDataSetChanged();
    }

    class CommonRouterCell extends RecyclerView.ViewHolder {
        @BindView(R.id.mTxtTitle)
        TextView mTxtTitle;
        @BindView(R.id.mSwitchCompat)
        SwitchCompat mSwitchCompat;
        @BindView(R.id.mLayerTop)
        RelativeLayout mLayerTop;
        @BindView(R.id.mLayerTopDivider)
        View mLayerTopDivider;
        @BindView(R.id.mTxtLocationStart)
        TextView mTxtLocationStart;
        @BindView(R.id.mTxtLocationTarget)
        TextView mTxtLocationTarget;

        CommonRouterCell(View view) {
            super(view);
            // Fills the @BindView fields through the generated _ViewBinding class before any bind
            // code reads them.
            ButterKnife.bind(this, view);
            view.setOnClickListener(new CellClickListener(this, CourierCommonRouterListAdapter.this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.cell_common_router, parent, false);
        return new CommonRouterCell(view);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateDataViewHolder is the only place data holders are made,
        // and it only makes CommonRouterCell.
        CommonRouterCell cell = (CommonRouterCell) holder;
        // Position must be below getDataItemCount(); a null list reports zero items.
        CommonRouterPO po = routers.get(position);
        cell.mTxtLocationStart.setText(po.getFromAdd());
        cell.mTxtLocationTarget.setText(po.getToAdd());
        // The top layer and its divider are hidden on every bind, recycled rows included.
        cell.mLayerTop.setVisibility(View.GONE);
        cell.mLayerTopDivider.setVisibility(View.GONE);
    }

    @Override
    public int getDataItemCount() {
        // A null list reports zero rows, which keeps onBindDataViewHolder from being asked for any
        // position.
        return routers != null ? routers.size() : 0;
    }

    @Override
    public int getDataItemViewType(int position) {
        // One view type for every row, so onCreateDataViewHolder never has to branch on viewType.
        return 0;
    }
}

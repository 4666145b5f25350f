/*
 * Lists common routes as rows, each with a numbered title, start and target addresses, and an
 * on/off switch. setRouters replaces the list and switches the base adapter's state by whether the
 * list has entries; the empty_address layout is handed to the base class. Taps on the switch or on
 * the row go to the inherited listener with the row position. Toggling the switch recolours the
 * row's texts.
 */
package com.drarilin.android.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.android.R;
import com.drarilin.android.fragment.location.CommonRouterListFragment;
import com.drarilin.android.pojo.CommonRouterPO;

import java.util.List;

public class CommonRouterListAdapter extends BaseRecyclerAdapter {
    public final static String TAG = "ExpressAddressListAdapter";

    Context context;
    private LayoutInflater inflater;

    List<CommonRouterPO> routers;

    CommonRouterListFragment fragment;

    /**
     * Keeps its own context and inflater, which are used to create row views and to resolve
     * colours.
     */
    public CommonRouterListAdapter(Context ctx) {
        super(ctx, R.layout.empty_address);
        this.context = ctx;
        inflater = LayoutInflater.from(this.context);
    }

    public void setFragment(CommonRouterListFragment f){
        this.fragment = f;
    }

    public void setRouters(List<CommonRouterPO> routers){
        this.routers = routers;
        // A null or empty list sets state -1 and any non-empty list sets state 1, before
        // notifyDataSetChanged redraws.
        if (this.routers != null && this.routers.size() > 0){
            setState(1);
        }else{
            setState(-1);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.cell_common_router, parent, false);
        CommonRouterCell holder = new CommonRouterCell(v);
        return holder;
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonRouterCell cell = (CommonRouterCell)holder;
        CommonRouterPO router = routers.get(position);
        cell.mTxtLocationStart.setText(router.getFromAdd());
        cell.mTxtLocationTarget.setText(router.getToAdd());
        // setChecked calls the check listener only when the state actually changes, so rebinding a
        // recycled row to a route with the other switch state also updates its text colours.
        cell.mSwitchCompat.setChecked(router.isOpen());
        // Titles count from one: position 0 shows "常用线路 1".
        cell.mTxtTitle.setText("常用线路 " + (position + 1));
    }

    @Override
    public int getDataItemCount() {
        return routers != null ? routers.size() : 0;
    }

    @Override
    public int getDataItemViewType(int position) {
        return 0;
    }

    class CommonRouterCell extends RecyclerView.ViewHolder {

        @BindView(R.id.mTxtTitle)
        TextView mTxtTitle;

        @BindView(R.id.mSwitchCompat)
        SwitchCompat mSwitchCompat;

        @BindView(R.id.mTxtLocationStart)
        TextView mTxtLocationStart;

        @BindView(R.id.mTxtLocationTarget)
        TextView mTxtLocationTarget;

        CommonRouterCell(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The switch has already toggled when this runs. The listener receives the switch view
            // here and itemView for a row tap, so it can tell the two apart.
            mSwitchCompat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
            mSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Checked rows use color24 for the title and color16 for both addresses;
                    // unchecked rows use color19 for all three.
                    if (isChecked){
                        mTxtTitle.setTextColor(ContextCompat.getColor(context, R.color.color24));
                        mTxtLocationStart.setTextColor(ContextCompat.getColor(context, R.color.color16));
                        mTxtLocationTarget.setTextColor(ContextCompat.getColor(context, R.color.color16));
                    }else{
                        mTxtTitle.setTextColor(ContextCompat.getColor(context, R.color.color19));
                        mTxtLocationStart.setTextColor(ContextCompat.getColor(context, R.color.color19));
                        mTxtLocationTarget.setTextColor(ContextCompat.getColor(context, R.color.color19));
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        listener.onItemClick(view, getPosition());
                    }
                }
            });
        }
    }
}

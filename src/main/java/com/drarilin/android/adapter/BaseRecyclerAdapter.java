package com.drarilin.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * List adapter of the older courier screens: the subclass supplies the data rows; with state -1
 * (nothing to show) a single row of the given empty layout stands in for them (no row when the
 * layout is 0).
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Subclass view types must not use -1000, or their rows are treated as the empty row.
     */
    private static final int TYPE_EMPTY = -1000;

    protected Context context;
    protected LayoutInflater inflater;
    protected OnItemClickListener listener;
    private final int emptyLayout;
    /**
     * This starts at 0, which shows the data rows; only -1 shows the empty row.
     */
    private int state;

    public BaseRecyclerAdapter(Context context, int emptyLayout) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.emptyLayout = emptyLayout;
    }

    /**
     * 1: rows to show, -1: nothing to show.
     */
    public void setState(int state) {
        // The list is not refreshed here.
        this.state = state;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private boolean showsEmpty() {
        return state == -1 && emptyLayout != 0;
    }

    @Override
    public int getItemCount() {
        // The empty row replaces all data rows. For example, state -1 with 5 data items still
        // shows one row.
        return showsEmpty() ? 1 : getDataItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmpty() ? TYPE_EMPTY : getDataItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new RecyclerView.ViewHolder(inflater.inflate(emptyLayout, parent, false)) {
            };
        }
        return onCreateDataViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty row is inflated only; nothing is bound to it.
        if (holder.getItemViewType() != TYPE_EMPTY) {
            onBindDataViewHolder(holder, position);
        }
    }

    public abstract RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract int getDataItemCount();

    public abstract int getDataItemViewType(int position);

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

package cn.evberen.android.storeRightRecycleview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * The adapter of a ZzrRecycleview: subclasses give their rows through the onV... methods; the
 * footer is the list's pull-up hint.
 */
public abstract class VRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final MFooter footer;

    public VRecyclerViewAdapter(MFooter footer) {
        this.footer = footer;
    }

    protected abstract int getVItemViewType(int position);

    public abstract RecyclerView.ViewHolder onVCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onVBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemViewType(int position) {
        return getVItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onVCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onVBindViewHolder(holder, position);
    }
}

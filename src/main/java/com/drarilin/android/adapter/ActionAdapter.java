/*
 * Base RecyclerView adapter that shows either one placeholder row, inflated from the layout id
 * given to the constructor, or the rows a subclass supplies through the four abstract cell
 * methods. The mShowAction flag picks the mode for item count, view type and binding alike. The
 * adapter starts in placeholder mode.
 */
package com.drarilin.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActionAdapter extends RecyclerView.Adapter {
    public final static String TAG = "ActionAdapter";
    public static final int SHOW_EMPTY_CELL = -1;
    public static final int SHOW_CONTENT_CELL = 1;

    /**
     * Reserved view type for the placeholder; a subclass's getCellType must not return this value,
     * or its cells would be inflated from the empty layout.
     */
    public static final int TYPE_EMPTY_VIEW = 10000; //空白界面

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    private int mEmptyViewId;
    /**
     * Any value other than SHOW_CONTENT_CELL makes the adapter show the placeholder, but
     * isShowEmptyCell is true only for SHOW_EMPTY_CELL.
     */
    private int mShowAction = SHOW_EMPTY_CELL;

    public ActionAdapter(Context context, int emptyViewId){
        mContext = context;
        mEmptyViewId = emptyViewId;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == TYPE_EMPTY_VIEW) {

            View emptyView = mLayoutInflater.inflate(mEmptyViewId, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the placeholder view.
            viewHolder = new RecyclerView.ViewHolder(emptyView) {
            };
        } else {
            viewHolder = onCreateCell(parent, viewType);
        }

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // The placeholder carries no data, so only content rows are bound.
        if (mShowAction == SHOW_CONTENT_CELL) {
            onBindCell(holder, position);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        return mShowAction == SHOW_CONTENT_CELL ? getCellType(position) : TYPE_EMPTY_VIEW;
    }

    @Override
    public final int getItemCount() {
        // Placeholder mode reports exactly one row, whatever getCellCount would return.
        return mShowAction == SHOW_CONTENT_CELL ? getCellCount() : 1;
    }

    public boolean isShowEmptyCell() {
        return mShowAction == SHOW_EMPTY_CELL;
    }


    public void setShowAction(int showAction) {
        setShowAction(showAction, false);
    }

    /**
     * If executeUpdate is false, RecyclerView is not told about the mode change, and the caller
     * must notify it.
     */
    public void setShowAction(int showAction, boolean executeUpdate) {
        mShowAction = showAction;
        if (executeUpdate) {
            notifyDataSetChanged();
        }
    }

    public abstract RecyclerView.ViewHolder onCreateCell(final ViewGroup parent, int viewType);

    public abstract void onBindCell(RecyclerView.ViewHolder holder, int position);

    public abstract int getCellType(int position);

    public abstract int getCellCount();
}

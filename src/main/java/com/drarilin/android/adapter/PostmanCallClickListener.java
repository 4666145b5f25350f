package com.drarilin.android.adapter;

import android.view.View;

import com.drarilin.android.util.AppUtil;

/**
 * Calls the courier who picked up the order of the row.
 */
class PostmanCallClickListener implements View.OnClickListener {

    private final StationExpressAdapter.StationExpressCell cell;
    private final StationExpressAdapter adapter;

    PostmanCallClickListener(StationExpressAdapter.StationExpressCell cell, StationExpressAdapter adapter) {
        this.cell = cell;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = cell.getAdapterPosition();
        // The position is -1 while the row is removed or laid out, so out-of-range taps are
        // ignored.
        if (position < 0 || position >= adapter.getDataItemCount()) {
            return;
        }
        // While no courier has accepted the order, there is no one to call.
        if (adapter.expressList.get(position).getAcceptUser() != null) {
            AppUtil.call(adapter.context, adapter.expressList.get(position).getAcceptUser().getMobile());
        }
    }
}

/*
 * Shows the status history of one shipment as a vertical timeline, one row per status entry.
 * setExpress stores the shipment and its status list and redraws; until then getItemCount is zero
 * and no rows are bound. onCreateCell inflates each row into a TrackCell, and onBindViewHolder
 * styles row 0 as the current step (top part, highlighted dot, red action text) and the rest with
 * the other dot and gray text. It hides the vertical line on the last row and prints the date only
 * on the first row of each calendar day.
 */
package com.drarilin.android.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridor.common.util.DateUtils;
import com.drarilin.android.R;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.pojo.ExpressStatusPO;

import java.util.Date;
import java.util.List;

/**
 * 快递跟踪
 */
public class ExpressTrackTabAdapter extends BaseExpressAdapter {
    public static final String TAG = "ExpressTrackTabAdapter";

    public ExpressTrackTabAdapter(Context context) {
        super(context);
    }

    private List<ExpressStatusPO> statuses;

    public void setExpress(ExpressPO express) {
        this.express = express;
        // express must be non-null here because getStatus is called on it directly; the list it
        // returns is what getItemCount and onBindViewHolder index.
        statuses = express.getStatus();

        notifyDataSetChanged();
    }

    private ExpressPO express;

    @Override
    public RecyclerView.ViewHolder onCreateCell(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.cell_express_track, parent, false);
        return new TrackCell(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrackCell cell = (TrackCell) holder;
        cell.mLayerTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // getItemCount() - 1 is the last row; with 3 statuses, rows 0 and 1 show the line and row
        // 2 hides it.
        cell.mLayerVerticalLine.setVisibility(position != getItemCount() - 1 ? View.VISIBLE : View.GONE);
        cell.mImgDotCurrent.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        cell.mImgDotDray.setVisibility(position != 0 ? View.VISIBLE : View.GONE);
        Resources res = mContext.getResources();
        // Only row 0 gets the highlight color, matching the current-dot choice above.
        cell.mTxtAction.setTextColor(position == 0 ? res.getColor(R.color.app_red) : res.getColor(R.color.dark_gray2));
        ExpressStatusPO status = statuses.get(position);
        // getTime() is passed to Date(long), so it is read as epoch milliseconds.
        Date date = new Date(status.getTime());
        String dateStr = DateUtils.format(date, "yyyy-MM-dd");
        // Date string of the row above, or null for row 0 so that the first row always shows its
        // date.
        String preTime = position != 0 ? DateUtils.format(new Date((statuses.get(position - 1).getTime())), "yyyy-MM-dd") : null;
        cell.mTxtAction.setText(status.getName());
        cell.mTxtDate.setText(dateStr);
        cell.mTxtTime.setText(DateUtils.format(date, "HH:mm:ss"));
        // Same day as the previous row makes the date INVISIBLE rather than GONE, so it keeps its
        // space and the times stay aligned; e.g. rows 1 and 2 on one day show the date only on row
        // 1.
        if (!dateStr.equals(preTime)) {
            cell.mTxtDate.setVisibility(View.VISIBLE);
        } else {
            cell.mTxtDate.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Zero until setExpress has supplied a list, which keeps onBindViewHolder from indexing a
        // null list.
        return statuses != null ? statuses.size() : 0;
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields through the matching
     * binding class.
     */
    static class TrackCell extends RecyclerView.ViewHolder {
        @BindView(R.id.mLayerTop)
        View mLayerTop;
        @BindView(R.id.mLayerVerticalLine)
        View mLayerVerticalLine;
        @BindView(R.id.mTxtDate)
        TextView mTxtDate;
        @BindView(R.id.mImgDotCurrent)
        ImageView mImgDotCurrent;
        @BindView(R.id.mImgDotDray)
        ImageView mImgDotDray;
        @BindView(R.id.mLayerLine)
        FrameLayout mLayerLine;
        @BindView(R.id.mTxtAction)
        TextView mTxtAction;
        @BindView(R.id.mTxtTime)
        TextView mTxtTime;

        TrackCell(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

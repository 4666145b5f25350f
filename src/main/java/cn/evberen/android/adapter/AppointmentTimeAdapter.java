/*
 * Shows a list of strings as tappable rows with single selection: the row whose position equals
 * lastPosition is drawn in the highlight color with its marker visible, and every other row in the
 * normal color. A tap stores that position, rebinds every row so the old highlight clears, then
 * reports the position through the Click callback; setData swaps the list and clears the
 * selection.
 */
package cn.evberen.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AppointmentTimeAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context mContext;
    private List<String> mData;
    /**
     * -1 means no row is selected, because no adapter position is negative.
     */
    private int lastPosition = -1;
    private Click click;
    public AppointmentTimeAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.mData = data;
    }
    public void setData(List<String> data){
        this.mData = data;
        // Resetting here stops an index from the old list from highlighting a row in the new one.
        lastPosition = -1;
        notifyDataSetChanged();
    }
    public void setClick(Click click){
        this.click = click;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_appointment_time, parent, false);
        ViewHolder holder = new ViewHolder(mContext, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.setText(R.id.mDate, mData.get(position));
        if (lastPosition != position){
            holder.setTextColor(R.id.mDate,mContext.getResources().getColor(R.color.order_detail_main));
            holder.setVisible(R.id.mDateSelect, false);
        } else {
            holder.setTextColor(R.id.mDate,mContext.getResources().getColor(R.color.text_blue));
            holder.setVisible(R.id.mDateSelect, true);
        }

        holder.setOnClickListener(R.id.view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's position is captured when the row is bound, and notifyDataSetChanged
                // rebinds every row, so each listener gets a fresh position.
                lastPosition = position;
                notifyDataSetChanged();
                // A callback must be set with setClick before the first tap, because it is called
                // without a null check.
                click.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface Click{
        void onClick(int position);
    }
}

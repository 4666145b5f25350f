/*
 * Lists full-reduction rules, one row per rule showing its spend threshold and discount amount,
 * plus one date range shared by the whole list. The update button starts FullReductionActivity
 * with the rule's id, price, discount and both dates as extras. The delete button passes only the
 * row position to the DeleteManjian callback, so removing the rule and refreshing are left to the
 * owner.
 */
package cn.evberen.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evberen.android.activity.marketing.FullReductionActivity;
import cn.evberen.android.bean.ManjianListBean;

import com.xgkp.android.R;

import java.util.List;

public class NewManjianAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<ManjianListBean> mData;
    /**
     * Start and end times are held once for the whole list, and every row shows the same pair.
     */
    private String mStareTime;
    private String mEndTime;
    private DeleteManjian onDel;

    public NewManjianAdapter(Context context, List<ManjianListBean> data, String stareTime, String endTime) {
        this.mContext = context;
        this.mData = data;
        mStareTime = stareTime;
        mEndTime = endTime;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the rules and dates together; the owner must refresh the list to show them.
     */
    public void setData(List<ManjianListBean> data, String stareTime, String endTime) {
        this.mData = data;
        mStareTime = stareTime;
        mEndTime = endTime;
    }

    public void setOnDel(DeleteManjian onDel) {
        this.onDel = onDel;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_new_manjian, null);

            holder.mItemContent = (TextView) convertView.findViewById(R.id.mItemContent);
            holder.mItemDate = (TextView) convertView.findViewById(R.id.mItemDate);
            holder.mItemUpdate = (TextView) convertView.findViewById(R.id.mItemUpdate);
            holder.mItemDelete = (TextView) convertView.findViewById(R.id.mItemDelete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A rule with price 100 and discount 20 gives a content line of threshold 100 and
        // reduction 20.
        holder.mItemContent.setText("活动内容: 满" + mData.get(position).getPrice() + "元,减" + mData.get(position).getDiscount() + "元");
        // Start and end times are joined with a hyphen, as given and with no formatting.
        holder.mItemDate.setText("活动日期: " + mStareTime + "-" + mEndTime);
        holder.mItemUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are read from mData when the button is clicked, so they come from
                // whatever list is current at that moment for this position.
                Intent intent = new Intent(mContext, FullReductionActivity.class);
                // A fixed type label tells the opened screen to edit an existing rule.
                intent.putExtra("type", "修改");
                intent.putExtra("rule_id", mData.get(position).getRule_id());
                intent.putExtra("price", mData.get(position).getPrice());
                intent.putExtra("discount", mData.get(position).getDiscount());
                intent.putExtra("startTime", mStareTime);
                intent.putExtra("endTime", mEndTime);
                mContext.startActivity(intent);
            }
        });

        holder.mItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onDel must be set through setOnDel before a delete button is clicked.
                onDel.onDel(position);
            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView mItemContent;
        TextView mItemDate;
        TextView mItemUpdate;
        TextView mItemDelete;
    }

    /**
     * Receives the position of the row whose delete button was clicked.
     */
    public interface DeleteManjian {
        void onDel(int position);
    }
}

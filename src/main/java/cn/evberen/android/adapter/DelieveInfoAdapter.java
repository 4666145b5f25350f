/*
 * Draws delivery tracking steps as a vertical timeline in a RecyclerView through a generic
 * single-layout adapter. Each row shows the step text and time; selected steps get a green dot and
 * green text. The connecting line is inset by 22dp at the top of the first row and at the bottom
 * of the last row.
 */
package cn.evberen.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import cn.evberen.android.bean.ExperssInfo;
import cn.evberen.android.util.JUtils;

import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DelieveInfoAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<ExperssInfo> {
    private Context mContext;
    /**
     * The same list given to the super constructor; it is read here for each row's isselect flag
     * and for the last index.
     */
    private List<ExperssInfo> list;
    public DelieveInfoAdapter(Context context, List<ExperssInfo> list) {
        super(context, R.layout.delieve_info_item, list);
        mContext=context;
        this.list=list;
    }

    @Override
    protected void convert(ViewHolder holder, ExperssInfo experssInfo,int position) {
        if(experssInfo!=null){
            // Null or empty text and time are shown as empty strings.
            holder.setText(R.id.step_name, TextUtils.isEmpty(experssInfo.todo)?"":experssInfo.todo);
            holder.setText(R.id.step_time, TextUtils.isEmpty(experssInfo.date_time)?"":experssInfo.date_time);
        }

        if(list.get(position).isselect==true){
            holder.setVisible(R.id.delieve_circle_green,true);
            holder.setTextColorRes(R.id.step_name,R.color.green_new);
        }else {
            holder.setVisible(R.id.delieve_circle_green,false);
            holder.setTextColorRes(R.id.step_name,R.color.gr);
            }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.getView(R.id.delieve_line).getLayoutParams();
        // With a single step, position 0 matches first, so only the top inset is applied.
        if (position==0){
            params.setMargins(0,JUtils.dip2px(22),0,0);
        }else if (position==list.size()-1){
            params.setMargins(0,0,0,JUtils.dip2px(22));
        }else{
            // Middle rows reset the margins explicitly, because recycled views may still carry the
            // first or last row's inset.
            params.setMargins(0,0,0,0);
        }

        holder.getView(R.id.delieve_line).setLayoutParams(params);

    }
}

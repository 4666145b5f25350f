package cn.evberen.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evberen.android.bean.ReflectingBean;

import com.xgkp.android.R;

import java.util.List;

/**
 * The withdrawals still being paid out (提现中): where to (bank card or WeChat), how much, when.
 */
public class ReflectingRecycleAdapter extends RecyclerView.Adapter<ReflectingRecycleAdapter.Holder> {
    private List<ReflectingBean> mData;

    /**
     * The list is used as given and not copied. Changes to it need an adapter notify call to show.
     */
    public ReflectingRecycleAdapter(List<ReflectingBean> data) {
        this.mData = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_record, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ReflectingBean bean = mData.get(position);
        // The bank name field holds the destination, a bank card or WeChat.
        holder.title.setText("提现到" + bean.getPdc_bank_name());
        // Withdrawals are money going out, so the amount gets a minus sign, e.g. 100.00 shows
        // "-100.00".
        holder.amount.setText("-" + bean.getPdc_amount());
        holder.desc.setText(bean.getPdc_bank_user() + " " + bean.getPdc_bank_no());
        holder.time.setText(bean.getPdc_add_time());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView amount;
        final TextView desc;
        final TextView time;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.wallet_record_title);
            amount = (TextView) itemView.findViewById(R.id.wallet_record_amount);
            desc = (TextView) itemView.findViewById(R.id.wallet_record_desc);
            time = (TextView) itemView.findViewById(R.id.wallet_record_time);
        }
    }
}

package cn.evberen.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evberen.android.bean.WalletDetailBean;
import cn.evberen.android.util.DateUtil;

import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet's records (已完成): what happened, the amount it changed the balance by, when.
 */
public class WalletDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<WalletDetailBean> mData;

    public WalletDetailAdapter(Context context, List<WalletDetailBean> data) {
        this.mContext = context;
        setData(data);
    }

    /**
     * Doesn't notify; call notifyDataSetChanged after it. Null becomes an empty list. Non-null
     * lists are kept by reference.
     */
    public void setData(List<WalletDetailBean> data) {
        this.mData = data == null ? new ArrayList<WalletDetailBean>() : data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // No holder: the four views are looked up on every bind.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_wallet_record, parent, false);
        }
        // Fields cross over: lg_desc fills the title, and lg_type fills the line under it. The
        // time goes through DateUtil from lg_add_time.
        WalletDetailBean bean = mData.get(position);
        ((TextView) convertView.findViewById(R.id.wallet_record_title)).setText(bean.getLg_desc());
        ((TextView) convertView.findViewById(R.id.wallet_record_amount)).setText(bean.getLg_av_amount());
        ((TextView) convertView.findViewById(R.id.wallet_record_desc)).setText(bean.getLg_type());
        ((TextView) convertView.findViewById(R.id.wallet_record_time)).setText(DateUtil.getDateStrByTimeMillis(bean.getLg_add_time()));
        return convertView;
    }
}

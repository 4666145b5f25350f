package cn.evberen.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberen.android.ListenerUtil.PingdanListner;
import cn.evberen.android.bean.InfoList;

import com.bumptech.glide.Glide;
import com.xgkp.android.R;

import java.util.List;

/**
 * The open group buys of a goods: the opener's picture, how many joined and until when; "去拼单"
 * joins it (the listener gets the row).
 */
public class PingTuanListAdapter extends BaseAdapter {
    private Context mContext;
    private List<InfoList> list;
    private PingdanListner listener;

    /**
     * The list and the listener are used as given. Neither may be null, since getCount and every
     * click use them directly.
     */
    public PingTuanListAdapter(Context context, List<InfoList> list, PingdanListner listener) {
        this.mContext = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pingtuan_list_item, parent, false);
        }
        InfoList info = list.get(position);
        Glide.with(mContext).load(info.getMember_avatar()).into((ImageView) convertView.findViewById(R.id.pingtuan_avatar));
        ((TextView) convertView.findViewById(R.id.pingtuan_info)).setText(
                "已拼" + info.getPintuanOrderNum() + "件\n" + info.getPintuanEndTime() + " 结束");
        convertView.findViewById(R.id.pingtuan_join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets only the position and looks the group up in its own list.
                listener.checkdata(position);
            }
        });
        return convertView;
    }
}

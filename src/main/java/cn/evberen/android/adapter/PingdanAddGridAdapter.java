package cn.evberen.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberen.android.ListenerUtil.PingdanGridListenr;
import cn.evberen.android.bean.PingtuanListData;

import com.bumptech.glide.Glide;
import com.xgkp.android.R;

import java.util.List;

/**
 * The store's goods that may join group buying, as a grid to pick one from: a tap on a goods
 * item tells the listener (checked or not, position).
 */
public class PingdanAddGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<PingtuanListData> mData;
    private PingdanGridListenr listener;

    public PingdanAddGridAdapter(Context context, List<PingtuanListData> data, PingdanGridListenr listener) {
        this.mContext = context;
        this.mData = data;
        this.listener = listener;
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

    /**
     * The edit and delete buttons are hidden only at inflate time. Rows of this adapter never show
     * them, so recycled rows keep them hidden.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_seller_pingtuan, parent, false);
            convertView.findViewById(R.id.pingtuan_left).setVisibility(View.GONE);
            convertView.findViewById(R.id.pingtuan_right).setVisibility(View.GONE);
        }
        final PingtuanListData goods = mData.get(position);
        Glide.with(mContext).load(goods.getGoods_image()).placeholder(R.drawable.color6)
                .into((ImageView) convertView.findViewById(R.id.pingtuan_goods_image));
        ((TextView) convertView.findViewById(R.id.pingtuan_goods_name)).setText(goods.getGoods_name());
        ((TextView) convertView.findViewById(R.id.pingtuan_goods_info)).setText("¥" + goods.getGoods_price());
        final CheckBox check = (CheckBox) convertView.findViewById(R.id.pingtuan_check);
        // The check state always comes from the data. The listener is expected to update isselect
        // and refresh the grid.
        check.setChecked(goods.isselect());
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the wanted new state, the opposite of the stored one, e.g. an unselected
                // goods sends true. Tapping the box or anywhere on the row does the same.
                listener.checkdata(!goods.isselect(), position);
            }
        };
        check.setOnClickListener(pick);
        convertView.findViewById(R.id.pingtuan_row).setOnClickListener(pick);
        return convertView;
    }
}

package cn.evberen.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evberen.android.bean.PintuanBean;

import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's open groups (待拼团): the group, its members so far of how many, the amount and the
 * end; 取消 (flag "L") and 拼团成功 (flag "R") go to the click listener.
 */
public class PintuanAdapter extends BaseAdapter {
    private Context mContext;
    private List<PintuanBean> mData;
    private OnClick onClick;

    public interface OnClick {
        void onClick(int position, String flag);
    }

    /**
     * The click listener must be set through setOnClick before any button is tapped.
     */
    public PintuanAdapter(Context context, List<PintuanBean> data) {
        this.mContext = context;
        setData(data);
    }

    /**
     * A null list becomes an empty one, so getCount is 0. This does not refresh the view; the
     * caller calls notifyDataSetChanged.
     */
    public void setData(List<PintuanBean> data) {
        this.mData = data == null ? new ArrayList<PintuanBean>() : data;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The image and check box stay hidden because every row of this adapter inflates the
            // same way.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_seller_pingtuan, parent, false);
            convertView.findViewById(R.id.pingtuan_goods_image).setVisibility(View.GONE);
            convertView.findViewById(R.id.pingtuan_check).setVisibility(View.GONE);
        }
        PintuanBean group = mData.get(position);
        ((TextView) convertView.findViewById(R.id.pingtuan_goods_name)).setText("拼团 " + group.getOrder_serial()
                + "  " + group.getNowMemberNum() + "/" + group.getPintuanOrderNum() + "人");
        ((TextView) convertView.findViewById(R.id.pingtuan_goods_info)).setText("¥" + group.getTotal_price()
                + "  截止 " + group.getPintuanEndTime());
        TextView left = (TextView) convertView.findViewById(R.id.pingtuan_left);
        TextView right = (TextView) convertView.findViewById(R.id.pingtuan_right);
        left.setText("取消");
        right.setText("拼团成功");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "L" is the cancel button and "R" is the group-succeeded button. Receivers tell
                // the two apart by these flags.
                onClick.onClick(position, "L");
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onClick(position, "R");
            }
        });
        return convertView;
    }
}

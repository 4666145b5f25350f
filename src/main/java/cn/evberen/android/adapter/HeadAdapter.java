package cn.evberen.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.evberen.android.bean.PingtuanMember_list;
import cn.evberen.android.view.GlideCircleTransform;

import com.bumptech.glide.Glide;
import com.xgkp.android.R;

import java.util.List;

/**
 * The members of a group buy: their pictures, round.
 */
public class HeadAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Must not be null: getCount reads its size.
     */
    private List<PingtuanMember_list> list;

    public HeadAdapter(Context context, List<PingtuanMember_list> list) {
        mContext = context;
        this.list = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cast below needs pingtuan_head_item's root to be an ImageView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pingtuan_head_item, parent, false);
        }
        // The default profile picture shows until the avatar loads; the avatar is cut round.
        Glide.with(mContext).load(list.get(position).getMember_avatar()).placeholder(R.mipmap.ic_default_profile)
                .transform(new GlideCircleTransform(mContext)).into((ImageView) convertView);
        return convertView;
    }
}

package cn.evberen.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evberen.android.bean.KeyWordHotFlag;

import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot search words as tags.
 */
public class SearchKeyWordKeyFlagAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Never null: setData turns null into an empty list.
     */
    private List<KeyWordHotFlag> mData = new ArrayList<>();

    public SearchKeyWordKeyFlagAdapter(Context context, List<KeyWordHotFlag> data) {
        mContext = context;
        setData(data);
    }

    /**
     * A null list gives an empty tag view instead of failing in getCount.
     */
    public void setData(List<KeyWordHotFlag> data) {
        mData = data == null ? new ArrayList<KeyWordHotFlag>() : data;
        notifyDataSetChanged();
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.search_tag_item, parent, false);
        }
        ((TextView) convertView).setText(mData.get(position).getKeyWord());
        return convertView;
    }
}

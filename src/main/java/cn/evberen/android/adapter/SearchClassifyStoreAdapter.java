package cn.evberen.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evberen.android.bean.SearchStoreBean;

import com.xgkp.android.R;

import java.util.List;

/**
 * The store classes of a store search (the search sort's class list in store mode): one name a row.
 */
public class SearchClassifyStoreAdapter extends BaseAdapter {
    private Context mContext;
    private List<SearchStoreBean> mData;

    /**
     * The list must not be null; getCount reads it directly.
     */
    public SearchClassifyStoreAdapter(Context context, List<SearchStoreBean> data) {
        mContext = context;
        mData = data;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_classify, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.mClassifyName)).setText(mData.get(position).getName());
        return convertView;
    }
}

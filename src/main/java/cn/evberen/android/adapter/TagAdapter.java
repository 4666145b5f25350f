package cn.evberen.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Words shown as tags of a FlowTagLayout (a class picker); getItem gives the word.
 */
public class TagAdapter<T> extends BaseAdapter {
    /**
     * Kept for inflating rows in getView.
     */
    private final Context mContext;
    /**
     * Owned by the adapter: onlyAddAll copies the caller's items in, so later changes to the
     * caller's list don't show here.
     */
    private final List<T> mDataList = new ArrayList<>();

    public TagAdapter(Context context) {
        mContext = context;
    }

    /** Replaces the tags by these. */
    public void onlyAddAll(List<T> datas) {
        // Clear first so the call replaces rather than appends; a null list throws at addAll after
        // the clear.
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout's root must be a TextView, since every row is cast to one. A null item
            // shows as the text "null".
            convertView = LayoutInflater.from(mContext).inflate(R.layout.search_tag_item, parent, false);
        }
        ((TextView) convertView).setText(String.valueOf(mDataList.get(position)));
        return convertView;
    }
}

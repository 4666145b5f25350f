/*
 * Lists KeyValue options, showing each value and highlighting the row whose key equals the
 * selected key. setData replaces the contents without notifying, so callers must refresh the view
 * themselves. Passing the current key to setSelectedPosition clears the selection, while any other
 * key becomes the new selection. standardType and sectionPosition are only stored for callers and
 * do not affect rendering.
 */
package cn.evberen.android.module.goodsDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

public class StandardAdapter extends BaseAdapter {

    /**
     * The adapter's own list; the constructor and setData copy the elements in, so later changes
     * to the caller's list are not seen.
     */
    private List<KeyValue> mData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private String standardType = null;
    private String selectedKey = null;
    private int sectionPosition;

    public StandardAdapter(Context context, List<KeyValue> data) {
        mContext = context;
        mData.addAll(data);
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<KeyValue> data) {
        mData.clear();
        mData.addAll(data);
    }

    public void setStandardType(String type) {
        standardType = type;
    }

    public String getStandardType() {
        return standardType;
    }

    public void setSelectedPosition(String position) {
        if (selectedKey == position) {
            selectedKey = null;
        } else {
            selectedKey = position;
        }
    }

    public String getSelectedPosition() {
        return selectedKey;
    }

    public int getSectionPosition() {
        return sectionPosition;
    }

    public void setSectionPosition(int position) {
        sectionPosition = position;
    }

    class ViewHolder {
        TextView mItemHistoreyName;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public KeyValue getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row inflates the layout and caches its TextView in the view tag, and a recycled
        // row reads it back from there.
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = mLayoutInflater.inflate(R.layout.standard_item_layout, viewGroup, false);
            holder.mItemHistoreyName = ((TextView) view
                    .findViewById(R.id.txtStandardValue));
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.mItemHistoreyName.setText(mData.get(i).value);
        // The null check comes first so a missing selection never highlights anything. Both
        // branches set background and colour, so a recycled row does not keep a stale highlight.
        if (selectedKey != null && selectedKey.equals(mData.get(i).key)) {
            holder.mItemHistoreyName.setBackgroundResource(R.drawable.circle_green);
            holder.mItemHistoreyName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.mItemHistoreyName.setBackgroundResource(R.drawable.circle_999);
            holder.mItemHistoreyName.setTextColor(mContext.getResources().getColor(R.color.order_detail_main));
        }
        return view;
    }
}

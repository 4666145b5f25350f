package com.drarilin.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarilin.android.R;

import java.util.List;

/**
 * The store's business classes, one row each (a tap removes it).
 */
public class KindnessListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The list is kept as given, so a removal by the owner shows after notifyDataSetChanged.
     */
    private final List<String> items;

    public KindnessListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when a row is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a recycled TextView is reused.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        // Vertical padding is half the horizontal one, e.g. a 16px margin gives 8px top and
        // bottom.
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setText(items.get(position));
        return view;
    }
}

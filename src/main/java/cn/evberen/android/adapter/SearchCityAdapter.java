package cn.evberen.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evberen.android.bean.CitySearchEvent;
import cn.evberen.android.util.JUtils;

import com.amap.api.services.core.PoiItem;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * The places found by the address search: name and region a row. A tap hands the place to the map
 * picker that opened the search (CitySearchEvent) and closes the search.
 */
public class SearchCityAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<PoiItem> poiItems;

    /**
     * The flag argument is not kept. The context must be an Activity, because a tap casts it to
     * close the keyboard and finish.
     */
    public SearchCityAdapter(Context mContext, List<PoiItem> poiItems, int flag) {
        this.mContext = mContext;
        this.poiItems = poiItems;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return poiItems.size();
    }

    @Override
    public Object getItem(int position) {
        return poiItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the root layout params of city_item are not applied.
            convertView = mLayoutInflater.inflate(R.layout.city_item, null);
        }
        TextView cityItem = (TextView) convertView.findViewById(R.id.city_item);
        PoiItem poiItem = poiItems.get(position);
        // The region line is added only when the district name is non-empty. Otherwise the row
        // shows the title alone.
        if (!TextUtils.isEmpty(poiItem.getAdName())) {
            cityItem.setText(poiItem.getTitle() + "\n" + poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName());
        } else {
            cityItem.setText(poiItem.getTitle());
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed and the event posted while the activity is still alive.
                // The activity finishes last, which returns to the map picker.
                JUtils.closeInputMethod((Activity) mContext);
                EventBus.getDefault().post(new CitySearchEvent(poiItems.get(position)));
                ((Activity) mContext).finish();
            }
        });
        return convertView;
    }
}

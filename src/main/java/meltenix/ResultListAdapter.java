package meltenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xgkp.android.R;

import java.util.List;

/**
 * The cities found by a city search, one name a row (none while the list is null).
 */
public class ResultListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<City> mCities;

    public ResultListAdapter(Context context, List<City> cities) {
        this.inflater = LayoutInflater.from(context);
        this.mCities = cities;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public City getItem(int position) {
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_city_list, parent, false);
        }
        // Search results have no letter sections, so the header is hidden again on each reuse.
        view.findViewById(R.id.tv_item_city_letter).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_item_city_name)).setText(mCities.get(position).getName());
        return view;
    }
}

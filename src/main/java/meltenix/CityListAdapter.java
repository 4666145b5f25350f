package meltenix;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evberen.android.util.PinyinUtils;

import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The city list: first the located city (section "定位"; while locating it says so, after a failed
 * fix a tap locates again), then every city under the first letter of its pinyin.
 */
public class CityListAdapter extends BaseAdapter {
    /**
     * Pinyin of the located-city row: PinyinUtils files it under "定位".
     */
    private static final String LOCATE_PINYIN = "0";

    private LayoutInflater inflater;
    private List<City> mCities = new ArrayList<>();
    /**
     * Until updateLocateState is called, row 0 shows the locating text.
     */
    private int locateState = LocateState.LOCATING;
    private String locatedCity;
    private OnCityClickListener onCityClickListener;

    public interface OnCityClickListener {
        void onCityClick(String name);

        void onLocateClick();
    }

    public CityListAdapter(Context context, List<City> cities) {
        this.inflater = LayoutInflater.from(context);
        // Row 0 is always the located-city row, so the real cities start at row 1.
        mCities.add(new City("定位", LOCATE_PINYIN));
        if (cities != null) {
            mCities.addAll(cities);
        }
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.onCityClickListener = listener;
    }

    /**
     * @param state LocateState.LOCATING, SUCCESS or FAILED
     * @param city  the located (or chosen) city, for SUCCESS
     */
    public void updateLocateState(int state, String city) {
        this.locateState = state;
        this.locatedCity = city;
        notifyDataSetChanged();
    }

    /**
     * The row where a letter's section starts (the first row for "定位"), or -1.
     */
    public int getLetterPosition(String letter) {
        for (int i = 0; i < mCities.size(); i++) {
            // The first match wins, so cities must be grouped by letter, as DBManager's pinyin
            // order gives.
            if (TextUtils.equals(letter, PinyinUtils.getFirstLetter(mCities.get(i).getPinyin()))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return mCities.size();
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
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_city_list, parent, false);
        }
        TextView letterView = (TextView) view.findViewById(R.id.tv_item_city_letter);
        TextView nameView = (TextView) view.findViewById(R.id.tv_item_city_name);
        String letter = PinyinUtils.getFirstLetter(mCities.get(position).getPinyin());
        String previous = position == 0 ? null : PinyinUtils.getFirstLetter(mCities.get(position - 1).getPinyin());
        letterView.setText(letter);
        // The letter header shows only on the first row of each letter; row 0 always shows it.
        letterView.setVisibility(letter.equals(previous) ? View.GONE : View.VISIBLE);
        if (position == 0) {
            switch (locateState) {
                case LocateState.SUCCESS:
                    nameView.setText(locatedCity);
                    break;
                case LocateState.FAILED:
                    nameView.setText("定位失败，点击重新定位");
                    break;
                default:
                    nameView.setText("正在定位...");
                    break;
            }
        } else {
            nameView.setText(mCities.get(position).getName());
        }
        // Set on every bind, because a recycled view may now show a different row.
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener == null) {
                    return;
                }
                // On row 0, a tap while still locating does nothing.
                if (position != 0) {
                    onCityClickListener.onCityClick(mCities.get(position).getName());
                } else if (locateState == LocateState.SUCCESS) {
                    onCityClickListener.onCityClick(locatedCity);
                } else if (locateState == LocateState.FAILED) {
                    onCityClickListener.onLocateClick();
                }
            }
        });
        return view;
    }
}

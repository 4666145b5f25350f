package net.selrozo.b2b2c.android.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

import meltenix.City;
import meltenix.DBManager;

/**
 * A city wheel over the app's city list (assets china_cities.db); getCity_string() is the city
 * the wheel stands on.
 */
public class CityPickers extends LinearLayout {

    private final NumberPicker cityPicker;
    private String[] cityNames = new String[0];

    public CityPickers(Context context) {
        this(context, null);
    }

    public CityPickers(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        cityPicker = new NumberPicker(context);
        // The wheel's text can't take focus, so the name can't be typed over and no keyboard
        // opens.
        cityPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        addView(cityPicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        DBManager dbManager = new DBManager(context);
        // The asset database is copied before it is read.
        dbManager.copyDBFile();
        List<City> cities = dbManager.getAllCities();
        cityNames = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            cityNames[i] = cities.get(i).getName();
        }
        // With no cities the range stays unset, and getCity_string returns "".
        if (cityNames.length > 0) {
            cityPicker.setMinValue(0);
            cityPicker.setMaxValue(cityNames.length - 1);
            cityPicker.setDisplayedValues(cityNames);
            // The wheel stops at the first and last city instead of wrapping.
            cityPicker.setWrapSelectorWheel(false);
        }
    }

    public String getCity_string() {
        // The min value is 0, so the picker's value is the index into cityNames.
        return cityNames.length == 0 ? "" : cityNames[cityPicker.getValue()];
    }
}

package cn.evberen.android.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * Input tips for an address search box: the names of the places the map search finds for what has
 * been typed so far become the box's drop-down suggestions.
 */
public class InputTipTask implements PoiSearch.OnPoiSearchListener {
    private static InputTipTask mInstance;
    private Context mContext;
    private AutoCompleteTextView mInputView;

    private InputTipTask(Context context) {
        this.mContext = context;
    }

    /**
     * One instance per context. A different context replaces it, which drops the input box the old
     * one was bound to.
     */
    public static InputTipTask getInstance(Context context) {
        if (mInstance == null || mInstance.mContext != context) {
            mInstance = new InputTipTask(context);
        }
        return mInstance;
    }

    /**
     * Returns this so a search can be chained. Results go to the box bound last.
     */
    public InputTipTask setAdapter(AutoCompleteTextView inputView) {
        this.mInputView = inputView;
        return this;
    }

    /**
     * @param keyword what has been typed
     * @param city    the city to search in ("" for any)
     */
    public void searchTips(String keyword, String city) {
        PoiSearch search = new PoiSearch(mContext, new PoiSearch.Query(keyword, "", city));
        search.setOnPoiSearchListener(this);
        search.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A code other than 1000, no result, or no bound box leaves the suggestions as they are.
        if (rCode != 1000 || result == null || mInputView == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (PoiItem item : result.getPois()) {
            names.add(item.getTitle());
        }
        // Each result replaces the box's whole suggestion list.
        mInputView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_dropdown_item_1line, names));
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }
}

package cn.evberen.android.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.evberen.android.adapter.CityNearAdapter;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.view.SideLetterBar;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

import meltenix.CityListAdapter;
import meltenix.DBManager;
import meltenix.LocateState;

/**
 * 选择城市/收货地点：定位后列出附近地点，可按关键字搜索、切换城市。点选一个地点即把它存为当前城市
 * （mycity、经纬度、ADCODE，见 CityNearAdapter），首页随之刷新。
 */
public class CityPickerActivity extends BaseAct implements PoiSearch.OnPoiSearchListener {
    private CheckBox mCity;
    private EditText mSearch;
    private ListView mNearList;
    private View mCityListView;
    private ListView mAllCityList;
    private SideLetterBar mLetterBar;
    private List<PoiItem> poiItems = new ArrayList<>();
    private CityNearAdapter adapter;
    private CityListAdapter mCityAdapter;
    private AMapLocationClient mLocationClient;
    private GeocodeSearch geocoderSearch;

    @Override
    protected int getLayout() {
        return R.layout.activity_city_picker;
    }

    /**
     * What a picked place becomes (CityNearAdapter): 0 the current city; StoreLocalAct: the
     * store's address.
     */
    protected int nearFlag() {
        return 0;
    }

    @Override
    protected void initView() {
        initStatusBar(TRANSPARENT_BAR_DARK_TEXT);
        initToolBar("选择地址", "", null);
        mCity = (CheckBox) findViewById(R.id.picker_city);
        mSearch = (EditText) findViewById(R.id.picker_search);
        mNearList = (ListView) findViewById(R.id.picker_near_list);
        mCityListView = findViewById(R.id.picker_city_list_view);
        mAllCityList = (ListView) findViewById(R.id.picker_all_city);
        mLetterBar = (SideLetterBar) findViewById(R.id.picker_letter_bar);
        mLetterBar.setOverlay((TextView) findViewById(R.id.picker_letter_overlay));

        // 附近地点：flag 0 = 点选后存为当前城市
        adapter = new CityNearAdapter(this, poiItems, nearFlag());
        mNearList.setAdapter(adapter);

        DBManager dbManager = new DBManager(this);
        dbManager.copyDBFile();
        mCityAdapter = new CityListAdapter(this, dbManager.getAllCities());
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name) {
                // Picking a city closes the city panel by unchecking mCity. A typed keyword is
                // searched again in the new city, because onSearch reads the city from mCity's
                // text.
                mCity.setText(name);
                mCity.setChecked(false);
                if (!TextUtils.isEmpty(mSearch.getText().toString())) {
                    onSearch(mSearch.getText().toString());
                }
            }

            @Override
            public void onLocateClick() {
                // The client is set to fix once, so a relocate must call startLocation again. Its
                // result comes to the same listener and refreshes the nearby list too.
                mCityAdapter.updateLocateState(LocateState.LOCATING, null);
                mLocationClient.startLocation();
            }
        });
        mAllCityList.setAdapter(mCityAdapter);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                mAllCityList.setSelection(mCityAdapter.getLetterPosition(letter));
            }
        });
        mCity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The city check box is also the toggle of the city list panel.
                mCityListView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the keyboard's search action and Enter start a search. event may be null
                // for keyboard actions, hence the check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (TextUtils.isEmpty(mSearch.getText().toString())) {
                        ShowToast("搜索内容不能为空！");
                    } else {
                        JUtils.closeInputMethod(CityPickerActivity.this);
                        onSearch(mSearch.getText().toString());
                    }
                    // True in both cases, empty or not, so the key is not handled any further.
                    return true;
                }
                return false;
            }
        });

        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // 1000 is AMap's search success code. Any other code only shows a toast and keeps
                // the old list.
                if (rCode == 1000) {
                    poiItems.clear();
                    // The list object handed to CityNearAdapter is refilled rather than replaced,
                    // then the adapter is told to redraw.
                    poiItems.addAll(result.getRegeocodeAddress().getPois());
                    adapter.notifyDataSetChanged();
                } else {
                    ShowToast("定位失败");
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
            }
        });
        initLocation();
    }

    /**
     * Starts one high-accuracy fix as the screen is built. Its result fills mCity and, through the
     * reverse geocode, the nearby list.
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Error code 0 is a valid fix. A null result or any error marks the city list's
                // locate entry as failed.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    mCity.setText(aMapLocation.getCity());
                    mCityAdapter.updateLocateState(LocateState.SUCCESS, aMapLocation.getCity());
                    // 附近 1000 米内的地点
                    RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(aMapLocation.getLatitude(),
                            aMapLocation.getLongitude()), 1000, GeocodeSearch.AMAP);
                    // The answer arrives in onRegeocodeSearched, which replaces the nearby list
                    // with the points around the fix.
                    geocoderSearch.getFromLocationAsyn(query);
                } else {
                    mCityAdapter.updateLocateState(LocateState.FAILED, null);
                    ShowToast("定位失败");
                }
            }
        });
        mLocationClient.startLocation();
    }

    /**
     * 按关键字在所选城市里搜索地点
     */
    private void onSearch(String keyword) {
        // Searches in the city name that mCity shows, so the result depends on the last located or
        // picked city.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", mCity.getText().toString());
        // Only this one page of up to 30 places is fetched. No further pages are requested.
        query.setPageSize(30);
        query.setPageNum(0);
        PoiSearch search = new PoiSearch(this, query);
        search.setOnPoiSearchListener(this);
        search.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A failure or a null result is dropped silently and the old list stays. An empty result
        // clears the list and says so.
        if (rCode == 1000 && result != null) {
            poiItems.clear();
            poiItems.addAll(result.getPois());
            adapter.notifyDataSetChanged();
            if (poiItems.isEmpty()) {
                ShowToast("没有找到相关地点");
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    @Override
    protected void onDestroy() {
        // Stops a fix still in progress so its listener does not update a finished screen.
        mLocationClient.stopLocation();
        super.onDestroy();
    }
}

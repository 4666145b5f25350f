/*
 * Lets the user pick an address with AMap services. It takes one high-accuracy location fix,
 * reverse-geocodes that point into nearby POIs for the near list, and lets the user filter those
 * POIs by type, search by keyword, or switch city from a letter-indexed city list. Three pieces of
 * state tie the handlers together: the POI list is refilled by every search callback, latLonPoint
 * is stored by the location callback and needed by the type filters, and the city label text is
 * the city for each keyword search. onCreate builds data, then views, then the near-list adapter,
 * and only then starts location, because the location callback touches the adapters.
 */
package cn.evberen.android.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evberen.android.adapter.InputTipTask;
import cn.evberen.android.adapter.SearchCityAdapter;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.util.PopupWindowHelper;
import cn.evberen.android.util.StringUtil;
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
import com.jude.swipbackhelper.SwipeBackHelper;
import com.xgkp.android.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import meltenix.City;
import meltenix.CityListAdapter;
import meltenix.DBManager;
import meltenix.LocateState;
import meltenix.ResultListAdapter;

import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.utils.DebugUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnPoiSearchListener so that both nearby type searches (initSearch) and keyword
 * searches (onSearch) deliver their results to onPoiSearched.
 */
public class SearchAddressActivity extends BaseAppcomatActivity implements
        View.OnClickListener, PoiSearch.OnPoiSearchListener {
    private PoiSearch.Query mQuery;
    private PoiSearch mPoiSearch;
    private PoiSearch mSearch;
    /**
     * Set to true once a null POI result has triggered the one retry with no city. onSearch resets
     * it to false each time.
     */
    private boolean retriedWithoutCity;
    private List<PoiItem> poiItems;// poi数据
    private View btncancel;
    /**
     * The POI type passed to every search. The empty string means no type filter. The radio group
     * sets it, and later Enter and suggestion searches reuse it.
     */
    private String style = "";// 搜索类型
    private AMapLocationClient mLocationClient;
    /**
     * Stays null until the first successful location fix, which is the only place it is assigned.
     * The radio handlers check it before any nearby search.
     */
    private LatLonPoint latLonPoint;
    private GeocodeSearch geocoderSearch;
    private RadioGroup radio;
    private AutoCompleteTextView searchit;// 搜索框
    private ListView city_near_list;// 附近地点列表
    /**
     * Serves two roles: its text is the current city name used as the search city, and checking it
     * opens the city picker list.
     */
    private CheckBox city_isseclect;// 选择城市按钮
    private SideLetterBar mLetterBar;
    private EditText searchBox;
    private ViewGroup emptyView;

    private ListView mListView;
    private SearchCityAdapter adapter;// 附近地点列表adapter
    public static final int REQUEST_CODE_PICK_CITY = 2333;
    public static final String KEY_PICKED_CITY = "picked_city";
    private ListView mResultListView;
    private ListView list_search; //搜索到的地址列表
    private View bg_view;
    private PopupWindowHelper popupWindowHelper;
    private ImageView btn_search_address;
    private View btn_back_search;//返回

    private EditText ed_search_address;
    private DBManager dbManager;
    private CityListAdapter mCityAdapter;
    private ResultListAdapter mResultAdapter;
    private List<City> mAllCities;

    private View near_view;
    private View city_list_view;//城市布局

    //清空搜索文本
    private ImageView clearBtn;

    /**
     * Together with with, sizes the popup layout built in pop().
     */
    private int height;//屏幕高度
    private int with;
    private View top;//状态栏
    private View city_Search;//城市选择布局
    private View popView;//pop布局

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchaddresslayout);
        poiItems = new ArrayList<PoiItem>();
        geocoderSearch = new GeocodeSearch(this);
        initBar(TRANSPARENT_BAR_DARK_TEXT);
        // initData must run before initView, because initView gives mListView the mCityAdapter
        // that initData creates.
        initData();
        initView();
        radio = (RadioGroup) findViewById(R.id.groups);
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.check_all:// 全部
                        style = "";
                        //搜索中时点击全部
                        if (!TextUtils.isEmpty(searchit.getText().toString())) {
                            // When the box holds text, choosing "all" re-runs the keyword search
                            // in the labelled city with the type cleared, and returns before the
                            // nearby path runs.
                            onSearch(searchit.getText().toString(), style, city_isseclect.getText().toString());
                            return;
                        }
                        // If location has not yet succeeded, latLonPoint is still null here, so
                        // this branch checks for that like the other three type branches.
                        if (latLonPoint == null) {
                            ShowToast("搜索异常，请稍后再试");
                            break;
                        }
                        // The "all" filter uses the POIs that come back with a reverse-geocode of
                        // the located point, not a typed POI search.
                        RegeocodeQuery query = new RegeocodeQuery(
                                latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
                        geocoderSearch
                                .setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

                                    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {// 解析result获取地址描述信息
                                        // 1000 is the success code checked by each AMap callback
                                        // in this class.
                                        if (rCode == 1000) {
                                            DebugUtils.printLogD(result.getRegeocodeAddress()
                                                    .getFormatAddress()
                                                    + result.getRegeocodeAddress());
                                            // The list is cleared before the new POIs are added,
                                            // so it shows only this result.
                                            poiItems.clear();
                                            poiItems.addAll(result.getRegeocodeAddress()
                                                    .getPois());
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            ShowToast("定位失败");
                                        }
                                    }

                                    public void onGeocodeSearched(GeocodeResult result,
                                                                  int rCode) {
                                    }
                                });
                        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
                        // The adapter receives SUCCESS together with the city name. The same
                        // state is passed after a successful location and after picking a city.
                        mCityAdapter.updateLocateState(LocateState.SUCCESS, city_isseclect.getText().toString());
                        break;
                    case R.id.check_Neighbourhood:// 小区
                        // Each type branch sets style first, so both the keyword search here and
                        // any later search carry the chosen type.
                        style = "小区";
                        if (!TextUtils.isEmpty(searchit.getText().toString())) {
                            onSearch(searchit.getText().toString(), style, city_isseclect.getText().toString());
                            return;
                        }
                        if (latLonPoint != null) {
                            // With no text in the box, the POIs of this type are searched within
                            // 1000 metres of the located point. Results arrive in onPoiSearched.
                            initSearch(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                        } else {
                            ShowToast("搜索异常，请稍后再试");
                        }
                        break;
                    case R.id.check_officebuil:// 写字楼
                        style = "写字楼";
                        if (!TextUtils.isEmpty(searchit.getText().toString())) {
                            onSearch(searchit.getText().toString(), style, city_isseclect.getText().toString());
                            return;
                        }
                        if (latLonPoint != null) {
                            initSearch(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                        } else {
                            ShowToast("搜索异常，请稍后再试");
                        }
                        break;
                    case R.id.check_school:// 学校
                        style = "学校";
                        if (!TextUtils.isEmpty(searchit.getText().toString())) {
                            onSearch(searchit.getText().toString(), style, city_isseclect.getText().toString());
                            return;
                        }
                        if (latLonPoint != null) {
                            initSearch(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                        } else {
                            ShowToast("搜索异常，请稍后再试");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        btncancel = findViewById(R.id.btnCancel);
        btncancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is created after initView has found city_near_list and before initLocation
        // starts, since the location callback calls adapter.notifyDataSetChanged.
        adapter = new SearchCityAdapter(getActivity(), poiItems, 0);
        city_near_list.setAdapter(adapter);
        initLocation();
        SwipeBackHelper.onCreate(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }


    private void initLocation() {

        mLocationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The location is taken once per startLocation call. The city list's locate button calls
        // startLocation again to refresh it.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The soft keyboard is closed whenever a location result arrives, whether it
                // succeeded or not.
                JUtils.closeInputMethod(SearchAddressActivity.this);
                if (aMapLocation != null) {
                    // An error code of 0 marks a successful fix. Only then are the city label,
                    // latLonPoint and the nearby POIs updated.
                    if (aMapLocation.getErrorCode() == 0) {
                        String city = aMapLocation.getCity();
                        String district = aMapLocation.getDistrict();
                        // The located city becomes the label text, which every later keyword
                        // search uses as its city.
                        city_isseclect.setText(city);
                        StringUtil.extractLocation(city, district);
                        latLonPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        RegeocodeQuery query = new RegeocodeQuery(
                                latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
                        geocoderSearch
                                .setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

                                    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {// 解析result获取地址描述信息
                                        if (rCode == 1000) {
                                            DebugUtils.printLogD(result.getRegeocodeAddress()
                                                    .getFormatAddress()
                                                    + result.getRegeocodeAddress());
                                            // Like the "all" branch, this path clears the list
                                            // first, so each relocation replaces its POIs.
                                            poiItems.clear();
                                            poiItems.addAll(result.getRegeocodeAddress()
                                                    .getPois());
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            ShowToast("定位失败");
                                        }
                                    }

                                    public void onGeocodeSearched(GeocodeResult result,
                                                                  int rCode) {
                                    }
                                });
                        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
                        // The label is read back here, so the city list's located entry shows the
                        // city that was just set.
                        String location = city_isseclect.getText().toString();
                        mCityAdapter.updateLocateState(LocateState.SUCCESS, location);
                    } else {
                        // The adapter receives FAILED and no city when the location fails.
                        mCityAdapter.updateLocateState(LocateState.FAILED, null);
                    }
                }
            }
        });
        mLocationClient.startLocation();
    }

    private void initData() {
        // with and height set the popup size that pop() applies.
        with = ScreenUtil.getScreenHeight(getActivity());
        height = JUtils.getScreenHeight();
        dbManager = new DBManager(this);
        // copyDBFile is called before getAllCities reads the list that backs the letter-indexed
        // city adapter.
        dbManager.copyDBFile();
        mAllCities = dbManager.getAllCities();
        mCityAdapter = new CityListAdapter(this, mAllCities);
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name) {
                back(name);
            }

            // Restarts the one-shot location client. The result comes back through the listener
            // set in initLocation.
            @Override
            public void onLocateClick() {
                // LOCATING is passed to the adapter before a new location request starts. SUCCESS
                // or FAILED follows when the result arrives.
                mCityAdapter.updateLocateState(LocateState.LOCATING, null);
                mLocationClient.startLocation();
            }
        });
        // The city search result adapter starts with a null list.
        mResultAdapter = new ResultListAdapter(this, null);
    }

    private void initSearch(double mLat, double mLng) {
        // The city code comes from the client's last known location, while mLat and mLng only set
        // the search circle. The method relies on a fix having been taken earlier, which is why
        // callers check latLonPoint first.
        AMapLocation aMapLocation = mLocationClient.getLastKnownLocation();
        mQuery = new PoiSearch.Query(
                " ",
                style, aMapLocation.getCityCode());
        // Only the first page of up to 30 POIs is requested. No later page is fetched.
        mQuery.setPageSize(30);// 设置每页最多返回多少条poiitem
        mQuery.setPageNum(0);// 设置查第一页
        mPoiSearch = new PoiSearch(getActivity(), mQuery);
        mPoiSearch.setOnPoiSearchListener(this);
        mPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mLat, mLng), 1000, true));
        // 设置搜索区域为以该点为圆心，其周围1000米范围
        mPoiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * Inflates the address-search popup and sizes it and its background to the screen values from
     * initData. It wires the back button and the search icon, but does not show the popup.
     */
    private void pop() {
        top = findViewById(R.id.top_v);
        popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_search_address, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(with, height);
        popView.setLayoutParams(params);
        bg_view = popView.findViewById(R.id.bg_view);
        RelativeLayout.LayoutParams paramss = new RelativeLayout.LayoutParams(with, ScreenUtil.getScreenHeight(getActivity()));
        bg_view.setLayoutParams(paramss);
        bg_view.setMinimumHeight(JUtils.getScreenHeight());

        list_search = (ListView) popView.findViewById(R.id.list_searchaddress);
        ed_search_address = (EditText) popView.findViewById(R.id.ed_search);
        btn_search_address = (ImageView) popView.findViewById(R.id.btn_search);
        btn_back_search = popView.findViewById(R.id.back_search);
        btn_back_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed only if it is showing.
                if (popupWindowHelper.isShowing()) {
                    popupWindowHelper.dismiss();
                }
            }
        });

        ed_search_address.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search icon switches to the green drawable while the popup's text box holds
                // any text, and switches back when the box is emptied.
                if (s.length() > 0) {
                    btn_search_address.setImageDrawable(getResources().getDrawable(R.mipmap.btn_search_green));
                } else {
                    btn_search_address.setImageDrawable(getResources().getDrawable(R.mipmap.btn_search_address));
                }
            }
        });
    }

    private void initView() {

        //搜索框
        searchit = ((AutoCompleteTextView) findViewById(R.id.searchAddress));
        searchit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the keyboard's search action and a hardware Enter key start a search.
                // Returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (TextUtils.isEmpty(searchit.getText().toString())) {
                        ShowToast("搜索内容不能为空！");
                    }
                    // The search uses the box text, the current type, and the city label.
                    onSearch(searchit.getText().toString(), style, city_isseclect.getText().toString());
                    return true;
                }
                return false;
            }
        });
        searchit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // Empty text sends no tip request. Non-empty text is trimmed and sent to
                // InputTipTask with an empty city, and the tips feed the AutoCompleteTextView's
                // suggestions.
                if (!TextUtils.isEmpty(keyword)) {
                    InputTipTask.getInstance(SearchAddressActivity.this)
                            .setAdapter(searchit).searchTips(s.toString().trim(), "");
                }
            }
        });
        searchit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // After a suggestion is chosen, the search runs with the box's current text, the
                // current type and the city label.
                onSearch(searchit.getText().toString(), style, city_isseclect.getText().toString());
            }
        });
        // 附近列表
        near_view = findViewById(R.id.near_View);
        city_list_view = findViewById(R.id.city_list_view);
        city_near_list = ((ListView) findViewById(R.id.list_near_city));
        mListView = ((ListView) findViewById(R.id.listview_all_city));
        mListView.setAdapter(mCityAdapter);
        //城市选择
        city_isseclect = (CheckBox) findViewById(R.id.city);
        TextView overlay = (TextView) findViewById(R.id.tv_letter_overlay);
        mLetterBar = ((SideLetterBar) findViewById(R.id.side_letter_bar));
        mLetterBar.setOverlay(overlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // The letter is mapped to a row index by the city adapter, and the list jumps to
                // that row.
                int position = mCityAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });
        //城市搜索框
        searchBox = (EditText) findViewById(R.id.et_search);
        emptyView = (ViewGroup) findViewById(R.id.empty_view);
        mResultListView = (ListView) findViewById(R.id.listview_search_result);
        mResultListView.setAdapter(mResultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a search result sets that city the same way as a list pick, then runs a
                // keyword search with no type in the newly labelled city.
                back(mResultAdapter.getItem(position).getName());
                onSearch(ed_search_address.getText().toString(), "", city_isseclect.getText().toString());
            }
        });
        //城市清空按钮
        clearBtn = (ImageView) findViewById(R.id.iv_search_clear);
        clearBtn.setOnClickListener(this);
        city_isseclect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The checkbox state alone decides whether the city picker is visible. back()
                // unchecks it to close the picker.
                if (isChecked) {
                    city_list_view.setVisibility(View.VISIBLE);
                } else {
                    city_list_view.setVisibility(View.GONE);
                }

            }
        });


    }

    /**
     * 选择城市后返回
     *
     * @param city
     */
    private void back(String city) {
        // The label change makes this city the search city for later searches, and the picker
        // closes.
        city_isseclect.setText(city);
        city_list_view.setVisibility(View.GONE);
        // Unchecking also fires the checked listener, which hides city_list_view again.
        city_isseclect.setChecked(false);
        // The city adapter is updated with SUCCESS and the picked city, so its located entry shows
        // this name.
        mCityAdapter.updateLocateState(LocateState.SUCCESS, city);
        // sortCity runs after each city pick.
        sortCity();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // Clearing the city search box also hides the clear button, the empty view and the
            // result list, so the full city list shows again.
            case R.id.iv_search_clear:
                searchBox.setText("");
                clearBtn.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                mResultListView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens the assets of another installed package through a package context, reads
     * address_data.json whole, and returns its top-level "name" string. It falls back to the
     * package name when that string is empty, when the package is missing, or when reading or JSON
     * parsing fails.
     */
    private String sortCity() {
        String result;
        final String test_package = "com.zaaach.citypicker";
        Context otherContext = null;
        try {
            otherContext = getApplicationContext().createPackageContext(test_package,
                    Context.CONTEXT_IGNORE_SECURITY);
            AssetManager assetManager = otherContext.getAssets();
            try {
                InputStream is = assetManager.open("address_data.json");
                // The buffer is sized from available() and filled by a single read call.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                String json = new String(buffer, "utf-8");
                is.close();
                Log.d("", "devx" + json);
                try {
                    JSONObject mC = new JSONObject(json);
                    result = mC.getString("name");
                    // With an empty name, the package name is returned instead.
                    if (!result.isEmpty()) {
                        return result;
                    } else {
                        return test_package;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached after any caught exception, so each failure path yields the package name.
        return test_package;
    }


    /**
     * 开始进行poi搜索
     */
    public void onSearch(String keywords, String style, String city) {
        // The retry flag is reset for each new search, so every fresh search gets its own one
        // retry without a city.
        retriedWithoutCity = false;
        // The city may be any name. The retry in onPoiSearched passes an empty string, which
        // leaves the search without a city limit.
        PoiSearch.Query query = new PoiSearch.Query(
                keywords, style, city);
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页

        // A new PoiSearch is created for each call. Its result comes back through onPoiSearched,
        // the same callback that the nearby type search uses.
        mSearch = new PoiSearch(getActivity(), query);
        mSearch.setOnPoiSearchListener(this);
        mSearch.searchPOIAsyn();
    }

    /**
     * POI信息查询回调方法
     */
    public void onPoiSearched(PoiResult result, int rCode) {
        // The log line checks for null before reading the POIs, because the retry branch below
        // handles a null result.
        DebugUtils.printLogD("结果1" + rCode + (result != null ? result.getPois() : null));
        if (rCode == 1000) {
            if (result != null) {
                // On success the shared POI list is cleared and refilled, rather than replaced,
                // and the near list is refreshed. A non-1000 code leaves the current list shown.
                List<PoiItem> poiItems1 = result.getPois();
                poiItems.clear();
                poiItems.addAll(poiItems1);
                adapter.notifyDataSetChanged();
            }
        }
        // A null result retries the current keyword with no city. If that retry also returns null,
        // it is not retried again.
        if (result == null && !retriedWithoutCity) {
            // The retry uses the box text and the current type. Setting the flag after calling
            // onSearch is enough, because that search reports back asynchronously, after the flag
            // is set.
            onSearch(searchit.getText().toString(), style, "");
            retriedWithoutCity = true;
        }
    }

    /**
     * Single-POI lookups are only logged. Nothing in this class requests one.
     */
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
        DebugUtils.printLogD("结果2" + poiItem);
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped before the swipe-back helper and the superclass are torn
        // down.
        mLocationClient.stopLocation();
        SwipeBackHelper.onDestroy(this);
        super.onDestroy();
    }
}

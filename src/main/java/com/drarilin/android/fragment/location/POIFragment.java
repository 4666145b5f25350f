/*
 * Lets the user pick a place on an AMap 2D map, either by device location, by dragging the map, or
 * by keyword or city search, and then confirm it. Location fixes recenter the map and reverse
 * geocode the point into a place list. When a drag ends, a nearby POI search runs. Keyword results
 * and CitySearchEvent posts replace the list and move the camera. The flags isLoading and
 * issearch, together with mLastChooseLocationPO and latLonPoint, are shared by these callbacks.
 * They decide what the single list row shows, whether a camera stop starts a new search, and what
 * the confirm button returns or saves.
 */
package com.drarilin.android.fragment.location;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.ViewStubCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.evberen.android.activity.SearchAddressActivity;
import cn.evberen.android.bean.CitySearchEvent;
import cn.evberen.android.bean.SelectAddressEven;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.drarilin.android.R;
import com.drarilin.android.fragment.TemplateFragment;
import com.drarilin.android.pojo.LocationPO;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;

public class POIFragment extends TemplateFragment
        implements LocationSource, AMapLocationListener,
        PoiSearch.OnPoiSearchListener, AMap.OnCameraChangeListener{

    public static final String TAG = "POIFragment";
    public static final int REQUEST_CODE_LOCATION = 123;

    /**
     * Intent extra key under which the confirm button returns the chosen LocationPO as the
     * activity result, in the mode where no "mapkey" preference is set.
     */
    public static final String KEY_CHOOSE_LOCATION = "key_choose_location";

    private RecyclerView mCLRecyclerView;

    private LayoutInflater mLayoutInflater;

    /**
     * View types returned by getItemViewType, chosen only from isLoading and never from the
     * position.
     */
    public static final int TYPE_LOCATION_CELL = 0;
    public static final int TYPE_LOCATION_LOADING = 1;

    private MenuItem mSearchMenuItem;
    private MenuItem mSearch2MenuItem;

    private MenuItem mDoneMenuItem;

    private SearchView mSearchView;

    /**
     * When true, the adapter's row is the loading row instead of a place. It is set on drag and at
     * setup, and cleared when results arrive or a camera move finishes.
     */
    private boolean isLoading = true;

    private MapView mMapView;
    private AMap mAMap;
    private ImageView mImgMyLocation;

    /**
     * The place the confirm button acts on. It is replaced by the first entry of every new result
     * list and by whichever cell the user taps.
     */
    private LocationPO mLastChooseLocationPO = new LocationPO();

    private int mSelectPosition = 0;

    /**
     * Filled in place by the reverse geocode in onLocationChanged, and the same instance is handed
     * to the adapter, so clearing it also empties what the adapter holds.
     */
    private List<LocationPO> list = new ArrayList<>();

    private View btnoks;

    private boolean isFirstLoc;

    private LatLng targetsearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration lets onEvent receive CitySearchEvent posts; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setupContextView(ViewGroup parentView, ViewStubCompat mLayerContextView, Bundle savedInstanceState) {
        // The stub must be inflated before any findViewById below, since every view comes from
        // R.layout.fm_poi.
        mLayerContextView.setLayoutResource(R.layout.fm_poi);
        mLayerContextView.inflate();


        mMapView = (MapView) this.findViewById(R.id.fm_poi_mMapView);
        // The MapView must receive onCreate before getMap is used by initmap and initMapView.
        mMapView.onCreate(savedInstanceState);
        btnoks=this.findViewById(R.id.btnoks);
        getToolbar().inflateMenu(R.menu.menu_search);

        mSearchMenuItem = getToolbar().getMenu().findItem(R.id.action_search);

        mSearch2MenuItem = getToolbar().getMenu().findItem(R.id.action_search2);

        mDoneMenuItem = getToolbar().getMenu().findItem(R.id.action_done);

        // The search box is the action view of the search menu item, so the menu must be inflated
        // first.
        mSearchView = (SearchView) MenuItemCompat.getActionView(mSearchMenuItem);

         // initmap needs btnoks and mMapView already found. initMapView then installs the location
         // source and starts the location client.
         initmap();
        initMapView();

        mImgMyLocation = (ImageView) this.findViewById(R.id.fm_poi_mImgMyLocation);

        mCLRecyclerView = (RecyclerView) this.findViewById(R.id.fm_poi_mRecyclerView);

        // The adapter inflates its rows through this inflater, so it must be set before the
        // adapter is attached in setupData.
        mLayoutInflater = LayoutInflater.from(this.getActivity());

        mCLRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false));

        this.setupData();

        this.setupListener();

        mMapView.setVisibility(View.VISIBLE);
        isFirstLoc = true;
        // Resumes the map right away, in addition to the lifecycle call in onResume.
        mMapView.onResume();
    }

    /**
     * Shows the back button in both modes. The title depends on whether a "mapkey" preference is
     * stored, which is the same check that decides the confirm behaviour. The adapter starts in
     * loading state, so one loading row appears until results arrive.
     */
    private void setupData() {
        if (TextUtils.isEmpty(SpUtils.getSpString(getActivity(),"mapkey"))){
            showBackBtnplus();
            setTitle(R.string.title_location);
        } else {
            showBackBtnplus();
            setTitle("选择店铺营业地点");
        }

        this.isLoading = true;

        // The adapter is created once and kept across calls.
        if (mLocationAdapter == null) {
            mLocationAdapter = new LocationAdapter();
        }

        mCLRecyclerView.setAdapter(mLocationAdapter);
    }

    // 完成事件
    private void initmap()
    {

        // The confirm button branches on the "mapkey" preference. With it empty, the chosen place
        // is returned to the caller as RESULT_OK. Otherwise the point in latLonPoint is reverse
        // geocoded and stored in shared preferences.
        btnoks.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try{
                    if (mLastChooseLocationPO != null) {
                        if (TextUtils.isEmpty(SpUtils.getSpString(getActivity(),"mapkey"))){
                            // A latitude or longitude equal to exactly 0 is treated as not yet
                            // resolved, and the user is asked to retry instead of returning a
                            // result.
                            if (mLastChooseLocationPO.getLatitude()!=0 && mLastChooseLocationPO.getLongitude()!=0) {
                                mLastChooseLocationPO.setLatitude(mLastChooseLocationPO.getLatitude());
                                mLastChooseLocationPO.setLongitude(mLastChooseLocationPO.getLongitude());
                                Intent intent = new Intent();
                                intent.putExtra(KEY_CHOOSE_LOCATION, mLastChooseLocationPO);
                                POIFragment.this.getActivity().setResult(Activity.RESULT_OK, intent);
                                POIFragment.this.getActivity().finish();
                            }else {
                                Toast.makeText(getContext(),    "网络信号差,请重试", Toast.LENGTH_SHORT).show();
                            }

                        }else {
                            GeocodeSearch geocoderSearch = new GeocodeSearch(getActivity());
                            // Uses latLonPoint, not mLastChooseLocationPO. That field holds the
                            // map centre after a drag, or the first result of a keyword or city
                            // search. The search radius here is 200 metres.
                            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                                    GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
                            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                                @Override
                                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                                    // A failed code or an empty address only shows a toast and
                                    // leaves the screen open.
                                    if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
                                        Toast.makeText(getContext(),    "网络信号差,请重试", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    SpUtils.writeSp(getActivity(), "storecity", result.getRegeocodeAddress().getCityCode());
                                    SpUtils.writeSp(getActivity(), "storedistrict", result.getRegeocodeAddress().getAdCode());
                                    // The stored display name joins province, city and district
                                    // from the geocoder with the chosen place's title and snippet,
                                    // with no separators.
                                    SpUtils.writeSp(getActivity(), "storeAdname", result.getRegeocodeAddress().getProvince() + result.getRegeocodeAddress().getCity() + result.getRegeocodeAddress().getDistrict()+mLastChooseLocationPO.getMapRemarkName()+mLastChooseLocationPO.getMapAddressName());
                                    SpUtils.writeSp(getActivity(), "storetown", result.getRegeocodeAddress().getTowncode());
                                    SpUtils.writeSp(getActivity(), "storela", latLonPoint.getLatitude() + "");
                                    SpUtils.writeSp(getActivity(), "storelong", latLonPoint.getLongitude() + "");

                                    SpUtils.writeSp(getActivity(), "ADCODE", result.getRegeocodeAddress().getAdCode());
                                    // In this mode nothing is passed back through setResult.
                                    // Listeners learn of the new address from the
                                    // SelectAddressEven post and read the stored preferences.
                                    EventBus.getDefault().post(new SelectAddressEven());
                                    POIFragment.this.getActivity().finish();
                                }

                                @Override
                                public void onGeocodeSearched(GeocodeResult results, int arg1) {
                                }
                            });
                            geocoderSearch.getFromLocationAsyn(query);

                        }
                    }
                }catch (Exception e)
                {
                    // Any exception thrown while confirming is only printed, and the screen stays
                    // open.
                    e.printStackTrace();
                }

            }
        });

       // Any touch clears issearch so that the camera stop after a drag runs a nearby search. The
       // first move event switches the list to its loading row and drops the current places. Later
       // move events are skipped while isLoading is already true.
       mMapView.getMap().setOnMapTouchListener(new AMap.OnMapTouchListener() {
           @Override
           public void onTouch(MotionEvent motionEvent) {
            issearch=false;
              if (motionEvent.getAction()==MotionEvent.ACTION_MOVE)
              {
                  if (!isLoading) {
                      isLoading = true;
                      mLocationAdapter.setLocationPOList(null);
                  }
              }
           }
       });
    }

    /**
     * 初始化地图控制器对象
     */
    private void initMapView() {

        // Setup only runs when the map view exists, but location() below is started either way.
        if (mMapView != null) {
            mAMap = mMapView.getMap();
            UiSettings settings = mAMap.getUiSettings();
            settings.setScaleControlsEnabled(true);

            settings.setZoomControlsEnabled(false);
            // Zoom level 19 is the starting close-up view. Later moves only change the centre, so
            // this zoom is kept.
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(19));

            // With this fragment as the location source, the map hands its dot listener to
            // activate. Enabling the location layer below lets the map request that.
            mAMap.setLocationSource(this);// 设置定位监听
            mAMap.setOnCameraChangeListener(this);
            settings.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
            mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        }
         location();

    }
    // 声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Creates a new client each time it is called and stores it in mLocationClient. Fixes arrive
     * in onLocationChanged. With once-location off and an interval of 3600000 ms, updates repeat
     * every hour after the first fix.
     */
    public void location() {
        // 声明mLocationClient对象
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        // 设置定位监听
        mLocationClient.setLocationListener(this);
        // 初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置显示地址
        mLocationOption.setNeedAddress(true);
        // 设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        // 设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        // 设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(3600000);
        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }
    /**
     * Province and city of the last successful fix. They are stamped onto every place built from
     * the reverse geocode.
     */
    private String province;
    private String city;
    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is kept so that onLocationChanged can feed fixes to the map's location dot.
        mListener = listener;
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Stops and destroys the client and clears it. initSearch checks for null before using it.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * On a successful fix, the camera is centred on it and the dot is updated. The point is then
     * reverse geocoded within 100 metres, and the nearby POIs of the result become the list, with
     * the first one as the selection.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Clearing issearch means a camera stop caused by this fix is treated like a drag and
        // starts a nearby search.
        issearch=false;
      if  (aMapLocation!=null) {
          // An error code of 0 means a usable fix. Any other code is logged with its info and
          // shown as a toast.
          if (aMapLocation.getErrorCode() == 0)
          {
              mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(
                      aMapLocation.getLatitude(), aMapLocation.getLongitude())));
              mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
              province=aMapLocation.getProvince();
              city=aMapLocation.getCity();
              StringBuffer buffer = new StringBuffer();
              buffer.append(aMapLocation.getProvince() + aMapLocation.getCity()
                      + aMapLocation.getAddress());

              GeocodeSearch geocoderSearch = new GeocodeSearch(getActivity());
              LatLonPoint latLonPoint = new LatLonPoint(aMapLocation.getLatitude(),
                      aMapLocation.getLongitude());
              RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 100,
                      GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
              geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                  @Override
                  public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                      if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
                          return;
                      }
                      result.getRegeocodeAddress().getPois();
                     List<PoiItem>  poiIte= result.getRegeocodeAddress().getPois();
                      // The list is rebuilt from scratch, so an earlier result never mixes with
                      // this one.
                      list.clear();
                    for (int i=0;i<poiIte.size();i++)
                    {
                        LocationPO po=new LocationPO();
                        po.setCity(city);
                        po.setProvince(province);
                        po.setLatitude(poiIte.get(i).getLatLonPoint().getLatitude());
                        po.setLongitude(poiIte.get(i).getLatLonPoint().getLongitude());
                        po.setLocationName(poiIte.get(i).getAdName());
                        po.setMapRemarkName(poiIte.get(i).getTitle());
                        po.setMapAddressName(poiIte.get(i).getSnippet());
                        list.add(po);
                        // The first POI becomes the selection, so confirming without tapping a row
                        // uses the nearest listed place.
                        if (i == 0) {
                            mLastChooseLocationPO = po;
                        }
                    }

                      // The loading flag must be cleared before the list is handed over, or
                      // getItemViewType would still return the loading row.
                      isLoading = false;

                      mLocationAdapter.setLocationPOList(list);


                  }
                  @Override
                  public void onGeocodeSearched(GeocodeResult arg0, int arg1) {

                  }
              });
              geocoderSearch.getFromLocationAsyn(query);

              // Only flips the flag after the first successful fix.
              if (isFirstLoc) {
                  isFirstLoc = false;
              }
          } else {
              //显示错误信息ErrCode是错误码，errInfo是错误信息
              Log.e("AmapError", "location Error, ErrCode:"
                      + aMapLocation.getErrorCode() + ", errInfo:"
                      + aMapLocation.getErrorInfo());
              Toast.makeText(getContext(), "定位失败",
                      Toast.LENGTH_LONG).show();
          }
      }


    }

    /**
     * Nearby-search query, rebuilt on every initSearch call.
     */
    private PoiSearch.Query mQuery;

    private AMapLocationClient mLocationClient = null;
    /**
     * Non-null only between activate and deactivate.
     */
    private OnLocationChangedListener mListener = null;

    private PoiSearch mPoiSearch;

    /**
     * Raw items of the latest keyword, nearby or city result. They are cleared and refilled on
     * each result.
     */
    private List<PoiItem> mPoiItemList;

    private Point mCenterPoint;

    private LocationAdapter mLocationAdapter;

    private double mLongtitude;//经度
    private double mLantitude;


    /**
     * Keyword search limited to the city code of the last known fix, or an empty city when there
     * is none. Results arrive in onPoiSearched.
     */
    public void onSearch(String key) {
        //三个参数：1POI查询关键字，2POI查询类型，3 城市区号
      AMapLocation aMapLocation=  mLocationClient.getLastKnownLocation();
        PoiSearch.Query query = new PoiSearch.Query(key, "",aMapLocation != null ? aMapLocation.getCityCode() : "");
        mPoiSearch = new PoiSearch(getActivity(), query);
        mPoiSearch.setOnPoiSearchListener(this);
        mPoiSearch.searchPOIAsyn();
    }


    private void setupListener() {

        // The done item opens SearchAddressActivity rather than running a search here. A place
        // chosen there comes back through onEvent when a CitySearchEvent is posted.
        mDoneMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                DebugUtils.printLogD("搜索");
                goSearch();
                return false;
            }
        });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.v(TAG, "onQueryTextSubmit>>" + query);
                // Submitting text runs a keyword search. Returning false leaves the default
                // SearchView handling in place.
                onSearch(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.v(TAG, "onQueryTextChange>>" + newText);
                return false;
            }
        });


    }
    private void goSearch() {
        Intent intent = new Intent(getActivity(), SearchAddressActivity.class);
        getActivity().startActivity(intent);
    }


    /**
     * Handles results from both the keyword search in onSearch and the nearby search in
     * initSearch. Nothing changes unless the code is success and the POI list is non-null.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getPois() != null) {

                List<PoiItem> poiItems = poiResult.getPois();
                if (mPoiItemList == null) {
                    mPoiItemList = new ArrayList<PoiItem>();
                }

                mPoiItemList.clear();

                if (poiResult.getPois() != null) {
                    mPoiItemList.addAll(poiItems);
                }

                // latLonPoint follows the first result, so the confirm button in preference mode
                // reverse geocodes that point. An empty result leaves latLonPoint and the adapter
                // unchanged.
                if (poiItems != null && poiItems.size() > 0) {
                latLonPoint= new LatLonPoint(poiItems.get(0).getLatLonPoint().getLatitude(),poiItems.get(0).getLatLonPoint().getLongitude() );

                }
                List<LocationPO> list = new ArrayList<>();
                // Setting issearch stops onCameraChangeFinish from starting another nearby search
                // when the camera moves to the first result below. That would otherwise replace
                // these results.
                issearch=true;
                for (int i = 0; i < mPoiItemList.size(); i++) {
                    PoiItem poiItem = mPoiItemList.get(i);

                    LocationPO po = new LocationPO();
                    po.setCity(poiItem.getCityName());
                    po.setProvince(poiItem.getProvinceName());
                    po.setLatitude(poiItem.getLatLonPoint().getLatitude());
                    po.setLongitude(poiItem.getLatLonPoint().getLongitude());
                    po.setLocationName(poiItem.getAdName());

                    po.setMapRemarkName(poiItem.getTitle());
                    po.setMapAddressName(poiItem.getSnippet());


                    list.add(po);

                    if (i == 0) {
                        mLastChooseLocationPO = po;
                        if (mLastChooseLocationPO !=null)
                        {
                            // The camera only changes its centre, so the zoom set in initMapView
                            // is kept.
                            targetsearch=new LatLng(mLastChooseLocationPO.getLatitude(),mLastChooseLocationPO.getLongitude());

                            mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(
                                    mLastChooseLocationPO.getLatitude(), mLastChooseLocationPO.getLongitude())));
                        }

                    }

                    isLoading = false;

                    // The adapter is handed the growing list on every pass. Since it is the same
                    // instance, after the last pass it holds all results. For example, with 3
                    // results it is notified three times, with the list at sizes 1, 2 and 3.
                    mLocationAdapter.setLocationPOList(list);

                }

            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * EventBus delivers CitySearchEvent here by method name. The event's single PoiItem is then
     * handled like a one-item search result: it becomes the list, the selection, latLonPoint and
     * the camera centre.
     */
    public void onEvent(CitySearchEvent podata)
    {

        PoiItem poi= podata.getPoiItem();

      List<PoiItem>    poiItems = new ArrayList<>();
        if (mPoiItemList == null) {
            mPoiItemList = new ArrayList<PoiItem>();
        }

        mPoiItemList.clear();
        poiItems.add(poi);
        // A null item is not copied into mPoiItemList, so in that case the loop below runs zero
        // times.
        if (podata.getPoiItem() != null) {
            mPoiItemList.addAll(poiItems);
        }

         latLonPoint= new LatLonPoint(poiItems.get(0).getLatLonPoint().getLatitude(),poiItems.get(0).getLatLonPoint().getLongitude() );

        List<LocationPO> list = new ArrayList<>();
        // As in onPoiSearched, this keeps the following camera move from starting a nearby search
        // that would replace the chosen place.
        issearch=true;
        for (int i = 0; i < mPoiItemList.size(); i++) {
            PoiItem poiItem = mPoiItemList.get(i);

            LocationPO po = new LocationPO();
            po.setCity(poiItem.getCityName());
            po.setProvince(poiItem.getProvinceName());
            po.setLatitude(poiItem.getLatLonPoint().getLatitude());
            po.setLongitude(poiItem.getLatLonPoint().getLongitude());
            po.setLocationName(poiItem.getAdName());

            po.setMapRemarkName(poiItem.getTitle());
            po.setMapAddressName(poiItem.getSnippet());


            list.add(po);

            if (i == 0) {
                mLastChooseLocationPO = po;
                if (mLastChooseLocationPO !=null)
                {
                    targetsearch=new LatLng(mLastChooseLocationPO.getLatitude(),mLastChooseLocationPO.getLongitude());
                    mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(
                            mLastChooseLocationPO.getLatitude(), mLastChooseLocationPO.getLongitude())));
                }

            }

            isLoading = false;

            mLocationAdapter.setLocationPOList(list);

        }


    }


/**
 * True after a search result, a city event or a cell tap, so the next camera stop keeps the
 * current list. Touches and location fixes set it back to false so that a camera stop searches
 * again.
 */
boolean issearch=false;
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        isLoading = false;
      if (!issearch) {
          LatLng target = cameraPosition.target;
          Log.i("info", "====滑动结束时地图中心点的经纬度===" + target);
          initSearch(target.latitude, target.longitude);
          latLonPoint = new LatLonPoint(target.latitude, target.longitude);
      }
    }
    boolean isselect=false;
    /**
     * Point reverse geocoded by the confirm button in preference mode. It is set by camera stops,
     * keyword or nearby results, and city events.
     */
    private LatLonPoint latLonPoint;

    /**
     * Searches for up to 10 POIs, first page, within a 100-metre circle around the given point.
     * The city code comes from the last known fix when there is one. Results come back through
     * onPoiSearched, which also moves the camera to the first result.
     */
    private void initSearch(double mLat, double mLng) {//初始化行为
        AMapLocation aMapLocation=  mLocationClient != null ? mLocationClient.getLastKnownLocation() : null;

        mQuery = new PoiSearch.Query(" ", " ",aMapLocation != null ? aMapLocation.getCityCode() : "");
        mQuery.setPageSize(10);// 设置每页10条数据
        mQuery.setPageNum(0);// 设置查第一页
        mPoiSearch = new PoiSearch(getActivity(), mQuery);
        mPoiSearch.setOnPoiSearchListener(this);
        // 设置搜索区域为以该点为圆心，其周围100米范围
        mPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mLat, mLng), 100, true));
        mPoiSearch.searchPOIAsyn();// 异步搜索
    }


    @Override
    public void onPause() {
        super.onPause();
        // The MapView must get the host lifecycle calls forwarded to it.
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Disables the location layer and destroys the map view. It then unregisters and stops the
     * location client, detaches the adapter, and unregisters from EventBus to match onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAMap != null) {
            mAMap.setMyLocationEnabled(false);
        }

        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }

        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient.stopLocation();
            mLocationClient = null;
        }

        mCLRecyclerView.setAdapter(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * One place row. Tapping it makes its place the selection and animates the map to it.
     */
    class LocationCell extends RecyclerView.ViewHolder {

        private View mContentView;

        private TextView mTxtName;

        private TextView mTxtAddress;

        private CheckBox mCheckBox;

        private LocationPO mLocationPO;

        public LocationCell(View itemView) {
            super(itemView);
            mContentView = itemView;
            this.setupView();
        }

        private void setupView() {

            mTxtName = (TextView) this.findViewById(R.id.cell_location_mTxtName);

            mTxtAddress = (TextView) this.findViewById(R.id.cell_location_mTxtAddress);

            mCheckBox = (CheckBox) this.findViewById(R.id.cell_location_mCheckBox);

            mContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before the camera animates, so that the camera stop keeps the current
                    // list instead of searching around the tapped place.
                    issearch=true;
                    if (mLocationPO != null) {
                        mLastChooseLocationPO = mLocationPO;

                        // Position of this holder in the adapter. It is reset to 0 whenever a new
                        // list is set.
                        mSelectPosition = getAdapterPosition();

                        mLocationAdapter.notifyDataSetChanged();


                        mAMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(
                                mLocationPO.getLatitude(), mLocationPO.getLongitude())));

                    }
                }
            });

        }

        private View findViewById(int id) {
            return mContentView.findViewById(id);
        }

        public TextView getTxtName() {
            return mTxtName;
        }

        public void setTxtName(TextView mTxtName) {
            this.mTxtName = mTxtName;
        }

        public TextView getTxtAddress() {
            return mTxtAddress;
        }

        public void setLocationPO(LocationPO mLocationPO) {
            this.mLocationPO = mLocationPO;
        }
    }

    /**
     * Row shown while isLoading is true. Nothing is bound to its text view.
     */
    class LocationLoadingCell extends RecyclerView.ViewHolder {

        private TextView mTxt;

        private View mContentView;

        public LocationLoadingCell(View itemView) {
            super(itemView);
            mContentView = itemView;
            this.setupView();
        }

        private void setupView() {
            mTxt = (TextView) this.findViewById(R.id.cell_location_loading_mTxt);

        }

        private View findViewById(int id) {
            return mContentView.findViewById(id);
        }
    }

    /**
     * Shows at most one row: a loading row while isLoading is true, otherwise the first place of
     * the current list.
     */
    class LocationAdapter extends RecyclerView.Adapter {

        private List<LocationPO> mLocationPOList;

        /**
         * A new list always resets the selected position to 0 and redraws.
         */
        public void setLocationPOList(List<LocationPO> mLocationPOList) {
            this.mLocationPOList = mLocationPOList;
            POIFragment.this.mSelectPosition = 0;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {


            RecyclerView.ViewHolder viewHolder = null;

            View view = null;

            // Only the two declared view types get a holder. Any other type returns null.
            if (i == TYPE_LOCATION_CELL) {
                view = POIFragment.this.mLayoutInflater.inflate(R.layout.cell_location, viewGroup, false);
                viewHolder = new LocationCell(view);
            } else if (i == TYPE_LOCATION_LOADING) {
                view = POIFragment.this.mLayoutInflater.inflate(R.layout.cell_location_loading, viewGroup, false);
                viewHolder = new LocationLoadingCell(view);
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // The loading row needs no binding. Since the count is at most 1, i is always 0 here,
            // so the first place is shown.
            if (viewHolder instanceof LocationCell) {
                LocationCell cell = (LocationCell) viewHolder;


                LocationPO po = mLocationPOList.get(i);

                // The address line is hidden only when the snippet is null. An empty snippet still
                // shows an empty line.
                if (po.getMapAddressName()!=null)
                {
                    cell.getTxtAddress().setVisibility(View.VISIBLE);
                }else {
                    cell.getTxtAddress().setVisibility(View.GONE);
                }
                if (mSelectPosition == i) {
                }
                // Tapping the name or address text opens the address search screen instead of
                // selecting the row.
                cell.mTxtName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goSearch();
                    }
                });
                cell.mTxtAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goSearch();
                    }
                });
                    cell.getTxtName().setText(po.getMapRemarkName());


                cell.getTxtAddress().setText(po.getMapAddressName());
                cell.setLocationPO(po);
            }

        }



        @Override
        public int getItemCount() {
            // 只显示一行：加载中或第一个地点
            int count = 0;
            // Worked cases: isLoading true with no list gives 1 loading row. isLoading false with
            // 5 places gives 1 place row. isLoading false with a null or empty list gives 0 rows.
            // isLoading true with places still gives 1 row, and that row is the loading type.
            if (isLoading) {
                count = 1;
            }
            if (mLocationPOList != null && mLocationPOList.size() != 0) {
                count = 1;
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {

            if (isLoading) {
                return TYPE_LOCATION_LOADING;
            } else {
                return TYPE_LOCATION_CELL;
            }
        }
    }
}

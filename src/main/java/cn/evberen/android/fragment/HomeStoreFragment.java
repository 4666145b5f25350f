/*
 * Shows a paged list of stores in a ListView, fetched by JSON POST requests that carry the
 * longitude and latitude read through getSp. The "key", "id" and "check" arguments are read in
 * onCreate, and checkId decides which endpoint is called and whether the id is sent as labelId or
 * gcId. The first load runs when the fragment becomes visible with an empty list, pull-to-refresh
 * resets page to 1, and load-more increments it. Responses arrive in MyListener, which replaces
 * the list on page 1 and appends on later pages. The fragment is registered with EventBus in
 * onCreate and unregistered in onDestroy.
 */
package cn.evberen.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.adapter.HomeStoreAdapter;
import cn.evberen.android.bean.Home_Store_Bean;
import cn.evberen.android.bean.LabelChangeEvens;
import cn.evberen.android.bean.RefreshEven;
import cn.evberen.android.bean.Store_HomeData;
import cn.evberen.android.view.SwipyRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.config.AutoLayoutConifg;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;

/**
 * 店铺
 */
public class HomeStoreFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.listview)
    ListView listview;

    private Context context;
    private HomeStoreAdapter homeStoreAdapter;
    /**
     * One-based page index shared by refresh, load-more and MyListener; the listener reads it when
     * a response arrives to decide between replacing and appending.
     */
    private int page = 1;
    /**
     * The same instance is handed to the adapter in onCreate and only mutated in place (clear,
     * addAll, add), so the adapter always sees the current rows.
     */
    private List<Store_HomeData> Store_HomeData;
    private Handler handler = new Handler();
    /**
     * Taken from the "check" argument; a positive value selects the label endpoint, and zero or
     * less selects the gcId endpoint.
     */
    private int checkId;
    private String tag;

    private int lableId;

    private int startIndex = 0;

    @BindView(R.id.swipe_refresh_widget)
    SwipyRefreshLayout swipeRefreshWidget;
    View view;

    /**
     * Posted by setUserVisibleHint for the first load; the stored coordinate strings must parse as
     * doubles or the call throws.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getLableStore(lableId, page, Double.parseDouble(getSp("longitude")), Double.parseDouble(getSp("latitude")));
        }
    };
    private ViewGroup container;
    protected LayoutInflater inflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity().getApplicationContext();
        Store_HomeData = new ArrayList<>();
        AutoLayoutConifg.getInstance().init(context);
        // All three values come from getArguments(), so the fragment must be created with an
        // arguments bundle.
        tag = getArguments().getString("key");
        lableId = getArguments().getInt("id");
        checkId = getArguments().getInt("check");
        homeStoreAdapter = new HomeStoreAdapter(getActivity(), Store_HomeData);

        EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inflater = inflater;
        this.container = container;
        // The inflated view is cached, so when the view is rebuilt the same instance is returned
        // and binding, swipe setup and adapter wiring happen only once.
        if (view == null) {
            view = inflater.inflate(R.layout.homestorelayout, container, false);
            ButterKnife.bind(this, view);
            initSwipeFresh();
            listview.setAdapter(homeStoreAdapter);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRefresh(int index) {
        // Resetting to 1 makes MyListener clear the list instead of appending to it.
        page = 1;
        //Refresh
        getLableStore(lableId, page, Double.parseDouble(getSp("longitude")), Double.parseDouble(getSp("latitude")));
    }

    /**
     * Empty event handler; a LabelChangeEvens posted on the bus has no effect here.
     */
    public void onEvent(LabelChangeEvens lableEvent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches only when the hint is visible and the fragment is showing, and only while the
        // list is empty, so returning to a loaded tab does not refetch; otherwise a pending first
        // load is cancelled.
        if (isVisibleToUser && isVisible()) {
            if (isVisibleToUser) {
                if (Store_HomeData.isEmpty()) {
                    handler.postDelayed(runnable, 0);
                }

            }
        } else {
            handler.removeCallbacks(runnable);
        }
    }

    public void onEvent(RefreshEven enen) {

    }

    @Override
    public void onLoad(int index) {
        //Load more data
        page++;
        getLableStore(lableId, page, Double.parseDouble(getSp("longitude")), Double.parseDouble(getSp("latitude")));

    }

    /**
     * 刷新
     */
    private void initSwipeFresh() {
        swipeRefreshWidget.setFirstIndex(startIndex);
        swipeRefreshWidget.setColorSchemeColors(this.getResources().getColor(R.color.green_new));
        swipeRefreshWidget.setOnRefreshListener(this);

    }

    private void getLableStore(int lableId, int page, Double longtitude, Double latitude) {
        // Both bodies carry longitude, latitude and pageIndex; the label branch adds labelId,
        // while the other adds gcId plus the stored "ADCODE" as areaCode.
        if (checkId > 0) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("labelId", lableId);
            jsonObject.addProperty("longitude", longtitude);
            jsonObject.addProperty("latitude", latitude);
            jsonObject.addProperty("pageIndex", page);
            Request<String> request = NoHttp.createStringRequest("http://store-backend.example/api/v1/selectSelrozoStoreByLableIdAndGps", RequestMethod.POST);
            request.addHeader("androidApi", "3.5.5");
            request.setDefineRequestBodyForJson(String.valueOf(jsonObject));
            // Request code 1 is the only code MyListener acts on.
            MyShopApplication.getNohttps().add(1, request, new MyListener());
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("gcId", lableId);
            jsonObject.addProperty("longitude", longtitude);
            jsonObject.addProperty("latitude", latitude);
            jsonObject.addProperty("pageIndex", page);
            jsonObject.addProperty("areaCode", getSp("ADCODE"));
            Request<String> request = NoHttp.createStringRequest("http://store-backend.example/api/v1/selectSelrozoStoreAndLabelByGcId", RequestMethod.POST);
            request.addHeader("androidApi", "3.5.5");
            request.setDefineRequestBodyForJson(String.valueOf(jsonObject));
            MyShopApplication.getNohttps().add(1, request, new MyListener());
        }

    }

    public class MyListener implements OnResponseListener<String> {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == 1) {
                Home_Store_Bean homeBean = new Gson().fromJson(response.get(), Home_Store_Bean.class);
                // An empty store list leaves the current rows unchanged, which covers the end of
                // paging; the adapter is notified whether or not the call succeeded.
                if (homeBean.getSucceeded()) {
                    if (homeBean.getData().getStoreList().size() == 0) {

                    } else {
                        if (page == 1) {
                            Store_HomeData.clear();
                            Store_HomeData.addAll(homeBean.getData().getStoreList());
                        } else {
                            for (int i = 0; i < homeBean.getData().getStoreList().size(); i++) {
                                Store_HomeData.add(homeBean.getData().getStoreList().get(i));
                            }

                        }

                    }
                }
                homeStoreAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            if (what == 1) {
                // A failed first page keeps page at 1; any later page is rolled back by one.
                if (page != 1) {
                    page--;
                }
            }
            swipeRefreshWidget.setRefreshing(false);
        }

        @Override
        public void onFinish(int what) {
            // Stops the refresh spinner after success or failure.
            swipeRefreshWidget.setRefreshing(false);
        }
    }

    /**
     * No view ids are handled, so every click falls through to default.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }


    }

}

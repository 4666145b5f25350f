/*
 * Shows a paged grid of favorites with pull-to-refresh and load-more. Each fetch posts the current
 * page to the seller data endpoint with type favorite and ten items per page. The response
 * listener parses the datas array into beans, then either replaces the list on page one or appends
 * to it, and hands the result to the adapter. The page field is shared by the refresh callbacks,
 * the request and the listener, so it is set before each fetch and rolled back when a later page
 * fails.
 */
package cn.evberen.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.adapter.AddCartAdapter;
import cn.evberen.android.bean.AddCartBean;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.view.SwipyRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xgkp.android.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectionFragment extends BaseFragment {

    private AddCartAdapter adapter;
    private List<AddCartBean> mData;
    /**
     * Request code sent with each fetch; the listener acts only on responses carrying this value.
     */
    private static final int ADDCART_OR_COLLECTION = 0;
    /**
     * Next page to request, starting at 1; refresh resets it, load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int page = 1;

    @BindView(R.id.mListView)
    GridView mListView;
    @BindView(R.id.mSwipeToLoadLayout)
    SwipyRefreshLayout mSwipeToLoadLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_cart, null);
        // Binding must happen before initView, which uses the bound grid and refresh layout.
        ButterKnife.bind(this, view);
        initView();
        initListener();
        getDataNum(page);
        return view;
    }

    private void initView(){
        mData = new ArrayList<>();
        // The adapter starts on this empty list; later results are handed to it again through
        // setData.
        adapter = new AddCartAdapter(getActivity(), mData, 1);
        mListView.setAdapter(adapter);
        mSwipeToLoadLayout.setFirstIndex(0);
        mSwipeToLoadLayout.setColorSchemeColors(getResources().getColor(R.color.green_new));
    }

    private void initListener(){
        mSwipeToLoadLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(int direction) {
                page = 1;
                getDataNum(page);
            }

            @Override
            public void onLoad(int direction) {
                // Raised before the request so the listener sees the new page when deciding to
                // append; e.g. going from 2 to 3 fetches items 21 to 30.
                page++;
                getDataNum(page);
            }
        });
    }

    /**
     * The parameter shadows the page field; callers pass the field, so both hold the same value.
     */
    private void getDataNum(int page){
        Request<String> request = NoHttp.createStringRequest("https://www.shop-api.example/new/mobile/index.php?" +
                "act=seller_data" +
                "&op=data_num" , RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getStoreKey());
        request.add("type", "favorite");
        request.add("curpage", page);
        request.add("page_num", 10);

        MyShopApplication.getNohttps().add(ADDCART_OR_COLLECTION, request, new MyListener());
    }

    private class MyListener implements OnResponseListener<String>{

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Stops the spinner first, so it clears even when the body cannot be parsed.
            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }

            switch (what){

                case ADDCART_OR_COLLECTION:
                    try {
                        JSONObject jsonObject = new JSONObject(response.get());
                        if (jsonObject.getInt("code") == 200){
                            String json = jsonObject.getString("datas");
                            Type listType = new TypeToken<List<AddCartBean>>() {}.getType();
                            List<AddCartBean> list = new Gson().fromJson(json, listType);
                            // Page one swaps mData for the parsed list instead of filling the old
                            // one, which is why setData is needed below rather than only a notify.
                            if (page == 1){
                                mData.clear();
                                mData = list;
                            } else {
                                // Later pages append onto whichever list mData currently
                                // references.
                                for (int i = 0; i < list.size(); i++){
                                    mData.add(list.get(i));
                                }
                            }
                            adapter.setData(mData);
                            adapter.notifyDataSetChanged();
                        } else{
                            // On a non-200 code, datas is an object whose error field is shown to
                            // the user.
                            JSONObject jsonObject1 = new JSONObject(response.get());
                            JSONObject json = jsonObject1.getJSONObject("datas");
                            ShowToast(json.getString("error"));
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged; the grid keeps its current contents.
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Undoes the load-more increment so the next pull asks for the same page again; e.g. a
            // failed page 3 leaves page at 2. Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
        }

        @Override
        public void onFinish(int what) {
            // Called once the request ends, whether it succeeded or failed, so the spinner is
            // cleared in both cases.
            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
        }
    }
}

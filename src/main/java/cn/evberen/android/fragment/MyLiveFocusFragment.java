/*
 * Shows a paged list of followed stores that the user can search by keyword, open, or unfollow.
 * onResume and a pull-down refresh load page 1 through getSelrozoStoreByFocus, a pull-up fetches
 * the next page, and Enter in the search box switches to keyword results; isSearch and page decide
 * which request a pull-up repeats. Both loaders replace mData on page 1 and append on later pages.
 * The adapter's row callback saves the tapped store in mStoreLiveInfo, and focuson sends the
 * request and then removes that row from mData.
 */
package cn.evberen.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.adapter.SearchLiveAdapter;
import cn.evberen.android.bean.SelrozoStore;
import cn.evberen.android.view.SwipyRefreshLayout;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

import lanmenia.NewStoreMoreHundredActivity;

import net.selrozo.b2b2c.android.utils.SpUtils;

/**
 * 描述:我的关注界面
 */

public class MyLiveFocusFragment extends BaseFragment{
    @BindView(R.id.mSeekLiveSearch)
    EditText mSeekLiveSearch;

    @BindView(R.id.mListView)
    ListView mListView;

    @BindView(R.id.mSwipeToLoadLayout)
    SwipyRefreshLayout mSwipeToLoadLayout;

    private SearchLiveAdapter adapter;

    private boolean isFocus;
    private RequestTask<List<SelrozoStore>> mRequestFocusStore;
    private RequestTask<List<SelrozoStore>> mRequestFocusStoreKeyWord;
    private RequestTask<Void> mRequestFocus;
    /**
     * Backing rows for the list; item clicks and the unfollow callback index into it by position,
     * so it must match what the adapter shows.
     */
    private List<SelrozoStore> mData;
    /**
     * Store whose member id focuson sends; it is overwritten just before each focuson call.
     */
    private SelrozoStore mStoreLiveInfo = new SelrozoStore();
    /**
     * 1-based page number of the last list request; onLoad increments it before asking.
     */
    private int page =1 ;
    /**
     * True after an Enter-key search, false after a refresh or onResume; tells onLoad which loader
     * to page through.
     */
    private boolean isSearch = false;
    /**
     * Keyword captured when the search runs, so later pages keep the same query even if the box
     * text changes.
     */
    private String mKeyWord;





    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_live_focus, null);
        // Fields must be bound before initView and initListener, which use them.
        ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    private void initView() {
        // The adapter starts on this same list instance; page-1 loads swap mData for a new list,
        // so adapter.setData or a new adapter is what keeps them matched afterwards.
        mData = new ArrayList<>();
        adapter = new SearchLiveAdapter(getActivity(), mData);
        mListView.setAdapter(adapter);
    }

    private void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the store page using the clicked row's store id, passing null as the
                // second argument.
                NewStoreMoreHundredActivity.startActivity(getActivity() , null
                        , mData.get(position).getStore_id());
            }
        });
        mSeekLiveSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // An empty box only shows a toast; otherwise the search restarts from page 1
                    // so its results replace the list.
                    if(TextUtils.isEmpty(mSeekLiveSearch.getText().toString()))
                        ShowToast("请输入搜索内容");
                    else{
                        isSearch = true;
                        page = 1;
                        mKeyWord = mSeekLiveSearch.getText().toString();
                        getSelrozoStoreByFocusAndKeyWord(mKeyWord , page);
                    }
                }
                // Returning false leaves the key event to the EditText's own handling.
                return false;
            }
        });
        mSwipeToLoadLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(int i) {
                // A pull-down leaves search mode and reloads all followed stores from page 1.
                isSearch = false;
                page = 1;
                getSelrozoStoreByFocus(page);
            }

            @Override
            public void onLoad(int i) {
                    // Each pull-up asks for the next page; page is reset to 1 by a pull-down
                    // refresh or a new search.
                    page++;
                    if (isSearch)
                        getSelrozoStoreByFocusAndKeyWord(mKeyWord , page);
                    else
                        getSelrozoStoreByFocus(page);

            }
        });
        adapter.setOnListViewListener(new SearchLiveAdapter.onListViewListener() {
            @Override
            public void onItemClick(int isFocus) {
                // The callback's int is the row position; the store is saved first because focuson
                // reads its member id in the background.
                mStoreLiveInfo = mData.get(isFocus);
                focuson(isFocus);
            }
        });
    }

    /**
     * Sends the request for mStoreLiveInfo's member with a false flag; the position is final so
     * the result removes the row that was tapped.
     */
    private void focuson(final int isFocus){
        mRequestFocus = new RequestTask<Void>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                    mData.remove(isFocus);
                    adapter.notifyDataSetChanged();
            }
            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().focuson(createRequestBuilder(), Integer.parseInt(SpUtils.getSpString(getActivity(), "JPUSH_KEY")),
                        mStoreLiveInfo.getMember_id() , false);
            }
        };
        // Asks RequestTask to show its error dialog for this request.
        mRequestFocus.setShowErrorDialog(true);
        mRequestFocus.execute();
    }

    /**
     * 我所关注的人
     * @param page 页码
     */
    public void getSelrozoStoreByFocus(final int page){
        // A new task is built per call; page is final so the background call and the result
        // handler see the same page number.
        mRequestFocusStore = new RequestTask<List<SelrozoStore>>(getActivity()) {
            @Override
            public AppPO<List<SelrozoStore>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getSelrozoStoreByFocus(createRequestBuilder() , Integer.parseInt(SpUtils.getSpString(getActivity(), "JPUSH_KEY")) , page);
            }

            @Override
            public void onErrorClick() {
                super.onErrorClick();
                // Stops the refresh spinner after an error so it does not keep spinning.
                if (mSwipeToLoadLayout.isRefreshing())
                    mSwipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onRequestEnd(AppPO<List<SelrozoStore>> po) {
                if (mSwipeToLoadLayout.isRefreshing())
                    mSwipeToLoadLayout.setRefreshing(false);
                // An empty page leaves the list as it was; for example, an empty page 3 keeps the
                // two pages already shown, while page stays at 3.
                if(po.getData().size() != 0){
                    // Page 1 replaces the rows with the returned list; later pages append, so 10
                    // rows plus a 10-row page 2 give 20.
                    if(page == 1){
                        mData.clear();
                        mData = po.getData();
                    }else{
                        for(int i = 0 ; i < po.getData().size() ; i++){
                            mData.add(po.getData().get(i));
                        }
                    }
                    // Hands the possibly new list object to the adapter before redrawing.
                    adapter.setData(mData);
                    adapter.notifyDataSetChanged();
                }
            }
        };
        mRequestFocusStore.execute();
    }
    public void getSelrozoStoreByFocusAndKeyWord(final String keyWord , final int page){
        mRequestFocusStoreKeyWord = new RequestTask<List<SelrozoStore>>(getActivity()) {

            @Override
            public void onRequestEnd(AppPO<List<SelrozoStore>> po) {
                if (mSwipeToLoadLayout.isRefreshing())
                    mSwipeToLoadLayout.setRefreshing(false);
                if(po.getData().size() != 0){
                    if(page == 1){
                        mData.clear();
                        mData = po.getData();
                    }else{
                        for(int i = 0 ; i < po.getData().size() ; i++){
                            mData.add(po.getData().get(i));
                        }
                    }
                    // Keyword results build a fresh adapter rather than calling setData, so the
                    // row callback must be attached again or unfollow taps would do nothing.
                    adapter = new SearchLiveAdapter(getActivity(), mData);
                    mListView.setAdapter(adapter);
                    adapter.setOnListViewListener(new SearchLiveAdapter.onListViewListener() {
                        @Override
                        public void onItemClick(int isFocus) {
                            mStoreLiveInfo = mData.get(isFocus);
                            focuson(isFocus);
                        }
                    });
                }
            }

            @Override
            public AppPO<List<SelrozoStore>> doInBackground(Object... params) throws Exception {
                // Same request as the plain loader with the keyword added as the last argument.
                return ApiManager.getInstance().getSelrozoStoreByFocusAndKeyWord(createRequestBuilder() ,
                        Integer.parseInt(SpUtils.getSpString(getActivity(), "JPUSH_KEY")) ,
                        page , keyWord);
            }
        };
        mRequestFocusStoreKeyWord.execute();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume drops any search and reloads page 1 of all followed stores.
        isSearch = false;
        page = 1;
        getSelrozoStoreByFocus(1);
    }
}

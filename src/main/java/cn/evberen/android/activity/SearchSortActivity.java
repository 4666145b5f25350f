/*
 * Shows one search results screen that works in two modes, chosen by the "name" extra: goods (商品),
 * shown in a pull-to-refresh grid, or stores (店铺), shown in a recycler list. Intent extras fill
 * the keyword and the category or label id, and the first request for page 1 goes out at once. The
 * sort buttons, the sort popup and the filter popup only change shared flag fields, a price range
 * and the page counter, then call selectSelrozoGoodsZhonghe or selectShopnStoreZhonghe. Those
 * methods read the fields when their background request runs. A result for page 1 replaces the
 * list and any later page is appended. A separate chain of requests fills the category lists of a
 * popup view.
 */
package cn.evberen.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.adapter.SearchClassifyAdapter;
import cn.evberen.android.adapter.SearchClassifyStoreAdapter;
import cn.evberen.android.adapter.SearchGoodsAdapter;
import cn.evberen.android.adapter.SecondClassifyAdapter;
import cn.evberen.android.bean.SearchGoodsBean;
import cn.evberen.android.bean.SearchStoreBean;
import cn.evberen.android.bean.SelrozoGoodsClass;
import cn.evberen.android.bean.Store_HomeData;
import cn.evberen.android.module.home.HomeBodyAdapter;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.util.PopupWindowHelper;
import cn.evberen.android.view.SwipyRefreshLayout;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

/**
 * Handles clicks itself for the top buttons, so every button wired in initListener goes through
 * the single onClick switch.
 */
public class SearchSortActivity extends BaseAppcomatActivity implements View.OnClickListener {
    @BindView(R.id.mSearchBack)
    ImageView mSearchBack;
    @BindView(R.id.mSearchContent)
    EditText mSearchContent;
    @BindView(R.id.mSearchBtn)
    Button mSearchBtn;
    @BindView(R.id.mSearchKind)
    Button mSearchKind;
    @BindView(R.id.mSearchSort)
    Button mSearchSort;
    @BindView(R.id.mSearchScreen)
    Button mSearchScreen;
    @BindView(R.id.mSearchDistanceSort)
    Button mSearchDistanceSort;
    /**
     * Holds the launching intent's extras and is replaced on every onCreate and onNewIntent, so it
     * always reflects the latest search request.
     */
    Bundle bundle = new Bundle();

    @BindView(R.id.mSwipyGridView)
    SwipyRefreshLayout mSwipyGridView;

    @BindView(R.id.mSearchGoodsGridView)
    GridView mSearchGoodsGridView;

    //分类popupwindow
    private View popView;
    /**
     * Passed to SwipyRefreshLayout.setFirstIndex in initSwipeFresh and not changed anywhere else
     * in this class.
     */
    private int startIndex = 0;
    private ListView mFirstGoodsClass;
    private ListView mSecondGoodsClass;

    //popupwindow
    private PopupWindowHelper popupWindowHelper;
    /**
     * Rebuilt each time the filter button is tapped, because each tap inflates a fresh filter
     * layout for it.
     */
    private PopupWindowHelper popupWindowHelper2;

    /**
     * Used in turn for the first-level and then the second-level category request, so the field
     * holds whichever of the two was started last.
     */
    private RequestTask<List<SelrozoGoodsClass>> mRequestSearchNum;
    private RequestTask<List<SearchGoodsBean>> mRequestGoods;
    private RequestTask<List<Store_HomeData>> mRequestStore;
    private RequestTask<List<SearchStoreBean>> mRequestStoreKind;

    private SecondClassifyAdapter mSecondClassifyAdapter;
    private SearchClassifyAdapter mClassifyAdapter;
    private SearchClassifyStoreAdapter mStoreAdapter;
    private HomeBodyAdapter mStoreInfoAdapter;
    private SearchGoodsAdapter mGoodsAdapter;

    /**
     * Only the two exact values 商品 and 店铺 lead to a query; any other value leaves both lists
     * hidden and every search branch skipped.
     */
    private String name;
    private int gdld;//分类的id
    private int labelId;//标签的id
    /**
     * Kept in step with the search box by the TextWatcher, while click handlers read the box text
     * directly when they query.
     */
    private String keyword;
    /**
     * One page cursor shared by both modes, starting at 1. Page 1 means replace the list and
     * anything higher means append; each new sort, filter or search sets it back to 1.
     */
    private int page = 1;
    private String[] tabTitle = new String[]{"分类", "排序", "筛选"};
    /**
     * Replaced with the server's list when the category counts come back, not filled in place.
     */
    private List<SelrozoGoodsClass> mData = new ArrayList<>();
    private List<SelrozoGoodsClass> mDataSecond = new ArrayList<>();
    private List<SearchStoreBean> mStoreData = new ArrayList<>();
    private List<SearchGoodsBean> mSearchGoodsData = new ArrayList<>();
    private List<Store_HomeData> mSearchStoreData = new ArrayList<>();
    @BindView(R.id.mSearchStoreListView)
    XRecyclerView mSearchStoreListView;
    private View popView1;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Four discount filters, and at most one of them is true at a time: each discount button sets
     * its own flag and clears the other three, and the sort buttons clear all four.
     */
    private boolean isPackageMall = false;
    private boolean isFirstOrder = false;
    private boolean istejia = false;
    private boolean isMansong = false;
    private double priceStare = 0;
    private double priceEnd = 0;

    /**
     * Sort flags sent with each query. The sort choices set them as a group, for example sales
     * order makes goods_salenum and store_sales true and the other two false.
     */
    private boolean goods_salenum = false;
    private boolean goods_price = false;
    /**
     * Starts as true, so the first query on opening is sorted by distance.
     */
    private boolean distance_sort = true;
    private boolean store_sales = false;
    /**
     * Stays false in this class and is passed only to the store query.
     */
    private boolean sendPrice = false;

    /**
     * Order matters here: views must be bound before any are touched, extras are read before the
     * hint and mode are chosen, and adapters are attached before the first requests can return.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_sort);
        ButterKnife.bind(this);
        SwipeBackHelper.onCreate(this);
        initBar(TRANSPARENT_BAR_DARK_TEXT);

        // name decides the mode; gdld is read only for goods and labelId only for stores, so the
        // other id keeps its earlier value or 0.
        bundle = getIntent().getExtras();
        name = bundle.getString("name");
        keyword = bundle.getString("keyword");
        if ("商品".equals(name)) {
            gdld = bundle.getInt("gdld");
            mSearchContent.setHint("搜索商品");
        } else if ("店铺".equals(name)) {
            labelId = bundle.getInt("labelId");
            mSearchContent.setHint("搜索店铺");
        }

        // This layout holds the sort radio group that the category button shows; it is inflated
        // once and reused on each tap.
        popView1 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_sort, null);
        popupWindowHelper = new PopupWindowHelper(popView1);

        // Attaches empty adapters that wrap the shared lists, so later results only need to fill
        // those lists.
        initSwipeFresh();

        initListener();

        // Set after initListener, so the TextWatcher also copies this text into keyword.
        mSearchContent.setText(keyword);

        // The popup view with two category lists is inflated here, and its lists are filled later
        // by the category count requests.
        popView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_kind, null);
        mFirstGoodsClass = (ListView) popView.findViewById(R.id.mSearchFirstKind);
        mSecondGoodsClass = (ListView) popView.findViewById(R.id.mSearchSecondKind);

        // Goods mode shows the grid and its refresh layout and the second category list; store
        // mode does the reverse, keeping the second list's space with INVISIBLE.
        if ("商品".equals(name)) {
            mSearchStoreListView.setVisibility(View.GONE);
            mSearchGoodsGridView.setVisibility(View.VISIBLE);
            mSwipyGridView.setVisibility(View.VISIBLE);
            mSecondGoodsClass.setVisibility(View.VISIBLE);

            // Two independent requests: one for category counts and one for page 1 of the results
            // with the current flags.
            searchGoodsNumReturn(keyword);
            selectSelrozoGoodsZhonghe(page, keyword);

        } else if ("店铺".equals(name)) {

            // In store mode the second category list is never filled, since only
            // getStoreClassReturnNum runs.
            mSearchStoreListView.setVisibility(View.VISIBLE);
            mSearchGoodsGridView.setVisibility(View.GONE);
            mSwipyGridView.setVisibility(View.GONE);
            mSecondGoodsClass.setVisibility(View.INVISIBLE);

            getStoreClassReturnNum(keyword);
            selectShopnStoreZhonghe(page, keyword);
        }
    }

    /**
     * Re-runs the search when the activity is reused with a new intent. page is reset to 1 here, so
     * the first request replaces the old results.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // Mirrors onCreate but skips view setup, since the adapters and popups made there are
        // still in place.
        super.onNewIntent(intent);
        bundle = intent.getExtras();
        name = bundle.getString("name");
        keyword = bundle.getString("keyword");
        mSearchContent.setText(keyword);
        page = 1;

        if ("商品".equals(name)) {
            gdld = bundle.getInt("gdld");
            mSearchContent.setHint("搜索商品");
            mSearchStoreListView.setVisibility(View.GONE);
            mSearchGoodsGridView.setVisibility(View.VISIBLE);
            mSwipyGridView.setVisibility(View.VISIBLE);
            mSecondGoodsClass.setVisibility(View.VISIBLE);
            searchGoodsNumReturn(keyword);
            selectSelrozoGoodsZhonghe(page, keyword);
        } else if ("店铺".equals(name)) {
            labelId = bundle.getInt("labelId");
            mSearchContent.setHint("搜索店铺");
            mSearchStoreListView.setVisibility(View.VISIBLE);
            mSearchGoodsGridView.setVisibility(View.GONE);
            mSwipyGridView.setVisibility(View.GONE);
            mSecondGoodsClass.setVisibility(View.INVISIBLE);

            getStoreClassReturnNum(keyword);
            selectShopnStoreZhonghe(page, keyword);
        }
    }

    /**
     * SwipeBackHelper is driven through onCreate, onPostCreate and onDestroy, and each of those
     * forwards this activity to it.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SwipeBackHelper.onDestroy(this);
    }

    /**
     * Wires every listener once; the popup handlers are instead attached inside onClick each time
     * a popup opens.
     */
    private void initListener() {
        mSearchKind.setOnClickListener(this);
        mSearchSort.setOnClickListener(this);
        mSearchDistanceSort.setOnClickListener(this);
        mSearchScreen.setOnClickListener(this);
        mSearchBack.setOnClickListener(this);
        mSearchBtn.setOnClickListener(this);
        // Pauses image loading while the store list scrolls fast and resumes it when scrolling
        // slows or stops.
        mSearchStoreListView.addOnScrollListener(new  RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(MyShopApplication.getInstance()).resumeRequests();
                }
            }
            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                DebugUtils.d("onScroll"," dy====="+dy);
                // A step of 7 pixels or more pauses Glide. For example dy 20 during a fling
                // pauses, dy 3 resumes, and any upward scroll (negative dy) resumes; the IDLE
                // state above resumes as well.
                if (dy < 7) {
                    Glide.with(MyShopApplication.getInstance()).resumeRequests();
                } else {
                    Glide.with(MyShopApplication.getInstance()).pauseRequests();
                }
            }

        });

        // Tapping the box does not edit it here; it opens SearchActivity with the same mode name,
        // and the hidden cursor below keeps the box looking like a button.
        mSearchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchSortActivity.this, SearchActivity.class);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });
        mSearchContent.setCursorVisible(false);
        mSearchContent.addTextChangedListener(
                new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    // Keeps keyword matching the box, so the refresh and load-more listeners
                    // search the text that is shown.
                    public void afterTextChanged(Editable s) {
                        keyword = mSearchContent.getText().toString();
                    }
                });
        // Store list paging: pull-down resets page to 1, which rebuilds the adapter in
        // selectShopnStoreZhonghe, and load-more adds one page and appends.
        mSearchStoreListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                selectShopnStoreZhonghe(page, keyword);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, so after page 1 the first load-more asks for
                // page 2.
                page++;
                selectShopnStoreZhonghe(page, keyword);
            }
        });
        mSwipyGridView.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(int direction) {
                // The goods pull-down goes back to page 1 and reloads it, replacing the existing
                // list.
                if (page != 1) {
                    page = 1;
                }
                selectSelrozoGoodsZhonghe(page, keyword);
            }

            @Override
            public void onLoad(int direction) {
                // Goods load-more: page 1 becomes 2, and the result is appended to
                // mSearchGoodsData.
                page = page + 1;
                selectSelrozoGoodsZhonghe(page, keyword);
            }
        });
        // position indexes mSearchGoodsData directly, which works because the grid adapter is
        // given that same list.
        mSearchGoodsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳入商品明细界面
                GoodsDetailActivity.startActivity(SearchSortActivity.this, view,
                        mSearchGoodsData.get(position).getGoods_id(),
                        mSearchGoodsData.get(position).getGoods_image(),
                        mSearchGoodsData.get(position).getMemberId(), mSearchGoodsData.get(position).getGoodsTag());
            }
        });
    }

    /**
     * Keeps the four discount buttons as a single choice by clearing all and then marking btn; it
     * needs the filter popup to have been opened so these fields are set.
     */
    private void selectButton(Button btn) {
        mLayoutDiscount1.setSelected(false);
        mLayoutDiscount2.setSelected(false);
        mLayoutDiscount3.setSelected(false);
        mLayoutDiscount4.setSelected(false);
        btn.setSelected(true);
    }

    /**
     * Highlights one top button and clears the other three, so only the active sort or filter
     * looks selected.
     */
    private void selectColor(Button btn) {
        mSearchKind.setSelected(false);
        mSearchSort.setSelected(false);
        mSearchScreen.setSelected(false);
        mSearchDistanceSort.setSelected(false);

        btn.setSelected(true);
    }

    /**
     * Called when a popup closes so no top button stays highlighted.
     */
    private void unSelectColor() {
        mSearchKind.setSelected(false);
        mSearchSort.setSelected(false);
        mSearchScreen.setSelected(false);
        mSearchDistanceSort.setSelected(false);
    }

    /**
     * Remembers the last chosen sort radio button, 1 to 5 in the order distance, popularity,
     * sales, sales price, price, so the sort popup reopens with that button checked; it starts at
     * 1, matching distance_sort being true.
     */
    private int i = 1;
    /**
     * Set only when the filter popup is inflated, and replaced on each opening.
     */
    private Button mLayoutDiscount1;
    private Button mLayoutDiscount2;
    private Button mLayoutDiscount3;
    private Button mLayoutDiscount4;

    /**
     * Every branch that queries also sets page to 1 first, so a new sort or filter always replaces
     * the list instead of appending.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mSearchKind://分类
                // Opening the sort popup drops any discount filter, though the next query only
                // runs when a radio button changes.
                istejia = false;
                isPackageMall = false;
                isFirstOrder = false;
                isMansong = false;
                selectColor(mSearchKind);

                // The popup is anchored below mSearchSort even though mSearchKind opened it.
                popupWindowHelper.showAsDropDown(mSearchSort, 0, 0);
                final RadioGroup group = (RadioGroup) popView1.findViewById(R.id.group);
                final RadioButton mSortDistance = (RadioButton) popView1.findViewById(R.id.mSortDistance);
                final RadioButton mSortPopularity = (RadioButton) popView1.findViewById(R.id.mSortPopularity);
                final RadioButton mSortSellNum = (RadioButton) popView1.findViewById(R.id.mSortSellNum);
                final RadioButton mSortSellPrice = (RadioButton) popView1.findViewById(R.id.mSortSellPrice);
                final RadioButton mSortPrice = (RadioButton) popView1.findViewById(R.id.mSortPrice);


                // The button is checked before the new listener is attached below, and it matches
                // the last choice, so reopening does not start a query.
                switch (i) {
                    case 1:
                        mSortDistance.setChecked(true);
                        break;
                    case 2:
                        mSortPopularity.setChecked(true);
                        break;
                    case 3:
                        mSortSellNum.setChecked(true);
                        break;
                    case 4:
                        mSortSellPrice.setChecked(true);
                        break;
                    case 5:
                        mSortPrice.setChecked(true);
                        break;
                }

                // A new listener replaces the previous one each time the popup opens; each change
                // closes the popup, resets the page and queries with the box text.
                group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // The 200 ms delay lets the new check show before the popup closes.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                popupWindowHelper.dismiss();
                            }
                        }, 200);

                        page = 1;
                        switch (checkedId) {
                            // Distance sort: only distance_sort is true.
                            case R.id.mSortDistance:
                                i = 1;
                                store_sales = false;
                                goods_salenum = false;
                                goods_price = false;
                                distance_sort = true;


                                if ("商品".equals(name)) {
                                    selectSelrozoGoodsZhonghe(page, mSearchContent.getText().toString());
                                } else if ("店铺".equals(name)) {
                                    selectShopnStoreZhonghe(page, mSearchContent.getText().toString());
                                }
                                break;
                            // Popularity sends all four sort flags as false.
                            case R.id.mSortPopularity:
                                i = 2;
                                store_sales = false;
                                goods_salenum = false;
                                goods_price = false;
                                distance_sort = false;
                                if ("商品".equals(name)) {


                                    selectSelrozoGoodsZhonghe(page, mSearchContent.getText().toString());
                                } else if ("店铺".equals(name)) {
                                    selectShopnStoreZhonghe(page, mSearchContent.getText().toString());
                                }
                                break;
                            // Sales sort: store_sales and goods_salenum are true, the same flags
                            // the mSearchSort button sets.
                            case R.id.mSortSellNum:
                                i = 3;
                                store_sales = true;
                                goods_salenum = true;
                                goods_price = false;
                                distance_sort = false;
                                if ("商品".equals(name)) {
                                    selectSelrozoGoodsZhonghe(page, mSearchContent.getText().toString());
                                } else if ("店铺".equals(name)) {
                                    selectShopnStoreZhonghe(page, mSearchContent.getText().toString());
                                }
                                break;
                            // Sales price also sends all four sort flags as false, so its query
                            // carries the same flags as popularity.
                            case R.id.mSortSellPrice:
                                i = 4;
                                store_sales = false;
                                goods_salenum = false;
                                goods_price = false;
                                distance_sort = false;
                                if ("商品".equals(name)) {
                                    selectSelrozoGoodsZhonghe(page, mSearchContent.getText().toString());
                                } else if ("店铺".equals(name)) {
                                    selectShopnStoreZhonghe(page, mSearchContent.getText().toString());
                                }
                                break;
                            // Price sort: only goods_price is true.
                            case R.id.mSortPrice:
                                i = 5;
                                store_sales = false;
                                goods_salenum = false;
                                goods_price = true;
                                distance_sort = false;
                                if ("商品".equals(name)) {
                                    selectSelrozoGoodsZhonghe(page, mSearchContent.getText().toString());
                                } else if ("店铺".equals(name)) {
                                    selectShopnStoreZhonghe(page, mSearchContent.getText().toString());
                                }
                                break;
                        }
                    }
                });

                // Clears the top button highlight whenever the sort popup closes, whether a choice
                // dismissed it or the user tapped outside.
                popupWindowHelper.onDismiss().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        unSelectColor();
                    }
                });

                break;
            case R.id.mSearchSort://排序
                // Sales order straight from the top button, with no popup: discount filters are
                // cleared and page 1 is requested.
                page = 1;
                selectColor(mSearchSort);
                istejia = false;
                isPackageMall = false;
                isFirstOrder = false;
                isMansong = false;
                store_sales = true;
                goods_salenum = true;
                goods_price = false;
                distance_sort = false;
                if ("商品".equals(name)) {
                    selectSelrozoGoodsZhonghe(page, mSearchContent.getText().toString());
                } else if ("店铺".equals(name)) {
                    selectShopnStoreZhonghe(page, mSearchContent.getText().toString());
                }
                break;
            case R.id.mSearchDistanceSort:

                // Distance order straight from the top button; it sets the same flags as the
                // distance radio button.
                page = 1;

                selectColor(mSearchDistanceSort);
                istejia = false;
                isPackageMall = false;
                isFirstOrder = false;
                isMansong = false;
                store_sales = false;
                goods_salenum = false;
                goods_price = false;
                distance_sort = true;
                if ("商品".equals(name)) {
                    selectSelrozoGoodsZhonghe(page, mSearchContent.getText().toString());
                } else if ("店铺".equals(name)) {
                    selectShopnStoreZhonghe(page, mSearchContent.getText().toString());
                }
                break;
            case R.id.mSearchScreen://筛选
                // Confirming the filter clears every sort flag, so the filtered query is unsorted.
                // The discount flags are kept until a different button is chosen.
                selectColor(mSearchScreen);
                // Inflated fresh on every tap, so earlier discount picks and prices are not shown
                // again, although the flag fields keep their values.
                View popView2 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_screening, null);
                popupWindowHelper2 = new PopupWindowHelper(popView2);
                popupWindowHelper2.showAsDropDown(mSearchScreen, 0, 0);
                // Rebinds the discount fields to this popup's buttons, which selectButton relies
                // on.
                mLayoutDiscount1 = (Button) popView2.findViewById(R.id.mLayoutDiscount1);
                mLayoutDiscount2 = (Button) popView2.findViewById(R.id.mLayoutDiscount2);
                mLayoutDiscount3 = (Button) popView2.findViewById(R.id.mLayoutDiscount3);
                mLayoutDiscount4 = (Button) popView2.findViewById(R.id.mLayoutDiscount4);
                TextView mScreenClear = (TextView) popView2.findViewById(R.id.mScreenClear);
                ImageView mScreenBtn = (ImageView) popView2.findViewById(R.id.mScreenBtn);

                final View money = popView2.findViewById(R.id.money);
                final EditText mPriceStart = (EditText) popView2.findViewById(R.id.mPriceStart);
                final EditText mPriceEnd = (EditText) popView2.findViewById(R.id.mPriceEnd);
                // The price range row is shown only for goods, so for stores priceStare and
                // priceEnd are set to 0 on confirm.
                if ("商品".equals(name)) {
                    money.setVisibility(View.VISIBLE);
                } else if ("店铺".equals(name)) {
                    money.setVisibility(View.GONE);
                }


                // Clears the top button highlight however the filter popup is closed.
                popupWindowHelper2.onDismiss().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        unSelectColor();
                    }
                });

                // Confirming resets the cursor and fetches page 1 with the currently chosen
                // discount and price range.
                mScreenBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = 1;
                        goods_salenum = false;
                        goods_price = false;
                        distance_sort = false;
                        store_sales = false;
                        // Both boxes must have text. For example "10" and "50" give priceStare
                        // 10.0 and priceEnd 50.0, while "10" with an empty end box sends 0 and 0.
                        if (!(TextUtils.isEmpty(mPriceStart.getText().toString())) && !(TextUtils.isEmpty(mPriceEnd.getText().toString()))) {
                            // Whatever is typed is parsed as a double. Text that is not a number
                            // leaves no price range. No check is made that the start is less than the end.
                            try {
                                priceStare = Double.parseDouble(mPriceStart.getText().toString());
                                priceEnd = Double.parseDouble(mPriceEnd.getText().toString());
                            } catch (NumberFormatException e) {
                                priceStare = 0;
                                priceEnd = 0;
                            }
                        } else {
                            priceStare = 0;
                            priceEnd = 0;
                        }

                        if ("商品".equals(name)) {

                            selectSelrozoGoodsZhonghe(page, mSearchContent.getText().toString());
                        } else if ("店铺".equals(name)) {
                            selectShopnStoreZhonghe(page, mSearchContent.getText().toString());
                        }
                        // Closing the popup also fires the dismiss listener above, which clears
                        // the top button highlight.
                        popupWindowHelper2.dismiss();
                    }
                });


                // Clear resets only the views; the discount flags keep their values until another
                // discount or a sort button changes them, and the prices are read again on
                // confirm.
                mScreenClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLayoutDiscount1.setSelected(false);
                        mLayoutDiscount2.setSelected(false);
                        mLayoutDiscount3.setSelected(false);
                        mLayoutDiscount4.setSelected(false);
                        mPriceStart.setText("");
                        mPriceEnd.setText("");
                    }
                });


                // Each discount button sets its own flag and clears the other three, and it
                // queries nothing until confirm is tapped.
                mLayoutDiscount1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectButton(mLayoutDiscount1);
                        istejia = true;
                        isPackageMall = false;
                        isFirstOrder = false;
                        isMansong = false;
                    }
                });

                mLayoutDiscount2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectButton(mLayoutDiscount2);
                        istejia = false;
                        isPackageMall = true;
                        isFirstOrder = false;
                        isMansong = false;
                    }
                });
                mLayoutDiscount3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectButton(mLayoutDiscount3);
                        istejia = false;
                        isPackageMall = false;
                        isFirstOrder = true;
                        isMansong = false;
                    }
                });

                mLayoutDiscount4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectButton(mLayoutDiscount4);
                        istejia = false;
                        isPackageMall = false;
                        isFirstOrder = false;
                        isMansong = true;
                    }
                });

                break;

            case R.id.mSearchBack:
                finish();
                break;

            // Searches the current box text from page 1 with whatever sort and filter flags are
            // set.
            case R.id.mSearchBtn:
                page = 1;
                if ("商品".equals(name)) {
                    selectSelrozoGoodsZhonghe(page, mSearchContent.getText().toString());
                } else if ("店铺".equals(name)) {
                    selectShopnStoreZhonghe(page, mSearchContent.getText().toString());
                }
                break;
        }
    }



    //商品综合搜索排序
    public void selectSelrozoGoodsZhonghe(final int page, final String keyword) {
        // page and keyword are fixed when the request is built, but the id, sort, filter and price
        // fields are read when doInBackground runs, so it sends the values current at that moment.
        mRequestGoods = new RequestTask<List<SearchGoodsBean>>(this) {
            @Override
            public void onRequestEnd(AppPO<List<SearchGoodsBean>> po) {
                // Stops the spinner for both pull-down and load-more, since the same layout shows
                // both.
                if (mSwipyGridView.isRefreshing()) {
                    mSwipyGridView.setRefreshing(false);
                }
                // Page 1 empties and refills the shared list; other pages append in order. For
                // example 20 items on page 1 and 20 on page 2 leave 40 in the grid.
                if (page == 1) {
                    mSearchGoodsData.clear();
                    mSearchGoodsData.addAll(po.getData());
                } else {
                    for (int i = 0; i < po.getData().size(); i++) {
                        mSearchGoodsData.add(po.getData().get(i));
                    }
                }
                // The adapter is given the same list object again and then told to redraw.
                mGoodsAdapter.setData(mSearchGoodsData);
                mGoodsAdapter.notifyDataSetChanged();
            }

            @Override
            public AppPO<List<SearchGoodsBean>> doInBackground(Object... params) throws Exception {
                // Location is read from stored "longitude" and "latitude" strings and parsed as
                // doubles, and it is sent with the category id, keyword, all filter and sort
                // flags, the price range, the page and the stored ADCODE.
                return ApiManager.getInstance().selectSelrozoGoodsZhonghe(createEmptyRequestBuilder(), gdld, keyword,
                        isPackageMall, isFirstOrder, istejia, isMansong, priceStare, priceEnd, goods_salenum, goods_price, distance_sort,
                        Double.parseDouble(SpUtils.getSpString(SearchSortActivity.this, "longitude")),
                        Double.parseDouble(SpUtils.getSpString(SearchSortActivity.this,"latitude")),
                        page, getSp("ADCODE"));
            }
        };
        mRequestGoods.execute();
    }

    //店铺综合搜索排序
    public void selectShopnStoreZhonghe(final int page, final String keyword) {
        // The loading dialog shows only for page 1, so load-more does not block the screen;
        // onFinish below closes it.
        if (page == 1) {
            ToastUtil.showLodingDialog(SearchSortActivity.this, "加载中...");
        }
        // The store result replaces or extends mSearchStoreData in the same way as goods, and the
        // adapter setup depends on the page.
        mRequestStore = new RequestTask<List<Store_HomeData>>(this) {
            @Override
            public void onRequestEnd(AppPO<List<Store_HomeData>> po) {
                //隐藏软键盘
                JUtils.closeInputMethod(SearchSortActivity.this);

                // Both indicators are ended on every result, since this one callback serves both
                // pull-down and load-more.
                mSearchStoreListView.loadMoreComplete();
                mSearchStoreListView.refreshComplete();
                if (page == 1) {
                    mSearchStoreData.clear();
                    mSearchStoreData.addAll(po.getData());
                } else {
                    for (int i = 0; i < po.getData().size(); i++) {
                        mSearchStoreData.add(po.getData().get(i));
                    }
                }
                // Page 1 builds a new adapter and layout manager over the refreshed list instead
                // of notifying the old adapter.
                if (page == 1) {
                    mStoreInfoAdapter = new HomeBodyAdapter(getActivity(), mSearchStoreData, 1,false);
                    linearLayoutManager = new LinearLayoutManager(getActivity());
                    mSearchStoreListView.setLayoutManager(linearLayoutManager);
                    mSearchStoreListView.setAdapter(mStoreInfoAdapter);
                }
                // Later pages only notify, relying on mStoreInfoAdapter already wrapping
                // mSearchStoreData.
                if (page != 1) {
                    mStoreInfoAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public AppPO<List<Store_HomeData>> doInBackground(Object... params) throws Exception {
                // Sends the label id instead of a category id, adds store_sales and sendPrice, and
                // passes distance_sort after the page, unlike the goods query.
                return ApiManager.getInstance().selectShopnStoreZhonghe(createEmptyRequestBuilder(), labelId,
                        keyword, isPackageMall, isFirstOrder, istejia, isMansong, store_sales,
                        sendPrice,
                        Double.parseDouble(SpUtils.getSpString(SearchSortActivity.this, "longitude")),
                        Double.parseDouble(SpUtils.getSpString(SearchSortActivity.this,"latitude")),
                        page,distance_sort,getSp("ADCODE"));
            }

            @Override
            protected void onFinish() {
                // Closes the dialog shown for page 1; for later pages no dialog was opened here.
                super.onFinish();
                ToastUtil.dissMissDialog();
            }
        };
        mRequestStore.execute();
    }

    private void initSwipeFresh() {
        // Nested scrolling is turned off on the store list.
        mSearchStoreListView.setNestedScrollingEnabled(false);

        //商品
        mGoodsAdapter = new SearchGoodsAdapter(getActivity(), mSearchGoodsData);
        mSearchGoodsGridView.setAdapter(mGoodsAdapter);

        // This adapter and layout manager are replaced by selectShopnStoreZhonghe when page 1
        // returns.
        mStoreInfoAdapter = new HomeBodyAdapter(getActivity(),mSearchStoreData,1,false);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mSearchStoreListView.setLayoutManager(linearLayoutManager);
        mSearchStoreListView.setAdapter(mStoreInfoAdapter);
        // 22 is passed to XRecyclerView as the progress style for both refresh and load-more.
        mSearchStoreListView.setRefreshProgressStyle(22);//设置刷新样式
        mSearchStoreListView.setLoadingMoreProgressStyle(22);//设置加载更多样式
        mSearchStoreListView.setArrowImageView(R.drawable.arrow);//设置刷新时箭头，这里同样是替换原有的图片资源

        mSwipyGridView.setFirstIndex(startIndex);
        mSwipyGridView.setColorSchemeColors(getResources().getColor(R.color.green_new));
    }

    //商品搜索数量返回
    public void searchGoodsNumReturn(final String keyword) {
        // First step of a chain: the first-level categories fill the left list, then the
        // second-level categories are requested for the first entry.
        mRequestSearchNum = new RequestTask<List<SelrozoGoodsClass>>(this) {
            @Override
            public void onRequestEnd(AppPO<List<SelrozoGoodsClass>> po) {

                // The result list replaces mData, and a new adapter is built for it each time.
                mData = po.getData();
                mClassifyAdapter = new SearchClassifyAdapter(SearchSortActivity.this, mData);
                mFirstGoodsClass.setAdapter(mClassifyAdapter);
                // An empty result leaves the second list as it was and starts no second request.
                if (!mData.isEmpty()) {
                    int i = mData.get(0).getGc_id();
                    searchGoodsNumReturnByGcId1(i, keyword);
                }
            }

            @Override
            public AppPO<List<SelrozoGoodsClass>> doInBackground(Object... params) throws Exception {
                // Uses createRequestBuilder, while the two result queries use
                // createEmptyRequestBuilder.
                return ApiManager.getInstance().searchGoodsNumReturn(createRequestBuilder(), keyword);
            }
        };
        mRequestSearchNum.execute();
    }


    //商品搜索数量返回第二级
    public void searchGoodsNumReturnByGcId1(final int id, final String keyword) {
        // Reuses mRequestSearchNum, so once this starts the field no longer refers to the
        // first-level request.
        mRequestSearchNum = new RequestTask<List<SelrozoGoodsClass>>(this) {
            @Override
            public void onRequestEnd(AppPO<List<SelrozoGoodsClass>> po) {
                //隐藏软键盘
                JUtils.closeInputMethod(SearchSortActivity.this);
                // The second-level list is replaced as a whole, with a new adapter over the
                // returned data.
                mDataSecond = po.getData();
                mSecondClassifyAdapter = new SecondClassifyAdapter(SearchSortActivity.this, mDataSecond);
                mSecondGoodsClass.setAdapter(mSecondClassifyAdapter);
            }

            @Override
            public AppPO<List<SelrozoGoodsClass>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().searchGoodsNumReturnByGcId1(createRequestBuilder(), id, keyword);
            }
        };
        // The keyboard is asked to hide both by this flag and by closeInputMethod in the callback.
        mRequestSearchNum.setHideKeyBoard(true);
        mRequestSearchNum.execute();
    }

    //店铺搜索界面
    public void getStoreClassReturnNum(final String keyword) {
        // Store mode's category source: the store classes fill the same left list that goods mode
        // uses.
        mRequestStoreKind = new RequestTask<List<SearchStoreBean>>(this) {
            @Override
            public void onRequestEnd(AppPO<List<SearchStoreBean>> po) {
                //隐藏软键盘
                JUtils.closeInputMethod(SearchSortActivity.this);
                // The result is stored in mStoreData, while the adapter is built from po.getData()
                // directly.
                mStoreData = po.getData();
                mStoreAdapter = new SearchClassifyStoreAdapter(SearchSortActivity.this, po.getData());
                mFirstGoodsClass.setAdapter(mStoreAdapter);
            }

            @Override
            public AppPO<List<SearchStoreBean>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getStoreClassReturnNum(createRequestBuilder(), keyword);
            }
        };
        mRequestStoreKind.execute();
    }
}

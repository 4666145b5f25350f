/*
 * Shows search results for either goods or stores, depending on the "name" extra ("商品" or "店铺").
 * Goods go into a GridView inside a SwipyRefreshLayout, and stores go into an XRecyclerView; only
 * one of the two is visible at a time. The sort tabs and the filter popup write shared fields: the
 * sort flags, sequence, the discount flags and the price bounds. Each request's background step
 * reads those fields together with the page it was given. Page 1 replaces the backing list and any
 * later page is appended to it. onCreate binds the views first, and getIntentData then builds the
 * adapters before it sends the first request.
 */
package cn.evberen.android.activity;

import android.content.Intent;
import android.os.Bundle;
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
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.adapter.SearchGoodsAdapter;
import cn.evberen.android.bean.SearchGoodsBean;
import cn.evberen.android.bean.Store_HomeData;
import cn.evberen.android.module.home.HomeRvAdapter;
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

public class SearchStoreComplexActivity extends BaseAppcomatActivity implements View.OnClickListener {

    /**
     * ButterKnife fills these views in ButterKnife.bind during onCreate, so they are null until
     * that call has run.
     */
    @BindView(R.id.mSearchBack)
    ImageView mSearchBack;
    @BindView(R.id.mSearchContent)
    EditText mSearchContent;
    @BindView(R.id.mSearchBtn)
    Button mSearchBtn;
    @BindView(R.id.mSearchStoreListView)
    XRecyclerView mSearchStoreListView;
    @BindView(R.id.mSearchGoodsGridView)
    GridView mSearchGoodsGridView;
    @BindView(R.id.mSwipyGridView)
    SwipyRefreshLayout mSwipyGridView;
    @BindView(R.id.mSearchKind)
    Button mSearchKind;//默认排序
    @BindView(R.id.mSearchSort)
    Button mSearchSort;//销量
    @BindView(R.id.mSearchDistanceSort)
    Button mSearchDistanceSort;//距离
    @BindView(R.id.mSearchScreen)
    Button mSearchScreen;//筛选
    /**
     * Holds the launch extras and is swapped in onNewIntent. getExtras must return a bundle,
     * because both readers call getString on it directly.
     */
    Bundle bundle = new Bundle();
    /**
     * Read from the extras only in goods mode and passed as the first filter argument of the goods
     * query; the store query does not use it.
     */
    private int gdld;
    /**
     * Chooses the mode. Any value other than "商品" or "店铺" leaves the visibility unchanged and
     * sends no request.
     */
    private String name;
    private HomeRvAdapter mStoreInfoAdapter;
    private SearchGoodsAdapter mGoodsAdapter;
    /**
     * Passed once to mSwipyGridView.setFirstIndex in initSwipeFresh and not changed afterwards.
     */
    private int startIndex = 0;
    /**
     * One-based page number shared by both modes. Every new search, sort change or confirmed
     * filter resets it to 1, and the load-more listeners raise it before they request.
     */
    private int page = 1;
    /**
     * The goods and store adapters are built over these same list objects, so the request
     * callbacks change them in place and then notify.
     */
    private List<SearchGoodsBean> mSearchGoodsData = new ArrayList<>();
    private List<Store_HomeData> mSearchStoreData = new ArrayList<>();
    /**
     * Kept equal to the search field's text by the TextWatcher. onNewIntent and the refresh and
     * load-more listeners read this field, while the buttons read the EditText directly; both give
     * the same text.
     */
    private String keyword;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Inflated from layout_search_kind. popView1 comes from layout_search_sort, which holds the
     * RadioGroup that the default-sort tab updates.
     */
    private View popView;
    private View popView1;
    /**
     * Wraps popView1 and is created once. popupWindowHelper2 is rebuilt every time the filter tab
     * is pressed.
     */
    private PopupWindowHelper popupWindowHelper;
    private PopupWindowHelper popupWindowHelper2;
    /**
     * Null until the filter popup is first opened. selectButton dereferences all four, and it is
     * only called from their own click handlers, which are set up in that same step.
     */
    private Button mLayoutDiscount1;
    private Button mLayoutDiscount2;
    private Button mLayoutDiscount3;
    private Button mLayoutDiscount4;
    /**
     * The four discount flags are exclusive. Each discount button sets one flag and clears the
     * other three, and the default, sales and distance tabs clear all four.
     */
    private boolean isPackageMall = false;// 是否添加套餐购商品
    private boolean isFirstOrder = false; // 是否添加首单超值商品
    private boolean istejia = false; // 是否添加限时折扣商品
    private boolean isMansong = false;  // 是否添加满送商品
    /**
     * Both bounds are 0 when no complete numeric range was confirmed. Only the goods query sends
     * them.
     */
    private double priceStare = 0;
    private double priceEnd = 0;
    /**
     * Goods sort flags. The default tab sets distance_sort, the sales tab sets goods_salenum, the
     * distance tab sets distance_sort, and a confirmed filter clears all three.
     */
    private boolean goods_salenum = false;
    private boolean goods_price = false;//商品销售价格
    private boolean distance_sort = true;//距离
    /**
     * Store sort code sent only by the store query: 0 for the default tab, 1 for sales, 2 for
     * distance. A confirmed filter leaves it as it was.
     */
    private int sequence = 0;//排序方式
    /**
     * Picks the radio button that the default tab checks in popView1: 1 distance, 2 popularity, 3
     * sell count, 4 sell price, 5 price.
     */
    private int i = 1;
    /**
     * Each request call assigns a new task here, so these fields only refer to the most recent
     * goods and store tasks.
     */
    private RequestTask<List<Store_HomeData>> mRequestStore;
    private RequestTask<List<SearchGoodsBean>> mRequestGoods;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_complex);
        // Must run before getIntentData, which touches the bound views straight away.
        ButterKnife.bind(this);
        // Paired with the SwipeBackHelper calls in onPostCreate and onDestroy.
        SwipeBackHelper.onCreate(this);
        initBar(TRANSPARENT_BAR_DARK_TEXT);
        getIntentData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the extras of the running instance, so a fresh search from SearchActivity
        // reuses this screen. The sort state and page are reset below, but the filter flags and
        // prices are kept.
        bundle = intent.getExtras();
        name = bundle.getString("name");
        keyword = bundle.getString("keyword");
        mSearchContent.setText(keyword);
        selectColor(mSearchKind);
        sequence = 0;
        page = 1;
        goods_salenum = false;
        goods_price = false;
        distance_sort = true;
        // The new intent may switch modes, so the hint and the visibility of both lists are set
        // again in each branch. gdld is only refreshed for goods.
        if ("商品".equals(name)) {
            gdld = bundle.getInt("gdld");
            mSearchContent.setHint("搜索商品");
            mSearchStoreListView.setVisibility(View.GONE);
            mSearchGoodsGridView.setVisibility(View.VISIBLE);
            mSwipyGridView.setVisibility(View.VISIBLE);
            // Passes page 1, so the result replaces the list.
            selectSelrozoGoodsZhonghe(page, keyword);
        } else if ("店铺".equals(name)) {
            mSearchContent.setHint("搜索店铺");
            mSearchStoreListView.setVisibility(View.VISIBLE);
            mSearchGoodsGridView.setVisibility(View.GONE);
            mSwipyGridView.setVisibility(View.GONE);
            selectShopnStoreZhonghe(page, keyword);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Completes the swipe-back setup begun in onCreate.
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the swipe-back state for this activity.
        SwipeBackHelper.onDestroy(this);
    }

    /**
     * Reads the extras, prepares the sort popup, the adapters and the listeners, and then fires
     * the first request for page 1. initSwipeFresh has to come before that request, because the
     * goods callback calls mGoodsAdapter.setData and the store callback uses the lists those
     * adapters wrap.
     */
    private void getIntentData() {

        bundle = getIntent().getExtras();
        name = bundle.getString("name");
        keyword = bundle.getString("keyword");
        if ("商品".equals(name)) {
            gdld = bundle.getInt("gdld");
            mSearchContent.setHint("搜索商品");
        } else if ("店铺".equals(name)) {
            mSearchContent.setHint("搜索店铺");
        }
        // Inflated only once, so the checked radio button in the sort popup stays the same across
        // clicks on the default tab.
        popView1 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_sort, null);
        popupWindowHelper = new PopupWindowHelper(popView1);
        initSwipeFresh();
        initListener();
        // Runs after initListener, so the TextWatcher fires and writes the same keyword back into
        // the keyword field.
        mSearchContent.setText(keyword);

        popView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_kind, null);
        // Starts on the default tab, with the same flag values the default tab's click sets,
        // except that page is left at its initial 1.
        selectColor(mSearchKind);
        sequence = 0;
        goods_salenum = false;
        goods_price = false;
        distance_sort = true;
        if ("商品".equals(name)) {
            mSearchStoreListView.setVisibility(View.GONE);
            mSearchGoodsGridView.setVisibility(View.VISIBLE);
            mSwipyGridView.setVisibility(View.VISIBLE);
            selectSelrozoGoodsZhonghe(page, keyword);
        } else if ("店铺".equals(name)) {
            mSearchStoreListView.setVisibility(View.VISIBLE);
            mSearchGoodsGridView.setVisibility(View.GONE);
            mSwipyGridView.setVisibility(View.GONE);
            selectShopnStoreZhonghe(page, keyword);
        }

    }

    private void initListener() {
        mSearchKind.setOnClickListener(this);
        mSearchSort.setOnClickListener(this);
        mSearchDistanceSort.setOnClickListener(this);
        mSearchScreen.setOnClickListener(this);
        mSearchBack.setOnClickListener(this);
        mSearchBtn.setOnClickListener(this);
        // Pauses Glide image loading while the store list scrolls fast and resumes it when it
        // slows or stops. For example, dy of 3 resumes loading, dy of 20 pauses it, and reaching
        // the idle state always resumes it.
        mSearchStoreListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(MyShopApplication.getInstance()).resumeRequests();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                DebugUtils.d("onScroll", " dy=====" + dy);
                // The threshold is 7 pixels per scroll callback; negative dy, which means
                // scrolling up, always resumes loading.
                if (dy < 7) {
                    Glide.with(MyShopApplication.getInstance()).resumeRequests();
                } else {
                    Glide.with(MyShopApplication.getInstance()).pauseRequests();
                }
            }
        });
        // Tapping the field opens SearchActivity with the current mode instead of editing the text
        // here. The cursor is hidden to match.
        mSearchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchStoreComplexActivity.this, SearchActivity.class);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });
        mSearchContent.setCursorVisible(false);//隐藏光标
        mSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps keyword equal to the field, including when setText is called from
                // getIntentData or onNewIntent.
                keyword = mSearchContent.getText().toString();
            }
        });
        // 下拉刷新与上拉加载
        mSearchStoreListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                selectShopnStoreZhonghe(page, keyword);
            }

            @Override
            public void onLoadMore() {
                page++;
                selectShopnStoreZhonghe(page, keyword);
            }
        });
        mSwipyGridView.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(int startIndex) {
                // Pulling down on the goods grid reloads page 1. Only page 1 replaces the data;
                // any other page is appended to it.
                page = 1;
                selectSelrozoGoodsZhonghe(page, keyword);
            }

            // lastIndex is not used; the next page number comes only from the page field.
            @Override
            public void onLoad(int lastIndex) {
                page++;
                selectSelrozoGoodsZhonghe(page, keyword);
            }
        });
        mSearchGoodsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mSearchGoodsData, which is the same list the goods adapter
                // was given, so grid positions and list entries line up.
                GoodsDetailActivity.startActivity(SearchStoreComplexActivity.this, view, mSearchGoodsData.get(position).getGoods_id(), mSearchGoodsData.get(position).getGoods_image(), mSearchGoodsData.get(position).getMemberId(), mSearchGoodsData.get(position).getGoodsTag());
            }
        });

    }

    /**
     * 筛选选中
     *
     * @param btn
     */
    private void selectButton(Button btn) {
        // Highlights exactly one of the four discount buttons in the filter popup.
        mLayoutDiscount1.setSelected(false);
        mLayoutDiscount2.setSelected(false);
        mLayoutDiscount3.setSelected(false);
        mLayoutDiscount4.setSelected(false);
        btn.setSelected(true);
    }

    /**
     * 排序
     *
     * @param btn
     */
    private void selectColor(Button btn) {
        // Highlights exactly one of the four tab buttons.
        mSearchKind.setSelected(false);
        mSearchSort.setSelected(false);
        mSearchScreen.setSelected(false);
        mSearchDistanceSort.setSelected(false);
        btn.setSelected(true);
    }

    /**
     * 取消排序选中
     */
    private void unSelectColor() {
        // Called when the filter popup closes, so no tab stays highlighted afterwards, even when a
        // sort is still in effect.
        mSearchKind.setSelected(false);
        mSearchSort.setSelected(false);
        mSearchScreen.setSelected(false);
        mSearchDistanceSort.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        // Every search-triggering branch reads the EditText text and calls the goods or store
        // request according to name. The back branch finishes the activity.
        switch (v.getId()) {
            case R.id.mSearchKind:// 默认排序
                // The default tab clears the discount flags and returns to distance sorting with
                // sequence 0. The price bounds keep their last values.
                istejia = false;
                isPackageMall = false;
                isFirstOrder = false;
                isMansong = false;
                selectColor(mSearchKind);
                goods_salenum = false;
                goods_price = false;
                distance_sort = true;
                sequence = 0;
                page = 1;
                if ("商品".equals(name)) {
                    selectSelrozoGoodsZhonghe(page, mSearchContent.getText().toString());
                } else if ("店铺".equals(name)) {
                    selectShopnStoreZhonghe(page, mSearchContent.getText().toString());
                }
                // Syncs the sort popup's radio group with i. With i at 1, the distance button is
                // checked.
                RadioGroup group = (RadioGroup) popView1.findViewById(R.id.group);
                RadioButton mSortDistance = (RadioButton) popView1.findViewById(R.id.mSortDistance);
                RadioButton mSortPopularity = (RadioButton) popView1.findViewById(R.id.mSortPopularity);
                RadioButton mSortSellNum = (RadioButton) popView1.findViewById(R.id.mSortSellNum);
                RadioButton mSortSellPrice = (RadioButton) popView1.findViewById(R.id.mSortSellPrice);
                RadioButton mSortPrice = (RadioButton) popView1.findViewById(R.id.mSortPrice);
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

                break;
            case R.id.mSearchSort:// 销量排序
                // Sales sort: sequence 1 for stores, and goods_salenum alone set for goods.
                page = 1;
                selectColor(mSearchSort);
                istejia = false;
                isPackageMall = false;
                isFirstOrder = false;
                isMansong = false;
                sequence = 1;
                goods_salenum = true;
                goods_price = false;
                distance_sort = false;
                if ("商品".equals(name)) {
                    selectSelrozoGoodsZhonghe(page, mSearchContent.getText().toString());
                } else if ("店铺".equals(name)) {
                    selectShopnStoreZhonghe(page, mSearchContent.getText().toString());
                }
                break;
            case R.id.mSearchDistanceSort:// 距离最近
                // Distance sort uses sequence 2 for stores. For goods it sends the same sort flags
                // as the default tab.
                page = 1;
                selectColor(mSearchDistanceSort);
                istejia = false;
                isPackageMall = false;
                isFirstOrder = false;
                isMansong = false;
                goods_salenum = false;
                goods_price = false;
                distance_sort = true;
                sequence = 2;
                if ("商品".equals(name)) {
                    selectSelrozoGoodsZhonghe(page, mSearchContent.getText().toString());
                } else if ("店铺".equals(name)) {
                    selectShopnStoreZhonghe(page, mSearchContent.getText().toString());
                }
                break;
            case R.id.mSearchScreen:// 筛选
                // The sort flags are cleared only when the filter is confirmed. The discount flags
                // are kept.
                selectColor(mSearchScreen);
                // The popup views are inflated again on every opening, so typed prices and the
                // highlighted discount are not shown again, while the flags they set are kept.
                View popView2 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_screening, null);
                popupWindowHelper2 = new PopupWindowHelper(popView2);
                popupWindowHelper2.showAsDropDown(mSearchScreen, 0, 0);
                mLayoutDiscount1 = (Button) popView2.findViewById(R.id.mLayoutDiscount1);
                mLayoutDiscount2 = (Button) popView2.findViewById(R.id.mLayoutDiscount2);
                mLayoutDiscount3 = (Button) popView2.findViewById(R.id.mLayoutDiscount3);
                mLayoutDiscount4 = (Button) popView2.findViewById(R.id.mLayoutDiscount4);
                TextView mScreenClear = (TextView) popView2.findViewById(R.id.mScreenClear);
                ImageView mScreenBtn = (ImageView) popView2.findViewById(R.id.mScreenBtn);//确认筛选
                View money = popView2.findViewById(R.id.money);
                final EditText mPriceStart = (EditText) popView2.findViewById(R.id.mPriceStart);
                final EditText mPriceEnd = (EditText) popView2.findViewById(R.id.mPriceEnd);
                // The price row is shown only for goods, since only the goods query sends price
                // bounds.
                if ("商品".equals(name)) {
                    money.setVisibility(View.VISIBLE);
                } else if ("店铺".equals(name)) {
                    money.setVisibility(View.GONE);
                }
                // Runs on every dismissal, including the one triggered by the confirm button.
                popupWindowHelper2.onDismiss().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        unSelectColor();//弹窗消失时取消选中
                    }
                });
                mScreenBtn.setOnClickListener(new View.OnClickListener() {//筛选确定按钮
                    @Override
                    public void onClick(View v) {
                        // Confirming clears all three goods sort flags and restarts from page 1,
                        // while sequence keeps the last store sort.
                        page = 1;
                        goods_salenum = false;
                        goods_price = false;
                        distance_sort = false;
                        // The price filter counts only when both bounds are filled. Otherwise both
                        // become 0 and are sent as 0. Text that is not a number is treated the
                        // same way.
                        if (TextUtils.isEmpty(mPriceStart.getText().toString()) || TextUtils.isEmpty(mPriceEnd.getText().toString())) {//价格筛选
                            priceStare = 0;
                            priceEnd = 0;
                        } else {
                            try {
                                // For example, "10" and "50" become 10.0 and 50.0. If either one
                                // fails to parse, both become 0.
                                priceStare = Double.parseDouble(mPriceStart.getText().toString());
                                priceEnd = Double.parseDouble(mPriceEnd.getText().toString());
                            } catch (NumberFormatException e) {
                                priceStare = 0;
                                priceEnd = 0;
                            }
                        }
                        if ("商品".equals(name)) {
                            selectSelrozoGoodsZhonghe(page, mSearchContent.getText().toString());
                        } else if ("店铺".equals(name)) {
                            selectShopnStoreZhonghe(page, mSearchContent.getText().toString());
                        }
                        // Dismissed after the request has started; the dismiss listener then
                        // clears the tab highlight.
                        popupWindowHelper2.dismiss();
                    }
                });
                mScreenClear.setOnClickListener(new View.OnClickListener() {//筛选清空按钮
                    @Override
                    public void onClick(View v) {
                        // Resets only the popup's views. The discount flags and the last confirmed
                        // prices keep their values until another button or confirm changes them.
                        mLayoutDiscount1.setSelected(false);
                        mLayoutDiscount2.setSelected(false);
                        mLayoutDiscount3.setSelected(false);
                        mLayoutDiscount4.setSelected(false);
                        mPriceStart.setText("");
                        mPriceEnd.setText("");
                    }
                });
                // Each discount button only records its choice; nothing is requested until confirm
                // is pressed.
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
            case R.id.mSearchBtn:
                // Searches the current text again from page 1, keeping the current sort and filter
                // fields.
                page = 1;
                if ("商品".equals(name)) {
                    selectSelrozoGoodsZhonghe(page, mSearchContent.getText().toString());
                } else if ("店铺".equals(name)) {
                    selectShopnStoreZhonghe(page, mSearchContent.getText().toString());
                }
                break;

            default:
                break;
        }
    }

    /**
     * Builds and runs a RequestTask. doInBackground reads the flag, price and gdld fields when it
     * runs, and onRequestEnd merges the result. The parameters hide the page and keyword fields,
     * and the final page captured here decides whether the result replaces the list or is appended
     * to it.
     */
    public void selectSelrozoGoodsZhonghe(final int page, final String keyword) {
        mRequestGoods = new RequestTask<List<SearchGoodsBean>>(this) {
            @Override
            public void onRequestEnd(AppPO<List<SearchGoodsBean>> po) {
                // Stops the spinner for both the pull-down and the pull-up case.
                if (mSwipyGridView.isRefreshing()) {
                    mSwipyGridView.setRefreshing(false);
                }
                // For example, page 1 with 10 results leaves 10 items, and a following page 2 with
                // 10 results gives 20.
                if (page == 1) {
                    mSearchGoodsData.clear();
                    mSearchGoodsData.addAll(po.getData());
                } else {
                    for (int i = 0; i < po.getData().size(); i++) {
                        mSearchGoodsData.add(po.getData().get(i));
                    }
                }
                // The adapter is given the same list it already holds and then notified so the
                // grid redraws.
                mGoodsAdapter.setData(mSearchGoodsData);
                mGoodsAdapter.notifyDataSetChanged();
            }

            @Override
            public AppPO<List<SearchGoodsBean>> doInBackground(Object... params) throws Exception {
                // Longitude and latitude are stored as strings and parsed here. The argument order
                // differs from the store query, so the two calls cannot be swapped.
                return ApiManager.getInstance().selectSelrozoGoodsZhonghe(createEmptyRequestBuilder(),
                        gdld, keyword, isPackageMall, isFirstOrder, istejia, isMansong, priceStare, priceEnd,
                        goods_salenum, goods_price, distance_sort, Double.parseDouble(SpUtils.getSpString(SearchStoreComplexActivity.this, "longitude")),
                        Double.parseDouble(SpUtils.getSpString(SearchStoreComplexActivity.this, "latitude")), page, getSp("ADCODE"));
            }
        };
        mRequestGoods.execute();
    }

    public void selectShopnStoreZhonghe(final int page, final String keyword) {
        // The loading dialog is shown only for a first page; load-more relies on the list's own
        // footer indicator.
        if (page == 1) {
            ToastUtil.showLodingDialog(this, "加载中...");
        }
        mRequestStore = new RequestTask<List<Store_HomeData>>(this) {
            @Override
            public void onRequestEnd(AppPO<List<Store_HomeData>> po) {
                // Closes the soft keyboard once results arrive.
                JUtils.closeInputMethod(SearchStoreComplexActivity.this);
                // Both completion calls are made, so whichever indicator started the request,
                // refresh or load-more, stops.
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
                // On page 1 a new adapter and layout manager are built over the same
                // mSearchStoreData list and attached again.
                if (page == 1) {
                    mStoreInfoAdapter = new HomeRvAdapter(getActivity(), mSearchStoreData);
                    linearLayoutManager = new LinearLayoutManager(getActivity());
                    mSearchStoreListView.setLayoutManager(linearLayoutManager);
                    mSearchStoreListView.setAdapter(mStoreInfoAdapter);
                }
                // Later pages only notify the existing adapter, which already wraps the list that
                // was just appended to.
                if (page != 1) {
                    mStoreInfoAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public AppPO<List<Store_HomeData>> doInBackground(Object... params) throws Exception {
                // The store query sends sequence for sorting and takes no gdld, prices or goods
                // sort flags.
                return ApiManager.getInstance().selectShopnStoreComplex(createEmptyRequestBuilder(), keyword, istejia, isPackageMall, isFirstOrder, isMansong,
                        Double.parseDouble(SpUtils.getSpString(SearchStoreComplexActivity.this, "longitude")),
                        Double.parseDouble(SpUtils.getSpString(SearchStoreComplexActivity.this, "latitude")),
                        getSp("ADCODE"), sequence, page);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                ToastUtil.dissMissDialog();
            }
        };
        mRequestStore.execute();
    }

    private void initSwipeFresh() {
        // Both adapters are built here over the shared lists, so the request callbacks can update
        // them before any other adapter exists.
        mSearchStoreListView.setNestedScrollingEnabled(false);

        //初始化商品数据
        mGoodsAdapter = new SearchGoodsAdapter(getActivity(), mSearchGoodsData);
        mSearchGoodsGridView.setAdapter(mGoodsAdapter);

        //初始化店铺信息
        mStoreInfoAdapter = new HomeRvAdapter(getActivity(), mSearchStoreData);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mSearchStoreListView.setLayoutManager(linearLayoutManager);
        mSearchStoreListView.setAdapter(mStoreInfoAdapter);
        mSearchStoreListView.setRefreshProgressStyle(22);
        mSearchStoreListView.setLoadingMoreProgressStyle(22);
        mSearchStoreListView.setArrowImageView(R.drawable.arrow);

        // Uses startIndex, which stays 0.
        mSwipyGridView.setFirstIndex(startIndex);
        mSwipyGridView.setColorSchemeColors(getResources().getColor(R.color.green_new));
    }
}

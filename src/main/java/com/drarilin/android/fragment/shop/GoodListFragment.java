/*
 * Shows a two-column grid of products with a sort bar, a filter toggle, a cart icon,
 * pull-to-refresh and load-more. initViews takes an optional preloaded product page, category and
 * sort order from the arguments. It titles the screen after the category when there is one and
 * puts any preloaded rows into the adapter. loadProducts starts a product request only when no
 * earlier one is still unfinished. search starts a keyword request. onDestroyView cancels
 * loadTask.
 */
package com.drarilin.android.fragment.shop;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syridor.cl.task.CLTask;
import com.drarilin.android.R;
import com.drarilin.android.adapter.GoodListAdapter;
import com.drarilin.android.component.GoodItemDecoration;
import com.drarilin.android.component.SortView;
import com.drarilin.android.fragment.BaseFragment;
import com.drarilin.android.pojo.CategoryPO;
import com.drarilin.android.pojo.LoadMorePO;
import com.drarilin.android.pojo.ProductPO;
import com.drarilin.android.pojo.ProductSortBy;
import com.drarilin.android.pojo.ShopCartPO;
import com.drarilin.android.util.HttpTask;

public class GoodListFragment extends BaseFragment {

    public static final String TAG = "GoodListFragment";

    public static final String KEY_CATEGORY = "key_category";
    public static final String KEY_SORT_BY = "key_sort_by";

    public static final String KEY_PRODUCT_LIST = "key_product_list";


    @BindView(R.id.mTxtFilterName)
    TextView mTxtFilterName;
    @BindView(R.id.mImgFilterArrow)
    ImageView mImgFilterArrow;
    @BindView(R.id.mLayerFilter)
    LinearLayout mLayerFilter;
    @BindView(R.id.mSortView)
    SortView mSortView;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    CategoryPO category;
    ProductSortBy sortBy;

    GoodListAdapter adapter;
    private HttpTask<LoadMorePO<ProductPO>> loadTask;
    private HttpTask<ShopCartPO> searchTask;
    /**
     * Product page, preloaded from KEY_PRODUCT_LIST when the arguments hold one.
     */
    LoadMorePO<ProductPO> productPage;

    @Override
    public void setupContextView(ViewGroup rootView, ViewStubCompat viewStub, Bundle savedInstanceState) {
        viewStub.setLayoutResource(R.layout.fm_good_list);
        viewStub.inflate();

        ButterKnife.bind(this, rootView);

        initViews();
        initListeners();
    }

    private void initViews() {
        showBackBtn();
        setRightImgIcon(R.mipmap.ic_shop_cart);

        if (getArguments() != null) {
            // Because of erasure, this cast checks only that the value is a LoadMorePO. A page
            // holding other element types fails later, when its rows are read as ProductPO.
            productPage = (LoadMorePO<ProductPO>) getArguments().getSerializable(KEY_PRODUCT_LIST);
            category = (CategoryPO) getArguments().getSerializable(KEY_CATEGORY);
            sortBy = (ProductSortBy) getArguments().getSerializable(KEY_SORT_BY);
        }

        if (sortBy != null) {
            mSortView.setProductSortBy(sortBy);
        }

        // Without a category, the generic product-list title is used.
        if (category != null) {
            setTitle(category.getName());
        } else {
            setTitle(R.string.title_product_list);
        }

        // Each row has two spans, and ProductSpanSizeLookup decides how many of the two each item
        // occupies.
        GridLayoutManager layoutManager = new GridLayoutManager(getCLBaseActivity(), 2, GridLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new ProductSpanSizeLookup(this));

        if (adapter == null) {
            adapter = new GoodListAdapter(getCLBaseActivity());
        }
        // The adapter is given this fragment whether it was just created or reused, so it always
        // refers to the current instance.
        adapter.setFragment(this);

        // 增加间隔
        swipeTarget.addItemDecoration(new GoodItemDecoration(com.syridor.common.util.DensityUtil.dipToPx(getContext(), 10)));

        swipeTarget.setAdapter(adapter);

        if (productPage != null) {
            adapter.setProducts(productPage.getRows());
        }

    }

    private void initListeners() {
        setRightImgOnClick(new CartIconClickListener(this));
        mLayerFilter.setOnClickListener(new FilterClickListener(this));

        mSortView.getViewTreeObserver().addOnPreDrawListener(new SortViewPreDrawListener(this));
        // A View keeps only one click listener, so this replaces the FilterClickListener set
        // above. FilterToggleClickListener is the one that handles taps.
        mLayerFilter.setOnClickListener(new FilterToggleClickListener(this));

        mSwipeToLoadLayout.setOnRefreshListener(new ProductListRefreshListener(this));
        mSwipeToLoadLayout.setOnLoadMoreListener(new ProductListLoadMoreListener(this));
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadTask != null) {
            loadTask.cancel();
        }
    }



    void loadProducts(boolean isAdd) {
        // A null task means this is the first load; FINISHED means the previous load is done. Any
        // other status drops the call, so a load-more that arrives during a refresh does nothing.
        if (loadTask == null || loadTask.getStatus().equals(CLTask.Status.FINISHED)) {
            // Only a full reload turns on the refresh indicator. An append leaves it as it is.
            if (!isAdd) {
                mSwipeToLoadLayout.setRefreshing(true);
            }
            loadTask = new LoadProductsTask(this, getContext(), isAdd);
            loadTask.execute();
        }
    }


    /**
     * Each call starts a new task and replaces searchTask. It shows an error dialog but no
     * progress dialog.
     */
    public void search(String keyword) {
        searchTask = new SearchProductsTask(this, getContext(), keyword);
        searchTask.setShowProgressDialog(false);
        searchTask.setShowErrorDialog(true);
        searchTask.execute();
    }



}

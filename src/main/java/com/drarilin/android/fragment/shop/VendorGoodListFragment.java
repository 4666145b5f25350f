/*
 * Shows one vendor's goods in a two-column grid inside a pull-to-refresh, pull-to-load layout, and
 * lets the user add a good to the cart. initView reads the vendor from the arguments for the
 * title, sets up the grid and adapter, and refills the adapter from rows when rows is set.
 * bindListeners hooks up the cart icon, a layout listener, and the refresh and load-more
 * callbacks. These lead to loadGoods, which starts LoadGoodsTask only when no earlier task is
 * unfinished; onDestroyView cancels that task.
 */
package com.drarilin.android.fragment.shop;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syridor.cl.task.CLTask;
import com.syridor.common.util.DensityUtil;
import com.drarilin.android.R;
import com.drarilin.android.adapter.GoodListAdapter;
import com.drarilin.android.component.GoodItemDecoration;
import com.drarilin.android.fragment.BaseFragment;
import com.drarilin.android.pojo.LoadMorePO;
import com.drarilin.android.pojo.ProductPO;
import com.drarilin.android.pojo.ShopCartPO;
import com.drarilin.android.pojo.VendorPO;
import com.drarilin.android.util.HttpTask;

/**
 * Shop的商品列表页面
 */

public class VendorGoodListFragment extends BaseFragment {

    public static final String TAG = "GoodListFragment";
    /**
     * Argument key under which a VendorPO is expected; without it the default title is used.
     */
    public static final String KEY_VENDOR = "key_vendor";

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;  //下拉刷新,上提加载控件

    GoodListAdapter adapter;

    private HttpTask<ShopCartPO> addToCartTask;//添加商品到购物车的异步任务
    private HttpTask<LoadMorePO<ProductPO>> loadGoodsTask;//加载商品列表的异步任务

    /**
     * Held on the fragment rather than the view; when it is set, initView copies its rows, from 0
     * to their size, into the adapter.
     */
    LoadMorePO<ProductPO> rows;//指定的商品列表 也就是数据

    VendorPO vendor;


    @Override
    public void setupContextView(ViewGroup parent, ViewStubCompat contextLayoutVsb, Bundle savedInstanceState) {

        contextLayoutVsb.setLayoutResource(R.layout.fm_swipe_rv);
        contextLayoutVsb.inflate();

        ButterKnife.bind(this, parent);
        initView();
        bindListeners();

    }

    //初始化recyclerview
    private void initView() {


        //显示返回按钮
        showBackBtn();
        //重设右上角为图标样式
        setRightImgIcon(R.mipmap.ic_shop_cart);

        //先尝试获取Vendor对象
        if (getArguments() != null) {
            // A value of another type under this key throws ClassCastException at this cast.
            vendor = (VendorPO) getArguments().getSerializable(KEY_VENDOR);
        }

        //如果vendor不为空,则设置标题,否则使用默认标题
        if (vendor != null) {
            setTitle(vendor.getName());
        } else {
            setTitle(R.string.title_product_list);
        }

        //设置列表的recyclerview的格式
        GridLayoutManager manager = new GridLayoutManager(getCLBaseActivity(), 2, GridLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(manager);              //recyclerview设置为 竖向网格布局
        // GoodSpanSizeLookup decides how many of the two columns each row takes.
        manager.setSpanSizeLookup(new GoodSpanSizeLookup(this));

        if (adapter == null) {
            adapter = new GoodListAdapter(getCLBaseActivity());
        }

        adapter.setFragment(this);
        adapter.setEnabled(true);

        // 10 dp of spacing is converted to pixels for the screen density, for example 30 px at
        // density 3.
        swipeTarget.addItemDecoration(new GoodItemDecoration(DensityUtil.dipToPx(getContext(), 10)));
        swipeTarget.setAdapter(adapter);                       //recyclerview设置adapter

        if (rows != null) {
            adapter.setData(rows.getRows(), 0, rows.getRows().size());
        }

    }

    private void bindListeners() {

        //设置右上角点击购物车图标的点击事件
        setRightImgOnClick(new CartClickListener(this));
        //加载商品,处理下拉刷新,上拉加载时的数据
        mSwipeToLoadLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
        mSwipeToLoadLayout.setOnRefreshListener(new RefreshListener(this));
        mSwipeToLoadLayout.setOnLoadMoreListener(new LoadMoreListener(this));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the loading task is cancelled when the view goes; an add-to-cart task that has
        // already started is not touched here.
        if (loadGoodsTask != null) {
            loadGoodsTask.cancel();
        }
    }


    //加载商品
    void loadGoods(boolean showProgress) {

        // A new load starts only when there is no task or the last one has finished. A refresh
        // that arrives while a load is running is ignored, whereas searchGoods in
        // SearchGoodFragment cancels the running task instead.
        if (loadGoodsTask == null || loadGoodsTask.getStatus().equals(CLTask.Status.FINISHED)) {
            if (!showProgress) {                               //不显示进度的时候,让层叠加载动画出现,也就是设置进度动画为true
                mSwipeToLoadLayout.setRefreshing(true);
            }

            loadGoodsTask = new LoadGoodsTask(this, getContext(), showProgress);
            loadGoodsTask.execute();
        }
    }


    //将商品添加到购物车
    public void addToCart(String productId) {

        // Each call starts a separate task for the given product id, and the field keeps only the
        // latest one. No progress dialog is shown, but failures show an error dialog.
        addToCartTask = new AddToCartTask(this, getContext(), productId);
        addToCartTask.setShowProgressDialog(false);
        addToCartTask.setShowErrorDialog(true);
        addToCartTask.execute();
    }
}

/*
 * Shows one product's details and its comments in a refreshable list, with controls to order, add
 * to the cart and open the cart. initViews works out which product to show from the arguments and
 * gives the adapter the product and any comments already held. initListeners attaches click,
 * refresh, load-more and global-layout listeners, each built around this fragment. loadDetail,
 * addToCart and loadComments each keep their task in a separate field, and onDestroyView cancels
 * and clears all three.
 */
package com.drarilin.android.fragment.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarilin.android.R;
import com.drarilin.android.adapter.GoodDetailAdapter;
import com.drarilin.android.fragment.BaseFragment;
import com.drarilin.android.pojo.CommentPO;
import com.drarilin.android.pojo.LoadMorePO;
import com.drarilin.android.pojo.ProductPO;
import com.drarilin.android.pojo.ShopCartPO;
import com.drarilin.android.util.HttpTask;

public class GoodDetailFragment extends BaseFragment {

    public static final String TAG = "GoodDetailFragment";

    public static final String KEY_PRODUCT = "key_product";
    public static final String KEY_PRODUCT_ID = "key_product_id";

    /**
     * Argument flag that is passed unchanged to adapter.setEnabled.
     */
    public static final String KEY_VENDOR_TO_DETAIL = "key_vendor_to_detail";

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.mImgShopCart)
    ImageView mImgShopCart;
    @BindView(R.id.mImgShopCartDot)
    ImageView mImgShopCartDot;
    @BindView(R.id.mTxtCreateOrder)
    TextView mTxtCreateOrder;
    @BindView(R.id.mTxtAddShopCart)
    TextView mTxtAddShopCart;
    @BindView(R.id.mLayerBuy)
    RelativeLayout mLayerBuy;

    ProductPO product;
    GoodDetailAdapter adapter;
    String productId;

    private HttpTask<ProductPO> detailTask;
    private HttpTask<ShopCartPO> cartTask;

    LoadMorePO<CommentPO> commentPage;
    private HttpTask<LoadMorePO<CommentPO>> commentTask;

    /**
     * Stays false when the argument is absent.
     */
    private boolean vendorToDetail = false;



    @Override
    public void setupContextView(ViewGroup rootView, ViewStubCompat viewStub, Bundle savedInstanceState) {
        viewStub.setLayoutResource(R.layout.fm_good_detail);
        viewStub.inflate();

        ButterKnife.bind(this, rootView);

        initViews();
        initListeners();
    }

    private void initViews() {
        showBackBtn();

        // With no arguments, product and productId both stay null and the adapter receives a null
        // product.
        if (getArguments() != null) {
            product = (ProductPO) getArguments().getSerializable(KEY_PRODUCT);
            productId = getArguments().getString(KEY_PRODUCT_ID);

            vendorToDetail = getArguments().getBoolean(KEY_VENDOR_TO_DETAIL, false);

            // A full product in the arguments wins over a bare id. For example, a product with id
            // "A" together with KEY_PRODUCT_ID "B" leaves productId as "A".
            if (product != null) {
                productId = product.getId();
            }
        }

        setTitle(R.string.title_good_detail);

        // Sets how long the layout waits after a refresh completes before it settles, at 1000.
        mSwipeToLoadLayout.setRefreshCompleteDelayDuration(1000);

        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter survives view recreation; the product and comments are fed to it again
        // below.
        if (adapter == null) {
            adapter = new GoodDetailAdapter(getCLBaseActivity());
        }
        adapter.setEnabled(vendorToDetail);

        adapter.setProduct(product);
        if (commentPage != null) {
            adapter.setComments(commentPage.getRows());
        }
        // A visibility provider built around this fragment decides, row by row, whether a divider
        // is drawn. showLastDivider adds a divider after the final row too.
        swipeTarget.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getCLBaseActivity())
                .color(getResources().getColor(R.color.cl_common_divide))
                .showLastDivider()
                .visibilityProvider(new DividerVisibilityProvider(this))
                .sizeResId(R.dimen.common_divider_size_1dp)
                .build());
        swipeTarget.setAdapter(adapter);
    }

    private void initListeners() {
        mTxtCreateOrder.setOnClickListener(new CreateOrderClickListener2(this));
        mTxtAddShopCart.setOnClickListener(new AddCartClickListener(this));
        mImgShopCart.setOnClickListener(new ShopCartClickListener(this));

        mSwipeToLoadLayout.setOnRefreshListener(new DetailRefreshListener(this));
        mSwipeToLoadLayout.setOnLoadMoreListener(new DetailLoadMoreListener(this));

        mSwipeToLoadLayout.getViewTreeObserver().addOnGlobalLayoutListener(new DetailLayoutListener(this));
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each field is set to null after cancelling, so a later pass does not cancel the same
        // task again.
        if (detailTask != null) {
            detailTask.cancel();
            detailTask = null;
        }

        if (cartTask != null) {
            cartTask.cancel();
            cartTask = null;
        }

        if (commentTask != null) {
            commentTask.cancel();
            commentTask = null;
        }
    }

    /**
     * Runs with no progress dialog and no error dialog, so a failure produces no dialog from here.
     */
    final void loadDetail() {
        detailTask = new LoadProductDetailTask(this, getContext());
        detailTask.setShowErrorDialog(false);
        detailTask.setShowProgressDialog(false);
        detailTask.execute();
    }

    /**
     * Shows an error dialog but no progress dialog. Each call replaces cartTask.
     */
    final void addToCart() {
        cartTask = new AddToCartTask2(this, getContext());
        cartTask.setShowProgressDialog(false);
        cartTask.setShowErrorDialog(true);
        cartTask.execute();
    }

    /**
     * animNeeded is passed to the task unchanged.
     */
    final void loadComments(boolean animNeeded) {
        commentTask = new LoadDetailCommentsTask(this, getContext(), animNeeded);
        commentTask.execute();
    }



}

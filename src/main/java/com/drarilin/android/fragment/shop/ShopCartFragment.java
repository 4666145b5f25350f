/*
 * Shows the shopping cart as a list of typed rows, keeps a running count and price of the counted
 * goods, and lets the user delete items or go on to order. setupContextView inflates the layout,
 * binds views, builds the adapter, attaches listeners and then starts LoadCartTask. This order
 * matters because bindListeners registers on the adapter that initView creates. The listener
 * objects call back into updateTotal, deleteItems and onOrderButtonClick, while checkSetupView
 * switches between the list and the empty-cart overlay depending on how many rows the adapter
 * holds.
 */
package com.drarilin.android.fragment.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridor.common.util.NumberUtils;
import com.drarilin.android.R;
import com.drarilin.android.adapter.ShopCartDataTypeAdapter;
import com.drarilin.android.Constant;
import com.drarilin.android.fragment.BaseFragment;
import com.drarilin.android.fragment.order.PublishOrderFragment;
import com.drarilin.android.pojo.ShopCartPO;
import com.drarilin.android.pojo.type.ShopCartDataType;
import com.drarilin.android.util.HttpTask;
import com.drarilin.android.util.AppUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.drakeet.labelview.LabelView;

public class ShopCartFragment extends BaseFragment {
    public static final String TAG = "ShopCartFragment";
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mCheckBoxAll)
    CheckBox mCheckBoxAll;
    @BindView(R.id.mLabelCount)
    LabelView mLabelCount;
    @BindView(R.id.mLabelPrice)
    LabelView mLabelPrice;
    @BindView(R.id.mLabelCarriages)
    LabelView mLabelCarriages;
    @BindView(R.id.mTxtCreateOrder)
    TextView mTxtCreateOrder;

    ShopCartDataTypeAdapter adapter;
    /**
     * Read by onOrderButtonClick to choose whether the order button checks out the whole cart or
     * opens the order page with the counted goods.
     */
    boolean allSelected;

    private HttpTask<List<ShopCartPO>> loadCartTask;//加载购物车的异步任务
    private HttpTask<Void> deleteTask;//删除购物车中商品的异步任务
    private HttpTask<Void> checkoutTask;//提交购物车的异步任务

    /**
     * Inflated in setupEmptyView and put on top by checkSetupView whenever the adapter has no
     * rows.
     */
    private View emptyView;

    @Override
    public void setupContextView(ViewGroup parent, ViewStubCompat contextLayoutVsb, Bundle savedInstanceState) {
        contextLayoutVsb.setLayoutResource(R.layout.fm_shop_cart);
        contextLayoutVsb.inflate();

        ButterKnife.bind(this, parent);

        initView();
        bindListeners();
        loadCart();

        // Records the cart-opened analytics event each time the content view is set up.
        AppUtil.onUmengEventRecord(Constant.UmengEventId.goCart);
    }

    @Override
    protected void setupEmptyView(ViewStubCompat emptyLayoutViewStub) {
        emptyLayoutViewStub.setLayoutResource(R.layout.empty_shop_cart);
        emptyView = emptyLayoutViewStub.inflate();
        // Registered as an overlay so checkSetupView can later show or hide it.
        addOverLayer(emptyView);
    }

    @Override
    protected void checkSetupView() {
        // Relies on initView having created adapter. With rows, the overlay is cleared and the
        // header's right text becomes the delete action; with none, the empty view covers the list
        // and the delete action is hidden.
        if (adapter.getItemCount() > 0) {
            showOverLayer(null);
            showRightTxt();
            setRightTxt(R.string.common_del);
        } else {
            showOverLayer(emptyView);
            hideRightTxt();
        }
    }

    //初始化recyclerview
    private void initView() {

        setTitle(R.string.title_shop_cart);
        showBackBtn();

        getHeaderRightTxt().setTextColor(getResources().getColor(R.color.app_red));//设置删除按钮的字体颜色
        // Created only when null, so a recreated view keeps the same adapter instance.
        if (adapter == null) {
            adapter = new ShopCartDataTypeAdapter(getCLBaseActivity());
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getCLBaseActivity(), LinearLayoutManager.VERTICAL, false));                           //recyclerview设置布局
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(getCLBaseActivity()).sizeResId(R.dimen.common_divider_size).colorResId(R.color.cl_common_divide).build();
        mRecyclerView.addItemDecoration(itemDecoration);                           //设置间隔
        mRecyclerView.setAdapter(adapter);                                         //设置adapter

    }

    //绑定监听器
    private void bindListeners() {

        mCheckBoxAll.setOnClickListener(new CheckAllClickListener(this));
        mTxtCreateOrder.setOnClickListener(new CreateOrderClickListener(this));
        // CartChangeListener is registered on the adapter here, so initView must already have
        // created the adapter or this line throws.
        adapter.setOnSelectionChangeListener(new CartChangeListener(this));

        setRightTxtOnClick(new DeleteClickListener(this));
    }


    //更新合计价格与总数
    final void updateTotal(Set<Integer> selected, List<ShopCartDataType> data) {

        // Returns early when the labels are null, as they are after the view binding is released,
        // so a late callback does not write into cleared views.
        if (mLabelCount == null || mLabelPrice == null) return;

        float totalPrice = 0;
        int totalCount = 0;

        // i is the adapter row position, which also counts rows whose type is not TYPE_GOOD. The
        // selection set is therefore keyed by row position, not by cart item.
        for (int i = 0; i < data.size(); i++) {
            ShopCartDataType dataType = data.get(i);

            if (dataType.type == ShopCartDataType.TYPE_GOOD) {
                ShopCartPO item = dataType.shopCartPO;
                //如果当前被选中则累加到总价格与总数量
                boolean checked = !selected.contains(i);
                if (checked) {

                    int quantity = item.getQuantity();

                    // Quantity is capped at 999 for both sums. A row with 1200 units at 2.5 each
                    // adds 999 to the count and 2497.5 to the price.
                    if (quantity > 999) {
                        quantity = 999;
                    }

                    totalPrice += item.getProduct().getUnitPrice() * quantity;
                    totalCount += quantity;
                }
            }
        }

        mLabelCount.setText(String.valueOf(totalCount));
        mLabelPrice.setText(NumberUtils.format(totalPrice, "#.##"));
    }


    //访问网络获取购物车数据
    private void loadCart() {

        // Called once from setupContextView, each time the view is set up.
        loadCartTask = new LoadCartTask(this, getContext());
        loadCartTask.execute();
    }

    //访问网络删除购物车中的商品
    final void deleteItems(List<String> itemProductIds) {
        deleteTask = new DeleteCartTask(this, getContext(), itemProductIds);
        // Deletion runs with both the error dialog and the progress dialog turned off in the task
        // settings.
        deleteTask.setShowErrorDialog(false);
        deleteTask.setShowProgressDialog(false);
        deleteTask.execute();
    }

    //订单提交按钮的点击事件
    final void onOrderButtonClick() {
        // When allSelected is true the whole cart goes through checkout; otherwise only the
        // counted goods are passed to the order page.
        if (allSelected) {
            checkout();
        } else {
            goToPublishOrder();
        }
    }

    //跳转到发布订单页面
    private void goToPublishOrder() {

        ArrayList<ShopCartPO> items = new ArrayList<>();
        items.clear();

        // If the adapter has no data or no position set, the method does nothing.
        if (adapter.getData() != null && adapter.getSelected() != null) {

            List<ShopCartDataType> allItems = adapter.getData();//获取adapter数据

            Set<Integer> selected = adapter.getSelected();//获取选择中的下标的数据

            for (int i = 0; i < allItems.size(); i++) {
                ShopCartDataType cartItem = allItems.get(i);
                if (cartItem.type == ShopCartDataType.TYPE_GOOD) {
                    // Uses the same absent-from-set test as updateTotal, so the goods passed on
                    // match those that were totalled.
                    boolean isSelected = !selected.contains(i);
                    if (isSelected) {
                        items.add(cartItem.shopCartPO);
                    }
                }
            }
            // When no good qualifies, no page opens and the click has no visible effect.
            if (items.size() > 0) {
                Bundle bundle = new Bundle();
                // The list goes into the bundle as a Serializable ArrayList, so its ShopCartPO
                // elements must be serializable too.
                bundle.putSerializable("key_shop_cart_list", items);
                getCLBaseActivity().startCommonFragmentActivity(PublishOrderFragment.class, bundle, false);
            }
        }
    }

    //访问网络提交购物车
    public void checkout() {

        checkoutTask = new CheckoutTask(this, getContext());
        // Unlike deletion, checkout shows both a progress dialog and an error dialog.
        checkoutTask.setShowErrorDialog(true);
        checkoutTask.setShowProgressDialog(true);
        checkoutTask.execute();
    }
}

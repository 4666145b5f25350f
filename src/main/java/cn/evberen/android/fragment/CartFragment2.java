/*
 * Shows the logged-in member's shopping cart as store groups with item children in an expandable
 * list, in either a checkout mode or an edit mode toggled by `mRightEdit`. `getSelrozoCart`
 * replaces `mData` from the server, and `updateByCartId` changes an item's quantity or spec and
 * then refreshes the totals. `deleteSelrozoCartByCartIdStr` removes the chosen items and reloads
 * the list in edit mode. The selection flags in `mData` are the shared state, and `statistics`
 * rebuilds the derived values from them: `cartIdStr` for deletion, and `totalPrice`, `mCartList`
 * and `spec_key` for checkout. `isAllCheckFlag` decides whether a programmatic uncheck of the
 * select-all box also clears every selection.
 */
package cn.evberen.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.activity.OrderComfirmActivity;
import cn.evberen.android.adapter.CartAdapter;
import cn.evberen.android.bean.Message;
import cn.evberen.android.bean.SelrozoCart;
import cn.evberen.android.bean.SelrozoCartReturn;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.view.SwipyRefreshLayout;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class CartFragment2 extends BaseFragment {
    @BindView(R.id.swipe_refresh_widget)
    SwipyRefreshLayout swipeRefreshWidget;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mExpandableListView)
    ExpandableListView mExpandableListView;
    @BindView(R.id.mGoodsCheck)
    CheckBox mGoodsCheck;
    @BindView(R.id.mAllGoodsPrice)
    TextView mAllGoodsPrice;
    @BindView(R.id.mCartSubmit)
    TextView mCartSubmit;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.mGoHome)
    Button mGoHome;
    @BindView(R.id.none)
    LinearLayout none;
    @BindView(R.id.goods)
    LinearLayout goods;
    @BindView(R.id.mCartBottom)
    LinearLayout mCartBottom;

    private CartAdapter adapter;
    private List<SelrozoCartReturn> mData;
    /**
     * Looked up by hand in `onCreateView` rather than bound, and needed before `initListener`
     * attaches its click handler.
     */
    private TextView mRightEdit;
    private boolean isEdit = false;
    /**
     * Count of store groups that are fully selected, recomputed on each selection change.
     */
    private int selectAllFlag = 0;
    /**
     * When 0, an uncheck of `mGoodsCheck` leaves the item selections as they are; when 1, the
     * uncheck clears them all.
     */
    private int isAllCheckFlag = -1;
    private RequestTask<Void> mRequestDelete;  //删除
    private RequestTask<List<SelrozoCartReturn>> mRequestTaskCart;  //商品列表
    /**
     * Comma-terminated ids of the items selected in edit mode, for example "12,15,".
     */
    private String cartIdStr = "";
    private RequestTask<String> mRequestUpdateCart;  //修改

    public CartFragment2() { }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = null;
        // The view is inflated and bound before `initView` and `initListener` run, because both
        // dereference the bound fields.
        view = inflater.inflate(R.layout.fragment_cart2, container, false);
        mRightEdit = (TextView) view.findViewById(R.id.mRightEdit);
        ButterKnife.bind(this, view);
        initView();
        initListener();

        return view;
    }

    private void initView() {
        swipeRefreshWidget.setFirstIndex(0);
        swipeRefreshWidget.setColorSchemeColors(getResources().getColor(R.color.green_new));
        mTitle.setText("购物车");
        mExpandableListView.setGroupIndicator(null);
        mExpandableListView.setDividerHeight(JUtils.dip2px(0.5f));
        mExpandableListView.setDivider(getResources().getDrawable(R.drawable.divider_light));
        mExpandableListView.setChildDivider(getResources().getDrawable(R.drawable.divider_light));

        mData = new ArrayList<>();
        // The adapter must exist before `initListener` registers its change callback on it.
        adapter = new CartAdapter(getActivity(), mData);
        mExpandableListView.setAdapter(adapter);
    }

    private void initListener() {
        swipeRefreshWidget.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(int direction) {
                // A pull to refresh drops the select-all state, because the reload resets every
                // item to unselected.
                mGoodsCheck.setChecked(false);
                getSelrozoCart(isEdit);
            }

            @Override
            public void onLoad(int direction) {
            }
        });

        mCartSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode is read from the button label, which the toggle handler and `onResume`
                // set in step with `isEdit`.
                if (mRightEdit.getText().toString().equals("完成")) {
                    //删除
                    if (TextUtils.isEmpty(cartIdStr)) {
                        ShowToast("请选择删除的商品");
                    } else {
                        // Drops the trailing comma, e.g. "12,15," becomes "12,15". The field itself
                        // keeps its trailing comma.
                        deleteSelrozoCartByCartIdStr(cartIdStr.substring(0, cartIdStr.length() - 1));
                    }

                } else {
                    // `spec_key` is null until `statistics` first runs in checkout mode;
                    // `TextUtils.isEmpty` treats null as empty, so the null passes through
                    // unchanged.
                    String specKeys = spec_key;
                    if (!TextUtils.isEmpty(spec_key)) {
                        specKeys = spec_key.substring(0, spec_key.length() - 1);
                    }
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), OrderComfirmActivity.class);
                    intent.putExtra("spec_key", specKeys);
                    intent.putExtra("ifcart", 1);
                    intent.putExtra("cartId", mCartList);
                    // The intent is only started when `statistics` has collected at least one cart
                    // id.
                    if (mCartList.size()!=0){
                        startActivity(intent);
                    }
                }
            }
        });

        mRightEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each toggle flips between the delete layout (label "完成") and the checkout layout
                // (label "编辑").
                isEdit = !isEdit;
                if (isEdit) {
                    mRightEdit.setText("完成");
                    mCartSubmit.setText("删除");
                    tv.setVisibility(View.GONE);
                    mAllGoodsPrice.setVisibility(View.GONE);
                    mCartBottom.setVisibility(View.VISIBLE);
                } else {
                    mRightEdit.setText("编辑");
                    mCartSubmit.setText("去结算");
                    tv.setVisibility(View.VISIBLE);
                    mAllGoodsPrice.setVisibility(View.VISIBLE);
                    mCartBottom.setVisibility(View.GONE);
                    mAllGoodsPrice.setText("¥0.00");
                }

                // Clears every selection so that choices made in one mode do not carry into the
                // other.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelected(false);
                    for (int j = 0; j < mData.get(i).getCartList().size(); j++) {
                        mData.get(i).getCartList().get(j).setSelected(false);
                    }
                }
                cartIdStr = "";
                mCartList.clear();
                adapter.setData(mData);

                // Set to 1 so that, if the select-all box was checked, the uncheck below runs the
                // full clearing branch of its listener.
                isAllCheckFlag = 1;
                adapter.setEdit(isEdit);
                mGoodsCheck.setChecked(false);
                adapter.notifyDataSetChanged();
            }
        });

        mGoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Message("0"));
            }
        });

        //改变商品数量
        adapter.setChangeGoodsNum(new CartAdapter.ChangeGoodsNum() {
            @Override
            public void onChange(final int groupPosition, final int childPosition, final int num) {
                // Passing -1 for both stock and price makes `updateByCartId` change only the
                // quantity.
                updateByCartId(mData.get(groupPosition).getCartList().get(childPosition).getCart_id(), mData.get
                        (groupPosition).getCartList().get(childPosition).getSpec_key(), groupPosition, childPosition,
                        num, -1, -1);
            }

            @Override
            public void onSelectChange(int groupPosition, int childPosition, boolean isSelect) {
                // A `childPosition` of -1 means the group's own checkbox was tapped, so all of
                // that group's children take its state.
                if (childPosition == -1) {
                    //选择某一组下的多有商品
                    mData.get(groupPosition).setSelected(isSelect);
                    for (int i = 0; i < mData.get(groupPosition).getCartList().size(); i++) {
                        mData.get(groupPosition).getCartList().get(i).setSelected(isSelect);
                    }
                } else {
                    mData.get(groupPosition).getCartList().get(childPosition).setSelected(isSelect);

                    // A group counts as selected only when every child is selected; for example,
                    // with 2 of 3 children checked, n=2, so the group is unselected.
                    int n = 0;
                    for (int i = 0; i < mData.get(groupPosition).getCartList().size(); i++) {
                        if (mData.get(groupPosition).getCartList().get(i).isSelected()) {
                            n++;
                        }
                    }
                    if (n == mData.get(groupPosition).getCartList().size()) {
                        mData.get(groupPosition).setSelected(true);
                    } else {
                        mData.get(groupPosition).setSelected(false);
                    }
                }

                // Counts the fully selected groups; with 2 groups and 1 of them selected,
                // `selectAllFlag` is 1, not 2, so the box is unchecked.
                isAllCheckFlag = 1;
                selectAllFlag = 0;
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSelected()) {
                        selectAllFlag++;
                    }
                }
                if (selectAllFlag == mData.size()) {
                    mGoodsCheck.setChecked(true);
                } else {
                    // Set to 0 before the uncheck so that the select-all listener returns early
                    // and the partial selection survives.
                    isAllCheckFlag = 0;
                    mGoodsCheck.setChecked(false);
                }

                statistics();
                adapter.setData(mData);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSpecClick(String goods_id, int cart_id, String spec_key, int groupPosition, int
                    childPosition, int goods_storage, double discountPrice) {
                // A spec change keeps the current quantity and supplies the new stock and price,
                // which triggers the spec branch of `updateByCartId`.
                updateByCartId(cart_id, spec_key, groupPosition, childPosition, mData.get(groupPosition).getCartList().get(childPosition).getGoods_num(), goods_storage, discountPrice);
            }
        });

        mGoodsCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean choose) {
                // Checking the box selects every group and child, then recomputes the totals.
                if (choose) {
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setSelected(true);
                        for (int j = 0; j < mData.get(i).getCartList().size(); j++) {
                            mData.get(i).getCartList().get(j).setSelected(true);
                        }
                    }
                    statistics();
                } else {
                    // Return here when the uncheck came from a partial deselection rather than
                    // from the user.
                    if (isAllCheckFlag == 0) {
                        return;
                    }
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setSelected(false);
                        for (int j = 0; j < mData.get(i).getCartList().size(); j++) {
                            mData.get(i).getCartList().get(j).setSelected(false);
                        }
                    }
                    cartIdStr = "";
                    mCartList.clear();
                    totalPrice = 0;
                    // String concatenation of the double shows "¥0.0" here.
                    mAllGoodsPrice.setText("¥" + totalPrice);
                }
                adapter.setData(mData);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends the new quantity and spec for one cart item. On completion it updates the local item
     * at the given positions and recomputes the totals. A stock and price of -1 mean only the
     * quantity changed.
     */
    public void updateByCartId(final int cart_id, final String spec_key, final int groupPosition, final int
            childPosition, final int num, final int stock, final double price) {
        mRequestUpdateCart = new RequestTask<String>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                // The quantity is written locally once the request ends, whatever data `po`
                // carries.
                mData.get(groupPosition).getCartList().get(childPosition).setGoods_num(num);
                if (stock != -1 && price != -1) {
                    double price1 = price;
                    // For items whose `getIsXianshi` is 1, the price is scaled by
                    // `price_discount`/10 and rounded half-up to 2 places; for example, 20.00 with
                    // a discount of 8.5 gives 20*8.5/10 = 17.00.
                    if (mData.get(groupPosition).getCartList().get(childPosition).getIsXianshi() == 1) {
                        BigDecimal currentPrice = new BigDecimal(price * mData.get(groupPosition).getCartList().get
                                (childPosition).getPrice_discount() / 10.0);
                        price1 = currentPrice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                    mData.get(groupPosition).getCartList().get(childPosition).setSpec_key(spec_key);
                    mData.get(groupPosition).getCartList().get(childPosition).setGoods_storage(stock);
                    mData.get(groupPosition).getCartList().get(childPosition).setGoods_price(price1);
                    CartFragment2.this.ShowToast("修改成功");
                }
                adapter.setData(mData);
                statistics();
                adapter.notifyDataSetChanged();
            }

            @Override
            public AppPO<String> doInBackground(Object... param) throws Exception {
                return ApiManager.getInstance().updateByCartId(this.createRequestBuilder(), num, cart_id, spec_key);
            }
        };
        mRequestUpdateCart.setShowErrorDialog(true);
        mRequestUpdateCart.execute();
    }

    /**
     * 获取购物车商品
     */
    public void getSelrozoCart(final boolean isEdit) {
        // Loads the member's cart and replaces `mData` with the result. The task is always created
        // but is only executed while logged in. `isEdit` is applied to the adapter after loading.
        try {
            mRequestTaskCart = new RequestTask<List<SelrozoCartReturn>>(getActivity
                    ()) {

                @Override
                public void onRequestEnd(AppPO<List<SelrozoCartReturn>> po) {
                    try {
                        // Stops the pull-to-refresh spinner once the response arrives.
                        if (swipeRefreshWidget.isRefreshing()) {
                            swipeRefreshWidget.setRefreshing(false);
                        }
                        // For a null or empty result, the empty-cart view is shown and `mData`
                        // keeps its previous list.
                        if (po.getData() == null || po.getData()
                                .size() == 0 || po.getData().isEmpty()) {
                            none.setVisibility(View.VISIBLE);
                            goods.setVisibility(View.GONE);
                        } else {
                            none.setVisibility(View.GONE);
                            goods.setVisibility(View.VISIBLE);
                            // `mData` now refers to the server's list, so the adapter is handed
                            // the new reference, and every selection is reset to match the cleared
                            // totals.
                            mData = po.getData();
                            for (int i = 0; i < mData.size(); i++) {
                                mData.get(i).setSelected(false);
                                if (mData.get(i) != null && mData.get(i) != null && mData.get(i).getCartList() != null) {
                                    for (int j = 0; j < mData.get(i).getCartList().size(); j++) {
                                        mData.get(i).getCartList().get(j).setSelected(false);
                                    }
                                }
                            }
                            adapter.setData(mData);
                            adapter.setEdit(isEdit);
                            adapter.notifyDataSetChanged();
                            /*默认展开*/
                            expandAllGroup();
                        }
                    } catch (
                            Exception e
                            ) {
                        e.printStackTrace();
                    }
                }

                @Override
                public AppPO<List<SelrozoCartReturn>> doInBackground(Object... params) throws Exception {
                    // The member is identified by the string stored under "JPUSH_KEY" in
                    // `SpUtils`.
                    return ApiManager.getInstance().getSelrozoCartByMemberId(this
                            .createRequestBuilder(), SpUtils.getSpString(CartFragment2.this.getActivity(), "JPUSH_KEY"));
                }
            };
            if (ApiManager.getInstance().isLogin()) {
                mRequestTaskCart.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteSelrozoCartByCartIdStr(final String cartIdStr) {
        // The loading dialog opened here is closed in `onRequestEnd`.
        ToastUtil.showLodingDialog(getActivity(), "请稍后...");
        mRequestDelete = new RequestTask<Void>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                ToastUtil.dissMissDialog();

                // Reloads in edit mode because deletion only happens while editing, so the delete
                // layout stays consistent with the list.
                getSelrozoCart(true);
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().deleteSelrozoCartByCartIdStr(this
                        .createRequestBuilder(), cartIdStr);
            }
        };
        mRequestDelete.setShowErrorDialog(true);
        mRequestDelete.execute();
    }

    // 默认展开group
    private void expandAllGroup() {
        // Runs after `mData` is replaced, so the indices match the adapter's groups.
        for (int i = 0; i < mData.size(); i++) {
            mExpandableListView.expandGroup(i);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When logged out, only the empty-cart view is shown. Otherwise the screen returns to
        // checkout mode and reloads. Any exception raised here is reported with a toast.
        try {
            if (!ApiManager.getInstance().isLogin()) {
                none.setVisibility(View.VISIBLE);
                goods.setVisibility(View.GONE);
            } else {

                isEdit = false;
                mRightEdit.setText("编辑");
                mCartSubmit.setText("去结算");
                tv.setVisibility(View.VISIBLE);
                mAllGoodsPrice.setVisibility(View.VISIBLE);
                mGoodsCheck.setChecked(false);
                getSelrozoCart(isEdit);
            }
        } catch (Exception e) {
            ShowToast("购物车异常!");
        }
    }

    /**
     * Checkout total before rounding, rebuilt by `statistics`.
     */
    private double totalPrice;
    /**
     * Comma-terminated spec keys of the items counted at checkout, in the same order as
     * `mCartList`.
     */
    private String spec_key;
    private String cart_id = "";
    /**
     * Cart ids of the items counted at checkout, passed to the order screen as the "cartId" extra.
     */
    private ArrayList<Integer> mCartList = new ArrayList<>();

    /**
     * Rebuilds the derived selection state from `mData`. In edit mode it only rebuilds
     * `cartIdStr`. In checkout mode it sums `getNewDiscountPrice`*`goods_num` over the selected,
     * not-deleted items of stores whose `store_state` is 1 and whose `isBusinessFlag` is set; for
     * example, 9.90×2 + 5.00×1 = 24.80.
     */
    public void statistics() {
        if (isEdit) {
            cartIdStr = "";
            for (int i = 0; i < mData.size(); i++) {
                for (int j = 0; j < mData.get(i).getCartList().size(); j++) {
                    if (mData.get(i).getCartList().get(j).isSelected()) {
                        cartIdStr += mData.get(i).getCartList().get(j).getCart_id() + ",";
                    }
                }
            }
        } else {
            totalPrice = 0;
            isAllCheckFlag = 1;
            cart_id = "";
            spec_key = "";
            mCartList.clear();
            for (int i = 0; i < mData.size(); i++) {
                if (!mData.get(i).isSelected()) {
                    // Any unselected group sets the flag to 0 before unchecking the box, so the
                    // listener keeps the current selections.
                    isAllCheckFlag = 0;
                    mGoodsCheck.setChecked(false);
                }
                if (mData.get(i).getStore_state() == 1 && mData.get(i).isBusinessFlag()) {
                    for (int j = 0; j < mData.get(i).getCartList().size(); j++) {
                        if (mData.get(i).getCartList().get(j).isSelected()) {
                            if (!mData.get(i).getCartList().get(j).isDelFlag()) {
                                totalPrice += mData.get(i).getCartList().get(j).getNewDiscountPrice() * mData.get(i)
                                        .getCartList().get(j).getGoods_num();

                                // Each counted item makes the submit button clickable and gives it
                                // the active background.
                                mCartSubmit.setClickable(true);
                                mCartSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_shape2));
                                mCartList.add(mData.get(i).getCartList().get(j).getCart_id());
                                spec_key += mData.get(i).getCartList().get(j).getSpec_key() + ",";
                            }
                        } else {
                            // An unselected item disables the button only while nothing has been
                            // counted yet, so the result depends on item order: a counted item
                            // later in the loop enables the button again.
                            if (totalPrice == 0) {
                                mCartSubmit.setClickable(false);
                                mCartSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_shape));
                            }
                        }
                    }
                }
            }


            //总计去小数后俩位
            BigDecimal decimal = new BigDecimal(totalPrice);
            // Rounds half-up to 2 decimals; the double then prints without trailing zeros, so
            // 24.80 shows as "¥24.8".
            double result = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            mAllGoodsPrice.setText("¥" + result);
        }
    }
}

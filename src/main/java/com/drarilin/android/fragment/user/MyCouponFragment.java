/*
 * Lists the user's coupons in a RecyclerView. Optionally, it works in a choosing mode that checks
 * each coupon against an order amount and a set of usage filters. setupContextView inflates a
 * plain list layout, binds it, reads the arguments and sets up the adapter in initData, then adds
 * a global layout listener. loadCoupons runs a coupon request with progress and error dialogs and
 * keeps it so onDestroyView can cancel it. checkSetupView shows the inflated empty-list layout as
 * an overlay whenever the adapter holds no items.
 */
package com.drarilin.android.fragment.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.android.R;
import com.drarilin.android.adapter.CouponAdapter;
import com.drarilin.android.component.SpaceItemDecoration;
import com.drarilin.android.fragment.BaseFragment;
import com.drarilin.android.pojo.CouponPO;
import com.drarilin.android.pojo.CouponUsage;
import com.drarilin.android.util.HttpTask;

import java.util.List;

public class MyCouponFragment extends BaseFragment {

    public static final String TAG = "MyCouponFragment";

    public static final String KEY_CHOOSE_COUPON = "key_choose_coupon";//选择优惠卷
    public static final String KEY_AMOUNT = "key_amount";//支付金额
    public static final String KEY_FILTER ="key_filter";
    public static final String KEY_RESULT_COUPON = "key_result_coupon";//返回选择的优惠卷

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    CouponAdapter adapter;

    private float amount;
    private boolean chooseMode;
    /**
     * Set only when the KEY_FILTER argument holds at least one name; otherwise it stays null.
     */
    CouponUsage[] filters;

    @Override
    public void setupContextView(ViewGroup container, ViewStubCompat contextView, Bundle savedInstanceState) {
        contextView.setLayoutResource(R.layout.fm_rv);
        contextView.inflate();
        ButterKnife.bind(this, container);
        initData();
        setupLayoutListener();
    }

    private View emptyView;

    @Override
    protected void setupEmptyView(ViewStubCompat emptyStubView) {
        emptyStubView.setLayoutResource(R.layout.empty_coupon_list);
        emptyView = emptyStubView.inflate();
        addOverLayer(emptyView);
    }

    @Override
    protected void checkSetupView() {
        // Relies on initData having created the adapter; with items present, null is passed
        // instead of the empty view.
        if(adapter.getItemCount() == 0){
            Log.v(TAG, "show empty");
            showOverLayer(emptyView);
        }else{
            showOverLayer(null);
        }
    }

    private void setupLayoutListener(){
        mRecyclerView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new CouponLayoutListener(this));
    }

    private void initData() {
        showBackBtn();
        setTitle(R.string.discount_coupon);

        if(getArguments() != null){
            // Both reads fall back to defaults when the keys are absent: false for choosing mode
            // and 0f for the amount.
            chooseMode = getArguments().getBoolean(KEY_CHOOSE_COUPON);
            amount = getArguments().getFloat(KEY_AMOUNT, 0f);

            String[] filterStrArray = getArguments().getStringArray(KEY_FILTER);
            if(filterStrArray != null && filterStrArray.length > 0){
                filters = new CouponUsage[filterStrArray.length];
                for (int i = 0; i < filters.length; i++) {
                    // Each string must be the exact name of a CouponUsage constant; valueOf throws
                    // IllegalArgumentException for any other string.
                    filters[i] = CouponUsage.valueOf(filterStrArray[i]);
                }
            }
        }

        // An existing adapter is reused when the view is rebuilt on the same fragment instance,
        // but it still receives the current amount and mode below.
        if (adapter == null) {
            adapter = new CouponAdapter(getCLBaseActivity());
        }
        adapter.setOrderAmount(amount);
        adapter.setCheckEligibility(chooseMode);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));

        // 设置列表项间距
        int dis = (int) getResources().getDimension(R.dimen.activity_horizontal_margin);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(dis, false));


        mRecyclerView.setAdapter(adapter);
    }

    List<CouponPO> coupons;
    /**
     * 加载优惠券列表
     */
    private HttpTask<List<CouponPO>> loadCouponTask;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(loadCouponTask != null){
            loadCouponTask.cancel();
        }
    }

    final void loadCoupons() {
        // Each call replaces the stored task, so onDestroyView cancels only the latest request.
        loadCouponTask = new LoadCouponTask(this, getContext());
        loadCouponTask.setShowErrorDialog(true);
        loadCouponTask.setShowProgressDialog(true);
        loadCouponTask.execute();
    }


}

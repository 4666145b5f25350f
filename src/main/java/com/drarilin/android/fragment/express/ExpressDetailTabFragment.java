/*
 * Shows one express order in a RecyclerView through ExpressDetailAdapter and runs order actions as
 * HttpTask subclasses, each with a progress and an error dialog. Actions start from
 * showConfirmDialog (amount via ExpressConfirmDialog to UpdateAmountTask), startVoidTask
 * (ExpressVoidTask) and onPayClick, which picks WeChat or Alipay and pay or cancel from payType
 * and the order state. setOrder passes the order to the adapter, so initView must have created the
 * adapter first. A pending WeChat pay result is handed to AppPayResultUtil on the next onResume
 * and then cleared.
 */
package com.drarilin.android.fragment.express;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.drarilin.android.R;
import com.drarilin.android.adapter.ExpressDetailAdapter;
import com.drarilin.android.component.ExpressConfirmDialog;
import com.drarilin.android.component.ExpressDialog;
import com.drarilin.android.fragment.BaseContentFragment;
import com.drarilin.android.pojo.AliPayResult;
import com.drarilin.android.pojo.ExpressOrderStatus;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.pojo.PayType;
import com.drarilin.android.pojo.WeiXinPayPO;
import com.drarilin.android.pojo.type.AliPayPO;
import com.drarilin.android.util.AppPayResultUtil;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.HttpTask;

@Deprecated
public class ExpressDetailTabFragment extends BaseContentFragment {

    public static final String TAG = "ExpressDetailTabFragment";

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    ExpressDetailAdapter adapter;
    ExpressDialog dialog;
    private ExpressConfirmDialog confirmDialog;

    /**
     * Each task field keeps only the latest task of its kind; starting another replaces the
     * reference.
     */
    private HttpTask<Void> amountTask;
    private HttpTask<Void> voidTask;
    private HttpTask<WeiXinPayPO> weixinPayTask;
    private HttpTask<WeiXinPayPO> weixinCancelTask;
    private HttpTask<AliPayPO> aliPayTask;
    private HttpTask<AliPayPO> cancelTask;

    /**
     * Consumed and cleared in onResume once an order is set.
     */
    WeiXinPayPO pendingWeixinPay;

    ExpressPO expressPO;
    String payType;
    AliPayResult aliPayResult;

    @Override
    protected boolean isInflaterHeader(Bundle savedInstanceState) {
        return false;
    }

    /**
     * The adapter must already exist, which initView ensures; calling this earlier throws a
     * NullPointerException.
     */
    public void setOrder(ExpressPO order) {
        this.expressPO = order;
        adapter.setExpressPO(expressPO);
    }

    @Override
    public int getLayout() {
        return R.layout.fm_rv;
    }

    @Override
    public void initView() {
        // Created only once, so a later initView keeps the same adapter and the order it was
        // given.
        if (adapter == null) {
            adapter = new ExpressDetailAdapter(getCLBaseActivity());
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.cl_common_bg).sizeResId(R.dimen.activity_vertical_margin).build());
        mRecyclerView.setAdapter(adapter);

        adapter.bindRecyclerView(mRecyclerView);
    }


    @Override
    public void bindListeners() {
        // Relies on initView having created the adapter.
        adapter.setActionHandler(new ExpressActionHandler(this));
    }

    /**
     * The dialog is created once and reused; setData runs on every show so it reflects the current
     * expressPO, and its confirm click reads the entered amount and passes it to updateAmount.
     */
    public void showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ExpressConfirmDialog(getContext());
        }
        confirmDialog.setData(expressPO, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float amount = confirmDialog.getAmount();
                updateAmount(amount);
            }
        });
        confirmDialog.show();
    }

    private void updateAmount(float amount) {
        amountTask = new UpdateAmountTask(this, getCLBaseActivity(), amount);
        amountTask.setShowProgressDialog(true);
        amountTask.setShowErrorDialog(true);
        amountTask.execute();

    }

    final void startVoidTask() {
        voidTask = new ExpressVoidTask(this, getCLBaseActivity());
        voidTask.setShowProgressDialog(true);
        voidTask.setShowErrorDialog(true);
        voidTask.execute();
    }

    // 已确认的订单发起付款，否则取消付款；按支付方式区分微信与支付宝
    final void onPayClick() {
        // Returns early without an order or a state, so the pay and cancel methods reached below
        // always get a non-null state.
        if (expressPO == null || expressPO.getState() == null) {
            return;
        }
        boolean canPay = (expressPO.getState() == ExpressOrderStatus.confirmed);
        // Only a payType equal to PayType.wechat picks WeChat; any other value, null included,
        // takes the Alipay branch. For example, a null payType with state confirmed calls
        // startAliPay.
        if (PayType.wechat.equals(payType)) {
            if (canPay) {
                startWeixinPay();
            } else {
                startWeixinCancel();
            }
        } else {
            if (canPay) {
                startAliPay();
            } else {
                startCancel();
            }
        }
    }

    // 取消支付宝付款

    public void startCancel() {
        // Cancellation is refused with a snackbar unless the state's enum position is at or after
        // paid; getState must be non-null here, as onPayClick ensures.
        if ((expressPO == null)
                || (expressPO.getState().ordinal() < ExpressOrderStatus.paid.ordinal())) {
            AppUtil.showSnackBar(getRootView(), getString(R.string.tip_cancel_order_fail));
            return;
        }
        cancelTask = new AliPayCancelTask(this, getContext());
        cancelTask.setShowErrorDialog(true);
        cancelTask.setShowProgressDialog(true);
        cancelTask.execute();
    }

    // 发起支付宝付款

    private void startAliPay() {
        // Only a confirmed order may start payment; any other state shows the order-fail snackbar.
        if ((expressPO == null)
                || (!expressPO.getState().equals(ExpressOrderStatus.confirmed))) {
            AppUtil.showSnackBar(getRootView(), getString(R.string.tip_order_fail));
            return;
        }
        aliPayTask = new AliPayTask(this, getContext());
        aliPayTask.setShowErrorDialog(true);
        aliPayTask.setShowProgressDialog(true);
        aliPayTask.execute();
    }


    // 取消微信付款

    public void startWeixinCancel() {
        // Same rule as startCancel: states ordered before paid cannot be cancelled.
        if ((expressPO == null)
                || (expressPO.getState().ordinal() < ExpressOrderStatus.paid.ordinal())) {
            AppUtil.showSnackBar(getRootView(), getString(R.string.tip_cancel_order_fail));
            return;
        }
        weixinCancelTask = new WeiXinPayCancelTask(this, getContext());
        weixinCancelTask.setShowErrorDialog(true);
        weixinCancelTask.setShowProgressDialog(true);
        weixinCancelTask.execute();
    }

    // 发起微信付款

    public void startWeixinPay() {
        // Same gate as startAliPay: only a confirmed order may pay.
        if ((expressPO == null)
                || (!expressPO.getState().equals(ExpressOrderStatus.confirmed))) {
            AppUtil.showSnackBar(getRootView(), getString(R.string.tip_order_fail));
            return;
        }
        weixinPayTask = new WeiXinPayTask(this, getContext());
        weixinPayTask.setShowErrorDialog(true);
        weixinPayTask.setShowProgressDialog(true);
        weixinPayTask.execute();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Needs both an order and a pending WeChat result; clearing the field after the hand-off
        // keeps a later resume from handling the same result twice.
        if (expressPO != null && pendingWeixinPay != null) {
            AppPayResultUtil.handlePay(getCLBaseActivity(), pendingWeixinPay, null,
                    new WeiXinPayResultCallback(this));
            pendingWeixinPay = null;
        }
    }
}

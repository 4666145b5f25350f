/*
 * Drives the withdrawal screen. It shows the balance, the list of expense records, and a withdraw
 * button that is clickable only when the stored identity verification is approved. It starts from
 * the WalletInfoPO passed under MyWalletFragment.KEY_WALLET_INFO, then requests the expense list
 * and the identity card info. When the identity request ends, the verification state is checked
 * again from app preferences. Tapping withdraw opens BankCardListFragment with request code 0, and
 * a RESULT_OK on that code reloads the expense list and the wallet info. All three tasks sit in
 * fields so onDestroyView can cancel them.
 */
package com.drarilin.android.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.other.OnClickableSpanListener;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;
import cn.evberen.android.module.personalInfo.UserVerifyAct;

import com.syridor.cl.util.CLPriceUtil;
import com.syridor.template.activity.CLActivityResultListener;
import com.drarilin.android.Constant;
import com.drarilin.android.R;
import com.drarilin.android.adapter.BalanceAdapter;
import com.drarilin.android.fragment.TemplateFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ExpensePO;
import com.drarilin.android.pojo.ValidateStatus;
import com.drarilin.android.pojo.VerifyPO;
import com.drarilin.android.pojo.WalletInfoPO;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.RequestTask;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class TakeBalanceFragment extends TemplateFragment implements OnClickableSpanListener {

    public static final String TAG = "TakeBalanceFragment";

    @BindView(R.id.mTxtBalance)
    TextView mTxtBalance;
    @BindView(R.id.mTxtTakeBalance)
    TextView mTxtTakeBalance;
    @BindView(R.id.mTxtTakeBalanceTip)
    TextView mTxtTakeBalanceTip;
    // 剩余余额为空
    @BindView(R.id.mLayerEmptyBalance)
    LinearLayout mLayerEmptyBalance;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    /**
     * Wallet info shown on screen. It comes from the arguments at first and is replaced by each
     * wallet-info response.
     */
    private WalletInfoPO mWalletInfoPO;
    private BalanceAdapter mBalanceAdapter;
    private List<ExpensePO> mExpensePOList;

    // 消费记录任务
    private RequestTask<List<ExpensePO>> mRequestExpenseListTask;
    // 身份认证任务
    private RequestTask<VerifyPO> mRequestIdCardTask;
    // 获取钱包信息任务
    private RequestTask<WalletInfoPO> mRequestWalletInfoTask;

    /**
     * Verification record most recently read from app preferences by checkIdCardStatus.
     */
    private VerifyPO mVerifyPO;


    @Override
    public void setupContextView(ViewGroup parentView, ViewStubCompat mLayerContextView, Bundle savedInstanceState) {
        mLayerContextView.setLayoutResource(R.layout.fm_remaining_balance);
        mLayerContextView.inflate();
        // Binding must follow inflate(), because the bound views exist only after it.
        ButterKnife.bind(this, parentView);

        // The listener comes first: setting it makes the button clickable again, which would undo
        // the verification check in setupData.
        setupListener();
        setupData();
    }

    private void setupData() {
        showBackBtn();
        setTitle(R.string.take_balance);

        // for remaining balance info and expense list
        mWalletInfoPO = (WalletInfoPO) getArguments().getSerializable(MyWalletFragment.KEY_WALLET_INFO);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        swipeTarget.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.cl_common_divide)
                .sizeResId(R.dimen.common_divider_size_1dp)
                .build());
        // The adapter is reused if the view is recreated, so earlier expense rows remain until a
        // new list arrives.
        if (null == mBalanceAdapter) {
            mBalanceAdapter = new BalanceAdapter(getContext());
        }
        swipeTarget.setAdapter(mBalanceAdapter);

        // tip
        SimplifySpanBuild tipSpanBuild = new SimplifySpanBuild(getContext(), mTxtTakeBalanceTip);
        tipSpanBuild.appendNormalText(getString(R.string.take_balance_tip01));
        tipSpanBuild.appendSpecialUnit(new SpecialTextUnit(getString(R.string.take_balance_tip02))
                .setSpecialClickableUnit(new SpecialClickableUnit(this)
                        .setPressBgColor(getResources().getColor(R.color.dark_gray0)))
                .setSpecialTextColor(getResources().getColor(R.color.app_red)));
        mTxtTakeBalanceTip.setText(tipSpanBuild.build());

        mTxtBalance.setText(CLPriceUtil.priceFormat(mWalletInfoPO.getBalance(), "###,##0.00"));

        // Setting the button state from the record already stored keeps it correct before the
        // identity request returns, and that request runs this check again when it ends. The two
        // requests run at the same time.
        checkIdCardStatus();
        requestExpenseListTask();
        requestIdCardInfoTask();
    }

    private void setupListener() {
        mTxtTakeBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records an analytics event for each withdraw tap.
                AppUtil.onUmengEventRecord(Constant.UmengEventId.doDraw);
                // Request code 0 must match the check in the listener below. BankCardListFragment
                // reports RESULT_OK on the same code.
                getCLBaseActivity().startCommonFragmentActivity(BankCardListFragment.class, null, false, 0);
            }
        });

        // Registered on the host activity, so results delivered to that activity reach this
        // fragment.
        getCLBaseActivity().setActivityResultListener(new CLActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (requestCode == 0 && resultCode == Activity.RESULT_OK) {

                    // 提现完成后，刷新数据
                    requestExpenseListTask();
                    // Both refreshes run at the same time. Only the expense list shows progress
                    // and error dialogs, and the wallet request keeps the task defaults.
                    requestWalletInfoTask();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (null != mRequestExpenseListTask) {
            mRequestExpenseListTask.cancel();
        }
        if (null != mRequestIdCardTask) {
            mRequestIdCardTask.cancel();
        }
        if (null != mRequestWalletInfoTask) {
            mRequestWalletInfoTask.cancel();
        }
    }

    /**
     * Called from the activity-result listener above after a successful withdrawal.
     */
    public void requestWalletInfoTask() {
        mRequestWalletInfoTask = new RequestTask<WalletInfoPO>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<WalletInfoPO> walletInfoPOAppPO) {

                // Replaces the stored wallet with the response data and formats the balance with
                // the same pattern as setupData.
                mWalletInfoPO = walletInfoPOAppPO.getData();
                mTxtBalance.setText(CLPriceUtil.priceFormat(mWalletInfoPO.getBalance(), "###,##0.00"));
            }

            @Override
            public AppPO<WalletInfoPO> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().obtainMyWalletInfo(createRequestBuilder());
            }
        };
        mRequestWalletInfoTask.execute();
    }


    private void requestExpenseListTask() {
        mRequestExpenseListTask = new RequestTask<List<ExpensePO>>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<List<ExpensePO>> listAppPO) {
                // A null response or a null list leaves the adapter's previous rows in place.
                if (null != listAppPO && null != listAppPO.getData()) {
                    mExpensePOList = listAppPO.getData();
                    mBalanceAdapter.setData(mExpensePOList);
                }
            }

            @Override
            public AppPO<List<ExpensePO>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().obtainExpenseList(createRequestBuilder());
            }

            @Override
            protected void onFinish() {
                super.onFinish();

                if (mBalanceAdapter.getItemCount() > 0) {
                    mLayerEmptyBalance.setVisibility(View.GONE);
                } else {
                    mLayerEmptyBalance.setVisibility(View.VISIBLE);
                }
            }
        };

        // Progress and error dialogs are switched on for this request, unlike the silent wallet
        // request in MyWalletFragment.
        mRequestExpenseListTask.setShowProgressDialog(true);
        mRequestExpenseListTask.setShowErrorDialog(true);
        mRequestExpenseListTask.execute();
    }

    private void requestIdCardInfoTask() {
        mRequestIdCardTask = new RequestTask<VerifyPO>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<VerifyPO> po) {
                // The response itself is not read here. The button state is worked out again from
                // the VerifyPO held in app preferences.
                checkIdCardStatus();
            }

            @Override
            public AppPO<VerifyPO> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().obtainIdCard(createRequestBuilder());
            }
        };

        mRequestIdCardTask.execute();
    }

    private void checkIdCardStatus() {
        mVerifyPO = ApiManager.getInstance().getAppPreferences().getVerifyPO();
        // Only an approved status enables withdrawal. A null record or any other status disables
        // the button and shows the tip that links to verification.
        if (null != mVerifyPO && ValidateStatus.approved.equals(mVerifyPO.getValidateStatus())) {
            mTxtTakeBalance.setClickable(true);
            mTxtTakeBalanceTip.setVisibility(View.GONE);
        } else {
            mTxtTakeBalanceTip.setVisibility(View.VISIBLE);
            mTxtTakeBalance.setClickable(false);
        }
    }

    @Override
    public void onClick(TextView tv, String clickText) {
        // The tip has a single clickable unit, so tv and clickText are not needed to choose an
        // action.
        startActivity(new Intent(getCLBaseActivity(), UserVerifyAct.class));
    }
}

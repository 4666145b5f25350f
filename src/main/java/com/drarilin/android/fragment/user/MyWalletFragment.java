/*
 * Shows the user's coupon count and remaining balance, and opens the withdrawal screen when the
 * balance row is tapped. The values come from two sources. onResume fills them from the wallet
 * info cached in app preferences, and a silent background request, started when the view is
 * created, fills them again from the server response. Both paths go through fillData, which keeps
 * the last non-null WalletInfoPO in mWalletInfoPO. A balance tap does nothing until that field is
 * set, and then passes it to TakeBalanceFragment.
 */
package com.drarilin.android.fragment.user;

import android.os.Bundle;
import android.support.v7.widget.ViewStubCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridor.cl.util.CLPriceUtil;
import com.drarilin.android.Constant;
import com.drarilin.android.R;
import com.drarilin.android.fragment.TemplateFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.WalletInfoPO;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.RequestTask;

import me.drakeet.labelview.LabelView;

public class MyWalletFragment extends TemplateFragment {
    public static final String TAG = "MyWalletFragment";
    /**
     * Bundle key shared with TakeBalanceFragment, which reads the Serializable WalletInfoPO back
     * under this key.
     */
    public static final String KEY_WALLET_INFO = "key_wallet_info";

    @BindView(R.id.mLabelCoupon)
    LabelView mLabelCoupon;
    @BindView(R.id.mLayerCoupon)
    RelativeLayout mLayerCoupon;
    @BindView(R.id.mLabelRemainingBalance)
    LabelView mLabelRemainingBalance;
    @BindView(R.id.mLayerRemainingBalance)
    RelativeLayout mLayerRemainingBalance;

    private RequestTask<WalletInfoPO> mRequestWalletInfoTask;
    /**
     * Last non-null wallet info shown on screen; null until the cache or the request supplies one,
     * and the balance tap depends on it.
     */
    private WalletInfoPO mWalletInfoPO;

    @Override
    public void setupContextView(ViewGroup parentView, ViewStubCompat mLayerContextView, Bundle savedInstanceState) {
        // This method only inflates. Binding happens in onCreateView against the view returned by
        // super, which must already hold this layout, or the required bindings fail.
        mLayerContextView.setLayoutResource(R.layout.fm_my_wallet);
        mLayerContextView.inflate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        setupData();
        setupListener();
        // Records an analytics event each time the wallet view is created.
        AppUtil.onUmengEventRecord(Constant.UmengEventId.goMyWallet);

        return view;
    }

    private void setupListener() {
        mLayerCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mLayerRemainingBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come before any wallet info has loaded are ignored.
                if (null != mWalletInfoPO) {
                    AppUtil.onUmengEventRecord(Constant.UmengEventId.goMyMoney);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable(MyWalletFragment.KEY_WALLET_INFO, mWalletInfoPO);
                    getCLBaseActivity().startCommonFragmentActivity(TakeBalanceFragment.class, bundle, false);
                }
            }
        });
    }

    private void setupData() {
        setTitle(R.string.drawer_item_my_wallet);
        showBackBtn();

        // for coupon
        startRequestWalletTask();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onCreateView, so the cached values normally appear before the request
        // returns, and the response then overwrites them. A null cache leaves the labels as they
        // were.
        WalletInfoPO walletInfoPO = ApiManager.getInstance().getAppPreferences().getMyWalletInfoPO();
        fillData(walletInfoPO);
    }

    private void fillData(WalletInfoPO walletInfoPO) {
        if (null != walletInfoPO) {
            mWalletInfoPO = walletInfoPO;
            mLabelCoupon.setText(String.valueOf(walletInfoPO.getCoupon()));
            // The pattern ###,##0.00 groups thousands and keeps exactly two decimals, for example
            // 1234.5 shows as 1,234.50 and 0 as 0.00.
            mLabelRemainingBalance.setText(CLPriceUtil.priceFormat(walletInfoPO.getBalance(), "###,##0.00"));
        }
    }

    private void startRequestWalletTask() {
        mRequestWalletInfoTask = new RequestTask<WalletInfoPO>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<WalletInfoPO> walletInfoPOAppPO) {
                // A null response is skipped here, and a response with null data is skipped inside
                // fillData.
                if (null != walletInfoPOAppPO) {
                    fillData(walletInfoPOAppPO.getData());
                }
            }

            @Override
            public AppPO<WalletInfoPO> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().obtainMyWalletInfo(createRequestBuilder());
            }
        };
        // With both dialogs off, a failed request shows nothing and leaves the cached values from
        // onResume on screen.
        mRequestWalletInfoTask.setShowErrorDialog(false);
        mRequestWalletInfoTask.setShowProgressDialog(false);
        mRequestWalletInfoTask.execute();
    }
}

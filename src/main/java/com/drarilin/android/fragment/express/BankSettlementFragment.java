/*
 * Collects settlement bank account details, requires all five text fields, and posts them with the
 * login key to the same step-three endpoint that BankFragment uses, with SettlementSubmitCallback
 * handling the reply. The create button drives validateAndSubmit, which calls submitSettlement
 * only when every field has text. The application field is assigned in getLayout and read by
 * submitSettlement, so getLayout must run first.
 */
package com.drarilin.android.fragment.express;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.drarilin.android.R;
import com.drarilin.android.fragment.BaseContentFragment;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.HashMap;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class BankSettlementFragment extends BaseContentFragment {

    public static final String TAG = "BankFragment";
    private MyShopApplication application;

    @BindView(R.id.mSettlementAccountName)
    EditText mSettlementAccountName;
    @BindView(R.id.mSettlementAccountNumber)
    EditText mSettlementAccountNumber;
    @BindView(R.id.mSettlementBankName)
    EditText mSettlementBankName;
    @BindView(R.id.mSettlementBankCode)
    EditText mSettlementBankCode;
    @BindView(R.id.mSettlementBankPlace)
    EditText mSettlementBankPlace;
    @BindView(R.id.mLayerSettleAccounts)
    LinearLayout mLayerSettleAccounts;
    @BindView(R.id.mLayerCreate)
    TextView mLayerCreate;

    @Override
    public int getLayout() {
        application = (MyShopApplication) getActivity().getApplicationContext();
        return R.layout.fm_bank_settlement_info;
    }

    @Override
    public void initView() {
        showBackBtn();
        setTitle(R.string.title_settlement_bank);
    }

    @Override
    public void bindListeners() {

        mLayerCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndSubmit();
            }
        });
    }

    /**
     * Toasts only the first empty field in the order name, number, bank name, bank code, place;
     * for example, with everything but the bank code filled, the bank-code toast shows and no
     * request is made. Unlike BankFragment, the bank code is required here.
     */
    final void validateAndSubmit() {
        if (TextUtils.isEmpty(this.mSettlementAccountName.getText().toString())) {
            Toast.makeText(getContext(), "银行开户名不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(this.mSettlementAccountNumber.getText().toString())) {
            Toast.makeText(getContext(), "公司银行账号不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(this.mSettlementBankName.getText().toString())) {
            Toast.makeText(getContext(), "开户银行支行不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(this.mSettlementBankCode.getText().toString())) {
            Toast.makeText(getContext(), "支行联行号不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(this.mSettlementBankPlace.getText().toString())) {
            Toast.makeText(getContext(), "开户银行地不能为空", Toast.LENGTH_SHORT).show();
        } else {
            submitSettlement();
        }
    }

    private void submitSettlement() {
        // When offline, nothing is posted and the network-unavailable toast is shown instead.
        if (NetworkUtils.isConnected(getActivity())) {
            HashMap<String, String> params = new HashMap<>();
            params.put("key", application.getLoginKey());
            params.put("settlement_bank_account_name", this.mSettlementAccountName.getText().toString());
            params.put("settlement_bank_account_number", this.mSettlementAccountNumber.getText().toString());
            params.put("settlement_bank_name", this.mSettlementBankName.getText().toString());
            // The bank code comes from its field here, where BankFragment's request sends it
            // empty.
            params.put("settlement_bank_code", this.mSettlementBankCode.getText().toString());
            params.put("settlement_bank_address", this.mSettlementBankPlace.getText().toString());

            // The post is asynchronous, so this method returns before SettlementSubmitCallback
            // sees the reply.
            RemoteDataHandler.asyncLoginPostDataString(
                    "https://mall.example/mobile/index.php?act=member_index&op=step3",
                    params,
                    this.application,
                    new SettlementSubmitCallback(this));

        } else {
            ToastUtil.showToast(getActivity(), getString(R.string.network_inavaible));

        }
    }
}

/*
 * Lets the user withdraw wallet balance either to a bank card or to a WeChat account, chosen by
 * the type argument. On setup it loads the wallet balance in the background. Until that succeeds
 * the amount field takes no input and its hint shows loading or failure; afterwards the balance is
 * both the hint and the upper limit that the amount input filter enforces. For the WeChat type,
 * every resume reads the stored WeChat auth from app preferences and then starts a login, gives
 * up, or binds the openid and unionid. The withdraw button checks the target and amount, submits
 * the expense and, on success, finishes the host activity with RESULT_OK.
 */
package com.drarilin.android.fragment.user;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.ViewStubCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.view.BandCardEditText;

import com.syridor.cl.util.CLPriceUtil;
import com.drarilin.android.R;
import com.drarilin.android.fragment.TemplateFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.CardPO;
import com.drarilin.android.pojo.ExpensePO;
import com.drarilin.android.pojo.WalletInfoPO;
import com.drarilin.android.pojo.WeChatReqAuthPO;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.RequestTask;

/**
 * 拿到授权后,就绑定openid、unionid
 */
public class TakeBalanceInputBankCardFragment extends TemplateFragment {
    public static final String TAG = "TakeBalanceInputBankCardFragment";

    /**
     * Argument keys: KEY_CARD holds an optional serializable CardPO that pre-fills and locks the
     * card number, and KEY_TYPE holds TYPE_CARD or TYPE_WECHAT.
     */
    public static final String KEY_CARD = "key_card";
    public static final String KEY_TYPE = "key_type";
    public static final String TYPE_CARD = "type_card";
    public static final String TYPE_WECHAT = "type_wechat";

    @BindView(R.id.mETxtBankCardNum)
    BandCardEditText mETxtBankCardNum;
    @BindView(R.id.mLayerBankCard)
    LinearLayout mLayerBankCard;
    @BindView(R.id.mETxtTakeBalance)
    EditText mETxtTakeBalance;
    @BindView(R.id.mLayerTakeBalance)
    LinearLayout mLayerTakeBalance;
    @BindView(R.id.mTxtTakeBalance)
    TextView mTxtTakeBalance;
    @BindView(R.id.mTxtWeiXinName)
    TextView mTxtWeiXinName;
    @BindView(R.id.mLayerWeiXin)
    LinearLayout mLayerWeiXin;

    private CardPO mCardPO;
    /**
     * Any value other than TYPE_CARD shows the WeChat layout in setupData, while onResume and the
     * submit path test for TYPE_WECHAT explicitly.
     */
    private String mType;
    private WeChatReqAuthPO mWeChatReqAuthPO;

    private RequestTask<WalletInfoPO> mRequestWalletInfoTask;
    /**
     * Null until a balance request succeeds. While it is null the amount filter uses 0 as its
     * maximum, and tapping the amount field asks for the balance again.
     */
    private WalletInfoPO mWalletInfoPO;
    private RequestTask<ExpensePO> mRequestTakeBalanceTask;
    private RequestTask<Void> mRequestBindWeChat;

    @Override
    public void setupContextView(ViewGroup parentView, ViewStubCompat mLayerContextView, Bundle savedInstanceState) {
        // The stub must be inflated before binding, because the bound views live in the inflated
        // layout; setupData and setupListener then rely on those fields.
        mLayerContextView.setLayoutResource(R.layout.fm_take_balance_input_bank_card);
        mLayerContextView.inflate();
        ButterKnife.bind(this, parentView);
        setupData();
        setupListener();
    }

    private void setupData() {
        setTitle(R.string.take_balance);
        showBackBtn();

        // Arguments must be present. A missing card leaves the number editable, and a missing type
        // defaults to TYPE_CARD.
        mCardPO = (CardPO) getArguments().getSerializable(KEY_CARD);
        mType = getArguments().getString(KEY_TYPE, TYPE_CARD);

        if (mCardPO != null) {
            mETxtBankCardNum.setText(mCardPO.getNum());
            // A preset card cannot be edited, so the number submitted is the one passed in.
            mETxtBankCardNum.setEnabled(false);
        }

        if (TextUtils.equals(mType, TYPE_CARD)) {
            mLayerWeiXin.setVisibility(View.GONE);
            mLayerBankCard.setVisibility(View.VISIBLE);
        } else {
            mLayerWeiXin.setVisibility(View.VISIBLE);
            mLayerBankCard.setVisibility(View.GONE);

            // Only the WeChat layout offers the right-hand title text, which setupListener wires
            // to a fresh login.
            setRightTxt(R.string.action_auth_again);
            showRightTxt();
        }

        requestWalletInfoTask();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the stored auth is read again each time the fragment comes back
        // to the foreground; bank-card mode ignores it.
        if (TextUtils.equals(mType, TYPE_WECHAT)) {
            mWeChatReqAuthPO = ApiManager.getInstance().getAppPreferences().getWeChatReqAuthPO();
            if (mWeChatReqAuthPO == null) {
                ApiManager.weChatLogin(getContext());
            } else if (TextUtils.equals(mWeChatReqAuthPO.getStatus(), "login_cancel")) {
                ApiManager.getInstance().getAppPreferences().removeWeChatReqAuthPO();
                getCLBaseActivity().finish();
            } else if (mWeChatReqAuthPO != null && mWeChatReqAuthPO.isEnable()) {
                bindWechat(mWeChatReqAuthPO);
            } else {
                // Any other stored state, including an auth that is not enabled, counts as a
                // failure and starts another login.
                Toast.makeText(getContext(), R.string.action_auth_fail, Toast.LENGTH_SHORT).show();
                ApiManager.weChatLogin(getContext());
            }
        }
    }

    private void setupListener() {
        setRightTxtOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiManager.weChatLogin(getContext());
            }
        });

        // Tapping the amount field acts as a retry: it asks for the balance again only when none
        // has been loaded.
        mETxtTakeBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWalletInfoPO == null) {
                    requestWalletInfoTask();
                }
            }
        });

        mTxtTakeBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestTakeBalanceTask();
            }
        });

        // Accepts only unsigned decimal digits and adds three rules. A dot typed into an empty
        // field becomes "0.", at most two digits may follow the dot, and a value above the loaded
        // balance is replaced by the balance.
        DigitsKeyListener inputFilter = new DigitsKeyListener(false, true) {
            public static final int DECIMAL_LENGTH = 2;

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // DigitsKeyListener returns null when the typed text is accepted unchanged, and
                // only in that case is the resulting value computed and checked against the
                // maximum.
                CharSequence charSequence = super.filter(source, start, end, dest, dstart, dend);
                String sourceStr = dest.toString();
                Float value = null;
                float maxValue = mWalletInfoPO != null ? mWalletInfoPO.getBalance() : 0;

                SpannableStringBuilder ssb = null;
                if (dest instanceof SpannableStringBuilder) {
                    ssb = (SpannableStringBuilder) dest;
                }

                // 最大值判断
                if (charSequence == null) {
                    // Builds the text as it would look after the edit: the source is appended at
                    // the end, or the typed slice replaces the dstart..dend range.
                    StringBuilder sb = new StringBuilder(dest);
                    if (dstart > dest.length() - 1) {
                        sb.append(source);
                    } else {
                        sb.replace(dstart, dend, source.toString().substring(start, end));
                    }
                    String maxStr = sb.toString();
                    // A lone dot or an empty result is not parsed, so value stays null and the
                    // maximum check is skipped.
                    if (!maxStr.equals(".") && maxStr.length() > 0) {
                        value = Float.parseFloat(maxStr);
                    }
                }

                if (".".equals(source.toString()) && dest.length() == 0) {
                    charSequence = "0.";
                } else if ("".equals(source.toString())) {
                    charSequence = null;
                } else {
                    // 小数判断
                    if (sourceStr.contains(".")) {
                        int index = sourceStr.indexOf(".");
                        // point includes the dot, so ".5" has length 2. With text "1.5", typing
                        // after the dot gives "1.55", but with "1.55" the length is 3 and the
                        // keystroke is dropped. Typing before the dot is never limited.
                        String point = sourceStr.substring(index);
                        // 超过2位
                        if (index < dstart && point.length() > DECIMAL_LENGTH) {
                            return "";
                        }
                    }

                    // 大于可取值
                    if (value != null && value > maxValue && ssb != null) {
                        // Clamps by rewriting the existing text to the balance and dropping the
                        // keystroke. For example, with balance 100, text "99" plus "9" gives 999 >
                        // 100, so the field becomes "100.0", the float's string form. With no
                        // balance loaded the maximum is 0, so "0." plus "5" becomes "0.0".
                        ssb.replace(0, dest.length(), String.valueOf(maxValue));
                        charSequence = "";
                    }
                }

                return charSequence;
            }
        };
        // setFilters replaces any filters the field already had with this single one.
        mETxtTakeBalance.setFilters(new InputFilter[]{inputFilter});
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the balance and withdrawal requests, whose callbacks write to this fragment's
        // views or finish its activity.
        if (mRequestTakeBalanceTask != null) mRequestTakeBalanceTask.cancel();
        if (mRequestWalletInfoTask != null) mRequestWalletInfoTask.cancel();
    }

    // 获取余额
    public void requestWalletInfoTask() {
        mRequestWalletInfoTask = new RequestTask<WalletInfoPO>(getContext()) {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // TYPE_NULL blocks typing while loading, and the text is cleared so the hint
                // shows.
                mETxtTakeBalance.setInputType(InputType.TYPE_NULL);
                mETxtTakeBalance.setText(null);
                mETxtTakeBalance.setHint(R.string.obtain_balance_loading);
            }

            @Override
            protected void doOnException(Exception e) {
                super.doOnException(e);
                // On failure the field stays in TYPE_NULL, so a tap, which retries through the
                // click listener, is the way to make it usable.
                mETxtTakeBalance.setHint(R.string.obtain_balance_fail);
            }

            @Override
            public void onRequestEnd(AppPO<WalletInfoPO> data) {
                // A response without data also counts as a failure and leaves input blocked.
                mWalletInfoPO = data.getData();
                if (mWalletInfoPO != null) {
                    mETxtTakeBalance.setEnabled(true);
                    mETxtTakeBalance.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    // Shows the balance formatted with the pattern ###,##0.00 inside the limit
                    // hint.
                    mETxtTakeBalance.setHint(TakeBalanceInputBankCardFragment.this.getString(R.string.take_balance_limit
                            , CLPriceUtil.priceFormat(data.getData().getBalance(), "###,##0.00")));
                } else {
                    mETxtTakeBalance.setHint(R.string.obtain_balance_fail);
                }
            }

            @Override
            public AppPO<WalletInfoPO> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().obtainMyWalletInfo(createRequestBuilder());
            }
        };
        mRequestWalletInfoTask.execute();
    }

    public void requestTakeBalanceTask() {
        // Read for both types but sent to the server only in bank-card mode.
        final String num = mETxtBankCardNum.getText().toString();

        // Each type checks its own target first: a non-empty card number, or an enabled WeChat
        // auth.
        if (TextUtils.equals(mType, TYPE_CARD)) {
            if (num.length() == 0) {
                AppUtil.showSnackBar(getRootView(), getString(R.string.tip_enter_bank_card_number));
                return;
            }
        } else if (TextUtils.equals(mType, TYPE_WECHAT)) {
            // mWeChatReqAuthPO is set only in onResume for the WeChat type, so it stays null
            // until a stored auth exists.
            if (mWeChatReqAuthPO == null || !mWeChatReqAuthPO.isEnable()) {
                AppUtil.showSnackBar(getRootView(), getString(R.string.tip_obtain_wechat_auth));
                return;
            }
        }

        final String takeBalance = mETxtTakeBalance.getText().toString();
        // Only emptiness is checked here, because the two-decimal and balance limits are enforced
        // while typing by the input filter.
        if (takeBalance.length() == 0) {
            AppUtil.showSnackBar(getRootView(), getString(R.string.tip_enter_cash_withdrawal_amount));
            return;
        }

        mRequestTakeBalanceTask = new RequestTask<ExpensePO>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<ExpensePO> data) {
                // Success sets RESULT_OK and closes the host activity; no other error handling is
                // done here.
                TakeBalanceInputBankCardFragment.this.getCLBaseActivity().setResult(Activity.RESULT_OK);
                TakeBalanceInputBankCardFragment.this.getCLBaseActivity().finish();
            }

            @Override
            public AppPO<ExpensePO> doInBackground(Object... params) throws Exception {
                // Text that fails to parse falls back to an amount of 0 after the exception is
                // logged.
                float amount = 0;
                try {
                    amount = Float.parseFloat(takeBalance);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // WeChat withdrawals send no card number and true for the boolean argument, while
                // card withdrawals send the number and false.
                if (TextUtils.equals(mType, TYPE_WECHAT)) {
                    return ApiManager.getInstance().addExpense(createRequestBuilder(), null, amount, null, true, null, null);
                }
                return ApiManager.getInstance().addExpense(createRequestBuilder(), null, amount, num, false, null, null);
            }
        };
        mRequestTakeBalanceTask.setShowErrorDialog(true);
        mRequestTakeBalanceTask.setShowProgressDialog(true);
        mRequestTakeBalanceTask.execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views the superclass inflates; setupContextView binds again after the content
        // stub is inflated.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * The parameter shadows the field of the same name, so the callbacks use the auth passed in
     * from onResume. The nickname label is set only after the server accepts the openid and
     * unionid.
     */
    private void bindWechat(final WeChatReqAuthPO mWeChatReqAuthPO) {
        mRequestBindWeChat = new RequestTask<Void>(getCLBaseActivity()) {
            @Override
            public void onRequestEnd(AppPO<Void> data) {
                mTxtWeiXinName.setText(mWeChatReqAuthPO.getWeChatUserInfoPO().getNickname());
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().bindWeChat(createRequestBuilder(), mWeChatReqAuthPO.getOpenid(), mWeChatReqAuthPO.getUnionid());
            }
        };
        mRequestBindWeChat.execute();
    }
}

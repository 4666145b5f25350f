/*
 * Runs the network calls behind the withdrawal screens and hands each result back to the screen
 * that created the presenter. Each public method builds a RequestTask: its doInBackground calls
 * ApiManager, and its onRequestEnd passes the AppPO to the WeChat view, the bank card view, or
 * both where set. Every task started is kept in a field so cancleRequest can cancel it, but the
 * two balance-withdrawal methods share one field, so only the latest of them can be cancelled.
 * cancleRequest also clears the context, so no request should be started after it.
 */
package cn.evberen.android.module.depositCash;

import android.app.Activity;
import android.content.Context;

import cn.evberen.android.base.BasePresenter;
import cn.evberen.android.bean.UserInfoBean;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ExpensePO;
import com.drarilin.android.pojo.WalletInfoPO;
import com.drarilin.android.pojo.WeChatReqAuthPO;
import com.drarilin.android.util.RequestTask;

import java.lang.ref.WeakReference;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;

public class WithdrawCashPresenter implements BasePresenter {

    /**
     * Callbacks test wXwithdrawView for null to decide whether a result goes to the WeChat screen;
     * bankViews plays the same role for the bank card screen.
     */
    private WeakReference<WXwithdrawView> weakView;
    private WXwithdrawView wXwithdrawView;

    private WeakReference<BankCardView> bankView;
    private BankCardView bankViews;

    private RequestTask mRequestBindWeCha;
    private RequestTask mRequestBindWeChat;
    private RequestTask mRequestTakeBalanceTask;
    private RequestTask mRequestWalletInfoTask;
    private RequestTask mRequestCash;
    private RequestTask mRequestUserInfo;

    private Context context;


    /**
     * At most one view is kept: a non-null weakvisew wins and the bank card view is then ignored
     * even if given; with both null, results reach no view.
     */
    public WithdrawCashPresenter(Context context, WXwithdrawView weakvisew, BankCardView bankCardView) {
        this.context = context;

        if (weakvisew != null) {
            weakView = new WeakReference<>(weakvisew);
            wXwithdrawView = weakView.get();
        } else if (bankCardView != null) {
            bankView = new WeakReference<>(bankCardView);
            bankViews = bankView.get();
        }

    }


    //根据商城用户id查询用户信息
    public void selectSelrozoMemberById() {

        // The callback checks both views, but under the constructor's rule only one of them is
        // ever set.
        mRequestUserInfo = new RequestTask<UserInfoBean>(context) {
            @Override
            public void onRequestEnd(AppPO<UserInfoBean> appPO) {

                if (bankViews != null) {
                    bankViews.storeBankselectSelrozoMemberById(appPO);
                }

                if (wXwithdrawView != null) {
                    wXwithdrawView.selectSelrozoMemberById(appPO);
                }

            }

            @Override
            public AppPO<UserInfoBean> doInBackground(Object... objects) throws Exception {
                // The stored "JPUSH_KEY" string is parsed with Integer.parseInt on the background
                // call, so a non-numeric value throws NumberFormatException inside doInBackground.
                return ApiManager.getInstance().selectSelrozoMemberById(createRequestBuilder(), Integer.parseInt(SpUtils.getSpString(MyShopApplication.getInstance(), "JPUSH_KEY")));
            }
        };

        // Unlike the cash request, this task turns on the task's own error dialog rather than
        // overriding onError.
        mRequestUserInfo.setShowErrorDialog(true);
        mRequestUserInfo.execute();
    }

    //提现
    public void storeInsertSelrozoPdCash(String Member_name, String mMoney, String mAccount, String mName, String pdc_bank_name, String password) {


        // mMoney is parsed only in doInBackground, so a bad amount throws there and not at the
        // call site.
        mRequestCash = new RequestTask<String>(context) {
            @Override
            public void onRequestEnd(AppPO<String> appPO) {

                if (bankViews != null) {
                    bankViews.storeinsertSelrozoPdCash(appPO);
                }

                if (wXwithdrawView != null) {
                    wXwithdrawView.insertSelrozoPdCash(appPO);
                }

            }

            // Casts the stored context to Activity and finishes it, so this path needs the
            // presenter to have been built with an Activity context.
            @Override
            public void onErrorClick() {
                ((Activity) context).finish();
            }


            // Runs the base handling first, then gives the failed AppPO to the view's fail method;
            // this is the only request here that reports errors to the views.
            @Override
            public void onError(AppPO<String> error) {
                super.onError(error);
                if (bankViews != null) {
                    bankViews.fail(error);
                }

                if (wXwithdrawView != null) {
                    wXwithdrawView.fail(error);
                }

            }

            @Override
            public AppPO<String> doInBackground(Object... objects) throws Exception {


                // The way follows the view held: a bank card presenter sends "yh", any other,
                // including one with no view, sends "wx".
                String way;
                if (bankViews != null) {
                    way = "yh";
                } else {
                    way = "wx";
                }

                // Arguments follow the API's order, not this method's: pdc_bank_name goes before
                // mAccount and mName, and the amount is sent as a double.
                AppPO<String> appPO = ApiManager.getInstance().insertSelrozoPdCash(createRequestBuilder(), Integer.parseInt(SpUtils.getSpString(MyShopApplication.getInstance(), "JPUSH_KEY")),
                        Member_name,
                        Double.parseDouble(mMoney),
                        pdc_bank_name,
                        mAccount,
                        mName, way, password);

                // Only a successful "yh" withdrawal writes the account and bank name under
                // "bank_card_number" and "bank_name"; a "wx" success or any failure leaves them
                // untouched.
                if (appPO.isSucceeded() && "yh".equals(way)) {
                    SpUtils.writeSp(MyShopApplication.getInstance(), "bank_card_number", mAccount);
                    SpUtils.writeSp(MyShopApplication.getInstance(), "bank_name", pdc_bank_name);
                }
                return appPO;

            }

        };
        mRequestCash.execute();
    }

    //获取钱包信息
    public void requestWalletInfoTask() {
        // Wallet data goes to requestWalletInfoTask on a bank card view or getDelieveWalletInfo on
        // a WeChat view.
        mRequestWalletInfoTask = new RequestTask<WalletInfoPO>(context) {
            @Override
            public void onRequestEnd(AppPO<WalletInfoPO> appPO) {

                if (bankViews != null) {
                    bankViews.requestWalletInfoTask(appPO);
                }

                if (wXwithdrawView != null) {
                    wXwithdrawView.getDelieveWalletInfo(appPO);
                }

            }


            @Override
            public AppPO<WalletInfoPO> doInBackground(Object... objects) throws Exception {
                return ApiManager.getInstance().obtainMyWalletInfo(createRequestBuilder());
            }

        };

        mRequestWalletInfoTask.setShowErrorDialog(true);
        mRequestWalletInfoTask.execute();
    }

    //提现到银行卡
    public void delieveWithdrawBank(final float takeBalance, final String num, final String cardBankName, final String cardHaver) {
        // Only the bank card view receives this result; a WeChat-only presenter runs the call but
        // nothing shows it.
        mRequestTakeBalanceTask = new RequestTask<ExpensePO>(context) {
            @Override
            public void onRequestEnd(AppPO<ExpensePO> appPO) {

                if (bankViews != null) {
                    bankViews.delieveBankWithdraw(appPO);
                }

            }

            @Override
            public AppPO<ExpensePO> doInBackground(Object... objects) throws Exception {

                // Passes null as the first argument and false for the flag that delieveWithdrawWX
                // sets to true; takeBalance stays a float.
                AppPO<ExpensePO> mAppPO = ApiManager.getInstance().addExpense(createRequestBuilder(), null,
                        takeBalance, num, false, cardBankName, cardHaver);
                // As with the cash request, the card number and bank name are stored under the
                // same two keys only on success.
                if (mAppPO.isSucceeded()) {
                    SpUtils.writeSp(MyShopApplication.getInstance(), "bank_card_number", num);
                    SpUtils.writeSp(MyShopApplication.getInstance(), "bank_name", cardBankName);
                }
                return mAppPO;
            }
        };

        mRequestTakeBalanceTask.setShowErrorDialog(true);
        mRequestTakeBalanceTask.execute();
    }

    //提现到微信
    public void delieveWithdrawWX(float takeBalance) {
                // Reuses mRequestTakeBalanceTask, replacing any bank task still referenced there,
                // so cancleRequest then reaches only this one.
                mRequestTakeBalanceTask = new RequestTask<ExpensePO>(context) {
            @Override
            public void onRequestEnd(AppPO<ExpensePO> appPO) {

                if (wXwithdrawView != null) {
                    wXwithdrawView.withDrawWxDelieve(appPO);
                }

            }

            @Override
            public AppPO<ExpensePO> doInBackground(Object... objects) throws Exception {

                // Only the amount and the true flag are sent; card number, bank name and holder
                // are null.
                return ApiManager.getInstance().addExpense(createRequestBuilder(), null,
                        takeBalance, null, true, null, null);
            }
        };

        mRequestTakeBalanceTask.setShowErrorDialog(true);
        mRequestTakeBalanceTask.execute();
    }

    //绑定微信（商城用户）
    public void bindWechat(WeChatReqAuthPO mWeChatReqAuthPO) {

        // The result goes only to the WeChat view's storeBindWX, which the screen uses to go on
        // and load member data.
        mRequestBindWeChat = new RequestTask<String>(context) {
            @Override
            public void onRequestEnd(AppPO<String> appPO) {

                if (wXwithdrawView != null) {
                    wXwithdrawView.storeBindWX(appPO);
                }


            }

            @Override
            public AppPO<String> doInBackground(Object... objects) throws Exception {


                // Reads "JPUSH_KEY" through the presenter's context rather than the application
                // instance, so it depends on the context that cancleRequest clears.
                return ApiManager.getInstance().updateSelrozoOpenId(createRequestBuilder(),
                        mWeChatReqAuthPO.getOpenid(), Integer.parseInt(SpUtils.getSpString(context, "JPUSH_KEY")), true);
            }

        };

        mRequestBindWeChat.execute();
    }

    //绑定微信（配送）
    public void bindWechatDelieve(WeChatReqAuthPO mWeChatReqAuthPO) {


        // A separate field from mRequestBindWeChat lets each bind be cancelled on its own; with a
        // Void result only success or failure is passed on.
        mRequestBindWeCha = new RequestTask<Void>(context) {
            @Override
            public void onRequestEnd(AppPO<Void> appPO) {

                if (wXwithdrawView != null) {
                    wXwithdrawView.delievebindWX(appPO);
                }


            }

            @Override
            public AppPO<Void> doInBackground(Object... objects) throws Exception {


                // Sends both openid and unionid from the WeChat auth, while bindWechat sends only
                // the openid.
                return ApiManager.getInstance().bindWeChat(createRequestBuilder(),
                        mWeChatReqAuthPO.getOpenid(), mWeChatReqAuthPO.getUnionid());
            }

        };

        mRequestBindWeCha.execute();
    }


    @Override
    public void cancleRequest() {
        // Each task is cancelled only if it was started and is not already cancelled; fields of
        // tasks never started stay null and are skipped.
        if (mRequestBindWeChat != null && !mRequestBindWeChat.isCancel()) {
            mRequestBindWeChat.cancel();
        }

        if (mRequestBindWeCha != null && !mRequestBindWeCha.isCancel()) {
            mRequestBindWeCha.cancel();
        }

        if (mRequestTakeBalanceTask != null && !mRequestTakeBalanceTask.isCancel()) {
            mRequestTakeBalanceTask.cancel();
        }

        if (mRequestWalletInfoTask != null && !mRequestWalletInfoTask.isCancel()) {
            mRequestWalletInfoTask.cancel();
        }

        if (mRequestCash != null && !mRequestCash.isCancel()) {
            mRequestCash.cancel();
        }

        if (mRequestUserInfo != null && !mRequestUserInfo.isCancel()) {
            mRequestUserInfo.cancel();
        }


        // After the context is dropped, any later request would be built with a null context, so
        // this ends the instance's use.
        context = null;
    }
}

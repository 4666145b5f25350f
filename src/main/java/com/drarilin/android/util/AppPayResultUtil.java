/*
 * Turns the outcome of an app payment into a dialog and a callback. handlePay and handlePay2 each
 * take either a weiXinPayPO, whose outcome is read from the pay status cached in preferences, or
 * an aliPayResult, whose status string is checked; weiXinPayPO wins if both are given. Each dialog
 * cannot be cancelled, and its positive button calls one CallBack method: onPaySuccessEnd,
 * onPayAwait or onRePayAgain. The two methods differ in the activity type they accept and in how
 * they handle failure. The cached status is read at call time, so it must be stored before the
 * call.
 */
package com.drarilin.android.util;

import android.app.Activity;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syridor.template.activity.CLBaseActivity;
import com.drarilin.android.R;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AliPayResult;
import com.drarilin.android.pojo.WeiXinPayPO;

public class AppPayResultUtil {
    public static final String TAG = "AppPayResultUtil";

    /**
     * Nothing is shown when callBack is null, because every dialog is built inside a callBack null
     * check.
     */
    public static void handlePay(final CLBaseActivity activity, final WeiXinPayPO weiXinPayPO, final AliPayResult aliPayResult, final CallBack callBack) {
        if (weiXinPayPO != null) {
            // The cached status decides the outcome. 0 shows the success dialog; -1 and -2 show
            // the failure dialog with cancel and pay-again buttons; any other value shows nothing
            // and calls no CallBack method.
            int payResult = ApiManager.getInstance().getCachePreferences().getPayStatus();
            switch (payResult) {
                case 0:
                    if (callBack != null) {
                        new MaterialDialog.Builder(activity).title(R.string.common_dialog_title).content(R.string.pay_success).positiveText(R.string.common_ok).cancelable(false).callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                if (callBack != null) {
                                    callBack.onPaySuccessEnd();
                                }
                            }
                        }).build().show();
                    }
                    break;
                case -1:
                case -2:
                    if (callBack != null) {
                        // Only the positive button has a handler, so pressing pay_cancel calls no
                        // CallBack method.
                        new MaterialDialog.Builder(activity).title(R.string.common_dialog_title).content(R.string.pay_fail).negativeText(R.string.pay_cancel).positiveText(R.string.pay_again).cancelable(false).callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                if (callBack != null) {
                                    callBack.onRePayAgain();
                                }
                            }
                        }).build().show();
                    }
                    break;
            }
            // Resets the cached status to -2 whatever it was. A later call with no new status
            // written in between therefore takes the failure case: calling twice after one success
            // shows the success dialog, then the failure dialog.
            ApiManager.getInstance().getCachePreferences().setPayStatus(-2);
        } else if (aliPayResult != null) {
            aliPayResult.getResult();
            String resultStatus = aliPayResult.getResultStatus();
            // In the aliPayResult path, resultStatus is compared as a string; "9000" gives the
            // success dialog, whose button calls onPaySuccessEnd.
            if (TextUtils.equals(resultStatus, "9000")) {
                if (callBack != null) {
                    new MaterialDialog.Builder(activity).title(R.string.common_dialog_title).content(R.string.pay_success).positiveText(R.string.common_ok).cancelable(false).callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            if (callBack != null) {
                                callBack.onPaySuccessEnd();
                            }
                        }
                    }).build().show();
                }
            } else {
                // "8000" shows the same success text, but its OK button calls onPayAwait instead
                // of onPaySuccessEnd.
                if (TextUtils.equals(resultStatus, "8000")) {
                    if (callBack != null) {
                        new MaterialDialog.Builder(activity).title(R.string.common_dialog_title).content(R.string.pay_success).positiveText(R.string.common_ok).cancelable(false).callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                if (callBack != null) {
                                    callBack.onPayAwait();
                                }
                            }
                        }).build().show();
                    }
                } else {
                    // Every other status, null included, reaches the failure dialog, whose
                    // positive button calls onRePayAgain.
                    if (callBack != null) {
                        new MaterialDialog.Builder(activity).title(R.string.common_dialog_title).content(R.string.pay_fail).negativeText(R.string.pay_cancel).positiveText(R.string.pay_again).cancelable(false).callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                if (callBack != null) {
                                    callBack.onRePayAgain();
                                }
                            }
                        }).build().show();
                    }
                }
            }
        }
    }

    /**
     * Same flow as handlePay but accepts a plain Activity. In the weiXinPayPO path only status 0
     * shows a dialog, so -1 or -2 show nothing and call no CallBack method.
     */
    public static void handlePay2(final Activity activity, final WeiXinPayPO weiXinPayPO, final AliPayResult aliPayResult, final CallBack callBack) {
        if (weiXinPayPO != null) {
            int payResult = ApiManager.getInstance().getCachePreferences().getPayStatus();
            switch (payResult) {
                case 0:
                    if (callBack != null) {
                        new MaterialDialog.Builder(activity).title(R.string.common_dialog_title).content(R.string.pay_success).positiveText(R.string.common_ok).cancelable(false).callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                if (callBack != null) {
                                    callBack.onPaySuccessEnd();
                                }
                            }
                        }).build().show();
                    }
                    break;
            }
            // The status is still reset to -2 here. This switch has no -2 case, so a repeated call
            // shows nothing.
            ApiManager.getInstance().getCachePreferences().setPayStatus(-2);
        } else if (aliPayResult != null) {
            aliPayResult.getResult();
            String resultStatus = aliPayResult.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
                if (callBack != null) {
                    new MaterialDialog.Builder(activity).title(R.string.common_dialog_title).content(R.string.pay_success).positiveText(R.string.common_ok).cancelable(false).callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            if (callBack != null) {
                                callBack.onPaySuccessEnd();
                            }
                        }
                    }).build().show();
                }
            } else {
                if (TextUtils.equals(resultStatus, "8000")) {
                    if (callBack != null) {
                        new MaterialDialog.Builder(activity).title(R.string.common_dialog_title).content(R.string.pay_success).positiveText(R.string.common_ok).cancelable(false).callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                if (callBack != null) {
                                    callBack.onPayAwait();
                                }
                            }
                        }).build().show();
                    }
                } else {
                    if (callBack != null) {
                        // This failure dialog has a single ok button, and pressing it still calls
                        // onRePayAgain.
                        new MaterialDialog.Builder(activity).title(R.string.common_dialog_title).content(R.string.pay_fail).positiveText(R.string.ok).cancelable(false).callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                if (callBack != null) {
                                    callBack.onRePayAgain();
                                }
                            }
                        }).build().show();
                    }
                }
            }
        }
    }

    /**
     * The three outcomes a caller can react to; each is fired only from a dialog's positive
     * button.
     */
    public interface CallBackImp {

        public void onPaySuccessEnd();

        public void onPayAwait();

        public void onRePayAgain();
    }

    /**
     * Supplies empty bodies for all three methods, so a caller overrides only the outcomes it
     * needs. handlePay and handlePay2 take this class, not the interface.
     */
    public static abstract class CallBack implements CallBackImp {

        @Override
        public void onPaySuccessEnd() {

        }

        @Override
        public void onPayAwait() {

        }

        @Override
        public void onRePayAgain() {

        }
    }
}

package com.drarilin.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import cn.evberen.android.bean.CommonData;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ErrorPO;
import com.drarilin.android.pojo.MessagePO;
import com.squareup.okhttp.Request;
import com.syridor.cl.task.CLTask;
import com.syridor.cl.task.CLTaskManager;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * 网络请求任务: runs {@link #doInBackground} (an {@link ApiManager} call) on a pool thread and hands
 * its answer to the main thread: a succeeded answer to {@link #onRequestEnd}, a failed or missing
 * one to {@link #onHandlerServerError} and then {@link #onError}, an exception to
 * {@link #doOnException} and then {@link #onError}. {@link #onFinish} comes last in every case.
 */
public abstract class RequestTask<T> extends CLTask<Object, Void, AppPO<T>> {

    /**
     * One pool shared by every request task across the app.
     */
    private static final CLTaskManager TASK_MANAGER = new CLTaskManager(128, 5, 8);

    /**
     * Private (as are the other fields), so that the names used in the callers' task bodies keep
     * meaning the callers' own fields.
     */
    private final Context mTaskContext;

    private boolean mShowProgressDialog;

    private boolean mShowErrorDialog;

    private boolean mHideKeyBoard;

    /**
     * Cancelable unless set otherwise.
     */
    private boolean mCancelable = true;

    private ProgressDialog mProgressDialog;

    public RequestTask(Context context) {
        mTaskContext = context;
    }

    /**
     * A request builder without the login token.
     */
    public static Request.Builder createEmptyBuilder() {
        // Every request carries this API header, with or without a token.
        return new Request.Builder().header("androidApi", "3.5.5");
    }

    public Request.Builder createEmptyRequestBuilder() {
        return createEmptyBuilder();
    }

    /**
     * A request builder that carries the login token, so the server knows the user.
     */
    public Request.Builder createRequestBuilder() {
        Request.Builder builder = createEmptyBuilder();
        CommonData commonData = ApiManager.getInstance().getAppPreferences().getCommonData();
        // With no saved data or an empty token, the request goes out like createEmptyBuilder's,
        // without a token header.
        if (commonData != null && !TextUtils.isEmpty(commonData.getToken())) {
            builder.header("token", commonData.getToken());
        }
        return builder;
    }

    public void execute() {
        TASK_MANAGER.execute(this);
    }

    public void setShowProgressDialog(boolean showProgressDialog) {
        mShowProgressDialog = showProgressDialog;
    }

    public void setShowErrorDialog(boolean showErrorDialog) {
        mShowErrorDialog = showErrorDialog;
    }

    public void setHideKeyBoard(boolean hideKeyBoard) {
        mHideKeyBoard = hideKeyBoard;
    }

    /**
     * Whether the user may close the progress dialog, which cancels the request.
     */
    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // For a context that is not an Activity, or one that is finishing, there is no keyboard
        // hiding and no dialog; the request still runs.
        Activity activity = getLiveActivity();
        if (activity == null) {
            return;
        }
        if (mHideKeyBoard && activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
        if (mShowProgressDialog) {
            mProgressDialog = new ProgressDialog(activity);
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCancelable(mCancelable);
            // A touch outside never closes it; only back does, and only when cancelable.
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Closing the dialog cancels the request; onCanceled then dismisses it.
                    cancel();
                }
            });
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // Cleared so that a second call does nothing.
            mProgressDialog = null;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void doOnSuccess(AppPO<T> po) {
        // Dismissed before any callback, so a dialog or screen a callback opens is not covered by
        // it.
        dismissProgressDialog();
        if (po != null && po.isSucceeded()) {
            onRequestEnd(po);
            return;
        }
        if (po == null) {
            // A missing answer becomes a general failure, so onHandlerServerError and onError
            // never get null.
            po = createErrorResult("0xff0000", "系统繁忙,请稍候");
        }
        // When the handler returns true, onError and its dialog are skipped.
        if (!onHandlerServerError(po)) {
            onError(po);
        }
    }

    /**
     * 请求成功: the server answered with succeeded = true.
     */
    public abstract void onRequestEnd(AppPO<T> po);

    /**
     * Handles the server errors that concern every screen; returns true when done with it, so that
     * {@link #onError} is not called. Error "401" means the login has expired: the user is logged
     * out and sent to the login screen as LoginActivity.comeHereTokenError does (named by class, so
     * that this HTTP layer does not need the screens to compile).
     */
    public boolean onHandlerServerError(AppPO<T> po) {
        ErrorPO error = po.getError();
        // Only the error code is checked, not the message.
        if (error != null && "401".equals(error.getCode())) {
            ApiManager.getInstance().logout();
            Intent intent = new Intent();
            // Named by class string, so renaming or moving that screen breaks only at run time.
            intent.setClassName(mTaskContext, "cn.evberen.android.module.login.LoginActivity");
            // Needed because mTaskContext may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("tokenisError", true);
            mTaskContext.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * 请求失败: shows the error's text in a dialog when {@link #setShowErrorDialog} asked for it.
     */
    public void onError(AppPO<T> po) {
        Activity activity = getLiveActivity();
        // A dialog needs both the flag and a live activity; otherwise the failure is silent.
        if (!mShowErrorDialog || activity == null) {
            return;
        }
        String text = null;
        // Text order: the message, then the error, then the fixed busy text.
        if (po.getMessage() != null) {
            text = po.getMessage().getDescript();
        }
        if (TextUtils.isEmpty(text) && po.getError() != null) {
            text = po.getError().getDescript();
        }
        if (TextUtils.isEmpty(text)) {
            text = "系统繁忙,请稍候";
        }
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onErrorClick();
                    }
                })
                .show();
    }

    /**
     * The button of the error dialog was pressed.
     */
    public void onErrorClick() {
    }

    /**
     * doInBackground threw: a network failure becomes error "0x000030" (no network) or "0x000040"
     * (timeout), anything else "0xff0000", and goes to {@link #onError}.
     */
    @Override
    protected void doOnException(Exception e) {
        super.doOnException(e);
        dismissProgressDialog();
        // The cause is checked first, so an IOException wrapped once still counts as a network
        // failure.
        Throwable cause = e.getCause() != null ? e.getCause() : e;
        AppPO<T> po;
        // Must come before the IOException test: InterruptedIOException is a subclass, and socket
        // timeouts are of this kind.
        if (cause instanceof InterruptedIOException) {
            po = createErrorResult("0x000040", "网络超时,请重试!");
        } else if (cause instanceof IOException) {
            po = createErrorResult("0x000030", "网络异常，请检查网络!");
        } else {
            po = createErrorResult("0xff0000", "系统繁忙,请稍候");
        }
        // Goes straight to onError: the codes made here are never "401".
        onError(po);
    }

    @Override
    protected void onCanceled() {
        super.onCanceled();
        dismissProgressDialog();
    }

    private AppPO<T> createErrorResult(String code, String descript) {
        AppPO<T> po = new AppPO<T>();
        po.setSucceeded(false);
        ErrorPO error = new ErrorPO();
        error.setCode(code);
        error.setDescript(descript);
        po.setError(error);
        MessagePO message = new MessagePO();
        // Both message and error carry the text, so onError finds it either way.
        message.setDescipt(descript);
        po.setMessage(message);
        return po;
    }

    private Activity getLiveActivity() {
        // A finishing activity counts as gone, so no dialog is shown on a closing window.
        if (mTaskContext instanceof Activity && !((Activity) mTaskContext).isFinishing()) {
            return (Activity) mTaskContext;
        }
        return null;
    }
}

/*
 * Wraps the outcome of an app call: a success flag, an execution time, a message, typed data and
 * error details. getErrorResult builds a failed result carrying a fixed busy message. setLoadSir
 * maps the stored error onto a page callback shown by a LoadService. Fields of primitive type
 * default to false or 0, and object fields stay null until they are set.
 */
package com.drarilin.android.pojo;

import cn.evberen.android.module.loadCallBack.ErrorCallback;
import cn.evberen.android.module.loadCallBack.NoNetworkCallback;

import com.kingja.loadsir.core.LoadService;

/**
 * <p>
 * 封装App最后结果的POJO.
 */
public class AppPO<T> extends BasePO {

    public static final String TAG = "AppPO";

    private boolean succeeded;

    private long execTime;

    private MessagePO message;

    private T data;

    private ErrorPO error;

    private String errorMesg;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSucceeded() {
        return succeeded;
    }

    public void setSucceeded(boolean succeeded) {
        this.succeeded = succeeded;
    }

    public long getExecTime() {
        return execTime;
    }

    public void setExecTime(long execTime) {
        this.execTime = execTime;
    }

    public MessagePO getMessage() {
        return message;
    }

    public void setMessage(MessagePO message) {
        this.message = message;
    }

    public ErrorPO getError() {
        return error;
    }

    public void setError(ErrorPO error) {
        this.error = error;
    }

    public String getErrorMesg() {
        return errorMesg;
    }

    public void setErrorMesg(String errorMesg) {
        this.errorMesg = errorMesg;
    }

    /**
     * 构建一个错误的结果
     *
     * @return 返回调用失败的结果
     */
    public static AppPO getErrorResult() {
        // Uses the raw type, so the caller gets an unchecked AppPO whose data stays null.
        // succeeded is set to false explicitly even though false is already its default.
        AppPO po = new AppPO();
        po.setSucceeded(false);
        MessagePO mssage = new MessagePO();
        mssage.setDescipt("系统繁忙,请稍候");
        po.setMessage(mssage);
        return po;
    }

    /**
     * Stores nothing; it only chooses which callback the LoadService shows. A null loadService
     * does nothing. A null error shows ErrorCallback. Either of the two listed codes shows
     * NoNetworkCallback, and any other code shows ErrorCallback. The literal is compared first, so
     * a null code falls through to ErrorCallback instead of throwing.
     */
    public void setLoadSir(LoadService loadService) {
        if (loadService != null) {
            if (error == null) {
                loadService.showCallback(ErrorCallback.class);
            } else {
                if ("0x000030".equals(error.getCode())) {
                    loadService.showCallback(NoNetworkCallback.class);
                } else if ("0x000040".equals(error.getCode())) {
                    loadService.showCallback(NoNetworkCallback.class);
                } else {
                    loadService.showCallback(ErrorCallback.class);
                }
            }
        }
    }

}

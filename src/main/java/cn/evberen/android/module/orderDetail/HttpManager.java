/*
 * Wraps NoHttp POST calls to the shop's mobile API and reports results through the three-method
 * HttpCallBack. The two generic methods run a blocking request inside an RxJava Observable on an
 * io thread. They parse the JSON body with Gson into AppPO of a class given at runtime, deliver
 * the outcome on the Android main thread, and return the Subscription. The order methods instead
 * show a loading dialog and enqueue a form POST carrying the stored login key on the application's
 * shared NoHttp queue. They pass the raw response string to the callback unparsed.
 * ParameterizedTypeImpl supplies Gson with the generic AppPO type that erasure hides.
 */
package cn.evberen.android.module.orderDetail;

import android.content.Context;

import cn.evberen.android.config.AppConfig;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ErrorPO;
import com.drarilin.android.pojo.MessagePO;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.yolanda.nohttp.rest.SimpleResponseListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HttpManager {
    /**
     * Sends jsonObject as the POST body; clazz must be the class of T, because the parsed result
     * is cast to AppPO<T> unchecked. Returns at once: start() fires on the main thread at
     * subscribe time, then later either success or failed, each only when callBack is not null.
     */
    public static <T> Subscription noHttpPostJson(final String url, final Class clazz, final JsonObject jsonObject, final HttpCallBack<AppPO<T>> callBack) {
        Observable<String> requestObervable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The request runs synchronously here, which is why the Observable is subscribed
                // on Schedulers.io() below rather than on the caller's thread.
                Request<String> postRequest = NoHttp.createStringRequest(url, RequestMethod.POST);
                postRequest.addHeader("androidApi", "3.5.5");
                // Concatenating with an empty string turns the JsonObject into its JSON text; a
                // null jsonObject would be sent as the text null.
                postRequest.setDefineRequestBodyForJson(jsonObject + "");
                Response<String> resultStr = NoHttp.startRequestSync(postRequest);
                // Any response NoHttp does not mark as succeeded becomes onError with an empty
                // Throwable, which the observer turns into callBack.failed() without any detail.
                if (resultStr.isSucceed()) {
                    subscriber.onNext(resultStr.get());
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new Throwable());
                }
            }
        });
        // In RxJava 1 the subscribeOn nearest the source decides where the request runs (io),
        // while the later subscribeOn(mainThread) decides where doOnSubscribe runs, so start() is
        // called on the main thread.
        Subscription subscription = requestObervable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (callBack != null) {
                            callBack.start();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(new Func1<String, AppPO<T>>() {
                    @Override
                    public AppPO<T> call(String resultStr) {
                        try {
                            Gson gson = new Gson();
                            // Builds the Type AppPO<clazz>, for example AppPO<String> for clazz
                            // String.class; Gson needs it because T is erased at runtime.
                            java.lang.reflect.Type type = new HttpManager.ParameterizedTypeImpl(AppPO.class, new Class[]{clazz});
                            return gson.fromJson(resultStr, type);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure is turned into an ordinary AppPO flagged as
                            // unsucceeded, carrying the exception message, so it reaches onNext
                            // and then failed() rather than onError.
                            AppPO<T> result = new AppPO<T>();
                            result.setSucceeded(false);
                            MessagePO message = new MessagePO();
                            message.setDescipt(e.getMessage());
                            ErrorPO errorPO = new ErrorPO();
                            errorPO.setCode("0xff0000");
                            errorPO.setDescript("系统繁忙，请稍候！");
                            result.setMessage(message);
                            return result;
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AppPO<T>>() {
                    // Nothing to do on completion, since the single onNext has already delivered
                    // the result.
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.failed();
                        }
                    }
                    @Override
                    public void onNext(AppPO<T> tAppPO) {
                        if (callBack != null) {
                            // A reply that parses but has succeeded false is reported exactly like
                            // a transport error, through failed().
                            if (tAppPO.isSucceeded()) {
                                callBack.success(tAppPO);
                            } else {
                                callBack.failed();
                            }
                        }
                    }
                });
        // Unsubscribing stops any callback that has not yet been delivered.
        return subscription;
    }
    /**
     * Same pipeline as noHttpPostJson, but the map is sent as form fields instead of a JSON body;
     * note that callBack comes before the map in the parameter order.
     */
    public static <T> Subscription noHttpPostForm(final String url, final Class clazz, final HttpCallBack<AppPO<T>> callBack, final Map<String, String> requestParameter) {
        Observable<String> requestObervable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                Request<String> postRequest = NoHttp.createStringRequest(url, RequestMethod.POST);
                postRequest.addHeader("androidApi", "3.5.5");
                // Each map entry becomes one form field.
                postRequest.add(requestParameter);
                Response<String> resultStr = NoHttp.startRequestSync(postRequest);
                if (resultStr.isSucceed()) {
                    subscriber.onNext(resultStr.get());
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new Throwable());
                }
            }
        });
        Subscription subscription = requestObervable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (callBack != null) {
                            callBack.start();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(new Func1<String, AppPO<T>>() {
                    @Override
                    public AppPO<T> call(String resultStr) {
                        try {
                            Gson gson = new Gson();
                            java.lang.reflect.Type objectType = new HttpManager.ParameterizedTypeImpl(AppPO.class, new Class[]{clazz});
                            return gson.fromJson(resultStr, objectType);
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppPO<T> result = new AppPO<T>();
                            result.setSucceeded(false);
                            MessagePO message = new MessagePO();
                            message.setDescipt(e.getMessage());
                            ErrorPO errorPO = new ErrorPO();
                            errorPO.setCode("0xff0000");
                            errorPO.setDescript("API数据异常");
                            result.setMessage(message);
                            return result;
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AppPO<T>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.failed();
                        }
                    }
                    @Override
                    public void onNext(AppPO<T> tAppPO) {
                        if (callBack != null) {
                            if (tAppPO.isSucceeded()) {
                                callBack.success(tAppPO);
                            } else {
                                callBack.failed();
                            }
                        }
                    }
                });
        return subscription;
    }
    /**
     * Shared by the Rx helpers and the order methods; failed() carries no reason, so a caller can
     * tell only success from non-success.
     */
    public interface HttpCallBack<W> {
        void start();
        void failed();
        void success(W result);
    }
    /**
     * Minimal ParameterizedType that Gson accepts as a description of raw<args>; a new instance is
     * built for every response.
     */
    public static class ParameterizedTypeImpl implements ParameterizedType {
        private final Class raw;
        private final Type[] args;
        public ParameterizedTypeImpl(Class raw, Type[] args) {
            this.raw = raw;
            // A null argument array becomes an empty one, so getActualTypeArguments never returns
            // null.
            this.args = args != null ? args : new Type[0];
        }
        @Override
        public Type[] getActualTypeArguments() {
            return args;
        }
        @Override
        public Type getRawType() {
            return raw;
        }
        /**
         * No enclosing type is reported, so Gson resolves the raw class on its own.
         */
        @Override
        public Type getOwnerType() {
            return null;
        }
    }
    /**
     * No-op HttpCallBack, so a subclass overrides only the methods it needs; being
     * package-private, it can be extended only within this package.
     */
    static class SimpleCallBack<T> implements HttpCallBack<T> {
        @Override
        public void start() {}
        @Override
        public void failed() {}
        @Override
        public void success(T t) {}
    }

    /**
     * 确认收货
     * @param callBack
     */
    public static void OrderAffirm(String order_id,final HttpCallBack<String> callBack){
        // The dialog is shown with the application context, and only the success listener below
        // dismisses it.
        ToastUtil.showLodingDialog(MyShopApplication.getInstance(), "");
        // The server operation is chosen by the act and op query parameters on the same index
        // endpoint the other order methods use.
        Request<String> request = NoHttp.createStringRequest("http://www.mall.example/new/mobile/index.php?act=member_order&op=order_receive", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        // Reads the login key directly from shared preferences under loginKey, defaulting to an
        // empty string, whereas the other order methods take it from AppConfig.
        request.add("key", SpUtils.getSpString("loginKey", ""));
        request.add("order_id", order_id);
        // Queued on the application-wide NoHttp queue with what = 0; the listener hands the raw
        // response body to the caller, who must parse it.
        MyShopApplication.getNohttps().add(0, request, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                ToastUtil.dissMissDialog();
                // None of these order methods calls start() or failed(); only success is used.
                if (callBack != null)
                    callBack.success(response.get());

            }
        });
    }
    /**
     * 取消订单
     * @param order_id
     * @param callBack
     */
    public static void orderCancel(Context context, String order_id, final HttpCallBack<String> callBack) {
        // Unlike the other order methods, this one builds the loading dialog with the caller's
        // context.
        ToastUtil.showLodingDialog(context, "");
        Request<String> request = NoHttp.createStringRequest("http://www.mall.example/new/mobile/index.php?act=member_order&op=order_cancel", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getLoginKey());
        request.add("order_id", order_id);
        MyShopApplication.getNohttps().add(0, request, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                ToastUtil.dissMissDialog();
                if (callBack != null)
                    callBack.success(response.get());

            }
        });
    }
    /**
     * Posts to the member_refund refund_all_post operation with the order id, the reason text and
     * the buyer message as form fields.
     */
    public static void orderRefund(String order_id, String reason_info,String buyer_message,final HttpCallBack<String> callBack) {
        ToastUtil.showLodingDialog(MyShopApplication.getInstance(), "");
        Request<String> request = NoHttp.createStringRequest("http://www.mall.example/new/mobile/index.php?act=member_refund&op=refund_all_post", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getLoginKey());
        request.add("order_id", order_id);
        request.add("reason_info", reason_info);
        request.add("buyer_message", buyer_message);
        MyShopApplication.getNohttps().add(0, request, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                ToastUtil.dissMissDialog();
                if (callBack != null)
                    callBack.success(response.get());

            }
        });
    }
    /**
     * Same flow as orderRefund but for the refund_sales operation, and it also sends reason_id.
     */
    public static void RefundSales(String order_id, String reason_id,String reason_info,String buyer_message,final HttpCallBack<String> callBack) {
        ToastUtil.showLodingDialog(MyShopApplication.getInstance(), "");
        Request<String> request = NoHttp.createStringRequest("http://www.mall.example/new/mobile/index.php?act=member_refund&op=refund_sales", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getLoginKey());
        request.add("order_id", order_id);
        request.add("reason_id", reason_id);
        request.add("reason_info", reason_info);
        request.add("buyer_message", buyer_message);
        MyShopApplication.getNohttps().add(0, request, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                ToastUtil.dissMissDialog();
                if (callBack != null)
                    callBack.success(response.get());

            }
        });
    }
    /**
     * Sends only the login key and hands back the raw reply of the refund_reason operation.
     */
    public static void refundReason(final HttpCallBack<String> callBack) {
        ToastUtil.showLodingDialog(MyShopApplication.getInstance(), "");
        Request<String> request = NoHttp.createStringRequest("http://www.mall.example/new/mobile/index.php?act=member_refund&op=refund_reason", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getLoginKey());
        MyShopApplication.getNohttps().add(0, request, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                ToastUtil.dissMissDialog();
                if (callBack != null)
                    callBack.success(response.get());

            }
        });
    }
}

/*
 * Loads and changes data for a goods detail screen: the cart for a store, the goods detail,
 * following a store, the share image, like, dislike and favourite. Each public method starts one
 * asynchronous request. It is either a RequestTask whose doInBackground calls ApiManager, or a
 * HttpManager JSON post. The outcome goes back to the GoodsDetailView through the weak reference,
 * and nothing is delivered once the view has been released. getGoodsDetail, focuStore,
 * getShareImg, like, unLike and collection all read mContext, which cancleRequest clears, so
 * cancleRequest belongs at teardown.
 */
package cn.evberen.android.module.goodsDetail;

import android.content.Context;
import android.text.TextUtils;

import cn.evberen.android.base.BasePresenter;
import cn.evberen.android.bean.GoodsIncartlistData;
import cn.evberen.android.bean.NewGoodsDetail;
import cn.evberen.android.module.orderDetail.HttpManager;
import cn.evberen.android.util.CommonUtil;

import com.google.gson.JsonObject;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.lang.ref.WeakReference;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;

public class GoodsDetailPresenter implements BasePresenter {
    /**
     * Held weakly so a pending request does not keep the view alive; every callback re-reads it
     * and skips delivery when it has been released.
     */
    private WeakReference<GoodsDetailView> weakView;
    private Context mContext;
    private RequestTask mRequestCheckCodeTask;

    public GoodsDetailPresenter(Context context, GoodsDetailView registerView) {
        this.mContext = context;
        weakView = new WeakReference<>(registerView);
    }

    @Override
    public void cancleRequest() {
        if (mRequestCheckCodeTask != null && !mRequestCheckCodeTask.isCancel()) {
            mRequestCheckCodeTask.cancel();
        }
        // Dropping the context here means later calls that read mContext run without it, so call
        // this only when the screen is finished with the presenter.
        mContext = null;
    }

    /**
     * Builds its task on the application instance rather than mContext, so this call does not
     * depend on cancleRequest not having run. Success goes to storeCartCallBack, errors to fail.
     */
    public void getCart(final String storeId) {
        RequestTask<GoodsIncartlistData> mRequestGoodsNum = new
                RequestTask<GoodsIncartlistData>(MyShopApplication.getInstance()) {

                    @Override
                    public void onRequestEnd(AppPO<GoodsIncartlistData> appPO) {
                        DebugUtils.printLogD("购物车数据" + appPO);
                        GoodsDetailView regView = weakView.get();
                        if (regView != null) {
                            regView.storeCartCallBack(appPO);
                        }

                    }

                    @Override
                    public void onError(AppPO<GoodsIncartlistData> appPO) {
                        // The base task's own error handling runs before the view is told through
                        // fail.
                        super.onError(appPO);
                        GoodsDetailView regView = weakView.get();
                        if (regView != null) {
                            regView.fail(appPO);
                        }
                    }

                    @Override
                    public AppPO<GoodsIncartlistData> doInBackground(Object... params) throws Exception {
                        // The stored "JPUSH_KEY" value is sent with storeId, falling back to ""
                        // when nothing is stored. This task uses createEmptyRequestBuilder where
                        // the other tasks use createRequestBuilder.
                        return ApiManager.getInstance().getCartListInGoods(createEmptyRequestBuilder()
                                , SpUtils.getSpString("JPUSH_KEY", ""), storeId);
                    }
                };
        mRequestGoodsNum.execute();
    }

    /**
     * Sends longitude, latitude, goodsId and memberId as JSON. start shows the loading dialog, and
     * success and failed both deliver their result and then dismiss it, so the dialog closes on
     * either outcome while the view is alive.
     */
    public void getGoodsDetail(int id, Double longitude, Double latitude) {
        JsonObject jsonObject = new JsonObject();
        // Gson stores a null Double as JSON null, so the location keys are sent even when no
        // position is known.
        jsonObject.addProperty("longitude", longitude);
        jsonObject.addProperty("latitude", latitude);
        jsonObject.addProperty("goodsId", id);
        // memberId is sent as the stored string when one exists, otherwise as the number 0, e.g.
        // {"memberId":0} when nothing is stored.
        if (!TextUtils.isEmpty(SpUtils.getSpString(mContext, "JPUSH_KEY"))) {
            jsonObject.addProperty("memberId", SpUtils.getSpString(mContext, "JPUSH_KEY"));
        } else {
            jsonObject.addProperty("memberId", 0);
        }
        HttpManager.noHttpPostJson("http://api.example/api/v1/getGoodsByGoodId2", NewGoodsDetail.class, jsonObject,
                new HttpManager.HttpCallBack<AppPO<NewGoodsDetail>>() {
                    @Override
                    public void success(AppPO<NewGoodsDetail> appPO) {
                        GoodsDetailView regView = weakView.get();
                        if (regView != null) {
                            regView.getGoodsDetail(appPO);
                            regView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void failed() {
                        GoodsDetailView regView = weakView.get();
                        if (regView != null) {
                            // failed carries no payload, so the view receives the generic
                            // AppPO.getErrorResult() instead of a server response.
                            regView.fail(AppPO.getErrorResult());
                            regView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void start() {
                        GoodsDetailView regView = weakView.get();
                        if (regView != null) {
                            regView.showLoadingDailog();
                        }
                    }
                });


    }

    /**
     * Passes focusonState and memberId straight to ApiManager.focus. Unlike getCart there is no
     * onError override, so this task never calls the view's fail.
     */
    public void focuStore(final boolean focusonState, final int memberId) {
        RequestTask<String> mfocus = new RequestTask<String>(mContext) {

            @Override
            public void onRequestEnd(AppPO<String> appPO) {
                GoodsDetailView regView = weakView.get();
                if (regView != null) {
                    regView.focuStoreCallBack(appPO);
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().focus(createRequestBuilder(), focusonState, memberId);
            }
        };
        mfocus.execute();
    }

    public void getShareImg(final int goodsId) {
        RequestTask<String> mfocus = new RequestTask<String>(mContext) {

            @Override
            public void onRequestEnd(AppPO<String> appPO) {
                DebugUtils.printLogD("数据:" + appPO);
                GoodsDetailView regView = weakView.get();
                if (regView != null) {
                    regView.getShareImgCallBack(appPO);
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                // The image is saved on the background thread before the result is returned, so
                // the save has already been attempted when getShareImgCallBack runs. The save is
                // skipped when the returned data is null or empty.
                AppPO<String> appPO = ApiManager.getInstance().zhuanfaImg(createRequestBuilder(), goodsId);
                if (!TextUtils.isEmpty(appPO.getData())) {
                    CommonUtil.saveImg(appPO.getData());
                }
                return appPO;
            }
        };
        mfocus.execute();
    }

    /**
     * Same shape as unLike, differing only in the ApiManager call and the view callback; thumbUp
     * is passed through unchanged.
     */
    public void like(final int goodsId, final int thumbUp) {
        RequestTask<String> mfocus = new RequestTask<String>(mContext) {

            @Override
            public void onRequestEnd(AppPO<String> appPO) {
                GoodsDetailView regView = weakView.get();
                if (regView != null) {
                    regView.likeCallBack(appPO);
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().zanGoods(createRequestBuilder(), goodsId, thumbUp);
            }
        };
        mfocus.execute();
    }

    public void unLike(final int goodsId, final int thumbUp) {
        RequestTask<String> mfocus = new RequestTask<String>(mContext) {

            @Override
            public void onRequestEnd(AppPO<String> appPO) {
                GoodsDetailView regView = weakView.get();
                if (regView != null) {
                    regView.unLikeCallBack(appPO);
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().caiGoods(createRequestBuilder(), goodsId, thumbUp);
            }
        };
        mfocus.execute();
    }

    /**
     * Packs the arguments into JSON under memberId, isFavorites, goodsId and store_id. The object
     * is final so the anonymous task can read it in doInBackground.
     */
    public void collection(int memberid, boolean focusonState, int goodsId, int storeid) {
        final JsonObject jsonObjects = new JsonObject();
        jsonObjects.addProperty("memberId", memberid);
        jsonObjects.addProperty("isFavorites", focusonState);
        jsonObjects.addProperty("goodsId", goodsId);
        jsonObjects.addProperty("store_id", storeid);
        RequestTask<String> mfocuss = new RequestTask<String>(mContext) {

            @Override
            public void onRequestEnd(AppPO<String> appPO) {
                GoodsDetailView regView = weakView.get();
                if (regView != null) {
                    regView.collectionCallBack(appPO);
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().collectionGoods(createRequestBuilder(), jsonObjects);
            }
        };
        mfocuss.execute();
    }
}

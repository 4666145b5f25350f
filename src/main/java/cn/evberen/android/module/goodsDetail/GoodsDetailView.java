/*
 * Callbacks through which GoodsDetailPresenter hands each request's AppPO result to the screen,
 * plus the show and dismiss calls around the goods detail load.
 */
package cn.evberen.android.module.goodsDetail;

import cn.evberen.android.base.BaseView;
import cn.evberen.android.bean.GoodsIncartlistData;
import cn.evberen.android.bean.NewGoodsDetail;

import com.drarilin.android.pojo.AppPO;

public interface GoodsDetailView extends BaseView {
    void storeCartCallBack(AppPO<GoodsIncartlistData> appPO);

    void getGoodsDetail(AppPO<NewGoodsDetail> appPO);

    void focuStoreCallBack(AppPO<String> appPO);

    void getShareImgCallBack(AppPO<String> appPO);

    void dismissLoadingDialog();

    void showLoadingDailog();

    void likeCallBack(AppPO<String> appPO);

    void unLikeCallBack(AppPO<String> appPO);

    void collectionCallBack(AppPO<String> appPO);
}

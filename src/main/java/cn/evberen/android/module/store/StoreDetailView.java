/*
 * Declares the callbacks StoreDetailPresenter uses to return store detail and follow results, plus
 * loading and error dialog hooks, each invoked only while the weakly held view survives.
 */
package cn.evberen.android.module.store;

import cn.evberen.android.base.BaseView;
import cn.evberen.android.bean.StoreDetail;
import cn.evberen.android.bean.StoreDetailHundred;

import com.drarilin.android.pojo.AppPO;

public interface StoreDetailView extends BaseView {

    void getStoreDetailCallBack(AppPO<StoreDetail> po);

    void getStoreDetailCallBack100(AppPO<StoreDetailHundred> po);

    void focuStoreCallBack(AppPO<String> po);

    void showLoadingDailog();

    void showErrorDialog(String descript);

    void dismissLoadingDialog();
}

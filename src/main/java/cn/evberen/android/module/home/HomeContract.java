/*
 * Pairs the home screen with its presenter. The presenter is attached with a View and a context,
 * loads the head and hot-store data, and reports back through View callbacks for loading, error
 * text and each request's success or failure. deatch ends the pairing.
 */
package cn.evberen.android.module.home;

import android.content.Context;

import cn.evberen.android.bean.HomeInfo;

import com.drarilin.android.pojo.AppPO;

public interface HomeContract {

    interface View {

        /**
         * HomePresenter passes a single space as the label.
         */
        void showLoading(String labelStore);

        void dismissLoading();

        void showErrorDialog(String labelStore);

        void getHeadDataSuccess(AppPO<HomeInfo> po);

        void getHeadDataFailure(AppPO<HomeInfo> po);

        void getHotStoreDataSuccess(AppPO<HomeInfo> po);

        void getHotStoreDataFailure(AppPO<HomeInfo> po);
    }

    interface Presenter {

        /**
         * view和presenter的绑定
         */
        void attach(View view, Context mContext);

        /**
         * view和presenter的解绑
         */
        void deatch();

        /**
         * 获取首页头部数据
         */
        void getHeadData();

        /**
         * 获取热门店铺数据
         */
        void getHotStoreData(int labelType, int hotType, int pageIndex);

    }
}

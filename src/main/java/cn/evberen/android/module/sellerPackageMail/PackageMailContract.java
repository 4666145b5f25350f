/*
 * Declares the presenter and view roles for the free-shipping screens. AuditPackageMailAct
 * implements View, and its examinePackageMall receives the rules the matching Presenter request
 * loads.
 */
package cn.evberen.android.module.sellerPackageMail;

import cn.evberen.android.bean.PackageMailBean;
import cn.evberen.android.bean.SellerPackageMallList;

import com.drarilin.android.pojo.AppPO;

import java.util.List;

public interface PackageMailContract {
    interface Presenter {
        void detach();

        void getPackageMail();

        /**
         * Takes the rule rows, the store's borne price, whether the store joins free shipping, and
         * an integer rule type.
         */
        void addOrUpdatePackageMail(List<SellerPackageMallList> sellerPackageMallList, double storeBearThePrice,boolean ifJoinBaoYou,int packMallRuleType);

        void cancelPackageMail(int type);

        void examinePackageMall();
    }

    interface View {
        void showLoading(String msg);

        void dismissLoading();

        /**
         * One failure callback shared by all requests; AppPO is left raw because the payload type
         * varies.
         */
        void failure(AppPO po);

        void packageMailSuccess(AppPO<PackageMailBean> po);

        void addOrUpdatePackMailSuccess(AppPO<Void> po);

        void cancelSuccess(AppPO<Void> po);

        void examinePackageMall(AppPO<PackageMailBean> po);
    }

}

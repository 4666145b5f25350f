/*
 * Declares the store settings contract: the presenter loads store details and updates the
 * business, auto-handling and profile settings. The view gets each result, plus calls to show and
 * dismiss loading.
 */
package cn.evberen.android.module.mine;

import android.content.Context;

import cn.evberen.android.bean.SelrozoStore;

public interface StoreContract {
    interface View{
        void getStoreDetail(SelrozoStore store);
        void setBusinessSuccess( boolean open);
        void showLoading();
        void dismissLoading();
        void setAutoHandSuccess(boolean autoHand);
        void setAutoHandFailure();
        void updateProfileSuccess(String profile);
    }
    interface Presenter{
        void updateProfile(String field,String content);
        void setAutoHand(String  field,  int autohand);
        void setBusiness(boolean open, String field);
        void attach(StoreContract.View view, Context mContext);
        void detach();
        void getStoreDetail(String storeId);
    }
}

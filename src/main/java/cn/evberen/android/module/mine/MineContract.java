/*
 * The contract for the personal "mine" screen. The presenter starts actions such as setting the
 * auto-allot state, loading the user's packet and personal info, fetching a store dialog message,
 * refreshing the ID card and updating the protocol state. The view exposes loading show and hide,
 * a general failure callback and result callbacks typed by their payload.
 */
package cn.evberen.android.module.mine;

import android.content.Context;

import cn.evberen.android.bean.PacketInfo;
import cn.evberen.android.bean.PersonalProfileBean;
import cn.evberen.android.bean.StoreDialogInfo;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.VerifyPO;

public interface MineContract {
    interface MineView {

        void showLoading();

        void dismissLoading();

        void failure(AppPO po);

        /**
         * Setting the auto-allot state has its own success and failure callbacks, apart from the
         * general failure.
         */
        void setAlloteStateFailure(AppPO po);

        void setAlloteStateSuccess(AppPO po);

        void getisdelieve(AppPO<VerifyPO> po);

        /**
         * AppPO<Void> carries only the response status and no payload.
         */
        void getProtocolState(AppPO<Void> protocolState);

        void getPersonalInfo(AppPO<PersonalProfileBean> data);

        void getPacketInfo(AppPO<PacketInfo> data);

        void postageSettingSuccess(AppPO<StoreDialogInfo> po);
    }

    interface Presenter {
        void attach(MineView view, Context mContext);

        void deatch();

        void setAutoAllotState(String state);

        void getUserPacket();

        void getPersonalInfo();

        void getStoreDialogMessage(String storeMsg);

        void refreshIdCard();

        void updateProtocolState();
    }
}

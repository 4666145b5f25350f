/*
 * Callbacks that SettingAddressPresenter uses to report a finished update or addition; failures
 * arrive through BaseView's fail.
 */
package cn.evberen.android.module.address;

import cn.evberen.android.base.BaseView;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.WebLocationPO;

public interface SettingAddressView extends BaseView{
    void updateAddress(AppPO<Void> po);

    void addAddress(AppPO<WebLocationPO> po);
}

/*
 * Callbacks a screen implements to receive the presenter's address list, set-default and delete
 * results; failures arrive through fail from BaseView.
 */
package cn.evberen.android.module.address;

import cn.evberen.android.base.BaseView;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.WebLocationPO;

import java.util.List;

public interface UserAddressView extends BaseView {
	//地址列表
	void addressList(AppPO<List<WebLocationPO>> po);
	//设置默认地址
	void setDefaultAddress(AppPO<Void> po);
	//删除
	void deleteAddress(AppPO<Void> po);
}

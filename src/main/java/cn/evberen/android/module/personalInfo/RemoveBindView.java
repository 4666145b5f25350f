/*
 * Callback the unbind presenter uses to report a successful unbind.
 */
package cn.evberen.android.module.personalInfo;

import cn.evberen.android.base.BaseView;

import com.drarilin.android.pojo.AppPO;

public interface RemoveBindView extends BaseView{
    void result(AppPO<Void> po);
}

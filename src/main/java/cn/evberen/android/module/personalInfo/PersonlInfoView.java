/*
 * Callbacks PersonalPresenter uses to hand WeChat binding, profile load and save results back to
 * the screen.
 */
package cn.evberen.android.module.personalInfo;

import cn.evberen.android.base.BaseView;
import cn.evberen.android.bean.PersonalProfileBean;

import com.drarilin.android.pojo.AppPO;

public interface PersonlInfoView extends BaseView {

    void bindSuccesss(AppPO<Void> po);

    void getPersonl(AppPO<PersonalProfileBean> po);

    void save( AppPO<Void> po, String avaterPath);

}

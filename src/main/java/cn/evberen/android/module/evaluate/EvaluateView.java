/*
 * Callback through which the presenter delivers a loaded page; failures arrive through fail()
 * inherited from BaseView.
 */
package cn.evberen.android.module.evaluate;

import cn.evberen.android.base.BaseView;
import cn.evberen.android.bean.GoodsEvaluateBean;

import com.drarilin.android.pojo.AppPO;

import java.util.List;

public interface EvaluateView extends BaseView {
    void result(AppPO<List<GoodsEvaluateBean>> listAppPO);
}

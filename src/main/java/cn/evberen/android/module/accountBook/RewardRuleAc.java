/*
 * Screen opened through its ARouter path that shows the static reward rules layout under a titled
 * toolbar.
 */
package cn.evberen.android.module.accountBook;

import cn.evberen.android.base.BaseAct;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.xgkp.android.R;

@Route(path = "/accountBook/rewardRuleAct")
public class RewardRuleAc extends BaseAct {
    @Override
    protected int getLayout() {
        return R.layout.reward_rule;
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        initToolBar("奖励规则", "", null);
    }

}

package cn.evberen.android.module.accountBook;

import android.view.View;
import android.widget.TextView;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.util.StringUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xgkp.android.R;

/**
 * 推广赚钱 (Mine › 推广 once a promoter; AccountBookAct's "promotion" menu): the stores the member
 * brought in (MyPromotionFmt) and the reward they earned; 推广码 opens the promotion code.
 */
@Route(path = "/accountBook/promotionRewardAct")
public class PromotionRewardAct extends BaseAct {

    private TextView txtReward;

    @Override
    protected int getLayout() {
        return R.layout.promotion_reward_layout;
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        initToolBar("推广赚钱", "推广码", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/accountBook/promotionCodeAct").navigation();
            }
        });
        txtReward = (TextView) findViewById(R.id.txt_reward);
        // After a configuration change the fragment manager restores MyPromotionFmt by itself.
        // Adding it again would stack a second list in fl_promotion.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_promotion) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_promotion, new MyPromotionFmt()).commit();
        }
    }

    /** The reward earned by promotion (MyPromotionFmt). */
    public void setReward(float money) {
        // The fragment calls this once its data has arrived. txtReward is bound in initView, so it
        // must not be called earlier.
        txtReward.setText("¥ " + StringUtil.decimal(String.valueOf(money)));
    }
}

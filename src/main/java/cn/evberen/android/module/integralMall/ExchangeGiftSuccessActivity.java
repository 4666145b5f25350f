/*
 * Shows the result screen after a gift exchange, titled "礼品兑换". One button opens the integral home
 * page and the other opens the exchange order list.
 */
package cn.evberen.android.module.integralMall;

import android.view.View;

import butterknife.OnClick;

import cn.evberen.android.base.BaseAct;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xgkp.android.R;

@Route(path = "/integral/exchangeGiftSuccessAct")
public class ExchangeGiftSuccessActivity extends BaseAct {

    @Override
    protected int getLayout() {
        return R.layout.activity_exchange_gift_success;
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        initToolBar("礼品兑换","",null);
    }

    /**
     * Neither branch calls finish, so this screen stays on the back stack under the screen it
     * opens.
     */
    @OnClick({R.id.txt_continue_2_exchange, R.id.txt_2_use})
    public void onViewClick(View v) {
        if (v.getId() == R.id.txt_continue_2_exchange) {//继续兑换
            ARouter.getInstance().build("/integral/HomePageAct").navigation();
        } else if (v.getId() == R.id.txt_2_use) {//兑换订单
            ARouter.getInstance().build("/integral/exchangeOrderAct").navigation();
        }
    }
}

/*
 * Shows a promotion payment code screen, registered under a router path, and offers two actions.
 * Tapping share_code opens the invitation-code screen by route. Tapping inv shows a share dialog
 * built with the logged-in user's id. ButterKnife binds the views and the click handler in
 * onCreate.
 */
package cn.evberen.android.module.accountBook;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.util.PromotionShareDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarilin.android.manager.ApiManager;
import com.xgkp.android.R;

@Route(path = "/accountBook/promotionCodeAct")
public class PromotionCodeAct extends BaseAct {

    @BindView(R.id.text_big)
    TextView textBig;
    @BindView(R.id.text_small)
    TextView textSmall;
    @BindView(R.id.share_code)
    TextView shareCode;
    @BindView(R.id.inv)
    TextView inv;

    private PromotionShareDialog shareDialog;

    @Override
    protected int getLayout() {
        return R.layout.promotion_code;
    }

    @Override
    protected void initView() {
        // Sets up the status bar with style value 3 and a toolbar titled with the screen name and
        // no right-hand text or action.
        initStatusBar(3);
        initToolBar("推广收款码", "", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding wires the @BindView fields and the @OnClick handler declared below.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves both views and branches on the clicked view's id.
     */
    @OnClick({R.id.share_code, R.id.inv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_code:
                ARouter.getInstance().build("/accountBook/promotionInvCodeAct").navigation();
                break;
            case R.id.inv:
                // The dialog is created on the first tap only, so the user id is read once and
                // later taps reuse it.
                if (shareDialog == null){
                    shareDialog = new PromotionShareDialog(this, ApiManager.getInstance().getLocalUserProfilePO().getId());
                }
                shareDialog.show();
                break;
        }
    }
}

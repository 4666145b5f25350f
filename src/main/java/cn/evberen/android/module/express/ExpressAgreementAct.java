/*
 * Shows an agreement screen as an activity and reports acceptance through a callback kept in a
 * static field. Callers go through showExpressAgreementDialog, which stores the callback before
 * starting the activity, so the callback is set by the time the agree button can use it. Agree
 * calls checkIt and then closes the screen. The close button and the back key only close it.
 */
package cn.evberen.android.module.express;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evberen.android.ListenerUtil.CheckArgreenmentIml;
import cn.evberen.android.base.BaseAct;

import com.xgkp.android.R;

public class ExpressAgreementAct extends BaseAct {


    @BindView(R.id.titleargue)
    TextView titleargue;
    @BindView(R.id.txtarguement)
    TextView txtarguement;
    @BindView(R.id.btn_agreen)
    TextView btnAgreen;
    @BindView(R.id.outs)
    RelativeLayout outs;

    @BindView(R.id.btn_close)
    ImageView btnClose;

    public static CheckArgreenmentIml checkArgreenmentl;
    /**
     * mContext must be an Activity, because it is cast to apply the fade_in transition. The new
     * callback replaces any earlier one in the static field.
     */
    public static void showExpressAgreementDialog(Context mContext, CheckArgreenmentIml checkIml){
         checkArgreenmentl = checkIml;
        Intent i = new Intent(mContext, ExpressAgreementAct.class);
        mContext.startActivity(i);
        ((Activity) mContext).overridePendingTransition(R.anim.fade_in, 0);

    }
    @Override
    protected int getLayout() {
        return R.layout.expressagreement_dialog;
    }

    @Override
    protected void initView() {
        initStatusBar(TRANSPARENT_BAR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_agreen, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agreen:
                if (checkArgreenmentl != null) {
                    checkArgreenmentl.checkIt();
                }
                dimissDialog();
                break;
            case R.id.btn_close:
                dimissDialog();
                break;
        }
    }

    /**
     * Agree, close and back all end here: the activity finishes and fade_in_center is applied as
     * its transition.
     */
    private void dimissDialog() {
        finish();
        overridePendingTransition(R.anim.fade_in_center, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dimissDialog();
        }
        // Returns true for every key code, so all key events are consumed, not only back.
        return true;
    }
}

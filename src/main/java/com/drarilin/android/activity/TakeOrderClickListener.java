package com.drarilin.android.activity;

import android.content.Intent;
import android.view.View;

import com.drarilin.android.app.AppContext;
import com.drarilin.android.fragment.authorization.VerifyEnterFragment;
import com.drarilin.android.fragment.plaza.CourierPlazaFragment;
import com.drarilin.android.pojo.ValidateStatus;
import com.drarilin.android.pojo.VerifyPO;

import net.selrozo.b2b2c.android.ui.turtlenew.LoginNewActivity;

/**
 * 我要接单: a courier with an approved identity check opens the orders waiting to be taken; others
 * are sent to the login or to the identity check first.
 */
class TakeOrderClickListener implements View.OnClickListener {

    private final MainActivity activity;

    TakeOrderClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!AppContext.getInstance().isLogin()) {
            activity.startActivityForResult(new Intent(activity, LoginNewActivity.class), 1);
            return;
        }
        // The stored verification is read here, with no request. A missing record counts as not
        // approved.
        VerifyPO verify = AppContext.getInstance().getAccountManager().getVerifyPO();
        if (verify != null && ValidateStatus.approved.equals(verify.getValidateStatus())) {
            activity.startCommonFragmentActivity(CourierPlazaFragment.class, null, false);
        } else {
            // Any other status, or none, opens the identity check with request code 2, the same
            // code the approval tip uses.
            activity.startCommonFragmentActivity(VerifyEnterFragment.class, null, false, 2);
        }
    }
}

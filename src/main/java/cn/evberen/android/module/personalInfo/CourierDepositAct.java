/*
 * Hosts the courier deposit screen: the activity sets its layout and, on first creation only,
 * places a new CourierDepositFragment into the R.id.content container through a fragment
 * transaction.
 */
package cn.evberen.android.module.personalInfo;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.drarilin.android.activity.BaseTranslateAct;
import com.drarilin.android.fragment.deposit.CourierDepositFragment;
import com.xgkp.android.R;

public class CourierDepositAct extends BaseTranslateAct {
    /**
     * Assigned in onCreate from the support fragment manager and null before that.
     */
    public FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the transaction, because the fragment is added into the
        // R.id.content view that it provides.
        setContentView(R.layout.new_content);
        //可以通过这个帮助类来打开Fragment
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            return;
        }
        //打开一个事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        CourierDepositFragment phoneAuthorizationFragment = new CourierDepositFragment();
        // Added only on first creation; after a configuration change the fragment manager
        // restores the previous fragment.
        transaction.add(R.id.content, phoneAuthorizationFragment);
        // 提交事务
        transaction.commit();
    }
}

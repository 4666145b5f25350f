package cn.evberen.android.module.personalInfo;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.drarilin.android.activity.BaseTranslateAct;
import com.drarilin.android.fragment.deposit.CourierDepositFragment;
import com.xgkp.android.R;

/**
 * Hosts a single CourierDepositFragment inside the R.id.content container of the new_content
 * layout.
 */
public class CourierDepositAct extends BaseTranslateAct {
    public FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the transaction, or R.id.content does not exist yet for
        // the fragment to attach to.
        setContentView(R.layout.new_content);
        //可以通过这个帮助类来打开Fragment
        fragmentManager = getSupportFragmentManager();
        //打开一个事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        CourierDepositFragment phoneAuthorizationFragment = new CourierDepositFragment();
        // Uses add, not replace, so the fragment is added again on every onCreate, including after
        // a configuration change.
        transaction.add(R.id.content, phoneAuthorizationFragment);
        // 提交事务
        transaction.commit();
    }
}

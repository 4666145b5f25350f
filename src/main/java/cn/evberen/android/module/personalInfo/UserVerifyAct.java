/*
 * Hosts a UserVerifyFragment in a plain container layout using the support fragment manager. On
 * first creation it adds the fragment inside a transaction; when the activity is recreated from
 * saved state, it adds nothing.
 */
package cn.evberen.android.module.personalInfo;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.drarilin.android.activity.BaseTranslateAct;
import com.drarilin.android.fragment.authorization.UserVerifyFragment;
import com.xgkp.android.R;

public class UserVerifyAct extends BaseTranslateAct {

    /**
     * Assigned in onCreate before the transaction begins; it is null until then.
     */
    public FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_content);
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // 添加 'phone_authorization_fragment' 界面
            UserVerifyFragment phoneAuthorizationFragment = new UserVerifyFragment();
            // Added only on first creation; after recreation the fragment manager restores
            // the previous fragment.
            transaction.add(R.id.content, phoneAuthorizationFragment);
            // commit only queues the add, so the fragment is attached asynchronously rather than
            // by the time onCreate returns.
            transaction.commit();
        }
    }
}

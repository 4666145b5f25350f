/*
 * Hosts the login screen: it sets the layout and, on a fresh start only, adds a
 * PhoneAuthorizationFragment to the content container.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.drarilin.android.activity.FragmentBaseActivity;
import com.drarilin.android.fragment.authorization.PhoneAuthorizationFragment;
import com.xgkp.android.R;

public class LoginNewActivity extends FragmentBaseActivity {

    public FragmentManager fragmentManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acivity_newlogin);
        fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the existing fragment itself, so adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.content, new PhoneAuthorizationFragment());
            fragmentTransaction.commit();
        }
    }

}

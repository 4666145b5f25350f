/*
 * Acts as a splash screen. 300 ms after onCreate it asks Dexter for storage, camera and location
 * permissions. Once Dexter reports back, whatever was granted, it starts a location request, and
 * 1500 ms later it opens MainActivity and finishes. When Dexter asks for a rationale, a dialog
 * that cannot be dismissed lets the user continue the request or close the screen. onResume and
 * onPause pair the Umeng session calls.
 */
package com.drarilin.android.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.baidu.location.BDLocation;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.drarilin.android.R;
import com.drarilin.android.app.AppContext;
import com.umeng.analytics.MobclickAgent;

import net.selrozo.b2b2c.android.utils.LocationUtils;

import java.util.List;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends FragmentBaseActivity {
    public final static String TAG = "WelcomeActivity";

    boolean initialized = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        final ViewGroup parentView = (ViewGroup) findViewById(android.R.id.content);
        // 获取用户权限
        getUiHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI handler, so the permission request starts only after the layout
                // is set and a 300 ms pause has passed.
                requestPermissions();
            }
        }, 300);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    final void requestPermissions(){
        // Dexter has to be initialised before checkPermissions is called.
        Dexter.initialize(getApplicationContext());
        Dexter.checkPermissions(
                new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The report is not inspected, so the app moves on even when some or all
                        // permissions were denied.
                        startNextScreen();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                        showPermissionRationale(token);
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    final void startNextScreen(){
        // 开始定位
        startLocation();
        // 开启定时器
        getUiHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both branches start MainActivity, so login state does not change the
                // destination; finish() then removes the welcome screen from the back stack.
                if (AppContext.getInstance().isLogin()){
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                }else{
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                }
                finish();
            }
        }, 1500);
    }

    private void startLocation(){
        // Both listener callbacks are empty, so the location results are not used by this
        // activity.
        LocationUtils l = new LocationUtils();
        l.startLocation(this, new LocationUtils.MyBDLocationListener() {
            @Override
            public void onReceive(BDLocation bdLocation) {
            }

            @Override
            public void onConnectHotSpotMessage(String s, int i) {

            }
        });
    }

    public void showPermissionRationale(final PermissionToken token) {
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so the
        // user has to pick one of the two buttons.
        new AlertDialog.Builder(this)
                .setTitle("申请应用权限")
                .setMessage("速运通需要应用权限")
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    // Cancel closes the screen and abandons the pending request; only the OK path
                    // lets the request continue toward onPermissionsChecked.
                    @Override public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // 退出应用
                        finish();
                        token.cancelPermissionRequest();
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        token.continuePermissionRequest();
                    }
                })
                .setCancelable(false)
                .show();
    }
}

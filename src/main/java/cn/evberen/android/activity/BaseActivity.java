package cn.evberen.android.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.Toast;

import cn.evberen.android.barutil.ImmersionBar;

import com.drarilin.android.util.AppUtil;
import com.xgkp.android.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

import java.io.File;

import net.selrozo.b2b2c.android.utils.SpUtils;

/**
 * Base of the store and goods screens: a NoHttp queue of the screen (cancelled with it) and the
 * small helpers the screens share. Each screen sets its own content view.
 */
public class BaseActivity extends AppCompatActivity {

    /** Status bar styles for initBar. */
    public static final int GREEN_BAR = 1;
    public static final int TRANSPARENT_BAR = 2;
    public static final int TRANSPARENT_BAR_DARK_TEXT = 3;

    protected RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestQueue = NoHttp.newRequestQueue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.cancelAll();
        requestQueue.stop();
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * GREEN_BAR: green status bar; TRANSPARENT_BAR: see-through with light text;
     * TRANSPARENT_BAR_DARK_TEXT: see-through with dark text.
     */
    public void initBar(int flag) {
        switch (flag) {
            case GREEN_BAR:
                ImmersionBar.with(this).statusBarColor(R.color.green_new).init();
                break;
            case TRANSPARENT_BAR:
                ImmersionBar.with(this).init();
                break;
            case TRANSPARENT_BAR_DARK_TEXT:
                ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
                break;
            default:
                break;
        }
    }

    protected String getSp(String key) {
        return SpUtils.getSpString(this, key);
    }

    protected void setIntent(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void setListViewHeight(ListView listView, int extraHeight) {
        AppUtil.setListViewHeight(listView, extraHeight);
    }

    protected void ShowToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void SpSave(String key, String value) {
        SpUtils.writeSp(this, key, value);
    }

    /**
     * What a confirmation (dialog(...)) does once the user agrees.
     */
    public interface Dialog {
        void function(int position, String flag);
    }

    /** The action of the confirmation dialog, set by the screen. */
    protected Dialog dialog;

    /**
     * Asks msg with OK and cancel; OK hands position and flag to the screen's dialog action.
     */
    protected void dialog(String msg, final int position, final String flag) {
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        dialog.function(position, flag);
                    }
                })
                .show();
    }

    /**
     * A message (usually the server's answer) with an OK button.
     */
    protected void dialog1(String msg) {
        new AlertDialog.Builder(this).setMessage(msg).setPositiveButton("确定", null).show();
    }

    /**
     * A notice with a title and an OK button.
     */
    protected void dialog2(String msg) {
        new AlertDialog.Builder(this).setTitle("提示").setMessage(msg).setPositiveButton("确定", null).show();
    }

    protected void saveBitmap(Bitmap bitmap, File file) {
        AppUtil.saveBitmap(bitmap, file);
    }
}

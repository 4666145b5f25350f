/*
 * Lets the user configure receipt printing and shows whether the print service reports a connected
 * device. Settings are stored as string flags through SpSave and getSp. myprint follows the first
 * checkbox, printnum holds the copy count typed into printNum, and autoprint is written as 1 on
 * every creation. onCreate binds the views, installs the copy-count watcher and binds PrintService
 * with conn. onResume then reloads the flags and status text, and conn updates that text once the
 * service arrives. onDestroy unbinds only while a service reference is held.
 */
package cn.evberen.android.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.blueToothPrint.BlueToothPrintSetting;
import cn.evberen.android.blueToothPrint.PrintService;

import com.xgkp.android.R;
import com.zhy.autolayout.config.AutoLayoutConifg;

import net.selrozo.b2b2c.android.utils.SpUtils;

public class PrintSettingActivitys extends BaseActivity {

    @BindView(R.id.check_print)
    CheckBox checkPrint;
    @BindView(R.id.printsetting)
    RelativeLayout printsetting;
    @BindView(R.id.printinfos)
    TextView printinfos;
    @BindView(R.id.printsettings)
    RelativeLayout printsettings;
    @BindView(R.id.yijian)
    RelativeLayout yijian;
    @BindView(R.id.print_auto)
    CheckBox printAuto;
    @BindView(R.id.updates)
    RelativeLayout updates;
    @BindView(R.id.helps)
    RelativeLayout helps;
    @BindView(R.id.print_num)
    EditText printNum;
    private View back;//返回键
    private TextView title;
    private View bianji;
    /**
     * Set by conn when the service connects and cleared on disconnect; while it is null the status
     * falls back to 未连接 and onDestroy skips unbinding.
     */
    private PrintService msgService;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.printsettings);
        // Written before onResume reads it, so printAuto shows as checked after each creation.
        SpSave("autoprint", "1");
        ButterKnife.bind(this);
        AutoLayoutConifg.getInstance().init(this);
        initView();
        // The watcher must exist before onResume sets printNum's text, so that text is also saved
        // to printnum.
        initOnclick();
        PrintService.bindServiceFrgm(this, conn);

    }

    @Override
    protected void onResume() {
        super.onResume();
        String deviceAddress = SpUtils.getSpString(this, "deviceAddress");
        // With no saved device address the row shows 设置 instead of a connection state, whether or
        // not the service is bound.
        if (TextUtils.isEmpty(deviceAddress)) {
            printinfos.setText("设置");

        } else {
            if (msgService != null) {
                printinfos.setText(msgService.isConnectDevice() ? "已连接" : "未连接");
            } else {
                printinfos.setText("未连接");
            }
        }
        if (getSp("myprint").equals("1")) {
            checkPrint.setChecked(true);
        } else {
            checkPrint.setChecked(false);
        }
        if (getSp("autoprint").equals("1")) {
            printAuto.setChecked(true);
        } else {
            printAuto.setChecked(false);
        }
        // Attached after the setChecked calls above, so restoring the saved state does not write
        // it back; each resume replaces the previous listener.
        checkPrint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SpSave("myprint", "1");
                } else {
                    SpSave("myprint", "0");
                }
            }
        });
        // An empty stored count shows 1. This setText fires the watcher from initOnclick, which
        // saves the shown text to printnum.
        printNum.setText(TextUtils.isEmpty(getSp("printnum")) ? "1" : getSp("printnum"));
        if (TextUtils.isEmpty(getSp("printnum"))) {
            SpSave("autoprint", "1");
            SpSave("printnum", "2");
        }
    }

    private void initOnclick() {
        printNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text, or text that trims to 0, stores 0 copies.
                if (TextUtils.isEmpty(editable.toString()) || editable.length() == 0 || editable.toString().trim().equals("0")) {
                    SpSave("printnum", "0");
                } else {
                    // Counts above 10 are capped: typing 12 resets the field to 10, shows a toast
                    // and stores 10. That setText re-enters this watcher, which stores 10 again
                    // through the else branch. Integer.parseInt throws if the trimmed text is not
                    // a decimal integer.
                    if (Integer.parseInt(editable.toString().trim()) > 10) {
                        printNum.setText("10");
                        ShowToast("最多只能打印10份");
                        SpSave("printnum", "10");
                    } else {
                        SpSave("printnum", editable.toString().trim());
                    }
                }
            }
        });
        printsettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setIntent(BlueToothPrintSetting.class);
            }
        });
        helps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private void initView() {
        back = findViewById(R.id.back);
        bianji = findViewById(R.id.mRightEdit);
        bianji.setVisibility(View.GONE);
        title = (TextView) findViewById(R.id.title);
        title.setText("打印设置");
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

    }

    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            msgService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            // The binder is cast to PrintService.MsgBinder, so the bound service must return that
            // type. The status text is updated here because onResume may run before the connection
            // arrives.
            msgService = ((PrintService.MsgBinder) service).getService();
            printinfos.setText(msgService.isConnectDevice() ? "已连接" : "未连接");
        }
    };

    @Override
    protected void onDestroy() {
        // Unbinds only while a service is held; if the connection never arrived or was lost, no
        // unbind call is made.
        if (null != msgService) {
            PrintService.unBindServiceFrgm(this, conn);
        }
        super.onDestroy();
    }
}

/*
 * Runs the Bluetooth printer settings screen: it binds to PrintService, lets the user scan for
 * devices, connect to or disconnect from one, and set a print count. Scan results come back
 * through scanDeviceCallBack, which fills the list the adapter shows. Connection results arrive
 * later as PrintStatusEvent posts from EventBus, which update the status text. The service
 * reference is null until binding completes and again after disconnection, so the handlers test it
 * before use. The print count is kept in preferences under printnum and mirrored in a text view.
 */
package cn.evberen.android.blueToothPrint;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evberen.android.activity.BaseAppcomatActivity;
import cn.evberen.android.bean.PrintStatusEvent;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class BlueToothPrintSetting extends BaseAppcomatActivity implements View.OnClickListener, PrintService.PrintServiceCallBack {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ll_scan_device)
    LinearLayout llScanDevice;
    @BindView(R.id.closebluth)
    TextView closebluth;
    @BindView(R.id.check_print)
    CheckBox checkPrint;
    @BindView(R.id.deviceList)
    TextView deviceList;
    @BindView(R.id.printsetting)
    RelativeLayout printsetting;
    @BindView(R.id.ll_goto_print)
    LinearLayout llGotoPrint;
    @BindView(R.id.rv_device_list)
    XRecyclerView rvDeviceList;
    @BindView(R.id.txt_connection_device)
    TextView txtConnectDevice;
    @BindView(R.id.ll_connect_device)
    LinearLayout llConnectDevice;
    @BindView(R.id.txt_sub)
    TextView txtSub;
    @BindView(R.id.txt_add)
    TextView txtAdd;
    @BindView(R.id.txt_printNum)
    TextView txtPrintNum;
    /**
     * The adapter is built on this same list, so devices appended by scanDeviceCallBack appear
     * once notifyDataSetChanged runs.
     */
    private List<BluetoothDevice> deviceInfoList;
    private CommonAdapter adapter;
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; it is still null between
     * startup and binding, which is why callers test it first.
     */
    private PrintService msgService;
    private Context mContext;

    private ProgressBar discoveringPB;
    /**
     * On connection the activity registers itself as the print callback so scan results reach
     * scanDeviceCallBack. It then shows the service device's name and address, marked connected or
     * not connected. When the service has no device, the text is left as it was.
     */
    ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            msgService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            msgService = ((PrintService.MsgBinder) service).getService();
            msgService.setPrintCallBack(BlueToothPrintSetting.this);
            if (msgService.isConnectDevice()) {
                closebluth.setVisibility(View.VISIBLE);
                if (msgService.device != null) {
                    deviceList.setText(msgService.device.getName() + "\n" + msgService.device.getAddress() + "   已连接");
                }
            } else {
                closebluth.setVisibility(View.GONE);
                if (msgService.device != null) {
                    deviceList.setText(msgService.device.getName() + "\n" + msgService.device.getAddress() + "   未连接");
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.print_setting_layout);
        mContext = this;
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so PrintStatusEvent posts reach
        // onEventMainThread only while the activity exists.
        EventBus.getDefault().register(this);
        initBar(GREEN_BAR);
        title.setText("打印设置");
        // The stored count defaults to 2 and is later parsed by onViewClicked, so it must stay a
        // plain integer.
        txtPrintNum.setText(SpUtils.getSpString("printnum", "2"));

        deviceInfoList = new ArrayList<>();
        llScanDevice.setOnClickListener(this);
        back.setOnClickListener(this);
        closebluth.setVisibility(View.GONE);
        closebluth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disconnecting needs a bound service with a live connection; otherwise the user
                // is only asked to wait.
                if (msgService != null && msgService.isConnectDevice()) {
                    ToastUtil.showToast(getActivity(), "正在断开连接");
                    try {
                        msgService.closedConnected();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast(getActivity(), "请稍等");
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDeviceList.setLayoutManager(manager);
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.device_list_header, null);
        discoveringPB = (ProgressBar) headerView.findViewById(R.id.pb_discovering);
        rvDeviceList.setVisibility(View.GONE);
        rvDeviceList.setPullRefreshEnabled(false);
        rvDeviceList.setLoadingMoreEnabled(false);
        checkPrint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking starts a scan and reveals the list. Unchecking hides the spinner and
                // cancels the scan but leaves the devices already found in the list.
                if (isChecked) {
                    if (null != msgService) {
                        msgService.scanDevices();
                        rvDeviceList.setVisibility(View.VISIBLE);
                        deviceList.setText("蓝牙设备列表");
                        progressbar.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtil.showToast(mContext, "请稍等片刻再尝试");
                    }
                } else {
                    progressbar.setVisibility(View.GONE);
                    if (null != msgService) {
                        msgService.cancelScanDevices();
                    }
                }
            }
        });
        adapter = new CommonAdapter<BluetoothDevice>(this, R.layout.device_item_layout, deviceInfoList) {
            @Override
            protected void convert(final ViewHolder holder, final BluetoothDevice deviceInfo, int position) {
                holder.setText(R.id.txt_name, deviceInfo.getName());
                holder.setText(R.id.txt_address, deviceInfo.getAddress());
                holder.setTag(R.id.txt_connection, position);
                // The label reads connected for any bonded device while the service reports a live
                // connection; otherwise it offers to connect.
                if (msgService != null && msgService.isConnectDevice() && deviceInfo.getBondState() == BluetoothDevice.BOND_BONDED) {
                    holder.setText(R.id.txt_connection, "已连接");
                } else {
                    holder.setText(R.id.txt_connection, "连接设备");
                }
                holder.setOnClickListener(R.id.txt_connection, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on the already connected, bonded device disconnects it
                        if (msgService != null && msgService.isConnectDevice()) {
                            if (deviceInfo.getBondState() == BluetoothDevice.BOND_BONDED) {
                                try {
                                    if (msgService != null) {
                                        msgService.closedConnected();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                return;
                            }
                        }
                        // The loading dialog stays up until onEventMainThread dismisses it when a
                        // status event arrives.
                        ToastUtil.showLodingDialog(mContext, "尝试连接中");
                        // The address is saved before the connection is attempted, so it is stored
                        // whether or not the attempt succeeds.
                        SpUtils.writeSp(mContext, "deviceAddress", deviceInfo.getAddress());
                        progressbar.setVisibility(View.GONE);
                        msgService.createConnectByDevice(deviceInfo);
                        llConnectDevice.setBackgroundColor(getResources().getColor(R.color.green_new));
                    }
                });

            }
        };
        rvDeviceList.setAdapter(adapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Binding happens on each resume; once it completes, conn re-registers the callback and
        // refreshes the status text.
        PrintService.bindServiceFrgm(getActivity(), conn);
    }

    @Override
    protected void onDestroy() {
        // Unbinding is done only after the service has connected, since msgService is set only by
        // onServiceConnected.
        if (msgService != null) {
            unbindService(conn);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called by the service for each device it finds. List membership uses BluetoothDevice
     * equality, which compares hardware addresses, so a device reported again as a new object is
     * still matched.
     */
    @Override
    public void scanDeviceCallBack(BluetoothDevice device) {
        // Adds each device once; every scan reports the devices it finds again.
        if (!deviceInfoList.contains(device)) {
            deviceInfoList.add(device);
        }
        // The adapter is refreshed on every call, even when the device was already listed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public BluetoothDevice selectedDevice() {
        return null;
    }

    @Override
    public void connectedStatusChange(boolean isConnected) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Clearing the callback before finishing stops the service from sending scan
                // results to this closing activity; onBackPressed does the same.
                if (conn != null && msgService != null) {
                    msgService.setPrintCallBack(null);
                }
                finish();
                break;
            case R.id.ll_scan_device:
                if (null != msgService) {
                    msgService.scanDevices();
                    rvDeviceList.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showToast(mContext, "请稍等片刻再尝试");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (conn != null && msgService != null) {
            msgService.setPrintCallBack(null);
        }
        super.onBackPressed();
    }

    /**
     * EventBus delivers onEventMainThread handlers on the UI thread, so views can be changed here.
     * Every event dismisses the loading dialog, refreshes the list and hides the spinner. Status 1
     * shows the disconnect button and marks the device connected, and status 2 hides the button
     * and marks it not connected. Any other value changes nothing more.
     */
    public void onEventMainThread(PrintStatusEvent lableEvent) {
        ToastUtil.dissMissDialog();
        adapter.notifyDataSetChanged();
        deviceList.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.GONE);
        switch (lableEvent.getStatus()) {
            case 1:
                closebluth.setVisibility(View.VISIBLE);
                if (msgService != null && msgService.device != null) {
                    deviceList.setText(msgService.device.getName() + "\n" + msgService.device.getAddress() + "    已连接");
                }
                break;
            case 2:
                closebluth.setVisibility(View.GONE);
                if (msgService != null && msgService.device != null) {
                    deviceList.setText(msgService.device.getName() + "\n" + msgService.device.getAddress() + "    未连接");
                }
                break;
        }
    }

    @OnClick({R.id.txt_add, R.id.txt_sub})
    public void onViewClicked(View view) {
        // The count is parsed from the displayed text, so that text and the stored preference must
        // stay a plain integer; parseInt throws NumberFormatException otherwise.
        int num=Integer.parseInt(txtPrintNum.getText().toString());
        switch (view.getId()) {
            case R.id.txt_add:
                // Adding has no upper bound; the incremented value is saved first and then shown.
                SpUtils.writeSp(mContext, "printnum", (++num) + "");
                txtPrintNum.setText(num + "");
                break;
            case R.id.txt_sub:
                // Subtracting runs only from 2 upward, so the count never drops below 1: at 2 a
                // tap saves and shows 1, and at 1 a tap does nothing.
                if (num >= 2) {
                    SpUtils.writeSp(mContext, "printnum", (--num) + "");
                    txtPrintNum.setText(num + "");
                }
                break;
        }
    }
}

/*
 * Keeps one RFCOMM connection to a Bluetooth printer and, on a background thread, writes the byte
 * commands queued in PrintUtils.commands to it in order. Start commands, connectLatedDevice and
 * sendCommand reconnect to the address saved under deviceAddress through createConnectByDevice,
 * which closes any earlier link and starts a new thread running run. Connection status goes out
 * both to one PrintServiceCallBack and as an EventBus PrintStatusEvent, 1 after a connection opens
 * and 2 when it is unavailable or ends. The static AppConfig.closeBluetooth flag is shared state:
 * closedConnected sets it to stop the write loop, and run clears it once connected. Clients start
 * and bind through bindServiceFrgm and reach this instance through MsgBinder.
 */
package cn.evberen.android.blueToothPrint;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import cn.evberen.android.bean.OrderDetail;
import cn.evberen.android.bean.PrintStatusEvent;
import cn.evberen.android.config.AppConfig;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class PrintService extends Service implements Runnable {
    /**
     * Service record UUID passed to createRfcommSocketToServiceRecord when run opens the socket.
     */
    private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Must be set before the worker thread starts, since run builds the socket from it.
     */
    public BluetoothDevice device;
    private BluetoothSocket mmSocket;
    /**
     * Output stream of mmSocket; null whenever no connection is open.
     */
    private OutputStream ops;
    /**
     * Null until the first scan; the receiver records found devices only while it exists.
     */
    private List<BluetoothDevice> deviceInfoList;
    /**
     * The worker running run; closedConnected interrupts it when it is still alive.
     */
    private Thread connectThread;
    private PrintServiceCallBack printCallBack;
    private BlueToothDeviceReceiver mScanDeviceReceiver;

    // 启动时检查连接状态，未连接则尝试连接上一次的设备
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Rebuilds the connection when the adapter, socket or stream is missing, the socket is not
        // connected, or the stop flag is set; otherwise it only reports the current state.
        if (mBluetoothAdapter == null || mmSocket == null || !mmSocket.isConnected() || ops == null ||
                AppConfig.closeBluetooth) {
            //初始化蓝牙适配器
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // registerScanReceiver checks for an existing receiver, so repeated start commands
            // register it only once.
            registerScanReceiver();
            // With Bluetooth off it reports disconnected and sets the stop flag, which makes
            // isConnectDevice return false until a later connection clears it.
            if (!mBluetoothAdapter.isEnabled()) {
                if (null != printCallBack) {
                    printCallBack.connectedStatusChange(false);
                }
                EventBus.getDefault().post(new PrintStatusEvent(2));
                AppConfig.closeBluetooth = true;
                return super.onStartCommand(intent, flags, startId);
            }
            // An empty saved address means no printer was chosen, and no connection is attempted.
            String address = SpUtils.getSpString(MyShopApplication.getInstance(), "deviceAddress");
            if (!TextUtils.isEmpty(address)) {
                //取出一个蓝牙设备
                device = mBluetoothAdapter.getRemoteDevice(address);
                //根据一个蓝牙设备去创建Socket
                createConnectByDevice(device);
            }
        } else {
            if (isConnectDevice()) {
                if (null != printCallBack) {
                    printCallBack.connectedStatusChange(true);
                }
                EventBus.getDefault().post(new PrintStatusEvent(1));
            } else {
                if (null != printCallBack) {
                    printCallBack.connectedStatusChange(false);
                }
                EventBus.getDefault().post(new PrintStatusEvent(2));
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    // 停止service
    public void onDestroy() {
        // The callback is dropped before closing, so the worker's finally block, which checks
        // printCallBack for null, does not call back into a client that is going away.
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        if (null != mScanDeviceReceiver) {
            unregisterReceiver(mScanDeviceReceiver);
            mScanDeviceReceiver = null;
        }
        printCallBack = null;
        try {
            closedConnected();
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public IBinder onBind(Intent intent) {
        // Each bind gets a new MsgBinder that hands out this instance directly, so the caller must
        // run in the same process.
        return new MsgBinder();
    }

    public class MsgBinder extends Binder {
        /**
         * 获取当前Service的实例
         */
        public PrintService getService(){
            return PrintService.this;
        }
    }

    /**
     * Runs on connectThread. connect blocks until the link opens or fails; after that the loop
     * sends one queued command per pass and ends when closeBluetooth becomes true.
     */
    public void run() {
        try {
            mmSocket = device.createRfcommSocketToServiceRecord(MY_UUID);
            //连接
            mmSocket.connect();
            //获取打印机流
            ops = mmSocket.getOutputStream();
            if (null != printCallBack) {
                printCallBack.connectedStatusChange(true);
            }
            EventBus.getDefault().post(new PrintStatusEvent(1));
            // The flag is cleared only after a successful connect; createConnect set it beforehand
            // through closedConnected, which stops any earlier worker's loop.
            AppConfig.closeBluetooth = false;
            while (!AppConfig.closeBluetooth) {
                if (PrintUtils.commands.size() > 0) {
                    // The head command is removed only after write and flush succeed, so a failed
                    // write leaves it at the front of the queue for the next connection.
                    ops.write(PrintUtils.commands.get(0), 0, PrintUtils.commands.get(0).length);
                    ops.flush();
                    PrintUtils.commands.remove(0);
                } else {
                    // When the queue is empty it polls once a second; an interrupt from
                    // closedConnected during this sleep ends up in the general catch.
                    Thread.sleep(1000);
                }
            }
        } catch (IOException e) {
            // A connect or write failure sets the stop flag so isConnectDevice reports false and
            // start commands rebuild the connection.
            AppConfig.closeBluetooth = true;
            if (null != printCallBack) {
                printCallBack.connectedStatusChange(false);
            }
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs however the loop ends, so every exit from run reports disconnected and posts
            // status 2.
            if (null != printCallBack) {
                printCallBack.connectedStatusChange(false);
            }
            EventBus.getDefault().post(new PrintStatusEvent(2));
        }
    }

    private void registerScanReceiver() {
        if (null == mScanDeviceReceiver) {
            // One receiver handles scan results, link drops and adapter state changes; it is
            // registered at most once per service instance and unregistered in onDestroy.
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            mScanDeviceReceiver = new BlueToothDeviceReceiver();
            registerReceiver(mScanDeviceReceiver, filter);
        }
    }

    private Thread createConnect() {
        try {
            // Closing first sets the stop flag and closes the old stream and socket, which makes
            // an earlier worker leave its loop before the new thread starts.
            closedConnected();
        } catch (IOException e) {
            e.printStackTrace();
        }
        connectThread = new Thread(this);
        connectThread.start();
        return connectThread;
    }

    //扫描设备
    public void scanDevices() {
        //开始扫描之前注册广播，服务销毁时解注册广播
        registerScanReceiver();
        //如果蓝牙没有打开，就打开
        if (null != mBluetoothAdapter && !mBluetoothAdapter.isEnabled()) {
            // enable only starts turning the adapter on, so the isEnabled check below can still
            // see it off on this call and show the retry message.
            mBluetoothAdapter.enable();
        }
        //如果没有设备支持蓝牙
        if (null == mBluetoothAdapter) {
            Toast.makeText(this, "你的设备不支持蓝牙", Toast.LENGTH_LONG).show();
        } else if (!mBluetoothAdapter.isEnabled()) {
            Toast.makeText(this, "请打开你的蓝牙再尝试！", Toast.LENGTH_LONG).show();
        } else {
            // Found devices are collected only while this list exists, and the list is cleared
            // when a scan starts, so each scan reports every device it finds once.
            if (null == deviceInfoList) {
                // The same list is reused across scans and cleared each time, so a device reported
                // in one scan can be reported again in the next.
                deviceInfoList = new ArrayList<BluetoothDevice>();
            }
            deviceInfoList.clear();
            //开始扫描设备
            mBluetoothAdapter.startDiscovery();
        }
    }

    //取消扫描
    public void cancelScanDevices() {
        // The receiver stays registered so disconnect and adapter-off monitoring go on; onDestroy
        // unregisters it.
        // 判断当前蓝牙是否是可用状态
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            // Only discovery stops here; the receiver stays registered for disconnect and
            // adapter-off events.
            mBluetoothAdapter.cancelDiscovery();
        }
    }

    //查询本地蓝牙是否打开
    public boolean isOpenBlueTooth() {
        //取出本机的蓝牙适配器
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //查询蓝牙是否已打开
        return mBluetoothAdapter.isEnabled();
    }

    //打开本地Bluetooth
    public boolean openBlueTooth() {
        // Also replaces the shared adapter field that connectLatedDevice, createConnectByDevice
        // and sendCommand use.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return mBluetoothAdapter.enable();
    }

    //连接上一次的设备
    public void connectLatedDevice() {
        // Uses mBluetoothAdapter as left by onStartCommand, isOpenBlueTooth or openBlueTooth;
        // nothing happens when no address is saved.
        String address = SpUtils.getSpString(MyShopApplication.getInstance(), "deviceAddress");
        if (!TextUtils.isEmpty(address)) {
            //取出一个蓝牙设备
            device = mBluetoothAdapter.getRemoteDevice(address);
            //根据一个蓝牙设备去创建Socket
            createConnectByDevice(device);
        }
    }

    //判断Connect状态
    public boolean isConnectDevice() {
        // The stop-flag check makes this false as soon as closedConnected or a failure sets the
        // flag, even while the socket object still exists.
        if (null != device && null != mmSocket && !AppConfig.closeBluetooth) {
            return mmSocket.isConnected();
        } else {
            return false;
        }
    }

    //根据一个蓝牙设备去创建Connect
    public void createConnectByDevice(BluetoothDevice device) {
        this.device = device;
        // Discovery is stopped before connecting, since an ongoing scan competes with the
        // connection attempt.
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        createConnect();
    }

    /**
     * scanDeviceCallBack is called once per newly found device; connectedStatusChange is called
     * from the worker thread in run as well as from the main thread, so implementations that touch
     * views must switch threads.
     */
    public interface PrintServiceCallBack {
        public void scanDeviceCallBack(BluetoothDevice device);

        public BluetoothDevice selectedDevice();

        public void connectedStatusChange(boolean state);
    }

    /**
     * Only one callback is held; setting another replaces it and null detaches it.
     */
    public void setPrintCallBack(PrintServiceCallBack callBack) {
        this.printCallBack = callBack;
    }


    //关闭流
    public void closedConnected() throws IOException {
        // The flag is set first so the worker loop stops; the stream and socket are then closed
        // and nulled, and the interrupt wakes a worker that is sleeping.
        AppConfig.closeBluetooth = true;
        if (null != ops) {
            ops.close();
            ops = null;
        }
        if (null != mmSocket) {
            mmSocket.close();
            mmSocket = null;
        }
        if (null != connectThread && connectThread.isAlive()) {
            connectThread.interrupt();
        }
    }

    public void sendCommand(OrderDetail orderDetail) {
        // When not connected, the reconnect starts asynchronously and the receipt is queued at
        // once; the new worker writes it once its connection opens.
        if (!isConnectDevice()) {
            String address = SpUtils.getSpString(MyShopApplication.getInstance(), "deviceAddress");
            if (TextUtils.isEmpty(address)) {
                // No saved printer address means nothing is queued at all.
                ToastUtil.showToast(MyShopApplication.getInstance(), "未连接任何蓝牙打印机，请移步到打印设置！");
                return;
            }
            //取出一个蓝牙设备
            device = mBluetoothAdapter.getRemoteDevice(address);
            //根据一个蓝牙设备去创建Socket
            createConnectByDevice(device);
        }
        PrintUtils.printModel(orderDetail);
    }

    private class BlueToothDeviceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (null != deviceInfoList) {
                    // contains keeps a device that reports more than once in a scan from reaching
                    // the callback twice.
                    if (null != device && !deviceInfoList.contains(device)) {
                        deviceInfoList.add(device);
                        if (null != printCallBack) //刷新数据
                            printCallBack.scanDeviceCallBack(device);
                    }
                }
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                // Only the adapter turning fully off closes the printer connection; other state
                // changes are ignored.
                if (state == BluetoothAdapter.STATE_OFF) {//蓝牙关闭
                    Toast.makeText(context, "蓝牙打印机连接断开", Toast.LENGTH_LONG).show();
                    try {
                        closedConnected();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                // The receiver does not check which device dropped, so any ACL disconnect closes
                // the printer connection and reports disconnected.
                Toast.makeText(context, "蓝鲸释放了蓝牙打印机连接！", Toast.LENGTH_LONG).show();
                if (null != printCallBack) {
                    printCallBack.connectedStatusChange(false);
                }
                try {
                    closedConnected();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    //供fgmt绑定service
    public static void bindServiceFrgm(Context mContext, ServiceConnection conn) {
        // Starting before binding keeps the service running after the caller unbinds, so the
        // printer connection survives the client.
        mContext.startService(new Intent(mContext, PrintService.class));
        Intent intent = new Intent(mContext, PrintService.class);
        mContext.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    public static void unBindServiceFrgm(Context mContext, ServiceConnection conn) {
        // A null connection is ignored instead of being passed to unbindService.
        if (null != conn) {
            mContext.unbindService(conn);
        }
    }
}

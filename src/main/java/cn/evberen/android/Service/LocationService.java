/*
 * Android service that drives the AMap location SDK through commands carried in start intents. A
 * handler extra of 1 runs a one-shot high-accuracy fix, 2 starts 10-second periodic tracking, 3
 * stops tracking, and 7 stops the service. Periodic fixes store coordinates in AppConfig and
 * upload them to the server. The one-shot fix saves coordinates, area code and POI name to shared
 * preferences and then posts a city-change or error event on EventBus. Periodic tracking keeps its
 * client in one field so stop and restart act on the same instance, while each one-shot fix builds
 * its own local client.
 */
package cn.evberen.android.Service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import cn.evberen.android.bean.CityChangeEven;
import cn.evberen.android.bean.LocationError;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.util.CommonUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import de.greenrobot.event.EventBus;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;

public class LocationService extends Service {
    private LocationCallBack callBack;
    /**
     * The periodic tracking client; it is null before tracking first starts and after a started
     * client is stopped.
     */
    private AMapLocationClient mlocationClient = null;
    public void setCallBack(LocationCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The default return value is sticky, so the system may restart the service with a null
        // intent; in that case no command runs.
        if(intent == null){
            return  super.onStartCommand(intent, flags, startId);
        }

        // A missing extra gives -1, which matches no case, so such intents are ignored, as is any
        // other value such as 5.
        int handler = intent.getIntExtra("handler", -1);
        switch (handler){
            case 1: //切换区域进行单次定位
                getSingleLocation();
                break;
            case 2:
                getLocation();
                break;
            case 3:
                stopLocation();
                break;
            case 7:
                stopSelf();
                break;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        stopLocation();
        super.onDestroy();
    }

    /**
     * Teardown runs only for a client that reports isStarted; otherwise the field keeps whatever
     * it held.
     */
    private void stopLocation() {
        //停止定位
        if(mlocationClient != null && mlocationClient.isStarted()){
            mlocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
            mlocationClient.stopAssistantLocation();//销毁辅助定位实例
            mlocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
            mlocationClient = null;
        }
    }

    private void getLocation() {
        // Skips setup while a client is running, so repeated handler-2 commands do not start a
        // second client.
        if(mlocationClient ==null || !mlocationClient.isStarted()){ //定位对象为空或未开启
            //初始化定位
            mlocationClient = new AMapLocationClient(MyShopApplication.getInstance());
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mlocationClient.disableBackgroundLocation(true);
            mlocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    // Only error code 0 counts as a success; fixes with any other code are dropped
                    // without notice.
                    if (amapLocation != null && amapLocation.getErrorCode() ==0 ) {
                        AppConfig.delivery_lat = amapLocation.getLatitude();
                        AppConfig.delivery_lon = amapLocation.getLongitude();
                        requestUpdateLocationTask(amapLocation.getLongitude(), amapLocation.getLatitude());
                    }
                }
            });
            //初始化定位参数
            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // The interval is in milliseconds, so 10000 * 1L gives one fix every 10 seconds.
            mLocationOption.setInterval(10000*1l);
    //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        }
    }

    private void getSingleLocation() {
        //用于在切换所在区域时进行单次定位

        //开启定位功能 0 判断gps是否开启
        if (!CommonUtil.isOpenGPS(MyShopApplication.getInstance())) {
            // Runs only when GPS appears off; the fix below is started either way.
            CommonUtil.openGPS(MyShopApplication.getInstance());
        }
        //1.初始化
        AMapLocationClient mlocationClient = new AMapLocationClient(MyShopApplication.getInstance());//开启定位服务
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();//定位设置
//设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode makes this client deliver a single result.
        mLocationOption.setOnceLocation(true);
//2.设置定位对象的设置项
        mlocationClient.setLocationOption(mLocationOption);

        /**
         * 设置定位参数
         */
        mLocationOption.setNeedAddress(true);//可选，是否返回逆地理地址信息。默认是true
        mLocationOption.setMockEnable(false);//可选，是否允许模拟位置。默认为true，允许模拟位置
        mLocationOption.setLocationCacheEnable(false);//可选，是否使用缓存定位，默认为true

        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

                // Case 12 and the default branch post the same LocationError type with only the
                // code differing, so subscribers tell them apart by the code.
                switch (aMapLocation.getErrorCode()) {
                    case 0:
                        SpUtils.writeSp(LocationService.this, "latitude", aMapLocation.getLatitude() + "");
                        SpUtils.writeSp(LocationService.this, "longitude", aMapLocation.getLongitude() + "");
                        // An empty area code or POI name leaves the earlier saved value in place,
                        // so the preferences may pair a new position with an older place name.
                        if (!TextUtils.isEmpty(aMapLocation.getAdCode())) {
                            SpUtils.writeSp(LocationService.this, "ADCODE", aMapLocation.getAdCode());
                        }
                        if (!TextUtils.isEmpty(aMapLocation.getPoiName())) {
                            SpUtils.writeSp(LocationService.this, "mycity", aMapLocation.getPoiName());
                        }
                        DebugUtils.printLogD("locationservice" + aMapLocation.getCity());
                        // Posted after the preferences are written, so subscribers read the new
                        // values.
                        EventBus.getDefault().post(new CityChangeEven());
                        break;
                    case 12:
           /* 定位权限被拒提示*/
                        EventBus.getDefault().post(new LocationError(12));
                        break;
                    default:
                        EventBus.getDefault().post(new LocationError(aMapLocation.getErrorCode()));
                        break;
                }
                String city_mall = aMapLocation.getCity();
                String address_mall = aMapLocation.getPoiName();
            }
        });
        //3. 启动定位
        mlocationClient.startLocation();
    }

    /**
     * 切换地点时调用 startService
     */
    public  static void  singleLocation(Context mContext){
        // Handler 1 selects getSingleLocation in onStartCommand; startService first creates the
        // service if it is not running.
        Intent intent = new Intent(mContext,LocationService.class);
        intent.putExtra("handler",1);
        mContext.startService(intent);
    }
    /**
     * 开始定位
     * @param mContext
     */
    public static void startLocation(Context mContext) {
        Intent intent = new Intent(mContext,LocationService.class);
        // Handler 2 maps to getLocation, which ignores the command if tracking is already running.
        intent.putExtra("handler",2);
        mContext.startService(intent);
    }

    /**
     * 停止定位
     * @param mContext
     */
    public static void stopLocation(Context mContext) {
        Intent intent = new Intent(mContext,LocationService.class);
        // Even a stop goes through startService, so it creates the service if none is running; it
        // then stops tracking and leaves the service alive.
        intent.putExtra("handler",3);
        mContext.startService(intent);

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding clients get a MsgBinder and reach this same service instance through getService.
        return new MsgBinder();
    }
    public class MsgBinder extends Binder{
        public LocationService getService() {
            return LocationService.this;
        }
    }

    public interface LocationCallBack{
        void setData(AMapLocation aMapLocation);
    }

    /**
     * Uploads one position fix in the background through ApiManager; onRequestEnd is empty, so
     * this class does nothing with the reply.
     */
    public void requestUpdateLocationTask(double lng,double lat) {
        //位置信息
        RequestTask<Void> mRequestUpdateLastLoc = new RequestTask<Void>(LocationService.this) {
            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().updateNewLastLocation(createRequestBuilder(), lng, lat);
            }
            @Override
            public void onRequestEnd(AppPO<Void> pData) {
            }
        };
        // A new task is created and run for every periodic fix, about once every 10 seconds while
        // tracking.
        mRequestUpdateLastLoc.execute();
    }
}

package net.selrozo.b2b2c.android.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One position fix from the Baidu location client, handed to the caller's listener.
 */
public class LocationUtils {

    private LocationClient locationClient;

    public void startLocation(Context context, final MyBDLocationListener listener) {
        // The application context is used, so the client does not hold an activity.
        locationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // Coordinates are given as Baidu's bd09ll latitude/longitude.
        option.setCoorType("bd09ll");
        option.setAddrType("all");
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // The client is stopped on the first fix, so each start gives the listener one
                // position.
                locationClient.unRegisterLocationListener(this);
                locationClient.stop();
                listener.onReceive(bdLocation);
            }
        });
        locationClient.start();
    }

    public interface MyBDLocationListener {

        void onReceive(BDLocation bdLocation);

        void onConnectHotSpotMessage(String s, int i);
    }
}

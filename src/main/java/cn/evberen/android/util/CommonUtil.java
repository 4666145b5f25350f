package cn.evberen.android.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.view.inputmethod.InputMethodManager;

import cn.evberen.android.bean.AreaConfig;
import cn.evberen.android.bean.PackageMallListBean;
import cn.evberen.android.bean.RuleList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import net.selrozo.b2b2c.android.utils.DebugUtils;

public class CommonUtil {

    /**
     * 给定价格保留两位小数点
     */
    public static double ReserveDecimal(String price) {

        // Rounds half up to two decimals (setScale mode 4), e.g. "2.345" gives 2.35. A null or
        // non-numeric string throws.
        BigDecimal bg = new BigDecimal(price);
        double f1 = bg.setScale(2, 4).doubleValue();
        return Double.parseDouble(String.format("%.2f", f1));
    }

    public static double ReserveDecimal(double price) {

        // new BigDecimal(double) takes the exact binary value. 2.345 is stored slightly below
        // that, so here it rounds to 2.34.
        BigDecimal bg = new BigDecimal(price);
        double f1 = bg.setScale(2, 4).doubleValue();
        return Double.parseDouble(String.format("%.2f", f1));
    }

    /**
     * 计算运费
     *
     * @param distance   运输距离
     * @param areaConfig 运输规则
     * @return 运费
     */
    public static double getCarriage(double distance, AreaConfig areaConfig) {
        // Tiered fare: initPrice per unit below oneDistance, twoPrice up to twoDistance,
        // threePrice beyond. With limits 3 and 10, prices 2, 1.5 and 1, and distance 12: 2*3 +
        // 1.5*7 + 1*2 = 18.5. A null areaConfig is caught and yields 0.
        double postage = 0;
        try {
            if (distance < areaConfig.getOneDistance()) {
                postage = areaConfig.getInitPrice() * distance;
            } else if (distance < areaConfig.getTwoDistance()) {
                postage = areaConfig.getInitPrice() * areaConfig.getOneDistance() + areaConfig.getTwoPrice() * (distance - areaConfig.getOneDistance());

            } else {
                postage = areaConfig.getInitPrice() * areaConfig.getOneDistance() + areaConfig.getTwoPrice() * (areaConfig.getTwoDistance() - areaConfig.getOneDistance()) + areaConfig.getThreePrice() * (distance - areaConfig.getTwoDistance());

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return ReserveDecimal(postage);
    }


    public static double string2Double(String string) {
        return Double.parseDouble(string);
    }

    /**
     * 拨打电话
     */
    public static void callPhone(Context mContext, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in. NEW_TASK lets a
        // non-Activity context start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 判断GPS是否开启
     *
     * @return true 表示开启
     */
    public static boolean isOpenGPS(Context mContext) {
        LocationManager locationManager
                = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts here; network location being enabled does not.
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        return gps;
    }

    /**
     * 强制帮用户打开GPS
     */
    public static void openGPS(Context context) {
        Intent GPSIntent = new Intent();
        GPSIntent.setClassName("com.android.settings",
                "com.android.settings.widget.SettingsAppWidgetProvider");
        GPSIntent.addCategory("android.intent.category.ALTERNATIVE");
        GPSIntent.setData(Uri.parse("custom:3"));
        try {
            PendingIntent.getBroadcast(context, 0, GPSIntent, 0).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    public static PackageMallListBean getPriceMallFee(double total, List<PackageMallListBean> packageMallListBeen) {
        // Returns the first entry whose price is above total, so list order decides the match.
        // Returns null when none is, or when the list is empty. A malformed price string throws.
        int flag = -1;
        for (int i = 0; i < packageMallListBeen.size(); i++) {
            if (Double.parseDouble(packageMallListBeen.get(i).getPackageMallPrice()) > total) {
                flag = i;
                break;
            }
        }
        return flag == -1 ? null : packageMallListBeen.get(flag);
    }


    public static RuleList getRulePrice(double totalprice, List<RuleList> ruleList) {
        // Same rule as getPriceMallFee: the first entry priced above totalprice, otherwise null.
        int price = -1;
        for (int i = 0; i < ruleList.size(); i++) {
            if (ruleList.get(i).getPrice() > totalprice) {
                price = i;
                break;
            }
        }
        return price == -1 ? null : ruleList.get(price);
    }


    public static void saveImg(String paths) {
        String urlPath = paths;
        InputStream inSream;
        try {
            URL url = new URL(urlPath);
            HttpURLConnection conn = (HttpURLConnection) url
                    .openConnection();
            // Stops trying to connect after 6 s. A status other than 200, like every other
            // exception, is only logged.
            conn.setConnectTimeout(6000);
            if (conn.getResponseCode() != 200) {
                throw new RuntimeException("请求url失败");
            }
            inSream = conn.getInputStream();
            // Always writes the same file name on external storage, so each call replaces the
            // previous image.
            CommonUtil.readAsFile(inSream, new File(Environment.getExternalStorageDirectory() + "/xiaopao.jpg"));
            DebugUtils.printLogD("保存图片成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void readAsFile(InputStream inSream, File file) throws Exception {
        // Copies in 1 KB chunks until end of stream, then closes both streams, including the
        // caller's inSream.
        FileOutputStream outStream = new FileOutputStream(file);
        byte[] buffer = new byte[1024];
        int len = -1;
        while ((len = inSream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        inSream.close();
    }


    /**
     * 打开软键盘
     */
    public static void showSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles, so calling it while the keyboard is already showing hides it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 关闭软键盘
     */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // Uses the decor view's token, so it works whichever view has focus.
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

}

package com.drarilin.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicInteger;

import net.selrozo.b2b2c.android.common.MyShopApplication;

/**
 * Small helpers of the screens: phone calls, snack bars, list heights, picture files, the image
 * cache, map apps, shares and analytics events.
 */
public class AppUtil {

    /**
     * Opens the dialler with the number.
     */
    public static void call(Context context, String phone) {
        // ACTION_DIAL only fills in the dialler and needs no call permission; the user still
        // presses call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Needed when context is not an Activity, such as the application context; startActivity
        // from such a context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Asks first (title, the number), then opens the dialler.
     */
    public static void callDelev(final Activity activity, final String phone, String title) {
        // The negative button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        call(activity, phone);
                    }
                })
                .show();
    }

    /**
     * The store's location is fixed when the store is created; this tells the seller so.
     */
    public static void alertLocal(Context context) {
        new AlertDialog.Builder(context)
                .setMessage("店铺位置不能自行修改，如需修改请联系客服")
                .setPositiveButton("确定", null)
                .show();
    }

    public static void showSnackBar(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

    public static void setDraweeView(SimpleDraweeView view, String url) {
        // A null url clears the picture; Uri.parse does not accept null.
        view.setImageURI(url == null ? null : Uri.parse(url));
    }

    /**
     * Makes a list that sits inside a scrolling page as tall as all its rows, plus extraHeight
     * pixels.
     */
    public static void setListViewHeight(ListView listView, int extraHeight) {
        ListAdapter adapter = listView.getAdapter();
        // Without an adapter the height is left as it was.
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes every row anew, so the cost grows with the row count; meant
            // for short lists.
            View item = adapter.getView(i, null, listView);
            // Measured without limits, each row reports its natural height.
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers lie only between rows, and max keeps an empty list at zero dividers. Example: 3
        // rows of 100 px, divider 2, extra 10 gives 300 + 4 + 10 = 314.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0) + extraHeight;
        listView.setLayoutParams(params);
    }

    /**
     * Rounds to two decimals (half up).
     */
    public static float floatRound(float value) {
        // Going through Float.toString rounds the decimal value the user sees: 2.675f becomes
        // "2.675" and then 2.68, while the float's exact binary value, 2.67499…, would round to
        // 2.67.
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * A distance in metres as text: "850m" below one kilometre, else "1.2km".
     */
    public static String getLengthSize(float metres) {
        if (metres < 1000) {
            // The cast cuts off the fraction: 999.9 gives "999m".
            return (int) metres + "m";
        }
        // Example: 1234 gives 1.234, shown as "1.2km"; 1250 gives "1.3km".
        return new BigDecimal(metres / 1000f).setScale(1, BigDecimal.ROUND_HALF_UP) + "km";
    }

    /**
     * Turns the arrow up (1) or back down (0).
     */
    public static void rotationAnimation(View view, int flag) {
        // The rotation is absolute, so repeated calls do not keep spinning; any flag other than 1
        // turns the arrow back to 0°.
        view.animate().rotation(flag == 1 ? 180f : 0f).setDuration(200).start();
    }

    /**
     * Fades the view out, then removes it from the layout.
     */
    public static void hideViewAnimation(final View view) {
        // GONE is set only at the end so the fade stays visible; alpha stays 0, so showing the
        // view again needs alpha set back to 1.
        view.animate().alpha(0f).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        }).start();
    }

    /** The app's private files folder. */
    public static String getAppInternalPath() {
        return MyShopApplication.getInstance().getFilesDir().getAbsolutePath();
    }

    private static File newFile(String folder, String name) {
        // These files live in the app's external cache, which the system may clear; do not keep
        // them as lasting storage.
        File dir = new File(MyShopApplication.getInstance().getExternalCacheDir(), folder);
        dir.mkdirs();
        return new File(dir, name);
    }

    /**
     * Appended to the name so that two files made in the same millisecond still differ.
     */
    private static final AtomicInteger COMPRESS_SEQUENCE = new AtomicInteger();

    /**
     * A new file for a compressed copy of a picture (type 1: goods and store pictures, 2: courier
     * and verification photos); uploads that run side by side each get their own.
     */
    public static File getCreateCompressImageFile(int type) {
        // Example name: "1_<millis>_3.jpg" for the third compressed file of type 1.
        return newFile("compress", type + "_" + System.currentTimeMillis() + "_" + COMPRESS_SEQUENCE.incrementAndGet() + ".jpg");
    }

    /** A new file for a cropped picture. */
    public static File getCropPicFile() {
        // Named by the millisecond alone, unlike the compress files, so two calls within one
        // millisecond give the same file.
        return newFile("crop", System.currentTimeMillis() + ".jpg");
    }

    /** A new file for a photo taken with the camera. */
    public static File getTakePicFileInFolder() {
        return newFile("camera", System.currentTimeMillis() + ".jpg");
    }

    /** A new file for a picture the user saves. */
    public static File getPhotoFileInFolder() {
        return newFile("photo", System.currentTimeMillis() + ".jpg");
    }

    /**
     * Opens the camera writing to file; returns the file's path.
     */
    public static String getPhotoFromCamera(Activity activity, int requestCode, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full picture to the file and its result intent
        // carries no data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, requestCode);
        // The returned path is how the caller finds the photo when the camera returns.
        return file.getAbsolutePath();
    }

    /**
     * The system cropper for uri, square, at most maxWidth x maxHeight, written to output.
     */
    public static Intent getCropImageIntent(Uri uri, int maxWidth, int maxHeight, Uri output) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 1:1 aspect keeps the crop square.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", maxWidth);
        intent.putExtra("outputY", maxHeight);
        // The picture goes to output rather than into the result intent, whose size is limited.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        return intent;
    }

    public static void saveBitmap(Bitmap bitmap, File file) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static CacheKey cacheKey(Uri uri) {
        // The encoded key is the one Fresco's disk caches use, so lookups match the stored
        // entries.
        return DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(uri), null);
    }

    /**
     * Whether Fresco has the picture in its disk cache.
     */
    public static boolean isImageDownloaded(Uri uri) {
        CacheKey key = cacheKey(uri);
        // Both disk caches are checked, since Fresco keeps small images apart from the rest.
        return ImagePipelineFactory.getInstance().getMainFileCache().hasKey(key)
                || ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(key);
    }

    /**
     * The file of Fresco's disk cache that holds the picture, or null.
     */
    public static File getCachedImageOnDisk(Uri uri) {
        CacheKey key = cacheKey(uri);
        // Main cache first, small cache second.
        BinaryResource resource = ImagePipelineFactory.getInstance().getMainFileCache().getResource(key);
        if (resource == null) {
            resource = ImagePipelineFactory.getInstance().getSmallImageFileCache().getResource(key);
        }
        // A resource that is not backed by a file also gives null.
        return resource instanceof FileBinaryResource ? ((FileBinaryResource) resource).getFile() : null;
    }

    /**
     * Opens Baidu Map's route to the point.
     */
    public static void goToBaiduMap(Context context, double latitude, double longitude, String name, String city) {
        // name and city go into the URI as given, so characters such as "&" or "|" in them change
        // the query. Startup throws when no installed app handles the scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=latlng:"
                + latitude + "," + longitude + "|name:" + name + "&region=" + city + "&mode=driving"));
        context.startActivity(intent);
    }

    /**
     * Opens AMap's route to the point.
     */
    public static void goToGaoDeMap(Context context, double latitude, double longitude, String name) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://route?sourceApplication="
                + context.getPackageName() + "&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + name
                + "&dev=0&t=0"));
        // Only the AMap app may answer; if it is not installed, startActivity throws
        // ActivityNotFoundException.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * Records an analytics event.
     */
    public static void onUmengEventRecord(String eventId) {
        // Uses the application context, so it works from anywhere once the application exists.
        MobclickAgent.onEvent(MyShopApplication.getInstance(), eventId);
    }

    /**
     * Shares the picture at imageUrl to WeChat moments.
     */
    public static void shareimgCircle(Activity activity, String imageUrl) {
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(new UMImage(activity, imageUrl))
                .share();
    }

    /**
     * Shares the promoter's page of profile id to WeChat (friend or moments).
     */
    public static void sharePromotionCodeWX(Context context, String title, String description, String id, SHARE_MEDIA media) {
        // context must be an Activity, or the cast throws ClassCastException.
        new ShareAction((Activity) context)
                .setPlatform(media)
                .withTitle(title)
                .withText(description)
                .withTargetUrl("http://logistics.shop.example/onePay/spreader/home?profileId=" + id)
                .share();
    }
}

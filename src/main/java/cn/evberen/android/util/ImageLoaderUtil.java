/*
 * Static helpers that load an image URL into an ImageView through Universal Image Loader, with the
 * AnimateFirstDisplayListener.
 */
package cn.evberen.android.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import net.selrozo.b2b2c.android.common.AnimateFirstDisplayListener;
import net.selrozo.b2b2c.android.common.SystemHelper;

public class ImageLoaderUtil {
    /**
     * These instance fields hold the same three option sets, but the static methods below build
     * their own options on each call.
     */
    private DisplayImageOptions optionss = SystemHelper.getRoundedBitmapDisplayImageOptions(100);
    private DisplayImageOptions optionnocircle = SystemHelper.getRoundedBitmapDisplayImageOptions(0);
    private DisplayImageOptions optionnocircles = SystemHelper.getRoundedBitmapDisplayImageOptions(10);
    private ImageLoadingListener animateFirstListeners = new AnimateFirstDisplayListener();
	/**
	 * Each method creates new options and a new listener on every call.
	 */
	public static void setImg(ImageView view,String url){
		ImageLoader.getInstance().displayImage(url, view, SystemHelper.getRoundedBitmapDisplayImageOptions(100), new AnimateFirstDisplayListener());
    }
	/**
	 * Identical to setImg except that it passes 0 to getRoundedBitmapDisplayImageOptions.
	 */
	public static void setImgNoCircle(ImageView view,String url){
		ImageLoader.getInstance().displayImage(url, view, SystemHelper.getRoundedBitmapDisplayImageOptions(0), new AnimateFirstDisplayListener());
    }
	/**
	 * Passes 10, while setImg passes 100, despite this method's name.
	 */
	public static void setImgCircle(ImageView view,String url){
		ImageLoader.getInstance().displayImage(url, view, SystemHelper.getRoundedBitmapDisplayImageOptions(10), new AnimateFirstDisplayListener());
    }

}

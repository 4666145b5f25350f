/*
 * Static helper that forwards a message to ToastUtil.showToast with the given context.
 */
package cn.evberen.android.util;

import android.content.Context;
import android.widget.Toast;

import net.selrozo.b2b2c.android.utils.ToastUtil;

public class ToastUtils {
    public static Toast mToast;
    public static void showToast(Context context, String message){
        ToastUtil.showToast(context,message);
    }
}

/*
 * A process-wide singleton that stores the last keyboard height and a navigation background color
 * in a private SharedPreferences file, falling back to resource defaults. init must run before
 * getInstance, which returns null until then. Later init calls keep the first context.
 */
package com.syridor.template.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.syridor.template.R;

/**
 * @Class: CLTemplateUtil
 */

public class CLTemplateUtil {

    private String SP_WORLD_CUP = "cl_template.sp";

    public static final String KEY_INPUT_HEIGHT = "key_input_height";
    public static final String KEY_NAV_BACKGROUND = "key_nav_background";


    private static CLTemplateUtil mInstance = null;

    private Context mContext;
    private SharedPreferences mSharedPreferences;

    private CLTemplateUtil(Context context){
        mContext = context;
        mSharedPreferences = mContext.getSharedPreferences(SP_WORLD_CUP, Context.MODE_PRIVATE);
    }

    public static void init(Context context){
        if(mInstance == null){
            mInstance = new CLTemplateUtil(context);
        }
    }

    public static CLTemplateUtil getInstance(){
        return mInstance;
    }

    public int getLastKeyBoardHeight() {
        // Falls back to the default dimension, truncated to whole pixels, when no height has been
        // saved.
        return mSharedPreferences.getInt(KEY_INPUT_HEIGHT, (int)mContext.getResources().getDimension(R.dimen.cl_template_input_default_height));
    }

    public void setKeyBoardHeight(int height) {
        // Heights below the minimum are raised to it: with a minimum of 200, a height of 150 is
        // stored as 200.
        int inputMinHeight = (int) mContext.getResources().getDimension(R.dimen.cl_template_input_min_height);
        if(inputMinHeight > height){
            height = inputMinHeight;
        }

        // commit writes synchronously on the calling thread.
        mSharedPreferences.edit().putInt(KEY_INPUT_HEIGHT, height).commit();
    }

    public void setNavBackground(int color){
        mSharedPreferences.edit().putInt(KEY_NAV_BACKGROUND, color).commit();
    }

    public int getNavBackGround(){
        // This color is returned only when no background has been saved.
        int color = mContext.getResources().getColor(R.color.cl_template_common_bg);
        return mSharedPreferences.getInt(KEY_NAV_BACKGROUND, color);
    }
}

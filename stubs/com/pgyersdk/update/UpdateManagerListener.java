// Stand-in for the Pgyer SDK (com.pgyersdk): receives the outcome of an update check; the helpers
// read the answer (Pgyer's JSON, {"code":0,"data":{versionCode, versionName, releaseNote,
// downloadURL}}) and start the download of a new version.
package com.pgyersdk.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pgyersdk.javabean.AppBean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UpdateManagerListener {

    public abstract void onUpdateAvailable(String result);

    public abstract void onNoUpdateAvailable();

    public static AppBean getAppBeanFromString(String result) {
        try {
            JSONObject json = new JSONObject(result);
            JSONObject data = json.optJSONObject("data");
            if (data == null) {
                data = json;
            }
            return new AppBean(data.optString("versionCode", null), data.optString("versionName", null),
                    data.optString("releaseNote", null), data.optString("downloadURL", null));
        } catch (JSONException e) {
            throw new IllegalArgumentException("not an update answer: " + result, e);
        }
    }

    /** Hands the download address to the system (a browser downloads the new version). */
    public static void startDownloadTask(Activity activity, String downloadUrl) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
    }
}

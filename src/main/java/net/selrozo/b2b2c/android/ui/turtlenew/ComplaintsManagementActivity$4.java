package net.selrozo.b2b2c.android.ui.turtlenew;

import java.util.ArrayList;

import net.selrozo.b2b2c.android.bean.ComplaintsManagementInfo;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ComplaintsManagementActivity$4 implements RemoteDataHandler.Callback {
    final ComplaintsManagementActivity activity;

    ComplaintsManagementActivity$4(final ComplaintsManagementActivity activity) {
        this.activity = activity;
    }
    
    public void dataLoaded(final ResponseData responseData) {
        // Stop the pull spinner and the loading dialog before anything else, so both end whether
        // the call worked or not.
        this.activity.pulllv.onRefreshComplete();
        ToastUtil.dissMissDialog();
        final String json = responseData.getJson();
        if (responseData.getCode() == 200) {
            final ArrayList<ComplaintsManagementInfo> list = (ArrayList<ComplaintsManagementInfo>)this.activity.gson.fromJson(json, new ComplaintsManagementActivity$4$1(this).getType());
            // Page 1 replaces the rows and later pages append. For example, page 3 adds its rows
            // after those of pages 1 and 2.
            if (this.activity.page == 1) {
                this.activity.infos.clear();
            }
            this.activity.infos.addAll(list);
            this.activity.complaintsManagementAdapter.setInfos(this.activity.infos);
            return;
        }
        try {
            // Parsed only to test whether the error body is JSON. A non-JSON body goes to the
            // catch below.
            new JSONObject(json);
            ShopHelper.showApiError(this.activity, json);
        }
        catch (JSONException ex) {
            // Not a JSON body: show the raw response text
            ToastUtil.showSystemToast(this.activity, json);
        }
    }
}

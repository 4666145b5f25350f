/*
 * Upload callback for one product image. Every answer first dismisses the loading dialog. A 200
 * answer yields image_name, which is stored as uploadFrontUri, appended to mUriPhoto and turned
 * into a full detail URL. Any other code clears uploadFrontUri and shows a failure toast.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import net.selrozo.b2b2c.android.common.LogHelper;
import net.selrozo.b2b2c.android.common.T;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class FabuSpActivityClosure15 implements RemoteDataHandler.Callback {
	final Fabu_sp_Activity activity;
	
	FabuSpActivityClosure15(Fabu_sp_Activity activity){
		this.activity = activity;
	}
	
	public void dataLoaded(ResponseData data) {
		ToastUtil.dissMissDialog();
		String json = data.getJson();
		LogHelper.e("------", json);
		switch (data.getCode()) {
		case 200:{
				try {
					JSONObject object = new JSONObject(json);
					String image_name = object.getString("image_name");
					DebugUtils.printLogD("文件上传" + image_name);
					// The part before the first underscore becomes the folder in the detail URL.
					// For example, "7_abc.jpg" splits into "7" and "abc.jpg", giving a URL ending
					// in /7/7_abc.jpg. A name without an underscore uses the whole name as the
					// folder.
					String[] apArrayString = image_name.split("_");
					for (int i = 0; i < apArrayString.length; i++) {
						System.out.println(apArrayString[i]);
					}
					activity.uploadFrontUriDetail = "http://wx.shop.example/data/upload/shop/store/goods/" + apArrayString[0] + "/"
							+ image_name;
					activity.uploadFrontUri = image_name;
					activity
						.mUriPhoto.add(activity.uploadFrontUri);
				} catch (JSONException e) {
						// A parse failure leaves uploadFrontUri and mUriPhoto as they were.
						e.printStackTrace();
				}
				break;
			}
		default:{
					activity.uploadFrontUri = null;
				T.showShort(activity, "文件上传失败");
				break;
			}
		}
	}
	
}

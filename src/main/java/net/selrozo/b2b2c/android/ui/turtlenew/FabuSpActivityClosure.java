/*
 * Turns results posted to the activity's handler into UI changes, chosen by msg.what: 1 carries
 * the category answer, 2 reports an upload, 3 the publish answer, 4 the listing answer and 5 an
 * image URL for the grid. Background runnables send these messages, for example the listing post
 * sends what = 4, so every branch runs on the handler's looper thread and may touch views. Four of
 * the five branches first dismiss the shared loading dialog that the requesting code opened.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class FabuSpActivityClosure extends Handler {
	
	FabuSpActivityClosure(Fabu_sp_Activity activity){
		this.activity = activity;
	}
	
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 1:{
				try {
					ToastUtil.dissMissDialog();
					JSONObject object = new JSONObject(String.valueOf(msg.obj));
					// An empty datas string means no categories were offered, so only a toast is
					// shown. Otherwise class_list is read for the log, and if it is missing the
					// JSONException skips setKindData and setGoodsKind.
					if (TextUtils.isEmpty(object.getString("datas"))) {
						ToastUtil.showToast(activity, "没有指定分类可选");
					} else {
						DebugUtils.printLogD(new JSONObject(object
								.getString("datas")).getJSONArray("class_list")
								.toString());
						activity
							.setKindData(object.getString("datas"));
						activity.setGoodsKind();
					}
				} catch (JSONException e) {
				}
				break;
			}
		case 2:{
				ToastUtil.dissMissDialog();
				// uploadFrontUri holds the image name stored by the upload callback, or null after
				// a failed upload.
				ToastUtil.showToast(activity, "成功上传至："
						+ activity.uploadFrontUri);
				break;
			}
		case 3:{
				try {
					JSONObject object = new JSONObject(String.valueOf(msg.obj));
					DebugUtils.printLogD(String.valueOf(msg.obj));
					ToastUtil.dissMissDialog();
					// A present error field makes this a failure: its text is shown and the break
					// leaves the switch before shangjia.
					if (!object.isNull("error")) {
						ToastUtil.showToast(activity, object.opt("error").toString());
						break;
					}
					ToastUtil.showToast(activity, "发布成功,商品正在审核中...");
					// common_id from the publish response is passed on to shangjia; a response
					// without it throws, skips this call and shows the failure.
					activity
						.shangjia(object.getString("common_id"));
				} catch (JSONException e) {
					ToastUtil.dissMissDialog();
					ToastUtil.showToast(activity,
							activity.getString(R.string.network_inavaible));
				}
				break;
			}
		case 4:{
				ToastUtil.dissMissDialog();
				try {
					// The listing answer is a success when it carries no error, as in shangjia.
					String error = new JSONObject(String.valueOf(msg.obj)).optString("error");
					ToastUtil.showToast(activity, TextUtils.isEmpty(error) ? "发布成功" : error);
				} catch (JSONException e) {
					ToastUtil.showToast(activity,
							activity.getString(R.string.network_inavaible));
				}
				break;
			}
		case 5:{
				String url = (String) msg.obj;
				// Each URL is appended to mData and a fresh adapter is built over the whole list,
				// so the grid shows every image added so far.
				activity.mData.add(url);
				Fabu_sp_Activity.MyBaseAdapter adAdapter = activity.new MyBaseAdapter(
						activity, activity.mData);
				activity.gridView.setFocusable(false);
				activity.gridView.setAdapter(adAdapter);
				break;
			}
		}
		super.handleMessage(msg);
	}
	
	/**
	 * Activity whose fields and views every branch reads and updates.
	 */
	final Fabu_sp_Activity activity;
}

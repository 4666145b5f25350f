/*
 * Starts picking the first category: it opens the loading dialog, sets tag to 1 so the options
 * picker's select fills the first-level field, and calls applyFirstKind only when connected.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.view.View;

import com.ta.utdid2.android.utils.NetworkUtils;
import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.ToastUtil;

class FabuSpActivityClosure3 implements View.OnClickListener {
	final Fabu_sp_Activity activity;
	
	FabuSpActivityClosure3(Fabu_sp_Activity activity){
		this.activity = activity;
	}
	
	public void onClick(View view) {
		ToastUtil.showLodingDialog(activity, "正在请求数据...");
		activity.tag = 1;
		if ((NetworkUtils.isConnected(activity))) {
			activity.applyFirstKind();
		} else {
			ToastUtil.showToast(activity,
					activity.getString(R.string.network_inavaible));
		}
	}
}

/*
 * Publish step: when connected, it calls fabus and then finishes the activity, so the screen
 * closes as soon as fabus returns. When offline, the screen stays open and a toast is shown.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import com.ta.utdid2.android.utils.NetworkUtils;
import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.ToastUtil;

class FabuSpActivityClosure9 implements Runnable {
	final Fabu_sp_Activity activity;
	
	FabuSpActivityClosure9(Fabu_sp_Activity activity){
		this.activity = activity;
	}
	
	public void run() {
		if ((NetworkUtils.isConnected(activity))) {
			activity.fabus();
			activity.finish();
		} else {
			ToastUtil.showToast(activity,
					activity.getString(R.string.network_inavaible));
		}
	}
}

/*
 * When connected, it calls get_fenlei with gcid and deeps as text, so deeps 3 becomes "3". When
 * offline, it only shows the network-unavailable toast.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import com.ta.utdid2.android.utils.NetworkUtils;
import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.ToastUtil;

class FabuSpActivityClosure8 implements Runnable {
	final Fabu_sp_Activity activity;
	
	FabuSpActivityClosure8(Fabu_sp_Activity activity){
		this.activity = activity;
	}
	
	public void run() {
		if ((NetworkUtils.isConnected(activity))) {
			activity.get_fenlei(activity.gcid, activity.deeps + "");
		} else {
			ToastUtil.showToast(activity,
					activity.getString(R.string.network_inavaible));
		}
	}
}

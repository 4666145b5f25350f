/*
 * Click handler for the second category: it requires a first-level choice, then sets tag to 2 and
 * fetches level 2 under gcid2 on a new thread.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.text.TextUtils;
import android.view.View;

import com.ta.utdid2.android.utils.NetworkUtils;
import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.ToastUtil;

class FabuSpActivityClosure5 implements View.OnClickListener {
	final Fabu_sp_Activity activity;
	
	FabuSpActivityClosure5(Fabu_sp_Activity activity){
		this.activity = activity;
	}
	
	public void onClick(View view) {
		// deeps is set to 2 even when the first level is empty and nothing is fetched.
		activity.deeps = 2;
		if (TextUtils.isEmpty(activity.mGoodsKind1.getText()
					.toString())) {
			ToastUtil.showToast(activity, "请选择一级分类!");
		} else {
			activity.tag = 2;
			new Thread(new Runnable() {
				public void run() {
					if ((NetworkUtils.isConnected(activity))) {
						activity.get_fenlei(activity.gcid2, "2");
					} else {
						ToastUtil.showToast(activity,
								activity.getString(R.string.network_inavaible));
					}
				}
			}).start();
		}
	}
}

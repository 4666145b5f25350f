/*
 * Confirm handler for a NumberPickerView popup, shared by two pickers chosen by flag: flag 0 walks
 * the category levels and flag 1 fills the danwei view. The picker's current index is used in both
 * names and ids, so the two arrays must be parallel. Progress lives in the activity's deeps,
 * create_name and cre_id fields. The work is posted back to the UI thread, and each further
 * category fetch runs on its own thread through get_fenlei.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.text.TextUtils;
import android.view.View;

import com.ta.utdid2.android.utils.NetworkUtils;
import com.xgkp.android.R;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

class FabuSpActivityClosure12 implements View.OnClickListener {
	
	FabuSpActivityClosure12(Fabu_sp_Activity activity, int flag, String[] names,
			NumberPickerView picker, String[] ids){
		this.activity = activity;
		this.flag = flag;
		this.names = names;
		this.picker = picker;
		this.ids = ids;
	}
	
	public void onClick(View view) {
		try {
			new Thread() {
				public void run() {
					activity.runOnUiThread(new Runnable() {
						public void run() {
							switch (flag) {
							case 0:{
									// Category picking walks levels 0 -> 2 -> 3; the last level sets the final id
									if (activity.deeps == 0) {
										activity.deeps += 2;
										// Resetting create_name starts a new path, and each chosen
										// name gets a trailing "<". For example, picking A, then
										// B, then C gives "A<B<C".
										activity.create_name = "";
										activity.create_name += names[picker.getValue()] + "<";
										activity.popupWindow.dismiss();
										// Without a stored store_merchants_key the next level is
										// never requested, and no loading dialog is shown.
										if (!(TextUtils.isEmpty(SpUtils.getSpString(activity.myApplication,
												"store_merchants_key")))) {
											if (NetworkUtils.isConnected(activity)) {
												ToastUtil.showLodingDialog(activity,
														"获取数据中..");
											}
											new Thread(new Runnable() {
												public void run() {
													if ((NetworkUtils.isConnected(activity))) {
														// deeps is read when this thread runs, after it has
														// been raised to 2, so get_fenlei receives "2" with
														// the chosen id.
														activity.get_fenlei(ids[picker.getValue()],
																activity.deeps + "");
													} else {
														ToastUtil.showToast(activity,
																activity.getString(R.string.network_inavaible));
													}
												}
											}).start();
										}
									} else if (activity.deeps == 2) {
										activity.create_name += names[picker.getValue()] + "<";
										// deeps is raised to 3 before the fetch, so get_fenlei
										// receives "3" and the next confirm takes the final
										// branch.
										activity.deeps += 1;
										activity.popupWindow.dismiss();
										if (!(TextUtils.isEmpty(SpUtils.getSpString(
												activity.myApplication,
												"store_merchants_key")))) {
											if (NetworkUtils.isConnected(activity)) {
												ToastUtil.showLodingDialog(activity,
														"获取数据中..");
											}
											new Thread(new Runnable() {
												public void run() {
													if ((NetworkUtils.isConnected(activity))) {
														activity.get_fenlei(ids[picker.getValue()],
																activity.deeps + "");
													} else {
														ToastUtil.showToast(activity,
																activity.getString(R.string.network_inavaible));
													}
												}
											}).start();
										}
									} else if (activity.deeps == 3) {
										activity.create_name += names[picker
												.getValue()];
										// The last level stores its id in cre_id and resets deeps
										// to 0, so the next confirm starts a fresh walk.
										activity.cre_id = ids[picker.getValue()];
										activity.deeps = 0;
										activity.popupWindow.dismiss();
									}
									// This runs after every branch. A deeps value other than 0, 2
									// or 3 leaves the fields unchanged and only shows create_name
									// again.
									activity.leimu
										.setText(activity.create_name);
									break;
								}
							case 1:{
										// flag 1 only copies the chosen name; ids is not read.
										activity.danwei.setText(names[picker.getValue()]);
									break;
								}
							}
						}
					});
				}
			}.start();
		} catch (Exception e) {
		}
	}
	
	final Fabu_sp_Activity activity;
	final int flag;
	final String[] names;
	final NumberPickerView picker;
	final String[] ids;
}

/*
 * Handles a choice in the shared options picker. The activity's tag says which level is being
 * picked, and gcName and then gcId map the index to a name and then to an id. Level 1 clears the
 * lower fields and stores gcid2. Level 2 stores gcid and fetches level 3 on a new thread. Level 3
 * stores the final cre_id and sets deeps to 3.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.ToastUtil;

class FabuSpActivityClosure4 implements OptionsPickerView.OnOptionsSelectListener {
	final Fabu_sp_Activity activity;
	
	FabuSpActivityClosure4(Fabu_sp_Activity activity){
		this.activity = activity;
	}
	
	public void onOptionsSelect(int option1, int option2, int option3) {
		if (activity.tag == 1) {
			activity.mGoodsKind1.setText((CharSequence) activity.gcName.get(option1));
			// A new first-level choice blanks levels 2 and 3 and resets deeps, so no lower choice
			// from an earlier first level remains.
			activity.mGoodsKind2.setText("");
			activity.mGoodsKind3.setText("");
			activity.deeps = 0;
			activity.gcid2 = activity.gcId.get(activity.gcName
					.get(option1));
		} else if (activity.tag == 2) {
			activity.mGoodsKind2.setText((CharSequence) activity.gcName.get(option1));
			activity.mGoodsKind3.setText("");
			activity.gcid = activity.gcId.get(activity.gcName
					.get(option1));
			new Thread(new Runnable() {
				public void run() {
					if ((NetworkUtils.isConnected(activity))) {
						activity.get_fenlei(activity.gcid, "3");
					} else {
						ToastUtil.showToast(activity,
								activity.getString(R.string.network_inavaible));
					}
				}
			}).start();
		} else if (activity.tag == 3) {
			activity.deeps = 3;
			activity.mGoodsKind3.setText((CharSequence) activity.gcName.get(option1));
			activity.cre_id = activity.gcId.get(activity.gcName
					.get(option1));
		}
	}
}

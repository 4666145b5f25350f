/*
 * Click handler for the third category: it needs a second-level choice and sets tag to 3 for the
 * picker's select. It opens the picker only when gcName holds entries, and shows a toast
 * otherwise.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.text.TextUtils;
import android.view.View;

import net.selrozo.b2b2c.android.utils.ToastUtil;

class FabuSpActivityClosure6 implements View.OnClickListener {
	final Fabu_sp_Activity activity;
	
	FabuSpActivityClosure6(Fabu_sp_Activity activity){
		this.activity = activity;
	}
	
	public void onClick(View view) {
		
		if (TextUtils.isEmpty(activity.mGoodsKind2.getText()
					.toString())) {
			ToastUtil.showToast(activity, "请选择二级分类!");
		} else {
			activity.tag = 3;
			if ((activity.gcName.size()) != 0) {
				activity.mGoodsKindPV.show();
			} else
				ToastUtil.showToast(activity, "三級数据为空！");
		}
	}
}

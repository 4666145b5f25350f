/*
 * Confirm handler for the city popup: it copies the CityPickers selection into the citys view,
 * removing every 市辖区 from the text, then dismisses the popup passed in.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.view.View;
import android.widget.PopupWindow;

import net.selrozo.b2b2c.android.utils.CityPickers;

class FabuSpActivityClosure13 implements View.OnClickListener {
	
	FabuSpActivityClosure13(Fabu_sp_Activity activity, CityPickers cityPickers,
			PopupWindow popupWindow){
		this.activity = activity;
		this.cityPickers = cityPickers;
		this.popupWindow = popupWindow;
	}
	
	public void onClick(View view) {
		activity.citys.setText(cityPickers.getCity_string()
				.replace("市辖区", ""));
		popupWindow.dismiss();
	}
	
	final Fabu_sp_Activity activity;
	final CityPickers cityPickers;
	final PopupWindow popupWindow;
}

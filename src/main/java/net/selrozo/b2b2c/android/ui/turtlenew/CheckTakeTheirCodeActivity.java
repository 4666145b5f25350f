/*
 * Lets a seller check a customer's in-store pickup code for one order. initView reads the order
 * number from the intent extra, shows it on screen and keeps it in a field. Tapping the confirm
 * button passes the trimmed code to enterHttp, which posts it with the stored merchant key and the
 * order number. A successful reply closes the screen, and any other reply shows a failure toast or
 * the API error.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.xgkp.android.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class CheckTakeTheirCodeActivity extends BaseActivity {
	EditText consumption_code;
	private MyShopApplication myApplication;
	private String order_sn;
	@Override
	protected void initView() {
		order_sn = getIntent().getStringExtra("order_sn");
		myApplication = (MyShopApplication) getApplicationContext();
		TextView  validation_order_sn = (TextView) findViewById(R.id.validation_order_sn);
		consumption_code = (EditText) findViewById(R.id.consumption_code);
		TextView  enter = (TextView) findViewById(R.id.enter);
		validation_order_sn.setText(order_sn);
		enter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String code = consumption_code.getText().toString().trim();
				// Because the input is trimmed first, a code of only spaces counts as empty and
				// never reaches the network.
				if (TextUtils.isEmpty(code)){
					ToastUtil.showSystemToast(CheckTakeTheirCodeActivity.this,"自提码输入不能为空!");
				}else {
					enterHttp(code);
				}

			}
		});
		
	}

	@Override
	protected void initTitile() {
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		});
	}

	@Override
	protected View getView() {
		return	View.inflate(this, R.layout.activity_checktaketheircode, null);
	}
	
	/**
	 * order_sn must already be set by initView, since it is sent with the code in the same
	 * request.
	 */
	protected void enterHttp(String chainCode) {
		final HashMap<String, String> map = new HashMap<String, String>();
		// The merchant key is read from shared preferences under store_merchants_key.
		map.put("key", SpUtils.getSpString(this, "store_merchants_key"));
		map.put("order_sn", order_sn);
		map.put("chain_code",chainCode);
		RemoteDataHandler.asyncLoginPostDataString("https://wx.shop.example/mobile/index.php?act=seller_order&op=ziticheck", map, myApplication, new RemoteDataHandler.Callback() {
			@Override
			public void dataLoaded(ResponseData data) {

				// The dialog is dismissed first so it closes on every path: success, failure and
				// API error.
				ToastUtil.dissMissDialog();
				String json  = data.getJson();
				DebugUtils.printLogD(json);
				// Only a 200 response is parsed here, and any other code hands the raw body to
				// ShopHelper.showApiError.
				if (data.getCode()==200){//校验自提码
					try {
						JSONArray array = new JSONArray(json);
						// The body is read as a JSON array whose first element is the result text.
						// An empty array or malformed body throws JSONException and is shown as a
						// failure.
						String o = (String) array.get(0);
						DebugUtils.printLogD(o);
						if (o.equals("提货成功")){
							ToastUtil.showSystemToast(CheckTakeTheirCodeActivity.this,"提货成功!");
							// The screen closes only on success, so after a failure the seller
							// stays here and can retry.
							finish();
						}else {
							ToastUtil.showSystemToast(CheckTakeTheirCodeActivity.this,"校验失败!");
						}
					} catch (JSONException e) {
						ToastUtil.showSystemToast(CheckTakeTheirCodeActivity.this,"校验失败!");
					}


				}else {//出错了
					ShopHelper.showApiError(CheckTakeTheirCodeActivity.this, json);
				}
			}
		});

	}
}

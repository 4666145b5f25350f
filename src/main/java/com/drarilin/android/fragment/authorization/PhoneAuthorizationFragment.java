/*
 * Logs a user in with a phone number and a one-time code. sendCheckCode runs a task with dialogs,
 * and startCountDown runs a 60-second countdown that disables the obtain button meanwhile.
 * autoLogin posts the phone and code to the shop's auto-login endpoint, then stores the token,
 * profile, push alias and store credentials from the reply. loginWithToken exchanges a token for
 * the shop's login key. Both of these make their network calls on the calling thread, and
 * startAutoLogin starts a separate thread for this kind of work.
 */
package com.drarilin.android.fragment.authorization;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.ViewStubCompat;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarilin.android.R;
import com.drarilin.android.app.AppContext;
import com.drarilin.android.Constant;
import com.drarilin.android.fragment.BaseFragment;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.MessagePO;
import com.drarilin.android.pojo.TokenPO;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.pojo.type.ShopData;
import com.drarilin.android.util.HttpTask;
import com.drarilin.android.util.AppUtil;

import java.io.IOException;
import java.util.HashMap;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.http.HttpHelper;
import net.selrozo.b2b2c.android.utils.HttpXmlClient;
import net.selrozo.b2b2c.android.utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneAuthorizationFragment extends BaseFragment {
	public static final String TAG = "PhoneAuthorizationFragment";
	public static final int DEFAULT_TYPE = 2;
	private ValueAnimator countDownAnimator;
	private HttpTask<String> sendCodeTask;
	private HttpTask<TokenPO> loginTask;//提交登录信息的Task
	/**
	 * Application object. It holds the login key and serves as the context for the saved
	 * preferences.
	 */
	private MyShopApplication app;
	@BindView(R.id.mCheckBoxLimit)
	AppCompatCheckBox mCheckBoxLimit;
	@BindView(R.id.mETxtCheckCode)
	EditText mETxtCheckCode;
	@BindView(R.id.mETxtPhone)
	EditText mETxtPhone;
	@BindView(R.id.mImgLogo)
	ImageView mImgLogo;
	@BindView(R.id.mLayerContent)
	LinearLayout mLayerContent;
	@BindView(R.id.mLayerTip)
	LinearLayout mLayerTip;
	@BindView(R.id.mTxtLogin)
	TextView mTxtLogin;
	@BindView(R.id.mTxtObtainCheckCode)
	TextView mTxtObtainCheckCode;
	@BindView(R.id.mTxtRegisterLimit)
	TextView mTxtRegisterLimit;
	Handler handler = new CountDownHandler(this);
	/**
	 * Outcome of the last autoLogin: the parsed reply, or the generic error result when JSON
	 * parsing fails.
	 */
	AppPO<TokenPO> result;
	@Override
	public void setupContextView(ViewGroup fragment, ViewStubCompat container, Bundle savedInstanceState) {

		container.setLayoutResource(R.layout.fm_phone_authorization);
		container.inflate();
		app = (MyShopApplication) getContext().getApplicationContext();
		ButterKnife.bind(this, fragment);
		setTitle(R.string.title_phone_authorization);
		showBackBtn();
		bindListeners();
	}
	private void bindListeners() {
		mTxtObtainCheckCode.setOnClickListener(new ObtainCodeClickListener(this));
		mTxtLogin.setOnClickListener(new LoginClickListener(this));
		mCheckBoxLimit.setOnCheckedChangeListener(new LimitCheckedListener(this));
		mTxtRegisterLimit.setOnClickListener(new RegisterLimitClickListener(this));
	}

	/**
	 * Counts from 60 down to 0 over 60000 ms on a linear curve, so the value drops by about one
	 * each second. For example, it reads 30 after 30 seconds. The obtain button is disabled at
	 * once, so no second code can be requested during the count.
	 */
	final void startCountDown() {
		countDownAnimator = ValueAnimator.ofInt(60, 0);
		countDownAnimator.setEvaluator(new IntEvaluator());
		countDownAnimator.setInterpolator(new LinearInterpolator());
		countDownAnimator.setDuration(60000L);
		countDownAnimator.addUpdateListener(new CountDownUpdateListener(this));
		countDownAnimator.start();
		mTxtObtainCheckCode.setEnabled(false);
	}

	final void sendCheckCode() {
		sendCodeTask = new SendCheckCodeTask(this, getCLBaseActivity());
		sendCodeTask.setShowErrorDialog(true);
		sendCodeTask.setShowProgressDialog(true);
		sendCodeTask.execute();
	}
	/**
	 * Blocks on the network request. On a successful reply the store preferences are cleared first
	 * and rewritten only when the reply has mall data, so a login without a store keeps none from
	 * an earlier account. On a failed reply the error is replaced by a fixed message and the
	 * account is logged out.
	 */
	public void autoLogin(){
		HashMap<String,String> params=new HashMap<String,String>();
		params.put("mobile",mETxtPhone.getText().toString());
		params.put("code",mETxtCheckCode.getText().toString());
		params.put("client", "android");
		String json=HttpXmlClient.post(
				"https://api.shop.example/mobile/index.php?act=auto_login", params);
		try {
			// getString turns a nested object into its JSON text, so data and profile parse
			// whether the server sends them as objects or as JSON strings.
			JSONObject jsonObject=new JSONObject(json);
			//取出success
			successFlag=jsonObject.getString("success");
			//取出data
			JSONObject dataObject=new JSONObject(jsonObject.getString("data"));
			dataJson=jsonObject.getString("data");
			//取出profile
			JSONObject proObject=new JSONObject(dataObject.getString("profile"));
			profileJson=dataObject.getString("profile");
			//取出用户ID
			userId=proObject.getString("id");
			// Each parse throws JSONException if its key is missing; the result is then the
			// generic error, so nothing is saved and the user is told.
			profile=new Gson().fromJson(dataObject.getString("profile"),UserProfilePO.class);
			token=new Gson().fromJson(dataJson,TokenPO.class);
			shopData=new Gson().fromJson(jsonObject.getString("shop_data"),ShopData.class);
			// The whole reply is read again as a typed result. Its success flag, not successFlag,
			// decides the branch below.
			result = new Gson().fromJson(json, new AppPOTokenType(this).getType());
			if(result.isSucceeded()){
				if(result != null && result.getData() != null && result.isSucceeded()){
					AppContext.getInstance().getAccountManager().saveToken(result.getData());
					AppContext.getInstance().saveProfile(result.getData().getProfile());
					AppContext.getInstance().setAlias(getActivity(), result.getData().getProfile().getId());
					//清除Store登陆信息
					SpUtils.writeSp(app,"store_merchants_key","");
					SpUtils.writeSp(app,"store_merchants_name","");
					SpUtils.writeSp(app,"store_zhanghao","");

					//登录成功后获取loginKey
					if(shopData != null){
						// Shop data must carry a member here, because only the mall part is
						// checked for null.
						app.setLoginKey(shopData.getMember().getKey());

						//存储JPush别名Id
						SpUtils.writeSp(app,"JPUSH_KEY",shopData.getMember().getMember_id());
						// Replaces the alias set from the profile id above with the member id
						// whenever shop data is present.
						AppContext.getInstance().setAlias(getActivity(), shopData.getMember().getMember_id());
						//取出登录信息
						if(shopData.getMall()!=null){
							SpUtils.writeSp(app,"store_merchants_key",shopData.getMall().getKey());
							SpUtils.writeSp(app,"store_merchants_name",shopData.getMall().getStore_name());
							SpUtils.writeSp(app,"store_zhanghao",shopData.getMall().getSeller_name());
						}
					}
					//登陆成功后发送事件
					AppUtil.onUmengEventRecord(Constant.UmengEventId.doUserLogin);
					AppContext.getInstance().getAccountManager().saveMobile(mETxtPhone.getText().toString());
				}
			}else{
				result.setError(null);
				MessagePO messagePO=new MessagePO();
				messagePO.setDescipt("登陆失败");
				result.setMessage(messagePO);
				AppContext.getInstance().logout();
			}

		} catch (JSONException e) {
			result = AppPO.getErrorResult();
		}

	}
	protected Gson gson;
	/**
	 * Pieces parsed by autoLogin, overwritten on each call.
	 */
	private String successFlag;
	private String dataJson;
	private String profileJson;
	private String userId;
	private UserProfilePO profile;
	private TokenPO token;
	private ShopData shopData;
	/**
	 * 开始登录
	 */
	final void login() {
		loginTask = new LoginTask(this, getCLBaseActivity());
		loginTask.setShowErrorDialog(true);
		loginTask.setShowProgressDialog(true);
		loginTask.execute();
	}
	public static String removeBom(String data) {
		if (data != null)
			return data.replaceAll("\uFEFF", "");
		else
			return data;
	}

	/**
	 * Each call starts a new thread.
	 */
	public void startAutoLogin(){
		Thread thread=new AutoLoginThread(this);
		thread.start();
	}

	/**
	 * Blocks on the network call, and po must carry data because its token is read without a
	 * check. Returns true only when the reply's code is the string 200 and datas.content.key
	 * exists. Code 500, a missing key, unparsable JSON or an I/O failure all return false and
	 * leave the login key unchanged.
	 */
	public boolean loginWithToken(AppPO<TokenPO> po){
		HashMap<String,String> params=new HashMap<String,String>();
		params.put("mobile",mETxtPhone.getText().toString());
		params.put("token",po.getData().getToken());
		params.put("client","android");
		String url = "https://api.shop.example/mobile/index.php?act=tokenlogin&op=index";
		String json = null;
		boolean success=false;
		try {
			json = HttpHelper.post(url, params);
			try {
				JSONObject jsonObject = new JSONObject(json);
				if(!"200".equals(jsonObject.getString("code"))){
					success=false;
				}else{
					JSONObject dayaObject = new JSONObject(jsonObject.getString("datas"));
					JSONObject datas = new JSONObject(dayaObject.getString("content"));
					String key = datas.getString("key");
					// Uses the activity's application, so the fragment must still be attached when
					// this runs.
					MyShopApplication app= (MyShopApplication) getActivity().getApplication();
					app.setLoginKey(key);
					success=true;

				}
			} catch (JSONException e) {
			}
		} catch (IOException e) {
			success=false;
		}

		return success;
	}




	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Stops the countdown, so its update listener no longer runs once the views are gone.
		if (countDownAnimator != null) {
			countDownAnimator.cancel();
		}
	}





}

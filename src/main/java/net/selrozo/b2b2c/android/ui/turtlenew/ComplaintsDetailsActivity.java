/*
 * Shows one complaint against the seller's store and lets the seller answer it, step by step,
 * according to the complaint's state code. http posts the complaint id with the stored merchant
 * key, splits the returned array into a complaint object and a talk record list, and hands both to
 * showActivity, which reveals the sections that fit the state and wires their buttons. The appeal,
 * talk and arbitration requests all post to the same complain_data operation. After the user
 * confirms the success dialog, each one calls refreshActivity to hide every section and fetch
 * again. Appeal photos are uploaded one at a time and kept by slot, so the appeal request can send
 * their file names.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xgkp.android.R;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.bean.ComplaintsDetailsInfo;
import net.selrozo.b2b2c.android.bean.ImageFile;
import net.selrozo.b2b2c.android.bean.RecordContentInfo;
import net.selrozo.b2b2c.android.common.AnimateFirstDisplayListener;
import net.selrozo.b2b2c.android.common.FileUtils;
import net.selrozo.b2b2c.android.common.LogHelper;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.SystemHelper;
import net.selrozo.b2b2c.android.common.T;
import net.selrozo.b2b2c.android.custom.PhotoBottomDialog;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.utils.BitmapUtils;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.StringUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.apache.http.HttpStatus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//投诉详情界面
public class ComplaintsDetailsActivity extends BaseActivity{

	/**
	 * Read from the "complain_id" intent extra in initView and sent with every request, so the
	 * fetch cannot run until it is set.
	 */
	private String complain_id;
	/**第一模块**/
	private View one;//第一模块
	private TextView complain_state;//投诉处理进度:
	private TextView complain_subject_content;//投诉主题
	private ImageView complain_pic1;//投诉图片1
	private ImageView complain_pic2;//投诉图片2
	private ImageView complain_pic3;//投诉图片3
	private TextView complain_datetime;//投诉时间:
	private TextView complain_content;//投诉详情
	private TextView on_image_one;//无图
	
	/**第二模块进入申述**/
	private View two;
	EditText my_appeal_message;//申述内容
	private View two_enter;//提交申述
	
	//图片上传
	ImageView image1;
	ImageView image2;
	ImageView image3;
	
	
	
	/**第三模块以后的申述**/
	private View three;
	private TextView appeal_datetime;
	private TextView appeal_message;
	private ImageView appeal_pic1;
	private ImageView appeal_pic2;
	private ImageView appeal_pic3;
	private TextView on_image_two;
	
	/**第四模块对话模块**/
	private View four;
	private LinearLayout chat_content;
	/**第五模块 发表对话与提交仲裁**/
	private View five;
	EditText duihua;//对话框
	private View release_duihua;//发表对话按钮
	private View six;
	private View submit;//提交
	
	/**第六模块   最终处理结果显示**/
	private TextView final_handle_content;//最终处理内容
	private TextView final_handle_datetime;//最终处理时间
	//存放三张图片的数据
	HashMap<String, ImageFile> imageFileHashMap = new HashMap<>();
	Gson gson;
	/**
	 * 相机请求码
	 */
	private static final int FLAG_CHOOSE_PHONE = 0x06;
	/**
	 * 图库请求码
	 */
	public static final int SELELCT_FILE_TO_UPLOAD_ITEM = 0x6c;

	//完成评价
	public static final int COMMENT_SUCCESS = 0x7a;
	
	/**
	 * Filled by each successful fetch in http. showActivity reads it without a null check, so it
	 * must run only after a fetch has succeeded.
	 */
	ComplaintsDetailsInfo comInfo;
	
	/**
	 * Passed to every RemoteDataHandler post call here except the image upload.
	 */
	private MyShopApplication myApplication;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: http reads complain_id and view fields that initView assigns, so those
		// must already be set when http is called below.
		myApplication = (MyShopApplication) getApplicationContext();
		gson = new Gson();
		http();
	}
	

	
	@Override
	protected void initView() {
		// getExtras returns null when the intent carries no extras, so the caller must put
		// "complain_id" into it.
		complain_id = getIntent().getExtras().getString("complain_id");//投诉
		one = findViewById(R.id.one);
		// 投诉处理进度:
		complain_state = (TextView) findViewById(R.id.complain_state);
		//投诉主题
		complain_subject_content = (TextView) findViewById(R.id.complain_subject_content);
		//投诉图片1
		complain_pic1 = (ImageView) findViewById(R.id.complain_pic1);
		//投诉图片2
		complain_pic2 = (ImageView) findViewById(R.id.complain_pic2);
		//投诉图片3
		complain_pic3 = (ImageView) findViewById(R.id.complain_pic3);
		//投诉时间:
		complain_datetime = (TextView) findViewById(R.id.complain_datetime);
		//投诉详情
		complain_content = (TextView) findViewById(R.id.complain_content);
		on_image_one = (TextView) findViewById(R.id.on_image_one);
		
		
		
		//申述
		two = findViewById(R.id.two);
		
		//申述内容
		my_appeal_message = (EditText) findViewById(R.id.my_appeal_message);
		
		//提交申述
		two_enter = findViewById(R.id.two_enter);
		//图片上传
		image1 = (ImageView) findViewById(R.id.image1);
		image2 = (ImageView) findViewById(R.id.image2);
		image3 = (ImageView) findViewById(R.id.image3);
		
		
		//申述详情after
		three = findViewById(R.id.three);
		//申述时间
		appeal_datetime = (TextView) findViewById(R.id.appeal_datetime);
		//申述内容 例如：经核实对方非属恶意骚扰行为，按照平台规范，配合审查结果，申述无效。
		appeal_message = (TextView) findViewById(R.id.appeal_message);
		//申述图片
		appeal_pic1 = (ImageView) findViewById(R.id.appeal_pic1);
		appeal_pic2 = (ImageView) findViewById(R.id.appeal_pic2);
		appeal_pic3 = (ImageView) findViewById(R.id.appeal_pic3);
		on_image_two = (TextView) findViewById(R.id.on_image_two);
		
		//对话详情after
		four = findViewById(R.id.four);
		//对话内容
		chat_content = (LinearLayout) findViewById(R.id.chat_content);
		
		//申述处理状态
		five = findViewById(R.id.five);
		//对话输入框
		duihua = (EditText) findViewById(R.id.duihua);
		//发表对话按钮
		release_duihua = findViewById(R.id.release_duihua);
		//提交按钮
		submit = findViewById(R.id.submit);
		
		//最终处理结果
		six = findViewById(R.id.six);
		//最终结果内容
		final_handle_content = (TextView) findViewById(R.id.final_handle_content);
		//最终处理时间
		final_handle_datetime = (TextView) findViewById(R.id.final_handle_datetime);
		
		
		
	}
	
	
	/**
	 * Only ever sets sections VISIBLE, never GONE, so refreshActivity must hide them first. Click
	 * listeners are assigned with setOnClickListener, so calling this again replaces them rather
	 * than stacking them.
	 */
	final void showActivity(){
		//对应状态 判断显示
		int state = Integer.parseInt(comInfo.getComplain_state());
		
		DebugUtils.printLogD("-----------"+state);
		// The state is parsed from the state string, and a non-numeric value throws
		// NumberFormatException before any section changes. The checks below are cumulative: 20
		// shows sections one and two; 30 and 40 show one, three, four and five; anything above 40,
		// such as 99, shows one, three, four and six. A state under 20, such as 10, leaves every
		// section hidden.
		if(state>=20){
			one.setVisibility(View.VISIBLE);
			
			// Maps the code to a label: "20" gives 待申诉, "30" gives 对话中 and "40" gives 待仲裁. Any
			// other code, including "99" or an unknown one, falls back to 已完成.
			String zhuangtai = comInfo.getComplain_state().equals("10")?"新投诉":comInfo.getComplain_state().equals("20")?"待申诉":comInfo.getComplain_state().equals("30")?"对话中":comInfo.getComplain_state().equals("40")?"待仲裁":comInfo.getComplain_state().equals("99")?"已完成":"已完成";
			complain_state.setText(zhuangtai);
			
			complain_subject_content.setText(comInfo.getComplain_subject_content());
			
			complain_datetime.setText(StringUtils.getStrTime(comInfo.getComplain_datetime()));
			
			complain_content.setText(comInfo.getComplain_content());
			
			//图片设置
			if(!TextUtils.isEmpty(comInfo.getComplain_pic1())){
				// Each picture loads only when its URL is non-empty, so an empty slot keeps
				// whatever the layout set on that ImageView.
				imageLoader.displayImage(comInfo.getComplain_pic1(), complain_pic1, options, animateFirstListener);
			}
			if(!TextUtils.isEmpty(comInfo.getComplain_pic2())){
				imageLoader.displayImage(comInfo.getComplain_pic2(), complain_pic2, options, animateFirstListener);
			}
			if(!TextUtils.isEmpty(comInfo.getComplain_pic3())){
				imageLoader.displayImage(comInfo.getComplain_pic3(), complain_pic3, options, animateFirstListener);
			}
			// The no-picture label shows only when all three URLs are empty; a single picture is
			// enough to hide it.
			if(TextUtils.isEmpty(comInfo.getComplain_pic1())&&TextUtils.isEmpty(comInfo.getComplain_pic2())&&TextUtils.isEmpty(comInfo.getComplain_pic3())){
				on_image_one.setVisibility(View.VISIBLE);
			}else{
				on_image_one.setVisibility(View.GONE);
			}
		}
		
		if(state>=30){
			three.setVisibility(View.VISIBLE);
			
			appeal_datetime.setText(StringUtils.getStrTime(comInfo.getAppeal_datetime()));
			
			appeal_message.setText(comInfo.getAppeal_message());
			
			//图片设置
			if(!TextUtils.isEmpty(comInfo.getAppeal_pic1())){
				imageLoader.displayImage(comInfo.getAppeal_pic1(), appeal_pic1, options, animateFirstListener);
			}
			if(!TextUtils.isEmpty(comInfo.getAppeal_pic2())){
				imageLoader.displayImage(comInfo.getAppeal_pic2(), appeal_pic2, options, animateFirstListener);
			}
			if(!TextUtils.isEmpty(comInfo.getAppeal_pic3())){
				imageLoader.displayImage(comInfo.getAppeal_pic3(), appeal_pic3, options, animateFirstListener);
			}
			// Same rule as for the complaint pictures: the label shows only when all three appeal
			// URLs are empty.
			if(TextUtils.isEmpty(comInfo.getAppeal_pic1())&&TextUtils.isEmpty(comInfo.getAppeal_pic2())&&TextUtils.isEmpty(comInfo.getAppeal_pic3())){
				on_image_two.setVisibility(View.VISIBLE);
			}else{
				on_image_two.setVisibility(View.GONE);
			}
			
			four.setVisibility(View.VISIBLE);
			// Cleared first, so a refresh rebuilds the talk list instead of appending the same
			// records again.
			chat_content.removeAllViews();
			// recordContentInfos comes from the same fetch as comInfo. An empty list leaves the
			// talk section visible but with no lines.
			for (int i = 0; i <recordContentInfos.size(); i++) {
				
				RecordContentInfo con = recordContentInfos.get(i);
				
				// "admin" becomes 管理员 and "accuser" becomes 投诉人; every other type, including an
				// unknown one, is shown as 被投诉店铺.
				String STYPE_borrow_article = con.getTalk_member_type().equals("admin")?"管理员":"accuser".equals(con.getTalk_member_type())?"投诉人":"被投诉店铺";
				
				// Each line reads the formatted time, then the role, then the member name in
				// parentheses, then 说: and the text, for example a time followed by
				// 管理员(name)说:hello.
				String content = StringUtils.getStrTime(con.getTalk_datetime())+STYPE_borrow_article+"("+con.getTalk_member_name()+")说:"+con.getTalk_content();
				TextView tv = new TextView(this);
				tv.setText(content);
				tv.setTextSize(15);
				// ARGB colour with alpha 0xaa over black, so the text is partly transparent black.
				tv.setTextColor(0xaa000000);
				chat_content.addView(tv);
			}
			
		}else if(state==20){
			// Only at state 20 can the seller file the appeal. From 30 on, the submitted appeal is
			// shown read-only in section three instead.
			two.setVisibility(View.VISIBLE);
			
			image1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The dialog keeps its slot id, and uploadImage reads bottomDialog.getId()
					// when the upload returns. The last tapped image is therefore the one that
					// receives the picture.
					bottomDialog = new PhotoBottomDialog(ComplaintsDetailsActivity.this,"1");
					bottomDialog.show();
				}
			});
			image2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					bottomDialog = new PhotoBottomDialog(ComplaintsDetailsActivity.this,"2");
					bottomDialog.show();
				}
			});
			image3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					bottomDialog = new PhotoBottomDialog(ComplaintsDetailsActivity.this,"3");
					bottomDialog.show();
				}
			});
			
			two_enter.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// An empty message only shows a notice, and nothing is sent.
					if(StringUtils.isEmpty(my_appeal_message.getText())){
						
						new  AlertDialog.Builder(ComplaintsDetailsActivity.this)
						.setMessage("请输入您的申述内容!")
						.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								
							}
						}).show();
					}else{
						// Pictures are optional. With no uploaded slot, the user is asked to
						// confirm sending without pictures; otherwise a plain confirmation
						// appears. Only the positive button sends.
						new  AlertDialog.Builder(ComplaintsDetailsActivity.this)
								 .setMessage(!(imageFileHashMap.size()>0)?"您未上传图片,是否确定提交申述":"您确定提交申述")
								 .setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
	
									 @Override
									 public void onClick(DialogInterface dialog, int which) {
										 
										 tijiao(my_appeal_message.getText().toString());
										 
									 }
								  })
								 .setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
	
									 @Override
									 public void onClick(DialogInterface dialog, int which) {
										
									 }
								  }).show();	
					
					}
					
				}
			});
			

		}
		
		// Talk and arbitration are offered both while talking (30) and while awaiting arbitration
		// (40).
		if(state==30||state==40){//显示对话框
			five.setVisibility(View.VISIBLE);
			
			// Clears any draft left from before a refresh.
			duihua.setText("");
			release_duihua.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Empty input never reaches release; the user is told to write something
					// first.
					if(!StringUtils.isEmpty(duihua.getText())){
						release(duihua.getText().toString());
					}else{
						
						new  AlertDialog.Builder(ComplaintsDetailsActivity.this)
						.setMessage("请填写有效对话内容在发表")
						.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								
							}
						}).show();
					}
				}
			});
			
			
			submit.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					new  AlertDialog.Builder(ComplaintsDetailsActivity.this)
					.setMessage("确定提交申述,提交后进入平台审核阶段")
					.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Asks the server to move the complaint to state 40.
							submit_zhongcai();
							
						}
					})
					.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
					}).show();
					
				}
			});
		
		}
		// Any state above 40 counts as finished and shows the final handling text and time.
		if(state>40){//显示最终结果
			six.setVisibility(View.VISIBLE);
			
			final_handle_content.setText(comInfo.getFinal_handle_message());
			//最终处理时间
			 final_handle_datetime.setText(StringUtils.getStrTime(comInfo.getFinal_handle_datetime()));
		
		}
		
	}
	
	//对用户输入做URL编码,避免改动请求参数
	private static String encode(String value){
		// null stays null, and string concatenation then puts the text "null" into the URL.
		if(value==null){
			return null;
		}
		try {
			// Escapes characters such as & and = so the user's text stays a single query value;
			// for example, "a&b c" becomes "a%26b+c".
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this branch is not expected to run. If it
			// did, the text would go out unescaped.
			return value;
		}
	}
	
	//投诉申述提交
	final void tijiao(String appeal_message){
		
		ToastUtil.showLodingDialog(this, "请稍后~~~");
		// Slots "1", "2" and "3" match the dialog ids set when an image is tapped, and an empty
		// slot sends an empty value.
		String appeal_pic1 = imageFileHashMap.get("1")!=null?imageFileHashMap.get("1").getFile_name():"";
		String appeal_pic2 = imageFileHashMap.get("2")!=null?imageFileHashMap.get("2").getFile_name():"";
		String appeal_pic3 = imageFileHashMap.get("3")!=null?imageFileHashMap.get("3").getFile_name():"";
		
		
		// The complaint id, message and picture names travel in the query string, while the
		// merchant key goes in the posted params.
		String url="http://wx.mall.example/mobile/index.php?act=seller_store" +
				"&op=complain_data" +
				"&complain_id="+
				complain_id+
				"&appeal_message="+
				encode(appeal_message)+
				"&appeal_pic1="+
				appeal_pic1+
				"&appeal_pic2="+
				appeal_pic2+
				"&appeal_pic3="+
				appeal_pic3;
		HashMap<String, String> params=new HashMap<String, String>();
		// The merchant key comes from shared preferences, and every request in this class sends
		// the same key.
		params.put("key", SpUtils.getSpString(this, "store_merchants_key"));
		DebugUtils.printLogD("url---" + url);
		RemoteDataHandler.asyncLoginPostDataString(url, params,myApplication, new RemoteDataHandler.Callback() {

			@Override
			public void dataLoaded(ResponseData data) {
				ToastUtil.dissMissDialog();

				String json = data.getJson();
				if (data.getCode() == HttpStatus.SC_OK) {

					try {
						JSONObject json1 = new JSONObject(json);
						// On 200 the body must parse as a JSON object. If it does not, the
						// JSONException is caught with no action, so no dialog appears and the
						// screen is not refreshed.
						new  AlertDialog.Builder(ComplaintsDetailsActivity.this)
						.setMessage("提交成功,请稍等客服审核")
						.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The refresh runs only after the user dismisses the dialog with
								// OK, so the updated state shows after the message.
								refreshActivity();
							}
						}).show();
					} catch (JSONException e) {

					}
				} else {
					try {
						// If the error body parses as JSON, it goes to ShopHelper.showApiError;
						// otherwise the catch shows the raw body in a toast.
						JSONObject json1 = new JSONObject(json);
						ShopHelper.showApiError(ComplaintsDetailsActivity.this, json);
					} catch (JSONException e) {
						ToastUtil.showSystemToast(ComplaintsDetailsActivity.this, json);
					}

				}
			}

		});
	
	}
	
	//发表对话
	final void release(String release_message){
		
		ToastUtil.showLodingDialog(this, "请稍后~~~");
		// Same operation as the appeal, but only talk_content is sent, so the server receives a
		// new talk line for this complaint.
		String url="http://wx.mall.example/mobile/index.php?act=seller_store" +
				"&op=complain_data" +
				"&complain_id="+
				complain_id+
				"&talk_content="+
				encode(release_message);
		HashMap<String, String> params=new HashMap<String, String>();
		params.put("key", SpUtils.getSpString(this, "store_merchants_key"));
		DebugUtils.printLogD("url---" + url);
		RemoteDataHandler.asyncLoginPostDataString(url, params,myApplication, new RemoteDataHandler.Callback() {

			@Override
			public void dataLoaded(ResponseData data) {
				ToastUtil.dissMissDialog();

				String json = data.getJson();
				if (data.getCode() == HttpStatus.SC_OK) {

					try {
						JSONObject json1 = new JSONObject(json);
						new  AlertDialog.Builder(ComplaintsDetailsActivity.this)
						.setMessage("发表成功~~~")
						.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The refetch rebuilds the talk list, including the new line as
								// stored by the server.
								refreshActivity();
							}
						}).show();
					} catch (JSONException e) {

					}
				} else {
					try {
						JSONObject json1 = new JSONObject(json);
						ShopHelper.showApiError(ComplaintsDetailsActivity.this, json);
					} catch (JSONException e) {
						ToastUtil.showSystemToast(ComplaintsDetailsActivity.this, json);
					}

				}
			}

		});
	
	}
	
	//点击提交申诉
	final void submit_zhongcai(){
		
		ToastUtil.showLodingDialog(this, "请稍后~~~");
		// The fixed state 40 marks the complaint as awaiting arbitration, and no other field goes
		// with it.
		String url="http://wx.mall.example/mobile/index.php?act=seller_store" +
				"&op=complain_data" +
				"&complain_id="+
				complain_id+
				"&complain_state="+"40";
		HashMap<String, String> params=new HashMap<String, String>();
		params.put("key", SpUtils.getSpString(this, "store_merchants_key"));
		DebugUtils.printLogD("url---" + url);
		RemoteDataHandler.asyncLoginPostDataString(url, params,myApplication, new RemoteDataHandler.Callback() {

			@Override
			public void dataLoaded(ResponseData data) {
				ToastUtil.dissMissDialog();

				String json = data.getJson();
				if (data.getCode() == HttpStatus.SC_OK) {

					try {
						JSONObject json1 = new JSONObject(json);
						new  AlertDialog.Builder(ComplaintsDetailsActivity.this)
						.setMessage("提交成功,请耐心等待仲裁结果")
						.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// After the refresh, state 40 still shows sections three to five
								// until a final state above 40 is returned.
								refreshActivity();
							}
						}).show();
					} catch (JSONException e) {

					}
				} else {
					try {
						JSONObject json1 = new JSONObject(json);
						ShopHelper.showApiError(ComplaintsDetailsActivity.this, json);
					} catch (JSONException e) {
						ToastUtil.showSystemToast(ComplaintsDetailsActivity.this, json);
					}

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
				// Called after finish so the slide-out animation applies to this close.
				overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
			}
		});
	}

	
	
	final void refreshActivity(){
		// All six sections are hidden first because showActivity only turns sections on. Without
		// this, a section from the earlier state would stay visible, for example section two after
		// the appeal moves the state from 20 to 30.
		one.setVisibility(View.GONE);
		two.setVisibility(View.GONE);
		three.setVisibility(View.GONE);
		four.setVisibility(View.GONE);
		five.setVisibility(View.GONE);
		six.setVisibility(View.GONE);
		
		http();
	}
	
	
	@Override
	protected View getView() {
		return View.inflate(this, R.layout.activity_complaints_details, null);
	}

	/**
	 * Talk records from index 3 of the fetch response, which showActivity reads to build the chat
	 * lines.
	 */
	ArrayList<RecordContentInfo> recordContentInfos ;
	@Override
	protected void http() {
		super.http();
		
		// Every response path in the callback dismisses this loading dialog before handling the
		// result.
		ToastUtil.showLodingDialog(this, "请稍后~~~");
		String url="http://wx.mall.example/mobile/index.php?act=seller_store" +
																				"&op=complain_show" +
				"&complain_id="+complain_id;
		HashMap<String, String> params=new HashMap<String, String>();
		params.put("key", SpUtils.getSpString(this, "store_merchants_key"));
		DebugUtils.printLogD("url---" + url);
		RemoteDataHandler.asyncLoginPostDataString(url, params,myApplication, new RemoteDataHandler.Callback() {

			@Override
			public void dataLoaded(ResponseData data) {
				ToastUtil.dissMissDialog();

				String json = data.getJson();
				if (data.getCode() == HttpStatus.SC_OK) {

					try {
						JSONArray jsonArray = new JSONArray(json);
						
						// The response is a JSON array: index 2 holds the complaint object and
						// index 3 holds the talk records, each read as a string and parsed again
						// by Gson. A shorter array makes getString throw JSONException, which
						// shows the data-error toast.
						String complainStr = jsonArray.getString(2);//投诉信息主体
						
						
						comInfo = gson.fromJson(complainStr, ComplaintsDetailsInfo.class);
						DebugUtils.printLogD(comInfo.toString());
						
						String recordStr = jsonArray.getString(3);//对话数据
						
						// An anonymous TypeToken subclass keeps the generic element type, so Gson
						// builds RecordContentInfo objects rather than plain maps.
						Type listType = new TypeToken<List<RecordContentInfo>>() {
						}.getType();
						recordContentInfos = gson.fromJson(recordStr, listType);
						DebugUtils.printLogD(recordContentInfos.toString());
						
						
						// Called only after both fields are set, since showActivity reads comInfo
						// and recordContentInfos.
						showActivity();
					} catch (JSONException e) {
						ToastUtil.showSystemToast(ComplaintsDetailsActivity.this, "数据出现问题!");
					}
				} else {
					try {
						JSONObject json1 = new JSONObject(json);
						ShopHelper.showApiError(ComplaintsDetailsActivity.this, json);
					} catch (JSONException e) {
						ToastUtil.showSystemToast(ComplaintsDetailsActivity.this, json);
					}

				}
			}

		});
	}
	
	
	
	/**
	 * The most recently opened photo dialog; its id names the slot that the next finished upload
	 * fills.
	 */
	PhotoBottomDialog bottomDialog;
	protected ImageLoader imageLoader = ImageLoader.getInstance();//加载图片
	/**
	 * Shared display options and first-show listener for every image loaded on this screen.
	 */
	DisplayImageOptions options = SystemHelper.getRoundedBitmapDisplayImageOptions(0);
	ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode){
			case FLAG_CHOOSE_PHONE:
				if (resultCode == RESULT_OK) {
					// For the camera request code, the photo path is read from the application
					// object, not from the result intent.
					String imgPath = ((MyShopApplication) ComplaintsDetailsActivity.this.getApplicationContext()).getImgPath();
					LogHelper.e("imgpath", imgPath);
					File f = new File(imgPath);
					// The limit is 5 * 1024 * 1024 = 5,242,880 bytes; a file at or above it is not
					// uploaded and a too-large toast appears. An IOException from uploadImage
					// shows the same toast.
					if (f.length() < 5 * 1024 * 1024L) {
						try {
							this.uploadImage(f, imgPath);
						} catch (IOException e) {
							T.showShort(ComplaintsDetailsActivity.this, "图片文件过大");
						}
					} else {
						T.showShort(ComplaintsDetailsActivity.this, "图片文件过大");
					}
				}
				break;
			case SELELCT_FILE_TO_UPLOAD_ITEM:
				if (resultCode == RESULT_OK) {
					// For the gallery request code, the picked item arrives as a content URI in
					// the result intent.
					Uri uri = data.getData();
					LogHelper.e("uri", uri.toString());
					String path = FileUtils.getPath(ComplaintsDetailsActivity.this,
							uri);
					// FileUtils.getPath can return no path for some URIs. The user is then told to
					// take a photo instead, and nothing is uploaded.
					if (TextUtils.isEmpty(path)) {
						T.showShort(ComplaintsDetailsActivity.this, "请尝试直接拍照!");
						return;
					}
					File file = new File(path);
					if (file.length() < 5 * 1024 * 1024L) {
						try {
							this.uploadImage(file, path);
						} catch (IOException e) {
							T.showShort(ComplaintsDetailsActivity.this, "图片文件过大");
						}
					} else {
						T.showShort(ComplaintsDetailsActivity.this, "图片文件过大");
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 上传图片
	 * @param file1
	 * @param targetFilePath
	 * @throws IOException
	 */
	public void uploadImage(File file1,String targetFilePath) throws IOException{
		// 显示上传加载圈
		ToastUtil.showLodingDialog(this,"请稍后~~~");
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("key", SpUtils.getSpString(this,"store_merchants_key"));


		// The upload sends a bitmap decoded from the path by BitmapUtils.revitionImageSize, not
		// the raw file bytes, under the multipart name "file".
		Bitmap bitmap= BitmapUtils.revitionImageSize(targetFilePath, 800);

		HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
		bitmaps.put("file", bitmap);

		RemoteDataHandler.asyncBitmapPostString("http://wx.mall.example/"
										+"mobile/index.php?act=seller_store&op=file_upload",param,bitmaps,new RemoteDataHandler.Callback() {
					@Override
					public void dataLoaded(ResponseData data) {
						ToastUtil.dissMissDialog();
						String json = data.getJson();
						LogHelper.e("------",json);

						if (data.getCode()== HttpStatus.SC_OK) {

							try {
								JSONObject object = new JSONObject(json);
								// optString returns an empty string when a field is missing, so a
								// reply without file_name stores an empty name for the slot, and
								// tijiao later sends that.
								String file_name = object.optString("file_name");
								String file_url = object.optString("file_url");

								ImageFile imageFile=new ImageFile();
								imageFile.setFile_name(file_name);
								imageFile.setFile_url(file_url);
								// Only the slot matching the dialog's id is updated. Uploading
								// again into the same slot replaces both its entry in
								// imageFileHashMap and its preview.
								if (bottomDialog!=null) {
									if(bottomDialog.getId().equals("1")){
										imageLoader.displayImage(file_url,image1,options,animateFirstListener);
										imageFileHashMap.put("1", imageFile);
									}
									if(bottomDialog.getId().equals("2")){
										imageLoader.displayImage(file_url,image2,options,animateFirstListener);
										imageFileHashMap.put("2", imageFile);
									}
									if(bottomDialog.getId().equals("3")){
										imageLoader.displayImage(file_url,image3,options,animateFirstListener);
										imageFileHashMap.put("3", imageFile);
									}
								}
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
						} else {
							// A failed upload leaves the slot's earlier picture and map entry
							// unchanged.
							T.showShort(ComplaintsDetailsActivity.this, "文件上传失败");
						}
					}
		});
	}


}

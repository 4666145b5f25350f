/*
 * Collects the first step of creating a store: a store name checked with the server, a category,
 * up to three business-hour ranges and a free-shipping mode with rows of amount and distance. It
 * then hands everything to CreateStoreInfoActivity. The lists list, beginTime and endTime are kept
 * in step, one entry per time row. TimeAdapter draws rows from list's size, and the time picker
 * writes into the two time lists. getData turns the time lists into two strings and reads the
 * postage rows of the selected mode. A "finish" event from EventBus closes the screen.
 */
package cn.evberen.android.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.bean.Message;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.util.CommonUtil;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.util.Mydialog;
import cn.evberen.android.util.ReminderDialog;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.JsonObject;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.xgkp.android.R;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class CreateStoreActivity extends BaseAppcomatActivity{

	private TextView title;
	private View back;
	private View mright;
	/**
	 * Holds the name-check task built by isMall; each check replaces it.
	 */
	private  RequestTask<String> mRequestCartClear;
	/**
	 * Dialog for typing the store name; its Ok button runs the server name check.
	 */
	private Mydialog popaddfenlei;
	private TextView poptitle;
	private View popCancel;
	private View popOk;

	private TimeAdapter adapter;
	private EditText fenleiname;
	private View tips;
	@BindView(R.id.listview)
	ListView listview;

	@BindView(R.id.storename)
	TextView storename;

	@BindView(R.id.btn_ok)
	TextView btnOk;

	@BindView(R.id.leimu)
	TextView leimu;

	@BindView(R.id.half_package_mail)
	ImageView half_package_mail;

	@BindView(R.id.package_mail)
	ImageView package_mail;

	@BindView(R.id.tuijianren)
	EditText tuijianren;

	@BindView(R.id.mLinearLayout)
	LinearLayout mLinearLayout;                                 //全包邮

	@BindView(R.id.half_package_mail_linearLayout)
	LinearLayout half_package_mail_linearLayout;                //半包邮

	@BindView(R.id.mInstruction)
	TextView mInstruction;                                      //说明

	@BindView(R.id.views)
	AutoRelativeLayout views;

	private View bianji;
	/**
	 * 0 means full free shipping and 1 means half; it picks which row container getData reads and
	 * is passed on unchanged.
	 */
	private int halfPackage = 0;
	/**
	 * One "0" entry per time row; TimeAdapter.getCount uses only its size, so it must grow and
	 * shrink together with beginTime and endTime.
	 */
	private List<String> list = new ArrayList<>();
	/**
	 * Rebuilt by getData as comma-separated {"beginTime","endTime"} objects with no enclosing
	 * brackets; rungtime_Str gets the same ranges as "HH:mm:ss-HH:mm:ss;" pieces.
	 */
	private String runtime = "";
	private String rungtime_Str = "";
	/**
	 * Begin and end times as "HH:mm" strings; index i belongs to time row i.
	 */
	private List<String> beginTime = new ArrayList<>();
	private List<String> endTime = new ArrayList<>();
	/**
	 * Rebuilt on every tap by setTimePickerView; the tap handler then shows it.
	 */
	private TimePickerView mTimePVStart;
	/**
	 * Cleared at the start of each getData call, then refilled from the selected postage rows.
	 */
	private List<Message> mPostageList = new ArrayList<>();

	/**
	 * Formats the time as a 24-hour "HH:mm" string, so 9:05 pm gives "21:05".
	 */
	public static String getTime(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		return format.format(date);
	}

	public static void startCreate(Activity activity) {
		Intent in = new Intent(activity,CreateStoreActivity.class);
		activity.startActivity(in);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_store);
		initBar(GREEN_BAR);
		ButterKnife.bind(this);
		initView();
		// Empties these saved values so choices from an earlier visit are not shown; onResume
		// reads labelName back.
		SpSave("labelName","");
		SpSave("labelsid","");
		SpSave("storeAdname","");
		// Paired with the unregister call in onDestroy; while registered, onEvent receives posted
		// Message events.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs each time the screen comes back to the front, so a labelName saved while it was
		// hidden fills the category field.
		if (!TextUtils.isEmpty(getSp("labelName"))){
			leimu.setText(getSp("labelName"));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Only a Message whose type is "finish" closes the screen; other types are ignored.
	 */
	public void onEvent(Message event){
		if ("finish".equals(event.getType())){
			finish();
		}
	}

	private void initView() {
		// Full free shipping starts selected, but its container stays empty until one of the mode
		// buttons is tapped.
		setSelect(package_mail);
		popaddfenlei=new Mydialog(getActivity(), 1);
		popaddfenlei.setContentView(R.layout.add_fenlei);
		mright=findViewById(R.id.mRightEdit);
		mright.setVisibility(View.GONE);
		back=findViewById(R.id.back);
		bianji=findViewById(R.id.mRightEdit);
		bianji.setVisibility(View.GONE);

		title= (TextView) findViewById(com.xgkp.android.R.id.title);
		title.setText("创建店铺");
		// Seeds the first time row as 00:01 to 24:00; rows added later start at 00:00 to 23:59.
		list.add("0");
		beginTime.add("00:01");
		endTime.add("24:00");

		adapter = new TimeAdapter(getActivity());
		listview.setAdapter(adapter);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

			}
		});
		poptitle= (TextView) popaddfenlei.findViewById(R.id.poptitle);
		tips=popaddfenlei.findViewById(R.id.tip);
		poptitle.setText("店铺名称");
		popCancel=popaddfenlei.findViewById(R.id.dimissDialog);
		popOk=popaddfenlei.findViewById(R.id.ok);
		fenleiname= (EditText) popaddfenlei.findViewById(R.id.fenleiname);
		storename.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popaddfenlei.show();
			}
		});

		leimu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setIntent(SelectLabelAcitivity.class);
			}
		});



		// An empty name shows a toast. Otherwise the name is sent for checking, and storename is
		// set only when the server answers "success".
		popOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 if(TextUtils.isEmpty(fenleiname.getText())){
					 ToastUtil.showToast(getActivity(),"请输入店名");
				}else {
					 isMall(fenleiname.getText().toString());
				 }

			}
		});
		popCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popaddfenlei.dismiss();
			}
		});
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getData();
			}
		});
		mInstruction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ReminderDialog.Builder.newBuilder().setTitle("商家包邮说明").setMessage("1、“商家包邮”是指用户在店内消费满多少元即享受免配送费优惠;\n2、满包金额和包邮范围商家自定,包邮范围至少1公里起;\n3、“全包邮”是指在用户消费满足了商家设定的包邮条件后，所优惠的订单运费由商家全部承担;\n4、“半包邮”是指在用户消费满足了商家设定的包邮条件后，所优惠的订单运费由用户和商家各承担一半。").setTxtSubmit("确定",null).createDialog(getActivity()).show();
			}
		});
		 // Each mode button sets halfPackage and marks itself selected. If its container is empty
		 // it creates the first row, then expands that container to fit its rows and collapses the
		 // other to zero height.
		 package_mail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				halfPackage = 0;
				setSelect(package_mail);
				if(mLinearLayout.getChildCount() == 0){ addViewItem(null,mLinearLayout); }
				openAnimation(mLinearLayout);
				closeAnimation(half_package_mail_linearLayout, 0);
			}
		});

		half_package_mail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				halfPackage = 1;
				setSelect(half_package_mail);
				if(half_package_mail_linearLayout.getChildCount() == 0){ addViewItem(null,half_package_mail_linearLayout); }
				openAnimation(half_package_mail_linearLayout);
				closeAnimation(mLinearLayout, 0);
			}
		});
	}

	/**
	 * Creates an hours-and-minutes picker that starts at the current time. A chosen time goes into
	 * text and into beginTime when flag is 0, or into endTime for any other flag, at position. The
	 * caller must show the picker.
	 */
	private void setTimePickerView(final int position,final TextView text,final int flag) {
		//时间选择器 ，自定义时间
		mTimePVStart = new TimePickerView(getActivity(), TimePickerView.Type.HOURS_MINS);

		mTimePVStart.setTime(new Date());

		mTimePVStart.setTitle("请选择营业时间");
		mTimePVStart.setCancelable(true);
		//时间选择后回调
		mTimePVStart.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				text.setText(getTime(date));
				if(flag == 0){
					beginTime.set(position, getTime(date));
				}else{
					endTime.set(position, getTime(date));

				}
			}
		});
	}

	/**
	 * Sends storeName as a JSON property. With no network it only shows a toast and sends nothing.
	 * An answer other than "success" is logged and leaves the dialog open.
	 */
	private void isMall(final String storeName) {
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("storeName",storeName);
		mRequestCartClear = new RequestTask<String>(getActivity()) {
			@Override
			public void onRequestEnd(AppPO<String> appPO) {
				if(appPO.getData().equals("success")){
					  storename.setText(fenleiname.getText().toString());
					  popaddfenlei.dismiss();
				}else {
					DebugUtils.printLogD("该店铺已被注册");
				}

			}

			@Override
			public AppPO<String> doInBackground(Object... params) throws Exception {
				return ApiManager.getInstance().isMall(createRequestBuilder(), jsonObject);
			}
		};
		mRequestCartClear.setShowErrorDialog(true);
		if (NetworkUtils.isConnected(getActivity())) {
			mRequestCartClear.execute();
		} else {
			ShowToast("网络异常");
		}
	}

	/**
	 * Draws one row per entry in list; row 0's icon adds a time row and every other row's icon
	 * deletes its own row.
	 */
	public class TimeAdapter extends BaseAdapter {
		private Context mContext;
		private LayoutInflater mLayoutInflater;

		public TimeAdapter(Context mContext) {
			this.mContext = mContext;
			this.mLayoutInflater = LayoutInflater.from(mContext);
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mLayoutInflater.inflate(R.layout.time_select_item, null);

				holder.timestart = (TextView)convertView.findViewById(R.id.timeStart);
				holder.timeend = (TextView)convertView.findViewById(R.id.timeEnd);
				holder.add_delete  = (ImageView)convertView.findViewById(R.id.add_icon);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder)convertView.getTag();
			}
			// A final copy so the anonymous listeners below can reach this row's views.
			final ViewHolder holder1 = holder;
			// Listeners are set again on every getView, so a recycled view acts on its current
			// position.
			holder.timestart.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setTimePickerView(position, holder1.timestart,0);
					mTimePVStart.show();
				}
			});
			holder.timeend.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setTimePickerView(position, holder1.timeend,1);
					mTimePVStart.show();
				}
			});
		// Rows after the first get the delete icon; row 0 keeps the layout's own icon.
		if(position != 0){
			holder.add_delete.setImageDrawable(getResources().getDrawable(R.mipmap.delete_icon));
		}
			holder.add_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Deleting removes the same index from all three lists so they stay in step.
					// Adding is capped at three rows: with two rows a tap adds a third, and with
					// three it only shows the toast.
					if(position > 0){
						list.remove(position);
						beginTime.remove(position);
						endTime.remove(position);
					}else{
						if(beginTime.size() < 3){
							list.add("0");
							beginTime.add("00:00");
							endTime.add("23:59");
						}else{
							ShowToast("最多选择三个时间段!");

						}

					}
					// Refreshes after either branch so the rows match the lists.
					adapter.notifyDataSetChanged();
					setListViewHeight(listview, 2);
				}
			});

			return convertView;
		}
		class ViewHolder{
			TextView timestart,timeend;
			ImageView add_delete;
		}

	}

	/**
	 * Gives each postage row a reduce icon tagged "remove" that shrinks the container by one row
	 * and removes that row. It then turns the first row's icon back into the add button. Because i
	 * == 0 reuses the same ImageView, the first row's remove listener is replaced by the add
	 * listener.
	 */
	private void sortViewItem(final LinearLayout mLinearLayout){

		for(int i = 0; i < mLinearLayout.getChildCount(); i++){
			final View childAt = mLinearLayout.getChildAt(i);
			ImageView remove = (ImageView) childAt.findViewById(R.id.mImageView);

			remove.setImageDrawable(getResources().getDrawable(R.mipmap.manjian_reduce));


			remove.setTag("remove");

			remove.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The collapse is computed from the child count before the removal, from n
					// rows down to n-1.
					closeAnimation(mLinearLayout,1);
					mLinearLayout.removeView(childAt);
				}
			});

			if(i == 0){

				ImageView add = (ImageView) childAt.findViewById(R.id.mImageView);

				add.setImageDrawable(getResources().getDrawable(R.mipmap.manjian_add));

				add.setTag("add");

				add.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						addViewItem(v,mLinearLayout);
					}
				});
			}

		}

	}

	/**
	 * With an empty container it creates the first row with an add button and does not animate,
	 * leaving that to the caller. Otherwise it adds a row only when v is tagged "add", so v must
	 * be non-null once the container has children.
	 */
	private void addViewItem(View v, final LinearLayout mLinearLayout){

		if(mLinearLayout.getChildCount() == 0){
			View addView = View.inflate(this,R.layout.layout_seller_setting_postage, null);            //包邮

			ImageView add = (ImageView) addView.findViewById(R.id.mImageView);
			EditText  text = (EditText) addView.findViewById(R.id.mMoney);
			EditText mDistance = (EditText) addView.findViewById(R.id.mDistance);
			TextView mPostage = (TextView) addView.findViewById(R.id.mPostage);

			add.setTag("add");

			add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					addViewItem(v,mLinearLayout);
				}
			});

			// The typed distance updates the postage label of this row.
			setPostage(mDistance, mPostage);

			mLinearLayout.addView(addView);

		}else if(((String) v.getTag()).equals("add")){
			View addView = View.inflate(this,R.layout.layout_seller_setting_postage, null);            //包邮
			EditText mDistance = (EditText) addView.findViewById(R.id.mDistance);
			TextView mPostage = (TextView) addView.findViewById(R.id.mPostage);

			mLinearLayout.addView(addView);
			setPostage(mDistance, mPostage);
			// The new row gets a remove icon and the first row gets the add icon back; the expand
			// then uses the new child count.
			sortViewItem(mLinearLayout);
			openAnimation(mLinearLayout);
		}

	}

	/**
	 * Checks the required fields, builds runtime and rungtime_Str from the time rows, collects the
	 * filled postage rows and opens CreateStoreInfoActivity.
	 */
	private void getData(){
		mPostageList.clear();
		// Needs a store name, a category, and the same nonzero number of begin and end times.
		if(TextUtils.isEmpty(storename.getText().toString())||TextUtils.isEmpty(leimu.getText().toString())||beginTime.size() == 0 || endTime.size() == 0 || beginTime.size() != endTime.size()){
			ShowToast("请填写必要信息");
		}else {
			runtime = "";
			rungtime_Str = "";
			for(int i = 0; i < beginTime.size(); i++){
				// A time is compared as a number with its colon removed, so "08:30" becomes 830.
				// Both zero means 00:00 to 00:00, which is sent as the whole day ending at
				// 24:00:00.
				if(Integer.parseInt(beginTime.get(i).replace(":", "")) == 0 && Integer.parseInt(endTime.get(i).replace(":", "")) == 0){
					rungtime_Str += beginTime.get(i)+":00-24:00:00;";
					// The first object has no leading separator; later ones are joined with " , ".
					if(i == 0){
						runtime += "{\"beginTime\":\"" + beginTime.get(i) + ":00\", \"endTime\": \"24:00:00\"}";
					}else{
						runtime += " , {\"beginTime\":\"" + beginTime.get(i) + ":00\", \"endTime\": \"24:00:00\"}";
					}
				}else if("0000" == (beginTime.get(i).replace(":", "")) && beginTime.get(i).replace(":", "") == endTime.get(i).replace(":", "")){
					rungtime_Str += beginTime.get(i)+":00-24:00:00;";
					if(i == 0){
						runtime += "{\"beginTime\":\"" + beginTime.get(i) + ":00\", \"endTime\": \"24:00:00\"}";
					}else{
						runtime += " , {\"beginTime\":\"" + beginTime.get(i) + ":00\", \"endTime\": \"24:00:00\"}";
					}
				}else if(Integer.parseInt(beginTime.get(i).replace(":", "")) < Integer.parseInt(endTime.get(i).replace(":", ""))){
					rungtime_Str += beginTime.get(i)+":00-"+endTime.get(i)+":00;";
					if(i == 0){
						runtime += "{\"beginTime\":\"" + beginTime.get(i) + ":00\", \"endTime\": \"" + endTime.get(i) + ":00\" } ";
					}else{
						runtime += " ,{\"beginTime\":\"" + beginTime.get(i) + ":00\", \"endTime\": \"" + endTime.get(i) + ":00\"} ";
					}
				}else if(Integer.parseInt(beginTime.get(i).replace(":", "")) >= Integer.parseInt(endTime.get(i).replace(":", ""))){
					// 跨越午夜的时间段拆成两段
					rungtime_Str += beginTime.get(i)+":00-24:00:00;";
					rungtime_Str += " 00:00:00-"+endTime.get(i)+":00;";
					if(i == 0){
						runtime += "{\"beginTime\":\"" + beginTime.get(i) + ":00\", \"endTime\": \"24:00:00\"}" +
								" , {\"beginTime\":\"00:00:00\", \"endTime\": \"" + endTime.get(i) + ":00\"}";
					}else{
						runtime += " , {\"beginTime\":\"" + beginTime.get(i) + ":00\", \"endTime\": \"24:00:00\"}" +
								" , {\"beginTime\":\"00:00:00\", \"endTime\": \"" + endTime.get(i) + ":00\"}";
					}
				}
			}

			if(TextUtils.isEmpty(rungtime_Str.toString())){}
			else{

				Bundle bundle = new Bundle();
				// The chosen mode's postage rows with both amount and distance filled are passed on
				// as (amount, distance), in row order.
				LinearLayout postage = halfPackage == 0 ? mLinearLayout : half_package_mail_linearLayout;
				for(int i = 0; i < postage.getChildCount(); i++){
					String money = ((EditText) postage.getChildAt(i).findViewById(R.id.mMoney)).getText().toString();
					String distance = ((EditText) postage.getChildAt(i).findViewById(R.id.mDistance)).getText().toString();
					if(!TextUtils.isEmpty(money) && !TextUtils.isEmpty(distance)){
						mPostageList.add(new Message(money, distance));
					}
				}
				// mPostageList is an ArrayList, which implements Serializable, so the cast is
				// valid for the bundle.
				bundle.putSerializable("postage",(Serializable) mPostageList);

				Intent intent = new Intent(this, CreateStoreInfoActivity.class);
				intent.putExtra("storename", storename.getText().toString());
				intent.putExtra("runtime", runtime);
				intent.putExtra("run_timeStr", rungtime_Str);
				intent.putExtra("halfPackage",halfPackage);
				intent.putExtras(bundle);


				// An empty referrer field is sent as the fixed default text instead of an empty
				// string.
				intent.putExtra("t", TextUtils.isEmpty(tuijianren.getText().toString()) ? "自己申请" : tuijianren.getText().toString());

				startActivity(intent);
			}
		}
	}

	/**
	 * On every text change, the postage label is recomputed from the distance with
	 * CommonUtil.getCarriage and AppConfig.PageFeeData; an empty field shows "¥ 0".
	 */
	private void setPostage(EditText edit, final TextView text){

		edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				if(!TextUtils.isEmpty(s.toString())){

					// Parses the typed distance as a double. Text that is not a number, such as a
					// lone ".", shows a postage of 0.
					try {
						double dis = Double.parseDouble(s.toString());
						text.setText("¥ " + CommonUtil.getCarriage(dis, AppConfig.PageFeeData));
					} catch (NumberFormatException e) {
						text.setText("¥ 0");
					}

				}else{
					text.setText("¥ 0");

				}

			}

		});

	}

	/**
	 * Clears both mode buttons first, so only the given view ends up selected.
	 */
	private void setSelect(View view){
		package_mail.setSelected(false);


		half_package_mail.setSelected(false);

		view.setSelected(true);
	}

	/**
	 * Animates the height from its current value to 35dp per child over 200 ms, so three rows
	 * reach 105dp, converted to pixels.
	 */
	private void openAnimation(final LinearLayout mLinearLayout){

		ValueAnimator animator = ValueAnimator
				.ofInt(mLinearLayout.getHeight(),
						JUtils.dip2px(35)*mLinearLayout.getChildCount())
				.setDuration(200);

		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				Integer h = (Integer) animation.getAnimatedValue();

				ViewGroup.LayoutParams params = mLinearLayout.getLayoutParams();

				// The height is written into the layout params on every frame, and setLayoutParams
				// makes the layout use it.
				params.height = h;

				mLinearLayout.setLayoutParams(params);
			}
		});

		animator.start();

	}

	/**
	 * With flag 1 it shrinks from n rows to n-1 rows, for example 70dp to 35dp for two rows, and
	 * is called before the row is removed. Any other flag collapses the container to zero.
	 */
	private void closeAnimation(final LinearLayout mLinearLayout, int flag){
		int height = 0;

		if(flag == 1){
			height = JUtils.dip2px(35)*(mLinearLayout.getChildCount() - 1);
		}

		ValueAnimator animator = ValueAnimator
				.ofInt(JUtils.dip2px(35)*mLinearLayout.getChildCount(),
						height)
				.setDuration(200);

		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				Integer h = (Integer) animation.getAnimatedValue();

				ViewGroup.LayoutParams params = mLinearLayout.getLayoutParams();

				params.height = h;

				mLinearLayout.setLayoutParams(params);
			}
		});

		animator.start();

	}


}

/*
 * Second step of a store application: collects the owner's real name, phone and address, then
 * submits them to the createMall API. The submission also carries values handed over by the
 * previous screen as intent extras (store name, business hours, half-package flag, postage list)
 * and values read from shared preferences (category ids, region codes, coordinates). The address
 * picked in StoreLocalAct comes back through the "storeAdname" preference, which is read both when
 * a SelectAddressEven arrives over EventBus and in onResume. On success the returned key and store
 * id are saved to the stored mall data and AppConfig, and the flag isPackageActivity chooses the
 * next screen.
 */
package cn.evberen.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.MainFragmentActivity;
import cn.evberen.android.bean.MallData;
import cn.evberen.android.bean.Message;
import cn.evberen.android.bean.SelectAddressEven;
import cn.evberen.android.bean.StoreShenQingBean;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.module.sellerPackageMail.SellerSubsidiesActivity;

import com.google.gson.JsonObject;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class CreateStoreInfoActivity extends BaseActivity{
    /**
     * Store name from the "storename" extra, sent as store_name.
     */
    private String storename;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.mRightEdit)
    TextView mRightEdit;
    @BindView(com.xgkp.android.R.id.title)
    TextView title;
    @BindView(R.id.realname)
    EditText realname;
    @BindView(R.id.storephone)
    EditText storephone;
    @BindView(R.id.storelocal)
    TextView storelocal;
    @BindView(R.id.mOpenStore)
    TextView mOpenStore;

    @BindView(R.id.storelocaldetail)
    EditText storelocaldetail;
    /**
     * Raw business-hours extra; wrapped in square brackets before being sent as run_time.
     */
    private String runtime;
    /**
     * Task for the create-store request, rebuilt on every submission.
     */
    private RequestTask<StoreShenQingBean> mRequestCartClears;
    /**
     * Sent unchanged as run_timeStr.
     */
    private String rungtime_Str;
    /**
     * Comma-joined type values of mPostageList, rebuilt on each tap of mOpenStore.
     */
    private String packageMallPriceStr;
    /**
     * Comma-joined description values of mPostageList, built in the same loop as
     * packageMallPriceStr.
     */
    private String packageMallDisStr;
    /**
     * Replaced in onCreate by the list passed as the "postage" extra.
     */
    private List<Message> mPostageList = new ArrayList<Message>();
    /**
     * 0 when the "halfPackage" extra is absent.
     */
    private int halfPackage;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_store_info);
        // Must follow setContentView so the annotated views exist before initView and initListener
        // use them.
        ButterKnife.bind(this);
        storename = getIntent().getStringExtra("storename");
        runtime = getIntent().getStringExtra("runtime");
        rungtime_Str = getIntent().getStringExtra("run_timeStr");
        halfPackage = getIntent().getIntExtra("halfPackage", 0);
        mPostageList = (List<Message>) getIntent().getSerializableExtra("postage");
        // Registration makes onEvent(SelectAddressEven) receive address-selection events; it is
        // paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initListener();
    }

    private void initView() {
        title.setText("创建店铺");
        mRightEdit.setText("");
    }

    private void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        storelocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a result request; the chosen address returns through the
                // "storeAdname" preference.
                Intent in=new Intent(getActivity(), StoreLocalAct.class);
                startActivity(in);
            }
        });
        mOpenStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in order, and only the first empty one is reported.
                // storelocaldetail is not checked, so it may be left blank.
                if (TextUtils.isEmpty(realname.getText().toString())){
                    ShowToast("真实姓名不能为空！");
                }else if (TextUtils.isEmpty(storephone.getText().toString())){
                    ShowToast("店铺营业电话不能为空！");
                }else if (TextUtils.isEmpty(storelocal.getText().toString())){
                    ShowToast("店铺营业地址不能为空！");
                }else{
                    // Resetting before the loop stops repeated taps from appending to earlier
                    // results. Example: two entries with types "10" and "20" give "10,20,", and
                    // createMall drops the trailing comma.
                    packageMallPriceStr = "";
                    packageMallDisStr = "";
                    for (int i = 0; i < mPostageList.size(); i++) {
                        packageMallPriceStr = packageMallPriceStr + mPostageList.get(i).getType() + ",";
                        packageMallDisStr = packageMallDisStr + mPostageList.get(i).getDescript() + ",";
                    }
                    // Both category preferences must be non-empty; the values are then parsed as
                    // integers.
                    if (!TextUtils.isEmpty(getSp("labelgcid")) && !TextUtils.isEmpty(getSp("labelsid"))){
                        // The phone field is passed as both store_phone and business_phone, "1"
                        // goes into areadetail and the storelocal text goes into areainfo.
                        createMall(storename, Integer.parseInt(getSp("labelgcid")), Integer.parseInt(getSp("labelsid")),
                                Integer.parseInt(SpUtils.getSpString(getActivity(), "JPUSH_KEY")),
                                ApiManager.getInstance().getLocalUserProfilePO().getNickname(),
                                "[" + runtime + "]", realname.getText().toString(),
                                storephone.getText().toString(),
                                storephone.getText().toString(),
                                "1",storelocal.getText().toString(),getSp("storecity"),getSp("storedistrict"),getSp("storetown"),Double.parseDouble(getSp("storelong")),Double.parseDouble(getSp("storela"))
                                ,rungtime_Str,packageMallPriceStr,packageMallDisStr);
                    }else{
                        ToastUtil.showCenterToast(CreateStoreInfoActivity.this,"经营类目有误，请重新选择!");
                    }
                }

            }
        });
    }

    /**
     * Builds the JSON body from the arguments, preferences and intent extras, then runs the
     * request only when the network is connected.
     */
    private void createMall(final String storeName, int gc_id, int scid, int memberid, String member_name, String run_time, String seller_name, String tore_phone, String business_phone, String areadetail, String areainfo,String arercity,String areadistrict,String area_town,double longitude,double latitude,String run_timestr,String packageMallPriceStr,String packageMallDisStr) {
        // Final so that the anonymous RequestTask below can read it in doInBackground.
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("gc_id", gc_id);
        jsonObject.addProperty("store_name", storeName);
        jsonObject.addProperty("sc_id", scid);
        jsonObject.addProperty("member_id", memberid);
        jsonObject.addProperty("area_info", areainfo);

        // The province and city values are read directly from preferences here.
        jsonObject.addProperty("area_province", getSp("storeprovincecode"));
        jsonObject.addProperty("area_city", getSp("storecity"));
        jsonObject.addProperty("area_district", areadistrict);
        jsonObject.addProperty("area_town", area_town);
        jsonObject.addProperty("member_name", member_name);
        jsonObject.addProperty("run_time", run_time);
        jsonObject.addProperty("seller_name", seller_name);
        jsonObject.addProperty("store_phone", tore_phone);
        jsonObject.addProperty("business_phone", business_phone);
        jsonObject.addProperty("store_address", areadetail);
        jsonObject.addProperty("longitude", longitude);
        jsonObject.addProperty("latitude", latitude);
        jsonObject.addProperty("run_timeStr",run_timestr);
        jsonObject.addProperty("halfPackage", halfPackage);
        // Referrer taken from the "t" intent extra.
        jsonObject.addProperty("referees",getIntent().getStringExtra("t"));
        // drop the trailing comma of both lists
        if (packageMallDisStr.length() != 0 && packageMallPriceStr.length() != 0) {
            // Example: "10,20," becomes "10,20". When either list is empty, both are sent as they
            // are.
            packageMallPriceStr = packageMallPriceStr.substring(0, packageMallPriceStr.length() - 1);
            packageMallDisStr = packageMallDisStr.substring(0, packageMallDisStr.length() - 1);
        }
        jsonObject.addProperty("packageMallPriceStr", packageMallPriceStr);
        jsonObject.addProperty("packageMallDisStr", packageMallDisStr);
        // Adding the same key again replaces the store_address value set earlier, so a non-empty
        // detail address takes its place.
        if (!TextUtils.isEmpty(storelocaldetail.getText().toString())){
            jsonObject.addProperty("store_address",storelocaldetail.getText().toString());
        }
        // The result is handled only when the response has no error; failures are left to the
        // error dialog enabled below.
        mRequestCartClears = new RequestTask<StoreShenQingBean>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<StoreShenQingBean> po) {
                if(po.getError()==null){
                    // Announces success to EventBus subscribers before this screen updates the
                    // stored data and navigates.
                    EventBus.getDefault().post(new Message("finish"));
                    ShowToast("创建店铺申请成功");
                    // The stored mall data is read, updated and written back, and the same key and
                    // store id are also copied into the static AppConfig fields.
                    MallData mallData = ApiManager.getInstance().getAppPreferences().getMallData();
                    mallData.setKey(po.getData().getKey());
                    mallData.setStore_name(storeName);
                    mallData.setSeller_name(seller_name);
                    mallData.setStore_id(po.getData().getStoreId()+"");
                    ApiManager.getInstance().getAppPreferences().setMallData(mallData);
                    AppConfig.key = po.getData().getKey();
                    AppConfig.store_name = storeName;
                    AppConfig.store_id = po.getData().getStoreId()+"";
                    // The subsidy screen is opened on top of this activity, which stays open. The
                    // other branch opens the main screen, posts "11" and finishes.
                    if (po.getData().isPackageActivity()) {
                        Intent intent = new Intent(CreateStoreInfoActivity.this, SellerSubsidiesActivity.class);
                        intent.putExtra("store_id", po.getData().getStoreId());
                        startActivity(intent);
                    }else{
                        Intent in=new Intent(CreateStoreInfoActivity.this, MainFragmentActivity.class);
                        startActivity(in);
                        EventBus.getDefault().post(new Message("11"));
                        finish();
                    }
                }
            }
            @Override
            public AppPO<StoreShenQingBean> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().createMall(createRequestBuilder(),jsonObject);
            }

        };
        mRequestCartClears.setShowErrorDialog(true);
        // With no connection no request is sent and only a toast is shown.
        if (NetworkUtils.isConnected(getActivity())) {
            mRequestCartClears.execute();
        } else {
            ShowToast("网络异常");
        }
    }

    /**
     * Reads the name from preferences rather than from the event object.
     */
    public void onEvent(SelectAddressEven CityChangeEven) {
        storelocal.setText(getSp("storeAdname"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the address after returning from StoreLocalAct, and keeps the current text
        // when the preference is empty.
        if (!TextUtils.isEmpty(getSp("storeAdname"))){
            storelocal.setText(getSp("storeAdname"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}

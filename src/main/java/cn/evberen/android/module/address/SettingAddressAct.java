/*
 * Screen for adding or editing a contact address. initView reads the mode and the existing address
 * from the intent. Tapping the address row opens a POI picker, and its result fills mLocationPO.
 * On submit, the typed address is geocoded with PoiSearch and compared against the picked point; a
 * failed search or a gap of 500 m or more brings up a confirmation dialog. Otherwise, and after
 * the user confirms, setWebLocation validates the form and saveAddress hands it to the presenter.
 * The presenter's callbacks sync the local profile's default address and close the screen.
 */
package cn.evberen.android.module.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.base.BasePresenter;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.syridor.template.activity.CLCommonFragmentActivity;
import com.drarilin.android.fragment.location.POIFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.LocationPO;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.pojo.WebLocationPO;
import com.xgkp.android.R;

import java.util.List;

import net.selrozo.b2b2c.android.utils.ToastUtil;

public class SettingAddressAct extends BaseAct implements SettingAddressView, PoiSearch.OnPoiSearchListener {
    /**
     * Distance in metres between the geocoded point and the picked point. It is only overwritten
     * when both exist, so an earlier search's value (first 0) can decide the next check.
     */
    private float distance = 0;
    private PoiSearch mSearch;
    @BindView(R.id.mContactName)
    EditText mContactName;
    @BindView(R.id.mContactPhone)
    EditText mContactPhone;
    @BindView(R.id.mAddressInfo)
    TextView mAddressInfo;
    @BindView(R.id.mAddressDetail)
    EditText mAddressDetail;
    @BindView(R.id.mSwitchDefaultLocation)
    SwitchCompat mSwitchDefaultLocation;
    private LocationPO mLocationPO;
    private WebLocationPO mData;
    /**
     * "edit" selects edit mode; any other value, including null, adds a new address.
     */
    private String type;
    private SettingAddressPresenter presenter;
    private AlertView alertView1;
    private AlertView alertView;
    private UserProfilePO mLocalUserProfilePO;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting_address;
    }

    @Override
    protected BasePresenter getPresenter() {
        // The field is assigned while being returned, so the activity can call the presenter's
        // update and add methods directly.
        return presenter = new SettingAddressPresenter(this);
    }


    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        // comeHere always puts the extra, but it holds null when no address was passed, as in add
        // mode.
        if (getIntent().getSerializableExtra("data") != null)
            mData = (WebLocationPO) getIntent().getSerializableExtra("data");
        initStatusBar(GREEN_BAR);
        setData();
        // Shown when the POI search fails or finds nothing. Position 0 is the single entry in the
        // other-buttons array and goes on to save; other positions do nothing here.
        alertView = new AlertView("提示", "请确认您的地址信息准确无误？\n（如地址有误，将影响您的收寄件!）", "修改",
                new String[]{"确定"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int positio) {
                if (positio == 0) {
                    setWebLocation();
                }
            }
        });

        // Shown when the geocoded point is 500 m or more from the picked location; its position 0
        // also saves as-is.
        alertView1 = new AlertView("提示", "详细地址与定位地址不符，请检查详细地址信息!\n（如地址有误，将影响您的收寄件！）",
                "修改", new String[]{"保存"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int positio) {
                if (positio == 0) {
                    setWebLocation();
                }
            }
        });


    }


    private void setData() {
        // Edit mode reads mData and the local user profile without null checks, so it needs the
        // data extra.
        if ("edit".equals(type)) {
            mLocalUserProfilePO = ApiManager.getInstance().getLocalUserProfilePO();
            initToolBar("修改地址", "", null);
            mContactName.setText(mData.getContactName());
            mContactPhone.setText(mData.getContactNumber());
            mAddressInfo.setText(mData.getAddr());
            mAddressDetail.setText(mData.getRoomNo());
            // The switch starts on only when this address's id matches the profile's stored
            // default address id.
            if (mData.getId().equals(mLocalUserProfilePO.getDefaultAddress())) {
                mSwitchDefaultLocation.setChecked(true);

            } else {
                mSwitchDefaultLocation.setChecked(false);
            }
        } else {
            initToolBar("添加地址", "", null);
        }
    }

    @OnClick({R.id.mAddressInfo, R.id.mSubmit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.mSubmit:
                // If either field is empty, the geocode check is skipped and setWebLocation runs
                // directly; its own checks then report the missing input.
                if (TextUtils.isEmpty(mAddressInfo.getText().toString()) || TextUtils.isEmpty(mAddressDetail.getText().toString())) {
                    setWebLocation();
                } else {
                    onSearch();
                }

                break;
            case R.id.mAddressInfo:
                // onActivityResult matches this request code to read the chosen location.
                startCommonFragmentActivity(POIFragment.class, null, false, POIFragment.REQUEST_CODE_LOCATION);
                break;
        }
    }

    /**
     * Validation order: an empty name stops with a toast first. Then a new address (no id) with no
     * picked location stops with a second toast. Only after both checks does the form get copied
     * into mData and saved.
     */
    private void setWebLocation() {
        if (mData == null) {
            mData = new WebLocationPO();
        }
        if (mContactName.getText().length() == 0) {
            ToastUtil.showToast(this, getString(R.string.tip_fill_name));
        } else {
            //判断是否是新增加的地址
            if (mData.getId() == null && mLocationPO == null) {
                ToastUtil.showToast(this, getString(R.string.tip_fill_detailed_address));
            } else {
                // City and address text are replaced only when a new location was picked; an
                // edited address keeps its stored values otherwise.
                if (mLocationPO != null) {
                    mData.setCity(mLocationPO.getCity());
                    // Matches the text shown in mAddressInfo after picking: map address name
                    // followed by remark name.
                    mData.setAddr(mLocationPO.getMapAddressName() + mLocationPO.getMapRemarkName());
                }
                mData.setContactName(mContactName.getText().toString());
                mData.setContactNumber(mContactPhone.getText().toString());
                mData.setRoomNo(mAddressDetail.getText().toString());
                saveAddress();
            }

        }
    }

    private void saveAddress() {
        double latitude;
        double longitude;
        boolean isDefault = mSwitchDefaultLocation.isChecked();
        // A freshly picked location's coordinates take priority over the ones stored on the
        // address being edited.
        if (mLocationPO == null) {
            latitude = mData.getLatitude();
            longitude = mData.getLongitude();
        } else {
            latitude = mLocationPO.getLatitude();
            longitude = mLocationPO.getLongitude();
        }
        // Each presenter callback (fail, updateAddress, addAddress) dismisses this loading
        // indicator.
        showLoading("正在提交");
        if ("edit".equals(type)) {
            presenter.updateAddress(this, mData, isDefault, latitude, longitude);
        } else {
            presenter.addAddress(this, mData, isDefault, latitude, longitude);
        }
    }



    /**
     * Hosts the given fragment class inside CLCommonFragmentActivity, passing the bundle and
     * tab-bar flag as extras. The result comes back to onActivityResult under the given request
     * code.
     */
    public void startCommonFragmentActivity(Class clazz,Bundle arg,
            boolean withTabBar,int quest){
        Intent intent = new Intent(SettingAddressAct.this, CLCommonFragmentActivity.class);
        intent.putExtra("key_fragment_bundle",arg);
        intent.putExtra("key_fragment_class",clazz);
        intent.putExtra("key_fragment_nav",withTabBar);
        startActivityForResult(intent,quest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == POIFragment.REQUEST_CODE_LOCATION) {
                if (data != null) {
                    // The extra is used without a null check, so the picker is expected to return
                    // a location whenever it reports RESULT_OK.
                    mLocationPO = (LocationPO) data.getSerializableExtra("key_choose_location");
                    mAddressInfo.setText(mLocationPO.getMapAddressName() + mLocationPO.getMapRemarkName());
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and still passes the key on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void fail(AppPO po) {
        dismissLoading();
        // Shows the description from the server's failure message.
        showErrorDialog(po.getMessage().getDescript());
    }

    @Override
    public void updateAddress(AppPO<Void> po) {
        dismissLoading();
        // Keeps the cached profile in step with the server. If the switch is on, this id becomes
        // the default. If it is off and this address was the default, the default is cleared; if
        // another address was the default, it is left alone.
        if (mSwitchDefaultLocation.isChecked()) {
            ApiManager.getInstance().getLocalUserProfilePO().setDefaultAddress(mData.getId());
        } else {
            if (TextUtils.equals(mData.getId(), ApiManager.getInstance().getLocalUserProfilePO().getDefaultAddress()))
                ApiManager.getInstance().getLocalUserProfilePO().setDefaultAddress("");
        }
        finish();
    }

    @Override
    public void addAddress(AppPO<WebLocationPO> po) {
        dismissLoading();
        if (mSwitchDefaultLocation.isChecked()) {
            // A new address has no id until the server assigns one, so the id is read from the
            // response.
            ApiManager.getInstance().getLocalUserProfilePO().setDefaultAddress(po.getData().getId());
        }
        finish();
    }

    /**
     * Pass "edit" with an existing address to edit it; any other type opens the add form, where
     * data may be null.
     */
    public static void comeHere(Context mContext, String type, WebLocationPO data) {
        Intent intent = new Intent(mContext, SettingAddressAct.class);
        intent.putExtra("type", type);
        intent.putExtra("data", data);
        mContext.startActivity(intent);
    }

    /**
     * 通过搜索地址查询经纬度
     */
    public void onSearch() {
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        String structuredAddress = "";
        if (mLocationPO != null) {
            // For example, a province, city, picked address text and room detail are joined with
            // no separators into one search string. Without a picked location, the stored city and
            // address are used instead.
            structuredAddress = mLocationPO.getProvince() + mLocationPO.getCity() + mAddressInfo.getText().toString() + mAddressDetail.getText().toString();
        } else if (mData != null) {
            structuredAddress = mData.getCity() + mData.getAddr() + mAddressDetail.getText().toString();
        }

        PoiSearch.Query query = new PoiSearch.Query(structuredAddress, "", null);
        mSearch = new PoiSearch(this, query);
        mSearch.setOnPoiSearchListener(this);
        mSearch.searchPOIAsyn();
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Any code other than 1000, or a null result, is treated as a failed lookup and shows
        // alertView.
        if (i == 1000 && poiResult != null) {
            List<PoiItem> poiitems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
            // The distance is only recomputed when a location was picked and the first result page
            // is non-empty. For example, editing without re-picking leaves distance at 0 and saves
            // directly.
            if (mLocationPO != null && poiitems != null && !poiitems.isEmpty()) {
                LatLng la = new LatLng(mLocationPO.getLatitude(), mLocationPO.getLongitude());
                LatLng la1 = new LatLng(poiitems.get(0).getLatLonPoint().getLatitude(), poiitems.get(0).getLatLonPoint().getLongitude());
                distance = AMapUtils.calculateLineDistance(la1, la);
            }

            if (distance >= 500) {
                alertView1.show();
            } else {
                setWebLocation();
            }
        } else {
            alertView.show();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}

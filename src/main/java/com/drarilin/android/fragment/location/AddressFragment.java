/*
 * Edits or creates one contact address. The form is prefilled from a WebLocationPO in the
 * arguments, and the location text is replaced by a POI picked in POIFragment. Submit either saves
 * at once or first runs an asynchronous AMap keyword search, and onPoiSearched compares the first
 * hit with the address coordinates. Saving runs requestWebLocationTask, which validates the form
 * and copies it into mWebLocationPO, then saveAddress, which adds or updates by id. Both requests
 * finish the host activity with RESULT_OK and keep the cached default address id in step with the
 * switch.
 */
package com.drarilin.android.fragment.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.ViewStubCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.util.JUtils;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.syridor.template.activity.CLActivityResultListener;
import com.drarilin.android.R;
import com.drarilin.android.fragment.TemplateFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.LocationPO;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.pojo.WebLocationPO;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.RequestTask;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;

/**
 * 编辑地址
 */
public class AddressFragment extends TemplateFragment implements PoiSearch.OnPoiSearchListener {
    public static final String TAG = "AddressFragment";
    /**
     * Argument key for the serializable WebLocationPO to edit; without it the form starts empty
     * and saving adds a new address.
     */
    public static final String KEY_WEB_LOCATION = "key_web_location";

    /**
     * Address being edited. requestWebLocationTask creates an empty one when none was passed, and
     * it is changed in place from the form before each save.
     */
    private WebLocationPO mWebLocationPO;
    /**
     * POI picked in POIFragment, null until the user picks one; once set, its city, address text
     * and coordinates are used instead of the stored ones.
     */
    private LocationPO mLocationPO;
    private UserProfilePO mLocalUserProfilePO;
    private RequestTask<WebLocationPO> mRequestWebLocationTask;
    private RequestTask<Void> mRequestUpdate;
    private boolean isSenderAddress = false;//true发件人地址
    /**
     * Read from the key_type argument; "type_receiver" hides the default-address switch and
     * "type_sender" sets isSenderAddress.
     */
    private String type = null;//发件人或者收件人类型
    /**
     * Replaced on every search; results come back to this fragment through onPoiSearched.
     */
    private PoiSearch mSearch;
    private MyShopApplication myApplication;
    private AlertView alertView;
    private AlertView alertView1;
    /**
     * Straight-line distance in metres between the first POI hit and the address point, compared
     * against 500 in onPoiSearched.
     */
    private float distance = 0.0f;
    public RequestQueue requestQueue;

    @BindView(R.id.mETxtWeightKg)
    EditText mETxtName;
    @BindView(R.id.mETxtPhone)
    EditText mETxtPhone;
    @BindView(R.id.mTxtLocation)
    TextView mTxtLocation;
    @BindView(R.id.mETxtDetailLocation)
    EditText mETxtDetailLocation;
    @BindView(R.id.mSwitchDefaultLocation)
    SwitchCompat mSwitchDefaultLocation;
    @BindView(R.id.mSubmit)
    ImageView mSubmit;

    public AddressFragment() {
    }

    @Override
    public void setupContextView(ViewGroup parentView, ViewStubCompat mLayerContextView, Bundle savedInstanceState) {
        // The stub is inflated before ButterKnife.bind so the form views exist inside parentView;
        // setupData and setupListener use those views, so they must run after the bind.
        mLayerContextView.setLayoutResource(R.layout.fm_address);
        mLayerContextView.inflate();

        ButterKnife.bind(this, parentView);
        // The cast requires the application context to be a MyShopApplication, or it throws
        // ClassCastException.
        myApplication = (MyShopApplication) getCLBaseActivity().getApplicationContext();
        requestQueue = NoHttp.newRequestQueue();
        setupData();
        setupListener();

        // Shown when the POI search fails or returns no hits; the button at position 0 still goes
        // on to requestWebLocationTask.
        alertView = new AlertView("\u63d0\u793a", "\u8bf7\u786e\u8ba4\u60a8\u7684\u5730\u5740\u4fe1\u606f\u51c6\u786e\u65e0\u8bef\uff1f\n\uff08\u5982\u5730\u5740\u6709\u8bef\uff0c\u5c06\u5f71\u54cd\u60a8\u7684\u6536\u5bc4\u4ef6!\uff09",
                 "\u4fee\u6539", new String[]{"\u786e\u5b9a"}, null, getActivity(), AlertView.Style
                .Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    requestWebLocationTask();
                }
            }
        });
        // Shown when the first hit is 500 m or more from the address point; the button at position
        // 0 also goes on to requestWebLocationTask.
        alertView1 = new AlertView("\u63d0\u793a", "\u8be6\u7ec6\u5730\u5740\u4e0e\u5b9a\u4f4d\u5730\u5740\u4e0d\u7b26\uff0c\u8bf7\u68c0\u67e5\u8be6\u7ec6\u5730\u5740\u4fe1\u606f!\n\uff08\u5982\u5730\u5740\u6709\u8bef\uff0c\u5c06\u5f71\u54cd\u60a8\u7684\u6536\u5bc4\u4ef6\uff01\uff09",
               "\u53d6\u6d88", new String[]{"\u4fee\u6539"}, null, getActivity(), AlertView.Style.Alert, new
                OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    requestWebLocationTask();
                }
            }
        });
    }

    private void setupData() {
        showBackBtn();
        setTitle(R.string.title_address_manager);
        hideRightTxt();
        setRightTxt(R.string.common_done);

        // The cached profile is read once; its default address id sets the switch's starting state
        // below.
        mLocalUserProfilePO = ApiManager.getInstance().getLocalUserProfilePO();

        if (getArguments() != null) {
            mWebLocationPO = (WebLocationPO) getArguments().getSerializable(KEY_WEB_LOCATION);
            type = getArguments().getString("key_type");
            if ("type_receiver".equals(type)) {
                mSwitchDefaultLocation.setVisibility(View.GONE);
            }
            if (TextUtils.equals(type, "type_sender")) {
                isSenderAddress = true;
            }
        }

        if (mWebLocationPO != null) {
            mETxtName.setText(mWebLocationPO.getContactName());
            mETxtPhone.setText(mWebLocationPO.getContactNumber());
            mETxtDetailLocation.setText(mWebLocationPO.getRoomNo());
            mTxtLocation.setText(mWebLocationPO.getAddr());

            // getId() is null-checked first because an address that was never saved has no id; for
            // example, id "42" with default "42" checks the switch, and any other id leaves it
            // unchecked.
            if (mWebLocationPO.getId() != null && mWebLocationPO.getId().equals(mLocalUserProfilePO.getDefaultAddress())) {
                mSwitchDefaultLocation.setChecked(true);
            } else {
                mSwitchDefaultLocation.setChecked(false);
            }
        } else {
            if (isSenderAddress) {
            }
        }

        if (isSenderAddress) {
        }
    }

    /**
     * 关键字搜索
     */

    public void onSearch() {
        // The keyword is built from what is known. With no picked POI it is the stored city,
        // stored address and detail text. With a picked POI it is its province and city, the shown
        // location text and the detail text. With neither object it stays "".
        String city = "";
        if (mLocationPO == null) {
            if (mWebLocationPO != null) {
                city = mWebLocationPO.getCity() + mWebLocationPO.getAddr() + mETxtDetailLocation.getText().toString();
            }
        } else {
            city = mLocationPO.getProvince() + mLocationPO.getCity() + mTxtLocation.getText().toString() + mETxtDetailLocation.getText().toString();
        }

        PoiSearch.Query query = new PoiSearch.Query(city, "", null);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // The listener must be set before searchPOIAsyn so the asynchronous result reaches
        // onPoiSearched.
        mSearch = new PoiSearch(getActivity(), query);
        mSearch.setOnPoiSearchListener(this);
        mSearch.searchPOIAsyn();
    }

    private void setupListener() {
        mTxtLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request code must match the check in the result listener below, or a picked
                // POI is ignored.
                getCLBaseActivity().startCommonFragmentActivity(POIFragment.class, null, false, POIFragment.REQUEST_CODE_LOCATION);
            }
        });
        // The listener is registered on the host activity, so picks arrive here. Only RESULT_OK
        // with the POIFragment request code and a non-null intent updates mLocationPO and the
        // shown text.
        getCLBaseActivity().setActivityResultListener(new CLActivityResultListener() {

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK && requestCode == POIFragment.REQUEST_CODE_LOCATION && data != null) {
                    mLocationPO = (LocationPO) data.getSerializableExtra("key_choose_location");
                    // Map address name followed by remark name, the same concatenation
                    // requestWebLocationTask writes into addr.
                    mTxtLocation.setText(mLocationPO.getMapAddressName() + mLocationPO.getMapRemarkName());
                }
            }
        });
        setRightTxtOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a rapid second tap so one submit cannot start two searches or two saves.
                if (!ClickUtils.isFastDoubleClick()) {
                    // With detail or location text empty there is nothing to compare, so it saves
                    // directly and requestWebLocationTask still validates. Otherwise the save
                    // waits for the search result.
                    if (TextUtils.isEmpty(mETxtDetailLocation.getText().toString()) ||
                            TextUtils.isEmpty(mTxtLocation.getText().toString())) {//判断详细地址是否为空
                        requestWebLocationTask();
                    } else {//判断详细地址是否与定位地址一致
                        onSearch();
                    }
                    // The keyboard is hidden on both paths; a failure there is only printed, so it
                    // cannot break submit.
                    try {
                        JUtils.closeInputMethod(getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRequestWebLocationTask != null) {
            mRequestWebLocationTask.cancel();
        }
    }


    /**
     * Validates, then fills mWebLocationPO. An empty name, or an address with no id and no picked
     * POI, only shows a snackbar and sends nothing. A picked POI overwrites city and addr, while
     * name, phone and room number are copied from the fields.
     */
    private void requestWebLocationTask() {
        if (mWebLocationPO == null) {
            mWebLocationPO = new WebLocationPO();
        }
        if (mETxtName.getText().length() == 0) {
            AppUtil.showSnackBar(getRootView(), getString(R.string.tip_fill_name));
        } else if (mWebLocationPO.getId() == null && mLocationPO == null) {
            AppUtil.showSnackBar(getRootView(), getString(R.string.tip_fill_detailed_address));
        } else {
            if (mLocationPO != null) {
                mWebLocationPO.setCity(mLocationPO.getCity());
                mWebLocationPO.setAddr(mLocationPO.getMapAddressName() + mLocationPO.getMapRemarkName());
            }
            mWebLocationPO.setContactName(mETxtName.getText().toString());
            mWebLocationPO.setContactNumber(mETxtPhone.getText().toString());
            mWebLocationPO.setRoomNo(mETxtDetailLocation.getText().toString());
            saveAddress();
        }
    }


    /**
     * A null or "" id means the address was never saved, so it is added; any other id is updated.
     * The switch state read here becomes the default flag sent to the server.
     */
    private void saveAddress() {
        boolean isDefault = mSwitchDefaultLocation.isChecked();
        if (mWebLocationPO.getId() == null || mWebLocationPO.getId().equals("")) {
            addAddress(isDefault);
        } else {
            updateAddress(isDefault);
        }
    }

    /**
     * 保存地址
     *
     * @param isDefault 是否设置为默认地址
     */
    public void addAddress(final boolean isDefault) {
        // Coordinates come from mLocationPO, which requestWebLocationTask requires whenever the id
        // is null.
        mRequestWebLocationTask = new RequestTask<WebLocationPO>(getCLBaseActivity()) {
            @Override
            public AppPO<WebLocationPO> doInBackground(Object... params) throws Exception {

                return ApiManager.getInstance().addAddresses(createRequestBuilder(), mWebLocationPO, isDefault, mLocationPO.getLatitude(), mLocationPO.getLongitude());
            }

            @Override
            public void onRequestEnd(AppPO<WebLocationPO> po) {
                // On success, the id returned in po.getData() becomes the cached default if the
                // switch is on. The saved address goes back to the caller under NEW_ADDRESS.
                if (mSwitchDefaultLocation.isChecked()) {
                    ApiManager.getInstance().getLocalUserProfilePO().setDefaultAddress(po.getData().getId());
                }
                Intent intent = new Intent();
                intent.putExtra("NEW_ADDRESS", po.getData());
                getCLBaseActivity().setResult(Activity.RESULT_OK, intent);
                getCLBaseActivity().finish();
            }
        };
        // Shows a progress dialog while the request runs and an error dialog if it fails.
        mRequestWebLocationTask.setShowProgressDialog(true);
        mRequestWebLocationTask.setShowErrorDialog(true);
        mRequestWebLocationTask.execute();
    }

    public void updateAddress(final boolean isDefault) {
        // These are final so the anonymous task can capture them. They come from the picked POI if
        // there is one, or else from the stored address, so an edit that kept its location sends
        // the old point again.
        final double latitude;
        final double longitude;
        if (mLocationPO != null) {
            longitude = mLocationPO.getLongitude();
            latitude = mLocationPO.getLatitude();
        } else {
            longitude = mWebLocationPO.getLongitude();
            latitude = mWebLocationPO.getLatitude();
        }
        mRequestUpdate = new RequestTask<Void>(getCLBaseActivity()) {
            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().updateAddress(createRequestBuilder(), mWebLocationPO, isDefault, latitude, longitude);
            }

            @Override
            public void onRequestEnd(AppPO<Void> po) {
                // Keeps the cached default in step. With the switch on, it becomes this id. With
                // it off, it is cleared to "" only if this address was the default; for example,
                // editing "7" while the default is "9" leaves "9".
                if (mSwitchDefaultLocation.isChecked()) {
                    ApiManager.getInstance().getLocalUserProfilePO().setDefaultAddress(mWebLocationPO.getId());
                } else if (TextUtils.equals(mWebLocationPO.getId(), ApiManager.getInstance().getLocalUserProfilePO().getDefaultAddress())) {
                    ApiManager.getInstance().getLocalUserProfilePO().setDefaultAddress("");
                }
                // The result carries no data; the caller only sees RESULT_OK.
                Intent intent = new Intent();
                getCLBaseActivity().setResult(Activity.RESULT_OK, intent);
                getCLBaseActivity().finish();
            }
        };
        mRequestUpdate.setShowProgressDialog(true);
        mRequestUpdate.setShowErrorDialog(true);
        mRequestUpdate.execute();
    }

    //详细地址与定位地址比较
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // A failure or empty result shows the generic confirm dialog instead.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.getPois() != null && !poiResult.getPois().isEmpty()) {
            // Only the first hit is compared. The reference point is the picked POI if one exists,
            // otherwise the stored address coordinates.
            List<PoiItem> pois = poiResult.getPois();
            if (mLocationPO == null) {
                if (mWebLocationPO != null) {
                    LatLng latLng = new LatLng(mWebLocationPO.getLatitude(), mWebLocationPO.getLongitude());
                    LatLng latLng1 = new LatLng(pois.get(0).getLatLonPoint().getLatitude(), pois.get(0).getLatLonPoint().getLongitude());
                    //两点间距离计算
                    distance = AMapUtils.calculateLineDistance(latLng1, latLng);
                }
            } else {
                LatLng latLng = new LatLng(mLocationPO.getLatitude(), mLocationPO.getLongitude());
                LatLng latLng1 = new LatLng(pois.get(0).getLatLonPoint().getLatitude(),
                        pois.get(0).getLatLonPoint().getLongitude());
                //两点间距离计算
                distance = AMapUtils.calculateLineDistance(latLng1, latLng);
            }

            // For example, a first hit 620 m away shows alertView1, while one 120 m away saves at
            // once.
            if (distance >= 500.0f) {
                alertView1.show();
            } else {
                requestWebLocationTask();
            }
        } else {
            alertView.show();
        }
    }

    /**
     * Required by OnPoiSearchListener; this fragment starts only keyword searches.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}

/*
 * Shows a seller's own store dashboard and sends its buttons to the store-management screens.
 * onCreateView inflates and binds the layout once, attaches a StorePresenter and asks it for the
 * store's details. The presenter answers through the StoreContract.View callbacks here, which fill
 * selrozoStore and the views, switch business and auto-accept state, and refresh the avatar.
 * onResume binds PrintService or reuses it, and the printer icon follows the service's connection
 * state and any PrintStatusEvent posted on EventBus. The buttons in onViewClicked act only while
 * selrozoStore reports state 1.
 */
package cn.evberen.android.fragment;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evberen.android.activity.BigDataActivity;
import cn.evberen.android.activity.CheckEvaluateActivity;
import cn.evberen.android.activity.MyStoreSettingActivity;
import cn.evberen.android.activity.PublishGoodsActivity;
import cn.evberen.android.activity.StoreActivity;
import cn.evberen.android.activity.StoreGonggaoActivity;
import cn.evberen.android.base.LoadingDialog;
import cn.evberen.android.bean.Message;
import cn.evberen.android.bean.PrintStatusEvent;
import cn.evberen.android.bean.SelrozoStore;
import cn.evberen.android.blueToothPrint.BlueToothPrintSetting;
import cn.evberen.android.blueToothPrint.PrintService;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.module.depositCash.MyWalletActivity;
import cn.evberen.android.module.login.LoginActivity;
import cn.evberen.android.module.marketing.MoneyOffAct;
import cn.evberen.android.module.mine.StoreContract;
import cn.evberen.android.module.mine.StorePresenter;
import cn.evberen.android.module.sellerPackageMail.PackageMailAct;
import cn.evberen.android.util.PackageDialog;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.drarilin.android.activity.BaseClActivity;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.util.AppUtil;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import lanmenia.NewStoreMoreHundredActivity;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

/**
 * 我的商家
 */
public class MyStoreFragment extends BaseFragment implements PrintService.PrintServiceCallBack, StoreContract.View, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.mMyStoreAvatar)
    CircleImageView mMyStoreAvatar;
    @BindView(R.id.mMyStoreBusiness)
    ImageView mMyStoreBusiness;
    @BindView(R.id.mMyStorePrint)
    ImageView mMyStorePrint;
    @BindView(R.id.mMyStoreOrder)
    TextView mMyStoreOrder;
    @BindView(R.id.mMyStoreVolume)
    TextView mMyStoreVolume;
    @BindView(R.id.mMyStoreReflect)
    TextView mMyStoreReflect;
    @BindView(R.id.mMyStoreName)
    TextView mMyStoreName;
    @BindView(R.id.txt_store_preview)
    TextView txtStorePreview;
    @BindView(R.id.r2)
    LinearLayout r2;
    @BindView(R.id.txt_store_data)
    TextView txtStoreData;
    @BindView(R.id.ll_content1)
    LinearLayout llContent1;
    @BindView(R.id.txt_title1)
    TextView txtTitle1;
    @BindView(R.id.txt_add_goods)
    TextView txtAddGoods;
    @BindView(R.id.txt_notice)
    TextView txtNotice;
    @BindView(R.id.txt_setting)
    TextView txtSetting;
    @BindView(R.id.txt_evaluation)
    TextView txtEvaluation;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.txt_title2)
    TextView txtTitle2;
    @BindView(R.id.ll_content2)
    LinearLayout llContent2;
    @BindView(R.id.mL1)
    LinearLayout mL1;
    @BindView(R.id.mL2)
    LinearLayout mL2;
    @BindView(R.id.mL3)
    LinearLayout mL3;
    @BindView(R.id.cb_autoAllot)
    CheckBox cbAutoAllot;

    /**
     * Caches the inflated layout, so a later onCreateView returns the same tree and skips binding,
     * presenter creation and the store-detail request.
     */
    private View view;
    /**
     * Null until the first onCreateView, and null again after onDestroy detaches it; onViewClicked
     * checks it before the business toggle.
     */
    private StoreContract.Presenter mPresenter = null;

    /**
     * Starts as an empty store so clicks and dialogs can read it before getStoreDetail replaces it
     * with the presenter's result; it is passed as an extra to the settings and evaluation
     * screens.
     */
    public SelrozoStore selrozoStore = new SelrozoStore();
    /**
     * Rebuilt on each getStoreDetail where the store has state 1 and JoinPackageMall 0; the
     * previous instance is dismissed first so repeated loads never stack dialogs.
     */
    private PackageDialog pDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns a fresh fragment on each call, with no arguments bundle.
     */
    public static MyStoreFragment getInstance() {
        MyStoreFragment myStoreFragment = new MyStoreFragment();
        return myStoreFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_store, null);
            ButterKnife.bind(this, view);
            mPresenter = new StorePresenter();
            mPresenter.attach(this, getActivity());
            initView();
            initListener();
        }
        // Registration is attempted on every onCreateView, but unregister runs only in onDestroy,
        // so it is skipped when this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Prompt built in initView; its confirm button opens BlueToothPrintSetting, and a status-1
     * PrintStatusEvent closes it if it is showing.
     */
    private AlertView alertDialog;

    private void initView() {
        // Writes "1" under "autoprint" each time the layout is first built, so any earlier value
        // is overwritten.
        SpSave("autoprint", "1");
        alertDialog = new AlertView("打开手机蓝牙", "打开手机蓝牙，以便搜索蓝牙打印机,\n\n打印订单", "取消",
                new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int positio) {
                        // Position 0 is the single entry in the other-buttons array; only that
                        // position opens the printer settings.
                        if (positio == 0) {
                            setIntent(BlueToothPrintSetting.class);
                        }
                    }
                });
    }

    private void initListener() {
        // Sent once per inflation; the answer arrives in getStoreDetail.
        mPresenter.getStoreDetail(AppConfig.getStoreId());

        mL3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyWalletActivity.startWithdraw(getActivity(), false, null);
            }
        });
        mMyStoreAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in go to login; the other branch casts the host to
                // StoreActivity, so this listener requires that host.
                if (!ApiManager.getInstance().isLogin()) {
                    LoginActivity.comeHere(getActivity());
                } else if (ApiManager.getInstance().isLogin()) {
                    ((StoreActivity) getActivity()).showPickDialog();

                }

            }
        });
    }

    /**
     * Opens BaseClActivity with the fragment class, its bundle and the nav flag under fixed keys;
     * the overload below is the same but uses startActivityForResult, so the result comes back to
     * this fragment.
     */
    public void startCommonFragmentActivity(Class clazz, Bundle bundle, boolean isNavFragment) {
        Intent intent = new Intent(getActivity(), BaseClActivity.class);
        intent.putExtra("key_fragment_bundle", bundle);
        intent.putExtra("key_fragment_class", clazz);
        intent.putExtra("key_fragment_nav", isNavFragment);
        startActivity(intent);
    }

    public void startCommonFragmentActivity(Class clazz, Bundle bundle, boolean isNavFragment, int requestCode) {
        Intent intent = new Intent(getActivity(), BaseClActivity.class);
        intent.putExtra("key_fragment_bundle", bundle);
        intent.putExtra("key_fragment_class", clazz);
        intent.putExtra("key_fragment_nav", isNavFragment);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Non-null only between onServiceConnected and onServiceDisconnected; onResume uses it to
     * choose between binding and reusing the service.
     */
    private PrintService msgService;
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            msgService = null;
            showImgByStatus(false);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Takes the service from its MsgBinder and registers this fragment for its callbacks
            // before reading the current connection state for the icon.
            msgService = ((PrintService.MsgBinder) service).getService();
            msgService.setPrintCallBack(MyStoreFragment.this);
            //判断是否已连接了设备
            showImgByStatus(msgService.isConnectDevice());
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // With no service yet, binding triggers onServiceConnected; otherwise the callback is
        // registered again and the icon refreshed, since the connection may have changed while
        // paused.
        if (msgService == null) {
            PrintService.bindServiceFrgm(getContext(), conn);
        } else {
            msgService.setPrintCallBack(this);
            showImgByStatus(msgService.isConnectDevice());
        }
    }

    @Override
    public void onDestroy() {

        // Unbinds only after a connection was made; IllegalArgumentException, which unbindService
        // throws for an unregistered connection, is caught so teardown continues.
        try {
            if (msgService != null) {
                PrintService.unBindServiceFrgm(getContext(), conn);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Detaching drops the presenter's link to this view, so later presenter results are not
        // delivered here.
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }
    }

    @Override
    public void scanDeviceCallBack(BluetoothDevice device) {

    }

    @Override
    public BluetoothDevice selectedDevice() {
        return null;
    }

    @Override
    public void connectedStatusChange(boolean isConnected) {

    }

    /**
     * 打印机连接状态改变时，图标状态修改
     *
     * @param isConnected
     */
    private void showImgByStatus(boolean isConnected) {
        // Both branches use the disconnected image as placeholder, so the crossfade always starts
        // from the disconnected icon.
        if (isConnected) {
            Glide.with(this).load(R.mipmap.print_connect).crossFade().placeholder(R.mipmap.print_not_connect).into(mMyStorePrint);
        } else {
            Glide.with(this).load(R.mipmap.print_not_connect).crossFade().placeholder(R.mipmap.print_not_connect).into(mMyStorePrint);
        }
    }


    /**
     * Forwards the given image value with the store id; success comes back through
     * updateProfileSuccess, which loads the returned image into the avatar.
     */
    public void alertAvert(String avarts) {
        mPresenter.updateProfile(avarts, AppConfig.getStoreId());
    }


    /**
     * Called by EventBus on the main thread for each posted PrintStatusEvent: status 1 shows the
     * connected icon and closes the Bluetooth prompt, status 2 shows the disconnected icon, and
     * other values change nothing.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(PrintStatusEvent lableEvent) {
        switch (lableEvent.getStatus()) {
            case 1:
                showImgByStatus(true);
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                break;
            case 2:
                showImgByStatus(false);
                break;
        }
    }

    @OnClick({R.id.back, R.id.mMyStorePrint, R.id.mMyStoreBusiness, R.id.txt_add_goods, R.id.txt_notice, R.id.txt_setting,
            R.id.txt_store_preview, R.id.txt_evaluation, R.id.txt_store_data, R.id.txt_pinkage, R.id.txt_money_off})
    public void onViewClicked(View view) {
        //状态为已通过才让按钮都可以点击

        if (selrozoStore.getStore_state() == 1) {
            switch (view.getId()) {
                case R.id.back:
                    // Posts Message("11") before finishing the host activity.
                    EventBus.getDefault().post(new Message("11"));
                    getActivity().finish();
                    break;
                case R.id.mMyStorePrint:
                    setIntent(BlueToothPrintSetting.class);

                    break;
                case R.id.mMyStoreBusiness:
                    //调整营业状态
                    if (mPresenter != null) {
                        // Requests the opposite of the current flag; the local flag and icon
                        // change only in setBusinessSuccess, so a failed request leaves them as
                        // they were.
                        mPresenter.setBusiness(!selrozoStore.isBusiness(), AppConfig.getStoreId());
                    }

                    break;

                case R.id.txt_add_goods:
                    Intent i = new Intent(getActivity(), PublishGoodsActivity.class);
                    startActivity(i);
                    break;
                case R.id.txt_notice:
                    setIntent(StoreGonggaoActivity.class);
                    break;

                case R.id.txt_setting: //跳转到店铺设置
                    Intent tosetting = new Intent(getActivity(), MyStoreSettingActivity.class);
                    tosetting.putExtra("store", selrozoStore);
                    startActivity(tosetting);
                    break;
                case R.id.txt_store_preview:
                    // Requires the store id to be a decimal integer string; Integer.parseInt
                    // throws NumberFormatException otherwise.
                    NewStoreMoreHundredActivity.startActivity(getActivity(), null, Integer.parseInt(AppConfig.getStoreId()));
                    break;
                case R.id.txt_evaluation://查看评价
                    Intent is = new Intent(getActivity(), CheckEvaluateActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("store", selrozoStore);
                    is.putExtras(bundle);
                    startActivity(is);
                    break;
                case R.id.txt_store_data:
                    setIntent(BigDataActivity.class);
                    break;
                case R.id.txt_pinkage:
                    setIntent(PackageMailAct.class);
                    break;
                case R.id.txt_money_off:
                    setIntent(MoneyOffAct.class);
                    break;
            }
        }
    }

    @Override
    public void updateProfileSuccess(String storeIdImg) {
        // Loads the image returned by the presenter, centre-cropped with a crossfade, into the
        // avatar view.
        Glide.with(getActivity()).load(storeIdImg).centerCrop().crossFade().into(mMyStoreAvatar);
    }

    @Override
    public void dismissLoading() {
        LoadingDialog.Builder.getBuilder().dismiss();
    }

    @Override
    public void showLoading() {
        // Uses the shared LoadingDialog builder with an empty message; dismissLoading closes that
        // same builder's dialog.
        LoadingDialog.Builder.getBuilder().setMessage("").show(getActivity());
    }


    @Override
    public void setBusinessSuccess(boolean isBusiness) {
        // Stores the confirmed flag first, so the next toggle in onViewClicked inverts the
        // confirmed value.
        selrozoStore.setBusiness(isBusiness);
        if (selrozoStore.isBusiness()) {
            mMyStoreBusiness.setImageDrawable(MyShopApplication.getInstance().getResources().getDrawable(R.mipmap.my_store_isbusiness));
        } else {
            mMyStoreBusiness.setImageDrawable(MyShopApplication.getInstance().getResources().getDrawable(R.mipmap.my_store_rest));
        }
    }

    @Override
    public void getStoreDetail(SelrozoStore storeDetail) {

        // Replaces the whole store object; every later read in this fragment uses this result.
        ToastUtil.dissMissDialog();
        selrozoStore = storeDetail;
        try {

            // The listener is removed around setChecked so filling the checkbox does not fire
            // onCheckedChanged and send a setAutoHand request; for example, autoHand 1 checks the
            // box with no request.
            cbAutoAllot.setOnCheckedChangeListener(null);
            cbAutoAllot.setChecked(selrozoStore.getAutoHand() == 1);
            cbAutoAllot.setOnCheckedChangeListener(this);

            mMyStoreName.setText(selrozoStore.getStore_name());
            mMyStoreReflect.setText("¥ " + selrozoStore.getAvailable_predeposit());

            if (selrozoStore.isBusiness()) {
                mMyStoreBusiness.setImageDrawable(MyShopApplication.getInstance().getResources().getDrawable(R.mipmap.my_store_isbusiness));
            } else {
                mMyStoreBusiness.setImageDrawable(MyShopApplication.getInstance().getResources().getDrawable(R.mipmap.my_store_rest));
            }


            // A null or empty avatar is loaded as "", with store_icon_default as the error image.
            Glide.with(MyShopApplication.getInstance()).load(TextUtils.isEmpty(selrozoStore.getStore_avatar()) ? "" : selrozoStore.getStore_avatar())
                    .centerCrop().error(R.mipmap.store_icon_default).into(mMyStoreAvatar);

            // States 2 and 3 open blocking dialogs; only other states fill the current order count
            // and order amount.
            if (selrozoStore.getStore_state() == 2) {//审核中
                showFailDialog2();
            } else if (selrozoStore.getStore_state() == 3) {//审核失败
                showFailDialog3();
            } else {
                mMyStoreOrder.setText("" + selrozoStore.getNowOrderNum());
                mMyStoreVolume.setText("¥ " + selrozoStore.getOrderAmount());

            }
            // The package-mall dialog is created whenever state is 1 and JoinPackageMall is 0, but
            // shown only while the "isClick" preference is false.
            if (selrozoStore.getStore_state() == 1 && selrozoStore.getJoinPackageMall() == 0) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                pDialog = new PackageDialog(getActivity());
                if (!SpUtils.getSpBoolean(getActivity(), "isClick")) {
                    pDialog.show();
                }
            }
            // String concatenation stores a null sc_id or Gc_Name as the text "null".
            SpSave("storestcid", "" + selrozoStore.getSc_id());
            SpSave("storescname", "" + selrozoStore.getGc_Name());
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setAutoHandFailure() {
        // Restores the box to the autoHand value of the last loaded store, with the listener muted
        // so no new request is sent; setAutoHandSuccess does not change that stored value.
        cbAutoAllot.setOnCheckedChangeListener(null);
        cbAutoAllot.setChecked(selrozoStore.getAutoHand() == 1);
        cbAutoAllot.setOnCheckedChangeListener(this);

    }

    @Override
    public void setAutoHandSuccess(boolean autoHand) {
        // Only confirms the new state with a long toast; the checkbox already shows it from the
        // user's tap.
        if (autoHand) {
            Toast.makeText(getActivity(), "已帮你开启自动接单", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), "已帮你关闭自动接单", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Kept as a field so the listeners inside showFailDialog3 can dismiss it.
     */
    private AlertDialog alertDia;

    //审核中
    private void showFailDialog2() {
        // The content view is set after show() because AlertDialog installs its own layout when
        // first shown, which would replace an earlier setContentView.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();

        // Not cancelable, so mBackHome is the only way out; it posts Message("0") and finishes the
        // host activity.
        alertDialog.setCancelable(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.popwindow_auditing);
        ImageView mBackHome = (ImageView) window.findViewById(R.id.mBackHome);


        mBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                EventBus.getDefault().post(new Message("0"));
                getActivity().finish();
            }
        });
    }

    /**
     * 审核失败
     */
    private void showFailDialog3() {
        // Same pattern as showFailDialog2: not cancelable, with custom content set after show().
        alertDia = new AlertDialog.Builder(getActivity()).create();

        alertDia.setCancelable(false);
        alertDia.show();
        Window window = alertDia.getWindow();
        window.setContentView(R.layout.popwindow_audit_failed);
        ImageView mBackHome = (ImageView) window.findViewById(R.id.mBackHome);
        ImageView mResumeSubmit = (ImageView) window.findViewById(R.id.mResumeSubmit);
        TextView mFailedReason = (TextView) window.findViewById(R.id.mFailedReason);
        TextView mPhone = (TextView) window.findViewById(R.id.mPhone);

        // Shows the store's join message between 【】 brackets as the failure reason.
        mFailedReason.setText("【" + selrozoStore.getJoinin_message() + "】");
        mBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDia.dismiss();

                EventBus.getDefault().post(new Message("0"));
                getActivity().finish();
            }
        });
        // Dismisses the dialog and opens store settings with the current store, without finishing
        // the host activity.
        mResumeSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转到设置
                alertDia.dismiss();
                Intent tosetting = new Intent(getActivity(), MyStoreSettingActivity.class);
                tosetting.putExtra("store", selrozoStore);
                startActivity(tosetting);
            }
        });
        mPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials a fixed support number through AppUtil.call.
                AppUtil.call(getActivity(), "400-000-0000");
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only user taps reach here, since every setChecked in this class mutes the listener; the
        // loading dialog stays until the presenter reports back.
        if (isChecked) {
            LoadingDialog.Builder.getBuilder().setMessage("正在帮你开启自动接单").show(getActivity());
        } else {
            LoadingDialog.Builder.getBuilder().setMessage("正在帮你关闭自动接单").show(getActivity());
        }
        // Sends 1 for checked and 0 for unchecked; the outcome arrives in setAutoHandSuccess or
        // setAutoHandFailure.
        mPresenter.setAutoHand(AppConfig.getStoreId(), isChecked ? 1 : 0);
    }
}

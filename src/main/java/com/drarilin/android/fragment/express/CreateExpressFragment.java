/*
 * Drives the screen for placing an express delivery order. The adapter holds the sender, receiver,
 * goods and remark, and the fragment loads the default sender, the carriage fee and the area
 * service charge into it. Fee requests go through checkCarriageFeeHash, which builds a key from
 * the sender id, receiver id, size and service type, and requests a fee only when that key differs
 * from the one stored after the last successful fee response. Address picks come back through the
 * activity result listener; on cancel, a copy saved in app preferences before navigating is used
 * to apply edits or deletions made on the list screen. Publishing checks both addresses and the
 * goods, creates the order, then either opens the payment screen or posts a payment success event,
 * finishing the activity either way.
 */
package com.drarilin.android.fragment.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.activity.PayStyleActivity;
import cn.evberen.android.base.LoadingDialog;
import cn.evberen.android.bean.NewOrderTwoDatas;
import cn.evberen.android.bean.PaySuccessEvent;
import cn.evberen.android.bean.ServiceCharge;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.util.ServiceFeeDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syridor.cl.task.CLTask;
import com.syridor.template.activity.CLActivityResultListener;
import com.drarilin.android.R;
import com.drarilin.android.adapter.BaseExpressAdapter;
import com.drarilin.android.adapter.CreateExpressAdapter;
import com.drarilin.android.fragment.BufferKnifeTemplateFragment;
import com.drarilin.android.fragment.location.ExpressAddressListFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.BasePO;
import com.drarilin.android.pojo.CalculateCarriageFeePO;
import com.drarilin.android.pojo.ExpressGoodPO;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.pojo.ExpressSize;
import com.drarilin.android.pojo.WebLocationPO;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.RequestTask;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.ta.utdid2.android.utils.NetworkUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class CreateExpressFragment extends BufferKnifeTemplateFragment {

    public static final String TAG = "CreateExpressFragment";

    /**
     * Argument keys read in setupData: a boolean choosing normal over urgent delivery, and a
     * serializable ExpressPO used to prefill the form.
     */
    public static final String KEY_IS_NORMAL = "key_is_normal";
    public static final String KEY_FROM_EXPRESS = "key_from_express";

    /**
     * Request codes passed to the address list screen and matched in the result listener; codes 2
     * and 4 are handled exactly like 1 and 3.
     */
    public static final int REQUEST_RECEIVE_ADDRESS = 1;
    public static final int REQUEST_RECEIVE_NEW_ADDRESS = 2;
    public static final int REQUEST_SENDER_ADDRESS = 3;
    public static final int REQUEST_SENDER_NEW_ADDRESS = 4;

    public static final int REQUEST_COUPON = 5;
    public static final int GET_CURRENT_TIME = 6;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private CreateExpressAdapter mCreateExpressAdapter;
    private RequestTask<CalculateCarriageFeePO> mRequestCarriageFeeTask;
    private RequestTask<ExpressPO> mRequestCreateOrderTask;
    /**
     * Key of the conditions behind the fee on screen. For example, sender id hash 101, receiver id
     * hash 202 and urgent type give "101_202_small_urgent". It is set only when a fee response
     * arrives, and is cleared to null whenever an address object is replaced, so the next check
     * always requests.
     */
    private String mCalculateConditionHashCodes;

    private boolean isNormalExpress = false;
    private ExpressPO mFromExpressPO;
    private RequestTask<ServiceCharge> requestTaskServiceCharge;
    /**
     * Night, weather and festival surcharges for the sender's area. Until the first response it is
     * null, and the order is then sent with 0 for each surcharge.
     */
    private ServiceCharge serviceCharge;

    @Override
    public int setupLayoutId() {
        return R.layout.fm_create_express;
    }

    @Override
    public void setupData() {

        // Runs first so the status bar is tinted before the toolbar is padded for it.
        initStatusBar();

        // Arguments are read before the adapter is built, because the express type and the prefill
        // both depend on them.
        if (getArguments() != null) {
            isNormalExpress = getArguments().getBoolean(KEY_IS_NORMAL);
            mFromExpressPO = (ExpressPO) getArguments().getSerializable(KEY_FROM_EXPRESS);
        }

        setTitle(R.string.title_publish_express);
        // Leaves 25dp at the top of the toolbar, since initStatusBar makes the status bar
        // translucent and content can draw beneath it.
        getToolbar().setPadding(0, JUtils.dip2px(25), 0, 0);
        showBackBtn();

        mCreateExpressAdapter = new CreateExpressAdapter(getCLBaseActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // This string becomes the service type in both the fee key and the fee request.
        mCreateExpressAdapter.setExpressType(isNormalExpress ? "normal" : "urgent");

        if (mFromExpressPO != null) {
            mCreateExpressAdapter.setDataFromExpressPO(mFromExpressPO);
            // Runs before the adapter is attached; if either prefilled address is missing it only
            // shows a snackbar.
            checkCarriageFeeHash();
        }

        mRecyclerView.setAdapter(mCreateExpressAdapter);
        mCreateExpressAdapter.setRecyclerView(mRecyclerView);

        // A screen opened from an order keeps the order's sender: the default address is loaded
        // only without one, else the service charge is fetched for the order's sender.
        if (mFromExpressPO == null || mFromExpressPO.getSendAddressDetail() == null) {
            // An empty default address id makes getDefaultAddress skip the lookup and fetch the
            // service charge for the saved "ADCODE" value instead.
            getDefaultAddress(ApiManager.getInstance().getLocalUserProfilePO().getDefaultAddress());
        } else {
            getServiceCharge(mFromExpressPO.getSendAddressDetail().getAreaCode());
        }
    }

    @Override
    public void setupListener() {

        // One callback handles every cell tap and branches on the id of the tapped view.
        mCreateExpressAdapter.setCellClickCallBack(new BaseExpressAdapter.CellClickCallBack() {
            @Override
            public void onClick(View v, RecyclerView.ViewHolder cell) {
                if (v.getId() == R.id.mLayerSender) {
                    // The current sender is saved under the send-location key, which the cancel
                    // branch for the sender reads through getCreateExpressSendLocation.
                    ApiManager.getInstance().getAppPreferences().setCreateExpressSendLocation(mCreateExpressAdapter.getSenderLocation());
                    ExpressAddressListFragment.goToFragment(getCLBaseActivity(), "type_sender", true, REQUEST_SENDER_ADDRESS);
                } else if (v.getId() == R.id.mLayerReceiver) {
                    // A receiver can be picked only after a sender is set. The current receiver is
                    // saved for the cancel branch of the result listener.
                    if (mCreateExpressAdapter.getSenderLocation() != null) {
                        ApiManager.getInstance().getAppPreferences().setCreateExpressReceiveLocation(mCreateExpressAdapter.getReceiveLocation());
                        ExpressAddressListFragment.goToFragment(getCLBaseActivity(), "type_receiver", true, REQUEST_RECEIVE_ADDRESS);
                    } else
                        AppUtil.showSnackBar(mRecyclerView, getString(R.string.tip_choose_sender_location));
                } else if (v.getId() == R.id.mTxtPublishOrder) {
                    // Taps that come too quickly after the previous one are dropped, so one press
                    // cannot create two orders.
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    } else {
                        showCreateOrderConfirmDialog();
                    }
                } else if (v.getId() == R.id.mLayerExpressCarriageFee || v.getId() == R.id.mNightCharge ||
                        v.getId() == R.id.mServiceTipInfo ) {
                    // The fee, night charge and service tip rows all open the same surcharge
                    // dialog.
                    serviceFeeDialog();
                }

            }

        });

        getCLBaseActivity().setActivityResultListener(new CLActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // A RESULT_OK result carries the chosen WebLocationPO under "key_web_location".
                if (requestCode == REQUEST_RECEIVE_ADDRESS || requestCode == REQUEST_RECEIVE_NEW_ADDRESS) {
                    if (resultCode == Activity.RESULT_OK) {
                        WebLocationPO webLocationPO = (WebLocationPO) data.getSerializableExtra("key_web_location");
                        // The key is cleared so the fee is requested again even if the same
                        // address id was picked.
                        mCalculateConditionHashCodes = null;
                        mCreateExpressAdapter.setReceiveLocation(webLocationPO);
                        checkCarriageFeeHash();
                    } else {
                        // Cancel branch: the list screen may have edited or deleted the shown
                        // address. The preferences copy is applied only when its id matches, and
                        // it carries the last action taken on it.
                        WebLocationPO receiveLocationPO = mCreateExpressAdapter.getReceiveLocation();
                        WebLocationPO createExpressLocationPO = ApiManager.getInstance().getAppPreferences().getCreateExpressReceiveLocation();
                        if (receiveLocationPO != null && createExpressLocationPO != null && TextUtils.equals(createExpressLocationPO.getId(), receiveLocationPO.getId())) {
                            // An updated receiver whose contact number equals the user's own
                            // mobile is removed, and a dialog explains why.
                            if (createExpressLocationPO.getLastAction() == BasePO.LastAction.update && TextUtils.equals(ApiManager.getInstance().getLocalUserProfilePO().getMobile(), createExpressLocationPO.getContactNumber())) {
                                mCreateExpressAdapter.setReceiveLocation(null);
                                new MaterialDialog.Builder(getContext())
                                        .title(R.string.common_dialog_title)
                                        .content(R.string.tip_receive_mobile_can_not_same)
                                        .positiveText(R.string.common_ok)
                                        .build()
                                        .show();
                            } else if (createExpressLocationPO.getLastAction() == BasePO.LastAction.delete) {
                                mCreateExpressAdapter.setReceiveLocation(null);
                            } else if (createExpressLocationPO.getLastAction() == BasePO.LastAction.update) {
                                mCreateExpressAdapter.setReceiveLocation(createExpressLocationPO);
                                mCalculateConditionHashCodes = null;
                            }
                            checkCarriageFeeHash();
                        }
                    }
                    // Removed after every receiver result so a stale copy cannot affect a later
                    // result.
                    ApiManager.getInstance().getAppPreferences().removeCreateExpressReceiveLocation();
                } else if (requestCode == REQUEST_SENDER_ADDRESS || requestCode == REQUEST_SENDER_NEW_ADDRESS) {
                    if (resultCode == Activity.RESULT_OK) {
                        WebLocationPO webLocationPO = (WebLocationPO) data.getSerializableExtra("key_web_location");
                        mCreateExpressAdapter.setSenderLocation(webLocationPO);
                        mCalculateConditionHashCodes = null;
                        checkCarriageFeeHash(); // 更换选择的寄件人地址后，重新请求运费
                        // The surcharges depend on the sender's area, so they are fetched again
                        // whenever the sender changes.
                        getServiceCharge(webLocationPO.getAreaCode());
                    } else {
                        WebLocationPO sendLocationPO = mCreateExpressAdapter.getSenderLocation();
                        WebLocationPO createExpressLocationPO = ApiManager.getInstance().getAppPreferences().getCreateExpressSendLocation();
                        if (sendLocationPO != null && createExpressLocationPO != null && TextUtils.equals(createExpressLocationPO.getId(), sendLocationPO.getId())) {
                            if (createExpressLocationPO.getLastAction() == BasePO.LastAction.update) {
                                mCreateExpressAdapter.setSenderLocation(createExpressLocationPO);
                                mCalculateConditionHashCodes = null;
                            } else if (createExpressLocationPO.getLastAction() == BasePO.LastAction.delete) {
                                mCreateExpressAdapter.setSenderLocation(null);
                            }
                            checkCarriageFeeHash(); // 更换选择的寄件人地址后，重新请求运费
                            getServiceCharge(sendLocationPO.getAreaCode());
                        }
                    }
                    // Removed after every sender result, just as for the receiver.
                    ApiManager.getInstance().getAppPreferences().removeCreateExpressSendLocation();
                }
            }
        });

    }

    /**
     * 检查寄件地址、收件地址和物品类型，通过后创建订单
     */
    public void showCreateOrderConfirmDialog() {
        // No dialog is shown here: the input is validated and the order is requested directly. A
        // missing address stops it with a snackbar.
        if (mCreateExpressAdapter.getSenderLocation() == null) {
            AppUtil.showSnackBar(mRecyclerView, getString(R.string.tip_set_mailing_address));
        } else if (mCreateExpressAdapter.getReceiveLocation() == null) {
            AppUtil.showSnackBar(mRecyclerView, getString(R.string.tip_set_receiver_address));
        } else {
            List<ExpressGoodPO> goodPOs = mCreateExpressAdapter.getExpressGoodList();
            // A null goods list skips the goods check.
            if (goodPOs != null) {
                StringBuffer sb = new StringBuffer();
                // If any goods entry has no name, publishing stops with a single snackbar; two
                // unnamed entries still give one message.
                for (int i = 0; i < goodPOs.size(); i++) {
                    if (goodPOs.get(i).getName() == null) {
                        sb.append((i + 1) + "、");
                    }
                }
                if (sb.length() > 0) {
                    sb.delete(sb.length()-1,sb.length());
                    AppUtil.showSnackBar(mRecyclerView, "请选择物品类型");
                    return;
                }
            }
            requestCreateOrderTask();
        }
    }

    public void requestCreateOrderTask() {

        mRequestCreateOrderTask = new RequestTask<ExpressPO>(getCLBaseActivity()) {
            @Override
            public void onRequestEnd(AppPO<ExpressPO> appPO) {
                // Any pay way other than "payBalance" opens PayStyleActivity with the order id as
                // the pay number. A balance payment is already settled, so only the success event
                // is posted.
                if (!"payBalance".equals(appPO.getData().getPayWay())) {
                    NewOrderTwoDatas orderTwoRoot = new NewOrderTwoDatas();
                    Intent intent = new Intent(getActivity(), PayStyleActivity.class);
                    orderTwoRoot.setPay_sn(appPO.getData().getId());
                    // The deadline is in epoch seconds, 30 minutes from now: a current time of
                    // 1,000,000 s gives 1,001,800.
                    orderTwoRoot.setSurplusTime(System.currentTimeMillis() / 1000L + 30 * 60);
                    // The total price is cast to double before it is put in the intent.
                    intent.putExtra("total_price", (double) appPO.getData().getTotalPrice());
                    intent.putExtra("bean", orderTwoRoot);
                    intent.putExtra("pay_type", "courier");
                    startActivity(intent);
                    getCLBaseActivity().finish();
                } else {
                    EventBus.getDefault().post(new PaySuccessEvent());
                    getCLBaseActivity().finish();
                }
            }

            @Override
            public AppPO<ExpressPO> doInBackground(Object... params) throws Exception {
                // Reads the adapter state when the task runs in the background. Each surcharge is
                // sent as 0 while serviceCharge has not loaded.
                return ApiManager.getInstance().createExpressOrder(createRequestBuilder(), mCreateExpressAdapter.getExpressGoodList(),
                        mCreateExpressAdapter.getSenderLocation().getId(), mCreateExpressAdapter.getReceiveLocation().getId(),
                        mCreateExpressAdapter.getRemark(), serviceCharge == null ? 0 : serviceCharge.nightCharge, serviceCharge == null ? 0 : serviceCharge.weatherCharge, serviceCharge == null ? 0 : serviceCharge.festivalCharge);
            }
        };

        mRequestCreateOrderTask.setShowErrorDialog(true);
        mRequestCreateOrderTask.setShowProgressDialog(true);
        // Nothing is sent while offline; a timeout toast is shown instead.
        if (NetworkUtils.isConnected(getActivity())) {
            mRequestCreateOrderTask.execute();
        } else {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.network_connect_timeout));
        }
    }

    /**
     * 检测运费计算条件hash值
     */
    public void checkCarriageFeeHash() {
        // Shows the same prompts as publishing, so a fee check after an address change tells the
        // user which address is still needed.
        if (mCreateExpressAdapter.getSenderLocation() == null) {
            AppUtil.showSnackBar(mRecyclerView, getString(R.string.tip_set_mailing_address));
        } else if (mCreateExpressAdapter.getReceiveLocation() == null) {
            AppUtil.showSnackBar(mRecyclerView, getString(R.string.tip_set_receiver_address));
        } else {
            String senderId = mCreateExpressAdapter.getSenderLocation().getId();
            String receiveId = mCreateExpressAdapter.getReceiveLocation().getId();
            String serviceType = mCreateExpressAdapter.getExpressType();
            String expressSize = ExpressSize.small.name();
            // Raw ids are reduced to their String hash codes in the key. The size is always small
            // here, so only the addresses and the service type can change it.
            String hashCode = senderId.hashCode() + "_" + receiveId.hashCode() + "_" + expressSize + "_" + serviceType;
            Log.v(TAG, "tmpHash>>" + hashCode + ",mCalculateConditionHashCodes>>" + mCalculateConditionHashCodes);
            // An equal key means the fee on screen already matches these conditions, so no request
            // is made.
            if (!TextUtils.equals(hashCode, mCalculateConditionHashCodes)) {
                requestCarriageFeeTask(senderId, receiveId, expressSize, serviceType, hashCode);
            }
        }
    }

    /**
     * 计算运费
     */
    public void requestCarriageFeeTask(final String senderId, final String receiveId, final String expressSize, final String serviceType, final String newHashCode) {
        // An earlier fee request that has not finished is cancelled before a new one starts, so
        // only the latest one is kept.
        if (mRequestCarriageFeeTask != null && !mRequestCarriageFeeTask.getStatus().equals(CLTask.Status.FINISHED)) {
            mRequestCarriageFeeTask.cancel();
            mRequestCarriageFeeTask = null;
        }

        if (mRecyclerView.getAdapter() != null) {
            int lastPosition = mCreateExpressAdapter.getItemCount() - 1;
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(lastPosition - 2);
            if (holder != null && holder instanceof CreateExpressAdapter.CreateStatusPayInfoCell) {
                CreateExpressAdapter.CreateStatusPayInfoCell cell = (CreateExpressAdapter.CreateStatusPayInfoCell) holder;
            }
        }
        // The old fee is cleared while the new one is pending so it is not shown for the new
        // addresses.
        mCreateExpressAdapter.setCarriageFeePO(null);
        mRequestCarriageFeeTask = new RequestTask<CalculateCarriageFeePO>(getContext()) {

            @Override
            public void onRequestEnd(AppPO<CalculateCarriageFeePO> appPO) {
                // The key is stored only here, on success. After a failure it keeps its previous
                // value, usually null after an address change, so the next check tries again.
                mCalculateConditionHashCodes = newHashCode;
                mCreateExpressAdapter.setCarriageFeePO(appPO.getData());
            }

            @Override
            public AppPO<CalculateCarriageFeePO> doInBackground(Object... params) throws Exception {
                // The saved "ADCODE" value is sent along with the addresses, size and type.
                return ApiManager.getInstance().calculateCarriageFee(createRequestBuilder(), senderId, receiveId, expressSize, serviceType,SpUtils.getSpString(getActivity(),"ADCODE"));
            }

            @Override
            protected void doOnException(Exception e) {
                super.doOnException(e);
                mCreateExpressAdapter.setCarriageFeePO(null);
            }

            @Override
            protected void onFinish() {
                // Refreshes the list so the fee row shows the new fee or the cleared one, and
                // dismisses the loading dialog shown before execute.
                mCreateExpressAdapter.notifyDataSetChanged();
                LoadingDialog.Builder.getBuilder().dismiss();
            }
        };

        LoadingDialog.Builder.getBuilder().setMessage("").show(getActivity());
        mRequestCarriageFeeTask.setShowErrorDialog(true);
        mRequestCarriageFeeTask.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the fee and order tasks, which are held in fields, when the view goes away.
        if (mRequestCarriageFeeTask != null) mRequestCarriageFeeTask.cancel();
        if (mRequestCreateOrderTask != null) mRequestCreateOrderTask.cancel();

    }


    /**
     * With an address id, fetches its detail, makes it the sender and then loads the surcharges
     * for its area code. This path sets the sender without a fee check.
     */
    public void getDefaultAddress(final String defaultAddress) {
        RequestTask<WebLocationPO> mRequestDefaultAddressTask = new RequestTask<WebLocationPO>(getContext()) {

            @Override
            public void onRequestEnd(AppPO<WebLocationPO> appPO) {
                mCreateExpressAdapter.setSenderLocation(appPO.getData());
                getServiceCharge(appPO.getData().getAreaCode());
            }

            @Override
            public AppPO<WebLocationPO> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().obtainWebLocationDetail(createRequestBuilder(), defaultAddress);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                LoadingDialog.Builder.getBuilder().dismiss();
            }
        };

        // With an empty id, no lookup or loading dialog is started.
        if (!TextUtils.isEmpty(defaultAddress)) {
            mRequestDefaultAddressTask.execute();
            LoadingDialog.Builder.getBuilder().setMessage("").show(getActivity());
        } else {
            getServiceCharge(SpUtils.getSpString(getActivity(),"ADCODE")); // 没有默认地址时使用保存的adcode
        }
    }

    /**
     * 获取夜间和天气接口信息
     */
    public void getServiceCharge(final String areaCode) {
        // The field keeps only the most recent task. On response the charge is stored for order
        // creation and the fee dialog, and its three surcharges are passed to the adapter for
        // display.
        requestTaskServiceCharge = new RequestTask<ServiceCharge>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<ServiceCharge> appPO) {
                serviceCharge = appPO.getData();
                mCreateExpressAdapter.setTip(serviceCharge.nightCharge, serviceCharge.weatherCharge, serviceCharge.festivalCharge);
            }

            @Override
            public AppPO<ServiceCharge> doInBackground(Object... params) throws Exception {
                // Uses an empty request builder, unlike the other requests here.
                return ApiManager.getInstance().getServiceCharge(createEmptyRequestBuilder(), areaCode);
            }
        };
        requestTaskServiceCharge.execute();
    }

    /**
     * While serviceCharge is still null, reading its fields throws a NullPointerException, which
     * is caught and printed, so the tap shows nothing.
     */
    private void serviceFeeDialog() {
        try {
            ServiceFeeDialog.Builder
                    .newBuilder()
                    .setData(serviceCharge.carriageInfo!=null?serviceCharge.carriageInfo:null, serviceCharge.nightInfo)
                    .setTxtSubmit("确定", null)
                    .createDialog(getContext())
                    .show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    protected void initStatusBar(){
        // On API 19 and above the status bar is made translucent and tinted green_new; older
        // versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getCLBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(getCLBaseActivity());
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.green_new);
        }
    }
}

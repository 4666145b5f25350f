/*
 * Shows one express order to the courier and moves it through its states: grabbing, accepting or
 * cancelling an allotted order, confirming pickup with a photo, requesting signature with a photo
 * and scanned number, and signing by a six-digit code. setupData reads the order id from the
 * arguments and loads the detail into mExpressPO, the adapter and the title bar. Each action
 * starts a RequestTask; most successes put the swipe layout into refreshing, the allot cancel
 * closes the screen, and the allot accept reloads the detail directly. Photos chosen in the
 * gallery and scanned numbers come back through the activity result listener and are held by the
 * adapter or the order object until an action sends them.
 */
package com.drarilin.android.fragment.express;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberen.android.Service.PlayerMusicService;
import cn.evberen.android.base.LoadingDialog;
import cn.evberen.android.bean.BaiDuLatLng;
import cn.evberen.android.util.CommonDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syridor.cl.util.CLImageUtil;
import com.syridor.photogallery.activity.PhotoGalleryActivity;
import com.syridor.scanner.Scanner;
import com.syridor.template.activity.CLActivityResultListener;
import com.syridor.template.activity.CLBaseActivity;
import com.github.ixriria.materialtip.MaterialTip;
import com.github.ixriria.materialtip.util.ButtonListener;
import com.google.gson.JsonObject;
import com.drarilin.android.R;
import com.drarilin.android.activity.ImageZoomActivity;
import com.drarilin.android.adapter.BaseExpressAdapter;
import com.drarilin.android.adapter.CourierExpressAdapter;
import com.drarilin.android.component.ExpressWeightKgDialog;
import com.drarilin.android.fragment.MaterialTipTemplateFragment;
import com.drarilin.android.fragment.express.order.ExpressCancelOrderFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ExpressGoodPO;
import com.drarilin.android.pojo.ExpressOrderStatus;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.pojo.ExpressStatusPO;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.RequestTask;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;

import org.json.JSONException;

/**
 * <p>
 * 快递员订单详情
 * <p>
 */
public class CourierExpressFragment extends MaterialTipTemplateFragment {
    public static final String TAG = "CourierExpressFragment";
    /**
     * Argument key for the order id; gotoFragment writes it and setupData reads it back.
     */
    public static final String KEY_EXPRESS_ID = "key_express_id";

    // data
    private ExpressPO mExpressPO ;
    /**
     * Id used by every request here; it stays null if the fragment was started without arguments.
     */
    private String mExpressOrderId;

    /** view  */
    @BindView(R.id.swipe_target) RecyclerView swipeTarget;
    @BindView(R.id.mSwipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.mTxtCourierTodo)    TextView           mTxtCourierTodo;
    /**
     * Created once and kept in the field, so a recreated view reattaches the same adapter with its
     * chosen local photos.
     */
    private CourierExpressAdapter mCourierExpressAdapter;

    /** task  */
    private RequestTask<ExpressPO> mRequestExpressDetailTask;
    private RequestTask<Void> mRequestGrabExpressOrderTask;
    private RequestTask<Void> mRequestConfirmedExpressOrderTask;
    private RequestTask<Void> mRequestAsk4SignExpressOrderTask;
    private RequestTask<Void> mRequestSignByCodeExpressOrderTask;

    // 缓存最后一次上传的图片url, 本地图片未改变时不再重复上传
    private String mLastConfirmedImgUrl;
    /**
     * Paired with mLastConfirmedImgUrl; a cached URL is reused only while the adapter's local
     * pickup image still equals this value.
     */
    private String mLastLocalConfirmedImg;
    private String mLastAsk4SignImgUrl;
    private String mLastLocalAsk4SignImg;

    // 重量KG的dialog
    private ExpressWeightKgDialog mExpressWeightKgDialog;

    /**
     * The two allot tasks are kept in fields only so onDestroyView can cancel them.
     */
    private RequestTask<Void> mRequestAllotCancel;
    private RequestTask<Void> mRequestAllotReceiver;

    // 地图导航所用变量
    public RequestQueue requestQueue;
    /**
     * Hold the bracket-stripped coordinate text of the last navigation tap; each tap overwrites
     * them.
     */
    private String sendLoc;
    private String receiveLoc;


    @Override
    public int setupLayoutId() {
        return R.layout.fm_courier_express;
    }

    @Override
    public void setupData() {
        // 实例化请求队列
        requestQueue = NoHttp.newRequestQueue();
        setTitle(R.string.title_order_detail);
        showBackBtn();
        // Without arguments the id stays null and the detail request is still sent with it.
        if(getArguments() != null) {
            mExpressOrderId = getArguments().getString(KEY_EXPRESS_ID);
        }
        // 设置列表
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        // The null check keeps an existing adapter when the view is rebuilt, instead of dropping
        // its state.
        if(mCourierExpressAdapter == null){
            mCourierExpressAdapter = new CourierExpressAdapter(getCLBaseActivity());
        }
        swipeTarget.setAdapter(mCourierExpressAdapter);
        // The adapter gets the RecyclerView as well as being set on it.
        mCourierExpressAdapter.setRecyclerView(swipeTarget);
        // 请求数据
        requestExpressDetailTask(true);
    }

    /**
     * Called after each successful detail load to sync the title-bar cancel button and the courier
     * to-do banner with the order state.
     */
    private void fillData() {
        // Relies on the declaration order of ExpressOrderStatus: states declared at or after
        // accepted show the to-do banner, earlier ones hide both the button and the banner.
        if(mExpressPO.getState().ordinal() >= ExpressOrderStatus.accepted.ordinal()){
            if(mExpressPO.getState() == ExpressOrderStatus.accepted){
                // Only accepted and allotTodo offer the cancel action in the title bar; every
                // later state hides it.
                setRightTxt(R.string.cancel_order);
                showRightTxt();
            }else if(mExpressPO.getState() == ExpressOrderStatus.allotTodo){
                setRightTxt(R.string.cancel_order);
                showRightTxt();
            }else{
                hideRightTxt();
            }
            // 快递员 todo
            if(mExpressPO.getState() != null && !TextUtils.isEmpty(mExpressPO.getStatus().get(0).getTodo())){
                mTxtCourierTodo.setText(mExpressPO.getStatus().get(0).getTodo());
                mTxtCourierTodo.setVisibility(View.VISIBLE);
            }
            // Completed orders hide the banner even when the step above has just made it visible.
            if (mExpressPO.getState() == ExpressOrderStatus.completed) {
                mTxtCourierTodo.setVisibility(View.GONE);
            }
        }else{
            hideRightTxt();
            mTxtCourierTodo.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupListener() {
        // Cancel flow for the title-bar action; it acts only in allotTodo or accepted, the same
        // states for which fillData shows the button.
        setRightTxtOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerMusicService.startService(MyShopApplication.getInstance(),PlayerMusicService.VOICE_FILE_EMPTY);
                if(mExpressPO.getState() == ExpressOrderStatus.allotTodo
                   || mExpressPO.getState() == ExpressOrderStatus.accepted) {
                     // A confirmation dialog with punishment details is shown only for a formal
                     // verification type, a non-empty allot id and a non-zero cancel punishment;
                     // otherwise the cancel screen opens directly.
                     if(("formal").equals(ApiManager.getInstance().getAppPreferences().getVerifyPO().getAutonymType())
                             && !TextUtils.isEmpty(mExpressPO.getAllotId())
                             && mExpressPO.getCancelPunish() != 0.0f) {
                         String title ;
                         String msg ;
                           // With no free cancels left the message states the deduction; otherwise
                           // it shows the free quota, e.g. allotLaveNum 2 and allotCancelNum 3
                           // give a remaining count of (2/3).
                           if(mExpressPO.getAllotLaveNum() == 0 && mExpressPO.getState() == ExpressOrderStatus.allotTodo) {
                               // 无剩余次数  allotTodo
                                 msg = "取消订单将扣除"+mExpressPO.getCancelPunish()+"单\n会直接影响收入！";
                                 title = getString(R.string.is_order_cancel);
                               }else if(mExpressPO.getAllotLaveNum() == 0 && mExpressPO.getState() == ExpressOrderStatus.accepted
                                && TextUtils.isEmpty(mExpressPO.getAllotId())) {
                             msg = "取消订单将扣除"+mExpressPO.getCancelPunish()+"单\n会直接影响收入！";
                             title = "是否取消订单";
                         }else if(mExpressPO.getAllotLaveNum() == 0 && mExpressPO.getState() == ExpressOrderStatus.accepted) {
                             // 待取货, 无剩余次数
                             msg = "取消订单将扣除"+mExpressPO.getCancelPunish()+"单\n会直接影响收入！";
                             title = "是否取消订单";
                         } else {
                             // 有剩余次数
                             msg = "每天最多只能免责取消"+mExpressPO.getAllotCancelNum()+"次\n剩余次数("+mExpressPO.getAllotLaveNum()+"/"+mExpressPO.getAllotCancelNum()+")";
                             title = getString(R.string.courier_order_cancel);
                         }
                         // The "no" button has no listener, so it only closes the dialog.
                         CommonDialog.Builder.newBuilder()
                                 .setTitle(title)
                                 .setMessage(msg)
                                 .setTxtLeft(getString(R.string.common_no), null)
                                 .setTxtRight(getString(R.string.common_yes), new CommonDialog.DialogOnClickListener() {
                                     @Override
                                     public void txtOnClick() {
                                         // The state is read again at click time: allotTodo
                                         // cancels the allotment on the server, accepted opens the
                                         // cancel-order screen, whose result is handled in
                                         // onActivityResult.
                                         if(mExpressPO.getState() == ExpressOrderStatus.allotTodo) {
                                              requestAllotCancel(mExpressPO.getAllotId());
                                         }else if(mExpressPO.getState() == ExpressOrderStatus.accepted) {
                                              ExpressCancelOrderFragment.goToFragment(getCLBaseActivity(), mExpressOrderId,true);
                                         }
                                     }
                                 })
                                 .createDialog(getContext())
                                 .show();
                     }else {
                         // Orders that skip the punishment dialog go straight to the cancel screen
                         // with the same arguments.
                         ExpressCancelOrderFragment.goToFragment(getCLBaseActivity(), mExpressOrderId,true);
                       }
                }
            }
        });
        // Pull-to-refresh reloads without an error dialog; the task's onFinish stops the spinner.
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestExpressDetailTask(false);
            }
        });
        mCourierExpressAdapter.setCellClickCallBack(new BaseExpressAdapter.CellClickCallBack() {
            @Override
            public void onClick(View v, RecyclerView.ViewHolder cell) {
                // Photo cell tap either picks a new image or, once the step is locked, zooms into
                // the uploaded images.
                if(v.getId() == R.id.mImgTakePhoto){
                    // TYPE_TAKE_PHOTO_BEFORE is the pickup-photo cell and TYPE_TAKE_PHOTO_AFTER the
                    // sign-photo cell. Request codes 1 and 2 below tell their gallery results apart
                    // in onActivityResult.
                    if(cell.getItemViewType() == CourierExpressAdapter.TYPE_TAKE_PHOTO_BEFORE){
                        // While the order info can still be edited, a single picture is chosen;
                        // otherwise the first confirmed image opens in the zoom viewer together
                        // with the full list.
                        if(mCourierExpressAdapter.isCanModifyOrderInfo()){
                            // 如果未确认收单情况, 选择图片
                            Intent intent = new Intent(getActivity(), PhotoGalleryActivity.class);
                            intent.putExtra(PhotoGalleryActivity.REQUEST_MULTI_FILE_SIZE, 1);
                            intent.putExtra(PhotoGalleryActivity.REQUEST_TYPE, PhotoGalleryActivity.REQUEST_TYPE_CHOOSE_PIC);
                            getCLBaseActivity().startActivityForResult(intent, 1);
                        }else{
                            if(mExpressPO.getConfirmedImg() != null
                                    && mExpressPO.getConfirmedImg().size() > 0){
                                // 如果已经收单, 查看大图
                                ImageZoomActivity.startActivity(getContext(), mExpressPO.getConfirmedImg().get(0), mExpressPO.getConfirmedImg());
                            }
                        }
                    }else if(cell.getItemViewType() == CourierExpressAdapter.TYPE_TAKE_PHOTO_AFTER){
                        // Same pattern for the sign photo: pick one picture while a sign photo can
                        // be taken, else view the stored ask4sign images.
                        if(mCourierExpressAdapter.isCanTakeSignPhoto()){
                            // 可以拍签收照片时, 选择图片
                            Intent intent = new Intent(getActivity(), PhotoGalleryActivity.class);
                            intent.putExtra(PhotoGalleryActivity.REQUEST_MULTI_FILE_SIZE, 1);
                            intent.putExtra(PhotoGalleryActivity.REQUEST_TYPE, PhotoGalleryActivity.REQUEST_TYPE_CHOOSE_PIC);
                            getCLBaseActivity().startActivityForResult(intent, 2);
                        }else{
                            if(mExpressPO.getAsk4signImg() != null
                                    && mExpressPO.getAsk4signImg().size() > 0){
                                // 否则查看大图
                                ImageZoomActivity.startActivity(getContext(), mExpressPO.getAsk4signImg().get(0), mExpressPO.getAsk4signImg());
                            }
                        }
                    }
                }
                else if(v.getId() == R.id.mTxtActionBtn1) {
                    if(mExpressPO.getState() == ExpressOrderStatus.accepted) {
                    }
                }
                else if(v.getId() == R.id.mTxtActionBtn){
                    if(mExpressPO.getState() == ExpressOrderStatus.allotTodo) {
                        // 配接单接单
                        requestAllotReceiver(mExpressPO.getAllotId());
                    }else if(mExpressPO.getState() == ExpressOrderStatus.todo
                    || mExpressPO.getState() == ExpressOrderStatus.paid){
                        requestGrabExpressOrder();
                    }else if(mExpressPO.getState() == ExpressOrderStatus.accepted){
                        // 待取货,确认收单
                        requestConfirmedExpressOrder();
                    }else if(mExpressPO.getState() == ExpressOrderStatus.delivering){
                        // 运送中, 签收
                        requestAsk4SignExpressOrder();
                    }else if(mExpressPO.getState() == ExpressOrderStatus.ask4sign){
                        // The input must be numeric, non-empty and exactly 6 characters long, as
                        // set by inputType and inputRange; the typed text is read only when the
                        // positive button is pressed.
                        new MaterialDialog.Builder(getContext())
                                .title(R.string.common_dialog_title)
                                .content(R.string.tip_courier_sign_by_code_content )
                                .input(R.string.tip_sign_code, 0, false, new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                                    }
                                })
                                .inputType(InputType.TYPE_CLASS_NUMBER)
                                .inputRange(6, 6)
                                .positiveText(R.string.action_commit_sign)
                                .negativeText(R.string.common_cancel)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Reads the code straight from the dialog's edit text
                                        // rather than from the empty input callback.
                                        requestSignByCodeExpressOrder(dialog.getInputEditText().getText().toString());
                                    }
                                })
                                .build()
                                .show();
                    }
                }else if(v.getId() == R.id.mLayerBindNum){
                    // Scanning the tracking number is allowed only while delivering; request code
                    // 3 brings the result back with a "result" extra and no data URI.
                    if(mExpressPO.getState() == ExpressOrderStatus.delivering){
                        Intent intent = new Intent(getContext(), Scanner.class);
                        getCLBaseActivity().startActivityForResult(intent, 3);
                    }
                }
                else if (v.getId() == R.id.mImgReceiver) {
                    // 收件人头像电话跳转
                    if (mExpressPO != null && mExpressPO.getReceiveAddressDetail() != null)
                        AppUtil.call(getCLBaseActivity(), mExpressPO.getReceiveAddressDetail().getContactNumber());
                }
                else if (v.getId() == R.id.mLinReceiver) {
                    if (mExpressPO != null && mExpressPO.getReceiveAddressDetail() != null)
                        AppUtil.call(getCLBaseActivity(), mExpressPO.getReceiveAddressDetail().getContactNumber());
                }
                else if (v.getId() == R.id.mReceiverNavigation) {
                    // 收件人右侧导航, 坐标去掉首尾括号后按"经度,纬度"拆分
                    receiveLoc = mExpressPO.getReceiveLoc();
                    if (TextUtils.isEmpty(receiveLoc)) { return; }
                    // Drops the first and last character, then splits on the comma: "(120.1,30.2)"
                    // becomes "120.1,30.2", so index 1 is passed as latitude 30.2 and index 0 as
                    // longitude 120.1.
                    receiveLoc = receiveLoc.substring(1, receiveLoc.length() - 1 );
                    String[] receive = receiveLoc.split(",");
                    // Throws if the text has no comma or holds non-numeric parts; the address
                    // label comes from the receive address detail.
                    baituToGaode(Double.parseDouble(receive[1]), Double.parseDouble(receive[0]), mExpressPO.getReceiveAddressDetail().getAddr());
                }
                else if (v.getId() == R.id.mLinSender) {
                    // 发件人电话跳转
                    if (mExpressPO != null && mExpressPO.getSendAddressDetail() != null)
                        AppUtil.call(getCLBaseActivity(), mExpressPO.getSendAddressDetail().getContactNumber());
                }
                else if (v.getId() == R.id.mImgSender) {
                    if (mExpressPO != null && mExpressPO.getSendAddressDetail() != null)
                        AppUtil.call(getCLBaseActivity(), mExpressPO.getSendAddressDetail().getContactNumber());
                }
                else if (v.getId() == R.id.mSenderNavigation) {
                    // 发件人右侧导航
                    sendLoc = mExpressPO.getSendLoc();
                    if (TextUtils.isEmpty(sendLoc)) { return; }
                    // Same parsing as the receiver: the text in brackets is split into longitude
                    // at index 0 and latitude at index 1.
                    sendLoc = sendLoc.substring(1, sendLoc.length() - 1 );
                    String[] send = sendLoc.split(",");
                    baituToGaode(Double.parseDouble(send[1]), Double.parseDouble(send[0]), mExpressPO.getSendAddressDetail().getAddr());
                }
                else if (v.getId() == R.id.mImgStation) {
                    // 驿站头像电话跳转
                    if (mExpressPO != null && mExpressPO.getStation() != null) {
                        // The station's profile mobile is preferred; the station tel is used only
                        // when there is no profile.
                        if (mExpressPO.getStation().getProfile() != null)
                            AppUtil.call(getCLBaseActivity(), mExpressPO.getStation().getProfile().getMobile());
                        else
                            AppUtil.call(getCLBaseActivity(), mExpressPO.getStation().getTel());
                    }
                }else if(v.getId() == R.id.mLayerGotoMap){
                }else if(v.getId() == R.id.mLayerWeightKg){
                    // A new dialog is built on each tap, starting from the current order weight.
                    mExpressWeightKgDialog = new ExpressWeightKgDialog(getContext());
                    mExpressWeightKgDialog.update(mExpressPO.getCommodityWeight(), new ExpressWeightKgDialog.OnWeightSelectedListener() {
                        @Override
                        public void onSelected(Float mLastWeight) {
                            // Choosing a weight clears the commodity size on the loaded order
                            // object and stores the chosen weight there.
                            mExpressPO.setCommoditySize(null);
                            mExpressPO.setCommodityWeight(mLastWeight);
                        }
                    });
                    mExpressWeightKgDialog.show();
                }

            }
        });
        getCLBaseActivity().setActivityResultListener(new CLActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Gallery picks (codes 1 and 2) return a data URI, the scan (code 3) returns only
                // an extra, and the cancel-order refresh is reached only when RESULT_OK comes with
                // a null intent.
                if(resultCode == Activity.RESULT_OK && data != null ){
                    if(data.getData() != null){
                        Uri uri = data.getData();
                        if(requestCode == 1){
                            // The pickup photo is kept as a local URI string in the adapter; it is
                            // compressed and uploaded only when pickup is confirmed.
                            mCourierExpressAdapter.setLocalConfirmedImg(uri.toString());
                            mMaterialTip.withTextRes(R.string.confirm_receipt_after_choose_confirm_img)
                                    .withButtonListener(new ButtonListener() {
                                        @Override
                                        public void onPositive(MaterialTip tip) {
                                            // The tip's positive button scrolls to the last list
                                            // item.
                                            swipeTarget.getLayoutManager().scrollToPosition(mCourierExpressAdapter.getItemCount() - 1);
                                        }

                                        @Override
                                        public void onNegative(MaterialTip tip) {

                                        }
                                    });
                            mMaterialTip.show();
                        }else if(requestCode == 2){
                            mCourierExpressAdapter.setLocalAsk4SignImg(uri.toString());
                        }
                    }else{
                        if(requestCode == 3){
                            // 扫描绑定单号
                            String code = data.getStringExtra("result");
                            // The scanned code is stored on the loaded order and sent later as the
                            // organization order id in the ask-for-sign request.
                            mExpressPO.setOrganizationOrderId(code);
                            mCourierExpressAdapter.notifyDataSetChanged();
                        }
                    }
                }else if(requestCode == ExpressCancelOrderFragment.REQUEST_CANCEL_ORDER && resultCode == Activity.RESULT_OK){
                    // 刷新界面
                    requestExpressDetailTask(false);
                }
            }
        });
    }

    /**
     * <p>请求快递订单详情</p>
     */
    private void requestExpressDetailTask(boolean showDialog) {
        // Success replaces the whole order object, feeds it to the adapter, then updates the title
        // bar and banner.
        mRequestExpressDetailTask = new RequestTask<ExpressPO>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<ExpressPO> po) {
                // Any earlier local edits to mExpressPO, such as a scanned number or a chosen
                // weight, are replaced by the server copy.
                mExpressPO = po.getData();
                mCourierExpressAdapter.setupData(mExpressPO);
                fillData();
            }

            @Override
            public AppPO<ExpressPO> doInBackground(Object... params) throws Exception {
                AppPO<ExpressPO> result = ApiManager.getInstance().obtainExpressOrderDetail(createRequestBuilder(), mExpressOrderId);
                return result;
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // The layout is null-checked here because the callback can run when the views are
                // no longer bound.
                if(mSwipeToLoadLayout != null){
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                // Dismisses the shared loading dialog that the action methods show before starting
                // their tasks.
                LoadingDialog.Builder.getBuilder().dismiss();
            }
        };
        // Controls whether a failed load shows an error dialog: true on first load and after an
        // allot accept, false for refresh, push and return from cancel.
        mRequestExpressDetailTask.setShowErrorDialog(showDialog);
        mRequestExpressDetailTask.execute();
    }

    /**
     * <p>请求抢单</p>
     */
    public void requestGrabExpressOrder() {
        mRequestGrabExpressOrderTask = new RequestTask<Void>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                mSwipeToLoadLayout.setRefreshing(true);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                LoadingDialog.Builder.getBuilder().dismiss();
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().grabExpressOrder(createRequestBuilder(), mExpressOrderId);
            }
        };
        // The loading dialog is shown before execute and closed in onFinish.
        LoadingDialog.Builder.getBuilder().setMessage("").show(getActivity());
        mRequestGrabExpressOrderTask.setShowErrorDialog(true);
        mRequestGrabExpressOrderTask.execute();
    }

    /**
     * <p>收件确认</p>
     */
    public void requestConfirmedExpressOrder() {
        // 检测各种条件是否符合
        List<ExpressGoodPO> goodPOs = mCourierExpressAdapter.getExpressGoodList();
        // Validation runs before any request: every goods entry must have a name, or a snackbar
        // asks for the goods type and nothing is sent.
        if(goodPOs != null){
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < goodPOs.size(); i++) {
                if(goodPOs.get(i).getName() == null){
                    sb.append((i + 1) + "、");
                }
            }
            if(sb.length() > 0){
                // Removes the last separator from the collected list of 1-based positions, e.g.
                // goods 1 and 3 unnamed give "1、3".
                sb.delete(sb.length() - 1, sb.length());
                AppUtil.showSnackBar(mSwipeToLoadLayout ,"请选择物品类型");
                return ;
            }
        }
        // A pickup photo chosen through request code 1 is also required.
        if(mCourierExpressAdapter.getLocalConfirmedImg() == null){
            AppUtil.showSnackBar(mSwipeToLoadLayout ,"请选择收件物品图片！");
        }else{
            mRequestConfirmedExpressOrderTask = new RequestTask<Void>(getContext()) {
                @Override
                public void onRequestEnd(AppPO<Void> po) {
                    mSwipeToLoadLayout.setRefreshing(true);
                }

                @Override
                protected void onFinish() {
                    super.onFinish();
                    LoadingDialog.Builder.getBuilder().dismiss();
                }

                @Override
                public AppPO<Void> doInBackground(Object... params) throws Exception {
                    // 先判断是否需要再次上传图片
                    if( mLastConfirmedImgUrl == null
                            || mLastLocalConfirmedImg == null
                            || ! mLastLocalConfirmedImg.equals(mCourierExpressAdapter.getLocalConfirmedImg()) ){
                        // The local path is recorded before the upload, so if the upload returns
                        // no key, the old URL (or null) is what gets sent, and the next try
                        // uploads again only if that URL is null.
                        mLastLocalConfirmedImg = mCourierExpressAdapter.getLocalConfirmedImg();
                        // Turns the file URI string into a plain path for the compressor.
                        String file = mLastLocalConfirmedImg.replace("file://", "");
                        // The compressed copy goes to a file obtained with argument 1; the sign
                        // photo uses 2.
                        File newFile = AppUtil.getCreateCompressImageFile(1);

                        // Compresses with the arguments 480 and 800 before upload.
                        CLImageUtil.compressImageFromFile(file, newFile.toString(), 480, 800);
                        Uri uri = Uri.fromFile(newFile);

                        String key = ApiManager.getInstance().uploadImage(createEmptyRequestBuilder(), uri.getPath());
                        // A null key leaves mLastConfirmedImgUrl unchanged; otherwise the key is
                        // appended to the fixed image host prefix.
                        if(key != null){
                            mLastConfirmedImgUrl = "http://images.example/" + key;
                        }
                    }
                    // Confirms pickup with the cached or freshly uploaded image URL.
                    return ApiManager.getInstance().confirmExpressOrder(
                            createRequestBuilder(), mExpressOrderId,
                            mLastConfirmedImgUrl
                    );
                }
            };
            LoadingDialog.Builder.getBuilder().setMessage("").show(getActivity());
            mRequestConfirmedExpressOrderTask.setShowErrorDialog(true);
            mRequestConfirmedExpressOrderTask.execute();
        }
    }

    /**
     * <p>请求签收证明</p>
     */
    public void requestAsk4SignExpressOrder() {
        // Requires a sign photo chosen through request code 2 before anything is sent.
        if(mCourierExpressAdapter.getLocalAsk4SignImg() == null){
            AppUtil.showSnackBar(mSwipeToLoadLayout ,"请选择签收物品图片！");
        }else{
            mRequestAsk4SignExpressOrderTask = new RequestTask<Void>(getContext()) {
                @Override
                public void onRequestEnd(AppPO<Void> po) {
                    mSwipeToLoadLayout.setRefreshing(true);
                }

                @Override
                protected void onFinish() {
                    super.onFinish();
                    LoadingDialog.Builder.getBuilder().dismiss();
                }

                @Override
                public AppPO<Void> doInBackground(Object... params) throws Exception {
                    // 先判断是否需要再次上传图片
                    if( mLastAsk4SignImgUrl == null
                            || mLastLocalAsk4SignImg == null
                            || ! mLastLocalAsk4SignImg.equals(mCourierExpressAdapter.getLocalAsk4SignImg()) ){
                        // Same upload cache as the pickup photo, using its own pair of fields so
                        // the two photos never share a URL.
                        mLastLocalAsk4SignImg = mCourierExpressAdapter.getLocalAsk4SignImg();
                        String file = mLastLocalAsk4SignImg.replace("file://", "");
                        File newFile = AppUtil.getCreateCompressImageFile(2);

                        CLImageUtil.compressImageFromFile(file, newFile.toString(), 480, 800);
                        Uri uri = Uri.fromFile(newFile);

                        String key = ApiManager.getInstance().uploadImage(createEmptyRequestBuilder(), uri.getPath());
                        if(key != null){
                            mLastAsk4SignImgUrl = "http://images.example/" + key;
                        }
                    }
                    // Sends the sign photo URL together with the organization order id, which
                    // comes from the loaded order or from a scan.
                    return ApiManager.getInstance().ask4SignExpressOrder(
                            createRequestBuilder(), mExpressOrderId,
                            mLastAsk4SignImgUrl,
                            mExpressPO.getOrganizationOrderId()
                    );
                }
            };
            LoadingDialog.Builder.getBuilder().setMessage("").show(getActivity());
            mRequestAsk4SignExpressOrderTask.setShowErrorDialog(true);
            mRequestAsk4SignExpressOrderTask.execute();
        }
    }

    /**
     * <p>请求签收码签收</p>
     */
    public void requestSignByCodeExpressOrder(final String code) {
        // The code is final so the background call can read the value entered in the dialog.
        mRequestSignByCodeExpressOrderTask = new RequestTask<Void>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                // After success the swipe layout is set to refreshing and a dialog confirms the
                // signature.
                mSwipeToLoadLayout.setRefreshing(true);
                // 提示签收成功
                new MaterialDialog.Builder(getContext())
                        .title(R.string.common_dialog_title)
                        .content(R.string.tip_sign_code_success)
                        .positiveText(R.string.common_yes)
                        .build()
                        .show();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                LoadingDialog.Builder.getBuilder().dismiss();
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().signByCodeExpressOrder(
                        createRequestBuilder(), mExpressOrderId,
                        code
                );
            }
        };
        LoadingDialog.Builder.getBuilder().setMessage("").show(getActivity());
        mRequestSignByCodeExpressOrderTask.setShowErrorDialog(true);
        mRequestSignByCodeExpressOrderTask.execute();
    }

    // 高德坐标转百度坐标, 然后跳转百度地图
    private void gaoDeLatLngToBaidu(final double latitude, final double longitude, final String name) {
        // The coordinate conversion is a blocking API call, so it runs on a new thread and posts
        // the map launch back to the UI thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The converter takes longitude before latitude.
                    final BaiDuLatLng latLng = ApiManager.getInstance().toBaiDuLatLng(RequestTask.createEmptyBuilder(), longitude , latitude);
                    final Activity activity = getActivity();
                    // Stops if the fragment has already left its activity by the time the
                    // conversion returns.
                    if (activity == null) { return; }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Opens Baidu Maps with the converted point and the city from the send
                            // address detail.
                            AppUtil.goToBaiduMap(activity, latLng.latitude , latLng.longitude , name, mExpressPO.getSendAddressDetail().getCity());
                        }
                    });
                } catch (IOException e) {
                    // A failed conversion is only printed; no map opens and the user gets no
                    // message.
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }
    /**
     * Lets the user choose the map app for the given point and label.
     */
    public void baituToGaode (final double latitude, final double longitude, final String name) {
        new MaterialDialog.Builder(getContext())
                .items("百度地图", "高德地图")
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Index 0 is Baidu, which needs the conversion first; any other choice
                        // opens Gaode directly with the original coordinates.
                        if (which == 0) {
                            gaoDeLatLngToBaidu(latitude , longitude , name);
                        } else {
                            AppUtil.goToGaoDeMap( getContext(), latitude , longitude  , name);
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * <p>goto Fragment</p>
     * @param orderId the express order id
     */
    public static void gotoFragment(CLBaseActivity activity, String orderId){
        // The id goes under KEY_EXPRESS_ID, where setupData reads it.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_EXPRESS_ID, orderId);
        activity.startCommonFragmentActivity(CourierExpressFragment.class, bundle, false);
    }

    @Override
    public void onJPushMessageRedirect(String action, int notificationId, JsonObject extra) {
        // A push for this order reloads the detail silently; it is ignored before the first load,
        // while mExpressPO is still null.
        if(extra.has("expressOrder_id")){
            String orderId = extra.getAsJsonPrimitive("expressOrder_id").getAsString();
            // Compares with the id of the loaded order, not with mExpressOrderId from the
            // arguments.
            if(orderId != null && mExpressPO != null
                    && TextUtils.equals(orderId, mExpressPO.getId())){
                requestExpressDetailTask(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every task field that has been created, so pending requests are dropped once the
        // views they update are gone.
        if(mRequestExpressDetailTask != null){
            mRequestExpressDetailTask.cancel();
        }
        if(mRequestAsk4SignExpressOrderTask != null){
            mRequestAsk4SignExpressOrderTask.cancel();
        }
        if(mRequestConfirmedExpressOrderTask != null){
            mRequestConfirmedExpressOrderTask.cancel();
        }
        if(mRequestGrabExpressOrderTask != null){
            mRequestGrabExpressOrderTask.cancel();
        }
        if(mRequestSignByCodeExpressOrderTask != null){
            mRequestSignByCodeExpressOrderTask.cancel();
        }
        if(mRequestAllotCancel != null){
            mRequestAllotCancel.cancel();
        }
        if(mRequestAllotReceiver != null){
            mRequestAllotReceiver.cancel();
        }
    }

    /**
     * 快递员相关(配接单)-》取消订单
     */
    public void requestAllotCancel(final String allotId){
        // Cancels an allotted order; success closes the host activity.
        mRequestAllotCancel = new RequestTask<Void>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                getCLBaseActivity().finish();
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().allotCancel(createRequestBuilder(), allotId);
            }
        };
        // No loading dialog is shown for this task; failures show an error dialog.
        mRequestAllotCancel.setShowErrorDialog(true);
        mRequestAllotCancel.execute();
    }

    /**
     * 快递员相关(配接单)-》收件
     */
    public void requestAllotReceiver(final String allotId){
        // Accepts an allotted order; success reloads the detail with an error dialog enabled.
        mRequestAllotReceiver = new RequestTask<Void>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                requestExpressDetailTask(true);
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().allotReceiver(createRequestBuilder(), allotId);
            }
        };
        // Runs without setting the error-dialog flag and without the loading dialog.
        mRequestAllotReceiver.execute();
    }


}

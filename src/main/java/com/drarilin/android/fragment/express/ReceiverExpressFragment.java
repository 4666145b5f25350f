/*
 * Shows the receiver's view of one express order: it loads the order detail by the id passed in
 * its arguments, renders it through ReceiverExpressAdapter in a pull-to-refresh list, and reacts
 * to taps on the cells. The latest detail is kept in mExpressPO, which the click handlers and the
 * comment request read. Signing the order triggers a silent reload. Whenever a loaded order is
 * completed, the server is asked whether it has already been commented on; if not, a courier
 * rating dialog opens, and a successful comment closes the host activity. setupListener
 * dereferences the adapter created in setupData, so it relies on setupData having run first.
 */
package com.drarilin.android.fragment.express;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.evberen.android.util.CourierEvaluateDialog;
import cn.evberen.android.util.GetTime;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syridor.template.activity.CLBaseActivity;
import com.drarilin.android.R;
import com.drarilin.android.activity.ImageZoomActivity;
import com.drarilin.android.adapter.BaseExpressAdapter;
import com.drarilin.android.adapter.ReceiverExpressAdapter;
import com.drarilin.android.fragment.BufferKnifeTemplateFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.CommentPO;
import com.drarilin.android.pojo.ExpressOrderStatus;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.RequestTask;

/**
 * 收件人订单详情
 */

public class ReceiverExpressFragment extends BufferKnifeTemplateFragment {

    public static final String TAG = ReceiverExpressFragment.class.getSimpleName();

    /**
     * Bundle key under which gotoFragment stores the order id and setupData reads it back.
     */
    public static final String KEY_EXPRESS_ID = "key_express_id";

    /**
     * Each task field holds only the most recent task, because every request method replaces it.
     * onDestroyView cancels through these references.
     */
    private RequestTask<ExpressPO> mRequestExpressDetailTask;

    private RequestTask<Void> mRequestSign4UserExpressOrderTask;//签收

    private RequestTask<CommentPO> mRequestAddCommentTask; //评论
    private RequestTask<Boolean> mRequestCommentState; //评论状态

    /**
     * Read from the arguments in setupData. It stays null if there are no arguments, and that null
     * is then the id passed to every request.
     */
    private String mExpressOrderId;

    @BindView(R.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    private ReceiverExpressAdapter mReceiverExpressAdapter;

    /**
     * The order detail last returned by the server. It is null until the first detail request ends
     * and is replaced on every reload.
     */
    private ExpressPO mExpressPO;

    /**
     * Opens this fragment inside the activity's common fragment host, passing the order id in a
     * Bundle. The final argument false is passed through unchanged.
     */
    public static void gotoFragment(CLBaseActivity clBaseActivity, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_EXPRESS_ID, orderId);
        clBaseActivity.startCommonFragmentActivity(ReceiverExpressFragment.class, bundle, false);
    }

    @Override
    public int setupLayoutId() {
        return R.layout.fm_swipe_rv;
    }

    @Override
    public void setupData() {
        setTitle(R.string.title_order_detail);
        showBackBtn();
        if (getArguments() != null) {
            mExpressOrderId = getArguments().getString(KEY_EXPRESS_ID);
        }
        // Only pull-to-refresh is used, because the list shows a single order and has nothing to
        // page.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created only once, so it can survive view recreation. The newly inflated
        // RecyclerView still gets it attached on every call.
        if (mReceiverExpressAdapter == null) {
            mReceiverExpressAdapter = new ReceiverExpressAdapter(getCLBaseActivity());
        }
        swipeTarget.setAdapter(mReceiverExpressAdapter);
        mReceiverExpressAdapter.setRecyclerView(swipeTarget);
        // The first load shows progress and error dialogs. Refreshes pass false because the swipe
        // indicator already shows progress.
        requestExpressDetailTask(true);
    }

    @Override
    public void setupListener() {
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestExpressDetailTask(false);
            }
        });

        mReceiverExpressAdapter.setCellClickCallBack(new BaseExpressAdapter.CellClickCallBack() {
            @Override
            public void onClick(View v, RecyclerView.ViewHolder cell) {
                // For image taps, the cell's view type picks which image list to open. The first
                // image is shown, and the whole list is passed along for browsing. A null or empty
                // list does nothing.
                if (v.getId() == R.id.mImgTakePhoto) {
                    // TYPE_TAKE_PHOTO_BEFORE shows the confirmation images and
                    // TYPE_TAKE_PHOTO_AFTER shows the sign-request images.
                    if (cell.getItemViewType() == ReceiverExpressAdapter.TYPE_TAKE_PHOTO_BEFORE) { //凭证
                        if (mExpressPO.getConfirmedImg() != null && mExpressPO.getConfirmedImg().size() > 0) {
                            ImageZoomActivity.startActivity(getContext(), mExpressPO.getConfirmedImg().get(0), mExpressPO.getConfirmedImg());
                        }
                    } else if (cell.getItemViewType() == ReceiverExpressAdapter.TYPE_TAKE_PHOTO_AFTER) {//签收图片
                        if (mExpressPO.getAsk4signImg() != null && mExpressPO.getAsk4signImg().size() > 0) {
                            ImageZoomActivity.startActivity(getContext(), mExpressPO.getAsk4signImg().get(0), mExpressPO.getAsk4signImg());
                        }
                    }
                } else if (v.getId() == R.id.mTxtActionBtn) {
                    // Only the ask4sign state leads to an action here: it signs the order, and a
                    // successful sign reloads the detail. Taps in other states do nothing.
                    if (mExpressPO.getState() == ExpressOrderStatus.verify) {

                    } else if (mExpressPO.getState() == ExpressOrderStatus.ask4sign) {
                        requestSign4UserExpressOrderTask(mExpressOrderId);
                    } else if (mExpressPO.getState() == ExpressOrderStatus.completed) {

                    }
                } else if (v.getId() == R.id.mLinReceiver) {
                    // Tapping the receiver or sender row dials that address's contact number, but
                    // only once the detail and that address are loaded.
                    if (mExpressPO != null && mExpressPO.getReceiveAddressDetail() != null) {
                        AppUtil.call(getCLBaseActivity(), mExpressPO.getReceiveAddressDetail().getContactNumber());
                    }
                } else if (v.getId() == R.id.mLinSender) {//发件人电话
                    if (mExpressPO != null && mExpressPO.getSendAddressDetail() != null) {
                        AppUtil.call(getCLBaseActivity(), mExpressPO.getSendAddressDetail().getContactNumber());
                    }
                }
            }
        });
    }

    /**
     * Each call builds a new task and overwrites mRequestExpressDetailTask. When the task ends, it
     * stores the data, pushes it to the adapter and, for completed orders, checks the comment
     * state. As a result, every refresh of a completed, uncommented order opens the rating dialog
     * again.
     */
    private void requestExpressDetailTask(boolean isShowDialog) {
        mRequestExpressDetailTask = new RequestTask<ExpressPO>(getContext()) {

            @Override
            public void onRequestEnd(AppPO<ExpressPO> appPO) {
                mExpressPO = appPO.getData();
                mReceiverExpressAdapter.setupData(mExpressPO);
                // Comparing ordinals here gives the same result as comparing the enum constants
                // directly.
                if (mExpressPO.getState().ordinal() == ExpressOrderStatus.completed.ordinal()) {
                    getCommentState();
                }
            }

            @Override
            public AppPO<ExpressPO> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().obtainExpressOrderDetail(createRequestBuilder(), mExpressOrderId);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Stops the pull-to-refresh spinner whether the request succeeded or failed. The
                // null check covers the case where the bound view is no longer available.
                if (mSwipeToLoadLayout != null) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
            }
        };
        mRequestExpressDetailTask.setShowErrorDialog(isShowDialog);
        mRequestExpressDetailTask.setShowProgressDialog(isShowDialog);
        mRequestExpressDetailTask.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The detail, comment and comment-state tasks are cancelled here. The sign task may
        // still deliver callbacks after the view is gone.
        if (mRequestExpressDetailTask != null) {
            mRequestExpressDetailTask.cancel();
        }
        if (mRequestAddCommentTask != null) {
            mRequestAddCommentTask.cancel();
        }
        if (mRequestCommentState != null) {
            mRequestCommentState.cancel();
        }
    }

    public void requestSign4UserExpressOrderTask(final String orderId) {
        mRequestSign4UserExpressOrderTask = new RequestTask<Void>(getContext()) {

            @Override
            public void onRequestEnd(AppPO<Void> appPO) {
                // Reloads without dialogs so the adapter shows the new state. This also replaces
                // the detail task reference that onDestroyView cancels.
                requestExpressDetailTask(false);//重新加载数据
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().sign4UserExpressOrder(createRequestBuilder(), orderId);
            }
        };
        mRequestSign4UserExpressOrderTask.setShowErrorDialog(true);
        mRequestSign4UserExpressOrderTask.setShowProgressDialog(true);
        mRequestSign4UserExpressOrderTask.execute();
    }

    private void showCommentDialog() {
        // The rating dialog needs the courier to have both a non-empty avatar and a non-empty
        // nickname. Otherwise the method returns silently and no rating can be given.
        if (mExpressPO.getAcceptUser() == null || mExpressPO.getAcceptUser() == null || TextUtils.isEmpty(mExpressPO.getAcceptUser().getAvatar()) || TextUtils.isEmpty(mExpressPO.getAcceptUser().getNickname())) {
            return; //快递员没有头像，昵称
        }
        CourierEvaluateDialog courierEvaluateDialog = new CourierEvaluateDialog(getContext());
        // signedAt is turned into a string for GetTime.getTime. The dialog callback's text and
        // position are forwarded as the comment content and its score.
        courierEvaluateDialog.submit(mExpressPO.getAcceptUser().getAvatar(), mExpressPO.getAcceptUser().getNickname(), GetTime.getTime("" + mExpressPO.getSignedAt()), new CourierEvaluateDialog.OnClick() {
            @Override
            public void onClick(String data, int position) {
                requestAddComment(data, position);
            }
        });
        courierEvaluateDialog.show();
    }


    /**
     * Posts the comment for the accepting courier (acceptUserId) under the type "expressCourier",
     * with null as the fifth argument. On success, a confirmation dialog appears, and its OK
     * button finishes the host activity.
     */
    public void requestAddComment(final String content, final int score) {
        mRequestAddCommentTask = new RequestTask<CommentPO>(getContext()) {

            @Override
            public void onRequestEnd(AppPO<CommentPO> appPO) {

                new MaterialDialog.Builder(getContext())
                        .content(R.string.comment_success)
                        .positiveText(R.string.common_ok)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                getCLBaseActivity().finish();
                            }
                        })
                        .build().show();
            }

            @Override
            public AppPO<CommentPO> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().addComment(createRequestBuilder(), mExpressOrderId, mExpressPO.getAcceptUserId(), "expressCourier", null, content, score);
            }
        };
        mRequestAddCommentTask.setShowErrorDialog(true);
        mRequestAddCommentTask.setShowProgressDialog(true);
        mRequestAddCommentTask.execute();
    }


    /**
     * No dialog flags are set on this task, so it runs with RequestTask's defaults. A false result
     * means the order has not been commented on yet, so the rating dialog is offered.
     */
    public void getCommentState() {
        mRequestCommentState = new RequestTask<Boolean>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<Boolean> appPO) {
                if (!appPO.getData()) {
                    showCommentDialog();
                }
            }

            @Override
            public AppPO<Boolean> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getCommentState(createRequestBuilder(), mExpressOrderId);
            }
        };
        mRequestCommentState.execute();
    }

}

/*
 * Shows one order's details and actions in a RecyclerView driven by OrderDetailAdapter. The
 * fragment is opened with either a whole serialized order or just its id. Each server call runs as
 * its own HttpTask subclass built with a reference to this fragment, so results come back through
 * the package-visible fields order, courier, comments and weixinPay. The load, sync, logistics,
 * courier, comment, rating, vendor and pay requests are started as separate public methods. A
 * WeChat payment is finished in onResume, which reloads the order once per payment.
 */
package com.drarilin.android.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syridor.template.activity.CLBaseActivity;
import com.drarilin.android.R;
import com.drarilin.android.adapter.OrderDetailAdapter;
import com.drarilin.android.app.AppContext;
import com.drarilin.android.fragment.BaseFragment;
import com.drarilin.android.pojo.CommentPO;
import com.drarilin.android.pojo.LoadMorePO;
import com.drarilin.android.pojo.OrderPO;
import com.drarilin.android.pojo.ShopOrderStatus;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.pojo.VendorPO;
import com.drarilin.android.pojo.WeiXinPayPO;
import com.drarilin.android.util.HttpTask;
import com.drarilin.android.util.AppUtil;

import java.util.List;

public class OrderDetailFragment extends BaseFragment {
    public static final String TAG = "OrderDetailFragment";

    public static final int REQUEST_CODE = 1000;
    /**
     * Argument keys: startWithOrder fills only KEY_ORDER and startWithOrderId fills only
     * KEY_ORDER_ID, so initViews must handle either one being absent.
     */
    public static final String KEY_ORDER = "key_order";
    public static final String KEY_ORDER_ID = "key_order_id";

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * These fields have package visibility, so classes in this package, such as the task classes
     * constructed with this fragment, can read and replace them directly.
     */
    String orderId;
    OrderDetailAdapter adapter;
    OrderPO order;
    UserProfilePO courier;
    LoadMorePO<CommentPO> comments;
    WeiXinPayPO weixinPay;

    private UserProfilePO userProfile;
    /**
     * Requests are kept in fields so that onDestroyView can cancel the ones still in flight.
     */
    private HttpTask<OrderPO> orderTask;
    private HttpTask<Void> syncTask;
    private HttpTask<Void> statusTask;
    private HttpTask<Void> deliveryTask;
    private HttpTask<CommentPO> commentTask;
    private HttpTask<LoadMorePO<CommentPO>> commentsTask;
    private HttpTask<List<Double>> ratingTask;
    private HttpTask<VendorPO> vendorTask;
    private HttpTask<WeiXinPayPO> payTask;

    @Override
    public void setupContextView(ViewGroup rootView, ViewStubCompat contextStub, Bundle savedInstanceState) {
        // The layout is inflated into the stub before ButterKnife binds, because mRecyclerView
        // only exists after inflation and initViews needs it bound.
        contextStub.setLayoutResource(R.layout.fm_order_detail);
        contextStub.inflate();
        ButterKnife.bind(this, rootView);
        initViews();
        bindListeners();
        loadOrder();

    }

    private void initViews() {
        showBackBtn();
        setTitle(R.string.title_order_detail);
        setRightTxt(R.string.cancel_order);
        setRightImgIcon(R.mipmap.ic_call);
        userProfile = AppContext.getInstance().getUserProfile();

        // A full order takes precedence: its id overwrites any KEY_ORDER_ID value. When only an id
        // was passed, order stays null and the adapter gets null until loadOrder brings the order
        // back.
        order = (OrderPO) getArguments().getSerializable(KEY_ORDER);
        orderId = getArguments().getString(KEY_ORDER_ID);
        if (order != null) {
            this.orderId = order.getId();
        }

        // The adapter survives view recreation and is only rebound, with the fragment, profile and
        // order set again, to a fresh RecyclerView each time.
        if (adapter == null) {
            adapter = new OrderDetailAdapter(getCLBaseActivity());
        }
        adapter.setFragment(this);
        adapter.setUserProfile(userProfile);
        adapter.setOrder(order);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getCLBaseActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        setRightTxtOnClick(new DetailCancelClickListener(this));
        setRightImgOnClick(new DetailCallClickListener(this));
        // The hosting activity forwards onActivityResult through this listener, so this listener
        // replaces any one set earlier on that activity.
        getCLBaseActivity().setActivityResultListener(new DetailResultListener(this));
    }

    /**
     * Only the order, comments, logistics, comment, courier and sync requests are cancelled here
     * when the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (orderTask != null) {
            orderTask.cancel();
        }
        if (commentsTask != null) {
            commentsTask.cancel();
        }
        if (statusTask != null) {
            statusTask.cancel();
        }
        if (commentTask != null) {
            commentTask.cancel();
        }
        if (deliveryTask != null) {
            deliveryTask.cancel();
        }
        if (syncTask != null) {
            syncTask.cancel();
        }
    }

    public static void startWithOrder(CLBaseActivity activity, OrderPO order) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_ORDER, order);
        activity.startCommonFragmentActivity(OrderDetailFragment.class, args, false);
    }

    public static void startWithOrderId(CLBaseActivity activity, String orderId) {
        Bundle args = new Bundle();
        args.putString(KEY_ORDER_ID, orderId);
        activity.startCommonFragmentActivity(OrderDetailFragment.class, args, false);
    }

    /**
     * Called on first setup and again after a payment returns. It shows a progress dialog and an
     * error dialog on failure.
     */
    public void loadOrder() {
        orderTask = new LoadOrderTask(this, getContext());
        orderTask.setShowProgressDialog(true);
        orderTask.setShowErrorDialog(true);
        orderTask.execute();
    }

    public void syncOrderStatus() {
        syncTask = new SyncOrderStatusTask(this, getContext());
        syncTask.setShowProgressDialog(true);
        syncTask.setShowErrorDialog(true);
        syncTask.execute();
    }

    public void loadLogisticsInfo() {
        statusTask = new LoadLogisticsTask(this, getContext());
        statusTask.setShowProgressDialog(true);
        statusTask.setShowErrorDialog(true);
        statusTask.execute();
    }

    public void loadCourierInfo() {
        deliveryTask = new LoadCourierTask(this, getContext());
        deliveryTask.setShowProgressDialog(true);
        deliveryTask.setShowErrorDialog(true);
        deliveryTask.execute();
    }

    /**
     * A comment must be at least 9 characters long. For example, an 8-character text or null only
     * shows the comment_limit snackbar and sends nothing.
     */
    public void submitComment(String content, int rate) {
        if (content != null && content.length() >= 9) {
            commentTask = new SubmitCommentTask(this, getContext(), content, rate);
            commentTask.setShowErrorDialog(true);
            commentTask.setShowProgressDialog(true);
            commentTask.execute();
        } else {
            AppUtil.showSnackBar(getRootView(), getString(R.string.comment_limit));
        }
    }

    /**
     * Requires a loaded order and runs without progress or error dialogs, unlike the other
     * requests.
     */
    final void loadComments() {
        if (order != null) {
            commentsTask = new LoadCommentsTask(this, getContext());
            commentsTask.execute();
        }
    }

    public void loadShopRating(String shopId) {
        ratingTask = new LoadShopRatingTask(this, getContext(), shopId);
        ratingTask.setShowProgressDialog(true);
        ratingTask.setShowErrorDialog(true);
        ratingTask.execute();
    }

    public void loadVendor(String vendorId) {
        vendorTask = new LoadVendorTask(this, getContext(), vendorId);
        vendorTask.setShowProgressDialog(true);
        vendorTask.setShowErrorDialog(true);
        vendorTask.execute();
    }


    /**
     * Does nothing until the order and its consignee are known. The number shown in the dialog is
     * the same one the callback receives through this fragment.
     */
    public void showContactBuyerDialog() {
        if (order == null || order.getConsignee() == null) {
            return;
        }
        new MaterialDialog.Builder(getContext())
                .title(R.string.common_dialog_title)
                .content("联系买家：" + order.getConsignee().getContactNumber())
                .positiveText(R.string.common_ok)
                .negativeText(R.string.common_cancel)
                .callback(new CallConsigneeCallback(this)).build().show();
    }

    public void showHotlineDialog() {
        new MaterialDialog.Builder(getContext())
                .title(R.string.common_dialog_title)
                .content("拨打服务：13000000000")
                .positiveText(R.string.common_ok)
                .negativeText(R.string.common_cancel)
                .callback(new CallHotlineCallback(this)).build().show();
    }

    public void showContactShopDialog(final String shopPhone) {
        new MaterialDialog.Builder(getContext())
                .title(R.string.common_dialog_title)
                .content("联系商家：" + shopPhone)
                .positiveText(R.string.common_ok)
                .negativeText(R.string.common_cancel)
                .callback(new CallShopCallback(this, shopPhone)).build().show();
    }

    /**
     * The hotline entry always comes first, so ContactSelectCallback sees it at index 0. In
     * courier mode the second entry is the buyer, when a consignee exists. Otherwise it is the
     * courier, once the courier field has been filled.
     */
    public void showContactOptions() {
        if (order == null) {
            return;
        }
        String[] items;
        // Both checks run on each call because the adapter's courier mode and the courier field
        // can change after requests finish.
        if (adapter.isCourierMode() && order.getConsignee() == null) {
            items = new String[]{"投诉电话(4000000000)"};
        } else if (adapter.isCourierMode()) {
            items = new String[]{"投诉电话(4000000000)", "联系买家(" + order.getConsignee().getContactNumber() + ")"};
        } else if (courier != null) {
            items = new String[]{"投诉电话(4000000000)", "联系快递员(" + courier.getMobile() + ")"};
        } else {
            items = new String[]{"投诉电话(4000000000)"};
        }
        new MaterialDialog.Builder(getContext())
                .itemsCallback(new ContactSelectCallback(this))
                .items(items)
                .title("联系电话")
                .negativeText(R.string.common_cancel)
                .build().show();
    }

    /**
     * Payment starts only for a loaded order whose status equals unpaid. Any other status, or no
     * order, gives the tip_order_exception snackbar instead.
     */
    public void payOrder() {
        if (order == null || !order.getStatus().equals(ShopOrderStatus.unpaid)) {
            AppUtil.showSnackBar(getRootView(), getString(R.string.tip_order_exception));
            return;
        }
        payTask = new WeiXinPayTask(this, getContext());
        payTask.setShowErrorDialog(true);
        payTask.setShowProgressDialog(true);
        payTask.execute();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reload the order after returning from a WeChat payment
        if (order != null && weixinPay != null) {
            // Runs only while weixinPay is set. Codes 0, -1 and -2 all reload the order. Any other
            // code leaves it as it is but still clears the state below.
            switch (AppContext.getInstance().getPayResult().getCode()) {
                case 0:
                    loadOrder();
                    break;
                case -1:
                case -2:
                    loadOrder();
                    break;
            }
            // Clearing weixinPay makes this block run once per payment. Setting the shared result
            // code to -2 stops the previous result from being read again.
            weixinPay = null;
            AppContext.getInstance().getPayResult().setCode(-2);
        }
    }

}

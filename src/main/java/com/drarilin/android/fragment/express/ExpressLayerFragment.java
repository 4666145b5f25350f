/*
 * Displays one express order: it takes an order id from the fragment arguments, builds a two-page
 * pager (detail and track) driven by a tab strip, and starts a load task on first view.
 * refreshOrderInfo copies expressOrder into the order, receiver, sender and station panels, hands
 * the same order to both page fragments and decides whether the header shows a cancel action.
 * Click, refresh, page, tab, activity-result and cancel handling live in separate listener classes
 * that each receive this fragment. loadOrder keeps at most one task running, a push message about
 * the shown order reloads it without dialogs, and the task is cancelled with the view.
 */
package com.drarilin.android.fragment.express;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syridor.cl.task.CLTask;
import com.syridor.template.activity.CLBaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.gson.JsonObject;
import com.drarilin.android.R;
import com.drarilin.android.fragment.BaseContentFragment;
import com.drarilin.android.fragment.BaseFragment;
import com.drarilin.android.pojo.ExpressOrderStatus;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.util.HttpTask;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ExpressLayerFragment extends BaseContentFragment {
    public static final String TAG = "ExpressLayerFragment";

    /**
     * Bundle key under which start stores the order id and initView reads it back.
     */
    public static final String EXPRESS_ID_KEY = "key_express_id";

    /**
     * Stays null when the fragment has no arguments.
     */
    String expressId;

    /**
     * Null until an order is assigned; refreshOrderInfo and onJPushMessageRedirect do nothing with
     * it while it is null.
     */
    ExpressPO expressOrder;

    /**
     * Replaced only after the previous task has finished, so loadOrder never runs two loads at
     * once; cancelled in onDestroyView.
     */
    private HttpTask<ExpressPO> orderTask;

    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout mCommonTabLayout;

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Loaded from resources in initView. Its length sets the tab strip size, and getPageTitle
     * indexes it by pager position, so it needs at least as many entries as tabFragments.
     */
    String[] tabTitles = null;
    private ArrayList<CustomTabEntity> tabs = new ArrayList<>();

    @BindView(R.id.mImgReceiver)
    ImageView mImgReceiver;

    @BindView(R.id.mImgSender)
    ImageView mImgSender;

    @BindView(R.id.mImgStation)
    ImageView mImgStation;

    @BindView(R.id.swipe_target)
    CoordinatorLayout swipeTarget;

    @BindView(R.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.mLayerSender)
    LinearLayout mLayerSender;

    @BindView(R.id.mTxtEmptySender)
    TextView mTxtEmptySender;

    @BindView(R.id.mTxtSenderName)
    TextView mTxtSenderName;

    @BindView(R.id.mTxtSenderPhone)
    TextView mTxtSenderPhone;

    @BindView(R.id.mTxtSenderMapAddress)
    TextView mTxtSenderMapAddress;

    @BindView(R.id.mTxtReceiverName)
    TextView mTxtReceiverName;

    @BindView(R.id.mTxtReceiverPhone)
    TextView mTxtReceiverPhone;

    @BindView(R.id.mTxtReceiverMapAddress)
    TextView mTxtReceiverMapAddress;

    @BindView(R.id.mTxtOrderNum)
    TextView mTxtOrderNum;

    @BindView(R.id.mTxtOrderStatus)
    TextView mTxtOrderStatus;

    @BindView(R.id.mLayerOrder)
    RelativeLayout mLayerOrder;

    @BindView(R.id.mLayerReceiver)
    LinearLayout mLayerReceiver;

    @BindView(R.id.mTxtEmptyReceiver)
    TextView mTxtEmptyReceiver;

    /**
     * Index 0 must stay the detail page and index 1 the track page, because refreshOrderInfo casts
     * by position. instantiateItem swaps in the instances the fragment manager actually shows.
     */
    List<BaseFragment> tabFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fm_express_detail_layer;
    }

    @Override
    public void initView() {
        showBackBtn();

        setTitle(R.string.title_order_detail);
        // Both pull gestures are turned off here, although a refresh listener is still attached in
        // initListener.
        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);

        if (getArguments() != null) {
            expressId = getArguments().getString(EXPRESS_ID_KEY);
        }

        tabTitles = getResources().getStringArray(R.array.express_detail_tab);

        for (int i = 0; i < tabTitles.length; i++) {
            tabs.add(new ExpressLayerTabEntity(this, i));
        }

        // Pager pages come from this list, not from tabTitles, so adding a page means adding a
        // fragment here and a title to the resource array.
        tabFragments.add(new ExpressDetailTabFragment());
        tabFragments.add(new ExpressTrackTabFragment());

        mCommonTabLayout.setTabData(tabs);
        mViewPager.setAdapter(new ExpressPagerAdapter(getChildFragmentManager()));
        // The first load shows progress and error dialogs.
        loadOrder(true);
    }

    @Override
    public void initListener() {
        mImgReceiver.setOnClickListener(new ExpressLayerReceiverClickListener(this));

        mImgSender.setOnClickListener(new ExpressLayerSenderClickListener(this));

        mImgStation.setOnClickListener(new ExpressLayerStationClickListener(this));

        // offsetListener is a field initializer, so it already exists when this line runs.
        mAppBarLayout.addOnOffsetChangedListener(offsetListener);

        mSwipeToLoadLayout.setOnRefreshListener(new ExpressLayerRefreshListener(this));

        mViewPager.addOnPageChangeListener(new ExpressLayerPageChangeListener(this));

        mCommonTabLayout.setOnTabSelectListener(new ExpressLayerTabSelectListener(this));

        getCLBaseActivity().setActivityResultListener(new ExpressLayerActivityResultListener(this));

        setRightTxtOnClick(new ExpressLayerCancelClickListener(this));
    }

    /**
     * The offset is zero with the app bar fully expanded and grows negative as it collapses, and
     * abs turns it into a pixel distance. Each of the three content panels gets that distance over
     * the station image height as its alpha: 50 px collapsed with a 200 px image gives 0.25. The
     * swipe layout is enabled only at distance 0.
     */
    AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            int offset = Math.abs(i);
            mLayerStationContent.setAlpha(((float) offset) / mImgStation.getHeight());
            mLayerSenderContent.setAlpha(((float) offset) / mImgStation.getHeight());
            mLayerReceiverContent.setAlpha(((float) offset) / mImgStation.getHeight());
            mSwipeToLoadLayout.setEnabled(offset <= 0);
        }
    };

    @BindView(R.id.mLayerReceiverContent)
    RelativeLayout mLayerReceiverContent;

    @BindView(R.id.mLayerSenderContent)
    RelativeLayout mLayerSenderContent;

    @BindView(R.id.mLayerStationContent)
    RelativeLayout mLayerStationContent;

    @BindView(R.id.mLayerReceiverDivider)
    View mLayerReceiverDivider;

    @BindView(R.id.mLayerStation)
    LinearLayout mLayerStation;

    @BindView(R.id.mTxtStationName)
    TextView mTxtStationName;

    @BindView(R.id.mTxtStationPhone)
    TextView mTxtStationPhone;

    @BindView(R.id.mTxtStationMapAddress)
    TextView mTxtStationMapAddress;

    @BindView(R.id.mLayerStationDivider)
    View mLayerStationDivider;

    /**
     * Returns without touching any view while expressOrder is null. Otherwise it expects a
     * non-empty status list and non-null receive and send address details, since each is
     * dereferenced without a check.
     */
    final void refreshOrderInfo() {
        if (expressOrder != null) {
            mLayerOrder.setVisibility(View.VISIBLE);

            mTxtOrderNum.setText(getString(R.string.order_num, expressOrder.getNum()));

            // Only the first status entry is shown.
            mTxtOrderStatus.setText(expressOrder.getStatus().get(0).getName());

            mTxtReceiverName.setText(expressOrder.getReceiveAddressDetail().getContactName());
            mTxtReceiverPhone.setText(expressOrder.getReceiveAddressDetail().getContactNumber());
            // The address and room number are joined with no separator, so "12 Main St" and "301"
            // show as "12 Main St301".
            mTxtReceiverMapAddress.setText(expressOrder.getReceiveAddressDetail().getAddr() + expressOrder.getReceiveAddressDetail().getRoomNo());
            mTxtEmptyReceiver.setVisibility(View.GONE);

            mTxtSenderName.setText(expressOrder.getSendAddressDetail().getContactName());
            mTxtSenderPhone.setText(expressOrder.getSendAddressDetail().getContactNumber());
            mTxtSenderMapAddress.setText(expressOrder.getSendAddressDetail().getAddr() + expressOrder.getSendAddressDetail().getRoomNo());

            // Station views are hidden first and shown again only when a station exists. Reloading
            // an order that no longer has a station therefore clears the old station panel.
            mLayerStation.setVisibility(View.GONE);
            mLayerStationDivider.setVisibility(View.GONE);
            if (expressOrder.getStation() != null) {
                mLayerStationDivider.setVisibility(View.VISIBLE);
                mLayerStation.setVisibility(View.VISIBLE);
                // When a station profile is present, it supplies the name and phone in place of
                // the station's own name and tel.
                if (expressOrder.getStation().getProfile() != null) {
                    mTxtStationName.setText(expressOrder.getStation().getProfile().getNickname());
                    mTxtStationPhone.setText(expressOrder.getStation().getProfile().getMobile());
                } else {
                    mTxtStationName.setText(expressOrder.getStation().getName());
                    mTxtStationPhone.setText(expressOrder.getStation().getTel());
                }
                mTxtStationMapAddress.setText(expressOrder.getStation().getAddr());
            }

            mTxtEmptySender.setVisibility(View.GONE);

            ((ExpressDetailTabFragment) tabFragments.get(0)).setOrder(expressOrder);
            ((ExpressTrackTabFragment) tabFragments.get(1)).setExpress(expressOrder);

            // Urgent orders can be cancelled until completed, normal orders until paid
            boolean hasCancel = false;
            // Expired orders never get the cancel action, and any type other than "urgent" or
            // "normal" leaves it hidden. The ordinal comparisons depend on the declaration order
            // of ExpressOrderStatus, so reordering its constants changes which states can cancel.
            if (expressOrder.getState() != ExpressOrderStatus.expired) {
                if (TextUtils.equals(expressOrder.getType(), "urgent")) {
                    hasCancel = expressOrder.getState().ordinal() < ExpressOrderStatus.completed.ordinal();
                } else if (TextUtils.equals(expressOrder.getType(), "normal")) {
                    hasCancel = expressOrder.getState().ordinal() < ExpressOrderStatus.paid.ordinal();
                }
            }

            // The right header text is the cancel entry; its click goes to
            // ExpressLayerCancelClickListener, which is set in initListener.
            if (hasCancel) {
                setRightTxt(R.string.cancel_order);
                showRightTxt();
            } else {
                hideRightTxt();
            }
        }
    }


    /**
     * The page count and contents come from tabFragments, and the titles come from tabTitles.
     */
    private class ExpressPagerAdapter extends FragmentPagerAdapter {

        public ExpressPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // On recreation, the parent's instantiateItem reuses the fragment already held by the
            // child fragment manager instead of calling getItem. Storing that fragment back keeps
            // tabFragments pointing at the pages on screen, so refreshOrderInfo updates the
            // visible fragments.
            Object item = super.instantiateItem(container, position);
            tabFragments.set(position, (BaseFragment) item);
            return item;
        }
    }

    /**
     * A call made while a task is still running is dropped, not queued. showDiaolg is passed to
     * the task and also toggles its progress and error dialogs.
     */
    public void loadOrder(boolean showDiaolg) {
        if (orderTask == null || orderTask.getStatus().equals(CLTask.Status.FINISHED)) {
            orderTask = new ExpressLayerLoadTask(this, getContext(), showDiaolg);
            orderTask.setShowErrorDialog(showDiaolg);
            orderTask.setShowProgressDialog(showDiaolg);
            orderTask.execute();
        }
    }

    /**
     * Opens this fragment in the activity's common fragment host, passing the id under
     * EXPRESS_ID_KEY.
     */
    public static void start(CLBaseActivity activity, String expressId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXPRESS_ID_KEY, expressId);
        activity.startCommonFragmentActivity(ExpressLayerFragment.class, bundle, false);
    }

    @Override
    public void onJPushMessageRedirect(String id, int action, JsonObject param) {
        // Reloads without dialogs only when the payload names the order already shown; messages
        // that arrive before any order is loaded are ignored.
        if (param.has("expressOrder_id")) {
            String expressId = param.getAsJsonPrimitive("expressOrder_id").getAsString();
            if (expressId != null && expressOrder != null && TextUtils.equals(expressId, expressOrder.getId()))
                loadOrder(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any in-flight load when the view is torn down.
        if (orderTask != null)
            orderTask.cancel();
    }

}

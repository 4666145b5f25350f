/*
 * Shows a store's orders in one of two modes, chosen from a title popup. In the default mode, five
 * child fragments sit in a ViewPager under a MagicIndicator tab bar with count badges. In the
 * other mode, a single paged list of finished or cancelled orders is fetched over NoHttp. The int
 * flag records the mode, and the refresh and load callbacks fetch only in list mode. Badge counts
 * arrive as CountNum events over EventBus, and page changes are posted out as OrderMsgBean events.
 */
package cn.evberen.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.activity.PinTuanActivity;
import cn.evberen.android.adapter.OrderStateAdapter;
import cn.evberen.android.bean.CountNum;
import cn.evberen.android.bean.OrderList;
import cn.evberen.android.bean.OrderMsgBean;
import cn.evberen.android.bean.StoreOrderState;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.fragment.order.StartCargoFragment;
import cn.evberen.android.fragment.order.StartRefundFragment;
import cn.evberen.android.fragment.order.StartSendFragment;
import cn.evberen.android.fragment.order.TakeOrderFragment;
import cn.evberen.android.fragment.order.ToBePaidFragment;
import cn.evberen.android.util.PopupWindowHelper;
import cn.evberen.android.view.MyViewPager;
import cn.evberen.android.view.SwipyRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xgkp.android.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreOrderListFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.mStoreOrderViewPager)
    MyViewPager mStoreOrderViewPager;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.NoneOrder)
    AutoRelativeLayout NoneOrder;
    @BindView(R.id.mStoreOrderListView)
    ListView mStoreOrderListView;
    @BindView(R.id.mSwipeToLoadLayout)
    SwipyRefreshLayout mSwipeToLoadLayout;
    @BindView(R.id.mMagicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.mTitleDown)
    ImageView mTitleDown;
    @BindView(R.id.mTitleRight)
    TextView mTitleRight;
    /**
     * Backs getInstance, so callers share one fragment object and its list and tab state across
     * view recreations.
     */
    private static StoreOrderListFragment fragment;
    private List<String> mTitle = new ArrayList<>();
    private TabAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * One-based page index for the list mode. The success handler reads it to decide between
     * replacing and appending rows.
     */
    private int curpage = 1;
    private int startIndex = 0;
    private CommonNavigator commonNavigator;
    private OrderMsgBean msg;
    private CommonAdapter commonAdapter;
    private OrderStateAdapter mOrderAdapter;
    private List<OrderList> mDataList = new ArrayList<>();
    /**
     * Holds "finish" or "cancel" once a list mode is picked. onRefresh and onLoad reuse it for
     * later pages.
     */
    private String state;
    /**
     * Request id passed to the queue. The same value comes back as "what" in MyListener to select
     * the parsing branch.
     */
    private static final int ORDER_FINISH_OR_CANCEL = 0;
    private PopupWindowHelper mPopWindow;
    /**
     * 0 while the tabbed pager is shown, 1 while the finished or cancelled list is shown.
     */
    private int flag = 0;
    private int page = 0; // 点击的位置
    /**
     * Scratch value written by getTitleView for each tab before that tab's badge text is built.
     */
    private int num = 0;

    /**
     * Lazily creates the shared instance on first call and returns the same object afterwards. The
     * caller must still supply the arguments bundle, because onCreateView reads the "page" key
     * from it.
     */
    public static StoreOrderListFragment getInstance() {

        if (fragment == null) {
            fragment = new StoreOrderListFragment();
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null parent means the layout's root layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_store_order_list, null);
        //绑定
        ButterKnife.bind(this, view);
        //初始化标题栏
        initBar(1);
        //注册eventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The check avoids registering twice when the shared instance builds a new view.
            // onDestroy does the matching unregister.
            EventBus.getDefault().register(this);
        }
        //获取点击的位置
        page = getArguments().getInt("page");
        //填充Mtitle
        mTitle = new ArrayList<>();
        // getArguments() must be non-null here, and a missing "page" key gives tab 0. The title
        // order must match the fragment order below and the index switch in
        // CommonAdapter.getTitleView.
        mTitle.add("待成交");
        mTitle.add("待接单");
        mTitle.add("待发货");
        mTitle.add("待收货");
        mTitle.add("退单");
        //填充Fragmrnt
        fragments.clear();
        fragments.add(new ToBePaidFragment());
        fragments.add(new TakeOrderFragment());
        fragments.add(new StartSendFragment());
        fragments.add(new StartCargoFragment());
        fragments.add(new StartRefundFragment());
        //传递值给Adapter
        adapter = new TabAdapter(getChildFragmentManager(), fragments, mTitle);
        // Runs after the adapter is built, because initView hands that adapter to the pager.
        initView();
        initListener();
        return view;
    }

    /**
     * Wires the list-mode adapter to the shared mDataList and sets up the pager and the refresh
     * layout.
     */
    private void initView() {
        mOrderAdapter = new OrderStateAdapter(getActivity(), mDataList);
        mStoreOrderListView.setAdapter(mOrderAdapter);
        mStoreOrderViewPager.setIsCanScroll(true);//设置Viewpager是否可以滑动
        // With five pages, this limit keeps every tab's fragment alive once created instead of
        // destroying it when swiped away.
        mStoreOrderViewPager.setOffscreenPageLimit(5);
        mStoreOrderViewPager.setAdapter(adapter);//传递 适配器
        mSwipeToLoadLayout.setFirstIndex(startIndex);
        mSwipeToLoadLayout.setColorSchemeColors(getResources().getColor(R.color.green_new));
    }

    /**
     * Builds the tab navigator and links it to the pager in both directions. It also hooks up the
     * title popup that switches between tabbed mode and list mode.
     */
    private void initListener() {
        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到拼团
                startActivity(new Intent(getActivity(), PinTuanActivity.class));
            }
        });
        //导航式
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonAdapter = new CommonAdapter();
        CountNum countNumBean = new CountNum();
        commonAdapter.setCountNum(countNumBean);
        commonNavigator.setAdapter(commonAdapter);
        mMagicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers are drawn only between titles, not before the first or after the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getActivity(), 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));

        //让ViewPager 和导航式控件进行关联，1.设置监听  2.设置viewpager 显示界面
        mStoreOrderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Scroll, select and state events are forwarded so the indicator line tracks the
            // pager, since the indicator is not bound to the pager any other way.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Tells EventBus listeners which tab is now showing before the indicator is
                // updated.
                EventBus.getDefault().post(new OrderMsgBean(position));
                mMagicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Opens on the tab from the arguments.
        mStoreOrderViewPager.setCurrentItem(page);
        // Setting the pager to the item it already shows (for example page 0) fires no
        // onPageSelected, so the indicator is selected by hand here.
        mMagicIndicator.onPageSelected(page);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Each tap inflates a fresh popup with three choices, each of which dismisses it.
        mTitleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_order, null);
                mPopWindow = new PopupWindowHelper(rootView);
                TextView deal = (TextView) rootView.findViewById(R.id.deal);
                TextView finish = (TextView) rootView.findViewById(R.id.finish);
                TextView cancel = (TextView) rootView.findViewById(R.id.cancel);
                deal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returns to tabbed mode. flag 0 makes later pull gestures do nothing.
                        mTitleName.setText("待处理");
                        NoneOrder.setVisibility(View.GONE);
                        mStoreOrderListView.setVisibility(View.GONE);
                        mMagicIndicator.setVisibility(View.VISIBLE);
                        mSwipeToLoadLayout.setVisibility(View.GONE);
                        mStoreOrderViewPager.setVisibility(View.VISIBLE);
                        mPopWindow.dismiss();
                        flag = 0;
                    }
                });
                finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches to list mode and restarts at page 1 with state "finish", so the
                        // success handler clears old rows.
                        mTitleName.setText("已完成");
                        NoneOrder.setVisibility(View.GONE);
                        mStoreOrderListView.setVisibility(View.VISIBLE);
                        mMagicIndicator.setVisibility(View.GONE);
                        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                        mStoreOrderViewPager.setVisibility(View.GONE);
                        mPopWindow.dismiss();
                        state = "finish";
                        curpage = 1;
                        goPay(state, curpage);
                        flag = 1;
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTitleName.setText("已取消");
                        NoneOrder.setVisibility(View.GONE);
                        mStoreOrderListView.setVisibility(View.VISIBLE);
                        mMagicIndicator.setVisibility(View.GONE);
                        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                        mStoreOrderViewPager.setVisibility(View.GONE);
                        mPopWindow.dismiss();
                        // Same as the finish branch but with state "cancel".
                        state = "cancel";
                        curpage = 1;
                        goPay(state, curpage);
                        flag = 1;
                    }
                });
                // Anchors the popup 50 px below the title text.
                mPopWindow.showAsDropDownWrapContent(mTitleName, 0, 50);
            }
        });
    }

    /**
     * Posts one page request for orders of the given state_type, with the store key, into the
     * app's shared NoHttp queue. The reply is handled asynchronously by MyListener. The curpage
     * parameter is only used in the URL, and the success handler reads the field instead.
     */
    private void goPay(String state, int curpage) {

        Request<String> orderCountRequest = NoHttp.createStringRequest("https://www.mall-service.example/new/mobile/index.php?act=seller_order&op=order_list2&page=10&curpage=" + curpage, RequestMethod.POST);
        orderCountRequest.addHeader("androidApi", "3.5.5");
        orderCountRequest.add("key", AppConfig.getStoreKey());
        orderCountRequest.add("state_type", state);
        MyShopApplication.getNohttps().add(ORDER_FINISH_OR_CANCEL, orderCountRequest, new MyListener());

    }

    /**
     * Handles the order-list response on the queue's callback thread. It parses the JSON envelope,
     * merges rows into mDataList and toggles view visibility.
     */
    private class MyListener implements OnResponseListener<String> {

        @Override
        public void onStart(int what) {
            // The wait dialog appears only when the tab index taken from the arguments equals 1.
            if (page == 1) {
                ToastUtil.showLodingDialog(getActivity(), getActivity().getString(R.string.please_wait));
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Stops the pull spinner whichever branch follows.
            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
            switch (what) {
                case ORDER_FINISH_OR_CANCEL:
                    DebugUtils.printLogD(response.get());
                    JSONObject json; //解析整个json包
                    try {
                        json = new JSONObject(response.get());
                        int code = json.getInt("code");
                        // The integer code is compared as text, so only a code of 200 counts as
                        // success.
                        if ("200".equals(code + "")) {
                            String obj = json.getString("datas");
                            Type listType = new TypeToken<StoreOrderState>() {
                            }.getType();
                            Gson gson = new Gson();
                            // Parses the "datas" string into StoreOrderState, whose order list
                            // supplies the rows.
                            StoreOrderState list = gson.fromJson(
                                    obj, listType);
                            List<OrderList> mData = list.getOrder_list();
                            // Page 1 replaces the rows and later pages append. For example, two
                            // pages of 10 rows give 20 rows.
                            if (curpage == 1) {
                                mDataList.clear();
                                mDataList.addAll(mData);
                            } else {
                                for (int i = 0; i < mData.size(); i++) {
                                    mDataList.add(mData.get(i));
                                }
                            }
                            // With no rows, only the empty placeholder stays visible, and the tab
                            // bar and pager are hidden too.
                            if (mDataList.isEmpty()) {
                                NoneOrder.setVisibility(View.VISIBLE);
                                mStoreOrderListView.setVisibility(View.GONE);
                                mMagicIndicator.setVisibility(View.GONE);
                                mSwipeToLoadLayout.setVisibility(View.GONE);
                                mStoreOrderViewPager.setVisibility(View.GONE);
                            } else {
                                NoneOrder.setVisibility(View.GONE);
                                mStoreOrderListView.setVisibility(View.VISIBLE);
                                mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                                mMagicIndicator.setVisibility(View.GONE);
                                mStoreOrderViewPager.setVisibility(View.GONE);
                            }
                            // The adapter gets the same list object and is told to redraw.
                            mOrderAdapter.setData(mDataList);
                            mOrderAdapter.notifyDataSetChanged();
                        } else {
                            // On a non-200 code, the error text is read from datas.error and shown
                            // as a toast.
                            JSONObject jsonObject = new JSONObject(response.get()).getJSONObject("datas");
                            ShowToast(jsonObject.getString("error"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Closes any wait dialog opened in onStart, whether or not it was shown.
            ToastUtil.dissMissDialog();
        }

        @Override
        public void onFinish(int what) {
            // NoHttp calls onFinish after both success and failure, so the dialog is closed on
            // either path.
            ToastUtil.dissMissDialog();
        }
    }

    /**
     * A pull from the top reloads page 1, but only in list mode.
     */
    @Override
    public void onRefresh(int index) {
        if (flag == 1) {
            curpage = 1;
            goPay(state, curpage);

        }
    }

    @Override
    public void onLoad(int index) {
        // Loading more bumps the page before requesting. The success handler then appends the rows
        // because curpage is above 1.
        if (flag == 1) {
            curpage += 1;
            goPay(state, curpage);
        }
    }


    /**
     * Pager adapter that serves the given fragments and titles by position. Its count follows the
     * fragment list.
     */
    private class TabAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();
        private List<String> mData;

        /**
         * adapter里面需要传入FragmentManager、每个Tab对应的Fragment列表以及Tab的Title列表
         */
        public TabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> mData) {
            super(fm);
            // Keeps the caller's list references, so the fragment's own lists and this adapter see
            // the same objects.
            this.fragments = fragments;
            this.mData = mData;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mData.get(position);
        }
    }

    //商户端Fragment的导航式控件的适配器
    private class CommonAdapter extends CommonNavigatorAdapter {
        /**
         * Starts with a default CountNum until onEvent supplies real counts.
         */
        private CountNum countNum = new CountNum();

        public void setCountNum(CountNum countNum) {
            this.countNum = countNum;
        }

        @Override
        public int getCount() {
            // Tab count follows the title list, so it matches the pager only while both lists hold
            // five entries.
            return mTitle == null ? 0 : mTitle.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // Each tab is a badge wrapper around a title that fades between black and green as the
            // pager scrolls.
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setText(mTitle.get(index));
            simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
            simplePagerTitleView.setSelectedColor(Color.parseColor("#5dd9ab"));
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the tapped index, then moves the pager. The page listener then updates
                    // the indicator.
                    EventBus.getDefault().post(new OrderMsgBean(index));
                    mStoreOrderViewPager.setCurrentItem(index);
                }
            });
            badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
            // Maps tab positions to counts in the same order as the titles and fragments in
            // onCreateView.
            switch (index) {
                case 0:
                    num = countNum.getStart_pay();
                    break;
                case 1:
                    num = countNum.getReceiving();
                    break;
                case 2:
                    num = countNum.getStart_send();
                    break;
                case 3:
                    num = countNum.getStart_cargo();
                    break;
                case 4:
                    num = countNum.getStart_refund();
                    break;
            }
            TextView badgeTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
            badgeTextView.setText(num + "");
            // A zero count attaches no badge, so the badge text is built but not shown.
            if (num != 0) {
                badgePagerTitleView.setBadgeView(badgeTextView);
            }
            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 1)));
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -10));
            // Keeps the badge after its tab is selected instead of clearing it on selection.
            badgePagerTitleView.setAutoCancelBadge(false);

            return badgePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // The underline indicator uses the same green as the selected title.
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setColors(Color.parseColor("#5dd9ab"));
            return indicator;
        }
    }

    /**
     * EventBus delivers CountNum here through the onEvent naming convention. Both the adapter and
     * the navigator are notified, so every title view, and with it every badge, is rebuilt.
     */
    public void onEvent(CountNum countNum) {
        commonAdapter.setCountNum(countNum);
        commonAdapter.notifyDataSetChanged();
        commonNavigator.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView. It runs on destroy rather than on view
        // destruction.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Builds the shop's home screen as a fragment. It wires the header buttons, loads the home page
 * JSON from the server, and fills HomeView with a vertical stack of sections (grids, image tiles)
 * each time a response arrives, while banner adverts go into a separate ViewFlipper carousel.
 * Pull-to-refresh and the city picker both call loadUIData again, which clears HomeView and
 * re-adds the sections in a fixed order. The carousel advances when mHandler posts SHOW_NEXT every
 * 3800 ms and when flings reach onFling through mGestureDetector, so currentPage, viewList and the
 * flipper's children must stay index-aligned. Tapping a tile or banner turns a server-sent type
 * and data string into an activity launch, mostly through goodsOfClass.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bigkoo.pickerview.OptionsPickerView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.google.gson.reflect.TypeToken;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.adapter.HomeActivityMyGridViewListAdapter;
import net.selrozo.b2b2c.android.adapter.HomeActivityXiaoguiAdapter;
import net.selrozo.b2b2c.android.adapter.HomeGoodsMyGridViewListAdapter;
import net.selrozo.b2b2c.android.bean.AdvertList;
import net.selrozo.b2b2c.android.bean.Home1Data;
import net.selrozo.b2b2c.android.bean.Home2Data;
import net.selrozo.b2b2c.android.bean.Home3Data;
import net.selrozo.b2b2c.android.bean.HomeGoodsList;
import net.selrozo.b2b2c.android.bean.XiaoGuiData;
import net.selrozo.b2b2c.android.common.AnimateFirstDisplayListener;
import net.selrozo.b2b2c.android.common.Constants;
import net.selrozo.b2b2c.android.common.JsonUtil;
import net.selrozo.b2b2c.android.common.LogHelper;
import net.selrozo.b2b2c.android.common.MyExceptionHandler;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.common.SystemHelper;
import net.selrozo.b2b2c.android.custom.MyGridView;
import net.selrozo.b2b2c.android.custom.ViewFlipperScrollView;
import net.selrozo.b2b2c.android.http.DataHandlerCallBack;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import net.selrozo.b2b2c.android.receiver.EntIdReceiver;
import cn.evberen.android.fragment.CartFragment2;
import com.drarilin.android.activity.BaseClActivity;
import lanmenia.NewStoreMoreHundredActivity;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import cn.evberen.android.activity.ChatListActivity;
import cn.evberen.android.activity.SearchLiveActivity;
import cn.evberen.android.activity.NewOrderListActivity;
import cn.evberen.android.module.integralMall.HomePageActivity;
import cn.evberen.android.activity.SearchActivity;
import cn.evberen.android.activity.GoodsDetailActivity;
import cn.evberen.android.activity.SearchStoreComplexActivity;
import cn.evberen.android.activity.WebViewActivity;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own gesture listener and touch listener: onTouch hands every touch event on
 * the flipper to mGestureDetector, which calls back into onFling here to page the carousel.
 */
public class HomeFragment extends Fragment implements OnGestureListener, OnTouchListener {


    private LinearLayout llHomeGoodsClassify;
    private LinearLayout llHomeCart;
    private LinearLayout llHomeMine;
    private LinearLayout llHomeSignin;
    private LinearLayout llHomeShoes;
    /**
     * Holds one indicator dot per banner; the dots are created in initHeadImage alongside
     * viewList, and their order must match the flipper's children.
     */
    private LinearLayout dian;
    /**
     * Message code for the carousel auto-advance, the only code mHandler handles; pending copies
     * are removed before banners are rebuilt and when the view is destroyed.
     */
    private final int SHOW_NEXT = 9;
    /**
     * Container that loadUIData empties and the show* methods append to, so the order of those
     * calls is the order the sections appear on screen.
     */
    LinearLayout HomeView;
    /**
     * search and homeSearch are two alternative search bars; doOnBorderListener switches to search
     * and hides homeSearch once the page has been scrolled far enough.
     */
    private LinearLayout search, homeSearch,llIm,llImD;
    private Button btnCamera,btnCameraD;
    private TextView tvSearch,tvSearchD;

    Button toTopBtn;//回顶部

    /**
     * JSON array text of city names, set only by a successful cityHttp response and parsed each
     * time the city picker is opened; it stays null until that request succeeds.
     */
    String cityJson;
    TextView city_xu;
    TextView city_shi;
    private View select_city_shi, select_city_xu;

    private GestureDetector mGestureDetector; // 用户滑动
    private Animation left_in, left_out, right_in, right_out;
    /**
     * A fling pages the carousel only when its horizontal travel exceeds 50 px; with a minimum
     * velocity of 0, the Math.abs check passes for any nonzero horizontal speed.
     */
    private static final int FLING_MIN_DISTANCE = 50;// 移动的距离
    private static final int FLING_MIN_VELOCITY = 0;// 移动的速度
    /**
     * Set to true in both fling branches; nothing in this fragment reads it.
     */
    boolean showNext = true; // 默认后退效果
    /**
     * Indicator dots in the same order as the flipper's children, so dot i belongs to banner i.
     * Its size decides whether auto-play and flings are active: both need more than one banner.
     */
    private ArrayList<ImageView> viewList = new ArrayList<ImageView>();
    /**
     * Index of the banner currently shown, kept in the range 0 to childCount-1 by showNextView and
     * showPreviousView, and reset to 0 whenever the carousel is rebuilt.
     */
    private int currentPage = 0;
    private ViewFlipper viewflipper;

    MyShopApplication myApplication;

    PullToRefreshScrollView mPullRefreshScrollView;
    ScrollView scrollView;

    private View contentView;
    private ViewFlipperScrollView myScrollView;
    /**
     * Y position recorded at ACTION_DOWN on the scroll view; nothing else here reads it.
     */
    float downNub;
    private  Intent intent =null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View mView = inflater.inflate(R.layout.main_home_view, container, false);
        //状态栏颜色一致
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later, both system bars are made translucent and then tinted with the
            // same colour resource. These flags change the whole activity window, not just this
            // fragment.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            com.readystatesoftware.systembartint.SystemBarTintManager tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(getActivity());
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            //设置上下状态栏颜色
            tintManager.setStatusBarTintResource(R.color.green_new);
            tintManager.setNavigationBarTintResource(R.color.green_new);
        }
        // Passes the current activity to the exception handler singleton as its context.
        MyExceptionHandler.getInstance().setContext(getActivity());
        // Must run before the next lines, because initViewID is what assigns viewflipper and
        // myScrollView; it also starts the network requests.
        initViewID(mView);
        // 初始化手势
        mGestureDetector = new GestureDetector(this);
        viewflipper.setOnTouchListener(this);
        // The custom scroll view gets the same detector instance that drives the carousel.
        myScrollView.setGestureDetector(mGestureDetector);
        return mView;
    }
    /**
     * Looks up every view, attaches the click and touch handlers, sets up pull-to-refresh and the
     * back-to-top button, then fires the home, hot-search, keyword and city requests without
     * waiting for any of them. getActivity() is used throughout, so this may only run while the
     * fragment is attached.
     */
    public void initViewID(View mView) {
        // The application object serves as the context for the preference reads and writes and for
        // the home POST request.
        myApplication = (MyShopApplication) getActivity().getApplicationContext();
       tvSearch = (TextView) mView.findViewById(R.id.tvSearch);
       // Both search text views, one in each search bar, open the same SearchActivity.
       tvSearch.setOnClickListener(new OnClickListener() {
           @Override
           public void onClick(View v) {
           Intent mIntent = new Intent(getActivity(), SearchActivity.class);
           getActivity().startActivity(mIntent);
           }
       });

        tvSearchD =(TextView) mView.findViewById(R.id.tvSearchD);
        tvSearchD.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getActivity(), SearchActivity.class);
                getActivity().startActivity(mIntent);
            }
        });

        // 客服入口
        btnCamera = (Button) mView.findViewById(R.id.btnCamera);
        btnCamera.setOnClickListener(new OnClickListener() {//厂家
            @Override
            public void onClick(View v) {
                // Opens a private conversation with the fixed target id "000"; the D button below
                // uses the same target with a different display title.
                RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, "000", "平台客服");
            }
        });

        btnCameraD = (Button) mView.findViewById(R.id.btnCameraD);
        btnCameraD.setOnClickListener(new OnClickListener() {//厂家
            @Override
            public void onClick(View v) {
                RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, "000", "滚动_平台客服");
            }
        });

        // Both message-list views open the conversation list activity.
        llIm = (LinearLayout) mView.findViewById(R.id.llIm);
        llIm.setOnClickListener(new OnClickListener() {//厂家 获取消息列表
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), ChatListActivity.class));
            }
        });
        llImD = (LinearLayout) mView.findViewById(R.id.llImD);
        llImD.setOnClickListener(new OnClickListener() {//厂家 获取消息列表
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), ChatListActivity.class));
            }
        });

        //我的收藏
        llHomeGoodsClassify = (LinearLayout) mView.findViewById(R.id.llHomeFavGoods);
        // Despite the field name, this is the view with id llHomeFavGoods, and it opens
        // SearchLiveActivity.
        llHomeGoodsClassify.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getActivity(), SearchLiveActivity.class);
                getActivity().startActivity(mIntent);
            }
        });

        //购物车
        llHomeCart = (LinearLayout) mView.findViewById(R.id.llHomeMyOrder);
        // BaseClActivity receives the fragment class to host through the "key_fragment_class"
        // extra, passed as a Class object, which is Serializable.
        llHomeCart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), BaseClActivity.class).putExtra("key_fragment_class", CartFragment2.class);
                getActivity().startActivity(i);
            }
        });

        // 我的订单
        llHomeMine = (LinearLayout) mView.findViewById(R.id.llHomeMyAsset);
        // Bound to the view with id llHomeMyAsset; it opens the order list.
        llHomeMine.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), NewOrderListActivity.class));
            }
        });

        // 签到领鞋币
        llHomeSignin = (LinearLayout) mView.findViewById(R.id.llHomeSignin);
        // Opens HomePageActivity from the integral mall module.
        llHomeSignin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), HomePageActivity.class));
            }
        });

        llHomeShoes = (LinearLayout) mView.findViewById(R.id.llHomeShoes);
        llHomeShoes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ids are empty, so goodsOfClass leaves out "gdld" and the search screen
                // opens with no class filter.
                getActivity().startActivity(goodsOfClass("", ""));
            }
        });

        // The pull-to-refresh wrapper; its inner ScrollView is taken out below as scrollView.
        mPullRefreshScrollView = (PullToRefreshScrollView) mView.findViewById(R.id.pull_refresh_scrollview);
        // ViewFlipper
        viewflipper = (ViewFlipper) mView.findViewById(R.id.viewflipper);
        dian = (LinearLayout) mView.findViewById(R.id.dian);
        // 自定义的Scrollview
        myScrollView = (ViewFlipperScrollView) mView.findViewById(R.id.viewFlipperScrollViewID);
        // 整体布局
        HomeView = (LinearLayout) mView.findViewById(R.id.homeViewID);
        // Left_in
        left_in = AnimationUtils.loadAnimation(getActivity(),
                R.anim.push_left_in);
        // left_out
        left_out = AnimationUtils.loadAnimation(getActivity(),
                R.anim.push_left_out);
        // right_in
        right_in = AnimationUtils.loadAnimation(getActivity(),
                R.anim.push_right_in);
        // right_out
        right_out = AnimationUtils.loadAnimation(getActivity(),
                R.anim.push_right_out);
        // homeSearch is shown at first; doOnBorderListener may later hide it in favour of search.
        homeSearch = (LinearLayout) mView.findViewById(R.id.homeSearch);
        search = (LinearLayout) mView.findViewById(R.id.search);
        // Touches on homeSearch are also fed to the custom scroll view. Returning false leaves the
        // event unconsumed, so homeSearch and its children still handle it normally.
        homeSearch.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                myScrollView.onTouchEvent(event);
                return false;
            }
        });
        // 下拉刷新监听
        mPullRefreshScrollView.setOnRefreshListener(new OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The last-updated label shows the current date and time, abbreviated. The spinner
                // is stopped only in loadUIData's onDataHandlerFinish, so it keeps turning until
                // that request ends, whether it succeeds or fails.
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // 更新显示的Label
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                loadUIData();
            }
        });
        // contentView is the scroll view's first child; doOnBorderListener compares its measured
        // height with the scroll position to detect the bottom.
        scrollView = mPullRefreshScrollView.getRefreshableView();
        // Assigned only while still null, so a later call keeps the first child found.
        if (contentView == null) {
            contentView = scrollView.getChildAt(0);
        }
        // 返回顶部按钮
        toTopBtn = (Button) mView.findViewById(R.id.top_btn);
        toTopBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the inner ScrollView back to the top. The button's visibility is updated
                // only on the next touch-up, when doOnBorderListener runs.
                scrollView.smoothScrollTo(0, 0);
            }
        });
        // Records the Y position on touch-down and re-checks the top button and search bars on
        // touch-up. Returning false lets the ScrollView scroll as usual.
        scrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downNub = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        doOnBorderListener();
                        break;
                }
                return false;
            }
        });

        //加载首页数据
        loadUIData();
        // The four requests run concurrently and their callbacks can arrive in any order. The
        // picker reads cityJson only when tapped, so opening it before the city list arrives hits
        // the empty-list toast.
        getSearchHot();
        getSearchKeyList();

        cityHttp();
        select_city_xu = mView.findViewById(R.id.select_city_xu);
        select_city_shi = mView.findViewById(R.id.select_city_shi);
        city_xu = (TextView) mView.findViewById(R.id.city_xu);
        city_shi = (TextView) mView.findViewById(R.id.city_shi);

        // Both city labels start from the saved "my_city" value and fall back to "全国" when it is
        // empty or absent, so the two labels always show the same text.
        city_xu.setText(TextUtils.isEmpty(SpUtils.getSpString(myApplication, "my_city"))? "全国" : SpUtils.getSpString(myApplication, "my_city"));
        city_shi.setText(TextUtils.isEmpty(SpUtils.getSpString(myApplication, "my_city"))? "全国" : SpUtils.getSpString(myApplication, "my_city"));

        // Both city selectors open the same picker.
        select_city_shi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionsPickerView();
            }
        });
        select_city_xu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionsPickerView();
            }
        });

    }

    /**
     * GETs the city list behind a loading dialog. The dialog is dismissed in onDataHandlerFinish,
     * which runs on success and on failure alike.
     */
    public void cityHttp() {
        ToastUtil.showLodingDialog(getActivity(), "加载中...");
        String urlCity = "http://wx.mall.example/mobile/index.php?act=index&op=citylist";
        RemoteDataHandler.asyncDataStringGet(urlCity, new DataHandlerCallBack() {
            @Override
            public void onDataHandlerSuccess(int code, String content) {
                LogHelper.e("--------------", code + " " + content);
                Map<String, Object> jsonMap = JsonUtil.parseJsonToMap(content);
                // cityJson is replaced only when status is "success"; otherwise it keeps its
                // earlier value.
                if (((String) jsonMap.get("status")).equals("success")) {
                    // The top-level "citylist" value is turned into text, Java escape sequences in
                    // it are resolved (for example a backslash-n pair becomes a newline), and the
                    // result is reformatted by JsonUtil before being stored.
                    cityJson = JsonUtil.formatJson(StringEscapeUtils.unescapeJava(String.valueOf(jsonMap.get("citylist"))));
                    LogHelper.e("+++++++++++++++", code + " " + cityJson);
                }
            }

            @Override
            public void onDataHandlerFailure(int code, String content) {
                // A failure is only logged, and cityJson keeps its earlier value.
                LogHelper.i("huting", code + content);
            }

            @Override
            public void onDataHandlerFinish() {
                ToastUtil.dismissLodingDialog();
            }
        });
    }


    /**
     * The most recently built picker; a new one is created on every tap that finds cities.
     */
    private OptionsPickerView pvOptions;

    /**
     * 获取城市
     **/
    public void showOptionsPickerView() {
        new TypeToken<ArrayList<String>>() {
        }.getType();
        // Each element of the cityJson array becomes one option in a single-column picker. If
        // parsing fails, the stack trace is printed and the list stays empty, which leads to the
        // toast branch below.
        ArrayList<String> options1Items = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(cityJson);
            for (int i = 0; i < array.length(); i++) {
                options1Items.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no cities, a toast is shown and no picker opens.
        if (options1Items.size() <= 0) {
            ToastUtil.showSystemToast(getActivity(), "暂时没有可以选择的城市!");
            return;
        } else {
            pvOptions = new OptionsPickerView(getActivity());
            pvOptions.setTitle("选择城市");
            pvOptions.setPicker(options1Items);
            // Non-cyclic, so the wheel stops at the first and last city instead of wrapping
            // around.
            pvOptions.setCyclic(false);
            // options1 is the index into options1Items; the second and third levels are not used
            // because only one list was set.
            pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    //返回的分别是三个级别的选中位置
                    //城市选择进行刷新
                    city_xu.setText(options1Items.get(options1));
                    // Both labels always show the same chosen name.
                    city_shi.setText(options1Items.get(options1));
                    SpUtils.putSpString(myApplication, "my_city", city_xu.getText().toString().trim());
                    // "my_cityR" stores the chosen name without its last character; for example, a
                    // three-character name keeps its first two characters. An empty name would
                    // make substring throw.
                    SpUtils.putSpString(myApplication, "my_cityR", city_xu.getText().toString().trim().substring(0, city_xu.getText().toString().trim().length() - 1));
                    // Reloads the home data with the new city. The response can overwrite the
                    // labels and both preferences again, depending on which city the server
                    // returns.
                    loadUIData();
                }
            });

            // Shows the picker; nothing changes until the user confirms a city.
            pvOptions.show();
        }
    }

    /**
     * 实现回到顶部按钮的显示/隐藏
     */
    final void doOnBorderListener() {
        LogHelper.i("huting----1111", ScreenUtil.getScreenViewBottomHeight(scrollView) + "  " + scrollView.getScrollY() + " " + ScreenUtil.getScreenHeight(getActivity()));
        // Runs on every touch-up. At the bottom, meaning content height <= scrollY + viewport
        // height, the top button and the compact search bar are shown. Example: content 3000,
        // viewport 1200, scrollY 1800 gives 3000 <= 3000, which counts as the bottom. Past 13 px
        // the result is the same; between 1 and 13 px nothing changes.
        if (contentView != null && contentView.getMeasuredHeight() <= scrollView.getScrollY() + scrollView.getHeight()) {
            toTopBtn.setVisibility(View.VISIBLE);
            search.setVisibility(View.VISIBLE);
            homeSearch.setVisibility(View.GONE);
        } else if (scrollView.getScrollY() == 0) {
            // At the very top only the button is hidden; search and homeSearch keep whatever
            // visibility the earlier branches gave them.
            toTopBtn.setVisibility(View.GONE);
        } else if (scrollView.getScrollY() > 13) {
            toTopBtn.setVisibility(View.VISIBLE);
            search.setVisibility(View.VISIBLE);
            homeSearch.setVisibility(View.GONE);
        }
    }

    /**
     * 首页数据加载
     */
    public void loadUIData() {
                        // Sends the saved longitude, latitude and city with the home request, then
                        // rebuilds the page from the "datas" object of the response.
                        HashMap<String, String > params=new HashMap<String, String >();
                        params.put("longitude",SpUtils.getSpString(getActivity(), "longitude"));
                        params.put("latitude",SpUtils.getSpString(getActivity(), "latitude"));
                        params.put("city",  SpUtils.getSpString(getActivity(), "my_city"));
                        DebugUtils.printLogD("http://wx.mall.example/mobile/index.php?act=index&op=index");
                        RemoteDataHandler.asyncLoginPostDataString("http://wx.mall.example/mobile/index.php?act=index&op=index", params, myApplication,
                                new DataHandlerCallBack() {
                            @Override
                            public void onDataHandlerSuccess(int code, String content) {
                                // Once the fragment is detached, the response is dropped, because
                                // the code below needs the activity to inflate views and send
                                // broadcasts.
                                if (getActivity() == null) {
                                    return;
                                }
                                try {
                                    // A missing "datas" or "city" throws before removeAllViews
                                    // runs, so HomeView keeps its previous sections in that case.
                                    JSONObject datas = new JSONObject(content).getJSONObject("datas");
                                    String city = datas.getString("city");
                                    // Only these four server city names are kept, shown with a "市"
                                    // suffix. "my_city" stores the suffixed name, while "my_cityR"
                                    // stores the bare server name minus its last character.
                                    if (city.equals("北京") || city.equals("上海") || city.equals("广州") || city.equals("深圳")) {
                                        LogHelper.e("--------------", city + " ======= " + city);
                                        //城市选择进行刷新
                                        city_xu.setText(city + "市");
                                        city_shi.setText(city + "市");

                                        SpUtils.putSpString(myApplication, "my_city", city + "市");
                                        SpUtils.putSpString(myApplication, "my_cityR", city.toString().trim().substring(0, city.toString().trim().length() - 1));
                                        // A one-time broadcast per city: if the flag stored under
                                        // Constants.ALL_CITY plus the city is not set, an explicit
                                        // intent with that action goes to EntIdReceiver, and then
                                        // the flag is set so later loads skip it.
                                        if (!SpUtils.getSpBoolean(myApplication, Constants.ALL_CITY + city.toString().trim())) {
                                            Intent service = new Intent(getActivity(), EntIdReceiver.class);
                                            service.setAction(Constants.ALL_CITY + city.toString().trim());
                                            getActivity().sendBroadcast(service);
                                            SpUtils.putSpBoolean(myApplication, Constants.ALL_CITY + city.toString().trim(), true);
                                        }
                                    } else {
                                        //城市选择进行刷新 且city全国
                                        city_xu.setText("全国");
                                        // Any other server city, including one the user picked
                                        // that is not among the four, resets both labels and both
                                        // preferences to "全国".
                                        city_shi.setText("全国");

                                        SpUtils.putSpString(myApplication, "my_city", "全国");
                                        SpUtils.putSpString(myApplication, "my_cityR", "全国");
                                        // The same one-time broadcast, keyed on "全国".
                                        if (!SpUtils.getSpBoolean(myApplication, Constants.ALL_CITY + "全国")) {
                                            Intent service = new Intent(getActivity(), EntIdReceiver.class);
                                            service.setAction(Constants.ALL_CITY + "全国");
                                            getActivity().sendBroadcast(service);
                                            SpUtils.putSpBoolean(myApplication, Constants.ALL_CITY + "全国", true);
                                        }
                                    }

                                    // Sections are re-added in a fixed order (xiaogui, goods,
                                    // home3, home4, home2, home1), whatever order the server uses,
                                    // and each only if its key is present.
                                    HomeView.removeAllViews();
                                    if (datas.has("xiaogui")) {
                                        showXiaoGui(datas);
                                    }
                                    if (datas.has("goods")) {
                                        showGoods(datas);
                                    }
                                    if (datas.has("adv_list")) {
                                        // The adverts go into the carousel, not HomeView, so
                                        // clearing HomeView does not touch them.
                                        showAdvList(datas);
                                    }
                                    if (datas.has("home3")) {

                                        showHome3(datas);
                                    }
                                    if (datas.has("home4")) {
                                        showHome4(datas);
                                    }
                                    if (datas.has("home2")) {
                                        showHome2(datas);
                                    }
                                    if (datas.has("home1")) {
                                        showHome1(datas);
                                    }

                                } catch (JSONException e) {
                                    // A JSONException in any show* method stops the sections that
                                    // follow; sections already added stay on screen.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onDataHandlerFailure(int code, String content) {
                                // A failure only logs, so the page keeps its previous content.
                                DebugUtils.printLogD(code + content);
                            }

                            @Override
                            public void onDataHandlerFinish() {
                                // Runs after both success and failure, and also on the first load,
                                // so the refresh spinner always stops.
                                mPullRefreshScrollView.onRefreshComplete();
                            }
                        });
    }

    /**
     * Builds the tabbed grid section from the "xiaogui" text. The grid first shows the "item"
     * list. Each of the three tabs, when checked, parses the same text again with the key "item",
     * "item2" or "item3" and installs a fresh adapter and click listener on the same grid, so the
     * list shown and the list clicked are always the same.
     */
    final void showXiaoGui(JSONObject mData) throws JSONException {
        String xiaogui = mData.getString("xiaogui");
        XiaoGuiData xiaoguis = XiaoGuiData.newInstanceDetelis(xiaogui, "item");
        XiaoGuiData.Nav nav = XiaoGuiData.Nav.newInstanceNav(xiaoguis.getNav());
        final ArrayList<XiaoGuiData.Item> itemlist = XiaoGuiData.Item.newInstanceList(xiaoguis.getItem());
        View view = getActivity().getLayoutInflater().inflate(R.layout.tab_home_item_xiaogui, null);
        TextView mHomeTitle = (TextView) view.findViewById(R.id.mHomeTitle);
        TextView mHomeMore = (TextView) view.findViewById(R.id.mHomeMore);
        RadioButton mHomeFirst = (RadioButton) view.findViewById(R.id.mHomeFirst);
        RadioButton mHomeSecond = (RadioButton) view.findViewById(R.id.mHomeSecond);
        RadioButton mHomeThird = (RadioButton) view.findViewById(R.id.mHomeThird);
        ImageView mHomeLogo = (ImageView) view.findViewById(R.id.mHomeLogo);
        ImageView mHomeGg = (ImageView) view.findViewById(R.id.mHomeBanner);
        MyGridView mHomeGridView = (MyGridView) view.findViewById(R.id.mHomeGridView);
        // Logo and banner load asynchronously with the fragment's shared display options and
        // fade-in listener.
        imageLoader.displayImage(xiaoguis.getLogo(), mHomeLogo, options, animateFirstListener);
        imageLoader.displayImage(xiaoguis.getBanner(), mHomeGg, options, animateFirstListener);
        mHomeFirst.setText(nav.getNav1());
        mHomeSecond.setText(nav.getNav2());
        mHomeThird.setText(nav.getNav3());
        // Only the checked-on event acts; the tab being unchecked at the same moment is ignored.
        mHomeFirst.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    XiaoGuiData xiaoguis = XiaoGuiData.newInstanceDetelis(xiaogui, "item");
                    final ArrayList<XiaoGuiData.Item> items = XiaoGuiData.Item.newInstanceList(xiaoguis.getItem());
                    HomeActivityXiaoguiAdapter hg = new HomeActivityXiaoguiAdapter(getContext(), items);
                    mHomeGridView.setAdapter(hg);
                    // The listener has to be replaced too, because it looks up the clicked
                    // position in the list it was given; the old listener would map positions to
                    // the previous tab's items.
                    setGridViewListener(mHomeGridView, items);
                }
            }
        });
        mHomeSecond.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    XiaoGuiData xiaoguis = XiaoGuiData.newInstanceDetelis(xiaogui, "item2");
                    final ArrayList<XiaoGuiData.Item> items = XiaoGuiData.Item.newInstanceList(xiaoguis.getItem());
                    HomeActivityXiaoguiAdapter hg = new HomeActivityXiaoguiAdapter(getContext(), items);
                    mHomeGridView.setAdapter(hg);
                    setGridViewListener(mHomeGridView,items);
                }
            }
        });
        mHomeThird.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    XiaoGuiData xiaoguis = XiaoGuiData.newInstanceDetelis(xiaogui, "item3");
                    final ArrayList<XiaoGuiData.Item> items = XiaoGuiData.Item.newInstanceList(xiaoguis.getItem());
                    HomeActivityXiaoguiAdapter hg = new HomeActivityXiaoguiAdapter(getContext(), items);
                    mHomeGridView.setAdapter(hg);
                    setGridViewListener(mHomeGridView, items);
                }
            }
        });
        // "More" uses the first two url entries as class ids, and goodsOfClass prefers the second
        // when it is non-empty.
        mHomeMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(goodsOfClass(xiaoguis.getUrl()[0], xiaoguis.getUrl()[1]));
            }
        });
        // The initial listener and adapter both use itemlist, the "item" list, which matches the
        // first tab.
        setGridViewListener(mHomeGridView, itemlist);
        HomeActivityXiaoguiAdapter hg = new HomeActivityXiaoguiAdapter(getContext(), itemlist);
        // A focusable grid inside a ScrollView can make the ScrollView jump to it when the grid
        // gets focus; this turns that off.
        mHomeGridView.setFocusable(false);
        mHomeGridView.setAdapter(hg);
        hg.notifyDataSetChanged();
        // The title is hidden when it is empty or the literal text "null"; otherwise it is shown.
        if (xiaoguis.getTitle().equals("") || xiaoguis.getTitle().equals("null") || xiaoguis.getTitle() == null) {
            mHomeTitle.setVisibility(View.GONE);
        } else {
            mHomeTitle.setVisibility(View.VISIBLE);
            mHomeTitle.setText(xiaoguis.getTitle());
        }
        // Appended at the end, so its position depends on the call order in loadUIData.
        HomeView.addView(view);
    }

    /**
     * The click handler indexes the given list by the clicked position and opens that item's
     * class. Example: url ["12", ""] gives gdld 12, and ["12", "34"] gives gdld 34.
     */
    final void setGridViewListener(MyGridView mHomeGridView, final ArrayList<XiaoGuiData.Item> itemlist) {
        mHomeGridView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getActivity().startActivity(goodsOfClass(itemlist.get(position).getUrl()[0], itemlist.get(position).getUrl()[1]));
            }
        });

    }

    /**
     * "goods" is read as text and parsed again as an object. The section is skipped entirely when
     * the item text is exactly "[]".
     */
    final void showGoods(JSONObject mData) throws JSONException {
        String goods = mData.getString("goods");
        JSONObject mData1 = new JSONObject(goods);
        String item = mData1.getString("item");
        String title = mData1.getString("title");
        if (!item.equals("[]")) {
            ArrayList<HomeGoodsList> HomeGoodsList = net.selrozo.b2b2c.android.bean.HomeGoodsList.newInstanceList(item);
            View view = getActivity().getLayoutInflater().inflate(R.layout.tab_home_item_goods, null);
            TextView textview = (TextView) view.findViewById(R.id.TextViewTitle);
            MyGridView gridview = (MyGridView) view.findViewById(R.id.gridview);
            gridview.setFocusable(false);
            // The adapter gets its list through a setter before it is attached to the grid.
            HomeGoodsMyGridViewListAdapter adapter = new HomeGoodsMyGridViewListAdapter(getActivity());
            adapter.setHomeGoodsList(HomeGoodsList);
            gridview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Same title rule as the other sections: hidden when empty or "null".
            if (title.equals("") || title.equals("null") || title == null) {
                textview.setVisibility(View.GONE);
            } else {
                textview.setVisibility(View.VISIBLE);
                textview.setText(title);
            }
            HomeView.addView(view);


        }
    }

    /**
     * Reads the nested "item" of "adv_list". If it is exactly "[]", the carousel keeps the banners
     * it already had.
     */
    final void showAdvList(JSONObject mData) throws JSONException {
        String adv_list = mData.getString("adv_list");
        String item = new JSONObject(adv_list).getString("item");
        if (!item.equals("[]")) {
            ArrayList<AdvertList> AdvertList = net.selrozo.b2b2c.android.bean.AdvertList.newInstanceList(item);
            // Rebuilds the carousel only when at least one advert was parsed.
            if (AdvertList.size() > 0 && AdvertList != null) {
                initHeadImage(AdvertList);
            }
        }
    }

    /**
     * The "home3" text is parsed once for the title and item text, and the item text is parsed
     * again into the grid's cell list.
     */
    final void showHome3(JSONObject mData) throws JSONException {
        Home3Data home3 = Home3Data.newInstanceDetelis(mData.getString("home3"));
        ArrayList<Home3Data> home3list = Home3Data.newInstanceList(home3.getItem());
        View view = getActivity().getLayoutInflater().inflate(R.layout.tab_home_item_home3, null);
        TextView textview = (TextView) view.findViewById(R.id.TextViewTitle);
        MyGridView gridview = (MyGridView) view.findViewById(R.id.gridview);
        gridview.setFocusable(false);
        HomeActivityMyGridViewListAdapter adapter = new HomeActivityMyGridViewListAdapter(getActivity());
        adapter.setHome3Datas(home3list);
        gridview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (home3.getTitle().equals("") || home3.getTitle().equals("null") || home3.getTitle() == null) {
            textview.setVisibility(View.GONE);
        } else {
            textview.setVisibility(View.VISIBLE);
            textview.setText(home3.getTitle());
        }
        HomeView.addView(view);
    }

    /**
     * "home4" is parsed with Home2Data, the same square-plus-two-rectangles structure as home2,
     * but it is shown in the rehit layout.
     */
    final void showHome4(JSONObject mData) throws JSONException {
        Home2Data home4 = Home2Data.newInstanceDetelis(mData.getString("home4"));
        View view = getActivity().getLayoutInflater().inflate(R.layout.tab_home_item_home2_rehit, null);
        TextView textview = (TextView) view.findViewById(R.id.TextViewTitle);
        ImageView ImageViewSquare = (ImageView) view.findViewById(R.id.ImageViewSquare);
        ImageView ImageViewRectangle1 = (ImageView) view.findViewById(R.id.ImageViewRectangle1);
        ImageView ImageViewRectangle2 = (ImageView) view.findViewById(R.id.ImageViewRectangle2);
        imageLoader.displayImage(home4.getSquare_image(), ImageViewSquare, options, animateFirstListener);//设置方形图片
        imageLoader.displayImage(home4.getRectangle1_image(), ImageViewRectangle1, options, animateFirstListener);
        imageLoader.displayImage(home4.getRectangle2_image(), ImageViewRectangle2, options, animateFirstListener);
        // Each of the three images gets its own type/data pair, so each can open a different
        // screen.
        OnImageViewClick(ImageViewSquare, home4.getSquare_type(), home4.getSquare_data());
        OnImageViewClick(ImageViewRectangle1, home4.getRectangle1_type(), home4.getRectangle1_data());
        OnImageViewClick(ImageViewRectangle2, home4.getRectangle2_type(), home4.getRectangle2_data());
        if (home4.getTitle().equals("") || home4.getTitle().equals("null") || home4.getTitle() == null) {
            textview.setVisibility(View.GONE);
        } else {
            textview.setVisibility(View.VISIBLE);
            textview.setText(home4.getTitle());
        }
        HomeView.addView(view);
    }

    /**
     * Same three-image structure as showHome4, but it uses the left layout.
     */
    final void showHome2(JSONObject mData) throws JSONException {
        Home2Data home2 = Home2Data.newInstanceDetelis(mData.getString("home2"));
        View view = getActivity().getLayoutInflater().inflate(R.layout.tab_home_item_home2_left, null);
        TextView textview = (TextView) view.findViewById(R.id.TextViewTitle);
        ImageView ImageViewSquare = (ImageView) view.findViewById(R.id.ImageViewSquare);
        ImageView ImageViewRectangle1 = (ImageView) view.findViewById(R.id.ImageViewRectangle1);
        ImageView ImageViewRectangle2 = (ImageView) view.findViewById(R.id.ImageViewRectangle2);
        imageLoader.displayImage(home2.getSquare_image(), ImageViewSquare, options, animateFirstListener);//设置方形图片
        imageLoader.displayImage(home2.getRectangle1_image(), ImageViewRectangle1, options, animateFirstListener);
        imageLoader.displayImage(home2.getRectangle2_image(), ImageViewRectangle2, options, animateFirstListener);
        OnImageViewClick(ImageViewSquare, home2.getSquare_type(), home2.getSquare_data());
        OnImageViewClick(ImageViewRectangle1, home2.getRectangle1_type(), home2.getRectangle1_data());
        OnImageViewClick(ImageViewRectangle2, home2.getRectangle2_type(), home2.getRectangle2_data());
        if (home2.getTitle().equals("") || home2.getTitle().equals("null") || home2.getTitle() == null) {
            textview.setVisibility(View.GONE);
        } else {
            textview.setVisibility(View.VISIBLE);
            textview.setText(home2.getTitle());
        }

        HomeView.addView(view);

    }

    final void showHome1(JSONObject mData) throws JSONException {
        // A single Home1Data holding one title, one image and one type/data pair.
        Home1Data home1=Home1Data.newInstanceList(mData.getString("home1"));
        View view = getActivity().getLayoutInflater().inflate(R.layout.tab_home_item_home1, null);
        TextView textview = (TextView) view.findViewById(R.id.TextViewHome1Title01);
        ImageView imageview = (ImageView) view.findViewById(R.id.ImageViewHome1Imagepic01);
        if (home1.getTitle().equals("") || home1.getTitle().equals("null") || home1.getTitle() == null) {
            textview.setVisibility(View.GONE);
        } else {
            textview.setVisibility(View.VISIBLE);
            textview.setText(home1.getTitle());
        }
        imageLoader.displayImage(home1.getImage(), imageview, options, animateFirstListener);
        OnImageViewClick(imageview, home1.getType(), home1.getData());
        HomeView.addView(view);
    }

    /**
     * 广告处理
     */
    public void initHeadImage(ArrayList<AdvertList> AdvertList) {
        // Cancels any pending auto-advance before rebuilding. Otherwise the old SHOW_NEXT would
        // still fire and a second one would be posted below, giving two advance chains and double
        // speed. The flipper, the dots, viewList and currentPage are then all reset so that index
        // i matches across them.
        mHandler.removeMessages(SHOW_NEXT);
        viewflipper.removeAllViews();
        currentPage = 0;
        dian.removeAllViews();
        viewList.clear();
        for (int i = 0; i < AdvertList.size(); i++) {
            //图片----------
            AdvertList advertList = AdvertList.get(i);
            ImageView imgView = new ImageView(getActivity());
            imgView.setScaleType(ScaleType.FIT_XY);
            imgView.setBackgroundResource(R.drawable.dic_av_item_pic_bg);
            // -1 in both directions is MATCH_PARENT, so every banner fills the flipper.
            imgView.setLayoutParams(new LayoutParams(-1, -1));
            imageLoader.displayImage(advertList.getImage(), imgView, options, animateFirstListener);
            viewflipper.addView(imgView);
            OnImageViewClick(imgView, advertList.getType(), advertList.getData());
            //小点
            ImageView imgView2 = new ImageView(getActivity());
            // Each dot's view id is its banner index.
            imgView2.setId(i);
            imgView2.setScaleType(ScaleType.FIT_XY);
            // Dots are 24x24 px with 5 px padding on every side.
            imgView2.setLayoutParams(new LayoutParams(24, 24));
            imgView2.setPadding(5, 5, 5, 5);
            imgView2.setImageResource(R.drawable.point_unfocused);
            dian.addView(imgView2);
            viewList.add(imgView2);
        }
        // 监控viewflipper的触摸
        viewflipper.setOnTouchListener(this);
        // Auto-play starts only with more than one banner: dot 0 is highlighted and the first
        // advance comes after 3800 ms. A single banner stays still with no dot highlighted.
        if (viewList.size() > 1) {
            dian_select(currentPage);
            mHandler.sendEmptyMessageDelayed(SHOW_NEXT, 3800);
        }
    }

    /**
     * Acts on ACTION_UP through a touch listener rather than a click listener, and consumes every
     * event. Any touch-up counts as a tap, since the distance moved is not checked.
     */
    public void OnImageViewClick(View view, final String type, final String data) {
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {//ACTION_UP
                    case MotionEvent.ACTION_UP:
                        startActivity(type, data);
                        break;
                }
                return true;
            }

            // 防止连续点击，跳转对应页面
            private void startActivity(String type, String data) {
                // MyShopApplication.currentClickTime is shared state, set here only while it is 0,
                // so later taps are compared against that stored time. Example: stored 1000 ms, a
                // tap at 1150 ms gives 0.15 s < 0.2 s and is ignored, while a tap at 1300 ms goes
                // through.
                if (MyShopApplication.currentClickTime == 0)
                    MyShopApplication.currentClickTime = System.currentTimeMillis();
                else if ((System.currentTimeMillis() - MyShopApplication.currentClickTime) / 1000.0f < 0.2f) {
                    return;
                }
                // Empty data never launches anything, whatever the type.
                if (data.equals(""))
                    return;
                setAdvClick(type, data);
            }

            private void setAdvClick(String type, String data) {
                // type chooses the target screen. Class-list types become a goodsOfClass search,
                // store types open NewStoreMoreHundredActivity, goods types open
                // GoodsDetailActivity, and web types open WebViewActivity with data as the url.
                // Integer.parseInt throws NumberFormatException when data isn't a number; unknown
                // types do nothing.
                switch (type) {
                    case HomeActivity.CHA_LIST:
                        getActivity().startActivity(goodsOfClass(data, ""));
                        break;
                    case HomeActivity.ONE_LIST:
                        // The array picks (data, ""), which is the same as goodsOfClass(data, ""),
                        // so data ends up as gdld.
                        getActivity().startActivity(goodsOfClass(new String[]{data, ""}[0], new String[]{data, ""}[1]));
                        break;
                    case HomeActivity.TOW_LIST://子类 二级
                        // The array picks ("", data), so data is the second id, which goodsOfClass
                        // prefers, and it also ends up as gdld.
                        getActivity().startActivity(goodsOfClass(new String[]{"", data}[0], new String[]{"", data}[1]));
                        break;
                    case HomeActivity.THR_LIST://(子类 三级)
                        getActivity().startActivity(goodsOfClass(data, ""));
                        break;
                    case HomeActivity.FOR_GOODS://三级搜索品牌
                        // The brand and store types all pass data as an int "id".
                        getActivity().startActivity(new Intent(getActivity(), NewStoreMoreHundredActivity.class).putExtra("id", Integer.parseInt(data)));
                        break;
                    case HomeActivity.FIR_GOODS://二级搜索品牌
                        getActivity().startActivity(new Intent(getActivity(), NewStoreMoreHundredActivity.class).putExtra("id", Integer.parseInt(data)));
                        break;
                    case HomeActivity.GOODS_SAN:
                        getActivity().startActivity(goodsOfClass(data, ""));
                        break;
                    case HomeActivity.SON_LIST:
                        getActivity().startActivity(goodsOfClass(data, ""));
                        break;
                    case HomeActivity.SHOP_SET:
                        getActivity().startActivity(new Intent(getActivity(), NewStoreMoreHundredActivity.class).putExtra("id", Integer.parseInt(data)));
                        break;
                    // GREENBOOTS_GOODS falls through to GOODS, and both open the goods detail
                    // screen.
                    case HomeActivity.GREENBOOTS_GOODS:
                    case HomeActivity.GOODS:
                        getActivity().startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                                .putExtra("id", Integer.parseInt(data)));
                        break;
                    case HomeActivity.CUXIAO_WEB:
                        // Casting null to CharSequence selects the CharSequence putExtra overload,
                        // so the "id" extra is present but null.
                        getActivity().startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("id", (CharSequence) null).putExtra("title", "").putExtra("isGoods", "").putExtra("isCollection", "").putExtra("url", data));
                        break;
                    case HomeActivity.CUXIAO_MISHU:
                        getActivity().startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("id", (CharSequence) null).putExtra("title", "秘书").putExtra("url", data));
                        break;
                    case HomeActivity.CUXIAO_ISWIPER:
                        getActivity().startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("id", (CharSequence) null).putExtra("isGoods", "").putExtra("isCollection", "").putExtra("title", "").putExtra("url", data));
                        break;
                    case HomeActivity.CUXIAO_WEB_ENT://厂家详情显示
                        getActivity().startActivity(
                                new Intent(getActivity(), NewStoreMoreHundredActivity.class).putExtra("title", "").putExtra("id", Integer.parseInt(data)));
                        break;
                    case HomeActivity.CUXIAO_FACTORY:
                        // Opens a fixed page and ignores data, though data must still be non-empty
                        // to get here.
                        getActivity().startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("id", "")
                                .putExtra("title", "")
                                .putExtra("isGoods", "")
                                .putExtra("isCollection", "")
                                .putExtra("url", "http://wx.mall.example/factory/chatPage.html"));
                        break;
                    case HomeActivity.WEB_CUXIAO_ISWIPER:
                        getActivity().startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("id", "").putExtra("isGoods", "").putExtra("isCollection", "").putExtra("title", "").putExtra("url", data));
                        break;
                    case HomeActivity.CUXIAO_WEB_URL_ADD_WEBVIEW:
                        getActivity().startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("id", "").putExtra("isGoods", "").putExtra("isCollection", "").putExtra("title", "").putExtra("url", data));
                        break;
                    default:
                        break;
                }
            }
        }
        );
    }

    /**
     * The goods of a class (id2, else id1; all goods when both are empty): the search's goods list
     * takes the class id as the int "gdld".
     */
    private Intent goodsOfClass(String id1, String id2) {
        // Examples: ("12", "") gives gdld 12, ("12", "34") gives 34, and ("", "") sends only the
        // fixed "name" extra. A non-empty id that isn't a number makes Integer.parseInt throw.
        Intent intent = new Intent(getActivity(), SearchStoreComplexActivity.class).putExtra("name", "商品");
        String gcId = TextUtils.isEmpty(id2) ? id1 : id2;
        return TextUtils.isEmpty(gcId) ? intent : intent.putExtra("gdld", Integer.parseInt(gcId));
    }

    /**
     * These three fields are initialised when the fragment is constructed, so they are ready
     * before onCreateView, although they are declared below their first use.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = SystemHelper.getDisplayImageOptions();
    /**
     * One first-display listener shared by every image this fragment loads.
     */
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
    int scrollY = 0;

    /**
     * 自动播放时间更换
     */
    Handler mHandler = new Handler() {
        // Each SHOW_NEXT advances the carousel one page and reposts itself while there is more
        // than one banner, forming a loop that ends only when its messages are removed. The
        // missing break is harmless because there is a single case.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_NEXT:

                    showNextView();
                    if (viewList.size() > 1) {
                        mHandler.sendEmptyMessageDelayed(SHOW_NEXT, 3800);
                    }
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Removing every pending message stops the auto-advance loop before the views go away, so
        // showNextView cannot run against a torn-down flipper.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * 向后翻页
     */
    final void showNextView() {
        // Uses the left animations and moves the flipper forward, then moves the highlighted dot.
        viewflipper.setInAnimation(left_in);
        viewflipper.setOutAnimation(left_out);
        viewflipper.showNext();
        /**
         * 改变底部圆点背景
         */
        currentPage++;
        // Wrap-around example with 3 banners: currentPage 2 becomes 3, which equals the child
        // count, so dot 2 is cleared and dot 0 is highlighted. From 0 to 1, dot 1 is highlighted
        // and dot 0 cleared.
        if (currentPage == viewflipper.getChildCount()) {
            dian_unselect(currentPage - 1);
            currentPage = 0;
            dian_select(currentPage);
        } else {
            dian_select(currentPage);
            dian_unselect(currentPage - 1);
        }
        return;
    }

    /**
     * 向前翻页
     */
    final void showPreviousView() {
        // Highlights the current dot, which is normally already highlighted, then runs the right
        // animations and steps backward.
        dian_select(currentPage);

        viewflipper.setInAnimation(right_in);
        viewflipper.setOutAnimation(right_out);
        viewflipper.showPrevious();
        /**
         * 改变底部圆点背景
         */
        currentPage--;
        // Backward wrap with 3 banners: 0 becomes -1, so dot 0 is cleared and currentPage becomes
        // 2, which is then highlighted.
        if (currentPage == -1) {
            dian_unselect(currentPage + 1);
            currentPage = viewflipper.getChildCount() - 1;
            dian_select(currentPage);
        } else {
            dian_select(currentPage);
            dian_unselect(currentPage + 1);
        }
        return;
    }

    /**
     * The index must be within viewList. It is, because every caller of showNextView and
     * showPreviousView first checks that viewList has more than one entry.
     */
    private void dian_select(int i) {// 广告跳动 选中 效果
        ImageView imgView3 = viewList.get(i);
        imgView3.setImageResource(R.drawable.point_focused);
    }

    private void dian_unselect(int i) {// 广告跳动 不选中 效果
        ImageView imgView3 = viewList.get(i);
        imgView3.setImageResource(R.drawable.point_unfocused);
    }

    /**
     * Apart from onFling, the gesture callbacks do nothing and report the event as not handled.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    /**
     * Only horizontal travel counts. Example: down at x=300 and up at x=200 is 100 px to the left,
     * more than 50, so the next banner shows; the mirror case shows the previous one. Vertical
     * movement is ignored.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
            if (viewList.size() > 1) {
                showNextView();
                showNext = true;
            }
        } else if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
            if (viewList.size() > 1) {
                showPreviousView();
                showNext = true;
            }
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Returns the detector's result, which decides whether the flipper's touch is treated as
     * consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * 搜索框 （搜索） 自动填充关键字
     **/
    private void getSearchHot() {
        // GETs hot-search info. Only the "hot_info1" list affects the screen: its first two
        // entries become the hint of both search boxes, for example ["x", "y", "z"] gives "  x,
        // y". "hot_info" is only logged. A list with fewer than two entries leaves the hints
        // unchanged.
        String urlHot = "http://wx.mall.example/mobile/index.php?act=index&op=search_hot_info";
        RemoteDataHandler.asyncDataStringGet(urlHot, new DataHandlerCallBack() {
            @Override
            public void onDataHandlerSuccess(int code, String content) {
                Map<String, Object> jsonMap = JsonUtil.parseJsonToMap(content);
                // Comparing with "success" on the left also covers a missing status, which simply
                // skips the update.
                if ("success".equals(jsonMap.get("status"))) {
                    Map<String, Object> datasMap = JsonUtil.parseJsonToMap(jsonMap.get("datas").toString());
                    List<String> hotSearchList = JsonUtil.parseJsonToList(datasMap.get("hot_info").toString());
                    List<String> hotSearchList1 = JsonUtil.parseJsonToList(datasMap.get("hot_info1").toString());

                    if (hotSearchList.size() > 1) {
                        DebugUtils.printLogD("hot_info===" + hotSearchList + "," + hotSearchList.get(0) );
                        DebugUtils.printLogD("hot_info===" + hotSearchList + "," + hotSearchList.get(1));
                    }

                    if (hotSearchList1.size() > 1) {
                        tvSearch.setHint("  " + hotSearchList1.get(0) + ",  " + hotSearchList1.get(1));
                        tvSearchD.setHint("  " + hotSearchList1.get(0) + ",  " + hotSearchList1.get(1));
                    }
                }
            }

            @Override
            public void onDataHandlerFailure(int code, String content) {

            }

            @Override
            public void onDataHandlerFinish() {

            }
        });
    }


    /**
     * GETs the search keyword list. On "success" it parses datas.item into a string list that is
     * local to this callback; failure and finish do nothing.
     */
    private void getSearchKeyList() {
        //正常请求异步
        RemoteDataHandler.asyncDataStringGet("http://wx.mall.example/mobile/index.php?act=index&op=search_key_list",
                new DataHandlerCallBack() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onDataHandlerSuccess(int code, String content) {
                        Map<String, Object> jsonMap = JsonUtil.parseJsonToMap(content);
                        if ("success".equals(jsonMap.get("status"))) {
                            Map<String, Object> datas = JsonUtil.parseJsonToMap(jsonMap.get("datas").toString());
                            String keywordlist = datas.get("item").toString();
                            List<String> listKeywordData = JsonUtil.parseJsonToList(keywordlist);
                        }
                    }

                    @Override
                    public void onDataHandlerFailure(int code, String content) {
                    }

                    @Override
                    public void onDataHandlerFinish() {
                    }
                });
    }


}

/*
 * Shows a group-buy ("参团") status screen. onCreate posts one request with the goods id and group
 * number taken from the intent. A successful reply fills a grid of member heads, the count of
 * members still needed, the goods name and a countdown to the group's end time. When the request
 * ends with detail data, the share dialog opens on its own, and the share icon and the invite
 * button reopen it. Every share handler builds the same link from the loaded detail and passes it
 * to MyShopApplication for one of four platforms.
 */
package cn.evberen.android.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;
import cn.evberen.android.MainFragmentActivity;
import cn.evberen.android.adapter.HeadAdapter;
import cn.evberen.android.bean.PingtuanMember_list;
import cn.evberen.android.bean.PintuanDetailBean;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.util.Dialogs;

import com.google.gson.Gson;
import com.xgkp.android.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class KaiTuanSuccessActivity extends BaseActivity {
    @BindView(R.id.add)
    ImageView add;
    @BindView(com.xgkp.android.R.id.name2)
    RelativeLayout name2;
    @BindView(com.xgkp.android.R.id.buman)
    TextView buman;
    @BindView(com.xgkp.android.R.id.hint_tip)
    ImageView hintTip;
    @BindView(com.xgkp.android.R.id.namel)
    RelativeLayout namel;
    @BindView(com.xgkp.android.R.id.head)
    GridView head;
    @BindView(com.xgkp.android.R.id.tips)
    TextView tips;
    @BindView(com.xgkp.android.R.id.yaoqing)
    TextView yaoqing;
    @BindView(com.xgkp.android.R.id.lines)
    View lines;
    @BindView(com.xgkp.android.R.id.timeadd)
    TextView timeadd;
    @BindView(com.xgkp.android.R.id.goodsname)
    TextView goodsname;
    @BindView(com.xgkp.android.R.id.countdown)
    CountdownView countdown;
    @BindView(com.xgkp.android.R.id.manyuan)
    TextView manyuan;
    @BindView(com.xgkp.android.R.id.pingtuan_tip)
    AutoRelativeLayout pingtuanTip;
    @BindView(com.xgkp.android.R.id.pingtuan_xuzhi)
    TextView pingtuanXuzhi;
    @BindView(com.xgkp.android.R.id.v)
    AutoRelativeLayout v;
    @BindView(com.xgkp.android.R.id.view_center)
    AutoLinearLayout viewCenter;
    @BindView(com.xgkp.android.R.id.yijianyaoqing)
    TextView yijianyaoqing;
    @BindView(com.xgkp.android.R.id.right_progress)
    ProgressBar rightProgress;
    @BindView(com.xgkp.android.R.id.right_text)
    TextView rightText;
    @BindView(com.xgkp.android.R.id.mRightEdit)
    TextView mRightEdit;

    private HeadAdapter headAdapter;

    /**
     * Holds the same list object that headAdapter was constructed with; onSucceed refills it in
     * place and then notifies the adapter, instead of assigning a new list to the field.
     */
    private List<PingtuanMember_list> memberlist;

    private TextView bianji;

    private TextView title;
    private View kaituanView;

    private View back;
    private View shares;
    /**
     * The "0" default lasts only until onCreate, which overwrites it with the "id" extra;
     * getPingTuanList sends it as goodsId.
     */
    private String id = "0";
    private List<PingtuanMember_list> pingtuanMemberlist;
    /**
     * Stays null until the first successful response is parsed; the share handlers and onFinish
     * read their goods, store and price data from it.
     */
    private PintuanDetailBean pintuanDetailBean;
    /**
     * Also overwritten in onCreate by the "pintuan_num" extra, then sent under the same name in
     * the request.
     */
    private String pintuan_num = "0";
    private String pintuanKeyOne = "";
    private View searchbtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.xgkp.android.R.layout.pingtuan_success);
        // Must follow setContentView, because the bound views are looked up in the layout set
        // there.
        ButterKnife.bind(this);
        initBar(1);
        // Looked up before initView because initView attaches a click listener to shares; if this
        // ran later, that call would hit a null field.
        shares = findViewById(com.xgkp.android.R.id.shares);
        shares.setVisibility(View.VISIBLE);
        pingtuanMemberlist = new ArrayList<>();
        // Intent.getStringExtra returns null when the extra is absent, so a missing extra leaves
        // null in the field rather than the "0" default; the same holds for pintuan_num on the
        // next line.
        id = getIntent().getStringExtra("id");
        pintuan_num = getIntent().getStringExtra("pintuan_num");
        initView();
        // The list and its adapter are set up before getPingTuanList is called, so the response
        // listener always has a list and adapter to fill.
        memberlist = new ArrayList<>();
        headAdapter = new HeadAdapter(getActivity(), memberlist);
        head.setAdapter(headAdapter);
        getPingTuanList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        kaituanView = LayoutInflater.from(getActivity()).inflate(com.xgkp.android.R.layout.bottom_kaituanview, null);
        back = findViewById(com.xgkp.android.R.id.back);
        // This is the same view that ButterKnife binds to mRightEdit; it is hidden here, so the
        // showHelp listener below has an effect only if the view is made visible again.
        bianji = (TextView) findViewById(com.xgkp.android.R.id.mRightEdit);
        bianji.setVisibility(View.GONE);
        title = (TextView) findViewById(R.id.title);
        title.setText("参团");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves for the main screen and then closes this one, so the back button does not
                // return to the screen that opened this one.
                setIntent(MainFragmentActivity.class);
                finish();
            }
        });
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelp(v);
            }
        });
        shares.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a fixed 10 as the second argument, where onFinish passes the group's
                // remaining member count instead.
                Dialogs.share(getActivity(), 10);
                // Dialogs.onClick is one shared field, so each assignment replaces whatever
                // handler was set before. The last screen to set it receives the choice. Flags 0
                // to 3 map to WeChat, WeChat Moments, Sina and QQ, and other flags do nothing. The
                // handler does nothing until the detail request has succeeded.
                Dialogs.onClick = (flag) -> {
                    if (pintuanDetailBean == null || pintuanDetailBean.getDatas() == null) {
                        return;
                    }
                    // The goods image URL from the detail becomes the share thumbnail; it is built
                    // once before the switch and is used by whichever platform case runs.
                    UMImage image = new UMImage(getActivity(), pintuanDetailBean.getDatas().getGoods_image());
                    switch (flag) {
                        case 0:
                            // The link uses getGoodsId and getPintuanInfoId from the loaded
                            // detail, not the intent extras. Both prices are turned into text by
                            // concatenating them onto an empty string before they are passed with
                            // the store name as title and the goods name.
                            MyShopApplication.getInstance().shareStorecantuan(KaiTuanSuccessActivity.this, SHARE_MEDIA.WEIXIN, "http://www.shop.example/new/new_shop/merge.html?goodsId=" + pintuanDetailBean.getDatas().getGoodsId() + "&pintuan_num=" + pintuanDetailBean.getDatas().getPintuanInfoId(), pintuanDetailBean.getDatas().getStore_name(), image,
                                    "" + pintuanDetailBean.getDatas().getGoods_price(), "" + (pintuanDetailBean.getDatas().getPintuanPrice()), pintuanDetailBean.getDatas().getGoods_name());
                            break;
                        case 1:
                            MyShopApplication.getInstance().shareStorecantuan(KaiTuanSuccessActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, "http://www.shop.example/new/new_shop/merge.html?goodsId=" + pintuanDetailBean.getDatas().getGoodsId() + "&pintuan_num=" + pintuanDetailBean.getDatas().getPintuanInfoId(), pintuanDetailBean.getDatas().getStore_name(), image,
                                    "" + pintuanDetailBean.getDatas().getGoods_price(), "" + (pintuanDetailBean.getDatas().getPintuanPrice()), pintuanDetailBean.getDatas().getGoods_name());
                            break;
                        case 2:
                            MyShopApplication.getInstance().shareStorecantuan(KaiTuanSuccessActivity.this, SHARE_MEDIA.SINA, "http://www.shop.example/new/new_shop/merge.html?goodsId=" + pintuanDetailBean.getDatas().getGoodsId() + "&pintuan_num=" + pintuanDetailBean.getDatas().getPintuanInfoId(), pintuanDetailBean.getDatas().getStore_name(), image,
                                    "" + pintuanDetailBean.getDatas().getGoods_price(), "" + (pintuanDetailBean.getDatas().getPintuanPrice()), pintuanDetailBean.getDatas().getGoods_name());
                            break;
                        case 3:
                            MyShopApplication.getInstance().shareStorecantuan(KaiTuanSuccessActivity.this, SHARE_MEDIA.QQ, "http://www.shop.example/new/new_shop/merge.html?goodsId=" + pintuanDetailBean.getDatas().getGoodsId() + "&pintuan_num=" + pintuanDetailBean.getDatas().getPintuanInfoId(), pintuanDetailBean.getDatas().getStore_name(), image,
                                    "" + pintuanDetailBean.getDatas().getGoods_price(), "" + (pintuanDetailBean.getDatas().getPintuanPrice()), pintuanDetailBean.getDatas().getGoods_name());
                            break;
                    }

                };
            }
        });
        // The invite button opens the same dialog as the share icon and installs the same handler,
        // so whichever of the two was tapped last owns Dialogs.onClick.
        yijianyaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialogs.share(getActivity(), 10);
                Dialogs.onClick = (flag) -> {
                    if (pintuanDetailBean == null || pintuanDetailBean.getDatas() == null) {
                        return;
                    }
                    UMImage image = new UMImage(getActivity(), pintuanDetailBean.getDatas().getGoods_image());
                    switch (flag) {
                        case 0:
                            MyShopApplication.getInstance().shareStorecantuan(KaiTuanSuccessActivity.this, SHARE_MEDIA.WEIXIN, "http://www.shop.example/new/new_shop/merge.html?goodsId=" + pintuanDetailBean.getDatas().getGoodsId() + "&pintuan_num=" + pintuanDetailBean.getDatas().getPintuanInfoId(), pintuanDetailBean.getDatas().getStore_name(), image,
                                    "" + pintuanDetailBean.getDatas().getGoods_price(), "" + (pintuanDetailBean.getDatas().getPintuanPrice()), pintuanDetailBean.getDatas().getGoods_name());
                            break;
                        case 1:
                            MyShopApplication.getInstance().shareStorecantuan(KaiTuanSuccessActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, "http://www.shop.example/new/new_shop/merge.html?goodsId=" + pintuanDetailBean.getDatas().getGoodsId() + "&pintuan_num=" + pintuanDetailBean.getDatas().getPintuanInfoId(), pintuanDetailBean.getDatas().getStore_name(), image,
                                    "" + pintuanDetailBean.getDatas().getGoods_price(), "" + (pintuanDetailBean.getDatas().getPintuanPrice()), pintuanDetailBean.getDatas().getGoods_name());
                            break;
                        case 2:
                            MyShopApplication.getInstance().shareStorecantuan(KaiTuanSuccessActivity.this, SHARE_MEDIA.SINA, "http://www.shop.example/new/new_shop/merge.html?goodsId=" + pintuanDetailBean.getDatas().getGoodsId() + "&pintuan_num=" + pintuanDetailBean.getDatas().getPintuanInfoId(), pintuanDetailBean.getDatas().getStore_name(), image,
                                    "" + pintuanDetailBean.getDatas().getGoods_price(), "" + (pintuanDetailBean.getDatas().getPintuanPrice()), pintuanDetailBean.getDatas().getGoods_name());
                            break;
                        case 3:
                            MyShopApplication.getInstance().shareStorecantuan(KaiTuanSuccessActivity.this, SHARE_MEDIA.QQ, "http://www.shop.example/new/new_shop/merge.html?goodsId=" + pintuanDetailBean.getDatas().getGoodsId() + "&pintuan_num=" + pintuanDetailBean.getDatas().getPintuanInfoId(), pintuanDetailBean.getDatas().getStore_name(), image,
                                    "" + pintuanDetailBean.getDatas().getGoods_price(), "" + (pintuanDetailBean.getDatas().getPintuanPrice()), pintuanDetailBean.getDatas().getGoods_name());
                            break;
                    }

                };
            }
        });

    }

    private void getPingTuanList() {
        // A POST to the member_buy/pintuan endpoint, authenticated by the login key from AppConfig
        // and identifying the group by goodsId and pintuan_num.
        Request<String> request = NoHttp.createStringRequest("https://www.shop.example/new/mobile/index.php?act=member_buy&op=pintuan", RequestMethod.POST);
        request.add("key", AppConfig.getLoginKey());
        request.add("goodsId", id);
        request.add("pintuan_num", pintuan_num);
        // The request is queued with what = 2, the value that onSucceed checks before it parses
        // the body.
        requestQueue.add(2, request, new MyListener());
    }

    /**
     * Receives the callbacks for the detail request. onSucceed fills the screen, onFailed reports
     * the error, and onFinish closes the loading dialog and opens sharing.
     */
    public class MyListener implements OnResponseListener<String> {
        @Override
        public void onStart(int what) {
            DebugUtils.printLogD("开始加载数据page=");
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            DebugUtils.printLogD(response.get());
            // Only responses tagged 2 are parsed, which is the tag that getPingTuanList queues its
            // request with.
            if (what == 2) {
                // The parsed bean is stored even when its code is 400. In that case the screen is
                // not updated, but onFinish can still open the share dialog if the bean carries
                // datas.
                pintuanDetailBean = new Gson().fromJson(response.get(), PintuanDetailBean.class);
                if (pintuanDetailBean.getCode() != 400) {
                    // Clearing before addAll replaces the grid contents, so a repeated response
                    // does not append duplicate members.
                    memberlist.clear();
                    memberlist.addAll(pintuanDetailBean.getDatas().getMember_list());
                    headAdapter.notifyDataSetChanged();
                    // Shows the remaining member count from getPintuan_end_num inside a fixed
                    // invitation sentence.
                    tips.setText("还差" + pintuanDetailBean.getDatas().getPintuan_end_num() + "人,赶快邀请好友来参团吧");
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
//获取当前时间
                    Date curDate = new Date(System.currentTimeMillis());
                    formatter.format(curDate);
                    // The end time arrives as a string of seconds and is scaled to milliseconds;
                    // for example, "1700000000" becomes 1700000000000.
                    long pintuan = Long.parseLong(pintuanDetailBean.getDatas().getPintuanEndTime())*1000;
                    Date date = new Date(pintuan);
                    formatter.format(date);
                    try {
                        // Each time goes through format and parse, which drops milliseconds, so
                        // diff is a whole number of seconds in milliseconds. For example, an end
                        // of 1,000,000 ms and a current time of 400,500 ms become 1,000,000 and
                        // 400,000, giving 600,000 ms, which is a ten-minute countdown.
                        long diff = formatter.parse(formatter.format(date)).getTime() - formatter.parse(formatter.format(curDate)).getTime();
                        countdown.start(diff);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    goodsname.setText(pintuanDetailBean.getDatas().getGoods_name());
                }

            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Shows a "网络异常" (network error) toast and closes the loading dialog; onFinish closes
            // it again afterward.
            KaiTuanSuccessActivity.this.ShowToast("网络异常");
            ToastUtil.dissMissDialog();

        }

        @Override
        public void onFinish(int what) {
            // Runs once the request is over, whether it succeeded or failed, so the loading dialog
            // is closed on both paths.
            ToastUtil.dissMissDialog();
            if (pintuanDetailBean != null && pintuanDetailBean.getDatas() != null) {
                // Opens the share dialog automatically as soon as detail data exists, passing the
                // remaining member count rather than the fixed 10 used by the buttons.
                Dialogs.share(getActivity(), pintuanDetailBean.getDatas().getPintuan_end_num());
                // This handler has no null check of its own because it is installed only after the
                // check above has passed. It replaces any handler the buttons installed earlier,
                // until one of them is tapped again.
                Dialogs.onClick = (flag) -> {
                    UMImage image = new UMImage(getActivity(), pintuanDetailBean.getDatas().getGoods_image());
                    switch (flag) {
                        case 0:
                            MyShopApplication.getInstance().shareStorecantuan(KaiTuanSuccessActivity.this, SHARE_MEDIA.WEIXIN, "http://www.shop.example/new/new_shop/merge.html?goodsId=" + pintuanDetailBean.getDatas().getGoodsId() + "&pintuan_num=" + pintuanDetailBean.getDatas().getPintuanInfoId(), pintuanDetailBean.getDatas().getStore_name(), image,
                                    "" + pintuanDetailBean.getDatas().getGoods_price(), "" + (pintuanDetailBean.getDatas().getPintuanPrice()), pintuanDetailBean.getDatas().getGoods_name());
                            break;
                        case 1:
                            MyShopApplication.getInstance().shareStorecantuan(KaiTuanSuccessActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, "http://www.shop.example/new/new_shop/merge.html?goodsId=" + pintuanDetailBean.getDatas().getGoodsId() + "&pintuan_num=" + pintuanDetailBean.getDatas().getPintuanInfoId(), pintuanDetailBean.getDatas().getStore_name(), image,
                                    "" + pintuanDetailBean.getDatas().getGoods_price(), "" + (pintuanDetailBean.getDatas().getPintuanPrice()), pintuanDetailBean.getDatas().getGoods_name());
                            break;
                        case 2:
                            MyShopApplication.getInstance().shareStorecantuan(KaiTuanSuccessActivity.this, SHARE_MEDIA.SINA, "http://www.shop.example/new/new_shop/merge.html?goodsId=" + pintuanDetailBean.getDatas().getGoodsId() + "&pintuan_num=" + pintuanDetailBean.getDatas().getPintuanInfoId(), pintuanDetailBean.getDatas().getStore_name(), image,
                                    "" + pintuanDetailBean.getDatas().getGoods_price(), "" + (pintuanDetailBean.getDatas().getPintuanPrice()), pintuanDetailBean.getDatas().getGoods_name());
                            break;
                        case 3:
                            MyShopApplication.getInstance().shareStorecantuan(KaiTuanSuccessActivity.this, SHARE_MEDIA.QQ, "http://www.shop.example/new/new_shop/merge.html?goodsId=" + pintuanDetailBean.getDatas().getGoodsId() + "&pintuan_num=" + pintuanDetailBean.getDatas().getPintuanInfoId(), pintuanDetailBean.getDatas().getStore_name(), image,
                                    "" + pintuanDetailBean.getDatas().getGoods_price(), "" + (pintuanDetailBean.getDatas().getPintuanPrice()), pintuanDetailBean.getDatas().getGoods_name());
                            break;
                    }

                };
            }
        }
    }

    /**
     * "说明": shows the group-buy notes (the close mark hides them again).
     */
    private void showHelp(View v) {
        pingtuanTip.setVisibility(View.VISIBLE);
    }
}

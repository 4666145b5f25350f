/*
 * Shows the detail of one group buy and lets a logged-in user join it. onCreate takes the goods id
 * and group info id from intent extras or from a shared link; getPingTuanList posts them, and
 * MyListener fills the page, the member avatar grid, the countdown and a bottom popup view. When
 * the goods have specs, jsonToMapsPintuan flattens the spec JSON and makes the first option the
 * default. Each later option pick arrives as a CantuanSizeBean event, and onEvent uses
 * jsonToMprcie to refresh the popup's price, stock and selection flags. The popup's pay button
 * passes the chosen spec key and quantity on to OrderComfirmActivity.
 */
package cn.evberen.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;
import cn.evberen.android.ListenerUtil.PingdanGridListenr;
import cn.evberen.android.adapter.CantuanAdapter;
import cn.evberen.android.adapter.HeadAdapter;
import cn.evberen.android.bean.CantuanSizeBean;
import cn.evberen.android.bean.PingtuanListData;
import cn.evberen.android.bean.PingtuanMember_list;
import cn.evberen.android.bean.PintuanDetailBean;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.module.login.LoginActivity;
import cn.evberen.android.util.Dialogs;
import cn.evberen.android.util.ImageLoaderUtil;
import cn.evberen.android.util.PopupWindowHelper;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.drarilin.android.manager.ApiManager;
import com.mcxtzhang.lib.AnimShopButton;
import com.pgyersdk.crash.PgyCrashManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.xgkp.android.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

/**
 * 参团详情页
 */
public class YijianKaituanActivity extends BaseActivity {
    private PintuanDetailBean pintuanDetailBean;//拼团详情实体
    private List<PingtuanListData> list;
    private PopupWindowHelper popCommon;
    private View shares, back, searchbtn;
    private CantuanAdapter pinTuanSizeAdapter;
    @BindView(R.id.lines)
    View lines;
    @BindView(R.id.head)
    GridView head;
    @BindView(R.id.personnum)
    TextView personnum;//x人成团 已团y件
    @BindView(R.id.goodsname)
    TextView goodsname;//商品名称
    @BindView(R.id.goodsprice)
    TextView goodsprice;//商品拼团价
    @BindView(R.id.buman)
    TextView buman;
    @BindView(R.id.manyuan)
    TextView manyuan;
    @BindView(R.id.pingsheng_price)
    TextView pingshengPrice;//拼团省x元
    @BindView(R.id.yaoqing)
    TextView yaoqing;
    @BindView(R.id.goodsimg)
    ImageView goodsimg;//商品图片
    @BindView(R.id.yijiancantuan)
    TextView yijiancantuan; //一键参团button

    @BindView(R.id.timetip)
    TextView timetip; //倒计时文字描述

    @BindView(R.id.countdown)
    CountdownView countdown;//倒计时控件

    @BindView(R.id.pingtuan_tip)
    AutoRelativeLayout pingtuanTip;//拼团提示
    @BindView(R.id.tips)
    AutoLinearLayout tips;
    @BindView(R.id.view_center)
    AutoLinearLayout viewCenter;
    @BindView(R.id.v)
    AutoRelativeLayout v;
    @BindView(R.id.pingtuan_xuzhi)
    TextView pingtuanXuzhi;
    @BindView(R.id.hint_tip)
    ImageView hintTip;
    private TextView title;//标题;
    private TextView bianji;//右侧编辑
    private GridView pingtuanGrid;
    /**
     * One flag per option of the first spec group, handed to CantuanAdapter; jsonToMapsPintuan
     * sets index 0 true, and onEvent then marks the picked position.
     */
    ArrayList<Boolean> pintuan_isselect = new ArrayList<Boolean>();
    private int page = 1;
    private boolean ischeck = false;
    /**
     * Goods id sent as goodsId; onCreate replaces it with the extra or with the part taken from a
     * shared link.
     */
    private String id = "0";
    /**
     * Sent as pintuan_num with goodsId; comes from the extra or from the second id in a shared
     * link.
     */
    private String pintuan_num = "0";
    /**
     * Key of the chosen spec option; it looks up price and stock in pingtuanStr and is passed on
     * as spec_key.
     */
    private String pintuanKeyOne = ""; //拼团规格属性key
    /**
     * JSON object from the response that maps each spec key to an object holding pintuan_price and
     * pintuan_stock.
     */
    private String pingtuanStr = ""; //规格拼团信息
    private String pingtuanStyleOne = "";//拼团第一个属性
    /**
     * Value of each top-level entry of the flattened goods_spec, in the parsed map's iteration
     * order; entry 0 feeds the option grid.
     */
    private ArrayList<Object> pintuanma = new ArrayList<>();
    /**
     * Option count of each entry in pintuanma, at the same index.
     */
    private ArrayList<Integer> pintuansizes = new ArrayList<>();
    /**
     * Spec key to option label, filled by jsonToMpintuan with flag 1.
     */
    private Map<String, String> pintuanone_map = new HashMap<>();
    /**
     * Spec keys in the order jsonToMpintuan appends them; the list is never cleared, so its first
     * entry stays the default key.
     */
    private List<String> pintuankeyone = new ArrayList<>();
    private List<PingtuanMember_list> memberlist;
    private HeadAdapter headAdapter;
    private PingdanGridListenr pingdanGridListenr;

    /**
     * Number of option flags built for the first spec group; bounds the loop in onEvent, and stays
     * 0 when the goods have no specs.
     */
    private int length2 = 0;
    /**
     * price_key, price_Map and priceMap are scratch buffers reused by jsonToMprcie and getprcie.
     */
    private ArrayList<String> price_key = new ArrayList<>();
    private Map<String, String> price_Map = new HashMap<>();
    private Map<String, String> priceMap = new HashMap<>();
    private PopupWindowHelper popupWindowHelper;
    private List<PingtuanMember_list> pingtuanMemberlist;

    private View closePingtuanPOP;//弹出层关闭
    /**
     * Inflated once in initView; every popup created on a join tap wraps this same view.
     */
    private View kaituanView;//开团展示的View
    private TextView kaituanPopPrice;//弹出层价格
    private ImageView popimg;//弹出层商品图片
    private TextView pop_style_selete;//选择的拼团规格展示
    private TextView pop_pintuankucun_nums;//拼团库存展示
    private AnimShopButton kaituangoodsnum;//拼团商品数量
    private TextView kaituanpopbtn;//弹出层参团按钮
    /**
     * Created anew on each join tap; the pay and close buttons inside it use it.
     */
    private PopupWindowHelper popHelpKaituan;//参团弹出层PopWindow

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yijianpingtuan_layout);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent gets CantuanSizeBean events
        // only while the screen exists.
        EventBus.getDefault().register(this);
        initBar(1);
        shares = findViewById(R.id.shares);
        shares.setVisibility(View.VISIBLE);
        // Only a NullPointerException or a too-short link is caught here, so a missing extra, data
        // string or marker shows a toast and the request still goes out with whatever id and
        // pintuan_num hold at that point.
        try { //详情分享上来接受值 或者自己内部跳转携带值
            id = getIntent().getStringExtra("id");//拼团列表id，分享拼团链接无该参数
            // Saves the extra exactly as read, before the link fallback below, so it never holds
            // the id parsed from a link.
            SpSave("pingtuanid", id);
            pintuan_num = getIntent().getStringExtra("pintuan_num");
            if (id == null || id.equals("0")) {  //分享过来的从链接中取值
                String dataString = getIntent().getDataString();
                // Splitting on "data/" leaves the goods id in part 1 and the info id in part 2; a
                // link ending in "/data/15data/7" gives id "15" and pintuan_num "7".
                String[] split = dataString.split("data/");
                id = split[1];//拼团列表id
                pintuan_num = split[2];//拼团列表信息表id
            }

        } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
            ShowToast("空数据");
        }
        pingtuanMemberlist = new ArrayList<>();
        initView();
        // The member list and its adapter must exist before the request below, because MyListener
        // clears and refills memberlist and notifies headAdapter.
        memberlist = new ArrayList<>();
        headAdapter = new HeadAdapter(getActivity(), memberlist);
        head.setAdapter(headAdapter);
        getPingTuanList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // "pingtuannum" is cleared on leaving, as it is before each join and pay tap.
        SpSave("pingtuannum", "");
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // Inflated without a parent, so the popup widgets looked up below exist from the start and
        // can be filled by the response before any popup is shown.
        kaituanView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_kaituanview, null);
        kaituanPopPrice = (TextView) kaituanView.findViewById(R.id.poppingtuanprice);
        kaituanpopbtn = (TextView) kaituanView.findViewById(R.id.kaituan_btn);
        closePingtuanPOP = kaituanView.findViewById(R.id.close_pop);
        popimg = (ImageView) kaituanView.findViewById(R.id.Goods_images);
        pop_style_selete = (TextView) kaituanView.findViewById(R.id.pop_style_selete);
        pop_pintuankucun_nums = (TextView) kaituanView.findViewById(R.id.pop_pintuankucun_nums);
        kaituangoodsnum = (AnimShopButton) kaituanView.findViewById(R.id.pingtuanPopgoodsnum);
        pingtuanGrid = (GridView) kaituanView.findViewById(R.id.pingtuangrid_one);
        back = findViewById(R.id.back);
        bianji = (TextView) findViewById(R.id.mRightEdit);
        bianji.setVisibility(View.GONE);
        bianji.setText("说明");
        title = (TextView) findViewById(com.xgkp.android.R.id.title);
        title.setText("参团");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        hintTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pingtuanTip.setVisibility(View.GONE);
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
                // Nothing to share until the first response has filled pintuanDetailBean.
                if (pintuanDetailBean == null) {
                    return;
                }
                Dialogs.share(getActivity(), pintuanDetailBean.getDatas().getPintuan_end_num());
                // The callback goes into the static Dialogs.onClick and replaces any earlier one.
                // Flags 0 to 3 pick the share target, and all four pass the same link built from
                // goodsId and pintuanInfoId, plus the store name, image, both prices and the goods
                // name.
                Dialogs.onClick = new Dialogs.OnClick() {
                    @Override
                    public void onClick(int flag) {
                        UMImage image = new UMImage(getActivity(), pintuanDetailBean.getDatas().getGoods_image());
                        switch (flag) {
                            case 0://朋友
                                MyShopApplication.getInstance().shareStorecantuan(YijianKaituanActivity.this, SHARE_MEDIA.WEIXIN, "http://www.mall.example/new/new_shop/merge.html?goodsId=" + pintuanDetailBean.getDatas().getGoodsId() + "&pintuan_num=" + pintuanDetailBean.getDatas().getPintuanInfoId(), pintuanDetailBean.getDatas().getStore_name(), image, pintuanDetailBean.getDatas().getGoods_price() + "", pintuanDetailBean.getDatas().getPintuanPrice() + "", pintuanDetailBean.getDatas().getGoods_name());
                                break;
                            case 1: //朋友圈
                                MyShopApplication.getInstance().shareStorecantuan(YijianKaituanActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, "http://www.mall.example/new/new_shop/merge.html?goodsId=" + pintuanDetailBean.getDatas().getGoodsId() + "&pintuan_num=" + pintuanDetailBean.getDatas().getPintuanInfoId(), pintuanDetailBean.getDatas().getStore_name(), image, pintuanDetailBean.getDatas().getGoods_price() + "", pintuanDetailBean.getDatas().getPintuanPrice() + "", pintuanDetailBean.getDatas().getGoods_name());
                                break;
                            case 2: //微博
                                MyShopApplication.getInstance().shareStorecantuan(YijianKaituanActivity.this, SHARE_MEDIA.SINA, "http://www.mall.example/new/new_shop/merge.html?goodsId=" + pintuanDetailBean.getDatas().getGoodsId() + "&pintuan_num=" + pintuanDetailBean.getDatas().getPintuanInfoId(), pintuanDetailBean.getDatas().getStore_name(), image, pintuanDetailBean.getDatas().getGoods_price() + "", pintuanDetailBean.getDatas().getPintuanPrice() + "", pintuanDetailBean.getDatas().getGoods_name());
                                break;
                            case 3: //QQ
                                MyShopApplication.getInstance().shareStorecantuan(YijianKaituanActivity.this, SHARE_MEDIA.QQ, "http://www.mall.example/new/new_shop/merge.html?goodsId=" + pintuanDetailBean.getDatas().getGoodsId() + "&pintuan_num=" + pintuanDetailBean.getDatas().getPintuanInfoId(), pintuanDetailBean.getDatas().getStore_name(), image, pintuanDetailBean.getDatas().getGoods_price() + "", pintuanDetailBean.getDatas().getPintuanPrice() + "", pintuanDetailBean.getDatas().getGoods_name());
                                break;

                        }

                    }
                };

            }
        });
        kaituanpopbtn.setOnClickListener(new View.OnClickListener() { //开团立即支付
            @Override
            public void onClick(View v) {
                SpSave("pingtuannum", "");
                // Stock is read back from the popup label by stripping the "库存：" prefix, so the
                // label must hold only that prefix and an integer; "库存：3" opens the order screen
                // and "库存：0" shows the out-of-stock toast.
                if (Integer.parseInt(pop_pintuankucun_nums.getText().toString().replace("库存：", "").trim()) > 0) {
                    Intent intent = new Intent(getActivity(), OrderComfirmActivity.class);
                    intent.putExtra("spec_key", pintuanKeyOne);
                    intent.putExtra("ifcart", 0);
                    // Goods id and quantity joined by "|"; goods 88 with a count of 2 gives
                    // "88|2".
                    intent.putExtra("cart_id", pintuanDetailBean.getDatas().getGoodsId() + "|" + kaituangoodsnum.getCount());
                    intent.putExtra("pintuan", true);
                    intent.putExtra("pintuan_num", pintuanDetailBean.getDatas().getPintuanInfoId() + "");
                    startActivity(intent);
                    // popHelpKaituan was created by the join tap that showed this button.
                    if (popHelpKaituan.isShowing()) {
                        popHelpKaituan.dismiss();
                    }
                } else {
                    ShowToast("库存不足");
                }


            }
        });
        yijiancantuan.setOnClickListener(new View.OnClickListener() { //一键参团
            @Override
            public void onClick(View v) {
                // Users who are not logged in go to the login screen and no popup is built.
                if (!ApiManager.getInstance().isLogin()){
                    LoginActivity.comeHere(YijianKaituanActivity.this);
                }else {
                    SpSave("pingtuannum", "");
                    // A new helper is built on each tap, but it wraps the shared kaituanView, so
                    // the selection, price and count from earlier taps remain.
                    popHelpKaituan = new PopupWindowHelper(kaituanView);//参团弹出层

                    popHelpKaituan.showFromBottom(v);

                }
            }
        });

        closePingtuanPOP.setOnClickListener(new View.OnClickListener() {  //关闭参团弹框
            @Override
            public void onClick(View v) {
                // The close mark sits inside the popup, so popHelpKaituan has been created
                // whenever it can be tapped.
                if (popHelpKaituan.isShowing()) {
                    popHelpKaituan.dismiss();
                }
            }
        });

    }


    private void getPingTuanList() {

      Request<String> request = NoHttp.createStringRequest("http://www.mall.example/new/mobile/index.php?act=member_buy&op=pintuan",  RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        // Login key of the current user, sent together with the goods id and the info id.
        request.add("key", AppConfig.getLoginKey());
        request.add("goodsId", id);
        request.add("pintuan_num", pintuan_num);

        // The what value 2 is the only one that MyListener.onSucceed handles.
        requestQueue.add(2, request, new MyListener());
    }


    /**
     * 规格选择监听
     */
    public void onEvent(CantuanSizeBean s) {
        DebugUtils.printLogD("接收到了" + s.getStyle() + "值" + s.getStyle_one() + "key" + s.getKey_one() + "weizhi" + s.getPosition());
        try {
            // Flags are inserted at indexes 0 to length2-1, so the first length2 entries become
            // true at the picked position and false elsewhere.
            for (int i = 0; i < length2; i++) {
                if (i == s.getPosition()) {
                    pintuan_isselect.add(i, true);
                } else {
                    pintuan_isselect.add(i, false);
                }
            }
            pintuanKeyOne = s.getKey_one();
            pingtuanStyleOne = s.getStyle_one();
            try {

                // The grid is rebuilt from the first spec group's JSON with the new flags; an
                // error here is reported and the labels below still refresh.
                pinTuanSizeAdapter = new CantuanAdapter(getActivity(), pintuanma.get(0).toString(), pintuan_isselect);
                pingtuanGrid.setAdapter(pinTuanSizeAdapter);
            } catch (Exception e) {
                PgyCrashManager.reportCaughtException(getActivity(), e);
            }

            // Stock and price come from the pingtuanStr entry for the picked key, through
            // jsonToMprcie.
            pop_pintuankucun_nums.setText("库存：" + jsonToMprcie(pingtuanStr, "" + pintuanKeyOne, "pintuan_stock"));
            pop_style_selete.setText("已选 “" + pingtuanStyleOne + " ”");
            kaituanPopPrice.setText("¥" + jsonToMprcie(pingtuanStr, "" + pintuanKeyOne, "pintuan_price"));
            // The total is the unit price read back from the label times the current count; 9.9
            // with a count of 2 shows "¥19.8一键参团".
            float total = Float.parseFloat(kaituanPopPrice.getText().toString().replace("¥", "").trim()) * kaituangoodsnum.getCount();
            kaituanpopbtn.setText("¥" + total + "一键参团");
        } catch (Exception e) {
            PgyCrashManager.reportCaughtException(getActivity(), e);
        }

    }


    /**
     * 将json转换成map
     */
    public void jsonToMapsPintuan(String dateString) {
        // Only the group lists are reset here; the key list used by jsonToMpintuan keeps its
        // earlier entries.
        pintuanma.clear();
        pintuansizes.clear();
        // Each top-level value must itself be a JSON object, since its size is taken through a Map
        // cast.
        Map jsonToMap = (Map) JSON.parseObject(dateString);
        for (Object key : jsonToMap.keySet()) {
            pintuanma.add(jsonToMap.get(key));
            int size = ((Map) jsonToMap.get(key)).size();
            pintuansizes.add(size);

        }
        // With no groups, no flags or adapter are built and the default key stays as it was.
        if (pintuanma.size() >= 1) {
            jsonToMpintuan("" + pintuanma.get(0), 1);
            // One flag per option of the first group, with option 0 preselected to match the
            // default key chosen by jsonToMpintuan.
            for (int i = 0; i < pintuansizes.get(0); i++) {
                if (i == 0) {
                    pintuan_isselect.add(i, true);
                } else {
                    pintuan_isselect.add(i, false);
                }
            }
            // Counts every flag in the list, which bounds the rebuild loop in onEvent.
            length2 = pintuan_isselect.size();
            pinTuanSizeAdapter = new CantuanAdapter(getActivity(), pintuanma.get(0).toString(), pintuan_isselect);
            pingtuanGrid.setAdapter(pinTuanSizeAdapter);

        }

    }

    public class MyListener implements OnResponseListener<String> {

        @Override
        public void onStart(int what) {
            DebugUtils.printLogD("开始加载数据page=" + page);


        }

        @Override
        public void onSucceed(int what, Response<String> response) {

            DebugUtils.printLogD(response.get());
            if (what == 2) {
                pintuanDetailBean = new Gson().fromJson(response.get(), PintuanDetailBean.class);
                // Code 400 leaves the page as it is; any other code fills it.
                if (pintuanDetailBean.getCode() != 400) {

                    memberlist.clear();
                    memberlist.addAll(pintuanDetailBean.getDatas().getMember_list());
                    headAdapter.notifyDataSetChanged();
                    pingtuanStr = pintuanDetailBean.getDatas().getPintuanStr();
                    kaituanPopPrice.setText("¥ " + pintuanDetailBean.getDatas().getPintuanPrice());
                    // Each response resets the quantity to 1.
                    kaituangoodsnum.setCount(1);
                    // Without spec data, the option grid in the popup is hidden and the no-spec
                    // branch below fills the stock and price.
                    if (TextUtils.isEmpty(pintuanDetailBean.getDatas().getPintuanStr())) {//不存在规格
                        pingtuanGrid.setVisibility(View.GONE);
                    }
                    timetip.setText("仅剩" + pintuanDetailBean.getDatas().getPintuan_end_num() + "个名额,");
                    //倒计时
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
                    // 当前时间
                    Date curDate = new Date(System.currentTimeMillis());
                    String curTime = sdf.format(curDate);
                    // 将秒级时间戳转为毫秒，再转为制定格式的字符串
                    long msTime = Long.parseLong(pintuanDetailBean.getDatas().getPintuanEndTime()) * 1000;
                    Date endDate = new Date(msTime);
                    String endTime = sdf.format(endDate);

                    long yy;
                    try {
                        // Both times are formatted and parsed back at second precision, so
                        // milliseconds drop out of the difference; a ParseException leaves the
                        // countdown unstarted.
                        yy = sdf.parse(sdf.format(endDate)).getTime() - sdf.parse(sdf.format(curDate)).getTime();//时间相减得到时间差
                        countdown.start(yy);//设置开启倒计时
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    ImageLoaderUtil.setImgCircle(popimg, pintuanDetailBean.getDatas().getGoods_image());
                    ImageLoaderUtil.setImgNoCircle(goodsimg, pintuanDetailBean.getDatas().getGoods_image());
                    goodsname.setText(pintuanDetailBean.getDatas().getGoods_name());
                    personnum.setText(pintuanDetailBean.getDatas().getPintuanOrderNum() + "人成团\n" + "已团" + pintuanDetailBean.getDatas().getPintuanSales() + "件");
                    goodsprice.setText("¥" + pintuanDetailBean.getDatas().getPintuanPrice());
                    pingshengPrice.setText("拼团省" + pintuanDetailBean.getDatas().getCoupon_price() + "元");
                    DebugUtils.printLogD("拼团省" + pintuanDetailBean.getDatas().getCoupon_price() + "元");
                    if (!TextUtils.isEmpty(pintuanDetailBean.getDatas().getGoods_spec())) {
                        // Brackets are removed and "},{" becomes ",", so a list of one-key objects
                        // such as [{"1":{"10":"L"}},{"2":{"20":"M"}}] turns into a single object
                        // with keys "1" and "2".
                        String mys = pintuanDetailBean.getDatas().getGoods_spec().replace("[", "").replace("]", "").replace("},{", ",").toString();
                        jsonToMapsPintuan(mys);
                        // jsonToMapsPintuan has just set pintuanKeyOne and pingtuanStyleOne to the
                        // default option, so these labels show that option's price and stock.
                        kaituanPopPrice.setText("¥" + jsonToMprcie(pingtuanStr, "" + pintuanKeyOne, "pintuan_price"));
                        pop_pintuankucun_nums.setText("库存：" + jsonToMprcie(pingtuanStr, "" + pintuanKeyOne, "pintuan_stock"));
                        pop_style_selete.setText("已选 “" + pingtuanStyleOne + " ”");
                        kaituanpopbtn.setText("¥" + jsonToMprcie(pingtuanStr, "" + pintuanKeyOne, "pintuan_price") + "一键参团");

                    } else {
                        // Goods without specs take stock and price straight from the detail
                        // fields.
                        pop_pintuankucun_nums.setText("库存：" + pintuanDetailBean.getDatas().getPintuanStorage());
                        kaituanpopbtn.setText("¥" + pintuanDetailBean.getDatas().getPintuanPrice() + "\n一键参团");
                    }


                }
            }


        }

        @Override
        public void onFailed(int what, Response<String> response) {
            ShowToast("网络异常");

            // Dismissed here and again in onFinish.
            ToastUtil.dissMissDialog();
        }

        @Override
        public void onFinish(int what) {
            ToastUtil.dissMissDialog();
        }
    }

    /**
     * 将json转换成map
     */
    public void jsonToMpintuan(String dateString, int flag) {
        Map jsonToMap2 = (Map) JSON.parseObject(dateString);
        for (Object key : jsonToMap2.keySet()) {
            // Only flag 1 stores keys and labels; any other flag only re-reads the default from
            // the existing key list.
            if (flag == 1) {
                pintuanone_map.put(key + "", jsonToMap2.get(key) + "");
                pintuankeyone.add(key + "");
            }

        }
        // The default is the first key ever appended, taken from the parsed map's iteration order.
        if (pintuankeyone.size() != 0) {
            pintuanKeyOne = pintuankeyone.get(0);
            pingtuanStyleOne = pintuanone_map.get(pintuanKeyOne);
        }

    }

    /**
     * 将json转换成map
     */
    public String jsonToMprcie(String dateString, String key, String flag) {
        price_key.clear();
        price_Map.clear();
        // For pingtuanStr {"10":{"pintuan_price":"9.9","pintuan_stock":"5"}}, key "10" and flag
        // "pintuan_stock", the lookup returns "5".
        Map jsonToMap2 = (Map) JSON.parseObject(dateString);
        for (Object keys : jsonToMap2.keySet()) {
            price_key.add(keys + "");
            price_Map.put(keys + "", jsonToMap2.get(keys) + "");
        }
        // The inner object for the key is passed on as text, and getprcie picks the requested
        // field from it.
        return getprcie(price_Map.get(key), flag);

    }

    private String getprcie(String dateString, String flag) {
        Map jsonToMap2 = (Map) JSON.parseObject(dateString);
        for (Object keys : jsonToMap2.keySet()) {
            // priceMap is never cleared, so fields of earlier lookups stay until overwritten by
            // the same name; a field that no lookup has set gives null.
            priceMap.put(keys + "", jsonToMap2.get(keys) + "");
        }
        return priceMap.get(flag);
    }

    /**
     * "说明": shows the group-buy notes (the close mark hides them again).
     */
    private void showHelp(View v) {
        pingtuanTip.setVisibility(View.VISIBLE);
    }
}

/*
 * Shows one product: its images or looping video, prices, group-buy offers, reviews, an optional
 * embedded rich-text page, and the cart, buy, share, like, favourite and follow actions. onCreate
 * binds views, registers for bus events and a broadcast, then asks GoodsDetailPresenter for the
 * detail using the intent id and the stored longitude and latitude. The presenter answers through
 * the GoodsDetailView callbacks, and getGoodsDetail stores goodsDetail and fills every view
 * through initData. Video start depends on three things: the background bitmap's size from Glide,
 * the MediaPlayer made when the TextureView surface appears, and the loaded detail;
 * setTextureViewWidthAndHeight is retried from each of these paths until all are present.
 * Lifecycle flags (canPlayVideo, videoStopped) decide whether a prepared player may start.
 */
package cn.evberen.android.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.ListenerUtil.MyWebViewClient;
import cn.evberen.android.ListenerUtil.PingdanListner;
import cn.evberen.android.adapter.PingTuanListAdapter;
import cn.evberen.android.base.ErrorMessageDialog;
import cn.evberen.android.base.LoadingDialog;
import cn.evberen.android.bean.CartAddDeleteEvent;
import cn.evberen.android.bean.GoodsCartClearEvent;
import cn.evberen.android.bean.GoodsEvaluateBean;
import cn.evberen.android.bean.GoodsIncartlistData;
import cn.evberen.android.bean.InfoList;
import cn.evberen.android.bean.NewGoodsDetail;
import cn.evberen.android.bean.NotifyEvent;
import cn.evberen.android.bean.PingTuanSizeEven;
import cn.evberen.android.bean.PlayEven;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.module.evaluate.EvaluateListAct;
import cn.evberen.android.module.evaluate.EvaluateListAdapter;
import cn.evberen.android.module.goodsDetail.AddCartDialog;
import cn.evberen.android.module.goodsDetail.FmtAdapter;
import cn.evberen.android.module.goodsDetail.GoodsDetailPresenter;
import cn.evberen.android.module.goodsDetail.GoodsDetailView;
import cn.evberen.android.module.login.LoginActivity;
import cn.evberen.android.util.ActivityAnimator;
import cn.evberen.android.util.AnimationUtil;
import cn.evberen.android.util.HttpProxyCacheServerUtil;
import cn.evberen.android.util.ImageLoaderUtil;
import cn.evberen.android.util.InJavaScriptLocalObj;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.util.TranslateFragment;
import cn.evberen.android.util.TranslatePageTransformer;
import cn.evberen.android.view.FadeScrollView;
import cn.evberen.android.view.StoreCartDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.manager.ServerConfig;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.AppUtil;
import com.sunfusheng.marqueeview.DisplayUtil;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import lanmenia.NewStoreMoreHundredActivity;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;
import net.selrozo.b2b2c.android.utils.headportrait.CircleImageView;

import ninegrid.ImageInfo;
import ninegrid.preview.ImagePreviewActivity;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 商品详情页面
 */
public class GoodsDetailActivity extends BaseAppcomatActivity implements View.OnClickListener, TextureView.SurfaceTextureListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, GoodsDetailView {
    /**
     * Created in onSurfaceTextureAvailable and released and set to null in onDestroy, so it stays
     * null until the TextureView's surface exists.
     */
    MediaPlayer mMediaPlayer = null;
    /**
     * Screen position of mainVp, written by goImagePreview before the zoom-in and read again by
     * onActivityResult so the zoom-out ends where the zoom-in began.
     */
    int[] xy = new int[2];
    /**
     * Looked up by id in initView rather than bound, and filled with the monthly sales count in
     * initData.
     */
    private TextView mouth_salenum;
    /**
     * Header bar whose alpha the scroll listener in initView moves from 0 to 1 as the page scrolls
     * past the media area.
     */
    @BindView(R.id.radioLayout)
    RelativeLayout radioLayout;

    @BindView(R.id.top_view)
    RelativeLayout topView;
    @BindView(R.id.img_animation)
    ImageView imgAnimation;
    @BindView(R.id.overlay_bg)
    View overlayBg;

    //商家个人信息左下角的商品详情按钮
    @BindView(R.id.goodsInfo)
    TextView goodsInfo;
    @BindView(R.id.goodsInfoLayout)
    RelativeLayout goodsInfoLayout; //商家信息的RelativeLayout
    //3 个RadioButton
    @BindView(R.id.topRadiogroup)
    RadioGroup topRadiogroup;
    @BindView(R.id.goodsFlag)
    RadioButton goodsFlag;
    @BindView(R.id.detailFlag)
    RadioButton detailFlag; //详细信息的单选按钮
    @BindView(R.id.commonFlag)
    RadioButton commonFlag;
    //评论布局
    @BindView(R.id.bottom_detailview)
    RelativeLayout bottomDetailview;


    //常用布局
    @BindView(R.id.detailLayout)
    RelativeLayout detailLayout;
    @BindView(R.id.goods_name)
    TextView goodsName;


    @BindView(R.id.addtocars)
    TextView addtocars;
    @BindView(R.id.buy1)
    TextView buy1;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    /**
     * Points at the same view id as goodsPrice, looked up by hand in initView; initData writes the
     * discounted price into it, and writes it again without a space when a time-limited discount
     * applies.
     */
    private TextView goodsprice;



    @BindView(R.id.my_relative_layout)
    RelativeLayout myRelativeLayout; //视频布局
    @BindView(R.id.Video_Layout)
    RelativeLayout VideoLayout; //视频

    @BindView(R.id.seekbar)
    SeekBar seekbar;


    @BindView(R.id.left_bottom_view)
    RelativeLayout leftBottomView;
    @BindView(R.id.goods_back)
    TextView goodsBack;

    @BindView(R.id.goods_share)
    ImageView goodsShare;
    /**
     * Made empty in onCreate; its content view is set only by the zhuanfa_num click, which then
     * wires the share items through initShare.
     */
    private AlertDialog shareDialot;
    /**
     * Window of shareDialot, assigned just before initShare, which finds the share items inside
     * it, so initShare must not run before this is set.
     */
    private Window window;


    @BindView(R.id.goods_car)
    ImageView goodsCar;
    @BindView(R.id.goods_buy)
    ImageView goodsBuy;
    @BindView(R.id.line)
    View line;

    @BindView(R.id.goods_message)
    ImageView goodsMessage;
    /**
     * Count badge bound to addtocars in initView; storeCartCallBack sets it to the cart count and
     * GoodsCartClearEvent resets it to 0.
     */
    private Badge badge;

    /**
     * Starts as an empty object so that an addtocars click before the first cart response sees a
     * count of 0 and shows the "nothing in this store yet" toast; storeCartCallBack replaces it
     * with the server data.
     */
    private GoodsIncartlistData cartListinGoods = new GoodsIncartlistData();

    @BindView(R.id.buy_2)
    TextView buy2;
    @BindView(R.id.xianshizhekou)
    TextView xianshizhekou;
    @BindView(R.id.goods_huiprice)
    TextView goodsHuiprice;
    @BindView(R.id.line2)
    View line2;

    @BindView(R.id.iszan)
    ImageView iszan;


    @BindView(R.id.dianzan_layout)
    RelativeLayout dianzanLayout;

    /**
     * Created only by initPinTuan when the goods has group-buy turned on, over the pingtuanarray
     * list.
     */
    private PingTuanListAdapter pingTuanListAdapter;
    @BindView(R.id.goods_name_item)
    TextView goodsNameItem;
    @BindView(R.id.price_item)
    TextView priceItem;
    @BindView(R.id.price_item_two)
    TextView priceItemTwo;
    @BindView(R.id.head_right_img)
    CircleImageView headRightImg;
    @BindView(R.id.chat)
    TextView chat;
    @BindView(R.id.storebtn)
    TextView storebtn;
    @BindView(R.id.shoucangGoods)
    TextView shoucangGoods;
    @BindView(R.id.huiline)
    View huiline;
    @BindView(R.id.distances)
    TextView distances;
    @BindView(R.id.big_layout)
    RelativeLayout bigLayout;
    @BindView(R.id.goodstitles)
    TextView goodstitles;
    @BindView(R.id.ims)
    ImageView ims;
    @BindView(R.id.right_head)
    RelativeLayout rightHead;

    @BindView(R.id.addGoodsToCart)
    TextView addGoodsToCart;
    @BindView(R.id.video_texture)
    TextureView videoTexture;


    /**
     * The follow state asked for by the last add_guanzhu click; focuStoreCallBack copies it into
     * goodsDetail and shows or hides the follow button from it.
     */
    private boolean focusonState;
    @BindView(R.id.add_guanzhu)
    ImageView addGuanzhu;
    @BindView(R.id.collection)
    ImageView collection;

    @BindView(R.id.scrollview_goodsdetail)
    FadeScrollView scrollviewGoodsdetail;
    /**
     * Runs the network calls and reports back through the GoodsDetailView methods at the end of
     * this class.
     */
    private GoodsDetailPresenter presenter;
    @BindView(R.id.iszan_num)
    TextView iszanNum;
    @BindView(R.id.iszanno_num)
    TextView iszannoNum;
    @BindView(R.id.kaituan1)
    TextView kaituan1;
    @BindView(R.id.pingtuan_list)
    ListView pingtuanList;

    /**
     * Cart dialog for the store, made lazily by creatCartDialog and stays null when no member id
     * is stored under "JPUSH_KEY".
     */
    private StoreCartDialog cartinGoodsdialog;


    private Context mContext;

    /**
     * 视频，图片ViewPage
     */
    @BindView(R.id.main_vp)
    ViewPager mainVp;

    /**
     * Rebuilt on every buy, group-open or add-to-cart click, with mode 3, 2 or 1 respectively;
     * storeCartCallBack pushes fresh cart lists into whichever instance is current.
     */
    private AddCartDialog storeCartDialog;

    @BindView(R.id.accounts)
    TextView accounts;


    /**
     * Recomputed on every scroll event as the pager height minus the status bar height; it is the
     * scroll distance over which the header fades in.
     */
    private int fadingHeight;
    /**
     * Same value as fadingHeight, added to a section's top when a tab click scrolls to it; it
     * stays 0 until the first scroll event, so a tab click before any scroll leaves it out.
     */
    private int scrollAddHeight;

    /**
     * Null until getGoodsDetail delivers it and set back to null in onDestroy; most click handlers
     * check it first.
     */
    private NewGoodsDetail goodsDetail;
    private TextView cainums;

    @BindView(R.id.rightDetail)
    TextView rightDetail;
    /**
     * Marker drawn to the left of the selected tab, with bounds set once in initView.
     */
    private Drawable rightDrawable;
    /**
     * Tracks whether the web detail is shown; starts true because initWebView shows the page, and
     * the rightDetail click flips it together with the label.
     */
    private boolean openGoodsDetail = true;
    /**
     * Exists only after initWebView inflates vsWebView, which happens only when the goods has a
     * mobile body.
     */
    WebView  webView;
    /**
     * Inflated at most once; a second inflate of a ViewStub throws, so initWebView may only run
     * once per activity.
     */
    @BindView(R.id.vs_webview)
     ViewStub  vsWebView ;
    @BindView(R.id.Goodsweb)
    TextView goodsweb;
    /**
     * Built on the first touch on the video surface and reused for later touches.
     */
    private GestureDetector mGesture;
    private TextView zannums;
    private View zhuanfanums;
    private View goodsWeb;
    /**
     * True only between onResume and onPause; onPrepared starts playback only while it is true, so
     * a prepare that finishes in the background leaves the video paused.
     */
    private boolean canPlayVideo = false;
    /**
     * Set by onStop after MediaPlayer.stop(); a stopped player has to be prepared again before
     * start, so onResume calls prepareAsync instead of start while this is true.
     */
    private boolean videoStopped = false;

    @Override
    protected void onPause() {
        // Cleared before pausing so that an onPrepared arriving after this point does not start
        // playback.
        canPlayVideo = false;
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        // stop() is used here, not pause(), so videoStopped records that onResume must go through
        // prepareAsync again.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            videoStopped = true;
        }
        super.onStop();
    }


    //通知CaritNum已经为0
    public void onEvent(GoodsCartClearEvent s) {
        // Resets the local cart copy and both count displays to zero and closes the cart dialog,
        // keeping the screen in line with a cart that was emptied elsewhere.
        cartListinGoods.setAllCartNum(0);
        badge.setBadgeNumber(0);
        if (cartinGoodsdialog != null) {
            cartinGoodsdialog.setnum(0);
        }
        // The total is reset as well, so a later dialog built from cartListinGoods shows no price
        // before the next cart response.
        cartListinGoods.setCartTotalPrice(0.0);
        if (cartinGoodsdialog != null && cartinGoodsdialog.isShowing()) {
            cartinGoodsdialog.dismiss();
        }
    }

    /**
     * Backing list of the group-buy adapter; initPinTuan appends goodsDetail's info list to it.
     */
    private List<InfoList> pingtuanarray = new ArrayList<>();//拼团的列表
    public void onEvent(PingTuanSizeEven s) {
    }


  


    //详情布局的顶部
    private int detailLayoutTop = 0;
    /**
     * Reused buffer for getLocationOnScreen; index 1 holds the on-screen y after each call.
     */
    private int[] onScreenXY = new int[2];
    /**
     * Which tab the scroll position selects; setUpTabIcon draws the marker from it.
     */
    private int status = 1; //1 商品  2 详情  3 评论

    /**
     * Starts at -1 so the first setUpTabIcon call always redraws; afterwards redraws happen only
     * when status changes.
     */
    private int latedStatus = -1;

    /**
     * Moves rightDrawable onto the tab matching status (1 goodsFlag, 2 detailFlag, 3 commonFlag)
     * and clears the other two; status values other than 1, 2 or 3 leave the icons as they are but
     * are still recorded.
     */
    private void setUpTabIcon() {
        // Skips the drawable work on the many scroll events where the section has not changed.
        if (status != latedStatus) {
            switch (status) {
                case 1:
                    commonFlag.setCompoundDrawables(null, null, null, null);
                    detailFlag.setCompoundDrawables(null, null, null, null);
                    goodsFlag.setCompoundDrawables(rightDrawable, null, null, null);
                    break;
                case 2:
                    commonFlag.setCompoundDrawables(null, null, null, null);
                    goodsFlag.setCompoundDrawables(null, null, null, null);
                    detailFlag.setCompoundDrawables(rightDrawable, null, null, null);
                    break;
                case 3:
                    goodsFlag.setCompoundDrawables(null, null, null, null);
                    detailFlag.setCompoundDrawables(null, null, null, null);
                    commonFlag.setCompoundDrawables(rightDrawable, null, null, null);
                    break;
                default:
                    break;
            }
            latedStatus = status;
        }
    }


    private void initView() {
        // Bounds are set from the drawable's own size because setCompoundDrawables draws nothing
        // for a drawable with empty bounds.
        rightDrawable = getResources().getDrawable(
                R.mipmap.home_local_white);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
                rightDrawable.getMinimumHeight());
        // The badge is attached to the addtocars view and starts at 0 until the cart arrives; size
        // 10 is passed with the flag set to true.
        badge = new QBadgeView(getActivity()).bindTarget(addtocars)
                .setBadgeNumber(0);
        badge.setBadgeNumberSize(10, true);

        detailLayoutTop = detailLayout.getTop();  // 常用布局的顶部
        // On each scroll it picks the active tab from where sections sit on screen and fades the
        // header in proportion to the scroll distance.
        scrollviewGoodsdetail.setOnScrollChangedListener(new FadeScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int x, int y, int oldx, int oldy) {
                //观察getScrollY最大值:mainVp.getHeight() - JUtils.getStatusBarHeight();
                fadingHeight = mainVp.getHeight() - JUtils.getStatusBarHeight();
                scrollAddHeight = mainVp.getHeight() - JUtils.getStatusBarHeight();
                //调整3个tab的状态
                /**
                 * 通过Y坐标 调整单选按钮的选择情况
                 */
                detailLayout.getLocationOnScreen(onScreenXY);

                //商品信息
                if (onScreenXY[1] < 100 && onScreenXY[1] > 0) {
                    // Boundaries are exclusive: detailLayout at on-screen y 50 gives status 2, at
                    // 300 gives status 1, and at exactly 100, 600 or above leaves status
                    // unchanged; the commonFlag check that follows runs afterwards and overrides
                    // both when that view's y is between 0 and 100.
                    status = 2;
                } else if (onScreenXY[1] < 600 && onScreenXY[1] > 100) {
                    status = 1;
                }
                //常用页面
                commonFlag.getLocationOnScreen(onScreenXY);
                if (onScreenXY[1] < 100 && onScreenXY[1] > 0) {
                    status = 3;
                }
                // Called on every scroll event but only redraws when status has changed since the
                // last call.
                setUpTabIcon();
                //按滑动距离设置标签栏透明度 0 ——>1
                float s;
                // Alpha is the scroll distance clamped to fadingHeight, divided by fadingHeight:
                // with fadingHeight 800, y 400 gives 0.5 and y 1200 is clamped to 800 and gives
                // 1.0.
                int finalY;
                if (y > fadingHeight) {
                    finalY = fadingHeight;
                } else {
                    finalY = y;
                }
                s = finalY / Float.parseFloat("" + fadingHeight);
                radioLayout.setAlpha(s);
            }
        });
        // Tab clicks scroll to the section and move the marker with a local copy of the drawable;
        // status and latedStatus are not touched here, so the next scroll event can move the
        // marker again from screen positions.
        topRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                Drawable rightDrawable = getResources().getDrawable(
                        R.mipmap.home_local_white);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
                        rightDrawable.getMinimumHeight());
                switch (checkedId) {
                    case R.id.goodsFlag:
                        // The goods tab scrolls back to the very top, above the media area.
                        scrollviewGoodsdetail.smoothScrollTo(0, 0);
                        commonFlag.setCompoundDrawables(null, null, null, null);
                        detailFlag.setCompoundDrawables(null, null, null, null);
                        goodsFlag.setCompoundDrawables(rightDrawable, null, null, null);
                        break;
                    case R.id.detailFlag:

                        // The section's top plus scrollAddHeight is used as the target, so the
                        // distance depends on scrollAddHeight having been measured by a scroll
                        // event.
                        scrollviewGoodsdetail.smoothScrollTo(0, detailLayout.getTop() + scrollAddHeight);

                        commonFlag.setCompoundDrawables(null, null, null, null);
                        goodsFlag.setCompoundDrawables(null, null, null, null);
                        detailFlag.setCompoundDrawables(rightDrawable, null, null, null);
                        break;
                    case R.id.commonFlag:

                        // Same target rule as the detail tab, using the review section's top.
                        scrollviewGoodsdetail.smoothScrollTo(0, commonLayout.getTop() + scrollAddHeight);
                        goodsFlag.setCompoundDrawables(null, null, null, null);
                        detailFlag.setCompoundDrawables(null, null, null, null);
                        commonFlag.setCompoundDrawables(rightDrawable, null, null, null);
                        break;
                    default:
                        break;
                }
            }
        });

        // Reviews list is a plain vertical list: pull-to-refresh and load-more are turned off and
        // the adapter reads datas, with mode 0 for all reviews.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvEvaluate.setLayoutManager(manager);
        rvEvaluate.setLoadingMoreEnabled(false);
        rvEvaluate.setPullRefreshEnabled(false);
        rvEvaluate.setAdapter(adapter = new EvaluateListAdapter(getActivity(), datas, 0));  //默认为全部评论

        // Registering this listener is what later triggers onSurfaceTextureAvailable, where the
        // MediaPlayer is made.
        videoTexture.setSurfaceTextureListener(this);
        mouth_salenum = (TextView) findViewById(R.id.mouth_salenum);

        //视频界面之事件传递
        videoTexture.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector is built on the first touch; onDown returns true so that the
                // detector keeps receiving the rest of each gesture, and the result of
                // onTouchEvent is returned to the view.
                if (mGesture == null) {
                    //实例化手势操作类GestureDetector
                    mGesture = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onDown(MotionEvent e) {

                            return true;
                        }

                        @Override
                        public void onLongPress(MotionEvent e) {

                            super.onLongPress(e);
                        }

                        @Override
                        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                            return super.onScroll(e1, e2, distanceX, distanceY);
                        }
                    });
                    //设置双击事件监听
                    mGesture.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                        // onSingleTapConfirmed fires only once the double-tap window has passed
                        // without a second tap, so a double tap is swallowed and only a single tap
                        // opens the full-screen video through gotoStore(1).
                        @Override
                        public boolean onSingleTapConfirmed(MotionEvent e) {
                            //单击视频
                            gotoStore(1);
                            return true;
                        }

                        @Override
                        public boolean onDoubleTap(MotionEvent e) {
                            //双击视频
                            return true;
                        }

                        @Override
                        public boolean onDoubleTapEvent(MotionEvent e) {
                            return false;
                        }
                    });
                }
                //调用GestureDetector对象的onTouchEvent来完成双击
                return mGesture.onTouchEvent(event);
            }
        });


        // Besides the touch listener, a plain click goes to onClick, whose video_texture branch
        // shows a toast.
        videoTexture.setOnClickListener(this);
        // Goodsweb is also bound as goodsweb; both refer to the same view, and this one gets the
        // click listener.
        goodsWeb = findViewById(R.id.Goodsweb);
        goodsWeb.setOnClickListener(this);
        zannums = (TextView) findViewById(R.id.iszan_num);
        zannums.setOnClickListener(this);
        cainums = (TextView) findViewById(R.id.iszanno_num);
        cainums.setOnClickListener(this);
        zhuanfanums = findViewById(R.id.zhuanfa_num);
        zhuanfanums.setOnClickListener(this);
        goodsShare.setOnClickListener(this);
        // Writes into the same view as the bound goodsPrice field.
        goodsprice = (TextView) findViewById(R.id.goods_price);

        //返回键
        goodsBack.setOnClickListener(this);

        // All the buttons below share the onClick switch; each case is chosen by the view id.
        buy1.setOnClickListener(this);
        buy2.setOnClickListener(this);
        addtocars.setOnClickListener(this);
        addGoodsToCart.setOnClickListener(this);
        storebtn.setOnClickListener(this);
        addGuanzhu.setOnClickListener(this);
        shoucangGoods.setOnClickListener(this);
        kaituan1.setOnClickListener(this);

        rightDetail.setOnClickListener(this);
    }

    /**
     * Packs the goods id, background image URL, live id and image style into the intent; onCreate
     * reads only "id" and "imagebg". The fade-in and slide-out-right animation replaces the
     * default transition.
     */
    public static void startActivity(Activity activity, View transView, int id, String imagebg, int liveid, String imgstyle) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("imagebg", imagebg);
        intent.putExtra("Livemid", liveid);
        intent.putExtra("imgStyle", imgstyle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in,
                R.anim.slide_out_right);
    }

    /**
     * Same as the other overload plus "positionInGoodsList", which the buy and add-to-cart
     * handlers pass on to AddCartDialog whenever it is not the default -1.
     */
    public static void startActivity(Activity activity, View transView, int id, String imagebg, int liveid, String imgstyle, int positionInGoodsList) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("imagebg", imagebg);
        intent.putExtra("Livemid", liveid);
        intent.putExtra("imgStyle", imgstyle);
        intent.putExtra("positionInGoodsList", positionInGoodsList);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.slide_out_right);
    }

    /**
     * Size of the background bitmap, 0 until Glide delivers it; setTextureViewWidthAndHeight uses
     * it as the video's aspect and does nothing while either value is 0.
     */
    private int imgWidth;
    private int imgHeigth;


    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and above the status bar becomes translucent so the media area reaches the top
        // of the screen.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.mygoodsdetail_layout);
        // 注册事件
        EventBus.getDefault().register(this);
        shareDialot = new AlertDialog.Builder(getActivity()).create();
        mContext = this;
        presenter = new GoodsDetailPresenter(mContext, this);

        // Listens for "mainPageViewChange" broadcasts so the pager can follow page changes made in
        // the image preview; unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("mainPageViewChange");
        registerReceiver(pageChangereceiver, intentFilter);
        // Must follow setContentView, because the bound views only exist after the layout is
        // inflated, and must come before initView, which uses them.
        ButterKnife.bind(this);
        SwipeBackHelper.onCreate(this);
        //设置视频区域的高度
        int vedioHeght = (int) (DisplayUtil.getWindowHeight(this) * 0.67);
        // The media area takes 0.67 of the window height: a 1920-pixel window gives (int) 1286.4 =
        // 1286 pixels, applied to all four containers so they line up.
        myRelativeLayout.getLayoutParams().height = vedioHeght;
        VideoLayout.getLayoutParams().height = vedioHeght;
        mainVp.getLayoutParams().height = vedioHeght;
        ims.getLayoutParams().height = vedioHeght;
        // A click anywhere on the review block goes to onClick's commonLayout case.
        findViewById(R.id.commonLayout).setOnClickListener(this);
        //loadImage bg
        Glide.with(this)
                .load(getIntent().getStringExtra("imagebg") + "?imageslim")
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.loading_new)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .dontAnimate()
                .into(new SimpleTarget<Bitmap>() {
                    // "?imageslim" is appended to the URL before loading. When the bitmap arrives
                    // it becomes the cover image and its size is stored; if a video URL is already
                    // known, sizing runs again, covering the case where the detail loaded before
                    // this image.
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        ims.setImageBitmap(resource);
                        imgWidth = resource.getWidth();
                        imgHeigth = resource.getHeight();
                        if (url != null) {
                            setTextureViewWidthAndHeight();
                        }
                    }
                });

        // Must run after ButterKnife.bind because it wires listeners onto bound views.
        initView();
        // The goods id defaults to 1 when the extra is missing; both coordinates are read from
        // preferences and must be numeric strings or Double.parseDouble throws.
        if (NetworkUtils.isConnected(this)) {
            presenter.getGoodsDetail(getIntent().getIntExtra("id", 1), Double.parseDouble(getSp("longitude")), Double.parseDouble(getSp("latitude")));
        } else {
            // Without a network the page shows an error dialog whose only button closes the
            // activity, and no detail is requested.
            ErrorMessageDialog.Builder.newBuilder().setMessage("网络异常").setBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }).setBtn("确定").show(this);
        }
        // Only the chat button is wired here; every other button was wired in initView.
        initOnclick();
    }

    /**
     * Wires the four share items inside window, which must already hold the item_live_share
     * layout; it reads goodsDetail inside the click handlers, so the detail must have loaded
     * before a share item is tapped.
     */
    private void initShare() {
        View itemShareWX = window.findViewById(R.id.itemShareWX);
        View itemShareWX2 = window.findViewById(R.id.itemShareWX2);
        View itemShareWB = window.findViewById(R.id.itemShareWB);
        View itemShareQQ = window.findViewById(R.id.itemShareQQ);
        itemShareWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the goods image, the name as both title and description, the original id
                // and both page links from the detail; the dialog closes afterwards.
                sendMiniApps(goodsDetail.getGoods_image(), goodsDetail.getGoods_name(), goodsDetail.getGoods_name(),
                        goodsDetail.original_id, goodsDetail.web_goods_page, goodsDetail.app_goods_page);
                shareDialot.dismiss();
            }
        });
        itemShareWX2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first in every case; when offline a toast is shown and
                // any ToastUtil dialog is closed instead of sharing.
                shareDialot.dismiss();
                if (NetworkUtils.isConnected(getActivity())) {
                    AppUtil
                            .shareimgCircle(
                                    getActivity(),
                                    "http://shop.mall.example/api/v1/shareGoods/"
                                            + goodsDetail.getGoods_id());
                } else {
                    ShowToast("网络异常");
                    ToastUtil.dissMissDialog();
                }
            }
        });
        // These two items only close the dialogs and share nothing.
        itemShareWB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.dissMissDialog();
                shareDialot.dismiss();
            }
        });
        itemShareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialot.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches every button click wired with this listener by the view id.
        switch (v.getId()) {
            case R.id.storebtn:  //go into the shop
                gotoStore(0);
                break;
            case R.id.addtocars:
                // Each purchase action first sends a logged-out user to the login screen and goes
                // no further.
                if (!ApiManager.getInstance().isLogin()) {
                    LoginActivity.comeHere(this);
                } else {
                    if (goodsDetail != null) {
                        // The cart dialog opens only when the store cart holds items; the value
                        // stored under "JPUSH_KEY" is compared with the goods' member id as text,
                        // so the owner of the goods cannot open it.
                        if (cartListinGoods != null && cartListinGoods
                                .getAllCartNum() != 0) {
                            if (getSp("JPUSH_KEY").equals(goodsDetail.getMemberId() + "")) {
                                ShowToast("无法购买此商品");
                            } else {
                                // The dialog is made on first use; creatCartDialog builds nothing
                                // when no member id is stored.
                                if (cartinGoodsdialog == null) {
                                    creatCartDialog();
                                }
                                Window window = cartinGoodsdialog
                                        .getWindow();
                                if (!cartinGoodsdialog
                                        .isShowing()) {
                                    cartinGoodsdialog.show();

                                }
                                // The window is set to full width, bottom gravity and a 0.5 dim
                                // after show(), and these values are written back on every click.
                                WindowManager.LayoutParams lp = window.getAttributes();
                                lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
                                lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
                                lp.gravity = Gravity.BOTTOM;
                                lp.dimAmount = 0.5f;
                                window.setAttributes(lp);
                            }
                        } else {
                            //提示：你暂时还未在该店铺加入任何商品
                            ShowToast("您暂未在本店加入任何商品");
                        }
                    }
                }
                break;
            case R.id.buy1: {
                if (!ApiManager.getInstance().isLogin()) {
                    LoginActivity.comeHere(this);
                } else {
                    if (goodsDetail != null) {
                        // Owner check as text comparison; break leaves the whole switch, so
                        // nothing else in this case runs for the owner.
                        if (getSp("JPUSH_KEY").equals(goodsDetail.getMemberId() + "")) {
                            ShowToast("不能购买自己的商品");
                            break;
                        }
                        // When the store is not open for business only a toast is shown.
                        if (goodsDetail.isBusiness()) {
                            // Mode 3 is the same value buy_2 uses; the current cart list is handed
                            // over when one has arrived.
                            storeCartDialog = new AddCartDialog(
                                    mContext, goodsDetail,
                                    3, true);
                            if (cartListinGoods != null) {
                                if (cartListinGoods.getCartList() != null) {
                                    storeCartDialog.setCartList(cartListinGoods
                                            .getCartList());
                                }
                            }
                            //positionInGoodsList
                            int position = getIntent().getIntExtra("positionInGoodsList", -1);
                            // -1 is the default when the screen was opened without a list
                            // position, and in that case no position is passed.
                            if (position != -1) {
                                storeCartDialog.setPositionInList(position);
                            }
                            storeCartDialog.show();
                        } else {
                            ShowToast("店铺不在营业");
                        }


                    }
                }
            }
            break;
            case R.id.kaituan1:
                if (!ApiManager.getInstance().isLogin()) {
                    LoginActivity.comeHere(this);
                } else if (goodsDetail != null) {
                    //判断是否能购买自己的商品
                    if (getSp("JPUSH_KEY").equals(goodsDetail.getMemberId() + "")) {
                        ShowToast("不能给自己的商品开团");
                    } else {
                        if (goodsDetail.isBusiness()) {

                            // "pingtuannum" is stored as "1" before the group dialog opens and is
                            // cleared back to an empty string in onDestroy.
                            SpSave("pingtuannum", "1");

                            // Mode 2 is used only by this group-open path.
                            storeCartDialog = new AddCartDialog(
                                    mContext, goodsDetail,
                                    2, true);
                            if (cartListinGoods != null) {
                                if (cartListinGoods.getCartList() != null) {
                                    storeCartDialog.setCartList(cartListinGoods
                                            .getCartList());
                                }
                            }
                            int position = getIntent().getIntExtra("positionInGoodsList", -1);
                            if (position != -1) {
                                storeCartDialog.setPositionInList(position);
                            }
                            storeCartDialog.show();
                        } else {
                            ShowToast("店铺不在营业");
                        }

                    }
                }
                break;
            case R.id.buy_2:
                if (!ApiManager.getInstance().isLogin()) {
                    LoginActivity.comeHere(this);
                } else {
                    if (goodsDetail != null) {
                        // Same owner check and mode 3 flow as buy1.
                        if (getSp("JPUSH_KEY").equals(goodsDetail.getMemberId() + "")) {
                            ShowToast("不能购买自己的商品");
                            break;
                        }
                        if (goodsDetail.isBusiness()) {
                            storeCartDialog = new AddCartDialog(
                                    mContext, goodsDetail,
                                    3, true);
                            if (cartListinGoods != null) {
                                if (cartListinGoods.getCartList() != null) {
                                    storeCartDialog.setCartList(cartListinGoods
                                            .getCartList());
                                }
                            }
                            int position = getIntent().getIntExtra("positionInGoodsList", -1);
                            if (position != -1) {
                                storeCartDialog.setPositionInList(position);
                            }
                            storeCartDialog.show();
                        } else {
                            ShowToast("店铺不在营业");
                        }
                    }
                }
                break;
            case R.id.shoucangGoods: //商品的收藏
                if (!ApiManager.getInstance().isLogin()) {
                    LoginActivity.comeHere(this);
                } else {
                    // The stored member id is parsed as an int; any exception from parsing or from
                    // reading goodsDetail is printed and the click does nothing visible.
                    try {
                        presenter
                                .collection(
                                        Integer.parseInt(SpUtils.getSpString(
                                                getActivity(),
                                                "JPUSH_KEY")), goodsDetail.isFavorites(),
                                        goodsDetail != null ? goodsDetail.getGoods_id() : 0, goodsDetail.getStore_id());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;

            // The dialog is shown before its content view is set, then initShare finds the share
            // items in that content; initShare relies on this order.
            case R.id.zhuanfa_num:
                if (shareDialot != null) {
                    shareDialot.show();
                    window = shareDialot.getWindow();
                    window.setContentView(R.layout.item_live_share);
                    initShare();
                }
                break;
            case R.id.Goodsweb:
                // Ignored until the detail has loaded; otherwise WebViewTest opens with the goods
                // id under "idgoods".
                if (goodsDetail == null) break;
                Intent intent = new Intent(getActivity(), WebViewTest.class);
                intent.putExtra("idgoods", goodsDetail.getGoods_id());
                startActivity(intent);
                break;
            // The count on screen changes only when likeCallBack runs.
            case R.id.iszan_num:
                //点赞
                if (goodsDetail != null) presenter.like(goodsDetail.getGoods_id(), 1);
                break;
            case R.id.iszanno_num:
                //踩一脚
                if (goodsDetail != null) presenter.unLike(goodsDetail.getGoods_id(), 0);
                break;
            // Mode 1 is the add-to-cart mode; unlike the buy paths this one does not check whether
            // the store is open.
            case R.id.addGoodsToCart:
                if (!ApiManager.getInstance().isLogin()) {
                    LoginActivity.comeHere(this);
                } else {
                    if (goodsDetail != null) {
                        //判断购买自己的商品
                        if (!getSp("JPUSH_KEY").equals(goodsDetail.getMemberId() + "")) {
                            storeCartDialog = new AddCartDialog(
                                    mContext, goodsDetail,
                                    1, true);
                            if (cartListinGoods != null) {
                                if (cartListinGoods.getCartList() != null) {
                                    storeCartDialog.setCartList(cartListinGoods
                                            .getCartList());
                                }
                            }
                            int position = getIntent().getIntExtra("positionInGoodsList", -1);
                            if (position != -1) {
                                storeCartDialog.setPositionInList(position);
                            }
                            storeCartDialog.show();
                        } else {
                            ShowToast("无法购买此商品");
                        }
                    }
                }
                break;
            case R.id.rightDetail:    //点击右侧的详情 , WebView
                // Toggles the web page and the label together, but only for goods with a mobile
                // body, which is also the only case in which webView exists.
                if (goodsDetail.isHas_mobile_body()) {
                    if (openGoodsDetail) {
                        rightDetail.setText("展开详情");
                        openGoodsDetail = false;
                        webView.setVisibility(View.GONE);
                    } else {
                        webView.setVisibility(View.VISIBLE);
                        openGoodsDetail = true;
                        rightDetail.setText("收起详情");
                    }
                }
                break;
            case R.id.commonLayout://跳转到全部评价页面
                // Opens the full review list only when at least one review loaded; the goods id
                // comes from the intent with 0 as default.
                if (datas.size() > 0) {
                    int goodsId = getIntent().getIntExtra("id", 0);
                    EvaluateListAct.comeHere(this, goodsId);
                }
                break;
            case R.id.video_texture:
                ShowToast("视频");
                break;
            case R.id.add_guanzhu:
                // Sends the opposite of the current follow state and keeps that target in
                // focusonState for focuStoreCallBack.
                if (goodsDetail == null) break;
                if (goodsDetail.isFocus()) {
                    focusonState = false;
                    presenter.focuStore(false, goodsDetail.getMemberId());
                } else {
                    focusonState = true;
                    presenter.focuStore(true, goodsDetail.getMemberId());

                }
                break;
            case R.id.goods_share:
                // Only shows the dialog; its share content is set up by the zhuanfa_num case.
                if (shareDialot != null) {
                    shareDialot.show();
                }
                break;
            case R.id.goods_back: //return
                back();
                break;

        }
    }

    /**
     * The chat button gets its own listener instead of the shared onClick switch.
     */
    private void initOnclick() {
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不支持和自己聊天
                chattoStore();
            }
        });
    }

    /**
     * Needs the detail to be loaded; the stored member id is parsed as an int and compared with
     * the goods' member id, and a match shows a toast instead of a chat.
     */
    public void chattoStore() {
        if (ApiManager.getInstance().isLogin()) {
            if (goodsDetail.getMemberId() != Integer.parseInt(getSp("JPUSH_KEY"))) {
                RongIM.getInstance().setMessageAttachedUserInfo(true);
                // Opens a private conversation keyed by the seller's member id as text, titled
                // with the store name, with attached user info turned on first.
                RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, goodsDetail.getMemberId() + "", goodsDetail.getStore_name());
            } else {
                ShowToast("不能跟自己聊天");
            }
        } else {
            LoginActivity.comeHere(this);
        }
    }

    /**
     * 0 opens the store page for this goods' store; 1 opens the full-screen video player with the
     * proxied URL; any other value does nothing.
     */
    private void gotoStore(int i) {
        if (i == 0) {
            NewStoreMoreHundredActivity.startActivity((Activity) mContext, null, goodsDetail.getStore_id());
        } else if (i == 1) {
            Intent intent = new Intent(getActivity(), VideoPActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("backAnimation", "unzoom");
            startActivity(intent);
            // The back animation is looked up by name and invoked through reflection; if the
            // method is missing or fails, the error is printed and the new screen still opens.
            try {
                ActivityAnimator mActivityAnimator = new ActivityAnimator();
                Method method = mActivityAnimator.getClass().getMethod("unzoomAnimation", Activity.class);
                method.invoke(mActivityAnimator, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Resets the page to the top after a detail load.
     */
    private void initPopBuy() {
        scrollviewGoodsdetail.smoothScrollTo(0, 0);
    }

    //销毁的时候
    @Override
    protected void onDestroy() {
        // Unregisters everything onCreate registered; unregisterReceiver throws if the receiver is
        // not registered, so these two calls must stay paired with onCreate.
        SwipeBackHelper.onDestroy(this);
        EventBus.getDefault().unregister(this);
        unregisterReceiver(pageChangereceiver);
        // Clearing isShowfirst makes any late buffering callback leave the seekbar alone.
        isShowfirst = false;
        canPlayVideo = false;
        // The player is stopped only when playing, then always released and set to null so no
        // later callback uses a released player.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        goodsDetail = null;
        // Clears the group-buy marker set by the kaituan1 click.
        SpSave("pingtuannum", "");
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // SwipeBackHelper needs its onCreate, onPostCreate and onDestroy hooks called from the
        // matching lifecycle methods.
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        canPlayVideo = true;
        // A non-empty url means a video was set up: after onStop the player is prepared again and
        // onPrepared starts it, while after a mere pause start() resumes it directly.
        if (!TextUtils.isEmpty(url)) {
            if (videoStopped) {
                videoStopped = false;
                try {
                    mMediaPlayer.prepareAsync();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } else {
                mMediaPlayer.start();
            }
            // The cover image is hidden and its bitmap dropped once video playback resumes.
            ims.setVisibility(View.GONE);
            ims.setImageBitmap(null);
        }

        //获取到购物车数量 （必须在goodsDetail 获取完毕的时候调用）
        if (goodsDetail != null) {
            // The cart is fetched again on every resume so counts changed on other screens show
            // up; before the detail loads there is no store id to ask for.
            presenter.getCart("" + goodsDetail.getStore_id());
        }
    }

    /**
     * One TranslateFragment per image, built by initViewpage and shown by the pager.
     */
    private List<Fragment> flist = new ArrayList<>();
    /**
     * Position and size of the cover image for each picture, shared with the fragments, the
     * preview screen and the broadcast handler.
     */
    private List<ImageInfo> imageInfo = new ArrayList<>();
    /**
     * Price multiplier, 1 unless a time-limited discount applies; initData sets it.
     */
    private double discount = 1d;

    private void initViewpage() {
        // Every entry records the cover view's current size and its window position, with 80 taken
        // off the y value, so the preview can animate from where the image sits.
        for (int i = 0; i < goodsDetail.getImageOrVideo().size(); i++) {
            ImageInfo info = new ImageInfo();
            info.setBigImageUrl(goodsDetail.getImageOrVideo().get(i));
            info.setImageViewWidth(JUtils.getScreenWidth());
            info.setThumbnailUrl(goodsDetail.getImageOrVideo().get(i));
            info.imageViewWidth = ims.getWidth();
            info.imageViewHeight = ims.getHeight();

            int[] location = new int[2];
            ims.getLocationInWindow(location);

            info.imageViewX = location[0];
            info.imageViewY = location[1] - 80;
            imageInfo.add(info);
        }
        // Each fragment gets its own URL and position plus the whole info list.
        for (int i = 0; i < imageInfo.size(); i++) {

            Fragment f = new TranslateFragment();

            Bundle bundle = new Bundle();
            bundle.putString("image", goodsDetail.getImageOrVideo().get(i));
            bundle.putInt("position", i);
            bundle.putSerializable("infolist", (Serializable) imageInfo);
            f.setArguments(bundle);
            flist.add(f);
        }
        FmtAdapter adapter = new FmtAdapter(mContext, getSupportFragmentManager(), flist);
        // The page transformer is applied only on API 23 and below.
        if (Build.VERSION.SDK_INT <= 23) {
            mainVp.setPageTransformer(true, new TranslatePageTransformer());
        }
        mainVp.setAdapter(adapter);
    }

    /**
     * Handles a tap on a group-buy row: a logged-out user goes to login, the owner gets a toast,
     * and anyone else opens YijianKaituanActivity with the goods id and that row's group info id.
     */
    private PingdanListner pingdanListner = new PingdanListner() {
        @Override
        public void checkdata(int position) {
            if (!ApiManager.getInstance().isLogin()) {
                LoginActivity.comeHere(GoodsDetailActivity.this);
            } else {
                //判断是否可以
                if (getSp("JPUSH_KEY").equals(goodsDetail.getMemberId() + "")) {
                    ShowToast("不能购买自己的商品");
                } else {
                    Intent intent = new Intent(getActivity(), YijianKaituanActivity.class);
                    intent.putExtra("id", "" + goodsDetail.getGoods_id());
                    // position indexes goodsDetail's info list, the same list initPinTuan copied
                    // into the adapter, so rows and ids line up.
                    intent.putExtra("pintuan_num", "" + goodsDetail.getInfoList().get(position).getPintuanInfoId());
                    startActivity(intent);
                }
            }
        }
    };

    private void initPinTuan() {
        // Flag 1 turns on group buying: the list and a group icon before the name appear and buy_2
        // is hidden; any other value hides the list and shows buy_2.
        if (goodsDetail.getPintuanFlag() == 1) {
            pingTuanListAdapter = new PingTuanListAdapter(getActivity(), pingtuanarray, pingdanListner);
            pingtuanList.setAdapter(pingTuanListAdapter);
            Drawable rightDrawable = getResources().getDrawable(
                    R.mipmap.ping);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
                    rightDrawable.getMinimumHeight());
            goodsName.setCompoundDrawables(rightDrawable, null, null, null);
            buy2.setVisibility(View.GONE);

            // Rows are appended to pingtuanarray, the list is resized through setListViewHeight,
            // and the page scrolls back to the top; with no info list the list stays hidden.
            if (goodsDetail.getInfoList() != null) {
                pingtuanarray.addAll(goodsDetail.getInfoList());
                pingtuanList.setVisibility(View.VISIBLE);
                pingTuanListAdapter.notifyDataSetChanged();
                setListViewHeight(pingtuanList, 1);
                scrollviewGoodsdetail.smoothScrollTo(0, 0);
            } else {
                pingtuanList.setVisibility(View.GONE);
            }
        } else {
            pingtuanList.setVisibility(View.GONE);
            buy2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Created in initView over datas; initEvaluate refreshes it after each detail load.
     */
    private EvaluateListAdapter adapter;
    @BindView(R.id.rv_evaluate)
    XRecyclerView rvEvaluate;
    /**
     * Reviews shown in rvEvaluate; the commonLayout click uses its size to decide whether the full
     * list can open.
     */
    private List<GoodsEvaluateBean> datas = new ArrayList<>();
    @BindView(R.id.commonLayout)
    RelativeLayout commonLayout;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.commonrightDetail)
    TextView commonrightDetail;
    @BindView(R.id.common_num)
    TextView commonNum;

    /**
     * Replaces the reviews with those from the detail and sets the header: with reviews it shows
     * the count, the approval rate in red markup and an arrow, and with none it shows a
     * placeholder, no arrow and line2.
     */
    private void initEvaluate() {
        datas.clear();
        datas.addAll(goodsDetail.getSelrozoEvaluateGoods());
        adapter.notifyDataSetChanged();
        if (datas.size() > 0) {
            line2.setVisibility(View.GONE);
            commonrightDetail.setText("共" + goodsDetail.getEvaluation_num() + "条评论");
            // The approval rate is inserted as HTML and turned into styled text by Html.fromHtml,
            // so the percentage shows in red.
            String message = "商品评论(好评度<font color='#FF2600'>" + goodsDetail.getEvaluation_avg() + "%</font>)";
            CharSequence commontextTitle = Html.fromHtml(message);
            commonTitle.setText(commontextTitle);

            Drawable rightDrawable = getResources().getDrawable(
                    R.mipmap.right_arrow);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
                    rightDrawable.getMinimumHeight());
            commonrightDetail.setCompoundDrawables(null, null, rightDrawable, null);
        } else {
            line2.setVisibility(View.VISIBLE);
            commonrightDetail.setText("暂无");
            commonTitle.setText("商品评论");
            commonrightDetail.setCompoundDrawables(null, null, null, null);
        }
    }

    private void initWebView() {
        // Only goods with a mobile body get the web view; for the rest the stub is never inflated
        // and webView stays null.
        if (goodsDetail.isHas_mobile_body()) {
            //从ViewStub 中 inflater
            vsWebView.inflate();
            // Found by id after inflating, since the inflated layout replaces the stub in the view
            // tree.
            webView = (WebView) findViewById(R.id.webView);

            initWebViewSetting(webView);
            if (goodsDetail.isHas_mobile_body()) {
                // The page for this goods id is loaded through ServerConfig.rewrite, then shown
                // with the "collapse" label and an arrow, matching openGoodsDetail's starting
                // value of true.
                webView.loadUrl(ServerConfig.rewrite("http://www.mall.example/new/fwb/test/goods_detail.php?goods_id=" + goodsDetail.getGoods_id()));
                webView.setVisibility(View.VISIBLE);
                rightDetail.setText("收起详情");
                Drawable rightDrawable = getResources().getDrawable(
                        R.mipmap.right_arrow);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
                        rightDrawable.getMinimumHeight());
                rightDetail.setCompoundDrawables(null, null, rightDrawable, null);
            } else {
                rightDetail.setText("暂无");
                webView.setVisibility(View.GONE);
                rightDetail.setCompoundDrawables(null, null, null, null);

            }
        }
    }

    /**
     * Turns on zoom, JavaScript, wide viewport, overview mode and the caches, then chooses the
     * default zoom from the screen density.
     */
    private void initWebViewSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true); // 支持缩放
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(true); // 显示放大缩小 controler
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        DisplayMetrics metrics = new DisplayMetrics();//创建了一个DisplayMetrics对象
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        DebugUtils.printLogD("densityDpi = " + mDensity);
        // densityDpi 240, 320 and the TV density give FAR, 160 gives MEDIUM and 120 gives CLOSE;
        // any other density keeps the WebView's default zoom.
        if (mDensity == 240) {   //DENSITY_HIGH
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {//DENSITY_MEDIUM
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {//DENSITY_LOW
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
        // Page scripts can reach an InJavaScriptLocalObj under the name "local_obj".
        webView.addJavascriptInterface(new InJavaScriptLocalObj(this), "local_obj");
        webView.setWebViewClient(new MyWebViewClient());
    }

    /**
     * Fills the whole page from goodsDetail, so it must run after that field is set; the order
     * matters because the discount is computed before the price texts that use it.
     */
    private void initData() {
        // With an empty or null jingle the seller note block is hidden.
        if (TextUtils.isEmpty(goodsDetail.getGoods_jingle())) {
            goodsInfoLayout.setVisibility(View.GONE);
        } else {
            goodsInfo.setText(goodsDetail.getGoods_jingle());
            goodsInfoLayout.setVisibility(View.VISIBLE);
        }
        //商品是否是视频
        if (goodsDetail.getGoodsTag().equals("img")) {
            // A tag of "img" means a picture pager; any other tag is treated as video. With more
            // than one picture swipe-back is turned off so horizontal swipes reach the pager.
            mainVp.setVisibility(View.VISIBLE);
            if (goodsDetail.getImageOrVideo().size() > 1) {
                //多图时防止跟viewpage滑动冲突
                SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
            }
            initViewpage();
            ims.setVisibility(View.GONE);
            ims.setImageBitmap(null);
            seekbar.setVisibility(View.GONE);
            VideoLayout.setVisibility(View.GONE);
        } else {
            playVideo();
        }
        // A nonzero discount applies only to time-limited goods: 8.5 gives 0.85, so a price of 100
        // shows as dffo's format of 85.0.
        if (goodsDetail.getPrice_discount() != 0 && goodsDetail.xianshi) {
            discount = goodsDetail.getPrice_discount() / 10d;
        }

        // Shown as "sales" followed by the count and a unit.
        mouth_salenum.setText("销量 " + goodsDetail.getGoods_salenum() + "笔");

        // Runs once per load, because initWebView inflates the ViewStub.
        initWebView();
        initEvaluate();
        distances.setText("" + goodsDetail.getDistance());
        zannums.setText(goodsDetail.getThumbUp() + "");
        cainums.setText(goodsDetail.getSetpOn() + "");
        // All four price labels use the discounted price; the two buy buttons add a second line
        // with the "buy now" label.
        priceItem.setText("\u00a5 " + dffo.format(goodsDetail.newGoodsPrice * discount));
        goodsprice.setText("\u00a5 " + dffo.format(goodsDetail.newGoodsPrice * discount));
        buy1.setText("\u00a5 " + dffo.format(goodsDetail.newGoodsPrice * discount) + "\n直接购买");
        buy2.setText("\u00a5 " + dffo.format(goodsDetail.newGoodsPrice * discount) + "\n直接购买");

        // The group price ignores discount.
        kaituan1.setText("\u00a5 " + dffo.format(goodsDetail.getPintuanPrice()) + "\n一键开团");
        goodsNameItem.setText(goodsDetail.getGoods_name());
        priceItemTwo.setText("\u00a5 " + goodsDetail.getGoods_promotion_price());
        ImageLoaderUtil.setImg(headRightImg, goodsDetail.getStore_avatar());

        // The struck-through price is the price before discount.
        goodsHuiprice.setText("\u00a5" + goodsDetail.newGoodsPrice);

        // initPinTuan runs after this and may put a group icon before the name.
        goodsName.setText(goodsDetail.getGoods_name());
        goodstitles.setText(goodsDetail.getGoods_name());
        //pingtuan
        initPinTuan();
        //收藏
        if (goodsDetail.isFavorites()) {
            // The filled or empty favourite icon reflects the loaded state; collectionCallBack
            // flips it later.
            Drawable drawable = getResources().getDrawable(
                    R.mipmap.shoucang1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            shoucangGoods.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(
                    R.mipmap.shoucang);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            shoucangGoods.setCompoundDrawables(null, drawable, null, null);
        }

        //xianshi
        if (goodsDetail.xianshi) {
            // The discount value is shown as given, for example 8.5, and goodsprice is written
            // again without the space used above.
            xianshizhekou.setText("限时" + goodsDetail.getPrice_discount() + "折");
            this.goodsprice.setText("\u00a5" + dffo.format((discount * goodsDetail.newGoodsPrice)));
            goodsHuiprice.setVisibility(View.VISIBLE);
            xianshizhekou.setVisibility(View.VISIBLE);
            huiline.setVisibility(View.VISIBLE);
            //划线价格的文本
            goodsHuiprice.setVisibility(View.VISIBLE);
        }
    }

    private void playVideo() {
        // Shows the video container instead of the pager and tries the sizing and prepare step,
        // which only goes ahead once the bitmap size and player exist.
        VideoLayout.setVisibility(View.VISIBLE);
        mainVp.setVisibility(View.GONE);
        setTextureViewWidthAndHeight();
    }

    //通知其他视频停止播放
    public void onEvent(PlayEven s) {
        // Pauses this video when a PlayEven event is posted.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public void onEvent(CartAddDeleteEvent cart) {
        // Any cart add or delete reloads the cart count for this store.
        if (goodsDetail != null) {
            presenter.getCart("" + goodsDetail.getStore_id());
        }
    }

    //通知CaritNum
    public void onEvent(NotifyEvent s) {
    }

    // MediaPlayer 播放器回调方法
    private boolean isShowfirst = true;

    /**
     * Until the bar first reaches 100 it shows the buffering percent, for example 40 at 40%; on
     * the next callback after 100 it is hidden one second later and the flag stops any further
     * updates.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (isShowfirst) {
            if (seekbar.getProgress() == 100) {
                isShowfirst = false;

                seekbar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        seekbar.setVisibility(View.GONE);
                    }
                }, 1000);
            } else {
                seekbar.setVisibility(View.VISIBLE);
                seekbar.setProgress(percent);

            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        DebugUtils.d("onCompletion", "onCompletion");
    }

    /**
     * Starts only when the player is idle and the screen is resumed; the cover image then fades
     * out over 500 ms so the first frame shows through.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        DebugUtils.d("onPrepared", "onPrepared");
        //准备好了之后的回调
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying() && canPlayVideo) {
            mMediaPlayer.start();
            ObjectAnimator.ofFloat(ims, View.ALPHA, 1, 0).setDuration(500).start();
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    }

    // TextureView回调

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
                                          int height) {
        // The player is built on this surface with looping and the music stream, then sizing is
        // tried, which sets the data source and prepares once the detail and bitmap size are
        // known.
        try {
            mMediaPlayer = new MediaPlayer();
            Surface s = new Surface(surface);
            mMediaPlayer.setSurface(s);

            mMediaPlayer.setOnBufferingUpdateListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnVideoSizeChangedListener(this);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setLooping(true);
            //获取视频路径
            setTextureViewWidthAndHeight();

        } catch (Exception e) {
            // Any failure while building the player is printed and the page keeps the cover image.
            e.printStackTrace();
        }

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        try {
            // Playback is stopped when the surface goes away; the player itself is released only
            // in onDestroy.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Local proxy address for the first media URL, set by setTextureViewWidthAndHeight;
     * gotoStore(1) and onResume use it.
     */
    private String url = null; //代理的url
    /**
     * Runs when the zoom-in animation ends and opens the preview with all images, the tapped
     * position and COME_TYPE 2, under request code 9999 so onActivityResult can match it.
     */
    private AnimationUtil.AnimationEndListener endListener = new AnimationUtil.AnimationEndListener() {
        @Override
        public void endListener() {
            Intent intentBack = new Intent(getActivity(), ImagePreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfo);
            bundle.putInt("CURRENT_ITEM", tapPosition);
            bundle.putInt("COME_TYPE", 2);
            intentBack.putExtras(bundle);
            startActivityForResult(intentBack, 9999);
        }
    };

    /**
     * Does nothing while the detail or its first media entry is missing; any exception from that
     * lookup returns early too.
     */
    private void setTextureViewWidthAndHeight() {
        //得到图片的高宽
        try {
            if (goodsDetail.getImageOrVideo().get(0).toString() == null) {
            return;
            }
        } catch (Exception e) {
            return;
        }
        // The URL is refreshed on every call, even when the later conditions stop the rest.
        url = HttpProxyCacheServerUtil.getProxyInstance(MyShopApplication.getInstance())
                .getProxyUrl(goodsDetail.getImageOrVideo().get(0).toString());
        //初始化视频URL
        if (imgHeigth != 0 && imgWidth != 0) {
            // The data source is set only while the player exists and is idle, so the retries from
            // the Glide callback, playVideo and the surface callback do not set it twice once one
            // of them has gone ahead.
            if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
                try {
                    mMediaPlayer.setDataSource(getApplicationContext(), Uri.parse(url));
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                int videoHeight = imgHeigth;
                int videoWidth = imgWidth;

                RelativeLayout.LayoutParams tvParams = (RelativeLayout.LayoutParams) videoTexture.getLayoutParams();
                int tempImgHeight = videoHeight;
                int tempImgWidth = videoWidth;

                // Scales the video to cover an area of window width by 0.67 of window height,
                // taking the size from the cover bitmap and cropping the overflow with negative
                // margins.
                float mScreenWidth = 1.f * DisplayUtil.getWindowWidth(this);//屏幕宽度
                double mScreenHeight = 1.f * DisplayUtil.getWindowHeight(this) * 0.67;//屏幕高度的0.67
                float scaleWidth = mScreenWidth / tempImgWidth;
                float scaleHeight = (float) (mScreenHeight / tempImgHeight);
                // Larger scale wins. Screen 1080x1920, video 720x1280: target height 1286.4,
                // scaleWidth 1.5 beats 1.005, size 1080x1920, and top and bottom margins are
                // -(int)316.8 = -316.
                if (scaleWidth > scaleHeight) {
                    int newTextViewWidth = (int) Math.ceil(tempImgWidth * scaleWidth);
                    int newTextViewHeight = (int) Math.ceil(tempImgHeight * scaleWidth);
                    int reduceHeight = (int) ((newTextViewHeight - DisplayUtil.getWindowHeight(this) * 0.67) / 2);
                    tvParams.topMargin = -reduceHeight;
                    tvParams.bottomMargin = -reduceHeight;
                    tvParams.leftMargin = 0;
                    tvParams.rightMargin = 0;
                } else {
                    int newTextViewHeight = (int) Math.ceil(tempImgHeight * scaleHeight);
                    int newTextViewWidth = (int) Math.ceil(tempImgWidth * scaleHeight);
                    // Screen 1080x1920, video 1280x720: scaleHeight about 1.787 beats 0.844, the
                    // width becomes about 2287 pixels, and (2287 - 1080) / 2 gives left and right
                    // margins of -603 in integer division.
                    int reduceWidth = (newTextViewWidth - DisplayUtil.getWindowWidth(this)) / 2;
                    tvParams.topMargin = 0;
                    tvParams.bottomMargin = 0;
                    tvParams.leftMargin = -reduceWidth;
                    tvParams.rightMargin = -reduceWidth;
                }
                // The player is prepared after the data source is set; onPrepared decides whether
                // it starts.
                mMediaPlayer.prepareAsync();
                videoTexture.setLayoutParams(tvParams);
            }
        }
    }

    /**
     * Only broadcasts carrying COME_TYPE 2 move the pager; others are ignored.
     */
    private BroadcastReceiver pageChangereceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //判断来源 COME_TYPE = 2
            if (intent.getIntExtra("COME_TYPE", -1) == 2) {
                // A missing position arrives as -1, and doChangePage catches the index error that
                // follows.
                int currentPosition = intent.getIntExtra("currentPosition", -1);
                doChangePage(currentPosition);
            }
        }
    };

    /**
     * 跳转到指定position
     */
    public void doChangePage(int position) {
        // Moves the pager, then loads the matching full image into the animation view so a later
        // zoom-out starts from the right picture.
        mainVp.setCurrentItem(position);
        try {
            Glide.with(getActivity())
                    .load(imageInfo.get(position).bigImageUrl)
                    .asBitmap()
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bmp, GlideAnimation<? super Bitmap> glideAnimation) {
                            imgAnimation.setImageBitmap(bmp);
                        }
                    });
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * tapPosition is the picture opened in the preview; the two sizes are the zoom target, kept
     * for the reverse animation in onActivityResult.
     */
    int tapPosition;
    int imgViewWidth;
    int imgViewHeight;

    /**
     * Stores the tapped position, loads that image, then measures the pager and starts the
     * zoom-in; endListener opens the preview when it finishes.
     */
    public void goImagePreview(final int position, String url) {
        tapPosition = position; //全局赋值
        Glide.with(MyShopApplication.getInstance())
                .load(url)
                .asBitmap()
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        //放大动画
                        mainVp.getLocationOnScreen(xy);
                        // The target is the full window width by 0.67 of the window height, the
                        // same size as the media area.
                        imgViewHeight = (int) (DisplayUtil.getWindowHeight(GoodsDetailActivity.this) * 0.67);
                        imgViewWidth = DisplayUtil.getWindowWidth(GoodsDetailActivity.this);
                        new AnimationUtil(GoodsDetailActivity.this, overlayBg, imgAnimation).startAnimation(resource, xy, imgViewWidth, imgViewHeight, endListener);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 1000 from request 9999 applies: the pager jumps to the returned picture
        // and the zoom-out runs back into the stored xy and sizes.
        if (9999 == requestCode && 1000 == resultCode) {
            int currentPosition = data.getIntExtra("currentPosition", -1);
            mainVp.setCurrentItem(currentPosition);
            Glide.with(getActivity())
                    .load(imageInfo.get(currentPosition).bigImageUrl)
                    .asBitmap()
                    .dontAnimate()
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            imgAnimation.setImageBitmap(resource);
                            new AnimationUtil(GoodsDetailActivity.this, overlayBg, imgAnimation).stopAnimation(resource, xy, imgViewWidth, imgViewHeight);
                        }
                    });
        }
    }

    /**
     * Any ToastUtil dialog is closed first; an error dialog that closes the page appears only when
     * the response has a description, and a missing message is caught as a NullPointerException.
     */
    @Override
    public void fail(AppPO t) {
        ToastUtil.dissMissDialog();
        try {
            if (t.getMessage() != null && t.getMessage().getDescript() != null) {
                ErrorMessageDialog.Builder.newBuilder()
                        .setMessage(t.getMessage().getDescript() == null ?
                                "系统繁忙，请稍后" : t.getMessage().getDescript())
                        .setBtnListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        })
                        .setBtn("确定")
                        .show(GoodsDetailActivity.this);
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the local cart copy and copies its total into AppConfig.totalPriceInStore, then
     * updates the badge and both dialogs so every view shows the same count.
     */
    @Override
    public void storeCartCallBack(AppPO<GoodsIncartlistData> t) {

        cartListinGoods = t.getData(); //caritList
        AppConfig.totalPriceInStore = cartListinGoods.getCartTotalPrice();
        //设置购物车数量
        badge.setBadgeNumber(cartListinGoods.getAllCartNum()
        );

        if (cartinGoodsdialog != null) {
            cartinGoodsdialog.setnum(cartListinGoods
                    .getAllCartNum());
        }
        if (storeCartDialog != null) {
            storeCartDialog.setCartList(cartListinGoods.getCartList());
        }

    }

    /**
     * Needs goodsDetail loaded, as it reads the store id, the halfPackage value plus 1, and the
     * package and rule lists; nothing is made when a dialog already exists or no member id is
     * stored.
     */
    private void creatCartDialog() {

        String memberId = SpUtils.getSpString("JPUSH_KEY", "");
        if (cartinGoodsdialog == null
                && !TextUtils.isEmpty(memberId)) {
            cartinGoodsdialog = new StoreCartDialog(
                    mContext, memberId,
                    goodsDetail.getStore_id() + "",
                    R.style.cartdialog, 0,
                    goodsDetail.halfPackage + 1);

            //设置减免规则
            cartinGoodsdialog.setPackageMallList(goodsDetail.getPackageMallList());
            cartinGoodsdialog.setRuleList(goodsDetail.getRuleList());
            cartinGoodsdialog.setCanceledOnTouchOutside(true);
            cartinGoodsdialog.setCancelable(true);
        }
    }

    //商品详情callback
    @Override
    public void getGoodsDetail(AppPO<NewGoodsDetail> t) {
        // Order matters: the detail is stored first, because the cart dialog, initData and the
        // cart request all read it.
        goodsDetail = t.getData();
        // The business flag is passed only when the dialog is made here for the first time.
        if (cartinGoodsdialog == null) {
            creatCartDialog();
            if (cartinGoodsdialog != null) {
                cartinGoodsdialog.setBusiness(goodsDetail.isBusiness());
            }
        }
        initData();
        //获取到购物车数量
        presenter.getCart("" + goodsDetail.getStore_id());
        // Scrolls back to the top after the page content has changed size.
        initPopBuy();
    }

    //关注店铺
    @Override
    public void focuStoreCallBack(AppPO<String> t) {
        // Ignores the response body and applies the requested state: following hides the follow
        // button, unfollowing shows it.
        if (focusonState) {
            addGuanzhu.setVisibility(View.GONE);
            goodsDetail.setFocus(focusonState);
        } else {
            addGuanzhu.setVisibility(View.VISIBLE);
            goodsDetail.setFocus(focusonState);
        }
    }

    @Override
    public void getShareImgCallBack(AppPO<String> t) {
        // The returned data is passed as the image to share to the circle.
        AppUtil.shareimgCircle(getActivity(), t.getData());
    }

    @Override
    public void likeCallBack(AppPO<String> t) {
        // The count goes up by one locally; the response body is not read.
        goodsDetail.setThumbUp(goodsDetail.getThumbUp() + 1);
        zannums.setText(goodsDetail.getThumbUp() + "");
    }

    @Override
    public void unLikeCallBack(AppPO<String> t) {
        // Counted the same way as likes, without reading the response.
        goodsDetail.setSetpOn(goodsDetail.getSetpOn() + 1);
        cainums.setText(goodsDetail.getSetpOn() + "");
    }

    @Override
    public void collectionCallBack(AppPO<String> t) {
        // Flips the favourite icon, toast text and stored flag from the current state, so each
        // successful call toggles it once.
        if (!goodsDetail.isFavorites()) {
            Drawable drawable = getResources().getDrawable(
                    R.mipmap.shoucang1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            shoucangGoods.setCompoundDrawables(null, drawable, null, null);
            ToastUtil.showShoucangToast(getActivity(), "收藏成功", 0);
            goodsDetail.setFavorites(true);
        } else {
            Drawable drawable = getResources().getDrawable(
                    R.mipmap.shoucang);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            shoucangGoods.setCompoundDrawables(null, drawable, null, null);
            ToastUtil.showShoucangToast(getActivity(), "取消收藏成功", 0);
            goodsDetail.setFavorites(false);
        }
    }

    @Override
    public void showLoadingDailog() {
        // The shared loading dialog is shown on this activity; dismissLoadingDialog closes it
        // through the same builder.
        LoadingDialog.Builder.getBuilder().setMessage("正在加载...").show((Activity) mContext);
    }

    @Override
    public void dismissLoadingDialog() {
        LoadingDialog.Builder.getBuilder().dismiss();
    }


}

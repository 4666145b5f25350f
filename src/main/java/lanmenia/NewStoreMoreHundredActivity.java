/*
 * Shows one store's page and runs its cart. onCreate reads the store id from the intent and
 * registers for EventBus events. It then asks StoreDetailPresenter for the store detail and adds a
 * search grid fragment into a hidden overlay. The presenter's getStoreDetailCallBack100 keeps the
 * result in mStoreDetail, picks one of two goods-list fragments by goods count, fills the header
 * and starts getCart. getCart's background task loads the cart into cartdata and writes per-goods
 * cart counts into the active fragment's list. CartAddDeleteEvent and OrderEven events redraw the
 * bottom cart bar. Many click and event handlers read mStoreDetail and cartdata, so they expect
 * the detail callback and at least one cart fetch to have finished.
 */
package lanmenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.MainFragmentActivity;
import cn.evberen.android.activity.BaseAppcomatActivity;
import cn.evberen.android.activity.OrderComfirmActivity;
import cn.evberen.android.activity.WebViewTest;
import cn.evberen.android.barutil.ImmersionBar;
import cn.evberen.android.base.ErrorMessageDialog;
import cn.evberen.android.base.LoadingDialog;
import cn.evberen.android.bean.CartAddDeleteEvent;
import cn.evberen.android.bean.CartList;
import cn.evberen.android.bean.GoodsIncartlistData;
import cn.evberen.android.bean.NewGoodsDetail;
import cn.evberen.android.bean.OrderEven;
import cn.evberen.android.bean.PayCartEven;
import cn.evberen.android.bean.StoreDetail;
import cn.evberen.android.bean.StoreDetailHundred;
import cn.evberen.android.bean.YouhuiOb;
import cn.evberen.android.fragment.NewGoodsGridFragment;
import cn.evberen.android.fragment.NewStoreGoodsListFragment;
import cn.evberen.android.fragment.StoreGoodsListFragment;
import cn.evberen.android.module.login.LoginActivity;
import cn.evberen.android.module.store.StoreDetailPresenter;
import cn.evberen.android.module.store.StoreDetailView;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.util.Mydialog;
import cn.evberen.android.view.GlideCircleTransform;
import cn.evberen.android.view.RatingBar;
import cn.evberen.android.view.StoreCartDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.RequestTask;
import com.sunfusheng.marqueeview.MarqueeView;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.umeng.analytics.dplus.UMADplus;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class NewStoreMoreHundredActivity extends BaseAppcomatActivity implements StoreDetailView {
    /**
     * Header background. initStore loads the blurred store background into it when the store has
     * an avatar URL, and the theme_bg drawable when it does not.
     */
    @BindView(R.id.blurImg)
    ImageView blurImg;
    /**
     * Store avatar, drawn as a circle and also greyscaled when the store is not in business.
     * Tapping it opens storeInfoDialog.
     */
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.store_ratebar)
    RatingBar storeRatebar;
    @BindView(R.id.store_rating)
    TextView storeRating;
    @BindView(R.id.juli)
    TextView juli;
    @BindView(R.id.lguan)
    LinearLayout lguan;
    @BindView(R.id.yuexiao)
    TextView yuexiao;
    @BindView(R.id.fensi)
    TextView fensi;
    @BindView(R.id.is_guanzhu)
    ImageView isGuanzhu;
    @BindView(R.id.store_names)
    TextView storeNames;
    @BindView(R.id.store_gonggaos)
    TextView storeGonggaos;
    @BindView(R.id.youhuilogo)
    ImageView youhuilogo;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.huodong_num)
    ImageView huodongNum;
    /**
     * Coupon list under the header. The huodongNum toggle shows or hides it only when info holds
     * more than one entry.
     */
    @BindView(R.id.recv_youhui)
    RecyclerView recvYouhui;
    @BindView(R.id.youhui_layout)
    RelativeLayout youhuiLayout;
    @BindView(R.id.home_middle_view)
    RelativeLayout homeMiddleView;
    @BindView(R.id.titlebars)
    RelativeLayout titlebars;
    @BindView(R.id.messageIm)
    ImageView messageIm;
    @BindView(R.id.oneview)
    RelativeLayout oneview;
    @BindView(R.id.twoview)
    RelativeLayout twoview;
    @BindView(R.id.bootom_priceView)
    RelativeLayout bootomPriceView;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Covers the page while the store detail loads. Its empty click listener swallows touches, and
     * getStoreDetailCallBack100 hides it once the data has arrived.
     */
    @BindView(R.id.overlay_bg)
    View overlayBg;
    @BindView(R.id.payCart)
    TextView payCart;
    @BindView(R.id.shopping_cart)
    ImageView shoppingCart;
    @BindView(R.id.shopping_cart_total_tv)
    TextView shoppingCartTotalTv;
    @BindView(R.id.shopping_cart_total_num)
    TextView shoppingCartTotalNum;
    @BindView(R.id.shopping_cart_layout)
    FrameLayout shoppingCartLayout;
    @BindView(R.id.shopping_cart_bottom)
    RelativeLayout shoppingCartBottom;
    @BindView(R.id.allView)
    RelativeLayout allView;
    @BindView(R.id.rlayout)
    RelativeLayout rlayout;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Row holding favourableMessage. getCart hides it when the cart is empty or the store has
     * neither package nor rule lists, and it stays hidden while no member id is stored.
     */
    @BindView(R.id.favourablemsgView)
    RelativeLayout favourablemsgView;
    @BindView(R.id.favourableMessage)
    TextView favourableMessage;
    /**
     * Set only when the store has more than 100 goods. getCart's background step checks it before
     * goodsListFragment, so it takes priority when both are set.
     */
    private StoreGoodsListFragment goodsFmt;
    /**
     * appstorepage, webpage and orginid are copied from the store detail and passed unchanged to
     * sendMiniApps by the first share button.
     */
    private String appstorepage;
    private NewGoodsGridFragment newGoodsGridFragment;
    private String webpage;
    /**
     * Set when the store has 100 goods or fewer. It receives cartdata after every cart fetch.
     */
    private NewStoreGoodsListFragment goodsListFragment;
    /**
     * Store id from the "id" intent extra. It is 0 when the extra is missing, and it is used for
     * both the detail and cart requests.
     */
    private int storeid = 0;
    /**
     * Last cart returned by getCart. It stays null until the first fetch completes, and the
     * cart-bar handlers and payCart read it directly.
     */
    public GoodsIncartlistData cartdata;
    /**
     * Cart dialog, created lazily by creatCartDialog and only when a member id is stored. It can
     * therefore stay null for a guest.
     */
    public StoreCartDialog storeCart;
    @BindView(R.id.go_search)
    TextView goSearch;
    /**
     * Cart ids handed to OrderComfirmActivity. The pay handler clears and rebuilds it on each
     * click.
     */
    private ArrayList<Integer> mCartId = new ArrayList<>();
    private Context mContext;
    @BindView(R.id.store_back)
    ImageView storeBack;
    private StoreDetailPresenter presenter = null;
    /**
     * True until the first detail callback finishes. It keeps a retried request from refilling the
     * coupon lists and restarting the marquee.
     */
    private boolean isIsfirst = true;
    @BindView(R.id.search_contain)
    FrameLayout searchContain;
    /**
     * True while the search overlay is shown. onBackPressed uses it to close the overlay instead
     * of leaving the page.
     */
    private boolean isSearchcontain = false;
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;
    protected ImmersionBar mImmersionBar;
    /**
     * Set by a flag-3 cart event. When the next getCart completes with that event, it reposts the
     * event as flag 8 and clears this flag.
     */
    private boolean isthreeEvent = false;
    private RequestTask<String> mfocus;
    private String orginid = "";
    /**
     * Lets onResume skip the cart fetch on the first resume, because the detail callback fetches
     * the cart itself.
     */
    private boolean isfirst = true;
    /**
     * Whether the coupon list is expanded. The huodongNum handler flips it and picks the arrow
     * rotation from it.
     */
    private boolean isopen = false;
    private AlertDialog shareDialot;
    /**
     * Marks that checkout started from this page. Only then does an OrderEven clear the cart bar,
     * and every OrderEven resets the flag.
     */
    private boolean isStorePay = false;
    /**
     * Store rating shown in the header and the info dialog, capped at 5.0.
     */
    private float score = 5.0f;

    /**
     * Opens this screen for a store id. overridePendingTransition runs right after startActivity
     * so the fade and slide animations apply to this transition.
     */
    public static void startActivity(Activity activity, View view, int id) {
        Intent intent = new Intent(activity, NewStoreMoreHundredActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.slide_out_right);
    }

    /**
     * The order matters here. The layout must be set before ButterKnife.bind, and the info lists
     * must exist before the detail callback clears them. The presenter must be built before the
     * request goes out.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newstoreactivity);
        // With no "id" extra the store id is 0, and that value goes into the request.
        storeid = getIntent().getIntExtra("id", 0);
        ButterKnife.bind(this);
        // Registers the onEvent and onEventMainThread methods below as subscribers. onDestroy
        // unregisters them.
        EventBus.getDefault().register(this);
        mContext = this;
        info = new ArrayList<>();
        infomessage = new ArrayList<>();
        // On API 23 and above the status bar is drawn black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.black));
        }
        initOnclick();
        SwipeBackHelper.onCreate(this);
        presenter = new StoreDetailPresenter(mContext, this);
        // A logged-in user's member id is parsed from the JPUSH_KEY preference, and a guest sends
        // 0. Parsing longitude and latitude requires those stored strings to be numeric, or
        // parseDouble throws.
        if (ApiManager.getInstance().isLogin()) {
            presenter.getStoreDetailHundred(Integer.parseInt(SpUtils.getSpString(getActivity(), "JPUSH_KEY")), storeid, Double.parseDouble(getSp("longitude")), Double.parseDouble(getSp("latitude")));
        } else {
            presenter.getStoreDetailHundred(0, storeid, Double.parseDouble(getSp("longitude")), Double.parseDouble(getSp("latitude")));
        }
        // The grid fragment lives in the search overlay from the start. The goSearch click only
        // shows the overlay and calls resumedata on it.
        if (newGoodsGridFragment == null) {
            newGoodsGridFragment = new NewGoodsGridFragment();
        }
        getSupportFragmentManager().beginTransaction().add(R.id.search_contain, newGoodsGridFragment).commit();
        // The slide animations must exist before the search button or back press can use them.
        initAinm();
        initImmersionBar();
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    /**
     * mShowAction moves the view from -100% of its own height to 0, so it slides down into place.
     * mHiddenAction moves it from 0 to -100%, so it slides up out of view. Each takes 300 ms.
     */
    private void initAinm() {
        mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

        mShowAction.setDuration(300);

        mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);

        mHiddenAction.setDuration(300);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    public void onBackPressed() {
        // While the search overlay is open, Back closes it and keeps the user on the store page.
        // Otherwise back() runs.
        if (isSearchcontain) {
            backtoStore();
        } else {
            back();
        }
        isSearchcontain = false;

    }

    /**
     * Hides the search overlay, closes the soft keyboard and switches the status bar back to light
     * text. It also clears isSearchcontain so the next Back leaves the page.
     */
    public void backtoStore() {
        searchContain.startAnimation(mHiddenAction);
        searchContain.setVisibility(View.GONE);
        JUtils.closeInputMethod(this);
        mImmersionBar.statusBarDarkFont(false).init();
        isSearchcontain = false;
    }

    private void initOnclick() {
        // The empty listener makes the overlay clickable, so it consumes taps meant for the views
        // beneath it.
        overlayBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        storeRatebar.setClickable(false);
        // Opens the search overlay. It switches to dark status-bar text, sets isSearchcontain and
        // slides the container in. resumedata refreshes the grid each time the overlay opens.
        goSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImmersionBar.with(NewStoreMoreHundredActivity.this).statusBarDarkFont(true, 0.2f).init();
                isSearchcontain = true;
                searchContain.startAnimation(mShowAction);
                searchContain.setVisibility(View.VISIBLE);
                newGoodsGridFragment.resumedata();
            }
        });
        // Checkout runs these checks in order: detail loaded, store in business, user logged in,
        // store not owned by this user, cart non-empty. Only then does it collect every cart id
        // and open OrderComfirmActivity with ifcart 1. isStorePay is set before the checks, so the
        // next OrderEven is also handled after a click the checks rejected.
        payCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStorePay = true;
                if (mStoreDetail != null && mStoreDetail.selrozoStoreInfo != null) {
                    if (!mStoreDetail.selrozoStoreInfo.isBusiness()) {
                        ShowToast("店铺休息中!");
                    } else {
                        if (ApiManager.getInstance().isLogin()) {
                            // Ownership compares the store's member id with the JPUSH_KEY
                            // preference parsed as an int.
                            if (mStoreDetail.selrozoStoreInfo.getMember_id() == Integer.parseInt(getSp("JPUSH_KEY"))) {
                                ShowToast("不可以购买自己店铺商品！");
                            } else {
                                if (cartdata == null) {
                                    ShowToast("购物车空空的");
                                } else if (cartdata.getCartList() == null) {
                                    ShowToast("购物车空空的");
                                } else {
                                    if (cartdata.getCartList().size() == 0) {
                                        ShowToast("购物车空空的");
                                    } else {
                                        // Cleared first so that repeated checkout taps do not send
                                        // duplicate cart ids.
                                        mCartId.clear();
                                        for (int i = 0; i < cartdata.getCartList().size(); i++) {
                                            mCartId.add(cartdata.getCartList().get(i).getCart_id());
                                        }
                                        Intent intent = new Intent();
                                        intent.setClass(getActivity(), OrderComfirmActivity.class);
                                        intent.putExtra("spec_key", "");
                                        intent.putExtra("ifcart", 1);
                                        intent.putExtra("cartId", mCartId);
                                        if (mCartId.size() != 0) {
                                            startActivity(intent);
                                        } else {
                                            ShowToast("购买信息有误，请核对！");
                                        }

                                    }
                                }


                            }
                        } else {
                            LoginActivity.comeHere(getActivity());
                        }
                    }

                } else {
                    ToastUtil.showToast(NewStoreMoreHundredActivity.this, "店铺数据为空");
                }


            }
        });
        // Starts a private chat with the store owner. The owner's member id, as a string, is the
        // target id and the store name is the title. Guests are sent to login, and owners cannot
        // chat with their own store.
        messageIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ApiManager.getInstance().isLogin()) {
                    LoginActivity.comeHere(getActivity());
                } else {
                    if (mStoreDetail.selrozoStoreInfo.getMember_id() != Integer.parseInt(getSp("JPUSH_KEY"))) {
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                        RongIM.getInstance().startConversation(NewStoreMoreHundredActivity.this.getActivity(), Conversation.ConversationType.PRIVATE, mStoreDetail.selrozoStoreInfo.getMember_id()+"", mStoreDetail.selrozoStoreInfo.getStore_name());
                    } else {
                        ShowToast("不能跟自己聊天");
                    }

                }

            }
        });
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStoreDetail != null) {
                    if (mStoreDetail.selrozoStoreInfo != null) {
                        storeInfoDialog();
                    }


                }


            }
        });
        // Rotates the arrow and flips isopen. The list itself is shown or hidden only when info
        // has two or more coupons, so with zero or one coupon only the icon turns.
        huodongNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStoreDetail != null) {
                    if (mStoreDetail.selrozoStoreInfo != null) {
                        if(isopen) {
                            AppUtil.rotationAnimation(huodongNum, 1);
                            isopen=false;
                            if(info.size()>1){
                                recvYouhui.setVisibility(View.GONE);
                            }
                        }else{
                            AppUtil.rotationAnimation(huodongNum, 0);
                            isopen=true;
                            if(info.size()>1) {
                                recvYouhui.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        });
        // Opens the overflow menu once the store detail has loaded.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStoreDetail != null) {
                    if (mStoreDetail.selrozoStoreInfo != null) {
                        initPopMore();
                    }
                }
            }
        });
        storeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // The cart icon, the bottom bar and the price area all open the same cart dialog, and an
        // empty cart opens nothing. creatCartDialog leaves storeCart null when no member id is
        // stored, hence the second null check.
        shoppingCartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (cartdata != null) {
                    if (cartdata.getCartList().size() <= 0) {


                    } else {
                        if (storeCart == null) {
                            creatCartDialog();
                        }
                        if (storeCart != null)
                            storeCart.show();

                    }


                }

            }
        });
        shoppingCartBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (cartdata != null) {
                    if (cartdata.getCartList().size() <= 0) {


                    } else {
                        if (storeCart == null) {
                            creatCartDialog();
                        }
                        if (storeCart != null)
                            storeCart.show();

                    }


                }
            }
        });
        bootomPriceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (cartdata != null) {
                    if (cartdata.getCartList().size() <= 0) {


                    } else {
                        if (storeCart == null) {
                            creatCartDialog();
                        }
                        if (storeCart != null)
                            storeCart.show();

                    }


                }

            }
        });
        // Sends the opposite of the current follow flag. The flag itself only flips in
        // focuStoreCallBack after the request returns.
        isGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStoreDetail != null) {
                    if (mStoreDetail.selrozoStoreInfo != null) {
                        if (!ApiManager.getInstance().isLogin()) {
                            LoginActivity.comeHere(NewStoreMoreHundredActivity.this);
                        } else {
                            presenter.focuStore(!mStoreDetail.selrozoStoreInfo.getFocusonFlag(), mStoreDetail.selrozoStoreInfo.getMember_id());
                        }
                    }
                }

            }
        });
    }

    /**
     * Reuses the pay button's click handler, so a checkout started from elsewhere runs the same
     * checks.
     */
    public void onEvent(PayCartEven storeEven) {
        payCart.performClick();
    }

    /**
     * Delivered on the main thread. After a successful order started here, it zeroes the store
     * totals and greys the cart icon. It then posts a flag-4 cart event, which this class also
     * receives to reset cartdata's count and fetch the cart again.
     */
    public void onEventMainThread(OrderEven orderEven) {
        if (isStorePay)
            if (orderEven.getOrderSuccess() == 1) {
                mStoreDetail.setAllCartNum(0);
                mStoreDetail.setCartTotalPrice(0);
                shoppingCartTotalNum.setVisibility(View.GONE);
                shoppingCartTotalNum.setText("" + cartdata.getAllCartNum());
                shoppingCartTotalTv.setText("¥ " + dffo.format(cartdata.getCartTotalPrice()));
                shoppingCartLayout.setBackground(getResources().getDrawable(R.drawable.circle_dedede));
                ShopHelper.showYouhui(cartdata.getCartTotalPrice(), mStoreDetail.getPackageMallList(), mStoreDetail.getRuleList(), favourableMessage, cartdata.getAllPackgeFeel());
                EventBus.getDefault().post(new CartAddDeleteEvent(0, 0, 4));
            }
        isStorePay = false;
    }

    /**
     * Flags 1 and 2 redraw the bar from the current cartdata and then refetch, so the old totals
     * show until getCart redraws. Flag 3 refetches and carries the event so the result is reposted
     * as flag 8. Flag 4 zeroes the counts and refetches. Other flags, including the 8 this class
     * posts, are ignored.
     */
    public void onEvent(CartAddDeleteEvent cart) {
        switch (cart.getFlag()) {
            case 1:
                shoppingCartTotalNum.setVisibility(View.VISIBLE);
                shoppingCartTotalNum.setText("" + cartdata.getAllCartNum());
                shoppingCartTotalTv.setText("¥ " + dffo.format(cartdata.getCartTotalPrice()));
                shoppingCartLayout.setBackground(getResources().getDrawable(R.drawable.circle));
                ShopHelper.showYouhui(cartdata.getCartTotalPrice(), mStoreDetail.getPackageMallList(), mStoreDetail.getRuleList(), favourableMessage, cartdata.getAllPackgeFeel());
                // A refetch is only attempted when a member id is stored.
                if (!TextUtils.isEmpty(SpUtils.getSpString("JPUSH_KEY", ""))) {
                    getCart(SpUtils.getSpString("JPUSH_KEY", ""), storeid + "", null);
                }
                break;
            case 2:
                shoppingCartTotalNum.setVisibility(View.VISIBLE);
                shoppingCartTotalNum.setText("" + cartdata.getAllCartNum());
                shoppingCartTotalTv.setText("¥ " + dffo.format(cartdata.getCartTotalPrice()));
                shoppingCartLayout.setBackground(getResources().getDrawable(R.drawable.circle));
                ShopHelper.showYouhui(cartdata.getCartTotalPrice(), mStoreDetail.getPackageMallList(), mStoreDetail.getRuleList(), favourableMessage, cartdata.getAllPackgeFeel());
                if (!TextUtils.isEmpty(SpUtils.getSpString("JPUSH_KEY", ""))) {
                    getCart(SpUtils.getSpString("JPUSH_KEY", ""), storeid + "", null);
                }
                break;
            case 3:
                isthreeEvent = true;
                if (!TextUtils.isEmpty(getSp("JPUSH_KEY"))) {
                    getCart(getSp("JPUSH_KEY"), storeid + "", cart);
                }
                break;
            case 4:
                mStoreDetail.setAllCartNum(0);
                mStoreDetail.setCartTotalPrice(0);
                shoppingCartTotalNum.setVisibility(View.GONE);
                cartdata.setAllCartNum(0);
                shoppingCartTotalNum.setText("" + cartdata.getAllCartNum());
                shoppingCartTotalTv.setText("¥ " + dffo.format(cartdata.getCartTotalPrice()));
                shoppingCartLayout.setBackground(getResources().getDrawable(R.drawable.circle_dedede));
                ShopHelper.showYouhui(cartdata.getCartTotalPrice(), mStoreDetail.getPackageMallList(), mStoreDetail.getRuleList(), favourableMessage, cartdata.getAllPackgeFeel());
                if (!TextUtils.isEmpty(SpUtils.getSpString("JPUSH_KEY", ""))) {
                    getCart(SpUtils.getSpString("JPUSH_KEY", ""), storeid + "", null);
                }
                break;
        }
    }

    private void initStore() {
        // Caps the rating at 5.0: a credit of 4.7 shows "4.7分", while 6.2 shows "5.0分".
        score = mStoreDetail.selrozoStoreInfo.store_desccredit > 5.0f ? 5.0f : mStoreDetail.selrozoStoreInfo.store_desccredit;
        storeRating.setText(score + "分");
        storeRatebar.setStar(score);
        // The background blur is loaded only alongside a non-empty avatar URL. With no avatar the
        // theme drawable is used and the avatar view keeps its layout image.
        if (!TextUtils.isEmpty(mStoreDetail.selrozoStoreInfo.getStore_avatar())) {
            // A store that is not in business gets a greyscale avatar. Both branches crop to a
            // circle, cache the transformed result and fall back to store_icon_default on error.
            if (!mStoreDetail.selrozoStoreInfo.isBusiness()) {
                Glide.with(MyShopApplication.getInstance())
                        .load(mStoreDetail.selrozoStoreInfo.getStore_avatar())
                        .centerCrop()
                        .crossFade()
                        .bitmapTransform(new GrayscaleTransformation(this))
                        .transform(new BitmapTransformation[]{new GlideCircleTransform(this)})
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .error(R.mipmap.store_icon_default)
                        .into(head);
            } else {
                Glide.with(MyShopApplication.getInstance())
                        .load(mStoreDetail.selrozoStoreInfo.getStore_avatar())
                        .centerCrop()
                        .transform(new BitmapTransformation[]{new GlideCircleTransform(this)})
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .error(R.mipmap.store_icon_default)
                        .crossFade()
                        .into(head);
            }
            // Blurs the store background with radius 10 and sampling 1 before showing it behind
            // the header.
            Glide.with(MyShopApplication.getInstance())
                    .load(mStoreDetail.selrozoStoreInfo.getStore_bg_Url())
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .bitmapTransform(new BlurTransformation(MyShopApplication.getInstance(), 10, 1))
                    .crossFade()
                    .into(blurImg);
        } else {
            blurImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.theme_bg));
        }

        // Concatenating with "" never gives an empty string, so the monthly-sales and fan texts
        // are set whenever initStore runs.
        if (!TextUtils.isEmpty(mStoreDetail.selrozoStoreInfo.getStore_sales() + "")) {
            yuexiao.setText("月售 " + mStoreDetail.selrozoStoreInfo.getStore_sales() + " |");
        }
        if (!TextUtils.isEmpty(mStoreDetail.selrozoStoreInfo.distance)) {
            juli.setText(mStoreDetail.selrozoStoreInfo.distance);
        }
        if (!TextUtils.isEmpty(mStoreDetail.selrozoStoreInfo.getFansNum() + "")) {
            fensi.setText(mStoreDetail.selrozoStoreInfo.getFansNum() + " 粉丝");
        }
        // The follow icon mirrors the follow flag from the detail. focuStoreCallBack later swaps
        // it.
        if (mStoreDetail.selrozoStoreInfo.getFocusonFlag()) {

            isGuanzhu.setImageDrawable(getResources().getDrawable(R.mipmap.iscollect_new));

        } else {

            isGuanzhu.setImageDrawable(getResources().getDrawable(R.mipmap.nocollect_new));
        }
    }

    /**
     * Unregisters from EventBus so that events posted after the screen is gone do not reach its
     * views. It also releases the immersion bar.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SwipeBackHelper.onDestroy(this);
        EventBus.getDefault().unregister(this);
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    private Mydialog popmoreview, pop_storemessage;

    /**
     * Builds a fresh menu dialog on every tap. Its items go home, close the menu, share, open the
     * help page, or open a chat with the store owner.
     */
    private void initPopMore() {
        popmoreview = new Mydialog(getActivity(), R.style.MyDialogs, 2);
        popmoreview.setContentView(R.layout.pop_store_right);
        popmoreview.findViewById(R.id.mains).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIntent(MainFragmentActivity.class);
            }
        });
        popmoreview.findViewById(R.id.outs_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popmoreview.dismiss();
            }
        });

        popmoreview.findViewById(R.id.shares).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popmoreview.dismiss();
                // The share dialog is rebuilt each time. Its window content is replaced after
                // show() so the AlertDialog's own layout does not overwrite it.
                shareDialot = new AlertDialog.Builder(getActivity()).create();
                shareDialot.show();
                Window window = shareDialot.getWindow();
                window.setContentView(R.layout.item_live_share);

                View itemShareWX = window.findViewById(R.id.itemShareWX);
                View itemShareWX2 = window.findViewById(R.id.itemShareWX2);
                View itemShareWB = window.findViewById(R.id.itemShareWB);
                View itemShareQQ = window.findViewById(R.id.itemShareQQ);
                // The share image is the store avatar, or a fixed default image URL when the store
                // has none. The Weibo and QQ buttons both use it.
                UMImage image = new UMImage(MyShopApplication.getInstance(), TextUtils.isEmpty(mStoreDetail.selrozoStoreInfo.getStore_avatar()) ? "http://cdn2.image.apk.gfan.com/asdf/PImages/2014/11/11/995919_2fffafd09-98c0-4058-a118-515be8e4bfb3.png" : mStoreDetail.selrozoStoreInfo.getStore_avatar());
                /**
                 * 小程序分享
                 */
                itemShareWX.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shares the store as a mini program, using the original id and the two
                        // page paths taken from the store detail.
                        sendMiniApps(mStoreDetail.selrozoStoreInfo.getStore_avatar(), mStoreDetail.selrozoStoreInfo.getStore_name() , "欢迎来到" + mStoreDetail.selrozoStoreInfo.getStore_name(), orginid, webpage, appstorepage);
                        shareDialot.dismiss();
                    }
                });
                /**
                 * 微信朋友圈
                 */
                itemShareWX2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareDialot.dismiss();
                        // Shares the store page image to Moments only when the network is up.
                        // Otherwise it shows a network error and closes any pending toast dialog.
                        if (NetworkUtils.isConnected(getActivity())) {
                            AppUtil.shareimgCircle(getActivity(), "http://shop.storefront.example/api/v1/shareStore/" + mStoreDetail.selrozoStoreInfo.getStore_id());
                            ToastUtil.showToast(getActivity(), "正在打开微信,请稍后...");
                        } else {
                            ShowToast("网络异常");
                            ToastUtil.dissMissDialog();
                        }
                    }
                });
                /**
                 * 微博分享
                 */
                itemShareWB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Weibo and QQ share the same store page link, built from storeid, with
                        // the store name as the title.
                        MyShopApplication.getInstance().shareStore(NewStoreMoreHundredActivity.this, SHARE_MEDIA.SINA, "http://www.storefront.example/new/new_shop/mall_list.html?store_id=" + storeid, mStoreDetail.selrozoStoreInfo.getStore_name(), image);
                        shareDialot.dismiss();
                    }
                });
                /**
                 * qq分享
                 */
                itemShareQQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        MyShopApplication.getInstance().shareStore(NewStoreMoreHundredActivity.this, SHARE_MEDIA.QQ, "http://www.storefront.example/new/new_shop/mall_list.html?store_id=" + storeid, mStoreDetail.selrozoStoreInfo.getStore_name(), image);
                        shareDialot.dismiss();
                    }
                });
            }
        });

        popmoreview.findViewById(R.id.helps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ins = new Intent(NewStoreMoreHundredActivity.this.getActivity(),
                        WebViewTest.class);
                ins.putExtra("urls", "http://www.storefront.example/new/new_shop/help_center.html");
                ins.putExtra("title", "帮助中心");
                startActivity(ins);
            }
        });
        popmoreview.findViewById(R.id.jubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popmoreview.dismiss();
                // Uses the same login and ownership checks as messageIm. Here a guest gets a toast
                // instead of being sent to the login screen.
                if (ApiManager.getInstance().isLogin()) {
                    if (mStoreDetail.selrozoStoreInfo.getMember_id() != Integer.parseInt(getSp("JPUSH_KEY"))) {
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                        RongIM.getInstance().startConversation(NewStoreMoreHundredActivity.this.getActivity(), Conversation.ConversationType.PRIVATE, mStoreDetail.selrozoStoreInfo.getMember_id()+"", mStoreDetail.selrozoStoreInfo.getStore_name());
                    } else {
                        ShowToast("不能跟自己聊天");
                    }

                } else {
                    ShowToast("请先登录");
                }
            }
        });

        popmoreview.show();
    }

    /**
     * info holds the store's coupons and feeds both coupon adapters. infomessage holds the marquee
     * lines: a store header line followed by each coupon message.
     */
    private List<YouhuiOb> info;
    private List<String> infomessage;

    /**
     * Builds a new info dialog on each tap. It shows rating, hours, phone, address, notice and
     * coupons, and its coupon adapter reads the same info list as the header.
     */
    private void storeInfoDialog() {
        pop_storemessage = new Mydialog(this, 1);
        pop_storemessage.setContentView(R.layout.store_headonclick);

        RatingBar popstorerankbar = (RatingBar) pop_storemessage.findViewById(R.id.store_ratingbars);
        TextView popstorerate = (TextView) pop_storemessage.findViewById(R.id.store_rank);
        View close_storePop = pop_storemessage.findViewById(R.id.close_storepop);
        TextView storeNamepop = (TextView) pop_storemessage.findViewById(R.id.store_Namepop);
        TextView storeTime = (TextView) pop_storemessage.findViewById(R.id.store_time);
        TextView storePhone = (TextView) pop_storemessage.findViewById(R.id.store_phone);
        TextView storeLocal = (TextView) pop_storemessage.findViewById(R.id.store_local);
        TextView storeGonggao = (TextView) pop_storemessage.findViewById(R.id.store_gonggao);
        RecyclerView recyyouhui_pop = (RecyclerView) pop_storemessage.findViewById(R.id.recvyouhui_pop);
        recyyouhui_pop.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyyouhui_pop.setAdapter(new CommonAdapter<YouhuiOb>(this, R.layout.itemstorepop, info) {

            @Override
            protected void convert(ViewHolder holder, YouhuiOb s, int position) {
                holder.setText(com.xgkp.android.R.id.text, s.message);
                Glide.with(MyShopApplication.getInstance())
                        .load(s.ico)
                        .crossFade()
                        .centerCrop()
                        .into((ImageView) holder.getView(R.id.youhuilogo));

            }
        });
        // Uses the same 5.0 cap as initStore, so the dialog and header show the same rating.
        score = mStoreDetail.selrozoStoreInfo.store_desccredit > 5.0f ? 5.0f : mStoreDetail.selrozoStoreInfo.store_desccredit;
        popstorerate.setText(score + "分");
        popstorerankbar.setStar(score);
        popstorerankbar.setClickable(false);
        // Missing opening hours show a not-set notice, and a missing description falls back to a
        // welcome line with the store name.
        storeTime.setText(TextUtils.isEmpty(mStoreDetail.selrozoStoreInfo.getRun_timeStr()) ? "营业时间:暂未设置营业时间" : "营业时间:" + mStoreDetail.selrozoStoreInfo.getRun_timeStr());
        storeLocal.setText("营业地址:" + mStoreDetail.selrozoStoreInfo.getArea_info() + "\n(" + mStoreDetail.selrozoStoreInfo.getStore_address() + ")");
        storeGonggao.setText(TextUtils.isEmpty(mStoreDetail.selrozoStoreInfo.getStore_description()) ? "欢迎来到" + mStoreDetail.selrozoStoreInfo.getStore_name() : mStoreDetail.selrozoStoreInfo.getStore_description());
        storeNamepop.setText(mStoreDetail.selrozoStoreInfo.getStore_name());
        storePhone.setText("营业电话:" + mStoreDetail.selrozoStoreInfo.getStore_phone());
        storePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the phone line passes the store phone number to AppUtil.call.
                AppUtil.call(getActivity(), mStoreDetail.selrozoStoreInfo.getStore_phone());
            }
        });
        close_storePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pop_storemessage.isShowing()) {
                    pop_storemessage.dismiss();
                }
            }
        });
        pop_storemessage.show();

    }

    /**
     * Store detail from the last successful detail request. It is null before then, and most
     * handlers read it.
     */
    private StoreDetailHundred mStoreDetail;

    /**
     * A failed request only dismisses the toast dialog. The page keeps its current state.
     */
    @Override
    public void fail(AppPO po) {
        ToastUtil.dissMissDialog();

    }

    /**
     * Left empty: this screen uses the hundred variant of the detail callback.
     */
    @Override
    public void getStoreDetailCallBack(AppPO<StoreDetail> result) {

    }

    /**
     * mStoreDetail is assigned first because creatCartDialog, initStore and the fragments read it.
     * The cart dialog is created once, and its business state is set only when it was just
     * created.
     */
    @Override
    public void getStoreDetailCallBack100(AppPO<StoreDetailHundred> po) {
        mStoreDetail = po.getData();
        newGoodsGridFragment.setmStoreDetail(mStoreDetail);
        appstorepage = mStoreDetail.app_store_page;
        webpage = mStoreDetail.web_store_page;
        orginid = mStoreDetail.original_id;
        if (storeCart == null) {
            creatCartDialog();
            if (storeCart != null)
                storeCart.setBusiness(mStoreDetail.selrozoStoreInfo.isBusiness());
        }
        // More than 100 goods selects StoreGoodsListFragment, so 101 goods uses it. Exactly 100 or
        // fewer selects NewStoreGoodsListFragment. replace swaps out any fragment from an earlier
        // callback.
        if (mStoreDetail.getGoodsNum() > 100) {
            goodsFmt = new StoreGoodsListFragment();
            goodsFmt.setmStoreDetail(mStoreDetail);
            // Hands over the cart when it already exists. Otherwise getCart passes it to the
            // fragment once it arrives.
            if (cartdata != null)
                goodsFmt.setCartListinGoods(cartdata);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_to_fmt, goodsFmt).commit();

        } else {
            goodsListFragment = new NewStoreGoodsListFragment();
            goodsListFragment.setmStoreDetail(mStoreDetail);
            if (cartdata != null)
                goodsListFragment.setCartListinGoods(cartdata);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_to_fmt, goodsListFragment).commit();
        }
        initStore();
        // Logged-in users get a cart fetch. Guests have the favourable row and the cart count
        // hidden.
        String memberId = SpUtils.getSpString("JPUSH_KEY", "");
        if (!TextUtils.isEmpty(memberId)) {
            getCart(memberId, storeid + "", null);
        } else {
            favourablemsgView.setVisibility(View.GONE);
            shoppingCartTotalNum.setVisibility(View.GONE);
        }

        // Records a store-page analytics event with the store name.
        Map<String, Object> music = new HashMap<>();
        music.put("店铺名字", mStoreDetail.selrozoStoreInfo.getStore_name());
        UMADplus.track(this, "店铺页面", music);
        // Runs only on the first callback. It fills info from the coupon list and shows the store
        // name and notice. It builds the marquee from a header line plus each coupon message, so
        // two coupons give three lines.
        if (isIsfirst) {
            info.clear();
            infomessage.clear();
            info.addAll(mStoreDetail.youhui);
            infomessage.add(mStoreDetail.selrozoStoreInfo.getStore_name() + "店铺优惠信息");
            storeNames.setText(mStoreDetail.selrozoStoreInfo.getStore_name());
            storeGonggaos.setText(TextUtils.isEmpty(mStoreDetail.selrozoStoreInfo.getStore_description()) ? "欢迎来到" + mStoreDetail.selrozoStoreInfo.getStore_name() : mStoreDetail.selrozoStoreInfo.getStore_description());
            for (YouhuiOb u : info) {
                infomessage.add(u.message);
            }
            marqueeView.startWithList(infomessage);
            recvYouhui.setLayoutManager(new LinearLayoutManager(getActivity()));
            recvYouhui.setAdapter(new CommonAdapter<YouhuiOb>(this, R.layout.itemstoreyouhui, info) {

                @Override
                protected void convert(ViewHolder holder, YouhuiOb s, int position) {
                    holder.setText(com.xgkp.android.R.id.text, s.message);
                    Glide.with(MyShopApplication.getInstance())
                            .load(s.ico)
                            .crossFade()
                            .centerCrop()
                            .into((ImageView) holder.getView(R.id.youhuilogo));

                }
            });
        }
        isIsfirst = false;


        // Hides the overlay once the page is filled, which makes the content below it usable.
        AppUtil.hideViewAnimation(overlayBg);
    }

    @Override
    public void focuStoreCallBack(AppPO<String> po) {
        // Reads the flag before flipping it: false means the request just followed the store, so
        // the collected icon and a success toast are shown.
        if (!mStoreDetail.selrozoStoreInfo.getFocusonFlag()) {
            isGuanzhu.setImageDrawable(getResources().getDrawable(R.mipmap.iscollect_new));

            ToastUtil.showShoucangToast(getActivity(), "收藏成功", R.mipmap.iscollect_new);
        } else {
            isGuanzhu.setImageDrawable(getResources().getDrawable(R.mipmap.nocollect_new));

            ToastUtil.showShoucangToast(getActivity(), "取消收藏成功", R.mipmap.nocollect_new);
        }
        // Flips the local flag to match the server. The next isGuanzhu tap then sends the opposite
        // request.
        mStoreDetail.selrozoStoreInfo.setFocusonFlag(!mStoreDetail.selrozoStoreInfo.getFocusonFlag());
    }

    /**
     * 创建展示购物车的dialog
     */
    private void creatCartDialog() {
        // Creates the dialog only when none exists and a member id is stored. It needs
        // mStoreDetail for the half-package value and the package and rule lists.
        String memberId = SpUtils.getSpString("JPUSH_KEY", "");
        if (storeCart == null && !TextUtils.isEmpty(memberId)) {
            storeCart = new StoreCartDialog(mContext, memberId, String.valueOf(storeid), R.style.cartdialog, 1, mStoreDetail.selrozoStoreInfo.halfPackage + 1);
            storeCart.setPackageMallList(mStoreDetail.getPackageMallList());
            storeCart.setRuleList(mStoreDetail.getRuleList());
            storeCart.setCanceledOnTouchOutside(true);
            storeCart.setCancelable(true);
        }


    }

    /**
     * Fetches the cart for a member and store off the main thread, then updates cartdata, both
     * fragments and the bottom bar. The cart argument is non-null only for flag-3 events and is
     * reposted as flag 8 once the data is in.
     */
    public void getCart(final String memberId, final String storeId, final CartAddDeleteEvent cart) {
        final RequestTask<GoodsIncartlistData> mRequestGoodsNum = new RequestTask<GoodsIncartlistData>(this) {

            @Override
            public void onRequestEnd(AppPO<GoodsIncartlistData> po) {
                // Every completed fetch replaces cartdata, and both fragments get the new object.
                cartdata = po.getData();
                if (goodsFmt != null) {
                    goodsFmt.setCartListinGoods(cartdata);
                }
                if (goodsListFragment != null) {
                    goodsListFragment.setCartListinGoods(cartdata);
                }
                favourablemsgView.setVisibility(View.VISIBLE);
                // A positive item count shows the badge, the total price and the coloured icon.
                // Zero items show "¥ 0.00", grey the icon and hide the favourable row.
                if ((cartdata.getAllCartNum() > 0)) {

                    shoppingCartTotalNum.setVisibility(View.VISIBLE);
                    shoppingCartTotalNum.setText("" + cartdata.getAllCartNum());
                    shoppingCartTotalTv.setText("¥ " + dffo.format(cartdata.getCartTotalPrice()));
                    shoppingCartLayout.setBackground(getResources().getDrawable(R.drawable.circle));
                    // With no package or rule lists the favourable row is hidden. If either list
                    // is null, the exception is printed and the row stays visible.
                    try {
                        if (mStoreDetail.getPackageMallList().size() == 0 && mStoreDetail.getRuleList().size() == 0) {
                            favourablemsgView.setVisibility(View.GONE);
                        } else {
                            ShopHelper.showYouhui(cartdata.getCartTotalPrice(), mStoreDetail.getPackageMallList(), mStoreDetail.getRuleList(), favourableMessage, cartdata.getAllPackgeFeel());
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                } else {
                    shoppingCartTotalNum.setVisibility(View.GONE);
                    shoppingCartTotalTv.setText("¥ 0.00 ");
                    favourablemsgView.setVisibility(View.GONE);
                    shoppingCartLayout.setBackground(getResources().getDrawable(R.drawable.circle_dedede));
                }
                // Reposts the triggering event's count, goods id, flag, position and price as flag
                // 8. isthreeEvent is cleared only when a triggering event was passed in.
                if (isthreeEvent) {
                    if (cart != null) {
                        EventBus.getDefault().post(new CartAddDeleteEvent(cart.getCount(), cart.getGoodsid(), 8, cart.getFlag(), cart.getPositionInList(), cart.getGoodsPrice()));
                        isthreeEvent = false;
                    }
                }
            }

            // On error it also dismisses the toast dialog, after the base handler runs.
            @Override
            public void onError(AppPO<GoodsIncartlistData> po) {
                super.onError(po);
                ToastUtil.dissMissDialog();
            }

            @Override
            public AppPO<GoodsIncartlistData> doInBackground(Object... params) throws Exception {
                AppPO<GoodsIncartlistData> po = ApiManager.getInstance().getCartListInGoods(createEmptyRequestBuilder(), memberId, storeId);
                // Counts are written only on a successful response. They are written into the
                // goods list of whichever fragment is present, with goodsFmt first.
                if (po.isSucceeded()) {
                    if (goodsFmt != null) {
                        // For each goods item it adds up goods_num over every cart row with the
                        // same goods id, and stores the item's index on those rows. Example: rows
                        // of 1 and 3 for the item at index 2 give it a cart count of 4 and mark
                        // both rows with position 2.
                        for (int i = 0; i < goodsFmt.getRightGoodsInfoDatas().size(); i++) {
                            int count = 0;
                            NewGoodsDetail goods = goodsFmt.getRightGoodsInfoDatas().get(i);
                            for (int k = 0; k < po.getData().getCartList().size(); k++) {
                                CartList cartItem = po.getData().getCartList().get(k);
                                if (goods.getGoods_id() == cartItem.getGoods_id()) {
                                    cartItem.setPositionInGoodsList(i);
                                    count += cartItem.getGoods_num();
                                }
                            }
                            // Items with no cart rows get 0, which clears any count left from an
                            // earlier fetch.
                            goods.setCartNum(count);
                        }
                    } else if (goodsListFragment != null) {
                        for (int i = 0; i < goodsListFragment.getRightGoodsInfoDatas().size(); i++) {
                            int count = 0;
                            NewGoodsDetail goods = goodsListFragment.getRightGoodsInfoDatas().get(i);
                            for (int k = 0; k < po.getData().getCartList().size(); k++) {
                                CartList cartItem = po.getData().getCartList().get(k);
                                if (goods.getGoods_id() == cartItem.getGoods_id()) {
                                    cartItem.setPositionInGoodsList(i);
                                    count += cartItem.getGoods_num();
                                }
                            }
                            goods.setCartNum(count);
                        }
                    }

                }
                return po;
            }
        };
        mRequestGoodsNum.execute();
    }


    /**
     * The first resume skips fetching because the detail callback loads the cart. Later resumes
     * refetch only while cartdata is still null. Guests have the favourable row and count hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String memberId = SpUtils.getSpString("JPUSH_KEY", "");
        if (!TextUtils.isEmpty(memberId)) {
            if (!isfirst) {
                if (cartdata == null) {
                    getCart(memberId, String.valueOf(storeid), null);
                }
            }
        } else {
            favourablemsgView.setVisibility(View.GONE);
            shoppingCartTotalNum.setVisibility(View.GONE);
        }
        isfirst = false;
    }

    /**
     * Shown only while the activity is not finishing. Its button repeats the detail request with
     * the same logged-in or guest arguments as onCreate.
     */
    @Override
    public void showErrorDialog(String msg) {
        if (!isFinishing())
            ErrorMessageDialog.Builder.newBuilder().setMessage(msg).setBtn("确定").setBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ApiManager.getInstance().isLogin()) {
                        presenter.getStoreDetailHundred(Integer.parseInt(SpUtils.getSpString(getActivity(), "JPUSH_KEY")), storeid, Double.parseDouble(getSp("longitude")), Double.parseDouble(getSp("latitude")));
                    } else {
                        presenter.getStoreDetailHundred(0, storeid, Double.parseDouble(getSp("longitude")), Double.parseDouble(getSp("latitude")));

                    }
                }
            }).show(mContext);
    }

    /**
     * Both loading-dialog methods do nothing once the activity is finishing, so no dialog is shown
     * on or dismissed from a closing window.
     */
    @Override
    public void showLoadingDailog() {
        if (!isFinishing())
            LoadingDialog.Builder.getBuilder().setMessage("正在加载...").show((Activity) mContext);
    }

    @Override
    public void dismissLoadingDialog() {
        if (!isFinishing())
            LoadingDialog.Builder.getBuilder().dismiss();
    }
}

/*
 * Bottom-sheet view of one store's cart for one member. Creating or showing the dialog sends
 * getCart, and each response replaces cartdata, builds a new adapter and redraws every total
 * through showTotalPrice. flag picks the layout: mode 0 hides the bottom bar and checks out via
 * paycart, while mode 1 shows the bar and checks out via store_gopay. pay collects the cart ids
 * and opens OrderComfirmActivity. clear sends a clear request, and its response zeroes the local
 * cart and posts a CartAddDeleteEvent. setPackageMallList and setRuleList must be called before
 * the first response arrives, because showTotalPrice calls size() on both lists.
 */
package cn.evberen.android.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evberen.android.activity.GoodsDetailActivity;
import cn.evberen.android.activity.OrderComfirmActivity;
import cn.evberen.android.adapter.CartInGoodsDetailAdapter;
import cn.evberen.android.bean.CartAddDeleteEvent;
import cn.evberen.android.bean.CartList;
import cn.evberen.android.bean.GoodsIncartlistData;
import cn.evberen.android.bean.PackageMallListBean;
import cn.evberen.android.bean.RuleList;
import cn.evberen.android.module.login.LoginActivity;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class StoreCartDialog  extends Dialog implements View.OnClickListener {
    private View outside;
    /**
     * Replaced by a new task on every clearCart call.
     */
    private RequestTask<String> mRequestCartClear;
    private TextView totalPriceTextView;
    private TextView pagefee;
    private TextView youhuiTextView;
    private CartInGoodsDetailAdapter dishAdapter;
    private Context context;
    private LinearLayout clearLayout;
    private XRecyclerView recyclerView;
    private TextView counts;
    private TextView paycart;
    /**
     * Null until the first getCart response. setnum, showTotalPrice and clearSuccess read it
     * without a null check, so they need a loaded response first.
     */
    private GoodsIncartlistData cartdata;
    private String memberId;
    /**
     * Passed as a string to the cart request. It is also parsed as an int when opening the store
     * page.
     */
    private String storeId;
    private View chatgoto;
    private View storegoto;
    private View cartdimiss;
    private Badge badge;
    private View store_gopay;//店铺底部的去支付
    private View store_cartlogo;//底部的车标
    private TextView store_totalnum;//底部的商品总数量
    private TextView store_totalprice;
    private View storeDialogBottom;

    //0 在goodsDetailActivity界面弹出的商品详情
    //1 显示底部的栏目
    private int flag=0;

    /**
     * False until setBusiness(true). While false, pay only shows the store-resting toast.
     */
    private boolean business;
    private View bottomPrice;
    private View youhuiview;
    private int halfpackageFee=0;

    /**
     * Both lists being empty hides the discount row. Otherwise both go to ShopHelper.showYouhui.
     */
    private List<PackageMallListBean> packageMallList;
    private List<RuleList> ruleList;
    /**
     * Only stores the arguments, because the views are looked up in onCreate.
     */
    public StoreCartDialog(Context context, String memberId, String storeId, int theme, int flag, int halfpackageFee) {
        super(context, theme);
        this.context = context;
        this.memberId = memberId;
        this.storeId = storeId;
        this.flag = flag;
        this.halfpackageFee=halfpackageFee;
    }
    public void setPackageMallList(List<PackageMallListBean> packageMallList){
        this.packageMallList=packageMallList;
    }

    public void setRuleList(List<RuleList> ruleList){
        this.ruleList=ruleList;
    }

    public void setBusiness(boolean business){
        this.business=business;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_cart_layout);
        storeDialogBottom= findViewById(R.id.store_dialog_bottom);//底部的栏目

        store_gopay = findViewById(R.id.payCart);//去支付
        store_cartlogo = findViewById(R.id.shopping_cart_layout);//店铺底部的车标
        bottomPrice=findViewById(R.id.bootom_priceView);

        store_totalnum = (TextView) findViewById(R.id.shopping_cart_total_num);//商品总数量
        store_totalprice = (TextView) findViewById(R.id.shopping_cart_total_tv);//店铺底部的总金额

        // Only 0 hides the bottom bar. Any other flag value shows it.
        if ( flag==0){
            storeDialogBottom.setVisibility(View.GONE);
        }else {
            storeDialogBottom.setVisibility(View.VISIBLE);
        }
        counts = (TextView) findViewById(R.id.counts);//顶部的底部的总金额
        chatgoto = findViewById(R.id.chatdialog);
        storegoto = findViewById(R.id.storebtndialog);


        cartdimiss = findViewById(R.id.addtocarsdiglog);
        badge = new QBadgeView(context).bindTarget(cartdimiss).setBadgeNumber(0);
        badge.setBadgeNumberSize(10, true);


        chatgoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // In mode 0 the context must be a GoodsDetailActivity, otherwise this cast throws.
                // The dialog is dismissed before the cast either way.
                if (flag==0){
                    ((GoodsDetailActivity)context).chattoStore();
                }
            }
        });
        storegoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag==0){
                    // storeId must hold a decimal integer, otherwise parseInt throws before
                    // dismiss runs.
                    ShopHelper.toStorePage(context, Integer.parseInt(storeId));
                }
                dismiss();
            }
        });
        store_cartlogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        bottomPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        cartdimiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        outside = findViewById(R.id.popoutsideview);
        pagefee = (TextView) findViewById(R.id.pagefee);//打包费
        clearLayout = (LinearLayout) findViewById(R.id.clear_layout);
        youhuiview = findViewById(R.id.favourableMsgViews);
        youhuiTextView=(TextView) findViewById(R.id.favourableMsgs);
        paycart = (TextView) findViewById(R.id.buy_all_instore);//去支付
        recyclerView = (XRecyclerView) findViewById(R.id.recycleview);
        // The list never refreshes itself. Its contents come only from getCart responses.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        clearLayout.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        store_gopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In mode 0 this button does nothing, so only one checkout path is live per mode.
                if (flag==1){
                    pay();
                }
            }
        });
        paycart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag==0){
                    pay();
                }
            }
        });
        // show() sends the same request again, so the list is refetched every time the dialog
        // opens.
        getCart(memberId, storeId);
    }

    /**
     * Relies on cartdata having loaded; before the first response comes back the id list stays
     * empty.
     */
    private void pay(){
        // The dialog closes before the checks, even when checkout is refused.
        dismiss();
        if (!business){
            ToastUtil.showToast(context,"店铺休息中!");
        }  else {
            ArrayList<Integer> mCardId = new ArrayList<Integer>();
            // The null test sits in the loop condition, so a cart that has not loaded yields an
            // empty id list rather than a crash.
            for (int i = 0; cartdata != null && i < cartdata.getCartList().size(); i++) {
                mCardId.add(cartdata.getCartList().get(i).getCart_id());
            }
            Intent intent = new Intent();
            intent.setClass(context, OrderComfirmActivity.class);
            intent.putExtra("spec_key", "");
            // ifcart 1 with an empty spec_key marks the order as built from cart ids instead of a
            // single spec.
            intent.putExtra("ifcart", 1);
            intent.putExtra("cartId", mCardId);
            // When not logged in, the dismiss is the only effect.
            if (ApiManager.getInstance().isLogin()) {
                // An empty id list, for example before the first response, shows the error toast
                // instead of opening checkout.
                if (mCardId.size()!=0){
                    context.startActivity(intent);
                }else {
                    ToastUtil.showToast(context,"购买信息有误，请核对！");
                }
            }
        }
    }
    @Override
    public void show() {
        super.show();
        // The window attributes are adjusted after super.show(): anchored to the bottom, full
        // width, content height and zero decor padding, so the sheet reaches both screen edges.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setWindowAnimations(R.style.cartdialog);

        getWindow().setAttributes(layoutParams);
        // Redraws the summary from the previous response straight away. For example, 3 items
        // totalling 25.5 show "共3件商品" plus the total formatted by dffo, until the refetch below
        // replaces it.
        if (dishAdapter != null && cartdata != null) {
            String html = "<font color='#666666'>共" + cartdata.getAllCartNum() + "件商品</font> ¥" + ShopHelper.dffo.format(cartdata.getCartTotalPrice());
            CharSequence charSequence = Html.fromHtml(html);
            counts.setText(charSequence);
        }

        if (this.badge!=null&&cartdata!=null){
            this.badge.setBadgeNumber(this.cartdata.getAllCartNum());
        }
        // The response rebuilds the adapter and redraws all totals.
        getCart(memberId, storeId);

    }

    /**
     * The badge takes the given number, while the texts read cartdata. The two agree only if
     * cartdata was updated to match before the call.
     */
    public void setnum(int nums) {
        if (this.badge!=null){
            this.badge.setBadgeNumber(nums);
            String html = "<font color='#666666'>共" + cartdata.getAllCartNum() + "件商品</font> ¥" + ShopHelper.dffo.format(cartdata.getCartTotalPrice());
            CharSequence charSequence = Html.fromHtml(html);
            counts.setText(charSequence);
            store_totalnum.setText(""+cartdata.getAllCartNum());
            store_totalprice.setText("¥" + ShopHelper.dffo.format(cartdata.getCartTotalPrice()));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shopping_cart_bottom:
            case R.id.shopping_cart_layout:
                dismiss();
                break;
            // Only this case clears. The other cases just close the dialog.
            case R.id.clear_layout:
                clear();
                break;
        }
    }

    public void clear() {
        // Null data, a null list and an empty list all end in the empty-cart toast, without a
        // request.
        if (cartdata != null && cartdata.getCartList() != null && !cartdata.getCartList().isEmpty()) {
            dismiss();
            // The store id comes from the first cart item. The member id is read from stored
            // preferences under JPUSH_KEY and must parse as an int.
            clearCart(cartdata.getCartList().get(0).getStore_id(), Integer.parseInt(SpUtils.getSpString(context, "JPUSH_KEY")));
        } else {
            ToastUtil.showToast(context, "购物车暂无商品!");
        }
    }

    /**
     * Sends storeId and memberId as a JSON body to the clear call.
     */
    private void clearCart(int storeid, int memberid) {
        ToastUtil.showLodingDialog(getContext(), "正在清空购物车");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("storeId", storeid);
        jsonObject.addProperty("memberId", memberid);
        mRequestCartClear = new RequestTask<String>(context) {
            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().clearcar(createRequestBuilder(), jsonObject);
            }

            @Override
            public void onRequestEnd(AppPO<String> appPO) {
                // The local state is reset before the event is posted, so anything reacting to the
                // event sees an empty cart here.
                clearSuccess();
                EventBus.getDefault().post(new CartAddDeleteEvent(0, 0, 4));
            }
        };

        // The task is built first but runs only when logged in. Otherwise the login screen opens.
        if (!ApiManager.getInstance().isLogin()) {
            LoginActivity.comeHere(context);
        } else {
            mRequestCartClear.execute();
        }


    }

    /**
     * Zeroes the count, items, package fee and total, then redraws through showTotalPrice. It
     * needs a loaded cartdata.
     */
    public void clearSuccess() {
        cartdata.setAllCartNum(0);
        cartdata.getCartList().clear();
        cartdata.setAllPackgeFeel(0);
        cartdata.setCartTotalPrice(0.0);
        showTotalPrice();
        ToastUtil.dissMissDialog();
        dismiss();
    }

    public void showTotalPrice() {
        // The tab and newline put the price and the settle label on two lines of the pay button.
        paycart.setText("¥\t"+ShopHelper.dffo.format(cartdata.getCartTotalPrice()) +"\n马上结算");
        pagefee.setText("¥  "+cartdata.getAllPackgeFeel());
        // Both lists must be non-null here, so the setters have to run before the first response.
        if (packageMallList.size()==0&&ruleList.size()==0){
            youhuiview.setVisibility(View.GONE);
        }else {
            youhuiview.setVisibility(View.VISIBLE);
            ShopHelper.showYouhui(cartdata.getCartTotalPrice(),packageMallList,ruleList, youhuiTextView,cartdata.getAllPackgeFeel());
        }
        // The HTML font tag greys only the item count. The price after it keeps the view's own
        // colour.
        String html = "<font color='#666666'>共" + cartdata.getAllCartNum() + "件商品</font> ¥" + ShopHelper.dffo.format(cartdata.getCartTotalPrice());
        CharSequence charSequence = Html.fromHtml(html);
        counts.setText(charSequence);
        if (this.badge!=null&&cartdata!=null){
            this.badge.setBadgeNumber(this.cartdata.getAllCartNum());
        }
        store_totalnum.setText(""+cartdata.getAllCartNum());
        store_totalprice.setText("¥" + ShopHelper.dffo.format(cartdata.getCartTotalPrice()));
    }

    /**
     * The parameters shadow the fields of the same names. Each call builds and runs a new task.
     */
    public void getCart(String memberId, String storeId) {
        RequestTask<GoodsIncartlistData> mRequestGoodsNum = new RequestTask<GoodsIncartlistData>(context) {
            @Override
            public AppPO<GoodsIncartlistData> doInBackground(Object... params) throws Exception {
                AppPO<GoodsIncartlistData> card = ApiManager.getInstance().getCartListInGoods(createEmptyRequestBuilder(), memberId, storeId);
                return card;
            }

            @Override
            public void onRequestEnd(AppPO<GoodsIncartlistData> po) {
                // The whole object is replaced, and a new adapter receives it together with this
                // dialog, rather than the existing adapter being updated.
                cartdata = po.getData();
                dishAdapter = new CartInGoodsDetailAdapter(context, StoreCartDialog.this,cartdata);
                showTotalPrice();
                recyclerView.setAdapter(dishAdapter);
            }

            @Override
            public void onError(AppPO<GoodsIncartlistData> appPO) {
                super.onError(appPO);
                ToastUtil.dissMissDialog();
            }
        };
        mRequestGoodsNum.execute();
    }

}

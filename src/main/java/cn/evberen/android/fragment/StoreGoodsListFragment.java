/*
 * Shows one store's goods in two panes: a category menu on the left and the goods of the selected
 * category on the right. The store detail must be set before onCreateView; initData then builds
 * one menu entry per category and fills the right list with the first category's goods only.
 * Picking a category, or pulling past either end of the right list, fetches that category's goods
 * and replaces the right list. Cart events from EventBus and notifyChanged keep each goods row's
 * cart count in step. add plays a fly-to-cart animation.
 */
package cn.evberen.android.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evberen.android.bean.CartAddDeleteEvent;
import cn.evberen.android.bean.CartList;
import cn.evberen.android.bean.CartPopEvent;
import cn.evberen.android.bean.ClearCartEvent;
import cn.evberen.android.bean.GoodsIncartlistData;
import cn.evberen.android.bean.NewGoodsDetail;
import cn.evberen.android.bean.StoreDetailHundred;
import cn.evberen.android.bean.StoreGoodsClassList;
import cn.evberen.android.storeRightRecycleview.MFooter;
import cn.evberen.android.storeRightRecycleview.ZzrRecycleview;
import cn.evberen.android.view.GroupListener;
import cn.evberen.android.view.StickyDecoration;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import lanmenia.NewStoreMoreHundredActivity;
import lanmenia.adapter.LeftHundredAdapter;
import lanmenia.adapter.RightHundredAdapter;
import lanmenia.imp.ShopCartImp;
import lanmenia.model.LeftMenuInfo;
import lanmenia.wiget.FakeAddImageView;
import lanmenia.wiget.PointFTypeEvaluator;

/**
 * Registers itself as the right adapter's cart callback, the left adapter's selection listener and
 * the right list's load-more and refresh listener, so all navigation comes back through
 * onLeftItemSelected.
 */
public class StoreGoodsListFragment extends BaseFragment implements ShopCartImp,
        LeftHundredAdapter.onItemSelectedListener, ZzrRecycleview.VRecyclerViewLoader,
        ZzrRecycleview.OnRefreshAndLoadMoreListener {
    private static final String TAG = "MainActivity";
    private RecyclerView leftMenu;
    private ZzrRecycleview rightMenu;
    private TextView headerView;
    private LinearLayout headerLayout;
    private ImageView shoppingCartView;
    private FrameLayout shopingCartLayout;
    private RelativeLayout mainLayout;
    private LeftHundredAdapter leftAdapter;
    private RightHundredAdapter rightAdapter;
    private List<LeftMenuInfo> leftMenuDatas;
    private List<NewGoodsDetail> rightGoodsInfoDatas;
    /**
     * Overwritten with the store's id in onCreateView whenever a store detail is present.
     */
    private int storeid=3;
    /**
     * Index of the selected category; the sticky header, loadMore and onRefresh all read it.
     */
    private int leftposition=0;
    private View view;
    private StoreDetailHundred mStoreDetail;



    /**
     * Kept here so initAdapters can hand it to an adapter created after this value was set.
     */
    private GoodsIncartlistData cartListinGoods;

    public void setmStoreDetail(StoreDetailHundred mStoreDetail) {
        this.mStoreDetail = mStoreDetail;
    }

    /**
     * Returns the field itself, not a copy, and it is null until initAdapters has run.
     */
    public List<NewGoodsDetail> getRightGoodsInfoDatas(){

        return rightGoodsInfoDatas;
    }

    /**
     * If the adapter does not exist yet, the value is only stored and initAdapters applies it
     * later.
     */
    public void setCartListinGoods(GoodsIncartlistData cartListinGoods) {
        this.cartListinGoods = cartListinGoods;
        if(rightAdapter!=null){
            rightAdapter.setCartdata(cartListinGoods);
        }
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so the bus stops calling a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated view is cached, so views and layout managers are set up only once, while
        // the data block below runs on every call that has a store detail.
        if (view == null) {
            view = inflater.inflate(R.layout.storelistold, container, false);
            mainLayout = (RelativeLayout) view.findViewById(R.id.main_layout);
            leftMenu = (RecyclerView) view.findViewById(R.id.left_menu);
            rightMenu = (ZzrRecycleview) view.findViewById(R.id.right_menu);
            headerView = (TextView) view.findViewById(R.id.right_menu_tv);
            headerLayout = (LinearLayout) view.findViewById(R.id.right_menu_item);
            shoppingCartView = (ImageView) view.findViewById(R.id.shopping_cart);
            shopingCartLayout= (FrameLayout) view.findViewById(R.id.shopping_cart_layout);

            rightMenu.setHasFixedSize(true);
            leftMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
            rightManager=new LinearLayoutManager(getActivity());
            rightMenu.setLayoutManager(rightManager);
            rightMenu.setLoadMoreListener(this);
            rightMenu.setRefreshListener(this);

        }
        // Without a store detail no adapters are created and both lists stay empty.
        if (mStoreDetail != null) {
            storeid=mStoreDetail.selrozoStoreInfo.getStore_id();
            initData();
        }
       return view;
    }
    /**
     * Goes through the click listener set in initView rather than calling showCart directly.
     */
    public void onEvent(CartPopEvent cartPopEvent){
        shopingCartLayout.performClick();
    }
    public void onEvent(ClearCartEvent clearCartEvent){
    }
    public void onEvent(CartAddDeleteEvent cart){
        switch (cart.getFlag()){//0取消,1减,2加(,3支付返回跳转,4清空购物车),8筛选
            case 1:
            case 2:
                // Every row with a matching goods id is updated, not just the first.
                for(NewGoodsDetail infoData:rightGoodsInfoDatas){
                    if(infoData.getGoods_id()==cart.getGoodsid()){
                        // A goods without a spec takes the event's absolute count, while a goods
                        // with specs moves by one; for example a spec goods showing 2 drops to 1
                        // on flag 1.
                        if(TextUtils.isEmpty(infoData.getGoods_spec())){
                            //无规格
                            infoData.setCartNum(cart.getCount());
                        }else{
                            if(cart.getFlag()==1){
                                infoData.setCartNum(infoData.getCartNum()-1);
                            }else if(cart.getFlag()==2){
                                infoData.setCartNum(infoData.getCartNum()+1);
                            }
                        }
                    }
                }
                break;
            case 4:
                for(NewGoodsDetail detail:rightGoodsInfoDatas){
                    detail.setCartNum(0);
                }
                break;
            case 8:
                // -1 means the event carries no row, and then nothing changes.
                int position=cart.getPositionInList();
                if(position!=-1) {
                    //有规格的 有选规格
                    rightGoodsInfoDatas.get(position).setCartNum(cart.getCount());
                    int count = 0;
                    // Sums every cart line of this goods across its specs, so lines of 2 and 3
                    // give a row count of 5. It casts the host activity, which must be a
                    // NewStoreMoreHundredActivity or a ClassCastException is thrown.
                    for(CartList c : ((NewStoreMoreHundredActivity) getActivity()).cartdata.getCartList()){
                        if (c.getGoods_id() == cart.getGoodsid()) {
                            count += c.getGoods_num();
                        }
                    }
                    // A zero sum leaves the event's own count set just above.
                    if (count != 0) {
                        NewGoodsDetail goodsDetail = rightGoodsInfoDatas.get(position);
                        goodsDetail.setCartNum(count);
                    }
                }
                break;
        }
        // Events can arrive before initAdapters has built the adapter, so the refresh is guarded.
        if(rightAdapter!=null) {
            rightAdapter.notifyDataSetChanged();
        }
    }
    public void notifyChanged(CartList cartItem){
        if(rightAdapter!=null){
            // Relies on the cart line's stored index still matching a row of the current right
            // list.
            NewGoodsDetail goodsDetail = rightGoodsInfoDatas.get(cartItem.getPositionInGoodsList());
            goodsDetail.setCartNum(cartItem.getGoods_num());
            rightAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    private void initView() {
        shopingCartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCart(view);
            }
        });
    }

    /**
     * The adapters are built first because the loop below writes into the lists they were created
     * with.
     */
    private void initData() {
        initAdapters();
        if(mStoreDetail!=null&&mStoreDetail.getGoodsMaps()!=null){
            for (int i = 0; i < mStoreDetail.getStoreGoodsClassList().size(); i++) {
                StoreGoodsClassList goodsClass = mStoreDetail.getStoreGoodsClassList().get(i);
                LeftMenuInfo leftInfo = new LeftMenuInfo();
                leftInfo.sectionName = goodsClass.getStc_name();
                leftInfo.sectionId = goodsClass.getStc_id();
                // Only the first category's goods are ever added here, so the first entry gets 0
                // and every later entry gets the size after that first fill, for example 10 when
                // it had ten goods.
                leftInfo.firstGoodsPosition = rightGoodsInfoDatas.size();
                leftMenuDatas.add(leftInfo);
                if(i==0&&mStoreDetail.getGoodsMaps()!=null){
                    // The goods map is keyed by the category id as a string; if the key is absent,
                    // no goods are added.
                    if (mStoreDetail.getGoodsMaps().get("" + goodsClass.getStc_id()) != null) {
                        rightGoodsInfoDatas.addAll(mStoreDetail.getGoodsMaps().get("" + goodsClass.getStc_id()));
                    }
                    // Pads the list with empty rows to at least seven; three goods get four
                    // placeholders.
                    int s=7-rightGoodsInfoDatas.size();
                    if(s>0){
                        for (int j=0;j<s;j++){
                            rightGoodsInfoDatas.add(new NewGoodsDetail(null));
                        }
                    }

                }
                if(i==0){
                    // Starts the header on the first category, which matches leftposition's
                    // initial 0.
                    headerView.setText(leftMenuDatas.get(0).sectionName);
                }
            }
            leftAdapter.notifyDataSetChanged();
            rightAdapter.notifyDataSetChanged();
        }
    }

    private void initAdapters() {
        initView();
        leftMenuDatas = new ArrayList<>();
        rightGoodsInfoDatas = new ArrayList<>();
        rightAdapter = new RightHundredAdapter(getActivity(),new MFooter(getActivity()),rightGoodsInfoDatas);

        StickyDecoration decoration = new StickyDecoration();
        decoration.setmGroupListener(new GroupListener() {
            @Override
            public String getGroupName(int position) {
                // Ignores the row position and always returns the selected category's name, so
                // every row falls under a single header.
                return leftMenuDatas.get(leftposition).sectionName;
            }
        });
        rightMenu.addItemDecoration(decoration);
        // Needs mStoreDetail and its selrozoStoreInfo; initAdapters is only reached after
        // onCreateView has checked that mStoreDetail is not null.
        rightAdapter.setStoreOwnerId(""+mStoreDetail.selrozoStoreInfo.getMember_id());
        rightMenu.setAdapter(rightAdapter);
        rightAdapter.setShopCartImp(this);
        rightAdapter.setCartdata(cartListinGoods);
        leftAdapter = new LeftHundredAdapter(getActivity(), leftMenuDatas);
        leftAdapter.setmSelectedListenerList(this);
        leftMenu.setAdapter(leftAdapter);
    }

    @Override
    public void onLeftItemSelected(int position) {
        // The first category disables pull-to-refresh (there is no previous one) and the last
        // disables load-more. With a single category, position 0 hits the first branch, so load
        // stays enabled, but loadMore then finds no next category.
        if(position==0){
            rightMenu.setCanload(true);
            rightMenu.setCanrefresh(false);
        }else if(position==leftMenuDatas.size()-1){
            rightMenu.setCanload(false);
            rightMenu.setCanrefresh(true);
        }else {
            rightMenu.setCanload(true);
            rightMenu.setCanrefresh(true);
        }
        // Stored before the request so the sticky header and later navigation already see the new
        // category.
        leftposition=position;
        headerView.setText(leftMenuDatas.get(position).sectionName);
        getRightData(leftMenuDatas.get(position).sectionName,storeid,leftMenuDatas.get(position).sectionId);
    }

    private void getRightData(String sectionName, final int storeid, final int stcid) {
        RequestTask<List<NewGoodsDetail>> mRequestStore = new RequestTask<List<NewGoodsDetail>>(getActivity()) {
            @Override public void onRequestEnd(AppPO<List<NewGoodsDetail>> po) {
                // The whole list is replaced, not appended, so only one category's goods are shown
                // at a time.
                rightGoodsInfoDatas.clear();
                rightGoodsInfoDatas.addAll(po.getData());
                int s=7-rightGoodsInfoDatas.size();
                if(s>0){
                    for (int j=0;j<s;j++){
                        rightGoodsInfoDatas.add(new NewGoodsDetail(null));
                    }
                }
                rightAdapter.notifyDataSetChanged();
                // Ends the list's loading state started by the pull gesture.
                rightMenu.loadComplete();
                if (rightGoodsInfoDatas.size() > 0) {
                    rightMenu.scrollToPosition(0);
                    LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) rightMenu.getLayoutManager();
                    // Puts row 0 flush with the top edge as well as bringing it into view.
                    mLayoutManager.scrollToPositionWithOffset(0, 0);
                }
            }

            @Override
            public void onError(AppPO<List<NewGoodsDetail>> po) {
                super.onError(po);
                // Also ends the loading state on failure so the list is not left waiting.
                rightMenu.loadComplete();
            }

            @Override
            public AppPO<List<NewGoodsDetail>> doInBackground(Object... params) throws Exception {
                // Fetches the goods of category stcid in store storeid with the request builder
                // RequestTask supplies.
                return ApiManager.getInstance().storeGoodsDetailRight(createRequestBuilder(), stcid, storeid);
            }
        };
        mRequestStore.execute();
    }

    @Override public void add(View view, final int position) {
            int[] addLocation = new int[2];
            int[] cartLocation = new int[2];
            int[] recycleLocation = new int[2];
            view.getLocationInWindow(addLocation);
            shoppingCartView.getLocationInWindow(cartLocation);
            rightMenu.getLocationInWindow(recycleLocation);
            PointF startP = new PointF();
            PointF endP = new PointF();
            PointF controlP = new PointF();

            startP.x = addLocation[0];
            // Both y values are taken relative to the right list's top while x stays in window
            // coordinates.
            startP.y = addLocation[1] - recycleLocation[1];
            endP.x = cartLocation[0];
            endP.y = cartLocation[1] - recycleLocation[1];
            // The control point shares the cart's x and the button's y; a button at (600, 900)
            // with the list top at 200 and the cart at (80, 1700) gives start (600, 700), end (80,
            // 1500) and control (80, 700).
            controlP.x = endP.x;
            controlP.y = startP.y;

            final FakeAddImageView fakeAddImageView = new FakeAddImageView(getActivity());
            // Added to the root layout so the image can move across both panes.
            mainLayout.addView(fakeAddImageView);
            fakeAddImageView.setImageResource(R.mipmap.addit);
            fakeAddImageView.getLayoutParams().width =
                    getResources().getDimensionPixelSize(R.dimen.item_dish_circle_size);
            fakeAddImageView.getLayoutParams().height =
                    getResources().getDimensionPixelSize(R.dimen.item_dish_circle_size);

            fakeAddImageView.setVisibility(View.VISIBLE);

            // ObjectAnimator sets the PointF values through a setter named after the property
            // mPointF on FakeAddImageView, using an evaluator built around the control point.
            ObjectAnimator addAnimator = ObjectAnimator.ofObject(fakeAddImageView, "mPointF",
                    new PointFTypeEvaluator(controlP), startP, endP);
            addAnimator.setInterpolator(new AccelerateInterpolator());
            addAnimator.addListener(new Animator.AnimatorListener() {
                @Override public void onAnimationStart(Animator animation) {

                    fakeAddImageView.setVisibility(View.VISIBLE);
                }

                @Override public void onAnimationEnd(Animator animation) {
                    // Removing the image when the flight ends stops one view piling up per tap.
                    fakeAddImageView.setVisibility(View.GONE);
                    mainLayout.removeView(fakeAddImageView);
                }

                @Override public void onAnimationCancel(Animator animation) {
                }

                @Override public void onAnimationRepeat(Animator animation) {
                }
            });

            ObjectAnimator scaleAnimator = new ObjectAnimator();
            ObjectAnimator scaleAnimatorX =
                    ObjectAnimator.ofFloat(shoppingCartView, "scaleX", 0.5f, 1.0f);
            ObjectAnimator scaleAnimator2 = new ObjectAnimator();
            ObjectAnimator scaleAnimatorY =
                    ObjectAnimator.ofFloat(shoppingCartView, "scaleY", 0.5f, 1.0f);
            scaleAnimatorX.setInterpolator(new AccelerateInterpolator());
            scaleAnimatorY.setInterpolator(new AccelerateInterpolator());
            AnimatorSet animatorSet = new AnimatorSet();
            // The cart icon grows from half to full size on both axes together, only after the
            // flight finishes.
            animatorSet.play(scaleAnimatorX)
                    .with(scaleAnimatorY)
                    .after(addAnimator);
            // AnimatorSet applies this duration to each child, so the flight and the pulse take
            // 800 ms each.
            animatorSet.setDuration(800);
            animatorSet.start();
    }

    @Override public void remove(View view, int position) {
    }
    private void showCart(View view) {
    }
    @Override
    public void loadMore() {
        // Moves to the next category unless the last one is selected, highlighting it on the left
        // and loading its goods.
        if(leftposition!=leftMenuDatas.size()-1) {
            leftAdapter.setCurrentPosition(leftposition+1);
            leftAdapter.notifyDataSetChanged();
            onLeftItemSelected(leftposition+1);
        }
        // Called on every path so the loading indicator ends even when there is no next category.
        rightMenu.loadFinish();

    }

    @Override
    public void onRefresh() {
        // Mirror of loadMore: moves to the previous category unless the first is selected.
        if(leftposition!=0) {
            leftAdapter.setCurrentPosition(leftposition-1);
            leftAdapter.notifyDataSetChanged();
            onLeftItemSelected(leftposition-1);
        }
        rightMenu.loadFinish();
    }
    /**
     * Same manager object the right list uses, set once when the view is first inflated.
     */
    LinearLayoutManager rightManager;
}

/*
 * Shows the coupons that can apply to an order and returns the user's choice to the caller.
 * initView injects the routed values, sets up a pull-to-refresh list with SelectCouponAdapter and
 * LoadSir page states, and asks the presenter for coupons filtered by gcId, money, ifManSong and
 * ifPackageMall. Each successful load refills the shared data list, marks the previously chosen
 * row and appends one footer item. Tapping a coupon or the "not select" text closes the screen
 * after 200 ms with result code 998.
 */
package cn.evberen.android.module.coupon;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberen.android.adapter.VSpacesItemDecoration;
import cn.evberen.android.barutil.ImmersionBar;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.MineCouponInfo;
import cn.evberen.android.module.loadCallBack.EmptyCouponCallback;
import cn.evberen.android.module.loadCallBack.ErrorCallback;
import cn.evberen.android.module.loadCallBack.LoadingCallback;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/coupon/selectCouponAct")
public class SelectCouponAct extends BaseAct implements CouponListContract.View, XRecyclerView.LoadingListener
        ,SelectCouponListener ,View.OnClickListener{

    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;
    @BindView(R.id.rv_coupon)
    XRecyclerView rvCoupon;
    @BindView(R.id.tv_not_select)
    TextView tvNotSelect;

    /**
     * The adapter reads this same list, so each change here is followed by a notify call.
     */
    private List<MineCouponInfo> data;
    private SelectCouponAdapter adapter;
    private CouponListContract.Presenter mPresenter;
    private LoadService loadService;
    /**
     * Non-null once a footer has been appended for the current load.
     */
    private MineCouponInfo footerCoupon;

    @Autowired
    int showType;

    @Autowired
    int gcId;

    @Autowired
    double money;

    @Autowired
    boolean ifManSong;

    @Autowired
    boolean ifPackageMall;

    /**
     * This is the data index of the earlier choice, and it is returned again in the result extras.
     * The clear path returns -1.
     */
    @Autowired
    int selectedPosition;

    public SelectCouponAct() {
        data = new ArrayList<>();
    }

    @Override
    protected int getLayout() {
        return R.layout.mine_coupon_layout;
    }

    @Override
    protected void initView() {
        // Injection must come before the presenter call below, which reads the injected filter
        // values.
        ARouter.getInstance().inject(this);
        rlToolBar = (RelativeLayout) findViewById(R.id.rl_tool_bar);
        rlToolBar.setPadding(0, 0, 0, 0);
        tvNotSelect.setOnClickListener(this);

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true,0.2f)
                .init();

        initToolBar("小龟优惠券",null,null);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCoupon.setLayoutManager(manager);
        rvCoupon.addItemDecoration(new VSpacesItemDecoration(20));
        rvCoupon.setLoadingListener(this);

        // Loading more stays off because each request returns the whole list.
        rvCoupon.setLoadingMoreEnabled(false);
        rvCoupon.setPullRefreshEnabled(true);

        rvCoupon.setAdapter(adapter = new SelectCouponAdapter(mContext,data,this));

        mPresenter = new CouponListPresenter();
        mPresenter.attach(this,this);

        LoadSir loadSir = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCouponCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build();

        // 申请了页面状态管理
        loadService = loadSir.register(rvCoupon, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Shows the loading state again, then repeats the same filtered request.
                loadService.showCallback(LoadingCallback.class);
                mPresenter.getSelectCouponList(gcId,money,ifManSong,ifPackageMall);
            }
        });
        // LoadingCallback is the default state, so the page shows loading until this request
        // succeeds or fails.
        mPresenter.getSelectCouponList(gcId,money,ifManSong,ifPackageMall);

    }


    private void addFooterForRv() {
        if(footerCoupon == null) {
            footerCoupon = new MineCouponInfo();
            // The id -3 sends this item to SelectCouponFooterDelegate. The null check keeps it to
            // one footer per load.
            footerCoupon.packetId = -3;
            data.add(footerCoupon);
            rvCoupon.setLoadingMoreEnabled(false);
        }
    }


    @Override
    protected void onDestroy() {
        if(mPresenter != null) {
            mPresenter.deatch();
        }
        super.onDestroy();
    }



    @Override
    public void getCouponListSuccess(AppPO<List<MineCouponInfo>> po) {

    }

    @Override
    public void getSelectCouponSuccess(AppPO<List<MineCouponInfo>> po) {
        rvCoupon.refreshComplete();
        // Clearing first makes a refresh replace the list instead of adding to it.
        data.clear();
        // The delegate compares with adapter positions, one above the launch-time data index.
        adapter.setSelected(selectedPosition + 1);
        data.addAll(po.getData());
        // A footer is appended only when coupons exist; an empty result shows EmptyCouponCallback
        // instead.
        if(data.size() > 0) {
            addFooterForRv();
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCouponCallback.class);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // A new load will clear the list, old footer included, so this reset lets the next success
        // append a footer again.
        footerCoupon = null;
        mPresenter.getSelectCouponList(gcId,money,ifManSong,ifPackageMall);
    }

    @Override
    public void onLoadMore() {

    }


    @Override
    public void showErrorDialog(String message) {
        super.showErrorDialog(message);
        // Stops the pull spinner on failure so the user can pull again or use the error page's
        // reload.
        rvCoupon.refreshComplete();
        loadService.showCallback(ErrorCallback.class);
    }




    @Override
    public void selectCoupon(final int position) {
        // Redraws so the tapped row shows its icon. The 200 ms delay keeps the icon visible before
        // the screen closes. position is already a data index.
        adapter.notifyDataSetChanged();
        rvCoupon.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("packetId",data.get(position).packetId);
                intent.putExtra("discount",data.get(position).discount);
                intent.putExtra("storeId",data.get(position).targetId);
                intent.putExtra("selectedPosition",position);

                setResult(998,intent);
                finish();

            }
        },200);
    }




    @Override
    public void onClick(View v) {
        adapter.clearSelected();
        rvCoupon.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                // Zero ids and a selectedPosition of -1 use the same result code 998 as a real
                // choice, to signal that no coupon was chosen.
                intent.putExtra("packetId",0);
                intent.putExtra("discount",0);
                intent.putExtra("storeId",0);
                intent.putExtra("selectedPosition",-1);

                setResult(998,intent);
                finish();

            }
        },200);
    }
}

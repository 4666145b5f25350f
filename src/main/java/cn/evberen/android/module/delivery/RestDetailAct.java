/*
 * Lists a courier's rest days for a selected month, with the day count above and one row per rest
 * day showing its day and description. initView attaches a DeliveryAreaContract presenter and
 * requests rest days for today. It wraps the LinearLayout field view in a LoadSir LoadService that
 * switches between loading, error and success layouts. The calendar dialog rewrites the shared
 * month and date fields and requests again, and restDaysSuccess or restDaysFailed takes the
 * result. The other result callbacks of the contract have empty bodies.
 */
package cn.evberen.android.module.delivery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.barutil.ImmersionBar;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.CourierHandlerDetail;
import cn.evberen.android.bean.CourierRestDay;
import cn.evberen.android.bean.DelieveEvaluateDataBean;
import cn.evberen.android.bean.FinishOrderToday;
import cn.evberen.android.bean.FullTimeCourier;
import cn.evberen.android.bean.SalaryDetail;
import cn.evberen.android.bean.ServiceBean;
import cn.evberen.android.module.loadCallBack.ErrorCallback;
import cn.evberen.android.module.loadCallBack.LoadingCallback;
import cn.evberen.android.util.DateUtil;
import cn.evberen.android.util.SelectDateDialog;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ExpensePO;
import com.drarilin.android.pojo.WalletInfoPO;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RestDetailAct extends BaseAct implements DeliveryAreaContract.View {

    @BindView(R.id.rest_days)
    TextView mRestDays;
    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rest_txt)
    TextView mRestTxt;
    private SelectDateDialog mSelectDateDialog;
    /**
     * Month number as text, filled into the rest_day string under the count; it reaches the screen
     * only on success.
     */
    private String month;
    /**
     * Request key as a full yyyy-MM-dd day, reused by the reload listener and by each dialog pick.
     */
    private String date;
    /**
     * Replaced by each successful response and shown through a new adapter.
     */
    private List<CourierRestDay> mData = new ArrayList<>();
    private DeliveryAreaContract.Presenter presenter;
    private LoadService loadService;
    @BindView(R.id.view)
    LinearLayout view;

    /**
     * No extras are passed, so the screen always starts from today's date.
     */
    public static void comeHere(Context mContext) {
        Intent intent = new Intent(mContext, RestDetailAct.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.rest_detail_act;
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Unlike the order screen, the toolbar title is fixed text and the month appears only in
        // mRestTxt.
        initToolBar(getString(R.string.rest_detail), "", null);
        imgRight.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.mipmap.calendar_ic).fitCenter().into(imgRight);
        presenter = new DeliveryAreaPresenter();
        // Attached before the first getRestDays call, since results come back through this view's
        // callbacks.
        presenter.attach(this, mContext);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The list is filled only by setting a new adapter per response, so load-more and
        // pull-to-refresh are off.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        // Formatted with "MM", so months below 10 keep a leading zero, while a dialog pick stores
        // the plain number.
        month = DateUtil.getDateStr(System.currentTimeMillis(), "MM") + "";
        date = DateUtil.getDateStr(System.currentTimeMillis(), "yyyy-MM-dd");
        presenter.getRestDays(date);

        // LoadSir wraps the view field; a reload from the error layout resends the request for the
        // current date.
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(ErrorCallback.class);
                presenter.getRestDays(date);
            }
        });
    }

    @OnClick(R.id.img_right)
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_right:
                // Built once on the first tap and reused; its listener overwrites month and date
                // before each new request.
                if (mSelectDateDialog == null) {
                    mSelectDateDialog = new SelectDateDialog(getContext(), 2);
                    mSelectDateDialog.setOnClickListener(new SelectDateDialog.OnClickListener() {
                        @Override
                        public boolean onSure(int mYear, int mMonth, int mDay, long time) {
                            loadService.showCallback(LoadingCallback.class);
                            // mMonth is shifted by one, so a value of 2 is stored as "3" with no
                            // leading zero.
                            month = (mMonth + 1) + "";
                            // The picked day is kept in the request key, in the same yyyy-MM-dd
                            // form as initView uses.
                            date = DateUtil.getDateStr(time, "yyyy-MM-dd");
                            presenter.getRestDays(date);
                            return false;
                        }

                        @Override
                        public boolean onCancel() {
                            return false;
                        }
                    });
                }
                if (mSelectDateDialog != null) {
                    mSelectDateDialog.show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Paired with the attach in initView; the null check covers destruction before that
            // assignment.
            presenter.detach();
        }
    }

    @Override
    public void restDaysSuccess(AppPO<List<CourierRestDay>> po) {
        mData = po.getData();
        // The count is the size of the returned list; the spans style only the final character of
        // the formatted day string.
        SpannableString msg = new SpannableString(getString(R.string.day, mData.size()));
        msg.setSpan(new AbsoluteSizeSpan(12, true), msg.length() - 1, msg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        msg.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), msg.length() - 1, msg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mRestDays.setText(msg);
        // The month label under the count changes only here, so after a failed request it still
        // names the earlier month.
        mRestTxt.setText(getString(R.string.rest_day, month));
        // Each response gets a new adapter; every row shows the rest day and its description as
        // returned.
        mRecyclerView.setAdapter(new CommonAdapter<CourierRestDay>(this, R.layout.courier_rest_day_item, mData) {
            @Override
            protected void convert(ViewHolder holder, CourierRestDay courierRestDay, int position) {
                holder.setText(R.id.rest_time, courierRestDay.getDay());
                holder.setText(R.id.rest_description, courierRestDay.getDescription());
            }
        });
        // The Handler is created on the main thread and shows the success layout 300 ms after the
        // adapter is set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadService.showSuccess();
            }
        }, 300);
    }

    @Override
    public void restDaysFailed(AppPO<List<CourierRestDay>> po) {
        // A failure shows the dialog and replaces the loading layout with the error layout, from
        // which the request can be reloaded.
        showErrorDialog(po.getMessage().getDescript());
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    @Override
    public void deliveryAreaSuccess(AppPO<FullTimeCourier> po) {

    }

    @Override
    public void deliveryAreaFailed(AppPO<FullTimeCourier> po) {

    }

    @Override
    public void handlerDetailSuccess(AppPO<CourierHandlerDetail> po) {

    }

    @Override
    public void handlerDetailFailed(AppPO<CourierHandlerDetail> po) {

    }

    @Override
    public void getFinishOrderSuccess(AppPO<FinishOrderToday> po) {

    }

    @Override
    public void getFinishOrderFailed(AppPO<FinishOrderToday> po) {

    }

    @Override
    public void salaryDetailSuccess(AppPO<SalaryDetail> po) {

    }

    @Override
    public void salaryDetailFailed(AppPO<SalaryDetail> po) {

    }

    @Override
    public void deliveryPurseSuccess(AppPO<WalletInfoPO> po) {

    }

    @Override
    public void deliveryPurseFailed(AppPO<WalletInfoPO> po) {

    }

    @Override
    public void obtainExpenseListSuccess(AppPO<List<ExpensePO>> po) {

    }

    @Override
    public void obtainExpenseListFailed(AppPO<List<ExpensePO>> po) {

    }

    @Override
    public void getData(AppPO<DelieveEvaluateDataBean> po) {

    }

    @Override
    public void getServiceList(AppPO<ServiceBean> po) {

    }

    @Override
    public void getSerViceFailed(AppPO<ServiceBean> po) {

    }

}

/*
 * Shows a courier's handled orders for one month: an order count with a smaller gray unit, and one
 * row per job with its day and price. initView attaches a DeliveryAreaContract presenter and
 * requests the current month. It wraps the LinearLayout field view in a LoadSir LoadService, which
 * switches that area between loading, error and success layouts. Picking a month in the calendar
 * dialog rewrites the shared month and date fields and requests again, and handlerDetailSuccess or
 * handlerDetailFailed takes the result. Tapping a row opens CurrentTaskAct for that row's day, and
 * the other result callbacks of the contract have empty bodies.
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
import cn.evberen.android.bean.CourierJob;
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

import java.util.List;

public class ReceiptDetailAct extends BaseAct implements DeliveryAreaContract.View {

    @BindView(R.id.rest_days)
    TextView mRestDays;
    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rest_txt)
    TextView mRestTxt;
    @BindView(R.id.title)
    TextView title;
    private DeliveryAreaContract.Presenter presenter;
    private SelectDateDialog mSelectDateDialog;
    /**
     * Display text for the toolbar title, taken from the clock in initView and from the dialog on
     * each pick; it reaches the screen only when a request succeeds, so after a failure the title
     * still shows the previous month.
     */
    private String month;
    /**
     * Request key in yyyy-MM form; both the reload listener and the dialog reuse it, so it must
     * hold the month that was last requested.
     */
    private String date;
    private LoadService loadService;
    @BindView(R.id.view)
    LinearLayout view;
    /**
     * Starts as an empty object and is replaced by each successful response.
     */
    private CourierHandlerDetail mData = new CourierHandlerDetail();

    /**
     * No extras are passed, so the screen always opens on the current month.
     */
    public static void comeHere(Context mContext) {
        Intent intent = new Intent(mContext, ReceiptDetailAct.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.receipt_detail_act;
    }

    @Override
    protected void initView() {
        // The presenter is attached before any request because getHandlerDetail reports back
        // through this view's callbacks.
        presenter = new DeliveryAreaPresenter();
        presenter.attach(this, mContext);
        // month is localized display text while date is the key sent to the presenter; both come
        // from the current time.
        month = DateUtil.getDateStr(System.currentTimeMillis(), "yyyy年MM月") + "";
        date = DateUtil.getDateStr(System.currentTimeMillis(), "yyyy-MM");
        initStatusBar(3);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        initToolBar(month, "", null);
        imgRight.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.mipmap.calendar_ic).fitCenter().into(imgRight);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Rows are replaced only by setting a new adapter per response, so the list's own
        // load-more and pull-to-refresh are turned off.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        presenter.getHandlerDetail(date);

        mRestTxt.setText(getString(R.string.cur_month_finish));

        // LoadSir wraps the view field; a reload from the error layout resends the request for
        // whatever month date currently holds.
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(ErrorCallback.class);
                presenter.getHandlerDetail(date);
            }
        });
    }

    @OnClick(R.id.img_right)
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_right:
                // The dialog is built once on the first tap and reused, and its listener writes
                // month and date before requesting, so later picks overwrite the same fields.
                if (mSelectDateDialog == null) {
                    mSelectDateDialog = new SelectDateDialog(getContext(), 2);
                    mSelectDateDialog.setOnClickListener(new SelectDateDialog.OnClickListener() {
                        @Override
                        public boolean onSure(int mYear, int mMonth, int mDay, long time) {
                            loadService.showCallback(LoadingCallback.class);
                            // mMonth is shifted by one before display, so a value of 0 is shown as
                            // month 1.
                            month = getString(R.string.year_and_month, mYear, (mMonth + 1));
                            // The dialog's time value is formatted into the same yyyy-MM key used
                            // by initView.
                            date = DateUtil.getDateStr(time, "yyyy-MM");
                            presenter.getHandlerDetail(date);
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
            // Paired with the attach in initView; the null check covers destruction before
            // initView assigned the presenter.
            presenter.detach();
        }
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
        // The response replaces the previous month's data outright.
        mData = po.getData();
        // The count and the unit share one string so the unit can be styled apart; with 15 orders
        // the text is "15 单", length 4, and both spans cover index 3 to 4, the unit only.
        SpannableString msg = new SpannableString(mData.getOrderCount() + " 单");
        msg.setSpan(new AbsoluteSizeSpan(12, true), msg.length() - 1, msg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        msg.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), msg.length() - 1, msg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mRestDays.setText(msg);
        // The title is set only here, so the month picked in the dialog appears once its data has
        // loaded.
        title.setText(month);

        // A new adapter is built for every response over the job list, rather than updating an
        // existing adapter.
        mRecyclerView.setAdapter(new CommonAdapter<CourierJob>(this, R.layout.courier_rest_day_item, mData.getJob()) {
            @Override
            protected void convert(ViewHolder holder, final CourierJob courierJob, int position) {
                holder.setText(R.id.rest_time, courierJob.getDay());
                // A zero service price shows only the carriage amount; for carriage 12 and service
                // price 3 the row reads "¥12+¥ 3".
                if (courierJob.getServicePrice() == 0) {
                    holder.setText(R.id.rest_description, "¥" + courierJob.getCarr());
                } else {
                    holder.setText(R.id.rest_description, "¥" + courierJob.getCarr() + "+¥ " + courierJob.getServicePrice());
                }
                // The row click captures this row's job, so each row opens CurrentTaskAct for its
                // own day.
                holder.setOnClickListener(R.id.view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CurrentTaskAct.comeHere(ReceiptDetailAct.this, courierJob.getDay());
                    }
                });
            }
        });

        // The Handler is created on the main thread here and shows the success layout 300 ms after
        // the adapter is set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadService.showSuccess();
            }
        }, 300);
    }

    @Override
    public void handlerDetailFailed(AppPO<CourierHandlerDetail> po) {
        // The error layout replaces the content, so reloading from it resends the request for
        // date.
        loadService.showCallback(ErrorCallback.class);
        showErrorDialog(po.getMessage().getDescript());
    }

    @Override
    public void restDaysSuccess(AppPO<List<CourierRestDay>> po) {

    }

    @Override
    public void restDaysFailed(AppPO<List<CourierRestDay>> po) {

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

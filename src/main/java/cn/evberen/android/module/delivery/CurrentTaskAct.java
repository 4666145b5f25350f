/*
 * Lists the courier's finished orders for one day, fetched through the delivery presenter and
 * shown in a non-refreshing XRecyclerView. The day comes in as a yyyy-MM-dd intent extra; initView
 * derives the title text from it and requests that day's orders. getFinishOrderSuccess fills the
 * order count, title and list, and the calendar icon opens a date dialog that replaces date and
 * month and fetches again. LoadSir wraps the content view so it can switch between loading, error
 * and content. Only the finish-order callbacks and dismissDialog do work here; the other view
 * callbacks of the shared contract are empty.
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
import cn.evberen.android.bean.CourierOrders;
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
import com.drarilin.android.util.AppUtil;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 今日完成订单界面
 */
public class CurrentTaskAct extends BaseAct implements DeliveryAreaContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    @BindView(R.id.view)
    LinearLayout view;
    @BindView(R.id.finish_order)
    TextView mFinishOrder;
    private DeliveryAreaContract.Presenter presenter;
    private LoadService loadService;
    private SelectDateDialog mSelectDateDialog;
    /**
     * Day sent to the presenter, always in yyyy-MM-dd form, whether it came from the intent or the
     * dialog.
     */
    private String date;
    /**
     * Title text for the day; it changes as soon as a date is picked but reaches the screen only
     * when a fetch succeeds.
     */
    private String month;

    /**
     * date must be a yyyy-MM-dd string, because initView cuts it by position; a null or shorter
     * value throws there.
     */
    public static void comeHere(Context mContext, String date) {
        Intent intent = new Intent(mContext, CurrentTaskAct.class);
        intent.putExtra("date", date);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.current_task_act;
    }

    @Override
    protected void initView() {
        // The presenter is attached before any request so its results come back through this
        // view's callbacks.
        presenter = new DeliveryAreaPresenter();
        presenter.attach(this, mContext);
        date = getIntent().getStringExtra("date");
        // Dropping the first five characters (year and dash) leaves MM-dd; the dash becomes 月 and
        // 日 is appended, giving MM月dd日 with any leading zero kept.
        month = date.substring(5).replace("-", "月") + "日";
        initStatusBar(3);

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();

        //初始化标题栏
        initToolBar(month, "", null);
        imgRight.setVisibility(View.VISIBLE);


        Glide.with(this).load(R.mipmap.calendar_ic)
                .fitCenter()
                .into(imgRight);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Refresh and load-more are off because each day is one full fetch, made again only by
        // reload or a new date.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        presenter.getOrderByDay(date);

        // Wrapping the LinearLayout lets LoadSir swap its content for the callback layouts; reload
        // fetches again for the current date field.
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(ErrorCallback.class);
                presenter.getOrderByDay(date);
            }
        });

    }

    @OnClick({R.id.img_right})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_right:
                // Built once and reused; its listener reads and writes the activity's fields, so
                // every pick updates the same date and month.
                if (mSelectDateDialog == null) {
                    mSelectDateDialog = new SelectDateDialog(getContext(), 3);
                    mSelectDateDialog.setOnClickListener(new SelectDateDialog.OnClickListener() {
                        @Override
                        public boolean onSure(int mYear, int mMonth, int mDay, long timeInMillis) {
                            // The loading state covers the list until getFinishOrderSuccess shows
                            // the content or getFinishOrderFailed shows the error layout.
                            loadService.showCallback(LoadingCallback.class);
                            // Only month is set here; title shows it after the next successful
                            // fetch, so a failed fetch leaves the old title on screen.
                            month = getString(R.string.month_and_day, mMonth + 1, mDay);
                            date = DateUtil.getDateStr(timeInMillis, "yyyy-MM-dd");
                            presenter.getOrderByDay(date);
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

    /**
     * Detaches the presenter attached in initView; the null check covers an activity destroyed
     * before initView assigned it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    /**
     * This screen only ever calls getOrderByDay, so this and the other unrelated contract
     * callbacks below have nothing to do.
     */
    @Override
    public void deliveryAreaSuccess(AppPO<FullTimeCourier> po) {

    }

    @Override
    public void deliveryAreaFailed(AppPO<FullTimeCourier> po) {

    }

    @Override
    public void restDaysSuccess(AppPO<List<CourierRestDay>> po) {

    }

    @Override
    public void restDaysFailed(AppPO<List<CourierRestDay>> po) {

    }

    @Override
    public void handlerDetailSuccess(AppPO<CourierHandlerDetail> po) {

    }

    @Override
    public void handlerDetailFailed(AppPO<CourierHandlerDetail> po) {

    }

    @Override
    public void getFinishOrderSuccess(AppPO<FinishOrderToday> po) {

        // The count is followed by a space and 单, and the two spans mark only the last character;
        // for a count of 7 the text is "7 单" of length 3, so indexes 2 to 3 get the small gray
        // style.
        SpannableString msg = new SpannableString(po.getData().getOrderCount() + " 单");
        msg.setSpan(new AbsoluteSizeSpan(12, true), msg.length() - 1, msg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        msg.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), msg.length() - 1, msg.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mFinishOrder.setText(msg);
        title.setText(month);

        // A new adapter is set on each success, so picking another date replaces the whole list
        // rather than adding to it.
        mRecyclerView.setAdapter(new CommonAdapter<CourierOrders>(this, R.layout.curday_finish_order_item, po.getData().getOrders()) {

            @Override
            protected void convert(ViewHolder holder, CourierOrders courierOrders, int position) {

                if (position == 1) {
                    holder.setVisible(R.id.top_divider, true);
                } else {
                    holder.setVisible(R.id.top_divider, false);
                }

                if (position != po.getData().getOrders().size()) {
                    holder.setVisible(R.id.bottom_divider, true);
                }
                holder.setText(R.id.order_num, courierOrders.getNum());
                holder.setText(R.id.order_number, courierOrders.getPostmanCarriageIncome() + "元");
                holder.setText(R.id.order_distance, AppUtil.getLengthSize(courierOrders.getGuideDistance()));
                holder.setText(R.id.order_time, DateUtil.getDateStr(courierOrders.getSignedAt(), "yyyy-MM-dd HH:mm"));
                // Extra income shows only when the service price is not exactly zero; a price of
                // 2.5 shows as "+¥ 2.5".
                if (courierOrders.getServicePrice() != 0.0f) {
                    holder.setVisible(R.id.order_extra_income, true);
                    holder.setText(R.id.order_extra_income, "+¥ " + courierOrders.getServicePrice());
                } else {
                    holder.setVisible(R.id.order_extra_income, false);
                }
            }
        });

        // new Handler() uses the looper of the thread running this callback, so the switch to
        // content runs on that thread 300 ms after the adapter is set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadService.showSuccess();
            }
        }, 300);

    }

    @Override
    public void getFinishOrderFailed(AppPO<FinishOrderToday> po) {
        // The error dialog is shown and loadService switches to the error state so the user can retry.
        showErrorDialog(po.getMessage().getDescript());
        // loadService is assigned in initView only after the first getOrderByDay call, so the
        // check covers a failure delivered before then.
        if (loadService != null) {
            loadService.showCallback(ErrorCallback.class);
        }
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

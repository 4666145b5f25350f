/*
 * Shows a courier's service points for one month: the total, a message and a list of scored
 * entries grouped under date headers. initView requests the current month from the presenter. The
 * calendar icon opens a date dialog, and the choice updates the month label and the request key
 * and fetches again. Results arrive through getServiceList or getSerViceFailed, which switch the
 * LoadSir wrapper around the content between its success and error states.
 */
package cn.evberen.android.module.delivery;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.evberen.android.bean.ServiceContext;
import cn.evberen.android.module.delivery.adapter.DeliveryServiceAdapter;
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

import java.util.ArrayList;
import java.util.List;

public class DeliveryServiceEvaluate extends BaseAct implements DeliveryAreaContract.View {

    @BindView(R.id.rest_days)
    TextView mRestDays;
    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    @BindView(R.id.rest_txt)
    TextView mRestTxt;
    @BindView(R.id.view)
    LinearLayout view;
    @BindView(com.xgkp.android.R.id.title)
    TextView title;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rest_msg)
    TextView mRestMsg;
    private LoadService loadService;


    private DeliveryAreaContract.Presenter presenter;
    private CourierHandlerDetail mData = new CourierHandlerDetail();
    private SelectDateDialog mSelectDateDialog;
    /**
     * Month label shown before 服务分. It starts as a two-digit MM月 and is rewritten from the dialog
     * as a plain number plus 月, e.g. 3月 rather than 03月.
     */
    private String month;
    /**
     * Month sent to the presenter, formatted yyyy-MM, and reused by the reload listener.
     */
    private String date;

    public static void comeHere(Context mContext) {
        Intent intent = new Intent(mContext, DeliveryServiceEvaluate.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.service_evaluate_detail_act;
    }

    @Override
    protected void initView() {
        presenter = new DeliveryAreaPresenter();
        // mContext is the context field from BaseAct.
        presenter.attach(this, mContext);
        month = DateUtil.getDateStr(System.currentTimeMillis(), "MM月");
        date = DateUtil.getDateStr(System.currentTimeMillis(), "yyyy-MM");

        initStatusBar(3);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        initToolBar(getString(R.string.service_points), "", null);


        imgRight.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.mipmap.calendar_ic).fitCenter().into(imgRight);


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        // The first request uses the current month computed just above.
        presenter.getServiceList(date);

        mRestTxt.setText(month + "服务分");
        // LoadSir wraps the content layout, and a reload asks again for the last chosen month held
        // in date.
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(ErrorCallback.class);
                presenter.getServiceList(date);
            }
        });

    }

    @OnClick({R.id.img_right})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_right:
                // The dialog is created once and reused, so later taps open the same instance with
                // the same listener.
                if (mSelectDateDialog == null) {
                    mSelectDateDialog = new SelectDateDialog(getContext(), 2);
                    mSelectDateDialog.setOnClickListener(new SelectDateDialog.OnClickListener() {
                        @Override
                        public boolean onSure(int mYear, int mMonth, int mDay, long time) {
                            // mMonth has one added before it becomes the label, so a value of 2
                            // shows as 3月. The request key is formatted from time instead.
                            loadService.showCallback(LoadingCallback.class);
                            month = (mMonth + 1) + "月";
                            date = DateUtil.getDateStr(time, "yyyy-MM");
                            presenter.getServiceList(date);
                            return false;
                        }

                        @Override
                        public boolean onCancel() {
                            return false;
                        }
                    });
                }
                if (mSelectDateDialog != null)
                    mSelectDateDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void getServiceList(AppPO<ServiceBean> po) {
        loadService.showSuccess();
        // The header label is only rewritten here, so after picking a month it still shows the old
        // month until the new data arrives.
        mRestTxt.setText(month + "服务分");
        // Appending an empty string makes a String, so a numeric total is shown as text rather
        // than taken as a resource id.
        mRestDays.setText(po.getData().getTotalNum() + "");
        mRestMsg.setText(po.getData().getMessage());
        // The adapter receives the flattened list of date headers and entries built by
        // getSalaryInfo.
        mRecyclerView.setAdapter(new DeliveryServiceAdapter(this, getSalaryInfo(po.getData())));
    }

    /**
     * Flattens entries into one list of date Strings and ServiceContext items for a mixed-type
     * adapter. A header is added only when the date differs from the previous entry's, so grouping
     * relies on date order. Dates A, A, B give [A, e1, e2, B, e3], while A, B, A give [A, e1, B,
     * e2, A, e3].
     */
    public List<Object> getSalaryInfo(ServiceBean bean) {
        List<Object> mDateList = new ArrayList<>();

        // Insert a date header before each group of entries sharing the same date
        if (!bean.getContext().isEmpty()) {
            // The first date is added before the loop, so the first entry never triggers a second
            // header.
            String lastDay = bean.getContext().get(0).getDate();
            mDateList.add(lastDay);
            for (ServiceContext serviceContext : bean.getContext()) {
                if (!lastDay.equals(serviceContext.getDate())) {
                    lastDay = serviceContext.getDate();
                    mDateList.add(lastDay);
                }
                mDateList.add(serviceContext);
            }
        }
        // An empty context yields an empty list, so the adapter shows no rows.
        return mDateList;
    }

    @Override
    public void getSerViceFailed(AppPO<ServiceBean> po) {
        // Shows the error page plus a dialog with the description from the failed response.
        loadService.showCallback(ErrorCallback.class);
        showErrorDialog(po.getMessage().getDescript());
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

}

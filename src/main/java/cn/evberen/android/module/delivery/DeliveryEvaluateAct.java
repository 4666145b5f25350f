/*
 * Shows a courier's user evaluations for one month: the average score in a header and the
 * individual comments in a pull-to-refresh, load-more list. The activity acts as the
 * DeliveryAreaContract.View for a DeliveryAreaPresenter and asks it for the month in time and the
 * page in page. Only getData does any work; the other view callbacks are empty. Refresh, load-more
 * and the calendar picker each adjust page or time before asking again. getData then uses page to
 * choose between replacing the list and appending to it.
 */
package cn.evberen.android.module.delivery;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.barutil.ImmersionBar;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.CourierHandlerDetail;
import cn.evberen.android.bean.CourierRestDay;
import cn.evberen.android.bean.DelieveEvaluateData;
import cn.evberen.android.bean.DelieveEvaluateDataBean;
import cn.evberen.android.bean.FinishOrderToday;
import cn.evberen.android.bean.FullTimeCourier;
import cn.evberen.android.bean.SalaryDetail;
import cn.evberen.android.bean.ServiceBean;
import cn.evberen.android.util.SelectDateDialog;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ExpensePO;
import com.drarilin.android.pojo.WalletInfoPO;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DeliveryEvaluateAct extends BaseAct implements XRecyclerView.LoadingListener, DeliveryAreaContract.View {

    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.evulate_score)
    TextView evulateScore;
    @BindView(R.id.evulate_tip)
    TextView evulateTip;
    private DeliveryEvaluateAdapter adapter;
    private DeliveryAreaContract.Presenter presenter;
    /**
     * Backing list shared with the adapter. getData clears and refills it in place, so the adapter
     * sees the changes after notifyDataSetChanged.
     */
    private List<DelieveEvaluateData> list;
    /**
     * The page last requested: 1 means the reply replaces the list, and a higher number means it
     * is appended.
     */
    private int page = 1;
    private Calendar c = Calendar.getInstance();
    /**
     * Month sent to the server, as year, dash and two-digit month.
     */
    private String time;
    private SelectDateDialog mSelectDateDialog;
    /**
     * Calendar month from 1 to 12 (Calendar.MONTH plus one), also used in the header label.
     */
    private int mouth;
    private int year;

    public static void comeHere(Context mContext) {
        Intent intent = new Intent(mContext, DeliveryEvaluateAct.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.delivery_evaluete_act;
    }

    @Override
    protected void initView() {
        presenter = new DeliveryAreaPresenter();
        // The activity is both the view and the context that the presenter stores.
        presenter.attach(this, this);
        // Calendar.MONTH counts from 0, so index 2 becomes month 3, which is under 10, and time
        // ends in "-03". Month 11 ends in "-11".
        mouth = c.get(Calendar.MONTH) + 1;
        year = c.get(Calendar.YEAR);
        if (mouth < 10) {
            time = year + "-0" + mouth;
        } else {
            time = year + "-" + mouth;
        }
        list = new ArrayList<>();
        initStatusBar(3);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        initToolBar(getString(R.string.user_evaluate), "", null);
        imgRight.setVisibility(android.view.View.VISIBLE);
        Glide.with(this).load(R.mipmap.calendar_ic).fitCenter().into(imgRight);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);
        adapter = new DeliveryEvaluateAdapter(this, list);
        mRecyclerView.setAdapter(adapter);
        // Set before the first request, so getData treats the reply as a fresh page 1.
        page = 1;
        presenter.getEvaluate(time, page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.getEvaluate(time, page);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the reply arrives, so getData sees the new number and appends.
        page++;
        presenter.getEvaluate(time, page);
    }

    @OnClick(R.id.img_right)
    public void onViewClicked() {
        // The dialog is built once and reused, and its listener writes straight into the
        // activity's month, year, time and page fields.
        if (mSelectDateDialog == null) {
            mSelectDateDialog = new SelectDateDialog(getContext(), 2);
            mSelectDateDialog.setOnClickListener(new SelectDateDialog.OnClickListener() {
                @Override
                public boolean onSure(int mYear, int mMonth, int mDay, long times) {
                    // The picker's month is zero-based like Calendar's, so the same plus one and
                    // padding as in initView apply.
                    mouth = mMonth + 1;
                    year = mYear;
                    if (mouth < 10) {
                        time = year + "-0" + mouth;
                    } else {
                        time = year + "-" + mouth;
                    }
                    // Picking a month restarts at page 1, so the list is replaced rather than
                    // appended.
                    page = 1;
                    presenter.getEvaluate(time, page);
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
    }

    /**
     * Closes the loading indicator from BaseAct; the presenter calls this before handing over
     * results.
     */
    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    /**
     * This screen only requests evaluations, so this callback and the other non-evaluation
     * callbacks are left empty.
     */
    @Override
    public void deliveryAreaSuccess(AppPO<FullTimeCourier> fullTimeCourier) {

    }

    @Override
    public void deliveryAreaFailed(AppPO<FullTimeCourier> fullTimeCourier) {

    }

    @Override
    public void restDaysSuccess(AppPO<List<CourierRestDay>> restDays) {

    }

    @Override
    public void restDaysFailed(AppPO<List<CourierRestDay>> restDays) {

    }

    @Override
    public void handlerDetailSuccess(AppPO<CourierHandlerDetail> handlerDetail) {

    }

    @Override
    public void handlerDetailFailed(AppPO<CourierHandlerDetail> handlerDetail) {

    }

    @Override
    public void getFinishOrderSuccess(AppPO<FinishOrderToday> finishOrderToday) {

    }

    @Override
    public void getFinishOrderFailed(AppPO<FinishOrderToday> finishOrderToday) {

    }

    @Override
    public void salaryDetailSuccess(AppPO<SalaryDetail> salaryDetail) {

    }

    @Override
    public void salaryDetailFailed(AppPO<SalaryDetail> salaryDetail) {

    }

    @Override
    public void deliveryPurseSuccess(AppPO<WalletInfoPO> walletInfoPO) {

    }

    @Override
    public void deliveryPurseFailed(AppPO<WalletInfoPO> walletInfoPO) {

    }

    @Override
    public void obtainExpenseListSuccess(AppPO<List<ExpensePO>> listAppPO) {

    }

    @Override
    public void obtainExpenseListFailed(AppPO<List<ExpensePO>> listAppPO) {

    }

    @Override
    public void getData(AppPO<DelieveEvaluateDataBean> po) {
        // refreshComplete is called from initData, or directly when the result on page 1 has no
        // data, as a failed one has.
        if (page == 1) {
            this.list.clear();
            adapter.notifyDataSetChanged();
            if (po.getData() != null) {
                initData(po);
            } else {
                mRecyclerView.refreshComplete();
            }
        } else {
            // On any later page this just ends the load-more spinner, whether or not data came
            // back.
            mRecyclerView.loadMoreComplete();
        }
        // On page 1 the list was just cleared, so this fills it. On page 2 or later, the new
        // comments go after the ones already shown.
        if (po.getData() != null && po.getData().comments != null) {
            this.list.addAll(po.getData().comments);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getServiceList(AppPO<ServiceBean> list) {

    }

    @Override
    public void getSerViceFailed(AppPO<ServiceBean> list) {

    }

    private void initData(AppPO<DelieveEvaluateDataBean> po) {
        // String concatenation turns avgScore into text for setText.
        evulateScore.setText("" + po.getData().avgScore);
        // The label uses the month set most recently, with no zero padding, so after picking month
        // 9 it begins with "9".
        evulateTip.setText(mouth + "月用户评分");
        mRecyclerView.refreshComplete();
    }
}

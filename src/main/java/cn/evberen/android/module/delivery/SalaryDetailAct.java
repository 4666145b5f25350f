/*
 * Shows a courier's income for one month: a header with withdrawable salary, accident insurance, a
 * five-insurance-or-tips amount and the per-order level price, followed by reward records grouped
 * under day headings. initView attaches a DeliveryAreaContract presenter and requests the current
 * month. The calendar icon lets the user pick another month, which updates the shared date and
 * month fields and requests again. The presenter answers through salaryDetailSuccess or
 * salaryDetailFailed, which fill the header, rebuild the list through getSalaryInfo and
 * SalaryDetailAdapter, and switch the LoadSir state. Every other view callback of the contract is
 * left empty.
 */
package cn.evberen.android.module.delivery;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import cn.evberen.android.bean.RewardDetail;
import cn.evberen.android.bean.SalaryDetail;
import cn.evberen.android.bean.ServiceBean;
import cn.evberen.android.module.delivery.adapter.SalaryDetailAdapter;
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

public class SalaryDetailAct extends BaseAct implements DeliveryAreaContract.View{

    // 选择日期
    @BindView(R.id.img_right)
    ImageView imgRight;
    //标题
    @BindView(com.xgkp.android.R.id.title)
    TextView title;
    // 主体RecyclerView
    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;
 // 当前信息栏
    private TextView mWithdralMoney,delivery_level; // 当月可提现金额
    private TextView mInsuranceOrTips; // 五险一金/小费
    private TextView mInsurance_or_tips_title; // 五险一金/小费标题
    private TextView mAccidentInsurance; // 当月意外保险

    private SelectDateDialog mSelectDateDialog; // 选择日期弹窗

    /**
     * Wraps the RecyclerView so its content can be swapped between the loading layout, the error
     * layout and the real list.
     */
    private LoadService loadService;
    /**
     * Month being requested, in yyyy-MM form; the retry in onReload reuses it, so a retry asks for
     * the last picked month.
     */
    private String date;
    private DeliveryAreaContract.Presenter presenter;
    private TextView txt;
    /**
     * Month label used in the header text; it is set from the clock as two digits ("03") at start,
     * but from the picker without padding ("3").
     */
    private String month;

    /**
     * Starts this screen from any Context; no extras are passed, because the month is chosen
     * inside the screen.
     */
    public static void comeHere(Context mContext){
        Intent intent=new Intent(mContext,SalaryDetailAct.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.salary_detail_act;
    }

    @Override
    protected void initView() {
        presenter = new DeliveryAreaPresenter();
        presenter.attach(this, this);
        // Starts on the current month: month feeds the header label and date feeds the request.
        month = "" + DateUtil.getDateStr(System.currentTimeMillis(), "MM");
        date = DateUtil.getDateStr(System.currentTimeMillis(), "yyyy-MM");

        initStatusBar(3);
        initToolBar("收入明细", "", null);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        imgRight.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.mipmap.calendar_ic).fitCenter().into(imgRight);

        //region 初始化XRecylerView的头布局
        View view = LayoutInflater.from(this).inflate(R.layout.salary_detail_rv_header, null);
        // The header spans the list.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mWithdralMoney=(TextView)view.findViewById(R.id.withdral_money);
        mInsuranceOrTips=(TextView) view.findViewById(R.id.insurance_or_tips);
        mInsurance_or_tips_title=(TextView) view.findViewById(R.id.insurance_or_tips_title);
        mAccidentInsurance=(TextView) view.findViewById(R.id.accident_insurance);
        delivery_level=(TextView) view.findViewById(R.id.delivery_level);
        txt=(TextView) view.findViewById(R.id.txt);
        // The label is written here and again after each successful load, so after a failed load
        // for a newly picked month it still names the month whose data is shown.
        txt.setText(getString(R.string.cur_month_salary_detail, month));
        //设置为纵向
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // The list holds one fetched month, so pull-to-refresh and load-more are both off and
        // months are changed through the date icon instead.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.addHeaderView(view);
        presenter.getSalaryDetail(date);
        // Registering wraps mRecyclerView; onReload runs when the user taps the error layout and
        // re-requests the stored date.
        loadService = LoadSir.getDefault().register(mRecyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(ErrorCallback.class);
                presenter.getSalaryDetail(date);
            }
        });
    }

    @OnClick({R.id.img_right})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.img_right:
                // The dialog is built once and reused, so one listener serves every later pick.
                if (mSelectDateDialog == null) {
                    mSelectDateDialog = new SelectDateDialog(getContext(),2);
                    mSelectDateDialog.setOnClickListener(new SelectDateDialog.OnClickListener() {
                        @Override
                        public boolean onSure(int mYear, int mMonth, int mDay, long time) {
                            loadService.showCallback(LoadingCallback.class);
                            month = (mMonth + 1) + "";
                            date = DateUtil.getDateStr(time, "yyyy-MM");

                            presenter.getSalaryDetail(date);
                            return false;
                        }

                        @Override
                        public boolean onCancel() {
                            return false;
                        }
                    });
                }
                if(mSelectDateDialog!=null){
                    mSelectDateDialog.show();
                }
                break;
        }
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    /**
     * Flattens the reward records into the adapter's mixed list: a yyyy-MM-dd String heading
     * before each run of records sharing a creation day, then the records themselves. For creation
     * days A, A, B the result is [A, r1, r2, B, r3]. Because only neighbouring records are
     * compared, a day that comes back after a different one (A, B, A) gets a second heading. An
     * empty record list gives an empty list, so only the header shows.
     */
    public List<Object> getSalaryInfo(SalaryDetail bean) {
        List<Object> mDateList = new ArrayList<>();
        if (!bean.getRewardDetail().isEmpty()) {

            String lastDay = DateUtil.getDateStr(bean.getRewardDetail().get(0).getCreateAt(), "yyyy-MM-dd");
            mDateList.add(lastDay);
            for (RewardDetail rewardDetail : bean.getRewardDetail()) {
                if (!lastDay.equals(DateUtil.getDateStr(rewardDetail.getCreateAt(), "yyyy-MM-dd"))) {
                    lastDay = DateUtil.getDateStr(rewardDetail.getCreateAt(), "yyyy-MM-dd");
                    mDateList.add(lastDay);
                }
                mDateList.add(rewardDetail);
            }
        }
        return mDateList;

    }

    @Override
    public void salaryDetailSuccess(AppPO<SalaryDetail> po) {
        // Fills the header, then replaces the whole adapter with a fresh SalaryDetailAdapter built
        // from getSalaryInfo.
        SalaryDetail bean = po.getData();
        mWithdralMoney.setText(DeliveryAreaAct.setSpan(bean.getSalary(), 25));
        mAccidentInsurance.setText(DeliveryAreaAct.setSpan(bean.getInsurance(), 15));
        // Only the title depends on isFiveInsurance; the amount below it is getOthers either way.
        if (bean.isFiveInsurance()) {
            mInsurance_or_tips_title.setText(R.string.five_insurance_and_tips);
        } else {
            mInsurance_or_tips_title.setText(R.string.tips);
        }
        mInsuranceOrTips.setText(DeliveryAreaAct.setSpan(bean.getOthers(), 15));
        txt.setText(getString(R.string.cur_month_salary_detail, month));
        delivery_level.setText( "(配送等级:"+bean.getLevelPrice()+"元/单)");
        mRecyclerView.setAdapter(new SalaryDetailAdapter(SalaryDetailAct.this, getSalaryInfo(bean)));

        // The success layout is shown 300 ms later, after the new adapter has been set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadService.showSuccess();
            }
        }, 300);
    }

    @Override
    public void salaryDetailFailed(AppPO<SalaryDetail> po) {
        // On failure an error dialog is shown and the loading state is replaced by the error
        // layout, from which the request can be retried.
        loadService.showCallback(ErrorCallback.class);
        showErrorDialog(po.getMessage().getDescript());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the attach made in initView; the null check covers an activity destroyed before
        // initView set presenter.
        if (presenter != null) {
            presenter.detach();
        }
    }

    /**
     * This screen only calls getSalaryDetail, so the contract's remaining callbacks do nothing
     * here.
     */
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
}

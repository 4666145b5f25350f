/*
 * Dashboard for a full-time courier: initView shows a loading state and asks the presenter for the
 * full-time summary. deliveryAreaSuccess writes today's and the month's order counts, wallet
 * balance, current income and level price, and deliveryAreaFailed shows the error message; both
 * end the loading state. The help text in the toolbar opens a help page in WebViewTest, and the
 * bound buttons open the salary, task, receipt, wallet, rest and evaluation screens. Only the two
 * full-time callbacks and dismissDialog do work; the other contract callbacks are empty.
 */
package cn.evberen.android.module.delivery;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.activity.WebViewTest;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.CourierHandlerDetail;
import cn.evberen.android.bean.CourierRestDay;
import cn.evberen.android.bean.DelieveEvaluateDataBean;
import cn.evberen.android.bean.FinishOrderToday;
import cn.evberen.android.bean.FullTimeCourier;
import cn.evberen.android.bean.SalaryDetail;
import cn.evberen.android.bean.ServiceBean;
import cn.evberen.android.util.DateUtil;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ExpensePO;
import com.drarilin.android.pojo.WalletInfoPO;
import com.xgkp.android.R;

import java.util.List;

/**
 * 正职显示界面
 */
public class DeliveryAreaAct extends BaseAct implements View.OnClickListener, DeliveryAreaContract.View {


    @BindView(R.id.today_completed)
    TextView todayCompleted;
    @BindView(R.id.month_completed)
    TextView monthCompleted;
    @BindView(R.id.wallet_balance)
    TextView mWalletBalance;
    @BindView(R.id.delivery_level)
    TextView delivery_level;
    @BindView(R.id.current_income)
    TextView mCurrentIncome;
    private DeliveryAreaContract.Presenter presenter;


    public static void comeHere(Context mContext) {
        Intent intent = new Intent(mContext, DeliveryAreaAct.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.delivery_area_act;
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        // Passing this as listener routes the toolbar's right text to onClick, which handles
        // R.id.right_text.
        initTransparentToolBar(getString(R.string.delivery_title), getString(R.string.delivery_help), this);
        presenter = new DeliveryAreaPresenter();
        presenter.attach(this, mContext);
        // The loading state shown here is dismissed by either full-time callback or by
        // dismissDialog.
        showLoading("");
        presenter.getFullTimeView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_text:
                Intent ins = new Intent(this, WebViewTest.class);
                ins.putExtra("urls", "http://www.courier-app.example/new/new_shop/help_center.html");
                ins.putExtra("title", "帮助中心");
                startActivity(ins);
                break;
        }
    }

    /**
     * Some ids share a target: receipt_detail and month_finish_order both open ReceiptDetailAct,
     * and delivery_purse and delivery_withdraw both open DeliveryPurseAct with "full_time".
     */
    @OnClick({R.id.salary_detail, R.id.current_task, R.id.month_finish_order, R.id.delivery_purse, R.id.receipt_detail, R.id.rest_detail,
            R.id.delivery_withdraw, R.id.delivery_evaluate, R.id.delivery_service_evaluate})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.salary_detail:
                SalaryDetailAct.comeHere(this);
                break;
            case R.id.current_task:
                // Today's date is sent as yyyy-MM-dd, the form CurrentTaskAct.initView cuts by
                // position to build its title.
                CurrentTaskAct.comeHere(this, DateUtil.getDateStr(System.currentTimeMillis(), "yyyy-MM-dd"));

                break;
            case R.id.receipt_detail:
            case R.id.month_finish_order:
                ReceiptDetailAct.comeHere(this);
                break;
            case R.id.delivery_purse:
                //用同一个钱包
                DeliveryPurseAct.comeHere(this, "full_time");
                break;
            case R.id.rest_detail:
                RestDetailAct.comeHere(this);
                break;
            case R.id.delivery_withdraw:
                DeliveryPurseAct.comeHere(this, "full_time");
                break;

            //用户评价
            case R.id.delivery_evaluate:
                DeliveryEvaluateAct.comeHere(this);
                break;

            case R.id.delivery_service_evaluate:
                DeliveryServiceEvaluate.comeHere(this);
                break;
        }
    }


    /**
     * Formats money to two decimals after ¥ and scales only the ¥ at index 0 to size dp; 12.5 with
     * size 13 gives "¥12.50" with a 13 dp ¥.
     */
    public static SpannableString setSpan(double money, int size) {
        SpannableString string = new SpannableString("¥" + String.format("%.2f", money));
        string.setSpan(new AbsoluteSizeSpan(size, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }


    /**
     * Detaches the presenter attached in initView, guarded for an activity destroyed before it was
     * set.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }


    @Override
    public void deliveryAreaSuccess(AppPO<FullTimeCourier> po) {
        dismissLoading();
        FullTimeCourier bean = po.getData();
        // Appending "" turns the count into text, since setText with an int would look it up as a
        // string resource id.
        todayCompleted.setText(bean.getTodayOrder() + "");
        monthCompleted.setText(bean.getMonthOrder());

        // The same helper with different sizes makes the ¥ 13 dp for the balance and 20 dp for the
        // income.
        mWalletBalance.setText(setSpan(bean.getBalance(), 13));
        mCurrentIncome.setText(setSpan(bean.getSalary(), 20));
        delivery_level.setText("(配送等级:" + bean.getLevelPrice() + "元/单)");


    }

    @Override
    public void deliveryAreaFailed(AppPO<FullTimeCourier> po) {
        dismissLoading();
        showErrorDialog(po.getMessage().getDescript());
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    /**
     * This screen only requests the full-time summary, so this and the following contract
     * callbacks are left empty.
     */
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

    @Override
    public void getServiceList(AppPO<ServiceBean> po) {

    }

    @Override
    public void getSerViceFailed(AppPO<ServiceBean> po) {

    }
}

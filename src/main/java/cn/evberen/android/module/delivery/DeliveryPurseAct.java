/*
 * Shows a courier's wallet: a header with the withdrawable balance, the current month's wages for
 * full-time couriers and a withdraw button, above a list of balance entries. The launch flag picks
 * the full-time or part-time variant. On every resume the activity asks the presenter for the
 * wallet and the expense list. The presenter answers through the View callbacks below, which fill
 * the header and replace the list adapter. The wallet from the last successful answer is kept and
 * handed to the withdraw screen.
 */
package cn.evberen.android.module.delivery;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberen.android.barutil.ImmersionBar;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.CourierHandlerDetail;
import cn.evberen.android.bean.CourierRestDay;
import cn.evberen.android.bean.DelieveEvaluateDataBean;
import cn.evberen.android.bean.FinishOrderToday;
import cn.evberen.android.bean.FullTimeCourier;
import cn.evberen.android.bean.SalaryDetail;
import cn.evberen.android.bean.ServiceBean;
import cn.evberen.android.module.depositCash.MyWalletActivity;
import cn.evberen.android.util.DateUtil;

import com.syridor.cl.util.CLDateUtil;
import com.syridor.cl.util.CLPriceUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kingja.loadsir.core.LoadService;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ExpensePO;
import com.drarilin.android.pojo.ExpenseStatus;
import com.drarilin.android.pojo.WalletInfoPO;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Date;
import java.util.List;

public class DeliveryPurseAct extends BaseAct implements View.OnClickListener, DeliveryAreaContract.View {

    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;

    private TextView mCurrentWages;
    private TextView mWithdrawalAmount;
    private TextView mWithdrawalSubmit;
    private LinearLayout mDeliveryWages;
    private LoadService loadService;
    private TextView current_income;
    /**
     * Last wallet returned by the presenter. It is null until the first deliveryPurseSuccess, and
     * it is passed as is to the withdraw screen.
     */
    private WalletInfoPO delieveWallet;
    /**
     * Launch variant read from the intent, either "full_time" or "part_time". Any other value, or
     * none, matches neither branch in initView or deliveryPurseSuccess.
     */
    private String flag;

    private DeliveryAreaContract.Presenter presenter;

    /**
     * Starts this screen with flag stored under the "flag" extra, which initView reads back.
     */
    public static void comeHere(Context mContext, String flag) {
        Intent intent = new Intent(mContext, DeliveryPurseAct.class);
        intent.putExtra("flag", flag);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.delivery_purse_act;
    }

    @Override
    protected void initView() {
        flag = getIntent().getStringExtra("flag");
        presenter = new DeliveryAreaPresenter();
        // The activity serves as both the callback view and the context.
        presenter.attach(this, this);

        initStatusBar(3);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // The header is inflated with no parent, which drops the root's XML layout params, so
        // full-width wrap-content params are set by hand on the next line.
        View view = LayoutInflater.from(this).inflate(R.layout.delivery_purse_rv_header, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Header views live outside the activity layout, so they are looked up on the inflated
        // header rather than bound with BindView.
        mDeliveryWages = view.findViewById(R.id.delivery_wages);
        mCurrentWages = view.findViewById(R.id.current_wages);
        mWithdrawalAmount = view.findViewById(R.id.withdrawal_amount);
        mWithdrawalSubmit = view.findViewById(R.id.withdrawal_submit);
        current_income = view.findViewById(R.id.current_income);
        mWithdrawalSubmit.setOnClickListener(this);
        // The label shows the current month as two digits plus 月, e.g. 03月 for March.
        current_income.setText(getString(R.string.cur_income, DateUtil.getDateStr(System.currentTimeMillis(), "MM月")));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The list is a single page with no load-more and no pull-to-refresh, so it changes only
        // when onResume fetches again.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.addHeaderView(view);

        String rightTxt = "";
        // Full-time shows the wages block with no right toolbar text. Part-time hides the block
        // and shows the user-evaluation text. For any other flag the block keeps its layout
        // visibility, and the click listener below is passed in every case.
        if ("full_time".equals(flag)) {
            mDeliveryWages.setVisibility(View.VISIBLE);
            rightTxt = "";
        } else if ("part_time".equals(flag)) {
            mDeliveryWages.setVisibility(View.GONE);
            rightTxt = "用户评价";
        }
        initToolBar(getString(R.string.purse), rightTxt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeliveryEvaluateAct.comeHere(DeliveryPurseAct.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on each resume, so the balance and entries are reloaded after
        // returning from the withdraw screen.
        presenter.getDeliveryPurse();
        presenter.getExpenseListTask();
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

    }

    @Override
    public void getSerViceFailed(AppPO<ServiceBean> po) {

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
        // The balance is styled at size 25 and the salary at 15 through DeliveryAreaAct.setSpan.
        // The salary line is written only for full-time couriers, whose wages block is visible.
        mWithdrawalAmount.setText(DeliveryAreaAct.setSpan(po.getData().getBalance(), 25));
        this.delieveWallet = po.getData();
        if ("full_time".equals(flag)) {
            mCurrentWages.setText(DeliveryAreaAct.setSpan(po.getData().getSalary(), 15));
        }
    }

    @Override
    public void deliveryPurseFailed(AppPO<WalletInfoPO> po) {

    }

    @Override
    public void obtainExpenseListSuccess(AppPO<List<ExpensePO>> po) {
        // A new adapter is built from each response and replaces the previous one, while the
        // header added in initView stays.
        mRecyclerView.setAdapter(new CommonAdapter<ExpensePO>(this, R.layout.cell_balance, po.getData()) {
            @Override
            protected void convert(ViewHolder holder, ExpensePO expensePO, int position) {
                holder.setText(R.id.mTxtTitle, expensePO.getTitle());
                holder.setText(R.id.mTxtDate, CLDateUtil.formatDate(new Date(expensePO.getCreatedAt()), "yyyy-MM-dd HH:mm"));
                // Only positive amounts get a plus sign and color6. Zero and negative amounts are
                // formatted as they are and use order_detail_main.
                if (expensePO.getAmount() > 0) {
                    holder.setTextColor(R.id.mTxtPrice, getResources().getColor(R.color.color6));
                    holder.setText(R.id.mTxtPrice, "+" + CLPriceUtil.priceFormat(expensePO.getAmount(), "###,##0.00"));
                } else {
                    holder.setText(R.id.mTxtPrice, CLPriceUtil.priceFormat(expensePO.getAmount(), "###,##0.00"));
                    holder.setTextColor(R.id.mTxtPrice, getResources().getColor(R.color.order_detail_main));
                }
                if (expensePO.getStatus() == ExpenseStatus.todo) {
                    holder.setVisible(R.id.mTxtStatus, true);
                } else if (expensePO.getStatus() == ExpenseStatus.complete) {
                    holder.setVisible(R.id.mTxtStatus, false);
                } else if (expensePO.getStatus() == ExpenseStatus.fail) {
                    holder.setVisible(R.id.mTxtStatus, false);
                }
            }
        });
    }

    @Override
    public void obtainExpenseListFailed(AppPO<List<ExpensePO>> po) {

    }

    @Override
    public void getData(AppPO<DelieveEvaluateDataBean> po) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.withdrawal_submit:
                // Passes true and the stored wallet, which is still null if the wallet request has
                // not yet succeeded.
                MyWalletActivity.startWithdraw(this, true, delieveWallet);
                break;
        }
    }
}

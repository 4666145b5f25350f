/*
 * Shows one month's income statistics: a header with the chosen month, the formatted income sum, a
 * count and a total, above a list of items that the adapter renders. initView builds the header
 * and footer, attaches InComeStatisticsAdapter over the shared objects list and asks the presenter
 * for the current month. The presenter answers through balanceDetailSuccess or failed. Tapping the
 * date row opens a month picker; the picked month is stored in currentMonth and requested. The
 * LoadSir reload callback requests currentMonth again.
 */
package cn.evberen.android.module.accountBook;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberen.android.base.BaseFmt;
import cn.evberen.android.bean.BalanceDetail;
import cn.evberen.android.bean.BalanceItemList;
import cn.evberen.android.module.loadCallBack.ErrorCallback;
import cn.evberen.android.util.DateUtil;
import cn.evberen.android.util.SelectDateDialog;
import cn.evberen.android.util.StringUtil;

import com.syridor.cl.util.CLPriceUtil;
import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

public class MonthIncomeFmt extends BaseFmt implements IncomeDetailContract.View, View.OnClickListener {
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    private TextView txtMoney,
            txtNumber,
            txtTotalMoney;

    /**
     * YEAR_MONTH formats only the initial header label; MONTH is the form sent to the presenter
     * and kept in currentMonth.
     */
    private static final String YEAR_MONTH = "yyyy年MM月";
    private static final String MONTH = "yyyy-MM";

    private RelativeLayout rlDate;
    private TextView txtData;

    /**
     * Holds mixed entries: for each item, its time value and then the item itself, so the adapter
     * receives alternating time and item objects.
     */
    private List<Object> objects = new ArrayList<>();
    private InComeStatisticsAdapter adapter;

    private BalanceDetail balanceDetail = new BalanceDetail();

    private IncomeDetailContract.Present presenter;
    private SelectDateDialog mSelectDateDialog;

    private int profileOnePayId;

    /**
     * Starts as the current month in MONTH form, the same value as the first request in initView,
     * and is overwritten by each month picked in the dialog.
     */
    private String currentMonth = DateUtil.getDateStr(System.currentTimeMillis(), MONTH);

    private LoadService loadService;

    @Override
    protected int getLayout() {
        return R.layout.month_income_layout;
    }

    @Override
    protected void initView() {
        presenter = new IncomeDetailPresenter(mContext, this);

        // Bundle.getInt returns 0 when the key is absent, so a missing id is sent as 0 rather than
        // failing.
        profileOnePayId = getArguments().getInt("profileOnePayId");

        @SuppressLint("InflateParams")
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.income_header, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        txtData = headerView.findViewById(R.id.txt_date);
        txtMoney = headerView.findViewById(R.id.txt_money);
        txtNumber = headerView.findViewById(R.id.txt_number);
        txtTotalMoney = headerView.findViewById(R.id.txt_total_money);
        rlDate = headerView.findViewById(R.id.rl_date);
        rlDate.setOnClickListener(this);

        txtData.setText(DateUtil.getDateStr(System.currentTimeMillis() ,YEAR_MONTH));

        @SuppressLint("InflateParams")
        View bottomView = LayoutInflater.from(mContext).inflate(R.layout.income_bottom, null);
        bottomView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh is off; with load-more on and the custom footer, the footer shows the
        // bottom layout, and the empty callbacks leave it unchanged during loading states.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.addHeaderView(headerView);
        xRecyclerView.setFootView(bottomView, new CustomFooterViewCallBack() {
            @Override
            public void onLoadingMore(View yourFooterView) {

            }

            @Override
            public void onLoadMoreComplete(View yourFooterView) {

            }

            @Override
            public void onSetNoMore(View yourFooterView, boolean noMore) {

            }
        });

        adapter = new InComeStatisticsAdapter(mContext, objects);
        xRecyclerView.setAdapter(adapter);

        // The first request reads the clock again instead of using currentMonth; both yield the
        // current month in MONTH form.
        presenter.balanceDetail(DateUtil.getDateStr(System.currentTimeMillis(), MONTH), "month", profileOnePayId);

        loadService = LoadSir.getDefault().register(xRecyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View context) {
                // Reload requests the month last picked in the dialog, or the current month.
                loadService.showCallback(ErrorCallback.class);
                presenter.balanceDetail(currentMonth, "month", profileOnePayId);
            }
        });
    }

    @Override
    public void balanceDetailSuccess(AppPO<BalanceDetail> po) {
        loadService.showSuccess();
        xRecyclerView.setNoMore(true);
        balanceDetail = po.getData();
        objects.clear();
        for (BalanceItemList b : balanceDetail.getItemList()) {
            objects.add(b.getTime());
            objects.add(b);
        }

        // The span covers index 0 to 1, only the ¥ sign, and AbsoluteSizeSpan(20, true) sizes it
        // at 20 dip independently of the amount's text size.
        SpannableString spannableString = new SpannableString("¥" + CLPriceUtil.priceFormat(balanceDetail.getSumIncomeMoney(), "###,##0.00"));
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(20, true);
        spannableString.setSpan(absoluteSizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        txtMoney.setText(spannableString);
        // Concatenating with an empty string makes the count a CharSequence, so setText does not
        // treat the number as a resource id.
        txtNumber.setText(""+balanceDetail.getCountNumber());
        txtTotalMoney.setText("¥ "+ StringUtil.decimal(""+balanceDetail.getSumTotalMoney()));

        adapter.notifyDataSetChanged();
    }

    @Override
    public void failed(AppPO po) {
        // The load service is handed to the response object, which decides which LoadSir state to
        // show.
        po.setLoadSir(loadService);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_date:
                // The dialog and its listener are created on the first tap only; later taps reuse
                // the same dialog.
                if (mSelectDateDialog == null) {
                    mSelectDateDialog = new SelectDateDialog(getContext(), 2);
                    mSelectDateDialog.setOnClickListener(new SelectDateDialog.OnClickListener() {
                        @Override
                        public boolean onSure(int mYear, int mMonth, int mDay, long time) {
                            // The picked time is converted to MONTH form; the header then shows
                            // that form rather than YEAR_MONTH.
                            String dateStr = DateUtil.getDateStr(time, MONTH);
                            txtData.setText(dateStr);
                            currentMonth = dateStr;
                            // The result arrives through balanceDetailSuccess, which replaces the
                            // list and header values for the picked month.
                            presenter.balanceDetail(dateStr, "month", profileOnePayId);
                            return false;
                        }

                        @Override
                        public boolean onCancel() {
                            return false;
                        }
                    });
                }
                mSelectDateDialog.show();
                break;
        }
    }
}

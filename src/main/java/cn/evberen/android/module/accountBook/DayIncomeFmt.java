/*
 * Shows one day's income figures for the profileOnePayId given in the fragment arguments. The
 * header holds the chosen day, income total, transaction count and gross total, and the rows below
 * alternate a time label with that period's figures. initView builds the header and footer,
 * attaches the adapter to the shared objects list and asks IncomeDetailPresenter for today's data.
 * balanceDetailSuccess refills that list and the header, while failed hands errors to the LoadSir
 * service. Tapping the date row opens a picker whose choice triggers a new request, and onDestroy
 * detaches the presenter.
 */
package cn.evberen.android.module.accountBook;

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

/**
 * 日的统计
 */
public class DayIncomeFmt extends BaseFmt implements IncomeDetailContract.View, View.OnClickListener {

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    private IncomeDetailContract.Present presenter;
    /**
     * Read from the arguments in initView and sent with every balanceDetail request.
     */
    private int profileOnePayId;
    private LoadService loadService;
    private InComeStatisticsAdapter adapter;
    /**
     * List shared with the adapter. For each item it holds the item's time value followed by the
     * item itself, so the delegates can pick a layout by element type.
     */
    private List<Object> objects = new ArrayList<>();
    private TextView txtMoney, txtNumber, txtTotalMoney;
    /**
     * Starts empty and is replaced by the data of each successful response.
     */
    private BalanceDetail balanceDetail = new BalanceDetail();
    /**
     * Created on the first tap of the date row and reused afterwards, so its listener is attached
     * only once.
     */
    private SelectDateDialog mSelectDateDialog;
    private TextView txtData;
    private RelativeLayout rlDate;
    /**
     * The yyyy-MM-dd day that a reload requests. It starts as today and follows each confirmed
     * pick.
     */
    private String currentDay = DateUtil.getDateStr(System.currentTimeMillis(), "yyyy-MM-dd");

    @Override
    protected int getLayout() {
        return R.layout.day_income_layout;
    }

    @Override
    protected void initView() {
        presenter = new IncomeDetailPresenter(mContext, this);
        // The fragment must have arguments here. A missing key yields 0.
        profileOnePayId = getArguments().getInt("profileOnePayId");

        // The header is inflated without a parent, so explicit layout params give it full width
        // and content height.
        View view = LayoutInflater.from(mContext).inflate(R.layout.income_header, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        txtData = (TextView) view.findViewById(R.id.txt_date);
        txtMoney = (TextView) view.findViewById(R.id.txt_money);
        txtNumber = (TextView) view.findViewById(R.id.txt_number);
        txtTotalMoney = (TextView) view.findViewById(R.id.txt_total_money);
        rlDate = (RelativeLayout) view.findViewById(R.id.rl_date);
        rlDate.setOnClickListener(this);

        // The header first shows today in 年/月/日 form. A day picked later is shown in yyyy-MM-dd
        // form instead.
        txtData.setText(DateUtil.getDateStr(System.currentTimeMillis(), "yyyy年MM月dd日"));


        View bottomView = LayoutInflater.from(mContext).inflate(R.layout.income_bottom, null);
        bottomView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        // Pull to refresh is off. Load more is on with a custom footer whose callbacks are empty,
        // and every success calls setNoMore(true).
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.addHeaderView(view);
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
        // The adapter is given the same objects list that balanceDetailSuccess later clears and
        // refills.
        xRecyclerView.setAdapter(adapter = new InComeStatisticsAdapter(mContext, objects));

        // The first load asks for today with the type "day".
        presenter.balanceDetail(DateUtil.getDateStr(System.currentTimeMillis(), "yyyy-MM-dd"), "day", profileOnePayId);
        loadService = LoadSir.getDefault().register(xRecyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(ErrorCallback.class);
                // A reload asks for the date last picked, or today's.
                presenter.balanceDetail(currentDay, "day", profileOnePayId);
            }
        });

    }

    @Override
    public void balanceDetailSuccess(AppPO<BalanceDetail> po) {
        // Switches from any LoadSir state back to the list content.
        loadService.showSuccess();
        xRecyclerView.setNoMore(true);
        balanceDetail = po.getData();
        // Old rows are cleared first, so each response replaces the list instead of adding to it.
        // For two items the list becomes time1, item1, time2, item2.
        objects.clear();
        for (BalanceItemList balanceItemList : balanceDetail.getItemList()) {
            objects.add(balanceItemList.getTime());
            objects.add(balanceItemList);
        }

        SpannableString ss = new SpannableString("¥" + CLPriceUtil.priceFormat(balanceDetail.getSumIncomeMoney(), "###,##0.00"));
        // The span covers only index 0, the ¥ sign, giving it a 20dp size. The formatted amount
        // keeps the view's own text size.
        ss.setSpan(new AbsoluteSizeSpan(20, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txtMoney.setText(ss);
        txtNumber.setText(balanceDetail.getCountNumber() + "");
        txtTotalMoney.setText("¥ " + StringUtil.decimal(balanceDetail.getSumTotalMoney() + ""));
        // A full refresh is needed because both the list contents and the header text changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failed(AppPO po) {
        // The AppPO is given the LoadSir service so it can show the failure state itself.
        po.setLoadSir(loadService);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching cancels pending requests and clears the presenter's view, so no result reaches
        // this fragment after it is destroyed.
        presenter.detach();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_date:
                if (mSelectDateDialog == null) {
                    mSelectDateDialog = new SelectDateDialog(getContext(), 3);
                    mSelectDateDialog.setOnClickListener(new SelectDateDialog.OnClickListener() {
                        @Override
                        public boolean onSure(int year, int month, int day, long time) {
                            // A confirmed pick updates the header, stores the day for reloads and
                            // requests that day's figures.
                            String dateStr = DateUtil.getDateStr(time, "yyyy-MM-dd");
                            txtData.setText(dateStr);
                            currentDay = dateStr;
                            presenter.balanceDetail(dateStr, "day", profileOnePayId);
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

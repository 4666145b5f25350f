/*
 * A screen with two swipeable lists in a ViewPager. Page 0 shows finished wallet ledger entries
 * (WalletDetailBean) and page 1 shows pending withdrawal requests (ReflectingBean); each is an
 * XRecyclerView built in code. The presenter fetches each list one page at a time. A success
 * callback appends the rows and advances that list's page counter, and pull-to-refresh resets the
 * counter to 1 so the next success replaces the rows. The tab buttons and page swipes both restyle
 * the two tabs, and onDestroy detaches the presenter so late results are dropped.
 */
package cn.evberen.android.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.ReflectingBean;
import cn.evberen.android.bean.WalletDetailBean;
import cn.evberen.android.module.depositCash.WithDrawDetailAct;
import cn.evberen.android.module.login.LoginViewAdapter;
import cn.evberen.android.util.DateUtil;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DealListAct extends BaseAct implements DealListContract.View, ViewPager.OnPageChangeListener {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.handler_viewpager)
    ViewPager handlerViewpager;

    private DealListContract.Presenter mPresenter;
    private XRecyclerView leftRecyclerView;
    private CommonAdapter leftAdapter;
    private XRecyclerView rightRecyclerView;
    private CommonAdapter rightAdapter;

    /**
     * Next page to request for the left list. It starts at 1 and only getCompletListSuccess
     * advances it, so a failed load asks for the same page again.
     */
    private int completPage = 1;
    /**
     * Next page to request for the right list, kept the same way as completPage but advanced in
     * getNotCompletListSuccess.
     */
    private int notCompletPage = 1;

    /**
     * The order of insertion fixes the page indexes: the left list is page 0 and the right list is
     * page 1, matching onViewClicked and onPageSelected.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Rows rendered by leftAdapter; getCompletListSuccess clears it on page 1 and otherwise
     * appends to it.
     */
    private List<WalletDetailBean> leftData = new ArrayList<>();
    private List<ReflectingBean> rightData = new ArrayList<>();

    /**
     * 打开收支明细页
     *
     * @param mContext
     */
    public static void comeHere(Activity mContext) {
        Intent mIntent = new Intent(mContext, DealListAct.class);
        mContext.startActivityForResult(mIntent, 300);
    }

    @Override
    protected int getLayout() {
        return R.layout.handle_list_layout;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        initStatusBar(3);
        initToolBar("收支明细", null, null);


        mPresenter = new DealPresenter();
        mPresenter.attach(this, mContext);

        // The left tab starts styled as selected, matching the ViewPager's initial page 0.
        btnLeft.setBackgroundResource(R.drawable.rect_radius_top_white);
        btnLeft.setTextColor(getResources().getColor(R.color.green_new));

        btnRight.setBackgroundResource(R.drawable.rect_radius_top_eee);
        btnRight.setTextColor(getResources().getColor(R.color.order_detail_sub));


        // One MATCH_PARENT params object is shared by both lists so each fills its page.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        LinearLayoutManager leftManager = new LinearLayoutManager(mContext);
        leftManager.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager rightManager = new LinearLayoutManager(mContext);
        rightManager.setOrientation(LinearLayoutManager.VERTICAL);

        leftRecyclerView = new XRecyclerView(mContext);
        leftRecyclerView.setLayoutParams(params);

        rightRecyclerView = new XRecyclerView(mContext);
        rightRecyclerView.setLayoutParams(params);

        leftRecyclerView.setLayoutManager(leftManager);
        rightRecyclerView.setLayoutManager(rightManager);

        // Refresh sets completPage to 1, so the next success clears leftData first. Load more
        // sends the current completPage, which already points one past the last page loaded.
        leftRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                completPage = 1;
                mPresenter.getCompletList(completPage);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getCompletList(completPage);
            }
        });

        // Same paging scheme as the left list, using notCompletPage and getNotCompletList.
        rightRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                notCompletPage = 1;
                mPresenter.getNotCompletList(notCompletPage);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getNotCompletList(notCompletPage);
            }
        });

        // Only the pending list gets a divider between rows.
        rightRecyclerView.addItemDecoration(rightRecyclerView.new DividerItemDecoration(getResources().getDrawable(R.drawable.divider_vertical)));

        viewList.add(leftRecyclerView);
        viewList.add(rightRecyclerView);

        leftRecyclerView.setAdapter(leftAdapter = new CommonAdapter<WalletDetailBean>(
                mContext, R.layout.handle_complete_item, leftData) {
            @Override
            protected void convert(ViewHolder holder, WalletDetailBean itemInfo, int position) {
                StringBuilder sb = new StringBuilder();
                // Only three lg_type values fill the row: order income shown as a plus amount, and
                // two withdrawal types shown as minus amounts.
                switch (itemInfo.getLg_type()) {
                    case "order_earnings":

                        // With an order id the label reads, for example, 订单(123)收入; without one it
                        // is just 订单收入.
                        if (TextUtils.isEmpty(itemInfo.getOrder_id())) {
                            sb.append("订单收入");
                        } else {
                            sb.append("订单(" + itemInfo.getOrder_id() + ")收入");
                        }
                        holder.setText(R.id.txt_handle_type, sb.toString());
                        // lg_add_time is in seconds; multiplying by 1000L converts it to
                        // milliseconds as a long. For example, 1,600,000,000 s becomes
                        // 1,600,000,000,000 ms, far beyond the int range.
                        holder.setText(R.id.txt_handle_time, DateUtil.getDateStr(itemInfo.getLg_add_time() * 1000L, "yyyy-MM-dd HH:mm"));
                        holder.setText(R.id.txt_handle_money, "+" + itemInfo.getLg_av_amount() + "元");
                        holder.setTextColor(R.id.txt_handle_money, mContext.getResources().getColor(R.color.color6));
                        holder.setVisible(R.id.txt_error_cause, false);
                        break;
                    case "cash_pay":
                        sb.append("提现到");
                        // For "wx" the label shows the bank user in parentheses. For "yh" it shows
                        // the bank name and the last four characters of the card number with
                        // spaces removed, e.g. "6222 0000 1234" gives "622200001234" and then
                        // "1234". Any other pay way leaves just 提现到.
                        if ("wx".equals(itemInfo.getPdc_pay_way())) {
                            sb.append("微信 (");
                            sb.append(itemInfo.getPdc_bank_user() + ")");
                        } else if ("yh".equals(itemInfo.getPdc_pay_way())) {
                            sb.append(itemInfo.getPdc_bank_name());
                            sb.append(" (");
                            String carNumbber = itemInfo.getPdc_bank_no().replace(" ", "");
                            sb.append(carNumbber.substring(carNumbber.length() - 4));
                            sb.append(")");
                        }
                        holder.setText(R.id.txt_handle_type, sb.toString());
                        holder.setText(R.id.txt_handle_time, DateUtil.getDateStr(itemInfo.getLg_add_time() * 1000L, "yyyy-MM-dd HH:mm"));
                        holder.setText(R.id.txt_handle_money, "-" + itemInfo.getLg_av_amount() + "元");
                        holder.setTextColor(R.id.txt_handle_money, mContext.getResources().getColor(R.color.order_detail_main));
                        holder.setVisible(R.id.txt_error_cause, false);
                        break;
                    // Builds the same label and minus amount as cash_pay, but also fills and shows
                    // the error-cause line from lg_desc.
                    case "cash_del":
                        sb.append("提现到");
                        if ("wx".equals(itemInfo.getPdc_pay_way())) {
                            sb.append("微信 (");
                            sb.append(itemInfo.getPdc_bank_user() + ")");
                        } else if ("yh".equals(itemInfo.getPdc_pay_way())) {
                            sb.append(itemInfo.getPdc_bank_name());
                            sb.append(" (");
                            String carNumbber = itemInfo.getPdc_bank_no().replace(" ", "");
                            sb.append(carNumbber.substring(carNumbber.length() - 4));
                            sb.append(")");
                        }
                        holder.setText(R.id.txt_handle_type, sb.toString());
                        holder.setText(R.id.txt_handle_time, DateUtil.getDateStr(itemInfo.getLg_add_time() * 1000L, "yyyy-MM-dd HH:mm"));
                        holder.setText(R.id.txt_handle_money, "-" + itemInfo.getLg_av_amount() + "元");
                        holder.setTextColor(R.id.txt_handle_money, mContext.getResources().getColor(R.color.order_detail_main));
                        holder.setText(R.id.txt_error_cause, itemInfo.getLg_desc());
                        holder.setVisible(R.id.txt_error_cause, true);
                        break;
                }
                // The click reuses the label built above and passes the amount, the formatted
                // time, the bill id and the status text 已完成 to the withdrawal detail screen.
                holder.setOnClickListener(R.id.item_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WithDrawDetailAct.startWithdrawDetail((Activity) mContext, 0, sb.toString(), String.valueOf(itemInfo.getLg_av_amount()), DateUtil.getDateStr(itemInfo.getLg_add_time() * 1000L, "yyyy-MM-dd HH:mm"), itemInfo.getLg_bill_id(), "已完成", null, null);
                    }
                });
            }

        });

        rightRecyclerView.setAdapter(rightAdapter = new CommonAdapter<ReflectingBean>(
                mContext, R.layout.withdraw_item_layout, rightData) {
            @Override
            protected void convert(ViewHolder holder, ReflectingBean itemInfo, int position) {
                // Prepending "" turns the numeric amount into a String for setText.
                holder.setText(R.id.txt_amount, "" + itemInfo.getPdc_amount());
                StringBuilder sb = new StringBuilder();
                // The pay-way label for pending rows uses full-width brackets for "wx" and no
                // space before the card digits for "yh", so it differs from the ledger labels.
                switch (itemInfo.getPdc_pay_way()) {
                    case "wx":
                        sb.append("微信（" + itemInfo.getPdc_bank_user() + "）");
                        break;
                    case "yh":
                        sb.append(itemInfo.getPdc_bank_name());
                        String carNumbber = itemInfo.getPdc_bank_no().replace(" ", "");
                        sb.append("(" + carNumbber.substring(carNumbber.length() - 4) + ")");
                        break;
                }
                holder.setText(R.id.txt_pay_way, sb.toString());
                holder.setText(R.id.txt_order_sn, itemInfo.getPdc_sn());
                holder.setText(R.id.txt_order_time, itemInfo.getPdc_add_time());
                // Every row in this list is shown with the same status 审核中.
                holder.setText(R.id.txt_status, "审核中");
            }

        });

        LoginViewAdapter adapter = new LoginViewAdapter(viewList);
        handlerViewpager.setAdapter(adapter);
        // Registers this activity so swiping pages restyles the tabs through onPageSelected.
        handlerViewpager.setOnPageChangeListener(this);

        // Both lists load their first page as soon as the screen is built.
        mPresenter.getCompletList(completPage);
        mPresenter.getNotCompletList(notCompletPage);
    }

    /**
     * A tab tap restyles both buttons and switches the page. When the page actually changes,
     * ViewPager also calls onPageSelected, which applies the same styling again.
     */
    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                btnLeft.setBackgroundResource(R.drawable.rect_radius_top_white);
                btnLeft.setTextColor(getResources().getColor(R.color.green_new));

                btnRight.setBackgroundResource(R.drawable.rect_radius_top_eee);
                btnRight.setTextColor(getResources().getColor(R.color.order_detail_sub));
                handlerViewpager.setCurrentItem(0);
                break;
            case R.id.btn_right:
                btnLeft.setBackgroundResource(R.drawable.rect_radius_top_eee);
                btnLeft.setTextColor(getResources().getColor(R.color.order_detail_sub));

                btnRight.setBackgroundResource(R.drawable.rect_radius_top_white);
                btnRight.setTextColor(getResources().getColor(R.color.green_new));
                handlerViewpager.setCurrentItem(1);
                break;

        }
    }

    /**
     * The error dialog appears only when the response carries a non-empty description. Loading
     * indicators stop on both lists because the callback does not say which request failed.
     */
    @Override
    public void failure(AppPO po) {
        if (po != null && po.getError() != null && !TextUtils.isEmpty(po.getError().getDescript())) {
            showErrorDialog(po.getError().getDescript());
        }
        leftRecyclerView.loadMoreComplete();
        leftRecyclerView.refreshComplete();

        rightRecyclerView.loadMoreComplete();
        rightRecyclerView.refreshComplete();
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    /**
     * Example: after a refresh completPage is 1, so this clears leftData, adds the first page and
     * sets completPage to 2. The next load more then asks for page 2.
     */
    @Override
    public void getCompletListSuccess(AppPO<List<WalletDetailBean>> po) {
        leftRecyclerView.loadMoreComplete();
        leftRecyclerView.refreshComplete();

        if (completPage == 1)
            leftData.clear();
        leftData.addAll(po.getData());
        leftAdapter.notifyDataSetChanged();
        completPage++;
    }

    /**
     * Same steps as getCompletListSuccess, applied to rightData and notCompletPage.
     */
    @Override
    public void getNotCompletListSuccess(AppPO<List<ReflectingBean>> po) {
        rightRecyclerView.loadMoreComplete();
        rightRecyclerView.refreshComplete();

        if (notCompletPage == 1)
            rightData.clear();
        rightData.addAll(po.getData());
        rightAdapter.notifyDataSetChanged();
        notCompletPage++;
    }

    /**
     * Detaching clears the presenter's view and cancels its pending requests, so no callback
     * reaches this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.deatch();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the tab styling in step with the visible page when the user swipes rather than taps.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                btnLeft.setBackgroundResource(R.drawable.rect_radius_top_white);
                btnLeft.setTextColor(getResources().getColor(R.color.green_new));

                btnRight.setBackgroundResource(R.drawable.rect_radius_top_eee);
                btnRight.setTextColor(getResources().getColor(R.color.order_detail_sub));
                break;
            case 1:
                btnLeft.setBackgroundResource(R.drawable.rect_radius_top_eee);
                btnLeft.setTextColor(getResources().getColor(R.color.order_detail_sub));

                btnRight.setBackgroundResource(R.drawable.rect_radius_top_white);
                btnRight.setTextColor(getResources().getColor(R.color.green_new));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

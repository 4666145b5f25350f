/*
 * Shows the user's balance, a header switch for paying by balance by default, and a paged list of
 * transactions. On start it attaches a BalancePresenter and requests the balance and the first
 * page of deals; presenter callbacks then fill the list, set the balance text and restore the
 * switch. requestPage is shared by the list callbacks: refresh resets it to 1, each successful
 * page load bumps it, and a return from the recharge screen resets it and reloads everything.
 */
package cn.evberen.android.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.PersonalProfileBean;
import cn.evberen.android.bean.RechargeItemInfo;
import cn.evberen.android.module.depositCash.WithDrawDetailAct;
import cn.evberen.android.util.DateUtil;
import cn.evberen.android.util.ReminderDialog;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.ToastUtil;

public class BalanceAct extends BaseAct implements XRecyclerView.LoadingListener, BalanceContract.View, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    @BindView(R.id.recharge_recycler)
    XRecyclerView rechargeRecycler;

    // 当前页
    private int requestPage = 1;

    private CommonAdapter adapter;

    /**
     * Backing list handed to the adapter; the row click listener reads it by a shifted position,
     * and getDealList clears or extends it.
     */
    private List<RechargeItemInfo> data = new ArrayList<>();

    // 交易记录点击后打开详情页
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            // The tag is the position given to convert; subtracting 2 turns it into an index into
            // data, so a tag of 2 reads data.get(0).
            RechargeItemInfo itemInfo = data.get(position - 2);
            int payway = 0;
            // The code sent to the detail screen comes from type and payWay: topUp gives 1 for
            // wechat, 2 for alipay, otherwise 0; expressOrder gives 3, 4, or 5 for any other
            // payWay; refund gives 6; any other type leaves 0. For example, an expressOrder with a
            // null payWay yields 5.
            switch (itemInfo.type) {
                case "topUp":
                    if ("wechat".equals(itemInfo.payWay)) {
                        payway = 1;
                        break;
                    }
                    if ("alipay".equals(itemInfo.payWay)) {
                        payway = 2;
                    }
                    break;
                case "expressOrder":
                    if ("wechat".equals(itemInfo.payWay)) {
                        payway = 3;
                        break;
                    }
                    if ("alipay".equals(itemInfo.payWay)) {
                        payway = 4;
                        break;
                    }
                    payway = 5;
                    break;
                case "refund":
                    payway = 6;
                    break;
                default:
                    break;
            }
            WithDrawDetailAct.startWithdrawDetail((Activity) mContext, payway, itemInfo.payWayType,
                    itemInfo.money, DateUtil.getDateStr(itemInfo.updateAt, "yyyy-MM-dd HH:mm"), null, null,
                    itemInfo.num, null);
        }
    };

    CheckBox defaultRecharge;
    // 设置默认充值的对话框
    private ReminderDialog dialog;

    // P 层
    private BalanceContract.Presenter mPresenter;

    TextView txtBalance;
    TextView txtRecharge;

    // 当前余额
    private double balanceAmount;

    @Override
    protected int getLayout() {
        return R.layout.balance_layout;
    }

    @Override
    protected void initView() {
        // 初始化状态栏样式
        initStatusBar(3);
        initTransparentToolBar("抵扣券", null, null);

        // 初始化 P层
        mPresenter = new BalancePresenter();
        // attach must come before the two requests below, since each task is built with this
        // context and reports to this view.
        mPresenter.attach(this, mContext);

        // 请求数据
        mPresenter.getBalance();

        // 请求数据
        mPresenter.getDealList(requestPage);

        // 设置排版方式
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rechargeRecycler.setLayoutManager(manager);

        rechargeRecycler.setLoadingMoreEnabled(true);
        rechargeRecycler.setPullRefreshEnabled(true);

        // 设置进度风格
        rechargeRecycler.setRefreshProgressStyle(22);
        rechargeRecycler.setLoadingMoreProgressStyle(22);
        // 设置刷新时的箭头图标
        rechargeRecycler.setArrowImageView(R.drawable.arrow);

        // 初始化 HeaderVIew
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.balance_header_layout, rechargeRecycler, false);
        defaultRecharge = (CheckBox) headerView.findViewById(R.id.cb_defaultPay);
        txtBalance = (TextView) findViewById(R.id.txt_balance);
        txtRecharge = (TextView) findViewById(R.id.txt_recharge);

        // 充值按钮点击事件添加
        txtRecharge.setOnClickListener(this);

        // 抵扣卷说明 点击事件
        findViewById(R.id.txt_descript).setOnClickListener(this);

        // 添加 Header
        rechargeRecycler.addHeaderView(headerView);

        rechargeRecycler.setLoadingListener(this);

        adapter = new CommonAdapter<RechargeItemInfo>(mContext, R.layout.recharge_item_layout, data) {
            @Override
            protected void convert(ViewHolder holder, RechargeItemInfo itemInfo, int position) {
                holder.setText(R.id.txt_handle_type, itemInfo.payWayType);
                holder.getConvertView().setTag(position);
                holder.getConvertView().setOnClickListener(onClick);
                holder.setText(R.id.txt_handle_time, DateUtil.getDateStr(itemInfo.updateAt, "yyyy-MM-dd HH:mm"));
                // expressOrder rows show the amount as is in one color; every other type gets a
                // leading plus sign and another color. The gift line appears only when giveMoney
                // is above zero.
                if ("expressOrder".equals(itemInfo.type)) {
                    holder.setText(R.id.txt_handle_money, itemInfo.money + "元");
                    holder.setTextColor(R.id.txt_handle_money, mContext.getResources().getColor(R.color.order_detail_main));
                } else {
                    holder.setText(R.id.txt_handle_money, "+" + itemInfo.money + "元");
                    holder.setTextColor(R.id.txt_handle_money, mContext.getResources().getColor(R.color.color6));
                }
                if (itemInfo.giveMoney > 0) {
                    holder.setVisible(R.id.txt_give_money, true);
                    holder.setText(R.id.txt_give_money, "另赠" + itemInfo.giveMoney + "元抵扣券");
                } else {
                    holder.setVisible(R.id.txt_give_money, false);
                }
            }
        };
        rechargeRecycler.setAdapter(adapter);
    }

    /**
     * 在此方法中获取回传数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 789 is handled; any other code, including a plain back press, changes
        // nothing.
        switch (resultCode){
            case 789:
                // 重新 加载 列表数据
                if (defaultRecharge.isChecked()) {
                    ToastUtil.showToast(mContext, "购买成功");
                } else {
                    setDefaultRecharge();
                }
                // Resetting to page 1 makes getDealList drop the old rows before adding the fresh
                // first page.
                requestPage = 1;
                mPresenter.getBalance();
                mPresenter.getDealList(requestPage);
                break;
        }

    }

    /**
     * 设置默认充值对话框
     */
    private void setDefaultRecharge() {
        // The button listeners read the dialog field, which is assigned before show, so it is set
        // by the time a button is tapped.
        dialog = ReminderDialog.Builder.newBuilder()
                .setMessage("是否要开启为默认抵扣支付")
                .setTitle("购买成功")
                .setTxtLeft("否", new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        dialog.dismiss();
                    }
                }).setTxtRight("是", new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        dialog.dismiss();
                        // Once getBalanceSuccess has attached the checkbox listener, this change
                        // goes through onCheckedChanged and sends the setting to the server.
                        defaultRecharge.setChecked(true);
                    }
                }).createDialog(mContext);
        dialog.show();
    }

    // 下拉刷新回调
    @Override
    public void onRefresh() {
        // Only the deal list is reloaded here; the balance is not requested again.
        requestPage = 1;
        mPresenter.getDealList(requestPage);
    }

    // 上拉加载
    @Override
    public void onLoadMore() {
        mPresenter.getDealList(requestPage);
    }

    @Override
    public void failure(AppPO po) {
        if (po != null) {
            if (po.getError() != null) {
                if (!TextUtils.isEmpty(po.getError().getDescript())) {
                    showErrorDialog(po.getError().getDescript());
                }
            }
        }
        // Both indicators are stopped because this callback does not know whether a refresh or a
        // load-more failed.
        rechargeRecycler.refreshComplete();
        rechargeRecycler.loadMoreComplete();
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    @Override
    public void getBalanceSuccess(AppPO<PersonalProfileBean> po) {
        // The raw balance is kept for the recharge screen; the shown text is ¥ followed by the
        // same value.
        balanceAmount = po.getData().profile.getPayBalance();
        // The span enlarges only index 0, the ¥ sign, to 24 dip, which the true flag selects.
        SpannableString spanStr = new SpannableString("¥" + po.getData().profile.getPayBalance());
        // 设置 ¥ 字体大小
        spanStr.setSpan(new AbsoluteSizeSpan(24, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtBalance.setText(spanStr);
        // The state is set before the listener is attached, so the first load does not send a
        // request back to the server.
        defaultRecharge.setChecked(po.getData().profile.getDefaultPay() == 1);
        defaultRecharge.setOnCheckedChangeListener(this);
    }

    @Override
    public void getDealList(AppPO<List<RechargeItemInfo>> po) {
        // Page 1 means a fresh list, so old rows are dropped; later pages append. Example: after
        // the first load requestPage is 2, and the next load-more asks for page 2.
        if (requestPage == 1) data.clear();
        data.addAll(po.getData());
        adapter.notifyDataSetChanged();
        requestPage++;
        rechargeRecycler.refreshComplete();
        rechargeRecycler.loadMoreComplete();
    }

    @Override
    public void setSuccess() {

    }

    @Override
    public void setDefaultFailure() {
        // The listener is removed around the revert so flipping the box back does not fire
        // onCheckedChanged and send another request.
        defaultRecharge.setOnCheckedChangeListener(null);
        defaultRecharge.setChecked(!defaultRecharge.isChecked());
        defaultRecharge.setOnCheckedChangeListener(this);
    }

    // 抵扣支付开关状态改变监听
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        defaultRecharge.setOnCheckedChangeListener(null);
        mPresenter.setDefaultPay(isChecked ? 1 : 0);
        defaultRecharge.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mPresenter != null) {
            // Detaching clears the presenter's view and cancels its pending tasks, so late replies
            // do not reach this destroyed screen.
            mPresenter.deatch();
        }
    }

    @Override
    public void onClick(View v) {
        // Both the recharge text and the description text use this listener, and no view check is
        // made, so either one opens the recharge screen with the last loaded balance.
        RechargeAct.comeHere(this, balanceAmount);
    }

}

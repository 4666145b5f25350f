/*
 * Shows the detail of one wallet record whose fields come only from intent extras set by
 * startWithdrawDetail. initView reads the extras and lets a nonzero payway replace the style text.
 * It then picks the title, amount label, id labels, row visibility and amount colour by searching
 * the style text for keywords. initTitleAndData fills every text field and hides the order and id
 * rows when their values are empty.
 */
package cn.evberen.android.module.depositCash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evberen.android.activity.BaseAppcomatActivity;

import com.xgkp.android.R;

public class WithDrawDetailAct extends BaseAppcomatActivity {

    @BindView(R.id.back)
    TextView      back;
    @BindView(R.id.img_right)
    ImageView     imgRight;
    @BindView(R.id.right_text)
    TextView      rightText;
    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;
    @BindView(R.id.withdraw_blance)
    TextView      withdrawBlance;
    @BindView(R.id.withdraw_style)
    TextView      withdrawStyle;
    @BindView(R.id.withdraw_time)
    TextView      withdrawTime;
    @BindView(R.id.withdraw_id)
    TextView      withdrawId;
    @BindView(R.id.withdraw_progress)
    TextView      withdrawProgress;
    @BindView(R.id.withdrawid_view)
    RelativeLayout withdrawidView;
    @BindView(R.id.progressTip)
    TextView      progressTip;
    @BindView(R.id.withdraw_blance_logo)
    TextView      withdrawBlanceLogo;
    @BindView(R.id.withdraw_b)
    LinearLayout  withdrawB;
    @BindView(R.id.money_layout)
    RelativeLayout moneyLayout;
    @BindView(R.id.ticketView)
    ImageView     ticketView;
    @BindView(R.id.orderid)
    TextView      orderid;
    @BindView(R.id.orderidview)
    RelativeLayout orderidview;
    @BindView(R.id.withdrawidTip)
    TextView      withdrawidTip;
    @BindView(R.id.withdrawProgressView)
    RelativeLayout withdrawProgressView;
    @BindView(R.id.withdrawTips)
    TextView      withdrawTips;
    @BindView(com.xgkp.android.R.id.title)
    TextView      title;

    private String money;
    private String time;
    private String code;
    private String failMessage;
    private String orderId;
    private String progress;
    /**
     * Replaced in initView by the "isoutcome" extra and possibly again by tranlatePayway, so this
     * default lasts only until then.
     */
    private String detailstyle = "详情";
    /**
     * 0 keeps detailstyle as passed; 1 to 6 replace it with a fixed label.
     */
    private int payway = 0;

    public static void startWithdrawDetail(Activity activity, int payway, String detailstyle, String money, String time, String code, String progress, String orderId, String failMes) {
        Intent intent = new Intent(activity, WithDrawDetailAct.class);
        // The style text goes under the key "isoutcome", which initView reads back into
        // detailstyle.
        intent.putExtra("isoutcome", detailstyle);
        intent.putExtra("money", money);
        intent.putExtra("time", time);
        intent.putExtra("code", code);
        intent.putExtra("progress", progress);
        intent.putExtra("failMessage", failMes);
        intent.putExtra("orderId", orderId);
        intent.putExtra("payway", payway);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_detail);
        ButterKnife.bind(this);
        initBar(TRANSPARENT_BAR_DARK_TEXT);
        initView();
    }

    private void initView() {
        // Strips every minus sign, so an amount such as "-12.50" shows as "12.50".
        money = getIntent().getStringExtra("money").replace("-", "");
        time = getIntent().getStringExtra("time");
        code = getIntent().getStringExtra("code");
        failMessage = getIntent().getStringExtra("failMessage");
        orderId = getIntent().getStringExtra("orderId");
        progress = getIntent().getStringExtra("progress");
        detailstyle = getIntent().getStringExtra("isoutcome");
        payway = getIntent().getIntExtra("payway", 0);
        // Must run before the keyword checks below, since they read detailstyle.
        tranlatePayway(payway);
        // Black is the default amount colour; branches that call setTextOrange replace it.
        withdrawBlance.setTextColor(getResources().getColor(R.color.common_black));
        withdrawBlanceLogo.setTextColor(getResources().getColor(R.color.common_black));
        // This chain and the one below are independent. A style matched here is tested again
        // below, and a branch there runs afterwards and replaces the title and labels. For
        // example, "微信充值" (payway 1) gets 充值详情 here, then matches the "微信" branch below, whose
        // inner check skips it, so the recharge title stays.
        if (detailstyle.contains("充值")) {
            initTitleAndData("充值详情", "充值金额");
            withdrawidTip.setText("支付编号");
            withdrawProgressView.setVisibility(View.GONE);
            setTextOrange();
        } else if (detailstyle.contains("支付宝支付")) {
            initTitleAndData("支付详情", "支付金额");
            setTextOrange();
            withdrawidTip.setText("支付编号");
            withdrawProgressView.setVisibility(View.GONE);
            orderidview.setVisibility(View.VISIBLE);
        }
        // Matches any style containing "支付" except those containing "支付宝"; for example, "余额支付"
        // (payway 5) gets the payment title with the order row made visible.
        if (detailstyle.contains("支付") && !detailstyle.contains("支付宝")) {
            initTitleAndData("支付详情", "支付金额");
            withdrawidTip.setText("支付编号");
            withdrawProgressView.setVisibility(View.GONE);
            orderidview.setVisibility(View.VISIBLE);
        } else if (detailstyle.contains("收入")) {
            initTitleAndData("收入详情", "收入金额");
            setTextOrange();
            withdrawidTip.setText("收入编号");
            withdrawProgressView.setVisibility(View.GONE);
        } else if (detailstyle.contains("转入")) {
            initTitleAndData("转入详情", "转入金额");
            setTextOrange();
            progressTip.setText("转入编号");
            withdrawProgress.setText(code);
            withdrawidView.setVisibility(View.GONE);
            withdrawProgressView.setVisibility(View.GONE);
        } else if (detailstyle.contains("退款")) {
            initTitleAndData("退款详情", "退换金额");
            setTextOrange();
            withdrawidTip.setText("退款编号");
            withdrawProgressView.setVisibility(View.GONE);
            orderidview.setVisibility(View.VISIBLE);
        } else if( detailstyle.contains("银行")||detailstyle.contains("微信")) {
            if(!detailstyle.contains("充值")){
                initTitleAndData("提现详情", "提现金额");
                withdrawProgress.setText(progress);
            }
        } else if (detailstyle.contains("提现")) {
            initTitleAndData("提现详情", "提现金额");
            withdrawProgress.setText(progress);
        } else if (detailstyle.contains("物流订单")) {
            initTitleAndData("收益详情", "收益金额");
            setTextOrange();
            withdrawProgress.setText(progress);
        } else {
            initTitleAndData("钱包详情", "金额");
            withdrawProgress.setText(progress);
        }
    }

    private void setTextOrange() {
        withdrawBlance.setTextColor(getResources().getColor(R.color.orange));
        withdrawBlanceLogo.setTextColor(getResources().getColor(R.color.orange));
    }

    /**
     * Hides the order row when orderId is empty and the id row when code is empty; null counts as
     * empty.
     */
    private void isOrderIdOrNumEmpty() {
        if (TextUtils.isEmpty(orderId)) {
            orderidview.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(code)) {
            withdrawidView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the shared rows for every branch: boss goes to the title and biggirl to the amount
     * label. A non-empty failMessage relabels the progress row as a failed withdrawal and shows
     * the message there.
     */
    private void initTitleAndData(String boss, String biggirl) {
        title.setText(boss);
        withdrawTips.setText(biggirl);
        withdrawStyle.setText(detailstyle);
        withdrawBlance.setText(money);
        withdrawTime.setText(time);
        withdrawId.setText(code);
        orderid.setText(orderId);
        if (!TextUtils.isEmpty(failMessage)) {
            progressTip.setText("提现失败");
            withdrawProgress.setText(failMessage);
        }
        isOrderIdOrNumEmpty();
    }

    /**
     * Codes outside 1 to 6, including 0, keep the text passed in the intent.
     */
    private void tranlatePayway(int payway) {
        switch (payway) {
            case 0:
                break;
            case 1:
                detailstyle = "微信充值";
                break;
            case 2:
                detailstyle = "支付宝充值";
                break;
            case 3:
                detailstyle = "微信支付";
                break;
            case 4:
                detailstyle = "支付宝支付";
                break;
            case 5:
                detailstyle = "余额支付";
                break;
            case 6:
                detailstyle = "退款到余额";
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}

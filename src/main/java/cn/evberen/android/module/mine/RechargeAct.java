/*
 * Runs the coupon purchase screen. The user types an amount, the screen shows which gift tier from
 * the server's coupon rules that amount reaches, and the pay button opens PayWayDialog. The chosen
 * payment way calls back into selectedPay, which asks RechargePresenter to create the order. The
 * presenter's handlePay then runs the payment on an io thread, and the Alipay outcome arrives as
 * an OrderEven through EventBus. initView attaches the presenter and registers on EventBus, and
 * onDestroy undoes both.
 */
package cn.evberen.android.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.CouponRule;
import cn.evberen.android.bean.OrderEven;
import cn.evberen.android.bean.RechargePayResult;
import cn.evberen.android.view.PayWayDialog;

import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.selrozo.b2b2c.android.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 充值页
 */

public class RechargeAct extends BaseAct implements TextWatcher, PayWayDialog.PayWayInf,RechargeContract.View{
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.txt_describe)
    TextView txtDescribe;//当前剩余金额
    @BindView(R.id.txt_recharge)
    TextView txtRecharge;//充值button
    @BindView(R.id.txt_to_coupon_list)
    TextView txtToCouponList;//去充值抵扣券列表
    @BindView(R.id.txt_give_money)
    TextView txtGiveMoney;
    /**
     * Balance passed in by comeHere; it is shown in txtDescribe and not changed here.
     */
    private double accountMoney;//当前剩余资金（当前抵扣券）

    /**
     * Starts as "wechat" and keeps its last value when selectedPay receives a way other than 1 or
     * 2.
     */
    private String payType="wechat";
    /**
     * Null until getCouponRuleSuccess stores the server list; both tier lookups treat a null list
     * as having no rules.
     */
    private List<CouponRule> couponRules;
    private RechargeContract.Presenter rechargePresenter;

    /**
     * Starts the screen with request code 300; a successful purchase finishes it with result code
     * 789.
     */
    public static void comeHere(Activity mContext,double currentMoney) {
        Intent mIntent = new Intent(mContext, RechargeAct.class);
        mIntent.putExtra("accountMoney",currentMoney);
        mContext.startActivityForResult(mIntent, 300);
    }

    @Override
    protected int getLayout() {
        return R.layout.recharge_layout;
    }

    @Override
    protected void initView() {
        // Defaults to 0 when the extra is missing.
        accountMoney=getIntent().getDoubleExtra("accountMoney",0);
        initStatusBar(3);
        initToolBar("购买抵扣券",null,null);
        SpannableString str = new SpannableString("输入金额");
        // The span is applied to the hint text, so only the hint is sized at 20 dp and typed text
        // is not affected.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(20, true);
        str.setSpan(ass, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etMoney.setHint(str);
        // The button stays disabled until afterTextChanged sees an amount above 0.01.
        txtRecharge.setEnabled(false);
        etMoney.addTextChangedListener(this);
        txtDescribe.setText("当前剩余抵扣券¥ "+accountMoney);
        rechargePresenter=new RechargePresenter();
        rechargePresenter.attach(this,mContext);
        rechargePresenter.getCouponRules();
        EventBus.getDefault().register(this);
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text only disables the pay button; any other text is parsed as a double before the
        // button and gift hint are updated.
        if(s!=null&&s.toString()!=null&&!TextUtils.isEmpty(s)) {
            double inputMoney = Double.parseDouble(s.toString());
            // The check is strictly above 0.01, so 0.01 itself leaves the button disabled while
            // 0.02 enables it.
            if (!TextUtils.isEmpty(s) && inputMoney > 0.01) {
                txtRecharge.setBackgroundResource(R.drawable.rect_radius_green);
                txtRecharge.setEnabled(true);
                txtDescribe.setTextColor(getResources().getColor(R.color.order_detail_sub));
            } else {
                txtRecharge.setBackgroundResource(R.drawable.rect_radius_gray);
                txtRecharge.setEnabled(false);
            }
            // Without rules, the gift line keeps whatever it showed before.
            if(couponRules==null||couponRules.size()==0){
                return;
            }
            CouponRule ruleTmp=null;
            // Keeps the last rule, in list order, whose begin the amount reaches. With tiers of
            // begin 100 give 10 and begin 500 give 60, an amount of 600 selects the 500 tier and
            // 300 selects the 100 tier.
            for (CouponRule rule:couponRules){
                if(inputMoney>=rule.begin){
                    ruleTmp=rule;
                }
            }
            if(ruleTmp!=null) {
                txtGiveMoney.setVisibility(View.VISIBLE);
                txtGiveMoney.setText("已满" + ruleTmp.begin + "元赠送" + ruleTmp.give + "元抵扣券");
            }else{
                // No tier is reached, so the first rule is shown as the target to aim for.
                txtGiveMoney.setText("现购满" + couponRules.get(0).begin + "元赠送" + couponRules.get(0).give + "元抵扣券");
                txtGiveMoney.setVisibility(View.VISIBLE);
            }
                } else  {
                    txtRecharge.setBackgroundResource(R.drawable.rect_radius_gray);
                    txtRecharge.setEnabled(false);
                }
    }

    @OnClick({R.id.txt_recharge, R.id.txt_to_coupon_list})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.txt_recharge:
                try {
                    // et_money takes whole numbers only (inputType number), so parseInt reads
                    // it; only a NullPointerException is caught.
                    int inputMoney=Integer.parseInt(etMoney.getText().toString());
                    // Uses the same last-matching tier search as afterTextChanged, but on the
                    // whole-number amount. The matched give, or 0 when no tier is reached or rules
                    // are missing, is passed to the dialog with the amount.
                    CouponRule ruleTmp=null;
                    if(couponRules!=null) {
                        for (CouponRule rule:couponRules){
                            if(inputMoney>=rule.begin){
                                ruleTmp=rule;
                            }
                        }
                    }

                    PayWayDialog dialog = new PayWayDialog(mContext,  R.style.recharge_pay_dialog, inputMoney,ruleTmp!=null?ruleTmp.give:0, this);
                    dialog.show();
                }catch(NullPointerException e){
                    e.printStackTrace();
                }
                break;
            case R.id.txt_to_coupon_list:
               CouponListAct.comeHere((Activity) mContext);
                break;
        }
    }

    @Override
    public void selectedPay(int payWay) {
        // Maps 1 to wechat and 2 to alipay; the amount is read again from the input field rather
        // than taken from the dialog.
        switch(payWay){
            case 1:
                payType="wechat";
                break;
            case 2:
                payType="alipay";
                break;
        }
        showLoading("购买");
        rechargePresenter.recharge(Double.parseDouble(etMoney.getText().toString()),payType);
    }

    @Override
    public void rechargeSuccess(AppPO<RechargePayResult> po) {
        dismissLoading();
        // handlePay runs on an io thread because its Alipay branch blocks while the payment runs.
        // The stream emits nothing, and the Alipay outcome arrives later in onEventMainThread.
        rechargePresenter.handlePay(po.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public void rechargeFailure(AppPO<RechargePayResult> po) {
        dismissLoading();
        // The error dialog appears only when a description is present; otherwise the only visible
        // effect is that the loading indicator closes.
        if (po != null && po.getError() != null && po.getError().getDescript() != null) {
            showErrorDialog(po.getError().getDescript());
        }

    }

    @Override
    public void getCouponRuleSuccess(AppPO<List<CouponRule>> po) {
        // Stores the list before the checks, so a null or empty result also replaces any earlier
        // rules. With rules, the first tier becomes the hint; without them, the list link and gift
        // line are hidden.
        couponRules=po.getData();
        if(po!=null&&couponRules!=null&&couponRules.size()>0){
            txtToCouponList.setVisibility(View.VISIBLE);
            txtGiveMoney.setVisibility(View.VISIBLE);
            txtGiveMoney.setText("现购满" + couponRules.get(0).begin + "元赠送" + couponRules.get(0).give + "元抵扣券");
        }else{
            txtToCouponList.setVisibility(View.GONE);
            txtGiveMoney.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves couponRules as it was, so typing shows no gift hint until rules arrive.
     */
    @Override
    public void getCouponRulefailure(AppPO po) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(rechargePresenter!=null) {
            rechargePresenter.deatch();
        }
    }
    /**
     * EventBus calls this on the main thread for each OrderEven posted. A value of 1 returns
     * result code 789 to the caller of comeHere and closes the screen, 0 only shows a failure
     * toast, and other values are ignored.
     */
    public void onEventMainThread(OrderEven orderEven) {
        switch (orderEven.getOrderSuccess()){
            case 0:
                ToastUtil.showToast(mContext,"购买失败");
                break;
            case 1:
                setResult(789);
                finish();
                ToastUtil.showToast(mContext,"购买成功");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. The returned whole-number amount is written into the field,
        // which runs afterTextChanged and so refreshes the button and gift hint.
        switch(resultCode){
            case RESULT_OK:
                int money=data.getIntExtra("money",0);
                etMoney.setText(money+"");
                break;
        }
    }

}

/*
 * Shows a withdrawal-detail screen for either a WeChat account or a bank card. comeHere packs the
 * name, number, amount, balance and WeChat flag into intent extras and replaces the calling
 * screen. onCreate reads them back and iniView fills in the text for the chosen kind. onCreate
 * then shows the balance left after the withdrawal.
 */
package cn.evberen.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.view.MoneyView;

import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.DebugUtils;

public class ReflectWXDetailsActivity extends BaseAppcomatActivity {

    private String name;
    private String balance;
    private String money = "";
    private boolean isWx = false;
    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.mWXName)
    TextView mWXName;
    @BindView(R.id.mReflectMoney)
    TextView mReflectMoney;
    @BindView(R.id.mReflectYE)
    TextView mReflectYE;
    @BindView(R.id.moneytext)
    MoneyView moneytext;
    @BindView(R.id.wxOrBankName)
    TextView wxOrBankName;


    /**
     * The extra keys here must match those read in onCreate and iniView. The calling activity is
     * finished, so pressing back on this screen does not return to it.
     */
    public static void comeHere(Activity activity, String name, String number, String money, String balance, boolean iswx) {
        Intent intent = new Intent(activity, ReflectWXDetailsActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("num", number);
        intent.putExtra("price", money);
        intent.putExtra("balance", balance);
        intent.putExtra("iswx", iswx);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reflect_details);
        ButterKnife.bind(this);
        initBar(TRANSPARENT_BAR_DARK_TEXT);
        name = getIntent().getStringExtra("name");
        money = getIntent().getStringExtra("price");
        balance = getIntent().getStringExtra("balance");
        DebugUtils.printLogD("金额" + money);
        // This is read before iniView, which uses it to choose the WeChat or bank-card branch;
        // when the extra is absent, the bank-card branch runs.
        isWx = getIntent().getBooleanExtra("iswx", false);
        iniView();
        // Shows balance minus money, subtracted in decimal. For example "100" minus "30.5"
        // shows 69.5元. A null or non-numeric extra throws and the activity crashes.
        mReflectYE.setText(BigDecimal.valueOf(Double.parseDouble(balance)).subtract(BigDecimal.valueOf(Double.parseDouble(money))).toPlainString() + "元");
    }

    private void iniView() {
        if (isWx) {
            wxOrBankName.setText("微信号");
            mWXName.setText(name);
        } else {
            wxOrBankName.setText("银行卡号");
            //正则提取
            mWXName.setText(getIntent().getStringExtra("num").trim().replaceAll("\\s*", "").replaceAll("(\\d{5})\\d{10}(\\d{4})", "$1***********$2"));

        }
        mReflectMoney.setText(money + "元");
        mTitleName.setText("提现详情");
        // The amount is parsed as a float and formatted by dffo before it reaches the money view,
        // so a non-numeric amount throws here.
        moneytext.setMoneyText((dffo.format(Float.parseFloat(money.toString()))));
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}

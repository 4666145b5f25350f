/*
 * Shows a withdrawal-detail screen. The account name, card tail and amount arrive as intent
 * extras, and the remaining balance is fetched from the server. onCreate binds views first, fills
 * in the fixed text and wires the two buttons. It then starts a background request whose result
 * fills in the balance text.
 */
package cn.evberen.android.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.bean.UserInfoBean;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class ReflectBankCardActivity extends AppCompatActivity {

    /**
     * Holds the intent extra "price", shown with a 元 suffix; a missing extra prints as "null元".
     */
    private String money;
    private String num;
    private String name;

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
    @BindView(R.id.mReflectFinish)
    TextView mReflectFinish;
    private RequestTask<UserInfoBean> mRequestUserInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reflect_bank_card);
        // Binding must come before initView, which writes into the annotated fields.
        ButterKnife.bind(this);
        name = getIntent().getStringExtra("name");
        num = getIntent().getStringExtra("num");
        money = getIntent().getStringExtra("price");
        initView();
        initListener();
        selectSelrozoMemberById();
    }

    private void initView() {
        mTitleName.setText("提现详情");
        // The number extra follows the name, so num "1234" gives "name  尾号 1234"; no masking is
        // done here.
        mWXName.setText(name + "  尾号 " + (num));

        mReflectMoney.setText((money) + "元");
    }

    private void initListener() {
        // Both the back icon and the finish button only close the screen.
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mReflectFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Shows a loading dialog, then builds a one-off request task; both the exception callback and
     * the result callback dismiss the dialog.
     */
    public void selectSelrozoMemberById() {
        ToastUtil.showLodingDialog(this, getString(R.string.please_wait));
        mRequestUserInfo = new RequestTask<UserInfoBean>(this) {

            @Override
            protected void doOnException(Exception e) {
                ToastUtil.dissMissDialog();
            }

            @Override
            public void onRequestEnd(AppPO<UserInfoBean> appPO) {
                ToastUtil.dissMissDialog();
                // Shows the available predeposit from the response data, followed by 元.
                mReflectYE.setText( appPO.getData().getAvailable_predeposit() + "元");
            }

            @Override
            public AppPO<UserInfoBean> doInBackground(Object... objects) throws Exception {
                // This runs off the UI thread. The member id is the "JPUSH_KEY" preference string
                // parsed as an int, so a non-numeric stored value makes Integer.parseInt throw
                // here.
                AppPO<UserInfoBean> appPO = ApiManager.getInstance().selectSelrozoMemberById(createRequestBuilder(), Integer.parseInt(SpUtils.getSpString(ReflectBankCardActivity.this,"JPUSH_KEY")));
                return appPO;
            }
        };
        mRequestUserInfo.setShowErrorDialog(true);
        mRequestUserInfo.execute();
    }


}

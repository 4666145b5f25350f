/*
 * Lets a store owner view and set the first-order discount amount. On creation it binds the views
 * and starts a request that loads the store record and copies its first-order amount into the
 * input field, then installs the listeners. The title's right text opens a dialog with the rules,
 * and the back arrow closes the screen. The submit button parses the field and sends the amount
 * with the store id; when that task ends, the parsed amount is written back into the field.
 */
package cn.evberen.android.activity.marketing;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.activity.BaseActivity;
import cn.evberen.android.bean.SelrozoStore;
import cn.evberen.android.config.AppConfig;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

/**
 * 首单优惠
 */

public class FirstOrderActivity extends BaseActivity {


    /**
     * Amount input, filled from the loaded store record and again with the parsed amount after
     * each submit.
     */
    @BindView(R.id.mFirstOrderMoney)
    EditText mFirstOrderMoney;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.mTitleRight)
    TextView mTitleRight;
    @BindView(R.id.mFirstOrderSubmit)
    Button mFirstOrderSubmit;
    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    /**
     * Sent as the enable flag with each update; the submit handler sets it to true before parsing,
     * and no shown path sets it to false.
     */
    private boolean isFirstOrder;
    /**
     * Holds the most recent update task; each submit replaces it with a new one.
     */
    private RequestTask<String> mRequestFirstOrder;
    private RequestTask<SelrozoStore> mRequestStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_order);
        // Must follow setContentView, since the bound views come from that layout, and must come
        // before anything that touches them, including the load callback.
        ButterKnife.bind(this);
        // Started before the listeners exist; the loaded amount appears only when onRequestEnd
        // runs, so text typed before then is replaced.
        selectSelrozoStoreByOnlyId();
        initView();
        initListener();
    }

    private void initView() {
        mTitleName.setText("首单优惠");
        mTitleRight.setText("说明");
    }

    private void initListener() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                // show() comes first so the dialog builds its own content; the window's content is
                // then replaced with the instructions layout, and its views are looked up on that
                // window.
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(R.layout.popwindow_instructions);
                TextView mInstructions = (TextView) window.findViewById(R.id.mInstructions);
                ImageView mSubmit = (ImageView) window.findViewById(R.id.mSubmit);
                mInstructions.setText("1、【首单优惠】是针对店铺新客推出的优惠,第一次在该店铺消费的用户都可获得首单优惠。首单优惠金额需不低于5元;\n\n2、参与【首单优惠】的店铺活动时间不设限,如果商家想退出活动,可在“我店铺-营销推广-首单优惠”,将优惠价格改为0元即可。");
                mSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            }
        });
        mFirstOrderSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFirstOrder = true;
                // Integer.parseInt throws NumberFormatException on an empty field or on text such
                // as "5.5"; such input is rejected with a message. No check enforces the 5 yuan minimum
                // stated in the help text.
                int firstOrderMoney;
                try {
                    firstOrderMoney = Integer.parseInt(mFirstOrderMoney.getText().toString());
                } catch (NumberFormatException e) {
                    ShowToast("请输入正确的金额");
                    return;
                }
                updateSelrozoStoreFisrtOrder(firstOrderMoney);
            }
        });


    }

    public void updateSelrozoStoreFisrtOrder(final int firstOrderYouhui) {
        mRequestFirstOrder = new RequestTask<String>(this) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                ShowToast("设置成功");
                // Writes back the parsed int, not the raw text, so an entry of "05" shows as "5";
                // the response object is not read.
                mFirstOrderMoney.setText(firstOrderYouhui+"");
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                // The store id is parsed to int here, while the load request passes it as a
                // string; a non-numeric id makes parseInt throw from this method.
                return ApiManager.getInstance().updateSelrozoStoreFisrtOrder(createRequestBuilder(), isFirstOrder, firstOrderYouhui, Integer.parseInt(AppConfig.getStoreId()));
            }
        };
        mRequestFirstOrder.execute();
    }

    public void selectSelrozoStoreByOnlyId() {
        mRequestStore = new RequestTask<SelrozoStore>(this) {
            @Override
            public void onRequestEnd(AppPO<SelrozoStore> po) {
                // Concatenating with "" turns the numeric amount into text for the EditText.
                mFirstOrderMoney.setText(po.getData().getFirstOrderYouhui()+"");
            }

            @Override
            public AppPO<SelrozoStore> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().selectSelrozoStoreByOnlyId(createRequestBuilder(), AppConfig.getStoreId());
            }
        };
        mRequestStore.execute();
    }
}

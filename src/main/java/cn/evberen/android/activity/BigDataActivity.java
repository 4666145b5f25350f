/*
 * Shows a store's business totals for today. On create it inflates the layout, binds the view
 * fields, sets the title texts and click handlers, and then posts one request whose reply arrives
 * in MyListener. On success MyListener parses the JSON, maps its "datas" object to
 * StoreBusinessBean and writes four totals into text views; otherwise it shows the server's
 * "error" text in a dialog. The title-right text opens an explanation screen, and three rows open
 * other analysis screens.
 */
package cn.evberen.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.bean.StoreBusinessBean;
import cn.evberen.android.config.AppConfig;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xgkp.android.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.lang.reflect.Type;

import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BigDataActivity extends BaseActivity {
    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.mTitleRight)
    TextView mTitleRight;
    @BindView(R.id.mTurnover)
    TextView mTurnover;
    @BindView(R.id.mRefundMoney)
    TextView mRefundMoney;
    @BindView(R.id.mFirmOrder)
    TextView mFirmOrder;
    @BindView(R.id.mLinearLayoutFirmOrder)
    AutoLinearLayout mLinearLayoutFirmOrder;
    @BindView(R.id.mInvalidOrder)
    TextView mInvalidOrder;
    @BindView(R.id.mLinearLayoutInvalidOrder)
    AutoLinearLayout mLinearLayoutInvalidOrder;
    @BindView(R.id.mHistoryBusiness)
    AutoRelativeLayout mHistoryBusiness;
    @BindView(R.id.mProductAnalysis)
    AutoRelativeLayout mProductAnalysis;
    @BindView(R.id.mCustomAnalysis)
    AutoRelativeLayout mCustomAnalysis;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_data);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; initView and initListener below dereference these fields and would hit null if
        // run earlier.
        ButterKnife.bind(this);
        initView();
        initListener();
        // Called last so the click handlers are ready before the reply can touch the views.
        businessTotal();
    }

    private void initView() {
        mTitleName.setText("营业统计");
        mTitleRight.setText("指标解释");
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
                Intent intent = new Intent(BigDataActivity.this, IndexInterpretationActivity.class);
                // The "title" extra carries the same heading text this screen sets in initView.
                intent.putExtra("title", "营业统计");
                startActivity(intent);
            }
        });
        mHistoryBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This setIntent takes the target activity class rather than an Intent.
                setIntent(HistoryBusinessActivity.class);
            }
        });
        mProductAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIntent(ProductAnalysisActivity.class);
            }
        });
        mCustomAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIntent(CustomerAnalysisActivity.class);
            }
        });

    }

    public void businessTotal() {
        // Sent as a POST, so the two add calls below become form fields.
        Request<String> request = NoHttp.createStringRequest("http://www.api.example/new/mobile/index.php?act=seller_data&op=business_total", RequestMethod.POST);
        request.add("key", AppConfig.getStoreKey());
        request.add("data_type", "today");
        // The request is tagged with what = 0, which is the one case onSucceed handles; any other
        // tag would fall through the switch and be ignored.
        requestQueue.add(0, request, new MyListener());
    }

    /**
     * Handles the reply of businessTotal; onStart, onFailed and onFinish have no effect, so only a
     * successful HTTP reply changes the screen.
     */
    public class MyListener implements OnResponseListener<String> {

        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // The dialog is dismissed before parsing, so it closes whether the data is valid or
            // not.
            ToastUtil.dissMissDialog();
            switch (what) {
                case 0:
                    DebugUtils.printLogD(response.get());
                    try {
                        JSONObject jsonObject = new JSONObject(response.get());
                        JSONObject jsonObject1;
                        // The code is read as an int and turned into text before it is compared: a
                        // code of 200 becomes "200" and matches. A code that is not an integer
                        // makes getInt throw, which the catch below handles.
                        if ("200".equals(jsonObject.getInt("code") + "")) {
                            // The "datas" value is taken as a JSON string and Gson maps it onto
                            // StoreBusinessBean; the anonymous TypeToken subclass supplies its
                            // Type.
                            String datas = jsonObject.getString("datas");
                            Type type = new TypeToken<StoreBusinessBean>() {

                            }.getType();
                            Gson gson = new Gson();
                            StoreBusinessBean store = gson.fromJson(datas, type);
                            mTurnover.setText("¥ " + store.getBusiness_amount());//成交额
                            mRefundMoney.setText("¥ " + store.getRefund_amount());//退款额
                            // Appending "" makes the count text, so setText(CharSequence) is
                            // chosen; an int passed to setText would be treated as a resource id.
                            mFirmOrder.setText(store.getOrder_count() + "");//运行订单
                            mInvalidOrder.setText(store.getOrder_invalid() + "");//无效订单
                        } else {
                            // The body is parsed a second time here only to read its "error"
                            // message for dialog1.
                            jsonObject1 = new JSONObject(response.get());
                            dialog1(jsonObject1.getString("error"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }

        @Override
        public void onFinish(int what) {

        }
    }

}

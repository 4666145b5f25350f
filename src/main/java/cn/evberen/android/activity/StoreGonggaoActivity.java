/*
 * Lets the store load, edit and publish its notice. onCreate wires the back and publish buttons,
 * then loads the current notice into the edit box. Both the load and the publish are RequestTask
 * calls through ApiManager that use the store id from AppConfig. Each is skipped with a toast when
 * there is no network. Publishing shows a loading dialog that every path closes, and a "success"
 * reply closes the screen.
 */
package cn.evberen.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.StorePopBean;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.util.JUtils;

import com.google.gson.JsonObject;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.ToastUtil;

//店铺公告
public class StoreGonggaoActivity extends BaseAct {

    private View back;
    private TextView bianji;
    private TextView title;
    private RequestTask<StorePopBean> mRequestGood;
    private RequestTask<String> mRequestGoods;

    @BindView(R.id.edit_gonggao)
    EditText editGonggao;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_gonggaoview);
        ButterKnife.bind(this);
        initStatusBar(GREEN_BAR);
        initViews();
        // The load starts only after ButterKnife.bind, since onRequestEnd writes into editGonggao.
        getStorePop();
    }

    @Override
    protected int getLayout() {
        return R.layout.store_gonggaoview;
    }

    @Override
    protected void initView() {

    }
    private void getStorePop()
    {
        mRequestGood = new RequestTask<StorePopBean>(this.getContext()) {
            @Override
            public void onRequestEnd(AppPO<StorePopBean> po) {
               // A blank description is not written, so the edit box keeps whatever it holds.
               if (!TextUtils.isEmpty(po.getData().getstore_description()))
               {
                   editGonggao.setText(po.getData().getstore_description());
               }
            }

            @Override
            public AppPO<StorePopBean> doInBackground(Object... params) throws Exception {
                // parseInt throws NumberFormatException if the stored id is not a decimal integer;
                // this runs in the task's background part.
                return ApiManager.getInstance().getStorePop(createEmptyRequestBuilder(), Integer.parseInt(AppConfig.getStoreId()));
            }
        };
        if (NetworkUtils.isConnected(getContext())) {
            mRequestGood.execute();
        } else {
            ShowToast("网络异常");
        }
    }


    private void initViews(){
        back = findViewById(R.id.back);
        bianji=(TextView)findViewById(R.id.mRightEdit);
        title= (TextView)findViewById(com.xgkp.android.R.id.title);
        title.setText("店铺公告");
        bianji.setText("发布");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the soft keyboard, then closes the screen without publishing.
                JUtils.closeInputMethod(StoreGonggaoActivity.this);
                finish();
            }
        });
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text only shows a prompt; any non-empty text, even spaces alone, is
                // published.
                if ( TextUtils.isEmpty( editGonggao.getText().toString())) {
                    ShowToast("请输入店铺公告");
                }else
                {
                    publishStore(editGonggao.getText().toString() );
                }
            }
        });

    }
    private void publishStore(String gonggao)
    {
        // The dialog shown here is closed by onFinish after the request, or directly below when
        // the request never starts.
        ToastUtil.showLodingDialog(getContext(), "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("store_description", gonggao);
        // The body carries the notice text and the numeric store id; this parseInt runs on the
        // calling thread, not in the task.
        jsonObject.addProperty("storeId", Integer.parseInt(AppConfig.getStoreId()));
        mRequestGoods = new RequestTask<String>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                // Only a data value equal to "success" confirms and closes the screen; any other
                // reply leaves the text in place.
                if ("success".equals(po.getData())) {
                    ShowToast("发布成功");
                    finish();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // The loading dialog opened on publish is closed whatever the answer.
                ToastUtil.dissMissDialog();
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().publishGongGao(createRequestBuilder(), jsonObject);
            }
        };

        if (NetworkUtils.isConnected(getContext())) {
            mRequestGoods.execute();
        } else {
            // The task is not executed on this path, so the loading dialog is closed here instead.
            ToastUtil.dissMissDialog();
            ShowToast("网络异常");
        }
    }
}

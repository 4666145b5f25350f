/*
 * Screen for adding or editing a "spend at least this, get this much off" rule. The intent extra
 * "type" picks the mode: "添加" means add and "修改" means edit. In edit mode the screen reads
 * "rule_id", "price" and "discount" and fills in the two amount fields. Submit checks that both
 * fields are filled and that the first amount is not smaller than the second. It then runs a
 * `RequestTask` that calls `ApiManager` to insert or to update. Either task closes the activity
 * when the request ends.
 */
package cn.evberen.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.config.AppConfig;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.SpUtils;

public class ManjianSettingActivity extends BaseActivity {

    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.mTitleRight)
    TextView mTitleRight;
    @BindView(R.id.mManjianStart)
    EditText mManjianStart;
    @BindView(R.id.mManjianEnd)
    EditText mManjianEnd;
    @BindView(R.id.mSettingCancel)
    Button mSettingCancel;
    @BindView(R.id.mSettingSubmit)
    Button mSettingSubmit;
    private RequestTask<String> mRequestUpdate;
    /**
     * Replaced in `onCreate` by the "type" extra, which may be null. The comparisons below put the
     * literal first, so a null type just matches no mode.
     */
    private String type = "";
    /**
     * Stays -1 when the extra is absent. It is only sent in edit mode.
     */
    private int rule_id;
    private int price;
    private int discount;
    private RequestTask<String> mRequestInsert;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manjian_setting);
        ButterKnife.bind(this);
        initBar(1);
        type = getIntent().getStringExtra("type");
        rule_id = getIntent().getIntExtra("rule_id", -1);
        // Only edit mode prefills the fields. If the extras are missing, the fields show "-1".
        if ("修改".equals(type)) {
            price = getIntent().getIntExtra("price", -1);
            discount = getIntent().getIntExtra("discount", -1);
            mManjianStart.setText(price + "");
            mManjianEnd.setText(discount + "");
        }
        initView();
        initListener();
    }

    private void initView() {
        mTitleName.setText("买满就减");
        mTitleRight.setText("说明");
    }

    private void initListener() {
        mSettingSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both fields must be non-empty. Otherwise the user is asked to enter amounts and
                // nothing is sent.
                if (!TextUtils.isEmpty(mManjianStart.getText().toString())
                        && !TextUtils.isEmpty(mManjianEnd.getText().toString())) {
                    if ("添加".equals(type)) {
                        // Compares the amounts as integers and rejects a reduction larger than the
                        // threshold, while equal amounts pass. For example, 100 and 20 is sent,
                        // but 20 and 100 shows the error.
                        if (Integer.parseInt(mManjianStart.getText().toString()) < Integer.parseInt(mManjianEnd.getText().toString())) {
                            ShowToast("设置失败!立减金额不能大于买满金额!");
                        } else {
                            insertSelrozoManSong();
                        }
                    } else if ("修改".equals(type)) {
                        if (Integer.parseInt(mManjianStart.getText().toString()) < Integer.parseInt(mManjianEnd.getText().toString())) {
                            ShowToast("设置失败!立减金额不能大于买满金额!");
                        } else {
                            updateSelrozoPManSongRule(rule_id);
                        }
                    }

                } else {
                    ShowToast("请输入金额!");
                }
            }
        });
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSettingCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Sends the threshold, the reduction, the rule id, the store id and two empty strings. The
     * fields are read again inside `doInBackground`, not captured at click time.
     */
    public void updateSelrozoPManSongRule(final int rule_id) {
            mRequestUpdate = new RequestTask<String>(ManjianSettingActivity.this) {

                @Override
                public void onRequestEnd(AppPO<String> result) {
                    // Closes the screen once the request ends, whatever `result` holds.
                    finish();
                }

                @Override
                public AppPO<String> doInBackground(Object... params) throws Exception {
                    return ApiManager.getInstance().updateSelrozoPManSongRule(createRequestBuilder(), Integer.parseInt(mManjianStart.getText().toString()), Integer.parseInt(mManjianEnd.getText().toString()), rule_id, Integer.parseInt(AppConfig.getStoreId()), "", "");
                }
            };
            mRequestUpdate.setShowErrorDialog(true);
            mRequestUpdate.execute();
    }

    /**
     * Creates a new rule. The first argument is the string stored under "JPUSH_KEY", parsed as an
     * integer. `Integer.parseInt` throws `NumberFormatException` if that value is null or not
     * numeric.
     */
    public void insertSelrozoManSong() {
            mRequestInsert = new RequestTask<String>(ManjianSettingActivity.this) {
                @Override
                public void onRequestEnd(AppPO<String> result) {
                    // Like the update task, this closes the screen as soon as the request ends.
                    finish();
                }

                @Override
                public AppPO<String> doInBackground(Object... params) throws Exception {
                    return ApiManager.getInstance().insertSelrozoManSong(createRequestBuilder(), Integer.parseInt(SpUtils.getSpString(ManjianSettingActivity.this, "JPUSH_KEY")),Integer.parseInt(AppConfig.getStoreId()),Integer.parseInt(mManjianStart.getText().toString()),Integer.parseInt(mManjianEnd.getText().toString()));
                }
            };
            mRequestInsert.setShowErrorDialog(true);
            mRequestInsert.execute();
    }
}

/*
 * Lets a store owner turn whole-store free shipping on or off and set its range in kilometres. On
 * creation it loads the store record, and that request's onRequestEnd sets the label and decides
 * whether the range text, delete button and input panel are visible. The setting label opens the
 * input panel. Submit sends the enabled flag with the parsed distance, and delete sends disabled
 * with distance 0. When either update ends, the panel is closed and the record is reloaded. The
 * isPackageMall field is shared: the load sets it from the server, and both buttons set it before
 * the update request reads it.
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
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 全店免邮
 */

public class FreeShippingActivity extends BaseActivity {


    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.mTitleRight)
    TextView mTitleRight;
    @BindView(R.id.mFreeShippingSetting)
    TextView mFreeShippingSetting;
    @BindView(R.id.setting)
    AutoRelativeLayout setting;
    /**
     * Distance entry inside mRelativeLayoutSetting; it is read only when submit is pressed.
     */
    @BindView(R.id.mSettingRange)
    EditText mSettingRange;
    @BindView(R.id.mRelativeLayoutSetting)
    AutoRelativeLayout mRelativeLayoutSetting;
    @BindView(R.id.mFreeShippingRange)
    TextView mFreeShippingRange;
    @BindView(R.id.mSettingCancel)
    Button mSettingCancel;
    @BindView(R.id.mSettingSubmit)
    Button mSettingSubmit;
    @BindView(R.id.mSettingCommit)
    AutoLinearLayout mSettingCommit;
    @BindView(R.id.mSettingDelete)
    Button mSettingDelete;
    /**
     * Read by the update task when it runs rather than captured, so it must be set before
     * updateSelrozoStorePackageMallByStoreId is called.
     */
    private boolean isPackageMall;
    private RequestTask<String> mRequestPostage;
    /**
     * Last loaded range, kept only to build the range text.
     */
    private int packageMallDis;
    private RequestTask<SelrozoStore> mRequestStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_shipping);
        ButterKnife.bind(this);
        // The load starts before the listeners are set; its callback sets the initial visibility
        // of the panel and buttons.
        selectSelrozoStoreByOnlyId();
        initView();
        initListenenr();


    }

    private void initView() {
        mTitleName.setText("全店免邮");
        mTitleRight.setText("说明");
    }

    private void initListenenr() {
        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same dialog order as the first-order screen: show first, then replace the window
                // content with the instructions layout.
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(R.layout.popwindow_instructions);
                TextView mInstructions = (TextView) window.findViewById(R.id.mInstructions);
                ImageView mSubmit = (ImageView) window.findViewById(R.id.mSubmit);
                mInstructions.setText("1、“全店免邮”可设置免邮的范围,商家可用随时更换免邮的公里数;\n\n2、如果商家想取消免邮,再次进入全店免邮的设置页面,点击“删除”即可”");
                mSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            }
        });
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mFreeShippingSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to edit mode: the current range text and delete button are hidden, and
                // the input panel with its cancel and submit row is shown; mFreeShippingSetting
                // itself stays visible.
                mFreeShippingRange.setVisibility(View.GONE);
                mSettingDelete.setVisibility(View.GONE);
                mSettingCommit.setVisibility(View.VISIBLE);
                mRelativeLayoutSetting.setVisibility(View.VISIBLE);
            }
        });
        mSettingSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or non-integer input returns silently, with no toast and without touching
                // isPackageMall; for example, "2.5" is dropped.
                int distance;
                try {
                    distance = Integer.parseInt(mSettingRange.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // Set only after a successful parse, so the update sends enabled together with the
                // parsed distance.
                isPackageMall = true;
                updateSelrozoStorePackageMallByStoreId(distance);
            }
        });

        mSettingCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel hides mSettingCommit itself. The reload's onRequestEnd hides
                // mRelativeLayoutSetting.
                mSettingCommit.setVisibility(View.GONE);
                selectSelrozoStoreByOnlyId();
            }
        });

        // 删除免邮：关闭并将距离置为0
        mSettingDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPackageMall = false;
                updateSelrozoStorePackageMallByStoreId(0);

            }
        });
    }

    public void updateSelrozoStorePackageMallByStoreId(final int distance) {
        mRequestPostage = new RequestTask<String>(this) {
            @Override
            public void onRequestEnd(AppPO<String> result) {
                // The result is not inspected; the editor is closed and the setting label shown,
                // and then the reload sets the label text, range text and delete button.
                mRelativeLayoutSetting.setVisibility(View.GONE);
                mSettingCommit.setVisibility(View.GONE);
                mFreeShippingSetting.setVisibility(View.VISIBLE);

                selectSelrozoStoreByOnlyId();
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws
                    Exception {
                // distance comes from the final parameter, while the flag is the field's value at
                // the moment this runs; the store id is parsed to int, as on the first-order
                // screen.
                return ApiManager.getInstance().updateSelrozoStorePackageMallByStoreId
                        (createRequestBuilder(), isPackageMall, distance,
                                Integer.parseInt(AppConfig.getStoreId()));
            }
        };
        mRequestPostage.execute();
    }

    public void selectSelrozoStoreByOnlyId() {
        mRequestStore = new RequestTask<SelrozoStore>(this) {
            @Override
            public void onRequestEnd(AppPO<SelrozoStore> po) {
                // Copies the server's flag into the shared field; both branches hide the input
                // panel, but neither touches mSettingCommit, which the callers hide themselves.
                isPackageMall = po.getData().isPackageMall();
                if (isPackageMall) {
                    packageMallDis = po.getData().getPackageMallDis();
                    mFreeShippingSetting.setText("编辑");
                    mFreeShippingRange.setVisibility(View.VISIBLE);
                    mRelativeLayoutSetting.setVisibility(View.GONE);
                    mSettingDelete.setVisibility(View.VISIBLE);
                    // With packageMallDis 3 this reads "包邮范围:3公里内".
                    mFreeShippingRange.setText("包邮范围:"+packageMallDis+"公里内");

                }else{
                    // Disabled: the label offers a first setting, and the range text and delete
                    // button stay hidden.
                    mFreeShippingSetting.setText("设置");
                    mFreeShippingRange.setVisibility(View.GONE);
                    mRelativeLayoutSetting.setVisibility(View.GONE);
                    mSettingDelete.setVisibility(View.GONE);                }
            }

            @Override
            public AppPO<SelrozoStore> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().selectSelrozoStoreByOnlyId(createRequestBuilder(), AppConfig.getStoreId());
            }
        };
        mRequestStore.execute();
    }
}

/*
 * Shows an activity detail page from a fixed layout: onCreate sets the layout, binds the views,
 * sets the title text and wires the back icon.
 */
package cn.evberen.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.util.JUtils;

import com.xgkp.android.R;

public class TejiaDetailActivity extends BaseActivity {

    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.mTitleRight)
    TextView mTitleRight;
    @BindView(R.id.goodsid)
    ImageView goodsid;
    @BindView(R.id.tags)
    TextView tags;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tejiaok);
        ButterKnife.bind(this);
        mTitleName.setText("活动详情");

        initOnclick();
    }

    private void initOnclick() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input method is closed before finishing, so no keyboard opened on this
                // screen is left showing after the activity goes away.
                JUtils.closeInputMethod(TejiaDetailActivity.this);
                finish();
            }
        });
    }
}

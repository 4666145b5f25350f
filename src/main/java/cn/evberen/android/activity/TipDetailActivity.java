/*
 * Displays tip text passed in by the caller: getLayout supplies the layout id to the base class,
 * and initView copies the "detail" string extra into the text view. onCreate binds the views and
 * sets a transparent status bar with dark text.
 */
package cn.evberen.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evberen.android.MainFragmentActivity;
import cn.evberen.android.base.BaseAct;

import com.xgkp.android.R;

public class TipDetailActivity extends BaseAct {
    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.detail_tip)
    TextView detailTip;

    @Override
    protected int getLayout() {
        return R.layout.tip_detail;
    }

    @Override
    protected void initView() {
        detailTip.setText(getIntent().getStringExtra("detail"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initStatusBar(TRANSPARENT_BAR_DARK_TEXT);
    }

    @OnClick(R.id.mTitleBack)
    public void onViewClicked() {
        // The back icon opens the main screen with a new intent rather than calling finish on this
        // activity.
        Intent intent = new Intent(this, MainFragmentActivity.class);
        startActivity(intent);
    }
}

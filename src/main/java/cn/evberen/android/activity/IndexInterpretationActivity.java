/*
 * Shows an explanation page whose body is chosen by the "title" extra. Each of three known titles
 * inflates its own layout into the container, and any other or missing title leaves the container
 * empty. The header always reads the same fixed text, and the back view closes the screen.
 */
package cn.evberen.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;

//指标解释
public class IndexInterpretationActivity extends BaseActivity {
    @BindView(R.id.layout)
    AutoLinearLayout layout;
    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.mTitleRight)
    TextView mTitleRight;
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_interpretation);
        // Binding must follow setContentView, since the bound views live in that layout.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        // Clearing first ensures that only the chosen layout is shown.
        layout.removeAllViews();
        // Calling equals on the literal means a null title just matches nothing, instead of
        // throwing.
        if ("营业统计".equals(title)) {
            layout.addView(View.inflate(this, R.layout.layout_business_tongji, null));
        } else if ("商品分析".equals(title)) {
            layout.addView(View.inflate(this, R.layout.layout_product_analysis, null));
        } else if ("顾客分析".equals(title)) {
            layout.addView(View.inflate(this, R.layout.layout_custom_analysis, null));
        }
        mTitleName.setText("指标解释");
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

/*
 * Menu of marketing tools shown as a grid. `initView` fills the grid with three labelled icons.
 * `initListener` maps a tapped grid position to the activity it opens, so the list order and the
 * switch cases must agree. The back arrow closes the screen.
 */
package cn.evberen.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.activity.marketing.FreeShippingActivity;
import cn.evberen.android.activity.marketing.ManjianActivity;
import cn.evberen.android.activity.marketing.TejiaActivity;
import cn.evberen.android.adapter.MyStoreAdapter;
import cn.evberen.android.bean.MyStoreBean;
import cn.evberen.android.view.MyGridView;

import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

public class MarketingActivity extends BaseActivity {


    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.mTitleRight)
    TextView mTitleRight;
    @BindView(R.id.mygridview)
    MyGridView mygridview;

    private List<MyStoreBean> mData;
    private MyStoreAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketing);
        ButterKnife.bind(this);
        initBar(1);
        initView();
        initListener();
    }


    private void initView() {
        // Hides the title bar's right-hand text, which this screen does not use.
        mTitleRight.setVisibility(View.GONE);
        mTitleName.setText("营销推广");
        mData = new ArrayList<>();
        // The order of these adds sets each item's grid position. Index 0, 1 and 2 are the
        // positions the click switch relies on.
        mData.add(new MyStoreBean("买满就减", R.mipmap.marketing_promotion_05));
        mData.add(new MyStoreBean("天天特价", R.mipmap.marketing_promotion_03));
        mData.add(new MyStoreBean("拼团", R.mipmap.marketing_promotion_06));

        adapter = new MyStoreAdapter(this, mData);
        mygridview.setAdapter(adapter);

    }

    private void initListener() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 2 match the three entries added in `initView`. Reordering or
                // adding entries there means updating these cases too.
                switch (position) {
                    case 0:
                        setIntent(ManjianActivity.class);
                        break;
                    case 1:
                        setIntent(TejiaActivity.class);
                        break;
                    case 2:
                        setIntent(PingtuanGoodsListActivity.class);
                        break;
                    case 3:
                        setIntent(FreeShippingActivity.class);
                        break;
                }

            }
        });
    }

}

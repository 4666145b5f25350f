/*
 * Shows a list of Couponinfo entries passed in the intent under "youhui" through a MingxiAdapter,
 * with a back button that finishes the screen.
 */
package cn.evberen.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.adapter.MingxiAdapter;
import cn.evberen.android.bean.Couponinfo;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ChakanMingxiActivity extends BaseActivity {


    @BindView(R.id.chakan_back)
    ImageView chakanBack;
    @BindView(R.id.store_names)
    TextView storeNames;
    @BindView(R.id.titlebars)
    AutoRelativeLayout titlebars;
    @BindView(R.id.listYouhui)
    ListView listYouhui;
    @BindView(R.id.radio_fapiao)
    RadioGroup radioFapiao;

    /**
     * Starts empty, but onCreate replaces it with the intent extra before the adapter is created.
     */
    private List<Couponinfo> list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chakanmingxi);
        ButterKnife.bind(this);
        // The cast is unchecked; if the extra is missing, list becomes null and the adapter
        // receives null instead of the empty default.
        list = (ArrayList) getIntent().getSerializableExtra("youhui");
        initView();
        listYouhui.setAdapter(new MingxiAdapter(getActivity(), list));

    }

    private void initView() {
        chakanBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}

/*
 * Displays a swipeable pager of image pages laid out over the whole window. onCreate reads a list
 * of strings and a start index from the launching intent. An inner FragmentStatePagerAdapter then
 * turns each string into a TranslateFragment whose arguments carry it under "image". The pager
 * opens at the given index, and tapping the ba image closes the screen.
 */
package cn.evberen.android.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.util.TranslateFragment;
import cn.evberen.android.util.TranslatePageTransformer;
import cn.evberen.android.view.HomeViewpage;

import com.xgkp.android.R;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.List;

public class GoodsViewPageActivity extends BaseActivity {
    @BindView(R.id.viewpage)
    HomeViewpage viewpage;

    @BindView(R.id.ba)
    ImageView ba;
    private List<String> goodsData;
    private int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.viewpage);
        ButterKnife.bind(this);
        // The intent must carry this list, since getCount and getItem read it with no null check.
        goodsData = (List<String>) getIntent().getSerializableExtra("goodsData");
        // The key is spelled "postion"; a caller using any other key gets page 0.
        position = getIntent().getIntExtra("postion", 0);
        AutoLayoutConifg.getInstance().init(this);

        ba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        // The custom transformer is set only on API level 23 and below.
        if (Build.VERSION.SDK_INT <= 23) {
            viewpage.setPageTransformer(true, new TranslatePageTransformer());
        }
        viewpage.setAdapter(adapter);
        viewpage.setCurrentItem(position);
    }


    /**
     * The state adapter drops fragments for pages far from the current one and rebuilds them
     * through getItem when they are needed again.
     */
    class MyAdapter extends FragmentStatePagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            TranslateFragment fragment = new TranslateFragment();
            Bundle bundle = new Bundle();
            bundle.putString("image", goodsData.get(position));
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return goodsData.size();
        }
    }
}

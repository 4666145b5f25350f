/*
 * Shows the product categories under one label as scrollable tabs over a pager. The label id and
 * name come from intent extras. `onCreate` binds the views, shows a loading dialog and posts a
 * JSON request. `MyListener` parses the reply, puts an extra "all" item first, builds one
 * `HomeStoreFragment` per item, and then attaches `TabAdapter` to the pager and tab strip.
 * `labelItems` and `fragmentList` are filled together in the same loop. They must stay the same
 * length and order, because the adapter takes its count and titles from one list and its pages
 * from the other.
 */
package cn.evberen.android.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.bean.LabelDataAll;
import cn.evberen.android.bean.LabelItem;
import cn.evberen.android.fragment.HomeStoreFragment;
import cn.evberen.android.view.HomeViewpage;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class LabelIsSelectActivity extends BaseActivity {

    /**
     * Parsed response body. The listener only uses its `getData()` list.
     */
    private LabelDataAll labelDataAll;
    /**
     * Tab source. Its size is the page count and each entry gives one tab title, with the
     * synthetic "all" item at index 0.
     */
    private List<LabelItem> labelItems;
    private TabAdapter adapter;

    @BindView(R.id.tab_label)
    TabLayout tab;
    @BindView(R.id.label_viewpagers)
    HomeViewpage viewpager;
    /**
     * Fragments parallel to `labelItems`: entry i is the page for tab i.
     */
    private List<Fragment> fragmentList;
    private TextView title;
    /**
     * Synthetic first tab that stands for the whole label rather than one category.
     */
    private LabelItem labeladd;
    private View back, bianji;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.labelisselect_layout);
        // Must run before `tab` and `viewpager` are touched, since Butter Knife fills them here.
        ButterKnife.bind(this);
        AutoLayoutConifg.getInstance().init(this);
        initBar(1);
        initView();
        // The loading dialog stays up until `onFinish` dismisses it, on both success and failure.
        ToastUtil.showLodingDialog(getActivity(), "加载中...");
        // A missing "id" extra sends label id 0.
        getLableAll(getIntent().getIntExtra("id", 0));
    }

    private void initView() {
        back = findViewById(R.id.back);
        bianji = findViewById(R.id.mRightEdit);
        // Hides the shared title bar's edit button, which this screen does not use.
        bianji.setVisibility(View.GONE);
        title = (TextView) findViewById(com.xgkp.android.R.id.title);
        title.setText(getIntent().getStringExtra("labelname"));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both lists are created here, before the request is sent, so the listener can append to
        // them.
        labelItems = new ArrayList<>();
        fragmentList = new ArrayList<>();
    }

    /**
     * Serves the prebuilt fragments. It only works after both parallel lists are fully filled.
     */
    class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from `labelItems` while `getItem` indexes `fragmentList`. This only
            // holds because both lists grow in the same loop.
            return labelItems.size();
        }

        /**
         * An empty body skips the base class's detach of the fragment, so a page that leaves the
         * pager's range stays attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        /**
         * `POSITION_NONE` makes the pager treat every page as changed whenever the adapter is
         * notified, so it looks up each page again.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The `"" +` concatenation turns a null category name into the text "null" instead of
            // failing.
            SpannableStringBuilder ssb = new SpannableStringBuilder("" + labelItems.get(position).getGc_name());
            // The span starts at index 1, so the first character keeps the tab's default size and
            // the rest is 60 pixels. For example, with "全部" only the second character is resized.
            ssb.setSpan(new AbsoluteSizeSpan(60), 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ssb;
        }
    }

    /**
     * Sends the label id and the area code saved under "ADCODE" as a JSON POST body. The request
     * goes into the shared queue with `what` = 2, which the listener checks.
     */
    private void getLableAll(int i) {
        JsonObject object = new JsonObject();
        object.addProperty("labelId", i);
        object.addProperty("areaCode", getSp("ADCODE"));
        Request<String> request = NoHttp.createStringRequest("http://api.example/api/v1/selectSelrozoGoodsClassByLabelId", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.setDefineRequestBodyForJson(String.valueOf(object));
        // The 2 here must match the `what == 2` test in `onSucceed`, or the reply is ignored.
        requestQueue.add(2, request, new MyListener());
    }

    public class MyListener implements OnResponseListener<String> {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            DebugUtils.printLogD(response.get() + "数据返回页数");
            // Only replies tagged 2 are handled. An empty body leaves the screen with no tabs.
            if (what == 2) {
                if (!response.get().isEmpty()) {
                    try {
                        Gson gson = new Gson();
                        labelDataAll = gson.fromJson(response.get(), LabelDataAll.class);
                        labeladd = new LabelItem();
                        labeladd.setGc_name("全部");
                        labeladd.setCheckid(0);
                        // The "all" tab reuses the label's own id as its category id, with check
                        // flag 0.
                        labeladd.setGc_id(getIntent().getIntExtra("id", 0));

                        labelItems.addAll(labelDataAll.getData());

                        // The server list is added first and the "all" item is then inserted at
                        // the front. For example, server data [A, B] becomes [全部, A, B], which
                        // gives three tabs and three fragments.
                        labelItems.add(0, labeladd);
                        // Builds one fragment per item, passing the name, the id and the check
                        // flag as arguments.
                        for (int i = 0; i < labelItems.size(); i++) {
                            HomeStoreFragment fragment = new HomeStoreFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("key", labelItems.get(i).getGc_name());
                            bundle.putInt("id", labelItems.get(i).getGc_id());
                            bundle.putInt("check", labelItems.get(i).getCheckid());
                            fragment.setArguments(bundle);
                            fragmentList.add(fragment);
                        }
                        adapter = new TabAdapter(getSupportFragmentManager());
                        // A limit equal to the page count keeps every page alive, so the pager
                        // never needs to destroy one.
                        viewpager.setOffscreenPageLimit(labelItems.size());
                        viewpager.setAdapter(adapter);
                        viewpager.setPageMargin(20);
                        // Creates one tab per page, titled by `getPageTitle`. It has to come after
                        // `setAdapter`.
                        tab.setupWithViewPager(viewpager);
                        tab.setTabMode(TabLayout.MODE_SCROLLABLE);// 设置tab为可滚动模式
                    } catch (Exception e) {

                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Shows a network error message. The dialog is still closed by `onFinish`.
            ShowToast("网络异常");
        }

        @Override
        public void onFinish(int what) {
            // Runs after either `onSucceed` or `onFailed`, so the loading dialog closes on both
            // paths.
            ToastUtil.dissMissDialog();
        }

    }
}

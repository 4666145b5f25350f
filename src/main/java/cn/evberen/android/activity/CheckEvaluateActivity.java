/*
 * Shows a store's evaluation scores and a paged list of goods evaluations that the user can reply
 * to. The store in the "store" extra supplies the scores. The list comes page by page from
 * ApiManager through RequestTask: pull-to-refresh fetches page 1 and pull-up loads the next page.
 * A reply posts the text for the chosen evaluation, and then reloadTo and the page-end callback
 * chain refetch every page loaded so far, starting from page 1. The page field, reloadTo and mData
 * are shared by the refresh listener, the request callbacks and the adapter.
 */
package cn.evberen.android.activity;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.adapter.OrderEvaluateAdapter;
import cn.evberen.android.bean.CheckEvaluateBean;
import cn.evberen.android.bean.SelrozoStore;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.view.MyViewPager;
import cn.evberen.android.view.SwipyRefreshLayout;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

public class CheckEvaluateActivity extends BaseActivity {


    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mEvaluateScore)
    TextView mEvaluateScore;
    @BindView(R.id.mRatingBar1)
    RatingBar mRatingBar1;
    @BindView(R.id.mScore1)
    TextView mScore1;
    @BindView(R.id.mRatingBar2)
    RatingBar mRatingBar2;
    @BindView(R.id.mScore2)
    TextView mScore2;
    @BindView(R.id.mRatingBar3)
    RatingBar mRatingBar3;
    @BindView(R.id.mScore3)
    TextView mScore3;
    @BindView(R.id.mMyOrderList)
    TabLayout mMyOrderList;
    @BindView(R.id.mViewPager)
    MyViewPager mViewPager;


    @BindView(R.id.mListView)
    ListView mListView;

    @BindView(R.id.mSwipeToLoadLayout)
    SwipyRefreshLayout mSwipeToLoadLayout;
    private OrderEvaluateAdapter adapter;
    private List<Fragment> mFragments;
    private List<CheckEvaluateBean> mData;
    private RequestTask<List<CheckEvaluateBean>> mRequestCheckEvaluate;
    private RequestTask<String> mRequestContentAgain;
    /**
     * Replaced in onCreate by the serializable "store" extra before initView reads its scores.
     */
    private SelrozoStore selrozoStore = new SelrozoStore();
    /**
     * The highest page requested so far; refresh resets it to 1 and each pull-up raises it by one.
     */
    private int page = 1;
    /**
     * After a reply, the pages up to this one are fetched again one after another.
     */
    private int reloadTo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_evaluate);
        ButterKnife.bind(this);
        selrozoStore = (SelrozoStore) getIntent().getSerializableExtra("store");
        // A fully transparent drawable (color 0) removes the list's pressed-row highlight.
        mListView.setSelector(new ColorDrawable(0));
        initView();
        initListener();
        // The first page is requested only after initView has created mData and the adapter that
        // the callback fills.
        selectSelrozoEvaluateGoodsByStoreId(page);
    }


    public void initView() {

        mData = new ArrayList<>();

        adapter = new OrderEvaluateAdapter(getActivity(), mData);
        mListView.setAdapter(adapter);

        mSwipeToLoadLayout.setFirstIndex(0);
        mSwipeToLoadLayout.setColorSchemeColors(getResources().getColor(R.color.green_new));
        mEvaluateScore.setText("" + selrozoStore.getStore_credit());

        // Each of the three credit values drives a rating bar and, as text, the score beside it.
        mRatingBar1.setRating(selrozoStore.getStore_desccredit());
        mRatingBar2.setRating(selrozoStore.getStore_servicecredit());
        mRatingBar3.setRating(selrozoStore.getStore_deliverycredit());
        mScore1.setText(selrozoStore.getStore_desccredit()+"");
        mScore2.setText(selrozoStore.getStore_servicecredit()+"");
        mScore3.setText(selrozoStore.getStore_deliverycredit()+"");


    }

    private void initListener() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSwipeToLoadLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(int index) {
                // Resetting reloadTo to 0 stops any reload chain still running after a reply,
                // because no page number is below 0.
                page = 1;
                reloadTo = 0;
                selectSelrozoEvaluateGoodsByStoreId(page);
            }

            @Override
            public void onLoad(int index) {
                // Raised before the request, so page holds the number of the page being loaded.
                page++;
                selectSelrozoEvaluateGoodsByStoreId(page);
            }
        });
        adapter.setOnReplyClick(new OrderEvaluateAdapter.OnReplyClick() {
            @Override
            public void onReply(final int position) {
                //回复评价
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.show();
                //声明一个Window对象
                Window window = alertDialog.getWindow();
                //设置窗口内容
                window.setContentView(R.layout.layout_popwindow_common);
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText inside the AlertDialog bring up
                // the soft keyboard.
                alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                final EditText text = (EditText) window.findViewById(R.id.mLayoutContent);
                Button cancel = (Button) window.findViewById(R.id.mLayoutCancel);
                Button submit = (Button) window.findViewById(R.id.mLayoutSubmit);
                ImageView close = (ImageView) window.findViewById(R.id.close);
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row position captured when the dialog opened picks the evaluation
                        // id; the text is sent as typed, even when empty.
                        updateSelrozoEvaluateGoodsContentAgain(text.getText().toString(), mData.get(position).getGeval_id());
                        alertDialog.dismiss();
                    }
                });


                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            }
        });

    }

    /**
     * The page parameter hides the field of the same name, and the callbacks use the value they
     * were created with.
     */
    public void selectSelrozoEvaluateGoodsByStoreId(final int page) {

        mRequestCheckEvaluate = new RequestTask<List<CheckEvaluateBean>>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<List<CheckEvaluateBean>> po) {
                // Every finished request stops the refresh spinner, whether or not it returned
                // rows.
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                // An empty page changes nothing on screen, so an empty first page leaves the old
                // rows in place.
                if (!po.getData().isEmpty()) {
                    if (page == 1) {
                        // The old list is emptied, then mData points at the returned list; later
                        // pages append to that list, and it is the list handed to the adapter
                        // below.
                        mData.clear();
                        mData = po.getData();
                    } else {
                        for (int i = 0; i < po.getData().size(); i++) {
                            mData.add(po.getData().get(i));
                        }

                    }
                    adapter.setData(mData);
                    adapter.notifyDataSetChanged();
                }
                // Continues a reload chain: with three pages loaded, a reply sets reloadTo to 3,
                // then page 1 asks for 2, page 2 asks for 3, and page 3 stops because 3 is not
                // below 3.
                if (page < reloadTo) {
                    selectSelrozoEvaluateGoodsByStoreId(page + 1);
                }

            }

            @Override
            public AppPO<List<CheckEvaluateBean>> doInBackground(Object... params) throws Exception {
                // The store id sent comes from AppConfig, parsed as an int, not from the store
                // extra; a non-numeric value makes parseInt throw.
                return ApiManager.getInstance().selectSelrozoEvaluateGoodsByStoreId(createRequestBuilder(), Integer.parseInt(AppConfig.getStoreId()), page);
            }
        };
        mRequestCheckEvaluate.execute();
    }

    /**
     * Sends the reply text for the evaluation with geval_id; the completion callback starts the
     * refetch without checking the result in po.
     */
    public void updateSelrozoEvaluateGoodsContentAgain(final String geval_content_again, final int geval_id) {

        mRequestContentAgain = new RequestTask<String>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                // After a reply is sent, the pages loaded so far are reloaded from the first one.
                reloadTo = page;
                // Here page is the field, the highest page loaded, so reloadTo covers every page
                // on screen.
                selectSelrozoEvaluateGoodsByStoreId(1);
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().updateSelrozoEvaluateGoodsContentAgain(createRequestBuilder(), geval_content_again, geval_id);
            }
        };
        mRequestContentAgain.execute();
    }

    /**
     * Two-tab fragment adapter: items and the count come from the given list and titles from the
     * fixed array, and since titles exist only for positions 0 and 1, the list should hold at most
     * two fragments.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        private String title[] = {"订单评价", "商品评价"};
        private List<Fragment> mData;

        public MyAdapter(FragmentManager fm, List<Fragment> data) {
            super(fm);
            mData = data;
        }

        @Override
        public Fragment getItem(int position) {
            return mData.get(position);
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
}

/*
 * Shows a paged list of rules fetched from the server for the current store, and lets the user
 * delete a rule or open FullReductionActivity to add one. Every load goes through
 * getSelrozoPManSongRuleList: onResume, pull-to-refresh and load-more each set page and start a
 * RequestTask. Its reply either replaces mData (page 1), appends to it (later pages), or switches
 * to the empty-state layout. The adapter's delete callback calls deleteSelrozoPManSongRule, which
 * drops the row and applies the same empty-state switch. Both reply handlers share mData and
 * mNewManjianListBean and push them to the adapter with the latest start and end times.
 */
package cn.evberen.android.activity.marketing;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.activity.BaseActivity;
import cn.evberen.android.adapter.NewManjianAdapter;
import cn.evberen.android.bean.ManjianListBean;
import cn.evberen.android.bean.NewManjianListBean;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.view.SwipyRefreshLayout;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ManjianActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.mTitleRight)
    TextView mTitleRight;
    @BindView(R.id.mManjianSetting)
    TextView mManjianSetting;
    @BindView(R.id.mManjianListView)
    ListView mManjianListView;
    @BindView(R.id.mSwipeToLoadLayout)
    SwipyRefreshLayout mSwipeToLoadLayout;
    @BindView(R.id.mSettingAdd)
    Button mSettingAdd;
    @BindView(R.id.relativeLayout)
    AutoRelativeLayout relativeLayout;
    private RequestTask<List<ManjianListBean>> mRequestManjian;
    private NewManjianAdapter adapter;
    /**
     * Read only by initView, which hands it to the refresh layout; nothing here changes it.
     */
    private int startIndex = 0;
    private RequestTask<String> mRequestDelete;
    private RequestTask<NewManjianListBean> mRequestNewManjian;
    /**
     * Page of the most recent request: onRefresh and onResume set it to 1, and onLoad raises it by
     * one.
     */
    private int page = 1;
    /**
     * Rows the adapter shows. A page-1 reply replaces this reference with the reply's list, and
     * later pages append to whatever list it then refers to.
     */
    private List<ManjianListBean> mData = new ArrayList<>();
    /**
     * Starts as an empty bean so initView can read start and end times before any reply arrives;
     * each reply then replaces it.
     */
    private NewManjianListBean mNewManjianListBean = new NewManjianListBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manjian);
        ButterKnife.bind(this);
        initBar(1);
        initView();
        initListener();
    }

    private void initView() {
        adapter = new NewManjianAdapter(this, mData,mNewManjianListBean.getStartTime(),mNewManjianListBean.getEndTime());
        mManjianListView.setAdapter(adapter);
        mTitleName.setText("买满就减");
        mTitleRight.setText("说明");

        mSwipeToLoadLayout.setFirstIndex(startIndex);
        mSwipeToLoadLayout.setColorSchemeColors(getResources().getColor(R.color.green_new));
    }

    private void initListener() {
        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show() comes before setContentView so the custom layout set on the window
                // replaces the dialog's own content.
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(R.layout.popwindow_instructions);
                TextView mInstructions = (TextView) window.findViewById(R.id.mInstructions);
                View mSubmit = window.findViewById(R.id.mSubmit);
                mInstructions.setText("1、满减的优惠力度由商家自主设置,点击“继续添加”可设置多个满减条件\n" +
                        "\n" +
                        "2、如果商家中途想取消活动,则删除相应的满减活动即可。");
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
        mManjianSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button and mSettingAdd both open the same screen with the same "type"
                // extra. The list picks up new rules through onResume when the user returns.
                Intent intent = new Intent(ManjianActivity.this, FullReductionActivity.class);
                intent.putExtra("type", "添加");
                startActivity(intent);
            }
        });
        adapter.setOnDel(new NewManjianAdapter.DeleteManjian() {
            @Override
            public void onDel(int position) {
                // Deleting the last remaining rule also sends the store id
                if (mData.size() == 1) {
                    // Integer.parseInt throws NumberFormatException if the configured store id is
                    // not a number.
                    deleteSelrozoPManSongRule(mData.get(position).getRule_id(),Integer.parseInt(AppConfig.getStoreId()),position);
                } else {
                    // For any other rule, 0 is sent in place of the store id.
                    deleteSelrozoPManSongRule(mData.get(position).getRule_id(), 0,position);
                }


            }
        });
        mSettingAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ManjianActivity.this, FullReductionActivity.class);
                intent.putExtra("type", "添加");
                startActivity(intent);
            }
        });


        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(int index) {
        // Resetting to 1 makes the reply replace mData rather than append to it.
        page = 1;
        getSelrozoPManSongRuleList(page);
    }

    @Override
    public void onLoad(int index) {
        // The page is raised before the request and is not lowered if that page comes back empty.
        // For example, loading from page 2 leaves page at 3 even when page 3 has no rows.
        page++;
        getSelrozoPManSongRuleList(page);
    }

    public void getSelrozoPManSongRuleList(final int page) {
        // The final parameter page shadows the field, so onRequestEnd tests the page this request
        // asked for, even if onLoad or onRefresh has changed the field since.
        mRequestNewManjian = new RequestTask<NewManjianListBean>(this) {
            @Override
            public void onRequestEnd(AppPO<NewManjianListBean> po) {
                mNewManjianListBean = po.getData();
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                // The empty-state layout appears only for an empty first page. An empty later page
                // falls to the else branch, appends nothing, and keeps the rows already shown.
                if (po.getData().getRuleList().isEmpty() && page == 1) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    mSwipeToLoadLayout.setVisibility(View.GONE);
                    mManjianListView.setVisibility(View.GONE);
                    mSettingAdd.setVisibility(View.GONE);
                } else {
                    relativeLayout.setVisibility(View.GONE);
                    mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                    mManjianListView.setVisibility(View.VISIBLE);
                    mSettingAdd.setVisibility(View.VISIBLE);
                    if (page == 1) {
                        mData.clear();
                        // The old list is cleared first, then mData points at the reply's own
                        // list. Later pages and deletes change that list in place.
                        mData = po.getData().getRuleList();
                    } else {
                        for (int i = 0; i < po.getData().getRuleList().size(); i ++) {
                            mData.add(po.getData().getRuleList().get(i));
                        }
                    }
                    adapter.setData(mData,mNewManjianListBean.getStartTime(),mNewManjianListBean.getEndTime());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public AppPO<NewManjianListBean> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getSelrozoPManSongRuleList(createRequestBuilder(), Integer.parseInt(AppConfig.getStoreId()), page);
            }
        };
        mRequestNewManjian.execute();
    }

    /**
     * position is the index at the moment delete was clicked. The row found at that index is
     * removed only when the server reports the deletion done; a refused or failed request keeps it.
     */
    public void deleteSelrozoPManSongRule(final int id, final int storeId, final int position) {
        // The bean is captured at click time and removed by reference later, so rows that shift
        // between the click and the reply are not hit by a stale index.
        final ManjianListBean item = mData.get(position);
        mRequestDelete = new RequestTask<String>(this) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                mData.remove(item);
                adapter.setData(mData,mNewManjianListBean.getStartTime(),mNewManjianListBean.getEndTime());
                adapter.notifyDataSetChanged();
                // Deleting the last row brings back the same empty-state layout as an empty first
                // page.
                if (mData.size() == 0) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    mSwipeToLoadLayout.setVisibility(View.GONE);
                    mManjianListView.setVisibility(View.GONE);
                    mSettingAdd.setVisibility(View.GONE);
                } else {
                    relativeLayout.setVisibility(View.GONE);
                    mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                    mManjianListView.setVisibility(View.VISIBLE);
                    mSettingAdd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                // id and storeId are the captured final parameters, read on the background thread.
                return ApiManager.getInstance().deleteSelrozoPManSongRule(createRequestBuilder(), id, storeId);
            }
        };
        mRequestDelete.execute();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the first load too. It runs again
        // each time the user returns from FullReductionActivity.
        page = 1;
        getSelrozoPManSongRuleList(page);
    }
}

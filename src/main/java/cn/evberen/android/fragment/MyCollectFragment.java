/*
 * Shows the user's favourite goods in a grid with pull-to-refresh and load-more, an edit mode
 * switched by an "Edit" broadcast, and multi-select deletion. Each onResume reloads page 1 through
 * a RequestTask that calls ApiManager with the stored "JPUSH_KEY" parsed as an int plus the stored
 * coordinates. The selection map of grid positions is filled by the adapter's check callback and
 * by select-all, then read by the delete button, which builds a comma-separated id list. After a
 * delete, the selection is cleared and page 1 is loaded again. The broadcast receiver is
 * registered with the activity in onCreateView and unregistered in onDestroy.
 */
package cn.evberen.android.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.activity.GoodsDetailActivity;
import cn.evberen.android.adapter.MyCollectAdapter;
import cn.evberen.android.bean.MyCollectBean;
import cn.evberen.android.view.SwipyRefreshLayout;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class MyCollectFragment extends BaseFragment {

    @BindView(com.xgkp.android.R.id.mSearchGoodsGridView)
    GridView mSearchGoodsGridView;

    @BindView(com.xgkp.android.R.id.mAllSelect)
    TextView mAllSelect;

    @BindView(com.xgkp.android.R.id.mDelete)
    TextView mDelete;

    @BindView(R.id.bottom)
    AutoLinearLayout bottom;

    @BindView(com.xgkp.android.R.id.mSwipyGridView)
    SwipyRefreshLayout mSwipyGridView;

    private RequestTask<List<MyCollectBean>> mRequestMyCollect;
    private List<MyCollectBean> mData;
    private int page = 1;
    private MyCollectAdapter adapter;
    private BroadcastReceiver broadcastReceiver;
    private IntentFilter intentFilter;
    /**
     * Keyed by grid position rather than item id, so entries only match rows until the list is
     * reloaded; this is why the map is cleared after each delete.
     */
    private HashMap<Integer, Boolean> map_NumberSelected = new HashMap<>();
    private RequestTask<String> mRequestDelete;
    /**
     * Comma-separated favourite log ids built from the selected positions when delete is pressed.
     */
    private String deleteGoods = "";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.xgkp.android.R.layout.fragment_my_collect, null);
        ButterKnife.bind(this, view);
        // initView must run first because initListener installs the check callback on the adapter
        // it creates.
        initView();
        initListener();
        return view;
    }

    private void initView() {
        mData = new ArrayList<>();
        adapter = new MyCollectAdapter(getActivity(), mData, false);
        mSearchGoodsGridView.setAdapter(adapter);
    }

    private void initListener() {
        intentFilter = new IntentFilter();
        intentFilter.addAction("Edit");
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals("Edit")) {
                    Bundle bundle = intent.getExtras();
                    String text = bundle.getString("text");
                    // The string literal is compared from the constant side, so a missing "text"
                    // extra counts as any other value: it hides the bottom bar and leaves edit
                    // mode.
                    if ("完成".equals(text)) {
                        bottom.setVisibility(View.VISIBLE);
                        adapter.setEdit(true);
                    } else {
                        bottom.setVisibility(View.GONE);
                        adapter.setEdit(false);
                    }
                    adapter.notifyDataSetChanged();

                }
            }
        };
        // Registered on the hosting activity, so onDestroy must unregister through that same
        // activity.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);


        mSwipyGridView.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(int index) {
                page = 1;
                selectSelrozoGoodsByFavorites(page);
            }

            @Override
            public void onLoad(int index) {
                page++;
                selectSelrozoGoodsByFavorites(page);
            }
        });

        //全选
        mAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全选
                selectAllContacts();
            }
        });

        //记录状态
        adapter.setOnCheck(new MyCollectAdapter.OnCheck() {
            @Override
            public void onCheck(int position, boolean check) {
                // Every toggle is stored, so an unchecked row stays in the map with false and is
                // skipped when the delete list is built.
                map_NumberSelected.put(position, check);
            }
        });
        //删除
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showLodingDialog(getActivity(),"请稍后...");
                //得到删除
                deleteGoods = "";
                // Example: positions 0 and 2 selected, with log ids 11 and 15, give "11,15," here,
                // and the trim below turns it into "11,15".
                Iterator iter = map_NumberSelected.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    Integer key = (Integer) entry.getKey();
                    boolean val = (boolean) entry.getValue();
                    if (val) {
                        //条目被选中
                        deleteGoods = deleteGoods + mData.get(key).getFavLogId() + ",";
                    }
                }

                // With nothing selected the string stays empty and is still sent to the delete
                // call.
                if (deleteGoods.length() != 0) {
                    deleteGoods = deleteGoods.substring(0, deleteGoods.length() - 1);
                }
                //得到删除参数
                deleteSelrozoFavorites(deleteGoods);//删除数据
            }
        });

        mSearchGoodsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen for the tapped row, using its goods id, image and tag.
                GoodsDetailActivity.startActivity(getActivity(), view, mData.get(position).getGoods_id(), mData.get(position).getGoods_image(), 0, mData.get(position).getGoodsTag());
            }
        });
    }

    /**
     * The page parameter is captured by the task, so onRequestEnd uses the page this request was
     * made for, not the current field value.
     */
    public void selectSelrozoGoodsByFavorites(final int page) {
        mRequestMyCollect = new RequestTask<List<MyCollectBean>>(getActivity()) {
            @Override
            public void onErrorClick() {
                super.onErrorClick();
            }

            @Override
            public void onRequestEnd(AppPO<List<MyCollectBean>> po) {
                if (mSwipyGridView.isRefreshing()) {
                    mSwipyGridView.setRefreshing(false);
                }
                // On page 1 the field is pointed at the list returned by po, and setData hands
                // that same list to the adapter, so later pages append to the list both share.
                if (page == 1) {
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

            @Override
            public AppPO<List<MyCollectBean>> doInBackground(Object... params) throws Exception {
                // Runs off the main thread; the stored "JPUSH_KEY" must parse as an int and the
                // coordinates as doubles.
                return ApiManager.getInstance().selectSelrozoGoodsByFavorites(createRequestBuilder()
                        , Integer.parseInt(SpUtils.getSpString(getActivity(), "JPUSH_KEY"))
                        , page
                        , Double.parseDouble(SpUtils.getSpString(getActivity(), "longitude"))
                        , Double.parseDouble(SpUtils.getSpString(getActivity(), "latitude")));
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Stops the spinner on every completion, including when onRequestEnd was not
                // reached.
                if (mSwipyGridView.isRefreshing()) {
                    mSwipyGridView.setRefreshing(false);
                }
            }
        };
        mRequestMyCollect.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page every time the fragment resumes, including after returning
        // from the detail screen.
        page = 1;
        selectSelrozoGoodsByFavorites(page);
    }

    /**
     * 全选
     */
    public void selectAllContacts() {
        // Marks every current position as selected, then refreshList pushes the map to the adapter
        // so the checkboxes redraw.
        for (int i = 0; i < mData.size(); i++) {
            map_NumberSelected.put(i, true);
        }
        refreshList();
    }


    /**
     * 取消全选
     */
    public void invertSelection() {
        // Sets every current position to false rather than flipping each one.
        for (int i = 0; i < mData.size(); i++) {
            map_NumberSelected.put(i, false);
        }
        refreshList();
    }


    /**
     * 刷新adapter
     */
    public void refreshList() {
        // The adapter receives this same map instance, so later changes are shared without calling
        // this again.
        adapter.setMap_NumberSelected(map_NumberSelected);
        adapter.notifyDataSetChanged();
    }


    /**
     * 删除收藏
     */
    public void deleteSelrozoFavorites(final String log_id) {
        mRequestDelete = new RequestTask<String>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                // Reloads from the first page after a delete, so removed items disappear from the
                // list.
                map_NumberSelected.clear();
                page = 1;
                selectSelrozoGoodsByFavorites(page);
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().deleteSelrozoFavorites(createRequestBuilder()
                        , log_id);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Dismisses the loading dialog shown by the delete button, whatever the outcome of
                // the request.
                ToastUtil.dissMissDialog();
            }
        };
        mRequestDelete.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(broadcastReceiver);
    }
}

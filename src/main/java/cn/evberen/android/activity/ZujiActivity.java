/*
 * Shows a paged list of viewed goods grouped under date headings. The list's refresh and load-more
 * callbacks go through refreshData or loadData, which check connectivity, adjust page and call
 * initData. initData builds the request body and runs a RequestTask. On success, the response map
 * is flattened into zujida, the list the adapter reads, and the adapter redraws.
 */
package cn.evberen.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.ZujiData;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class ZujiActivity extends BaseAct implements XRecyclerView.LoadingListener {
    private RequestTask<Map<String, List<ZujiData>>> mRequestCartClear;
    /**
     * Rebuilt on every initData call and read by doInBackground, so the body sent is the one built
     * for the current page.
     */
    private JsonObject jsonObject;
    /**
     * One-based page index: refresh resets it to 1, load-more increments it, and an empty later
     * page steps it back.
     */
    private int page = 1;
    @BindView(R.id.listview)
    XRecyclerView listview;
    private CommonAdapter adapter;
    private View back;
    private TextView right, title;
    /**
     * Backing list handed to the adapter, so items added here appear after notifyDataSetChanged.
     * Date header entries and goods records share it, told apart by whether date is empty.
     */
    private List<ZujiData> zujida = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initStatusBar(GREEN_BAR);
        initOnclick();
        refreshData();
    }

    @Override
    protected int getLayout() {
        return R.layout.zuji_view;
    }

    private void initOnclick() {
        // back is assigned in initView, so this must run after initView or it throws a
        // NullPointerException.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        right = (TextView) findViewById(R.id.mRightEdit);
        back = findViewById(R.id.back);
        right.setVisibility(View.GONE);
        title = (TextView) findViewById(com.xgkp.android.R.id.title);
        title.setText("我的足迹");
        adapter = new CommonAdapter<ZujiData>(getContext(), R.layout.zujiitem_view, zujida) {
            @Override
            protected void convert(ViewHolder holder, final ZujiData zujiData, int position) {
                // An item with an empty date is a goods record: its date label is hidden and vq is
                // shown. A header item shows its date and hides vq.
                if (TextUtils.isEmpty(zujiData.date)) {
                    holder.setVisible(R.id.date, false);
                    holder.setVisible(R.id.vq, true);
                } else {
                    holder.setText(R.id.date, zujiData.date);
                    holder.setVisible(R.id.date, true);
                    holder.setVisible(R.id.vq, false);
                }
                holder.setText(R.id.itemgoodsname, zujiData.getGoods_name());
                // The price is shown with a currency sign in front, e.g. newDiscountPrice 12.5
                // becomes ¥12.5.
                holder.setText(R.id.price_it, "¥" + zujiData.newDiscountPrice);
                Glide.with(MyShopApplication.getInstance())
                        .load(zujiData.getGoods_image())
                        .centerCrop()
                        .crossFade()
                        .into((ImageView) holder.getView(R.id.mGoodsAvatar));
                holder.setOnClickListener(R.id.outs, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fast repeat taps are ignored, so one tap opens only one detail screen.
                        if (!ClickUtils.isFastDoubleClick()) {
                            GoodsDetailActivity.startActivity((Activity) mContext,
                                    v, zujiData.getGoods_id(), zujiData.getGoods_image(),
                                    0, "image");
                        }
                    }
                });
            }
        };
        listview.setLayoutManager(new LinearLayoutManager(this));
        listview.setRefreshProgressStyle(22);
        listview.setLoadingMoreProgressStyle(22);
        listview.setArrowImageView(R.drawable.arrow);
        listview.setAdapter(adapter);
        listview.setLoadingListener(this);
    }


    /**
     * 刷新数据
     */
    private void refreshData() {
        if (NetworkUtils.isConnected(getContext())) {
            // Resetting page to 1 makes onRequestEnd replace the list rather than append to it.
            page = 1;
            initData();
        } else {
            ToastUtil.showToast(getContext(), "当前网络异常，请检查当前网络");
        }
    }

    /**
     * 加载更多
     */
    private void loadData() {
        if (NetworkUtils.isConnected(getContext())) {
            // Incremented before the request, so the JSON body asks for the next page.
            page += 1;
            initData();
        } else {
            ToastUtil.showToast(getContext(), "当前网络异常，请检查当前网络");
        }
    }

    private void initData() {
        jsonObject = new JsonObject();
        jsonObject.addProperty("member_id", SpUtils.getSpString(MyShopApplication.getInstance(), "JPUSH_KEY"));
        jsonObject.addProperty("pageIndex", page);
        mRequestCartClear = new RequestTask<Map<String, List<ZujiData>>>(getContext()) {

            @Override
            public void onRequestEnd(AppPO<Map<String, List<ZujiData>>> po) {
                // Both indicators are stopped because the same handler serves refresh and
                // load-more, and only one of them is active.
                listview.loadMoreComplete();
                listview.refreshComplete();
                // An empty map past the first page means no more data. Stepping page back makes
                // the next load-more request the same page again, e.g. page 4 empty sets page to
                // 3, and the next load requests 4.
                if (po.getData() != null && po.getData().size() == 0 && page > 1) {
                    page--;
                }
                if (po.getData() != null) {
                    if (po.getData().size() != 0) {
                        // Only a first page clears the list; later pages are appended after the
                        // existing items.
                        if (page == 1) {
                            zujida.clear();
                        }
                        // 每个日期先插入一条只带日期的分组项，再接该日期下的记录
                        Iterator<Map.Entry<String, List<ZujiData>>> iter = po.getData().entrySet().iterator();
                        // For a response {d1: [a, b], d2: [c]}, the list gains header d1, a, b,
                        // header d2, c, in the map's iteration order.
                        while (iter.hasNext()) {
                            Map.Entry<String, List<ZujiData>> entry = iter.next();
                            Object keys = entry.getKey();
                            ZujiData z = new ZujiData();
                            z.date = keys.toString();
                            zujida.add(z);
                            zujida.addAll(po.getData().get(keys));
                        }
                    }
                    // Runs for any non-null data, including an empty page, so the list redraws
                    // whenever a response carries a map.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(AppPO<Map<String, List<ZujiData>>> po) {
                super.onError(po);
                // Stops both loading indicators so the list does not keep spinning after a failed
                // request.
                listview.loadMoreComplete();
                listview.refreshComplete();
            }

            @Override
            public AppPO<Map<String, List<ZujiData>>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getZuji(createRequestBuilder(), jsonObject);
            }
        };
        mRequestCartClear.setShowErrorDialog(true);
        mRequestCartClear.execute();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }
}

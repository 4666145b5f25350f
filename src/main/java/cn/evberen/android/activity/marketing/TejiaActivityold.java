/*
 * Shows a store's discount-zone goods in a grid and lets the merchant change their discounts,
 * delete them, or pick more goods to add. Two paged list requests share the page counter and the
 * flag field, which records which list is on screen, so pull-to-refresh and load-more reload that
 * same list. Each list response rebuilds mData, hands it to the adapter and sets the adapter mode:
 * 0 for the discount list, 1 for editing, 2 for picking. Checking goods in picking mode builds the
 * comma-joined mListData, which the confirm button sends to insert. Insert, update and cancel all
 * end by reloading page 1 of the discount list.
 */
package cn.evberen.android.activity.marketing;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.activity.BaseActivity;
import cn.evberen.android.adapter.TejiaAdapter;
import cn.evberen.android.bean.TejiaBean;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.view.SwipyRefreshLayout;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销推广——天天特价专区
 */
public class TejiaActivityold extends BaseActivity {


    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.mTitleRight)
    TextView mTitleRight;
    @BindView(R.id.mTejiaAdd)
    ImageView mTejiaAdd;
    @BindView(R.id.mTejiaNone)
    AutoLinearLayout mTejiaNone;
    @BindView(R.id.mTextTitle)
    TextView mTextTitle;
    @BindView(R.id.mTejiaGridView)
    GridView mTejiaGridView;
    @BindView(R.id.mSwipeToLoadLayout)
    SwipyRefreshLayout mSwipeToLoadLayout;
    @BindView(R.id.mTejiaLeft)
    Button mTejiaLeft;
    @BindView(R.id.mTejiaRight)
    Button mTejiaRight;
    @BindView(R.id.mSettingBottom)
    AutoLinearLayout mSettingBottom;

    /**
     * One task field per server call; each method builds a new task on every call and overwrites
     * the field before executing it.
     */
    private RequestTask<List<TejiaBean>> mRequestTejia, mRequestTejiaSelect;
    private RequestTask<String> mRequestDelete, mRequestInsert, mRequestUpdate;
    private List<TejiaBean> mData = new ArrayList<TejiaBean>();
    private TejiaAdapter adapter;
    /**
     * page is the last list page requested by either list; startIndex is handed to the refresh
     * layout as its first index.
     */
    private int page = 1, startIndex = 0;
    private int screenWidth;//屏幕宽度
    /**
     * Holds "SALE" or "NOT_SALE", set at the start of the matching list request, so refresh and
     * load-more know which list to fetch again.
     */
    private String flag;//判断是集合的请求还是选择式的GRIDVIEW
    /**
     * Store id of the goods item most recently checked or unchecked; it is sent with the insert
     * request.
     */
    private int storeId;
    private List<String> mList = new ArrayList<String>();//goodsId-discount-gcId
    /**
     * The mList entries joined by commas, rebuilt after every check change; it is empty when
     * nothing is picked.
     */
    private String mListData = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tejiaold);
        // Views must be bound before initView and the listeners touch them.
        ButterKnife.bind(this);
        DisplayMetrics dm = new DisplayMetrics();
        // Screen width is measured before initView because the adapter is built with it.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // This call sets flag to "SALE" at once, so flag is never null once onCreate returns and
        // refresh always finds a list to reload.
        getSelrozoGoodsFormSelrozoXianshi(1);//首次进来请求商品集合
        initView();
        initListener();
    }

    private void initView() {
        mTitleName.setText("天天特价");
        mTitleRight.setText("说明");
        // The adapter starts on the empty mData; every list response later passes it the new list
        // through setData.
        adapter = new TejiaAdapter(this, mData, screenWidth);//数据源为商品数据集合
        mTejiaGridView.setAdapter(adapter);
        mSwipeToLoadLayout.setFirstIndex(startIndex);
        mSwipeToLoadLayout.setColorSchemeColors(getResources().getColor(R.color.green_new));

    }


    /**
     * Must run after initView, because the adapter listener set near the end needs the adapter
     * built there.
     */
    private void initListener() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //添加天天特价商品
        mTejiaAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSelrozoGoodsNotXianshi(page);
            }
        });
        //说明
        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show() comes before setContentView so the dialog's own content is installed
                // first and then replaced by the custom layout; the findViewById calls must follow
                // setContentView.
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(R.layout.popwindow_instructions);
                TextView mInstructions = (TextView) window.findViewById(R.id.mInstructions);
                ImageView mSubmit = (ImageView) window.findViewById(R.id.mSubmit);
                mInstructions.setText("1、“天天特价”专区商品折扣均为1-5折,商家可根据不同的商品情况在选择时进行折扣设置;\n\n2、自特价商品上线日算起,不准以低于天天特价的折扣价在其他平台或店铺内进行促销;\n\n3、每个参与特价的商品上线时间不设限,如果商家想退出活动,可在“我店铺-营销推广-天天特价”,取消已勾选的商品即可。");
                mSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            }
        });
        //上拉下拉 增加效果
        mSwipeToLoadLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(int index) {
                // Refresh always restarts from page 1; the list request methods also store the
                // page they are given.
                page = 1;
                if ("SALE".equals(flag)) {
                    getSelrozoGoodsFormSelrozoXianshi(page);
                } else if ("NOT_SALE".equals(flag)) {
                    getSelrozoGoodsNotXianshi(page);
                }
            }

            @Override
            public void onLoad(int index) {
                // The page counter is shared by both lists. Every list request stores the page it
                // asks for in this counter, so switching lists through the buttons resets it.
                page++;
                if ("SALE".equals(flag)) {
                    getSelrozoGoodsFormSelrozoXianshi(page);
                } else if ("NOT_SALE".equals(flag)) {
                    getSelrozoGoodsNotXianshi(page);
                }
            }
        });
        //编辑/取消
        mTejiaLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button's label is the mode: "编辑" enters edit mode, and "取消" leaves
                // either edit mode or picking mode.
                if ("编辑".equals(mTejiaLeft.getText().toString())) {
                    // The right button is hidden while editing, so only the left button can end
                    // edit mode.
                    mTejiaRight.setVisibility(View.GONE);
                    mTejiaLeft.setText("取消");
                    adapter.setFlag(1);
                    adapter.notifyDataSetChanged();
                } else if ("取消".equals(mTejiaLeft.getText().toString())) {
                    // Cancelling drops any picked goods and reloads the discount list, whose
                    // response restores the "编辑"/"继续添加" labels and adapter mode 0.
                    mList.clear();
                    mListData = "";
                    getSelrozoGoodsFormSelrozoXianshi(1);
                }
            }
        });
        //继续添加/确定
        mTejiaRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the discount list this label is "继续添加" and opens page 1 of the goods not yet
                // discounted; in picking mode it is "确定" and submits the picked goods.
                if ("继续添加".equals(mTejiaRight.getText().toString())) {
                    getSelrozoGoodsNotXianshi(1);
                } else if ("确定".equals(mTejiaRight.getText().toString())) {
                    insertSelrozoXianshi(storeId, mListData);
                }

            }
        });
        adapter.setOnClick(new TejiaAdapter.OnClick() {
            //删除商品
            @Override
            public void onDelete(final int position) {
                // The empty third argument goes to the Dialog callback set at the end of this
                // method, which deletes the item at position.
                dialog("确认删除该商品吗?", position, "");
            }

            @Override
            public void onCheck(boolean check, int position, double discount) {
                // Overwritten on every check change, so insert uses the store of the last item
                // touched.
                storeId = mData.get(position).getStore_id();
                if (check) {
                    // Example: goods 12, discount 3.5 and category 7 give "12-3.5-7"; a
                    // whole-number discount prints with a decimal, as 2.0.
                    mList.add(mData.get(position).getGoods_id() + "-" + discount + "-" + mData.get(position).getGc_id_1());
                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        // Matches on the text before the first dash, which is the goods id, and
                        // removes every entry for that goods; --i keeps the loop from skipping the
                        // entry that shifts into slot i.
                        if ((mData.get(position).getGoods_id() + "").equals(mList.get(i).substring(0, mList.get(i).indexOf("-")))) {//同一商品则移除
                            mList.remove(i);
                            --i;
                        }
                    }
                }
                // Rebuilt from scratch each time. With entries "12-3.5-7" and "15-2.0-9" the loop
                // gives "12-3.5-7,15-2.0-9," and the trailing comma is cut. With no entries it
                // stays empty.
                mListData = "";
                for (int i = 0; i < mList.size(); i++) {
                    mListData += mList.get(i) + ",";
                }
                if (mListData.length() != 0) {
                    mListData = mListData.substring(0, mListData.length() - 1);
                }
            }

            //修改商品
            @Override
            public void onUpdate(final int position, final double discount) {
                final AlertDialog alertDialog = new AlertDialog.Builder(TejiaActivityold.this).create();
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(R.layout.layout_delete_tejia);
                TextView textView = (TextView) window.findViewById(R.id.mLayoutContent);
                TextView cancel = (TextView) window.findViewById(R.id.mLayoutCancel);
                TextView submit = (TextView) window.findViewById(R.id.mLayoutSubmit);
                textView.setText("确认修改该商品的折扣吗?");
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The goods id is read only on confirm, from whatever item sits at
                        // position in mData at that moment.
                        updateSelrozoXianshiGoods(mData.get(position).getGoods_id(), discount);
                        alertDialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

            }
        });
        // Overwrites the inherited dialog field with the delete handler; function ignores its flag
        // argument.
        dialog = new Dialog() {
            @Override
            public void function(int position, String flag) {
                // The store id is sent only when the item being deleted is the last one in the
                // list; otherwise 0 is passed.
                if (mData.size() == 1) {
                    deleteSelrozoXianshiGoods(position, mData.get(position).getStore_id());
                } else {
                    deleteSelrozoXianshiGoods(position, 0);
                }
            }
        };
    }


    /**
     * 表示这个店铺的一些促销商品
     */
    public void getSelrozoGoodsFormSelrozoXianshi(final int page) {
        flag = "SALE";
        // The parameter shadows the field. The field records the page for load-more, while the
        // response code below reads the final parameter, which is the page this request asked for.
        TejiaActivityold.this.page = page;
        mRequestTejia = new RequestTask<List<TejiaBean>>(this) {
            @Override
            public void onRequestEnd(AppPO<List<TejiaBean>> po) {
                // Stops the refresh spinner whether the call came from refresh, load-more or a
                // button.
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                // Only an empty first page shows the empty state. An empty later page goes to the
                // else branch, adds nothing and reapplies the visible controls and labels.
                if (po.getData().isEmpty() && page == 1) {
                    //无数据
                    mTejiaNone.setVisibility(View.VISIBLE);
                    mTextTitle.setVisibility(View.GONE);
                    mSettingBottom.setVisibility(View.GONE);
                    mSwipeToLoadLayout.setVisibility(View.GONE);
                    mTejiaGridView.setVisibility(View.GONE);
                } else {
                    mTejiaNone.setVisibility(View.GONE);
                    mTextTitle.setVisibility(View.GONE);
                    mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                    mTejiaGridView.setVisibility(View.VISIBLE);
                    mSettingBottom.setVisibility(View.VISIBLE);
                    mTejiaRight.setVisibility(View.VISIBLE);
                    mTejiaLeft.setText("编辑");
                    mTejiaRight.setText("继续添加");
                    // Page 1 empties the old list and then replaces mData with the response list;
                    // later pages append to the list held since the last page 1.
                    if (page == 1) {
                        mData.clear();
                        mData = po.getData();
                    } else {
                        for (int i = 0; i < po.getData().size(); i++) {
                            mData.add(po.getData().get(i));
                        }
                    }
                    // Mode 0 is the plain discount list; setData is needed because mData may now
                    // be a different list object.
                    adapter.setFlag(0);
                    adapter.setData(mData);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public AppPO<List<TejiaBean>> doInBackground(Object... params) throws Exception {
                // The store id from AppConfig is parsed as an int, so a non-numeric value makes
                // Integer.parseInt throw from here.
                return ApiManager.getInstance().getSelrozoGoodsFormSelrozoXianshi(createRequestBuilder(), Integer.parseInt(AppConfig.getStoreId()), page);
            }
        };
        mRequestTejia.execute();
    }

    /**
     * 表示这个店铺的一些非促销商品
     */
    public void getSelrozoGoodsNotXianshi(final int page) {
        // Mirrors the discount list request, but shows the title text, labels the buttons
        // "取消"/"确定" and puts the adapter in mode 2 for picking.
        flag = "NOT_SALE";
        TejiaActivityold.this.page = page;
        mRequestTejiaSelect = new RequestTask<List<TejiaBean>>(this) {
            @Override
            public void onRequestEnd(AppPO<List<TejiaBean>> po) {
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                if (po.getData().isEmpty() && page == 1) {
                    //无数据
                    mTejiaNone.setVisibility(View.VISIBLE);
                    mTextTitle.setVisibility(View.GONE);
                    mSwipeToLoadLayout.setVisibility(View.GONE);
                    mTejiaGridView.setVisibility(View.GONE);
                    mSettingBottom.setVisibility(View.GONE);
                } else {
                    mTejiaNone.setVisibility(View.GONE);
                    mTextTitle.setVisibility(View.VISIBLE);
                    mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                    mTejiaGridView.setVisibility(View.VISIBLE);
                    mSettingBottom.setVisibility(View.VISIBLE);
                    mTejiaRight.setVisibility(View.VISIBLE);
                    mTejiaLeft.setText("取消");
                    mTejiaRight.setText("确定");
                    if (page == 1) {
                        mData.clear();
                        mData = po.getData();
                    } else {
                        for (int i = 0; i < po.getData().size(); i++) {
                            mData.add(po.getData().get(i));
                        }
                    }
                    adapter.setFlag(2);
                    adapter.setData(mData);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public AppPO<List<TejiaBean>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getSelrozoGoodsNotXianshi(createRequestBuilder(), false, Integer.parseInt(AppConfig.getStoreId()), page);
            }
        };
        mRequestTejiaSelect.execute();
    }


    /**
     * 删除商品
     *
     * @param position
     * @param store_id
     */
    public void deleteSelrozoXianshiGoods(final int position, final int store_id) {
        mRequestDelete = new RequestTask<String>(this) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                // The list is trimmed locally rather than reloaded; when it becomes empty, the
                // empty state replaces the grid and the bottom bar.
                mData.remove(position);
                adapter.setData(mData);
                adapter.notifyDataSetChanged();
                if (mData.isEmpty()) {
                    mTejiaNone.setVisibility(View.VISIBLE);
                    mTextTitle.setVisibility(View.GONE);
                    mSwipeToLoadLayout.setVisibility(View.GONE);
                    mTejiaGridView.setVisibility(View.GONE);
                    mSettingBottom.setVisibility(View.GONE);
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                // The goods id is read from mData here, before onRequestEnd removes that item, so
                // position must still point at the same goods.
                return ApiManager.getInstance().deleteSelrozoXianshiGoods(createRequestBuilder(), mData.get(position).getGoods_id(), store_id);
            }
        };
        mRequestDelete.execute();
    }

    /**
     * 增加商品
     *
     * @param store_id
     * @param goodsIdStr
     */
    public void insertSelrozoXianshi(final int store_id, final String goodsIdStr) {
        mRequestInsert = new RequestTask<String>(this) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                // Clears the picked entries and reloads page 1 of the discount list, which returns
                // the adapter to mode 0.
                mList.clear();
                getSelrozoGoodsFormSelrozoXianshi(1);
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().insertSelrozoXianshis(createRequestBuilder(), store_id, goodsIdStr);
            }
        };
        mRequestInsert.execute();
    }

    /**
     * 修改
     *
     * @param goods_id
     * @param price_discount
     */
    public void updateSelrozoXianshiGoods(final int goods_id, final double price_discount) {
        mRequestUpdate = new RequestTask<String>(this) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                // Reloads page 1 so the grid shows the discount as stored after the change.
                getSelrozoGoodsFormSelrozoXianshi(1);
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().updateSelrozoXianshiGood(createRequestBuilder(), goods_id, price_discount);
            }
        };
        mRequestUpdate.execute();
    }
}

/*
 * Shows the goods of one store category, whose id is read from the "stcid" preference string, as a
 * paged list that swipe refresh reloads and swipe load extends, and lets the user switch it
 * between browsing, multi-select management and sorting. Every mode switch builds a new
 * GoodsListAdapters with the mode flag (0 browse, 1 checkboxes and delete bar, 2 move and pin
 * controls), and all of them read the shared listfenlei list directly. Each server action runs
 * through a RequestTask whose onRequestEnd edits listfenlei or refetches it, then notifies the
 * adapter. Batch delete and move-to-category join the ids of checked rows with commas, and
 * checkNum counts how many rows are checked.
 */
package cn.evberen.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.activity.EditGoodsActivity;
import cn.evberen.android.activity.GoodsDetailActivity;
import cn.evberen.android.activity.PublishGoodsActivity;
import cn.evberen.android.adapter.TagAdapter;
import cn.evberen.android.bean.GoodsListBean;
import cn.evberen.android.bean.StoreFenleiRoot;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.util.ImageLoaderUtil;
import cn.evberen.android.util.PopupWindowHelper;
import cn.evberen.android.view.SwipyRefreshLayout;

import com.google.gson.JsonObject;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;

/**
 * Registers itself as the SwipyRefreshLayout listener: onRefresh resets page to 1 and onLoad
 * raises it, and both then refetch through initData.
 */
public class FenleiAddGoods extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {
    private View view;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Replaced by a new instance on every mode switch; request callbacks notify whichever instance
     * the field holds at that moment.
     */
    private GoodsListAdapters adapter;
    /**
     * One-based page index sent as pageIndex; onLoad raises it, onRefresh resets it, and initData
     * lowers it again when a later page brings no rows.
     */
    private int page = 1;
    private RequestTask<List<GoodsListBean>> mRequestCartClears;
    /**
     * The one list behind the adapter and every request callback; the positions passed to
     * updateData and zhidingData and stored in posiList are indexes into it.
     */
    private List<GoodsListBean> listfenlei = new ArrayList<>();
    /**
     * Current list mode: 0 browse, 1 select with delete bar, 2 sort controls; each new adapter
     * keeps its own copy taken at construction.
     */
    private int flag = 0;
    //操作
    @BindView(R.id.manageGoods)
    TextView manageGoods;
    @BindView(R.id.sortALLGoods)
    TextView sortALLGoods;
    @BindView(R.id.sortGoods)
    TextView sortGoods;
    @BindView(R.id.deleteGoods)
    TextView deleteGoods;
    // 删除
    @BindView(R.id.deleteView)
    AutoLinearLayout deleteView;
    // 右上角编辑按钮
    private TextView right, fenleinames, btnca, btnokss;
    // 返回按钮
    private View back, add, popView, popCancel, popok, btnAdd,btnAdds;
    //发布商品
    @BindView(R.id.mTejiaAdd)
    ImageView mTejiaAdd;
    @BindView(R.id.avatar)
    ImageView avatar;
    private TextView title;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.nogoods)
    AutoRelativeLayout nogoods;
    @BindView(R.id.v)
    AutoRelativeLayout v;
    private RequestTask<String> mRequestCartClear;
    private RequestTask<StoreFenleiRoot> mRe;
    /**
     * Last category list loaded by initfenleiData; the tag listener reads stc ids from it, and the
     * popup that hosts the tags opens only after it has arrived with entries.
     */
    private StoreFenleiRoot po;
    private PopupWindowHelper popupWindowHelper;

    private FlowTagLayout mFenleiLayout;
    private TagAdapter<String> mFenleiAdapter;
    private FlowTagLayout mSizeFlowTagLayout;
    private TagAdapter<String> mSizeTagAdapter;
    /**
     * Category names only, in the same order as po's class list, so a tag index is also a class
     * list index.
     */
    private List<String> fenleiList = new ArrayList<>();// 分类集合
    private View popfenleiToview;
    private PopupWindowHelper popHelpFenleiTo;
    /**
     * Number of checked rows, raised and lowered by the row checkbox listeners; the batch delete
     * button does nothing while it is 0.
     */
    private int checkNum = 0;
    /**
     * Stc id of the category picked in the move-to popup; 0 means none picked, and the confirm
     * button ignores taps while it holds 0.
     */
    private int newId = 0;
    /**
     * Positions of the checked rows, gathered in ascending order for the move-to request and
     * removed from the end once it succeeds.
     */
    private List<Integer> posiList = new ArrayList<>();
    /**
     * A one-element array so the adapter's inner listeners can replace and dismiss the current row
     * menu; deleteAllData also dismisses it when its request ends.
     */
    private PopupWindow[] popupWindow = new PopupWindow[1];
    @BindView(R.id.swipe_refresh)
    SwipyRefreshLayout swipeRefresh;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated and wired only once; a later call returns the cached view, so list
        // contents, listeners and page survive view recreation.
        if (view == null) {
            view = inflater.inflate(R.layout.fenlei_addgoods, null);
            // Binding must come first because initView uses listview; initView must precede
            // initOnclick, whose listeners attach to back, add and right that initView looks up,
            // and initData's callback uses the adapter that initView creates.
            ButterKnife.bind(FenleiAddGoods.this, view);
            initView();
            initOnclick();
            initData();
            initSwipeFresh();
        }
        return view;
    }

    private void initSwipeFresh() {
        swipeRefresh.setFirstIndex(0);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.green_new));
        // Pull gestures on the list now reach onRefresh and onLoad.
        swipeRefresh.setOnRefreshListener(this);
    }

    private void initData() {
        // The request carries the store id, the category id and the current page, so changing page
        // before calling this picks which page comes back.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("store_id", AppConfig.getStoreId());
        // The category id is kept as a preference string; Integer.parseInt throws if it is not a
        // decimal integer.
        jsonObject.addProperty("stc_id", Integer.parseInt(SpUtils.getSpString(MyShopApplication.getInstance(), "stcid")));
        jsonObject.addProperty("pageIndex", page);
        DebugUtils.printLogD(SpUtils.getSpString(MyShopApplication.getInstance(), "stcid") + "stcid");
        mRequestCartClears = new RequestTask<List<GoodsListBean>>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<List<GoodsListBean>> po) {
                // Rows are merged only when the request had no error and returned something; an
                // empty first page clears listfenlei further down.
                if (po.getError() == null && po.getData().size() > 0) {
                    // The first page replaces the list, so a refresh drops rows appended by
                    // earlier loads; later pages are appended in server order.
                    if (page == 1) {
                        listfenlei.clear();
                        listfenlei.addAll(po.getData());
                    } else {
                        for (int i = 0; i < po.getData().size(); i++) {
                            listfenlei.add(po.getData().get(i));
                        }
                    }
                }

                // List visibility is decided only for page 1: an empty first page hides the list
                // and any rows show it again; for example a refresh with 0 rows clears and hides
                // it, while an empty page 3 just sets page back to 2.
                if (page == 1) {
                    if (po.getData().size() == 0) {
                        listfenlei.clear();
                        listview.setVisibility(View.GONE);
                    } else {
                        listview.setVisibility(View.VISIBLE);
                    }
                } else if (po.getError() != null || po.getData().size() == 0) {
                    // A page past the first steps back here only when no rows arrived, so the
                    // next onLoad asks for that same page again; only a refresh resets to 1.
                    page--;
                }
                // Both steps follow every handled response, so the refresh indicator stops whether
                // rows arrived or not.
                adapter.notifyDataSetChanged();
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public AppPO<List<GoodsListBean>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().searchGoods(createRequestBuilder(), jsonObject);
            }
        };
        mRequestCartClears.execute();
    }

    private void initOnclick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        mTejiaAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setIntent(PublishGoodsActivity.class);
            }
        });
        // Management mode: the new adapter shows a checkbox on each row, the delete bar appears,
        // the completion button shows and add hides.
        manageGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                right.setVisibility(View.VISIBLE);
                flag = 1;
                // A new adapter is needed because each one copies flag when built and never reads
                // the field again.
                adapter = new GoodsListAdapters(getActivity(), flag);
                listview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                add.setVisibility(View.GONE);
                deleteView.setVisibility(View.VISIBLE);
            }
        });
        // The completion button returns to browse mode (flag 0), restoring add and hiding the
        // delete bar and itself.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                right.setVisibility(View.GONE);
                flag = 0;
                adapter = new GoodsListAdapters(getActivity(), flag);
                listview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                add.setVisibility(View.VISIBLE);
                deleteView.setVisibility(View.GONE);
            }
        });
        // Sort mode (flag 2) shows the move-up, move-down and pin controls instead of checkboxes,
        // and hides the delete bar.
        sortGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                right.setVisibility(View.VISIBLE);
                flag = 2;
                adapter = new GoodsListAdapters(getActivity(), flag);
                listview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                add.setVisibility(View.GONE);
                deleteView.setVisibility(View.GONE);
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setIntent(PublishGoodsActivity.class);
            }
        });
        // The confirm popup for batch delete opens only while at least one row is checked.
        deleteGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vs) {
                //批量删除
                if (checkNum > 0) {
                    popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_deletesort, null);
                    popCancel = popView.findViewById(R.id.cancel);
                    popok = popView.findViewById(R.id.ok);
                    /** 弹框*/
                    popupWindowHelper = new PopupWindowHelper(popView);
                    popupWindowHelper.showAtLocation(v, Gravity.CENTER, 0, 0);
                    popok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checked ids are joined in list order; for example checked rows with
                            // ids 12, 7 and 30 give "12,7,30".
                            String goodsIds = "";
                            for (int i = 0; i < listfenlei.size(); i++) {
                                if (listfenlei.get(i).isCheck()) {
                                    // Only the first id goes in without a leading comma.
                                    if (TextUtils.isEmpty(goodsIds) || goodsIds.length() == 0) {
                                        goodsIds = goodsIds + listfenlei.get(i).getGoods_id();
                                    } else {
                                        goodsIds = goodsIds + "," + listfenlei.get(i).getGoods_id();
                                    }
                                }
                            }
                            try {
                                // When the delete request ends, deleteAllData refetches the
                                // current page through initData rather than removing rows here.
                                deleteAllData(goodsIds);
                            } catch (Exception e) {
                            }
                            popupWindowHelper.dismiss();

                        }
                    });
                    popCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindowHelper.dismiss();
                        }
                    });
                }
            }
        });
        // Sets the popup title, then loads the store's categories; the popup opens only once they
        // arrive.
        sortALLGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分类
                fenleinames.setText("分类至");
                initfenleiData();
            }
        });
    }

    /**
     * Fetches the store's categories; with at least one, it fills the tag adapter with their names
     * and shows the move-to popup from the bottom, and otherwise shows a toast.
     */
    private void initfenleiData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("store_id", AppConfig.getStoreId());
        mRe = new RequestTask<StoreFenleiRoot>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<StoreFenleiRoot> pos) {
                po = pos.getData();
                if (po != null && po.getClassList() != null && po.getClassList().size() > 0) {
                    fenleiList.clear();
                    for (int i = 0; i < po.getClassList().size(); i++) {
                        fenleiList.add(po.getClassList().get(i).getStc_name());
                    }
                    mSizeTagAdapter.onlyAddAll(fenleiList);
                    mSizeTagAdapter.notifyDataSetChanged();

                    // Cleared before the popup shows so a category picked on an earlier opening is
                    // not reused by the confirm button.
                    newId = 0;
                    popHelpFenleiTo = new PopupWindowHelper(popfenleiToview);
                    popHelpFenleiTo.showFromBottom(v);
                } else {
                    ShowToast("未添加分类");
                }

            }

            @Override
            public AppPO<StoreFenleiRoot> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getStoreFenleiNum(createRequestBuilder(), jsonObject);
            }
        };
        mRe.execute();

    }

    /**
     * The move-to popup view is inflated once here and reused on every opening; its add button
     * stays hidden.
     */
    private void initView() {
        //分类
        popfenleiToview = LayoutInflater.from(getActivity()).inflate(R.layout.pop_fenlei_select, null);
        fenleinames = (TextView) popfenleiToview.findViewById(R.id.fenlei_name);
        btnAdds = popfenleiToview.findViewById(R.id.btn_add);
        btnAdds.setVisibility(View.GONE);
        btnokss = (TextView) popfenleiToview.findViewById(R.id.btn_ok);
        mSizeFlowTagLayout = (FlowTagLayout) popfenleiToview.findViewById(R.id.size_flow_layout);
        mSizeTagAdapter = new TagAdapter<>(getActivity());
        // Single-check mode keeps at most one category tag selected.
        mSizeFlowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        mSizeFlowTagLayout.setAdapter(mSizeTagAdapter);
        mSizeFlowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, int j) {
                // A non-empty selection takes newId from po's class list at the index the listener
                // passes as j; an empty selection means the tag was deselected and resets newId to
                // 0.
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                    }
                    newId = po.getClassList().get(j).getStc_id();
                } else {
                    newId = 0;
                }
            }
        });

        // Confirm collects the checked positions and ids, then asks the server to move those goods
        // from this list's category to newId.
        btnokss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定更新
                if (newId == 0) {
                    return;
                }
                // Cleared so positions from an earlier confirm are not removed again.
                posiList.clear();
                String goodsIds = "";
                for (int i = 0; i < listfenlei.size(); i++) {
                    if (listfenlei.get(i).isCheck()) {
                        posiList.add(i);
                        if (TextUtils.isEmpty(goodsIds) || goodsIds.length() == 0) {
                            goodsIds = goodsIds + listfenlei.get(i).getGoods_id();
                        } else {
                            goodsIds = goodsIds + "," + listfenlei.get(i).getGoods_id();
                        }
                    }
                }
                // The old category is the one the list was loaded for, read from the same
                // preference as initData.
                updateGpoodsFenleiData(Integer.parseInt(SpUtils.getSpString(MyShopApplication.getInstance(), "stcid")), posiList, goodsIds, newId);

            }
        });
        add = view.findViewById(R.id.add);
        add.setVisibility(View.VISIBLE);
        right = (TextView) view.findViewById(R.id.mRightEdit);
        right.setText("完成");
        right.setVisibility(View.GONE);
        back = view.findViewById(R.id.back);
        title = (TextView) view.findViewById(R.id.title);
        title.setText(SpUtils.getSpString(MyShopApplication.getInstance(), "stcname"));

        // The starting adapter is in browse mode because flag is still 0.
        adapter = new GoodsListAdapters(getActivity(), flag);
        listview.setAdapter(adapter);
    }


    /**
     * Reads listfenlei directly instead of a copy, so every change to that list must be followed
     * by notifyDataSetChanged; item ids are just positions.
     */
    class GoodsListAdapters extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mLayoutInflater;
        private int flag = 0;

        public GoodsListAdapters(Context mContext, int flag) {
            this.mContext = mContext;
            this.flag = flag;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return listfenlei.size();
        }

        @Override
        public Object getItem(int position) {
            return listfenlei.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Child views are looked up once per new row and kept in the tag, so recycled rows
            // skip the lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mLayoutInflater.inflate(R.layout.goodslist_item, null);
                holder.name = convertView.findViewById(R.id.itemgoodsname);
                holder.names = convertView.findViewById(R.id.namess);
                holder.pricered = convertView.findViewById(R.id.price_it);
                holder.pricehui = convertView.findViewById(R.id.pricehui);
                holder.kucun = convertView.findViewById(R.id.kucunnum);
                holder.salenums = convertView.findViewById(R.id.salesnum);
                holder.btn_more = convertView.findViewById(R.id.btn_more);
                holder.jian = convertView.findViewById(R.id.jian);
                holder.checkBox = convertView.findViewById(R.id.checkbox);
                holder.mGoodsAvatar = convertView.findViewById(R.id.mGoodsAvatar);
                holder.one = convertView.findViewById(R.id.oneView);
                holder.two = convertView.findViewById(R.id.twoView);
                holder.up = convertView.findViewById(R.id.up);
                holder.down = convertView.findViewById(R.id.down);
                holder.zhiding = convertView.findViewById(R.id.zhiding);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.name.setText(listfenlei.get(position).getGoods_name());
            holder.names.setText(listfenlei.get(position).getGoods_name());
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // The old listener is removed and the checked state set before the new listener is
            // attached, so a recycled row does not fire the previous row's listener and move checkNum.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(listfenlei.get(position).isCheck());
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // For example checking two rows and then unchecking one leaves checkNum at 1.
                    if (isChecked) {
                        checkNum++;
                    } else {
                        checkNum--;
                    }
                    // The state is stored on the bean so it survives row recycling and is what the
                    // batch actions read.
                    listfenlei.get(position).setCheck(isChecked);
                }
            });
            holder.pricered.setText("¥ " + listfenlei.get(position).getGoods_price());
            holder.pricehui.setText("¥ " + listfenlei.get(position).getGoods_marketprice());
            holder.salenums.setText("销量 " + listfenlei.get(position).getGoods_salenum());
            holder.kucun.setText("库存 " + listfenlei.get(position).getGoods_storage());
            if (listfenlei.get(position).isGoods_commend()) {
                holder.jian.setVisibility(View.VISIBLE);
            } else {
                holder.jian.setVisibility(View.GONE);
            }
            // Only position 0 hides its move-up and pin buttons, and a single-row list also hides
            // move-down; recycled views show all three again first.
            holder.up.setVisibility(View.VISIBLE);
            holder.zhiding.setVisibility(View.VISIBLE);
            holder.down.setVisibility(View.VISIBLE);
            if (position == 0) {
                holder.up.setVisibility(View.GONE);
                holder.zhiding.setVisibility(View.GONE);
                if (listfenlei.size() == 1) {
                    holder.down.setVisibility(View.GONE);
                }
            }

            // The mode decides which control block shows: flag 1 and 0 both show block one, with
            // checkboxes only for 1, and flag 2 shows block two.
            if (flag == 1) {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.one.setVisibility(View.VISIBLE);
                holder.two.setVisibility(View.GONE);
            } else if (flag == 0) {
                holder.checkBox.setVisibility(View.GONE);
                holder.one.setVisibility(View.VISIBLE);
                holder.two.setVisibility(View.GONE);
            } else if (flag == 2) {
                holder.checkBox.setVisibility(View.GONE);
                holder.two.setVisibility(View.VISIBLE);
                holder.one.setVisibility(View.GONE);
            }
            ImageLoaderUtil.setImgCircle(holder.mGoodsAvatar, listfenlei.get(position).getGoods_image());
            holder.btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds a new focusable menu a third of the screen wide and 300
                    // pixels tall and stores it in popupWindow so later code can dismiss it; a
                    // touch on its view dismisses it.
                    final View popupWindow_view = mLayoutInflater.inflate(R.layout.pop_edit_goods, null, false);
                    popupWindow[0] = new PopupWindow(popupWindow_view, ScreenUtil.getScreenWidth(getActivity()) / 3, 300, true);
                    popupWindow[0].setAnimationStyle(R.style.SlideRightAnimation);
                    popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (popupWindow[0] != null && popupWindow[0].isShowing()) {
                                popupWindow[0].dismiss();
                            }
                            return false;
                        }
                    });
                    popupWindow_view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Deletes just this row's goods; deleteAllData refetches the list and
                            // closes this menu when the request ends.
                            deleteAllData(listfenlei.get(position).getGoods_id() + "");
                        }
                    });
                    popupWindow_view.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intents = new Intent(mContext, EditGoodsActivity.class);
                            // The edit screen receives the goods id under the "id" extra; the menu
                            // closes after the screen is started.
                            intents.putExtra("id", listfenlei.get(position).getGoods_id());
                            startActivity(intents);
                            popupWindow[0].dismiss();
                        }
                    });
                    popupWindow[0].showAsDropDown(v, -20, 10);
                }
            });

            // 上移
            holder.up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Direction 0 moves the row up and 1 moves it down, matching updateData's
                    // flag.
                    updateData(listfenlei.get(position).getGoods_id(), position, 0);

                }
            });
            // 下移
            holder.down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateData(listfenlei.get(position).getGoods_id(), position, 1);
                }
            });
            // 置顶
            holder.zhiding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Integer.parseInt requires the row's goods_stcids to be one decimal integer,
                    // or it throws.
                    zhidingData(listfenlei.get(position).getGoods_id(), position, listfenlei.get(position).getStore_id(), Integer.parseInt(listfenlei.get(position).getGoods_stcids()));
                }
            });
            holder.mGoodsAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast needs the adapter's context to be an Activity; the fragment builds
                    // every adapter with getActivity().
                    GoodsDetailActivity.startActivity((Activity) mContext, v, listfenlei.get(position).getGoods_id(), listfenlei.get(position).getGoods_image(), listfenlei.get(position).getMemberId(), listfenlei.get(position).getGoodsTag());
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView name, pricered, pricehui, salenums, kucun, names;
            View btn_more, jian, up, down,one,two,zhiding;
            CheckBox checkBox;
            ImageView mGoodsAvatar;
        }

    }

    // 上移 下移 flag 0为上移 1为下移
    private void updateData(int goodsId, final int position, final int flag) {
        // 首位不能上移，末位不能下移
        if ((flag == 0 && position <= 0) || (flag != 0 && position >= listfenlei.size() - 1)) {
            return;
        }
        // The request names the moved goods and its neighbour so the server can swap them; for
        // example moving up at position 3 sends the id found at position 2.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("goods_id", goodsId);
        // 获取上一个id --- 获取下一个id
        if (flag == 0) {
            jsonObject.addProperty("objGoods_id", listfenlei.get(position - 1).getGoods_id());
        } else {
            jsonObject.addProperty("objGoods_id", listfenlei.get(position + 1).getGoods_id());
        }
        mRequestCartClear = new RequestTask<String>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                // The row is saved before its slot is overwritten; on "success" moving up from 3
                // puts row 2 into slot 3 and the saved row into slot 2.
                GoodsListBean save = listfenlei.get(position);
                // Any reply other than "success" leaves the local order unchanged.
                if (po.getData().equals("success")) {
                    if (flag == 0) {
                        listfenlei.set(position, listfenlei.get(position - 1));
                        // n-1 = x
                        listfenlei.set(position - 1, save);
                    } else {
                        listfenlei.set(position, listfenlei.get(position + 1));
                        // n+1 = x
                        listfenlei.set(position + 1, save);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().updateGoodsSort(createRequestBuilder(), jsonObject);
            }
        };
        // This request shows an error dialog when it fails.
        mRequestCartClear.setShowErrorDialog(true);
        mRequestCartClear.execute();
    }

    /**
     * 删除
     */
    private void deleteAllData(String goodsStr) {
        // goodsStr is one id or a comma-joined list from the batch delete, and the store id is
        // sent as an int.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("goodsStr", goodsStr);
        jsonObject.addProperty("storeId", Integer.parseInt(AppConfig.getStoreId()));
        mRequestCartClear = new RequestTask<String>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                // The list is refetched for the current page whatever the reply, and any open row
                // menu is closed.
                initData();
                if (popupWindow[0] != null && popupWindow[0].isShowing()) {
                    popupWindow[0].dismiss();
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().deleteAll(createRequestBuilder(), jsonObject);
            }
        };
        mRequestCartClear.execute();
    }

    // 置顶
    private void zhidingData(int goodsid, int position, int storeid, int classid) {
        // Pinning sends the goods, its store and its category to the server.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("goods_id", goodsid);
        jsonObject.addProperty("store_id", storeid);
        jsonObject.addProperty("goods_stcids", classid);
        mRequestCartClear = new RequestTask<String>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                // On "success" the row moves to the front: pinning at position 4 removes it and
                // inserts it at 0, so rows 0 to 3 shift to 1 to 4.
                GoodsListBean save = listfenlei.get(position);
                if (po.getData().equals("success")) {
                    listfenlei.remove(position);
                    listfenlei.add(0, save);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().zhidingGoodsSort(createRequestBuilder(), jsonObject);
            }
        };
        mRequestCartClear.execute();
    }


    //分类
    private void updateGpoodsFenleiData(int oldGoods_stcids, final List<Integer> poslist, String goodsStr, final int classid) {
        // Both category ids go out as strings, next to the comma-joined ids of the moved goods.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("oldGoods_stcids", oldGoods_stcids + "");
        jsonObject.addProperty("goodsStr", goodsStr);
        jsonObject.addProperty("goods_stcids", "" + classid);
        mRequestCartClear = new RequestTask<String>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                // Moved goods no longer belong to this list's category, so they are removed
                // locally; for example posiList [1, 4] removes position 4 first and then 1.
                if (po.getData().equals("success")) {
                    // 从后往前删除，避免下标错位
                    for (int i = poslist.size() - 1; i >= 0; i--) {
                        listfenlei.remove(poslist.get(i).intValue());
                    }
                    adapter.notifyDataSetChanged();
                }
                // The move-to popup closes whatever the reply.
                popHelpFenleiTo.dismiss();
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().updateGoodsFenlei(createRequestBuilder(), jsonObject);
            }
        };
        mRequestCartClear.execute();
    }

    @Override
    public void onRefresh(int index) {
        // Going back to page 1 makes initData replace the list instead of appending to it.
        page = 1;
        initData();
    }

    @Override
    public void onLoad(int index) {
        // The page is raised before fetching; initData lowers it again if that page brings no
        // rows.
        page++;
        initData();
    }
}

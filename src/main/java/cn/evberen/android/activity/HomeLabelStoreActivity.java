/*
 * Shows a paged list of Store_HomeData for the label id passed in the intent, with sort radio
 * buttons and a popup of four filter check boxes. Every sort change, filter apply,
 * pull-to-refresh, load-more, reload and near-end scroll sets page and calls initData. initData
 * builds a JsonObject from the shared fields (page, sort, labelid, the four filter flags) plus
 * coordinates and area code from getSp, then runs a RequestTask. Page 1 results replace
 * storehomeList and pick the LoadSir screen, while later pages append. The refresh flag is raised
 * while a request runs so the scroll listener does not start another one.
 */
package cn.evberen.android.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.bean.Store_HomeData;
import cn.evberen.android.module.home.HomeRvAdapter;
import cn.evberen.android.module.loadCallBack.EmptyCallback;
import cn.evberen.android.module.loadCallBack.ErrorCallback;
import cn.evberen.android.module.loadCallBack.LoadingCallback;
import cn.evberen.android.util.PopupWindowHelper;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xgkp.android.R;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class HomeLabelStoreActivity extends BaseActivity {
    @BindView(R.id.distance_select)
    RadioButton distanceSelect;
    @BindView(R.id.salenum_select)
    RadioButton salenumSelect;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.lw)
    LinearLayout lw;
    @BindView(R.id.recyclev)
    XRecyclerView recyclev;
    /**
     * One-based page index sent as pageIndex. Every reload path sets it back to 1, and load-more
     * and the scroll preload increment it.
     */
    private int page = 1;
    /**
     * Stays 0 when the intent carries no "id" extra.
     */
    private int labelid = 0;
    private TextView title;
    private List<Store_HomeData> storehomeList;
    private HomeRvAdapter homeStoreRecycleAdapter;
    /**
     * True from onPreExecute until onFinish or onRequestEnd clears it. While it is true, the
     * scroll listener requests no further page.
     */
    private boolean refresh = false;
    private PopupWindowHelper p;
    private CheckBox checktejia, checkmaimanjiujian, checkshoudan, checkmianyou;
    /**
     * Each check-box handler sets its own flag to the box's new state and the other three to
     * false. The flags persist across requests until the clear button or another handler changes
     * them.
     */
    private boolean isPackageMall = false, isFirstOrder = false, istejia = false, mansong = false;
    private View popShaixuan, complete, clear;
    @BindView(R.id.shaixuan)
    CheckBox shaixuan;
    private LinearLayoutManager linearLayoutManager;
    private LoadService loadService;
    private View back, bianji;
    /**
     * Sent as "sequence": 0 for synthesize_select (and by default), 1 for salenum_select, 2 for
     * distance_select.
     */
    private int sort;
    /**
     * Rebuilt by every initData call and read by the request's doInBackground.
     */
    private JsonObject jsonObject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homelabelstore_layout);
        ButterKnife.bind(this);
        AutoLayoutConifg.getInstance().init(this);
        storehomeList = new ArrayList<>();
        // The adapter holds this same list, which is only ever cleared or appended in place.
        // notifyDataSetChanged therefore refreshes the rows, and reassigning the field would
        // detach it from the adapter.
        homeStoreRecycleAdapter = new HomeRvAdapter(getActivity(), storehomeList);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclev.setLayoutManager(linearLayoutManager);
        recyclev.setAdapter(homeStoreRecycleAdapter);
        recyclev.setNestedScrollingEnabled(false);
        initBar(1);
        initView();
        addScrollListenr();
        // Read before the first initData so the first request already carries the label.
        labelid = getIntent().getIntExtra("id", 0);
        initData();
        // The request callbacks dereference loadService, so it must be assigned before they run.
        // Reload shows the loading screen and restarts at page 1 so the result replaces the list.
        loadService = LoadSir.getDefault().register(recyclev, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                page = 1;
                initData();
            }
        });
    }

    private void initData() {
        jsonObject = new JsonObject();
        jsonObject.addProperty("isPackageMall", isPackageMall);
        // The stored longitude and latitude strings must parse as doubles. Otherwise
        // Double.parseDouble throws before any request is sent.
        jsonObject.addProperty("longitude", Double.parseDouble(getSp("longitude")));
        jsonObject.addProperty("latitude", Double.parseDouble(getSp("latitude")));
        jsonObject.addProperty("pageIndex", page);
        jsonObject.addProperty("mansong", mansong);
        jsonObject.addProperty("tejia", istejia);
        jsonObject.addProperty("firstOrder", isFirstOrder);
        jsonObject.addProperty("areaCode", getSp("ADCODE"));
        jsonObject.addProperty("labelId", labelid);
        jsonObject.addProperty("sequence", sort);
        RequestTask<List<Store_HomeData>> mfocus = new RequestTask<List<Store_HomeData>>(this) {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                refresh = true;
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // recyclev is null once the view binding's unbind has run, so the list's spinners
                // are only stopped while it is still bound.
                if (recyclev != null) {
                    recyclev.refreshComplete();
                    recyclev.loadMoreComplete();
                    refresh = false;
                }
                // The dialog is dismissed whether the request succeeded or failed.
                ToastUtil.dissMissDialog();

            }

            @Override
            public void onError(AppPO<List<Store_HomeData>> po) {
                super.onError(po);
                // Only a first-page failure replaces the list with the error screen. A failed
                // later page keeps the items already shown.
                if (page == 1) {
                    loadService.showCallback(ErrorCallback.class);
                }

            }

            @Override
            public void onRequestEnd(AppPO<List<Store_HomeData>> po) {
                // A first page replaces the list. For example, a filter that returns zero stores
                // clears the list and shows EmptyCallback, while one or more stores shows the
                // list.
                if (page == 1) {
                    storehomeList.clear();
                    if (po.getData() == null || po.getData().size() == 0) {
                        loadService.showCallback(EmptyCallback.class);
                    } else {
                        loadService.showSuccess();
                    }
                }
                try {
                    // Null data adds nothing. A later page without data still triggers a notify,
                    // leaving the list unchanged.
                    if (po.getData() != null) {
                        storehomeList.addAll(po.getData());
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                homeStoreRecycleAdapter.notifyDataSetChanged();
                refresh = false;
            }

            @Override
            public AppPO<List<Store_HomeData>> doInBackground(Object... params) throws Exception {
                // Sends the jsonObject that initData built just before this task was created.
                return ApiManager.getInstance().initStoreListData(createRequestBuilder(), jsonObject);
            }
        };
        mfocus.execute();
    }

    private void initView() {
        // Inflated once, so the check boxes keep their state between showings of the popup.
        popShaixuan = LayoutInflater.from(getActivity()).inflate(R.layout.shaixuan_layout, null);
        checktejia = (CheckBox) popShaixuan.findViewById(R.id.tejia1);
        checkmaimanjiujian = (CheckBox) popShaixuan.findViewById(R.id.maimanjiujian4);
        checkshoudan = (CheckBox) popShaixuan.findViewById(R.id.shoudan3);
        checkmianyou = (CheckBox) popShaixuan.findViewById(R.id.mianyou2);
        complete = popShaixuan.findViewById(R.id.mScreenBtn);
        clear = popShaixuan.findViewById(R.id.mScreenClear);
        p = new PopupWindowHelper(popShaixuan);

        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickUtils.isFastDoubleClick drops rapid repeated taps.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Applying the filter restarts at page 1 with the current flags, closes the popup
                // and unchecks the shaixuan toggle.
                page = 1;
                initData();
                if (p.isShowing()) {
                    p.dismiss();
                }
                shaixuan.setChecked(false);
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Clearing only resets the boxes and flags. The list is reloaded only when the
                // complete button is pressed.
                checktejia.setChecked(false);
                checkmaimanjiujian.setChecked(false);
                checkshoudan.setChecked(false);
                checkmianyou.setChecked(false);
                isPackageMall = false;
                isFirstOrder = false;
                istejia = false;
                mansong = false;
            }
        });
        // Sets istejia to the new state and clears the other three boxes and flags. The other
        // three handlers follow the same pattern, each for its own flag.
        checktejia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                checktejia.setChecked(isChecked);
                checkmaimanjiujian.setChecked(false);
                checkshoudan.setChecked(false);
                checkmianyou.setChecked(false);
                isPackageMall = false;
                isFirstOrder = false;
                istejia = isChecked;
                mansong = false;
            }
        });
        checkmaimanjiujian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checktejia.setChecked(false);
                checkmaimanjiujian.setChecked(isChecked);
                checkshoudan.setChecked(false);
                checkmianyou.setChecked(false);
                isPackageMall = false;
                isFirstOrder = false;
                istejia = false;
                mansong = isChecked;
            }
        });
        // checkmianyou drives the isPackageMall flag.
        checkmianyou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checktejia.setChecked(false);
                checkmaimanjiujian.setChecked(false);
                checkshoudan.setChecked(false);
                checkmianyou.setChecked(isChecked);
                isPackageMall = isChecked;
                isFirstOrder = false;
                istejia = false;
                mansong = false;
            }
        });
        // checkshoudan drives the isFirstOrder flag.
        checkshoudan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checktejia.setChecked(false);
                checkmaimanjiujian.setChecked(false);
                checkshoudan.setChecked(isChecked);
                checkmianyou.setChecked(false);
                isPackageMall = false;
                isFirstOrder = isChecked;
                istejia = false;
                mansong = false;
            }
        });
        // Any change of the shaixuan toggle, unless it is a fast repeat, shows the filter popup
        // anchored at lw.
        shaixuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                p.showAtDowns(lw);
            }
        });
        back = findViewById(R.id.back);
        bianji = findViewById(R.id.mRightEdit);
        // The right-hand edit button from the shared bar is hidden on this screen.
        bianji.setVisibility(View.GONE);
        title = (TextView) findViewById(com.xgkp.android.R.id.title);
        // The title comes from the "labelname" intent extra.
        title.setText(getIntent().getStringExtra("labelname"));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id matching none of the three buttons leaves sort unchanged.
                if (checkedId == R.id.distance_select) {
                    sort = 2;
                } else if (checkedId == R.id.salenum_select) {
                    sort = 1;
                } else if (checkedId == R.id.synthesize_select) {
                    sort = 0;
                }
                // A new sort always restarts at page 1 and shows the loading screen until the
                // request returns.
                page = 1;
                initData();
                loadService.showCallback(LoadingCallback.class);
            }
        });
        recyclev.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh raises refresh at once and reloads from page 1.
                refresh = true;
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                // The next page's results are appended, because only page 1 clears the list.
                page++;
                initData();
            }
        });
    }

    private void addScrollListenr() {
        recyclev.setRefreshProgressStyle(22);
        recyclev.setLoadingMoreProgressStyle(22);
        recyclev.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading in both Universal Image Loader and Glide is resumed whenever
                // scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageLoader.getInstance().resume();
                    Glide.with(MyShopApplication.getInstance()).resumeRequests();
                    if (!refresh) {
                        // For example, with 20 items loaded the last visible position must be 12
                        // or more (20 - 8) to request the next page. The check is skipped while a
                        // request is running.
                        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        int totalItemCount = linearLayoutManager.getItemCount();
                        // Preload the next page when the list is close to its end
                        if (lastVisibleItem >= totalItemCount - 8) {
                            page++;
                            initData();
                        }
                    }
                }
            }
        });
    }
}

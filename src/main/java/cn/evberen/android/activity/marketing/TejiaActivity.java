/*
 * Shows a two-pane picker for daily-special goods: store categories on the left, and on the right
 * a flat list in which each category's name row is followed by its goods, with a sticky header
 * above it. Each resume fetches the store's data through a RequestTask and rebuilds listdata,
 * dishMenuList and menuMap in place, so the adapters holding those same instances only need
 * notifying. A ResumeEven event records the picked row in check_i and enables the button, which
 * opens SettingTejiaActivity for that goods. Scrolling the right list moves and relabels the
 * header and highlights the matching category; tapping a category scrolls the right list to it.
 */
package cn.evberen.android.activity.marketing;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.activity.BaseActivity;
import cn.evberen.android.activity.SettingTejiaActivity;
import cn.evberen.android.bean.Goodsmap_item;
import cn.evberen.android.bean.ResumeEven;
import cn.evberen.android.bean.StoreGoodsClassList;
import cn.evberen.android.bean.TejiaData;
import cn.evberen.android.config.AppConfig;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanmenia.adapter.LeftTejiaAdapter;
import lanmenia.adapter.RightTejiaAdapt;

import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class TejiaActivity extends BaseActivity implements LeftTejiaAdapter.onItemSelectedListener {
    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.mTitleRight)
    TextView mTitleRight;
    @BindView(R.id.mTejiaRight)
    Button mTejiaRight;
    @BindView(R.id.left_menu)
    RecyclerView leftMenu;
    @BindView(R.id.right_menu)
    RecyclerView rightMenu;
    @BindView(R.id.right_menu_tv)
    TextView rightMenuTv;
    @BindView(R.id.right_menu_item)
    LinearLayout rightMenuItem;
    /**
     * Sticky header container and its label over the right list; initView looks them up by the
     * same ids as rightMenuItem and rightMenuTv.
     */
    private LinearLayout headerLayout;
    private TextView headerView;
    private View view;
    private RequestTask<TejiaData> mRequestCartClears;
    private LeftTejiaAdapter leftAdapter;
    /**
     * Category names in load order; index i is the left list's position i and is matched against
     * header labels.
     */
    private List<String> dishMenuList;
    /**
     * Left-list position to selected flag, shared with LeftTejiaAdapter; getData overwrites keys
     * 0..n-1 and sets only key 0 to true.
     */
    private Map<Integer, Boolean> menuMap;
    private RightTejiaAdapt rightAdapter;
    /**
     * Flattened right-list rows: for categories A (2 goods) and B (none) it holds a row for A, the
     * two goods, then a row for B, 4 rows in all.
     */
    private List<Goodsmap_item> listdata;
    /**
     * Set by a left tap so the next onScrolled snaps the header to rest and reselects the left
     * item, then is cleared there.
     */
    private boolean leftClickType = false;
    private TejiaData data;
    /**
     * Index into listdata of the goods picked through onEvent; -1 means nothing is picked.
     */
    private int check_i = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tejia);
        ButterKnife.bind(this);
        // Needed so onEvent receives ResumeEven; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the settings screen shows the discount just
        // saved. The loading dialog is dismissed in onRequestEnd when a request is sent, and in
        // getData otherwise.
        ToastUtil.showLodingDialog(getActivity(), "加载中...");
        getData();
    }

    private void initView() {
        headerLayout = (LinearLayout) findViewById(R.id.right_menu_item);
        headerView = (TextView) findViewById(R.id.right_menu_tv);
        mTitleName.setText("选择特价商品");
        mTitleRight.setText("说明");
        dishMenuList = new ArrayList<>();
        menuMap = new HashMap<>();
        listdata = new ArrayList<>();
        // The adapter keeps these list and map instances, which getData later clears and refills.
        leftAdapter = new LeftTejiaAdapter(getActivity(), menuMap, dishMenuList);
        // Holds the label currently shown in the sticky header; initHeadView replaces this
        // placeholder after a load.
        headMenu = new Goodsmap_item("...");
        initLeftRight();
        rightAdapter = new RightTejiaAdapt(getActivity());
        leftMenu.setAdapter(leftAdapter);
        leftAdapter.addItemSelectedListener(this);
        rightAdapter.setData(listdata);
        rightMenu.setAdapter(rightAdapter);
    }

    private void initLeftRight() {
        leftMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        rightMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        rightMenu.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Keeps the sticky section header and the left menu selection in step with the right list
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View underView = null;
                // canScrollVertically(1) is false at the bottom end, where the header is placed by
                // showHeadView instead.
                if (!recyclerView.canScrollVertically(1)) {
                    showHeadView();
                } else {
                    if (dy > 0) {
                        // Scrolling down probes just below the header's bottom edge, for the row
                        // about to push the header up; scrolling up probes at its top edge.
                        underView = rightMenu.findChildViewUnder(headerLayout.getX(), headerLayout.getMeasuredHeight() + 1);
                    } else {
                        underView = rightMenu.findChildViewUnder(headerLayout.getX(), 0);
                    }

                    if (underView != null && underView.getContentDescription() != null) {
                        // The code reads each row's content description as its position in the
                        // adapter; rows without one are skipped.
                        int position = Integer.parseInt(underView.getContentDescription().toString());
                        String menu = rightAdapter.getMenuOfMenuByPosition(position);
                        // Acts only when the section under the probe differs from the header's
                        // current label, or right after a left tap.
                        if (leftClickType || menu != headMenu.getLabel()) {
                            // Scrolling down while the header's translation lies between -4/5 of
                            // its height and 1 px: the header slides up with the next row, e.g.
                            // height 100 and row top 60 give translationY -40.
                            if (dy > 0 && headerLayout.getTranslationY() <= 1 && headerLayout.getTranslationY() >= -1 * headerLayout.getMeasuredHeight() * 4 / 5
                                    && !leftClickType) {
                                int dealtY = underView.getTop() - headerLayout.getMeasuredHeight();
                                headerLayout.setTranslationY(dealtY);
                            } else if (dy < 0 && headerLayout.getTranslationY() <= 0 && !leftClickType) {
                                headerView.setText(menu);
                                int dealtY = underView.getBottom() - headerLayout.getMeasuredHeight();
                                headerLayout.setTranslationY(dealtY);
                            } else {
                                // Any other case settles the header at rest, makes the new section
                                // current and highlights its left entry.
                                headerLayout.setTranslationY(0);
                                headMenu.setLabel(menu);
                                headerView.setText(headMenu.getLabel());
                                for (int i = 0; i < dishMenuList.size(); i++) {
                                    if (dishMenuList.get(i) == headMenu.getLabel()) {
                                        leftAdapter.setSelectedNum(i);
                                        break;
                                    }
                                }
                                if (leftClickType) {
                                    leftClickType = false;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private void initListener() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window's content is set after show(), replacing the dialog's default layout.
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(R.layout.popwindow_instructions);
                TextView mInstructions = (TextView) window.findViewById(R.id.mInstructions);
                TextView mSubmit = (TextView) window.findViewById(R.id.mSubmit);
                mInstructions.setText("1、“天天特价”专区商品折扣均为1-5折,商家可根据不同的商品情况在选择时进行折扣设置;\n\n" +
                        "2、自特价商品上线日算起,不准以低于天天特价的折扣价在其他平台或店铺内进行促销;\n\n" +
                        "3、每个参与特价的商品上线时间不设限,如果商家想退出活动,可在“我店铺-营销推广-天天特价”,取消已勾选的商品即可。");
                mSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

            }
        });
        mTejiaRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check_i is set from an event and is cleared on reload, so it only points into the
                // current list.
                if (null != listdata && listdata.size() > 0 && check_i != -1) {
                    // Passes the picked goods' id, first-level category id and current discount to
                    // the settings screen.
                    Intent s = new Intent(getActivity(), SettingTejiaActivity.class);
                    s.putExtra("goodsid", listdata.get(check_i).getGoods_id());
                    s.putExtra("firstleimu", listdata.get(check_i).getGc_id_1());
                    s.putExtra("discount", listdata.get(check_i).getPrice_discount());
                    startActivity(s);
                } else {
                    ShowToast("请先选择商品");
                }
            }
        });
    }

    /**
     * Refreshes the right list, stores the event's position as the picked row and turns the button
     * green; a discount of 0 labels it for setting, any other value for changing.
     */
    public void onEvent(ResumeEven e) {
        rightAdapter.notifyDataSetChanged();
        check_i = e.getPosition();
        mTejiaRight.setBackgroundColor(getResources().getColor(R.color.green_new));
        if (listdata.get(check_i).getPrice_discount() != 0) {
            mTejiaRight.setText("去修改");
        } else {
            mTejiaRight.setText("去设置");
        }
    }

    /**
     * Builds a new RequestTask on each call; doInBackground fetches this store's special goods and
     * onRequestEnd rebuilds all lists on the result.
     */
    private void getData() {
        mRequestCartClears = new RequestTask<TejiaData>(getActivity()) {

            @Override
            public void onRequestEnd(AppPO<TejiaData> po) {
                if (null != po.getData() && null != po.getData().getGoodsClassList()) {
                    DebugUtils.printLogD("天天特价" + po.getData() + po.getData().getGoodsClassList().size());
                }
                data = po.getData();
                // Cleared before the checks below, so an empty or null response leaves empty lists
                // and no picked row.
                listdata.clear();
                check_i = -1;
                dishMenuList.clear();
                // Rows are rebuilt only when the goods map exists and there is at least one
                // category; otherwise the lists stay empty.
                if (null != data && null != data.getGoodsMap() && null != data.getGoodsClassList() && data.getGoodsClassList().size() > 0) {
                    for (StoreGoodsClassList s : data.getGoodsClassList()) {
                        listdata.add(new Goodsmap_item(s.getStc_name()));
                        // The goods map is keyed by the category id as a string; a category with
                        // no goods still gets its name row.
                        if (null != data.getGoodsMap().get(String.valueOf(s.getStc_id())) && data.getGoodsMap().get(String.valueOf(s.getStc_id())).size() > 0) {
                            listdata.addAll(data.getGoodsMap().get(String.valueOf(s.getStc_id())));
                        }
                        dishMenuList.add(s.getStc_name());
                        // Only the first category starts selected, e.g. three categories give
                        // {0:true, 1:false, 2:false}.
                        if (dishMenuList.size() - 1 == 0) {
                            menuMap.put(dishMenuList.size() - 1, true);
                        } else {
                            menuMap.put(dishMenuList.size() - 1, false);
                        }
                    }
                    leftMenu.getAdapter().notifyDataSetChanged();
                    rightAdapter.setData(listdata);
                }
                leftAdapter.notifyDataSetChanged();
                if (rightMenu.getAdapter() != null) {
                    rightMenu.getAdapter().notifyDataSetChanged();
                }
                // After the adapters are notified, the header takes the section of row 0.
                initHeadView();
                // The button is greyed after every load, as check_i is cleared.
                mTejiaRight.setBackgroundColor(getResources().getColor(R.color.gray_deep));
                ToastUtil.dissMissDialog();
            }

            @Override
            public AppPO<TejiaData> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getTejiaGoods(createRequestBuilder(), AppConfig.getStoreId());
            }

        };
        // With no connection nothing is sent, so the loading dialog shown in onResume is dismissed here.
        if (NetworkUtils.isConnected(getActivity())) {
            mRequestCartClears.execute();
        } else {
            ToastUtil.dissMissDialog();
        }
    }

    @Override
    public void onLeftItemSelected(int position, String menu) {
        // Highlights the tapped category, then scrolls the right list so that row sits at the top.
        leftAdapter.setSelectedNum(position);
        int sum = 0;
        // The category's start row comes from ShopHelper's menu map by name, falling back to row 0
        // when the name has no entry.
        if (null == ShopHelper.getmenuInstance().get(dishMenuList.get(position))) {
            sum = 0;
        } else {
            sum = ShopHelper.getmenuInstance().get(dishMenuList.get(position));
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) rightMenu.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(sum, 0);
        // The scroll just requested triggers onScrolled, which sees this flag and reselects and
        // resets the header.
        leftClickType = true;
        leftAdapter.notifyDataSetChanged();
    }

    /**
     * At the bottom end the header rests at 0 and takes the section of the row after the one at
     * the list's top edge.
     */
    private void showHeadView() {
        headerLayout.setTranslationY(0);
        View underView = rightMenu.findChildViewUnder(headerView.getX(), 0);
        if (underView != null && underView.getContentDescription() != null) {
            int position = Integer.parseInt(underView.getContentDescription().toString());
            String menu = rightAdapter.getMenuOfMenuByPosition(position + 1);
            headMenu.setLabel(menu);
            headerView.setText(headMenu.getLabel());
            for (int i = 0; i < dishMenuList.size(); i++) {
                if (dishMenuList.get(i) == headMenu.getLabel()) {
                    leftAdapter.setSelectedNum(i);
                    break;
                }
            }
        }
    }

    private Goodsmap_item headMenu;

    /**
     * After a load, with at least one row, the header shows row 0's section and carries "0" as its
     * position.
     */
    private void initHeadView() {
        if (listdata != null && listdata.size() > 0) {
            headMenu.setLabel(rightAdapter.getMenuOfMenuByPosition(0));
            headerLayout.setContentDescription("0");
            headerView.setText(headMenu.getLabel());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate and removes the left-list listener added in
        // initView.
        EventBus.getDefault().unregister(this);
        if (null != leftAdapter) {
            leftAdapter.removeItemSelectedListener(this);
        }
    }
}

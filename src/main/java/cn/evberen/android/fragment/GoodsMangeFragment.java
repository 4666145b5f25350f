/*
 * Shows a store's goods as two linked lists: categories on the left, and on the right a flat list
 * where each category row is followed by its goods, under a header pinned to the top. Each time
 * the fragment resumes, getData fetches the categories and goods map and rebuilds both lists in
 * place, which the adapters share by reference. Tapping a left category scrolls the right list
 * there, and sets leftClickType so the scroll listener does not also move the left selection.
 * Scrolling the right list moves the header, renames it and highlights the left category. Title
 * and bottom buttons open other screens, an add-category dialog, or the right adapter's edit and
 * delete for the category named in the header.
 */
package cn.evberen.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.evberen.android.ListenerUtil.EditStoreClasslListener;
import cn.evberen.android.activity.PublishGoodsActivity;
import cn.evberen.android.activity.TuijianNewActivity;
import cn.evberen.android.activity.store.StoreClassManegerAct;
import cn.evberen.android.bean.Goodsmap_item;
import cn.evberen.android.bean.StoreGoodsClassList;
import cn.evberen.android.bean.StoreGoodsData;
import cn.evberen.android.bean.StroreFenleiList;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.util.Mydialog;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.JsonObject;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanmenia.adapter.LeftGoodsMangeAdapter;
import lanmenia.adapter.RightGoodsManagerAdapter;

import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class GoodsMangeFragment extends BaseFragment implements LeftGoodsMangeAdapter.onItemSelectedListener {

    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.mTitleRight)
    TextView mTitleRight;
    @BindView(R.id.mTitleRightImageView)
    ImageView mTitleRightImageView;
    @BindView(R.id.left_menu)
    RecyclerView leftMenu;
    @BindView(R.id.right_menu)
    RecyclerView rightMenu;
    @BindView(R.id.right_menu_tv)
    TextView rightMenuTv;
    @BindView(R.id.right_menu_item)
    LinearLayout rightMenuItem;
    @BindView(R.id.outview)
    AutoRelativeLayout outview;
    @BindView(R.id.sort_class)
    RelativeLayout sortClass;
    @BindView(R.id.addClass)
    TextView addClass;
    @BindView(R.id.bottomv)
    LinearLayout bottomv;
    @BindView(R.id.deleteClass)
    ImageView deleteClass;
    @BindView(R.id.editClass)
    ImageView editClass;
    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView.
     */
    Unbinder unbinder;
    Unbinder unbinder1;
    private View view;
    private LinearLayout headerLayout;
    private List<StoreGoodsClassList> dishMenuList;
    private List<Goodsmap_item> listdata;
    private TextView headerView;
    /**
     * Label shown in the pinned header; it starts as "..." and the scroll listener and
     * showHeadView rewrite it.
     */
    private Goodsmap_item headMenu;
    private Map<Integer, Boolean> menuMap;
    private LeftGoodsMangeAdapter leftAdapter;
    private RightGoodsManagerAdapter rightAdapter;
    private StoreGoodsData storeGoodsDataBean;
    private RequestTask requestTask;//网络请求任务
    //是否由点击左侧菜单触发
    private boolean leftClickType = false;
    private Mydialog popView;
    private View popCancel;
    private View popOk;
    private ImageView popClose;
    private EditText fenleiname;
    private JsonObject jsonObject;
    private RequestTask<StroreFenleiList> mRequesadd;//网络请求任务

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached, so later calls skip inflating, binding and listener setup and return
        // the same tree.
        if (view == null) {
            view = inflater.inflate(R.layout.goodsmanage_fragment, null);
            headerLayout = (LinearLayout) view.findViewById(R.id.right_menu_item);
            headerView = (TextView) view.findViewById(R.id.right_menu_tv);
            // Binding must come before the title setup and both init calls, because they use the
            // bound fields.
            unbinder = ButterKnife.bind(this, view);
            mTitleRight.setVisibility(View.VISIBLE);
            mTitleRight.setText("推荐商品");
            mTitleName.setText("商品管理");
            mTitleBack.setVisibility(View.GONE);

            initoOnclick();
            initRecycleview();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in the screens this fragment opens show when
        // the user comes back.
        getData();
    }

    private EditStoreClasslListener storeClasslListener = new EditStoreClasslListener() {
        // The right adapter calls this with flag "delete" or "edit" and a category id; any other
        // flag does nothing. A delete drops the matching category from the left list and then
        // refetches. An edit renames it in place.
        @Override
        public void deitData(int position, int stcid, String name, String flag) {
            for (int i = 0; i < dishMenuList.size(); i++) {
                if (flag.equals("delete") && dishMenuList.get(i).getStc_id() == stcid) {
                    dishMenuList.remove(i);
                    leftMenu.getAdapter().notifyDataSetChanged();
                    getData();
                } else if (flag.equals("edit") && dishMenuList.get(i).getStc_id() == stcid) {
                    dishMenuList.get(i).setStc_name(name);
                    leftMenu.getAdapter().notifyDataSetChanged();
                }

            }

        }
    };

    private void initRecycleview() {
        // These lists are created once and only cleared and refilled after that, because the left
        // adapter keeps the dishMenuList reference it is built with.
        dishMenuList = new ArrayList<>();
        menuMap = new HashMap<>();
        listdata = new ArrayList<>();
        leftAdapter = new LeftGoodsMangeAdapter(getActivity(), dishMenuList);
        headMenu = new Goodsmap_item("...");
        // Layout managers and the scroll listener are set up before the adapters are attached.
        initLeftRight();
        rightAdapter = new RightGoodsManagerAdapter(getActivity(), storeClasslListener, outview);
        leftMenu.setAdapter(leftAdapter);
        leftAdapter.addItemSelectedListener(this);
        rightAdapter.setData(listdata);
        rightMenu.setAdapter(rightAdapter);
    }


    private void initoOnclick() {
        //删除分类
        deleteClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts on every row whose label equals the header text, so the category shown in
                // the header is the one edited or deleted.
                for (int i = 0; i < listdata.size(); i++) {
                    if (listdata.get(i).getLabel().equals(rightMenuTv.getText().toString())) {
                        rightAdapter.deleteClass(i);
                    }
                }
            }
        });

        editClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < listdata.size(); i++) {
                    if (listdata.get(i).getLabel().equals(rightMenuTv.getText().toString())) {
                        rightAdapter.editClass(i);
                    }
                }
            }
        });
        // The add-category dialog is built once here and reused by each popAddFenlei call.
        popView = new Mydialog(getActivity(), 1);
        popView.setContentView(R.layout.addfenleinew);
        popClose = (ImageView) popView.findViewById(R.id.dimissDialog);

        popClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != popView) {
                    popView.dismiss();
                }
            }
        });
        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIntent(TuijianNewActivity.class);
            }
        });

        sortClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIntent(StoreClassManegerAct.class);
            }
        });

        addClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertView("请选择", null, "取消", null, new String[]{"新增分类", "新增商品"}, getActivity(), AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Position 0 opens the add-category dialog and position 1 opens
                        // PublishGoodsActivity.
                        if (position == 0) {
                            popAddFenlei();
                        } else if (position == 1) {
                            Intent i = new Intent(getActivity(), PublishGoodsActivity.class);
                            startActivity(i);
                        }
                    }
                }).show();

            }
        });
    }


    private void popAddFenlei() {

        // Views are looked up and listeners set on each call; setOnClickListener replaces the
        // earlier listener, so they do not stack. The text field is not cleared here, so earlier
        // input stays.
        popCancel = popView.findViewById(R.id.cancel);
        popOk = popView.findViewById(R.id.ok);
        fenleiname = (EditText) popView.findViewById(R.id.fenleiname);
        popView.show();

        popOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input only shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(fenleiname.getText())) {
                    ToastUtil.showToast(getActivity(), "请输入分类!");
                } else {
                    addData(fenleiname.getText().toString());

                    popView.dismiss();
                }
            }
        });


        popCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popView.dismiss();
            }
        });

    }


    /**
     * 获取数据
     */
    private void getData() {
        // onRequestEnd acts only on a successful response; a failed one leaves both lists as they
        // were.
        requestTask = new RequestTask<StoreGoodsData>(getActivity()) {
            @Override
            public AppPO<StoreGoodsData> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().goodsManage(createRequestBuilder());
            }

            @Override
            public void onRequestEnd(AppPO<StoreGoodsData> po) {
                if (po.isSucceeded()) {
                    storeGoodsDataBean = po.getData();
                    try {
                        if (storeGoodsDataBean != null) {
                            dishMenuList.clear();
                            if (null != storeGoodsDataBean.getGoodsClassList()) {
                                dishMenuList.addAll(storeGoodsDataBean.getGoodsClassList());
                            }
                            listdata.clear();
                            // Flattens into header-then-goods order, with goods looked up by the
                            // category id as a String. Example: categories A(id 3) and B(id 7)
                            // with map {"3":[g1,g2]} give [A, g1, g2, B].
                            for (StoreGoodsClassList s : storeGoodsDataBean.getGoodsClassList()) {
                                listdata.add(new Goodsmap_item(s.getStc_name(), s.getStc_id()));
                                if (null != storeGoodsDataBean.getGoodsMap().get(String.valueOf(s.getStc_id()))) {
                                    listdata.addAll(storeGoodsDataBean.getGoodsMap().get(String.valueOf(s.getStc_id())));
                                }
                            }

                            if (null != leftMenu || null != leftAdapter) {
                                leftAdapter.notifyDataSetChanged();
                            }
                            if (null != rightAdapter) {
                                rightAdapter.setData(listdata);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        DebugUtils.printLogD("数据异常");
                    }
                    // Runs even after a caught exception, and names the header after the first
                    // category when there is one.
                    if (dishMenuList.size() != 0) {
                        headerView.setText(dishMenuList.get(0).getStc_name());
                    }

                }
            }
        };
        requestTask.execute();
    }

    private void addData(String name) {
        // The request body carries the new name and the store id. The lists are not refetched
        // here, so the new category appears on the next getData.
        jsonObject = new JsonObject();
        jsonObject.addProperty("stc_name", name);
        jsonObject.addProperty("store_id", AppConfig.getStoreId());
        mRequesadd = new RequestTask<StroreFenleiList>(getActivity()) {
            @Override
            public AppPO<StroreFenleiList> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().addStoreFenlei(createRequestBuilder(), jsonObject);
            }

            @Override
            public void onRequestEnd(AppPO<StroreFenleiList> po) {

                // The success toast shows only when the response returns a non-empty category
                // name.
                if (po.getData() != null && !TextUtils.isEmpty(po.getData().getStc_name())) {
                    ShowToast("添加成功");
                }
            }
        };
        mRequesadd.execute();
    }


    @Override
    public void onLeftItemSelected(int position, String menu) {

        leftAdapter.setSelectedNum(position);
        int sum = 0;
        // Keeps the last index whose stcids equals the chosen category id, or 0 if none match.
        // Example: in [A(3), g1, g2, B(7)], tapping B gives 3 if only B's row carries 7.
        for (int i = 0; i < listdata.size(); i++) {
            if (dishMenuList.get(position).getStc_id() == listdata.get(i).getStcids()) {
                sum = i;
            }
        }
        rightMenu.smoothScrollToPosition(sum);
        // Set after starting the scroll, so the listener's callbacks for this scroll leave the
        // left selection alone.
        leftClickType = true;

        leftAdapter.notifyDataSetChanged();

        headerView.setText(dishMenuList.get(position).getStc_name());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initLeftRight() {
        leftMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        rightMenu.setLayoutManager(new LinearLayoutManager(getActivity()));

        rightMenu.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list can move no further down.
                if (!recyclerView.canScrollVertically(1)) {
                    /**
                     * 表示已经划到底部 1表示底部
                     */
                    showHeadView();
                } else {
                    View underView = null;
                    // Scrolling down samples the row just below the header's bottom edge;
                    // scrolling up samples the row at the top.
                    if (dy > 0) {
                        //down
                        underView = rightMenu.findChildViewUnder(headerLayout.getX(), headerLayout.getMeasuredHeight() + 1);
                    } else {
                        //up
                        underView = rightMenu.findChildViewUnder(headerLayout.getX(), 0);
                    }

                    if (underView != null && underView.getContentDescription() != null) {
                        //获取数据的下标
                        int position = Integer.parseInt(underView.getContentDescription().toString());
                        String menu = rightAdapter.getMenuOfMenuByPosition(position);


                        if (leftClickType || menu != headMenu.getLabel()) {
                            // While scrolling down with the header near rest (offset from 1 to
                            // -4/5 of its height), the header's bottom is kept on the incoming
                            // row's top. Example: header 100px, row top 60 gives -40.
                            if (dy > 0 && headerLayout.getTranslationY() <= 1
                                    && headerLayout.getTranslationY() >= (-headerLayout.getMeasuredHeight() * 4 / 5)
                                    && !leftClickType) {
                                int dealtY = underView.getTop() - headerLayout.getMeasuredHeight();
                                headerLayout.setTranslationY(dealtY);
                            } else if (dy < 0 && headerLayout.getTranslationY() <= 0 && !leftClickType) {

                                headerView.setText(menu);
                                int dealtY = underView.getBottom() - headerLayout.getMeasuredHeight();
                                headerLayout.setTranslationY(dealtY);
                            } else {
                                // Otherwise the header snaps back to 0 and the first left category
                                // with the same name is selected, unless the scroll came from a
                                // left tap. In that case the flag is cleared instead.
                                headerLayout.setTranslationY(0);
                                headMenu.setLabel(menu);
                                headerView.setText(headMenu.getLabel());
                                for (int i = 0; i < dishMenuList.size(); i++) {
                                    if (dishMenuList.get(i).getStc_name().equals(headMenu.getLabel())) {
                                        if (!leftClickType) {
                                            leftAdapter.setSelectedNum(i);
                                        }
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

    /**
     * At the bottom of the list the header goes back to rest and takes the label the adapter gives
     * for the index one past the top row.
     */
    private void showHeadView() {
        headerLayout.setTranslationY(0);
        View underView = rightMenu.findChildViewUnder(headerView.getX(), 0);
        if (underView != null && underView.getContentDescription() != null) {
            int position = Integer.parseInt(underView.getContentDescription().toString());
            String menu = rightAdapter.getMenuOfMenuByPosition(position + 1);
            headMenu.setLabel(menu);
            headerView.setText(headMenu.getLabel());
        }
    }
}

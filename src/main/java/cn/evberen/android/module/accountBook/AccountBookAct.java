/*
 * Shows the account-book home screen for one store or for all stores. It loads a BookHomeInfo from
 * the API in a RequestTask, fills in the day's record count, income total and store name, and
 * builds a two-column menu grid whose tiles depend on whether the account is an employee and
 * whether the data covers all stores. The loaded info is kept in mBookHomeInfo, and the navigation
 * handlers read it to pass its profileOnePayId on to the next screen. The page reloads when a
 * branch is picked in StoreBranchDialog (through selectedBrand) or when the branch-management
 * screen returns RESULT_OK.
 */
package cn.evberen.android.module.accountBook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.barutil.ImmersionBar;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.BookHomeInfo;
import cn.evberen.android.util.DividerGridItemDecoration;
import cn.evberen.android.view.NoScrGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 收账本首页
 */

@Route(path = "/accountBook/maniAct")
public class AccountBookAct extends BaseAct implements StoreBranchDialog.SelectBrandListener {

    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_statistics)
    TextView tvStatistics;
    @BindView(R.id.tv_record_number)
    TextView tvRecordNumber;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_qr_code)
    TextView tvStoreQrCode;
    @BindView(R.id.tv_show_branch)
    TextView tvShowBranch;
    @BindView(R.id.rv_grid_menu)
    RecyclerView rvGridMenu;
    @BindView(R.id.tv_store_branch)
    TextView tvStoreBranc;
    @BindView(R.id.tv_more_menu_title)
    TextView tvMoreMenuTitle;

    /**
     * Holds the most recently started home-data request; onDestroy cancels it if it has not
     * already been cancelled.
     */
    private RequestTask task;
    /**
     * Store id last chosen in the branch dialog. It is 0 until a branch is picked, and it is used
     * for the first load and as the reload fallback when no data has arrived yet.
     */
    private int profileOnePayId = 0;
    /**
     * Null until the first request ends; the click handlers and onActivityResult read its fields,
     * so they check it for null before use.
     */
    private BookHomeInfo mBookHomeInfo;

    @Override
    protected int getLayout() {
        return R.layout.account_book_layout;
    }

    /**
     * ARouter.inject runs first so routed fields are filled before use. The toolbar padding is
     * then cleared, the status bar is set to white with dark icons, and the first load asks for
     * profileOnePayId, which is still 0 at this point.
     */
    @Override
    protected void initView() {
        // 注入路由参数
        ARouter.getInstance().inject(this);
        // 去掉标题栏内边距
        rlToolBar = (RelativeLayout) findViewById(R.id.rl_tool_bar);
        rlToolBar.setPadding(0, 0, 0, 0);

        // 初始化沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // 初始化标题
        initToolBar("小龟收账本", null, null);
        // 获取首页数据
        getBookHomeData(profileOnePayId);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 114 is the request code passed when opening the branch-management list. On RESULT_OK the
        // page reloads for the store id of the data currently shown, or for the last picked id if
        // nothing has loaded yet.
        if (requestCode == 114 && resultCode == Activity.RESULT_OK) {
            getBookHomeData(mBookHomeInfo != null ? mBookHomeInfo.profileOnePayId : profileOnePayId);
        }

    }

    @Override
    protected void onDestroy() {
        if (task != null && !task.isCancel()) {
            task.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_history, R.id.tv_statistics, R.id.tv_store_qr_code, R.id.tv_show_branch, R.id.tv_store_branch})
    public void onViewClicked(View view) {
        // Every button except branch management reads mBookHomeInfo, so clicks before the first
        // successful load are ignored; branch management needs no loaded data.
        if (mBookHomeInfo == null && view.getId() != R.id.tv_store_branch) {
            return;
        }
        if (view.getId() == R.id.tv_history) { //历史流水
            // 进入流水账本功能
            ARouter.getInstance()
                    .build("/accountBook/RecordListAct")
                    .withInt("profileOnePayId", mBookHomeInfo.profileOnePayId)
                    .navigation();

        } else if (view.getId() == R.id.tv_statistics) {  // 收益统计
            // 进入收益统计功能
            ARouter.getInstance()
                    .build("/accountBook/incomeAct")
                    .withInt("profileOnePayId", mBookHomeInfo.profileOnePayId)
                    .withString("nickName", mBookHomeInfo.nickName)
                    .navigation();

        } else if (view.getId() == R.id.tv_store_qr_code) { // 商户收款码
            ARouter.getInstance().build("/accountBook/storePaymentCodeAct")
                    .withInt("profileOnePayId", mBookHomeInfo.profileOnePayId)
                    .navigation();

        } else if (view.getId() == R.id.tv_show_branch) { // 选择门店
            // The dialog gets the branch list from the last load and reports the chosen branch
            // back through selectedBrand on this activity.
            StoreBranchDialog branchStore = new StoreBranchDialog();
            branchStore.setSelectListener(this);
            branchStore.setData(mBookHomeInfo.itemList);
            branchStore.show( getSupportFragmentManager(),"branch");

        } else if (view.getId() == R.id.tv_store_branch) { // 门店管理
            // Opened for a result with request code 114, so onActivityResult can refresh the page
            // when this screen returns RESULT_OK.
            ARouter.getInstance().build("/storeBranch/branchList")
                    .navigation((Activity) mContext, 114);

        }


    }

    /**
     * 收账本首页 获取首页数据
     *
     * @param profileOnePayId 门店ID
     */
    public void getBookHomeData(int profileOnePayId) {
        // doInBackground captures the parameter, not the field, so each request fetches the id it
        // was called with; the new task then replaces the tracked one.
        task = new RequestTask<BookHomeInfo>(mContext) {

            @Override
            public void onRequestEnd(AppPO<BookHomeInfo> po) {
                // Results can arrive after the activity has started finishing; in that case no
                // view is touched and the loading dialog is left as it is.
                if(isFinishing()){
                    return;
                }

                dismissLoading();
                // 获取到json数据
                mBookHomeInfo = po.getData();
                // 门店当日流水数量
                String couponCont = getResources().getString(R.string.book_record_count_day);
                // The string resources are format patterns. The count and money values are filled
                // in, and Html.fromHtml parses the result so any markup in the resource shows as
                // styled text.
                String couponContStr = String.format(couponCont, mBookHomeInfo.countNumber);
                tvRecordNumber.setText(Html.fromHtml(couponContStr));

                // 门店当日金额
                String totalStr = getResources().getString(R.string.book_total_day);
                String totalTxt = String.format(totalStr, mBookHomeInfo.sumIncomeMoney);
                tvTotalMoney.setText(Html.fromHtml(totalTxt));
                // 门店品牌名
                tvStoreName.setText(mBookHomeInfo.nickName);

                // Employee accounts get a fixed layout: the more-menu title is shown, branch
                // picking and branch management are hidden, and the grid holds only the
                // "recommend" tile.
                if (po.getData().isEmployee) {  // 员工账号
                    tvMoreMenuTitle.setVisibility(View.VISIBLE);
                    // 隐藏 选择门店按钮
                    tvShowBranch.setVisibility(View.GONE);
                    // 隐藏门店管理
                    tvStoreBranc.setVisibility(View.GONE);

                    // 方格式的Grid
                    NoScrGridLayoutManager manager = new NoScrGridLayoutManager(mContext, 2);
                    rvGridMenu.setLayoutManager(manager);
                    Drawable dividerLight = mContext.getResources().getDrawable(R.drawable.divider_light);
                    rvGridMenu.addItemDecoration(new DividerGridItemDecoration(mContext, dividerLight));

                    List<String> menuList = new ArrayList<>();
                    menuList.add("recommend");
                    rvGridMenu.setAdapter(new GridMenuAdapter(mContext, R.layout.grid_menu_item_layout, menuList));

                } else { // 非员工账号

                    // 汇总全部门店时隐藏收款码
                    if (mBookHomeInfo.isAll) {
                        tvStoreQrCode.setVisibility(View.GONE);

                    } else {
                        tvStoreQrCode.setVisibility(View.VISIBLE);
                    }

                    // 显示 选择门店按钮
                    tvShowBranch.setVisibility(View.VISIBLE);
                    tvStoreBranc.setVisibility(View.VISIBLE);

                    // 布局式的Grid
                    List<String> menuList = new ArrayList<>();

                    // With isAll true the menu list stays empty, so the grid shows no tiles and
                    // its title is hidden. A single store gets three tiles in the order
                    // add_member, recommend, promotion, which fill two rows of the two-column grid
                    // (2 + 1).
                    if (po.getData().isAll) {
                        tvMoreMenuTitle.setVisibility(View.GONE);

                    } else {
                        tvMoreMenuTitle.setVisibility(View.VISIBLE);
                        menuList.add("add_member");
                        menuList.add("recommend");
                        menuList.add("promotion");
                    }


                    GridLayoutManager manager = new GridLayoutManager(mContext, 2);
                    rvGridMenu.setLayoutManager(manager);
                    Drawable dividerLight = mContext.getResources().getDrawable(R.drawable.divider_light);
                    rvGridMenu.addItemDecoration(new DividerGridItemDecoration(mContext, dividerLight));
                    rvGridMenu.setAdapter(new GridMenuAdapter(mContext, R.layout.grid_menu_item_layout, menuList));
                }

            }


            @Override
            public AppPO<BookHomeInfo> doInBackground(Object... params) throws Exception {
                // Fetches the home data for the captured store id, using the request builder the
                // task supplies.
                return ApiManager.getInstance().getBookHomeData(createRequestBuilder(), profileOnePayId);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if(isFinishing()){
                    return;
                }
                showLoading("");
            }

            @Override
            public void onError(AppPO<BookHomeInfo> po) {
                super.onError(po);
                if(isFinishing()){
                    return;
                }
                // Only the loading dialog is closed here; super.onError handles the error, and
                // mBookHomeInfo keeps any earlier data.
                dismissLoading();
            }
        };


        task.execute();
    }

    @Override
    public void selectedBrand(int profileOnePayId, boolean isAll) {
        // Stores the picked id so a later reload from onActivityResult can fall back to it, then
        // reloads at once.
        this.profileOnePayId =profileOnePayId;
        getBookHomeData(profileOnePayId);
    }


    /**
     * Adapter for the menu grid. Each item is a key string that selects the tile's title, prompt
     * and icon, and the same key routes the tile's click.
     */
    private class GridMenuAdapter extends CommonAdapter<String> {
        private List<String> data;

        public GridMenuAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
            data = datas;
        }

        @Override
        public int getItemCount() {
            // Returns the size of the list passed in, so the grid shows exactly one tile per key.
            return data.size();
        }


        @Override
        protected void convert(ViewHolder holder, String menu, int position) {
            switch (menu) {
                case "promotion": // 推广赚钱
                    holder.setText(R.id.tv_menu_title, "推广赚钱");
                    holder.setText(R.id.tv_menu_promt, "邀商户，赚奖励");
                    holder.setImageResource(R.id.img_menu_icon, R.mipmap.promotino_icon);
                    break;

                case "recommend":// 推荐龟米红包
                    holder.setText(R.id.tv_menu_title, "推荐龟米红包");
                    holder.setText(R.id.tv_menu_promt, "新用户就有奖励");
                    holder.setImageResource(R.id.img_menu_icon, R.mipmap.recommend_icon);
                    break;

                case "add_member": // 店员收款通知
                    holder.setText(R.id.tv_menu_title, "店员收款通知");
                    holder.setText(R.id.tv_menu_promt, "有效管理款项到账");
                    holder.setImageResource(R.id.img_menu_icon, R.mipmap.add_member_icon);
                    break;

                // Unknown keys set no text or icon, and the click listener below ignores them too.
                default:
                    break;

            }
            // The key is stored as the row's tag so the shared listener can read which tile was
            // tapped from the clicked view.
            holder.setTag(R.id.rl_menu_item, menu);
            holder.setOnClickListener(R.id.rl_menu_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tiles are built only inside onRequestEnd, after mBookHomeInfo is assigned,
                    // so it has been set by the time a tile can be tapped.
                    String menuStr = (String) v.getTag();

                    switch (menuStr) {
                        case "promotion": // 推广赚钱
                            // 跳转推广赚钱模块
                            ARouter.getInstance().build("/accountBook/promotionRewardAct")
                                    .withInt("profileOnePayId", mBookHomeInfo.profileOnePayId)
                                    .withString("nickName", mBookHomeInfo.nickName)
                                    .navigation();
                            break;

                        case "recommend":// 推荐龟米红包
                            // 跳转 推荐龟米红包模块
                            ARouter.getInstance().build("/accountBook/integralRewardAct")
                                    .withInt("profileOnePayId", mBookHomeInfo.profileOnePayId)
                                    .withBoolean("sharedSwitch", mBookHomeInfo.sharedSwitch)
                                    .navigation();

                            break;

                        case "add_member": // 店员收款通知
                            // 跳转店员管理列表
                            ARouter.getInstance()
                                    .build("/accountBook/assistantListAct")
                                    .withInt("profileOnePayId", mBookHomeInfo.profileOnePayId)
                                    .withString("nickName", mBookHomeInfo.nickName)
                                    .navigation();
                            break;

                        default:
                            break;
                    }

                }
            });

        }
    }

}

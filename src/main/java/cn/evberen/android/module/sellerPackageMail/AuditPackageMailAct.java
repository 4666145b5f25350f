/*
 * Displays a store's free-shipping rules returned by the presenter's examinePackageMall request.
 * initView sets up the toolbar, wraps the scroll container in a LoadSir service that starts in the
 * loading state, and fills the list with one blank row. It then starts the request. The answer
 * comes back through examinePackageMall, which either fills the list and shows the content or
 * shows the empty-in-review state when no rules came back. Any failure shows the error state. Each
 * row's labels depend on the loaded bean's ifJoinBaoYou flag.
 */
package cn.evberen.android.module.sellerPackageMail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberen.android.barutil.ImmersionBar;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.PackageMailBean;
import cn.evberen.android.bean.SellerPackageMallList;
import cn.evberen.android.module.loadCallBack.EmptyInReviewCallback;
import cn.evberen.android.module.loadCallBack.ErrorCallback;
import cn.evberen.android.module.loadCallBack.LoadingCallback;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AuditPackageMailAct extends BaseAct implements PackageMailContract.View {
    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;
    @BindView(R.id.rv_money_off_list)
    XRecyclerView rvMoneyOffList;
    @BindView(R.id.txt_add)
    TextView txtAdd;
    @BindView(R.id.rl_to_next)
    RelativeLayout rlToNext;
    @BindView(R.id.sv_container)
    ScrollView svContainer;
    @BindView(R.id.txt_msg)
    TextView txtMsg;
    private CommonAdapter adapter;
    private PackageMailPresenter presenter = null;
    private LoadService loadService;
    /**
     * Starts as an empty bean so convert can read ifJoinBaoYou before the server answers;
     * examinePackageMall replaces it.
     */
    private PackageMailBean packageMail = new PackageMailBean();
    /**
     * The adapter keeps this exact list, so updates clear and refill it in place instead of
     * assigning a new list.
     */
    private List<SellerPackageMallList> data = null;

    @Override
    protected int getLayout() {
        return R.layout.audit_package_mail_layout;
    }

    @Override
    protected void initView() {
        // Fetches the toolbar again by id and removes its padding.
        rlToolBar = (RelativeLayout) findViewById(R.id.rl_tool_bar);
        rlToolBar.setPadding(0, 0, 0, 0);

        presenter = new PackageMailPresenter(this, mContext);

        LoadSir builder = new LoadSir.Builder()
                .addCallback(new EmptyInReviewCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build();
        // The reload listener is empty, so tapping the error or empty page starts no new request.
        loadService = builder.register(svContainer, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });

        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        initToolBar("商家包邮", null, null);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rvMoneyOffList.setLayoutManager(manager);
        // Paging and pull-to-refresh are off because all rules arrive in the single
        // examinePackageMall response.
        rvMoneyOffList.setLoadingMoreEnabled(false);
        rvMoneyOffList.setPullRefreshEnabled(false);


        data = new ArrayList<>();
        // One blank row, so the list shows a single empty entry while loading.
        data.add(new SellerPackageMallList());
        rvMoneyOffList.setAdapter(adapter = new CommonAdapter<SellerPackageMallList>(mContext, R.layout
                .audit_package_mail_item, data) {

            @Override
            protected void convert(ViewHolder holder, final SellerPackageMallList itemInfo, final int position) {
                // Tags the delete icon with position - 1, so the code treats position as counting
                // from 1.
                holder.setTag(R.id.img_del, position - 1);
                holder.setText(R.id.et_money, itemInfo.getPackageMallPrice());
                holder.setText(R.id.et_off, itemInfo.getPackageMallDis());

                // The row whose position equals data.size() is the last one, so it hides its
                // bottom divider; with 3 rows that is position 3.
                if (position == data.size()) {
                    holder.setVisible(R.id.view_bottom_divider, false);
                } else {
                    holder.setVisible(R.id.view_bottom_divider, true);
                }

                if (packageMail.isIfJoinBaoYou()) {
                    String msg = "";
                    // Positions 1, 2 and 3 get the three distance-band labels; any later row gets
                    // an empty message.
                    if (position == 1) {
                        msg = "3公里内配送费";
                    } else if (position == 2) {
                        msg = "3~5公里内配送费";
                    } else if (position == 3) {
                        msg = "超出5公里配送费";
                    }
                    holder.setVisible(R.id.txt_msg, true);
                    holder.setText(R.id.txt_msg, msg);
                    holder.setText(R.id.txt_message, "元   商家承担 ");
                } else {
                    holder.setVisible(R.id.txt_msg, false);
                    holder.setText(R.id.txt_message, "元   包 ");
                }
            }
        });


        // The result arrives through examinePackageMall, or through failure.
        presenter.examinePackageMall();
    }

    @Override
    public void failure(AppPO po) {
        // Any failed request switches the container to the error page; the reload listener does
        // nothing.
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void packageMailSuccess(AppPO<PackageMailBean> po) {

    }

    @Override
    public void addOrUpdatePackMailSuccess(AppPO<Void> po) {

    }

    @Override
    public void cancelSuccess(AppPO<Void> po) {

    }

    @Override
    public void examinePackageMall(AppPO<PackageMailBean> po) {
        // The new bean also changes later row labels, but the adapter is only refreshed when the
        // list is non-empty.
        packageMail = po.getData();
        if (packageMail.getPackageMallList() != null && packageMail.getPackageMallList().size() != 0) {
            data.clear();
            data.addAll(packageMail.getPackageMallList());
            adapter.notifyDataSetChanged();
            // Disables and greys the add button once rules are shown.
            txtAdd.setEnabled(false);
            txtAdd.setTextColor(mContext.getResources().getColor(R.color.order_detail_sub));
            txtAdd.setText("+添加包邮");
            txtMsg.setText(po.getData().getMessage());
            loadService.showSuccess();
        } else {
            // An empty or null rule list leaves the blank placeholder row and shows the
            // empty-in-review page over it.
            loadService.showCallback(EmptyInReviewCallback.class);
        }

    }
}

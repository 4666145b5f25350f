/*
 * Shows the money-off rules that are under review, with LoadSir covering the scroll container with
 * a loading, empty, error or no-network page until a result arrives. initView attaches the
 * presenter, registers the load service, sets up the list with one blank row, and then requests
 * the rules with the argument "1". The reload listener repeats that same request. myMoneyOff
 * replaces the rows and fills the checkbox and prompt, while getMoneyOffFailed passes the load
 * service to the response. The row list and adapter are shared by the click handler and these
 * callbacks, and onDestroy detaches the presenter.
 */
package cn.evberen.android.module.marketing;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.barutil.ImmersionBar;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.MoneyOffItem;
import cn.evberen.android.bean.MoneyOffRules;
import cn.evberen.android.module.loadCallBack.EmptyInReviewCallback;
import cn.evberen.android.module.loadCallBack.ErrorCallback;
import cn.evberen.android.module.loadCallBack.LoadingCallback;
import cn.evberen.android.module.loadCallBack.NoNetworkCallback;
import cn.evberen.android.util.ReminderDialog;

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

/**
 *  营销 满减优惠   审核中
 */
public class InReviewAct extends BaseAct implements MoneyOffContract.View {

    @BindView(R.id.rl_tool_bar)     RelativeLayout rlToolBar;
    @BindView(R.id.rv_money_off_list) XRecyclerView rvMoneyOffList;
    @BindView(R.id.cb_autoAllot)    CheckBox cbAutoAllot;
    @BindView(R.id.txt_add)         TextView txtAdd;
    @BindView(R.id.rl_to_next)      RelativeLayout rlToNext;
    @BindView(R.id.tv_prompt)       TextView tvPrompt;
    @BindView(R.id.sv_container)    ScrollView svContainer;

    private MoneyOffPresenter moneyOffP = null;
    private CommonAdapter adapter;
    private List<MoneyOffItem> data = null;
    private LoadService loadService ;

    @Override
    protected int getLayout() {
        return R.layout.in_review_layout;
    }

    @Override
    protected void initView() {

        rlToolBar = (RelativeLayout) findViewById(R.id.rl_tool_bar);
        rlToolBar.setPadding(0, 0, 0, 0);

        moneyOffP = new MoneyOffPresenter();
        // The presenter must be attached here, before the getMoneyOff call at the end of this
        // method and before any reload can use it.
        moneyOffP.attach(this,mContext);

        //配置加載提示頁面
        LoadSir loadSir = new LoadSir.Builder()
                .addCallback(new EmptyInReviewCallback())
                .addCallback(new LoadingCallback())//加载
                .addCallback(new ErrorCallback())//错误
                .addCallback(new NoNetworkCallback())//没有网络
                .setDefaultCallback(LoadingCallback.class)
                .build();
        // Registering with LoadingCallback as the default shows the loading page at once. The
        // listener reads the loadService field only when a reload happens, after register has
        // returned and the field is set.
        loadService = loadSir.register(svContainer,new Callback.OnReloadListener(){
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                moneyOffP.getMoneyOff("1");
            }
        });

        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true,0.2f).init();
        initToolBar("满减优惠",null,null);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMoneyOffList.setLayoutManager(manager);
        rvMoneyOffList.setLoadingMoreEnabled(false);
        rvMoneyOffList.setPullRefreshEnabled(false);

        // One blank MoneyOffItem gives the list an input row before any data arrives; myMoneyOff
        // clears it when rules exist.
        data = new ArrayList<>();
        data.add(new MoneyOffItem());
        rvMoneyOffList.setAdapter(adapter = new CommonAdapter<MoneyOffItem>(mContext,R.layout.in_review_item,data) {

            @Override
            protected void convert(ViewHolder holder, MoneyOffItem itemInfo, int position) {
                // The delete icon is tagged with the position minus one, so position 1 gives tag
                // 0.
                holder.setTag(R.id.img_del, position-1);
                holder.setText(R.id.et_money,itemInfo.price);
                holder.setText(R.id.et_off,itemInfo.discount);

                // The divider is hidden only when the position equals the row count, so with 3
                // rows the row at position 3 has none.
                if (position == data.size()){
                    holder.setVisible(R.id.img_diver,false);
                }else {
                    holder.setVisible(R.id.img_diver,true);
                }

            }
        });
        moneyOffP.getMoneyOff("1");
    }

    @OnClick({R.id.txt_add,R.id.rl_to_next,R.id.right_text,R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_add:
                MoneyOffItem item = new MoneyOffItem();
                data.add(item);
                adapter.notifyDataSetChanged();
                // The add button is disabled and greyed once rows exceed 4, so after the fifth row
                // it stops adding.
                if (data.size() > 4){
                    txtAdd.setEnabled(false);
                    txtAdd.setTextColor(mContext.getResources().getColor(R.color.order_detail_sub));
                }
                // The label is formatted with the current row count, which is 5 right after the
                // fifth row is added.
                String addMoneyOffFormat = getResources().getString(R.string.addMoneyOff);
                String result = String. format(addMoneyOffFormat,data.size());
                txtAdd.setText(result);
                break;

            case R.id.right_text:
                // Shows a yes/no dialog asking whether to update; the "否" button is given no
                // listener.
                ReminderDialog.Builder.newBuilder()
                        .setMessage("是否更新活动？")
                        .setTxtLeft("否",null)
                        .setTxtRight("是",new ReminderDialog.DialogOnClickListener() {
                            @Override
                            public void txtOnClick() {

                            }
                        })
                        .createDialog(mContext)
                        .show();
                break;
            default:
                break;

        }
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void myMoneyOff(AppPO<MoneyOffRules> po) {
        MoneyOffRules rules = po.getData();

        // A null or empty rule list shows the empty-review page and leaves the rows as they are.
        if (rules.rule != null && rules.rule.size() != 0){
            // Clear and addAll change the same list the adapter was built with, so
            // notifyDataSetChanged is enough to redraw.
            data.clear();
            data.addAll(rules.rule);
            adapter.notifyDataSetChanged();

            // The checkbox is checked only when shard_discount_bak is exactly 1; any other value
            // unchecks it.
            cbAutoAllot.setChecked(rules.shard_discount_bak == 1);
            // When rules have loaded, adding is disabled whatever the row count.
            txtAdd.setEnabled(false);
            txtAdd.setTextColor(mContext.getResources().getColor(R.color.order_detail_sub));

            String addMoneyOffFormat = getResources().getString(R.string.addMoneyOff);
            String result = String. format(addMoneyOffFormat,data.size());
            txtAdd.setText(result);
            tvPrompt.setText(rules.message);
            // showSuccess removes the status page and reveals the container.
            loadService.showSuccess();
        }else {
            loadService.showCallback(EmptyInReviewCallback.class);
        }


    }

    @Override
    public void getMoneyOffFailed(AppPO<MoneyOffRules> po) {
        // Hands the load service to the failed response rather than choosing a page here.
        po.setLoadSir(loadService);
    }

    @Override
    public void updateSuccess(AppPO<Void> po) {

    }

    @Override
    public void cancelSuccess(AppPO<Void> po) {

    }

    @Override
    protected void onDestroy() {
        // moneyOffP is created only in initView, hence the null check before deatch.
        if (moneyOffP != null){
            moneyOffP.deatch();
        }

        super.onDestroy();
    }
}

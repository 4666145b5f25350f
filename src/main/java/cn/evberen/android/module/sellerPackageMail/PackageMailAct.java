/*
 * Shows and edits a store's free-shipping tiers, each a threshold amount and a discount amount
 * held as strings in data and shown through a RecyclerView adapter whose edit boxes write typed
 * text back into data. initView builds the list and asks the presenter for the current settings,
 * and packageMailSuccess fills data from the loaded PackageMailBean in one of three layouts: free
 * tiers, a dialog launch, or joined subsidy with three fixed distance tiers. Submitting compares
 * data with the loaded list, validates it in canSubmit, confirms in a dialog and passes data to
 * the presenter. Cancelling and joining follow the same confirm-then-call path, and the success
 * callbacks either reload the settings or open the audit page.
 */
package cn.evberen.android.module.sellerPackageMail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.barutil.ImmersionBar;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.PackageMailBean;
import cn.evberen.android.bean.SellerPackageMallList;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.util.MoneyValueFilter;
import cn.evberen.android.util.ReminderDialog;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.ToastUtil;

public class PackageMailAct extends BaseAct implements PackageMailContract.View, View.OnClickListener {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.img_money_off_going)
    ImageView imgMoneyOffGoing;
    @BindView(R.id.txt_add)
    TextView txtAdd;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.ll_join)
    LinearLayout llJoin;
    @BindView(R.id.tv_inreview_status)
    TextView tvInreviewStatus;
    @BindView(R.id.rv_package_mail_list)
    XRecyclerView rvPackageMailList;
    /**
     * Built in initView over the same list object as data, so every add, remove or clear on data
     * needs a notifyDataSetChanged call to show on screen.
     */
    private CommonAdapter adapter;
    private PackageMailPresenter presenter;
    /**
     * Editable tier rows in display order; index 0 is the first tier, and the adapter row for
     * index i has position i + 1.
     */
    private List<SellerPackageMallList> data = null;
    /**
     * Last settings loaded from the server; the submit check compares data against its package
     * list, and its flags pick dialog texts and which screen follows.
     */
    private PackageMailBean packageMail = new PackageMailBean();
    /**
     * Set only inside the submit branch of onViewClicked, and read by the back button and back key
     * to decide whether to ask before leaving.
     */
    private boolean dataChanged = false;      //数据是否改变
    /**
     * Index into data of the money box last touched; watcherMoney writes into this row, so it must
     * be set by touchListMoney before typing starts.
     */
    private int mTouchItemPositionMoney;
    private int mTouchItemPositionOff;
    /**
     * Joined-subsidy mode: three distance tiers, first tier read-only, no delete icons; first
     * taken from the intent, then overwritten by the server flag or the join screen result.
     */
    private boolean isJoin = false;
    /**
     * Opened in dialog mode from the intent; this forces the three-tier layout and keeps isJoin
     * from being replaced by the server value.
     */
    private boolean isDialog = false;
    /**
     * Chooses between the update and first-publish wording of the review dialog in canSubmit;
     * packageMailSuccess sets it false only when no tiers exist and none is under examine.
     */
    private boolean updatePackageMail = true;
    /**
     * True only while convert sets text into a row's boxes, so the watchers ignore those
     * programmatic changes and do not copy a recycled row's text into the touched row.
     */
    private boolean setData = false;

    //获取布局文件
    @Override
    protected int getLayout() {
        return R.layout.package_mail_layout;
    }

    @Override
    protected void initView() {

        // Both flags must be read before the adapter is created, because convert reads them for
        // every row it binds.
        isDialog =  getIntent().getBooleanExtra("isDialog", false);
        isJoin = getIntent().getBooleanExtra("isJoin",false);
        rlToolBar = findViewById(R.id.rl_tool_bar);
        rlToolBar.setPadding(0, 0, 0, 0);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        initToolBar("商家包邮", null, null);
        rightText.setTextColor(mContext.getResources().getColor(R.color.green_new));
        back.setOnClickListener(this);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        rightText.setVisibility(View.VISIBLE);
        this.presenter = new PackageMailPresenter(this, this.mContext);
        LinearLayoutManager manager = new LinearLayoutManager(this.mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPackageMailList.setLayoutManager(manager);
        rvPackageMailList.setLoadingMoreEnabled(false);
        rvPackageMailList.setPullRefreshEnabled(false);
        data = new ArrayList<SellerPackageMallList>();
        // Each data item gets one row holding a money box, a discount box and a delete icon;
        // positions passed to convert are treated as one greater than the data index.
        rvPackageMailList.setAdapter(adapter = new CommonAdapter<SellerPackageMallList>(
                this.mContext, R.layout.package_mail_item, data
        ) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Filters and listeners are attached once per created holder, so recycled holders
                // keep them; the watchers find their row through the touch-set index fields, not
                // through the holder.
                ViewHolder mViewHolder = super.onCreateViewHolder(parent, viewType);
                EditText et_money = mViewHolder.getView(R.id.et_money);
                EditText et_off = mViewHolder.getView(R.id.et_off);
                et_money.setFilters(new InputFilter[]{new MoneyValueFilter()});
                et_off.setFilters(new InputFilter[]{new MoneyValueFilter()});
                et_money.addTextChangedListener(watcherMoney);
                et_off.addTextChangedListener(watcherOff);
                et_money.setOnTouchListener(touchListMoney);
                et_off.setOnTouchListener(touchListOff);
                return mViewHolder;
            }
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, SellerPackageMallList itemInfo, final int position) {
                // The delete icon's tag holds the data index that delListener removes.
                holder.setTag(R.id.img_del, position - 1);
                ImageView view = holder.getView(R.id.img_del);
                final EditText et_money = holder.getView(R.id.et_money);
                final EditText et_off = holder.getView(R.id.et_off);
                setData = true;
                // Delete stays hidden when only one row is left, and in dialog or join mode where
                // the three tiers are fixed.
                if (data.size() == 1 || isDialog || isJoin){
                    holder.getView(R.id.img_del).setVisibility(View.INVISIBLE);
                }else if (data.size() > 1){
                    holder.getView(R.id.img_del).setVisibility(View.VISIBLE);
                }
                et_money.setText(itemInfo.getPackageMallPrice());
                et_off.setText(itemInfo.getPackageMallDis());
                // In join mode the first tier, seeded from the initial price values, cannot be
                // edited.
                if (isJoin && ((position - 1) == 0)){
                    et_money.setEnabled(false);
                    et_off.setEnabled(false);
                }else{
                    et_money.setEnabled(true);
                    et_off.setEnabled(true);
                }
                // In dialog or join mode, rows at positions 1, 2 and 3 are labelled as delivery
                // fee within 3 km, from 3 to 5 km and beyond 5 km, and the suffix reads that the
                // merchant bears the cost; a fourth row would get an empty label.
                if (isDialog || isJoin){
                    String msg = "";
                    if (position == 1){
                        msg = "3公里内配送费";
                    }else if (position == 2){
                        msg = "3~5公里内配送费";
                    }else if(position == 3){
                        msg = "超出5公里配送费";
                    }
                    holder.setVisible(R.id.txt_msg,true);
                    holder.setText(R.id.txt_msg,msg);
                    holder.setText(R.id.txt_message, "元   商家承担 ");
                }else{
                    holder.setVisible(R.id.txt_msg,false);
                    holder.setText(R.id.txt_message, "元   包 ");
                }
                // The last row, whose position equals data.size(), hides its bottom divider.
                if (position == data.size()) {
                    holder.setVisible(R.id.view_bottom_divider,false);
                }else {
                    holder.setVisible(R.id.view_bottom_divider,true);
                }
                // The touch listeners read these tags into the touched-position fields, so each
                // box carries the data index of its own row.
                et_money.setTag(position - 1);
                et_off.setTag(position - 1);
                holder.setOnClickListener(R.id.img_del, delListener);
                // Cleared before the focus listeners are set, so later typing reaches the watchers
                // again.
                setData = false;
                // Re-adds the watcher on focus and drops it on blur, so edits are picked up only
                // while the box has focus.
                et_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {//只在获取焦点时监听输入
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {//获取焦点时
                            et_money.addTextChangedListener(watcherMoney);
                        } else {//失去焦点时
                            et_money.removeTextChangedListener(watcherMoney);
                        }
                    }
                });
                et_off.setOnFocusChangeListener(new View.OnFocusChangeListener() {//只在获取焦点时监听输入
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {//获取焦点时
                            et_off.addTextChangedListener(watcherOff);
                        } else {//失去焦点时
                            et_off.removeTextChangedListener(watcherOff);
                        }
                    }
                });
            }
        });
        presenter.getPackageMail();         //获取包邮设置
    }

    @OnClick({R.id.txt_add, R.id.rl_to_next, R.id.tv_submit, R.id.right_text,R.id.ll_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_add:
                // Appends a blank tier; once the list reaches five rows the add button is disabled
                // and greyed, and delListener is what enables it again.
                this.data.add(new SellerPackageMallList());
                adapter.notifyDataSetChanged();
                if (data.size() == 5) {
                    txtAdd.setEnabled(false);
                    txtAdd.setTextColor(mContext.getResources().getColor(R.color.order_detail_sub));
                }
                break;
            case R.id.rl_to_next:
                setIntent(AuditPackageMailAct.class);
                break;
            case R.id.tv_submit:
                if (!ClickUtils.isFastDoubleClick()) {
                    dataChanged = false;
                    // A changed row count counts as a change; with equal counts each row's price
                    // and discount strings are compared in order, stopping at the first
                    // difference.
                    if (packageMail.getPackageMallList().size() != data.size()) { //判断数据是否有更改
                        dataChanged = true;
                    } else if (packageMail.getPackageMallList().size() == data.size()) {
                        for (int i = 0; i < packageMail.getPackageMallList().size(); i++) {
                            if (!packageMail.getPackageMallList().get(i).getPackageMallPrice().equals(data.get(i).getPackageMallPrice())) {
                                dataChanged = true;
                                break;
                            }
                            if (!packageMail.getPackageMallList().get(i).getPackageMallDis().equals(data.get(i).getPackageMallDis())) {
                                dataChanged = true;
                                break;
                            }
                        }
                    }
                    // With nothing changed the user is told no update is needed and canSubmit is
                    // never reached.
                    if (!dataChanged) {
                        ToastUtil.showCenterToast(mContext, "活动尚未改动，无需更新");
                        return;
                    }
                    canSubmit();
                }
                break;
            case R.id.right_text:
                if (!ClickUtils.isFastDoubleClick()) {
                    String msg;
                    // When changes need review, the cancel prompt warns that cancelling takes one
                    // to three days of review and leaves the running offer alone until approved.
                    if (packageMail.isVerify()) {
                        msg = "取消包邮需要1-3天审核，进行中的包邮不受影响，审核通过后会自动取消包邮！是否取消？";
                    } else {
                        msg = "是否取消包邮?";
                    }
                    ReminderDialog.Builder.newBuilder()
                            .setMessage(msg)
                            .setTxtLeft("否", null)
                            .setTxtRight("是", new ReminderDialog.DialogOnClickListener() {
                                @Override
                                public void txtOnClick() {
                                    // Runs only when the user taps yes; cancelSuccess handles the
                                    // result.
                                    presenter.cancelPackageMail(packageMail.getStoreId());
                                }
                            }).createDialog(mContext).show();
                }
                break;
            case R.id.ll_join:
                Intent intent = new Intent(mContext, SellerSubsidiesActivity.class);
                // The request code 10086 is what onActivityResult checks to read the join result.
                startActivityForResult(intent,10086);
                break;
        }
    }

    //判断可否提交
    private void canSubmit() {
        // Normal mode: every row must be complete, no discount may exceed its threshold, and each
        // later row must have strictly larger threshold and discount than every earlier one; for
        // example rows (50, 5) then (100, 10) pass, while (100, 10) then (50, 5) fail as not
        // increasing.
        if (!isJoin){
            for (int i = 0; i < data.size(); i++) {
                SellerPackageMallList bean = data.get(i);
                if (TextUtils.isEmpty(bean.getPackageMallDis()) || TextUtils.isEmpty(bean.getPackageMallPrice())) {
                    ToastUtil.showCenterToast(mContext, "请填写完整优惠规则");
                    return;
                }
                double dis = Double.parseDouble(bean.getPackageMallDis());
                double price = Double.parseDouble(bean.getPackageMallPrice());
                // A row with threshold 50 and discount 60 stops here with the message that the
                // discount may not exceed the threshold.
                if (dis > price) {
                    ToastUtil.showCenterToast(mContext, "力度金额不能大于门槛金额");
                    return;
                }
                // Compares row i with every later row, not only the next one, so the whole list
                // must be strictly increasing in both fields.
                for (int j = i + 1; j < data.size(); j++) {          //判断梯度递增部分
                    if (TextUtils.isEmpty(data.get(j).getPackageMallDis()) || TextUtils.isEmpty(data.get(j).getPackageMallPrice())) {
                        ToastUtil.showCenterToast(mContext, "请填写完整优惠规则");
                        return;
                    }
                    double lastDis = Double.parseDouble(bean.getPackageMallDis());
                    double lastPrice = Double.parseDouble(bean.getPackageMallPrice());
                    double nowDis = Double.parseDouble(data.get(j).getPackageMallDis());
                    double nowPrice = Double.parseDouble(data.get(j).getPackageMallPrice());
                    if (lastDis == nowDis || lastPrice == nowPrice) {
                        ToastUtil.showCenterToast(mContext, "商家包邮梯度条件不能相同");
                        return;
                    }
                    if (lastDis > nowDis || lastPrice > nowPrice) {
                        ToastUtil.showCenterToast(mContext, "商家包邮梯度优惠需要递增");
                        return;
                    }
                }
            }
        }else{
            for (int i = 0;i < this.data.size();i++){
                SellerPackageMallList bean = this.data.get(i);
                if(!TextUtils.isEmpty(bean.getPackageMallDis()) && !TextUtils.isEmpty(bean.getPackageMallPrice())){
                    //当index = 1时  说明设置的是3~5公里档
                    if(i == 1){
                        double dis = Double.parseDouble(bean.getPackageMallDis());
                        // With a shop rule of 8, a discount of 10 in the 3 to 5 km tier stops
                        // here; the rule is turned into a string first and then parsed as a
                        // double.
                        if(dis > Double.parseDouble(""+packageMail.getShopRule()) ){
                            ToastUtil.showCenterToast(mContext, "3~5公里内承担力度金额不高于"+packageMail.getShopRule());
                            return;
                        }
                    }else if(i == 2){
                        double dis = Double.parseDouble(bean.getPackageMallDis());
                        // With a shop rule of 8, a discount of 6 in the beyond 5 km tier is too
                        // low and stops here.
                        if(dis < Double.parseDouble(""+packageMail.getShopRule()) ){
                            ToastUtil.showCenterToast(mContext, "超出5公里公里承担力度金额不低于"+packageMail.getShopRule());
                            return;
                        }
                    }
                }
                // Rejects a row with only one of its two fields filled; a row with both empty
                // passes and is removed further down.
                if (TextUtils.isEmpty(bean.getPackageMallDis()) && !TextUtils.isEmpty(bean.getPackageMallPrice()) || (!TextUtils.isEmpty(bean.getPackageMallDis()) && TextUtils.isEmpty(bean.getPackageMallPrice()))) {
                    ToastUtil.showCenterToast(mContext, "请填写完整优惠规则");
                    return;
                }
                for (int j = i + 1; j < this.data.size(); j++) {
                    if (!TextUtils.isEmpty(this.data.get(j).getPackageMallDis()) && !TextUtils.isEmpty(this.data.get(j).getPackageMallPrice())) {
                        double lastDis = Double.parseDouble(bean.getPackageMallDis());
                        double lastPrice = Double.parseDouble(bean.getPackageMallPrice());
                        double nowDis = Double.parseDouble(this.data.get(j).getPackageMallDis());
                        double nowPrice = Double.parseDouble(this.data.get(j).getPackageMallPrice());
                        // When row 0 and row 2 are filled but row 1 is fully empty, the i = 0, j =
                        // 2 comparison stops here, because the 3 to 5 km tier may not be skipped.
                        if ((j-1) == 1 && TextUtils.isEmpty(this.data.get(1).getPackageMallDis()) && TextUtils.isEmpty(this.data.get(1).getPackageMallPrice())){
                            ToastUtil.showCenterToast(mContext, "不能跨段设置包邮");
                            return;
                        }
                        if (lastDis == nowDis || lastPrice == nowPrice) {
                            ToastUtil.showCenterToast(mContext, "商家包邮梯度条件不能相同");
                            return;
                        }
                        if (lastDis > nowDis || lastPrice > nowPrice) {
                            ToastUtil.showCenterToast(mContext, "商家包邮梯度优惠需要递增");
                            return;
                        }
                    }
                }
            }
            // Walks from the end so that removing an entry does not shift the indices still to be
            // visited; for example [filled, empty, empty] becomes [filled] before it is sent.
            int j = this.data.size() - 1;
            for (int i = j;i >= 0;i--){
                if (TextUtils.isEmpty(this.data.get(i).getPackageMallDis()) && TextUtils.isEmpty(this.data.get(i).getPackageMallPrice()) ){
                    this.data.remove(i);
                }
            }
        }


        String title;
        // Picks the dialog text from the review flags: neither verify nor examine gives publish,
        // examine alone gives update, verify with examine asks to replace the offer under review,
        // and verify alone warns of a one to three day review, worded for update or first publish
        // by updatePackageMail.
        if (!packageMail.isVerify() && !packageMail.isExamine()) {
            title = "是否发布包邮？";
        } else if (!packageMail.isVerify()) {
            title = "是否更新包邮？";
        } else if (packageMail.isExamine()) {
            title = "已有审核中的包邮是否替换当前审核中的包邮？";
        } else {
            if (updatePackageMail) {
                title = "更新包邮需要1-3天审核，进行中的包邮不受影响，审核通过后会自动更新包邮！是否更新？";
            } else {
                title = "发布包邮需要1-3天审核，审核通过后会自动发布包邮！是否发布？";
            }
        }
        ReminderDialog.Builder.newBuilder()
                .setMessage(title)
                .setTxtLeft("否", new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        // Declining after join-mode validation puts the removed blank tiers back,
                        // so the three distance rows show again.
                        if(data.size() != 3 &&  isJoin){
                            for (int i = data.size();i < 3;i++){
                                data.add(new SellerPackageMallList());
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                })
                .setTxtRight("是", new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        // Sends the pruned data with the bean's subsidy, the join flag and the
                        // store id; addOrUpdatePackMailSuccess or failure handles the outcome.
                        presenter.addOrUpdatePackageMail(data, packageMail.getSubsidy(),isJoin, packageMail.getStoreId());
                    }
                }).createDialog(mContext).show();
    }

    //请求失败
    @Override
    public void failure(AppPO po) {
        // Two error codes are shown as network-failure and timeout messages; any other error shows
        // the server's description.
        if ("0x000030".equals(po.getError().getCode())) {
            showErrorDialog("网络异常，请检查网络!");
        } else if ("0x000040".equals(po.getError().getCode())) {
            showErrorDialog("网络超时,请重试!");
        } else {
            showErrorDialog(po.getMessage().getDescript());
        }
        // Restores the three join-mode rows that canSubmit may have pruned before the failed
        // request.
        if(data.size() != 3 &&  isJoin){
            for (int i = data.size();i < 3;i++){
                data.add(new SellerPackageMallList());
            }
        }
        adapter.notifyDataSetChanged();
    }

    //获取包邮数据成功
    @Override
    public void packageMailSuccess(AppPO<PackageMailBean> po) {
        // Replaces the loaded settings, so the next submit compares against this data and the
        // dialog texts follow its flags.
        packageMail = po.getData();
        // Dialog mode always shows three tiers, the first seeded from the initial price and
        // initial package price, and hides join, add and the running-offer image.
        if(isDialog){
            llJoin.setVisibility(View.GONE);
            imgMoneyOffGoing.setVisibility(View.GONE);
            data.clear();
            SellerPackageMallList mail = new SellerPackageMallList();
            mail.setPackageMallPrice("" + packageMail.getInitPrice());
            mail.setPackageMallDis("" + packageMail.getInitPackagePrice());
            data.add(mail);
            data.add(new SellerPackageMallList());
            data.add(new SellerPackageMallList());
            txtAdd.setVisibility(View.GONE);
        }else if (packageMail.getPackageMallList().isEmpty() && !packageMail.isExamine()) {
            imgMoneyOffGoing.setVisibility(View.GONE);
            data.clear();
            data.add(new SellerPackageMallList());
            tvSubmit.setText("发布包邮");
            rightText.setText("");
            updatePackageMail = false;
            rightText.setVisibility(View.GONE);
        } else {
            data.clear();
            tvSubmit.setText("更新包邮");
            rightText.setText("取消包邮");
            updatePackageMail = true;
            // In join mode with no saved tiers, the single row is seeded from the initial price
            // values.
            if(packageMail.getPackageMallList().isEmpty() && isJoin){
                    imgMoneyOffGoing.setVisibility(View.GONE);
                    SellerPackageMallList mail = new SellerPackageMallList();
                    mail.setPackageMallPrice("" + packageMail.getInitPrice());
                    mail.setPackageMallDis("" + packageMail.getInitPackagePrice());
                    data.add(mail);
            }else if (packageMail.getPackageMallList().isEmpty()) {
                imgMoneyOffGoing.setVisibility(View.GONE);
                data.add(new SellerPackageMallList());
            }else if(packageMail.isIfJoin()){
                for (SellerPackageMallList bean : packageMail.getPackageMallList()) {
                    data.add((SellerPackageMallList) bean.clone());
                }
                for (int i = data.size();i < 3;i++){
                    data.add(new SellerPackageMallList());
                }
                imgMoneyOffGoing.setVisibility(View.VISIBLE);
                txtAdd.setVisibility(View.GONE);
            }else {
                for (SellerPackageMallList bean : packageMail.getPackageMallList()) {
                    data.add((SellerPackageMallList) bean.clone());
                }
                imgMoneyOffGoing.setVisibility(View.VISIBLE);
            }
            // The cancel action is shown only when tiers exist and the bean's joinState field is
            // set; otherwise it keeps its earlier visibility.
            if (packageMail.getPackageMallList().size() != 0 && packageMail.joinState){
                rightText.setVisibility(View.VISIBLE);
            }
        }
        // The in-review label appears whenever the examine count is not zero.
        if (packageMail.getExamineNum() == 0) {
            tvInreviewStatus.setVisibility(View.GONE);
        } else {
            tvInreviewStatus.setVisibility(View.VISIBLE);
        }
        if (data.size() == 5) {
            txtAdd.setEnabled(false);
            txtAdd.setTextColor(mContext.getResources().getColor(R.color.order_detail_sub));
        }
        // Outside dialog mode the server's join flag replaces the intent value, so the join entry
        // below and later row binding follow the saved state.
        if(!isDialog){
            isJoin = packageMail.isIfJoin();
        }
        // The join entry is offered only to stores with the free-shipping flag that have not
        // joined, and never in dialog mode.
        if (packageMail.isIfBaoYou() && !isJoin && !isDialog){
            llJoin.setVisibility(View.VISIBLE);
        }else{
            llJoin.setVisibility(View.GONE);        //不满足条件则隐藏
        }
        adapter.notifyDataSetChanged();
    }

    //新增或更新包邮成功
    @Override
    public void addOrUpdatePackMailSuccess(AppPO<Void> po) {
        ToastUtil.showResultToast(mContext, "提交成功");
        // When changes need review the in-review label is shown and the audit page opens;
        // otherwise the settings are loaded again to show the saved tiers.
        if (packageMail.isVerify()) {  //需要审核时跳转审核页
            tvInreviewStatus.setVisibility(View.VISIBLE);
            setIntent(AuditPackageMailAct.class);
        } else {
            presenter.getPackageMail();
        }
    }

    //取消包邮成功
    @Override
    public void cancelSuccess(AppPO<Void> po) {
        ToastUtil.showResultToast(mContext, "提交成功");
        if (packageMail.isVerify()) {   //需要审核时跳转审核页
            setIntent(AuditPackageMailAct.class);
        } else {
            presenter.getPackageMail();
        }
    }

    @Override
    public void examinePackageMall(AppPO<PackageMailBean> po) {
    }

    //返回键返回判断
    @Override
    public void onBackPressed() {
        // Leaves at once unless the last submit tap found changes, in which case the user must
        // confirm losing them.
        if (!dataChanged) {
            super.onBackPressed();
        } else {
            ReminderDialog.Builder.newBuilder()
                    .setMessage("退出后修改内容将不被保存 是否退出？")
                    .setTxtLeft("否", null)
                    .setTxtRight("是", new ReminderDialog.DialogOnClickListener() {
                        @Override
                        public void txtOnClick() {
                            finish();
                        }
                    }).createDialog(mContext).show();
        }
    }

    View.OnClickListener delListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag is the data index set in convert, so this removes the row the icon belongs
            // to; one row has been removed, so the five-row limit no longer holds and add is
            // enabled again.
            int index = (Integer) v.getTag();
            data.remove(index);
            adapter.notifyDataSetChanged();
            txtAdd.setEnabled(true);
            txtAdd.setTextColor(mContext.getResources().getColor(R.color.green_new));
        }
    };

    //输入框输入数字后的监听办法
    TextWatcher watcherMoney = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Copies the box text into the touched row's price only outside programmatic binding
            // and only when the index is in range and the value differs.
            if(!setData){
                String valueStr = s.toString();
                if (mTouchItemPositionMoney < data.size() && !valueStr.equals(data.get(mTouchItemPositionMoney).getPackageMallPrice())) {
                    data.get(mTouchItemPositionMoney).setPackageMallPrice(valueStr);
                }
            }
        }
    };

    //输入框输入数字后的监听办法
    TextWatcher watcherOff = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same as watcherMoney but writes the discount field of the row last touched through
            // touchListOff.
            if (!setData){
                String valueStr = s.toString();
                if (mTouchItemPositionOff < data.size() && !valueStr.equals(data.get(mTouchItemPositionOff).getPackageMallDis())) {
                    data.get(mTouchItemPositionOff).setPackageMallDis(valueStr);
                }
            }
        }
    };

    //记录触摸的输入框所在位置
    View.OnTouchListener touchListMoney = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Returns false so the touch still reaches the edit box and it can take focus and show
            // the cursor.
            mTouchItemPositionMoney = (Integer) view.getTag();
            return false;
        }
    };

    //记录触摸的输入框所在位置
    View.OnTouchListener touchListOff = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            mTouchItemPositionOff = (Integer) view.getTag();
            return false;
        }
    };

    @Override
    public void onClick(View v) {
        // Handles the toolbar back view: closes the keyboard and leaves when nothing changed,
        // otherwise asks first, as onBackPressed does.
        if (!dataChanged) {
            JUtils.closeInputMethod(this);
            finish();
        } else {
            ReminderDialog.Builder.newBuilder()
                    .setMessage("退出后修改内容将不被保存 是否退出？")
                    .setTxtLeft("否", null)
                    .setTxtRight("是", new ReminderDialog.DialogOnClickListener() {
                        @Override
                        public void txtOnClick() {
                            finish();
                        }
                    }).createDialog(mContext).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the join flag returned by the join screen; a store that has the free-shipping flag
        // and did not join keeps its current rows and only shows the join entry again.
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK && data != null){
            isJoin = data.getBooleanExtra("isJoin",false);
            if (packageMail.isIfBaoYou() && !isJoin){
                llJoin.setVisibility(View.VISIBLE);
            }else{
                // Otherwise the screen switches to the three-tier join layout, with the first tier
                // seeded from the initial price values.
                txtAdd.setVisibility(View.GONE);
                llJoin.setVisibility(View.GONE);
                imgMoneyOffGoing.setVisibility(View.GONE);
                this.data.clear();
                SellerPackageMallList mail = new SellerPackageMallList();
                mail.setPackageMallPrice("" + packageMail.getInitPrice());
                mail.setPackageMallDis("" + packageMail.getInitPackagePrice());
                this.data.add(mail);
                this.data.add(new SellerPackageMallList());
                this.data.add(new SellerPackageMallList());
                adapter.notifyDataSetChanged();
            }
        }
    }
}

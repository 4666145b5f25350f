/*
 * Shows and edits a tiered spend-threshold discount activity: a list of up to five
 * threshold/discount rows and an auto-allot checkbox, loaded and saved through MoneyOffPresenter.
 * initView attaches the presenter, builds the list with one blank row and requests the current
 * rules, which myMoneyOff then copies into the list. Row edits reach the shared data list through
 * text watchers keyed by the last touched field's tag, and any edit, delete or checkbox tap sets
 * dataChanged. Submitting validates the rows, compares them with the loaded rules and asks for
 * confirmation before sending. updateSuccess and cancelSuccess then refresh the kept rules and the
 * screen.
 */
package cn.evberen.android.module.marketing;

import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.barutil.ImmersionBar;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.MoneyOffItem;
import cn.evberen.android.bean.MoneyOffRules;
import cn.evberen.android.module.loadCallBack.LoadingCallback;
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

import net.selrozo.b2b2c.android.utils.ToastUtil;

/**
 * Serves as the View side of MoneyOffContract and as the click listener for the back control,
 * which confirms before finishing when there are unsaved changes.
 */
public class MoneyOffAct extends BaseAct implements MoneyOffContract.View, View.OnClickListener {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.rv_money_off_list)
    XRecyclerView rvMoneyOffList;
    @BindView(R.id.txt_add)
    TextView txtAdd;
    @BindView(R.id.img_money_off_going)
    ImageView imgMoneyOffGoing;
    @BindView(R.id.rl_to_next)
    RelativeLayout rlToNext;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.cb_autoAllot)
    CheckBox cbAutoAllot;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_inreview_status)
    TextView tvInreviewStatus;
    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;
    @BindView(R.id.right_text)
    TextView rightText;
    private CommonAdapter adapter;
    private LoadService loadService;
    /**
     * Rows shown by the adapter and sent on update. The adapter holds this same list, so it is
     * changed in place with clear, add and remove, and each change is followed by
     * notifyDataSetChanged instead of replacing the list.
     */
    private List<MoneyOffItem> data = null;
    /**
     * True while convert fills a row's fields, so the shared text watchers ignore those setText
     * calls and neither copy values nor mark the screen as changed.
     */
    private boolean setData = false;
    private MoneyOffPresenter moneyOffP = null;
    /**
     * Rules from the last successful load. judgement compares the rows against it, and the dialogs
     * and success callbacks read verify, state and rule from it. It is null until myMoneyOff runs.
     */
    private MoneyOffRules rules;
    /**
     * Drives the leave-without-saving prompt and the "nothing changed" check. Set by a row edit,
     * a row delete or a tap on auto-allot; cleared only after a load or a successful update.
     */
    private boolean dataChanged = false;

    @Override
    protected int getLayout() {
        return R.layout.money_off_layout;
    }

    @Override
    protected void initView() {
        rlToolBar = findViewById(R.id.rl_tool_bar);
        rlToolBar.setPadding(0, 0, 0, 0);
        moneyOffP = new MoneyOffPresenter();
        moneyOffP.attach(this, mContext);
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();

        initToolBar("满减优惠", null, null);
        rightText.setTextColor(mContext.getResources().getColor(R.color.green_new));
        rightText.setText("取消活动");
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMoneyOffList.setLayoutManager(manager);
        rvMoneyOffList.setLoadingMoreEnabled(false);
        rvMoneyOffList.setPullRefreshEnabled(false);
        back.setOnClickListener(this);
        // Any tap counts as a change, even one that toggles the box back to its loaded value.
        // judgement compares the checked state with shard_discount on its own.
        cbAutoAllot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataChanged = true;
            }
        });
        // One blank row gives the screen an input before the load returns; myMoneyOff clears it.
        data = new ArrayList<>();
        data.add(new MoneyOffItem());
        rvMoneyOffList.setAdapter(adapter = new CommonAdapter<MoneyOffItem>(mContext, R.layout.money_off_item, data) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Watchers and touch listeners are added once per created holder, not in convert,
                // so a rebound row does not pile up extra watchers. The shared listeners find
                // their row through the view's tag instead.
                ViewHolder mViewHolder = super.onCreateViewHolder(parent, viewType);
                EditText etMoney = (EditText) mViewHolder.getView(R.id.et_money);
                EditText etOff = (EditText) mViewHolder.getView(R.id.et_off);
                etMoney.addTextChangedListener(watcherMoney);
                etOff.addTextChangedListener(watcherOff);
                etMoney.setOnTouchListener(touchListMoney);
                etOff.setOnTouchListener(touchListOff);
                return mViewHolder;
            }

            @Override
            protected void convert(final ViewHolder holder, MoneyOffItem itemInfo, final int position) {
                // The code treats position as one more than the row's index in data. The tags
                // store position - 1 as the data index for the delete and touch listeners, and
                // position == data.size() marks the last row, whose divider is hidden.
                holder.setTag(R.id.img_del, position - 1);
                final ImageView delImg = (ImageView) holder.getView(R.id.img_del);
                final EditText etMoney = (EditText) holder.getView(R.id.et_money);
                final EditText etOff = (EditText) holder.getView(R.id.et_off);
                setData = true;
                // With a single row the delete icon is hidden, and INVISIBLE keeps its space, so
                // the list cannot be emptied from the UI.
                if (data.size() == 1) {
                    delImg.setVisibility(View.INVISIBLE);
                } else {
                    delImg.setVisibility(View.VISIBLE);
                }
                etMoney.setText(itemInfo.price);
                etOff.setText(itemInfo.discount);
                etMoney.setTag(position - 1);
                etOff.setTag(position - 1);
                holder.setOnClickListener(R.id.img_del, delListener);
                setData = false;
                if(position == data.size()){
                    holder.setVisible(R.id.img_diver, false);
                }else{
                    holder.setVisible(R.id.img_diver, true);
                }
            }
        });
        // Wraps the scroll view in a load-state container. On reload it shows the loading state
        // and repeats the same request made below.
        loadService = LoadSir.getDefault().register(sv, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                moneyOffP.getMoneyOff("0");
            }
        });
        moneyOffP.getMoneyOff("0");

    }

    @OnClick({R.id.txt_add, R.id.rl_to_next, R.id.tv_submit, R.id.right_text, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_add:
                // Adds a blank row. setAddBtn disables this control once five rows exist.
                data.add(new MoneyOffItem());
                adapter.notifyDataSetChanged();
                setAddBtn();
                break;
            case R.id.rl_to_next:
                setIntent(InReviewAct.class);
                break;
            case R.id.tv_submit:
                // Without loaded rules there is nothing to compare against, so submit does nothing
                // until myMoneyOff has run.
                if (rules != null) {
                    judgement(data);
                }
                break;
            case R.id.right_text:
                showCancelActDialog();
                break;
            case R.id.back:
                break;
        }

    }

    /**
     * Checks every row in order and stops at the first failure with a toast. For each row, both
     * fields must be filled, both must be at least 1, and the discount must not exceed the
     * threshold. Each row must also be strictly greater than the previous one in both fields. For
     * example, 100/10 then 200/30 passes, 100/10 then 100/20 fails as identical, and 200/30 then
     * 100/40 fails as not increasing. Non-numeric text stops with the same toast as an empty field.
     */
    private void judgement(List<MoneyOffItem> dataTmp) {
        int i;
        for (i = 0; i < dataTmp.size(); i++) {
            MoneyOffItem item = dataTmp.get(i);
            if (TextUtils.isEmpty(item.price) || TextUtils.isEmpty(item.discount)) {
                ToastUtil.showCenterToast(mContext, "请填写完整优惠规则");
                return;
            }
            double dMoney;
            double dOff;
            try {
                dMoney = Double.parseDouble(item.price);
                dOff = Double.parseDouble(item.discount);
            } catch (NumberFormatException e) {
                ToastUtil.showCenterToast(mContext, "请填写完整优惠规则");
                return;
            }
            if (dMoney < 1 || dOff < 1) {
                ToastUtil.showCenterToast(mContext, "设置的金额不能小于1");
                return;
            }
            if (dMoney < dOff) {
                ToastUtil.showCenterToast(mContext, "力度金额不能大于门槛金额");
                return;
            }
            // From the second row on, each row is checked only against the one before it. Because
            // every pair must rise strictly, the whole list ends up strictly increasing.
            if (i != 0) {
                MoneyOffItem leftItem = dataTmp.get(i - 1);
                // The previous row already passed the parse in the last pass of the loop, so these
                // parses cannot throw.
                double leftMoney = Double.parseDouble(leftItem.price);
                double leftOff = Double.parseDouble(leftItem.discount);
                if (leftMoney == dMoney || leftOff == dOff) {
                    ToastUtil.showCenterToast(mContext, "满减优惠梯度条件不能相同");
                    return;
                }
                if (leftMoney > dMoney || leftOff > dOff) {
                    ToastUtil.showCenterToast(mContext, "满减优惠梯度优惠需要递增");
                    return;
                }
            }
        }
        // These checks only ever set dataChanged and never clear it. An earlier edit or tap keeps
        // it true even if the values now match the loaded rules. Example: loaded shard_discount 1
        // with the box unchecked sets it true.
        if (cbAutoAllot.isChecked() != (rules.shard_discount == 1)) {
            dataChanged = true;
        } else if (rules.rule == null || rules.rule.size() != dataTmp.size()) {
            dataChanged = true;
        } else if (rules.rule.size() == dataTmp.size()) {
            //判断数据是否一致
            for (i = 0; i < rules.rule.size(); i++) {
                // Rows are compared as strings and in order, so "100" and "100.0" count as
                // different.
                if (!rules.rule.get(i).price.equals(dataTmp.get(i).price)) {
                    dataChanged = true;
                    break;
                }
                if (!rules.rule.get(i).discount.equals(dataTmp.get(i).discount)) {
                    dataChanged = true;
                    break;
                }
            }
        }
        if (!dataChanged) {
            ToastUtil.showCenterToast(mContext, "活动尚未改动，无需更新");
        } else {
            showUpdateActDialog();
        }
    }

    @Override
    public void myMoneyOff(AppPO<MoneyOffRules> po) {
        // Clears the change flag first. The empty-rules branch sets it again, so a first publish
        // is never refused as unchanged.
        dataChanged = false;
        rules = po.getData();
        data.clear();
        if (rules.rule == null || rules.rule.size() == 0) {
            //追加一个默认条目
            data.add(new MoneyOffItem());
            //设置开启状态
            imgMoneyOffGoing.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            tvInreviewStatus.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);
            dataChanged = true;
            tvSubmit.setText("发布活动");
        } else {
            tvSubmit.setText("更新活动");
            //设置开启状态
            imgMoneyOffGoing.setVisibility(View.VISIBLE);
            for (MoneyOffItem offItem : rules.rule) {
                // Rows are added as clone() results, not the objects in rules.rule, because the
                // watchers write into data's rows while judgement compares them with rules.rule.
                data.add((MoneyOffItem) offItem.clone());
            }
            adapter.notifyDataSetChanged();
            rightText.setVisibility(View.VISIBLE);
        }
        // shard_discount 1 means checked; any other value leaves the box unchecked.
        cbAutoAllot.setChecked(rules.shard_discount == 1 ? true : false);
        // state 4 shows the in-review label. The dialogs use the same value to offer replacing the
        // pending activity.
        if (rules.state == 4) {
            tvInreviewStatus.setVisibility(View.VISIBLE);
        } else {
            tvInreviewStatus.setVisibility(View.GONE);
        }
        setAddBtn();
        loadService.showSuccess();
    }

    @Override
    public void getMoneyOffFailed(AppPO<MoneyOffRules> po) {
        // Hands the load service to the response through setLoadSir; the screen's own fields are
        // left as they were.
        po.setLoadSir(loadService);
    }

    /**
     * 设置规则的颜色及可添加的条目数
     */
    private void setAddBtn() {
        // Allows up to five rows. With 4 rows the add control is enabled; with 5 it is disabled
        // and greyed.
        if (data.size() < 5) {
            txtAdd.setEnabled(true);
            txtAdd.setTextColor(mContext.getResources().getColor(R.color.green_new));
        } else {
            txtAdd.setEnabled(false);
            txtAdd.setTextColor(mContext.getResources().getColor(R.color.order_detail_sub));
        }
        String addMoneyOffFormat = getResources().getString(R.string.addMoneyOff);
        // The label is filled with the current row count, so three rows put 3 into the string
        // resource's placeholder.
        String result = String.format(addMoneyOffFormat, data.size());
        txtAdd.setText(result);
    }

    @Override
    public void updateSuccess(AppPO<Void> po) {
        // Picks the toast from rules.rule before it is overwritten below. An empty or null rule
        // list means this was a first publish.
        if (rules.rule != null && rules.rule.size() != 0) {
            ToastUtil.showResultToast(mContext, "更新成功");
        } else {
            ToastUtil.showResultToast(mContext, "发布成功");
        }
        // Without verification the change is live at once, so rules.rule is rebuilt from clones of
        // data and becomes the new reference for judgement. With verification, rules.rule keeps
        // the live version and only state becomes 4.
        if (!rules.verify) {
            rightText.setVisibility(View.VISIBLE);
            imgMoneyOffGoing.setVisibility(View.VISIBLE);
            tvInreviewStatus.setVisibility(View.GONE);
            if (rules.rule == null) {
                rules.rule = new ArrayList<>();
            } else {
                rules.rule.clear();
            }
            for (MoneyOffItem offItem : data) {
                rules.rule.add((MoneyOffItem) offItem.clone());
            }
        } else {
            tvInreviewStatus.setVisibility(View.VISIBLE);
            rules.state = 4;
        }
        if (rules.rule == null || rules.rule.size() == 0) {
            tvSubmit.setText("发布活动");
        } else {
            tvSubmit.setText("更新活动");
        }
        // Cleared after a successful update, so back and the exit prompt treat the screen as
        // saved.
        dataChanged = false;
        if (rules.verify) {
            setIntent(InReviewAct.class);
        }
    }


    @Override
    public void cancelSuccess(AppPO<Void> po) {
        ToastUtil.showResultToast(mContext, "取消成功");
        // Without verification the cancel takes effect now. The list resets to one blank row and
        // rules.rule is emptied, so the button and the next submit treat it as a first publish.
        if (!rules.verify) {
            data.clear();
            data.add(new MoneyOffItem());
            imgMoneyOffGoing.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            tvInreviewStatus.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);
            rules.rule.clear();
        }
        if (rules.rule == null || rules.rule.size() == 0) {
            tvSubmit.setText("发布活动");
        } else {
            tvSubmit.setText("更新活动");
        }
        if (rules.verify) {
            setIntent(InReviewAct.class);
        }
    }

    private void showUpdateActDialog() {
        String msg;
        // The message depends on verify, a pending review (state 4) and whether rules exist,
        // giving five possible texts.
        if (rules.verify) {
            if (rules.state == 4) {
                msg = "已有审核中的活动 是否替换当前审核中的活动？";
            } else if (rules.rule == null || rules.rule.size() == 0) {
                msg = "发布活动需要1-3天审核，进行中的活动不受影响，审核通过后会自动发布活动！是否发布？";
            } else {
                msg = "更新活动需要1-3天审核，进行中的活动不受影响，审核通过后会自动更新活动！是否更新？";
            }
        } else {
            if (rules.rule == null || rules.rule.size() == 0) {
                msg = "是否发布活动";
            } else {
                msg = "是否更新活动";
            }
        }
        ReminderDialog.Builder.newBuilder().setMessage(msg)
                .setTxtLeft("否", null).setTxtRight("是",
                new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        // Sends the current data list and 1 or 0 for the checkbox. The result
                        // comes back through updateSuccess.
                        moneyOffP.updateMoneyOff(data, cbAutoAllot.isChecked() ? 1 : 0);
                    }
                }).createDialog(mContext).show();
    }


    private void showCancelActDialog() {
        String msg;
        // Gives three possible texts: the replace-pending prompt for state 4, a review notice when
        // verify is set, or a plain question.
        if (rules.verify) {
            if (rules.state == 4) {
                msg = "已有审核中的活动 是否替换当前审核中的活动？";
            } else {
                msg = "取消活动需要1-3天审核，进行中的活动不受影响，审核通过后会自动取消活动！是否取消？";
            }
        } else {
            msg = "是否取消活动";
        }
        ReminderDialog.Builder.newBuilder().setMessage(msg)
                .setTxtLeft("否", null).setTxtRight("是",
                new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        moneyOffP.cancelAct();
                    }
                }).createDialog(mContext).show();
    }

    private View.OnClickListener delListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the row's data index set in convert. notifyDataSetChanged rebinds
            // every row, so the tags of the remaining rows shift down to match.
            int index = (int) v.getTag();
            data.remove(index);
            dataChanged = true;
            adapter.notifyDataSetChanged();
            setAddBtn();
        }
    };

    @Override
    public void onBackPressed() {
        // Leaves at once when nothing changed; otherwise asks first, and only "是" finishes the
        // screen.
        if (!dataChanged) {
            super.onBackPressed();
        } else {
            ReminderDialog.Builder.newBuilder().setMessage("退出后修改内容将不被保存是否退出？")
                    .setTxtLeft("否", null).setTxtRight("是",
                    new ReminderDialog.DialogOnClickListener() {
                        @Override
                        public void txtOnClick() {
                            finish();
                        }
                    }).createDialog(mContext).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Runs for the back view, with the same rule as onBackPressed.
        if (!dataChanged) {
            finish();
        } else {
            ReminderDialog.Builder.newBuilder().setMessage("退出后修改内容将不被保存 是否退出？")
                    .setTxtLeft("否", null).setTxtRight("是",
                    new ReminderDialog.DialogOnClickListener() {
                        @Override
                        public void txtOnClick() {
                            finish();
                        }
                    }).createDialog(mContext).show();
        }
    }

    /**
     * Data index of the last touched threshold field, read from its tag. watcherMoney writes into
     * this row. It starts at 0.
     */
    private int mTouchItemPositionMoney;
    private int mTouchItemPositionOff;

    private TextWatcher watcherMoney = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!setData) {
                String valueStr = s.toString();
                // The bound check guards against an index left over after rows are removed. The
                // equality check skips marking a change when the text already matches the stored
                // value.
                if (mTouchItemPositionMoney < data.size() && !valueStr.equals(data.get(mTouchItemPositionMoney).price)) {
                    data.get(mTouchItemPositionMoney).price = valueStr;
                    dataChanged = true;
                }
            }
        }
    };

    private TextWatcher watcherOff = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!setData) {
                String valueStr = s.toString();
                if (mTouchItemPositionOff < data.size()
                        && !valueStr.equals(data.get(mTouchItemPositionOff).discount)) {
                    data.get(mTouchItemPositionOff).discount = valueStr;
                    dataChanged = true;
                }
            }
        }
    };


    private View.OnTouchListener touchListMoney = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Returns false so the EditText still handles the touch and takes focus. Typing after
            // a touch therefore edits the right row.
            mTouchItemPositionMoney = (Integer) view.getTag();
            return false;
        }
    };

    private View.OnTouchListener touchListOff = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            mTouchItemPositionOff = (Integer) view.getTag();
            return false;
        }
    };


    @Override
    protected void onDestroy() {
        // Detaches the presenter before the activity is torn down, so later results are not sent
        // to this screen.
        if (moneyOffP != null) {
            moneyOffP.deatch();
        }
        super.onDestroy();
    }
}

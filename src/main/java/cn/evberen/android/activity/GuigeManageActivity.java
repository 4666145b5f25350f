/*
 * Runs a two-level product specification editor: the left list holds first-level specs from the
 * server plus one blank entry at the end that acts as an "add" row, and selecting a real spec
 * loads its second-level values into the right list through a background request. Dialogs add or
 * rename first-level specs, and a bottom popup adds second-level values, each through its own
 * RequestTask whose result updates the shared lists and adapters. The fields checkid (selected
 * index into list) and editFlag (normal, rename or delete mode) are shared by all click handlers
 * and callbacks. Completion posts the right list over EventBus and finishes, first warning when
 * its spec id differs from the "spid" passed in.
 */
package cn.evberen.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.ListenerUtil.GuigeLeftListener;
import cn.evberen.android.ListenerUtil.GuigeRightListener;
import cn.evberen.android.adapter.GuigeLeftAdapter;
import cn.evberen.android.adapter.GuigeRightsAdapter;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.base.ErrorMessageDialog;
import cn.evberen.android.bean.GuigeBean;
import cn.evberen.android.bean.GuigeBusEven;
import cn.evberen.android.bean.GuigeSecondBean;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.util.Mydialog;
import cn.evberen.android.util.PopupWindowHelper;

import com.google.gson.JsonObject;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.config.AutoLayoutConifg;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.ToastUtil;

/*
商品规格界面
 */
public class GuigeManageActivity extends BaseAct {
    @BindView(R.id.allview)
    AutoRelativeLayout allview;
    @BindView(R.id.deletes)
    ImageView deletes;
    @BindView(R.id.edits)
    ImageView edits;
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;
    @BindView(R.id.addView)
    RelativeLayout addView;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.completes)
    TextView completes;
    @BindView(R.id.qwe)
    TextView qwe;
    @BindView(R.id.add_guige)
    TextView addGuige;
    /**
     * Not bound by ButterKnife; looked up by id in initViews.
     */
    private View back;
    @BindView(R.id.leftListview)
    ListView leftListview;
    @BindView(R.id.rightListview)
    ListView rightListview;
    /**
     * First-level specs; once initData has returned, the last element is a blank placeholder, so
     * list.size() > 1 is how the code tests for at least one real spec.
     */
    private List<GuigeBean> list = new ArrayList<>();
    /**
     * Second-level values of the selected spec; this same list instance is handed to the right
     * adapter and posted on completion.
     */
    private List<GuigeSecondBean> rightlist = new ArrayList<>();

    private GuigeLeftAdapter leftAdapter;
    private GuigeRightsAdapter rightAdapter;
    private PopupWindowHelper popupAddguigeTwoHelp;
    private View twocancel, twook;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoLayoutConifg.getInstance().init(this);
        ButterKnife.bind(this);
        initStatusBar(GREEN_BAR);
        initViews();
        initOnclick();
        initData();
        // Read after initData starts; this is safe because initData only launches an async request
        // and oldSpid is used only when completes is clicked.
        oldSpid = getIntent().getIntExtra("spid", 0);
    }

    @Override
    protected int getLayout() {
        return R.layout.guigemanage_layout;
    }

    @Override
    protected void initView() {

    }

    /**
     * Wires the toolbar buttons, mode switches and the notice dialog; the rename, delete and
     * complete buttons all toggle between editLayout and complete.
     */
    private void initOnclick() {
        //规格发生变化,提醒用户
        notice_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popNoticeView.dismiss();

            }
        });
        //规格发生变化，提醒后执行完成操作
        notice_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts with 1 where the plain completion path posts with 0, so receivers can tell
                // that the user confirmed a spec change.
                EventBus.getDefault().post(new GuigeBusEven(rightlist, 1));
                finish();
                popNoticeView.dismiss();
            }
        });
        edits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected entry with an empty name is the placeholder, so the button opens the
                // add dialog instead. For example, with no specs loaded, checkid 0 points at the
                // placeholder.
                if (!TextUtils.isEmpty(list.get(checkid).getSp_name())) {
                    editFlag = 1;
                    flag = false;
                    complete.setVisibility(View.VISIBLE);
                    editLayout.setVisibility(View.GONE);
                    edit_alertGuige.setText(list.get(checkid).getSp_name());
                    popalertGuige.show();
                } else {
                    popaddFirst.show();
                }

            }
        });
        deletes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete mode needs at least one real spec; every real spec gets checks true, the
                // placeholder keeps false, and the adapter redraws with that state.
                if (list.size() > 1) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecks(true);
                    }
                    list.get(list.size() - 1).setChecks(false);
                    editFlag = 2;
                    flag = true;
                    complete.setVisibility(View.VISIBLE);
                    editLayout.setVisibility(View.GONE);
                    leftAdapter.notifyDataSetChanged();
                }
            }
        });
        // The "说明" button in the title bar only shows a static explanatory dialog.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorMessageDialog.Builder.newBuilder()
                        .setTitle("提示")
                        .setMessage("发布商品时，规格不能跨分类勾选。如要勾选第二种规格分类，请把发布商品页面上已添加的规格清除掉，再添加规格。")
                        .setBtn("确定")
                        .show(getContext());
            }
        });
        // Leaves rename or delete mode: clears every checks flag, resets editFlag to 0 and
        // restores the edit/delete buttons.
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChecks(false);
                }
                flag = false;
                complete.setVisibility(View.GONE);
                editLayout.setVisibility(View.VISIBLE);
                editFlag = 0;
                leftAdapter.notifyDataSetChanged();
            }
        });
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the second-level popup titled with the selected spec's name; this needs a
                // real spec, because the placeholder alone gives size 1.
                if (list.size() > 1) {
                    twotitle.setText("请输入\"" + list.get(checkid).getSp_name() + "\"的类型(一次只能添加一个)");
                    popupAddguigeTwoHelp.showFromBottom(allview);
                } else {
                    ShowToast("请先添加一级规格");
                }
            }
        });
        addGuige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same behaviour as addView, so both entry points share the rule that a
                // first-level spec must exist.
                if (list.size() > 1) {
                    twotitle.setText("请输入\"" + list.get(checkid).getSp_name() + "\"的类型(一次只能添加一个)");
                    popupAddguigeTwoHelp.showFromBottom(allview);
                } else {
                    ShowToast("请先添加一级规格");
                }
            }
        });
        completes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: if oldSpid is 5 and the first value has sp_id 7, the notice dialog is
                // shown and completion waits for notice_ok. If oldSpid is 0 or matches, the list
                // is posted with 0. An empty right list does nothing.
                if (oldSpid != 0 && rightlist.size() > 0 && oldSpid != rightlist.get(0).getSp_id()) {
                    popNoticeView.show();
                    return;
                } else if (rightlist.size() > 0) {
                    EventBus.getDefault().post(new GuigeBusEven(rightlist, 0));
                    finish();
                }

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

    }

    /**
     * Creates the dialogs and the popup, finds their inner views, sets their listeners and
     * attaches both adapters to the shared lists.
     */
    private void initViews() {
        // The add and rename dialogs share the add_fenlei layout and differ only by title text and
        // listeners.
        popaddFirst = new Mydialog(getContext(), 1);
        popaddFirst.setContentView(R.layout.add_fenlei);
        popalertGuige = new Mydialog(getContext(), 1);
        popalertGuige.setContentView(R.layout.add_fenlei);
        popNoticeView = new Mydialog(getContext(), 1);
        popNoticeView.setContentView(R.layout.popguigenotice);

        notice_ok = popNoticeView.findViewById(R.id.btn_notice_ok);
        notice_cancel = popNoticeView.findViewById(R.id.btn_notice_cancel);
        poptitle = (TextView) popaddFirst.findViewById(R.id.poptitle);
        edittitle = (TextView) popalertGuige.findViewById(R.id.poptitle);
        poptitle.setText("添加规格");
        edittitle.setText("修改规格");

        editcancel = popalertGuige.findViewById(R.id.dimissDialog);
        editok = popalertGuige.findViewById(R.id.ok);
        popCancel = popaddFirst.findViewById(R.id.dimissDialog);
        popOk = popaddFirst.findViewById(R.id.ok);
        fenleiname = (EditText) popaddFirst.findViewById(R.id.fenleiname);
        edit_alertGuige = (EditText) popalertGuige.findViewById(R.id.fenleiname);
        // Inflated without a parent because it becomes the content of the bottom popup window.
        addguigeTwopopView = LayoutInflater.from(this).inflate(R.layout.addguige_second, null);
        twocancel = addguigeTwopopView.findViewById(R.id.btn_cancel);
        twook = addguigeTwopopView.findViewById(R.id.btn_ok);
        twotitle = (TextView) addguigeTwopopView.findViewById(R.id.guigeTag);
        two_editguige = (EditText) addguigeTwopopView.findViewById(R.id.guige_edit);
        popupAddguigeTwoHelp = new PopupWindowHelper(addguigeTwopopView);
        twocancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupAddguigeTwoHelp.isShowing()) {
                    popupAddguigeTwoHelp.dismiss();
                }
            }
        });
        twook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty value name is rejected before any request; the popup stays open.
                if (TextUtils.isEmpty(two_editguige.getText().toString())) {
                    ShowToast("请输入规格名");
                } else {
                    addSecondData();
                }
            }
        });
        back = findViewById(R.id.back);
        right = (TextView) findViewById(R.id.mRightEdit);
        right.setText("说明");
        title = (TextView) findViewById(com.xgkp.android.R.id.title);
        title.setText("规格设置");
        popOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(fenleiname.getText())) {
                    ToastUtil.showToast(getContext(), "请输入规格名");
                } else {
                    addFirstData();
                }
            }
        });
        popCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popaddFirst.dismiss();
            }
        });
        editok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edit_alertGuige.getText())) {
                    ToastUtil.showToast(getContext(), "请输入规格名");
                } else {
                    // Renames the currently selected spec by its server id; the local name changes
                    // only after the server reports success.
                    updateFirstData(list.get(checkid).getSp_id());
                }
            }
        });
        editcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popalertGuige.dismiss();
            }
        });

        // The adapters get the same list objects the activity mutates, so every change here needs
        // a notifyDataSetChanged call to show.
        leftAdapter = new GuigeLeftAdapter(getContext(), list, guigeLeftListenernew);
        rightAdapter = new GuigeRightsAdapter(getContext(), rightlist, guigeRightListener, allview);
        leftListview.setAdapter(leftAdapter);
        rightListview.setAdapter(rightAdapter);
        leftListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In rename mode, a tap on a real spec reselects it and reopens the rename dialog
                // prefilled; execution then falls through, so the tap also selects and reloads
                // below.
                if (editFlag == 1 && position != list.size() - 1) {
                    checkid = position;
                    editFlag = 1;
                    flag = false;
                    complete.setVisibility(View.VISIBLE);
                    editLayout.setVisibility(View.GONE);
                    edit_alertGuige.setText(list.get(checkid).getSp_name());
                    popalertGuige.show();
                }
                // A tap on the placeholder row always opens the add dialog and leaves the
                // selection unchanged.
                if (position == list.size() - 1) {

                    popaddFirst.show();
                } else {
                    checkid = position;
                    // Single selection: every check flag is cleared before the tapped one is set,
                    // then the right list is fetched for the new checkid.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(false);
                    }
                    list.get(position).setCheck(true);
                    leftAdapter.notifyDataSetChanged();
                    initRightData();
                }
            }
        });
    }

    /**
     * Fetches the store's first-level specs and rebuilds list with the placeholder appended.
     */
    private void initData() {
        mRequestdata = new RequestTask<List<GuigeBean>>(getContext()) {


            @Override
            public void onRequestEnd(AppPO<List<GuigeBean>> po) {
                // Replaces the contents rather than the list object, because the adapter holds a
                // reference to it.
                list.clear();
                if (po.getData() != null && po.getData().size() != 0) {
                    list.addAll(po.getData());
                }
                // The placeholder is added even when the server returns nothing, so list always
                // has at least one element and list.get(checkid) with checkid 0 is valid.
                GuigeBean g = new GuigeBean();
                g.setSp_name("");
                list.add(g);
                list.get(checkid).setCheck(true);
                leftAdapter.notifyDataSetChanged();
                // The right side loads only when a real spec exists; with just the placeholder it
                // stays empty.
                if (list.size() > 1) {
                    initRightData();
                }


            }

            @Override
            public AppPO<List<GuigeBean>> doInBackground(Object... params) throws Exception {

                return ApiManager.getInstance().getGuigeFirst(createRequestBuilder(), AppConfig.getStoreId());
            }
        };
        mRequestdata.execute();
    }

    /**
     * Loads the second-level values for the spec at checkid into rightlist, replacing its
     * contents.
     */
    private void initRightData() {
        mRequestSeconddata = new RequestTask<List<GuigeSecondBean>>(getContext()) {

            @Override
            public void onRequestEnd(AppPO<List<GuigeSecondBean>> po) {
                rightlist.clear();
                if (po.getData() != null && po.getData().size() != 0) {
                    rightlist.addAll(po.getData());
                    // The add-value row is shown only when the selected spec has no values yet.
                    addView.setVisibility(View.GONE);
                } else {
                    addView.setVisibility(View.VISIBLE);
                }
                rightAdapter.notifyDataSetChanged();
            }

            @Override
            public AppPO<List<GuigeSecondBean>> doInBackground(Object... params) throws Exception {

                // checkid is read when the background work runs, and the id is sent as a string.
                return ApiManager.getInstance().getGuigeSecond(createRequestBuilder(), list.get(checkid).getSp_id() + "", AppConfig.getStoreId());
            }
        };
        mRequestSeconddata.execute();
    }

    private RequestTask<List<GuigeBean>> mRequestdata;
    private RequestTask<List<GuigeSecondBean>> mRequestSeconddata;
    private RequestTask<GuigeBean> mRequestAddGuige;
    private RequestTask<GuigeSecondBean> mRequestAddGuige2;
    private TextView right;
    private TextView title;
    private TextView twotitle;
    private View addguigeTwopopView;
    private EditText two_editguige;
    private View popCancel, popOk;
    private EditText fenleiname;
    private EditText edit_alertGuige;
    private View editcancel, editok;
    private TextView poptitle, edittitle;
    private Mydialog popaddFirst;
    private Mydialog popalertGuige;
    private Mydialog popNoticeView;
    private View notice_ok;
    private View notice_cancel;
    /**
     * Index into list of the selected spec, kept in step by the delete callback when items are
     * removed.
     */
    private int checkid = 0;
    /**
     * 0 is normal mode, 1 is rename mode (set by edits), and 2 is delete mode (set by deletes);
     * complete resets it to 0.
     */
    private int editFlag = 0;
    private boolean flag = false;
    //传递过来的sp_id，不为0时与当前规格比较
    private int oldSpid = 0;


    private List<GuigeBean> listsave = new ArrayList<>();
    private GuigeLeftListener guigeLeftListenernew = new GuigeLeftListener() {
        @Override
        public void reRightdata(boolean flag, int position) {

        }

        @Override
        public void alertRightdata(int flag, int position) {
            // -1 means removal. Example: with [A,B,C,placeholder], checkid 2 (C) and A removed,
            // checkid becomes 1 and still points at C.
            if (flag == -1) {//删除
                list.remove(position);
                if (position < checkid) {
                    checkid--;
                } else if (position == checkid) {
                    // When the selected item is removed, the index moves back if it would land on
                    // the placeholder. Example: removing C from [A,B,C,ph] leaves [A,B,ph], and
                    // checkid 2 > 1 becomes 1 (B). If only the placeholder is left, checkid drops
                    // to 0.
                    if (checkid > list.size() - 2 && checkid > 0) {
                        checkid--;
                    }
                    list.get(checkid).setCheck(true);
                    // With no real spec left, the right side is cleared locally and the add row
                    // shown, with no request made.
                    if (list.size() > 1) {
                        initRightData();
                    } else {
                        rightlist.clear();
                        rightAdapter.notifyDataSetChanged();
                        addView.setVisibility(View.VISIBLE);
                    }
                }
                leftAdapter.notifyDataSetChanged();
            }

        }
    };
    private GuigeRightListener guigeRightListener = new GuigeRightListener() {
        @Override
        public void chechkRightdata(boolean flag, int position) {
            // Records the checkbox state on the value bean only; no redraw is needed, since the
            // row already shows it.
            rightlist.get(position).setCheck(flag);
        }

        @Override
        public void alertRightdata(int flag, int position) {
            GuigeSecondBean b = new GuigeSecondBean();
            b = rightlist.get(position);
            if (flag == 0) {
                //下移
                rightlist.set(position, rightlist.get(position + 1));
                rightlist.set(position + 1, b);
            } else if (flag == 1) {
                //上移
                rightlist.set(position, rightlist.get(position - 1));
                rightlist.set(position - 1, b);
            } else if (flag == 4) {
                //置顶
                rightlist.set(position, rightlist.get(0));
                rightlist.set(0, b);
            } else if (flag == 2) {
                rightlist.remove(position);
            }
            rightAdapter.notifyDataSetChanged();
        }

        @Override
        public void alertRightdata(int position, String name) {
            // Renames a value only in memory; the new name reaches receivers through the list
            // posted on completion.
            rightlist.get(position).setSp_value_name(name);
            rightAdapter.notifyDataSetChanged();
        }
    };

    /*二级菜单添加*/
    private void addSecondData() {
        // Builds the request body from the popup text, the selected spec's id, the "gcid" intent
        // extra (0 if absent) and the store id.
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sp_value_name", two_editguige.getText().toString());
        jsonObject.addProperty("sp_id", list.get(checkid).getSp_id());
        jsonObject.addProperty("gc_id", getIntent().getIntExtra("gcid", 0));
        jsonObject.addProperty("store_id", AppConfig.getStoreId());

        mRequestAddGuige2 = new RequestTask<GuigeSecondBean>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<GuigeSecondBean> po) {
                // A non-null result counts as success: the new value is appended and the popup is
                // closed. On failure the popup stays open so the input can be retried.
                if (po.getData() != null) {
                    ShowToast("添加成功");
                    rightlist.add(po.getData());
                    addView.setVisibility(View.GONE);
                    rightAdapter.notifyDataSetChanged();
                    if (popupAddguigeTwoHelp.isShowing()) {
                        popupAddguigeTwoHelp.dismiss();
                    }

                } else {
                    ShowToast("添加失败");
                }

            }

            @Override
            public AppPO<GuigeSecondBean> doInBackground(Object... params) throws Exception {

                return ApiManager.getInstance().addGuigeSecond(createRequestBuilder(), jsonObject);
            }
        };
        mRequestAddGuige2.execute();

    }


  /*
   添加一级规格
    */

    private void addFirstData() {
        // The body carries the new name from the add dialog and the store id.
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sp_name", fenleiname.getText().toString());
        jsonObject.addProperty("storeId", AppConfig.getStoreId());

        mRequestAddGuige = new RequestTask<GuigeBean>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<GuigeBean> po) {
                if (po.getData() != null) {
                    ShowToast("添加成功");
                    // Inserting at size-1 puts the new spec just before the placeholder, which
                    // keeps the placeholder last. Selection and the right list are left unchanged.
                    list.add(list.size() - 1, po.getData());
                    leftAdapter.notifyDataSetChanged();
                } else {
                    ShowToast("添加失败");
                }

                // The add dialog closes after either outcome.
                popaddFirst.dismiss();

            }

            @Override
            public AppPO<GuigeBean> doInBackground(Object... params) throws Exception {

                return ApiManager.getInstance().addGuigeFirst(createRequestBuilder(), jsonObject);
            }
        };
        mRequestAddGuige.execute();

    }

    private RequestTask<String> mRequesupdate;

    /*修改一级规格*/
    private void updateFirstData(int id) {
        // The body carries the new name from the rename dialog and the spec id passed in.
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sp_name", edit_alertGuige.getText().toString());
        jsonObject.addProperty("sp_id", id);

        mRequesupdate = new RequestTask<String>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                // Success is signalled by the literal data "success"; comparing from the literal
                // side also handles null data.
                if ("success".equals(po.getData())) {
                    ShowToast("修改成功");
                    // The new name is read again from the dialog field when the response arrives,
                    // and it is applied to whatever entry checkid points at then.
                    list.get(checkid).setSp_name(edit_alertGuige.getText().toString());
                    leftAdapter.notifyDataSetChanged();
                } else {
                    ShowToast("修改失败");
                }
                popalertGuige.dismiss();
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {

                return ApiManager.getInstance().updateGuigeFirst(createRequestBuilder(), jsonObject);
            }
        };
        mRequesupdate.execute();

    }

}

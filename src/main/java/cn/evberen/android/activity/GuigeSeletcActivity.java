/*
 * Lets a store manage a two-level list of product specifications and pick second-level values from
 * it. The left list holds first-level specs loaded for the store, always followed by one blank
 * placeholder entry that acts as the "add" row. The right list holds the second-level values of
 * the left entry at index checkid, and it is reloaded whenever that selection changes. Adds,
 * renames and loads go through RequestTask calls to ApiManager. Pressing "completes" posts the
 * checked right-hand values as a GuigeBusEven on the default EventBus and closes the screen.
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
import cn.evberen.android.adapter.GuigeRightAdapter;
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

import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class GuigeSeletcActivity extends BaseActivity {
    @BindView(R.id.leftListview)
    ListView leftListview;
    @BindView(R.id.rightListview)
    ListView rightListview;
    @BindView(R.id.edits)
    ImageView edits;
    @BindView(R.id.deletes)
    ImageView deletes;
    @BindView(R.id.qwe)
    TextView qwe;
    @BindView(R.id.add_guige)
    TextView addGuige;
    @BindView(R.id.allview)
    AutoRelativeLayout allview;
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.completes)
    TextView completes;
    @BindView(R.id.addView)
    RelativeLayout addView;

    private TextView title;
    private TextView right;
    private TextView edittitle;
    private EditText fenleiname;
    private EditText edit_alertGuige;
    private EditText two_editguige;
    private TextView poptitle;
    private View back;
    private PopupWindowHelper popupAddguigeTwoHelp;
    private View addguigeTwopopView;
    private TextView twotitle;
    private View twocancel;
    private View twook;
    private GuigeLeftAdapter leftAdapter;
    private GuigeRightAdapter rightAdapter;
    private RequestTask<List<GuigeBean>> mRequestdata;
    private RequestTask<GuigeBean> mRequestAddGuige;
    private RequestTask<List<GuigeSecondBean>> mRequestSeconddata;
    private RequestTask<GuigeSecondBean> mRequestAddGuige2;
    private RequestTask<String> mRequesupdate;
    /**
     * First-level specs, with the blank placeholder always kept as the last element. Every "size()
     * > 1" test below therefore means "at least one real spec exists".
     */
    private List<GuigeBean> list = new ArrayList<>();
    /**
     * Second-level values of the selected first-level spec, backing rightAdapter.
     */
    private List<GuigeSecondBean> rightlist = new ArrayList<>();
    /**
     * Rebuilt on each press of "completes" from the rows of rightlist whose check flag is set. It
     * is the payload of the posted event.
     */
    private List<GuigeSecondBean> rightlistcheck = new ArrayList<>();
    /**
     * Index into list of the selected first-level spec. It is used to build requests, dialog
     * titles and rename targets, so it must stay within list's bounds.
     */
    private int checkid = 0;
    /**
     * Mode of the left list: 0 is normal, 1 is rename mode (set by the edit button), 2 is delete
     * mode (set by the delete button).
     */
    private int editFlag = 0;
    private Mydialog popaddFirst;//添加一级规格的弹窗
    private Mydialog popalertGuige;//修改一级规格的弹窗
    private Mydialog popNoticeView;//规格提示不能跨分类添加的弹窗
    private View notice_ok;
    private View notice_cancel;
    private View editcancel;
    private View editok;
    private View popCancel;
    private View popOk;
    private boolean flag = false;
    /**
     * Spec id passed in the intent under "spid". A value of 0 means no earlier spec category,
     * which turns off the cross-category check in the "completes" handler.
     */
    private int oldSpid=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guigemanage_layout);
        AutoLayoutConifg.getInstance().init(this);
        ButterKnife.bind(this);
        initBar(1);
        // initView must run before initOnclick, because initOnclick attaches listeners to dialog
        // views such as notice_ok that initView creates. initData runs after both so that its
        // callback finds leftAdapter already set.
        initView();
        initOnclick();
        initData();
        oldSpid=getIntent().getIntExtra("spid",0);
    }

    private void initOnclick() {
        notice_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popNoticeView.dismiss();
            }
        });
        // Confirming the notice still posts the checked values, tagged 1 rather than the 0 used on
        // the normal path, and then closes the screen.
        notice_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new GuigeBusEven(rightlistcheck, 1));
                finish();
                popNoticeView.dismiss();
            }
        });

        edits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty name means the selection is the placeholder, for example when no spec
                // exists yet. In that case the add dialog opens instead of the rename dialog.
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
            public void onClick(View view) {
                //长度大于1才可以使用删除
                if (list.size() > 1) {
                    // Marks every entry for delete mode with setChecks, a flag separate from
                    // setCheck, which marks the selected row. The placeholder is then unmarked so
                    // it can never be offered for deletion.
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
        //帮助
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ErrorMessageDialog.Builder.newBuilder().setTitle("提示").setMessage("发布商品时，规格不能跨分类勾选。如要勾选第二种规格分类，请把发布商品页面上已添加的规格清除掉，再添加规格。")
                        .setBtn("确定").show(getActivity());

            }
        });
        // Leaves rename or delete mode: it clears every setChecks marker, resets editFlag to 0 and
        // restores the normal toolbar.
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
            public void onClick(View view) {
                //长度大于1才可以使用添加
                if (list.size() > 1) {
                    // The prompt names the currently selected first-level spec, which is the one
                    // addSecondData attaches the new value to.
                    twotitle.setText("请输入\"" + list.get(checkid).getSp_name() + "\"的类型(一次只能添加一个)");
                    popupAddguigeTwoHelp.showFromBottom(allview);
                } else {
                    ShowToast("请先添加一级规格");
                }

            }
        });
        addGuige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //长度大于1才可以使用添加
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
            public void onClick(View view) {
                // When an earlier spid is known and the loaded values belong to another spec (all
                // values share one sp_id, so the first row is tested), the checked values are
                // collected and only the notice dialog opens. Otherwise the checked values are
                // posted with tag 0 at once. If the right list is empty, nothing happens and the
                // screen stays open.
                rightlistcheck.clear();
                //清空之前的列表
                if (oldSpid!=0&&rightlist.size() > 0&&oldSpid != rightlist.get(0).getSp_id()) {
                    //不能跨分类添加规格时候的效果
                    if (rightlist.size() > 0) {
                        for (int i = 0; i < rightlist.size(); i++) {
                            //当已经check的时候才添加进去
                            if (rightlist.get(i).isCheck()) {
                                rightlistcheck.add(rightlist.get(i));
                            }
                        }

                    }
                    popNoticeView.show();

                } else {
                    //可以添加规格时候的效果
                    if (rightlist.size() > 0) {
                        for (int i = 0; i < rightlist.size(); i++) {
                            //当已经check的时候才添加进去
                            if (rightlist.get(i).isCheck()) {
                                rightlistcheck.add(rightlist.get(i));
                            }
                        }
                        EventBus.getDefault().post(new GuigeBusEven(rightlistcheck, 0));
                        finish();
                    }

                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Builds the three Mydialog popups and the bottom popup for adding a second-level value, and
     * looks up their inner views. It also finds the title-bar views and attaches both adapters to
     * the shared list and rightlist.
     */
    private void initView() {
        // The add and rename dialogs inflate the same add_fenlei layout. Only the titles set below
        // tell them apart, and each keeps its own EditText.
        popaddFirst = new Mydialog(getActivity(), 1);
        popaddFirst.setContentView(R.layout.add_fenlei);
        popalertGuige = new Mydialog(getActivity(), 1);
        popalertGuige.setContentView(R.layout.add_fenlei);
        popNoticeView = new Mydialog(getActivity(), 1);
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
        addguigeTwopopView = LayoutInflater.from(this).inflate(R.layout.addguige_second, null);
        twocancel = addguigeTwopopView.findViewById(com.xgkp.android.R.id.btn_cancel);
        twook = addguigeTwopopView.findViewById(R.id.btn_ok);
        twotitle = (TextView) addguigeTwopopView.findViewById(R.id.guigeTag);
        two_editguige = (EditText) addguigeTwopopView.findViewById(R.id.guige_edit);
        popupAddguigeTwoHelp = new PopupWindowHelper(addguigeTwopopView);
        twocancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupAddguigeTwoHelp.isShowing()) {
                    popupAddguigeTwoHelp.dismiss();
                }
            }
        });
        //第二级规格添加的弹窗的确定事件
        twook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input stops here with a toast. Otherwise addSecondData reads the text
                // itself.
                if (TextUtils.isEmpty(two_editguige.getText().toString())) {
                    ShowToast("请输入规格名");
                } else {

                    addSecondData();

                }
            }
        });
        back = findViewById(R.id.back);
        right = (TextView) findViewById(R.id.mRightEdit);
        right.setText("帮助");
        title = (TextView) findViewById(com.xgkp.android.R.id.title);
        title.setText("规格设置");
        popOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(fenleiname.getText())) {
                    ToastUtil.showToast(getActivity(), "请输入规格名");
                } else {
                    addFirstData();
                }
            }
        });
        popCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popaddFirst.dismiss();
            }
        });
        editok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(edit_alertGuige.getText())) {
                    ToastUtil.showToast(getActivity(), "请输入规格名");
                } else {
                    // Renames the entry at checkid at the time of the click. In rename mode, a tap
                    // on a left row updates checkid before the dialog opens.
                    updateFirstData(list.get(checkid).getSp_id());
                }

            }
        });
        editcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popalertGuige.dismiss();
            }
        });

        leftAdapter = new GuigeLeftAdapter(getActivity(), list, guigeLeftListenernew);
        rightAdapter = new GuigeRightAdapter(getActivity(), rightlist, guigeRightListener, allview);
        leftListview.setAdapter(leftAdapter);
        rightListview.setAdapter(rightAdapter);
        leftListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In rename mode a tap on a real row opens the rename dialog for that row. Because
                // it is not an else branch, the normal selection code below also runs for the same
                // tap and reloads the right list.
                if (editFlag == 1 && position != list.size() - 1) {
                    //修改时候的操作
                    checkid = position;
                    editFlag = 1;
                    flag = false;
                    complete.setVisibility(View.VISIBLE);
                    editLayout.setVisibility(View.GONE);
                    edit_alertGuige.setText(list.get(checkid).getSp_name());
                    popalertGuige.show();
                }
                // A tap on the placeholder row, always the last one, only opens the add dialog and
                // leaves the selection unchanged.
                if (position == list.size() - 1) {
                    popaddFirst.show();
                } else {
                    //正常情况下的操作
                    checkid = position;
                    // Clears every selection mark before setting the new one, so exactly one row
                    // shows as selected.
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
     * Loads the store's first-level specs and replaces the contents of list, so repeated calls do
     * not stack entries.
     */
    private void initData() {
        mRequestdata = new RequestTask<List<GuigeBean>>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<List<GuigeBean>> po) {
                list.clear();
                if (po.getData() == null || po.getData().size() == 0) {

                } else {
                    list.addAll(po.getData());

                }
                // The placeholder is appended even when the server returns nothing, so list is
                // never empty after a load. With no data, list is [placeholder] and checkid 0
                // selects it.
                GuigeBean g = new GuigeBean();
                g.setSp_name("");
                list.add(g);
                list.get(checkid).setCheck(true);
                leftAdapter.notifyDataSetChanged();
                // The right list is only loaded when a real spec exists, because the placeholder
                // has no server id to ask about.
                if (list.size() > 1) {
                    initRightData();

                }
            }

            @Override
            public AppPO<List<GuigeBean>> doInBackground(Object... objects) throws Exception {
                return ApiManager.getInstance().getGuigeFirst(createRequestBuilder(), AppConfig.getStoreId());
            }
        };
        mRequestdata.execute();

    }

    /**
     * Fetches the second-level values of list.get(checkid). An empty or null result shows addView
     * as an empty-state add button, and any data hides it.
     */
    private void initRightData() {
        mRequestSeconddata = new RequestTask<List<GuigeSecondBean>>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<List<GuigeSecondBean>> po) {
                DebugUtils.printLogD("" + po.getData());
                rightlist.clear();
                if (po.getData() == null || po.getData().size() == 0) {
                    addView.setVisibility(View.VISIBLE);

                } else {
                    rightlist.addAll(po.getData());
                    addView.setVisibility(View.GONE);
                }
                rightAdapter.notifyDataSetChanged();

            }

            @Override
            public AppPO<List<GuigeSecondBean>> doInBackground(Object... objects) throws Exception {
                // The sp_id is read in the background method, so it reflects checkid at the moment
                // the task runs.
                return ApiManager.getInstance().getGuigeSecond(createRequestBuilder(), list.get(checkid).getSp_id() + "", AppConfig.getStoreId());
            }
        };
        mRequestSeconddata.execute();

    }

    /**
     * Sends the new value name with the selected spec's sp_id, the category id and the store id.
     * On a non-null result it appends the returned bean to the right list and closes the popup. On
     * failure the popup stays open with the typed text.
     */
    private void addSecondData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sp_value_name", two_editguige.getText().toString());
        jsonObject.addProperty("sp_id", list.get(checkid).getSp_id());
        // The category id comes from the launching intent's "gcid" extra and is 0 if that extra is
        // absent.
        jsonObject.addProperty("gc_id", getIntent().getIntExtra("gcid", 0));
        jsonObject.addProperty("store_id", AppConfig.getStoreId());
        mRequestAddGuige2 = new RequestTask<GuigeSecondBean>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<GuigeSecondBean> po) {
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
            public AppPO<GuigeSecondBean> doInBackground(Object... objects) throws Exception {
                return ApiManager.getInstance().addGuigeSecond(createRequestBuilder(), jsonObject);
            }
        };
        mRequestAddGuige2.execute();

    }

    /**
     * Creates a first-level spec from the add dialog's name. The dialog closes whether the request
     * succeeds or fails.
     */
    private void addFirstData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sp_name", fenleiname.getText().toString());
        jsonObject.addProperty("storeId", AppConfig.getStoreId());
        mRequestAddGuige = new RequestTask<GuigeBean>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<GuigeBean> po) {
                if (po.getData() != null) {
                    ShowToast("添加成功");
                    // Inserts in front of the placeholder to keep it last. For example, [A, B,
                    // blank] has size 3, so the new spec goes in at index 2 and the list becomes
                    // [A, B, new, blank].
                    list.add(list.size() - 1, po.getData());
                    leftAdapter.notifyDataSetChanged();
                } else {
                    ShowToast("添加失败");
                }
                popaddFirst.dismiss();

            }

            @Override
            public AppPO<GuigeBean> doInBackground(Object... objects) throws Exception {
                return ApiManager.getInstance().addGuigeFirst(createRequestBuilder(), jsonObject);
            }
        };
        mRequestAddGuige.execute();

    }

    /**
     * Renames the first-level spec with the given server id. Success is signalled only by the
     * response data being the exact string "success".
     */
    private void updateFirstData(int id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sp_name", edit_alertGuige.getText().toString());
        jsonObject.addProperty("sp_id", id);
        mRequesupdate = new RequestTask<String>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                if ("success".equals(po.getData())) {
                    ShowToast("修改成功");
                    // The local name is taken from the edit field when the response arrives, not
                    // from the JSON that was sent.
                    list.get(checkid).setSp_name(edit_alertGuige.getText().toString());
                    leftAdapter.notifyDataSetChanged();
                } else {
                    ShowToast("修改失败");

                }
                popalertGuige.dismiss();

            }

            @Override
            public AppPO<String> doInBackground(Object... objects) throws Exception {
                return ApiManager.getInstance().updateGuigeFirst(createRequestBuilder(), jsonObject);

            }
        };
        mRequesupdate.execute();

    }

    /**
     * Receives row events from GuigeLeftAdapter. Its second argument is a row index in list,
     * despite the name spid.
     */
    private GuigeLeftListener guigeLeftListenernew = new GuigeLeftListener() {
        @Override
        public void reRightdata(boolean b, int i) {
        }


        @Override
        public void alertRightdata(int flag, int spid) {
            //删除
            if (flag == -1) {
                // For example, with [A, B, C, blank] and checkid 2, removing index 0 leaves C at
                // index 1. The next step lowers checkid to 1 so C stays selected.
                list.remove(spid);
                if (spid < checkid) {
                    checkid--;
                } else if (spid == checkid) {
                    // When the selected row itself is removed, checkid now points at the following
                    // row. If that row is the placeholder, the selection steps back one. For
                    // example, [A, B, blank] with checkid 1: removing B gives [A, blank], checkid
                    // 1 equals size - 1, so checkid becomes 0 and A is selected.
                    if (checkid == list.size() - 1 && checkid > 0) {
                        checkid--;
                    }
                    list.get(checkid).setCheck(true);
                    // When only the placeholder is left, there is no spec to query, so the right
                    // list is emptied locally instead of being reloaded.
                    if (list.size() > 1) {
                        initRightData();
                    } else {
                        rightlist.clear();
                        rightAdapter.notifyDataSetChanged();
                    }
                }
                leftAdapter.notifyDataSetChanged();

            }
        }
    };
    /**
     * Receives row events from GuigeRightAdapter. Each spid argument here is a row index in
     * rightlist.
     */
    private GuigeRightListener guigeRightListener = new GuigeRightListener() {
        @Override
        public void chechkRightdata(boolean check, int spid) {
            // Only updates the bean's flag. The "completes" handler later reads these flags to
            // build rightlistcheck.
            rightlist.get(spid).setCheck(check);

        }

        @Override
        public void alertRightdata(int flag, int spid) {
            GuigeSecondBean saveb = new GuigeSecondBean();
            saveb = rightlist.get(spid);
            //向下
            if (flag == 0) {

                // Flag 0 swaps the row with the next one, flag 1 with the previous one, flag 4
                // with the first one, and flag 2 removes it. The caller must not send 0 for the
                // last row or 1 for the first row, or the neighbouring get throws
                // IndexOutOfBoundsException.
                rightlist.set(spid, rightlist.get(spid + 1));
                rightlist.set(spid + 1, saveb);
            } else if (flag == 1) {
                rightlist.set(spid, rightlist.get(spid - 1));
                rightlist.set(spid - 1, saveb);

            } else if (flag == 4) {
                // This is a swap, not a shift. For example, with [X, Y, Z], spid 2 gives [Z, Y, X]
                // and Y stays in the middle.
                rightlist.set(spid, rightlist.get(0));
                rightlist.set(0, saveb);
            }


            //删除
            else if (flag == 2) {
                rightlist.remove(spid);


            }
            rightAdapter.notifyDataSetChanged();

        }

        // Renames the value at that index in the local list only, then redraws the rows.
        @Override
        public void alertRightdata(int spid, String s) {
            rightlist.get(spid).setSp_value_name(s);
            rightAdapter.notifyDataSetChanged();

        }
    };


}

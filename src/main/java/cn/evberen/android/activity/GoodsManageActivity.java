/*
 * Lists the current store's categories and lets the user move an entry up or down, delete it, or
 * rename it through a dialog. onCreate binds views with ButterKnife before initView, which hands
 * the adapter to the bound goodsmanagelist and creates listfenlei before initData's load appends
 * to it. Each edit sends a RequestTask through ApiManager and changes listfenlei only after the
 * reply data equals "success", then refreshes the adapter. listfenlei is shared by the adapter,
 * the row click handlers and every request callback.
 */
package cn.evberen.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.bean.StroreFenleiList;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.util.Mydialog;

import com.google.gson.JsonObject;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.ToastUtil;

public class GoodsManageActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.vs)
    AutoLinearLayout vs;
    private View popCancel;
    private View popOk;
    private View back;
    @BindView(R.id.goodsmanagelist)
    ListView goodsmanagelist;
    /**
     * Reused by updateData, delectData and updateFenlei; each call replaces the previous task, so
     * only the most recent edit request stays referenced.
     */
    private RequestTask<String> mRequestCartClear;
    private RequestTask<List<StroreFenleiList>> mRequestCartClears;
    /**
     * Backing data for SortManageAdapter; index i here is row i on screen, and the request
     * callbacks swap, remove and rename entries in place.
     */
    private List<StroreFenleiList> listfenlei;
    private SortManageAdapter adapter;
    private View v;
    /**
     * A single dialog instance created in initView and reused for every rename; its content view
     * is set again each time edit is pressed.
     */
    private Mydialog popView;
    private TextView tt;
    private EditText fenleiname;
    private View bianji;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fenlei_manage);
        ButterKnife.bind(this);
        AutoLayoutConifg.getInstance()
                .init(this);
        initBar(1);
        initView();
        initData();
    }


    /**
     * Loads the categories once, keyed by AppConfig.getStoreId(); the reply is appended to
     * listfenlei without clearing it, so running this again would add the same entries a second
     * time.
     */
    private void initData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("store_id", AppConfig.getStoreId());
        mRequestCartClears = new RequestTask<List<StroreFenleiList>>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<List<StroreFenleiList>> po) {
                listfenlei.addAll(po.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public AppPO<List<StroreFenleiList>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance()
                        .getStoreFenlei(createRequestBuilder(), jsonObject);
            }
        };
        mRequestCartClears.setShowErrorDialog(true);
        mRequestCartClears.execute();

    }


    /**
     * Asks the server to swap category id with a neighbour: flag 0 pairs it with the entry before
     * position, any other flag with the entry after. Callers keep the neighbour in range because
     * the up button is hidden on row 0 and the down button is invisible on the last row. For
     * example, the up button on row 2 sends stc_id of row 2 and objStc_id of row 1, and on success
     * rows 1 and 2 trade places.
     */
    private void updateData(int id, int position, int flag) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("stc_id", id);
        if (flag == 0) {// 上移
            jsonObject.addProperty("objStc_id", listfenlei.get(position - 1)
                    .getStc_id());
        } else {
            jsonObject.addProperty("objStc_id", listfenlei.get(position + 1)
                    .getStc_id());
        }

        mRequestCartClear = new RequestTask<String>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                // The entry at position is saved before overwriting so the two slots can be
                // exchanged; position is the row index captured when the button was pressed.
                StroreFenleiList save = listfenlei.get(position);
                // Only a reply whose data is exactly "success" changes the list; any other reply
                // leaves the order as it was on screen.
                if (po.getData()
                        .equals("success")) {
                    if (flag == 0) {
                        listfenlei.set(position, listfenlei.get(position - 1));
                        listfenlei.set(position - 1, save);
                    } else {
                        listfenlei.set(position, listfenlei.get(position + 1));
                        listfenlei.set(position + 1, save);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance()
                        .updateSort(createRequestBuilder(), jsonObject);
            }
        };
        mRequestCartClear.setShowErrorDialog(true);
        mRequestCartClear.execute();
    }


    /**
     * Deletes the category on the server and then removes the entry that was at position when the
     * request was built, wherever it sits in the list by the time the reply arrives.
     */
    private void delectData(int id, int position) {
        StroreFenleiList item = listfenlei.get(position);
        mRequestCartClear = new RequestTask<String>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                if (po.getData()
                        .equals("success")) {
                    listfenlei.remove(item);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                // The delete endpoint receives the bare stc_id rather than a JSON body.
                return ApiManager.getInstance()
                        .delectSort(createRequestBuilder(), id);
            }
        };
        mRequestCartClear.execute();
    }


    /**
     * Renames the category at position on the server and, after a "success" reply, on the local
     * entry too, then closes the rename dialog; on any other reply the dialog stays open with the
     * typed name.
     */
    private void updateFenlei(int position, String name) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("stc_id", listfenlei.get(position)
                .getStc_id());
        jsonObject.addProperty("className", name);
        mRequestCartClear = new RequestTask<String>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                if (po.getData()
                        .equals("success")) {
                    listfenlei.get(position)
                            .setStc_name(name);
                    adapter.notifyDataSetChanged();
                    popView.dismiss();
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance()
                        .updateStoreFenlei(createRequestBuilder(), jsonObject);
            }
        };
        mRequestCartClear.execute();

    }

    /**
     * Prepares state the rest of the screen depends on: the shared dialog, the back handler, and
     * an empty listfenlei plus its adapter, which must exist before initData's callback appends to
     * them. The mRightEdit view is hidden on this screen.
     */
    private void initView() {
        popView = new Mydialog(getActivity(), 1);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        bianji = findViewById(R.id.mRightEdit);
        bianji.setVisibility(View.GONE);
        listfenlei = new ArrayList<>();
        adapter = new SortManageAdapter(getActivity());
        goodsmanagelist.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Only the back view is registered with this listener, so it is the one case handled; it
        // closes the screen.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Adapter with no list of its own: every count, item and row reads listfenlei directly, so any
     * change there shows after notifyDataSetChanged.
     */
    class SortManageAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mLayoutInflater;

        public SortManageAdapter(Context context) {
            mContext = context;
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return listfenlei.size();
        }

        @Override
        public Object getItem(int position) {
            return listfenlei.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so an entry's id changes when it is moved or an
            // earlier entry is deleted.
            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            //发现没有缓冲的view就inflate一个出来
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mLayoutInflater.inflate(R.layout.fenleimanage_item, null);
                holder.name = (TextView) convertView.findViewById(R.id.fenleiname);
                holder.up = convertView.findViewById(R.id.up);
                holder.down = convertView.findViewById(R.id.down);
                holder.edit = convertView.findViewById(R.id.edit);
                holder.delect = convertView.findViewById(R.id.delete);
                // The holder is stored on the row so recycled rows skip the findViewById calls.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Visibility is set on every bind because recycled rows carry the state of the row
            // they last showed; up is GONE on the first row while down is only INVISIBLE on the
            // last, so the last row keeps its space.
            if (position == 0) {
                holder.up.setVisibility(View.GONE);
            } else {
                holder.up.setVisibility(View.VISIBLE);
            }
            // With one entry, position 0 is both first and last, so neither move button is
            // offered.
            if (listfenlei.size() == position + 1) {
                holder.down.setVisibility(View.INVISIBLE);
            } else {
                holder.down.setVisibility(View.VISIBLE);
            }
            holder.name.setText(listfenlei.get(position)
                    .getStc_name());
            // Listeners are replaced on every bind so they capture this call's position, not the
            // one a recycled row was first built for.
            holder.up.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateData(listfenlei.get(position)
                            .getStc_id(), position, 0);
                }
            });
            holder.down.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateData(listfenlei.get(position)
                            .getStc_id(), position, 1);
                }
            });
            holder.delect.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    delectData(listfenlei.get(position)
                            .getStc_id(), position);
                }
            });
            holder.edit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog's content view is set and its views looked up on each press, and
                    // the OK and cancel listeners are rebound to capture this row's position.
                    popView.setContentView(R.layout.add_fenlei);
                    popCancel = popView.findViewById(R.id.dimissDialog);
                    popOk = popView.findViewById(R.id.ok);
                    fenleiname = ((EditText) popView.findViewById(R.id.fenleiname));
                    tt = ((TextView) popView.findViewById(R.id.poptitle));
                    tt.setText("修改分类");
                    fenleiname.setText(listfenlei.get(position)
                            .getStc_name());
                    popView.show();
                    popOk.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty name shows a toast and keeps the dialog open; any non-empty
                            // text, including spaces only, goes to updateFenlei.
                            if (TextUtils.isEmpty(fenleiname.getText())) {
                                ToastUtil.showToast(getActivity(), "请输入分类名称");
                            } else {
                                updateFenlei(position, fenleiname.getText()
                                        .toString());
                            }
                        }
                    });
                    popCancel.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popView.dismiss();
                        }
                    });
                }
            });
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView name;
            TextView num;
            View up;
            View down;
            View edit;
            View delect;
        }
    }

}

/*
 * Lets the user pick one label from category groups loaded from the server. initData clears the
 * stored selection keys, runs a background request and copies the returned groups into both list
 * and listsave. ListAdapter draws each group as a name row with a nested grid fed by
 * MyGridViewAdapter; tapping a grid label stores the chosen group and label through SpSave, marks
 * it checked, posts a refresh message to myhandler and closes the screen. The back view and the
 * right-hand text both only close the screen, so values are stored only by tapping a label.
 */
package cn.evberen.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.bean.GetLabelData;
import cn.evberen.android.bean.LabelList;

import com.google.gson.JsonObject;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.DebugUtils;

public class SelectLabelAcitivity extends BaseActivity {
    private View back;
    private TextView bianji;
    private View mright;
    private TextView title;
    /**
     * Replaced with a new instance each time myhandler receives a refresh message.
     */
    private ListAdapter listadapter;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.views)
    AutoRelativeLayout views;
    /**
     * Passed by reference into ListAdapter, so clearing and refilling it here changes what the
     * list shows once the adapter is notified.
     */
    private List<GetLabelData> list = new ArrayList<>();
    private RequestTask<List<GetLabelData>> mRequestdata;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_label);
        ButterKnife.bind(this);
        // initBar runs after binding; initView then needs the bound listview before it sets the
        // adapter.
        initBar(1);
        initView();
        initOnclick();
        initData();
    }

    /**
     * 初始化view
     */
    private void initView() {
        back = findViewById(R.id.back);
        // The layout's right-hand text view is reused as a confirm button with its own text.
        bianji = (TextView) findViewById(R.id.mRightEdit);
        bianji.setText("确定");
        title = (TextView) findViewById(com.xgkp.android.R.id.title);
        title.setText("请选择经营类目");
        listadapter = new ListAdapter(getActivity(), list);
        listview.setAdapter(listadapter);
    }

    /**
     * 设置onclick事件
     */
    private void initOnclick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 获取数据
     */
    private void initData() {
        // Empties both keys before loading, so closing without a tap leaves them blank.
        SpSave("labelName", "");
        SpSave("labelsid", "");
        JsonObject jsonObject = new JsonObject();
        mRequestdata = new RequestTask<List<GetLabelData>>(getActivity()) {
            @Override
            public AppPO<List<GetLabelData>> doInBackground(Object... params) throws Exception {
                // Runs on RequestTask's background side and sends an empty JSON object as the
                // request body.
                return ApiManager.getInstance().getLabelData(createRequestBuilder(), jsonObject);
            }

            @Override
            public void onRequestEnd(AppPO<List<GetLabelData>> po) {
                // The debug line reads the first group's label count and class name, so it is
                // guarded against an empty result.
                if (!po.getData().isEmpty()) {
                    DebugUtils.printLogD(po.getData().get(0).getLabelList().size() + "数据长度" + po.getData().get(0).getSelrozoGoodsClass().getGc_name());
                }
                list.clear();
                list.addAll(po.getData());
                // listsave holds a second list of the same group objects, used by the tap handler
                // to refill list.
                listsave.addAll(po.getData());
                listadapter.notifyDataSetChanged();
            }
        };
        // Failed requests show an error dialog rather than ending silently.
        mRequestdata.setShowErrorDialog(true);
        mRequestdata.execute();
    }

    public class ListAdapter extends BaseAdapter {
        private LayoutInflater mLayoutInflater;
        private Context mContext;
        private List<GetLabelData> list;

        public ListAdapter(Context mContext, List<GetLabelData> list) {
            this.mContext = mContext;
            this.list = list;
            mLayoutInflater = LayoutInflater.from(mContext);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {

            return list.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mLayoutInflater.inflate(R.layout.text, null);//listview中每一项的布局
                holder.label = (TextView) convertView.findViewById(R.id.label);
                holder.gridlabel = (GridView) convertView.findViewById(R.id.gridview_label);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A new grid adapter is built for every row bind and given the row position, so a tap
            // in the grid knows which group it belongs to.
            holder.label.setText(list.get(position).getSelrozoGoodsClass().getGc_name());

            holder.gridlabel.setAdapter(new MyGridViewAdapter(getActivity(), list.get(position).getLabelList(), position));
            return convertView;
        }

        class ViewHolder {
            TextView timeend;
            TextView label;
            GridView gridlabel;
        }
    }

    class MyGridViewAdapter extends BaseAdapter {
        private int pos;
        private List<LabelList> labellist;

        /**
         * Keeps the group index in pos; together with the grid position it addresses one label as
         * list.get(pos).getLabelList().get(position).
         */
        public MyGridViewAdapter(Context mContext, List<LabelList> labellist, int position) {
            this.labellist = labellist;
            this.pos = position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return labellist.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder vh = null;
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.label, null);
                vh = new ViewHolder();
                vh.label = (TextView) convertView.findViewById(R.id.label);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            vh.label.setText(labellist.get(position).getName());
            // The checked flag picks the style: green fill with white text when true, an outlined
            // white background with dark text when false.
            if (labellist.get(position).getCheckFlag()) {
                vh.label.setBackground(getResources().getDrawable(R.drawable.yuanjiao_green));
                vh.label.setTextColor(getResources().getColor(R.color.white));
            } else {
                vh.label.setBackground(getResources().getDrawable(R.drawable.yuanjiao_white_storken));
                vh.label.setTextColor(getResources().getColor(R.color.common_dark));
            }
            final ViewHolder holder = vh;
            vh.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restyles the tapped cell at once, before any list refresh.
                    holder.label.setBackground(getResources().getDrawable(R.drawable.yuanjiao_green));
                    holder.label.setTextColor(getResources().getColor(R.color.white));
                    // Stores the group name and label name joined by a dash, for example group A
                    // and label B give A-B; id values are turned into strings by prefixing an
                    // empty string.
                    SpSave("labelName", list.get(pos).getSelrozoGoodsClass().getGc_name() + "-" + labellist.get(position).getName());
                    SpSave("labelsid", "" + labellist.get(position).getLabelId());
                    SpSave("labelgcid", "" + list.get(pos).getSelrozoGoodsClass().getGc_id());
                    // Refills list from listsave; because both hold the same group objects,
                    // setting checkFlag through list also changes the object reachable from
                    // listsave.
                    list.clear();
                    list.addAll(listsave);
                    list.get(pos).getLabelList().get(position).setCheckFlag(true);
                    listadapter.notifyDataSetChanged();
                    listview.invalidate();
                    notifyDataSetChanged();
                    // Sends what=1 to myhandler, which rebuilds the list adapter; finish follows
                    // right away, so the screen closes after queueing it.
                    Message s = new Message();
                    s.what = 1;
                    myhandler.sendMessage(s);
                    finish();
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView label;
        }
    }

    //刷新页面
    Handler myhandler = new Handler() {
        // The handler is created when the activity is constructed, on its thread, so handleMessage
        // runs on that thread and may touch the views.
        @Override
        public void handleMessage(Message msg) {
            // Only what=1 is handled: it builds a fresh ListAdapter over the same list and resets
            // the ListView's adapter; other codes fall through to the superclass.
            switch (msg.what) {
                case 1:
                    DebugUtils.printLogD("刷新页面");
                    listadapter = new ListAdapter(getActivity(), list);
                    listview.setAdapter(listadapter);
                    listview.invalidate();
                    listadapter.notifyDataSetChanged();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Though declared last, this initializer runs with the other field initializers at
     * construction, before onCreate and the request can use it.
     */
    private List<GetLabelData> listsave = new ArrayList<>();
}

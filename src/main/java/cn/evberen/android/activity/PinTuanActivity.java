/*
 * Shows a seller's pending group-buy orders in a list and lets each one be marked as succeeded or
 * cancelled. onCreate binds the views, attaches the adapter to an empty mData, wires the listeners
 * and then posts the list request. The list reply replaces mData and refreshes the adapter. A row
 * tap sets pos and opens a confirmation dialog, and that dialog's callback sends the success or
 * cancel request for the row. The action reply removes the row and shows the server's message
 * through dialog1. All three requests go through requestQueue with the what codes 0 and 1 that
 * MyListener switches on.
 */
package cn.evberen.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.adapter.PintuanAdapter;
import cn.evberen.android.bean.PintuanBean;
import cn.evberen.android.config.AppConfig;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xgkp.android.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.DebugUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * requestQueue, dialog, dialog1 and ShowToast are not declared here and come from BaseActivity.
 */
public class PinTuanActivity extends BaseActivity {

    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.mListView)
    ListView mListView;
    /**
     * The list the adapter shows: it starts empty and is replaced as a whole by each list reply.
     */
    private List<PintuanBean> mData;
    private PintuanAdapter adapter;
    /**
     * Index into mData of the last tapped row, which pintuan_succ and pintuan_cancel read, so it
     * must be set before either is called.
     */
    private int pos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_tuan);
        // ButterKnife.bind must run before initView, which uses mTitleName and mListView.
        ButterKnife.bind(this);
        initView();
        initListener();
        // The list request goes out only after the adapter exists, because its reply calls
        // adapter.setData.
        pintuan();
    }

    private void initView() {
        mTitleName.setText("待拼团");
        mData = new ArrayList<>();
        adapter = new PintuanAdapter(this, mData);
        mListView.setAdapter(adapter);
    }

    private void initListener() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PinTuanActivity.this.finish();
            }
        });
        adapter.setOnClick(new PintuanAdapter.OnClick() {
            @Override
            public void onClick(int position, String flag) {
                // pos records the tapped row. Each action request captures its row when sent, so
                // the reply removes that row even after later taps.
                PinTuanActivity.this.pos = position;
                // Only "L" means cancel, and any other flag, null included, asks to confirm
                // success.
                if ("L".equals(flag)) {
                    dialog("确定取消订单吗?", position, "L");
                } else {
                    dialog("确定设置拼团成功吗?", position, "R");
                }
            }
        });
        // The dialog hands the position and flag back, and here only "R" means success and
        // anything else cancels, the opposite default to the tap handler.
        dialog = new Dialog() {
            @Override
            public void function(int position, String flag) {
                PinTuanActivity.this.pos = position;
                if ("R".equals(flag)) {
                    pintuan_succ(mData.get(position).getPintuanInfoId());
                } else {
                    // Integer.parseInt throws NumberFormatException when the row's id is not a
                    // plain integer string, and the request is then never sent.
                    pintuan_cancel(mData.get(position).getPintuanInfoId(), Integer.parseInt(mData.get(position).getId()));
                }
            }
        };
    }

    public void pintuan() {
        Request<String> request = NoHttp.createStringRequest(
                "https://www.shop-backend.example/new/mobile/index.php?act=seller_order&op=pintuan_list", RequestMethod.POST);
        // All three requests carry the same androidApi header and store key.
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getStoreKey());
        // Request code 0 marks this as the list load in MyListener.onSucceed.
        requestQueue.add(0, request, new MyListener());
    }

    public void pintuan_succ(String pintuanInfoId) {
        Request<String> request = NoHttp.createStringRequest(
                "https://www.shop-backend.example/new/mobile/index.php?act=seller_order&op=pintuan_succ", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getStoreKey());
        request.add("pintuanInfoId", pintuanInfoId);
        // Success and cancel share request code 1, so the handler treats both the same way: drop
        // the row captured when the request was sent and show the server's message.
        MyListener listener = new MyListener();
        // mData.get(pos) throws IndexOutOfBoundsException if a list reload shrank mData after the
        // tap.
        listener.row = mData.get(pos);
        requestQueue.add(1, request, listener);
    }

    public void pintuan_cancel(String pintuanInfoId, int id) {
        Request<String> request = NoHttp.createStringRequest(
                "https://www.shop-backend.example/new/mobile/index.php?act=seller_order&op=pintuan_cancel", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getStoreKey());
        request.add("pintuanInfoId", pintuanInfoId);
        // id goes out as an int, while pintuanInfoId stays a string.
        request.add("id", id);
        MyListener listener = new MyListener();
        listener.row = mData.get(pos);
        requestQueue.add(1, request, listener);
    }

    /**
     * One instance per request: row is set only for the two action requests and stays null for the
     * list load.
     */
    public class MyListener implements OnResponseListener<String> {
        private PintuanBean row;

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // 0: list loaded, 1: result of marking a group as succeeded or cancelled
            switch (what) {
                case 0:
                    DebugUtils.printLogD(response.get());
                    try {
                        JSONObject json = new JSONObject(response.get());
                        // Any code other than 200 is an error reply whose text is in "error"; a
                        // missing key or a malformed body lands in the catch and only prints the
                        // trace.
                        if (json.getInt("code") == 200) {
                            String obj = json.getString("datas");
                            Type type = new TypeToken<List<PintuanBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            List<PintuanBean> list = gson.fromJson(obj, type);
                            // setData passes the new list to the adapter, which was built with the
                            // previous one.
                            mData = list;
                            adapter.setData(mData);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Parses the same body a second time just to read its error message.
                            JSONObject obj = new JSONObject(response.get());
                            ShowToast(obj.getString("error"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    DebugUtils.printLogD(response.get());
                    try {
                        JSONObject json = new JSONObject(response.get());
                        if (json.getInt("code") == 200) {
                            // On success "datas" holds the message shown to the user rather than
                            // row data.
                            String obj = json.getString("datas");
                            // Removes the row the request was sent for.
                            mData.remove(row);
                            adapter.setData(mData);
                            adapter.notifyDataSetChanged();
                            dialog1(obj);
                        } else {
                            JSONObject obj = new JSONObject(response.get());
                            // Errors here appear in the same dialog1 as success messages, unlike
                            // the toast used for the list load.
                            dialog1(obj.getString("error"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        /**
         * A failed request reaches this empty handler, so the list is left as it was and nothing
         * is shown.
         */
        @Override
        public void onFailed(int what, Response<String> response) {

        }

        @Override
        public void onFinish(int what) {

        }

    }
}

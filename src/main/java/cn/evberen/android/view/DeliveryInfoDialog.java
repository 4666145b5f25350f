package cn.evberen.android.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.evberen.android.adapter.DelieveInfoAdapter;
import cn.evberen.android.bean.DelieveInfo;
import cn.evberen.android.bean.ExperssInfo;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The delivery of an order: the courier (name, phone) and the tracking steps, asked of the server
 * each time it is shown.
 */
public class DeliveryInfoDialog extends Dialog {
    private final TextView courier;
    /**
     * The adapter holds this same list, so it is refilled in place, never replaced.
     */
    private final List<ExperssInfo> steps = new ArrayList<>();
    private final DelieveInfoAdapter adapter;

    public DeliveryInfoDialog(Context context) {
        super(context);
        setContentView(R.layout.delivery_info_dialog);
        courier = (TextView) findViewById(R.id.delivery_info_courier);
        RecyclerView list = (RecyclerView) findViewById(R.id.delivery_info_steps);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DelieveInfoAdapter(context, steps);
        list.setAdapter(adapter);
    }

    public void showDialog(final String orderId) {
        // Shows at once, still with the previous answer's steps and courier until the new one
        // arrives. Each call asks the server again.
        show();
        new RequestTask<DelieveInfo>(getContext()) {
            @Override
            public AppPO<DelieveInfo> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getDelieveDetailById(createRequestBuilder(), orderId);
            }

            @Override
            public void onRequestEnd(AppPO<DelieveInfo> po) {
                DelieveInfo info = po.getData();
                // Cleared before filling, so a missing answer or empty step list leaves the list
                // empty.
                steps.clear();
                if (info != null && info.expressInfo != null) {
                    steps.addAll(info.expressInfo);
                }
                if (info != null && info.expressUserInfo != null) {
                    courier.setText("配送员：" + info.expressUserInfo.nickname + "  " + info.expressUserInfo.phone);
                } else {
                    courier.setText("暂无配送员接单");
                }
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }
}

package cn.evberen.android.module.accountBook;

import android.widget.TextView;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.BookRecordItemInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

/**
 * 流水详情: one record of the account book (extra "id", as the record rows send it).
 */
@Route(path = "/accountBook/RecordDetailAct")
public class RecordDetailAct extends BaseAct {

    private RequestTask<BookRecordItemInfo> task;

    @Override
    protected int getLayout() {
        return R.layout.record_detail_layout;
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        initToolBar("流水详情", null, null);
        // The extra defaults to 0 when it is missing, and the request is still sent with id 0.
        final int id = getIntent().getIntExtra("id", 0);
        task = new RequestTask<BookRecordItemInfo>(mContext) {
            @Override
            public AppPO<BookRecordItemInfo> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getBookRecordDetail(createRequestBuilder(), id);
            }

            @Override
            public void onRequestEnd(AppPO<BookRecordItemInfo> po) {
                // Skip filling views on a screen that is already closing.
                if (isFinishing()) {
                    return;
                }
                BookRecordItemInfo item = po.getData();
                ((TextView) findViewById(R.id.tv_num)).setText("#" + item.seq);
                ((TextView) findViewById(R.id.tv_time)).setText(item.date + " " + item.time);
                ((TextView) findViewById(R.id.tv_order_money)).setText("¥ " + item.totalMoney);
                ((TextView) findViewById(R.id.tv_pay_money)).setText("¥ " + item.incomeMoney);
                ((TextView) findViewById(R.id.tv_status)).setText(item.realTimeIncome == 0 ? "待到账" : "已到账");
            }
        };
        task.setShowErrorDialog(true);
        task.execute();
    }

    @Override
    protected void onDestroy() {
        // Cancel a still-running detail request so it does not outlive the activity.
        if (task != null && !task.isCancel()) {
            task.cancel();
        }
        super.onDestroy();
    }
}

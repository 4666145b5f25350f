package cn.evberen.android.module.accountBook;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.BookRecordItemInfo;
import cn.evberen.android.bean.DayBookInfo;
import cn.evberen.android.util.DateUtil;
import cn.evberen.android.util.SelectDateDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史流水: the account book's records of one store (profileOnePayId), day by day (a day's
 * statistics, then its records); the search icon picks one day, whose records are listed alone.
 */
@Route(path = "/accountBook/RecordListAct")
public class BookRecordListAct extends BaseAct implements XRecyclerView.LoadingListener {

    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;
    @BindView(R.id.rv_record)
    XRecyclerView rvRecord;
    @BindView(R.id.img_right)
    ImageView imgRight;

    private int profileOnePayId;
    /**
     * This is the next page to ask for. It starts at 1 and moves on only after a page of the
     * all-days list that had data.
     */
    private int pageIndex = 1;
    /** The day picked with the search icon ("yyyy-MM-dd"), or "" for all days. */
    private String searchDate = "";
    private final List<BookRecordItemInfo> records = new ArrayList<>();
    private BookRecordListAdapter listAdapter;
    private SearchBookRecordAdapter searchAdapter;
    private SelectDateDialog mSelectDateDialog;
    /**
     * The latest request is kept so that onDestroy can cancel it.
     */
    private RequestTask<List<DayBookInfo>> task;

    @Override
    protected int getLayout() {
        return R.layout.book_record_list_layout;
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        profileOnePayId = getIntent().getIntExtra("profileOnePayId", 0);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRecord.setLayoutManager(manager);
        rvRecord.setPullRefreshEnabled(true);
        rvRecord.setLoadingMoreEnabled(true);
        rvRecord.setLoadingListener(this);
        listAdapter = new BookRecordListAdapter(mContext, records);
        // Both adapters read the same records. The search one is swapped in once a day is picked,
        // and it stays for the rest of the screen's life.
        searchAdapter = new SearchBookRecordAdapter(mContext, records);
        rvRecord.setAdapter(listAdapter);
        getRecordList();
    }

    public void onViewClicked() {
        // The date dialog is built on the first tap and reused after that.
        if (mSelectDateDialog == null) {
            mSelectDateDialog = new SelectDateDialog(mContext, 3);
            mSelectDateDialog.setOnClickListener(new SelectDateDialog.OnClickListener() {
                @Override
                public boolean onSure(int year, int month, int day, long time) {
                    searchDate = DateUtil.getDateStr(time, "yyyy-MM-dd");
                    ((TextView) findViewById(R.id.txt_title)).setText(searchDate);
                    // Picking a day switches to the single-day rows and reloads from page 1.
                    rvRecord.setAdapter(searchAdapter);
                    onRefresh();
                    return false;
                }

                @Override
                public boolean onCancel() {
                    return false;
                }
            });
        }
        mSelectDateDialog.show();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        getRecordList();
    }

    @Override
    public void onLoadMore() {
        getRecordList();
    }

    private void getRecordList() {
        // The page and the day are captured now, so a response is filed under the request it
        // answers even if a refresh or a new day changes the fields first.
        final int page = pageIndex;
        final String date = searchDate;
        task = new RequestTask<List<DayBookInfo>>(mContext) {
            @Override
            public AppPO<List<DayBookInfo>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getBookRecordList(createRequestBuilder(), profileOnePayId, date, page);
            }

            @Override
            public void onRequestEnd(AppPO<List<DayBookInfo>> po) {
                // The response may arrive while the screen is closing, and its views are then left
                // alone.
                if (isFinishing()) {
                    return;
                }
                rvRecord.refreshComplete();
                rvRecord.loadMoreComplete();
                // Page 1 starts the list over, for a refresh or a newly picked day.
                if (page == 1) {
                    records.clear();
                }
                // the footer row goes last: taken off before the next page's rows
                if (!records.isEmpty() && records.get(records.size() - 1).type == 2) {
                    records.remove(records.size() - 1);
                }
                for (DayBookInfo day : po.getData()) {
                    // Only the all-days list gets a header row (type 1) for each day, carrying
                    // that day's statistics. A single day lists its records alone.
                    if (date.isEmpty()) {
                        BookRecordItemInfo header = new BookRecordItemInfo();
                        header.type = 1;
                        header.date = day.date;
                        header.dayStatistics = day;
                        records.add(header);
                    }
                    if (day.itemList != null) {
                        for (BookRecordItemInfo item : day.itemList) {
                            // Records are type 0 and tagged with their day.
                            item.type = 0;
                            item.subDate = day.date;
                            records.add(item);
                        }
                    }
                }
                // An empty page or a single-day search ends the list with no more loading and a
                // footer row (type 2). Otherwise the page number advances, e.g. page 1 with data
                // sets pageIndex to 2.
                if (po.getData().isEmpty() || !date.isEmpty()) {
                    rvRecord.setNoMore(true);
                    BookRecordItemInfo footer = new BookRecordItemInfo();
                    footer.type = 2;
                    records.add(footer);
                } else {
                    pageIndex = page + 1;
                }
                // This notifies whichever adapter is showing, since both read records.
                rvRecord.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(AppPO<List<DayBookInfo>> po) {
                super.onError(po);
                if (isFinishing()) {
                    return;
                }
                // The pull or load spinner is stopped on failure too. pageIndex stays put, so the
                // next load asks for the same page again.
                rvRecord.refreshComplete();
                rvRecord.loadMoreComplete();
                showErrorDialog(po.getMessage().getDescript());
            }
        };
        task.execute();
    }

    @Override
    protected void onDestroy() {
        // A request still running is cancelled so its result is not handled after the screen is
        // gone.
        if (task != null && !task.isCancel()) {
            task.cancel();
        }
        super.onDestroy();
    }
}

package net.selrozo.b2b2c.android.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list with a refresh header and a load-more footer: pulling the list down at its top past a
 * threshold calls {@link IXListViewListener#onRefresh()} (until {@link #stopRefresh()}); tapping
 * the footer, or pulling the list up at its end, calls {@link IXListViewListener#onLoadMore()}
 * (until {@link #stopLoadMore()}) while loading more is enabled.
 */
public class XListView extends ListView {

    /**
     * The list's owner: refresh from the first page, or load the next one.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private final LinearLayout header;
    private final TextView headerStatus;
    private final TextView headerTime;
    private final TextView footer;
    private final float threshold;
    private final int touchSlop;
    private IXListViewListener listener;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * -1 means no gesture is under way. A move without a seen down takes its own point as the
     * start.
     */
    private float downY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        // Compared with half the finger travel. At density 2 the threshold is 120 px, so the pull
        // must be more than 240 px.
        threshold = 60 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int pad = (int) (8 * density);

        header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setGravity(Gravity.CENTER);
        headerStatus = new TextView(context);
        headerStatus.setText("下拉刷新");
        headerTime = new TextView(context);
        header.addView(headerStatus);
        header.addView(headerTime);
        header.setPadding(pad, pad, pad, pad);
        header.setVisibility(GONE);
        LinearLayout headerHolder = new LinearLayout(context);
        headerHolder.addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The holder stays in the list when the header is GONE and collapses to nothing. As a
        // header view it shifts adapter positions by one.
        addHeaderView(headerHolder, null, false);

        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(pad, pad * 2, pad, pad * 2);
        footer.setText("查看更多");
        footer.setVisibility(GONE);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        LinearLayout footerHolder = new LinearLayout(context);
        footerHolder.addView(footer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addFooterView(footerHolder, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    /**
     * Shows (true) or hides the load-more footer.
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        // Also clears any load-more under way, and the footer text goes back.
        loadingMore = false;
        footer.setText("查看更多");
        footer.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * The time shown under the refresh header's status.
     */
    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    public void stopRefresh() {
        refreshing = false;
        // The owner must call this after onRefresh. Until then no new refresh starts and
        // startLoadMore does nothing.
        headerStatus.setText("下拉刷新");
        header.setVisibility(GONE);
    }

    public void stopLoadMore() {
        loadingMore = false;
        footer.setText("查看更多");
    }

    private void startLoadMore() {
        // One load at a time, and none during a refresh.
        if (!pullLoadEnable || loadingMore || refreshing) {
            return;
        }
        loadingMore = true;
        footer.setText("正在加载...");
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY < 0) {
                    downY = ev.getY();
                }
                float dy = ev.getY() - downY;
                // The header only shows at the top of the list and once the pull passes the touch
                // slop.
                if (!refreshing && dy > touchSlop && !canScrollVertically(-1)) {
                    header.setVisibility(VISIBLE);
                    headerStatus.setText(dy / 2 > threshold ? "松开刷新数据" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel never starts a refresh. Travel is measured from the down point.
                float moved = downY < 0 ? 0 : ev.getY() - downY;
                downY = -1;
                if (!refreshing && !canScrollVertically(-1) && moved / 2 > threshold
                        && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    refreshing = true;
                    headerStatus.setText("正在加载...");
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else if (!refreshing) {
                    header.setVisibility(GONE);
                }
                // An upward drag of more than twice the threshold at the list's end loads more.
                // Unlike a refresh, this also happens on cancel.
                if (-moved / 2 > threshold && !canScrollVertically(1)) {
                    startLoadMore();
                }
                break;
            default:
                break;
        }
        // The list still handles every touch, so it scrolls as usual.
        return super.onTouchEvent(ev);
    }
}

/*
 * Loads the store's complaints page by page into a pull-to-refresh list and opens a complaint's
 * details when its row is tapped. onResume and pull-down set page to 1 and call http; pull-up
 * increments page and calls http. The async callback ComplaintsAnswer parses the JSON array,
 * replaces infos when page is 1 or appends to it otherwise, and hands the list to the adapter. The
 * page field is shared by the refresh listener, http and the callback, and the callback reads it
 * when the response arrives, not when the request was sent.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.ComplaintsManagementAdapter;
import net.selrozo.b2b2c.android.bean.ComplaintsManagementInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintsManagementActivity extends BaseActivity
{
    ComplaintsManagementAdapter complaintsManagementAdapter;
    Gson gson;
    /**
     * Current 1-based page number. The constructor sets it to 1, and onResume and pull-down reset
     * it to 1.
     */
    int page;
    PullToRefreshListView pulllv;
    private MyShopApplication myApplication;
    /**
     * Holds every complaint loaded so far across pages. Row positions from the adapter index into
     * this list, so it must match what the adapter shows.
     */
    ArrayList<ComplaintsManagementInfo> infos = new ArrayList<>();
    
    public ComplaintsManagementActivity() {
        super();
        this.page = 1;
    }
    
    @Override
    protected View getView() {
        return View.inflate(this, R.layout.activity_ordinary_layout, null);
    }
    
    @Override
    protected void http() {
        super.http();
        // The merchant key comes from shared preferences and the page goes in the curpage query
        // value, so on page 3 the query ends with curpage=3. The params map stays empty because
        // everything travels in the URL.
        final String url = "http://mall.example/mobile/index.php?act=seller_store&op=store_complain&key=" + SpUtils.getSpString(this, "store_merchants_key") + "&curpage=" + this.page;
        final HashMap<String, String> params = new HashMap<String, String>();
        DebugUtils.printLogD("url---curpage=" + this.page);
        // The reply is handled by ComplaintsAnswer.dataLoaded, which also closes the loading
        // dialog and the refresh spinner.
        RemoteDataHandler.asyncLoginPostDataString(url, params, this.myApplication, new ComplaintsAnswer(this));
    }
    
    @Override
    protected void initTitile() {
        this.findViewById(R.id.back).setOnClickListener(new BackListener(this));
        ((TextView)this.findViewById(com.xgkp.android.R.id.title)).setText("\u6295\u8BC9\u7BA1\u7406");
    }
    
    @Override
    protected void initView() {
        this.pulllv = (PullToRefreshListView)this.findViewById(R.id.pulllv);
        // BOTH enables pull-down and pull-up, which ComplaintsRefreshListener maps to reloading
        // page 1 and fetching the next page.
        this.pulllv.setMode(PullToRefreshBase.Mode.BOTH);
        this.pulllv.setOnRefreshListener(new ComplaintsRefreshListener(this));
        // The adapter calls back with a row position, and ComplaintsContentListener looks that
        // position up in infos.
        this.complaintsManagementAdapter = new ComplaintsManagementAdapter(this, new ComplaintsContentListener(this));
        this.pulllv.setAdapter(this.complaintsManagementAdapter);
    }
    
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // myApplication and gson must be set before http runs or before its response is parsed.
        // onResume always follows onCreate, so the first request sees them.
        this.myApplication = (MyShopApplication)this.getApplicationContext();
        this.gson = new Gson();
    }
    
    protected void onResume() {
        super.onResume();
        // The loading dialog stays up until dataLoaded dismisses it.
        ToastUtil.showLodingDialog(this, "\u8BF7\u7A0D\u540E~~~");
        // Resetting to page 1 means every return to this screen reloads from the start, and the
        // callback then clears the old list instead of appending duplicates.
        this.page = 1;
        this.http();
    }

    static class ComplaintsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
        final ComplaintsManagementActivity activity;

        ComplaintsRefreshListener(final ComplaintsManagementActivity activity) {
            this.activity = activity;
        }
    
        public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("\u6700\u540E\u66F4\u65B0\u65F6\u95F4:" + DateUtils.formatDateTime(this.activity, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL));
            this.activity.page = 1;
            this.activity.http();
        }
    
        public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("\u6700\u540E\u66F4\u65B0\u65F6\u95F4:" + DateUtils.formatDateTime(this.activity, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL));
            // The page is advanced before the request, so after two pull-ups from page 1 curpage
            // is 3. A failed response does not roll it back.
            this.activity.page = 1 + this.activity.page;
            this.activity.http();
        }
    }

    static class ComplaintsContentListener implements ComplaintsManagementAdapter.ComplaintsManagementInterface {
        final ComplaintsManagementActivity activity;

        ComplaintsContentListener(final ComplaintsManagementActivity activity) {
            this.activity = activity;
        }
    
        @Override
        public void showContentListener(final int position) {
            // Assumes position is within infos, which holds because the adapter was given this
            // same list.
            final String complain_id = this.activity.infos.get(position).getComplain_id();
            final Bundle bundle = new Bundle();
            bundle.putString("complain_id", complain_id);
            this.activity.goTo(ComplaintsDetailsActivity.class, bundle);
        }
    }

    static class BackListener implements View.OnClickListener {
        final ComplaintsManagementActivity activity;

        BackListener(final ComplaintsManagementActivity activity) {
            this.activity = activity;
        }
    
        public void onClick(final View view) {
            this.activity.finish();
        }
    }

    static class ComplaintsAnswer implements RemoteDataHandler.Callback {
        final ComplaintsManagementActivity activity;

        ComplaintsAnswer(final ComplaintsManagementActivity activity) {
            this.activity = activity;
        }
    
        public void dataLoaded(final ResponseData responseData) {
            // Stops the refresh animation first, whether the response succeeded or not.
            this.activity.pulllv.onRefreshComplete();
            ToastUtil.dissMissDialog();
            final String json = responseData.getJson();
            if (responseData.getCode() == 200) {
                // The whole body is parsed as a JSON array. The TypeToken subclass keeps the
                // generic element type so Gson builds ComplaintsManagementInfo objects rather than
                // maps.
                final ArrayList<ComplaintsManagementInfo> list = (ArrayList<ComplaintsManagementInfo>)this.activity.gson.fromJson(json, new ComplaintsListType(this).getType());
                // The decision uses the page value at response time: page 1 replaces the list and
                // any later page appends to it.
                if (this.activity.page == 1) {
                    this.activity.infos.clear();
                }
                this.activity.infos.addAll(list);
                this.activity.complaintsManagementAdapter.setInfos(this.activity.infos);
                return;
            }
            // Non-200 path. The JSONObject is built only to test whether the body is a JSON
            // object: if it is, ShopHelper shows the API error, and if not, the catch block shows
            // the raw body.
            try {
                new JSONObject(json);
                ShopHelper.showApiError(this.activity, json);
            }
            catch (JSONException ex) {
                // Not a JSON body: show the raw response text
                ToastUtil.showSystemToast(this.activity, json);
            }
        }
    }

    /**
     * Subclassing TypeToken is what lets Gson see List<ComplaintsManagementInfo> at runtime
     * despite type erasure.
     */
    static class ComplaintsListType extends TypeToken<List<ComplaintsManagementInfo>> {
        final ComplaintsAnswer answer;

        ComplaintsListType(final ComplaintsAnswer answer) {
            this.answer = answer;
        }
    }
}

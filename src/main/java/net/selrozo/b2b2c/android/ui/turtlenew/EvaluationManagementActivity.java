/*
 * Shows the store's evaluations in a pull-to-refresh list and pages through them from the
 * store_evaluate endpoint, using the merchant key kept in shared preferences. onResume and
 * pull-down set page to 1 before fetching, and pull-up increments it. The response callback reads
 * page to decide between replacing infos and appending to it, then hands the whole list to the
 * adapter. The adapter's reply actions open EvaluationReplyActivity with a type of 1 or 2, the
 * evaluation id and the text to answer. Because onResume refetches, coming back from that screen
 * reloads the list from page 1.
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.adapter.EvaluationAdapter;
import net.selrozo.b2b2c.android.bean.EvaluationManagementInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluationManagementActivity extends BaseActivity {

    PullToRefreshListView pulllv;
    EvaluationAdapter adapter;
    /**
     * One-based page number sent to the server. The callback reads it when the response arrives.
     * For example, after two pull-ups it is 3, and a pull-down then sets it back to 1, so the next
     * response replaces the list instead of extending it.
     */
    int page = 1;
    Gson gson;
    /**
     * Rows from every page loaded so far, in server order. The adapter's pos values index into
     * this list, so it must stay in step with what adapter.setInfos was last given.
     */
    ArrayList<EvaluationManagementInfo> infos = new ArrayList<>();
    private MyShopApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApplication = (MyShopApplication) getApplicationContext();
        gson = new Gson();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ToastUtil.showLodingDialog(this, "请稍后~~~");
        // Resetting to page 1 makes the callback clear infos, so returning from the reply screen
        // does not append duplicates of the first page.
        page = 1;
        http();
    }

    @Override
    protected void initView() {
        pulllv = (PullToRefreshListView) findViewById(R.id.pulllv);
        // BOTH turns on pull-down, which reloads page 1, and pull-up, which loads the next page.
        pulllv.setMode(PullToRefreshBase.Mode.BOTH);
        pulllv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(EvaluationManagementActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // 显示最后更新的时间
                refreshView.getLoadingLayoutProxy()
                        .setLastUpdatedLabel("最后更新时间:" + label);
                page = 1;
                http();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(EvaluationManagementActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // 显示最后更新的时间
                refreshView.getLoadingLayoutProxy()
                        .setLastUpdatedLabel("最后更新时间:" + label);
                // Incrementing before the request makes the callback append this page's rows to
                // those already shown.
                page++;
                http();
            }
        });
        adapter = new EvaluationAdapter(this, new EvaluationAdapter.EvaluationInterface() {
            @Override
            public void explainListener(int pos) {
                Bundle bundle = new Bundle();
                // Type 1 makes the reply screen post a first explanation, and geval_content is
                // shown there as the text being answered.
                bundle.putInt("type", 1);
                bundle.putString("geval_id", infos.get(pos).getGeval_id());
                bundle.putString("explain", infos.get(pos).getGeval_content());
                goTo(EvaluationReplyActivity.class,bundle);
            }

            @Override
            public void explainAgainListener(int pos) {
                Bundle bundle = new Bundle();
                // Type 2 makes the reply screen post a follow-up explanation, answering the
                // buyer's added review in geval_content_again.
                bundle.putInt("type", 2);
                bundle.putString("geval_id", infos.get(pos).getGeval_id());
                bundle.putString("explain", infos.get(pos).getGeval_content_again());
                goTo(EvaluationReplyActivity.class,bundle);
            }
        });
        pulllv.setAdapter(adapter);
    }

    @Override
    protected void initTitile() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tv = (TextView) findViewById(R.id.title);
        tv.setText("评价管理");
    }

    @Override
    protected void http() {
        super.http();
        Map<String, String> map = new HashMap<>();
        map.put("key", SpUtils.getSpString(this, "store_merchants_key"));
        // The server expects the page number as a string form field.
        map.put("page", page + "");
        String url = "http://mall.example/mobile/index.php?act=seller_store&op=store_evaluate";
        DebugUtils.printLogD("url---" + url);
        RemoteDataHandler.asyncLoginPostDataString(url, map, myApplication,new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                // This runs for every response, success or error, so neither the refresh header
                // nor the loading dialog from onResume is left open.
                pulllv.onRefreshComplete();
                ToastUtil.dissMissDialog();
                final String json = data.getJson();
                if (data.getCode() == 200) {
                    // On code 200 the body is parsed as a JSON array of EvaluationManagementInfo.
                    Type type = new TypeToken<List<EvaluationManagementInfo>>() {
                    }.getType();
                    ArrayList<EvaluationManagementInfo> list = gson.fromJson(json, type);
                    // The first page replaces the list, and any later page is appended to it.
                    if (page == 1) {
                        infos.clear();
                    }
                    infos.addAll(list);
                    adapter.setInfos(infos);
                } else {
                    // For a non-200 code, a body that parses as JSON goes to
                    // ShopHelper.showApiError. Any other body is shown as a raw toast.
                    try {
                        JSONObject object = new JSONObject(json);
                        ShopHelper.showApiError(EvaluationManagementActivity.this, json);
                    } catch (JSONException e) {
                        ToastUtil.showSystemToast(EvaluationManagementActivity.this, json);
                    }
                }
            }
        });

    }

    @Override
    protected View getView() {
        return View.inflate(this, R.layout.activity_ordinary_layout, null);
    }
}

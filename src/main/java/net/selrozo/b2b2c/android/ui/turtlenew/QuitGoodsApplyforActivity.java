/*
 * Lists a seller's return-goods orders in a pull-to-refresh list and loads them from a remote
 * endpoint one page at a time. Pulling down or tapping search sets page back to 1 and hasmore to
 * true before calling http(). Pulling up increments page. http() sends the stored merchant key,
 * the page number, a page size and an optional keyword. Its callback replaces or extends the
 * shared infos list that backs the adapter, and it stores the hasmore flag that decides whether
 * later requests are sent.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.xgkp.android.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.QuitGoodsAdapter;
import net.selrozo.b2b2c.android.bean.QuitGoodsInfos;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class QuitGoodsApplyforActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    PullToRefreshListView pulllv;
    Gson gson;
    QuitGoodsAdapter quitGoodsAdapter;
    /**
     * Page numbers start at 1. When the response for page 1 arrives, the list is replaced rather
     * than appended to.
     */
    int page = 1;
    /**
     * The response callback sets this flag. Once it is false, http() returns early and sends no
     * request until a refresh or a search sets it back to true.
     */
    boolean hasmore = true;
    /**
     * Two callbacks change this one list: the response callback clears it or adds to it, and the
     * adapter's refresh callback removes rows from it.
     */
    ArrayList<QuitGoodsInfos> infos = new ArrayList<>();
    private MyShopApplication myApplication;
    private EditText etOrderSearch;
    private View search;
    private RadioButton virtual, physical;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
        myApplication = (MyShopApplication) getApplicationContext();
        ToastUtil.showLodingDialog(QuitGoodsApplyforActivity.this, "请稍后~~~");
        hasmore = true;
        // http() reads pulllv and etOrderSearch, so both views must already be bound by the time
        // this call runs.
        http();
    }

    @Override
    protected void initView() {
        pulllv = (PullToRefreshListView) findViewById(R.id.pulllv);
        quitGoodsAdapter = new QuitGoodsAdapter(QuitGoodsApplyforActivity.this, new QuitGoodsAdapter.QuitGoodsRefresh() {
            @Override
            public void refresh(int postion) {
                // The position comes from the adapter and must be a valid index into infos. After
                // the removal, the same list is handed back to the adapter and it is told to
                // redraw.
                infos.remove(postion);
                quitGoodsAdapter.setInfos(infos);
                quitGoodsAdapter.notifyDataSetChanged();
            }
        });
        pulllv.setAdapter(quitGoodsAdapter);
        // BOTH turns on pull-down for refresh and pull-up for loading the next page.
        pulllv.setMode(PullToRefreshBase.Mode.BOTH);

        pulllv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(QuitGoodsApplyforActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新时间:" + label);
                // For example, after pages 1 to 3 have loaded, a pull-down sets page to 1. The
                // callback then clears the list before adding the new rows, so only fresh
                // first-page data remains.
                page = 1;
                hasmore = true;
                http();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(QuitGoodsApplyforActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新时间:" + label);
                // If hasmore is already false, page still goes up here, but http() shows a toast
                // and sends nothing.
                page++;
                http();
            }
        });
        etOrderSearch = (EditText) findViewById(R.id.etOrderSearch);
        search = findViewById(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searching starts again from the first page, so rows for the new keyword replace
                // the old ones instead of being added below them.
                page = 1;
                hasmore = true;
                http();
            }
        });

    }


    @Override
    protected void initTitile() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
        virtual = (RadioButton) findViewById(R.id.virtual);
        physical = (RadioButton) findViewById(R.id.physical);
        virtual.setOnCheckedChangeListener(this);
        physical.setOnCheckedChangeListener(this);
    }

    @Override
    protected View getView() {
        return View.inflate(this, R.layout.activity_quitdoods, null);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.virtual:

                break;
            case R.id.physical:

                break;
        }
    }

    @Override
    protected void http() {
        super.http();
        // The early return still ends the refresh animation and closes the loading dialog. Without
        // this, the spinner started by the pull or by onCreate would stay on screen.
        if (!hasmore) {
            pulllv.onRefreshComplete();
            ToastUtil.showSystemToast(this, "没有更多的数据了!");
            ToastUtil.dissMissDialog();
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("key", SpUtils.getSpString(QuitGoodsApplyforActivity.this, "store_merchants_key"));
        map.put("page", page + "");
        // The page size is fixed at 10 rows for each request.
        map.put("pageNum", "10");
        String keyword = etOrderSearch.getText().toString().trim();
        // The keyword is sent only when the trimmed text is not empty, so a box holding only
        // spaces sends no keyword.
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword + "");
        }
        RemoteDataHandler.asyncLoginPostDataString("http://mall.example/mobile/index.php?act=seller_return&op=order_list", map, myApplication, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData resData) {
                // The refresh animation and the dialog are closed whatever the response code is,
                // including on error.
                pulllv.onRefreshComplete();
                ToastUtil.dissMissDialog();
                String json = resData.getJson();
                if (resData.getCode() == 200) {
                    try {
                        JSONObject jsonobj = new JSONObject(json);
                        // hasmore is taken from the response wrapper before "model" is read, so it
                        // is updated even if parsing fails afterwards.
                        hasmore = resData.isHasMore();
                        String ite = jsonobj.getString("model");
                        // A TypeToken supplies the full generic list type to Gson, because a plain
                        // class literal cannot carry the element type.
                        Type type = new TypeToken<List<QuitGoodsInfos>>() {
                        }.getType();
                        ArrayList<QuitGoodsInfos> item = (ArrayList<QuitGoodsInfos>) gson.fromJson(ite, type);
                        if (page == 1) {
                            infos.clear();
                        }
                        infos.addAll(item);
                        quitGoodsAdapter.setInfos(infos);
                        quitGoodsAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // When the code is not 200, the raw JSON is passed to ShopHelper to be shown
                    // as an error, and the list is left untouched.
                    ShopHelper.showApiError(QuitGoodsApplyforActivity.this, json);
                }

            }
        });
    }
}

/*
 * Shows a seller's paged list of customer consultations in a pull-to-refresh list, and lets the
 * seller delete one or open a reply screen for it. A shared page counter drives loading: onResume
 * and pull-down reset it to 1, and pull-up increments it. http posts the stored merchant key with
 * that page, and the response's seller_consult array is parsed with Gson. On page 1 the parsed
 * rows replace infos, on later pages they are appended, and infos is then handed to the adapter.
 * Deleting goes through http1, which reloads from page 1 on success.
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

import net.selrozo.b2b2c.android.adapter.InformationAdapter;
import net.selrozo.b2b2c.android.bean.InformationInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationManagementActivity extends BaseActivity {

    PullToRefreshListView pulllv ;
     /**
      * Page number sent with the next list request; the code only ever resets it to 1 or adds one
      * to it.
      */
     int page=1;
    /**
     * Rows gathered across pages; adapter positions are used as indexes into this list, so it must
     * match what the adapter shows.
     */
    ArrayList<InformationInfo> infos=new ArrayList<>();
    InformationAdapter informationAdapter;
    private MyShopApplication myApplication;
    Gson gson;
    @Override
    protected void initView() {
        pulllv = (PullToRefreshListView) findViewById(R.id.pulllv);
        //    设置刷新模式
        pulllv.setMode(PullToRefreshBase.Mode.BOTH);
        //    添加刷新监听器
        pulllv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            //        顶部刷新（向下滚动）
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(InformationManagementActivity.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // 显示最后一次下拉刷新时间
                refreshView.getLoadingLayoutProxy()
                        .setLastUpdatedLabel("最后更新时间:" + label);
                // Reset so the response replaces infos instead of being appended to it.
                page = 1;
                http();
            }

            // 上拉加载更多（向上滚动）
            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(InformationManagementActivity.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // 显示最后更新时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                        "最后更新时间:" + label);

                // Asks for the next page; e.g. after pages 1 and 2 have loaded, this sends page=3
                // and its rows are appended.
                page++;
                //网络连接
                http();
            }
        });
        informationAdapter = new InformationAdapter(this, new InformationAdapter.InformationInterface() {
            @Override
            public void deleteListener(int position) {

                // The position is looked up in infos, the same list last passed to the adapter
                // through setInfos.
                http1(infos.get(position).getConsult_id());

            }

            @Override
            public void consultListener(int position) {
                 Bundle b=new Bundle();
                // Passes the question text and its id to the reply screen.
                b.putString("my_consult_content",infos.get(position).getConsult_content());
                b.putString("consult_id",infos.get(position).getConsult_id());
                goTo(ConsultReplyActivity.class,b);
            }
        });
        pulllv.setAdapter(informationAdapter);

    }

    @Override
    protected void initTitile() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView)findViewById(com.xgkp.android.R.id.title)).setText("咨询管理");
    }

    @Override
    protected View getView() {
        return View.inflate(this, R.layout.activity_ordinary_layout, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed by every request below as the fourth argument to asyncLoginPostDataString.
        myApplication = (MyShopApplication) this.getApplicationContext();
        // Created here so it exists before onResume triggers the first http call.
        gson=new Gson();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, including coming back from the reply screen, reloads from
        // the first page.
        page = 1;
        http();
    }

    @Override
    protected void http() {
        super.http();

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("key", SpUtils.getSpString(this,"store_merchants_key"));
        params.put("page",page+"");
        RemoteDataHandler.asyncLoginPostDataString("http://shop.example/mobile/index.php?act=seller_consult&op=consult_list", params, myApplication, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                // Stops the refresh indicator first, so it ends whatever the response code is.
                pulllv.onRefreshComplete();
                ToastUtil.dissMissDialog();
                String json = data.getJson();
                if (data.getCode() == 200) {
                    try {
                        JSONObject jsonObject=new JSONObject(json);
                        String data1 = jsonObject.getString("seller_consult");
                        Type type = new TypeToken<List<InformationInfo>>() {
                        }.getType();
                        ArrayList<InformationInfo> list=  gson.fromJson(data1, type);

                        // An empty page only shows a toast; the merge below still runs, so an
                        // empty page 1 leaves the list empty.
                        if (list.size()==0){
                            ToastUtil.showSystemToast(InformationManagementActivity.this,"没有更多的数据了!");

                        }
                        // Page 1 replaces the data and later pages append; e.g. page=1 with 5 rows
                        // leaves infos at 5, then page=2 with 5 rows leaves 10.
                        if (page==1){
                            infos.clear();
                        }
                        infos.addAll(list);
                        informationAdapter.setInfos(infos);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Non-200 responses pass the raw body to ShopHelper.
                    ShopHelper.showApiError(InformationManagementActivity.this, json);
                }
            }
        });
    }
    protected void http1( String consult_id) {
        super.http();
        // The dialog is dismissed in the callback on both success and error.
        ToastUtil.showLodingDialog(this, "请稍后~~~");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("key", SpUtils.getSpString(this,"store_merchants_key"));
        // num is always sent as "1" alongside the single consult_id.
        params.put("num", "1");
        params.put("consult_id", consult_id);
        RemoteDataHandler.asyncLoginPostDataString("http://shop.example/mobile/index.php?act=seller_consult&op=drop_consult", params, myApplication, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                ToastUtil.dissMissDialog();
                String json = data.getJson();
                if (data.getCode() == 200) {
                    ToastUtil.showSystemToast(InformationManagementActivity.this,"删除成功!");
                    // After a delete the list is rebuilt from page 1, so positions line up with
                    // the server's data again.
                    page = 1;
                    http();
                } else {
                    ShopHelper.showApiError(InformationManagementActivity.this, json);
                }
            }
        });
    }

}

/*
 * Shows a seller's on-sale goods in a pull-to-refresh list that pages through a remote goods list.
 * Each row can be deleted, taken off sale or edited, and checked rows can be taken off sale
 * together. Every request reads the stored seller key and posts asynchronously. Each callback
 * dismisses the loading dialog and, on code 200, updates the shared infos list and hands it back
 * to the adapter. Paging is driven by curpage and hasmore: a reset sets curpage to 1 and hasmore
 * to true before http(), and editing records the row index in onClickItem so onResume refetches
 * just that row.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.xgkp.android.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.OnsellGoodsAdapter;
import net.selrozo.b2b2c.android.bean.OnsellGoodsInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class OnsellGoodsActivity extends BaseActivity {
    PullToRefreshListView pulllv;  
    private MyShopApplication myApplication;

    Gson gson;
    OnsellGoodsAdapter onsellGoodsAdapter;
    /**
     * Index into infos of the row opened in the editor, or -1 when none; onResume refreshes a row
     * only when this is set, and onResumeHttp clears it.
     */
    int onClickItem = -1;
    /**
     * Comma-joined goods_commonid values of the checked rows, rebuilt on each shelves click and
     * read again when the confirm button is pressed.
     */
    String select_commonids = "";
    /**
     * 1-based page number, sent both in the list URL and in the form body.
     */
    int curpage = 1;
    /**
     * Backing list shared with the adapter; every position passed to the adapter callbacks is used
     * as an index into it.
     */
    ArrayList<OnsellGoodsInfo> infos = new ArrayList<OnsellGoodsInfo>();
    private ImageButton search;
    private EditText etOrderSearch;
    private View shelves;
    /**
     * Set from each list response; while false, http() ends the refresh without sending a request.
     */
    boolean hasmore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
        myApplication = (MyShopApplication) getApplicationContext();
        // Both resets are needed for the first load: hasmore starts out false, and without setting
        // it true http() would return straight away.
        curpage = 1;
        hasmore = true;
        ToastUtil.showLodingDialog(OnsellGoodsActivity.this, "正在加载中~~~");
        http();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if(onClickItem != -1){
            onResumeHttp();
        }
    }
    @Override
    protected void initView() {

        Button fabu = (Button) findViewById(R.id.btn_fabu);
        fabu.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OnsellGoodsActivity.this, Fabu_sp_Activity.class);
                startActivity(intent);
            }
        });
        pulllv = (PullToRefreshListView) findViewById(R.id.pulllv);
        
        onsellGoodsAdapter = new OnsellGoodsAdapter(this, new OnsellGoodsAdapter.ListeningListener() {

            @Override
            public void onSelectListener(int position, boolean is_select) {
                // Selection is kept on the model item so the shelves button can later gather every
                // checked row from infos.
                infos.get(position).setIs_select(is_select);
            }

            @Override
            public void onDeleteListener(int position) {
                ToastUtil.showLodingDialog(OnsellGoodsActivity.this, "正在加载中...");
                // The position is passed through so the success callback can remove that one row
                // locally instead of reloading the list.
                deleteHttp(infos.get(position).getGoods_commonid(), position);
            }

            @Override
            public void unShow(int position) {
                ToastUtil.showLodingDialog(OnsellGoodsActivity.this, "正在加载中...");
                // A single id goes to the same endpoint as the bulk action, and success triggers a
                // reload from page 1.
                unshowHttp(infos.get(position).getGoods_commonid());
            }
            
            @Override
            public void editorListener(int position) {
                Intent intent = new Intent(OnsellGoodsActivity.this, EditorStoreActivity.class);
                intent.putExtra("goods_commonid", infos.get(position).getGoods_commonid());
                // Remembering the index lets onResume refresh only this row after the editor
                // closes.
                onClickItem = position;
                startActivity(intent);
                
            }
        });
        // BOTH enables pull-down, which reloads from page 1, and pull-up, which asks for the next
        // page.
        pulllv.setMode(PullToRefreshBase.Mode.BOTH);
        pulllv.setAdapter(onsellGoodsAdapter);
        pulllv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(OnsellGoodsActivity.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // 显示最后更新的时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新时间:" + label);
                // Pull-down restarts paging, so the response clears infos before adding rows.
                curpage = 1;
                hasmore = true;
                http();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(OnsellGoodsActivity.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // 显示最后更新的时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新时间:" + label);
                // Pull-up only advances the page. If the last response reported no more data,
                // http() just stops the refresh and shows the no-more toast.
                curpage++;
                http();
            }
        });
        // 商品搜索
        etOrderSearch = (EditText) findViewById(R.id.etOrderSearch);
        search = (ImageButton) findViewById(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Search restarts paging from page 1; http() reads the keyword box itself, so
                // every later page request carries the same keyword.
                curpage = 1;
                hasmore = true;
                ToastUtil.showLodingDialog(OnsellGoodsActivity.this, "正在加载中...");
                http();
            }
        });
        shelves = findViewById(R.id.shelves);
        shelves.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                select_commonids = "";
                // Builds the id list with no separator before the first id and a comma before each
                // later one, so checked ids 12 and 15 give "12,15".
                for(int i = 0; i < infos.size(); i++){
                    if(infos.get(i).is_select()){
                        if(TextUtils.isEmpty(select_commonids)){
                            select_commonids = select_commonids + infos.get(i).getGoods_commonid();
                        }else{
                            select_commonids = select_commonids + "," + infos.get(i).getGoods_commonid();
                        }
                    }
                }
                DebugUtils.printLogD(select_commonids);
                // With nothing checked the user only sees a toast and no dialog is shown.
                if(TextUtils.isEmpty(select_commonids)){
                    ToastUtil.showSystemToast(OnsellGoodsActivity.this, "您还没有选择任何商品!");
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(OnsellGoodsActivity.this);
                    builder.setTitle("选择");
                    builder.setMessage("是否下架这些商品!");
                    // The cancel button has no action of its own; pressing it just closes the
                    // dialog.
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The confirm button sends the joined ids to the same take-off-sale
                            // request used for a single row.
                            unshowHttp(select_commonids);
                        }
                    });
                    builder.create().show();
                }
                
            }
        });
    }

    @Override
    protected void initTitile() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                // Called right after finish() so the closing animation slides to the right.
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
    }

    @Override
    protected View getView() {
        return View.inflate(this, R.layout.activity_onsellgoods, null);
    }
    /**
     * 删除商品
     */
    protected void deleteHttp(String commonids ,final int position) {
        HashMap<String, String> map = new HashMap<String, String>(); 
        String key =  SpUtils.getSpString(myApplication, "store_merchants_key");
        
        // With no stored key no request is sent; the loading dialog the caller opened is dismissed
        // and the user is asked to log in again.
        if(TextUtils.isEmpty(key)){
            ToastUtil.dissMissDialog();
            // 登陆过期
            ToastUtil.showSystemToast(OnsellGoodsActivity.this, "登陆超时,请退出重新登陆!");
        }else{

            map.put("key", key);
            map.put("commonids", commonids);
            
            RemoteDataHandler.asyncLoginPostDataString("https://shop.example/mobile/index.php?act=seller_goods&op=goods_drop", map, myApplication, new RemoteDataHandler.Callback() {
                
                @Override
                public void dataLoaded(ResponseData data) {
                    ToastUtil.dissMissDialog();
                    // On success only the local list changes. An exception here, for example a
                    // position out of range, is printed and the list is left as it was.
                    if (data.getCode() == 200) {
                        try {
                            infos.remove(position);
                            onsellGoodsAdapter.setInfos(infos);
                            onsellGoodsAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        Toast.makeText(OnsellGoodsActivity.this, R.string.load_error, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        
    }
    /**
     * 下架商品
     */
    protected void unshowHttp(String commonids ) {
        HashMap<String, String> map = new HashMap<String, String>(); 
        String key =  SpUtils.getSpString(myApplication, "store_merchants_key");
        
        // Same missing-key handling as deleteHttp: dismiss the dialog, show the login toast, send
        // nothing.
        if(TextUtils.isEmpty(key)){
            ToastUtil.dissMissDialog();
            // 登陆过期
            ToastUtil.showSystemToast(OnsellGoodsActivity.this, "登陆超时,请退出重新登陆!");
        }else{

            map.put("key", key);
            map.put("commonids", commonids);
            
            RemoteDataHandler.asyncLoginPostDataString("https://shop.example/mobile/index.php?act=seller_goods&op=goods_unshow", map, myApplication, new RemoteDataHandler.Callback() {
                
                @Override
                public void dataLoaded(ResponseData data) {
                    ToastUtil.dissMissDialog();
                    if (data.getCode() == 200) {
                        try {
                            data.getJson();
                            // Success reloads the list from page 1 with a new loading dialog, so
                            // the list is refetched from the server rather than patched locally.
                            curpage = 1;
                            hasmore = true;
                            ToastUtil.showLodingDialog(OnsellGoodsActivity.this, "正在加载中~~~");
                            http();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        Toast.makeText(OnsellGoodsActivity.this, R.string.load_error, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        
    }
    @Override
    protected void http() {
        super.http();
        // Once the server has reported no more pages, the pull indicator and dialog are closed and
        // no request is sent.
        if(!hasmore){// 没有更多数据
            pulllv.onRefreshComplete();
            ToastUtil.showSystemToast(OnsellGoodsActivity.this, "没有更多的数据了!");
            ToastUtil.dissMissDialog();
            return;
        }
        String GOODS_LIST = "https://shop.example/mobile/index.php?act=seller_goods&op=goods_list2&curpage=" + curpage;

        HashMap<String, String> map = new HashMap<String, String>(); 
        String key =  SpUtils.getSpString(myApplication, "store_merchants_key");
        if(TextUtils.isEmpty(key)){
            ToastUtil.dissMissDialog();
            // 登陆过期
            ToastUtil.showSystemToast(OnsellGoodsActivity.this, "登陆超时,请退出重新登陆!");
        }else{

            map.put("key", key);
            map.put("curpage", curpage+"");
            
            // The keyword is sent only when it is non-blank after trimming; otherwise the
            // unfiltered list is requested.
            String keyword = etOrderSearch.getText().toString().trim();
            if(!TextUtils.isEmpty(keyword)){
                map.put("keyword", keyword+"");
            }
            
            DebugUtils.printLogD(GOODS_LIST);
            
            RemoteDataHandler.asyncLoginPostDataString(GOODS_LIST, map, myApplication, new RemoteDataHandler.Callback() {
                
                @Override
                public void dataLoaded(ResponseData data) {
                    // The dialog and the pull indicator are closed before the code is checked, so
                    // they also close when the request fails.
                    ToastUtil.dissMissDialog();
                    pulllv.onRefreshComplete();
                    if (data.getCode() == 200) {
                        try {
                            String json = data.getJson();
                            DebugUtils.printLogD(json);
                            JSONObject jsonObject = new JSONObject(json);
                            
                            // The has-more flag comes from the response wrapper, not from the JSON
                            // body, and decides whether the next pull-up sends a request.
                            hasmore = data.isHasMore();
                            String order_group_list = jsonObject.getString("goods_list");
                            
                            // A TypeToken is needed because Gson cannot see the element type of a
                            // generic List at runtime.
                            Type type = new TypeToken<List<OnsellGoodsInfo>>() {
                            }.getType();
                            ArrayList<OnsellGoodsInfo> temp = gson.fromJson(order_group_list, type);
                            
                            // Page 1 replaces the list and later pages append to it. For example,
                            // after pages 1 and 2 of ten rows infos holds 20, and a pull-down
                            // fetching page 1 clears it back to 10.
                            if(curpage == 1){
                                infos.clear();
                            }
                            infos.addAll(temp);
                            onsellGoodsAdapter.setInfos(infos);
                            onsellGoodsAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{
                        Toast.makeText(OnsellGoodsActivity.this, R.string.load_error, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        
        
    }
    /**
     * 刷新单个商品的时间 和  商品数量 
     */
    private void onResumeHttp() {

        // The index is copied and cleared before the request starts, so a later onResume does not
        // refetch the same row and the callback still knows which row to update.
        final int position = onClickItem;
        onClickItem = -1;
        HashMap<String, String> map = new HashMap<String, String>(); 
        map.put("key", SpUtils.getSpString(myApplication, "store_merchants_key"));
        map.put("goods_commonid", infos.get(position).getGoods_commonid());
        
        DebugUtils.printLogD("https://shop.example/mobile/index.php?act=seller_goods&op=goods_shuaxin");
        DebugUtils.printLogD("goods_commonid---"+infos.get(position).getGoods_commonid());
        RemoteDataHandler.asyncLoginPostDataString("https://shop.example/mobile/index.php?act=seller_goods&op=goods_shuaxin", map, myApplication, new RemoteDataHandler.Callback() {
            
            @Override
            public void dataLoaded(ResponseData data) {
                ToastUtil.dissMissDialog();
                if (data.getCode() == 200) {
                    try {
                        String json = data.getJson();
                        
                        DebugUtils.printLogD(json);
                        JSONObject jsonObject = new JSONObject(json);
                        // The response holds an array under goods_shuaxin, and only its first
                        // element is used.
                        String order_group_list = jsonObject.getString("goods_shuaxin");
                        
                        Type type = new TypeToken<List<OnsellGoodsInfo>>() {
                        }.getType();
                        ArrayList<OnsellGoodsInfo> temp = gson.fromJson(order_group_list, type);
                        // An empty array leaves the row unchanged, though the adapter is still
                        // refreshed.
                        if(temp.size()>0){
                            OnsellGoodsInfo onsellGoodsInfo = temp.get(0);
                            
                            // Fields are copied onto the existing item instead of replacing it, so
                            // its is_select flag survives; the response's goods_storage is stored
                            // as goods_storage_sum.
                            infos.get(position).setGoods_addtime(onsellGoodsInfo.getGoods_addtime());
                            infos.get(position).setGoods_commonid(onsellGoodsInfo.getGoods_commonid());
                            infos.get(position).setGoods_image(onsellGoodsInfo.getGoods_image());
                            infos.get(position).setGoods_name(onsellGoodsInfo.getGoods_name());
                            infos.get(position).setGoods_price(onsellGoodsInfo.getGoods_price());
                            infos.get(position).setGoods_state(onsellGoodsInfo.getGoods_state());
                            infos.get(position).setGoods_storage_sum(onsellGoodsInfo.getGoods_storage());
                            infos.get(position).setIs_virtual(onsellGoodsInfo.getIs_virtual());
                        }
                        
                        onsellGoodsAdapter.setInfos(infos);
                        onsellGoodsAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        // Like the list load, only JSON errors are caught here, and on such an
                        // error the row keeps its old values.
                        e.printStackTrace();
                    }
                }else{
                    Toast.makeText(OnsellGoodsActivity.this, R.string.load_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
        
    }
}

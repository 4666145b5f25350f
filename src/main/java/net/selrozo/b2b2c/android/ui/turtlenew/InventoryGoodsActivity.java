/*
 * Lists a store's offline goods page by page in a pull-to-refresh list, and lets the seller
 * search, delete, edit and put goods on sale. Each server call takes the merchant key from shared
 * preferences, and the curpage and hasmore fields drive paging: curpage 1 clears the list, and
 * later pages are appended to it. Putting goods on sale, from a row or for all checked rows,
 * reloads page one on success. Editing records the row index, and onResume then fetches that
 * single good again and updates the row in place.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.xgkp.android.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.InventoryGoodsAdapter;
import net.selrozo.b2b2c.android.bean.OnsellGoodsInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class InventoryGoodsActivity extends BaseActivity{

    private ImageButton search;
    private View shelves;
    PullToRefreshListView pulllv;
    private MyShopApplication myApplication;
    InventoryGoodsAdapter inventoryGoodsAdapter;
    Gson gson;
    private EditText etOrderSearch;
    /**
     * Index of the row opened for editing, or -1 when no refresh is pending; onResume reads this
     * value and onResumeHttp resets it.
     */
    int onClickItem=-1;
    /**
     * Comma-joined ids of the checked rows, rebuilt on every click of the shelves view and read
     * later by the dialog's confirm button.
     */
    String select_commonids="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson=new Gson();
        myApplication= (MyShopApplication) getApplicationContext();
        // Starts paging from the first page so that the first response replaces the list instead
        // of being appended to it.
        curpage=1;
        hasmore=true;
        ToastUtil.showLodingDialog(this,"正在加载中~~~");
        // http() reads pulllv and etOrderSearch, so initView must already have set these fields
        // when this call runs.
        http();

    }
    /**
     * Page number sent with the next list request; a pull-up adds one to it, while pull-down,
     * search and a successful show reset it to 1.
     */
    int curpage=1;
    /**
     * Set from the server's has-more flag after each page loads; when it is false, http() sends no
     * request.
     */
    boolean hasmore=false;
    @Override
    protected void initView() {
        pulllv= (PullToRefreshListView) findViewById(R.id.pulllv);
        // Each callback gets a row position and looks up the good in infos, so the adapter and
        // infos must hold the same order.
        inventoryGoodsAdapter=new InventoryGoodsAdapter(this, new InventoryGoodsAdapter.InventoryListeningListener() {
            @Override
            public void onSelectListener(int position, boolean isSelect) {
                // Stores the checked state on the good itself, which the shelves handler later
                // scans.
                infos.get(position).setIs_select(isSelect);
            }

            @Override
            public void onDeleteListener(int position) {
                ToastUtil.showLodingDialog(InventoryGoodsActivity.this,"正在加载中~~~");
                deleteHttp(infos.get(position).getGoods_commonid(),position);
            }

            @Override
            public void show(int position) {
                ToastUtil.showLodingDialog(InventoryGoodsActivity.this,"正在加载中~~~");
                showHttp(infos.get(position).getGoods_commonid());
            }

            @Override
            public void editorListener(int position) {
                Intent intent=new Intent(InventoryGoodsActivity.this,EditorStoreActivity.class);
                intent.putExtra("goods_commonid",infos.get(position).getGoods_commonid());
                // Saved before starting the editor so that onResume knows which row to fetch again
                // when the user comes back.
                onClickItem=position;
                startActivity(intent);
            }
        });
        // BOTH turns on pull-down for reloading and pull-up for loading the next page.
        pulllv.setMode(PullToRefreshBase.Mode.BOTH);
        pulllv.setAdapter(inventoryGoodsAdapter);
        pulllv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(InventoryGoodsActivity.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新时间:" + label);
                // Resetting hasmore is needed because a previous last page may have set it to
                // false, which would block the reload.
                curpage=1;
                hasmore=true;
                http();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(InventoryGoodsActivity.this, System.currentTimeMillis(),
                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新时间:" + label);
                // If the page before was the last one, hasmore is false and http() only shows the
                // no-more-data toast.
                curpage++;
                http();
            }
        });
        etOrderSearch = (EditText) findViewById(R.id.etOrderSearch);
        search= (ImageButton) findViewById(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search keyword is read inside http(), so a new search starts again from page
                // 1 and replaces the list.
                curpage=1;
                hasmore=true;
                ToastUtil.showLodingDialog(InventoryGoodsActivity.this,"正在加载中~~~");
                http();
            }
        });
        shelves= findViewById(R.id.shelves);
        shelves.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select_commonids="";
                // Collects ids in list order. For example, if rows 0 and 2 with ids 11 and 15 are
                // checked, the string becomes "11,15".
                for (int i=0;i<infos.size();i++){
                    if (infos.get(i).is_select()){
                        if (TextUtils.isEmpty(select_commonids)){
                            select_commonids+=infos.get(i).getGoods_commonid();
                        }else {
                            select_commonids+=","+infos.get(i).getGoods_commonid();
                        }
                    }
                }
                DebugUtils.printLogD(select_commonids);
                // An empty string means that no row was checked, so no dialog and no request
                // follow.
                if (TextUtils.isEmpty(select_commonids)){
                    ToastUtil.showSystemToast(InventoryGoodsActivity.this,"您还没有选择任何商品!");
                }else {
                    // 创建构建器
                    AlertDialog.Builder builder = new AlertDialog.Builder(InventoryGoodsActivity.this);
                    builder.setTitle("选择");
                    builder.setMessage("是否上架这些商品!");

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                         // Sends every checked id in one request. showHttp passes the comma-joined
                         // string as the commonids parameter.
                         showHttp(select_commonids);
                        }
                    });
                    builder.create().show();
                }
            }
        });
    }

    /**
     * Holds the goods shown in the list; it is filled by http(), changed by deleteHttp and
     * onResumeHttp, and passed to the adapter after each change.
     */
    ArrayList<OnsellGoodsInfo> infos=new ArrayList<>();
    /**
     * Deletes one good on the server and, on code 200, removes its row at the given position. The
     * caller opens the loading dialog, and every path here closes it.
     */
    protected void deleteHttp(String goods_commonid, final int position) {
        String path="https://shop.example/mobile/index.php?act=seller_goods&op=goods_drop";
        HashMap<String,String> map=new HashMap<>();
        String key=SpUtils.getSpString(myApplication,"store_merchants_key");
        // A missing key ends the call with a login-timeout toast and no request.
        if (TextUtils.isEmpty(key)){
            ToastUtil.dissMissDialog();
            ToastUtil.showSystemToast(this,"登陆超时,请退出重新登陆!");
        }else {
            map.put("key",key);
            map.put("commonids",goods_commonid);
            RemoteDataHandler.asyncLoginPostDataString(path, map, myApplication, new RemoteDataHandler.Callback() {
                @Override
                public void dataLoaded(ResponseData data) {
                    ToastUtil.dissMissDialog();
                    if (data.getCode()==200){
                        try{
                            // The removal runs inside try, so any exception raised here is only
                            // logged and the list is left as it was.
                            infos.remove(position);
                            inventoryGoodsAdapter.setInfos(infos);
                            inventoryGoodsAdapter.notifyDataSetChanged();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        Toast.makeText(InventoryGoodsActivity.this,R.string.load_error,Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // refresh the item that was opened for editing
        if (onClickItem!=-1){
            onResumeHttp();
        }
    }

    /**
     * Copies the current onClickItem into a local value and resets the field before the request is
     * sent, so a later onResume does not fetch the same row again.
     */
    private void onResumeHttp() {
        final int item=onClickItem;
        onClickItem=-1;
        HashMap<String,String> map=new HashMap<>();
        map.put("key",SpUtils.getSpString(myApplication,"store_merchants_key"));
        map.put("goods_commonid",infos.get(item).getGoods_commonid());
        DebugUtils.printLogD("https://shop.example/mobile/index.php?act=seller_goods&op=goods_shuaxin");
        DebugUtils.printLogD("goods_commonid---"+infos.get(item).getGoods_commonid());
        RemoteDataHandler.asyncLoginPostDataString("https://shop.example/mobile/index.php?act=seller_goods&op=goods_shuaxin", map, myApplication, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                ToastUtil.dissMissDialog();
                if (data.getCode()==200){
                    try {
                        String json=data.getJson();
                        DebugUtils.printLogD(json);
                        JSONObject jsonObject=new JSONObject(json);
                        // The goods_shuaxin field holds a JSON array; Gson parses it into
                        // OnsellGoodsInfo objects with a TypeToken, because a generic list type
                        // can't be passed as a plain class.
                        String datas=jsonObject.getString("goods_shuaxin");
                        Type type = new TypeToken<List<OnsellGoodsInfo>>() {}.getType();
                        ArrayList<OnsellGoodsInfo> list=gson.fromJson(datas,type);
                        // Only the first returned good is used. Its fields are copied into the
                        // existing row object, so the row keeps its position and its checked
                        // state.
                        if (list.size()>0){
                            OnsellGoodsInfo info=list.get(0);
                            infos.get(item).setGoods_addtime(info.getGoods_addtime());
                            infos.get(item).setGoods_commonid(info.getGoods_commonid());
                            infos.get(item).setGoods_image(info.getGoods_image());
                            infos.get(item).setGoods_name(info.getGoods_name());
                            infos.get(item).setGoods_price(info.getGoods_price());
                            infos.get(item).setGoods_state(info.getGoods_state());
                            // The returned goods_storage value is stored through
                            // setGoods_storage_sum on the row.
                            infos.get(item).setGoods_storage_sum(info.getGoods_storage());
                            infos.get(item).setIs_virtual(info.getIs_virtual());
                        }
                        inventoryGoodsAdapter.setInfos(infos);
                        inventoryGoodsAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    Toast.makeText(InventoryGoodsActivity.this,R.string.load_error,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void initTitile() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InventoryGoodsActivity.this.finish();
                overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
            }
        });
    }

    /**
     * Asks the server to show goods whose ids are given as a single id or a comma-joined list. On
     * success it turns the loading dialog back on and reloads page 1, so the list is rebuilt from
     * the server.
     */
    protected void showHttp(String goods_commonid) {
            String path="https://shop.example/mobile/index.php?act=seller_goods&op=goods_show";
            HashMap<String,String> map=new HashMap<>();
            String key=SpUtils.getSpString(myApplication,"store_merchants_key");
            if (TextUtils.isEmpty(key)){
                ToastUtil.dissMissDialog();
                ToastUtil.showSystemToast(this,"登陆超时,请退出重新登陆!");
            }else {
                map.put("key",key);
                map.put("commonids",goods_commonid);
                RemoteDataHandler.asyncLoginPostDataString(path, map, myApplication, new RemoteDataHandler.Callback() {
                    @Override
                    public void dataLoaded(ResponseData data) {
                        ToastUtil.dissMissDialog();
                        if (data.getCode()==200){
                           // Paging is reset because the reload must clear infos rather than
                           // append to it.
                           curpage=1;
                            hasmore=true;
                            ToastUtil.showLodingDialog(InventoryGoodsActivity.this,"正在加载中~~~");
                            http();
                        }else {
                            Toast.makeText(InventoryGoodsActivity.this,R.string.load_error,Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
    }

    @Override
    protected View getView() {
        // Inflates the page layout with no parent view.
        return View.inflate(this,R.layout.activity_inventorygoods,null);
    }

    @Override
    protected void http() {
        super.http();
        if (!hasmore){
            pulllv.onRefreshComplete();
            ToastUtil.showSystemToast(this,"没有更多的数据了!");
            ToastUtil.dissMissDialog();
        }else {
            // curpage is sent twice, in the query string and as a form field.
            String path="https://shop.example/mobile/index.php?act=seller_goods&op=goods_list2&curpage="+curpage;
            HashMap<String,String> map=new HashMap<>();
            String key=SpUtils.getSpString(myApplication,"store_merchants_key");
            if (TextUtils.isEmpty(key)){
                ToastUtil.dissMissDialog();
                ToastUtil.showSystemToast(this,"登陆超时,请退出重新登陆!");
            }else {
                map.put("key",key);
                map.put("curpage",""+curpage);
                map.put("goods_type","offline");
                String searchInfo=etOrderSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(searchInfo)){
                    map.put("keyword",""+searchInfo);
                }
                DebugUtils.printLogD("------"+curpage);
                RemoteDataHandler.asyncLoginPostDataString(path, map, myApplication, new RemoteDataHandler.Callback() {
                    @Override
                    public void dataLoaded(ResponseData data) {
                        ToastUtil.dissMissDialog();
                        pulllv.onRefreshComplete();
                        if (data.getCode()==200){
                            try {
                                String json=data.getJson();
                                JSONObject jsonObject=new JSONObject(json);
                                // The has-more flag comes from the response wrapper, not from the
                                // parsed JSON, and decides whether the next pull-up sends a
                                // request.
                                hasmore=data.isHasMore();
                                String datas=jsonObject.getString("goods_list");
                                Type type = new TypeToken<List<OnsellGoodsInfo>>() {}.getType();
                                ArrayList<OnsellGoodsInfo> list=gson.fromJson(datas,type);
                                // Page 1 replaces the list and later pages are appended. For
                                // example, a pull-up from page 2 requests page 3, and its goods
                                // are added after the ones already shown.
                                if (curpage==1){
                                    infos.clear();
                                }
                                infos.addAll(list);
                                DebugUtils.printLogD(infos.toString());
                                inventoryGoodsAdapter.setInfos(infos);
                                inventoryGoodsAdapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else {
                            Toast.makeText(InventoryGoodsActivity.this,R.string.load_error,Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }
}

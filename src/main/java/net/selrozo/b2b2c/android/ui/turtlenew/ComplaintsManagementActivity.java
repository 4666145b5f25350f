package net.selrozo.b2b2c.android.ui.turtlenew;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.HashMap;

import net.selrozo.b2b2c.android.adapter.ComplaintsManagementAdapter;
import net.selrozo.b2b2c.android.bean.ComplaintsManagementInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class ComplaintsManagementActivity extends BaseActivity
{
    ComplaintsManagementAdapter complaintsManagementAdapter;
    Gson gson;
    int page;
    PullToRefreshListView pulllv;
    private MyShopApplication myApplication;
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
        final String string = "http://mall.example/mobile/index.php?act=seller_store&op=store_complain&key=" + SpUtils.getSpString(this, "store_merchants_key") + "&curpage=" + this.page;
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        DebugUtils.printLogD("url---curpage=" + this.page);
        RemoteDataHandler.asyncLoginPostDataString(string, hashMap, this.myApplication, new ComplaintsManagementActivity$4(this));
    }
    
    @Override
    protected void initTitile() {
        this.findViewById(R.id.back).setOnClickListener(new ComplaintsManagementActivity$3(this));
        ((TextView)this.findViewById(com.xgkp.android.R.id.title)).setText("\u6295\u8BC9\u7BA1\u7406");
    }
    
    @Override
    protected void initView() {
        this.pulllv = (PullToRefreshListView)this.findViewById(R.id.pulllv);
        this.pulllv.setMode(PullToRefreshBase.Mode.BOTH);
        this.pulllv.setOnRefreshListener(new ComplaintsManagementActivity$1(this));
        this.complaintsManagementAdapter = new ComplaintsManagementAdapter(this, new ComplaintsManagementActivity$2(this));
        this.pulllv.setAdapter(this.complaintsManagementAdapter);
    }
    
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.myApplication = (MyShopApplication)this.getApplicationContext();
        this.gson = new Gson();
    }
    
    protected void onResume() {
        super.onResume();
        ToastUtil.showLodingDialog(this, "\u8BF7\u7A0D\u540E~~~");
        this.page = 1;
        this.http();
    }
}

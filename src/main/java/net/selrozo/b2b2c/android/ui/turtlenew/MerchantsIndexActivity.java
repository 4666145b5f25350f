package net.selrozo.b2b2c.android.ui.turtlenew;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.xgkp.android.R;

/**
 * 商家中心: the merchant's home after MerchantsLoginActivity (extra store_name): the goods on sale,
 * the goods in the warehouse and publishing a goods. Leaving it ends the merchant login screen
 * too (its new intent type "1"); 退出登录 goes back to it with type "2", which forgets the
 * merchant key.
 */
public class MerchantsIndexActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected View getView() {
        return View.inflate(this, R.layout.activity_merchants_index, null);
    }

    @Override
    protected void initTitile() {
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.store_name)).setText(getIntent().getStringExtra("store_name"));
        findViewById(R.id.onsell_goods).setOnClickListener(this);
        findViewById(R.id.inventory_goods).setOnClickListener(this);
        findViewById(R.id.fabu_goods).setOnClickListener(this);
        findViewById(R.id.merchants_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onsell_goods:
                // The merchant home stays on the stack under the opened screens.
                goTo(OnsellGoodsActivity.class, null);
                break;
            case R.id.inventory_goods:
                goTo(InventoryGoodsActivity.class, null);
                break;
            case R.id.fabu_goods:
                goTo(Fabu_sp_Activity.class, null);
                break;
            case R.id.merchants_logout:
                backToLogin("2");
                break;
            case R.id.back:
                backToLogin("1");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        backToLogin("1");
    }

    private void backToLogin(String type) {
        Intent intent = new Intent(this, MerchantsLoginActivity.class);
        // CLEAR_TOP with SINGLE_TOP closes the screens above an existing login screen and hands it
        // this intent as a new intent instead of making a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", type);
        startActivity(intent);
        // This also ends the screen when no login screen was below it and a new one was started.
        finish();
    }
}

/*
 * Hosts a FenleiAddGoods fragment in the content container and hands it the StoreFenleiRoot that
 * arrived in the launching intent under the "user" key.
 */
package cn.evberen.android.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.evberen.android.bean.StoreFenleiRoot;
import cn.evberen.android.fragment.FenleiAddGoods;

import com.xgkp.android.R;

public class SortGoodsActivity extends BaseActivity {
    public FragmentManager fragmentManager;
    private StoreFenleiRoot pos;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acivity_newlogin);

        fragmentManager = getSupportFragmentManager();
        FenleiAddGoods f=new FenleiAddGoods();
        // The cast expects the extra to be a StoreFenleiRoot; if the key is missing, null is
        // forwarded to the fragment unchanged under the same key.
        pos = (StoreFenleiRoot) getIntent().getSerializableExtra("user");

        Bundle bundle = new Bundle();
        bundle.putSerializable("user", pos);
        f.setArguments(bundle);

        if (savedInstanceState == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Added only on first creation; a recreated activity keeps its restored instance in
            // R.id.content.
            transaction.add(R.id.content, f);
            transaction.commit();
        }
    }



}

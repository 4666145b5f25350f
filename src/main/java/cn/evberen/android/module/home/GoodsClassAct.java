package cn.evberen.android.module.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.GoodsClass;

import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * All goods classes: the top classes on the left; the picked one's sub classes (GoodsClassFmt)
 * on the right.
 */
public class GoodsClassAct extends BaseAct {
    private ArrayList<GoodsClass> allGoodsClass;
    private ListView topList;

    /**
     * The extra key must match the one read in initView.
     */
    public static void goGoodsClassAct(Activity activity, ArrayList<GoodsClass> allGoodsClass) {
        Intent intent = new Intent(activity, GoodsClassAct.class);
        intent.putExtra("allGoodsClass", allGoodsClass);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.goods_class_act_layout;
    }

    @Override
    protected void initView() {
        initToolBar(getString(R.string.start_goods_class_title), "", null);
        allGoodsClass = (ArrayList<GoodsClass>) getIntent().getSerializableExtra("allGoodsClass");
        // A missing extra leaves an empty list, so there are no rows and no sub-class page.
        if (allGoodsClass == null) {
            allGoodsClass = new ArrayList<>();
        }
        List<String> names = new ArrayList<>();
        for (GoodsClass goodsClass : allGoodsClass) {
            names.add(goodsClass.gc_name);
        }
        topList = (ListView) findViewById(R.id.goods_class_top_list);
        // The activated row layout shows the row marked by setItemChecked.
        topList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1, names));
        topList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showClass(position);
            }
        });
        // The first class opens at start, so the right side is not blank when classes exist.
        if (!allGoodsClass.isEmpty()) {
            showClass(0);
        }
    }

    /**
     * position indexes both the rows and allGoodsClass, which are built in the same order. replace
     * keeps only one sub-class fragment, and its id is passed as a string.
     */
    private void showClass(int position) {
        topList.setItemChecked(position, true);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.goods_class_content, GoodsClassFmt.getInstance(String.valueOf(allGoodsClass.get(position).gc_id)))
                .commit();
    }
}

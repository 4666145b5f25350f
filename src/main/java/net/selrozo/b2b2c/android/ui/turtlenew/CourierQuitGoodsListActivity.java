/*
 * Shows a paged, pull-to-refresh list of return records loaded from the seller_return
 * order_list_kuaidi endpoint, using the store_merchants_key kept in shared preferences. Three
 * paths do a full reload: onResume, pull-down and the adapter's refresh callback. Each sets page
 * to 1 and hasmore to true, then calls http(), while pull-up only advances page. http() posts the
 * key and page, and on a 200 response either replaces (page 1) or extends the shared infos list
 * before handing it to the adapter. onCreate and initView must have run before the first load,
 * since http() and its callback use myApplication, pulllv and the adapter.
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

import net.selrozo.b2b2c.android.adapter.CourierQuitGoodsListAdapter;
import net.selrozo.b2b2c.android.bean.QuitGoodsInfos;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CourierQuitGoodsListActivity extends BaseActivity {

	CourierQuitGoodsListAdapter courierQuitGoodsListAdapter;
	PullToRefreshListView pulllv;

	Gson gson;
	private MyShopApplication myApplication;
	private View search;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gson = new Gson();
		myApplication = (MyShopApplication) getApplicationContext();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ToastUtil.showLodingDialog(this, "请稍后~~~");
		page = 1;
		hasmore = true;
		http();

	}

	@Override
	protected void initView() {
		pulllv = (PullToRefreshListView) findViewById(R.id.pulllv);
		// The adapter calls this back to force a reload from the first page behind a loading
		// dialog; the from argument is not used here.
		courierQuitGoodsListAdapter = new CourierQuitGoodsListAdapter(this, new CourierQuitGoodsListAdapter.CourierQuitGoodsRefresh() {

			@Override
			public void refresh(int from) {
				ToastUtil.showLodingDialog(CourierQuitGoodsListActivity.this, "请稍后~~~");
				page = 1;
				hasmore = true;
				http();
			}
		}, 1);
		pulllv.setAdapter(courierQuitGoodsListAdapter);
		// BOTH turns on pull-down, which reloads from page 1, and pull-up, which fetches the next
		// page.
		pulllv.setMode(PullToRefreshBase.Mode.BOTH);
		pulllv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(CourierQuitGoodsListActivity.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新时间:" + label);
				page = 1;
				hasmore = true;
				http();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(CourierQuitGoodsListActivity.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新时间:" + label);
				// Pull-up leaves hasmore as it is, so once the server reports no further pages,
				// http() sends no request and only shows the end-of-data toast.
				page++;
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
		TextView tv = (TextView) findViewById(com.xgkp.android.R.id.title);
		tv.setText("退货列表");
	}

	@Override
	protected View getView() {
		return View.inflate(this, R.layout.activity_quitdoods, null);
	}

	/**
	 * Paging state shared by the refresh handlers and http(): page is the 1-based page to request,
	 * hasmore holds the last response's more-data flag, and infos gathers rows across pages.
	 */
	int page = 1;
	boolean hasmore = true;
	ArrayList<QuitGoodsInfos> infos = new ArrayList<QuitGoodsInfos>();

	@Override
	protected void http() {
		super.http();
		// No request is made here, but the spinner and the loading dialog are still dismissed so
		// the screen does not stay busy.
		if (!hasmore) {
			pulllv.onRefreshComplete();
			ToastUtil.showSystemToast(this, "没有更多的数据了!");
			ToastUtil.dissMissDialog();
		} else {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("key", SpUtils.getSpString(this,"store_merchants_key"));
			params.put("page", page + "");
			RemoteDataHandler.asyncLoginPostDataString("https://api.example/mobile/index.php?act=seller_return&op=order_list_kuaidi", params,
					myApplication, new RemoteDataHandler.Callback() {
						@Override
						public void dataLoaded(ResponseData data) {
							// Both indicators are cleared before the status check, so they close
							// on error responses as well as on success.
							pulllv.onRefreshComplete();
							ToastUtil.dissMissDialog();
							String json = data.getJson();
							if (data.getCode() == 200) {
								try {
									JSONObject obj = new JSONObject(json);
									// hasmore comes from the response wrapper, not from the model
									// JSON; the next pull-up reads it to decide whether to request
									// again.
									hasmore = data.isHasMore();
									String model = obj.getString("model");
									Type listType = new TypeToken<List<QuitGoodsInfos>>() {
									}.getType();
									ArrayList<QuitGoodsInfos> quitGoodsInfos = gson.fromJson(model, listType);
									// Page 1 replaces the list and later pages append to it: a
									// reload that returns 10 rows shows 10, then a pull-up for
									// page 2 that returns 10 more shows 20.
									if (page == 1)
										infos.clear();
									infos.addAll(quitGoodsInfos);
									courierQuitGoodsListAdapter.setInfos(infos);
									courierQuitGoodsListAdapter.notifyDataSetChanged();
								} catch (JSONException e) {
									e.printStackTrace();
								}
							} else {
								ShopHelper.showApiError(CourierQuitGoodsListActivity.this, json);
							}

						}
					});
		}
	}

}

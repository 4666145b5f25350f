/*
 * Lists completed return records from the seller_return order_list_kuaidi_complete endpoint with
 * paging and pull-to-refresh, authenticated by the stored store_merchants_key. onResume and
 * pull-down restart at page 1 with hasmore reset to true, while pull-up only moves the page
 * counter forward. Each http() call posts the key and page number, and a 200 response clears infos
 * for page 1 or appends to it for later pages, then refreshes the adapter. gson and myApplication
 * from onCreate, and pulllv and the adapter from initView, must exist before onResume starts the
 * first load.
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

public class CourierQuitGoodsListSuccessActivity extends BaseActivity {

	CourierQuitGoodsListAdapter courierQuitGoodsListAdapter;
	PullToRefreshListView pulllv;
	Gson gson;
	private MyShopApplication myApplication;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gson = new Gson();
		myApplication = (MyShopApplication) getApplicationContext();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume means coming back to this screen always refetches from the
		// first page.
		ToastUtil.showLodingDialog(this, "请稍后~~~");
		page = 1;
		hasmore = true;
		http();
	}

	@Override
	protected void initView() {

		pulllv = (PullToRefreshListView) findViewById(R.id.pulllv);
		courierQuitGoodsListAdapter = new CourierQuitGoodsListAdapter(this, new CourierQuitGoodsListAdapter.CourierQuitGoodsRefresh() {

			@Override
			public void refresh(int from) {
			}
		}, 2);
		pulllv.setAdapter(courierQuitGoodsListAdapter);
		pulllv.setMode(PullToRefreshBase.Mode.BOTH);
		pulllv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The last-updated label shows the current time as an abbreviated date and time.
				String label = DateUtils.formatDateTime(CourierQuitGoodsListSuccessActivity.this,
						System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新时间:" + label);
				page = 1;
				hasmore = true;
				http();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(CourierQuitGoodsListSuccessActivity.this,
						System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新时间:" + label);
				// If hasmore is already false, the incremented page is never sent: http() only
				// reports the end of data, and a pull-down later resets paging.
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
		tv.setText("已完成退货列表");

	}

	@Override
	protected View getView() {
		return View.inflate(this, R.layout.activity_quitdoods, null);
	}

	/**
	 * page is the 1-based page to request next, hasmore is the server's last more-data flag, and
	 * infos keeps every loaded row across pages.
	 */
	int page = 1;
	boolean hasmore = true;
	ArrayList<QuitGoodsInfos> infos = new ArrayList<QuitGoodsInfos>();

	@Override
	protected void http() {
		super.http();
		// With no more pages, nothing is requested, but the refresh spinner and dialog are still
		// closed.
		if (!hasmore) {
			pulllv.onRefreshComplete();
			ToastUtil.showSystemToast(this, "没有更多的数据了!");
			ToastUtil.dissMissDialog();
		} else {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("key", SpUtils.getSpString(this,"store_merchants_key"));
			params.put("page", page + "");
			RemoteDataHandler.asyncLoginPostDataString("https://api.example/mobile/index.php?act=seller_return&op=order_list_kuaidi_complete", params,
					myApplication, new RemoteDataHandler.Callback() {
						@Override
						public void dataLoaded(ResponseData data) {
							// Spinner and dialog are dismissed before the status check, so they
							// close whatever the outcome.
							pulllv.onRefreshComplete();
							ToastUtil.dissMissDialog();
							String json = data.getJson();
							if (data.getCode() == 200) {
								try {
									JSONObject obj = new JSONObject(json);
									// The more-data flag is read from the response wrapper rather
									// than from the model JSON.
									hasmore = data.isHasMore();
									String model = obj.getString("model");
									Type listType = new TypeToken<List<QuitGoodsInfos>>() {
									}.getType();
									ArrayList<QuitGoodsInfos> quitGoodsInfos = gson.fromJson(model, listType);
									// For example, a reload that returns 10 rows leaves 10 in the
									// list, and a page-2 pull-up that returns 5 more makes 15.
									if (page == 1)
										infos.clear();
									infos.addAll(quitGoodsInfos);
									courierQuitGoodsListAdapter.setInfos(infos);
									courierQuitGoodsListAdapter.notifyDataSetChanged();
								} catch (JSONException e) {
									e.printStackTrace();
								}
							} else {
								ShopHelper.showApiError(CourierQuitGoodsListSuccessActivity.this, json);
							}

						}
					});
		}
	}

}

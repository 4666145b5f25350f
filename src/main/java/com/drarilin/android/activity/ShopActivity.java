/*
 * Builds the store screen as one vertical RecyclerView driven by a ShopAdapter. The adapter is
 * first seeded with adverts cached in AppContext. initView then starts four HttpTask requests:
 * adverts, categories, and two product lists from the same endpoint, sorted by quantitySold and by
 * createTime. Each task posts a named request in doInBackground and hands the parsed payload to
 * onTaskLoadData, which pushes it into the adapter. Tapping the search layer while a cart key is
 * stored starts a fifth task that fetches a cart item and opens ShopCartActivity with it. Every
 * task is kept in a field so onDestroy can cancel it.
 */
package com.drarilin.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.android.R;
import com.drarilin.android.adapter.ShopAdapter;
import com.drarilin.android.app.AppContext;
import com.drarilin.android.Constant;
import com.drarilin.android.pojo.AdvertPO;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.CategoryPO;
import com.drarilin.android.pojo.LoadMorePO;
import com.drarilin.android.pojo.ProductPO;
import com.drarilin.android.pojo.ShopCartPO;
import com.drarilin.android.util.HttpTask;
import com.drarilin.android.util.AppUtil;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import net.selrozo.b2b2c.android.ui.turtlenew.LoginNewActivity;

import java.util.List;

public class ShopActivity extends FragmentBaseActivity {
    public final static String TAG = "ShopActivity";

    @BindView(R.id.mImgBack)
    ImageView mImgBack;

    @BindView(R.id.mImgShopCart)
    ImageView mImgShopCart;

    @BindView(R.id.mLayerSearch)
    FrameLayout mLayerSearch;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * One field per kind of request so onDestroy can reach each task; every load method overwrites
     * its field, so only the latest task of each kind is held.
     */
    private HttpTask<List<CategoryPO>> categoryLoader;
    private HttpTask<LoadMorePO<ProductPO>> productLoader;
    private HttpTask<LoadMorePO<ProductPO>> moreProductLoader;
    private HttpTask<List<AdvertPO>> advertLoader;
    private HttpTask<ShopCartPO> shopCartLoader;

    ShopAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        // Binding has to come after setContentView and before initView and bindClickListeners,
        // because both use the four @BindView fields that ShopActivity_ViewBinding fills from the
        // inflated layout.
        ButterKnife.bind(this);
        initView();
        bindClickListeners();
        AppUtil.onUmengEventRecord(Constant.UmengEventId.goStore);
    }

    private void initView(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The adapter is created only when none exists, so running initView again would keep the
        // same adapter and the data already set on it.
        if (adapter == null){
            adapter = new ShopAdapter(this);
        }

        // Cached adverts are shown at once; a null cache leaves the adapter's adverts unset until
        // loadAdverts returns data.
        List<AdvertPO> advertPOs = AppContext.getInstance().getAdverts();
        if (advertPOs != null){
            adapter.setAdverts(advertPOs);
        }

        // The adapter is attached before any request starts, so each callback updates the list
        // already on screen.
        mRecyclerView.setAdapter(adapter);

        loadAdverts();
        loadCategories();
        loadProducts();
        loadMoreProducts();
    }

    private void bindClickListeners(){

        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mImgShopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users go straight to the cart; anyone else is sent to the login screen
                // instead.
                if (AppContext.getInstance().isLogin()){
                    startActivity(new Intent(ShopActivity.this, ShopCartActivity.class));
                }else{
                    // 跳转到登陆页面
                    startActivity(new Intent(ShopActivity.this, LoginNewActivity.class));
                }

            }
        });

        mLayerSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty cart key takes the same login-gated path as the cart button. A
                // non-empty key fetches the cart item first, and the screen change then happens in
                // loadShopCart's callback, only if data came back.
                String cartKey = AppContext.getInstance().getCartKey();
                if (cartKey != null && !cartKey.isEmpty()){
                    loadShopCart(cartKey);
                }else{
                    if (AppContext.getInstance().isLogin()){
                        startActivity(new Intent(ShopActivity.this, ShopCartActivity.class));
                    }else{
                        // 跳转到登陆页面
                        startActivity(new Intent(ShopActivity.this, LoginNewActivity.class));
                    }
                }
            }
        });
    }

    private void loadCategories(){
        // Posts obtainCategories with no body; a non-null list goes to the adapter and is also
        // cached in AppContext, while a null result leaves both as they were.
        categoryLoader = new HttpTask<List<CategoryPO>>(this) {
            @Override
            public AppPO<List<CategoryPO>> doInBackground(Object... params) throws Exception {
                return post("obtainCategories", null, new TypeToken<AppPO<List<CategoryPO>>>() {
                });
            }

            @Override
            public void onTaskLoadData(List<CategoryPO> data, Exception e) {
                if (data != null) {
                    adapter.setCategories(data);
                    AppContext.getInstance().setCategories(data);
                }
            }
        };

        categoryLoader.execute();
    }

    private void loadAdverts(){
        // Same pattern as loadCategories, but the advert list goes only to the adapter and is not
        // written back to the AppContext cache read in initView.
        advertLoader = new HttpTask<List<AdvertPO>>(this) {
            @Override
            public AppPO<List<AdvertPO>> doInBackground(Object... params) throws Exception {
                return post("obtainAdverts", null, new TypeToken<AppPO<List<AdvertPO>>>() {
                });
            }

            @Override
            public void onTaskLoadData(List<AdvertPO> data, Exception e) {
                if (data != null) {
                    adapter.setAdverts(data);
                }
            }
        };

        advertLoader.execute();
    }

    private void loadProducts(){
        productLoader = new HttpTask<LoadMorePO<ProductPO>>(this) {
            @Override
            public AppPO<LoadMorePO<ProductPO>> doInBackground(Object... params) throws Exception {
                // The body is {"sortBy":"quantitySold"}; loadMoreProducts posts the same endpoint
                // with "createTime" instead and feeds setNewProducts.
                JsonObject body = new JsonObject();
                body.addProperty("sortBy", "quantitySold");
                return post("obtainProducts", body, new TypeToken<AppPO<LoadMorePO<ProductPO>>>() {
                });
            }

            @Override
            public void onTaskLoadData(LoadMorePO<ProductPO> data, Exception e) {
                // setHotProducts is still called when data is null, so ShopAdapter receives null
                // after a failed load (and keeps its products).
                adapter.setHotProducts(data);
            }
        };
        productLoader.execute();
    }

    private void loadMoreProducts(){
        moreProductLoader = new HttpTask<LoadMorePO<ProductPO>>(this) {
            @Override
            public AppPO<LoadMorePO<ProductPO>> doInBackground(Object... params) throws Exception {
                JsonObject body = new JsonObject();
                body.addProperty("sortBy", "createTime");
                return post("obtainProducts", body, new TypeToken<AppPO<LoadMorePO<ProductPO>>>() {
                });
            }

            @Override
            public void onTaskLoadData(LoadMorePO<ProductPO> data, Exception e) {
                // setNewProducts also receives null when the load fails.
                adapter.setNewProducts(data);
            }
        };

        moreProductLoader.execute();
    }


    /**
     * The cart key goes to the HttpTask constructor and is read back in doInBackground as
     * params[0], cast to String, to build the {"id": cartKey} body.
     */
    public void loadShopCart(String cartKey){
        shopCartLoader = new HttpTask<ShopCartPO>(this, cartKey) {
            @Override
            public AppPO<ShopCartPO> doInBackground(Object... params) throws Exception {
                JsonObject body = new JsonObject();
                body.addProperty("id", (String) params[0]);
                return post("obtainShopCartItem", body, new TypeToken<AppPO<ShopCartPO>>() {
                });
            }

            @Override
            public void onTaskLoadData(ShopCartPO data, Exception e) {
                // A null result opens nothing; putExtra accepts the object only because ShopCartPO
                // is Serializable or Parcelable, and it is stored under the key "data".
                if (data != null){
                    Intent intent = new Intent(ShopActivity.this, ShopCartActivity.class);
                    intent.putExtra("data", data);
                    startActivity(intent);
                }
            }
        };

        // This lookup runs without a progress dialog, but failures are reported through an error
        // dialog.
        shopCartLoader.setShowProgressDialog(false);
        shopCartLoader.setShowErrorDialog(true);
        shopCartLoader.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shopCartLoader stays null unless the search layer found a cart key, which is why each
        // field is null-checked; the other four are always set by initView.
        if (categoryLoader != null){
            categoryLoader.cancel();
        }

        if (productLoader != null){
            productLoader.cancel();
        }

        if (moreProductLoader != null){
            moreProductLoader.cancel();
        }

        if (advertLoader != null){
            advertLoader.cancel();
        }

        if (shopCartLoader != null){
            shopCartLoader.cancel();
        }
    }
}

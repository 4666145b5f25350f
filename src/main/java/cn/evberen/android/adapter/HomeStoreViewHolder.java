/*
 * Holds one store row: header views, a free-shipping label, an expandable discount panel and a
 * nested horizontal goods list. The constructor looks up each view once and gives the nested list
 * a horizontal layout and its own HomeStoreGoodsAdapter. HomeStoreRecycleAdapter later casts that
 * adapter and refills it on each bind. setData only loads the store avatar, and the adapter sets
 * the text and visibility of the other views.
 */
package cn.evberen.android.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.evberen.android.bean.Store_HomeData;
import cn.evberen.android.util.ExpandView;
import cn.evberen.android.view.BetterRecyclerView;
import cn.evberen.android.view.XCRoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.xgkp.android.R;

import net.selrozo.b2b2c.android.common.MyShopApplication;

public class HomeStoreViewHolder extends RecyclerView.ViewHolder {
    public TextView name;
    public TextView distance;
    public TextView sales_num;//销量
    public TextView goodnums;//商品
    public TextView yh1, yh2;
    public TextView mianyouview, peisongicon;
    ;//平台免邮
    public XCRoundImageView storeimg;
    public BetterRecyclerView familiarRecyclerView;
    public ExpandView mExpandView;
    public View textTag, ly1, ly2, l1;
    public View store_rest;

    public HomeStoreViewHolder(View itemView, Context context) {
        super(itemView);

        name = (TextView) itemView.findViewById(R.id.mStoreName);
        distance = (TextView) itemView.findViewById(R.id.near);
        textTag = itemView.findViewById(R.id.texttag);//活动清单
        storeimg = (XCRoundImageView) itemView.findViewById(R.id.mStoreAvatar);//头像
        sales_num = (TextView) itemView.findViewById(R.id.sales_num);
        goodnums = (TextView) itemView.findViewById(R.id.goodsnums);
        store_rest = itemView.findViewById(R.id.store_rest);
        familiarRecyclerView = (BetterRecyclerView) itemView.findViewById(R.id.mGoodsListView);
        mianyouview = (TextView) itemView.findViewById(R.id.mianyous);
        mExpandView = (ExpandView) itemView.findViewById(R.id.expandView);
        l1 = itemView.findViewById(R.id.l1);

        // Uses the application instance as the context; horizontal orientation lays the goods side
        // by side in one scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyShopApplication.getInstance());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        familiarRecyclerView.setLayoutManager(linearLayoutManager);
        // A fixed size lets the nested list skip re-measuring itself when its contents change, and
        // disabling nested scrolling keeps it out of nested scrolling with the outer vertical
        // list.
        familiarRecyclerView.setHasFixedSize(true);
        familiarRecyclerView.setNestedScrollingEnabled(false);
        // Each row gets its own goods adapter, and the context passed on must be an Activity
        // because the goods adapter casts it when a cell is tapped.
        familiarRecyclerView.setAdapter(new HomeStoreGoodsAdapter(context));

        peisongicon = (TextView) itemView.findViewById(R.id.peisongicon);
    }

    public void setData(Store_HomeData netImage) {
        // RESULT disk caching stores the transformed image, so the centre-cropped avatar is reused
        // without being recomputed, and a failed load shows load_error.
        Glide.with(MyShopApplication.getInstance())
                .load(netImage.getStore_avatar())
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .error(R.mipmap.load_error)
                .centerCrop()
                .into(storeimg);
    }
}

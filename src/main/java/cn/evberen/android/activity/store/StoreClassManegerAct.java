package cn.evberen.android.activity.store;

import cn.evberen.android.activity.GoodsManageActivity;

/**
 * The store's goods classes: list, reorder, rename, delete (the screen of GoodsManageActivity).
 */
public class StoreClassManegerAct extends GoodsManageActivity {
}

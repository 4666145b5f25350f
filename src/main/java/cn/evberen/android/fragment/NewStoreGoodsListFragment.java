package cn.evberen.android.fragment;

/**
 * The goods list of a store front with up to 100 goods: the same two panes (categories, their
 * goods) as StoreGoodsListFragment.
 */
public class NewStoreGoodsListFragment extends StoreGoodsListFragment {
}

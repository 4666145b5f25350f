// Stand-in for the ItemViewDelegate of hongyang's base-rvadapter (com.zhy:base-rvadapter), not served by any registry.
package com.zhy.adapter.recyclerview.base;

/**
 * One row type of a {@link com.zhy.adapter.recyclerview.MultiItemTypeAdapter}: its layout, which
 * items it shows, and how it binds one.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}

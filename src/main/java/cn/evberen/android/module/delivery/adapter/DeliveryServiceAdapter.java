/*
 * Multi-type list adapter whose items are either String date headings, drawn by
 * ServiceDateDelegate, or ServiceContext entries, drawn by ServiceInfoDelegate.
 */
package cn.evberen.android.module.delivery.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class DeliveryServiceAdapter extends MultiItemTypeAdapter {
    public DeliveryServiceAdapter(Context context, List datas) {
        super(context, datas);
        addItemViewDelegate(new ServiceDateDelegate());
        addItemViewDelegate(new ServiceInfoDelegate());
    }
}

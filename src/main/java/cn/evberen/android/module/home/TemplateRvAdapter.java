/*
 * Builds one multi-type list adapter over TemplateInfo items and registers the three template
 * delegates; each row is bound by the delegate whose templateType check matches it.
 */
package cn.evberen.android.module.home;

import android.content.Context;

import cn.evberen.android.bean.TemplateInfo;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * 三种模板的RvAdapter
 */
public class TemplateRvAdapter extends MultiItemTypeAdapter {
    public TemplateRvAdapter(Context context,List<TemplateInfo> datas) {
        super(context,datas);
        addItemViewDelegate(new Template1Delegate(context));
        addItemViewDelegate(new Template2Delegate(context));
        addItemViewDelegate(new Template3Delegate(context));
    }

}

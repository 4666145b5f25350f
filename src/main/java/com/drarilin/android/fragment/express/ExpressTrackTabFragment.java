/*
 * Shows the tracking data of one ExpressPO in a vertical RecyclerView through an
 * ExpressTrackTabAdapter. setExpress may be called before or after initView: the value is kept in
 * a field and handed to the adapter whenever the adapter exists, so the data reaches the list in
 * either order.
 */
package com.drarilin.android.fragment.express;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.drarilin.android.R;
import com.drarilin.android.adapter.ExpressTrackTabAdapter;
import com.drarilin.android.fragment.BaseContentFragment;
import com.drarilin.android.pojo.ExpressPO;

public class ExpressTrackTabFragment extends BaseContentFragment {
    public static final String TAG = "ExpressTrackTabFragment";

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created lazily in initView and reused if the view is rebuilt; until then setExpress only
     * stores the value in expressPO.
     */
    private ExpressTrackTabAdapter adapter = null;
    private ExpressPO expressPO;

    @Override
    protected boolean isInflaterHeader(Bundle bundle) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fm_rv;
    }


    @Override
    public void initView() {
        if (adapter == null) {
            adapter = new ExpressTrackTabAdapter(getActivity());
        }
        if (expressPO != null) {
            adapter.setExpress(expressPO);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void bindListeners() {

    }

    public void setExpress(ExpressPO expressPO) {
        this.expressPO = expressPO;
        if (adapter != null) {
            adapter.setExpress(expressPO);
        }
    }
}

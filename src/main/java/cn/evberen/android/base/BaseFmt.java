package cn.evberen.android.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the module fragments: inflates getLayout, binds its views, then runs initView.
 */
public abstract class BaseFmt extends Fragment {

    protected Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity; null until the view is first created.
        mContext = getActivity();
        // Not attached here; the fragment manager adds the returned view.
        View view = inflater.inflate(getLayout(), container, false);
        // Bind before initView so the bound fields are set when it runs.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    protected abstract int getLayout();

    protected abstract void initView();

    public void showLoading(String msg) {
        LoadingDialog.Builder.getBuilder().setMessage(msg).show(getActivity());
    }

    public void dismissLoading() {
        LoadingDialog.Builder.getBuilder().dismiss();
    }

    public void showErrorDialog(String msg) {
        ErrorMessageDialog.Builder.newBuilder().setMessage(msg).setBtn("确定").show(getActivity());
    }
}

/*
 * Bottom-anchored dialog fragment that lets the user pick one store category from a list and
 * report it through a callback. newInstance stores the list in the fragment arguments, onCreate
 * reads it back, and onCreateView binds it to a RecyclerView whose rows toggle the entries' flag
 * fields. A row tap records the chosen id and name in fields; the submit button passes them to the
 * OnClick callback and dismisses, while cancel just dismisses. onStart styles the dialog window to
 * span the width at the bottom of the screen.
 */
package cn.evberen.android.util;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.ToastUtil;

/**
 * 改变商家类别
 */

public class StoreTypeDialog extends DialogFragment implements View.OnClickListener {
    private TextView txtCancel, txtSubmit;
    private RecyclerView mRecyclerView;
    private List<StoreCategoryBean> mData = new ArrayList<>();
    /**
     * Zero until a row is tapped; onClick treats zero as no selection, so a category whose id is 0
     * cannot be submitted.
     */
    private int id;
    private String name;

    public static StoreTypeDialog newInstance(List<StoreCategoryBean> mData) {
        StoreTypeDialog f = new StoreTypeDialog();
        Bundle args = new Bundle();
        // The cast requires the list object itself to be Serializable, as ArrayList is.
        args.putSerializable("data", (Serializable) mData);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the empty default list; the adapter and the row click handler below both work
        // on this same list object.
        mData = (List<StoreCategoryBean>) getArguments().getSerializable("data");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.store_type_layout, null);
        txtCancel = (TextView) view.findViewById(R.id.txt_cancel);
        txtSubmit = (TextView) view.findViewById(R.id.txt_submit);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        txtSubmit.setOnClickListener(this);
        txtCancel.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(new CommonAdapter<StoreCategoryBean>(getActivity(), R.layout.store_type_item, mData) {
            @Override
            protected void convert(ViewHolder holder, final StoreCategoryBean storeCategoryBean, final int position) {
                holder.setText(R.id.txt_store_category, storeCategoryBean.name);
                // A set flag draws the selected look, category_bg with green text; otherwise the
                // row shows gray text on white.
                if (storeCategoryBean.flag) {
                    holder.setBackgroundRes(R.id.txt_store_category, R.drawable.category_bg);
                    holder.setTextColor(R.id.txt_store_category, getActivity().getResources().getColor(R.color.green_new));
                } else {
                    holder.setTextColor(R.id.txt_store_category, getActivity().getResources().getColor(R.color.common_gray0));
                    holder.setBackgroundColor(R.id.txt_store_category, getActivity().getResources().getColor(R.color.white));
                }
                holder.setOnClickListener(R.id.txt_store_category, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing every flag before setting the tapped one leaves at most one row
                        // selected after any tap, and notifyDataSetChanged redraws all rows so the
                        // old highlight goes away.
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).flag = false;
                        }
                        mData.get(position).flag = true;
                        id = storeCategoryBean.id;
                        name = storeCategoryBean.name;
                        notifyDataSetChanged();
                    }
                });
            }
        });
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_submit:
                // Without a registered callback the submit button does nothing, not even dismiss.
                if (onClick != null) {
                    // A row flagged as selected in the incoming data but never tapped still leaves
                    // id at 0 and triggers this prompt.
                    if (id == 0) {
                        ToastUtil.showCenterToast(getActivity(), "请选择分类");
                    } else {
                        onClick.onClick(id, name);
                        dismiss();
                    }
                }
                break;
            case R.id.txt_cancel:
                dismiss();
                break;
        }
    }

    public interface OnClick {
        void onClick(int id, String name);
    }

    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied each time the fragment starts: white background, the MyDialogAnimation style,
        // full width, content height, anchored to the bottom.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));//设置Dialog背景色
        dialogWindow.setWindowAnimations(R.style.MyDialogAnimation);//显示动画
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);//底部显示
        dialogWindow.setAttributes(params);
    }
}

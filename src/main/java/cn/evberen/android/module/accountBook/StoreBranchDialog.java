/*
 * Bottom-sheet dialog that lists store branches, highlights the current one, and reports a tapped
 * branch's id and isAll flag to a listener before closing. setData must be called before the view
 * is created, because the adapter captures the list at that point. The listener is optional, and
 * without it a tap only closes the dialog.
 */
package cn.evberen.android.module.accountBook;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.evberen.android.bean.StoreBranchInfo;

import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StoreBranchDialog extends BottomSheetDialogFragment {
    /**
     * setData replaces this list, and the adapter uses whichever list is held when onCreateView
     * runs.
     */
    private List<StoreBranchInfo> data = new ArrayList<>();
    private CommonAdapter<StoreBranchInfo> adapter;
    private SelectBrandListener selectListener;

    public void setData(List<StoreBranchInfo> data) {
        this.data = data;
    }

    public void setSelectListener(SelectBrandListener selectListener) {
        this.selectListener = selectListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.store_branch_dialog_layout, container);



        // The close icon dismisses without notifying the listener.
        view.findViewById(R.id.img_close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreBranchDialog.this.dismiss();

            }
        });
        RecyclerView rvStoreList = (RecyclerView) view.findViewById(R.id.rv_store_branch);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvStoreList.setLayoutManager(manager);
        adapter = new CommonAdapter<StoreBranchInfo>(getActivity(), R.layout.store_branch_item, data) {
            @Override
            protected void convert(ViewHolder holder, final StoreBranchInfo storeItemName, int position) {
                holder.setText(R.id.tv_store_name, storeItemName.nickname);
                // The current branch is green and the others use the normal color. Both branches
                // set a color so that a reused row does not keep a stale green.
                if (storeItemName.isCurrent){
                    holder.setTextColor(R.id.tv_store_name, holder.getConvertView().getResources().getColor(R.color.green_new));
                }else{
                    holder.setTextColor(R.id.tv_store_name, holder.getConvertView().getResources().getColor(R.color.order_detail_main));
                }
                // The id travels as the view tag and is unboxed back to int on click, while isAll
                // comes from the item captured by the listener.
                holder.setTag(R.id.tv_store_name, storeItemName.id);
                holder.setOnClickListener(R.id.tv_store_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectListener != null) {
                            int id = (int) v.getTag();
                            selectListener.selectedBrand(id, storeItemName.isAll);

                        }
                        // Dismisses whether or not a listener was set.
                        StoreBranchDialog.this.dismiss();
                    }
                });
            }
        };
        rvStoreList.setAdapter(adapter);

        return view;
    }

    /**
     * Gets the tapped branch's id and its isAll flag.
     */
    public interface SelectBrandListener {
        void selectedBrand(int id, boolean isAll);
    }

}

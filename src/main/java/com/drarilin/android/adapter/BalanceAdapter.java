/*
 * Lists wallet expense records, one row per ExpensePO, showing the title, status text, creation
 * time and signed amount. setData replaces the list and refreshes the whole view. Every row is
 * created from one layout and filled in onBindViewHolder.
 */
package com.drarilin.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridor.cl.util.CLDateUtil;
import com.syridor.cl.util.CLPriceUtil;
import com.drarilin.android.R;
import com.drarilin.android.pojo.ExpensePO;
import com.drarilin.android.pojo.ExpenseStatus;

import java.util.Date;
import java.util.List;

/**
 * Description: 钱包
 */

public class BalanceAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private List<ExpensePO> mExpensePOList;

    public BalanceAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list itself, so later changes to that list show up only after another
     * notify.
     */
    public void setData(List<ExpensePO> expensePOList) {
        mExpensePOList = expensePOList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mLayoutInflater.inflate(R.layout.cell_balance, parent, false);
        RecyclerView.ViewHolder viewHolder = new BalanceViewHolder(view);
        return viewHolder;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BalanceViewHolder cell = (BalanceViewHolder) holder;

        //变量赋值
        ExpensePO expensePO = mExpensePOList.get(position);
        cell.mTxtTitle.setText(expensePO.getTitle());

        // Maps the three known statuses to pending, complete and failed text; any other status
        // sets no text.
        if (expensePO.getStatus() == ExpenseStatus.todo) {
            cell.mTxtStatus.setText("待处理");
        } else if (expensePO.getStatus() == ExpenseStatus.complete) {
            cell.mTxtStatus.setText("完成");
        } else if (expensePO.getStatus() == ExpenseStatus.fail) {
            cell.mTxtStatus.setText("失败");
        }

        // createdAt is read as milliseconds since the epoch, which is what Date(long) expects.
        cell.mTxtDate.setText(CLDateUtil.formatDate(new Date(expensePO.getCreatedAt()), "yyyy年MM月dd HH点mm分"));

        // Only amounts above zero get a leading plus; zero and negative values use the formatter's
        // output unchanged.
        if (expensePO.getAmount() > 0) {
            cell.mTxtPrice.setText("+" + CLPriceUtil.priceFormat(expensePO.getAmount(), "###,##0.00"));
        } else {
            cell.mTxtPrice.setText(CLPriceUtil.priceFormat(expensePO.getAmount(), "###,##0.00"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows, so the adapter can be attached before setData is called.
        return mExpensePOList != null ? mExpensePOList.size() : 0;
    }


    class BalanceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mTxtTitle)
        TextView mTxtTitle;
        @BindView(R.id.mTxtDate)
        TextView mTxtDate;
        @BindView(R.id.mTxtPrice)
        TextView mTxtPrice;
        @BindView(R.id.mTxtStatus)
        TextView mTxtStatus;


        BalanceViewHolder(View view) {
            super(view);

            // Fills the annotated view fields from this row's view.
            ButterKnife.bind(this, view);
        }

    }
}

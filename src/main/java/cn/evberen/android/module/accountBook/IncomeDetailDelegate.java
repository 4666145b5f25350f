/*
 * Renders each BalanceItemList element of the mixed income list as an income_item row showing its
 * count, gross total and real income.
 */
package cn.evberen.android.module.accountBook;

import cn.evberen.android.bean.BalanceItemList;

import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class IncomeDetailDelegate implements ItemViewDelegate<Object> {


    @Override
    public int getItemViewLayoutId() {
        return R.layout.income_item;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Only BalanceItemList elements match, so the time labels stored between them are left to
        // another delegate.
        return item instanceof BalanceItemList;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        BalanceItemList balanceItemList = (BalanceItemList) o;

        holder.setText(R.id.txt_number, balanceItemList.getCountNumber() + "");
        // Amounts get a plain ¥ prefix with no grouping format, unlike the header total.
        holder.setText(R.id.txt_total_money, "¥" + balanceItemList.getSumTotalMoney() );
        holder.setText(R.id.txt_real_income, "¥" + balanceItemList.getSumIncomeMoney());
    }
}

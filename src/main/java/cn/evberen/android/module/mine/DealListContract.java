/*
 * The contract between the income-and-expense list screen and its presenter. The presenter fetches
 * paged lists of finished ledger entries and pending withdrawals and reports each result or
 * failure back to the view. Attach before fetching and call deatch when the view goes away.
 */
package cn.evberen.android.module.mine;

import android.content.Context;

import cn.evberen.android.bean.ReflectingBean;
import cn.evberen.android.bean.WalletDetailBean;

import com.drarilin.android.pojo.AppPO;

import java.util.List;

public interface DealListContract {
    interface View {
        void failure(AppPO po);

        void dismissDialog();

        void getCompletListSuccess(AppPO<List<WalletDetailBean>> po);

        void getNotCompletListSuccess(AppPO<List<ReflectingBean>> po);

    }

    interface Presenter {

        void attach(View view, Context mContext);

        void deatch();

        void getCompletList(int page);

        void getNotCompletList(int page);

    }
}

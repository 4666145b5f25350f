/*
 * Declares the contract between a store-branch list screen and its presenter: the presenter loads
 * or deletes branches and reports each outcome back through the View callbacks, each of which
 * carries the server's AppPO response.
 */
package cn.evberen.android.module.accountBook.StoreBranch;

import android.content.Context;

import cn.evberen.android.bean.StoreBranchInfo;

import com.drarilin.android.pojo.AppPO;

import java.util.List;

public interface StoreBranchContract {
    interface View {
        void showLoading(String message);

        void dismissLoading();

        void showErrorDialog(String message);

        void getStoreListSuccess(AppPO<List<StoreBranchInfo>> list);

        void getStoreListFailure(AppPO<List<StoreBranchInfo>> list);

        void deleteBranchFailure(AppPO<Void> po);

        void deleteBranchSuccess(AppPO<Void> po);

    }

    interface Presenter {
        /**
         * StoreBranchPresenter builds every request task with the Context given here, so attach
         * must come before the request methods.
         */
        void attach(StoreBranchContract.View view, Context context);

        void deatch();

        void getStoreBranchList();

        void deleteStoreBranch(int id);
    }
}

/*
 * Runs the branch-list and delete requests as RequestTask objects built with the Context passed to
 * attach. Each task sends its result to the attached View, if one is set. Every started task is
 * added to requestSet, so deatch can cancel the ones not yet cancelled.
 */
package cn.evberen.android.module.accountBook.StoreBranch;

import android.content.Context;

import cn.evberen.android.bean.StoreBranchInfo;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.util.ArrayList;
import java.util.List;

public class StoreBranchPresenter implements StoreBranchContract.Presenter {
  private StoreBranchContract.View view;
  private Context mContext;
  /**
   * Tasks stay in this list after they finish; deatch relies on isCancel to skip the ones already
   * cancelled.
   */
  private List<RequestTask> requestSet = new ArrayList<>();

  @Override
  public void attach(StoreBranchContract.View view, Context mContext) {
    this.view = view;
    this.mContext = mContext;
  }

  @Override
  public void deatch() {
    // Null entries and already-cancelled tasks are skipped, so calling deatch twice does no harm.
    for (RequestTask task : requestSet) {
      if (task != null && !task.isCancel()) {
        task.cancel();
      }
    }
  }

  @Override
  public void getStoreBranchList() {
    RequestTask<List<StoreBranchInfo>> storeBranchListTask = new RequestTask<List<StoreBranchInfo>>(mContext) {
      @Override
      protected void onPreExecute() {
        super.onPreExecute();


      }

      @Override
      public AppPO<List<StoreBranchInfo>> doInBackground(Object... params) throws Exception {
        return ApiManager.getInstance().getStoreBranchList(createRequestBuilder());
      }

      @Override
      public void onError(AppPO<List<StoreBranchInfo>> appPO) {
        super.onError(appPO);
        // view stays null until attach runs, so a result that arrives before that is dropped.
        if (view != null) {
          view.getStoreListFailure(appPO);
        }
      }

      @Override
      public void onRequestEnd(AppPO<List<StoreBranchInfo>> result) {
        // Reaching onRequestEnd is reported as success; failures come only through onError.
        if (view != null) {
          view.getStoreListSuccess(result);
        }
      }
    };
    // The task is recorded after it is started, so it is in requestSet for any later deatch.
    storeBranchListTask.execute();
    requestSet.add(storeBranchListTask);
  }

  @Override
  public void deleteStoreBranch(final int id) {
    RequestTask<Void> requestTask = new RequestTask<Void>(mContext) {
      @Override
      protected void onPreExecute() {
        super.onPreExecute();


      }

      @Override
      public AppPO<Void> doInBackground(Object... params) throws Exception {
        return ApiManager.getInstance().deleteStoreBranch(createRequestBuilder(), id);
      }

      @Override
      public void onError(AppPO<Void> po) {
        super.onError(po);
        if (view != null) {
          view.deleteBranchFailure(po);
        }
      }

      @Override
      public void onRequestEnd(AppPO<Void> result) {
        if (view != null) {
          view.deleteBranchSuccess(result);
        }
      }
    };
    // Only the delete request turns on RequestTask's error dialog; a failed list load is left to
    // getStoreListFailure.
    requestTask.setShowErrorDialog(true);
    requestTask.execute();
    requestSet.add(requestTask);
  }
}

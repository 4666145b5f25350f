/*
 * Runs the store settings screen: each public call builds a one-off RequestTask that calls
 * ApiManager, then reports the outcome to the attached view. attach must run first, because every
 * task is built with mContext and reports to view. detach nulls the view so late callbacks do
 * nothing, and cancels every task still pending. Tasks pile up in requestTasks from execution
 * until detach. Only getStoreDetail shows a loading state itself, while the other calls only
 * dismiss it.
 */
package cn.evberen.android.module.mine;

import android.content.Context;

import cn.evberen.android.bean.SelrozoStore;
import cn.evberen.android.config.AppConfig;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.util.ArrayList;
import java.util.List;

public class StorePresenter implements StoreContract.Presenter {

    private Context mContext;
    private StoreContract.View view;
    /**
     * Every executed task, kept so detach can cancel it; nothing removes finished tasks before
     * detach, so the list grows by one per call.
     */
    private List<RequestTask> requestTasks = new ArrayList<>();

    /**
     * URL of the last uploaded store image. updateProfile's task writes it and reads it again when
     * it ends, to report the new image.
     */
    private String storeImg = null;


    @Override
    public void attach(StoreContract.View view, Context context) {
        this.view = view;
        this.mContext = context;
    }

    @Override
    public void detach() {
        // Cleared before cancelling so that any callback still delivered finds view null and skips
        // the UI.
        view = null;
        for(final RequestTask request : requestTasks) {
            // Cancels only non-null tasks that are not already cancelled.
            if(request != null && !request.isCancel()) {
                request.cancel();
            }
        }

        // Emptying the list drops the references, so a presenter that is attached again starts
        // with no stale tasks.
        requestTasks.clear();
    }

    private void addTask(RequestTask task) {
        this.requestTasks.add(task);
    }

    /**
     * 商城设置自动出单
     * @param storeId 商城ID
     */
    @Override
    public void setAutoHand(final String storeId, final int autoHand) {
        RequestTask<String> task = new RequestTask<String>(mContext){
            @Override
            public void onRequestEnd(AppPO<String> po) {
                if(view != null){
                    view.dismissLoading();
                    // The view gets a boolean: autoHand 1 gives true, while 0 or any other value
                    // gives false.
                    view.setAutoHandSuccess(autoHand == 1);
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().setAutoHand(createRequestBuilder(),autoHand, AppConfig.getStoreId());
            }

            @Override
            public void onError(AppPO<String> po) {
                super.onError(po);
                if (view != null) {
                    view.dismissLoading();
                    view.setAutoHandFailure();
                }
            }
        };
        task.setShowErrorDialog(true);
        task.execute();
        // Registered after execute so detach can cancel it.
        addTask(task);
    }

    @Override
    public void setBusiness(final boolean isBusiness, String storeId) {
        RequestTask<String> task = new RequestTask<String>(mContext) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                if (view != null) {
                    // Reports the value that was requested, not one read back from the response.
                    view.setBusinessSuccess(isBusiness);
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().updateStoreBusiness(createRequestBuilder(), isBusiness, AppConfig.getStoreId());
            }

            @Override
            public void onError(AppPO<String> po) {
                super.onError(po);
                if (view != null) {
                    view.dismissLoading();
                }
            }
        };

        task.setShowErrorDialog(true);
        task.execute();
        addTask(task);
    }

    /**
     * 商城设置头像
     * @param imgUrl
     * @param StoreId
     */
    @Override
    public void updateProfile(final String imgUrl,final String StoreId) {
        RequestTask<Void> request = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                if(view != null) {
                    view.updateProfileSuccess(storeImg);
                }
            }


            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                // Uploads the local image first; a null key stops the task with an exception, so
                // the profile update request below never runs.
                String key = ApiManager.getInstance().uploadImage(createEmptyRequestBuilder(), imgUrl);
                if(key == null) {
                    throw new Exception("Image upload returned no key");
                }
                // Kept in the field so onRequestEnd, which only sees an AppPO<Void>, can hand the
                // new URL to the view; the key is appended to a fixed image host prefix.
                storeImg = "http://images.store.example/" + key;

                // The second request points the store profile for StoreId at the new image URL.
                return ApiManager.getInstance().alertStroreProfile(createRequestBuilder(), storeImg, StoreId);
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);

                if(view != null) {
                    view.dismissLoading();
                }
            }
        };

        request.setShowErrorDialog(true);
        request.execute();
        addTask(request);
    }

    @Override
    public void getStoreDetail(String storeId) {
        RequestTask<SelrozoStore> request = new RequestTask<SelrozoStore>(mContext) {
            @Override
            public void onRequestEnd(AppPO<SelrozoStore> po) {
                if(view != null) {
                    view.dismissLoading();
                    // Hands the SelrozoStore payload of the response to the view.
                    view.getStoreDetail(po.getData());
                }
            }

            @Override
            public AppPO<SelrozoStore> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().selectSelrozoStoreByOnlyId(createRequestBuilder(), AppConfig.getStoreId());
            }

            // Only this request shows loading itself; onRequestEnd and onError both dismiss it, so
            // the loading state clears on either outcome.
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if(view != null) {
                    view.showLoading();
                }
            }

            @Override
            public void onError(AppPO<SelrozoStore> po) {
                super.onError(po);
                if(view != null) {
                    view.dismissLoading();
                }
            }
        };

        request.execute();
        addTask(request);
    }
}

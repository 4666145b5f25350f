/*
 * Loads the integral mall home page for an area code through ApiManager and delivers the response
 * to the bound view. getIntegralHomePage starts a RequestTask and keeps it in requestTasks, and
 * detach cancels every stored task that is not already cancelled. Detach nulls the view first, and
 * both callbacks check for null, so responses after detach are discarded.
 */
package cn.evberen.android.module.integralMall.Interface;

import android.content.Context;

import cn.evberen.android.bean.IntegralMallBean;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.util.ArrayList;
import java.util.List;

public class HomePagePresenter implements HomePageContract.Presenter {
    private HomePageContract.View view;
    private Context mContext;
    private List<RequestTask> requestTasks = new ArrayList<>();
    /**
     * Takes the view before the context, which is the reverse of the argument order in the other
     * presenters' constructors.
     */
    public HomePagePresenter(HomePageContract.View view, Context mContext) {
        this.view = view;
        this.mContext = mContext;
    }

    @Override
    public void getIntegralHomePage(final String areaCode) {
        RequestTask<IntegralMallBean> mallRequestTask = new RequestTask<IntegralMallBean>(mContext) {
            @Override
            public void onRequestEnd(AppPO<IntegralMallBean> po) {
                if (view!=null) {
                    view.getIntegralSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<IntegralMallBean> po) {
                // Runs the RequestTask base error handling before calling the view's failure
                // method.
                super.onError(po);
                if (view!=null) {
                    view.failure(po);
                }
            }

            @Override
            public AppPO<IntegralMallBean> doInBackground(Object... params) throws Exception {
                // The single areaCode argument is all that this request sends besides the task's
                // request builder.
                return ApiManager.getInstance().getIntegralHomePage(createRequestBuilder(),areaCode);
            }
        };
        mallRequestTask.execute();
        requestTasks.add(mallRequestTask);
    }

    @Override
    public void detach() {
        // Nulling the view before cancelling keeps any callback that still fires from touching the
        // detached screen.
        view = null;
        for (RequestTask requestTask : requestTasks) {
            if (requestTask != null && !requestTask.isCancel()) {
                requestTask.cancel();
            }
        }
    }
}

/*
 * Runs the assistant-list network calls for a view. Each public method builds a RequestTask whose
 * doInBackground calls ApiManager, starts the task and records it in requestTasks. On success the
 * result goes to the view and the loading dialog is dismissed; on error the server's message is
 * shown and the dialog is dismissed. Both steps are skipped once detach has cleared the view.
 * detach must be called when the view goes away, so pending tasks are cancelled and no callback
 * reaches it.
 */
package cn.evberen.android.module.accountBook;

import android.content.Context;

import cn.evberen.android.bean.AssistantBean;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.util.ArrayList;
import java.util.List;

public class AssistantListPresenter implements AssistantListContract.Presenter {

    private AssistantListContract.View view;
    private Context mContext;
    /**
     * Every task started by this presenter; entries stay in the list after they finish, and detach
     * walks all of them.
     */
    private List<RequestTask> requestTasks = new ArrayList<RequestTask>();

    public AssistantListPresenter(Context context, AssistantListContract.View view) {
        this.mContext = context;
        this.view = view;
    }

    /**
     * 告诉RequestTask取消读取数据,防止内存泄露
     */
    @Override
    public void detach() {
        // The view is cleared before cancelling, so any callback that still runs finds null and
        // does nothing.
        this.view = null;
        for (RequestTask requestTask : requestTasks) {
            // Tasks that are already cancelled are skipped, and null entries are tolerated.
            if (requestTask != null && !requestTask.isCancel()) {
                requestTask.cancel();
            }
        }
    }

    /**
     * 获取店员管理列表
     *
     * @param profileOnePayId 门店ID
     */
    @Override
    public void getAssistantList(int profileOnePayId) {
        RequestTask<List<AssistantBean>> requestTask = new RequestTask<List<AssistantBean>>(mContext) {
            @Override
            public void onRequestEnd(AppPO<List<AssistantBean>> po) {
                if (view != null) {
                    //返回成功之后就可以取消隐藏进度
                    view.getAssistantListSuccess(po);
                    view.dismissLoading();
                }
            }

            @Override
            public void onError(AppPO<List<AssistantBean>> po) {
                // super.onError runs before the null check, so its handling happens even after
                // detach.
                super.onError(po);
                if (view != null) {
                    //返回失败之后提示错误并隐藏加载框
                    view.showErrorDialog(po.getMessage().getDescript());
                    view.dismissLoading();
                }
            }

            @Override
            public AppPO<List<AssistantBean>> doInBackground(Object... objects) throws Exception {
                // The store id is the method parameter captured by the anonymous task, so
                // overlapping calls for different stores each keep their own id.
                return ApiManager.getInstance().getAssistantList(createRequestBuilder(), profileOnePayId);
            }
        };
        requestTask.execute();
        // The task is recorded after execute, so detach can cancel it while it is still pending.
        requestTasks.add(requestTask);
    }

    /**
     * 添加
     *
     * @param id id
     */
    @Override
    public void confirmAdd(int id) {
        RequestTask<Void> requestTask = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                // Add, delete and remark all report through confirmSuccess, so the view gets the
                // same callback for each of them.
                if (view != null) {
                    //返回成功之后就可以取消隐藏进度
                    view.confirmSuccess(po);
                    view.dismissLoading();
                }
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                if (view != null) {
                    //返回失败之后提示错误并隐藏加载框
                    view.showErrorDialog(po.getMessage().getDescript());
                    view.dismissLoading();
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... objects) throws Exception {
                return ApiManager.getInstance().confirmAdd(createRequestBuilder(), id);
            }
        };
        requestTask.execute();
        requestTasks.add(requestTask);
    }

    /**
     * 删除
     *
     * @param id id
     */
    @Override
    public void confirmDel(int id) {
        RequestTask<Void> requestTask = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                if (view != null) {
                    //返回成功之后就可以取消隐藏进度
                    view.confirmSuccess(po);
                    view.dismissLoading();
                }
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                if (view != null) {
                    //返回失败之后提示错误并隐藏加载框
                    view.showErrorDialog(po.getMessage().getDescript());
                    view.dismissLoading();
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... objects) throws Exception {
                // Same flow as confirmAdd; only the ApiManager call differs.
                return ApiManager.getInstance().confirmDel(createRequestBuilder(), id);
            }
        };
        requestTask.execute();
        requestTasks.add(requestTask);
    }

    /**
     * 更新备注名
     *
     * @param id         id
     * @param remarkName 备注名
     */
    @Override
    public void confirmRemark(int id, String remarkName) {
        RequestTask<Void> requestTask = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                if (view != null) {
                    //返回成功之后就可以取消隐藏进度
                    view.confirmSuccess(po);
                    view.dismissLoading();
                }
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                if (view != null) {
                    //返回失败之后提示错误并隐藏加载框
                    view.showErrorDialog(po.getMessage().getDescript());
                    view.dismissLoading();
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... objects) throws Exception {
                // remarkName is passed on as given; the presenter does not check it, so empty or
                // null values go straight to ApiManager.
                return ApiManager.getInstance().confirmRemark(createRequestBuilder(), id, remarkName);
            }
        };
        requestTask.execute();
        requestTasks.add(requestTask);
    }
}

/*
 * Defines the two sides of the assistant-list screen. The View receives loading, error and result
 * callbacks. The Presenter starts the list, add, delete and remark requests, and it must be
 * detached when the view goes away.
 */
package cn.evberen.android.module.accountBook;

import cn.evberen.android.bean.AssistantBean;

import com.drarilin.android.pojo.AppPO;

import java.util.List;

public class AssistantListContract {
    interface View {

        /**
         * 显示错误提示框
         *
         * @param msg 提示信息
         */
        void showErrorDialog(String msg);

        /**
         * 隐藏加载框
         */
        void dismissLoading();

        // 获取店员管理列表成功
        void getAssistantListSuccess(AppPO<List<AssistantBean>> po);

        // 添加 删除 更改备注名成功
        void confirmSuccess(AppPO<Void> po);
    }

        interface Presenter {

        /**
         * 销毁控件
         */

        void detach();
        /**
         * 获取店员管理列表
         *
         * @param profileOnePayId 门店ID
         */

        void getAssistantList(int profileOnePayId);

        void confirmAdd(int id);

        void confirmDel(int id);

        void confirmRemark(int id, String remarkName);
    }

}

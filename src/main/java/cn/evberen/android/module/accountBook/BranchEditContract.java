package cn.evberen.android.module.accountBook;

import cn.evberen.android.bean.BranchDetailBean;
import cn.evberen.android.bean.MainStoreInfo;
import cn.evberen.android.util.StoreCategoryBean;

import com.drarilin.android.pojo.AppPO;

import java.util.List;

/**
 * Contract between the store edit screen and its presenter, used for both creating and editing a
 * branch.
 */
public class BranchEditContract {
    interface View {

        /**
         * 显示加载框
         */
        void showLoading(String msg);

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


        /**
         * 获取门店分类成功
         */
        void getStoreTypeSuccess(AppPO<List<StoreCategoryBean>> po);

        /**
         * 获取门店详情成功
         */
        void getBranchDetailSuccess(AppPO<BranchDetailBean> po);

        // 门店新建成功
        void createBranch(AppPO<Void> po);

        // 获取当前主店铺信息 成功
        void getMainStoreInfoSuccess(AppPO<MainStoreInfo> po);

        /**
         * 编辑成功
         *
         * @param poV 返回结果
         */
        void updateBranch(AppPO<Void> poV);


    }

    /**
     * The results come back through the View callbacks that share the method names.
     */
    interface Presenter {

        /**
         * 销毁控件
         */
        void detach();

        /**
         * 获取门店分类
         */
        void getStoreType();

        /**
         * 获取门店详情
         */

        void getBranchDetail(int id);

        // 新建分店
        void createBranch(String bizAddress, String bizBusinessAvatar, String bizContactName,
                          String bizContactNumber, String bizIncomeAcount, String bizIncomeRealName,
                          double bizLng, double bizLat, String bizNickname, String bizRoomNo,
                          int categoryId, String bizTime);

        // 获取当前主店铺信息
        void getMainStoreInfo();

        /**
         * Unlike createBranch, this takes the id of the branch being edited and isChangeImg (true:
         * bizBusinessAvatar is a local image to upload; false: it is the stored URL).
         */
        void updateBranch(String bizAddress, String bizBusinessAvatar, String bizContactName,
                          String bizContactNumber, String bizIncomeAcount, String bizIncomeRealName,
                          double bizLng, double bizLat, String bizNickname, int id, String bizRoomNo,
                          boolean isChangeImg, int categoryId, String bizTime);


    }
}

package cn.evberen.android.module.accountBook;

import android.content.Context;

import cn.evberen.android.bean.PromotionInfo;

import com.drarilin.android.pojo.AppPO;

/**
 * Contract between the promotion reward list (MyPromotionFmt) and its presenter.
 */
public class PromotionContract {
    /**
     * The list screen implements this; each presenter request is answered through one of these two
     * callbacks.
     */
    interface View {
        void failed(AppPO po);

        void getPromotionDetailList(AppPO<PromotionInfo> po);
    }

    interface Presenter {
        void attach(View view, Context context);

        void detach();

        /**
         * type, pageIndex and pageSize are passed on as the caller gives them; the answer arrives
         * through View.
         */
        void getPromotionDetailList(String type, int pageIndex, int pageSize);
    }
}

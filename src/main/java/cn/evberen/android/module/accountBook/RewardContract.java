package cn.evberen.android.module.accountBook;

import android.content.Context;

import cn.evberen.android.bean.RecommendRewardInfo;

import com.drarilin.android.pojo.AppPO;

/**
 * Contract between the recommendation reward list (RewardDetailFmt) and its presenter.
 */
public class RewardContract {
    interface View {
        void getRecommendRewardList(AppPO<RecommendRewardInfo> po);

        void failed(AppPO po);
    }

    interface Presenter {
        void attach(View view, Context context);

        void detach();

        /**
         * used, the page values and onePayId are passed on unchanged. Results come back through
         * View.getRecommendRewardList or View.failed.
         */
        void getRecommendRewardList(boolean used, int pageIndex, int pageSize, int onePayId);
    }
}

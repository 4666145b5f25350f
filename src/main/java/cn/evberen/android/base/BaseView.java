package cn.evberen.android.base;

import com.drarilin.android.pojo.AppPO;

/**
 * The view side of a presenter: every request failure comes back through fail.
 */
public interface BaseView {

    /**
     * Takes the failed response's AppPO as it came.
     */
    void fail(AppPO po);
}

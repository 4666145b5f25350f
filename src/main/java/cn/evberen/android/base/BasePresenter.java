package cn.evberen.android.base;

/**
 * A screen's presenter; the screen cancels its running requests when it goes away.
 */
public interface BasePresenter {

    /**
     * Called from BaseAct.onDestroy only when getPresenter returned non-null.
     */
    void cancleRequest();
}

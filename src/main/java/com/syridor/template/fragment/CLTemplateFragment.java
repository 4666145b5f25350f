/*
 * A base fragment that inflates a fixed template layout and passes its placeholder stubs to
 * subclass hooks. onCreateView first inflates the template and finds the stubs for the content,
 * header, loading, error and empty layers. If the header is enabled, it builds a default or custom
 * header controller, then sets up the content, loading, empty and error layers, and finally calls
 * checkSetupView. Subclasses must implement createDefaultHeaderController and setupContextView;
 * the other hooks default to no-ops or fixed values. goBack pops the navigation stack, or finishes
 * the host activity as cancelled when nothing was popped.
 */
package com.syridor.template.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.ViewStubCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.syridor.template.R;
import com.syridor.template.activity.CLBaseActivity;
import com.syridor.template.component.CLHeaderController;

/**
 * @Class: CLTemplateFragment
 * @Description: UI模板主体，所有页面都可以继承这个及诶
 *
 * ---------------
 * 可用API
 * ---------------
 * 1、支持多种页面状态:页面主体、加载中、加载失败、数据为空
 *
 */
public abstract class CLTemplateFragment<Header> extends CLBaseFragment {

    private static final String TAG = CLTemplateFragment.class.getSimpleName();

    /**
     * Stays null when the header is disabled or the custom hook returns null; getHeaderController
     * returns it unchecked.
     */
    protected CLHeaderController mHeaderController;

    /**
     * Assigned in onCreateView, so findViewById and getRootView must only be used after that call.
     */
    protected ViewGroup mRootView;
    protected ViewStubCompat mLayerContextView;
    protected ViewStubCompat mLayerHeaderView;
    protected ViewStubCompat mLayerLoadingView;
    protected ViewStubCompat mLayerErrorView;
    protected ViewStubCompat mLayerEmptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The template layout is inflated with whatever inflater this hook returns.
        inflater = initLayoutInflater(inflater);
        // This applies to the whole activity window and needs the fragment to be attached, since
        // getActivity is dereferenced directly.
        getActivity().getWindow().setSoftInputMode(getWindowSoftInputMode());

        // Passing false leaves attaching the returned root to the fragment framework.
        mRootView = (ViewGroup) inflater.inflate(R.layout.fm_cl_template, container, false);

        mLayerContextView = (ViewStubCompat) mRootView.findViewById(R.id.fm_cl_template_mLayerContextView);
        mLayerLoadingView = (ViewStubCompat) mRootView.findViewById(R.id.fm_cl_template_mLayerLoadingView);
        mLayerHeaderView = (ViewStubCompat) mRootView.findViewById(R.id.fm_cl_template_mLayerHeaderView);
        mLayerErrorView = (ViewStubCompat) mRootView.findViewById(R.id.fm_cl_template_mLayerErrorView);
        mLayerEmptyView = (ViewStubCompat) mRootView.findViewById(R.id.fm_cl_template_mLayerEmptyView);

        //初始化头部
        if(isInflaterHeader(savedInstanceState)){
            if(isUseCommonHeader()){
                mHeaderController = createDefaultHeaderController(getActivity(), mLayerHeaderView);
            }else{
                mHeaderController = setupCustomHeaderView(mLayerHeaderView);
            }

            // A null custom controller skips both the id assignment and setupHeader.
            if(mHeaderController != null){
                // Giving the header view the stub's id means a lookup by
                // fm_cl_template_mLayerHeaderView reaches the header view.
                mHeaderController.getHeaderView().setId(R.id.fm_cl_template_mLayerHeaderView);
                setupHeader(mHeaderController);
            }
        }

        // Content setup runs after the header is built, so mHeaderController is already set when
        // setupContextView runs.
        setupContextView(mRootView, mLayerContextView, savedInstanceState);

        setupLoadingView(mLayerLoadingView);

        setupEmptyView(mLayerEmptyView);

        setupErrorView(mLayerErrorView);

        // Runs last, after every stub has been handed to its hook.
        checkSetupView();

        return mRootView;
    }

    /**
     * 视图初始化后回调判定
     */
    protected void checkSetupView(){};

    /**
     * 头部设置
     * @param headerController
     */
    protected void setupHeader(CLHeaderController<Header> headerController){};

    /**
     * 使用公共抽屉页头
     * @return
     */
    protected boolean isUseCommonHeader(){
        return true;
    }

    /**
     * 是否使用头部
     * @return
     */
    protected boolean isInflaterHeader(Bundle savedInstanceState){
        return true;
    }

    /**
     * 自定义头部视图
     * @return
     */
    protected CLHeaderController setupCustomHeaderView(ViewStubCompat headerView){
        // With isUseCommonHeader overridden to false and this default kept, no header controller
        // exists.
        return null;
    }

    /**
     * 获取公共头部控制器
     * @return
     */
    public CLHeaderController<Header> getHeaderController(){
        return mHeaderController;
    }

    /**
     * 创建头部控制器
     */
    protected abstract CLHeaderController createDefaultHeaderController(Context context, ViewStubCompat stubCompat);

    /**
     * 设置加载中视图
     * @param loadingView
     */
    protected void setupLoadingView(ViewStubCompat loadingView){

    }

    /**
     * 设置失败视图
     * @param errorView
     */
    protected void setupErrorView(ViewStubCompat errorView){

    }

    /**
     * 设置空数据视图
     * @param emptyView
     */
    protected void setupEmptyView(ViewStubCompat emptyView){
    }

    /**
     * 设置Fragment主内容视图
     * @param rootView  主内容视图
     * @param contextView 视图控制器
     * @param savedInstanceState
     */
    public abstract void setupContextView(ViewGroup rootView, ViewStubCompat contextView, Bundle savedInstanceState);

    /**
     * 初始化layout Inflater
     * @param inflater
     * @return
     */
    protected LayoutInflater initLayoutInflater(LayoutInflater inflater){
        return inflater;
    }

    /**
     * 查询ID
     * @param resId
     * @return
     */
    public View findViewById(int resId){
        return mRootView.findViewById(resId);
    }

    /**
     * 获取试图
     * @return
     */
    public View getRootView() {
        return mRootView;
    }

    /**
     * 设置软键盘属性
     * @return
     */
    protected int getWindowSoftInputMode(){
        // The default resizes the window when the soft keyboard opens.
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    public void goBack() {
        CLNavigationFragment navigationFragment = getNavigationFragment();
        boolean consumed = false;
        // Without a navigation fragment, consumed stays false and the activity is finished.
        if (navigationFragment != null) {
            consumed = navigationFragment.popFragment();
        }
        if (!consumed) {
            CLBaseActivity baseActivity = getCLBaseActivity();
            // With no base activity, the call does nothing.
            if (baseActivity != null) {
                baseActivity.setResult(Activity.RESULT_CANCELED);
                baseActivity.finish();
            }
        }
    }
}

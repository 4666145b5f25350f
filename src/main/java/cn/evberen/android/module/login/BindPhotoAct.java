/*
 * Activity that shows the bind-photo layout with no presenter and no view setup in initView.
 */
package cn.evberen.android.module.login;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.base.BasePresenter;

import com.xgkp.android.R;

public class BindPhotoAct extends BaseAct{
    @Override
    protected int getLayout() {
        return R.layout.activity_bind_photo;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }
}

/*
 * Shows a screen titled "新增成功" (added successfully) that other screens open through its router
 * path. Its confirm button simply finishes the activity.
 */
package cn.evberen.android.module.accountBook;

import android.view.View;

import butterknife.OnClick;

import cn.evberen.android.base.BaseAct;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.xgkp.android.R;

@Route(path = "/accountBook/createBranchSuccessAct")
public class CreateBranchSuccessAct extends BaseAct {
    @Override
    protected int getLayout() {
        return R.layout.create_branch_success_layout;
    }

    @Override
    protected void initView() {
        // The status bar mode value is passed through unchanged to the base activity.
        initStatusBar(3);
        initToolBar("新增成功", "", null);
    }

    @OnClick(R.id.txt_confirm)
    public void onViewClick(View view) {
        finish();
    }
}

/*
 * Edits one common route: a start and a target location, an on/off switch, and save or delete
 * actions. initView reads an optional CommonRouterPO from the arguments; when one is present the
 * screen is in update mode with a delete action in the header, otherwise it is in add mode with an
 * empty route object. Click, switch and activity-result listeners call back into save, delete and
 * refreshAddressText, which share routerPO as the route being edited.
 */
package com.drarilin.android.fragment.location;

import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.android.R;
import com.drarilin.android.fragment.BaseContentFragment;
import com.drarilin.android.pojo.CommonRouterPO;
import com.drarilin.android.util.HttpTask;
import com.drarilin.android.util.AppUtil;

public class CommonRouterFragment extends BaseContentFragment {
    public static final String TAG = "CommonRouterFragment";

    @BindView(R.id.mTxtLocationStart)
    TextView mTxtLocationStart;

    @BindView(R.id.mTxtLocationTarget)
    TextView mTxtLocationTarget;

    @BindView(R.id.mTxtActionBtn)
    TextView mTxtActionBtn;

    @BindView(R.id.mSwitchCompat)
    SwitchCompat mSwitchCompat;

    /**
     * Not null after initView, since it comes from the arguments or is a fresh object; save still
     * recreates it if it is null.
     */
    CommonRouterPO routerPO;

    private HttpTask<Void> saveTask;
    private HttpTask<Void> deleteTask;

    public static final String KEY_COMMON_ROUTER = "key_common_router";

    public static final int TYPE_ADD = 1;
    public static final int TYPE_UPDATE = 2;

    @Override
    public int getLayoutRes() {
        return R.layout.fm_common_router;
    }


    @Override
    public void initView() {
        showBackBtn();
        if (getArguments() != null) {
            routerPO = (CommonRouterPO) getArguments().getSerializable(KEY_COMMON_ROUTER);
        }
        if (routerPO != null) {
            mTxtLocationStart.setText(routerPO.getFromAdd());
            mTxtLocationTarget.setText(routerPO.getToAdd());
            mSwitchCompat.setChecked(routerPO.isOpen());
            setTitle(R.string.title_update_common_router);
            showRightTxt();
            setRightTxt(R.string.common_del);
        } else {
            setTitle(R.string.title_add_common_router);
            routerPO = new CommonRouterPO();
        }
    }

    /**
     * Re-reads both addresses from routerPO into the two location text views, for use after
     * routerPO has been changed outside this method.
     */
    final void refreshAddressText() {
        if (routerPO != null) {
            mTxtLocationStart.setText(routerPO.getFromAdd());
            mTxtLocationTarget.setText(routerPO.getToAdd());
        }
    }

    @Override
    public void bindListeners() {
        setRightTxtOnClick(new RouterRightTxtClickListener(this));
        mTxtLocationStart.setOnClickListener(new RouterStartClickListener(this));
        mTxtLocationTarget.setOnClickListener(new RouterTargetClickListener(this));
        mTxtActionBtn.setOnClickListener(new RouterActionClickListener(this));
        mSwitchCompat.setOnCheckedChangeListener(new RouterCheckedChangeListener(this));
        getCLBaseActivity().setActivityResultListener(new RouterResultListener(this));
    }


    /**
     * 保存常用路线
     */
    final void save() {
        if (routerPO == null) {
            routerPO = new CommonRouterPO();
        }
        // A blank start text blocks saving only when routerPO reports the start location as
        // enabled, and likewise for the target; the start check runs first, so when both are blank
        // and enabled only the start message appears.
        if (mTxtLocationStart.getText().length() == 0 && routerPO.isFromLocEnable()) {
            AppUtil.showSnackBar(getRootView(), getString(R.string.tip_fill_common_router_start));
            return;
        } else if (mTxtLocationTarget.getText().length() == 0 && routerPO.isToLocEnable()) {
            AppUtil.showSnackBar(getRootView(), getString(R.string.tip_fill_common_router_target));
            return;
        }
        // Validation passed: the save request runs with progress and error dialogs shown.
        saveTask = new RouterSaveTask(this, getContext());
        saveTask.setShowErrorDialog(true);
        saveTask.setShowProgressDialog(true);
        saveTask.execute();
    }

    /**
     * 删除常用路线
     */
    final void delete() {
        deleteTask = new RouterDeleteTask(this, getContext());
        deleteTask.setShowProgressDialog(true);
        deleteTask.setShowErrorDialog(true);
        deleteTask.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (saveTask != null) {
            saveTask.cancel();
        }
    }
}

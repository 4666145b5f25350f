/*
 * Shows the user's saved addresses in a RecyclerView, with an edit mode for deleting selected
 * entries. setupContextView inflates the layout into the view stub, binds the views, then runs
 * initViews and bindListeners in that order, since both use the bound views. Arguments choose
 * whether the list is used to request or verify an address and supply a filter key; initViews
 * applies them, sets up the adapter and starts loading. Header, new-address and activity-result
 * listeners drive editMode and the load and delete tasks through the package-visible methods.
 */
package com.drarilin.android.fragment.location;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.android.R;
import com.drarilin.android.adapter.MineAddressAdapter;
import com.drarilin.android.fragment.BaseFragment;
import com.drarilin.android.pojo.WebLocationPO;
import com.drarilin.android.util.HttpTask;

import java.util.List;

@Deprecated
public class AddressListFragment extends BaseFragment {

    public static final String TAG = "AddressListFragment";

    public static final String KEY_REQUEST_ADDRESS = "key_request_address";
    public static final String KEY_REQUEST_VERIFY_ADDRESS = "key_request_verify_address";
    public static final String KEY_FILTER_ADDRESS = "key_filter_address";

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTxtNewAddress)
    TextView mTxtNewAddress;

    MineAddressAdapter adapter;
    boolean editMode = false;
    /**
     * Handed to the adapter in initViews before loadAddresses starts a new request; the field
     * starts as null.
     */
    List<WebLocationPO> addressList;

    private HttpTask<List<WebLocationPO>> loadTask;
    private HttpTask<Void> deleteTask;

    //是否要求获取地址
    private boolean requestAddress = false;
    boolean requestVerifyAddress = false;

    String filterKey = null;

    @Override
    public void setupContextView(ViewGroup parent, ViewStubCompat viewStub, Bundle savedInstanceState) {
        viewStub.setLayoutResource(R.layout.fm_address_list);
        viewStub.inflate();

        // Binding must follow inflate, because the bound views live in the inflated layout and
        // initViews uses them right away.
        ButterKnife.bind(this, parent);

        initViews();
        bindListeners();
    }

    private void initViews() {
        setTitle(R.string.title_address_manager);
        showBackBtn();
        // Without arguments all three options keep their defaults: no address request, no
        // verification and no filter key.
        if (getArguments() != null) {
            requestAddress = getArguments().getBoolean(KEY_REQUEST_ADDRESS, false);
            requestVerifyAddress = getArguments().getBoolean(KEY_REQUEST_VERIFY_ADDRESS, false);
            filterKey = getArguments().getString(KEY_FILTER_ADDRESS);
        }
        if (requestAddress) {
        }
        showRightTxt();
        if (adapter == null) {
            adapter = new MineAddressAdapter(getCLBaseActivity());
        }
        adapter.setRequestAddress(requestAddress);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getCLBaseActivity(), LinearLayoutManager.VERTICAL, false));

        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getCLBaseActivity())
                .margin(0, 0)
                .color(getResources().getColor(R.color.cl_common_divide))
                .size(getResources().getDimensionPixelSize(R.dimen.common_divider_size)).build());
        mRecyclerView.setAdapter(adapter);

        adapter.setData(addressList);
        updateEditState();
        loadAddresses();

    }

    private void bindListeners() {
        getHeaderRightTxt().setOnClickListener(new AddressHeaderClickListener(this));
        mTxtNewAddress.setOnClickListener(new AddressNewClickListener(this));
        getCLBaseActivity().setActivityResultListener(new AddressResultListener(this));
    }

    /**
     * Sets the header text, the adapter's editing flag and the bottom button text together from
     * editMode: in edit mode the button reads as delete and the header as done, otherwise as
     * add-new and edit.
     */
    final void updateEditState() {
        if (editMode) {
            setRightTxt(R.string.common_done);
            adapter.setEditing(true);
            mTxtNewAddress.setText(R.string.common_del);
        } else {
            adapter.setEditing(false);
            mTxtNewAddress.setText(R.string.tip_add_new_address);
            setRightTxt(R.string.common_edit);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadTask != null) {
            loadTask.cancel();
        }
    }

    final void loadAddresses() {
        // Each call replaces loadTask with a new task without checking an earlier one, and the
        // request shows a progress dialog and an error dialog.
        loadTask = new AddressLoadTask(this, getContext());
        loadTask.setShowProgressDialog(true);
        loadTask.setShowErrorDialog(true);
        loadTask.execute();
    }

    /**
     * 删除已经选中的地址
     */
    final void deleteSelected() {
        List<String> ids = adapter.getSelectLocationList();
        // Returns early only when not in edit mode and nothing is selected; in edit mode a delete
        // request is sent even when the id list is empty.
        if (!editMode && ids.size() == 0) {
            return;
        }

        deleteTask = new AddressDeleteTask(this, getContext(), ids);
        deleteTask.setShowErrorDialog(true);
        deleteTask.setShowProgressDialog(true);
        deleteTask.execute();
    }

}

/*
 * Shows the saved sender or receiver addresses for express delivery, lets the user search them,
 * edit or delete them, or, in pick mode, choose one and return it to the calling activity. The
 * arguments read in setupData pick the title, the header button and the adapter's mode, and the
 * listeners in setupListener rely on the adapter created there. Each load goes through
 * requestWebLocationListTask, which stores the full list in mWebLocationPOList and then calls
 * filter, and filter alone pushes data to the adapter. Search typing, pull-to-refresh, a finished
 * delete and a return from the management screen all lead back through that same path.
 */
package com.drarilin.android.fragment.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberen.android.base.LoadingDialog;
import cn.evberen.android.util.ReminderDialog;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syridor.template.activity.CLActivityResultListener;
import com.syridor.template.activity.CLBaseActivity;
import com.drarilin.android.R;
import com.drarilin.android.adapter.ExpressAddressListAdapter;
import com.drarilin.android.fragment.BufferKnifeTemplateFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.WebLocationPO;
import com.drarilin.android.util.RequestTask;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ExpressAddressListFragment extends BufferKnifeTemplateFragment {

    /**
     * Boolean argument; true opens the list in pick mode, where choosing an address returns it
     * instead of managing the list.
     */
    public static final String KEY_REQUEST_ADDRESS = "key_request_address";
    /**
     * String argument that holds TYPE_RECEIVER or TYPE_SENDER; it selects the title and which API
     * call loads the list.
     */
    public final static String KEY_TYPE = "key_type";
    public final static String TAG = ExpressAddressListFragment.class.getSimpleName();

    public static final String TYPE_RECEIVER = "type_receiver";
    public static final String TYPE_SENDER = "type_sender";

    private RequestTask<List<WebLocationPO>> mRequestWebLocationListTask;

    public RequestQueue requestQueue;


    @BindView(R.id.mETxtSearch)
    EditText mETxtSearch;

    @BindView(R.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.mTxtNewAddress)
    TextView mTxtNewAddress;


    private boolean isRequestAddress = false;

    private String mType = null;

    /**
     * Full list from the most recent load; stays null until the first load ends, and filter does
     * nothing while it is null.
     */
    private List<WebLocationPO> mWebLocationPOList;
    /**
     * One list that filter clears and refills on each search, so the adapter is handed the same
     * instance every time a non-empty search runs.
     */
    private List<WebLocationPO> mFilterWebLocationPOList;

    @Override
    public int setupLayoutId() {
        return R.layout.fm_express_address_list;
    }

    ExpressAddressListAdapter mExpressAddressListAdapter;

    @Override
    public void setupData() {

        requestQueue = NoHttp.newRequestQueue();
        showBackBtn();

        if (getArguments() != null) {
            mType = getArguments().getString(KEY_TYPE);
            isRequestAddress = getArguments().getBoolean(KEY_REQUEST_ADDRESS, false);
        }

        // In pick mode the title stays the plain receiver or sender title; otherwise the manager
        // variant set just after replaces it. A null type gets the generic manager title, and any
        // other type sets no title.
        if (mType != null) {
            if (TextUtils.equals(TYPE_RECEIVER, mType)) {
                setTitle(R.string.title_address_receiver);
                if (!isRequestAddress) {
                    setTitle(R.string.title_address_receiver_manager);
                }
            } else if (TextUtils.equals(TYPE_SENDER, mType)) {
                setTitle(R.string.title_address_sender);
                if (!isRequestAddress) {
                    setTitle(R.string.title_address_sender_manager);
                }
            }

        } else {
            setTitle(R.string.title_address_manager);
        }

        if(isRequestAddress){
            setRightTxt("管理");
        }else{
            setRightTxt(R.string.common_edit);
        }
        showRightTxt();

        // The adapter is built only once and kept if it already exists.
        if (mExpressAddressListAdapter == null) {
            mExpressAddressListAdapter = new ExpressAddressListAdapter(getCLBaseActivity(), mType);
        }

        mExpressAddressListAdapter.setExpressAddressListFragment(this);
        mExpressAddressListAdapter.setRequestAddress(isRequestAddress);

        swipeTarget.setLayoutManager(new LinearLayoutManager(getCLBaseActivity(), OrientationHelper.VERTICAL, false));
        swipeTarget.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.cl_common_bg)
                .sizeResId(R.dimen.activity_vertical_margin)
                .build());

        swipeTarget.setAdapter(mExpressAddressListAdapter);
        // Passes the last loaded list, which is null before the first load; later data arrives
        // through filter.
        mExpressAddressListAdapter.setData(mWebLocationPOList);

        // Only pull-to-refresh is enabled, since the whole list comes back in one request and
        // there is no paging.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setRefreshEnabled(true);
    }


    @Override
    public void setupListener() {
        // Starts the first load once the layout has been measured, then removes itself so that
        // later layout passes do not request again.
        mSwipeToLoadLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                requestWebLocationListTask();
                mSwipeToLoadLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestWebLocationListTask();
            }
        });

        getHeaderRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In pick mode the header button opens this screen in management mode with request
                // code 1; otherwise it toggles the adapter's editing state.
                if(isRequestAddress){
                    goToFragment(getCLBaseActivity(), mType, false, 1);
                }else{
                    // Leaving edit mode shows the add-address button again and restores its text;
                    // entering it hides the button and relabels the header button as done.
                    if (mExpressAddressListAdapter.isEditing()) {
                        setRightTxt(R.string.common_edit);
                        mExpressAddressListAdapter.setEditing(false);
                        mTxtNewAddress.setVisibility(View.VISIBLE);
                        mTxtNewAddress.setText(R.string.tip_add_new_address);
                    } else {
                        mTxtNewAddress.setVisibility(View.GONE);
                        setRightTxt(R.string.common_done);
                        mExpressAddressListAdapter.setEditing(true);
                    }
                }
            }
        });

        mTxtNewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the new-address screen with request code 0, which the result listener
                // below reads; taps while editing are ignored.
                if (!mExpressAddressListAdapter.isEditing()) {
                    Bundle bundle = new Bundle();
                    bundle.putString(KEY_TYPE, mType);
                    getCLBaseActivity().startCommonFragmentActivity(AddressFragment.class, bundle, false, 0);
                }
            }
        });

        getCLBaseActivity().setActivityResultListener(new CLActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Code 0 is the new-address screen: on RESULT_OK with data, the new address is
                // passed back under "key_web_location" and this activity finishes. Code 1 is the
                // management screen, and any return from it reloads the list, whatever the result
                // code.
                if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Intent intent = new Intent();
                        intent.putExtra("key_web_location", data.getSerializableExtra("NEW_ADDRESS"));
                        getCLBaseActivity().setResult(Activity.RESULT_OK, intent);
                        getCLBaseActivity().finish();
                    }
                } else if(requestCode == 1){
                    requestWebLocationListTask();
                }
            }
        });

        mETxtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Matching is a case-sensitive substring test on phone number, contact name and full address;
     * empty text shows the whole list. For example, the text "138" keeps an entry whose number is
     * "13800000000" and drops one whose three fields do not contain it.
     */
    private void filter() {

        if (mWebLocationPOList != null) {
            String filterTxt = mETxtSearch.getText().toString();

            if (mFilterWebLocationPOList == null) {
                mFilterWebLocationPOList = new ArrayList<>();
            } else {
                mFilterWebLocationPOList.clear();
            }

            if (mWebLocationPOList != null) {
                if (filterTxt.length() == 0) {
                    mExpressAddressListAdapter.setData(mWebLocationPOList);
                } else {
                    for (int i = 0; i < mWebLocationPOList.size(); i++) {

                        WebLocationPO webLocationPO = mWebLocationPOList.get(i);

                        if (webLocationPO.getContactNumber().contains(filterTxt)
                                || webLocationPO.getContactName().contains(filterTxt)
                                || webLocationPO.getCompleteAddress().contains(filterTxt)) {

                            mFilterWebLocationPOList.add(webLocationPO);
                        }
                    }

                    mExpressAddressListAdapter.setData(mFilterWebLocationPOList);
                }
            }

        }
    }

    /**
     * Cancels the list task held in the field; each new load replaces that field, so it holds only
     * the most recent task.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRequestWebLocationListTask != null) {
            mRequestWebLocationListTask.cancel();
        }
    }

    /**
     * Builds a fresh task on every call, shows the shared loading dialog, then runs the request;
     * the task's own progress dialog is switched off, and the loading dialog is dismissed in
     * onFinish.
     */
    private void requestWebLocationListTask() {


        mRequestWebLocationListTask = new RequestTask<List<WebLocationPO>>(getContext()) {
            @Override
            public void onRequestEnd(com.drarilin.android.pojo.AppPO<List<WebLocationPO>> po) {
                // Stores the full result and reapplies the current search text, so a reload keeps
                // the user's filter.
                mWebLocationPOList = po.getData();

                filter();
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // Pull-to-refresh has already turned the spinner on, so it is set here only for
                // loads started in other ways.
                if (mSwipeToLoadLayout != null && !mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(true);
                }
            }

            @Override
            public AppPO<List<WebLocationPO>> doInBackground(Object... params) throws Exception {
                // Any type other than TYPE_SENDER, null included, loads receiver addresses.
                boolean mSender = TextUtils.equals(mType, TYPE_SENDER);
                Log.v(TAG, "sender>>" + mSender);
                AppPO<List<WebLocationPO>> result;

                //如果是发送人
                if (mSender) {

                    result = ApiManager.getInstance().obtainSenderAddress(createRequestBuilder());
                } else {

                    result = ApiManager.getInstance().obtainReceiverAddress(createRequestBuilder());
                }

                // Copies the returned items into a new ArrayList, so the stored list is a separate
                // instance from the one the API returned.
                if (result != null
                        && result.getData() != null) {

                    List<WebLocationPO> resultData = result.getData();

                    List<WebLocationPO> newAddress = new ArrayList<>();

                    for (int i = 0; i < resultData.size(); i++) {
                        newAddress.add(resultData.get(i));
                    }

                    result.setData(newAddress);
                }

                return result;
            }

            @Override
            protected void onFinish() {
                super.onFinish();

                // Stops the refresh spinner and closes the loading dialog opened before execute;
                // the null check covers a view that no longer exists.
                if (mSwipeToLoadLayout != null) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                LoadingDialog.Builder.getBuilder().dismiss();
            }

        };

        LoadingDialog.Builder.getBuilder().setMessage("").show(getActivity());
        mRequestWebLocationListTask.setShowProgressDialog(false);
        mRequestWebLocationListTask.setShowErrorDialog(true);
        mRequestWebLocationListTask.execute();
    }

    /**
     * Shows a confirmation dialog; only the right-hand button runs deleteAddress, and the left one
     * has no listener and just closes it.
     */
    public void requestDeleteWebLocationListsTask(final WebLocationPO webLocationPO) {

        ReminderDialog.Builder.newBuilder()
                .setTitle("提示")
                .setMessage("确认删除该地址?")
                .setTxtLeft("取消", null)
                .setTxtRight("确定", new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        deleteAddress(webLocationPO);
                    }
                })
                .createDialog(getActivity()).show();
    }


    /**
     * Packs pick mode and type into the argument bundle and opens this fragment in a common
     * fragment activity with the given request code; the header button in pick mode calls it with
     * false and code 1.
     */
    public static void goToFragment(CLBaseActivity baseActivity, String type, boolean isRequestAddress, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ExpressAddressListFragment.KEY_REQUEST_ADDRESS, isRequestAddress);
        bundle.putString(ExpressAddressListFragment.KEY_TYPE, type);
        baseActivity.startCommonFragmentActivity(ExpressAddressListFragment.class, bundle, false, requestCode);
    }

    /**
     * Deletes the address with a progress dialog and an error dialog, then reloads the list once
     * the request ends.
     */
    private void deleteAddress(final WebLocationPO webLocationPO) {

        mRequestDeleteAddress = new RequestTask<Void>(getCLBaseActivity()){
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                requestWebLocationListTask();
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().deleteAddress(createRequestBuilder(), webLocationPO);
            }
        };

        mRequestDeleteAddress.setShowProgressDialog(true);
        mRequestDeleteAddress.setShowErrorDialog(true);
        mRequestDeleteAddress.execute();
    }

    private RequestTask<Void> mRequestDeleteAddress;
}

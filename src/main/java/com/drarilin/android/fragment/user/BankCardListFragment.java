/*
 * Shows the user's bank cards in a vertical, divider-separated list filled by one background
 * request, and closes the host activity with RESULT_OK when a result with request code 0 and
 * RESULT_OK reaches it. setupContextView inflates the layout into the stub and binds views, then
 * runs setupData, which prepares the list and starts the request, and then setupListener. The
 * request task is kept in a field so onDestroyView can cancel it.
 */
package com.drarilin.android.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridor.template.activity.CLActivityResultListener;
import com.drarilin.android.R;
import com.drarilin.android.adapter.BankCardListAdapter;
import com.drarilin.android.fragment.TemplateFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.CardPO;
import com.drarilin.android.util.RequestTask;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class BankCardListFragment extends TemplateFragment {

    public static final String TAG = "BankCardListFragment";


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private BankCardListAdapter mBankCardListAdapter;
    private RequestTask<List<CardPO>> mRequestCardListTask;


    @Override
    public void setupContextView(ViewGroup parentView, ViewStubCompat mLayerContextView, Bundle savedInstanceState) {
        // The stub needs its layout resource before inflate(), and binding must come after
        // inflation because only then does parentView contain the bound children.
        mLayerContextView.setLayoutResource(R.layout.fm_rv);
        mLayerContextView.inflate();

        ButterKnife.bind(this, parentView);
        setupData();
        setupListener();
    }

    private void setupData() {
        showBackBtn();
        setTitle(R.string.take_balance);

        // The adapter survives if the view is recreated while this fragment instance lives on, so
        // cards loaded earlier stay visible until the new response replaces them.
        if (null == mBankCardListAdapter) {
            mBankCardListAdapter = new BankCardListAdapter(getCLBaseActivity());
        }
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .sizeResId(R.dimen.common_divider_size_1dp)
                .colorResId(R.color.cl_common_divide)
                .build());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mBankCardListAdapter);

        requestCardListTask();
    }

    private void setupListener() {
        // The listener sits on the host activity. TakeBalanceFragment opens this screen with
        // request code 0 and refreshes on RESULT_OK, so passing the same result up and finishing
        // hands that success back to it.
        getCLBaseActivity().setActivityResultListener(new CLActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
                    getCLBaseActivity().setResult(Activity.RESULT_OK);
                    getCLBaseActivity().finish();
                }
            }
        });
    }

    private void requestCardListTask() {
        // doInBackground performs the card-list call off the main thread, and onRequestEnd
        // receives its AppPO.
        mRequestCardListTask = new RequestTask<List<CardPO>>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<List<CardPO>> cardAppPO) {
                // A response whose data is null leaves the adapter's current cards in place.
                if (null != cardAppPO.getData()) {
                    mBankCardListAdapter.setData(cardAppPO.getData());
                }
            }

            @Override
            public AppPO<List<CardPO>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().obtainCardList(createRequestBuilder());
            }
        };

        mRequestCardListTask.execute();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The field is null only if no request was ever started. Cancelling here stops the pending
        // request when the view goes away.
        if (null != mRequestCardListTask) {
            mRequestCardListTask.cancel();
        }
    }
}

/*
 * Three-step region picker. The list shows provinces, then the chosen province's cities, then the
 * chosen city's districts, and finishes the host activity with the picks as result extras. The
 * region tree is loaded once from RegionBManager in a background task after the list's first
 * layout. The click listener and setupData both branch on which of the three selection fields is
 * still null. A level with no children ends the choice early, leaving the later picks null.
 */
package com.drarilin.android.fragment.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.ViewStubCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syridor.cl.task.CLTask;
import com.syridor.template.activity.CLBaseActivity;
import com.drarilin.android.R;
import com.drarilin.android.fragment.TemplateFragment;
import com.drarilin.android.manager.RegionBManager;
import com.drarilin.android.pojo.RegionListPO;
import com.drarilin.android.pojo.RegionPO;
import com.drarilin.android.util.TaskManager;

import java.util.List;

public class BaseAddressFragment extends TemplateFragment {

    public static final String TAG = "BaseAddressFragment";
    public static final String RESULT_KEY_CITY = "result_key_city";
    public static final String RESULT_KEY_DISTRICT = "result_key_district";
    public static final String RESULT_KEY_PROVINCE = "result_key_province";

    /**
     * Overlay shown while the region tree loads; onFinish hides it after the task ends.
     */
    private View mLoadingView;
    private Toolbar mToolbar;
    /**
     * Whole region tree, loaded once: a province list plus city and district maps keyed by parent
     * code.
     */
    private RegionListPO mAddressListPO;
    private ListView mListView;
    private AddressAdapter mAddressAdapter;
    private RegionPO mLastSelectAddressPO;
    /**
     * Chosen province, city and district. Null means that level is not chosen yet, and they are
     * filled strictly in this order.
     */
    private RegionPO mProvinceAddressPO;
    private RegionPO mCityAddressPO;
    private RegionPO mDistrictAddressPO;

    public BaseAddressFragment() {
        // Required empty public constructor
    }

    @Override
    protected void setupLoadingView(ViewStubCompat loadingView) {
        loadingView.setLayoutResource(R.layout.view_common_loading);
        mLoadingView = loadingView.inflate();
        addOverLayer(mLoadingView);
    }

    @Override
    public void setupContextView(ViewGroup parentView, ViewStubCompat mLayerContextView, Bundle savedInstanceState) {
        mLayerContextView.setLayoutResource(R.layout.fm_base_address);
        mLayerContextView.inflate();
        showBackBtn();
        setTitle(R.string.title_location);

        // Looked up after inflate, because the list lives in the inflated layout.
        mListView = (ListView) findViewById(R.id.fm_base_address_mListView);
        mAddressAdapter = new AddressAdapter();
        mListView.setAdapter(mAddressAdapter);
        setupListener();
    }

    private void setupListener() {
        // Loading waits for the first global layout, and the listener removes itself so later
        // layouts do not load again.
        mListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                obtainAddressListPO();
                mListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Each tap fills the first empty level and setupData then shows the next level. A
                // district tap finishes at once and returns before setupData.
                if (mProvinceAddressPO == null) {
//                    选择省份
                    mProvinceAddressPO = mAddressAdapter.getItem(i);
                } else if (mCityAddressPO == null) {
//                    选择城市
                    mCityAddressPO = mAddressAdapter.getItem(i);
                } else {
//                    选择县区
                    mDistrictAddressPO = mAddressAdapter.getItem(i);
//                    选择完成
                    endChoose();
                    return;
                }
                setupData();
            }
        });
    }

    /**
     * All three picks go back as extras; city or district is null when the level above had no
     * children.
     */
    private void endChoose() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_KEY_CITY, mCityAddressPO);
        intent.putExtra(RESULT_KEY_DISTRICT, mDistrictAddressPO);
        intent.putExtra(RESULT_KEY_PROVINCE, mProvinceAddressPO);
        getCLBaseActivity().setResult(Activity.RESULT_OK, intent);
        getCLBaseActivity().finish();
    }

    private void obtainAddressListPO() {
        if (mAddressListPO == null) {
            mLoadingView.setVisibility(View.VISIBLE);
            CLTask<Void, Void, Void> task = new CLTask<Void, Void, Void>() {
                @Override
                public Void doInBackground(Void... params) throws Exception {
                    // Checked again on the worker thread so the tree is built at most once per
                    // fragment.
                    if (mAddressListPO == null) {
                        RegionBManager db = new RegionBManager(getCLBaseActivity());
                        mAddressListPO = db.getAddressList();
                    }
                    return null;
                }

                @Override
                public void doOnSuccess(Void aVoid) {
                    // Logs how long the background load took, then shows the first level.
                    Log.v(TAG, "obtainAddressListPO time>>" + getBackGroundHandlingTime());
                    setupData();
                }

                @Override
                protected void onFinish() {
                    super.onFinish();
                    mLoadingView.setVisibility(View.GONE);
                }

            };
            TaskManager.execute(task);
        } else {
            setupData();
        }
    }

    private void setupData() {
        if (mProvinceAddressPO == null) {
//            展示所有省份
            mAddressAdapter.setData(mAddressListPO.getProvinceList());
        } else if (mCityAddressPO == null) {
//            展示指定省份的所有城市
            List<RegionPO> temp = mAddressListPO.getCityMap().get(mProvinceAddressPO.getCode());
            // A province with no cities, whether the key is missing or its list is empty, ends the
            // choice with city and district null.
            if (temp == null || temp.size() == 0) {
                endChoose();
            } else {
                mAddressAdapter.setData(temp);
            }
        } else {
//            展示指定城市的所有县区
            List<RegionPO> temp = mAddressListPO.getDistrictMap().get(mCityAddressPO.getCode());
            // A city with no districts ends the choice with district null.
            if (temp == null || temp.size() == 0) {
                endChoose();
            } else {
                mAddressAdapter.setData(temp);
            }
        }
    }

    /**
     * Holds the current level's regions; a null list shows no rows and getItem returns null.
     */
    private class AddressAdapter extends BaseAdapter {
        private List<RegionPO> mData;

        public void setData(List<RegionPO> data) {
            mData = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mData != null ? mData.size() : 0;
        }

        @Override
        public RegionPO getItem(int i) {
            return mData != null ? mData.get(i) : null;
        }

        @Override
        public long getItemId(int i) {
            // Ids are not used; clicks read the region through getItem.
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            View rootView = convertView;
            // Reuses convertView when given; only the name text is set for each row.
            if (rootView == null) {
                rootView = getCLBaseActivity().getLayoutInflater().inflate(R.layout.cell_region_location, null);
            }
            TextView mTxtLocation = (TextView) rootView.findViewById(R.id.cell_region_location_mTxtLocation);
            RegionPO po = mData.get(i);
            mTxtLocation.setText(po.getName());
            return rootView;
        }
    }

    /**
     * Opens the picker with no arguments and request code 0.
     */
    public static void startBaseAddressFragment(CLBaseActivity activity) {
        activity.startCommonFragmentActivity(BaseAddressFragment.class, null, false, 0);
    }
}

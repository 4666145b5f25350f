package net.selrozo.b2b2c.android.ui.turtlenew;

import android.os.Bundle;

import net.selrozo.b2b2c.android.adapter.ComplaintsManagementAdapter;

class ComplaintsManagementActivity$2 implements ComplaintsManagementAdapter.ComplaintsManagementInterface {
    final ComplaintsManagementActivity activity;

    ComplaintsManagementActivity$2(final ComplaintsManagementActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void showContentListener(final int n) {
        // n is the adapter row index and must stay in step with infos, the same list handed to the
        // adapter through setInfos.
        final String complain_id = this.activity.infos.get(n).getComplain_id();
        final Bundle bundle = new Bundle();
        bundle.putString("complain_id", complain_id);
        this.activity.goTo(ComplaintsDetailsActivity.class, bundle);
    }
}

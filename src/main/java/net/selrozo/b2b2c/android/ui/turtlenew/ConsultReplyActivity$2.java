package net.selrozo.b2b2c.android.ui.turtlenew;

import android.view.View;

import com.xgkp.android.R;

class ConsultReplyActivity$2 implements View.OnClickListener {
    final ConsultReplyActivity activity;

    ConsultReplyActivity$2(final ConsultReplyActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        this.activity.finish();
        // Called right after finish so the slide animation applies to this close.
        this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}

/*
 * Click handler that asks for confirmation before calling submit_zhongcai. Unlike
 * ComplaintsDetailsActivity$4 and $5, it reads no input, so nothing is checked or captured first.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.app.AlertDialog;
import android.view.View;

class ComplaintsDetailsActivity$6 implements View.OnClickListener {
    final ComplaintsDetailsActivity activity;

    ComplaintsDetailsActivity$6(final ComplaintsDetailsActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("\u9009\u62e9");
        builder.setMessage("\u662f\u5426\u63d0\u4ea4\u4ef2\u88c1\uff01");
        builder.setNegativeButton("\u53d6\u6d88", new ComplaintsDetailsActivity$6$1(this));
        // Only this positive listener leads to submit_zhongcai; the negative one does nothing.
        builder.setPositiveButton("\u786e\u5b9a", new ComplaintsDetailsActivity$6$2(this));
        final AlertDialog create = builder.create();
        create.show();
    }
}

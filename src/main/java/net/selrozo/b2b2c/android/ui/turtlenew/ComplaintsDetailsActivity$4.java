/*
 * Click handler that reads and trims the activity's my_appeal_message text and then shows an
 * AlertDialog to confirm. Only the positive button, through ComplaintsDetailsActivity$4$2, passes
 * that text on to tijiao.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.app.AlertDialog;
import android.view.View;

class ComplaintsDetailsActivity$4 implements View.OnClickListener {
    final ComplaintsDetailsActivity activity;

    ComplaintsDetailsActivity$4(final ComplaintsDetailsActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        // Trimmed once here, before the dialog exists, and handed to the positive listener, which
        // keeps this copy.
        final String trim = this.activity.my_appeal_message.getText().toString().trim();
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("\u9009\u62e9");
        builder.setMessage("\u662f\u5426\u53d1\u5e03\u5bf9\u8bdd\uff01");
        builder.setNegativeButton("\u53d6\u6d88", new ComplaintsDetailsActivity$4$1(this));
        builder.setPositiveButton("\u786e\u5b9a", new ComplaintsDetailsActivity$4$2(this, trim));
        // A fresh dialog is built and shown on each click.
        final AlertDialog create = builder.create();
        create.show();
    }
}

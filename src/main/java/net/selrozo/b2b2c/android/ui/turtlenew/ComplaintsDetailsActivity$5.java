/*
 * Click handler that trims the activity's duihua text and stops with a ToastUtil message when the
 * result is empty. Otherwise it opens a confirmation AlertDialog whose positive button sends the
 * text to release through ComplaintsDetailsActivity$5$2.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import net.selrozo.b2b2c.android.utils.ToastUtil;

class ComplaintsDetailsActivity$5 implements View.OnClickListener {
    final ComplaintsDetailsActivity activity;

    ComplaintsDetailsActivity$5(final ComplaintsDetailsActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        final String trim = this.activity.duihua.getText().toString().trim();
        // TextUtils.isEmpty is true for null or length zero, and trimming comes first, so input of
        // only spaces also stops here: "  " becomes "".
        if (TextUtils.isEmpty(trim)) {
            ToastUtil.showSystemToast(this.activity, "\u53d1\u5e03\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a!");
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("\u9009\u62e9");
        builder.setMessage("\u662f\u5426\u53d1\u5e03\u5bf9\u8bdd\uff01");
        builder.setNegativeButton("\u53d6\u6d88", new ComplaintsDetailsActivity$5$1(this));
        // The trimmed value is captured now, so the listener sends it as it was at this click.
        builder.setPositiveButton("\u786e\u5b9a", new ComplaintsDetailsActivity$5$2(this, trim));
        final AlertDialog create = builder.create();
        create.show();
    }
}

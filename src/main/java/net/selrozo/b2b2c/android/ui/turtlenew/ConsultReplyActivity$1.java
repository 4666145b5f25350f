package net.selrozo.b2b2c.android.ui.turtlenew;

import android.app.AlertDialog;
import android.view.View;

class ConsultReplyActivity$1 implements View.OnClickListener {
    final ConsultReplyActivity activity;

    ConsultReplyActivity$1(final ConsultReplyActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Opens a confirmation dialog; the reply is checked and sent only from its positive button.
     */
    public void onClick(final View view) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("\u9009\u62e9");
        builder.setMessage("\u786e\u5b9a\u63d0\u4ea4\u56de\u590d\u5417?");
        builder.setNegativeButton("\u53d6\u6d88", new ConsultReplyActivity$1$1(this));
        builder.setPositiveButton("\u786e\u5b9a", new ConsultReplyActivity$1$2(this));
        final AlertDialog create = builder.create();
        create.show();
    }
}

package net.selrozo.b2b2c.android.ui.turtlenew;

import android.content.DialogInterface;
import android.text.TextUtils;

import net.selrozo.b2b2c.android.utils.ToastUtil;

class ConsultReplyActivity$1$2 implements DialogInterface.OnClickListener {
    final ConsultReplyActivity$1 outer;

    ConsultReplyActivity$1$2(final ConsultReplyActivity$1 outer) {
        this.outer = outer;
    }
    
    public void onClick(final DialogInterface dialogInterface, final int n) {
        // The reply is read when the dialog is confirmed, not when it opened. Whitespace-only text
        // is rejected with a toast and nothing is sent.
        final String string = this.outer.activity.consult_reply.getText().toString().trim();
        if (TextUtils.isEmpty(string)) {
            ToastUtil.showSystemToast(this.outer.activity, "\u60A8\u8FD8\u6CA1\u6709\u56DE\u590D\u5185\u5BB9\u54E6!");
            return;
        }
        this.outer.activity.http(string);
    }
}

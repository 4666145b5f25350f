/*
 * Contract between the safe-password screens and their presenter. The View shows loading and error
 * states and gets one success callback per operation. The Presenter takes the view and Context in
 * attach, runs the three requests and stops them in deatch.
 */
package cn.evberen.android.module.securityCenter;

import android.content.Context;

public interface SafePswContract {

    interface View {
        void showLoading(String msg);

        void dismissLoading();

        void showErrorDialog(String msg);

        void getCheckSuccess();

        void setSafeSuccess();

        void updateSafeSuccess();

    }

    interface Presenter {
        public void attach(SafePswContract.View view, Context context);

        public void deatch();

        public void getCheckCode(String mobile);

        public void setSafePassword(String mobile, String code, String password);

        public void updateSafePassword(String oldPsw, String newPsw);

    }
}

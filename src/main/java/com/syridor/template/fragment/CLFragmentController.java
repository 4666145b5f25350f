/*
 * Host-side operations a fragment reaches through its activity: a result listener, the navigation
 * fragment, a startup callback carrying saved state, and keyboard hiding.
 */
package com.syridor.template.fragment;

import android.os.Bundle;

import com.syridor.template.activity.CLActivityResultListener;

public interface CLFragmentController {
    void setActivityResultListener(CLActivityResultListener listener);

    CLNavigationFragment getNavigationFragment();

    void onNavigationFragmentCreated(Bundle savedInstanceState);


    boolean hideKeyBoard();

    void hideKeyBoardOnly();

}

package com.drarilin.android.fragment.authorization;

/**
 * Runs the blocking login off the main thread and tells the fragment's handler when it is done.
 */
class AutoLoginThread extends Thread {

    private final PhoneAuthorizationFragment fragment;

    AutoLoginThread(PhoneAuthorizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.autoLogin();
        // Sent only after autoLogin returns normally, and on this thread, so the handler does the
        // main-thread work.
        fragment.handler.sendEmptyMessage(0);
    }
}

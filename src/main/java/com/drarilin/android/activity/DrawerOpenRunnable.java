package com.drarilin.android.activity;

/**
 * Opens the drawer.
 */
class DrawerOpenRunnable implements Runnable {

    private final MainActivity activity;

    DrawerOpenRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This runs later than it was posted, so by then the screen may be finishing. In that case
        // the drawer is not opened.
        if (!activity.isFinishing()) {
            activity.drawer.openDrawer();
        }
    }
}

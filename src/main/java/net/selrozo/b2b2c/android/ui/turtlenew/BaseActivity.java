package net.selrozo.b2b2c.android.ui.turtlenew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base of the merchant screens: the screen's view (getView) becomes the content, then its title
 * bar (initTitile) and its views (initView) are set up. Loading the data (http) is the screen's
 * own business.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set before initTitile and initView, so their findViewById calls find the
        // views; this order must stay.
        setContentView(getView());
        initTitile();
        initView();
    }

    protected abstract View getView();

    protected abstract void initTitile();

    protected abstract void initView();

    /**
     * Loads the screen's data; nothing by default.
     */
    protected void http() {
    }

    /**
     * Opens another screen with the given extras.
     */
    protected void goTo(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle just means no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}

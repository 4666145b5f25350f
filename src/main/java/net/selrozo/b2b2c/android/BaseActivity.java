package net.selrozo.b2b2c.android;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xgkp.android.R;

/**
 * Base of the mall list screens: the common title bar (layout nc_common_header: back button and
 * title) and the empty-list page (layout nc_list_empty), both included in the screen's layout.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Sets the title and lets the back button close the screen.
     */
    protected void setCommonHeader(String title) {
        ((TextView) findViewById(R.id.tvCommonTitle)).setText(title);
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fills the empty-list page: picture, title and subtitle.
     */
    protected void setListEmpty(int imageRes, String title, String subTitle) {
        ((ImageView) findViewById(R.id.ivListEmpty)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.tvListEmptyTitle)).setText(title);
        ((TextView) findViewById(R.id.tvListEmptySubTitle)).setText(subTitle);
    }

    protected void showListEmpty() {
        findViewById(R.id.layoutListEmpty).setVisibility(View.VISIBLE);
    }

    protected void hideListEmpty() {
        findViewById(R.id.layoutListEmpty).setVisibility(View.GONE);
    }
}

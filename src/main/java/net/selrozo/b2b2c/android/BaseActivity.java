package net.selrozo.b2b2c.android;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xgkp.android.R;

/**
 * Base of the mall list screens: the screen's layout goes into a frame (nc_base_layout) with the
 * common title bar (back button and title) above it and the empty-list page over it.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void setContentView(int layoutResID) {
        // Every subclass layout goes inside nc_base_layout, so the title bar and empty-list views
        // exist for the findViewById calls in the helpers below.
        super.setContentView(R.layout.nc_base_layout);
        ViewGroup content = (ViewGroup) findViewById(R.id.nc_base_content);
        // Inflated against the frame but not attached, so the frame's layout params apply. Index 0
        // keeps it beneath the frame's other children, so the empty-list page draws over it.
        content.addView(LayoutInflater.from(this).inflate(layoutResID, content, false), 0);
    }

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

/*
 * Activity that shows the city-selection layout and keeps a reference to its city picker view,
 * which is not used further here.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.CityPickers;

public class Main2Activity extends AppCompatActivity {
   private CityPickers cityPickers;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_city);
        // Must follow setContentView, because findViewById only searches the inflated layout and
        // would otherwise return null.
        cityPickers = (CityPickers) findViewById(R.id.citypicker);


    }
}

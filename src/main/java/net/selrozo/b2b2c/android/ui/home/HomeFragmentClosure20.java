/*
 * Applies a city chosen in the options picker. The first-column index selects from the given city
 * list. That entry is shown in both city labels and saved under my_city, and then the page reloads
 * behind a loading dialog. For example, options1 = 2 shows and saves city.get(2). The other two
 * indexes are not read.
 */
package net.selrozo.b2b2c.android.ui.home;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;

import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

class HomeFragmentClosure20 implements OptionsPickerView.OnOptionsSelectListener {
    private final HomeFragment homeFragment;
    private final ArrayList city;

    HomeFragmentClosure20(HomeFragment homeFragment, ArrayList city) {
        this.homeFragment = homeFragment;
        this.city = city;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        homeFragment.city_xu.setText((CharSequence) city.get(options1));
        homeFragment.city_shi.setText((CharSequence) city.get(options1));
        SpUtils.writeSp(homeFragment.myApplication, "my_city", city.get(options1));
        ToastUtil.showLodingDialog(homeFragment.getActivity(), "请稍后~~~");
        homeFragment.loadUIData();
    }
}

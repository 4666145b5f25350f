/*
 * Callback for the city-list request. It closes the loading dialog and keeps the returned JSON on
 * the fragment. If the saved my_city value is absent from that JSON, it resets the saved value and
 * both city labels to 全国. Any code other than 200 shows a short failure toast instead.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.widget.Toast;

import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

class HomeFragmentClosure18 implements RemoteDataHandler.Callback {
    private final HomeFragment homeFragment;

    HomeFragmentClosure18(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void dataLoaded(ResponseData data) {
        ToastUtil.dissMissDialog();
        if (data.getCode() == 200) {
            homeFragment.cityJson = data.getJson();
            // This is a plain substring test on the raw JSON text, so a saved city that matches
            // any part of that text counts as present.
            if (!homeFragment.cityJson.contains(SpUtils.getSpString(homeFragment.getActivity(), "my_city"))) {
                SpUtils.writeSp(homeFragment.getActivity(), "my_city", "全国");
                homeFragment.city_xu.setText("全国");
                homeFragment.city_shi.setText("全国");
            }
        } else {
            Toast.makeText(homeFragment.getActivity(), "获取城市列表失败!", Toast.LENGTH_SHORT).show();
        }
    }
}

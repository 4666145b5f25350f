/*
 * Gson type token describing List<String>, so a JSON array can be parsed into a list of strings.
 */
package net.selrozo.b2b2c.android.ui.home;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class HomeFragmentClosure19 extends TypeToken<List<String>> {
    private final HomeFragment homeFragment;

    HomeFragmentClosure19(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
}

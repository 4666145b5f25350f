package com.drarilin.android.fragment.express;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of the order screen: its title from express_detail_tab, no icons.
 */
class ExpressLayerTabEntity implements CustomTabEntity {

    private final ExpressLayerFragment fragment;
    private final int index;

    ExpressLayerTabEntity(ExpressLayerFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public String getTabTitle() {
        // index must be within tabTitles, which must be filled before the tab bar asks for titles.
        return fragment.tabTitles[index];
    }

    @Override
    public int getTabSelectedIcon() {
        // 0 means no icon.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}

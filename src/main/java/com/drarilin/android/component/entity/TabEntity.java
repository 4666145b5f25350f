package com.drarilin.android.component.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of a CommonTabLayout by its title, without icons.
 */
public class TabEntity implements CustomTabEntity {
    private final String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        // 0 stands for no icon resource, in both states.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}

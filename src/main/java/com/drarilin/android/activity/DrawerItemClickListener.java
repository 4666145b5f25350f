package com.drarilin.android.activity;

import android.view.View;

import com.drarilin.android.fragment.express.ApplyStoreFragment;
import com.drarilin.android.fragment.express.BankFragment;
import com.drarilin.android.fragment.express.StationListExpressFragment;
import com.drarilin.android.fragment.express.order.ExpressOrderTabFragment;
import com.drarilin.android.fragment.order.OrderTabFragment;
import com.drarilin.android.fragment.other.SettingFragment;
import com.drarilin.android.fragment.user.MyWalletFragment;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

/**
 * Opens the screen of the drawer item tapped (by its identifier) and closes the drawer.
 */
class DrawerItemClickListener implements Drawer.OnDrawerItemClickListener {

    private final MainActivity activity;

    DrawerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
        Class fragment = null;
        // Item identifiers map to screens. An identifier outside 1 to 7 opens nothing, but the
        // drawer still closes.
        switch ((int) drawerItem.getIdentifier()) {
            case 1:
                fragment = OrderTabFragment.class;
                break;
            case 2:
                fragment = MyWalletFragment.class;
                break;
            case 3:
                fragment = StationListExpressFragment.class;
                break;
            case 4:
                fragment = ExpressOrderTabFragment.class;
                break;
            case 5:
                fragment = SettingFragment.class;
                break;
            case 6:
                fragment = ApplyStoreFragment.class;
                break;
            case 7:
                fragment = BankFragment.class;
                break;
        }
        if (fragment != null) {
            // The screen opens in the common fragment host with no arguments.
            activity.startCommonFragmentActivity(fragment, null, false);
        }
        activity.drawer.closeDrawer();
        // Returning true tells the drawer the click was handled, since the drawer is closed just
        // above.
        return true;
    }
}

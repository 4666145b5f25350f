package lanmenia.imp;

import android.view.View;

/**
 * A store goods row's add and remove buttons, told to the list that shows the cart.
 */
public interface ShopCartImp {
    /**
     * view is the button that was tapped, and position is its goods row.
     */
    void add(View view, int position);

    void remove(View view, int position);
}

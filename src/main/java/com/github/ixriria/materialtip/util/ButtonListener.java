/*
 * Callbacks for a MaterialTip's two actions, each receiving the tip itself.
 */
package com.github.ixriria.materialtip.util;

import com.github.ixriria.materialtip.MaterialTip;

public interface ButtonListener {
    void onPositive(MaterialTip materialTip);

    void onNegative(MaterialTip materialTip);
}

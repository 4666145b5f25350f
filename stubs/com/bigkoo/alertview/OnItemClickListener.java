// Stand-in for AlertView's OnItemClickListener (com.bigkoo:alertview), not served by any registry.
package com.bigkoo.alertview;

/**
 * Told which button of an AlertView was tapped: the cancel button is -1, the others count from 0
 * (the destructive buttons first, then the others); {@code o} is the AlertView.
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}

/*
 * Callback for a tapped MultiActionTextView span, given the tapped InputObject.
 */
package com.drarilin.android.component.multiactiontextview;

public interface MultiActionTextviewClickListener {
    void onTextClick(InputObject inputObject);
}

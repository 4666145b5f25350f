/*
 * Lets a component expose both a typed header object and the View that displays that header.
 */
package com.syridor.template.component;

import android.view.View;

public interface CLHeaderController<T> {
    T getHeader();

    View getHeaderView();
}

// Stand-in for Treasure (com.baoyz.treasure), the SharedPreferences interface generator: the
// @Preferences mark on an interface; its implementation (<Name>$$Preferences) is in the tree.
package com.baoyz.treasure;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Preferences {
}

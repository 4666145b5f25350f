// Stand-in for the JPush push SDK (cn.jpush.android.api): told whether an alias or tags were set.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}

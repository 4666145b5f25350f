// Stand-in for AnimShopButton's IOnAddDelListener (com.mcxtzhang.lib), not served by any registry.
package com.mcxtzhang.lib;

/**
 * Told of each tap on an AnimShopButton's "+" or "-": the new count, or why it could not change.
 */
public interface IOnAddDelListener {

    enum FailType {
        COUNT_MAX, COUNT_MIN
    }

    void onAddSuccess(int count);

    void onAddFailed(int count, FailType failType);

    void onDelSuccess(int count);

    void onDelFaild(int count, FailType failType);
}

package com.drarilin.android.pojo;

import java.io.Serializable;

/**
 * Base of the API's data objects. lastAction tells what was last done to a copy kept on the phone.
 */
public class BasePO implements Serializable {

    /**
     * Null when absent. Subclasses are Serializable through this class, so their fields must be
     * Serializable too.
     */
    private LastAction lastAction;

    public LastAction getLastAction() {
        return lastAction;
    }

    /**
     * What was last done to a kept copy.
     */
    public enum LastAction {
        update, delete
    }
}

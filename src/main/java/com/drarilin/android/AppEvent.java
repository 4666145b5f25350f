package com.drarilin.android;

/**
 * Events the screens post to each other.
 */
public class AppEvent {

    /**
     * Both the screens that post an event and the screens that handle it match on these constants.
     */
    public enum EventType {
        /** Open "my orders". */
        goMyOrder
    }
}

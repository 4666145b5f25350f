package com.yolanda.nohttp;

/**
 * Stand-in for NoHttp 1.1.0's RequestMethod (com.yolanda.nohttp), which Maven Central does not
 * serve. Only the method the app uses.
 */
public enum RequestMethod {
    POST
}

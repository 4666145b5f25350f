// Stand-in for the Baidu map SDK (com.baidu.mapapi): the answer to a public transport route
// request (the app asks for none; the type is in its listener).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {

    TransitRouteResult(ERRORNO error) {
        super(error);
    }
}

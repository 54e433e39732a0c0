// Stand-in for Baidu Map SDK (com.baidu.mapapi.search.route.MassTransitRouteResult): a route search result of a kind the app does not ask for.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class MassTransitRouteResult extends SearchResult {
}

// Stand-in for the Baidu search SDK's result type MKTransitRouteResult, which MKSearchListener names; no search here gives one.
package com.baidu.mapapi.search;

public class MKTransitRouteResult {
}

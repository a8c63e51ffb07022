// Stand-in for the Baidu search SDK's listener (MKSearchListener).
package com.baidu.mapapi.search;

public interface MKSearchListener {
    void onGetAddrResult(MKAddrInfo res, int iError);

    void onGetBusDetailResult(MKBusLineResult res, int iError);

    void onGetDrivingRouteResult(MKDrivingRouteResult res, int iError);

    void onGetPoiDetailSearchResult(int type, int iError);

    void onGetPoiResult(MKPoiResult res, int type, int iError);

    void onGetShareUrlResult(MKShareUrlResult res, int type, int iError);

    void onGetSuggestionResult(MKSuggestionResult res, int iError);

    void onGetTransitRouteResult(MKTransitRouteResult res, int iError);

    void onGetWalkingRouteResult(MKWalkingRouteResult res, int iError);
}

/*
 * Handles map search callbacks but uses only the reverse-address result: the names of nearby
 * points of interest go into the activity's hint text and the address into its GPS status text.
 * Every other search callback has an empty body.
 */
package com.weltaria.compass.main;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.weltaria.compass.R;

import java.util.ArrayList;

/**
 * 检索结果监听，显示地址检索得到的地址和周边兴趣点
 */

class SearchResultListener implements MKSearchListener{
	
	final MainActivity activity;
	
	SearchResultListener(MainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onGetAddrResult(MKAddrInfo res, int iError) {
		// A null result ends the method early and leaves both texts unchanged.
		if (res == null) {  
		       return;  
		    } 
		StringBuffer sb = new StringBuffer();
        
		// Each name is followed by two spaces, including the last one, so two POIs named A and B
		// give "A  B  ".
		for(MKPoiInfo info:(ArrayList<MKPoiInfo>)res.poiList){
		sb.append(info.name);
        sb.append("  ");
		}
		activity.hintText.setText(sb.toString());
		
        System.out.println(res.strAddr);
        // The status text is the map_address string resource followed directly by the address,
        // with no separator.
        activity. gpsStatusText.setText(activity.getString(R.string.map_address)+res.strAddr.toString());
        
		 
	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult arg0, int arg1) {
		
	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult arg0, int arg1) {
		
	}

	@Override
	public void onGetPoiDetailSearchResult(int arg0, int arg1) {
		
	}

	@Override
	public void onGetPoiResult(MKPoiResult arg0, int arg1, int arg2) {
		
	}

	@Override
	public void onGetShareUrlResult(MKShareUrlResult arg0, int arg1, int arg2) {
		
	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult arg0, int arg1) {
		
	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult arg0, int arg1) {
		
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult arg0, int arg1) {
		
	}
	
}

// Stand-in for the Baidu search SDK's reverse geocoding answer (MKAddrInfo): the address and the
// places of interest nearby.
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKAddrInfo {
    public String strAddr;
    public ArrayList<MKPoiInfo> poiList = new ArrayList<MKPoiInfo>();
}

// Stand-in for the Baidu search SDK's place of interest (MKPoiInfo): its name.
package com.baidu.mapapi.search;

public class MKPoiInfo {
    public String name;
}

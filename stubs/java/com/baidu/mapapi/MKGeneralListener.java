// Stand-in for the Baidu map SDK's listener of network and key-check states (MKGeneralListener).
package com.baidu.mapapi;

public interface MKGeneralListener {
    void onGetNetworkState(int iError);

    void onGetPermissionState(int iError);
}

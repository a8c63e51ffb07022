// Stand-in for the Baidu search SDK (MKSearch). In the SDK a search works only with a map key that
// Baidu's licence server has granted. The map key here is the maker's and that server refuses it
// (see mapapi/utils/PermissionCheck), so no address is looked up: every reverse geocode is answered,
// on the main thread as an answer from the network would come, with no result and the SDK's
// permission-denied error.
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKSearch {
    /** The SDK's error code for a search refused by the key check. */
    private static final int ERROR_PERMISSION_DENIED = 300;

    private MKSearchListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public boolean init(BMapManager manager, MKSearchListener listener) {
        if (manager == null || manager.getContext() == null) {
            return false;
        }
        this.listener = listener;
        return true;
    }

    /** Asks for the address at a point; returns 0 when the request was taken. */
    public int reverseGeocode(GeoPoint point) {
        if (listener == null) {
            return -1;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetAddrResult(null, ERROR_PERMISSION_DENIED);
            }
        });
        return 0;
    }
}

// Stand-in for the Baidu search SDK (MKSearch): reverse geocoding is handed on to the platform's
// android.location.Geocoder. The address lines become strAddr, the feature names of the places
// found become the POI list, and the listener gets onGetAddrResult on the main thread.
package com.baidu.mapapi.search;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.List;

public class MKSearch {
    private Geocoder geocoder;
    private MKSearchListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public boolean init(BMapManager manager, MKSearchListener listener) {
        if (manager == null || manager.getContext() == null) {
            return false;
        }
        this.geocoder = new Geocoder(manager.getContext());
        this.listener = listener;
        return true;
    }

    /** Asks for the address at a point; returns 0 when the request was taken. */
    public int reverseGeocode(GeoPoint point) {
        if (geocoder == null) {
            return -1;
        }
        final MKAddrInfo info = new MKAddrInfo();
        int error = 0;
        try {
            List<Address> found = geocoder.getFromLocation(point.getLatitudeE6() / 1e6, point.getLongitudeE6() / 1e6, 10);
            if (found == null || found.isEmpty()) {
                error = 100;
            } else {
                StringBuilder addr = new StringBuilder();
                Address first = found.get(0);
                for (int i = 0; i <= first.getMaxAddressLineIndex(); i++) {
                    addr.append(first.getAddressLine(i));
                }
                info.strAddr = addr.toString();
                for (Address a : found) {
                    if (a.getFeatureName() != null) {
                        MKPoiInfo poi = new MKPoiInfo();
                        poi.name = a.getFeatureName();
                        info.poiList.add(poi);
                    }
                }
            }
        } catch (Exception e) {
            error = 2;
        }
        final int result = error;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetAddrResult(result == 0 ? info : null, result);
                }
            }
        });
        return 0;
    }
}

// Stand-in for the Baidu map view (MapView). The map renderer is not rebuilt, and in the SDK the map
// shows only with a map key that Baidu's licence server has granted; the map key here is the
// maker's and that server refuses it (see mapapi/utils/PermissionCheck). So this is a plain map area
// that shows no map: a new centre changes nothing on screen.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapView extends TextView {

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenter(GeoPoint point) {
    }
}

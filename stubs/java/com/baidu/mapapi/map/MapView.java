// Stand-in for the Baidu map view (MapView). The map renderer is not rebuilt: this plain view keeps
// the centre it was given and shows it as text.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.Locale;

public class MapView extends TextView {
    private GeoPoint center;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenter(GeoPoint point) {
        center = point;
        setText(String.format(Locale.US, "%.6f, %.6f", point.getLatitudeE6() / 1e6, point.getLongitudeE6() / 1e6));
    }

    public GeoPoint getCenter() {
        return center;
    }
}

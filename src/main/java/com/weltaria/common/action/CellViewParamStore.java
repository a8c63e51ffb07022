/*
 * Copies prefixed keys from a cell view's data map into the current NetUserApp's global or
 * shared-preference parameters, and loads images into image views.
 */
package com.weltaria.common.action;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.weltaria.common.net.NetUserApp;
import com.weltaria.common.utils.IntentParamUtils;

import java.util.Iterator;
import java.util.Map;

/**
 * 保存单元视图数据中的参数：GPARAM_名称 存为全局参数，SHAREPREF_名称 存为应用参数
 */
class CellViewParamStore {

	void store(Map data) {
		NetUserApp app = NetUserApp.curApp();
		for (Iterator it = data.keySet().iterator(); it.hasNext();) {
			String key = String.valueOf(it.next());
			if (key.startsWith("GPARAM_")) {
				// Seven is the length of "GPARAM_", so "GPARAM_city" stores the global parameter
				// "city" with the value unchanged.
				app.setGParamValue(key.substring(7), data.get(key));
			} else if (key.startsWith("SHAREPREF_")) {
				// Ten is the length of "SHAREPREF_"; shared-preference values are turned into
				// strings first. Keys with neither prefix are ignored.
				app.setSharePrefParamValue(key.substring(10), IntentParamUtils.toStr(data.get(key)));
			}
		}
	}

	/** 视图为ImageView时显示该地址的图片 */
	static void loadImage(Activity activity, View view, String url) {
		if (view instanceof ImageView) {
			ImageLoader.loadImage((ImageView) view, url);
		}
	}
}

/*
 * Converts a dp length to whole pixels by scaling with screen density, then rounding half up.
 */
package com.weltaria.common.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DimenUtils {
	/** dp换算为像素 */
	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}

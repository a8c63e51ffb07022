/*
 * Rounds half up through the double's decimal text, so round(2.345, 2) gives 2.35.
 */
package com.weltaria.common.utils;

import java.math.BigDecimal;

/**
 * 数值处理
 */
public class NumberUtils {
	/** 四舍五入到指定的小数位数 */
	public static double round(double value, int digits) {
		return new BigDecimal(Double.toString(value)).setScale(digits, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
}

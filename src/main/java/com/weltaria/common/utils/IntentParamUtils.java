/*
 * Converts loosely typed parameter values into strings, numbers and formatted dates. The to*
 * methods never throw on bad input: they return 0 or a default the caller gives. The parse*
 * methods trim the text and throw NumberFormatException, for null as well, so the caller can tell
 * a failure from a real zero.
 */
package com.weltaria.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 参数值的类型转换
 */
public class IntentParamUtils {

	/** 转换为字符串，null时返回null */
	public static String toStr(Object obj) {
		return obj == null ? null : String.valueOf(obj);
	}

	/** 转换为整数，null或不能转换时返回0 */
	public static int toInt(Object obj) {
		// Number objects skip text parsing, so a Double 3.9 becomes 3 by truncation.
		if (obj instanceof Number) {
			return ((Number) obj).intValue();
		}
		String s = toStr(obj);
		if (s == null) {
			return 0;
		}
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			// Text that is not a plain integer, such as "3.9" or "1e3", is tried as a double and
			// truncated, giving 3 and 1000.
			try {
				return (int) Double.parseDouble(s.trim());
			} catch (NumberFormatException e2) {
				return 0;
			}
		}
	}

	/** 转换为长整数，null或不能转换时返回缺省值 */
	public static long toLong(String s, long defVal) {
		// A null or unparsable string makes parseLong throw, which ends here in the default;
		// toLong(" 42 ", -1) gives 42.
		try {
			return parseLong(s);
		} catch (NumberFormatException e) {
			return defVal;
		}
	}

	/** 解析整数，不能解析时抛出NumberFormatException */
	public static int parseInt(String s) {
		if (s == null) {
			throw new NumberFormatException("null");
		}
		return Integer.parseInt(s.trim());
	}

	/** 解析长整数，不能解析时抛出NumberFormatException */
	public static long parseLong(String s) {
		if (s == null) {
			throw new NumberFormatException("null");
		}
		return Long.parseLong(s.trim());
	}

	/** 解析小数，不能解析时抛出NumberFormatException */
	public static double parseDouble(String s) {
		if (s == null) {
			throw new NumberFormatException("null");
		}
		return Double.parseDouble(s.trim());
	}

	/** 按格式输出日期，日期为null时返回null */
	public static String formatDate(Date date, String pattern) {
		// A new formatter is built on every call, in the default locale and time zone.
		return date == null ? null : new SimpleDateFormat(pattern).format(date);
	}

	public static String getCurDate() {
		return formatDate(new Date(), "yyyy-MM-dd");
	}

	public static String getCurTime() {
		return formatDate(new Date(), "HH:mm:ss");
	}

	public static String getCurDateTime() {
		return formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
	}
}

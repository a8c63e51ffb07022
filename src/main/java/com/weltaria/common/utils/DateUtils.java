/*
 * Tries a fixed list of date formats in order and returns the first one that matches the whole
 * text.
 */
package com.weltaria.common.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期解析
 */
public class DateUtils {
	/**
	 * The time-only patterns give a date on 1 January 1970 in the default time zone.
	 */
	private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
			"yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd", "HH:mm:ss", "HH:mm"};

	/** 按常用格式解析日期文本，不能解析时返回null */
	public static Date parseDate(String text) {
		if (text == null) {
			return null;
		}
		text = text.trim();
		for (String pattern : PATTERNS) {
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			// Strict parsing rejects values such as month 13 instead of rolling them over.
			format.setLenient(false);
			ParsePosition pos = new ParsePosition(0);
			Date date = format.parse(text, pos);
			// The parse must use up the whole text: "2020-01-01 10:00" fails the seconds pattern,
			// then matches "yyyy-MM-dd HH:mm".
			if (date != null && pos.getIndex() == text.length()) {
				return date;
			}
		}
		return null;
	}
}

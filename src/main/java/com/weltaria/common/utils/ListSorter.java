/*
 * Sorts a list of Maps in place by one field, comparing its values as strings. The values compare
 * as numbers when both parse as numbers, otherwise as text. In ascending order a null or missing
 * value comes before any present one, and asc=false negates every result.
 */
package com.weltaria.common.utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 按字段值排序Map列表：两个值都是数字时按数值比较，否则按文本比较
 */
public class ListSorter {
	public static void sort(List list, final String field, final boolean ignoreCase, final boolean asc) {
		Collections.sort(list, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				String v1 = IntentParamUtils.toStr(((Map) o1).get(field));
				String v2 = IntentParamUtils.toStr(((Map) o2).get(field));
				int result;
				if (v1 == null || v2 == null) {
					result = v1 == null ? (v2 == null ? 0 : -1) : 1;
				} else {
					try {
						// Numeric order puts "9" before "10", whereas text order would put "10"
						// first.
						result = Double.compare(IntentParamUtils.parseDouble(v1), IntentParamUtils.parseDouble(v2));
					} catch (NumberFormatException e) {
						result = ignoreCase ? v1.compareToIgnoreCase(v2) : v1.compareTo(v2);
					}
				}
				return asc ? result : -result;
			}
		});
	}
}

/*
 * Trims a name and replaces each character other than an ASCII letter, digit or underscore with
 * "_"; toIdName also lowercases, so "My-View 1" becomes "my_view_1".
 */
package com.weltaria.common.utils;

/**
 * 名称处理
 */
public class TextUtil {

	/** 将名称中不能用于资源名的字符替换为下划线，null时返回null */
	public static String normalizeName(String name) {
		if (name == null) {
			return null;
		}
		return name.trim().replaceAll("[^A-Za-z0-9_]", "_");
	}

	/** 转换为资源id名称：规范化后转小写 */
	public static String toIdName(String name) {
		String s = normalizeName(name);
		return s == null ? null : s.toLowerCase();
	}
}

/*
 * Converts org.json trees into plain Maps and Lists, recursing through fromJson so nested objects
 * and arrays are converted too. toMap and toList each accept three inputs: their own collection
 * type, returned as is; the matching JSON type; or text whose trimmed form starts with the right
 * bracket. Anything else gives null, and so does text that fails to parse, after its stack trace
 * is printed.
 */
package com.weltaria.common.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSON对象与Map、List之间的转换
 */
public class JsonUtils {

	/**
	 * Map原样返回；JSONObject或JSON文本转换为Map（嵌套的对象和数组一并转换）；其他值返回null
	 */
	public static Map toMap(Object obj) {
		try {
			if (obj instanceof Map) {
				return (Map) obj;
			} else if (obj instanceof JSONObject) {
				Map map = new ArrayMap();
				JSONObject json = (JSONObject) obj;
				Iterator keys = json.keys();
				while (keys.hasNext()) {
					String key = (String) keys.next();
					// JSON null is stored as Java null rather than the library's null marker, so
					// callers can test entries with == null.
					map.put(key, fromJson(json.isNull(key) ? null : json.get(key)));
				}
				return map;
			} else if (obj instanceof String && ((String) obj).trim().startsWith("{")) {
				return toMap(new JSONObject((String) obj));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * List原样返回；JSONArray或JSON文本转换为List；其他值返回null
	 */
	public static List toList(Object obj) {
		try {
			if (obj instanceof List) {
				return (List) obj;
			} else if (obj instanceof JSONArray) {
				JSONArray array = (JSONArray) obj;
				List list = new ArrayList();
				for (int i = 0; i < array.length(); i++) {
					// Element order is kept, and JSON null becomes a Java null element.
					list.add(fromJson(array.isNull(i) ? null : array.get(i)));
				}
				return list;
			} else if (obj instanceof String && ((String) obj).trim().startsWith("[")) {
				return toList(new JSONArray((String) obj));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Strings, numbers and booleans pass through unchanged.
	 */
	private static Object fromJson(Object value) {
		if (value instanceof JSONObject) {
			return toMap(value);
		} else if (value instanceof JSONArray) {
			return toList(value);
		}
		return value;
	}
}

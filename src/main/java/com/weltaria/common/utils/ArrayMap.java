/*
 * LinkedHashMap under another name: iteration follows insertion order, and putting a key again
 * keeps its place.
 */
package com.weltaria.common.utils;

import java.util.LinkedHashMap;

/**
 * 按加入顺序保存键值的Map
 */
public class ArrayMap<K, V> extends LinkedHashMap<K, V> {
	public ArrayMap() {
		super();
	}
}

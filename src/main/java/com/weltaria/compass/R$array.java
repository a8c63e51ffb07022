package com.weltaria.compass;

/**
 * 2131099648 is 0x7F060000, the first and only entry of the array type in this package.
 */
public final class R$array {
	/**
	 * Load with Resources.getStringArray or getTextArray. An empty array in XML still resolves,
	 * with length zero.
	 */
	public static final int servers_list = 2131099648;
}

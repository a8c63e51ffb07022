package com.weltaria.common.helpers;

public class BuildConfig {
	public final static boolean DEBUG = true;
}

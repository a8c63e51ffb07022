package com.weltaria.common.action;

import android.content.Context;

/**
 * 应用注册的URL解析，处理UrlActionHandler不认识的URL
 */
public interface CtUrlParser {
	/** 处理了该URL时返回true */
	boolean gotoUrl(Context context, String url);
}

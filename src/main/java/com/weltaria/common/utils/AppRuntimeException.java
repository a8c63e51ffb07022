/*
 * Unchecked exception whose message passes unchanged to RuntimeException.
 */
package com.weltaria.common.utils;

/**
 * 应用运行时错误，消息即显示给用户的错误内容
 */
public class AppRuntimeException extends RuntimeException {
	public AppRuntimeException(String message) {
		super(message);
	}
}

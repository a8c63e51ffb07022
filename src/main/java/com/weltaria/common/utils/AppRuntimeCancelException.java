/*
 * Unchecked cancel signal, kept separate from AppRuntimeException so callers can tell the two
 * apart.
 */
package com.weltaria.common.utils;

/**
 * 任务被中止时抛出的异常
 */
public class AppRuntimeCancelException extends RuntimeException {
	public AppRuntimeCancelException(String message) {
		super(message);
	}
}

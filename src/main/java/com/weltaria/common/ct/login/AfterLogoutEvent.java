/*
 * Callback interface with a single method, run once logout is done.
 */
package com.weltaria.common.ct.login;

/**
 * 注销完成后的回调
 */
public interface AfterLogoutEvent {
	void afterLogout();
}

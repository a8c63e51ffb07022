/*
 * Text watcher for the login password field that shows or hides the activity's clear-password
 * button after every edit.
 */
package com.weltaria.common.act;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 密码有内容时才显示清除按钮
 */
class PasswordTextWatcher implements TextWatcher {
	final LoginActivity activity;

	PasswordTextWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// INVISIBLE keeps the button's space, so the password field keeps its width whether or not
		// the field is empty.
		activity.clearPasswordButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
	}
}

/*
 * Collects account and password and starts a login through CtLoginTask, passing a
 * LoginDataListener that holds this activity. Credentials, a return URL and an autologin flag can
 * arrive in the launching intent's extras or in the global loginInfo parameter; onResume reads
 * both and may log in at once. On success onLoginSuccess flags a login status change, optionally
 * routes returnUrl, and finishes.
 */
package com.weltaria.common.act;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.weltaria.common.AppHelper;
import com.weltaria.common.BaseAct;
import com.weltaria.common.R;
import com.weltaria.common.action.UrlActionHandler;
import com.weltaria.common.ct.login.CtLoginTask;
import com.weltaria.common.net.NetUserApp;

import java.util.Map;

/** 用户登录 */
public class LoginActivity extends BaseAct {
	protected TextView forgetPasswordView;
	protected ImageButton clearPasswordButton;
	protected ImageButton clearAccountButton;

	protected EditText accountInput;
	protected EditText passwordInput;
	protected CheckBox autoLoginBox;

	protected Button loginButton;

	/**
	 * Set in onCreate and replaced in onNewIntent, so onResume reads the most recent intent.
	 */
	public Intent intent;

	// 登录成功后跳转的地址
	protected String returnUrl = null;

	/** 登录操作 */
	protected void doLogin(String type) {
		// 检查账户名
		String userName = accountInput.getText().toString().trim();
		// For LOGIN_BY_CLIENT the empty-account check is skipped, so that login type may go ahead
		// with an empty account.
		if (!"LOGIN_BY_CLIENT".equals(type)) {
			if (userName == null || userName.length() == 0) {
				NetUserApp.showToast(LoginActivity.this, "请输入帐号");
				return;
			}
		}

		// The password is not trimmed, unlike the account name.
		final String password = passwordInput.getText().toString();
		LoginDataListener listener = new LoginDataListener(this);
		CtLoginTask.login(LoginActivity.this, userName, password, type,
				autoLoginBox.isChecked(), listener);
	}

	@Override
	protected void initHelper() {
		super.initHelper();

		helper.middleTitle.setText("登录");

		clearAccountButton = (ImageButton) this.findViewById(R.id.clear_username);
		clearPasswordButton = (ImageButton) this.findViewById(R.id.clear_password);
		helper.rightText.setText("注册");
		helper.rightLayout.setOnClickListener(new LoginRegisterListener(this));
		// The register button gets its listener but starts hidden.
		helper.rightLayout.setVisibility(View.GONE);

		accountInput = (EditText) this.findViewById(R.id.account_name);
		passwordInput = (EditText) this.findViewById(R.id.password);
		// Must follow the lookups above, since it attaches listeners to both inputs and both clear
		// buttons.
		setupListeners();

		// Prefills the last used account; the empty-string default leaves the field empty.
		String userName = NetUserApp.curApp().getSharePrefParamValue("lastUserName", "");
		if (userName != null) {
			accountInput.setText(userName);
		}

		autoLoginBox = (CheckBox) this.findViewById(R.id.auto_login);
		// Auto login is on by default each time the screen is set up.
		autoLoginBox.setChecked(true);

		loginButton = (Button) this.findViewById(R.id.btn_ok);
		loginButton.setOnClickListener(new LoginSubmitListener(this));

		((Button) this.findViewById(R.id.btn_ok2))
				.setOnClickListener(new LoginByClientListener(this));

		forgetPasswordView = (TextView) this.findViewById(R.id.forget_password);
		forgetPasswordView.setOnClickListener(new FindPasswordListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intent = getIntent();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		this.intent = intent;
	}

	@Override
	protected void onPause() {
		super.onPause();

		AppHelper.pauseStats(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		String autoLogin = null;

		//从前一界面（由其它界面跳到LoginAct时）传递的参数中获取用户名和密码
		Bundle b = intent.getExtras();

		String paramUserName = null;
		String paramPassword = null;
		if (b != null) {
			paramUserName = b.getString("username");
			paramPassword = b.getString("password");
			returnUrl = b.getString("returnurl");
			autoLogin = b.getString("autologin");

			// The autologin flag is blanked in the intent's extras so a later resume does not log in
			// again automatically.
			intent.putExtra("autologin", "");
		}

		// 从全局变量中获取用户名和密码（由其它界面调用此登录界面时）
		if (NetUserApp.curApp().getGParamObject("loginInfo") != null) {
			// Read after the extras, so values here replace any from the intent; the entry is
			// cleared afterwards so it is used only once.
			@SuppressWarnings("unchecked")
			Map<String, String> loginInfo = (Map<String, String>) NetUserApp.curApp().getGParamObject("loginInfo");
			paramUserName = loginInfo.get("username");
			paramPassword = loginInfo.get("password");
			autoLogin = loginInfo.get("autologin");
			returnUrl = loginInfo.get("returnurl");

			NetUserApp.curApp().setGParamValue("loginInfo", null);
		}

		// Fields are filled only when both username and password were supplied.
		if (paramUserName != null && paramPassword != null) {
			accountInput.setText(paramUserName);
			passwordInput.setText(paramPassword);
		}

		// Only the exact string 1 triggers a login, with an empty type, so the empty-account check
		// applies.
		if ("1".equals(autoLogin)) {
			doLogin("");
		}
	}

	@Override
	protected void preInit() {
		super.preInit();

		setContentView(R.layout.act_login);
	}

	/** 登录失败（需要升级版本时） */
	protected void showLoginError(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("登录失败");
		builder.setMessage(message);

		// The negative button has no listener; the dialog closes when it is pressed.
		builder.setPositiveButton("升级",
				new LoginDownloadListener(this))
				.setNegativeButton("取消", null);
		builder.show();
	}

	protected void setupListeners() {
		accountInput.addTextChangedListener(new AccountTextWatcher(this));
		passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
		passwordInput.setOnEditorActionListener(new LoginEditorActionListener(this));

		clearAccountButton.setOnClickListener(new ClearAccountListener(this));
		clearPasswordButton.setOnClickListener(new ClearPasswordListener(this));
	}

	protected void onLoginSuccess()
	{
		// 标记用户登录状态发生了变化
		NetUserApp.curApp().setGParamValue("lastLoginStatMayChanged", "1");

		NetUserApp.showToast(this, "登录成功");

		//登录成功后，根据登录时指定的参数决定跳转页面
		if ("refresh".equals(returnUrl)) {
			//返回首页，并刷新首页
			NetUserApp.curApp().setGParamValue("refresh_on_resume", "1");
		} else if (returnUrl != null && returnUrl.length() > 0) {
			// A return URL of refresh only sets refresh_on_resume; any other non-empty value is
			// handed to UrlActionHandler, and a null or empty one skips routing.
			UrlActionHandler.handleUrl(this, null, returnUrl);
		}

		// Finishes in every case, after any routing.
		this.finish();
	}
}

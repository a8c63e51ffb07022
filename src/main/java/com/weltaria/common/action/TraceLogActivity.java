/*
 * Debug screen built entirely in code: a server-address label, three buttons sharing one click
 * handler, and a scrolling text view of NetRequest's log. Each button opens an AlertDialog whose
 * listener classes receive this activity. Those listeners carry out the server switch, open the
 * cell view and refresh the log.
 */
package com.weltaria.common.action;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.weltaria.common.net.NetRequest;
import com.weltaria.common.net.NetUserApp;

/**
 * 调试用的请求日志：显示当前服务地址和网络请求日志，可切换服务地址、按“cvId,itemId”打开单元视图
 */
public class TraceLogActivity extends Activity implements View.OnClickListener {
	Context context;
	TextView serverAddrText;
	TextView logText;
	private Button switchButton;
	private Button jumpButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		serverAddrText = new TextView(this);
		serverAddrText.setText("当前服务地址：" + NetUserApp.getServerAddr());
		root.addView(serverAddrText);
		switchButton = addButton(root, "切换服务地址");
		jumpButton = addButton(root, "打开单元视图");
		// The refresh button is not stored; onClick treats any view other than the first two
		// buttons as refresh.
		addButton(root, "刷新");
		logText = new TextView(this);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(logText);
		root.addView(scroll);
		setContentView(root);
		refreshLog();
	}

	private Button addButton(LinearLayout root, String text) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(this);
		root.addView(button);
		return button;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		if (v == switchButton) {
			String list = NetUserApp.serverSwitchList;
			// The newline-separated server list gets a custom entry appended, so "a\nb" becomes
			// three items ending with the custom one. An empty list leaves only the custom entry.
			String[] servers = (list.length() > 0 ? list + "\n" : "").concat("自定义...").split("\n");
			builder.setTitle("切换服务地址").setItems(servers, new ServerChoiceClickListener(this, servers));
		} else if (v == jumpButton) {
			EditText input = new EditText(this);
			input.setHint("cvId,itemId");
			builder.setTitle("打开单元视图").setView(input)
					.setPositiveButton("打开", new ItemJumpClickListener(this, input))
					.setNegativeButton("取消", null);
		} else {
			builder.setMessage("重新读取请求日志？")
					.setPositiveButton("刷新", new TraceLogRefreshClickListener(this))
					.setNegativeButton("取消", null);
		}
		builder.show();
	}

	/** 重新显示请求日志 */
	void refreshLog() {
		StringBuilder sb = new StringBuilder();
		// getLog returns a copy, so requests logged on other threads do not disturb this loop.
		for (String line : NetRequest.getLog()) {
			sb.append(line).append('\n');
		}
		// An empty log shows a placeholder instead of a blank view.
		logText.setText(sb.length() == 0 ? "（没有请求）" : sb.toString());
	}
}

/*
 * Gathers app-wide static helpers for analytics, online config, sharing, feedback and screen
 * launching, plus a per-activity title bar binder. Analytics calls forward to MobclickAgent.
 * Non-empty values from getConfigParam override bundled string resources in shareApp and
 * getDownloadUrl, and replace the server address in updateServerAddress. Screen launchers build
 * implicit intents from a fixed action plus the package name. An instance is bound with
 * attachActivity, which stores the activity and its UserApp and then looks up the left, right and
 * middle title views.
 */
package com.weltaria.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltaria.common.helpers.ShareDialogHelper;
import com.weltaria.common.net.NetUserApp;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;

import java.io.File;

public class AppHelper {

	public static void reportError(Context ctx, String error) {
		MobclickAgent.reportError(ctx, error);
	}

	/**
	 * 友盟统计服务，异常报告初始化
	 */
	public static void initAnalytics(Context ctx) {
		// 统计未捕获异常
		MobclickAgent.onError(ctx);
		// 更新在线参数
		MobclickAgent.updateOnlineConfig(ctx);
	}

	/**
	 * Forwards to the analytics agent; LoginActivity calls it from onPause, and resumeStats
	 * belongs in the matching onResume.
	 */
	public static void pauseStats(Activity act) {
		MobclickAgent.onPause(act);
	}

	public static void resumeStats(Activity act) {
		MobclickAgent.onResume(act);
	}

	/**
	 * Returns the online configuration value for keyName; the callers below treat a null or empty
	 * result as not set.
	 */
	public static String getConfigParam(Context ctx, String keyName) {
		return MobclickAgent.getConfigParams(ctx, keyName);
	}

	/**
	 * 发送友盟自定义事件统计
	 * 
	 * @param ctx
	 *            上下文
	 * @param eventId
	 *            在友盟上配置的事件ID
	 */
	public static void logEvent(Context ctx, String eventId) {
		MobclickAgent.onEvent(ctx, eventId);
	}

	/**
	 * 分享文本内容和文件给其他程序.<br>
	 * 
	 * @param ctx
	 *            上下文
	 * @param content
	 *            分享的文本内容
	 * @param uri
	 *            分享的文件的Uri
	 */
	public static void shareContent(final Context ctx, final String content,
			Uri uri) {
		// Blank or whitespace-only text shows a toast and opens no dialog, so the uri is ignored
		// in that case.
		if (content == null || content.trim().length() == 0) {
			UserApp.showToast("没有可分享的内容");
			return;
		}

		ShareDialogHelper shareHelper = new ShareDialogHelper();
		shareHelper.showShareDialog(ctx, content, uri);
	}

	/** 启动主程序 */
	public static void startMainActivity(Context ctx) {
		// The action plus the package name as a category means only a component whose intent
		// filter declares both can match; every start* launcher in this class uses the same
		// pattern.
		Intent intent = new Intent();
		// 使用指定的Action
		intent.setAction("com.weltaria.app.main");
		intent.addCategory(UserApp.curApp().getPackageName());

		ctx.startActivity(intent);
	}

	public static void startGuideActivity(Context ctx) {
		Intent intent = new Intent();
		// 使用指定的Action
		intent.setAction("com.weltaria.app.guide");
		intent.addCategory(UserApp.curApp().getPackageName());

		ctx.startActivity(intent);
	}

	/**
	 * 启动设置页面
	 * 
	 * @param ctx
	 *            上下文
	 */
	public static void startPreferences(Context ctx) {
		Intent intent = new Intent();
		// 使用指定的Action
		intent.setAction("com.weltaria.app.preferences");
		intent.addCategory(UserApp.curApp().getPackageName());

		ctx.startActivity(intent);
	}

	/**
	 * 发送邮件
	 * 
	 * @param toAddress
	 *            收件人地址
	 */
	public static void sendEmail(Context ctx, String toAddress) {
		// ACTION_SENDTO with a mailto: URI targets apps that handle that scheme.
		Uri uri = Uri.parse("mailto:" + toAddress);
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		ctx.startActivity(intent);
	}

	/**
	 * 启动“关于”页面
	 * 
	 * @param ctx
	 *            上下文
	 */
	public static void startAbout(Context ctx) {
		Intent intent = new Intent();
		// 使用指定的Action
		intent.setAction("com.weltaria.app.about");
		intent.addCategory(UserApp.curApp().getPackageName());

		ctx.startActivity(intent);
	}

	/**
	 * 启动“帮助”页面
	 * 
	 * @param ctx
	 *            上下文
	 */
	public static void startHelp(Context ctx) {
		Intent intent = new Intent();
		// 使用指定的Action
		intent.setAction("com.weltaria.app.help");
		intent.addCategory(UserApp.curApp().getPackageName());

		ctx.startActivity(intent);
	}

	/**
	 * 启动“意见反馈”页面
	 * 
	 * @param ctx
	 *            上下文
	 */
	public static void startFeedback(Context ctx) {
		Intent intent = new Intent();
		// 使用指定的Action
		intent.setAction("com.weltaria.app.feedback");
		intent.addCategory(UserApp.curApp().getPackageName());

		ctx.startActivity(intent);
	}

	/**
	 * 启动“政策”页面
	 * 
	 * @param ctx
	 *            上下文
	 */
	public static void startPolicy(Context ctx) {
		Intent intent = new Intent();
		intent.setAction("com.weltaria.app.policy");
		intent.addCategory(UserApp.curApp().getPackageName());

		ctx.startActivity(intent);
	}

	/** 同步意见反馈 */
	public static void syncFeedback(Context ctx) {
		// Creates a new FeedbackAgent on each call and asks it to sync.
		FeedbackAgent agent = new FeedbackAgent(ctx);
		agent.sync();
	}

	/** 分享本应用 */
	public static void shareApp(Context ctx) {
		// A non-empty remote SHARE_APP_MSG overrides the bundled share_app_msg string.
		String content = getConfigParam(ctx, "SHARE_APP_MSG");
		if (content == null || content.length() == 0) {
			content = ctx.getString(R.string.share_app_msg);
		}
		// The chosen text is a format string whose placeholders receive the app name first and the
		// download URL second.
		content = String.format(content, ctx.getString(R.string.app_name),
				getDownloadUrl(ctx));

		// 发送自定义事件
		logEvent(ctx, "SHARE_APP");

		// Points at app_show.png in the app's private files directory; the Uri is built whether or
		// not that file exists.
		Uri uri = Uri.fromFile(new File(ctx.getFilesDir(), "app_show.png"));
		shareContent(ctx, content, uri);
	}

	public static String getDownloadUrl(Context ctx) {
		// Remote DOWN_APP_URL wins when non-empty; otherwise the bundled download_url resource is
		// returned.
		String url = getConfigParam(ctx, "DOWN_APP_URL");
		if (url == null || url.length() == 0) {
			url = ctx.getString(R.string.download_url);
		}

		return url;
	}

	/** 更新服务器地址 */
	public static void updateServerAddress(Context ctx) {
		// Debug builds return here, keeping whatever server address is already set.
		if (UserApp.isDebugVersion()) {
			// 调试版不能修改服务器地址
			return;
		}

		String svrAddr = getConfigParam(ctx, "SERVER_URL");
		// Applied only when the value is non-empty and the running application is a NetUserApp.
		if (svrAddr != null && svrAddr.length() > 0) {
			if (UserApp.curApp() instanceof NetUserApp) {
				NetUserApp.setServerAddr(svrAddr);
			}
		}
	}

	public static void openMarket(Context ctx) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id="
					+ UserApp.curApp().getPackageName()));
			ctx.startActivity(intent);
		} catch (Exception e) {
			UserApp.showMessage(ctx, ctx.getString(R.string.hint),
					ctx.getString(R.string.no_market_hint));
		}
	}

	public Activity activity;
	public UserApp app;

	public ImageView leftImg;
	public RelativeLayout leftLayout;
	public TextView leftText;

	long timestamp = 0;
	boolean initialized = false;

	public TextView middleTitle;

	public ImageView rightImg;

	public RelativeLayout rightLayout;

	public TextView rightText;

	/** 关联控件 */
	public void initViews() {
		// If either side layout is missing from the current layout, the method returns before
		// assigning any view field.
		if (activity.findViewById(R.id.left_layout) == null
				|| activity.findViewById(R.id.right_layout) == null) {
			return;
		}

		leftLayout = (RelativeLayout) activity.findViewById(R.id.left_layout);
		if (leftLayout != null) {
			leftLayout.setOnClickListener(new LeftLayoutClickListener(this));
		}
		leftImg = (ImageView) activity.findViewById(R.id.left_img);
		leftText = (TextView) activity.findViewById(R.id.left_text);
		rightLayout = (RelativeLayout) activity.findViewById(R.id.right_layout);
		rightImg = (ImageView) activity.findViewById(R.id.right_img);
		rightText = (TextView) activity.findViewById(R.id.right_text);
		middleTitle = (TextView) activity.findViewById(R.id.middle_title);
	}

	public void attachActivity(Activity atv) {
		// Order matters: activity and app are set before initViews, which looks up views through
		// activity.
		activity = atv;
		app = (UserApp) activity.getApplication();
		initViews();
	}
}

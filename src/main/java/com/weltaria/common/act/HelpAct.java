/*
 * Displays an HTML help page from the app assets in a WebView, choosing a language-specific file
 * when one exists.
 */
package com.weltaria.common.act;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.weltaria.common.BaseAct;
import com.weltaria.common.R;
import com.weltaria.common.UserApp;
import com.weltaria.common.utils.AssetUtils;

/** 在WebView中显示html格式的帮助页面 */
public class HelpAct extends BaseAct {

	@Override
	protected void initHelper() {
		super.initHelper();

		helper.middleTitle.setText(R.string.questions);

		WebView wv = (WebView) findViewById(R.id.wv_content);

		{
			WebSettings ws = wv.getSettings();

			ws.setAllowFileAccess(true);
			ws.setJavaScriptEnabled(true);
			ws.setPluginsEnabled(true);

			// The transparent background lets the layout behind show through the page.
			wv.setBackgroundColor(Color.TRANSPARENT);
		}

		{
			String file = "help.html";

			// 加载本地化的帮助页面
			String lang = UserApp.getAppLanguage(this);
			// With a language value such as en, help_en.html is tried first; if that asset is
			// absent the default help.html is kept.
			if (lang.length() > 0) {
				String localizedFile = "help_" + lang + ".html";

				if (AssetUtils.assetExists(this, localizedFile)) {
					file = localizedFile;
				}
			}

			// If neither file exists, nothing is loaded and the WebView stays empty.
			if (AssetUtils.assetExists(this, file)) {
				wv.loadUrl("file:///android_asset/" + file);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void preInit() {
		super.preInit();
		setContentView(R.layout.act_web);
	}
}

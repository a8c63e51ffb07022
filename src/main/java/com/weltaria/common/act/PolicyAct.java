/*
 * Shows the policy HTML from the app assets in a WebView, preferring a language-specific copy, the
 * same way the help screen does.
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

public class PolicyAct extends BaseAct {

    @Override
    protected void initHelper() {
        super.initHelper();

        helper.middleTitle.setText(R.string.policy);

        WebView wv = (WebView) findViewById(R.id.wv_content);

        {
            WebSettings ws = wv.getSettings();

            ws.setAllowFileAccess(true);
            ws.setJavaScriptEnabled(true);
            ws.setPluginsEnabled(true);

            // Transparent background so the layout behind shows through the page.
            wv.setBackgroundColor(Color.TRANSPARENT);
        }

        {
            // Default used when no localized copy is found.
            String file = "policy.html";

            String lang = UserApp.getAppLanguage(this);
            // An empty language skips the lookup; otherwise, for a language value such as fr,
            // policy_fr.html replaces the default only if that asset exists.
            if (lang.length() > 0) {
                String localizedFile = "policy_" + lang + ".html";

                if (AssetUtils.assetExists(this, localizedFile)) {
                    file = localizedFile;
                }
            }

            // When neither asset exists the WebView is left without content.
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

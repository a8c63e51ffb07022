/*
 * Screen that shows one web page inside the app, with a title bar and a load progress bar. The
 * title and address come from the launching intent's extras "title" and "url". The page loads into
 * a WebView whose key listener, view client and chrome client each hold a reference back to this
 * screen. The chrome client moves the progress bar, and the back key steps back through page
 * history while there is any.
 */
package com.weltaria.common.act;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltaria.common.BaseAct;
import com.weltaria.common.R;

public class ShowWebView extends BaseAct {
    /**
     * Matches the 0 to 100 range that WebChromeClient reports through onProgressChanged.
     */
    static int maxProgress = 100;
    WebView webView;
    ProgressBar progressBar;
    protected RelativeLayout leftLayout;//左边图标
    private RelativeLayout rightLayout;//右边图标

    @Override
    protected void preInit() {
        super.preInit();
        setContentView(R.layout.act_showwebview);
    }

    @Override
    protected void initHelper() {
        super.initHelper();

        // The launching intent must carry extras, and the title is read before the address is
        // checked.
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        TextView t = (TextView) findViewById(R.id.middle_title);
        t.setText(title);

        leftLayout = (RelativeLayout) findViewById(R.id.left_layout);
        leftLayout.setOnClickListener(new CloseClickListener(this));
        rightLayout = (RelativeLayout) findViewById(R.id.right_layout);
        rightLayout.setVisibility(View.GONE);

        this.progressBar = (ProgressBar) findViewById(R.id.progressbar);
        progressBar.setMax(maxProgress);
        // Starts at 5 of 100 until the first progress callback arrives.
        progressBar.setProgress(5);

        String url = bundle.getString("url");
        // Without an address the screen finishes, but setup still runs to the end with an empty
        // string as the URL.
        if (url == null) {
            this.finish();
            url = "";
        }
        this.webView = (WebView) findViewById(R.id.web_view);
        this.webView.setFocusable(true);//加载网页处理事件为true
        this.webView.requestFocus();
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAllowFileAccess(true);
        // These two settings exist only from Jelly Bean on, so older versions skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        webSettings.setPluginsEnabled(true);
        this.webView.loadUrl(url);
        // 为了加载返回是onKeyDown()方法，回到页面
        this.webView.setOnKeyListener(new WebViewKeyListener(this));
        // 视图及状态处理
        ShowWebViewClient client = new ShowWebViewClient(this);
        this.webView.setWebViewClient(client);
        // 页面加载进度处理
        ShowWebChromeClient cclient = new ShowWebChromeClient(this);
        this.webView.setWebChromeClient(cclient);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

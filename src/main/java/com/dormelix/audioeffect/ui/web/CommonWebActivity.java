/*
 * Opens the URL handed to start in a JavaScript-enabled WebView and copies each page's title into
 * the header. The left header text closes the screen. Back first walks the WebView's page history
 * and only then leaves the activity, and the WebView is destroyed with the activity.
 */
package com.dormelix.audioeffect.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.mvp.base.BaseActivity;

/** Shows a web page (help, privacy) with the page's title; its links open in place. */
public class CommonWebActivity extends BaseActivity {

    private static final String EXTRA_URL = "url";

    private WebView webView;

    public static void start(Context context, String url) {
        // The URL travels as an intent extra under EXTRA_URL, which onCreate reads back.
        context.startActivity(new Intent(context, CommonWebActivity.class).putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        TextView title = findViewById(R.id.tv_title);
        findViewById(R.id.tv_title_left_tx).setOnClickListener(v -> finish());
        webView = findViewById(R.id.wv_common);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Runs for every page that reports a title, including pages reached through links.
                title.setText(pageTitle);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        // Back steps through page history first; the activity closes only when there is no earlier
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy to release its resources along with the
        // screen.
        webView.destroy();
        super.onDestroy();
    }
}

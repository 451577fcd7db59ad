/*
 * Shows a help page in a WebView that fills the activity. onCreate requests the window progress
 * feature before setting the layout, finds the WebView and then calls LoadWebPage. LoadWebPage
 * turns on JavaScript and pinch zoom, installs the chrome and view clients, and starts loading a
 * fixed remote help page.
 */
package com.braveria.lsb;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class HelpActivity extends AppCompatActivity
{

    public WebView mWebView;
    public int mProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, because Android throws if a window
        // feature is requested after content has been added.
        this.getWindow().requestFeature(Window.FEATURE_PROGRESS);

        setContentView(R.layout.activity_activity_help);

        View viewTmp = findViewById(R.id.helpWebView);
        // LoadWebPage uses mWebView without a null check, so the layout must hold a WebView under
        // this id.
        mWebView = (viewTmp instanceof WebView) ? (WebView)viewTmp : null;

        LoadWebPage();
    }

    public void LoadWebPage()
    {
        // Enable javascript
        mWebView.getSettings().setJavaScriptEnabled(true);

        // Enable zooming
        mWebView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays active while the on-screen zoom buttons are hidden.
        mWebView.getSettings().setDisplayZoomControls(false);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        });

        // Keep link navigation inside this WebView
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        mWebView.loadUrl("http://docs.example/helpfiles/AndroidMobile/Advanced/Default.htm");
    }

    public HelpActivity() {}

    public HelpActivity(int contentLayoutId) {
        super(contentLayoutId);
    }
}

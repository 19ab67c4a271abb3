package com.taltevo.android.browser;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;

/** The app's web view: loads the "url" extra under a tool bar titled with "displayName" or the page's title. */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_route_screen);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        final String displayName = getIntent().getStringExtra("displayName");
        setTitle(displayName == null ? "" : displayName);
        WebView webView = new WebView(this);
        ((ViewGroup) findViewById(R.id.content_frame)).addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (displayName == null) {
                    setTitle(title);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}

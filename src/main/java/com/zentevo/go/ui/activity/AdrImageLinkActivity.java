/*
 * Opens a web view on the URL passed as the Link extra, with JavaScript enabled. The layout must
 * contain wv_link, or the lookup returns null and the following calls throw.
 */
package com.zentevo.go.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevo.go.R;

/**
 * Shows the page that the Link extra names.
 */
public class AdrImageLinkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sy_adr_image_link);
        WebView wvLink = (WebView) findViewById(R.id.wv_link);
        wvLink.getSettings().setJavaScriptEnabled(true);
        // 链接在本页内打开
        wvLink.setWebViewClient(new WebViewClient());
        wvLink.loadUrl(getIntent().getStringExtra("Link"));
    }
}

/*
 * Chrome client for the activity's web view; its only override passes progress changes straight to
 * the default WebChromeClient behaviour.
 */
package com.ralvirex.Haosenfinance.user;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
    final WebviewActivity activity;

    ProgressChromeClient(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}

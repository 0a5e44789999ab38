package com.ralvirex.Haosenfinance.user;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvirex.Haosenfinance.prefs.PrefsHelper;

class UrlInterceptClient extends WebViewClient {
    final WebviewActivity activity;

    UrlInterceptClient(WebviewActivity activity) {
        this.activity = activity;
    }

    /**
     * shouldOverrideUrlLoading方法截取Url
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        if (url.contains("native://")) {
            String[] lasturl = url.substring(9).trim().split("\\$\\$");

            PrefsHelper.getInstance(activity.getApplicationContext()).putString("username", lasturl[0]);
            PrefsHelper.getInstance(activity.getApplicationContext()).putString("passwords", lasturl[1]);
            PrefsHelper.getInstance(activity.getApplicationContext()).putString("IsLogin", "1");
            // IsNeedLock is set to 0 here; ConfirmPasswordListener sets it to 1 once a new pattern
            // is confirmed.
            PrefsHelper.getInstance(activity.getApplicationContext()).putString("IsNeedLock", "0");
            activity.webView.loadUrl("http://wap.lending-site.example/" + lasturl[2]);
            System.out.println("lasturl[3]" + lasturl[2]);
            activity.webView.setVisibility(View.GONE);
            activity.lockLayout.setVisibility(View.VISIBLE);
            activity.showLockScreen();
            return true;
        } else {
            view.loadUrl(url);
        }
        return false;
    }

    /**
     * onPageFinished方法截取Url
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        if (url.contains("/loginout")) {
            PrefsHelper.getInstance(activity.getApplicationContext()).putString("username", "");
            PrefsHelper.getInstance(activity.getApplicationContext()).putString("passwords", "");
            PrefsHelper.getInstance(activity.getApplicationContext()).putString("IsNeedLock", "");
            PrefsHelper.getInstance(activity.getApplicationContext()).putString("IsLogin", "");
            System.out.println("IsNeedLock" + PrefsHelper.getInstance(activity.getApplicationContext()).getString("IsNeedLock", ""));
        }

        super.onPageFinished(view, url);
    }
}

/*
 * Runs messages for the activity. Code 1 stores the text in pagePath and loads it under the site
 * root. Code 10 stores the text in lockPending and prints it. Other codes do nothing.
 */
package com.ralvirex.Haosenfinance.user;

import android.os.Handler;
import android.os.Message;

class WebviewHandler extends Handler {
    final WebviewActivity activity;

    WebviewHandler(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                activity.pagePath = (String) msg.obj;
                activity.webView.loadUrl("http://wap.lending-site.example/" + activity.pagePath);
                break;
            case 10:
                // Case 10 has no break and falls into the empty default, so nothing else follows.
                activity.lockPending = (String) msg.obj;
                System.out.println(activity.lockPending + "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
            default:
        }
    }
}

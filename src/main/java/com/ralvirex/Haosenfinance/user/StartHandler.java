/*
 * Handles messages on the main thread, since StartActivity builds it in onCreate. Code 3 shows a
 * download-failed toast and opens the web view; other codes are ignored.
 */
package com.ralvirex.Haosenfinance.user;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class StartHandler extends Handler {
    final StartActivity activity;

    StartHandler(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 3) {
            Toast.makeText(activity.getApplicationContext(), "下载新版本失败", Toast.LENGTH_SHORT).show();
            activity.openWebview();
        }
    }
}

/*
 * Each time the timer fires, posts message code 10 with the string true to the activity's handler,
 * which stores it in lockPending.
 */
package com.ralvirex.Haosenfinance.user;

import android.os.Message;

import java.util.TimerTask;

class LoginStatusTimerTask extends TimerTask {
    final WebviewActivity activity;

    LoginStatusTimerTask(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 10;
        msg.obj = "true";
        activity.handler.sendMessage(msg);
    }
}

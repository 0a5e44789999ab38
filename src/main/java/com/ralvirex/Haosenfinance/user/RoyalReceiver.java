/*
 * Copies the royal string extra from each broadcast into the activity's savedText. For the
 * AppConfig.ROYAL_ACTION action, it starts a new thread that forwards that text to the activity's
 * handler.
 */
package com.ralvirex.Haosenfinance.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvirex.Haosenfinance.config.AppConfig;

class RoyalReceiver extends BroadcastReceiver {
    final WebviewActivity activity;

    RoyalReceiver(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // savedText is overwritten before the action is checked, so a broadcast with any other
        // action still replaces it.
        activity.savedText = intent.getStringExtra("royal");
        System.out.println("str+++++++++++++" + activity.savedText);
        if (action.equals(AppConfig.ROYAL_ACTION)) {
            new Thread(new RoyalMessageRunnable(this)).start();
        }
    }
}

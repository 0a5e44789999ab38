/*
 * Closes the owning WebviewActivity when a broadcast whose action is the literal FINISH arrives;
 * any other action is ignored.
 */
package com.ralvirex.Haosenfinance.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishReceiver extends BroadcastReceiver {
    final WebviewActivity activity;

    FinishReceiver(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("FINISH")) {
            activity.finish();
        }
    }
}

/*
 * Posts message code 1, carrying the activity's current savedText, to its handler, which loads
 * that text as a page path.
 */
package com.ralvirex.Haosenfinance.user;

import android.os.Message;

class RoyalMessageRunnable implements Runnable {
    final RoyalReceiver receiver;

    RoyalMessageRunnable(RoyalReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = receiver.activity.savedText; // 传递过来的值

        receiver.activity.handler.sendMessage(msg);
    }
}

/*
 * Reuses AppTest.launch, so storage is mounted and it waits for the dialog or for the finish. A
 * null next intent means the update dialog is showing, and its title is printed. Otherwise
 * WebviewActivity is built from that intent and the URL it loaded is printed. AppConfig reads the
 * server from the haosen.server property.
 */
package com.ralvirex.Haosenfinance.user;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

// The start (README): the app against -Dhaosen.server; prints what shows
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Intent next = shadowOf(AppTest.launch()).getNextStartedActivity();
        System.out.println(next == null ? "dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()
                : "WebviewActivity loads " + shadowOf(Robolectric.buildActivity(WebviewActivity.class, next).setup().get().webView).getLastLoadedUrl());
    }

    /**
     * Lets it run through JUnitCore without a separate test runner.
     */
    public static void main(String[] args) {
        JUnitCore.main(Launch.class.getName());
    }
}

/*
 * Handles the second entry when a new lock pattern is being set, comparing it with the first route
 * that SetPasswordListener stored in the activity's tempRoute. On a match it saves the lock flag
 * and the pattern to preferences, then shows the web view in place of the lock layout. On a
 * mismatch it flags the error, shows the lock screen and clears both stored routes.
 */
package com.ralvirex.Haosenfinance.user;

import android.view.View;

import com.ralvirex.Haosenfinance.component.LocusPassWordView;
import com.ralvirex.Haosenfinance.prefs.PrefsHelper;

class ConfirmPasswordListener implements LocusPassWordView.PasswordListener {
    final SetPasswordListener setListener;

    ConfirmPasswordListener(SetPasswordListener setListener) {
        this.setListener = setListener;
    }

    @Override
    public void onPasswordComplete(String route) {
        setListener.activity.tempState = route;
        // tempRoute is never empty here, because SetPasswordListener installs this listener only
        // after storing a non-empty first route.
        if (setListener.activity.tempRoute.equals(setListener.activity.tempState)) {
            setListener.activity.passwordView.clearPassword();
            PrefsHelper.getInstance(setListener.activity.getApplicationContext()).putString("IsNeedLock", "1");
            System.out.println("IsNeedLock" + PrefsHelper.getInstance(setListener.activity.getApplicationContext()).getString("IsNeedLock", ""));
            PrefsHelper.getInstance(setListener.activity.getApplicationContext()).putString("onePassword", setListener.activity.tempRoute);
            setListener.activity.webView.setVisibility(View.VISIBLE);
            setListener.activity.lockLayout.setVisibility(View.GONE);
        } else {
            setListener.activity.passwordView.clearPassword();
            setListener.activity.setAnimation(WebviewActivity.tokenTimeHint);
            setListener.activity.lockErrorState = "1";
            setListener.activity.showLockScreen();
            setListener.activity.passwordView.clearPassword();
            // Both routes are emptied so a stale first entry can never be matched by a later
            // attempt.
            setListener.activity.tempState = "";
            setListener.activity.tempRoute = "";
        }
    }
}

/*
 * Unlocks the web view when the entered pattern equals the one saved under onePassword. Otherwise
 * it shows an error hint with an animation and clears the pattern so it can be drawn again.
 */
package com.ralvirex.Haosenfinance.user;

import android.view.View;

import com.ralvirex.Haosenfinance.component.LocusPassWordView;
import com.ralvirex.Haosenfinance.prefs.PrefsHelper;

class VerifyPasswordListener implements LocusPassWordView.PasswordListener {
    final WebviewActivity activity;

    VerifyPasswordListener(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPasswordComplete(String route) {
        // flag is set true just before it is tested, so the check always runs. A match leaves flag
        // false, which makes UnlockPasswordListener ignore entries.
        activity.flag = true;

        if (activity.flag) {
            if (PrefsHelper.getInstance(activity.getApplicationContext()).getString("onePassword", "").equals(route)) {
                activity.passwordView.clearPassword();
                activity.flag = false;
                activity.webView.setVisibility(View.VISIBLE);
                activity.lockLayout.setVisibility(View.GONE);
            } else {
                WebviewActivity.tokenTimeHint.setText("密码有误！请重新输入");
                activity.setAnimation(WebviewActivity.tokenTimeHint);
                activity.passwordView.clearPassword();
            }
        }
    }
}

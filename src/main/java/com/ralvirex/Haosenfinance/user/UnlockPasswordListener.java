/*
 * Checks an entered pattern against the one saved under onePassword, but only while the activity's
 * flag is set. A match clears the flag and calls loginWithSaved. A miss shows an error hint with
 * an animation and clears the pattern.
 */
package com.ralvirex.Haosenfinance.user;

import com.ralvirex.Haosenfinance.component.LocusPassWordView;
import com.ralvirex.Haosenfinance.prefs.PrefsHelper;

class UnlockPasswordListener implements LocusPassWordView.PasswordListener {
    final WebviewActivity activity;

    UnlockPasswordListener(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPasswordComplete(String route) {
        activity.passwordView.clearPassword();
        // While flag is false every entry is ignored apart from the clear above, so loginWithSaved
        // runs at most once until flag is set again.
        if (activity.flag) {
            if (PrefsHelper.getInstance(activity.getApplicationContext()).getString("onePassword", "").equals(route)) {
                activity.passwordView.clearPassword();
                activity.flag = false;
                activity.loginWithSaved();
            } else {
                WebviewActivity.tokenTimeHint.setText("密码有误！请重新输入");
                activity.setAnimation(WebviewActivity.tokenTimeHint);
                activity.passwordView.clearPassword();
            }
        }
    }
}

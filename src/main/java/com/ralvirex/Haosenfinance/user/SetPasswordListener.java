/*
 * Takes the first entry of a new lock pattern. A non-empty route is kept in tempRoute, the hint
 * asks for the pattern again, and the view's listener is swapped to ConfirmPasswordListener for
 * the second entry.
 */
package com.ralvirex.Haosenfinance.user;

import com.ralvirex.Haosenfinance.component.LocusPassWordView;

class SetPasswordListener implements LocusPassWordView.PasswordListener {
    final WebviewActivity activity;

    SetPasswordListener(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPasswordComplete(String chosenPassword) {
        activity.tempRoute = chosenPassword;
        if (!activity.tempRoute.equals("")) {
            WebviewActivity.tokenTimeHint.setText("请再次输入密码!");
            activity.passwordView.clearPassword();
            activity.passwordView.setOnCompleteListener(new ConfirmPasswordListener(this));
        }
    }
}

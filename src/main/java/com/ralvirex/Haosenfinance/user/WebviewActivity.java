/*
 * Shows the site in a JavaScript-enabled WebView, with a gesture-lock overlay in the same layout.
 * onCreate loads the index page and registers two receivers. If preferences mark the user as
 * logged in with a lock, it hides the web view behind the lock. onStop schedules
 * LoginStatusTimerTask after LOCK_DELAY. onRestart cancels it and shows a verification lock only
 * if lockPending became "true" meanwhile and the lock is still wanted. The pattern view's listener
 * is swapped for each mode.
 */
package com.ralvirex.Haosenfinance.user;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.ralvirex.Haosenfinance.R;
import com.ralvirex.Haosenfinance.component.LocusPassWordView;
import com.ralvirex.Haosenfinance.config.AppConfig;
import com.ralvirex.Haosenfinance.prefs.PrefsHelper;

import java.util.Timer;

public class WebviewActivity extends Activity {
    /**
     * Static so other classes can set the hint text; it refers to the view of the most recently
     * created activity.
     */
    static TextView tokenTimeHint;
    WebView webView;
    View lockLayout;
    LocusPassWordView passwordView;
    WebviewHandler handler;
    String tempRoute = "";
    String tempState;
    /**
     * A value of "1" makes showLockScreen show the mismatch message once.
     */
    String lockErrorState = "";
    boolean flag;
    String savedText;
    String pagePath;
    String lockPending;
    private final RoyalReceiver royalReceiver = new RoyalReceiver(this);
    private final FinishReceiver finishReceiver = new FinishReceiver(this);
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = findViewById(R.id.webView);
        lockLayout = findViewById(R.id.lockLayout);
        tokenTimeHint = findViewById(R.id.tokenTimeHint);
        passwordView = findViewById(R.id.passwordView);
        handler = new WebviewHandler(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new UrlInterceptClient(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.loadUrl("http://wap.lending-site.example/index.do");
        registerReceiver(royalReceiver, new IntentFilter(AppConfig.ROYAL_ACTION));
        registerReceiver(finishReceiver, new IntentFilter("FINISH"));
        PrefsHelper prefs = PrefsHelper.getInstance(this);
        // Both flags must be "1"; missing keys read as empty, so a fresh install goes straight to
        // the web view.
        if (prefs.getString("IsLogin", "").equals("1") && prefs.getString("IsNeedLock", "").equals("1")) {
            flag = true;
            showLock(new UnlockPasswordListener(this));
        }
    }

    private void showLock(LocusPassWordView.PasswordListener listener) {
        webView.setVisibility(View.GONE);
        lockLayout.setVisibility(View.VISIBLE);
        tokenTimeHint.setText("请输入手势密码");
        // Replaces any earlier listener, so one view serves the unlock, verify and set modes.
        passwordView.setOnCompleteListener(listener);
    }

    void showLockScreen() {
        tokenTimeHint.setText(lockErrorState.equals("1") ? "两次手势不一致，请重新设置" : "请设置手势密码");
        // Reset so the mismatch message shows only for the next prompt.
        lockErrorState = "";
        passwordView.setOnCompleteListener(new SetPasswordListener(this));
    }

    void setAnimation(TextView view) {
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(500);
        // Moves 10 px sideways and back five times within 500 ms.
        shake.setInterpolator(new CycleInterpolator(5));
        view.startAnimation(shake);
    }

    void loginWithSaved() {
        PrefsHelper prefs = PrefsHelper.getInstance(this);
        // The stored password is read under the key passwords; LoginCallback handles the reply.
        OkGo.post(AppConfig.SERVER + "login.do")
                .params("username", prefs.getString("username", ""))
                .params("password", prefs.getString("passwords", ""))
                .execute(new LoginCallback(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        timer = new Timer();
        timer.schedule(new LoginStatusTimerTask(this), AppConfig.LOCK_DELAY);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Cancelling here stops a task that has not run yet, so returning within LOCK_DELAY
        // (300000 ms by default) skips it.
        timer.cancel();
        if ("true".equals(lockPending) && PrefsHelper.getInstance(this).getString("IsNeedLock", "").equals("1")) {
            // Cleared so that a later restart shows the lock only if lockPending is set to "true"
            // again.
            lockPending = "";
            showLock(new VerifyPasswordListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        unregisterReceiver(royalReceiver);
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}

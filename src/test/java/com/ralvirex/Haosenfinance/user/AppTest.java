/*
 * Robolectric tests of the launch and web screens. Launch tests enqueue a version reply and an apk
 * body on a MockWebServer. Web tests seed preferences, build WebviewActivity and drive the pattern
 * view with synthetic touches. Responses are served in the order they are enqueued, and each one
 * sets the JSESSIONID cookie.
 */
package com.ralvirex.Haosenfinance.user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.CookieManager;

import com.ralvirex.Haosenfinance.config.AppConfig;
import com.ralvirex.Haosenfinance.prefs.PrefsHelper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    final MockWebServer site = new MockWebServer();
    ActivityController<WebviewActivity> web;
    WebviewActivity activity;

    /**
     * Polls up to 200 times at 50 ms, ten seconds in all. It idles the main looper each time so
     * that callbacks from network threads get to run.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    void serve(String... bodies) {
        for (String body : bodies) {
            site.enqueue(new MockResponse().addHeader("Set-Cookie", "JSESSIONID=s1").setBody(body));
        }
        // Points every server request at the mock server.
        AppConfig.SERVER = site.url("/").toString();
    }

    static StartActivity launch() throws Exception {
        // Storage must be mounted, or ApkDownloader returns null.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        // Waits until StartActivity has either moved on to the next screen or shown the update
        // dialog.
        await(() -> start.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null);
        return start;
    }

    Intent start(int versionCode) throws Exception {
        // The download URL is the mock root, so the second queued body, apk, becomes the
        // downloaded file.
        serve("{\"versionCode\":" + versionCode + ",\"downloadUrl\":\"" + site.url("/") + "\"}", "apk");
        StartActivity start = launch();
        if (!start.isFinishing()) {
            // -1 is the positive button, which starts the download.
            ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
        }
        await(() -> shadowOf(start).peekNextStartedActivity() != null);
        return shadowOf(start).getNextStartedActivity();
    }

    /**
     * Arguments alternate key and value.
     */
    void open(String... prefs) {
        for (int i = 0; i < prefs.length; i += 2) {
            PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).putString(prefs[i], prefs[i + 1]);
        }
        web = Robolectric.buildActivity(WebviewActivity.class).setup();
        activity = web.get();
    }

    String pref(String key) {
        return PrefsHelper.getInstance(activity).getString(key, "");
    }

    String draw(String route) {
        activity.passwordView.layout(0, 0, 300, 300);
        // A 300 px layout puts the point centres at 50, 150 and 250. Each digit sends a move
        // (action 2) to its point's centre. The trailing 9 sends the up event (action 1) at (50,
        // 350). That is 100 px from point 6 and outside its 33 px hit radius, so it only completes
        // the gesture.
        for (char point : (route + "9").toCharArray()) {
            activity.passwordView.onTouchEvent(MotionEvent.obtain(0, 0, point > '8' ? 1 : 2, (point - '0') % 3 * 100 + 50, (point - '0') / 3 * 100 + 50, 0));
        }
        return WebviewActivity.tokenTimeHint.getText() + "";
    }

    String url() {
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void sameVersionOpensTheWebShell() throws Exception {
        assertEquals(WebviewActivity.class.getName(), start(1).getComponent().getClassName());
    }

    @Test
    public void newerVersionDownloadsAndInstalls() throws Exception {
        Intent install = start(2);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("apk", new String(Files.readAllBytes(Paths.get(install.getData().getPath()))));
    }

    @Test
    public void nativeLinkSavesLoginSetsGestureAndLogoutClears() {
        open();
        assertEquals("http://wap.lending-site.example/index.do", url());
        shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, "native://bob$$pw$$home.do");
        // bob, pw, IsLogin 1 and IsNeedLock 0, joined together.
        assertEquals("bobpw10", pref("username") + pref("passwords") + pref("IsLogin") + pref("IsNeedLock"));
        assertTrue(url().endsWith("/home.do") && activity.lockLayout.isShown());
        // The first pattern asks for a repeat; a different second pattern reports a mismatch and
        // shakes the hint.
        assertEquals("请再次输入密码!", draw("012"));
        assertEquals("两次手势不一致，请重新设置", draw("345"));
        assertNotNull(WebviewActivity.tokenTimeHint.getAnimation());
        draw("0148");
        draw("0148");
        // onePassword 0148 followed by IsNeedLock 1.
        assertEquals("01481", pref("onePassword") + pref("IsNeedLock"));
        assertTrue(activity.webView.isShown());
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, "http://x/loginout.do");
        // Finishing the logout page clears the login preferences.
        assertEquals("", pref("username") + pref("passwords") + pref("IsNeedLock") + pref("IsLogin"));
    }

    @Test
    public void gestureUnlocksLogsInAndLocksAgainAfterLeaving() throws Exception {
        // The first login reply fails with a message; the second succeeds.
        serve("{\"responseMsg\":\"用户名或密码错误\"}", "{\"responseCode\":\"1\"}");
        open("IsLogin", "1", "IsNeedLock", "1", "onePassword", "012", "username", "bob", "passwords", "pw");
        // Drawing 01 against the stored 012 gives the wrong-pattern hint.
        assertEquals("密码有误！请重新输入", draw("01"));
        draw("012");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // The login posts the saved username and passwords values as a form.
        assertEquals("username=bob&password=pw", site.takeRequest().getBody().readUtf8());
        activity.flag = true;
        draw("012");
        await(activity.webView::isShown);
        // The session cookie from the successful login must reach the WebView's cookie store.
        assertEquals("JSESSIONID=s1", CookieManager.getInstance().getCookie("http://wap.lending-site.example/index.do"));
        // With no delay, the timer task runs right after stop and sets lockPending.
        AppConfig.LOCK_DELAY = 0;
        web.pause().stop();
        await(() -> "true".equals(activity.lockPending));
        web.restart().start().resume();
        assertTrue(activity.lockLayout.isShown());
        draw("012");
        // Drawing the stored pattern on the verification lock shows the web view again.
        assertTrue(activity.webView.isShown());
    }

    @Test
    public void broadcastsLoadAPageAndFinish() throws Exception {
        open();
        // The royal extra is loaded relative to the site root.
        activity.sendBroadcast(new Intent(AppConfig.ROYAL_ACTION).putExtra("royal", "loan.do"));
        await(() -> url().endsWith("/loan.do"));
        assertEquals("http://wap.lending-site.example/loan.do", url());
        assertNull(activity.lockPending);
        activity.sendBroadcast(new Intent("FINISH"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

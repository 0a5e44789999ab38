/*
 * Handles the server reply to a login request made through OkGo. Gson parses the body into a map.
 * When responseCode is 1, the first cookie that OkGo's cookie store holds for the request URL is
 * copied into the WebView's CookieManager, and the page replaces the lock layout. Any other code
 * toasts responseMsg.
 */
package com.ralvirex.Haosenfinance.user;

import android.view.View;
import android.webkit.CookieManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ralvirex.Haosenfinance.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.Response;

class LoginCallback extends StringCallback {
    final WebviewActivity activity;

    LoginCallback(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        parseLoginResponse(s, call, response);
    }

    /**
     * 解析返回结果，成功时把 Cookie 同步给 WebView
     */
    public void parseLoginResponse(String s, Call call, Response response) {

        if (response == null) {
            Toast.makeText(activity.getApplicationContext(), R.string.servers_error, Toast.LENGTH_SHORT).show();

        }
        // MapTypeToken carries the generic Map<String, Object> type, so Gson builds a map instead
        // of a plain object.
        Map<String, Object> map = new Gson().fromJson(s, new MapTypeToken(this).getType());


        // Appending an empty string turns a missing key into the text null instead of throwing.
        // Gson reads a bare JSON number into a Double, so 1 becomes 1.0; only a JSON string value
        // of 1 matches below.
        String responseCode = map.get("responseCode") + "";
        String responseMsg = map.get("responseMsg") + "";

        if (responseCode.equals("1")) {
            CookieManager mCookieManager = CookieManager.getInstance();
            List<Cookie> cookies = OkGo.getInstance().getCookieJar().getCookieStore().loadCookie(response.request().url());
            // 只输出 Cookie 名称，不输出会话值
            System.out.println("++++++++++++++++++++++++++++" + cookies.get(0).name());
            mCookieManager.setCookie("http://wap.lending-site.example/index.do", cookies.get(0).toString());
            activity.webView.setVisibility(View.VISIBLE);
            activity.lockLayout.setVisibility(View.GONE);

        } else {
            Toast.makeText(activity.getApplicationContext(), responseMsg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}

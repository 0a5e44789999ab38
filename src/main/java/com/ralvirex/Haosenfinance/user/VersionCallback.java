/*
 * Parses the version reply with Gson into activity.versionInfo and compares its code with the
 * installed versionCode. A newer code shows a dialog whose two buttons both come back to onClick.
 * Anything else opens the web view, including a parse or lookup failure or a network error.
 */
package com.ralvirex.Haosenfinance.user;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.ralvirex.Haosenfinance.download.VersionInfo;

import okhttp3.Call;
import okhttp3.Response;

class VersionCallback extends StringCallback implements DialogInterface.OnClickListener {
    final StartActivity activity;

    VersionCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        try {
            activity.versionInfo = new Gson().fromJson(s, VersionInfo.class);
            // Example: a reply of 2 against an installed 1 shows the dialog; an equal code falls
            // through to the web view.
            if (activity.versionInfo.getVersionCode() > activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode) {
                // Not cancelable, so the dialog ends only through a button and one path always
                // follows.
                new AlertDialog.Builder(activity).setTitle("发现新版本").setCancelable(false)
                        .setPositiveButton("立即更新", this).setNegativeButton("取消", this).show();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.openWebview();
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        activity.openWebview();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.downloadUpdate();
        } else {
            activity.openWebview();
        }
    }
}

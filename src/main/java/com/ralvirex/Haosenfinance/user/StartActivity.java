/*
 * Launch screen: onCreate requests version.do from the server, and VersionCallback either opens
 * WebviewActivity or offers an update. Choosing the update calls downloadUpdate, which shows a
 * progress bar and starts DownloadThread. StartHandler falls back to the web view when a download
 * fails. The package-private fields are shared with those helper classes.
 */
package com.ralvirex.Haosenfinance.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lzy.okgo.OkGo;
import com.ralvirex.Haosenfinance.config.AppConfig;
import com.ralvirex.Haosenfinance.download.VersionInfo;

import java.io.File;

public class StartActivity extends Activity {
    VersionInfo versionInfo;
    ProgressDialog progressDialog;
    StartHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new StartHandler(this);
        OkGo.get(AppConfig.SERVER + "version.do").execute(new VersionCallback(this));
    }

    void downloadUpdate() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
        new DownloadThread(this).start();
    }

    void openWebview() {
        startActivity(new Intent(this, WebviewActivity.class));
        // Finishing keeps the back button from returning to this screen.
        finish();
    }

    void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // This MIME type hands the file to the package installer.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
    }
}

/*
 * Runs on its own thread to fetch the update package from the URL in the activity's version info,
 * with the activity's progress dialog passed to the download. After a three-second pause it passes
 * the file to installApk. It posts message code 3 to the activity's handler when no file comes
 * back or when any exception is thrown.
 */
package com.ralvirex.Haosenfinance.user;

import android.os.Message;

import com.ralvirex.Haosenfinance.download.ApkDownloader;

import java.io.File;

/**
 * 下载新版本的线程
 */
class DownloadThread extends Thread {
    final StartActivity activity;

    DownloadThread(StartActivity startActivity) {
        activity = startActivity;
    }


    @Override
    public void run() {
        try {
            // 获取下载路径
            String path = activity.versionInfo.getDownloadUrl();
            // 把获取到的路径传递到ApkDownloader类中，下载文件
            File file = ApkDownloader.downloadApk(path, activity.progressDialog);
            // 三秒后开始安装程序
            sleep(3000L);
            // The progress dialog is dismissed after either branch, but an exception skips that
            // line and leaves the dialog to the handler.
            if (file != null) {
                activity.installApk(file);
            } else {
                Message msg = new Message();
                msg.what = 3;
                activity.handler.sendMessage(msg);
            }
            activity.progressDialog.dismiss(); // 结束掉进度条对话框
        } catch (Exception e) {
            Message msg = new Message();
            msg.what = 3;
            activity.handler.sendMessage(msg);
            e.printStackTrace();
        }
    }
}

/*
 * Streams a URL into update.apk on external storage in 1 KB chunks, advancing the given progress
 * dialog by each chunk's size.
 */
package com.ralvirex.Haosenfinance.download;

import android.app.ProgressDialog;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloader {
    public static File downloadApk(String url, ProgressDialog pd) throws Exception {
        // Returns null when external storage is not mounted, so callers must handle a null file.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // The dialog maximum becomes -1 when the server sends no length.
        pd.setMax(conn.getContentLength());
        InputStream is = conn.getInputStream();
        File file = new File(Environment.getExternalStorageDirectory(), "update.apk");
        FileOutputStream fos = new FileOutputStream(file);
        byte[] buffer = new byte[1024];
        int len;
        while ((len = is.read(buffer)) != -1) {
            fos.write(buffer, 0, len);
            pd.incrementProgressBy(len);
        }
        fos.close();
        is.close();
        return file;
    }
}

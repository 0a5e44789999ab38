/*
 * Filled by Gson from the version reply; with no setters, the fields are set only by reflection.
 */
package com.ralvirex.Haosenfinance.download;

/**
 * 站点返回的最新版本信息
 */
public class VersionInfo {
    private int versionCode;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}

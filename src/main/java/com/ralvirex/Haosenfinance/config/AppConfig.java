/*
 * Shared settings; LOCK_DELAY and SERVER are mutable, so tests can shorten the lock delay and
 * redirect requests.
 */
package com.ralvirex.Haosenfinance.config;

public class AppConfig {
    public static final String ROYAL_ACTION = "com.ralvirex.Haosenfinance.ROYAL";

    // 毫秒
    public static long LOCK_DELAY = 5 * 60 * 1000L;

    public static String SERVER = System.getProperty("haosen.server", "http://wap.lending-site.example/");
}

/*
 * Reads and writes strings in the private preferences file named haosen. getInstance makes a new
 * wrapper on every call, all sharing that file, and binds it to the application context so no
 * activity is held.
 */
package com.ralvirex.Haosenfinance.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    private final SharedPreferences prefs;

    private PrefsHelper(Context context) {
        prefs = context.getSharedPreferences("haosen", Context.MODE_PRIVATE);
    }

    public static PrefsHelper getInstance(Context context) {
        return new PrefsHelper(context.getApplicationContext());
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }
}

/*
 * Captures the Map<String, Object> type for Gson when LoginCallback parses the login reply.
 */
package com.ralvirex.Haosenfinance.user;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MapTypeToken extends TypeToken<Map<String, Object>> {
    final LoginCallback callback;

    MapTypeToken(LoginCallback callback) {
        this.callback = callback;
    }
}

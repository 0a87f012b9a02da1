package com.zentevo.go.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences. The login of the larger app stores the user's phone, id and login state
 * under these keys; the push receiver stores the last push message.
 */
public class SPUtils {
    public static final String NAME = "config";
    public static final String KEY_USER_PHONE = "userPhone";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_IS_LOGIN = "isLogin";
    private static final String KEY_AD_VERSION = "adVersion";
    private static final String KEY_JPUSH_MESSAGE = "jPushMessage";

    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    // Android keeps each preferences file loaded, so a new wrapper per call costs little.
    public static SPUtils getInstance(Context context) {
        return new SPUtils(context);
    }

    public void putAdVersion(String version) {
        sp.edit().putString(KEY_AD_VERSION, version).apply();
    }

    public String getUserPhone() {
        return sp.getString(KEY_USER_PHONE, "");
    }

    public String getUserId() {
        return sp.getString(KEY_USER_ID, "");
    }

    public boolean getIsLogin() {
        return sp.getBoolean(KEY_IS_LOGIN, false);
    }

    public void putJPushMessage(String message) {
        sp.edit().putString(KEY_JPUSH_MESSAGE, message).apply();
    }

    /**
     * The last push message, "" when none came.
     */
    public String getJPushMessage() {
        return sp.getString(KEY_JPUSH_MESSAGE, "");
    }
}

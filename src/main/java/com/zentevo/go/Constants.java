/*
 * Formats values for display and requests: the installed version name, and prices with two
 * decimals, where the signed form wraps the plain one.
 */
package com.zentevo.go;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

public class Constants {

    /**
     * 应用版本名, sent with the home screen's requests
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 带货币符号的价格, e.g. ¥1299.00
     */
    public static String getPrice(double price) {
        return "¥" + getPriceNoSign(price);
    }

    /**
     * 不带符号的价格, e.g. 1299.00
     */
    public static String getPriceNoSign(double price) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale, so 1299.5
        // becomes 1299.50.
        return String.format(Locale.US, "%.2f", price);
    }
}

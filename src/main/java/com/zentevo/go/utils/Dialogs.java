/*
 * Keeps one progress dialog at a time. shows dismisses any earlier dialog first, and dismis clears
 * the reference even when nothing is showing.
 */
package com.zentevo.go.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one loading dialog that the screens share.
 */
public class Dialogs {
    private static ProgressDialog dialog;

    public static void shows(Context context, String message) {
        dismis();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.show();
    }

    public static void dismis() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}

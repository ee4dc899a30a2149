/*
 * Shows a titled AlertDialog with a single OK button that only dismisses it; showInfoDialog is the
 * cancelable variant, so the back key also closes it.
 */
package com.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Message dialogs with one button that closes them.
 */
public class DialogHelper {
    public void showMessage(Context context, String title, String message, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void showInfoDialog(Context context, String title, String message) {
        showMessage(context, title, message, true);
    }
}

/*
 * Opens the private preferences file named CONFIG_FILE, which ConfigInitializer reads under the
 * same name, and hands out editors for writing to it.
 */
package com.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences file that holds the saved remote configuration.
 */
public class PreferenceHelper {
    public static final String CONFIG_FILE = "config";

    private final SharedPreferences prefs;

    public PreferenceHelper(Context context) {
        prefs = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor getEditor() {
        return prefs.edit();
    }
}

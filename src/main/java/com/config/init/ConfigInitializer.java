package com.config.init;

import android.content.Context;
import android.content.SharedPreferences;

import com.prefs.PreferenceHelper;

/**
 * Reads the saved remote configuration (the file PreferenceHelper writes).
 */
public class ConfigInitializer {
    private final SharedPreferences prefs;

    public ConfigInitializer(Context context) {
        prefs = context.getSharedPreferences(PreferenceHelper.CONFIG_FILE, Context.MODE_PRIVATE);
    }

    /** The saved value, or "" when there is none. */
    public String getValue(String key) {
        return prefs.getString(key, "");
    }
}

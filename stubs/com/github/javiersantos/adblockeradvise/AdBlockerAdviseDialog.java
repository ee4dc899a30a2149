package com.github.javiersantos.adblockeradvise;

import android.content.Context;

/**
 * Stand-in for AdBlockerAdvise's dialog: since no ad blocker is found, b() shows nothing.
 */
public class AdBlockerAdviseDialog {
    public AdBlockerAdviseDialog(Context context) {
    }

    public void a(String title) {
    }

    public void b(String message) {
    }

    public void a(Boolean cancelable) {
    }

    public void b() {
    }
}

package com.github.javiersantos.piracychecker;

import android.content.Context;

import com.github.javiersantos.piracychecker.enums.PiracyCheckerCallback;
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;

/**
 * Stand-in for the PiracyChecker licence check. It stands for a licence server that cannot be
 * reached here, so f() always refuses: it calls the callback's refused method.
 */
public class PiracyChecker {
    private PiracyCheckerCallback callback;

    public PiracyChecker(Context context) {
    }

    public PiracyChecker b(String licenseKey) {
        return this;
    }

    public PiracyChecker c() {
        return this;
    }

    public PiracyChecker a(PiracyCheckerCallback callback) {
        this.callback = callback;
        return this;
    }

    public void f() {
        if (callback != null) {
            callback.a(PiracyCheckerError.NOT_LICENSED, null);
        }
    }
}

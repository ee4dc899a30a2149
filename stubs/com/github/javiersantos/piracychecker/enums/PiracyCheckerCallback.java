package com.github.javiersantos.piracychecker.enums;

/**
 * Stand-in for PiracyChecker's callback: a() when the licence is allowed, a(error, app) when it is
 * refused, a(error) on an error.
 */
public abstract class PiracyCheckerCallback {
    public abstract void a();

    public abstract void a(PiracyCheckerError error);

    public abstract void a(PiracyCheckerError error, PirateApp app);
}

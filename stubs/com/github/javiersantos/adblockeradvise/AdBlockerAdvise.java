package com.github.javiersantos.adblockeradvise;

/**
 * Stand-in for AdBlockerAdvise, part of the ad service: it finds no ad blocker.
 */
public class AdBlockerAdvise {
    public static Boolean a() {
        return Boolean.FALSE;
    }
}

package com.github.javiersantos.piracychecker.enums;

/**
 * Stand-in for PiracyChecker's ways of showing a refusal.
 */
public enum Display {
    DIALOG
}

package com.github.javiersantos.piracychecker.enums;

/**
 * Stand-in for PiracyChecker's reasons for a refusal.
 */
public enum PiracyCheckerError {
    NOT_LICENSED
}

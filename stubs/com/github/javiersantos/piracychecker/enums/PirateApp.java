package com.github.javiersantos.piracychecker.enums;

/**
 * Stand-in for PiracyChecker's description of a pirate app: a type only.
 */
public class PirateApp {
}

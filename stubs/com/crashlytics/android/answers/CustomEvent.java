package com.crashlytics.android.answers;

/**
 * Stand-in for Crashlytics Answers' custom event: a name.
 */
public class CustomEvent {
    final String name;

    public CustomEvent(String name) {
        this.name = name;
    }
}

package com.google.android.gms.gcm;

/**
 * Stand-in for Google Cloud Messaging: a type only.
 */
public class GoogleCloudMessaging {
}

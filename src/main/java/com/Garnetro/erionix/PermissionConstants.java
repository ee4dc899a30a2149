/*
 * Holds a single custom messaging permission name as a string constant.
 */
package com.Garnetro.erionix;

public final class PermissionConstants {

    public static final class MessagePermission {
        public static final String messagePermission = "com.Garnetro.erionix.permission.C2D_MESSAGE";
    }
}

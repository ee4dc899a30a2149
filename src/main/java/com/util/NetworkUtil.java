/*
 * Static helpers that check connectivity and do a blocking HTTP GET returning the body text or
 * null. fetchUrl must run off the main thread, as FetchTask runs it, because it can wait up to
 * fifteen seconds to connect and up to fifteen more for each read.
 */
package com.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The connectivity test and the HTTP fetch that every screen uses.
 */
public class NetworkUtil {
    /**
     * The constructor keeps nothing, since both methods are static.
     */
    public NetworkUtil(Context context) {
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, which the tests simulate by setting it to null, counts as offline,
        // and so does one that is present but not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * An HTTP GET whose body comes back as a String; null when the request fails or the server
     * answers with an error.
     */
    public static String fetchUrl(String address) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any status other than 200, even another success code such as 204, returns null
            // without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
                // The body is decoded as UTF-8 whatever charset the server declares.
                return body.toString("UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

package com.Garnetro.erionix;

import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Rewrites URLs that still use the old base address to the new one.
 */
public class InfaHandler {
	/**
	 * @param url
	 *            The original URL to be checked
	 * @return The new URL if it was changed, else the original URL
	 */
	public static URL handleUrl(URL url) {
		// Here the old base url is replaced with the new base url
		URL newUrl;
		if(url.toString().contains("http://tv-host.example/list2")) {
			try {
				newUrl = new URL(url.toString().replace(
						"http://tv-host.example/list2",
						"http://tv-host.example/list"));
				Log.i("InfaHandler", "Url changed (" + url + ") to : " + newUrl);
				return newUrl;
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		Log.w("InfaHandler", url.toString());
		return url;
	}
}

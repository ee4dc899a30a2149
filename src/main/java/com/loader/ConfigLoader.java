/*
 * Fetches two JSON documents, settings and credentials, from the backend on a background thread
 * and copies their fields into preference files and AppConstants statics on the main thread. Each
 * public method builds an anonymous FetchTask whose apply receives the parsed object.
 * doInBackground does the HTTP GET, and onPostExecute parses the body and calls apply. Nothing
 * comes back to the caller, so anything read before the response is applied still sees the earlier
 * values.
 */
package com.loader;

import android.content.Context;
import android.os.AsyncTask;

import com.util.AppConstants;
import com.util.NetworkUtil;

import io.lookup.LookupTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the app's settings and ad unit ids from the backend in the background and keeps them
 * where the screens read them.
 */
public class ConfigLoader {

    /**
     * Saves the notice that MainActivity shows, the ad-popup switch that MainActivity reads, the
     * notice switch that CategoryItemActivity3 reads, and the popup texts it takes from
     * AppConstants.
     */
    public static void loadSettings(final Context context) {
        // getString throws JSONException for any missing key, which stops apply at that point: a
        // missing "ad_popup", for example, leaves the notice file written but not the two files
        // after it.
        new FetchTask(AppConstants.settingsUrl) {
            @Override
            void apply(JSONObject settings) throws JSONException {
                // File and keys as MainActivity.onCreate reads the notice.
                context.getSharedPreferences(LookupTable.decodeString(788), Context.MODE_PRIVATE).edit()
                        .putString(LookupTable.decodeString(789), settings.getString("notice_priority"))
                        .putString(LookupTable.decodeString(791), settings.getString("notice_switch"))
                        .putString(LookupTable.decodeString(793), settings.getString("notice_title"))
                        .putString(LookupTable.decodeString(795), settings.getString("notice_message"))
                        .putString(LookupTable.decodeString(797), settings.getString("notice_button"))
                        .apply();
                context.getSharedPreferences(LookupTable.decodeString(763), Context.MODE_PRIVATE).edit()
                        .putString(LookupTable.decodeString(764), settings.getString("ad_popup"))
                        .apply();
                context.getSharedPreferences(LookupTable.decodeString(157), Context.MODE_PRIVATE).edit()
                        .putString(LookupTable.decodeString(158), settings.getString("category_notice"))
                        .apply();
                // These statics are set only after all three files were written, so a missing key
                // above leaves them at their earlier values.
                AppConstants.popupTitle = settings.getString("popup_title");
                AppConstants.popupMessage = settings.getString("popup_message");
                AppConstants.popupButtonText = settings.getString("popup_button");
                AppConstants.autoLaunch = settings.getString("auto_launch");
            }
        }.execute();
    }

    /**
     * Replaces the three ad unit ids and does not use the context; AdsUtil takes
     * interstitialAdUnitId when it loads, so an ad loaded before this response gets the earlier,
     * possibly empty, id.
     */
    public static void loadCredentials(Context context) {
        new FetchTask(AppConstants.credentialsUrl) {
            @Override
            void apply(JSONObject credentials) throws JSONException {
                AppConstants.AD_UNIT_ID = credentials.getString("ad_unit_id");
                AppConstants.bannerAdUnitId = credentials.getString("banner_ad_unit_id");
                AppConstants.interstitialAdUnitId = credentials.getString("interstitial_ad_unit_id");
            }
        }.execute();
    }

    /**
     * Makes one GET per instance: doInBackground runs off the main thread and onPostExecute runs
     * on it, so apply may safely touch state that the UI uses.
     */
    private abstract static class FetchTask extends AsyncTask<Void, Void, String> {
        private final String url;

        FetchTask(String url) {
            this.url = url;
        }

        abstract void apply(JSONObject json) throws JSONException;

        @Override
        protected String doInBackground(Void... params) {
            return NetworkUtil.fetchUrl(url);
        }

        @Override
        protected void onPostExecute(String result) {
            // Null means the request failed or the status was not 200, and that case is dropped
            // without a retry.
            if (result == null) {
                return;
            }
            // Malformed JSON or a missing key is printed and dropped, and whatever apply wrote
            // before the exception stays written.
            try {
                apply(new JSONObject(result));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Process-wide mutable statics: backend addresses derived from one base url, ad unit ids and
 * remote texts that loaders fill in, and the selection one screen leaves for the next. The static
 * initializer calls setBackend once, and tests call it again to rebuild every address from a new
 * base; nothing else recomputes them. The fields are unsynchronized and are written from
 * main-thread callbacks.
 */
package com.util;

/**
 * The app's shared values: backend addresses, ad unit ids, remote configuration and the current
 * selection that one screen hands to the next.
 */
public class AppConstants {
    /** The one setting every backend address is built from (system property backend.url). */
    public static String backendUrl;

    public static String serverUrl;
    /**
     * These relative paths have no leading slash because the base addresses that setBackend builds
     * end in one.
     */
    public static String apiPath = "api/";
    public static String categoryListPath = "categories.json";
    public static String channelListPath = "channels.json";
    public static String altServerUrl;
    public static String altCategoryListPath = "categories.json";
    public static String infaServerUrl;
    public static String infaCategoryListPath = "categories.json";
    public static String baseUrl;
    public static String categoryPath = "category/";
    public static String LATEST_CHANNELS_URL;
    public static String LIVE_CHANNELS_URL;
    public static String URL_PARAMS = "?v=1";
    /** Followed by a channel id and ".json". */
    public static String channelStreamUrl;
    public static String configUrl;
    public static String settingsUrl;
    public static String credentialsUrl;
    public static String epgUrl;
    public static String encodedSourceUrl;

    static {
        // Without the system property this falls back to a local address; a base ending in a slash
        // would double the slash in every derived address.
        setBackend(System.getProperty("backend.url", "http://localhost:8000"));
    }

    public static void setBackend(String url) {
        backendUrl = url;
        serverUrl = url + "/";
        altServerUrl = url + "/alt/";
        infaServerUrl = url + "/infa/";
        baseUrl = url + "/";
        LATEST_CHANNELS_URL = url + "/latest.json";
        LIVE_CHANNELS_URL = url + "/live.json";
        channelStreamUrl = url + "/channel/";
        configUrl = url + "/config.txt";
        settingsUrl = url + "/settings.json";
        credentialsUrl = url + "/credentials.json";
        epgUrl = url + "/epg.m3u8";
        encodedSourceUrl = url;
    }

    /** Set by ConfigLoader.loadCredentials. */
    public static String AD_UNIT_ID = "";
    /**
     * Both ids stay empty until loadCredentials answers, so AdsUtil passes an empty interstitial
     * id if it loads first.
     */
    public static String bannerAdUnitId = "";
    public static String interstitialAdUnitId = "";
    /** How long the ad popup counts down before it can be closed. */
    public static final long AD_COUNTDOWN_MILLIS = 4500;
    public static String adFlag = "";
    public static String interstitialFlag = "";

    /** Set by ConfigLoader.loadSettings for CategoryItemActivity3's notice. */
    public static String popupTitle = "";
    public static String popupMessage = "";
    public static String popupButtonText = "";
    public static String autoLaunch = "";

    public static String languageCode = "en";
    public static String developerName = "Garnetro";
    public static final String PLAYER_EXTRA = "Erionix TV";
    /** Key of the default preference that stops the info dialog. */
    public static final String rememberedFlag = "info_remembered";
    /**
     * A javascript url that does nothing when loaded.
     */
    public static String pageFinishedUrl = "javascript:void(0);";
    public static String lastResponse;
    /**
     * Three fixed user-agent strings, for an Android phone, a desktop browser and an iPhone.
     */
    public static final String[] userAgents = {
            "Mozilla/5.0 (Linux; Android 9; SM-G960F) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/74.0.3729.157 Mobile Safari/537.36",
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/74.0.3729.169 Safari/537.36",
            "Mozilla/5.0 (iPhone; CPU iPhone OS 12_2 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/12.1 Mobile/15E148 Safari/604.1"
    };

    /**
     * Values that one screen leaves for the next; they stay set until overwritten, so a screen
     * opened without a fresh pick sees the previous one.
     */
    public static String selectedCategoryTitle = "";
    public static String selectedCategoryUrl = "";
    public static int selectedChannelId;
    public static String selectedChannelName;
    public static String selectedChannelLabel;
    public static int channelId;
    public static String channelName;

    /**
     * Slots for remote configuration strings, all starting empty so that readers get "" rather
     * than null before any load; a few carry descriptive names instead of numbers.
     */
    public static String remoteValue01 = "";
    public static String remoteValue02 = "";
    public static String remoteValue03 = "";
    public static String remoteValue04 = "";
    public static String remoteValue05 = "";
    public static String remoteValue06 = "";
    public static String remoteValue07 = "";
    public static String remoteValue08 = "";
    public static String remoteValue09 = "";
    public static String remoteValue10 = "";
    public static String latestVersion = "";
    public static String updateMessage = "";
    public static String remoteValue13 = "";
    public static String updateTitle = "";
    public static String remoteValue15 = "";
    public static String remoteValue16 = "";
    public static String remoteValue17 = "";
    public static String remoteValue18 = "";
    public static String remoteValue19 = "";
    public static String remoteValue20 = "";
    public static String remoteValue21 = "";
    public static String infoMessage = "";
    public static String remoteValue23 = "";
    public static String remoteValue24 = "";
    public static String remoteValue25 = "";
    public static String remoteValue26 = "";
    public static String remoteValue27 = "";
    public static String remoteValue28 = "";
    public static String remoteValue29 = "";
    public static String remoteValue30 = "";
    public static String remoteValue31 = "";
    public static String remoteValue32 = "";
    public static String remoteValue33 = "";
    public static String remoteValue34 = "";
    public static String remoteValue35 = "";
    public static String remoteValue36 = "";
    public static String remoteValue37 = "";
    public static String remoteValue38 = "";
    public static String remoteValue39 = "";
    public static String remoteValue40 = "";
    public static String remoteValue41 = "";
    public static String remoteValue42 = "";
    public static String remoteValue43 = "";
    public static String remoteValue44 = "";
    public static String remoteValue45 = "";
    public static String remoteValue46 = "";
    public static String aboutText = "";
    public static String facebookUrl = "";
    public static String websiteUrl = "";
    public static String feedbackEmail = "";
    public static String remoteValue51 = "";
    public static String remoteValue52 = "";
    public static String remoteValue53 = "";
    public static String remoteValue54 = "";
    public static String remoteValue55 = "";
    public static String remoteValue56 = "";
    public static String remoteValue57 = "";
    public static String remoteValue58 = "";
    public static String remoteValue59 = "";
    public static String remoteValue60 = "";
    public static String remoteValue61 = "";
}

package com.Garnetro.erionix;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;

import io.lookup.LookupTable;

/**
 * Plays the stream url from its launch intent with the player chosen in MainActivity's options
 * menu, then finishes. When the chosen player is missing, its dialog is shown instead.
 * Subclasses read the url, and a header value for AndroidPlayer, under their own sender's keys.
 */
public class TvPlay extends Activity {
    private final String urlKey;
    private final String headerKey;

    public TvPlay() {
        // CategoryItemActivity3's last routing branch sends the url under this key.
        this(LookupTable.decodeString(110), null);
    }

    protected TvPlay(String urlKey, String headerKey) {
        this.urlKey = urlKey;
        this.headerKey = headerKey;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(urlKey);
        String header = headerKey == null ? null : getIntent().getStringExtra(headerKey);
        // The choice as MainActivity.onCreateOptionsMenu reads it.
        int choice = PreferenceManager.getDefaultSharedPreferences(this).getInt(LookupTable.decodeString(835), 0);
        if (play(choice, url, header)) {
            finish();
        }
    }

    /** Starts the chosen player and returns true, or shows its dialog when it is missing. */
    private boolean play(int choice, String url, String header) {
        // The choices follow the order of the home menu and of the method groups in PlayerIntents.
        switch (choice) {
            case 1:
                if (PlayerIntents.isAnyPlayerInstalled(this)) {
                    PlayerIntents.startPlayerWithFallback(this, "", url, "", "");
                    return true;
                }
                PlayerIntents.showUpdateDialog(this);
                return false;
            case 2:
                if (PlayerIntents.isAnyOtherPlayerInstalled(this)) {
                    PlayerIntents.startAmazonPlayer(this, "", url, "", "");
                    return true;
                }
                PlayerIntents.showBugReportDialog(this);
                return false;
            case 3:
                if (PlayerIntents.isFirstPlayerInstalled(this)) {
                    PlayerIntents.startActivityUwp(this, "", url, "", "");
                    return true;
                }
                PlayerIntents.showRateDialog(this);
                return false;
            case 4:
                if (PlayerIntents.isSecondPlayerInstalled(this)) {
                    PlayerIntents.startExternalPlayer(this, "", url, "", "");
                    return true;
                }
                PlayerIntents.showDonateDialog(this);
                return false;
            case 5:
                if (PlayerIntents.isThirdPlayerInstalled(this)) {
                    PlayerIntents.sendTextIntent(this, "", url);
                    return true;
                }
                PlayerIntents.showShareDialog(this);
                return false;
            case 6:
                if (PlayerIntents.isFourthPlayerInstalled(this)) {
                    PlayerIntents.openVideoInApp(this, "", url);
                    return true;
                }
                PlayerIntents.showFeedbackDialog(this);
                return false;
            case 7:
                if (PlayerIntents.isFifthPlayerInstalled(this)) {
                    PlayerIntents.openMediaInApp(this, "", url);
                    return true;
                }
                PlayerIntents.showSupportDialog(this);
                return false;
            case 8:
                if (PlayerIntents.isSixthPlayerInstalled(this)) {
                    PlayerIntents.openVideoWithPackage(this, "", url);
                    return true;
                }
                PlayerIntents.showInstallPlayerDialog(this);
                return false;
            case 9:
                if (PlayerIntents.isSeventhPlayerInstalled(this)) {
                    PlayerIntents.sendExternalPlayback(this, "", url, "", "");
                    return true;
                }
                PlayerIntents.showSubscribeDialog(this);
                return false;
            default:
                PlayerIntents.startAndroidPlayer(this, "", url, header, null);
                return true;
        }
    }
}

/*
 * Starts each player screen with its extras and checks where the stream goes: the web page player,
 * the AceStream hand-off and its store fallback, the built-in VideoView player, the TvPlay
 * screens, and the PlayerIntents launchers and dialogs. start() packs its trailing strings into
 * the intent as key and value pairs and runs the full setup. nextStarted then reads the intent
 * that the screen launched. All tests use the loopback URL constant, so each target can be
 * recognised by finding that string in the intent's data or extras.
 */
package com.Garnetro.erionix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ALBtv.TelvizioneShqiptareOnline.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The web player page, the AceStream hand-off, the built-in player and the stream players. */
public class PlayersTest extends AppTestBase {
    /**
     * A loopback stream address that every player is given and must pass on.
     */
    private static final String URL = "http://127.0.0.1/stream.m3u8";

    /**
     * extras alternate key and value. An odd count throws ArrayIndexOutOfBoundsException when it
     * reads extras[i + 1].
     */
    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() runs create, start and resume, so every screen has acted on its intent before it
        // is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void webPlayerPageAsksAboutMediaLinksAndLeavesOnSecondBack() {
        ActivityController<JavaScript> controller = Robolectric.buildActivity(JavaScript.class,
                new Intent(RuntimeEnvironment.getApplication(), JavaScript.class).putExtra("#522", URL)).setup();
        // Recreated, as after a rotation, it loads its start address again.
        JavaScript activity = controller.recreate().get();
        // The recreated activity loads its start address again from the same intent.
        WebView web = (WebView) activity.findViewById(R.id.webView1);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        // A resource whose address matches the media pattern makes the client ask with a dialog
        // whose positive button reads #528.
        shadowOf(web).getWebViewClient().onLoadResource(web, "http://127.0.0.1/#458/live");
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("#528", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        // The first back press only toasts #531, and the second one finishes the activity.
        activity.onBackPressed();
        assertEquals("#531", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aceStreamHandsTheUrlToTheExternalPlayerElseItsStorePage() {
        // The URL under #16 is sent with action #19 as the intent data to component #29.
        AceStream activity = start(AceStream.class, "#16", URL);
        Intent player = nextStarted(activity);
        assertEquals("#19", player.getAction());
        assertEquals(Uri.parse(URL), player.getData());
        assertEquals("#29", player.getComponent().getClassName());

        // From here on, an intent that no activity resolves cannot start, so the player intent
        // fails and the fallback runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        // Only the store intent (#31 on #32) is made resolvable.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("#31", Uri.parse("#32")), store);
        activity = start(AceStream.class, "#16", URL);
        // The fallback opens the store intent and toasts #36.
        assertEquals("#31", nextStarted(activity).getAction());
        assertEquals("#36", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void builtInPlayerPlaysWithBothHeadersAndFinishesOnError() {
        // Three extras: the stream under #49, the agent under #50 and the referer under #51.
        AndroidPlayer activity = start(AndroidPlayer.class, "#49", URL, "#50", "agent", "#51", "referer");
        VideoView video = (VideoView) activity.findViewById(R.id.videoview);
        // The VideoView keeps its address and headers in private fields, which are read through
        // reflection.
        assertEquals(Uri.parse(URL), ReflectionHelpers.getField(video, "mUri"));
        Map<String, String> headers = ReflectionHelpers.getField(video, "mHeaders");
        // Both values reach the player, renamed to the #53 and #55 header keys.
        assertEquals(Map.of("#53", "agent", "#55", "referer"), headers);
        // Any error shows #61 in the empty view and finishes the screen. A null MediaPlayer is
        // enough here.
        activity.onError(null, 1, 0);
        assertEquals("#61", ((TextView) activity.findViewById(R.id.empty)).getText());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void streamPlayersStartTheChosenPlayerOrShowItsDialog() {
        // With the default choice, TvPlay hands the URL to AndroidPlayer under #1068 and finishes.
        TvPlay play = start(TvPlay.class, "#110", URL);
        Intent own = nextStarted(play);
        assertEquals(AndroidPlayer.class.getName(), own.getComponent().getClassName());
        assertEquals(URL, own.getStringExtra("#1068"));
        assertTrue(play.isFinishing());

        // TvPlay5 takes its URL under #103 and a header under #104, and passes them on as #1068
        // and #1069.
        Intent five = nextStarted(start(TvPlay5.class, "#103", URL, "#104", "header"));
        assertEquals(URL, five.getStringExtra("#1068"));
        assertEquals("header", five.getStringExtra("#1069"));

        // Storing 4 under #835 selects a player that is not installed, so TvPlay shows the #1004
        // dialog and stays open.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("#835", 4).commit();
        TvPlay missing = start(TvPlay.class, "#110", URL);
        assertEquals("#1004", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertFalse(missing.isFinishing());
    }

    @Test
    public void playerIntentsBuildEachPlayersIntent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each row pairs a launcher with the package it must target. null means the intent names
        // neither a component nor a package.
        Object[][] launchers = {
                {(Runnable) () -> PlayerIntents.startPlayerWithFallback(activity, "", URL, "", ""), "#961"},
                {(Runnable) () -> PlayerIntents.startAmazonPlayer(activity, "", URL, "", ""), "#975"},
                {(Runnable) () -> PlayerIntents.startActivityUwp(activity, "", URL, "", ""), "#1002"},
                {(Runnable) () -> PlayerIntents.startExternalPlayer(activity, "", URL, "", ""), "#1017"},
                {(Runnable) () -> PlayerIntents.sendTextIntent(activity, "", URL), null},
                {(Runnable) () -> PlayerIntents.openVideoInApp(activity, "", URL), "#1033"},
                {(Runnable) () -> PlayerIntents.openMediaInApp(activity, "", URL), "#1041"},
                {(Runnable) () -> PlayerIntents.openVideoWithPackage(activity, "", URL), "#1049"},
                {(Runnable) () -> PlayerIntents.sendExternalPlayback(activity, "", URL, "", ""), "#1063"},
                {(Runnable) () -> PlayerIntents.startAndroidPlayer(activity, "", URL, null, null), RuntimeEnvironment.getApplication().getPackageName()},
        };
        for (Object[] launcher : launchers) {
            ((Runnable) launcher[0]).run();
            Intent intent = nextStarted(activity);
            // The component's package is used when the intent has a component, otherwise the
            // intent's own package.
            String target = intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
            assertEquals(launcher[1], target);
            // The URL must appear either as the data or somewhere in the extras, and the intent's
            // text is the failure message.
            assertTrue(intent.toString(), URL.equals(intent.getDataString()) || intent.getExtras().toString().contains(URL));
        }
    }

    @Test
    public void installedChecksAndStoreDialogs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No player package is installed at first.
        assertFalse(PlayerIntents.isAnyPlayerInstalled(activity));
        PackageInfo player = new PackageInfo();
        player.packageName = "#966";
        // Package #966 counts as some player installed, but not as the first player.
        shadowOf(activity.getPackageManager()).installPackage(player);
        assertTrue(PlayerIntents.isAnyPlayerInstalled(activity));
        assertFalse(PlayerIntents.isFirstPlayerInstalled(activity));

        // The rate dialog's positive button opens a #922 intent on #923.
        PlayerIntents.showRateDialog(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("#990", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent link = nextStarted(activity);
        assertEquals("#922", link.getAction());
        assertEquals("#923", link.getDataString());
    }
}

/*
 * Exercises MainActivity starting from the half-built instance its controller holds after onCreate
 * throws, covering the toolbar, tabs and banners, the options menu, the back confirmation, the
 * remote config task and the text fetch task. launch() runs before every test and leaves that
 * instance in the activity field. The remote config task is a private inner class, so
 * remoteConfigTask() builds it through reflection with the activity as its outer instance. Each
 * task is executed with a single URL, and idle() lets its result be delivered on the main looper
 * before checking.
 */
package com.Garnetro.erionix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;

import com.ALBtv.TelvizioneShqiptareOnline.R;
import com.config.init.ConfigInitializer;
import com.util.AppConstants;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * MainActivity's onCreate stops at its connectivity check (#774); these tests begin behind it on
 * the activity it left.
 */
public class MainActivityTest extends AppTestBase {
    /**
     * The activity left by launch(), which onCreate exits part way through.
     */
    private MainActivity activity;

    @Before
    public void launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        try {
            // Only create() is called, because the throw happens there and later lifecycle steps
            // would run on a half-built activity.
            controller.create();
            fail("onCreate runs past #774");
        } catch (NullPointerException expected) {
            // The top frame must be onCreate itself, so an NPE from anything onCreate calls would
            // fail here.
            assertEquals("onCreate", expected.getStackTrace()[0].getMethodName());
        }
        // The controller still holds the instance, with every view set up before the throw.
        activity = controller.get();
        idle();
    }

    @Test
    public void startShowsToolbarTabsAndBanners() {
        assertEquals(activity.getString(R.string.app_name), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        // Four tabs. The first and last carry text, and the third carries an icon.
        assertEquals(4, tabs.getTabCount());
        assertEquals("#831", tabs.getTabAt(0).getText());
        assertEquals("#834", tabs.getTabAt(3).getText());
        assertNotNull(tabs.getTabAt(2).getIcon());
        assertNotNull(activity.findViewById(R.id.adView));
        assertNotNull(activity.findViewById(R.id.webView2));
    }

    @Test
    public void optionsMenuStoresThePlayerAndStartsItsItems() {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // After inflation, the action_erionix item is checked.
        assertTrue(menu.findItem(R.id.action_erionix).isChecked());
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_mx)));
        // Choosing action_mx stores 4 under #844 in the default preferences. The -1 default would
        // show that nothing was stored.
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(activity).getInt("#844", -1));
        // The EPG item opens TvPlay5 with epgUrl under #836.
        activity.onOptionsItemSelected(menu.findItem(R.id.epg));
        Intent epg = nextStarted(activity);
        assertEquals(TvPlay5.class.getName(), epg.getComponent().getClassName());
        assertEquals(AppConstants.epgUrl, epg.getStringExtra("#836"));
        activity.onOptionsItemSelected(menu.findItem(R.id.share));
        // Share starts an intent carrying the share_msg text under #838.
        assertEquals(activity.getString(R.string.share_msg), nextStarted(activity).getStringExtra("#838"));
    }

    @Test
    public void backAsksBeforeFinishing() {
        // Down and up as the window delivers them, which tracks the key from one to the other.
        KeyEvent.DispatcherState keys = new KeyEvent.DispatcherState();
        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK).dispatch(activity, keys, activity);
        new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK).dispatch(activity, keys, activity);
        // The back confirmation is the support AlertDialog, and the activity does not finish until
        // it is confirmed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void remoteConfigFillsSavesAndShowsItsDialogs() throws Exception {
        // One object holds fields #601 to #661 with values v1 to v61. For example, field #614
        // holds v14 and field #651 holds v51.
        StringBuilder json = new StringBuilder("{'#600':[{");
        for (int i = 1; i <= 61; i++) {
            json.append(i > 1 ? "," : "").append("'#").append(600 + i).append("':'v").append(i).append("'");
        }
        serve("/remote.json", json.append("}]}").toString());
        PackageInfo player = new PackageInfo();
        // A package named v51 is installed, so that field's value matches an installed app. This
        // gives the third dialog expected below.
        player.packageName = "v51";
        shadowOf(activity.getPackageManager()).installPackage(player);

        remoteConfigTask().execute(new String[]{AppConstants.backendUrl + "/remote.json"});
        idle();

        // Field 61 goes both to a static and to the saved config under #715.
        assertEquals("v61", AppConstants.remoteValue61);
        assertEquals("v61", new ConfigInitializer(activity).getValue("#715"));
        List<CharSequence> titles = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dismissed dialogs are skipped, so only the last three that are still open are
            // compared, in the order they were shown.
            if (dialog.isShowing()) {
                titles.add(shadowOf(dialog).getTitle());
            }
        }
        // The version notice (updateTitle), the info text (infoMessage), the installed player.
        assertEquals(List.of("v14", "#719", "#720"), titles.subList(titles.size() - 3, titles.size()));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void emptyRemoteConfigShowsNoData() throws Exception {
        // missing.json is never served, so the task gets no data. It toasts nodata and shows the
        // #598 dialog.
        remoteConfigTask().execute(new String[]{AppConstants.backendUrl + "/missing.json"});
        idle();
        assertEquals(activity.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
        assertEquals("#598", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
    }

    @Test
    public void configTextIsFetched() throws Exception {
        serve("/config.txt", "config=1");
        // get() blocks for the background result. Success prefixes the body with #573, and failure
        // yields #574.
        assertEquals("#573config=1", activity.new FetchTextTask().execute(new String[]{AppConstants.configUrl}).get());
        assertEquals("#574", activity.new FetchTextTask().execute(new String[]{AppConstants.backendUrl + "/none"}).get());
        // idle() lets the post-execute step store the last result, #574, in the static and in the
        // #784 preferences.
        idle();
        assertEquals("#574", AppConstants.lastResponse);
        assertEquals("#574", activity.getSharedPreferences("#784", 0).getString("#785", null));
    }

    private AsyncTask remoteConfigTask() throws Exception {
        // The constructor of a non-static inner class takes the outer MainActivity as its only
        // parameter.
        Constructor<?> constructor = Class.forName(MainActivity.class.getName() + "$ChannelListTask")
                .getDeclaredConstructor(MainActivity.class);
        constructor.setAccessible(true);
        return (AsyncTask) constructor.newInstance(activity);
    }
}

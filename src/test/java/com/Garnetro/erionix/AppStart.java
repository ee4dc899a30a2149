/*
 * Builds MainActivity under Robolectric, reports its toolbar title, tabs and banner views, then
 * reports where creation stopped if it threw. After draining the main looper it also reports any
 * toast and any dialog still open. A RuntimeException from create is caught so the partly built
 * screen can still be inspected. It asserts nothing, so it passes whatever the screen shows.
 */
package com.Garnetro.erionix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

import com.ALBtv.TelvizioneShqiptareOnline.R;
import com.util.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README): launches MainActivity as the launcher would, against the backend that
 * scripts/start.sh points AppConstants at, and prints what the screen shows. Not a test: the
 * normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println("Backend: " + AppConstants.backendUrl);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        Throwable stop = null;
        // Any exception that is not a RuntimeException still ends the run here.
        try {
            controller.create();
        } catch (RuntimeException e) {
            stop = e;
        }
        MainActivity activity = controller.get();
        // If create stopped before the layout was set, findViewById returns null and this line
        // throws.
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        System.out.println("Toolbar: " + toolbar.getTitle());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            System.out.println("Tab " + i + ": " + tab.getText() + (tab.getIcon() != null ? " (icon)" : ""));
        }
        System.out.println("Top banner: " + (activity.findViewById(R.id.adView) != null ? "shown" : "missing"));
        System.out.println("Web banner: " + (activity.findViewById(R.id.webView2) != null ? "shown" : "missing"));
        if (stop != null) {
            // Only the top stack frame is printed, which is where the exception was thrown, not
            // the MainActivity call that led there.
            StackTraceElement line = stop.getStackTrace()[0];
            System.out.println("The app stops at " + line.getFileName() + ":" + line.getLineNumber() + ": " + stop);
        }
        // The remote configuration that onCreate started loading answers on the main looper.
        Thread.sleep(500);
        // The sleep gives the background fetches time to finish before idle runs their posted
        // results; a response slower than half a second is missed.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also lists dialogs that were later closed, so only the ones still
            // showing are printed.
            if (dialog.isShowing()) {
                TextView message = (TextView) dialog.findViewById(android.R.id.message);
                System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " / " + (message != null ? message.getText() : ""));
            }
        }
    }
}

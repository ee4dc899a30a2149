/*
 * Checks the helpers that the screens rest on: the ad popup dialog and its failure path,
 * InfaHandler's rewrite of one base path, the StyledToast builders and their ToastResources ids,
 * and NetworkUtil.fetchUrl, which returns a body or null. The popup tests drive the main looper by
 * hand: idle() lets the ad load, then a fixed stretch of time lets the countdown run out. The
 * toast checks read text and icons from the toast's custom view through the fixed ids, not from
 * ShadowToast's plain text.
 */
package com.Garnetro.erionix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ALBtv.TelvizioneShqiptareOnline.R;
import com.util.AppConstants;
import com.util.NetworkUtil;

import app.toast.resources.ToastResources;
import app.toast.resources.StyledToast;

import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The ad popup, the address rewrite, the styled toasts and the fetch that every list rests on. */
public class HelpersTest extends AppTestBase {

    @Test
    public void adPopupCountsDownThenCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A non-empty unit id gives the loading path, while the next test uses an empty one to
        // take the failure path.
        AppConstants.AD_UNIT_ID = "popup-ad-unit";
        AdPopupHelper.showAdPopup(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The popup starts out non-cancelable, so back cannot dismiss it during the countdown.
        assertFalse(shadowOf(dialog).isCancelable());
        idle();
        TextView countdown = (TextView) dialog.findViewById(R.id.textklkads);
        ImageView close = (ImageView) dialog.findViewById(R.id.mbyllads);
        // After the load, the countdown shows its first text and the close icon stays invisible.
        assertEquals("#444#45", countdown.getText().toString());
        assertEquals(View.INVISIBLE, close.getVisibility());
        // 4.5 seconds is enough for the countdown to end. At that point the text changes, the
        // close icon becomes clickable and the dialog becomes cancelable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals("#46", countdown.getText().toString());
        assertTrue(close.isClickable());
        assertTrue(shadowOf(dialog).isCancelable());
        // Tapping close dismisses the dialog.
        close.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failedAdShowsTheErrorToastAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty unit id makes the ad fail, which closes the dialog and shows the error toast.
        AppConstants.AD_UNIT_ID = "";
        AdPopupHelper.showAdPopup(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle();
        assertFalse(dialog.isShowing());
        Toast toast = ShadowToast.getLatestToast();
        // The toast has a custom view, so its text is found through the toast_text id.
        assertEquals("#47", ((TextView) toast.getView().findViewById(ToastResources.Ids.toast_text)).getText());
    }

    @Test
    public void oldBaseAddressIsRewrittenOthersKept() throws Exception {
        // A path under /list2/ is rewritten to /list/, and the host and file name stay as they
        // are.
        assertEquals(new URL("http://tv-host.example/list/a.json"),
                InfaHandler.handleUrl(new URL("http://tv-host.example/list2/a.json")));
        URL other = new URL("http://tv-host.example/other/a.json");
        // Any other URL comes back as the very same object, as assertSame requires.
        assertSame(other, InfaHandler.handleUrl(other));
    }

    @Test
    public void styledToastsShowTextAndIconUnderTheFixedIds() {
        Context context = RuntimeEnvironment.getApplication();
        Toast error = StyledToast.error(context, "Failed", Toast.LENGTH_SHORT);
        Toast info = StyledToast.info(context, "Opened", Toast.LENGTH_LONG);
        // The requested duration passes through unchanged.
        assertEquals(Toast.LENGTH_LONG, info.getDuration());
        assertEquals("Failed", ((TextView) error.getView().findViewById(ToastResources.Ids.toast_text)).getText());
        // The error toast uses the clear icon and the info toast uses the info-outline icon.
        assertEquals(ToastResources.Drawables.ic_clear_white_48dp, iconOf(error));
        assertEquals(ToastResources.Drawables.ic_info_outline_white_48dp, iconOf(info));
        assertEquals(ToastResources.Ids.toast_root, error.getView().getId());
        // ids[i] is paired with names[i], so each ToastResources constant must resolve to the app
        // resource entry of that name.
        int[] ids = {ToastResources.Drawables.ic_clear_white_48dp, ToastResources.Drawables.ic_info_outline_white_48dp,
                ToastResources.Drawables.toast_frame, ToastResources.Ids.toast_icon, ToastResources.Ids.toast_root,
                ToastResources.Ids.toast_text, ToastResources.Layout.toast_layout, ToastResources.Strings.app_name};
        String[] names = {"ic_clear_white_48dp", "ic_info_outline_white_48dp", "toast_frame", "toast_icon",
                "toast_root", "toast_text", "toast_layout", "app_name"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(names[i], context.getResources().getResourceEntryName(ids[i]));
        }
    }

    /**
     * Returns the resource id that the icon view's drawable was created from, read through its
     * Robolectric shadow.
     */
    private static int iconOf(Toast toast) {
        ImageView icon = (ImageView) toast.getView().findViewById(ToastResources.Ids.toast_icon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void fetchGivesTheBodyAndNullForAServerError() {
        serve("/ok", "body");
        // A null body is served for /boom, and fetchUrl must return null for it rather than throw.
        serve("/boom", null);
        assertEquals("body", NetworkUtil.fetchUrl(AppConstants.backendUrl + "/ok"));
        assertNull(NetworkUtil.fetchUrl(AppConstants.backendUrl + "/boom"));
    }
}

/*
 * Runs the category item screens, the two single channel screens and the report screen under
 * Robolectric, and checks titles, dialogs, grid cells and the intents that taps and long presses
 * start. Before building an activity, most tests set the static selection fields in AppConstants,
 * because these screens take the chosen category or channel from those fields. Lists are served
 * through the base class's serve(), and idle() is called after each build so that the fetched
 * result is in place before the assertions. In the served bodies, @BASE@ comes back as
 * AppConstants.backendUrl in the stream extras.
 */
package com.Garnetro.erionix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.ALBtv.TelvizioneShqiptareOnline.R;
import com.au.brkan;
import com.loader.ConfigLoader;
import com.ui.adapter.ChannelAdapter;
import com.util.AppConstants;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The category screens that open from the tabs, the single channel screens and the report. */
public class CategoryScreensTest extends AppTestBase {

    @Test
    public void licensedCategoryIsRefusedAndRoutesByTypeBehindTheCheck() {
        // The six items differ only in these names, so the six different routes asserted below
        // follow from the names alone. Five names carry a suffix, and the bare "F" ends up at
        // TvPlay.
        String[] names = {"A #90", "B #94", "C #98", "D #102", "E #106", "F"};
        // The JSON is single-quoted and built by hand.
        StringBuilder json = new StringBuilder("{'#146':[");
        for (int i = 0; i < names.length; i++) {
            // Item i gets id 200 + i, title T<i> and stream @BASE@/s<i>. For example, item 3 is id
            // 203 with stream @BASE@/s3.
            json.append(i > 0 ? "," : "").append("{'#147':").append(200 + i).append(",'#148':'T").append(i)
                    .append("','#149':'@BASE@/s").append(i).append("','#150':'").append(names[i]).append("','#151':'kids'}");
        }
        // The closing brackets are appended to the same builder before the body is served.
        serve("/api/kids.json", json.append("]}").toString());
        AppConstants.selectedCategoryTitle = "Kids";
        // The list file is requested under /api/, as the requested-path check below confirms.
        AppConstants.selectedCategoryUrl = "kids.json";
        CategoryItemActivity3 activity = Robolectric.buildActivity(CategoryItemActivity3.class).setup().get();
        idle();
        assertEquals("Kids", activity.getSupportActionBar().getTitle());
        assertTrue(requested.contains("/api/kids.json"));
        // Building the screen triggers the licence refusal, which leaves the grid without an
        // adapter. The dialog cannot be cancelled, so the user cannot get past it by pressing
        // back.
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("#127", shadowOf(refusal).getTitle());
        assertFalse(shadowOf(refusal).isCancelable());
        assertNull(activity.latestGrid.getAdapter());

        // Behind the licence check: the grid as its allowed callback binds it.
        activity.latestGrid.setAdapter(new ChannelAdapter(activity, R.layout.list_row, activity.channels));
        // Cells keep the served order.
        assertEquals(List.of(names), cellTitles(activity.latestGrid));
        // One target class per position, in the same order as names.
        assertRoutes(activity.latestGrid, brkan.class, JavaScript.class, AceStream.class, TvPlay5.class, TvPlay2.class, TvPlay.class);
        // 205 is the last item's id (200 + 5), and it is still set after the route checks.
        assertEquals(205, AppConstants.selectedChannelId);
        // Position 3 routes to TvPlay5, which takes its stream under #103. @BASE@/s3 arrives with
        // the base replaced by the backend URL.
        assertEquals(AppConstants.backendUrl + "/s3", tap(activity.latestGrid, 3).getStringExtra("#103"));

        // A long press on position 4 opens the report screen instead of a player.
        activity.latestGrid.getOnItemLongClickListener().onItemLongClick(activity.latestGrid, null, 4, 4);
        Intent report = nextStarted(activity);
        assertEquals(ReportChannelActivity.class.getName(), report.getComponent().getClassName());
        // The report line is the fixed prefix #122 followed by the item's name, here "E #106".
        assertEquals("#122" + names[4], report.getStringExtra("#121"));
    }

    @Test
    public void emptyCategoryShowsNoData() {
        // No body is served for none.json, so the screen has no list to show and toasts the nodata
        // string.
        AppConstants.selectedCategoryUrl = "none.json";
        Robolectric.buildActivity(CategoryItemActivity3.class).setup();
        idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadedSettingsFillTheNoticesAndTheSwitchBlocksTheCategory() {
        // Of these keys, notice_title and ad_popup are read back from preferences below, and the
        // popup_* texts make up the blocking dialog.
        serve("/settings.json", "{'notice_priority':'#800','notice_switch':'#799','notice_title':'Notice',"
                + "'notice_message':'New','notice_button':'OK','ad_popup':'#766','category_notice':'#162',"
                + "'popup_title':'Closed','popup_message':'Gone','popup_button':'Leave','auto_launch':'#160'}");
        Context context = RuntimeEnvironment.getApplication();
        ConfigLoader.loadSettings(context);
        idle();
        // notice_title lands under #793 in the #788 file, and ad_popup under #764 in the #763
        // file.
        assertEquals("Notice", context.getSharedPreferences("#788", Context.MODE_PRIVATE).getString("#793", null));
        assertEquals("#766", context.getSharedPreferences("#763", Context.MODE_PRIVATE).getString("#764", null));

        // With the loaded category_notice and this title, the screen opens with the popup dialog
        // built from popup_title.
        AppConstants.selectedCategoryTitle = "#161";
        CategoryItemActivity3 activity = Robolectric.buildActivity(CategoryItemActivity3.class).setup().get();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Closed", shadowOf(notice).getTitle());
        // Its positive button (popup_button) finishes the activity once the looper has run.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webCategoryChannelsOpenTheirChannelScreen() {
        // Three web channels with ids 40 to 42, each with an icon, a stream and a title.
        serve("/api/web_news.json", "{'#166':[{'#167':40,'#168':'@BASE@/a.png','#169':'@BASE@/s0','#170':'W0'},"
                + "{'#167':41,'#168':'@BASE@/b.png','#169':'@BASE@/s1','#170':'W1'},"
                + "{'#167':42,'#168':'@BASE@/c.png','#169':'@BASE@/s2','#170':'W2'}]}");
        // Only channel 41 has a detail body, because it is the one tapped below.
        serve("/channel/41.json", "{'url':'@BASE@/s1'}");
        AppConstants.selectedCategoryTitle = "Web News";
        AppConstants.selectedCategoryUrl = "web_news.json";
        CategoryItemActivity5 activity = Robolectric.buildActivity(CategoryItemActivity5.class).setup().get();
        idle();
        assertEquals("Web News", activity.getSupportActionBar().getTitle());
        assertEquals(List.of("W0", "W1", "W2"), cellTitles(activity.gridView));
        Intent open = tap(activity.gridView, 1);
        assertEquals(SingleChannelActivityEe.class.getName(), open.getComponent().getClassName());

        // The tap's own intent builds the channel screen, so whatever extras the tap set reach it.
        // Once detail 41 is fetched, the screen shows W1 and enables play.
        SingleChannelActivityEe channel = Robolectric.buildActivity(SingleChannelActivityEe.class, open).setup().get();
        idle();
        assertEquals("W1", ((TextView) channel.findViewById(R.id.channel_name)).getText());
        assertTrue(channel.findViewById(R.id.play_button).isEnabled());
    }

    @Test
    public void singleChannelPlaysItsFetchedStream() {
        serve("/channel/21.json", "{'url':'@BASE@/s21'}");
        // SingleChannelActivity takes the id and name from these statics, and /channel/21.json is
        // its detail.
        AppConstants.selectedChannelId = 21;
        AppConstants.selectedChannelName = "Sport Two";
        SingleChannelActivity activity = Robolectric.buildActivity(SingleChannelActivity.class).setup().get();
        idle();
        assertEquals("Sport Two", ((TextView) activity.findViewById(R.id.channel_name)).getText());
        // Play routes the fetched stream to TvPlay under extra #110.
        activity.findViewById(R.id.play_button).performClick();
        Intent play = nextStarted(activity);
        assertEquals(TvPlay.class.getName(), play.getComponent().getClassName());
        assertEquals(AppConstants.backendUrl + "/s21", play.getStringExtra("#110"));

        // Nothing is served for id 99, so the play button stays disabled and the screen toasts
        // nodata.
        AppConstants.selectedChannelId = 99;
        SingleChannelActivity missing = Robolectric.buildActivity(SingleChannelActivity.class).setup().get();
        idle();
        assertFalse(missing.findViewById(R.id.play_button).isEnabled());
        assertEquals(missing.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportSendsItsLinesByEmail() {
        AppConstants.feedbackEmail = "feedback@example.org";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportChannelActivity.class);
        // Five extras at keys #115, #117, #119, #121 and #123, each holding "line" plus its
        // number.
        for (int key = 115; key <= 123; key += 2) {
            intent.putExtra("#" + key, "line" + key);
        }
        ReportChannelActivity activity = Robolectric.buildActivity(ReportChannelActivity.class, intent).setup().get();
        // The lines appear in key order, each ending in a newline, the last one included.
        String lines = "line115\nline117\nline119\nline121\nline123\n";
        assertEquals(lines, ((TextView) activity.findViewById(R.id.report_lines)).getText().toString());
        ((Button) activity.findViewById(R.id.send_report)).performClick();
        // The started intent wraps the email under EXTRA_INTENT, as a chooser does, so the send
        // intent is read from inside it.
        Intent email = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"feedback@example.org"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(lines, email.getStringExtra(Intent.EXTRA_TEXT));
    }
}

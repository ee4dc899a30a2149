/*
 * Hosts each tab fragment in a plain support FragmentActivity, serves its list, and checks the
 * cell titles, the screen a tap opens and the selection statics the tap leaves in AppConstants.
 * The category grids are followed into their item activities by reusing the tap's intent. Two
 * tests sweep all six list fragments. One removes each fragment before its answer arrives and
 * expects six requests and no toast. The other runs offline and expects the connectivity toast and
 * dialog with no request at all. The favourite web fragment is tested past the
 * NullPointerException its onCreateView throws here, by reaching its web view through reflection.
 */
package com.Garnetro.erionix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.GridView;

import com.ALBtv.TelvizioneShqiptareOnline.R;
import com.au.brkan;
import com.util.AppConstants;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The tabs' lists and grids, each in a plain support FragmentActivity, and the category screens. */
public class ListScreensTest extends AppTestBase {

    @Test
    public void liveListRoutesEachTapByName() {
        // As on the category grid, five suffixed names pick five screens, and the bare "Six" goes
        // to TvPlay.
        String[] names = {"One #893", "Two #897", "Three #901", "Four #905", "Five #909", "Six"};
        StringBuilder json = new StringBuilder("{'#914':[");
        for (int i = 0; i < names.length; i++) {
            // Item i gets id 90 + i and type "type<i>". For example, position 1 is id 91 with
            // type1.
            json.append(i > 0 ? "," : "").append("{'#915':").append(90 + i).append(",'#916':'T").append(i)
                    .append("','#917':'type").append(i).append("','#918':'").append(names[i]).append("','#919':'@BASE@/a.png'}");
        }
        serve("/live.json", json.append("]}").toString());
        LiveFragment fragment = new LiveFragment();
        host(fragment);
        assertEquals(List.of(names), cellTitles(fragment.listView));
        assertRoutes(fragment.listView, brkan.class, JavaScript.class, AceStream.class, TvPlay5.class, TvPlay2.class, TvPlay.class);
        // 95 is the last item's id (90 + 5), left behind by the route checks.
        assertEquals(95, AppConstants.selectedChannelId);
        // Position 1 routes to JavaScript and passes the item's type field, not its name, under
        // #898.
        assertEquals("type1", tap(fragment.listView, 1).getStringExtra("#898"));
    }

    @Test
    public void altCategoriesOpenCategoryItemActivity3() {
        serve("/alt/categories.json", "{'#68':[{'#69':'Movies','#70':1,'#71':'movies.json'},"
                + "{'#69':'Kids','#70':2,'#71':'kids.json'},{'#69':'Docs','#70':3,'#71':'docs.json'}]}");
        CategoryFragment3 fragment = new CategoryFragment3();
        host(fragment);
        assertEquals(List.of("Movies", "Kids", "Docs"), cellTitles(fragment.gridView));
        // Tapping position 1 stores that row's title and file in the statics before
        // CategoryItemActivity3 opens.
        assertEquals(CategoryItemActivity3.class.getName(), tap(fragment.gridView, 1).getComponent().getClassName());
        assertEquals("Kids", AppConstants.selectedCategoryTitle);
        assertEquals("kids.json", AppConstants.selectedCategoryUrl);
    }

    @Test
    public void webCategoriesShowTheListingAndOpenCategoryItemActivity5() {
        serve("/infa/categories.json", "{'#72':[{'#73':'A','#74':1,'#75':'a.json'},"
                + "{'#73':'B','#74':2,'#75':'b.json'},{'#73':'C','#74':3,'#75':'c.json'}]}");
        InfaWebFragment fragment = new InfaWebFragment();
        host(fragment);
        // The web view is found by its tag.
        WebView web = (WebView) fragment.getView().findViewWithTag("infa_web_view");
        // The web view loads this fixed listing address, whatever body was served for the
        // categories.
        assertEquals("http://media-host.example/stream/listing.php", shadowOf(web).getLastLoadedUrl());
        assertEquals(List.of("A", "B", "C"), cellTitles(fragment.gridView));
        assertEquals(CategoryItemActivity5.class.getName(), tap(fragment.gridView, 1).getComponent().getClassName());
        assertEquals("b.json", AppConstants.selectedCategoryUrl);
    }

    @Test
    public void channelsOpenJavaScriptOrTvPlay5ByLabel() {
        // The label field decides the target: "X #440" goes to JavaScript with the URL under #441,
        // and "Stream" goes to TvPlay5 with the URL under #444.
        serve("/channels.json", "{'#445':[{'#446':1,'#447':'Web','#448':'@BASE@/w','#449':'X #440','#450':'@BASE@/a.png'},"
                + "{'#446':2,'#447':'Two','#448':'@BASE@/s2','#449':'Stream','#450':'@BASE@/b.png'},"
                + "{'#446':3,'#447':'Three','#448':'@BASE@/s3','#449':'Stream','#450':'@BASE@/c.png'}]}");
        ChannelFragment fragment = new ChannelFragment();
        host(fragment);
        assertEquals(List.of("Web", "Two", "Three"), cellTitles(fragment.gridView));
        Intent web = tap(fragment.gridView, 0);
        assertEquals(JavaScript.class.getName(), web.getComponent().getClassName());
        assertEquals(AppConstants.backendUrl + "/w", web.getStringExtra("#441"));
        Intent stream = tap(fragment.gridView, 1);
        assertEquals(TvPlay5.class.getName(), stream.getComponent().getClassName());
        assertEquals(AppConstants.backendUrl + "/s2", stream.getStringExtra("#444"));
        // Id 2 is left by the second tap, on the row with id 2.
        assertEquals(2, AppConstants.selectedChannelId);
    }

    @Test
    public void categoriesOpenTheirChannelsAndEachChannelItsScreen() {
        serve("/categories.json", "{'#64':[{'#65':'News','#66':1,'#67':'news.json'},"
                + "{'#65':'Sport','#66':2,'#67':'sport.json'},{'#65':'Music','#66':3,'#67':'music.json'}]}");
        // The tapped category's file is served under /category/, so the item screen's request can
        // be checked.
        serve("/category/sport.json", "{'#76':[{'#77':20,'#78':'@BASE@/a.png','#79':'@BASE@/s0','#80':'S0'},"
                + "{'#77':21,'#78':'@BASE@/b.png','#79':'@BASE@/s1','#80':'S1'},{'#77':22,'#78':'@BASE@/c.png','#79':'@BASE@/s2','#80':'S2'}]}");
        CategoryFragment fragment = new CategoryFragment();
        host(fragment);
        assertEquals(List.of("News", "Sport", "Music"), cellTitles(fragment.gridView));
        Intent open = tap(fragment.gridView, 1);
        assertEquals(CategoryItemActivity.class.getName(), open.getComponent().getClassName());

        // Built from the tap's intent, the activity takes its category from that intent. The
        // request for /category/sport.json shows which file it picked.
        CategoryItemActivity activity = Robolectric.buildActivity(CategoryItemActivity.class, open).setup().get();
        idle();
        assertTrue(requested.contains("/category/sport.json"));
        assertEquals("Sport", activity.getSupportActionBar().getTitle());
        assertEquals(List.of("S0", "S1", "S2"), cellTitles(activity.channelGrid));
        assertEquals(SingleChannelActivity.class.getName(), tap(activity.channelGrid, 1).getComponent().getClassName());
        // A tap on a channel stores both its id and its name before SingleChannelActivity opens.
        assertEquals(21, AppConstants.selectedChannelId);
        assertEquals("S1", AppConstants.selectedChannelName);
    }

    @Test
    public void latestChannelsOpenSingleChannelWithTheType() {
        serve("/latest.json", "{'#452':[{'#453':80,'#454':'L1','#455':'hls','#456':'Latest 1','#457':'@BASE@/a.png'},"
                + "{'#453':81,'#454':'L2','#455':'rtmp','#456':'Latest 2','#457':'@BASE@/b.png'},"
                + "{'#453':82,'#454':'L3','#455':'hls','#456':'Latest 3','#457':'@BASE@/c.png'}]}");
        LatestFragment fragment = new LatestFragment();
        host(fragment);
        assertEquals(List.of("Latest 1", "Latest 2", "Latest 3"), cellTitles(fragment.listView));
        Intent open = tap(fragment.listView, 1);
        assertEquals(SingleChannelActivity.class.getName(), open.getComponent().getClassName());
        // Row 1's type, rtmp, travels under #451 to the single channel screen.
        assertEquals("rtmp", open.getStringExtra("#451"));
        assertEquals(81, AppConstants.selectedChannelId);
    }

    @Test
    public void favouritePageOpensMatchingLinksAndAsksBeforeExit() {
        FavouriteWebFragment fragment = new FavouriteWebFragment();
        try {
            host(fragment);
            fail("onCreateView runs past #191");
        } catch (NullPointerException expected) {
            // The connectivity service asked for by a hidden name (#191) is null here.
        }
        // Behind that line: the web view and its client are already set up.
        WebView web = ReflectionHelpers.getField(fragment, "webView");
        // A link of this form is taken over, so the method returns true. It starts TvPlayTi with
        // #188 appended to the link under #189.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/#184"));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TvPlayTi.class.getName(), open.getComponent().getClassName());
        assertEquals("http://127.0.0.1/#184#188", open.getStringExtra("#189"));

        // Once a page is loaded, the back key is consumed and the #181 exit question is shown.
        web.loadUrl("#180");
        assertTrue(fragment.new BackKeyListener().onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        android.app.AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("#181", shadowOf(exit).getMessage());
        // Confirming finishes the host activity after the looper runs.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(fragment.getActivity().isFinishing());
    }

    @Test
    public void eachScreenLeftWhileItsListLoadsDropsTheList() {
        Fragment[] fragments = {new LiveFragment(), new LatestFragment(), new CategoryFragment(),
                new CategoryFragment3(), new InfaWebFragment(), new ChannelFragment()};
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (Fragment fragment : fragments) {
            // The answer (here none) arrives on the main looper after the screen has gone.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // Removal follows the add right away, before idle(), so any answer can only arrive
            // after the view is gone.
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
            idle();
        }
        // One request per fragment, six in all, so each one still asked before it went.
        assertEquals(6, requested.size());
        // No toast at all means none of the late answers reached its screen.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void eachScreenOfflineShowsTheToastAndTheDialog() {
        // With no connection, every screen should warn without making any request.
        offline();
        Fragment[] fragments = {new LiveFragment(), new LatestFragment(), new CategoryFragment(),
                new CategoryFragment3(), new InfaWebFragment(), new ChannelFragment()};
        for (Fragment fragment : fragments) {
            // The shadows are reset each round so that the latest toast and dialog belong to the
            // screen being checked.
            ShadowToast.reset();
            ShadowAlertDialog.reset();
            host(fragment);
            assertOfflineNotice(fragment.getClass());
        }
        Class<?>[] activities = {CategoryItemActivity.class, CategoryItemActivity3.class, CategoryItemActivity5.class};
        for (Class<?> activity : activities) {
            ShadowToast.reset();
            ShadowAlertDialog.reset();
            // buildActivity needs a Class that extends Activity, so the wildcard class is narrowed
            // first.
            Robolectric.buildActivity(activity.asSubclass(Activity.class)).setup();
            assertOfflineNotice(activity);
        }
        assertTrue(requested.isEmpty());
    }

    private static void assertOfflineNotice(Class<?> screen) {
        // The screen's simple name is the assertion message, so a failure names the screen.
        String message = screen.getSimpleName();
        assertEquals(message, RuntimeEnvironment.getApplication().getString(R.string.conn_msg3), ShadowToast.getTextOfLatestToast());
        assertEquals(message, RuntimeEnvironment.getApplication().getString(R.string.conn_msg4),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}

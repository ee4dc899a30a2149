/*
 * Runs the main screen of the app: a tabbed pager of fragments picked by
 * AppConstants.languageCode, banner and interstitial ads, a web view, and an options menu that
 * stores a player choice as an integer from 0 to 9. onCreate starts two background tasks.
 * ChannelListTask downloads JSON, copies the first element of one array into many static
 * AppConstants fields, saves most of them through PreferenceHelper, and may then show update, info
 * and package dialogs. FetchTextTask downloads text from AppConstants.configUrl and stores it in a
 * preference and in AppConstants.lastResponse. Because state moves through static AppConstants
 * fields, code that reads them before a task finishes sees the older values. onCreate also runs a
 * license check, a notice dialog built from stored preferences, and a permission request flow.
 */
package com.Garnetro.erionix;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.github.javiersantos.adblockeradvise.AdBlockerAdvise;
import com.github.javiersantos.adblockeradvise.AdBlockerAdviseDialog;
import com.github.javiersantos.piracychecker.PiracyChecker;
import com.github.javiersantos.piracychecker.enums.Display;
import com.github.javiersantos.piracychecker.enums.PiracyCheckerCallback;
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;
import com.github.javiersantos.piracychecker.enums.PirateApp;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.onesignal.OneSignal;

import com.ALBtv.TelvizioneShqiptareOnline.R;
import io.lookup.LookupTable;

import com.loader.ConfigLoader;
import com.crypto.CryptoUtil;
import com.config.init.ConfigInitializer;
import com.prefs.PreferenceHelper;
import com.util.AppConstants;
import com.util.DialogHelper;
import com.util.NetworkUtil;
import com.util.PrefsUtil;

import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * One week in milliseconds: 1000 * 60 * 60 * 24 * 7 = 604,800,000. That fits in an int, so the
     * product does not overflow before it is widened to long.
     */
    public static final long oneWeekMillis = 1000 * 60 * 60 * 24 * 7;
    /**
     * Passed to ActivityCompat.requestPermissions in onCreate so the answer to that request can be
     * told apart from other requests.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    /**
     * Passed to startActivityForResult when the user is sent to the app's system settings page.
     */
    private static final int SETTINGS_REQUEST_CODE = 101;
    /**
     * Static and not final. It stays null until onCreate has URL-encoded a fixed string into it,
     * and every instance of the activity overwrites it.
     */
    public static String encodedUrl;
    /**
     * These keys and defaults are decoded once, when the class is initialised. defaultLanguage is
     * not final, so any code that can reach it may replace it.
     */
    public static final String defaultChannelUrl = LookupTable.decodeString(867);
    public static final String prefKeyLicense = LookupTable.decodeString(868);
    private static final String prefKeyTrialStart = LookupTable.decodeString(869);
    private static final String prefKeyTrialVersion = LookupTable.decodeString(870);
    public static final String prefKeyExpiry = LookupTable.decodeString(871);
    public static String defaultLanguage = LookupTable.decodeString(872);
    String selectedChannel;
    LinearLayout contentLayout;
    RelativeLayout rootLayout;
    FrameLayout adContainer;
    GoogleCloudMessaging gcm;
    private Context appContext;
    /**
     * Kept from onCreateOptionsMenu so onResume can rebuild the menu and update the checked player
     * item.
     */
    private Menu optionsMenu;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private AdView topAdView;
    private AdView bottomAdView;
    private InterstitialAd interstitialAd;
    private WebView webView;
    private Display dialogDisplay = Display.DIALOG;
    /**
     * Used when the language code does not match. Only indices 0 to 2 are assigned to tabs.
     */
    private int[] tabIconsPrimary = {
            R.drawable.ic_launcher,
            R.drawable.webtv,
            R.drawable.filma,
            R.drawable.onetv
    };

    /**
     * Used when the language code matches. All four entries are assigned, to tabs 0 to 3.
     */
    private int[] tabIconsSecondary = {
            R.drawable.sportlive,
            R.drawable.ic_launcher,
            R.drawable.webtv,
            R.drawable.filma
    };
    private String[] tabTitles = new String[]{
            LookupTable.decodeString(754), LookupTable.decodeString(755), LookupTable.decodeString(756), LookupTable.decodeString(757), LookupTable.decodeString(758)
    };
    /**
     * Decodes the byte string that onCreate turns into the URL passed to ChannelListTask.
     */
    CryptoUtil cipher = new CryptoUtil();
    private String defaultTitle = LookupTable.decodeString(759);
    private String defaultMessage = LookupTable.decodeString(760);
    /**
     * Tag for the verbose log lines written by storeLicenseInfo.
     */
    String logTag = LookupTable.decodeString(761);
    /**
     * One helper shared by the menu handlers and by ChannelListTask's dialogs, all running on the
     * main thread.
     */
    DialogHelper dialogHelper = new DialogHelper();
    /**
     * Assigned in onCreate before the permission check. It holds the boolean that records whether
     * the permission has been asked for before.
     */
    private SharedPreferences prefs;
    /**
     * Set to true only when the user taps through to the app's settings page from the permission
     * dialog.
     */
    private boolean permissionRequested = false;

    /**
     * Reads this app's own versionCode from the package manager. The lookup uses the app's own
     * package name, so NameNotFoundException is not expected. If it happens, it becomes a
     * RuntimeException whose message starts with a decoded prefix, so the caller never gets a
     * default value.
     */
    private static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(LookupTable.decodeString(819) + e);
        }
    }

    /**
     * Stores three values through PrefsUtil: the license string, the current version code, and an
     * expiry one week from now. A later call overwrites all three, so each call pushes the expiry
     * forward by a full week from the moment of that call.
     */
    private void storeLicenseInfo(Context context, String license) {
        int appVersion = getVersionCode(context);
        Log.v(logTag, LookupTable.decodeString(821) + appVersion);

        PrefsUtil.put(appContext, LookupTable.decodeString(822), license);
        PrefsUtil.put(appContext, LookupTable.decodeString(823), appVersion);

        // Example: if currentTimeMillis is 1,000,000,000,000, the expiry stored is
        // 1,000,604,800,000, which is the same moment plus oneWeekMillis.
        long expiry = (System.currentTimeMillis()) + oneWeekMillis;
        Log.v(logTag, LookupTable.decodeString(824) + new Timestamp(expiry));
        PrefsUtil.put(appContext, LookupTable.decodeString(825), expiry);

    }

    /**
     * Tab order is the order of the addFragment calls, and each title is paired with its fragment
     * by position. A matching language code gives three tabs. Any other code gives four, with
     * LiveFragment first. AppConstants.languageCode must be non-null, because toLowerCase is
     * called on it directly.
     */
    private void setupPager(ViewPager viewPager) {
        if (AppConstants.languageCode.toLowerCase().equals(LookupTable.decodeString(827))) {
            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(new CategoryFragment3(), LookupTable.decodeString(828));
            adapter.addFragment(new InfaWebFragment(), LookupTable.decodeString(829));

            adapter.addFragment(new ChannelFragment(), LookupTable.decodeString(830));

            viewPager.setAdapter(adapter);
        } else {

            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(new LiveFragment(), LookupTable.decodeString(831));
            adapter.addFragment(new CategoryFragment3(), LookupTable.decodeString(832));
            adapter.addFragment(new InfaWebFragment(), LookupTable.decodeString(833));

            adapter.addFragment(new ChannelFragment(), LookupTable.decodeString(834));
            viewPager.setAdapter(adapter);
        }

    }

    /**
     * The default of -1 means that when no expiry is stored the check reports expired, since any
     * current time is greater than -1. The comparison is strict, so at the exact stored
     * millisecond the license still counts as valid.
     */
    private boolean isLicenseExpired() {
        long expiry = PrefsUtil.get(appContext, LookupTable.decodeString(820), -1L);
        return System.currentTimeMillis() > expiry;
    }

    /**
     * Must run after tabLayout.setupWithViewPager, which creates one tab for each adapter page.
     * getTabAt returns null for an index past the last tab, so each branch needs at least as many
     * tabs as the icons it sets. The first branch sets four tabs and the second sets three.
     */
    private void setupTabIcons() {
        if (AppConstants.languageCode.toLowerCase().equals(LookupTable.decodeString(826))) {
            tabLayout.getTabAt(0).setIcon(tabIconsSecondary[0]);
            tabLayout.getTabAt(1).setIcon(tabIconsSecondary[1]);
            tabLayout.getTabAt(2).setIcon(tabIconsSecondary[2]);
            tabLayout.getTabAt(3).setIcon(tabIconsSecondary[3]);
        } else {
            tabLayout.getTabAt(0).setIcon(tabIconsPrimary[0]);
            tabLayout.getTabAt(1).setIcon(tabIconsPrimary[1]);
            tabLayout.getTabAt(2).setIcon(tabIconsPrimary[2]);
        }
    }

    /**
     * Long-duration toast. ChannelListTask uses it when its download returns nothing.
     */
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialises the OneSignal push SDK before the layout is built. The missing-services
        // prompt is turned off, and pushes that arrive while the app is in the foreground are
        // shown as system notifications.
        OneSignal.startInit(this)
                .disableGmsMissingPrompt(true)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .init();

        setContentView(R.layout.activity_main);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);

        // The order matters: the pager gets its adapter first, then the tab layout reads the pages
        // from it, and only then do the tabs exist for setupTabIcons.
        viewPager = (ViewPager) findViewById(R.id.pager);
        setupPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();
        // The channel list is fetched only when NetworkUtil reports a connection. Any exception
        // from decoding the URL is printed and the task is not started, so AppConstants keeps its
        // earlier values.
        if (NetworkUtil.isOnline(this)) {
            try {
                final ChannelListTask task = new ChannelListTask();
                // The task is a raw AsyncTask; passing a String[] lets doInBackground cast it back
                task.execute(new String[]{new String(cipher.decodeBytes(LookupTable.decodeString(762)))});

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The flag comes from a private preferences file. On first run nothing is stored yet, so
        // the decoded default is compared instead.
        SharedPreferences doBlockEnable = getSharedPreferences(LookupTable.decodeString(763), Context.MODE_PRIVATE);
        final String ads = doBlockEnable.getString(LookupTable.decodeString(764), LookupTable.decodeString(765));
        if (ads.equals(LookupTable.decodeString(766))) {
            AdPopupHelper.showAdPopup(this);
        }

        try {
            // The encoded result is kept in the static encodedUrl. The println only logs a decoded
            // copy of AppConstants.encodedSourceUrl. UnsupportedEncodingException is thrown only
            // if a charset name is not supported, and then encodedUrl keeps its old value.
            MainActivity.encodedUrl = URLEncoder.encode(LookupTable.decodeString(767), LookupTable.decodeString(768));
            System.out.println(LookupTable.decodeString(769) + URLDecoder.decode(AppConstants.encodedSourceUrl, LookupTable.decodeString(770)));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // A second ad-popup trigger, driven by AppConstants.adFlag rather than the stored
        // preference. The two conditions are checked independently. adFlag must be non-null.
        if (AppConstants.adFlag.equals(LookupTable.decodeString(771))) {
            AdPopupHelper.showAdPopup(this);
        }
        // The interstitial is requested right away and shown from onAdLoaded, with no user action
        // in between. isLoaded is checked again just before show.
        if (AppConstants.interstitialFlag.equals(LookupTable.decodeString(772))) {
            interstitialAd = new InterstitialAd(MainActivity.this);
            interstitialAd.setAdUnitId(AppConstants.interstitialAdUnitId);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Makes the pager clickable once the interstitial has loaded, before the ad is
                    // shown.
                    viewPager.setClickable(true);
                    super.onAdLoaded();
                    if (interstitialAd.isLoaded() == true) {
                        interstitialAd.show();
                    }
                }
            });
        }

        // The banner is loaded with a default request on every onCreate, whatever the ad flags
        // are.
        topAdView = (AdView) findViewById(R.id.adView);
        AdRequest topAdRequest = new AdRequest.Builder()
                .build();
        topAdView.loadAd(topAdRequest);

        String url = LookupTable.decodeString(773);
        // The app cache is turned off and JavaScript is turned on for the page loaded below.
        webView = (WebView) findViewById(R.id.webView2);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);

        // With no active connected network, the web view is hidden but loadUrl below still runs,
        // so the page can still load in the hidden view.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(LookupTable.decodeString(774));
        NetworkInfo nInfo = cm.getActiveNetworkInfo();
        if (nInfo != null && nInfo.isConnected()) {
            Log.e(LookupTable.decodeString(777), LookupTable.decodeString(778));
        } else {
            Log.e(LookupTable.decodeString(775), LookupTable.decodeString(776));
            webView.setVisibility(View.GONE);
        }
        // These two headers go only with this first request. Requests the page makes later do not
        // get them from this map.
        Map<String, String> extraHeaders = new HashMap<String, String>(2);
        extraHeaders.put(LookupTable.decodeString(779), LookupTable.decodeString(780));
        extraHeaders.put(LookupTable.decodeString(781), LookupTable.decodeString(782));
        webView.loadUrl(url, extraHeaders);

        // The checker gets one decoded string and a callback with three a overloads. The
        // no-argument one logs a custom Answers event. The one taking an error and a PirateApp
        // shows a blocking dialog and logs device details. The one taking only an error logs an
        // event and shows a short toast.
        new PiracyChecker(this)
                .b(LookupTable.decodeString(783))
                .c()
                .a(new PiracyCheckerCallback() {
                    @Override
                    public void a() {
                        Answers.getInstance().logCustom(new CustomEvent(LookupTable.decodeString(543)));
                    }

                    @Override
                    public void a(@NonNull PiracyCheckerError piracyCheckerError, @Nullable PirateApp pirateApp) {
                        AlertDialog.Builder dialog;
                        // The Material alert theme exists only from Lollipop on. Older devices get
                        // the default dialog theme.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            dialog = new AlertDialog.Builder(MainActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                        } else {
                            dialog = new AlertDialog.Builder(MainActivity.this);
                        }
                        dialog.setTitle(LookupTable.decodeString(544));
                        dialog.setIcon(R.drawable.ic_launcher);
                        // The dialog cannot be dismissed. Its one button starts an intent for a
                        // fixed URI and then finishes the activity.
                        dialog.setCancelable(false);
                        dialog.setMessage(LookupTable.decodeString(545));
                        dialog.setPositiveButton(LookupTable.decodeString(546), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(LookupTable.decodeString(541));
                                intent.setData(Uri.parse(LookupTable.decodeString(542)));
                                startActivity(intent);
                                finish();
                            }
                        });
                        dialog.show();
                        // If any of the three configuration values is empty, settings are loaded
                        // here before the final log event reads another value. getValue must
                        // return non-null strings, because isEmpty is called on the results.
                        ConfigInitializer configInitializer = new ConfigInitializer(MainActivity.this);
                        if (configInitializer.getValue(LookupTable.decodeString(547)).isEmpty() || configInitializer.getValue(LookupTable.decodeString(548)).isEmpty() || configInitializer.getValue(LookupTable.decodeString(549)).isEmpty()) {
                            ConfigLoader.loadSettings(MainActivity.this);
                        }
                        String iud = Settings.Secure.getString(getContentResolver(),
                                LookupTable.decodeString(551));
                        Log.e(LookupTable.decodeString(550), iud);
                        // A new random UUID is made on each call, so this logged value differs on
                        // every run and is not tied to the device.
                        String deviceId = UUID.randomUUID().toString();
                        Log.e(LookupTable.decodeString(552), deviceId);
                        Log.i(LookupTable.decodeString(553), LookupTable.decodeString(554) + Build.SERIAL);
                        // The event name joins fixed text, Build.SERIAL and a ConfigInitializer
                        // value with one substring replaced. The final toString has no effect on a
                        // String.
                        Answers.getInstance().logCustom(new CustomEvent(LookupTable.decodeString(555) + Build.SERIAL + LookupTable.decodeString(556) + configInitializer.getValue(LookupTable.decodeString(557)).replace(LookupTable.decodeString(558), LookupTable.decodeString(559)).toString()));
                    }

                    @Override
                    public void a(@NonNull PiracyCheckerError piracyCheckerError) {
                        // This outcome logs an event and shows a short toast. It shows no dialog
                        // and does not finish the activity.
                        Answers.getInstance().logCustom(new CustomEvent(LookupTable.decodeString(560)));
                        Toast.makeText(MainActivity.this, LookupTable.decodeString(561), Toast.LENGTH_SHORT).show();
                    }
                })
                .f();

        // The result is stored by the task's onPostExecute once the download has finished.
        FetchTextTask fetchTextTask = new FetchTextTask();
        fetchTextTask.execute(new String[]{AppConstants.configUrl});
        // onPostExecute of the task just started runs on the main thread only after onCreate
        // returns, so the notice values read here are whatever an earlier run stored. When nothing
        // is stored, the decoded defaults apply.
        SharedPreferences noticePrefs = this.getSharedPreferences(LookupTable.decodeString(788), MODE_PRIVATE);
        String priority = noticePrefs.getString(LookupTable.decodeString(789), LookupTable.decodeString(790));
        String switchValue = noticePrefs.getString(LookupTable.decodeString(791), LookupTable.decodeString(792));
        String title = noticePrefs.getString(LookupTable.decodeString(793), LookupTable.decodeString(794));
        String message = noticePrefs.getString(LookupTable.decodeString(795), LookupTable.decodeString(796));
        String buttonLabel = noticePrefs.getString(LookupTable.decodeString(797), LookupTable.decodeString(798));
        // Shown only when the switch matches and the priority is one of three accepted values,
        // compared in lower case. Example: with the switch on and a priority outside those three,
        // no dialog appears. The dialog cannot be cancelled, and its button finishes the activity.
        if (switchValue.toLowerCase().equals(LookupTable.decodeString(799))) {
            if ((priority.toLowerCase().equals(LookupTable.decodeString(800)) || (priority.toLowerCase().equals(LookupTable.decodeString(801)) || priority.toLowerCase().equals(LookupTable.decodeString(802))))) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setTitle(title);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setIcon(R.drawable.ic_launcher);
                dialogBuilder.setMessage(message);
                dialogBuilder.setPositiveButton(buttonLabel, new FinishOnClickListener(this));
                dialogBuilder.show();
            }
        }

        // Three cases when the permission is missing. If the system says to show a rationale, an
        // explanation dialog comes first and then the request. If not, and it was never asked for,
        // the request goes straight out. If not, but it was asked for before, a dialog offers the
        // app settings page.
        prefs = getSharedPreferences(LookupTable.decodeString(803), MODE_PRIVATE);
        if (ActivityCompat.checkSelfPermission(this, LookupTable.decodeString(804)) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, LookupTable.decodeString(805))) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(LookupTable.decodeString(806));
                builder.setMessage(LookupTable.decodeString(807));
                builder.setPositiveButton(LookupTable.decodeString(808), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{LookupTable.decodeString(562)}, PERMISSION_REQUEST_CODE);
                    }
                });
                builder.setNegativeButton(LookupTable.decodeString(809), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                // The stored boolean tells a first request apart from a refusal the system will no
                // longer show a rationale for. Only the second case sends the user to settings.
                if (!prefs.getBoolean(LookupTable.decodeString(810), false)) {
                    ActivityCompat.requestPermissions(this, new String[]{LookupTable.decodeString(815)}, PERMISSION_REQUEST_CODE);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(LookupTable.decodeString(811));
                    builder.setMessage(LookupTable.decodeString(812));
                    builder.setPositiveButton(LookupTable.decodeString(813), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // Records that the user chose to go to settings, before the settings
                            // activity starts.
                            permissionRequested = true;
                            Intent intent = new Intent(LookupTable.decodeString(563));
                            // The URI holds the package scheme plus this app's package name, so
                            // the settings page opens for this app. The two long toasts that
                            // follow are queued one after the other.
                            intent.setData(Uri.fromParts(LookupTable.decodeString(564), getPackageName(), null));
                            startActivityForResult(intent, SETTINGS_REQUEST_CODE );
                            Toast.makeText(getBaseContext(), LookupTable.decodeString(565), Toast.LENGTH_LONG).show();
                            Toast.makeText(getBaseContext(), LookupTable.decodeString(566), Toast.LENGTH_LONG).show();
                        }
                    });
                    builder.setNegativeButton(LookupTable.decodeString(814), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                }
            }

            // Written after whichever branch ran, but only while the permission is missing. From
            // the second run on, the direct request is replaced by the dialog that leads to
            // settings.
            SharedPreferences.Editor editor1 = prefs.edit();
            editor1.putBoolean(LookupTable.decodeString(816), true);
            editor1.apply();
        }

        // Sets up the ad-blocker notice with two decoded strings and the calls a(false) and b(),
        // then calls AdBlockerAdvise.a().
        AdBlockerAdviseDialog adBlockerAdviseDialog = new AdBlockerAdviseDialog(this);
        adBlockerAdviseDialog.a(LookupTable.decodeString(817));
        adBlockerAdviseDialog.b(LookupTable.decodeString(818));
        adBlockerAdviseDialog.a(false);
        adBlockerAdviseDialog.b();
        AdBlockerAdvise.a();
        // Runs on every onCreate. loadSettings may already have run in the piracy callback if a
        // configuration value was empty.
        ConfigLoader.loadSettings(this);
        ConfigLoader.loadCredentials(this);
    }

    /**
     * Checks the menu item that matches the stored player index. When nothing is stored the
     * default is 0, and any value outside 0 to 9 leaves every item unchecked. onResume calls this
     * again on the kept menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        optionsMenu = menu;
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        int def = pref.getInt(LookupTable.decodeString(835), 0);
        if (def == 0) {
            menu.findItem(R.id.action_erionix).setChecked(true);
        } else if (def == 1) {
            menu.findItem(R.id.action_android).setChecked(true);
        } else if (def == 2) {
            menu.findItem(R.id.action_xyz).setChecked(true);
        } else if (def == 3) {
            menu.findItem(R.id.action_wuffy).setChecked(true);
        } else if (def == 4) {
            menu.findItem(R.id.action_mx).setChecked(true);
        } else if (def == 5) {
            menu.findItem(R.id.action_xmtv).setChecked(true);
        } else if (def == 6) {
            menu.findItem(R.id.action_321).setChecked(true);
        } else if (def == 7) {
            menu.findItem(R.id.action_videoplayer).setChecked(true);
        } else if (def == 8) {
            menu.findItem(R.id.action_webvideocast).setChecked(true);
        } else if (def == 9) {
            menu.findItem(R.id.action_localcast).setChecked(true);
        }
        // Inflation and checking are done above, so the superclass only adds its own handling to
        // the same menu.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The back key is caught and replaced by an exit dialog. Returning true stops the default back
     * handling, so only the positive button finishes the activity. Every other key goes to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.app_name));
            builder.setIcon(R.drawable.ic_launcher);
            builder.setMessage(LookupTable.decodeString(864));
            builder.setPositiveButton(LookupTable.decodeString(865), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setNegativeButton(LookupTable.decodeString(866), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * item.setChecked runs before the switch, so every selected item, not only the player items,
     * is marked checked. Player items save their index with commit, a synchronous write, before
     * returning.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);

        item.setChecked(true);
        switch (item.getItemId()) {
            case R.id.action_erionix:
                pref.edit().putInt(LookupTable.decodeString(840), 0).commit();
                return true;
            case R.id.action_android:
                pref.edit().putInt(LookupTable.decodeString(841), 1).commit();
                return true;
            case R.id.action_xyz:
                pref.edit().putInt(LookupTable.decodeString(842), 2).commit();
                return true;
            case R.id.action_wuffy:
                pref.edit().putInt(LookupTable.decodeString(843), 3).commit();
                return true;
            case R.id.action_mx:
                pref.edit().putInt(LookupTable.decodeString(844), 4).commit();
                return true;
            case R.id.action_xmtv:
                pref.edit().putInt(LookupTable.decodeString(845), 5).commit();
                return true;
            case R.id.action_321:
                pref.edit().putInt(LookupTable.decodeString(846), 6).commit();
                return true;
            case R.id.action_videoplayer:
                pref.edit().putInt(LookupTable.decodeString(847), 7).commit();
                return true;
            case R.id.action_webvideocast:
                pref.edit().putInt(LookupTable.decodeString(848), 8).commit();
                return true;
            case R.id.action_localcast:
                pref.edit().putInt(LookupTable.decodeString(849), 9).commit();
                return true;

            // Tries the first intent, built from a prefix plus the package name. If no activity
            // can handle it, a second intent with a different prefix is used. The fallback itself
            // is not guarded.
            case R.id.menu_rateapp: {
                String appPackageName = this.getPackageName();
                try {
                    startActivity(new Intent(LookupTable.decodeString(850), Uri.parse(LookupTable.decodeString(851) + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(LookupTable.decodeString(852), Uri.parse(LookupTable.decodeString(853) + appPackageName)));
                }
                return true;
            }
            // The about, credit and developer dialogs show AppConstants text that ChannelListTask
            // replaces once a download succeeds.
            case R.id.menu_about:
                dialogHelper.showInfoDialog(this, LookupTable.decodeString(854), AppConstants.aboutText);
                return true;

            case R.id.menu_cr:
                dialogHelper.showInfoDialog(this, LookupTable.decodeString(855), AppConstants.infoMessage);
                return true;

            // The Facebook and website links are parsed from AppConstants values that the remote
            // configuration sets. Those values must be non-null for Uri.parse.
            case R.id.menu_fb:
                Intent fbIntent = new Intent(LookupTable.decodeString(856), Uri.parse(AppConstants.facebookUrl));
                startActivity(fbIntent);
                return true;

            case R.id.menu_web:
                Intent webIntent = new Intent(LookupTable.decodeString(857), Uri.parse(AppConstants.websiteUrl));
                startActivity(webIntent);
                return true;

            case R.id.menu_developed:
                dialogHelper.showInfoDialog(this, LookupTable.decodeString(858), AppConstants.developerName);
                return true;


            // The message places feedbackEmail between two fixed strings. The dialog cannot be
            // cancelled outside its buttons, and the negative button only closes it.
            case R.id.menu_feed:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(LookupTable.decodeString(859));
                builder.setMessage(LookupTable.decodeString(860)+(AppConstants.feedbackEmail) + LookupTable.decodeString(861))
                        .setCancelable(false)
                        .setPositiveButton(LookupTable.decodeString(862),
                                new DialogInterface.OnClickListener() {
                                    // The same feedbackEmail appears in the message and is the
                                    // only recipient of the email.
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent email = new Intent(LookupTable.decodeString(567));
                                        email.setType(LookupTable.decodeString(568));
                                        email.putExtra(LookupTable.decodeString(569), new String[]{AppConstants.feedbackEmail});
                                        email.putExtra(LookupTable.decodeString(570), LookupTable.decodeString(571));
                                        startActivity(Intent.createChooser(email, LookupTable.decodeString(572)));

                                    }
                                }
                        )
                        .setNegativeButton(LookupTable.decodeString(863),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();
                return true;

            // Consumed with no action, so the superclass never sees it.
            case R.id.menu_overflow:
                return true;
            // Shares the app's share_msg string through an implicit send intent with a text type.
            case R.id.share:
                Intent shareIntent = new Intent();
                shareIntent.setAction(LookupTable.decodeString(837));
                shareIntent.putExtra(LookupTable.decodeString(838), this.getResources().getString(R.string.share_msg));
                shareIntent.setType(LookupTable.decodeString(839));
                startActivity(shareIntent);
                return true;

            // Opens TvPlay5 with AppConstants.epgUrl as an extra. The URL is read at tap time, so
            // it reflects the latest remote configuration.
            case R.id.epg:
                Intent epgIntent = new Intent(this, TvPlay5.class);
                epgIntent.putExtra(LookupTable.decodeString(836), AppConstants.epgUrl);
                startActivity(epgIntent);
                return true;
        }
        // Items not matched above go to the superclass. The item was already marked checked at the
        // top of the method.
        return super.onOptionsItemSelected(item);
    }

    /**
     * optionsMenu is null until the first onCreateOptionsMenu. After that, the menu is cleared and
     * rebuilt on each resume, so its check reflects any player index stored while the activity was
     * paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (optionsMenu != null) {
            optionsMenu.clear();
            onCreateOptionsMenu(optionsMenu);
        }
    }

    /**
     * Holds fragments and titles in two parallel lists kept in step by addFragment, so position i
     * of each list belongs to the same page. All pages must be added before the adapter is set on
     * the pager, because nothing here notifies the pager of later changes.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating one. FragmentPagerAdapter calls
            // this only when it has no fragment for that position yet.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class FetchTextTask extends AsyncTask {
        /**
         * Passes config[0] through InfaHandler.handleUrl, opens it, and appends each character
         * read to ret, which starts from a decoded value. On any exception it prints the trace and
         * returns a different decoded value. Example: a body of "ab" returns the starting value
         * plus "a" plus "b".
         */
        protected String fetchText(String... config) {
            String ret = LookupTable.decodeString(573);
            HttpURLConnection connection = null;
            try {
                URL url = InfaHandler.handleUrl(new URL(config[0]));
                connection = (HttpURLConnection) url.openConnection();
                // InputStreamReader without a charset decodes with the platform default. read
                // returns -1 only at end of stream, which ends the loop.
                InputStreamReader in = new InputStreamReader(connection.getInputStream());
                int read;
                while ((read = in.read()) != -1) {
                    ret += (char) read;
                }
                return ret;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Disconnecting also closes the stream that the reader reads.
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return LookupTable.decodeString(574);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return fetchText((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object object) {
            // Runs on the main thread. The same text is logged at error level and then at info
            // level.
            String result = (String) object;
            SharedPreferences sharedPrefs = getSharedPreferences(LookupTable.decodeString(784), MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            // The stored preference and AppConstants.lastResponse both receive this same result.
            editor.putString(LookupTable.decodeString(785), result);
            editor.apply();
            Log.e(LookupTable.decodeString(786), result);
            // Other code reads this static field. It holds the last fetched text, or the fallback
            // value when the fetch failed.
            AppConstants.lastResponse = result;
            Log.i(LookupTable.decodeString(787), result);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class ChannelListTask extends AsyncTask {
        ProgressDialog progressDialog;

        protected String fetchJson(String... url) {
            return NetworkUtil.fetchUrl(url[0]);
        }

        /**
         * Dismisses the progress dialog on every path, then parses the first object of one named
         * array into AppConstants. A null or empty result shows a toast and a message dialog.
         * Invalid JSON, a missing array or any missing key ends in a printed JSONException with no
         * dialog. An empty array does nothing more.
         */
        protected void applyRemoteConfig(String result) {
            super.onPostExecute(result);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // getString throws on the first missing key. Fields assigned before that key keep
            // their new values, later ones keep their old values, and nothing is written to
            // preferences.
            if (result != null && result.length() != 0) {
                try {
                    JSONObject jObj = new JSONObject(result);
                    JSONArray channelArray = jObj.getJSONArray(LookupTable.decodeString(600));
                    if (channelArray != null && channelArray.length() > 0) {
                        // Only element 0 is read. Any further elements in the array are ignored.
                        AppConstants.remoteValue01 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(601));
                        AppConstants.remoteValue02 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(602));
                        AppConstants.remoteValue03 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(603));
                        AppConstants.remoteValue04 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(604));
                        AppConstants.remoteValue05 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(605));
                        AppConstants.remoteValue06 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(606));
                        AppConstants.remoteValue07 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(607));
                        AppConstants.remoteValue08 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(608));
                        AppConstants.remoteValue09 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(609));
                        AppConstants.remoteValue10 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(610));

                        AppConstants.latestVersion = channelArray.getJSONObject(0).getString(LookupTable.decodeString(611));

                        AppConstants.updateMessage = channelArray.getJSONObject(0).getString(LookupTable.decodeString(612));
                        AppConstants.remoteValue13 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(613));
                        AppConstants.updateTitle = channelArray.getJSONObject(0).getString(LookupTable.decodeString(614));
                        AppConstants.remoteValue15 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(615));
                        AppConstants.remoteValue16 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(616));
                        AppConstants.remoteValue17 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(617));
                        AppConstants.remoteValue18 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(618));
                        AppConstants.remoteValue19 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(619));
                        AppConstants.remoteValue20 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(620));
                        AppConstants.remoteValue21 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(621));

                        AppConstants.infoMessage = channelArray.getJSONObject(0).getString(LookupTable.decodeString(622));
                        AppConstants.remoteValue23 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(623));
                        AppConstants.remoteValue24 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(624));
                        AppConstants.remoteValue25 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(625));
                        AppConstants.remoteValue26 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(626));
                        AppConstants.remoteValue27 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(627));
                        AppConstants.remoteValue28 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(628));
                        AppConstants.remoteValue29 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(629));
                        AppConstants.remoteValue30 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(630));
                        AppConstants.remoteValue31 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(631));

                        AppConstants.remoteValue32 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(632));
                        AppConstants.remoteValue33 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(633));
                        AppConstants.remoteValue34 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(634));
                        AppConstants.remoteValue35 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(635));
                        AppConstants.remoteValue36 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(636));
                        AppConstants.remoteValue37 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(637));
                        AppConstants.remoteValue38 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(638));
                        AppConstants.remoteValue39 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(639));
                        AppConstants.remoteValue40 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(640));
                        AppConstants.remoteValue41 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(641));

                        AppConstants.remoteValue42 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(642));
                        AppConstants.remoteValue43 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(643));
                        AppConstants.remoteValue44 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(644));
                        AppConstants.remoteValue45 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(645));
                        AppConstants.remoteValue46 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(646));
                        AppConstants.aboutText = channelArray.getJSONObject(0).getString(LookupTable.decodeString(647));
                        AppConstants.facebookUrl = channelArray.getJSONObject(0).getString(LookupTable.decodeString(648));
                        AppConstants.websiteUrl = channelArray.getJSONObject(0).getString(LookupTable.decodeString(649));
                        AppConstants.feedbackEmail = channelArray.getJSONObject(0).getString(LookupTable.decodeString(650));
                        AppConstants.remoteValue51 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(651));

                        AppConstants.remoteValue52 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(652));
                        AppConstants.remoteValue53 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(653));
                        AppConstants.remoteValue54 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(654));
                        AppConstants.remoteValue55 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(655));
                        AppConstants.remoteValue56 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(656));
                        AppConstants.remoteValue57 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(657));
                        AppConstants.remoteValue58 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(658));
                        AppConstants.remoteValue59 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(659));
                        AppConstants.remoteValue60 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(660));
                        AppConstants.remoteValue61 = channelArray.getJSONObject(0).getString(LookupTable.decodeString(661));

                        // Persists the values just read so later code can read them from
                        // preferences. latestVersion to remoteValue15, infoMessage and remoteValue29
                        // are kept only in AppConstants here, and remoteValue23 is written before
                        // remoteValue16.
                        // When adding a field, update both this list and the assignments above.
                        PreferenceHelper preferenceHelper = new PreferenceHelper(MainActivity.this);
                        SharedPreferences.Editor editor = preferenceHelper.getEditor();
                        editor.putString(LookupTable.decodeString(662), AppConstants.remoteValue01);
                        editor.putString(LookupTable.decodeString(663), AppConstants.remoteValue02);
                        editor.putString(LookupTable.decodeString(664), AppConstants.remoteValue03);
                        editor.putString(LookupTable.decodeString(665), AppConstants.remoteValue04);
                        editor.putString(LookupTable.decodeString(666), AppConstants.remoteValue05);
                        editor.putString(LookupTable.decodeString(667), AppConstants.remoteValue06);
                        editor.putString(LookupTable.decodeString(668), AppConstants.remoteValue07);
                        editor.putString(LookupTable.decodeString(669), AppConstants.remoteValue08);
                        editor.putString(LookupTable.decodeString(670), AppConstants.remoteValue09);
                        editor.putString(LookupTable.decodeString(671), AppConstants.remoteValue10);
                        editor.putString(LookupTable.decodeString(672), AppConstants.remoteValue23);
                        editor.putString(LookupTable.decodeString(673), AppConstants.remoteValue16);
                        editor.putString(LookupTable.decodeString(674), AppConstants.remoteValue17);
                        editor.putString(LookupTable.decodeString(675), AppConstants.remoteValue18);
                        editor.putString(LookupTable.decodeString(676), AppConstants.remoteValue19);
                        editor.putString(LookupTable.decodeString(677), AppConstants.remoteValue20);
                        editor.putString(LookupTable.decodeString(678), AppConstants.remoteValue21);
                        editor.putString(LookupTable.decodeString(679), AppConstants.remoteValue24);
                        editor.putString(LookupTable.decodeString(680), AppConstants.remoteValue25);
                        editor.putString(LookupTable.decodeString(681), AppConstants.remoteValue26);
                        editor.putString(LookupTable.decodeString(682), AppConstants.remoteValue27);
                        editor.putString(LookupTable.decodeString(683), AppConstants.remoteValue28);
                        editor.putString(LookupTable.decodeString(684), AppConstants.remoteValue30);
                        editor.putString(LookupTable.decodeString(685), AppConstants.remoteValue31);
                        editor.putString(LookupTable.decodeString(686), AppConstants.remoteValue32);
                        editor.putString(LookupTable.decodeString(687), AppConstants.remoteValue33);
                        editor.putString(LookupTable.decodeString(688), AppConstants.remoteValue34);
                        editor.putString(LookupTable.decodeString(689), AppConstants.remoteValue35);

                        editor.putString(LookupTable.decodeString(690), AppConstants.remoteValue36);
                        editor.putString(LookupTable.decodeString(691), AppConstants.remoteValue37);
                        editor.putString(LookupTable.decodeString(692), AppConstants.remoteValue38);
                        editor.putString(LookupTable.decodeString(693), AppConstants.remoteValue39);
                        editor.putString(LookupTable.decodeString(694), AppConstants.remoteValue40);
                        editor.putString(LookupTable.decodeString(695), AppConstants.remoteValue41);
                        editor.putString(LookupTable.decodeString(696), AppConstants.remoteValue42);
                        editor.putString(LookupTable.decodeString(697), AppConstants.remoteValue43);
                        editor.putString(LookupTable.decodeString(698), AppConstants.remoteValue44);
                        editor.putString(LookupTable.decodeString(699), AppConstants.remoteValue45);
                        editor.putString(LookupTable.decodeString(700), AppConstants.remoteValue46);
                        editor.putString(LookupTable.decodeString(701), AppConstants.aboutText);
                        editor.putString(LookupTable.decodeString(702), AppConstants.facebookUrl);
                        editor.putString(LookupTable.decodeString(703), AppConstants.websiteUrl);
                        editor.putString(LookupTable.decodeString(704), AppConstants.feedbackEmail);
                        editor.putString(LookupTable.decodeString(705), AppConstants.remoteValue51);

                        editor.putString(LookupTable.decodeString(706), AppConstants.remoteValue52);
                        editor.putString(LookupTable.decodeString(707), AppConstants.remoteValue53);
                        editor.putString(LookupTable.decodeString(708), AppConstants.remoteValue54);
                        editor.putString(LookupTable.decodeString(709), AppConstants.remoteValue55);
                        editor.putString(LookupTable.decodeString(710), AppConstants.remoteValue56);
                        editor.putString(LookupTable.decodeString(711), AppConstants.remoteValue57);
                        editor.putString(LookupTable.decodeString(712), AppConstants.remoteValue58);
                        editor.putString(LookupTable.decodeString(713), AppConstants.remoteValue59);
                        editor.putString(LookupTable.decodeString(714), AppConstants.remoteValue60);
                        editor.putString(LookupTable.decodeString(715), AppConstants.remoteValue61);


                        // apply writes to disk in the background. The same values are already in
                        // AppConstants, so code in this process does not have to wait for the
                        // write.
                        editor.apply();
                        try {
                            String versionName = MainActivity.this.getPackageManager().getPackageInfo(MainActivity.this.getPackageName(), 0).versionName;
                            // Logs both version strings, so the comparison below can be checked in
                            // the log.
                            Log.e(LookupTable.decodeString(716), LookupTable.decodeString(717) + AppConstants.latestVersion + LookupTable.decodeString(718) + versionName);
                            // The remote version string is compared case-insensitively with
                            // versionName. Any other difference, including a differently formatted
                            // but equivalent version, shows the notice built from updateTitle
                            // and updateMessage.
                            if (!AppConstants.latestVersion.equalsIgnoreCase(versionName)) {
                                dialogHelper.showInfoDialog(MainActivity.this, AppConstants.updateTitle, AppConstants.updateMessage);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        SharedPreferences shPrefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                        boolean rememberedFlag = shPrefs.getBoolean(AppConstants.rememberedFlag, false);
                        // The info dialog appears on every run until the boolean stored under
                        // AppConstants.rememberedFlag is true. It never appears when infoMessage
                        // is null or empty.
                        if (!rememberedFlag && !TextUtils.isEmpty(AppConstants.infoMessage)) {
                            dialogHelper.showInfoDialog(MainActivity.this, LookupTable.decodeString(719), AppConstants.infoMessage);
                        }
                        // Checks the packages named by remoteValue51 to remoteValue60 in order,
                        // then one fixed package name. Only the first installed one gets a dialog.
                        // Each dialog cannot be cancelled and has only a positive button, which
                        // starts an intent with a URI of a prefix plus that package name, then
                        // finishes the activity.
                        if (PlayerIntents.isPackageInstalled(MainActivity.this, AppConstants.remoteValue51)) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
                            alertDialogBuilder
                                    .setTitle(LookupTable.decodeString(720))
                                    .setMessage(LookupTable.decodeString(721))
                                    .setCancelable(false)
                                    .setPositiveButton(LookupTable.decodeString(722), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            MainActivity.this.startActivity(new Intent(LookupTable.decodeString(575), Uri.parse(LookupTable.decodeString(576) + AppConstants.remoteValue51)));
                                            MainActivity.this.finish();
                                        }
                                    });
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                        } else if (PlayerIntents.isPackageInstalled(MainActivity.this, AppConstants.remoteValue52)) {
                            AlertDialog.Builder alertDialogBuilderUrl = new AlertDialog.Builder(MainActivity.this);
                            alertDialogBuilderUrl
                                    .setTitle(LookupTable.decodeString(723))
                                    .setMessage(LookupTable.decodeString(724))
                                    .setCancelable(false)
                                    .setPositiveButton(LookupTable.decodeString(725), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            MainActivity.this.startActivity(new Intent(LookupTable.decodeString(581), Uri.parse(LookupTable.decodeString(582) + AppConstants.remoteValue52)));
                                            MainActivity.this.finish();
                                        }
                                    });
                            AlertDialog alertDialogUrl = alertDialogBuilderUrl.create();
                            alertDialogUrl.show();
                        } else if (PlayerIntents.isPackageInstalled(MainActivity.this, AppConstants.remoteValue53)) {
                            AlertDialog.Builder alertDialogBuilderUrl = new AlertDialog.Builder(MainActivity.this);
                            alertDialogBuilderUrl
                                    .setTitle(LookupTable.decodeString(726))
                                    .setMessage(LookupTable.decodeString(727))
                                    .setCancelable(false)
                                    .setPositiveButton(LookupTable.decodeString(728), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            MainActivity.this.startActivity(new Intent(LookupTable.decodeString(583), Uri.parse(LookupTable.decodeString(584) + AppConstants.remoteValue53)));
                                            MainActivity.this.finish();
                                        }
                                    });
                            AlertDialog alertDialogUrl = alertDialogBuilderUrl.create();
                            alertDialogUrl.show();

                        } else if (PlayerIntents.isPackageInstalled(MainActivity.this, AppConstants.remoteValue54)) {
                            AlertDialog.Builder alertDialogBuilderUrl = new AlertDialog.Builder(MainActivity.this);
                            alertDialogBuilderUrl
                                    .setTitle(LookupTable.decodeString(729))
                                    .setMessage(LookupTable.decodeString(730))
                                    .setCancelable(false)
                                    .setPositiveButton(LookupTable.decodeString(731), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            MainActivity.this.startActivity(new Intent(LookupTable.decodeString(585), Uri.parse(LookupTable.decodeString(586) + AppConstants.remoteValue54)));
                                            MainActivity.this.finish();
                                        }
                                    });
                            AlertDialog alertDialogUrl = alertDialogBuilderUrl.create();
                            alertDialogUrl.show();
                            } else if (PlayerIntents.isPackageInstalled(MainActivity.this, AppConstants.remoteValue55)) {
                            AlertDialog.Builder alertDialogBuilderUrl = new AlertDialog.Builder(MainActivity.this);
                            alertDialogBuilderUrl
                                    .setTitle(LookupTable.decodeString(732))
                                    .setMessage(LookupTable.decodeString(733))
                                    .setCancelable(false)
                                    .setPositiveButton(LookupTable.decodeString(734), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            MainActivity.this.startActivity(new Intent(LookupTable.decodeString(587), Uri.parse(LookupTable.decodeString(588) + AppConstants.remoteValue55)));
                                            MainActivity.this.finish();
                                        }
                                    });
                            AlertDialog alertDialogUrl = alertDialogBuilderUrl.create();
                            alertDialogUrl.show();
                        } else if (PlayerIntents.isPackageInstalled(MainActivity.this, AppConstants.remoteValue56)) {
                            AlertDialog.Builder alertDialogBuilderUrl = new AlertDialog.Builder(MainActivity.this);
                            alertDialogBuilderUrl
                                    .setTitle(LookupTable.decodeString(735))
                                    .setMessage(LookupTable.decodeString(736))
                                    .setCancelable(false)
                                    .setPositiveButton(LookupTable.decodeString(737), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            MainActivity.this.startActivity(new Intent(LookupTable.decodeString(589), Uri.parse(LookupTable.decodeString(590) + AppConstants.remoteValue56)));
                                            MainActivity.this.finish();
                                        }
                                    });
                            AlertDialog alertDialogUrl = alertDialogBuilderUrl.create();
                            alertDialogUrl.show();
                        } else if (PlayerIntents.isPackageInstalled(MainActivity.this, AppConstants.remoteValue57)) {
                            AlertDialog.Builder alertDialogBuilderUrl = new AlertDialog.Builder(MainActivity.this);
                            alertDialogBuilderUrl
                                    .setTitle(LookupTable.decodeString(738))
                                    .setMessage(LookupTable.decodeString(739))
                                    .setCancelable(false)
                                    .setPositiveButton(LookupTable.decodeString(740), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            MainActivity.this.startActivity(new Intent(LookupTable.decodeString(591), Uri.parse(LookupTable.decodeString(592) + AppConstants.remoteValue57)));
                                            MainActivity.this.finish();
                                        }
                                    });
                            AlertDialog alertDialogUrl = alertDialogBuilderUrl.create();
                            alertDialogUrl.show();
                        } else if (PlayerIntents.isPackageInstalled(MainActivity.this, AppConstants.remoteValue58)) {
                            AlertDialog.Builder alertDialogBuilderUrl = new AlertDialog.Builder(MainActivity.this);
                            alertDialogBuilderUrl
                                    .setTitle(LookupTable.decodeString(741))
                                    .setMessage(LookupTable.decodeString(742))
                                    .setCancelable(false)
                                    .setPositiveButton(LookupTable.decodeString(743), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            MainActivity.this.startActivity(new Intent(LookupTable.decodeString(593), Uri.parse(LookupTable.decodeString(594) + AppConstants.remoteValue58)));
                                            MainActivity.this.finish();
                                        }
                                    });
                            AlertDialog alertDialogUrl = alertDialogBuilderUrl.create();
                            alertDialogUrl.show();
                        } else if (PlayerIntents.isPackageInstalled(MainActivity.this, AppConstants.remoteValue59)) {
                            AlertDialog.Builder alertDialogBuilderUrl = new AlertDialog.Builder(MainActivity.this);
                            alertDialogBuilderUrl
                                    .setTitle(LookupTable.decodeString(744))
                                    .setMessage(LookupTable.decodeString(745))
                                    .setCancelable(false)
                                    .setPositiveButton(LookupTable.decodeString(746), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            MainActivity.this.startActivity(new Intent(LookupTable.decodeString(595), Uri.parse(LookupTable.decodeString(596) + AppConstants.remoteValue59)));
                                            MainActivity.this.finish();
                                        }
                                    });
                            AlertDialog alertDialogUrl = alertDialogBuilderUrl.create();
                            alertDialogUrl.show();
                        } else if (PlayerIntents.isPackageInstalled(MainActivity.this, AppConstants.remoteValue60)) {
                            AlertDialog.Builder alertDialogBuilderUrl = new AlertDialog.Builder(MainActivity.this);
                            alertDialogBuilderUrl
                                    .setTitle(LookupTable.decodeString(747))
                                    .setMessage(LookupTable.decodeString(748))
                                    .setCancelable(false)
                                    .setPositiveButton(LookupTable.decodeString(749), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            MainActivity.this.startActivity(new Intent(LookupTable.decodeString(577), Uri.parse(LookupTable.decodeString(578) + AppConstants.remoteValue60)));
                                            MainActivity.this.finish();
                                        }
                                    });
                            AlertDialog alertDialogUrl = alertDialogBuilderUrl.create();
                            alertDialogUrl.show();
                        } else if (PlayerIntents.isPackageInstalled(MainActivity.this, LookupTable.decodeString(750))) {
                            AlertDialog.Builder alertDialogBuilderUrl = new AlertDialog.Builder(MainActivity.this);
                            alertDialogBuilderUrl
                                    .setTitle(LookupTable.decodeString(751))
                                    .setMessage(LookupTable.decodeString(752))
                                    .setCancelable(false)
                                    .setPositiveButton(LookupTable.decodeString(753), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            MainActivity.this.startActivity(new Intent(LookupTable.decodeString(579), Uri.parse(LookupTable.decodeString(580))));
                                            MainActivity.this.finish();
                                        }
                                    });
                            AlertDialog alertDialogUrl = alertDialogBuilderUrl.create();
                            alertDialogUrl.show();
                        }
                        // Ends the method after a successful parse, whether or not a package
                        // dialog was shown.
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Reached only when the download returned null or an empty string. Parse errors do
                // not come here.
                showToast(getString(R.string.nodata));
                dialogHelper.showMessage(MainActivity.this, LookupTable.decodeString(598), LookupTable.decodeString(599), false);
            }
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // fetchJson reads url[0], so execute must get at least one string, which onCreate
            // provides.
            return fetchJson((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object object) {
            // The cast holds because fetchJson returns a String or null.
            applyRemoteConfig((String) object);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so it stays up until applyRemoteConfig dismisses it.
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setMessage(LookupTable.decodeString(597));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }


    /**
     * Keeps the activity it was given and finishes it when any button is pressed. The notice
     * dialog in onCreate uses it, so confirming that notice closes the screen.
     */
    class FinishOnClickListener implements DialogInterface.OnClickListener
    {
        final MainActivity activity;

        FinishOnClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.finish();
        }
    }
}

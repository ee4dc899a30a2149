/*
 * Shows the channels of the category chosen elsewhere (AppConstants.selectedCategoryTitle and
 * selectedCategoryUrl) in a grid, with a banner ad below it. onCreate sets up the views and ads,
 * then, if online, starts LatestTask, which downloads a JSON list, turns each entry into a
 * ChannelItem, copies its fields into parallel lists and arrays, and finally calls checkPiracy,
 * whose no-argument callback attaches the ChannelAdapter to the grid. A tap picks a player
 * activity by matching substrings of the entry's type and URL; a long press opens the report
 * screen with that entry's fields. The arrays are indexed by grid position, so they must stay in
 * the same order as the channels list.
 */
package com.Garnetro.erionix;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ALBtv.TelvizioneShqiptareOnline.R;
import com.app.data.model.CategoryItem;
import com.app.data.model.ChannelItem;
import com.au.brkan;
import com.loader.ConfigLoader;
import com.config.init.ConfigInitializer;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.github.javiersantos.adblockeradvise.AdBlockerAdvise;
import com.github.javiersantos.adblockeradvise.AdBlockerAdviseDialog;
import com.github.javiersantos.piracychecker.PiracyChecker;
import com.github.javiersantos.piracychecker.enums.PiracyCheckerCallback;
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;
import com.github.javiersantos.piracychecker.enums.PirateApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.ui.adapter.ChannelAdapter;
import com.util.AdsUtil;
import com.util.AppConstants;
import com.util.DialogHelper;
import com.util.NetworkUtil;
import io.lookup.LookupTable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryItemActivity3 extends AppCompatActivity {
	GridView gridView; 
	ProgressBar loadingBar;
	List<CategoryItem> categories;
	/**
	 * categoryIds and channelIds both hold each channel id as text, and element i of every array
	 * here belongs to channels.get(i); LatestTask rebuilds them after each parsed channel.
	 */
	String categoryIds[];
	String channelNames[];
	String channelLogos[];
	String channelIds[];
	String detailArray[];
	String streamUrls[];
	/**
	 * Filled from each channel's name (getName), not from a separate type field, so the player
	 * chosen on tap depends on the name text.
	 */
	String streamTypes[];
	ArrayList<String> titleList;
	ArrayList<String> nameList;
	ArrayList<String> idList;
	ArrayList<String> channelIdList;
	ArrayList<String> urlList;
	ArrayList<String> streamTypeList;
	ArrayList<String> detailsList;
	//NETWORK
	NetworkUtil networkHelper;
	//DIALOG
	DialogHelper connectionDialog = new DialogHelper();
	int index = 0;
	CoordinatorLayout coordinatorLayout;
	Snackbar snackbar;
	//Latest
	ProgressBar progressBar;
	TextView detailsView, channelNameView;
	GridView latestGrid;
	ChannelAdapter channelAdapter;
	ChannelItem selectedChannel;
	List<ChannelItem> channels;
	String category, title, url, details, channelName;
	Intent launchIntent;
	Button actionButton;
	
	//Ad
	private AdView smartBannerAd;
	LinearLayout adContainer;

	private AdView bannerAd;
	private int rewardAmount;
	private RewardedVideoAd rewardedVideoAd;
	private int rewardCount = 0;
	private boolean rewardLoaded = false;
	private boolean rewardShown = false;
	private boolean rewarded;

	/**
	 * Long-duration toast, used for the no-data and offline notices.
	 */
	public void showToast(String toastMessage) {
		Toast.makeText(this, toastMessage,
				Toast.LENGTH_LONG).show();
	}

	/**
	 * Button listener that closes the screen; the auto-launch notice in onCreate uses it, so
	 * pressing its only button also leaves this activity.
	 */
	class FinishActivityListener implements DialogInterface.OnClickListener {
		final CategoryItemActivity3 activity;

		FinishActivityListener(CategoryItemActivity3 activity) {
			this.activity = activity;
		}

		public void onClick(DialogInterface dialog, int which) {
			this.activity.finish();
		}
	}

	// ASyncTask Class
	private class LatestTask extends AsyncTask {
		/**
		 * The task extends raw AsyncTask, so only these Object overloads are called by the
		 * framework; each casts and forwards to the typed overload below. The cast works because
		 * execute receives a String[], which is passed through as the params array itself, and
		 * overload resolution picks the more specific String versions, not these again.
		 */
		protected Object doInBackground(Object[] params) {
			return this.doInBackground((String[]) params);
		}

		protected void onPostExecute(Object result) {
			this.onPostExecute((String) result);
		}

		ProgressDialog pDialog;

		/**
		 * Non-cancellable dialog for the duration of the download; onPostExecute dismisses it
		 * before anything else, including the early return.
		 */
		protected void onPreExecute() {
			super.onPreExecute();
			this.pDialog = new ProgressDialog(CategoryItemActivity3.this);
			this.pDialog.setMessage(LookupTable.decodeString(145));
			this.pDialog.setCancelable(false);
			this.pDialog.show();
		}

		protected String doInBackground(String... params) {
			// params[0] is the single URL built in onCreate from server URL, API path and category
			// URL.
			return NetworkUtil.fetchUrl(params[0]);
		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (pDialog != null && pDialog.isShowing()) {  // if progress dialog is showing
				pDialog.dismiss();  // dismiss it
			}
			// On a null or empty response the method stops here, so checkPiracy never runs and the
			// grid keeps no adapter.
			if (result == null || result.length() == 0) {  // if data is not downloaded
				showToast(getString(R.string.nodata));
				return;
			}
			// parse JSON from result string
			try {
				// A JSONException ends parsing at the bad entry, but entries parsed before it stay
				// in channels and the copy loop and checkPiracy still run. Example: if the third
				// of five entries lacks a key, two channels are shown.
				JSONObject jsonRootObject = new JSONObject(result);
				//Get the instance of JSONArray that contains JSONObjects
				JSONArray jsonArray = jsonRootObject.getJSONArray(LookupTable.decodeString(146));
				//Iterate the jsonArray and read each JSONObject into a channel item
				for (int i = 0; i < jsonArray.length(); i++) {
					// Each entry must carry all five keys; getInt and getString throw on a missing
					// key, which lands in the catch below.
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					int id = jsonObject.getInt(LookupTable.decodeString(147));
					String title = jsonObject.getString(LookupTable.decodeString(148));
					String url = jsonObject.getString(LookupTable.decodeString(149));
					String name = jsonObject.getString(LookupTable.decodeString(150));
					String category = jsonObject.getString(LookupTable.decodeString(151));
					ChannelItem channelItem = new ChannelItem();
					channelItem.setId(id);
					channelItem.setTitle(title);
					channelItem.setUrl(url);
					channelItem.setName(name);
					channelItem.setCategory(category);
					channels.add(channelItem);

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Loop through latest items and add them to array list
			for (int i = 0; i < channels.size(); i++) {
				// selectedChannel keeps the last channel when the loop ends, which checkPiracy
				// relies on.
				selectedChannel = channels.get(i);
				// Each list grows by one per pass while its array is one short, so toArray returns
				// a new array sized to the list; after n channels every array has length n.
				// channelLogos is built from each title.
				titleList.add(selectedChannel.getTitle());
				//Update Array for Grid View
				channelLogos = titleList.toArray(channelLogos);

				// Add item to list
				nameList.add(selectedChannel.getName());
				//Update Array for Grid View
				channelNames = nameList.toArray(channelNames);

				// Add item to list
				channelIdList.add(String.valueOf(selectedChannel.getId()));
				//Update Array for Grid View
				channelIds = channelIdList.toArray(channelIds);

				// Add item to list
				idList.add(String.valueOf(selectedChannel.getId()));
				//Update Array for Grid View
				categoryIds = idList.toArray(categoryIds);

				// Add item to list
				urlList.add(String.valueOf(selectedChannel.getUrl()));
				//Update Array for Grid View
				streamUrls = urlList.toArray(streamUrls);

				// Add item to list
				streamTypeList.add(String.valueOf(selectedChannel.getName()));
				//Update Array for Grid View
				streamTypes = streamTypeList.toArray(streamTypes);

				// Add item to list
				detailsList.add(selectedChannel.getDetails());
				//Update Array for Grid View
				detailArray = detailsList.toArray(detailArray);

			}
			// Runs after the arrays are complete, so the adapter created in the callback and the
			// click handlers see the same n entries.
			checkPiracy();
		}
	}

	public void checkPiracy() {
		PiracyChecker checker = new PiracyChecker(this);
		// Three callbacks are overridden below; only the no-argument one fills the grid and the
		// text views, and the other two leave the grid without an adapter.
		checker.b(LookupTable.decodeString(165))
				.c()
				.a(new PiracyCheckerCallback() {
					@Override
					public void a() {
						// The adapter is built on channels with the list_row layout, so grid
						// position equals index in channels and in the parallel arrays.
						channelAdapter = new ChannelAdapter(CategoryItemActivity3.this, R.layout.list_row, channels);
						latestGrid.setAdapter(channelAdapter);
						// selectedChannel still holds the last channel from the loop above, so the
						// details and name views show that channel. It is null when none was parsed.
						if (selectedChannel != null) {
							details = selectedChannel.getDetails();
							detailsView.setText(details);
							channelName = selectedChannel.getName();
							channelNameView.setText(channelName);
						}
					}
					@Override
					public void a(@NonNull PiracyCheckerError error) {
						// Records a custom Answers event and shows a short toast; nothing else
						// changes on screen.
						Answers.getInstance().logCustom(new CustomEvent(LookupTable.decodeString(143)));
						Toast.makeText(CategoryItemActivity3.this, LookupTable.decodeString(144), Toast.LENGTH_SHORT).show();
					}
					@Override
					public void a(@NonNull PiracyCheckerError error, @Nullable PirateApp pirateApp) {
						AlertDialog.Builder adb;
						// Uses the Material alert theme on API 21 and later and the default
						// builder otherwise.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
							adb = new AlertDialog.Builder(CategoryItemActivity3.this, android.R.style.Theme_Material_Dialog_Alert);
						} else {
							adb = new AlertDialog.Builder(CategoryItemActivity3.this);
						}
						adb.setTitle(LookupTable.decodeString(127));
						adb.setIcon(R.drawable.ic_launcher);
						// Not cancellable, so its only button is the way out: it starts an intent
						// whose action and data URI come from LookupTable, then finishes this
						// activity.
						adb.setCancelable(false);
						adb.setMessage(LookupTable.decodeString(128))
								.setPositiveButton(LookupTable.decodeString(129), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										Intent intent = new Intent(LookupTable.decodeString(125));
										intent.setData(Uri.parse(LookupTable.decodeString(126)));
										startActivity(intent);
										CategoryItemActivity3.this.finish();
									}
								});
						adb.show();
						ConfigInitializer conf = new ConfigInitializer(CategoryItemActivity3.this);
						// If any of the three config values is empty, ConfigLoader.loadSettings is
						// called before the value read further down is used in the event name.
						if (conf.getValue(LookupTable.decodeString(130)).isEmpty() || conf.getValue(LookupTable.decodeString(131)).isEmpty() || conf.getValue(LookupTable.decodeString(132)).isEmpty()) {
							ConfigLoader.loadSettings(CategoryItemActivity3.this);
						}
						// Logs a Settings.Secure value whose key comes from LookupTable.
						Log.e(LookupTable.decodeString(133) , Settings.Secure.getString(getContentResolver(), LookupTable.decodeString(134)));
						// A fresh random UUID on each call; it is only logged, never stored or
						// sent.
						String randomUUIDString = UUID.randomUUID().toString();
						Log.e(LookupTable.decodeString(135), randomUUIDString);
						Log.i(LookupTable.decodeString(136), LookupTable.decodeString(137) + Build.SERIAL);
						// The event name joins Build.SERIAL with a config value after a replace
						// applied to it.
						Answers.getInstance().logCustom(new CustomEvent(LookupTable.decodeString(138) + Build.SERIAL + LookupTable.decodeString(139) + conf.getValue(LookupTable.decodeString(140)).replace(LookupTable.decodeString(141), LookupTable.decodeString(142)).toString()));
					}
				})
				.f();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or those lookups return null.
		setContentView(R.layout.activity_categoryitem);
		final Toolbar toolbar;
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		// The title comes from static AppConstants state set before this screen is started.
		toolbar.setTitle(AppConstants.selectedCategoryTitle);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		//Ad
		adContainer = (LinearLayout) findViewById(R.id.adViewLnr);
		coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
		// The banner is created in code with SMART_BANNER size and the unit id from AppConstants;
		// the container is cleared first so it holds only this banner.
		smartBannerAd = new AdView(this);
		Log.e(LookupTable.decodeString(152), LookupTable.decodeString(153) + AppConstants.bannerAdUnitId);
		AdRequest adRequest = new AdRequest.Builder().build();
		smartBannerAd.setAdSize(AdSize.SMART_BANNER);
		smartBannerAd.setAdUnitId(AppConstants.bannerAdUnitId);
		smartBannerAd.loadAd(adRequest);
		adContainer.removeAllViews();
		adContainer.addView(smartBannerAd);
		//Find Grid View
		loadingBar = (ProgressBar) findViewById(R.id.loadingProgress);
		gridView = (GridView) findViewById(R.id.gv_cat_item);
		channels = new ArrayList<>();
		titleList = new ArrayList<>();
		nameList = new ArrayList<>();
		idList = new ArrayList<>();
		channelIdList = new ArrayList<>();
		streamTypeList = new ArrayList<>();
		urlList = new ArrayList<>();
		detailsList = new ArrayList<>();
		// Every array starts at length zero, so the first toArray call in LatestTask has a
		// non-null target.
		channelLogos = new String[titleList.size()];
		channelNames = new String[nameList.size()];
		channelIds = new String[channelIdList.size()];
		categoryIds = new String[idList.size()];
		streamUrls = new String[urlList.size()];
		streamTypes = new String[streamTypeList.size()];
		detailArray = new String[detailsList.size()];
		//NETWORK
		networkHelper = new NetworkUtil(getApplicationContext());
		detailsView = (TextView) findViewById(R.id.txt_details);
		channelNameView = (TextView) findViewById(R.id.txt_channelname);
		AdBlockerAdviseDialog dialog = new AdBlockerAdviseDialog(CategoryItemActivity3.this);
		dialog.a(LookupTable.decodeString(154));
		dialog.b(LookupTable.decodeString(155));
		dialog.a(false);
		dialog.b();
		AdBlockerAdvise.a();
		// Initialize Progressbar
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		// Initialize Grid View
		latestGrid = (GridView) findViewById(R.id.lsv_latest);
		// initialize channel array
		channels = new ArrayList<>();
		// Current time, sent along with channel reports
		SimpleDateFormat sdf = new SimpleDateFormat(LookupTable.decodeString(156));
		// Captured once when the screen opens, so a report made later carries this time, not the
		// time of the long press.
		String currentTime = sdf.format(Calendar.getInstance().getTime());
		if (NetworkUtil.isOnline(this)) {
			// The fetch and AdsUtil.loadAds run only when a connection is present. Otherwise a
			// notice and a non-cancellable dialog are shown and the grid stays empty.
			new LatestTask().execute(new String[]{AppConstants.serverUrl + AppConstants.apiPath + AppConstants.selectedCategoryUrl});
			// Called right after the task starts; the task runs asynchronously, so ad loading does
			// not wait for the channel list.
			AdsUtil.loadAds(this);
		} else {
			showToast(getString(R.string.conn_msg3));
			connectionDialog.showMessage(this, getString(R.string.conn_msg4), getString(R.string.conn_msg2), false);
		}

		latestGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				// An ad is shown on every tap before any player is opened.
				AdsUtil.showAd(CategoryItemActivity3.this);
				// Default link, replaced when the URL contains one of three substrings; checks run
				// in order, so the first match wins.
				String streamLink = LookupTable.decodeString(83);
				// Stream Link Setup
				String channelLinkCopy = streamUrls[position];
				if (streamUrls[position].contains(LookupTable.decodeString(84))) {
					streamLink = LookupTable.decodeString(85);
				} else if (streamUrls[position].contains(LookupTable.decodeString(86))) {
					streamLink = LookupTable.decodeString(87);
				} else if (streamUrls[position].contains(LookupTable.decodeString(88))) {
					streamLink = LookupTable.decodeString(89);
				}

					// Type checks also run in order and the first match wins. Only the entry's
					// value is lowercased, so each search string must already be lowercase to
					// match.
					if (streamTypes[position].toLowerCase().contains(LookupTable.decodeString(90))) {
						Intent intent = new Intent(CategoryItemActivity3.this, brkan.class);
						intent.putExtra(LookupTable.decodeString(91), streamUrls[position]);
						intent.putExtra(LookupTable.decodeString(92), streamLink);
						intent.putExtra(LookupTable.decodeString(93), channelLinkCopy);
						startActivity(intent);
					} else if (streamTypes[position].toLowerCase().contains(LookupTable.decodeString(94))) {

						Intent intent = new Intent(CategoryItemActivity3.this, JavaScript.class);
						intent.putExtra(LookupTable.decodeString(95), streamUrls[position]);
						intent.putExtra(LookupTable.decodeString(96), streamLink);
						intent.putExtra(LookupTable.decodeString(97), channelLinkCopy);
						startActivity(intent);
					} else if (streamTypes[position].toLowerCase().contains(LookupTable.decodeString(98))) {

						Intent intent = new Intent(CategoryItemActivity3.this, AceStream.class);
						intent.putExtra(LookupTable.decodeString(99), streamUrls[position]);
						intent.putExtra(LookupTable.decodeString(100), streamLink);
						intent.putExtra(LookupTable.decodeString(101), channelLinkCopy);
						startActivity(intent);
					} else if (streamTypes[position].toLowerCase().contains(LookupTable.decodeString(102))) {
						Intent intent = new Intent(CategoryItemActivity3.this, TvPlay5.class);
						intent.putExtra(LookupTable.decodeString(103), streamUrls[position]);
						intent.putExtra(LookupTable.decodeString(104), streamLink);
						intent.putExtra(LookupTable.decodeString(105), channelLinkCopy);
						startActivity(intent);
					} else if (streamTypes[position].toLowerCase().contains(LookupTable.decodeString(106))) {
						Intent intent = new Intent(CategoryItemActivity3.this,TvPlay2.class);
						intent.putExtra(LookupTable.decodeString(107), streamUrls[position]);
						intent.putExtra(LookupTable.decodeString(108), streamLink);
						intent.putExtra(LookupTable.decodeString(109), channelLinkCopy);
						startActivity(intent);
					} else {
						// Fallback: stores the tapped channel's id and name in static AppConstants
						// fields and opens TvPlay with only the URL extra.
						selectedChannel = channels.get(position);
						AppConstants.selectedChannelId = selectedChannel.getId();
						AppConstants.selectedChannelName = selectedChannel.getName();
						Intent intent = new Intent(CategoryItemActivity3.this, TvPlay.class);
						intent.putExtra(LookupTable.decodeString(110), streamUrls[position]);
						startActivity(intent);
					}
				}
		});
		// Returns true so the long press counts as handled.
		latestGrid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				Intent report = new Intent(CategoryItemActivity3.this, ReportChannelActivity.class);
				// Sends the whole channelIds array, not one id.
				report.putExtra(LookupTable.decodeString(111), channelIds);
				// details and detailsView both hold the value checkPiracy took from the last
				// parsed channel, not from the pressed entry.
				report.putExtra(LookupTable.decodeString(112), details);
				report.putExtra(LookupTable.decodeString(113), channelLogos[position]);
				report.putExtra(LookupTable.decodeString(114), streamTypes[position]);
				report.putExtra(LookupTable.decodeString(115), LookupTable.decodeString(116));
				report.putExtra(LookupTable.decodeString(117), LookupTable.decodeString(118));
				report.putExtra(LookupTable.decodeString(119), LookupTable.decodeString(120) + detailsView.getText().toString());
				report.putExtra(LookupTable.decodeString(121), LookupTable.decodeString(122) + streamTypes[position]);
				report.putExtra(LookupTable.decodeString(123), LookupTable.decodeString(124) + currentTime);
				startActivity(report);
				return true;
			}
		});
		// Get Settings
		SharedPreferences sharedPref = this.getSharedPreferences(LookupTable.decodeString(157), Context.MODE_PRIVATE);
		// Saved setting, with a LookupTable default when it has never been written.
		String commentbtnSwitch = sharedPref.getString(LookupTable.decodeString(158), LookupTable.decodeString(159));
		String cpTitle, cpMessage, cpMsgbtn;
		cpTitle = AppConstants.popupTitle; // TITLE
		cpMessage = AppConstants.popupMessage; // MESSAGE
		cpMsgbtn = AppConstants.popupButtonText; // BUTTON TEXT
		String BAutoLaunch = AppConstants.autoLaunch;
		// Blocking notice whose button closes this screen
		if (BAutoLaunch.toLowerCase().equals(LookupTable.decodeString(160)) && AppConstants.selectedCategoryTitle.toLowerCase().equals(LookupTable.decodeString(161)))
		{
			// The notice appears only when autoLaunch and the category title match fixed strings
			// and the saved setting matches one of three values.
			if (commentbtnSwitch.toLowerCase().equals(LookupTable.decodeString(162)) || commentbtnSwitch.toLowerCase().equals(LookupTable.decodeString(163)) || commentbtnSwitch.toLowerCase().equals(LookupTable.decodeString(164))) {
				AlertDialog.Builder builder = new AlertDialog.Builder(CategoryItemActivity3.this);
				// Title Text
				builder.setTitle(cpTitle);
				// Not cancellable, so the notice can only be closed by its button, which finishes
				// the activity through FinishActivityListener.
				builder.setCancelable(false);
				builder.setIcon(R.drawable.ic_launcher);
				builder.setMessage(cpMessage)
						.setPositiveButton(cpMsgbtn, new CategoryItemActivity3.FinishActivityListener(CategoryItemActivity3.this));
				builder.show();
			}
		}	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up arrow comes in as android.R.id.home and is treated as back; returning
		// true marks it handled, and other items go to the superclass.
		int id = item.getItemId();

		if (id == android.R.id.home) {
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}}

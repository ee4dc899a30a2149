package com.Garnetro.erionix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ALBtv.TelvizioneShqiptareOnline.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;

public class JavaScript extends Activity {

	public static final String TEXT_534 = io.lookup.LookupTable.decodeString(534);
	public static final String TEXT_535 = io.lookup.LookupTable.decodeString(535);
	public static final String TEXT_536 = io.lookup.LookupTable.decodeString(536);
	public static final String TEXT_537 = io.lookup.LookupTable.decodeString(537);
	public static final String TEXT_538 = io.lookup.LookupTable.decodeString(538);
	public static final String TEXT_539 = io.lookup.LookupTable.decodeString(539);
	public static final String TEXT_540 = io.lookup.LookupTable.decodeString(540);
	private static final Random RANDOM = new Random();

	boolean backPressedOnce = false;
	CountDownTimer pollTimer = null;

	TextView infoTextView;
	ListView listView;

	String commandOutput;
	Process commandProcess;
	BufferedReader inputReader;
	BufferedReader outputReader;
	StringBuilder outputBuilder;
	Process spareProcess;
	String currentValue;
	String lastEntry;
	String[] outputParts;
	char[] chars;
	InterstitialAd interstitialAd;
	boolean interstitialShown = false;
	String pendingText;
	String pendingValue;
	String pendingLabel;

	Button nextButton;
	int dialogShown = 0;
	ProgressWheel progressWheel;
	String userAgent = io.lookup.LookupTable.decodeString(521);
	private String unusedUrl;

	private String startUrl;

	private WebView     webView;

	private void simulateTouch(int action) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int x = dm.widthPixels / 2;
		int y = dm.heightPixels / 2;
		long downTime = SystemClock.uptimeMillis();
		long eventTime = SystemClock.uptimeMillis() + 100;
		int metaState = 0;
		MotionEvent motionEvent = MotionEvent.obtain(downTime,
				eventTime, action, x, y, metaState);;
		dispatchTouchEvent(motionEvent);
	}

	public static boolean deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
			for (String child : fileOrDirectory.list()) {
				if (!deleteRecursive(new File(fileOrDirectory, child)))
					return false;
			}
		}
		return fileOrDirectory.delete();
	}

	private void loadInterstitial() {
		// Load the ad.
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		interstitialAd.loadAd(adRequest);
	}

	public String rotateDigits(String outputbuilder) {
		chars = outputbuilder.toCharArray();

		for (int i = 0; i < chars.length; i++) {
			if (chars[i] == '5') {
				chars[i] = '0';
			} else if (chars[i] == '1') {
				chars[i] = '1';
			} else if (chars[i] == '3') {
				chars[i] = '2';
			} else if (chars[i] == '2') {
				chars[i] = '3';
			} else if (chars[i] == '6') {
				chars[i] = '4';
			} else if (chars[i] == '4') {
				chars[i] = '5';
			} else if (chars[i] == '7') {
				chars[i] = '6';
			} else if (chars[i] == '9') {
				chars[i] = '7';
			}
			else if (chars[i] == '8') {
				chars[i] = '8';
			}
			else if (chars[i] == '0') {
				chars[i] = '9';
			}
		}
		return String.copyValueOf(chars);
	}

	public void showInterstitial() {
		// Show the ad if it's ready.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	public void initListView() {
		LatestFragment frag = new LatestFragment();
		listView = frag.listView;
	}

	public void showUpdateDialog(final String url) {
		if(dialogShown == 0){
			dialogShown = 1;

			Log.e(io.lookup.LookupTable.decodeString(526), url);

			AlertDialog.Builder builder;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				builder = new AlertDialog.Builder(JavaScript.this,
						R.style.AlertDialogTheme);
			}else{
				builder = new AlertDialog.Builder(JavaScript.this);
			}

			builder.setTitle(com.util.AppConstants.channelName);
			builder.setCancelable(false);
			builder.setMessage(com.util.AppConstants.channelName + io.lookup.LookupTable.decodeString(527));

			builder.setPositiveButton(io.lookup.LookupTable.decodeString(528),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						String action = io.lookup.LookupTable.decodeString(488);

						Intent i = new Intent(action);
						i.setComponent(new ComponentName(io.lookup.LookupTable.decodeString(489),
								io.lookup.LookupTable.decodeString(490)));
						i.setData(Uri.parse(url));
						i.putExtra(io.lookup.LookupTable.decodeString(491),0);
						i.putExtra(io.lookup.LookupTable.decodeString(492), (byte) 1);
						i.putExtra(io.lookup.LookupTable.decodeString(493), true);
						i.putExtra(io.lookup.LookupTable.decodeString(494), true);
						i.putExtra(io.lookup.LookupTable.decodeString(495), 0);
						i.putExtra(io.lookup.LookupTable.decodeString(496),com.util.AppConstants.channelName);
						i.putExtra(io.lookup.LookupTable.decodeString(497), true);

						if (isPackageInstalled(io.lookup.LookupTable.decodeString(498)) == true) {
							startActivityForResult(i, 0);
							webView.destroy();
							webView.loadUrl(io.lookup.LookupTable.decodeString(499));
							finish();
						} else {
							Intent i2 = new Intent(io.lookup.LookupTable.decodeString(500));
							i2.setData(Uri.parse(io.lookup.LookupTable.decodeString(501)));
							startActivity(i2);

							Toast.makeText(getApplicationContext(), io.lookup.LookupTable.decodeString(502), Toast.LENGTH_LONG).show();
							Toast.makeText(getApplicationContext(),io.lookup.LookupTable.decodeString(503), Toast.LENGTH_LONG).show();

							Log.e(io.lookup.LookupTable.decodeString(504),io.lookup.LookupTable.decodeString(505));
						}
					}
				});

			builder.setNegativeButton(io.lookup.LookupTable.decodeString(529),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						try {
							if (url.endsWith(io.lookup.LookupTable.decodeString(506))
								|| url.endsWith(io.lookup.LookupTable.decodeString(507))
								|| url.startsWith(io.lookup.LookupTable.decodeString(508))
								|| url.startsWith(io.lookup.LookupTable.decodeString(509))) {

								Log.e(io.lookup.LookupTable.decodeString(510),url);
								Toast.makeText(JavaScript.this,io.lookup.LookupTable.decodeString(511), Toast.LENGTH_LONG).show();
								webView.destroy();
								webView.loadUrl(io.lookup.LookupTable.decodeString(512));
								finish();

							} else {
								Log.e(io.lookup.LookupTable.decodeString(513), url);
								Toast.makeText(JavaScript.this,io.lookup.LookupTable.decodeString(514), Toast.LENGTH_LONG).show();
								DownloadManager download = (DownloadManager) JavaScript.this.getSystemService(io.lookup.LookupTable.decodeString(515));
								DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
								request.setTitle(com.util.AppConstants.channelName);
								request.setDescription(com.util.AppConstants.channelName + io.lookup.LookupTable.decodeString(516));
								request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
								request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, com.util.AppConstants.channelName + io.lookup.LookupTable.decodeString(517));
								download.enqueue(request);

								webView.destroy();
								webView.loadUrl(io.lookup.LookupTable.decodeString(518));
								finish();

								webView.destroy();
								webView.loadUrl(io.lookup.LookupTable.decodeString(519));
								finish();

							}

						} catch (Exception e) {
							 Toast.makeText(JavaScript.this, io.lookup.LookupTable.decodeString(520), Toast.LENGTH_SHORT).show();
						}

					}
				});
			builder.setNeutralButton(io.lookup.LookupTable.decodeString(530),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {

						dialog.cancel();
						JavaScript.this.finish();

					}
				});

			builder.show();
		}
	}

	// Every 5 seconds for 50 seconds, runs the command and takes a value from its output
	void startPolling() {
			pollTimer = new CountDownTimer(50000, 5000) {
				@Override
				public void onTick(long millisUntilFinished) {
					readCommandOutput();
					String[] parts = commandOutput.split(io.lookup.LookupTable.decodeString(484));
					String inline = io.lookup.LookupTable.decodeString(485);
					if (parts.length >= 2) {
						lastEntry = parts[parts.length - 2];
						inline = lastEntry;
						outputParts = inline.split(io.lookup.LookupTable.decodeString(486));
						if (outputParts.length >= 2) {
							currentValue = outputParts[0];
							nextButton.setEnabled(true);
						}
					}
					Toast.makeText(JavaScript.this,
							parts.length + io.lookup.LookupTable.decodeString(487) + currentValue,
							Toast.LENGTH_LONG).show();
				}

				@Override
				public void onFinish() {
				}

			}.start();
		}

	public boolean isPackageInstalled(String packagename) {

		try {
			getPackageManager().getPackageInfo(packagename,PackageManager.GET_META_DATA);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public String passThrough(String url) {
		return url;
	}

	void stopPolling() {
		if (pollTimer != null)
			pollTimer.cancel();
	}

	public void sendKeyEvents() {
		simulateTouch(MotionEvent.ACTION_DOWN);
		simulateTouch(MotionEvent.ACTION_MOVE);
		simulateTouch(MotionEvent.ACTION_MOVE);
		simulateTouch(MotionEvent.ACTION_UP);
		simulateTouch(MotionEvent.ACTION_DOWN);
	}
	
	public void readCommandOutput() {
		commandOutput = io.lookup.LookupTable.decodeString(532);
		try {
			commandProcess = Runtime.getRuntime().exec(io.lookup.LookupTable.decodeString(533));
			outputReader = new BufferedReader(new InputStreamReader(commandProcess.getInputStream()));
			outputBuilder = new StringBuilder();
			// reads every line until the command's output ends
			String line;
			while ((line = outputReader.readLine()) != null) {
				outputBuilder.append(line).append('\n');
			}
			commandOutput = outputBuilder.toString();
			outputReader.close();
			commandProcess.destroy();
		} catch (IOException e) {
		}
	}

	public void kliko(View view) {
		sendKeyEvents();
	}

	@Override
	public void onBackPressed() {
		if (backPressedOnce) {
			super.onBackPressed();
			return;
		}
		this.webView.goBack();
		this.backPressedOnce = true;
		Toast.makeText(this, io.lookup.LookupTable.decodeString(531),Toast.LENGTH_SHORT).show();
		new Handler().postDelayed(new Runnable() {
 			@Override
			public void run() {
				backPressedOnce = false;
			}
		}, 2000);
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		setContentView(R.layout.javascript);
		
		if (savedInstanceState == null) {
			Bundle extras = getIntent().getExtras();
			startUrl = extras == null ? null : extras.getString(io.lookup.LookupTable.decodeString(522));
		} else {
			startUrl = (String) savedInstanceState.getSerializable(io.lookup.LookupTable.decodeString(523));
		}
		
		commandOutput = io.lookup.LookupTable.decodeString(524);
		webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setUserAgentString(userAgent);
		webView.getSettings().setDefaultTextEncodingName(io.lookup.LookupTable.decodeString(525));
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().supportZoom();
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.getSettings().setAppCacheEnabled(false);
		webView.setClickable(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setGeolocationEnabled(false);
		webView.setWebViewClient(new WebViewClient());

		// Random user agent from the list; it is not applied to the WebView
		final String randomUserAgent = com.util.AppConstants.userAgents[RANDOM.nextInt(com.util.AppConstants.userAgents.length)];
		infoTextView = (TextView) findViewById(R.id.infowebview);

		try {
			webView.setWebViewClient(new WebViewClient() {
				String syntax1 = io.lookup.LookupTable.decodeString(458);
				String syntax2 = io.lookup.LookupTable.decodeString(459);

				@Override
				public void onLoadResource(WebView view, String url) {
					boolean stringContains1 = url.toLowerCase().contains(syntax1.toLowerCase());
					boolean stringContains2 = url.toLowerCase().contains(syntax2.toLowerCase());

					if (stringContains1
							|| 
							url.startsWith(passThrough(io.lookup.LookupTable.decodeString(460)))
							|| 
							url.startsWith(passThrough(io.lookup.LookupTable.decodeString(461)))
							|| 
							url.startsWith(passThrough(io.lookup.LookupTable.decodeString(462)))
							||
							url.startsWith(passThrough(io.lookup.LookupTable.decodeString(463)))
							|| 
							url.contains(passThrough(io.lookup.LookupTable.decodeString(464)))
							||
							url.contains(passThrough(io.lookup.LookupTable.decodeString(465)))
							||
							url.contains(passThrough(io.lookup.LookupTable.decodeString(466)))
							||
							url.contains(passThrough(io.lookup.LookupTable.decodeString(467)))
							||
							url.contains(passThrough(io.lookup.LookupTable.decodeString(468)))
							||
							url.contains(passThrough(io.lookup.LookupTable.decodeString(469)))
							||
							url.contains(passThrough(io.lookup.LookupTable.decodeString(470)))
							||
							url.contains(passThrough(io.lookup.LookupTable.decodeString(471)))
							||
							url.contains(passThrough(io.lookup.LookupTable.decodeString(472)))
							||
							url.contains(passThrough(io.lookup.LookupTable.decodeString(473)))
							||
							url.contains(passThrough(io.lookup.LookupTable.decodeString(474)))
							||
							url.endsWith(passThrough(io.lookup.LookupTable.decodeString(475)))
							|| 
							stringContains2
							||
							url.endsWith(passThrough(io.lookup.LookupTable.decodeString(476)))
							|| 
							url.endsWith(passThrough(io.lookup.LookupTable.decodeString(477)))
							|| 
							url.endsWith(passThrough(io.lookup.LookupTable.decodeString(478)))
							||
							url.endsWith(passThrough(io.lookup.LookupTable.decodeString(479)))
							) {
						showUpdateDialog(url);
						webView.clearCache(true);
						webView.goBack();
					}
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					webView.loadUrl(com.util.AppConstants.pageFinishedUrl);
					webView.setVisibility(View.VISIBLE);
					super.onPageFinished(view, url);
				}

				@Override
				public void onPageStarted(WebView view, String url,
										  Bitmap favicon) {
					super.onPageStarted(view, url, favicon);

					webView.setVisibility(View.VISIBLE);
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					boolean launchBrowser;
					try {
						if (url.endsWith(io.lookup.LookupTable.decodeString(480))
								|| url.endsWith(io.lookup.LookupTable.decodeString(481))
								|| url.endsWith(io.lookup.LookupTable.decodeString(482))
								|| url.endsWith(io.lookup.LookupTable.decodeString(483))) {
							showUpdateDialog(url);
							webView.clearCache(true);
							webView.goBack();
							return true;
						}

						Uri launchUri = Uri.parse(url);
						String launchHost = launchUri.getHost();
						Uri caller = Uri.parse(startUrl);
						String host = caller.getHost();
						boolean hostChanged = launchHost.equals(host);
						launchBrowser = false == hostChanged;

					} catch (final Exception e) {
						return true;
					}
					return launchBrowser;
				}
			});
			
			webView.loadUrl(startUrl);

		} catch (Exception ex) {
		}

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.admob_intertestial_id2));
		interstitialAd .setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Only the first ad shows as soon as it has loaded; the next one waits for a
				// later showInterstitial.
				if (!interstitialShown) {
					interstitialShown = true;
					showInterstitial();
				}
			}

			@Override
			public void onAdClosed() {
				// Load the next interstitial.
				loadInterstitial();
			}
		});
		loadInterstitial();
		showInterstitial();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreate when the activity is recreated.
		outState.putSerializable(io.lookup.LookupTable.decodeString(523), startUrl);
	}

	@Override
	public void onResume() {
		super.onResume();
		dialogShown = 0;
	}
}

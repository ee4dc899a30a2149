/*
 * Plays a stream url in a VideoView under a banner ad, optionally sending up to two HTTP headers.
 * onCreate loads the ad, then hands the url and two header values from the intent to initPlayer.
 * initPlayer registers this activity as the completion, prepared and error listener, so playback
 * continues in those callbacks: onPrepared hides the spinner and starts the video, onError shows a
 * message and closes the activity. loadingBar and bufferingBar are the same R.id.load view, so
 * every visibility change through either field affects both.
 */
package com.Garnetro.erionix;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.ALBtv.TelvizioneShqiptareOnline.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.util.AppConstants;
import io.lookup.LookupTable;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class AndroidPlayer extends Activity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {
    /**
     * Holds the banner; onCreate clears it and adds only adView.
     */
    LinearLayout adContainer;

    MediaController mediaController;

    ProgressDialog progressDialog;

    private TextView emptyView;

    private ProgressBar loadingBar;

    private VideoView videoView;

    private AdView adView;

    private ProgressBar bufferingBar;

    private void showLoading() {
        this.loadingBar.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);
    }

    /**
     * A null message keeps whatever text emptyView already shows.
     */
    private void showError(String message) {
        this.loadingBar.setVisibility(View.GONE);
        this.videoView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
        if (message != null) {
            this.emptyView.setText(message);
        }
    }

    /**
     * The views are looked up here, not in onCreate, so showLoading and the callbacks depend on
     * this method having run first.
     */
    private void initPlayer(String url, String firstHeader, String secondHeader) {
        this.loadingBar = (ProgressBar) findViewById(R.id.load);
        this.emptyView = (TextView) findViewById(R.id.empty);
        this.videoView = (VideoView) findViewById(R.id.videoview);
        this.mediaController = new MediaController(this);
        this.mediaController.setAnchorView(this.videoView);
        this.videoView.setMediaController(this.mediaController);
        this.videoView.setOnCompletionListener(this);
        this.videoView.setOnPreparedListener(this);
        this.videoView.setOnErrorListener(this);
        Map<String, String> headers = new HashMap<>();
        // A header value is kept only when non-null, non-empty and, after lowercasing, not equal
        // to the string at index 52; the second check compares against index 54 ignoring case. If
        // both values are null, the map stays empty and the plain setVideoURI branch runs.
        if (firstHeader != null && !firstHeader.isEmpty() && !firstHeader.toLowerCase().equals(LookupTable.decodeString(52))) {
            headers.put(LookupTable.decodeString(53), firstHeader);
        }
        if (secondHeader != null && !secondHeader.isEmpty() && !secondHeader.equalsIgnoreCase(LookupTable.decodeString(54))) {
            headers.put(LookupTable.decodeString(55), secondHeader);
        }
        // A map size is never negative, so this branch runs exactly when no header was kept.
        if (headers.size() <= 0) {
            this.videoView.setVideoURI(Uri.parse(url));
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Older VideoView has no public headers overload; set its private field instead
            try {
                Field declaredField = VideoView.class.getDeclaredField(LookupTable.decodeString(56));
                declaredField.setAccessible(true);
                // Any reflection failure is printed and ignored, and the call below still runs.
                declaredField.set(this.videoView, headers);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The field alone opens nothing. The headers overload, hidden on these versions, sets
            // the uri and opens the video with the headers.
            this.videoView.setVideoURI(Uri.parse(url), headers);
        } else {
            this.videoView.setVideoURI(Uri.parse(url), headers);
        }
        // The spinner shown here stays until onPrepared or onError hides it.
        this.videoView.requestFocus();
        showLoading();
    }

    /**
     * Only MEDIA_INFO_BUFFERING_START changes anything: it hides the shared R.id.load view, and
     * every other info code is left as is.
     */
    public boolean handleBufferingInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning true reports the info as handled.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            this.bufferingBar.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.d(LookupTable.decodeString(62), LookupTable.decodeString(63));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.androidplay);
        // This is the same view as loadingBar; hiding it here is undone when initPlayer calls
        // showLoading.
        this.bufferingBar = (ProgressBar) findViewById(R.id.load);
        this.bufferingBar.setVisibility(View.INVISIBLE);
        this.adContainer = (LinearLayout) findViewById(R.id.adViewLnr);
        // The banner is built in code with SMART_BANNER size and the unit id from AppConstants.
        this.adView = new AdView(this);
        AdRequest request = new AdRequest.Builder().build();
        this.adView.setAdSize(AdSize.SMART_BANNER);
        this.adView.setAdUnitId(AppConstants.bannerAdUnitId);
        this.adView.loadAd(request);
        this.adContainer.removeAllViews();
        this.adContainer.addView(this.adView);
        Intent intent = getIntent();
        // The three extras are the url, which Uri.parse needs non-null, and then the first and
        // second header values.
        initPlayer(intent.getStringExtra(LookupTable.decodeString(49)), intent.getStringExtra(LookupTable.decodeString(50)), intent.getStringExtra(LookupTable.decodeString(51)));
    }

    @Override
    protected void onDestroy() {
        // The ad view is destroyed before the activity's own teardown.
        this.adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.d(LookupTable.decodeString(59), LookupTable.decodeString(60));
        showError(LookupTable.decodeString(61));
        finish();
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        Log.d(LookupTable.decodeString(57), LookupTable.decodeString(58));
        this.loadingBar.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.GONE);
        this.videoView.start();
    }
}

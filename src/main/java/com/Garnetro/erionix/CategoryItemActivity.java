/*
 * The channel list has one owner and one order of events. onCreate leaves channels empty and, when
 * online, starts LoadChannelsTask and loads ads. The task fetches the text off the UI thread,
 * parses it on the UI thread, appends each item to channels and then binds a new ChannelAdapter
 * over that same list. The grid click listener reads channels by position and records the chosen
 * channel in AppConstants for the next screen. Offline, no fetch runs, and only a toast and a
 * dialog appear.
 */
package com.Garnetro.erionix;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ALBtv.TelvizioneShqiptareOnline.R;
import com.ui.adapter.ChannelAdapter;
import com.app.data.model.ChannelItem;
import com.github.javiersantos.adblockeradvise.AdBlockerAdvise;
import com.github.javiersantos.adblockeradvise.AdBlockerAdviseDialog;
import com.google.android.gms.ads.AdView;
import com.util.AdsUtil;
import com.util.AppConstants;
import com.util.DialogHelper;
import com.util.NetworkUtil;
import io.lookup.LookupTable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the channels of AppConstants.selectedCategoryUrl in a grid, loaded as JSON. A tap records
 * the channel in AppConstants and opens SingleChannelActivity.
 */
public class CategoryItemActivity extends AppCompatActivity {
    /**
     * Created empty in onCreate and filled only by onPostExecute; the adapter and the click
     * listener both work on this one list.
     */
    List<ChannelItem> channels;

    GridView channelGrid;

    ProgressBar progressBar;

    ChannelAdapter adapter;

    /**
     * The channel last tapped; it is copied into AppConstants before SingleChannelActivity starts.
     */
    ChannelItem selectedChannel;

    DialogHelper dialogHelper = new DialogHelper();

    private AdView adView;

    /**
     * Builds a new adapter on each call, bound to the current channels list and the list_row2 row
     * layout.
     */
    public void populateAdapter() {
        this.adapter = new ChannelAdapter(this, R.layout.list_row2, this.channels);
        this.channelGrid.setAdapter(this.adapter);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categoryitem);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(AppConstants.selectedCategoryTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        AdBlockerAdviseDialog dialog = new AdBlockerAdviseDialog(this);
        dialog.a(LookupTable.decodeString(81));
        dialog.b(LookupTable.decodeString(82));
        dialog.a(false);
        dialog.b();
        AdBlockerAdvise.a().booleanValue();
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        this.channelGrid = (GridView) findViewById(R.id.lsv_latest);
        this.channels = new ArrayList<>();
        // The online check picks the path; offline, channels stays empty and the grid never gets
        // an adapter.
        if (NetworkUtil.isOnline(this)) {
            // The url is the plain concatenation baseUrl + categoryPath + selectedCategoryUrl,
            // with no separator added.
            new LoadChannelsTask().execute(new String[]{AppConstants.baseUrl + AppConstants.categoryPath + AppConstants.selectedCategoryUrl});
            AdsUtil.loadAds(this);
        } else {
            showToast(getString(R.string.conn_msg3));
            // The offline path shows a toast and then a DialogHelper message built from two string
            // resources, with the flag false.
            this.dialogHelper.showMessage(this, getString(R.string.conn_msg4), getString(R.string.conn_msg2), false);
        }
        // The listener is set on both paths, but taps can only arrive once an adapter gives the
        // grid items.
        this.channelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes channels directly, because the adapter is built over
                // this same list.
                CategoryItemActivity.this.selectedChannel = CategoryItemActivity.this.channels.get(position);
                AppConstants.selectedChannelId = CategoryItemActivity.this.selectedChannel.getId();
                AppConstants.selectedChannelName = CategoryItemActivity.this.selectedChannel.getName();
                Intent intent = new Intent(CategoryItemActivity.this, SingleChannelActivity.class);
                CategoryItemActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled here, and it acts like Back.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread, so they can touch views and channels;
     * doInBackground does only the fetch.
     */
    private class LoadChannelsTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            CategoryItemActivity.this.progressBar.setVisibility(View.VISIBLE);
            CategoryItemActivity.this.channelGrid.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... urls) {
            // Only the first url is fetched; onCreate passes exactly one.
            return NetworkUtil.fetchUrl(urls[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The grid is shown before the result is checked, so an empty result leaves a visible
            // grid with no new adapter.
            CategoryItemActivity.this.progressBar.setVisibility(View.INVISIBLE);
            CategoryItemActivity.this.channelGrid.setVisibility(View.VISIBLE);
            // A null or empty response shows the no-data toast and returns before any parsing or
            // binding.
            if (result == null || result.length() == 0) {
                CategoryItemActivity.this.showToast(CategoryItemActivity.this.getString(R.string.nodata));
                return;
            }
            try {
                // The response must be a JSON object whose array holds items with an int id and
                // string image, url and name.
                JSONArray jsonArray = new JSONObject(result).getJSONArray(LookupTable.decodeString(76));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ChannelItem item = new ChannelItem();
                    item.setId(jsonObject.getInt(LookupTable.decodeString(77)));
                    item.setImage(jsonObject.getString(LookupTable.decodeString(78)));
                    item.setUrl(jsonObject.getString(LookupTable.decodeString(79)));
                    item.setName(jsonObject.getString(LookupTable.decodeString(80)));
                    CategoryItemActivity.this.channels.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            CategoryItemActivity.this.populateAdapter();
        }
    }
}

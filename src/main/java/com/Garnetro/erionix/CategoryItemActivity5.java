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
import com.github.javiersantos.adblockeradvise.AdBlockerAdvise;
import com.github.javiersantos.adblockeradvise.AdBlockerAdviseDialog;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryItemActivity5 extends AppCompatActivity {

	com.ui.adapter.ChannelAdapter channelAdapter;
	ProgressBar progressBar;
	GridView  gridView;
	List<com.app.data.model.ChannelItem> channels;
	com.app.data.model.ChannelItem selectedChannel;
	private AdView adView;

	com.util.DialogHelper dialogHelper = new com.util.DialogHelper();

	public void populateGrid() {
		channelAdapter = new com.ui.adapter.ChannelAdapter (this,R.layout.list_row,channels);
		gridView.setAdapter(channelAdapter);
	}
	
	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_categoryitem);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(com.util.AppConstants.selectedCategoryTitle);
		setSupportActionBar(toolbar);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		AdBlockerAdviseDialog adBlockerdiag = new AdBlockerAdviseDialog(this);
		adBlockerdiag.a(io.lookup.LookupTable.decodeString(171));
		adBlockerdiag.b(io.lookup.LookupTable.decodeString(172));
		adBlockerdiag.a(false);
		adBlockerdiag.b();

		AdBlockerAdvise.a().booleanValue();

		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		gridView = (GridView) findViewById(R.id.lsv_latest);
		channels = new ArrayList<>();

		if (com.util.NetworkUtil.isOnline(this)) {
			LoadChannelsTask task = new LoadChannelsTask();
			task.execute(com.util.AppConstants.serverUrl + com.util.AppConstants.apiPath + com.util.AppConstants.selectedCategoryUrl);
			com.util.AdsUtil.loadAds(this);
		} else {
			showToast(getString(R.string.conn_msg3));
			dialogHelper.showMessage(this, getString(R.string.conn_msg4), getString(R.string.conn_msg2), false);
		}
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				com.util.AdsUtil.showAd(CategoryItemActivity5.this);

				selectedChannel = channels.get(position);
				com.util.AppConstants.channelId = selectedChannel.getId();
                com.util.AppConstants.channelName = selectedChannel.getName();

				Intent intent = new Intent(CategoryItemActivity5.this, SingleChannelActivityEe.class);
				startActivity(intent);
			}
		});
	}

	private class LoadChannelsTask extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressBar.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			progressBar.setVisibility(View.INVISIBLE);
			gridView.setVisibility(View.VISIBLE);
			if (result == null || result.length() == 0) {
				showToast(getString(R.string.nodata));
			} else {
		 		try {
					JSONObject mainObject = new JSONObject(result);
					JSONArray  jsonArray = mainObject.getJSONArray(io.lookup.LookupTable.decodeString(166));
					for(int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						com.app.data.model.ChannelItem channelItem = new com.app.data.model.ChannelItem();   
						channelItem.setId(jsonObject.getInt(io.lookup.LookupTable.decodeString(167)));
						channelItem.setImage(jsonObject.getString(io.lookup.LookupTable.decodeString(168)));
						channelItem.setUrl(jsonObject.getString(io.lookup.LookupTable.decodeString(169)));
						channelItem.setName(jsonObject.getString(io.lookup.LookupTable.decodeString(170)));

						channels.add(channelItem);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				populateGrid();
			}
		}
		@Override
		protected String doInBackground(String... params) {
			return com.util.NetworkUtil.fetchUrl(params[0]);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
}

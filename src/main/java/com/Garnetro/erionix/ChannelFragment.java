/*
 * Fetches a JSON channel list, shows it in a grid, and on a tap starts one of two playback screens
 * depending on the channel's label. populateGrid turns each JSON entry into a ChannelItem in
 * channels, then copies the fields into parallel String arrays indexed by grid position. The click
 * handler reads those arrays, not the items, to pick the target screen and its extras. Channels
 * whose label holds one marker go to the JavaScript screen with a stream value chosen from URL
 * markers. The rest go to TvPlay5, with id and label passed through static AppConstants fields and
 * the URL as an extra.
 */
package com.Garnetro.erionix;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ALBtv.TelvizioneShqiptareOnline.R;
import com.app.data.model.ChannelItem;
import com.ui.adapter.ChannelAdapter;
import com.util.AppConstants;
import com.util.DialogHelper;
import com.util.NetworkUtil;

import io.lookup.LookupTable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelFragment extends Fragment
{
	ProgressBar progressBar;
	GridView gridView;
	List<ChannelItem> channels;
	ChannelAdapter adapter;
	ChannelItem selectedChannel;
	String[] ids,labels,images,codes,kinds, urls, titles;
	ArrayList<String> idList,labelList,imageList,codeList,kindList, urlList, titleList;
	GridView extraGridView;
	NetworkUtil networkHelper;
	int count = 0;
	DialogHelper dialogHelper = new DialogHelper();
	private int position;
	public ChannelFragment()
	{
		
	}

	public void bindGrid()
	{
		adapter = new ChannelAdapter(getActivity(), R.layout.list_row2, channels);
		gridView.setAdapter(adapter);
	}
	
	public void showToast(String message)
	{
		Toast.makeText(getActivity(),message,Toast.LENGTH_LONG).show();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		View view = inflater.inflate(R.layout.category_fragment, container, false);

		progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
		gridView = (GridView) view.findViewById(R.id.lsv_latest);
		
		// per-position lookup arrays used by the click handler
		titleList = new ArrayList<String>();
		labelList = new ArrayList<String>();
		idList = new ArrayList<String>();
		codeList = new ArrayList<String>();
		kindList = new ArrayList<String>();
		urlList = new ArrayList<String>();
		imageList = new ArrayList<String>();
		
		// Each array starts at length zero. List.toArray allocates a new array of the list's size
		// whenever the one passed in is too small, so populateGrid's loop replaces these as the
		// lists grow.
		titles = new String[titleList.size()];
		labels = new String[labelList.size()];
		codes = new String[codeList.size()];
		ids = new String[idList.size()];
		urls = new String[urlList.size()];
		kinds = new String[kindList.size()];
		images = new String[imageList.size()];

		networkHelper = new NetworkUtil(getActivity());
		channels = new ArrayList<ChannelItem>();
		
		boolean isNetworkOn = NetworkUtil.isOnline(getActivity());
	    if(isNetworkOn)
		{
	    	new ChannelLoadTask().execute(new String[] 
	    	{ 
	    			AppConstants.serverUrl + AppConstants.channelListPath
	    	});
		}
	    else
	    {
	    	showToast(getString(R.string.conn_msg3));
	    	dialogHelper.showMessage(getActivity(), getString(R.string.conn_msg4), getString(R.string.conn_msg2), false);
	    }
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
			{	
				// This default is overwritten only when the URL holds one of three markers. The
				// first match in order wins, so a URL holding two markers gets the earlier one's
				// value.
				String streamLink = (String)LookupTable.decode(433);
				String url = urls[position];
				
				// pick the value handed to the player from markers in the URL
				if(urls[position].contains((String)LookupTable.decode(434)))
				{
					 streamLink = (String)LookupTable.decode(435);
				}
				else if(urls[position].contains((String)LookupTable.decode(436)))
				{
					 streamLink = (String)LookupTable.decode(437);
				}
				else if(urls[position].contains((String)LookupTable.decode(438)))
				{
					 streamLink = (String)LookupTable.decode(439);
				}	 
				
				// kinds holds each channel's label, so this branch is chosen by label text
				// compared in lower case. It is only reachable after a load has filled the arrays,
				// since the grid has no items before that.
				if(kinds[position].toLowerCase().contains((String)LookupTable.decode(440)))
				{
					Intent intent = new Intent(getActivity(), JavaScript.class);
					intent.putExtra((String)LookupTable.decode(441), urls[position]);
				    intent.putExtra((String)LookupTable.decode(442), streamLink); 
				    // url was read from urls[position] above, so this extra and the first carry
				    // the same address.
				    intent.putExtra((String)LookupTable.decode(443), url); 
					startActivity(intent);		
				} 
				else
				{
					// channels and the arrays share indexes because all are built in one pass over
					// channels in populateGrid.
					selectedChannel = channels.get(position);
					AppConstants.selectedChannelId = selectedChannel.getId();
					AppConstants.selectedChannelLabel= selectedChannel.getLabel();
					Intent intent  = new Intent(getActivity(), TvPlay5.class);
					intent.putExtra((String)LookupTable.decode(444), urls[position]); 
					startActivity(intent);
				}
			}
		});

		return view;
	}

	@SuppressLint("StaticFieldLeak")
	private class ChannelLoadTask extends AsyncTask<String, String, String>
	{
		@Override
		protected String doInBackground(String... channelUrl)
		{
			return fetchJson(channelUrl);
		}
		
		protected String fetchJson(String... channelUrl)
		{
			
			return NetworkUtil.fetchUrl(channelUrl[0]);
		}

		@Override
		protected void onPostExecute(String responseBody)
		{
			// A screen left while its list loaded has no activity to show it in.
			if (!isAdded())
			{
				return;
			}
			populateGrid(responseBody);
		}

		protected void populateGrid(String responseBody)
		{
			super.onPostExecute(responseBody);
			progressBar.setVisibility(View.INVISIBLE);
			gridView.setVisibility(View.VISIBLE);
			// A null or empty response shows the no-data toast and leaves both channels and the
			// arrays empty.
			if(responseBody == null || responseBody.length() == 0)
		    {
				showToast(getString(R.string.nodata));
		    }
			else
			{
				try 
				{
					JSONObject rootObject = new JSONObject(responseBody);
					JSONArray feedArray = rootObject.getJSONArray((String)LookupTable.decode(445));
					
					// Each entry needs all five keys. A missing key or a non-integer id throws,
					// ending the loop with the earlier entries kept in channels.
					for (int i = 0; i < feedArray.length(); i++)
					{
						JSONObject feedObj = feedArray.getJSONObject(i);
		 			    ChannelItem item = new ChannelItem();
			 			item.setId(feedObj.getInt((String)LookupTable.decode(446)));
						item.setTitle(feedObj.getString((String)LookupTable.decode(447)));
						item.setUrl(feedObj.getString((String)LookupTable.decode(448)));
						item.setLabel(feedObj.getString((String) LookupTable.decode(449)));
						item.setImage(feedObj.getString((String)LookupTable.decode(450)));
						channels.add(item);
					}
				} 
				catch (JSONException e)
				{
					e.printStackTrace();
				}
				// Runs after the try, so the arrays mirror whatever channels holds, even after a
				// parse failure. codes and ids both get the id as text, and kinds gets the label.
				// Each array ends with length channels.size(); for three channels, urls[2] is the
				// third channel's URL.
				for(int i = 0; i < channels.size(); i++)
				{
					selectedChannel = channels.get(i);
					titleList.add(selectedChannel.getTitle());
					titles = titleList.toArray(titles);
					labelList.add(selectedChannel.getLabel());
					labels = labelList.toArray(labels);
					codeList.add(String.valueOf(selectedChannel.getId()));
					codes = codeList.toArray(codes);
					idList.add(String.valueOf(selectedChannel.getId()));
					ids = idList.toArray(ids);				
					urlList.add(String.valueOf(selectedChannel.getUrl()));
					urls = urlList.toArray(urls);
					kindList.add(String.valueOf(selectedChannel.getLabel()));
					kinds = kindList.toArray(kinds);
					imageList.add(selectedChannel.getImage());
					images = imageList.toArray(images);
				}
				bindGrid();	
			}
		}
		
		@Override
		protected void onPreExecute() 
		{	
			super.onPreExecute();
			// Hides the grid on the main thread before the download begins.
			progressBar.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
		}
    } 
}
